package coachview.ezon.com.ezoncoach.utils;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;

import es.dmoral.toasty.Toasty;

public class ShareUtil {

    /**
     * Opens WeChat's launcher screen, so the user can paste what was copied; a toast when WeChat
     * is not installed.
     */
    public static void openWeixin(Activity activity) {
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.addCategory(Intent.CATEGORY_LAUNCHER);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.setComponent(new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI"));
        if (intent.resolveActivity(activity.getPackageManager()) != null) {
            activity.startActivity(intent);
        } else {
            Toasty.info(activity, "请先安装微信").show();
        }
    }
}
