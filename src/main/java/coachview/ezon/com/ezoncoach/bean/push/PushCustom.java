/*
 * Holds a single public URL string for a push body's custom part.
 */
package coachview.ezon.com.ezoncoach.bean.push;

public class PushCustom {

    public String url;
}
