// Stand-in for Doodle (cn.hzw.doodle), the vendored library's missing part: the text input dialog. The
// view handed to the click listeners carries the entered text as its tag.
package cn.hzw.doodle.dialog;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.view.View;
import android.widget.EditText;

public class DialogController {
    public static Dialog showInputTextDialog(Activity activity, String text, View.OnClickListener enterClick, View.OnClickListener cancelClick) {
        EditText input = new EditText(activity);
        input.setText(text == null ? "" : text);
        Dialog dialog = new AlertDialog.Builder(activity).setView(input)
                .setPositiveButton(android.R.string.ok, (d, which) -> click(input, enterClick))
                .setNegativeButton(android.R.string.cancel, (d, which) -> click(input, cancelClick))
                .create();
        dialog.show();
        return dialog;
    }

    private static void click(EditText input, View.OnClickListener listener) {
        input.setTag(input.getText().toString());
        if (listener != null) listener.onClick(input);
    }
}
