/*
 * Thin static wrappers that each build one Toasty toast in its own style (error, info or success)
 * and show it at once.
 */
package coachview.ezon.com.ezoncoach.utils;

import android.content.Context;

import es.dmoral.toasty.Toasty;

/**
 * Toasty shortcuts: builds the toast and shows it.
 */
public class ToastyUtils {

    public static void showError(Context context, String message) {
        Toasty.error(context, message).show();
    }

    public static void showInfo(Context context, String message) {
        Toasty.info(context, message).show();
    }

    public static void showSuccess(Context context, String message) {
        Toasty.success(context, message).show();
    }
}
