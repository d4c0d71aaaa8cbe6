/*
 * Wires the expert detail fragment to its inflated layout. The constructor finds each required
 * view by id in the source view and stores it in the matching fragment field. It also attaches
 * debounced click handlers to the avatar and confirm-pay views, and both route into the fragment's
 * single onViewClicked method. unbind reverses this once: it clears every field and detaches both
 * listeners so the fragment no longer holds the views. The constructor must run before the
 * fragment touches these fields, and unbind may run only once per binding.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.CustomJzvdStd;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;

public class ExpertDetailFragment_ViewBinding implements Unbinder {
  private ExpertDetailFragment target;

  /**
   * Kept only so unbind can remove the click listener; the fragment field mIvAvator is nulled
   * separately.
   */
  private View avatorView;

  private View confirmPayView;

  @UiThread
  public ExpertDetailFragment_ViewBinding(final ExpertDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent, and the description string names the field and
    // method in that error. The lookup is split from the cast because the same view also needs a
    // listener.
    view = Utils.findRequiredView(source, R.id.iv_avator, "field 'mIvAvator' and method 'onViewClicked'");
    target.mIvAvator = Utils.castView(view, R.id.iv_avator, "field 'mIvAvator'", ImageView.class);
    avatorView = view;
    // Debouncing drops rapid repeat clicks. Both clickable views call the same onViewClicked,
    // which receives the clicked view p0 so it can branch on which one it is.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views without a handler are looked up and cast in one step, so a wrong view type in the
    // layout fails here at bind time rather than at first use.
    target.mTvExpertName = Utils.findRequiredViewAsType(source, R.id.tv_expert_name, "field 'mTvExpertName'", TextView.class);
    target.mTvRecog = Utils.findRequiredViewAsType(source, R.id.tv_recog, "field 'mTvRecog'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_confirm_pay, "field 'mTvConfirmPay' and method 'onViewClicked'");
    target.mTvConfirmPay = Utils.castView(view, R.id.tv_confirm_pay, "field 'mTvConfirmPay'", TextView.class);
    confirmPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRb = Utils.findRequiredViewAsType(source, R.id.rb, "field 'mRb'", RatingBar.class);
    target.mTvGoodPercent = Utils.findRequiredViewAsType(source, R.id.tv_good_percent, "field 'mTvGoodPercent'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mTvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'mTvAddress'", TextView.class);
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", CustomJzvdStd.class);
    target.mVideoPlayer2 = Utils.findRequiredViewAsType(source, R.id.video_player2, "field 'mVideoPlayer2'", CustomJzvdStd.class);
    target.mRvAward = Utils.findRequiredViewAsType(source, R.id.rv_award, "field 'mRvAward'", RecyclerView.class);
    target.mPtr = Utils.findRequiredViewAsType(source, R.id.rotate_header_web_view_frame, "field 'mPtr'", PtrClassicRefreshLayout.class);
    target.mSvRotate = Utils.findRequiredViewAsType(source, R.id.rotate_header_scroll_view, "field 'mSvRotate'", NestedScrollView.class);
    target.mLlWork = Utils.findRequiredViewAsType(source, R.id.ll_work, "field 'mLlWork'", LinearLayout.class);
    target.mLlPerson = Utils.findRequiredViewAsType(source, R.id.ll_person, "field 'mLlPerson'", LinearLayout.class);
    target.mLlAward = Utils.findRequiredViewAsType(source, R.id.ll_award, "field 'mLlAward'", LinearLayout.class);
    target.mTvAward = Utils.findRequiredViewAsType(source, R.id.tv_award, "field 'mTvAward'", TextView.class);
    target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'mRlBottom'", RelativeLayout.class);
    target.mLlStudentEva = Utils.findRequiredViewAsType(source, R.id.ll_student_eva, "field 'mLlStudentEva'", LinearLayout.class);
    target.mTvNoEva = Utils.findRequiredViewAsType(source, R.id.tv_no_eva, "field 'mTvNoEva'", TextView.class);
    target.ll_head = Utils.findRequiredViewAsType(source, R.id.ll_head, "field 'll_head'", RelativeLayout.class);
    target.ll_slogen = Utils.findRequiredViewAsType(source, R.id.ll_slogen, "field 'll_slogen'", LinearLayout.class);
    target.tv_slogen = Utils.findRequiredViewAsType(source, R.id.tv_slogen, "field 'tv_slogen'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertDetailFragment target = this.target;
    // A null target means unbind already ran, so a second call throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding also drops its own reference to the fragment.
    this.target = null;

    target.mIvAvator = null;
    target.mTvExpertName = null;
    target.mTvRecog = null;
    target.mTvConfirmPay = null;
    target.mRb = null;
    target.mTvGoodPercent = null;
    target.mTvPrice = null;
    target.mTvAddress = null;
    target.mVideoPlayer = null;
    target.mVideoPlayer2 = null;
    target.mRvAward = null;
    target.mPtr = null;
    target.mSvRotate = null;
    target.mLlWork = null;
    target.mLlPerson = null;
    target.mLlAward = null;
    target.mTvAward = null;
    target.mRlBottom = null;
    target.mLlStudentEva = null;
    target.mTvNoEva = null;
    target.ll_head = null;
    target.ll_slogen = null;
    target.tv_slogen = null;

    // Listeners are detached from the retained views because the anonymous handlers capture the
    // fragment and would keep referencing it.
    avatorView.setOnClickListener(null);
    avatorView = null;
    confirmPayView.setOnClickListener(null);
    confirmPayView = null;
  }
}
