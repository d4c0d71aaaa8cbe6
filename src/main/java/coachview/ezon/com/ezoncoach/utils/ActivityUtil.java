/*
 * Activity helpers. The first finds the Activity behind a Context by unwrapping ContextWrappers.
 * The second checks through the app's PackageManager whether an explicit package and class name
 * resolves to an activity. The third reports whether an activity is neither finishing nor
 * destroyed.
 */
package coachview.ezon.com.ezoncoach.utils;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.os.Build;
import android.support.annotation.NonNull;

import coachview.ezon.com.ezoncoach.base.AppStudio;

public class ActivityUtil {

    public static Activity getActivity(@NonNull Context context) {
        if (context instanceof Activity) {
            return (Activity) context;
        }
        // The loop unwraps at most 16 base contexts; it returns null on reaching that depth or
        // when a context that is not a ContextWrapper is met.
        int deep = 0;
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) {
                return (Activity) context;
            }
            if (deep > 15) return null;
            context = ((ContextWrapper) context).getBaseContext();
            deep++;
        }
        return null;
    }


    /**
     * 判断跳转的页面是否存在
     */
    public static boolean isActivityExists(@NonNull String packageName, @NonNull String className) {
        Intent intent = new Intent();
        intent.setClassName(packageName, className);
        // All three lookups must succeed; any null resolve or empty query list makes the result
        // false.
        return !(AppStudio.getInstance().getPackageManager().resolveActivity(intent, 0) == null ||
                intent.resolveActivity(AppStudio.getInstance().getPackageManager()) == null ||
                AppStudio.getInstance().getPackageManager().queryIntentActivities(intent, 0).size() == 0);
    }

    public static boolean isActivityAlive(Activity activity) {
        if (activity == null) return false;
        // isDestroyed exists only from API 17, so older devices fall back to checking isFinishing
        // alone.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            return !activity.isFinishing() && !activity.isDestroyed();
        } else {
            return !activity.isFinishing();
        }
    }
}
