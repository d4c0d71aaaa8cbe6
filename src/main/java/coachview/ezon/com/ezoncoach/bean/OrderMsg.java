package coachview.ezon.com.ezoncoach.bean;

/**
 * EventBus message about orders, e.g. "refresh_order_status" after a payment.
 */
public class OrderMsg {
    private String msg;

    public OrderMsg(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }
}
