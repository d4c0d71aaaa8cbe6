// Stand-in for MVPArms (com.jess.arms): helpers that act on the activity in front (AppManager).
package com.jess.arms.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.design.widget.Snackbar;
import android.widget.Toast;

import com.jess.arms.integration.AppManager;

public final class ArmsUtils {
    private ArmsUtils() {
    }

    /** Shows the text in a snackbar on the activity in front, or as a toast when there is none. */
    public static void snackbarText(String text) {
        AppManager manager = AppManager.getAppManager();
        Activity top = manager.getTopActivity();
        if (top == null) {
            Toast.makeText(manager.getApplication(), text, Toast.LENGTH_SHORT).show();
        } else {
            top.runOnUiThread(() -> Snackbar.make(top.findViewById(android.R.id.content), text, Snackbar.LENGTH_SHORT).show());
        }
    }

    /** Starts the activity from the one in front, or as a new task from the application. */
    public static void startActivity(Intent intent) {
        AppManager manager = AppManager.getAppManager();
        Activity top = manager.getTopActivity();
        if (top == null) {
            manager.getApplication().startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
        } else {
            top.startActivity(intent);
        }
    }

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeidth(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }
}
