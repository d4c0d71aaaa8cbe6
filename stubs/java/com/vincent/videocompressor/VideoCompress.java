// Stand-in for videocompressor (com.vincent.videocompressor). The facts about a video come from the framework's
// MediaMetadataRetriever. Compression keeps a video whose longest side already fits the size by copying it; a
// larger one is scaled down (longest side the size, aspect kept) and re-encoded by the machine's ffmpeg, through
// the EpMedia stand-in's EpEditor.execCmd, with its progress (0 to 100) and its answer.
package com.vincent.videocompressor;

import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;
import android.util.Log;
import android.util.Pair;

import VideoHandle.EpEditor;
import VideoHandle.OnEditorListener;

import java.io.File;
import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;

public final class VideoCompress {
    /** The longest side, in pixels, a compressed video may have. */
    public static final int MAX_SIDE = 1280;

    private VideoCompress() {
    }

    private interface Read<T> {
        T from(MediaMetadataRetriever retriever);
    }

    private static <T> T read(String path, Read<T> read) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return read.from(retriever);
        } catch (RuntimeException e) {
            Log.w("VideoCompress", "can't read " + path, e);
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }

    private static long number(String path, int key) {
        String value = read(path, r -> r.extractMetadata(key));
        try {
            return value == null ? 0 : Long.parseLong(value.trim());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /** Width and height as stored, before rotation; 0 when unknown. */
    public static Pair<Integer, Integer> getVideoWHSize(String path) {
        return new Pair<>((int) number(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH),
                (int) number(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT));
    }

    /** Degrees: 0, 90, 180 or 270. */
    public static int getVideoRotation(String path) {
        return (int) number(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
    }

    public static long getVideoDurationForMill(String path) {
        return number(path, MediaMetadataRetriever.METADATA_KEY_DURATION);
    }

    public static long getVideoDurationMillSecond(String path) {
        return getVideoDurationForMill(path);
    }

    /** Whole seconds, rounded. */
    public static long getVideoDuration(String path) {
        return Math.round(getVideoDurationForMill(path) / 1000.0);
    }

    /** Frames per second, rounded; 0 when unknown. */
    public static int getVideoFrame(String path) {
        long ms = getVideoDurationForMill(path);
        long frames = number(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_FRAME_COUNT);
        return ms <= 0 ? 0 : (int) Math.round(frames * 1000.0 / ms);
    }

    /** The first frame, or null when it can't be read. */
    public static Bitmap getVideoBitmap(String path) {
        return read(path, MediaMetadataRetriever::getFrameAtTime);
    }

    /** The longest side to compress to: the video's own, at most MAX_SIDE. */
    public static int getCompressVideoSize(String path) {
        Pair<Integer, Integer> size = getVideoWHSize(path);
        return Math.min(Math.max(size.first, size.second), MAX_SIDE);
    }

    /** Runs on the calling thread and answers through the listener before returning. */
    public static boolean compressVideoSyncForSize(String src, String dst, int maxSide, VideoController.CompressProgressListener listener) {
        Pair<Integer, Integer> size = getVideoWHSize(src);
        int side = Math.max(size.first, size.second);
        if (side == 0) {
            listener.onError();
            return false;
        }
        if (side > maxSide) {
            boolean[] done = new boolean[1];
            EpEditor.execCmd("-y -i " + src + " -vf scale=" + maxSide + ":" + maxSide + ":force_original_aspect_ratio=decrease:force_divisible_by=2 " + dst,
                    0, new OnEditorListener() {
                        @Override
                        public void onSuccess() {
                            done[0] = true;
                            listener.onSuccess();
                        }

                        @Override
                        public void onFailure() {
                            listener.onError();
                        }

                        @Override
                        public void onProgress(float progress) {
                            listener.onProgress(progress * 100);
                        }
                    });
            return done[0];
        }
        try {
            Files.copy(new File(src).toPath(), new File(dst).toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException | RuntimeException e) {
            Log.w("VideoCompress", "can't write " + dst, e);
            listener.onError();
            return false;
        }
        listener.onProgress(100f);
        listener.onSuccess();
        return true;
    }
}
