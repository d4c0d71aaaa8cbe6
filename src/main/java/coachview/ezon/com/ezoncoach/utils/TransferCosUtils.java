package coachview.ezon.com.ezoncoach.utils;

/**
 * Log-file transfer; screens that show its progress implement the listener.
 */
public class TransferCosUtils {

    public interface TransferProgressListener {
        void progress(int progress);

        void success();

        void fail();
    }
}
