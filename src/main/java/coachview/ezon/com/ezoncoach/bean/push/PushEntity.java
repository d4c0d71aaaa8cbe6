/*
 * Top-level push payload: a message id and display type, with body and extra objects.
 */
package coachview.ezon.com.ezoncoach.bean.push;

public class PushEntity {
    public String msg_id;
    public String display_type;

    public PushBody body;
    public PushExtra extra;
}
