// Stand-in for EpMedia (VideoHandle). EpMedia edits with its own bundled ffmpeg engine, which is not rebuilt, and
// cropping, rotating or drawing needs a re-encode that nothing served here can do; so every edit reports failure
// through the listener, as on a device without the codec.
package VideoHandle;

public final class EpEditor {
    private EpEditor() {
    }

    public static void exec(EpVideo video, OutputOption output, OnEditorListener listener) {
        listener.onFailure();
    }

    public static void execCmd(String cmd, long duration, OnEditorListener listener) {
        listener.onFailure();
    }

    public static class OutputOption {
        public OutputOption(String outPath) {
        }

        public void setWidth(int width) {
        }

        public void setHeight(int height) {
        }
    }
}
