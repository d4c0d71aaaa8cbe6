/*
 * Binds AgencySetInFragment's view fields to views found under the given root and routes taps on
 * five of them to the fragment's onViewClicked(View). The constructor looks up each required view,
 * casts it and stores it in the fragment. For clickable views it also keeps the view in a field of
 * its own and attaches a debouncing listener. unbind reverses all of this exactly once: it clears
 * every fragment field and detaches the five listeners, and a second call throws.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.CustomJzvdStd;

public class AgencySetInFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind, so a null value marks the binding as cleared.
   */
  private AgencySetInFragment target;

  /**
   * Clickable views are kept here, apart from the fragment fields, so unbind can still detach
   * their listeners after it has nulled those fields.
   */
  private View uploadImageClick;
  private View nextClick;
  private View closeAgencyClick;
  private View applyForClick;
  private View applyForExpertClick;

  @UiThread
  public AgencySetInFragment_ViewBinding(final AgencySetInFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException when the id is missing from source or
    // the view has another type, so the layout must contain every id bound here.
    target.mEtAgencyName = Utils.findRequiredViewAsType(source, R.id.et_agency_name, "field 'mEtAgencyName'", EditText.class);
    View view;
    // The description names both the field and the method, so an error for a missing view says
    // which binding failed.
    view = Utils.findRequiredView(source, R.id.rl_upload_image, "field 'mRlUploadImage' and method 'onViewClicked'");
    target.mRlUploadImage = Utils.castView(view, R.id.rl_upload_image, "field 'mRlUploadImage'", RelativeLayout.class);
    uploadImageClick = view;
    // DebouncingOnClickListener ignores further clicks until the re-enable it posts after the
    // first click has run, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        // All five clickable views share this handler, which must tell them apart by the clicked
        // view.
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_next, "field 'mLlNext' and method 'onViewClicked'");
    target.mLlNext = Utils.castView(view, R.id.ll_next, "field 'mLlNext'", LinearLayout.class);
    nextClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_agency, "field 'mIvCloseAgency' and method 'onViewClicked'");
    target.mIvCloseAgency = Utils.castView(view, R.id.iv_close_agency, "field 'mIvCloseAgency'", ImageView.class);
    closeAgencyClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // Display-only views are bound as fields without listeners.
    target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", ImageView.class);
    target.mRlApplyForExpert = Utils.findRequiredViewAsType(source, R.id.rl_apply_for_expert, "field 'mRlApplyForExpert'", RelativeLayout.class);
    target.mLlApplyForStatus = Utils.findRequiredViewAsType(source, R.id.ll_apply_for_status, "field 'mLlApplyForStatus'", LinearLayout.class);
    target.mTvApplyForName = Utils.findRequiredViewAsType(source, R.id.tv_apply_for_name, "field 'mTvApplyForName'", TextView.class);
    target.mTvSports = Utils.findRequiredViewAsType(source, R.id.tv_sports, "field 'mTvSports'", TextView.class);
    target.mIvStatusLicense = Utils.findRequiredViewAsType(source, R.id.iv_status_license, "field 'mIvStatusLicense'", ImageView.class);
    target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'mVideoPlayer'", CustomJzvdStd.class);
    target.mVideoPlayer2 = Utils.findRequiredViewAsType(source, R.id.videoPlayer2, "field 'mVideoPlayer2'", CustomJzvdStd.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mTvApplyForStatus1 = Utils.findRequiredViewAsType(source, R.id.tv_apply_for_status1, "field 'mTvApplyForStatus1'", TextView.class);
    target.mTvApplyForStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_apply_for_status2, "field 'mTvApplyForStatus2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_apply_for, "field 'mLlApplyFor' and method 'onViewClicked'");
    target.mLlApplyFor = Utils.castView(view, R.id.ll_apply_for, "field 'mLlApplyFor'", LinearLayout.class);
    applyForClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mLlApplyForStatusExpert = Utils.findRequiredViewAsType(source, R.id.ll_apply_for_status_expert, "field 'mLlApplyForStatusExpert'", LinearLayout.class);
    target.mTvApplyForNameExpert = Utils.findRequiredViewAsType(source, R.id.tv_apply_for_name_expert, "field 'mTvApplyForNameExpert'", TextView.class);
    target.mTvSportsExpert = Utils.findRequiredViewAsType(source, R.id.tv_sports_expert, "field 'mTvSportsExpert'", TextView.class);
    target.mIvStatusCardObverse = Utils.findRequiredViewAsType(source, R.id.iv_status_card_obverse, "field 'mIvStatusCardObverse'", ImageView.class);
    target.mIvStatusCardReverse = Utils.findRequiredViewAsType(source, R.id.iv_status_card_reverse, "field 'mIvStatusCardReverse'", ImageView.class);
    target.mVideoPlayerExpert = Utils.findRequiredViewAsType(source, R.id.videoPlayer_expert, "field 'mVideoPlayerExpert'", CustomJzvdStd.class);
    target.mVideoPlayerExpert2 = Utils.findRequiredViewAsType(source, R.id.videoPlayer_expert2, "field 'mVideoPlayerExpert2'", CustomJzvdStd.class);
    target.mRecyclerViewExpert = Utils.findRequiredViewAsType(source, R.id.recyclerView_expert, "field 'mRecyclerViewExpert'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.ll_apply_for_expert, "field 'mLlApplyForExpert' and method 'onViewClicked'");
    target.mLlApplyForExpert = Utils.castView(view, R.id.ll_apply_for_expert, "field 'mLlApplyForExpert'", LinearLayout.class);
    applyForExpertClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mTvApplyForStatusExpert1 = Utils.findRequiredViewAsType(source, R.id.tv_apply_for_status_expert1, "field 'mTvApplyForStatusExpert1'", TextView.class);
    target.mTvApplyForStatusExpert2 = Utils.findRequiredViewAsType(source, R.id.tv_apply_for_status_expert2, "field 'mTvApplyForStatusExpert2'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // The field is copied to a local before being nulled, so the clearing below still reaches the
    // fragment while the binding already reports itself as cleared.
    AgencySetInFragment target = this.target;
    // Unbinding twice is an error rather than a no-op.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the view references lets the views be collected once the fragment's view is
    // destroyed while the fragment itself lives on.
    target.mEtAgencyName = null;
    target.mRlUploadImage = null;
    target.mLlNext = null;
    target.mIvCloseAgency = null;
    target.mIvPic = null;
    target.mRlApplyForExpert = null;
    target.mLlApplyForStatus = null;
    target.mTvApplyForName = null;
    target.mTvSports = null;
    target.mIvStatusLicense = null;
    target.mVideoPlayer = null;
    target.mVideoPlayer2 = null;
    target.mRecyclerView = null;
    target.mTvApplyForStatus1 = null;
    target.mTvApplyForStatus2 = null;
    target.mLlApplyFor = null;
    target.mLlApplyForStatusExpert = null;
    target.mTvApplyForNameExpert = null;
    target.mTvSportsExpert = null;
    target.mIvStatusCardObverse = null;
    target.mIvStatusCardReverse = null;
    target.mVideoPlayerExpert = null;
    target.mVideoPlayerExpert2 = null;
    target.mRecyclerViewExpert = null;
    target.mLlApplyForExpert = null;
    target.mTvApplyForStatusExpert1 = null;
    target.mTvApplyForStatusExpert2 = null;

    // Each listener holds the fragment, so detaching it stops the views from keeping the fragment
    // reachable. The fields are then nulled so the binding no longer holds the views.
    uploadImageClick.setOnClickListener(null);
    uploadImageClick = null;
    nextClick.setOnClickListener(null);
    nextClick = null;
    closeAgencyClick.setOnClickListener(null);
    closeAgencyClick = null;
    applyForClick.setOnClickListener(null);
    applyForClick = null;
    applyForExpertClick.setOnClickListener(null);
    applyForExpertClick = null;
  }
}
