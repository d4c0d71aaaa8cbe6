// Stand-in for androids (cn.forward.androids.utils): screen and unit helpers.
package cn.forward.androids.utils;

import android.content.Context;

public final class Util {
    private Util() {
    }

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
