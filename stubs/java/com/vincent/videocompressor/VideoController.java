// Stand-in for videocompressor (com.vincent.videocompressor): the answer of a compression.
package com.vincent.videocompressor;

public final class VideoController {
    public interface CompressProgressListener {
        /** percent: 0 to 100. */
        void onProgress(float percent);

        void onSuccess();

        void onError();
    }

    private VideoController() {
    }
}
