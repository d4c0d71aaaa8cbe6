package coachview.ezon.com.ezoncoach.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import coachview.ezon.com.ezoncoach.R;

/**
 * 加载中弹窗：a spinner with an optional tip. Showing it again while it is up only changes the
 * tip (e.g. upload progress).
 */
public class LoadingDialog extends Dialog {

    private final TextView tvTip;

    public LoadingDialog(Context context) {
        super(context);
        setContentView(R.layout.dialog_loading);
        getWindow().setBackgroundDrawable(new ColorDrawable(0x00000000));
        tvTip = findViewById(R.id.tv_loading_tip);
    }

    /**
     * Whether BACK or a touch outside closes it.
     */
    public void cancel(boolean cancelable) {
        setCancelable(cancelable);
        setCanceledOnTouchOutside(cancelable);
    }

    public void loadStatusShow(String tip) {
        tvTip.setText(tip);
        tvTip.setVisibility(TextUtils.isEmpty(tip) ? View.GONE : View.VISIBLE);
        Context context = getContext();
        if (context instanceof Activity && ((Activity) context).isFinishing()) {
            return;
        }
        if (!isShowing()) {
            show();
        }
    }

    public void loadStatusHide() {
        if (isShowing()) {
            dismiss();
        }
    }

    /**
     * Closes it even when its window is no longer attached.
     */
    public void loadStatusHideForce() {
        try {
            dismiss();
        } catch (RuntimeException ignored) {
            // the activity's window is already gone
        }
    }
}
