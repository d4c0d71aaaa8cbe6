package coachview.ezon.com.ezoncoach.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The app's key-value settings (start flags userAgree, isInit, isLogin, isEditInit, the token and
 * code of the signed-in user, log_time), in one preferences file.
 */
public class SharedPreUtils {

    private static final String FILE_NAME = "coach_share_data";

    private static SharedPreferences sp(Context context) {
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    /**
     * An unset key gives "".
     */
    public static String getString(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void putBoolean(Context context, String key, boolean value) {
        sp(context).edit().putBoolean(key, value).apply();
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return sp(context).getBoolean(key, defValue);
    }

    public static void putLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key, long defValue) {
        return sp(context).getLong(key, defValue);
    }
}
