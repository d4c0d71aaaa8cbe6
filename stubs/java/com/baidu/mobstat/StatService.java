// Stand-in for Baidu mobile statistics (com.baidu.mobstat). The statistics service is not rebuilt: nothing is
// recorded or sent.
package com.baidu.mobstat;

import android.content.Context;

public final class StatService {
    private StatService() {
    }

    public static void autoTrace(Context context) {
    }

    public static void onPageStart(Context context, String pageName) {
    }

    public static void onPageEnd(Context context, String pageName) {
    }
}
