package coachview.ezon.com.ezoncoach.receiver;

import org.android.agoo.mezu.MeizuPushReceiver;

/**
 * Description: 魅族系统
 */
public class MeizuReceiver extends MeizuPushReceiver {
}
