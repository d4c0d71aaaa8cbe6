/*
 * Shows or hides the soft keyboard for an EditText through the system InputMethodManager.
 */
package coachview.ezon.com.ezoncoach.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 软键盘显示与隐藏
 */
public class InputMethodUtils {

    public static void showEditTextInput(Context context, EditText editText) {
        // The view is made focusable before requestFocus, because a view that is not focusable
        // refuses focus, and showSoftInput acts only on the view that has focus.
        editText.setFocusable(true);
        editText.setFocusableInTouchMode(true);
        editText.requestFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }

    public static void hideEditTextInput(Context context, EditText editText) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The token comes from the EditText's window. A detached EditText has no token, and
            // then no keyboard is hidden.
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }
}
