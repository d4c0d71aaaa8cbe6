/*
 * Adapts the platform MediaMetadataRetriever to the IMediaMetadataRetriever interface by
 * forwarding each data-source, frame, embedded-picture and metadata call to one wrapped instance
 * built in the constructor. A caller sets a data source first, then reads frames or metadata, and
 * finally calls release. The getScaledFrameAtTime variants fetch a frame the same way as
 * getFrameAtTime, then resize it through BitmapUtils.scaleBitmap using a single factor taken from
 * one target dimension.
 */
package coachview.ezon.com.ezoncoach.ffmpeg.compat.mmrc.impl;

import android.content.Context;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.net.Uri;

import coachview.ezon.com.ezoncoach.ffmpeg.compat.mmrc.IMediaMetadataRetriever;
import coachview.ezon.com.ezoncoach.utils.BitmapUtils;

import java.io.FileDescriptor;
import java.util.Map;

public class MediaMetadataRetrieverImpl implements IMediaMetadataRetriever {
    /**
     * Created once per instance and shared by every method below, including release.
     */
    MediaMetadataRetriever mmr;

    public MediaMetadataRetrieverImpl(){
        mmr = new MediaMetadataRetriever();
    }

    @Override
    public void setDataSource(String path) {
        mmr.setDataSource(path);
    }

    @Override
    public void setDataSource(String uri, Map<String, String> headers) {
        mmr.setDataSource(uri, headers);
    }

    @Override
    public void setDataSource(FileDescriptor fd, long offset, long length) {
        mmr.setDataSource(fd, offset, length);
    }

    @Override
    public void setDataSource(FileDescriptor fd) {
        mmr.setDataSource(fd);
    }

    @Override
    public void setDataSource(Context context, Uri uri) {
        mmr.setDataSource(context, uri);
    }

    @Override
    public Bitmap getFrameAtTime() {
        return mmr.getFrameAtTime();
    }

    @Override
    public Bitmap getFrameAtTime(long timeUs, int option) {
        return mmr.getFrameAtTime(timeUs, option);
    }

    @Override
    public Bitmap getScaledFrameAtTime(long timeUs, int option, int dstHeight) {
        Bitmap temp = mmr.getFrameAtTime(timeUs, option);
        if(temp == null){
            return null;
        }
        // Multiplying by 1.0 makes the division floating point, so the factor does not truncate.
        // For example, dstHeight 360 on a 1080-high frame gives about 0.333, where integer
        // division would give 0.
        float scale = (float) (dstHeight * 1.0 / temp.getHeight());
        return BitmapUtils.scaleBitmap(temp, scale);
    }

    @Override
    public Bitmap getScaledFrameAtTime(long timeUs, int option, int dstHeight, Bitmap defBitmap) {
        Bitmap temp = mmr.getFrameAtTime(timeUs, option);
        // Unlike the three-argument variant, a missing frame returns the caller's fallback bitmap,
        // and that bitmap is returned unscaled.
        if(temp == null){
            return defBitmap;
        }
        temp = BitmapUtils.scaleBitmap(temp, (float) (dstHeight*1.0/temp.getHeight()));
        return temp;
    }

    @Override
    public Bitmap getScaledFrameAtTime(long timeUs, int option, int dstHeight, int dstWidth) {
        Bitmap temp = mmr.getFrameAtTime(timeUs, option);
        if(temp == null){
            return null;
        }
        // This variant takes its factor from the width: dstWidth 640 on a 1920-wide frame gives
        // about 0.333.
        float scale = (float) (dstWidth * 1.0 / temp.getWidth());
        return BitmapUtils.scaleBitmap(temp, scale);
    }

    @Override
    public byte[] getEmbeddedPicture() {
        return mmr.getEmbeddedPicture();
    }

    @Override
    public String extractMetadata(int keyCode) {
        return mmr.extractMetadata(keyCode);
    }

    @Override
    public void release() {
        // A failing release is printed and swallowed, so the caller never sees an exception from
        // this method.
        try {
            mmr.release();
        } catch (java.io.IOException e) {
            e.printStackTrace();
        }
    }
}
