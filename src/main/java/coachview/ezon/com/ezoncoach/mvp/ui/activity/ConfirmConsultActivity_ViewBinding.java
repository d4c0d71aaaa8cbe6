/*
 * Connects a ConfirmConsultActivity to its layout. The constructor looks up seventeen views by id
 * and stores them in the activity's fields. It also attaches debounced click listeners to four of
 * those views, and all four route to the activity's single onViewClicked. Those four views are
 * kept in this object's own fields so unbind can detach their listeners later. unbind clears every
 * field and listener it set, and it works only once per binding: a second call throws.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.CustomJzvdStd;

public class ConfirmConsultActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. The null value is what marks the bindings as already
   * cleared.
   */
  private ConfirmConsultActivity target;

  /**
   * This field and the next three are kept only so unbind can remove the listener set on each
   * clickable view.
   */
  private View backImgView;

  private View btnSelCouponView;

  private View btnConfirmView;

  private View btnSelVideoView;

  /**
   * Uses the window's decor view as the search root, so lookups cover the activity's whole view
   * tree. The content view must already be set, or the required lookups fail.
   */
  @UiThread
  public ConfirmConsultActivity_ViewBinding(ConfirmConsultActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ConfirmConsultActivity_ViewBinding(final ConfirmConsultActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent from source. The description string names the
    // field and method for that error message. castView then checks that the view is an ImageView.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    backImgView = view;
    // A debounced listener drops a click that arrives before the main thread has handled the
    // previous one, so a double tap reaches onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // findRequiredViewAsType does the lookup and the type check in one call. Views bound this way
    // get no click listener.
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
    target.mIvHead = Utils.findRequiredViewAsType(source, R.id.iv_head, "field 'mIvHead'", ImageView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvSportLabel = Utils.findRequiredViewAsType(source, R.id.tv_sport_label, "field 'mTvSportLabel'", TextView.class);
    target.mRlExpertLabel = Utils.findRequiredViewAsType(source, R.id.rl_expert_label, "field 'mRlExpertLabel'", RelativeLayout.class);
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", CustomJzvdStd.class);
    target.mEtContent = Utils.findRequiredViewAsType(source, R.id.et_content, "field 'mEtContent'", EditText.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    // Same pattern as the back image: the coupon view fills both a typed field and the shared
    // click handler.
    view = Utils.findRequiredView(source, R.id.btn_sel_coupon, "field 'mBtnSelCoupon' and method 'onViewClicked'");
    target.mBtnSelCoupon = Utils.castView(view, R.id.btn_sel_coupon, "field 'mBtnSelCoupon'", TextView.class);
    btnSelCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class);
    target.mTvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'mTvOrderNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onViewClicked'");
    target.mBtnConfirm = Utils.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", TextView.class);
    btnConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'mTvMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_sel_video, "field 'mBtnSelVideo' and method 'onViewClicked'");
    target.mBtnSelVideo = Utils.castView(view, R.id.btn_sel_video, "field 'mBtnSelVideo'", ImageButton.class);
    btnSelVideoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmConsultActivity target = this.target;
    // Refuses a second unbind instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so any later call hits the check above.
    this.target = null;

    // Nulling the fields stops the activity from holding view references after its views are
    // released.
    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mTvRight = null;
    target.mTabRl = null;
    target.mIvHead = null;
    target.mTvName = null;
    target.mTvSportLabel = null;
    target.mRlExpertLabel = null;
    target.mVideoPlayer = null;
    target.mEtContent = null;
    target.mTvPrice = null;
    target.mBtnSelCoupon = null;
    target.mTvOrderTime = null;
    target.mTvOrderNumber = null;
    target.mBtnConfirm = null;
    target.mTvMoney = null;
    target.mBtnSelVideo = null;

    // Removing each listener drops the anonymous instance that captures target, so the view no
    // longer points back at the activity.
    backImgView.setOnClickListener(null);
    backImgView = null;
    btnSelCouponView.setOnClickListener(null);
    btnSelCouponView = null;
    btnConfirmView.setOnClickListener(null);
    btnConfirmView = null;
    btnSelVideoView.setOnClickListener(null);
    btnSelVideoView = null;
  }
}
