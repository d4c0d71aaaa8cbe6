/*
 * Media metadata and frame retrieval contract. A source is set by path, content URI, URI with
 * headers, or a file descriptor (whole or a byte range). Metadata strings are then read by integer
 * key, frames are returned as bitmaps at a microsecond time (optionally scaled), the embedded
 * picture is returned as bytes, and release frees the retriever.
 */
package coachview.ezon.com.ezoncoach.ffmpeg.compat.mmrc;

import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;

import java.io.FileDescriptor;
import java.util.Map;

public interface IMediaMetadataRetriever {
    public abstract void setDataSource(String path);

    public abstract void setDataSource(Context context, Uri uri);

    public abstract void setDataSource(String uri, Map<String, String> headers);

    public abstract void setDataSource(FileDescriptor fileDescriptor);

    public abstract void setDataSource(FileDescriptor fileDescriptor, long offset, long length);

    public abstract String extractMetadata(int keyCode);

    public abstract Bitmap getFrameAtTime(long timeUs, int option);

    public abstract Bitmap getFrameAtTime();

    public abstract Bitmap getScaledFrameAtTime(long timeUs, int option, int dstWidth, int dstHeight);

    public abstract Bitmap getScaledFrameAtTime(long timeUs, int option, int dstHeight, Bitmap defBitmap);

    public abstract Bitmap getScaledFrameAtTime(long timeUs, int option, int dstHeight);

    public abstract byte[] getEmbeddedPicture();

    public abstract void release();
}
