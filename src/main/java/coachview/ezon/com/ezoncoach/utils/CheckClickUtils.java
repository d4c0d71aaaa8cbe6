/*
 * Debounces clicks with one shared static timestamp: isFastClick returns true when it is called
 * within 300 ms of the previous call.
 */
package coachview.ezon.com.ezoncoach.utils;

//快速点击判断工具类
public class CheckClickUtils {
    private static long lastClickTime;
    private static final int MIN_CLICK_DELAY_TIME = 300;// 点击间隔时间

    public static boolean isFastClick() {
        boolean flag = false;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) <= MIN_CLICK_DELAY_TIME) {
            flag = true;
        }
        // The timestamp moves even on rejected clicks, so taps that keep coming under 300 ms apart
        // all stay blocked. The first call compares against 0 and passes.
        lastClickTime = currentClickTime;
        return flag;
    }
}
