package coachview.ezon.com.ezoncoach.net;

/**
 * A network-state error with its own code; CodeHandledSubscriber reports it with that code and message.
 */
public class NetStatusException extends RuntimeException {
    private final int errorCode;

    public NetStatusException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
