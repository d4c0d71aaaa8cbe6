// Stand-in for playerbase (com.kk.taurus.playerbase): library set-up.
package com.kk.taurus.playerbase.config;

import android.content.Context;

public final class PlayerLibrary {
    private PlayerLibrary() {
    }

    public static void init(Context context) {
        AppContextAttach.attach(context);
    }
}
