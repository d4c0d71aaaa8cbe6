/*
 * Wraps an IMediaMetadataRetriever, created by create() as a MediaMetadataRetrieverImpl, and
 * forwards data sources and frame requests to it. Numeric metadata reads go through
 * extractMetadataLong, which parses the string value and falls back to 0. Set a data source before
 * extracting values or frames.
 */
package coachview.ezon.com.ezoncoach.ffmpeg.compat.mmrc;

import android.graphics.Bitmap;

import coachview.ezon.com.ezoncoach.ffmpeg.compat.mmrc.impl.MediaMetadataRetrieverImpl;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.Map;

/**
 * Facade over an IMediaMetadataRetriever: opens files and reads metadata values as numbers (0 when a
 * value is missing).
 */
public class MediaMetadataRetrieverCompat {
    private final IMediaMetadataRetriever mImpl;

    private MediaMetadataRetrieverCompat(IMediaMetadataRetriever impl) {
        mImpl = impl;
    }

    public static MediaMetadataRetrieverCompat create() {
        return new MediaMetadataRetrieverCompat(new MediaMetadataRetrieverImpl());
    }

    public void setDataSource(File file) throws FileNotFoundException {
        // Checks that a local file exists up front and throws FileNotFoundException with its path;
        // the impl only ever receives the absolute path string.
        if (!file.exists()) throw new FileNotFoundException(file.getAbsolutePath());
        mImpl.setDataSource(file.getAbsolutePath());
    }

    public void setDataSource(String uri, Map<String, String> headers) {
        mImpl.setDataSource(uri, headers);
    }

    public int extractMetadataInt(int keyCode) {
        // A narrowing cast from the long result; a value such as 3000000000 wraps to -1294967296.
        return (int) extractMetadataLong(keyCode);
    }

    public long extractMetadataLong(int keyCode) {
        String value = mImpl.extractMetadata(keyCode);
        try {
            // Trims before parsing, so " 1500 " gives 1500; null gives 0, and text such as "abc"
            // gives 0 through the catch below.
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public Bitmap getFrameAtTime(long timeUs, int option) {
        return mImpl.getFrameAtTime(timeUs, option);
    }

    public Bitmap getScaledFrameAtTime(long timeUs, int option, int dstHeight, Bitmap defBitmap) {
        return mImpl.getScaledFrameAtTime(timeUs, option, dstHeight, defBitmap);
    }
}
