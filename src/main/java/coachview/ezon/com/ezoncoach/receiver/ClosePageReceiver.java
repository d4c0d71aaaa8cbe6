/*
 * Gives pages a broadcast receiver that ignores the intent it is handed and calls onClosePage for
 * every broadcast it gets. The action constants name the close broadcasts, and which ones a
 * subclass hears depends on the filter it is registered with.
 */
package coachview.ezon.com.ezoncoach.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public abstract class ClosePageReceiver extends BroadcastReceiver {

    public static final String CLOSE_REG_PAGE_ACTION = "close_reg_page_action";
    public static final String CLOSE_REG_SET_PWD_ACTION = "close_reg_set_pwd_action";
    public static final String CLOSE_OPERATE_PAGE_ACTION = "close_operate_page_action";
    public static final String CLOSE_MAIN__ACTION = "close_main_student_action";
    public static final String CLOSE_VIDEO_EDIT_ACTION = "close_video_edit_action";
    public static final String CLOSE_PERSON_HOME_ACTION = "close_person_home_action";

    @Override
    public void onReceive(Context context, Intent intent) {
        onClosePage();
    }

    /**
     * Subclasses put their page-closing work here, and it runs once per delivered broadcast.
     */
    public abstract void onClosePage();
}
