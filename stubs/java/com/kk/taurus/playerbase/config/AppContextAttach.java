// Stand-in for playerbase (com.kk.taurus.playerbase): the application context the library keeps from PlayerLibrary.init.
package com.kk.taurus.playerbase.config;

import android.content.Context;

public final class AppContextAttach {
    private static Context appContext;

    private AppContextAttach() {
    }

    static void attach(Context context) {
        appContext = context.getApplicationContext();
    }

    public static Context getApplicationContext() {
        return appContext;
    }
}
