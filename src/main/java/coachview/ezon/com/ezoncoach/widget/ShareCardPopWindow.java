/*
 * Slides up a full-width sheet that offers share channels and, in picture mode, a preview card.
 * The chainable setters fill the card's cover, avatar, text and icon. When a channel is tapped,
 * the visible card is rendered to a bitmap and passed to the matching listener method. In link
 * mode the card is hidden, so every channel receives null, and download is refused with a warning.
 * Showing the sheet dims the activity to half opacity, and the overridden dismiss restores it.
 */
package coachview.ezon.com.ezoncoach.widget;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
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
import coachview.ezon.com.ezoncoach.base.AppConstant;
import coachview.ezon.com.ezoncoach.utils.BitmapUtils;
import coachview.ezon.com.ezoncoach.utils.GlideUtil;

import es.dmoral.toasty.Toasty;

/**
 * @des 分享卡片选择分享渠道
 */
public class ShareCardPopWindow extends PopupWindow {

  /**
   * Passed as the constructor's type; any value other than SHARE_LINK gives the picture behaviour,
   * with the card shown and download allowed.
   */
  public final static int SHARE_PIC = 1;
  public final static int SHARE_LINK = 2;

  private Activity activity;
  private View conentView;
  private OnClickShareChannelListener listener;
  private LinearLayout llWeixin;
  private LinearLayout llWeixinFriends;
  private LinearLayout llQQ;
  private LinearLayout llWeibo;
  private LinearLayout llDownload;
  private ImageView ivWeixin;
  private ImageView ivWeixinFriends;
  private ImageView ivQQ;
  private ImageView ivWeibo;
  private ImageView ivDownload;
  private ImageView mIvCover;
  private ImageView mIvAvator;
  private TextView mTvDescription;
  private TextView mTvName;
  private TextView mTvCancel;
  private RoundRectLayout mRrlCard;
  private ImageView ivIcon;
  private ImageView mIvQrCode;

  public ShareCardPopWindow(Activity context, OnClickShareChannelListener listener, int type) {
    this.conentView = ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE))
        .inflate(R.layout.layout_share_card_popup, null);
    this.activity = context;
    this.listener = listener;

    int h = context.getWindowManager().getDefaultDisplay().getHeight();
    int w = context.getWindowManager().getDefaultDisplay().getWidth();
    setContentView(conentView);
    // Full screen width with the height wrapping the layout; it is placed at the bottom in
    // showPopupWindow.
    setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
    setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
    setFocusable(true);
    setOutsideTouchable(true);
    this.update();
    ColorDrawable dw = new ColorDrawable(0x00000000);
    setBackgroundDrawable(dw);
    this.setAnimationStyle(R.style.popupwindow3);

    mIvCover = conentView.findViewById(R.id.iv_cover);
    mIvAvator = conentView.findViewById(R.id.iv_avator);
    mTvDescription = conentView.findViewById(R.id.tv_description);
    mTvName = conentView.findViewById(R.id.tv_name);
    mTvCancel = conentView.findViewById(R.id.tv_cancel);
    mIvQrCode = conentView.findViewById(R.id.iv_qr_code);

    llWeixin = conentView.findViewById(R.id.ll_weixin);
    llWeixinFriends = conentView.findViewById(R.id.ll_weixin_friends);
    llQQ = conentView.findViewById(R.id.ll_qq);
    llWeibo = conentView.findViewById(R.id.ll_weibo);
    llDownload = conentView.findViewById(R.id.ll_download);
    ivWeixin = conentView.findViewById(R.id.iv_weixin);
    ivWeixinFriends = conentView.findViewById(R.id.iv_weixin_friends);
    ivQQ = conentView.findViewById(R.id.iv_qq);
    ivWeibo = conentView.findViewById(R.id.iv_weibo);
    ivDownload = conentView.findViewById(R.id.iv_download);
    ivIcon = conentView.findViewById(R.id.iv_icon);
    mRrlCard = conentView.findViewById(R.id.rrl_card);
    // A GONE card makes isShown false in the click handler, so in link mode no bitmap is ever
    // captured.
    if (type == SHARE_LINK) {
      mRrlCard.setVisibility(View.GONE);
      // The download icon is tinted to mark it as unavailable; the click is still received and
      // answered with a toast.
      ivDownload.setColorFilter(ContextCompat.getColor(activity, R.color.main_bg_color5));
    }

    // Picks which of two bundled QR images goes on the card from AppConstant.packProduct; the
    // value 2 selects qr_code_test, and anything else selects qr_code.
    if(AppConstant.packProduct == 2){
      mIvQrCode.setImageResource(R.mipmap.qr_code_test);
    }else {
      mIvQrCode.setImageResource(R.mipmap.qr_code);
    }

    // One handler serves all seven clickable views and branches on the clicked view's id.
    View.OnClickListener ocl = v -> {
      Bitmap bitmap = null;
      // The card is captured at click time, so it reflects whatever the setters have loaded so
      // far. isShown needs the card and all its ancestors to be visible, otherwise bitmap stays
      // null.
      if (mRrlCard.isShown()) {
        bitmap = BitmapUtils.getViewBp(mRrlCard);
      }
      switch (v.getId()) {
        case R.id.ll_weixin:
          if (listener != null) {
            listener.selectWeixin(bitmap);
          }
          // Each share channel closes the sheet after notifying the listener, even when the
          // listener is null.
          ShareCardPopWindow.this.dismiss();
          break;
        case R.id.ll_weixin_friends:
          if (listener != null) {
            listener.selectWeixinFriends(bitmap);
          }
          ShareCardPopWindow.this.dismiss();
          break;
        case R.id.ll_qq:
          if (listener != null) {
            listener.selectQQ(bitmap);
          }
          ShareCardPopWindow.this.dismiss();
          break;
        case R.id.ll_weibo:
          if (listener != null) {
            listener.selectWeibo(bitmap);
          }
          ShareCardPopWindow.this.dismiss();
          break;
        case R.id.ll_download:
          // In link mode, download only shows a warning toast and the sheet stays open.
          if (type == SHARE_LINK) {
            Toasty.warning(activity.getApplicationContext(), "分享链接不支持下载").show();
          } else {
            if (listener != null) {
              listener.selectDownload(bitmap);
            }
            ShareCardPopWindow.this.dismiss();
          }
          break;
        case R.id.tv_cancel:
          ShareCardPopWindow.this.dismiss();
          break;
        // Tapping the card asks the listener to update and does not close the sheet.
        case R.id.rrl_card:
          if (listener != null) {
            listener.update();
          }
          break;
      }
    };
    llWeixin.setOnClickListener(ocl);
    llWeixinFriends.setOnClickListener(ocl);
    llQQ.setOnClickListener(ocl);
    llWeibo.setOnClickListener(ocl);
    llDownload.setOnClickListener(ocl);
    mTvCancel.setOnClickListener(ocl);
    mRrlCard.setOnClickListener(ocl);
  }

  /**
   * Returns this so the card setters can be chained, for example
   * setCover(a).setAvator(b).setUserName(c).
   */
  public ShareCardPopWindow setCover(String url) {
    GlideUtil.showCenterCropNoDisk(activity, url, mIvCover);
    return this;
  }

  public ShareCardPopWindow setAvator(String url) {
    // Loads the avatar URL through GlideUtil's circle-crop helper into the avatar view.
    GlideUtil.showCenterCircleCrop(activity, url, mIvAvator);
    return this;
  }

  public ShareCardPopWindow setDescription(String description) {
    mTvDescription.setText(description);
    return this;
  }

  public ShareCardPopWindow setUserName(String name) {
    mTvName.setText(name);
    return this;
  }

  /**
   * A null or empty value hides the icon view. Any other value is loaded as an image source with
   * fit-center scaling.
   */
  public ShareCardPopWindow setSlogen(String slogen) {
    if (!TextUtils.isEmpty(slogen)) {
      GlideUtil.showFitCenter(activity, slogen, ivIcon);
    } else {
      ivIcon.setVisibility(View.GONE);
    }
    return this;
  }

  /**
   * 显示popupWindow
   */
  public void showPopupWindow(View parent) {
    // Works as a toggle: calling it while the sheet is showing closes it.
    if (!this.isShowing()) {
      setBackgroundAlpha(0.5f);
      // Anchored to the bottom of the parent's window with no offset.
      this.showAtLocation(parent, Gravity.BOTTOM, 0, 0);
    } else {
      this.dismiss();
    }
  }

  @Override
  public void dismiss() {
    // Every close path, including channel taps and cancel, goes through here and restores full
    // alpha.
    super.dismiss();
    setBackgroundAlpha(1f);
  }

  /**
   * 设置添加屏幕的背景透明度
   */
  public void setBackgroundAlpha(float bgAlpha) {
    // Changes the alpha of the whole activity window; 0.5 while shown, 1 after dismiss.
    WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
    lp.alpha = bgAlpha; //0.0-1.0
    activity.getWindow().setAttributes(lp);
  }


  /**
   * Each select method receives the card bitmap, or null when the card is not shown.
   */
  public interface OnClickShareChannelListener {

    void selectWeixin(Bitmap bitmap);

    void selectWeixinFriends(Bitmap bitmap);

    void selectQQ(Bitmap bitmap);

    void selectWeibo(Bitmap bitmap);

    void selectDownload(Bitmap bitmap);

    /**
     * Called when the card itself is tapped.
     */
    void update();
  }
}
