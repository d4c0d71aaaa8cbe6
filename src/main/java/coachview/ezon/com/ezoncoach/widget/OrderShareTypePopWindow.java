/*
 * A bottom sheet with three choices: GIF share, video download and cancel. While it is showing,
 * the activity window behind it is dimmed. Each choice closes the sheet first and then calls its
 * listener method. The overridden dismiss restores the window's alpha, so every way of closing the
 * sheet undims the screen.
 */
package coachview.ezon.com.ezoncoach.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.PopupWindow;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;

/**
 * 订单视频的分享方式：GIF 分享或下载视频，from the bottom over a dimmed screen.
 */
public class OrderShareTypePopWindow extends PopupWindow {

    private final Activity activity;

    public interface OnClickShareTypeListener {
        void selectGif();

        void selectDownload();
    }

    public OrderShareTypePopWindow(Activity activity, OnClickShareTypeListener listener) {
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.layout_order_share_type, null);
        setContentView(view);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Focusable and outside-touchable together with the transparent background let a touch
        // outside the sheet, or BACK, close it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0x00000000));
        view.findViewById(R.id.tv_order_share_cancel).setOnClickListener(v -> dismiss());
        // The sheet closes before the listener runs, so the window alpha is back to 1 by then.
        view.findViewById(R.id.tv_order_share_gif).setOnClickListener(v -> {
            // Drops a repeated tap that CheckClickUtils counts as too quick, so the action can't
            // run twice.
            if (CheckClickUtils.isFastClick()) return;
            dismiss();
            listener.selectGif();
        });
        view.findViewById(R.id.tv_order_share_download).setOnClickListener(v -> {
            if (CheckClickUtils.isFastClick()) return;
            dismiss();
            listener.selectDownload();
        });
    }

    /**
     * Shows the sheet at the bottom, or closes it when it is showing.
     */
    public void showPopupWindow(View parent) {
        // Calling this again while the sheet is open closes it, so the same button can toggle it.
        if (!isShowing()) {
            setBackgroundAlpha(0.5f);
            showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        } else {
            dismiss();
        }
    }

    @Override
    public void dismiss() {
        super.dismiss();
        setBackgroundAlpha(1f);
    }

    /**
     * Changes the alpha of the whole activity window. At 0.5 everything behind the sheet shows at
     * half opacity.
     */
    private void setBackgroundAlpha(float alpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = alpha;
        activity.getWindow().setAttributes(lp);
    }
}
