/*
 * Carries a numeric code and the text shown to the user from the network layer to the UI. The
 * Throwable constructor leaves displayMessage null until setDisplayMessage appends the code, so
 * "timeout" with code 1000 becomes "timeout(code:1000)".
 */
package coachview.ezon.com.ezoncoach.net;

public class ApiException extends Exception {
    private final Integer code;
    private String displayMessage;

    public ApiException(Throwable throwable, int code) {
        super(throwable);
        this.code = code;
    }

    /**
     * This constructor stores the message as given, without the code suffix.
     */
    public ApiException(Integer code, String message) {
        this.code = code;
        this.displayMessage = message;
    }

    public Integer getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public void setDisplayMessage(String msg) {
        this.displayMessage = msg+"(code:"+code+")";
    }
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;
    public static final int DEVICE_NOT_BIND = 1100;
}
