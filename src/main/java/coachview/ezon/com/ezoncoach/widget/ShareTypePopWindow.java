/*
 * Bottom sheet for choosing how to share: as a GIF, as a picture, or as a link, plus a cancel row.
 * The hasContent flag gates the GIF and picture rows: without content their icons are tinted and a
 * tap shows a warning toast instead of calling the listener. The type argument decides whether the
 * link row stays visible, and only ACTIVITY keeps it. Showing dims the host window, and the
 * overridden dismiss restores it.
 */
package coachview.ezon.com.ezoncoach.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;

import es.dmoral.toasty.Toasty;

/**
 * 选择分享方式的弹窗
 */
public class ShareTypePopWindow extends PopupWindow {

    private Activity activity;
    private View conentView;

    private OnClickShareTypeListener listener;


    /**
     * Values for the constructor's type argument; only ACTIVITY changes the layout, as RECOMMEND
     * and ORDER both hide the link row.
     */
    public static final int ACTIVITY = 1;
    public static final int RECOMMEND = 2;
    public static final int ORDER = 3;

    /**
     * hasContent and type are captured by the click lambdas and not stored in fields, so they stay
     * fixed for this window's lifetime.
     */
    public ShareTypePopWindow(Activity activity, OnClickShareTypeListener listener, boolean hasContent, int type) {
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        conentView = inflater.inflate(R.layout.layout_share_type, null);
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
            if (CheckClickUtils.isFastClick()){
                return;
            }
            dismiss();
        });

        LinearLayout llGif = conentView.findViewById(R.id.ll_gif);
        ImageView ivGif = conentView.findViewById(R.id.iv_gif);
        llGif.setOnClickListener(v -> {
            if (CheckClickUtils.isFastClick()){
                return;
            }

            // Dismisses before calling the listener, so the host alpha is already back to 1 when
            // selectGif runs. Without content the popup stays open and only the toast appears.
            if (hasContent){
                dismiss();
                listener.selectGif();
            }else {
                // Uses the application context for the toast rather than the activity itself.
                Toasty.warning(activity.getApplicationContext(),"没有参赛视频，无法GIF分享哦").show();
            }
        });

        LinearLayout llPic = conentView.findViewById(R.id.ll_pic);
        ImageView ivPic = conentView.findViewById(R.id.iv_pic);
        llPic.setOnClickListener(v -> {
            if (CheckClickUtils.isFastClick()){
                return;
            }

            if (hasContent){
                dismiss();
                listener.selectPic();
            }else {
                Toasty.warning(activity.getApplicationContext(),"没有参赛视频，无法图片分享哦").show();
            }
        });

        LinearLayout llLink = conentView.findViewById(R.id.ll_link);
        ImageView ivLink = conentView.findViewById(R.id.iv_link);
        llLink.setOnClickListener(v -> {
            if (CheckClickUtils.isFastClick()){
                return;
            }

            // Unlike the GIF and picture rows, the link row ignores hasContent and always
            // dismisses and notifies.
            dismiss();
            listener.selectLink();
        });

        // Example: type ORDER (3) differs from ACTIVITY (1), so the link row is set GONE and its
        // listener becomes unreachable.
        if (type != ACTIVITY){
            llLink.setVisibility(View.GONE);
        }


        // Tints the GIF and picture icons with main_bg_color5 to match the toast-only behaviour of
        // those rows when there is no content.
        if (!hasContent){
            ivGif.setColorFilter(ContextCompat.getColor(activity,R.color.main_bg_color5));
            ivPic.setColorFilter(ContextCompat.getColor(activity,R.color.main_bg_color5));
        }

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
        // super.dismiss runs first, then the host window's alpha returns to 1.
        super.dismiss();
        setBackgroundAlpha(1f);
    }


    //设置添加屏幕的背景透明度
    public void setBackgroundAlpha(float bgAlpha) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    public interface OnClickShareTypeListener{
        void selectGif();
        void selectPic();
        void selectLink();
    }
}
