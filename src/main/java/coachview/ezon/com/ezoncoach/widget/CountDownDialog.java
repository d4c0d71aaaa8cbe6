/*
 * A dialog that shows only one large text which the caller updates step by step.
 */
package coachview.ezon.com.ezoncoach.widget;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import coachview.ezon.com.ezoncoach.R;

/**
 * 倒计时弹窗：a big number in the middle of the screen (3, 2, 1 before recording starts).
 */
public class CountDownDialog extends Dialog {

    private final TextView tvCountDown;

    public CountDownDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.dialog_count_down);
        // BACK and outside taps can't close it; it stays open until the caller dismisses it.
        setCancelable(false);
        tvCountDown = findViewById(R.id.tv_count_down);
    }

    public void setMessage(String message) {
        tvCountDown.setText(message);
    }
}
