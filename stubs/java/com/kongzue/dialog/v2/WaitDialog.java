// Stand-in for Kongzue Dialog v2 (com.kongzue.dialog.v2): a modal "please wait" dialog; one at a
// time, closed by the static dismiss().
package com.kongzue.dialog.v2;

import android.app.ProgressDialog;
import android.content.Context;

public final class WaitDialog {
    private static ProgressDialog sShowing;

    private WaitDialog() {
    }

    public static ProgressDialog show(Context context, String tip) {
        dismiss();
        sShowing = ProgressDialog.show(context, null, tip, true, false);
        return sShowing;
    }

    public static void dismiss() {
        if (sShowing != null && sShowing.isShowing()) {
            try {
                sShowing.dismiss();
            } catch (IllegalArgumentException ignored) {
                // its window is already gone with its activity
            }
        }
        sShowing = null;
    }
}
