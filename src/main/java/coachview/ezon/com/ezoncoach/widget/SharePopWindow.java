/*
 * Bottom-anchored share sheet with a cancel row, two weixin rows and a download row, each wired to
 * its own lambda in the constructor. Each lambda first asks CheckClickUtils.isFastClick and drops
 * the tap when it returns true, then notifies OnCheckClickListener and dismisses. showPopupWindow
 * dims the host window to 0.5 alpha and the overridden dismiss restores it to 1.
 */
package coachview.ezon.com.ezoncoach.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;

public class SharePopWindow extends PopupWindow {

    private Activity activity;
    private View conentView;

    /**
     * Used by the row lambdas without a null check, so it must be non-null for any tap other than
     * cancel.
     */
    private OnCheckClickListener listener;

    public SharePopWindow(Activity activity, OnCheckClickListener listener) {
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.layout_share, null);
        this.activity = activity;
        this.listener = listener;
        //获取屏幕的高宽
        activity.getWindowManager().getDefaultDisplay().getHeight();
        activity.getWindowManager().getDefaultDisplay().getWidth();


        // 设置弹窗的View
        this.setContentView(conentView);
        // 设置弹出窗体的宽
        this.setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        // 设置弹出窗体的高
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置弹出窗体可点击
        this.setFocusable(true);
        this.setOutsideTouchable(true);
        // 刷新状态
        this.update();
        // 实例化一个透明的ColorDrawable

        ColorDrawable dw = new ColorDrawable(0x00000000);
        // 点back键和其他地方使其消失,设置了这个才能触发OnDismisslistener ，设置其他控件变化等操作
        this.setBackgroundDrawable(dw);
        // 设置弹出窗体显示时的动画
        this.setAnimationStyle(R.style.popupwindow2);


        TextView mTvCancel = conentView.findViewById(R.id.tv_cancel);
        mTvCancel.setOnClickListener(v -> {
            // The handler runs only when isFastClick returns false; every row below repeats this
            // guard.
            if (CheckClickUtils.isFastClick()){
                return;
            }
            dismiss();
        });
        LinearLayout llWeixin = conentView.findViewById(R.id.ll_weixin);
        llWeixin.setOnClickListener(v -> {
            if (CheckClickUtils.isFastClick()){
                return;
            }

            // The listener is notified before dismiss, so the host window is still dimmed while
            // selectWeixin runs.
            listener.selectWeixin();
            dismiss();
        });

        LinearLayout llWxFriends = conentView.findViewById(R.id.ll_weixin_friends);
        llWxFriends.setOnClickListener(v -> {
            if (CheckClickUtils.isFastClick()){
                return;
            }

            listener.selectWeixin();
            dismiss();
        });

        LinearLayout llDownload = conentView.findViewById(R.id.ll_download);
        llDownload.setOnClickListener(v -> {
            if (CheckClickUtils.isFastClick()){
                return;
            }

            listener.selectDownload();
            dismiss();
        });
    }

    /**
     * 显示popupWindow
     *
     **/
    public void showPopupWindow(View parent) {
        // Toggle: shows when hidden, dismisses when already showing.
        if (!this.isShowing()) {
            // 在底部显示popupwindow
            setBackgroundAlpha(0.5f);
            this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
        } else {
            this.dismiss();
        }
    }


    @Override
    public void dismiss() {
        // super.dismiss runs first, so the popup is gone before the host alpha returns to 1.
        super.dismiss();
        setBackgroundAlpha(1f);
    }


    //设置添加屏幕的背景透明度
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    public interface OnCheckClickListener{
        void selectWeixin();
        void selectDownload();
    }
}
