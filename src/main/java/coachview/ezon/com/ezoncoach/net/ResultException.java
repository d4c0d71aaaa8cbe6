package coachview.ezon.com.ezoncoach.net;

/**
 * An error result reported by the server, with its code; CodeHandledSubscriber reports it with that code
 * and message.
 */
public class ResultException extends RuntimeException {
    private final int errorCode;

    public ResultException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
