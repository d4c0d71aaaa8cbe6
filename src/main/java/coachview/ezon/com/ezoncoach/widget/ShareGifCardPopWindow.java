/*
 * Bottom-anchored share sheet that previews a GIF and offers several share rows, plus a download
 * row that can be hidden. The constructor inflates the layout, configures the popup, and routes
 * every row click through one id-switch listener to the matching OnClickShareChannelListener
 * method. showPopupWindow and dismiss pair up around setBackgroundAlpha: showing dims the host
 * activity window to half opacity, and every dismiss restores it to full. setGif can be chained
 * after construction to load the preview into the image view.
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
import coachview.ezon.com.ezoncoach.utils.GlideUtil;

public class ShareGifCardPopWindow extends PopupWindow {

    /**
     * Host activity; its window's alpha is what setBackgroundAlpha changes, and it is the context
     * handed to GlideUtil in setGif.
     */
    private Activity activity;
    private View conentView;
    private OnClickShareChannelListener listener;

    private ImageView mIvGif;
    private LinearLayout llWeixin,llWeixinFriends,llQQ,llWeibo,llDownload;
    private TextView mTvCancel;

    private ImageView ivWeixin,ivWeixinFriends,ivQQ,ivWeibo,ivDownload;

    public ShareGifCardPopWindow(Activity activity,boolean hasDownloadBtn, OnClickShareChannelListener listener) {
        LayoutInflater inflater = (LayoutInflater) activity
                .getSystemService(activity.LAYOUT_INFLATER_SERVICE);
        // Inflated without a parent, so the popup's size comes from the setWidth and setHeight
        // calls below rather than from the layout root's own params.
        conentView = inflater.inflate(R.layout.layout_share_gif_card_popup, null);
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
        this.setAnimationStyle(R.style.popupwindow3);

        mIvGif = conentView.findViewById(R.id.iv_gif);
        llWeixin = conentView.findViewById(R.id.ll_weixin);
        llWeixinFriends = conentView.findViewById(R.id.ll_weixin_friends);
        llQQ = conentView.findViewById(R.id.ll_qq);
        llWeibo = conentView.findViewById(R.id.ll_weibo);
        llDownload = conentView.findViewById(R.id.ll_download);
        mTvCancel = conentView.findViewById(R.id.tv_cancel);

        // When false the download row is set GONE rather than INVISIBLE, so it takes no space; its
        // click listener is still attached but cannot be reached.
        if (!hasDownloadBtn){
            llDownload.setVisibility(View.GONE);
        }


        ivWeixin = conentView.findViewById(R.id.iv_weixin);
        ivWeixinFriends = conentView.findViewById(R.id.iv_weixin_friends);
        ivQQ = conentView.findViewById(R.id.iv_qq);
        ivWeibo = conentView.findViewById(R.id.iv_weibo);
        ivDownload = conentView.findViewById(R.id.iv_download);

        // Only the friends-row icon is tinted with main_bg_color5; the other icons keep their
        // drawable colors.
        ivWeixinFriends.setColorFilter(ContextCompat.getColor(activity,R.color.main_bg_color5));

        // One listener serves all six views and dispatches on the clicked view's id. It calls the
        // constructor's listener argument without a null check, so a null listener throws on the
        // first channel tap; cancel only dismisses.
        View.OnClickListener clickListener = view -> {
            switch (view.getId()){
                case R.id.tv_cancel:{
                    dismiss();
                }break;
                case R.id.ll_weixin:{
                    listener.selectWeixin();
                    dismiss();
                }break;
                case R.id.ll_weixin_friends:{
                    listener.selectWeixinFriends();
                }break;
                case R.id.ll_qq:{
                    listener.selectQQ();
                    dismiss();
                }break;
                case R.id.ll_weibo:{
                    listener.selectWeibo();
                    dismiss();
                }break;
                case R.id.ll_download:{
                    listener.selectDownload();
                    dismiss();
                }break;

            }
        };
        llWeixin.setOnClickListener(clickListener);
        llWeixinFriends.setOnClickListener(clickListener);
        llQQ.setOnClickListener(clickListener);
        llWeibo.setOnClickListener(clickListener);
        llDownload.setOnClickListener(clickListener);
        mTvCancel.setOnClickListener(clickListener);

    }

    /**
     * Hands the URL and the preview view to GlideUtil and returns this for chaining, e.g. new
     * ShareGifCardPopWindow(a, true, l).setGif(url).showPopupWindow(root).
     */
    public ShareGifCardPopWindow setGif(String gifUrl){
        GlideUtil.showCenterGifNoDisk(activity,gifUrl,mIvGif);
        return this;
    }


    /**
     * 显示popupWindow
     *
     **/
    public void showPopupWindow(View parent) {
        // Acts as a toggle: a call while already showing dismisses instead. The window is dimmed
        // before showAtLocation, so the sheet appears over an already darkened background.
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
        super.dismiss();
        setBackgroundAlpha(1f);
    }


    //设置添加屏幕的背景透明度
    public void setBackgroundAlpha(float bgAlpha) {
        // Changes only alpha (0.0 transparent to 1.0 opaque) on the current attributes, then
        // writes them back; setAttributes is what makes the window apply the change.
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        lp.alpha = bgAlpha; //0.0-1.0
        activity.getWindow().setAttributes(lp);
    }

    /**
     * Receives one call per row tap; none carry arguments, so the implementer must already hold
     * whatever is being shared.
     */
    public interface OnClickShareChannelListener{
        void selectWeixin();
        void selectWeixinFriends();
        void selectQQ();
        void selectWeibo();
        void selectDownload();
    }
}
