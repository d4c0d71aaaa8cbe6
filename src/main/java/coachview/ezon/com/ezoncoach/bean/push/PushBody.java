/*
 * Message body fields of a push payload, plus a nested PushCustom holding a URL.
 */
package coachview.ezon.com.ezoncoach.bean.push;

public class PushBody {

    public String ticker;
    public String title;
    public String text;
    public String activity;
    public String after_open;

    public PushCustom custom;
}
