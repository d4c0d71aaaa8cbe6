/*
 * Converts between dp, sp and pixels using the display metrics of the given context, and reads the
 * screen size in pixels and the device's ANDROID_ID.
 */
package coachview.ezon.com.ezoncoach.utils;

import android.annotation.SuppressLint;
import android.content.Context;
import android.provider.Settings;

/**
 * 屏幕尺寸、单位换算和设备标识
 */
public class DeviceUtils {

    public static int dip2px(Context context, float dpValue) {
        // Adding 0.5 before the int cast rounds to the nearest pixel instead of truncating. For
        // example, 10 dp at density 2.75 gives 27.5 + 0.5 = 28.
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int px2dip(Context context, float pxValue) {
        // This is the inverse of dip2px, with the same rounding. For example, 28 px at density
        // 2.75 gives 10.18 + 0.5, which becomes 10.
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        // scaledDensity also includes the user's font-size setting, so sp sizes follow it.
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeigth(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 设备标识：ANDROID_ID，读不到时为空串
     */
    @SuppressLint("HardwareIds")
    public static String getMechineCode(Context context) {
        // Settings.Secure can return null here, and that null is mapped to an empty string.
        String id = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }
}
