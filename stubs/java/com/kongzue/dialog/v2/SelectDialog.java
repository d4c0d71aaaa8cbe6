// Stand-in for Kongzue Dialog v2 (com.kongzue.dialog.v2): a two-button confirmation dialog.
package com.kongzue.dialog.v2;

import android.content.Context;
import android.content.DialogInterface;
import android.support.v7.app.AlertDialog;

public final class SelectDialog {
    private SelectDialog() {
    }

    public static AlertDialog show(Context context, String title, String content, String okButtonCaption,
                                   DialogInterface.OnClickListener onOkButtonClickListener) {
        return show(context, title, content, okButtonCaption, onOkButtonClickListener, "取消", null);
    }

    public static AlertDialog show(Context context, String title, String content, String okButtonCaption,
                                   DialogInterface.OnClickListener onOkButtonClickListener, String cancelButtonCaption,
                                   DialogInterface.OnClickListener onCancelButtonClickListener) {
        int theme = DialogSettings.dialog_theme == 1 ? android.support.v7.appcompat.R.style.Theme_AppCompat_Dialog_Alert
                : android.support.v7.appcompat.R.style.Theme_AppCompat_Light_Dialog_Alert;
        return new AlertDialog.Builder(context, theme).setTitle(title).setMessage(content)
                .setPositiveButton(okButtonCaption, onOkButtonClickListener)
                .setNegativeButton(cancelButtonCaption, onCancelButtonClickListener)
                .show();
    }
}
