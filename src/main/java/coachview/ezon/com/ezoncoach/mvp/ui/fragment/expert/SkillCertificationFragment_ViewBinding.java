/*
 * ButterKnife binding for SkillCertificationFragment. The constructor resolves views from source
 * in a fixed order: the scroll view and sports spinner, then five clickable views (two video
 * upload areas, two close icons and the apply row), then two video players, two upload images and
 * a recycler view. Each clickable view is stored in a fragment field and also given a debouncing
 * listener that calls the single onViewClicked. A missing id or wrong view type throws during
 * construction, so the layout must hold all twelve ids. unbind reverses the binding by clearing
 * target, nulling the twelve fields and detaching the five listeners.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.CustomJzvdStd;

public class SkillCertificationFragment_ViewBinding implements Unbinder {
  private SkillCertificationFragment target;

  /**
   * These five references mirror the clickable fields so that unbind can still reach the views
   * after the fragment's fields are nulled.
   */
  private View uploadVideo1ClickView;
  private View uploadVideo2ClickView;
  private View closeWorksClickView;
  private View closeIntroductionClickView;
  private View applyForClickView;

  @UiThread
  public SkillCertificationFragment_ViewBinding(final SkillCertificationFragment target,
      View source) {
    // target is stored first; unbind uses its null state to detect a second call.
    this.target = target;

    View view;
    // findRequiredViewAsType does the lookup and the cast in one step. The description names the
    // field in any exception from a missing or mistyped view.
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mSpinnerSports = Utils.findRequiredViewAsType(source, R.id.spinner_sports, "field 'mSpinnerSports'", Spinner.class);
    // For clickable views, lookup and cast are split so that one View reference serves the field,
    // the kept click view and the listener.
    view = Utils.findRequiredView(source, R.id.rl_upload_video1, "field 'mRlUploadVideo1' and method 'onViewClicked'");
    target.mRlUploadVideo1 = Utils.castView(view, R.id.rl_upload_video1, "field 'mRlUploadVideo1'", RelativeLayout.class);
    uploadVideo1ClickView = view;
    // The anonymous listener captures target, and doClick passes the tapped view so onViewClicked
    // can branch on its id. ButterKnife's debouncing base drops a click that arrives while an
    // earlier one is still being debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_upload_video2, "field 'mRlUploadVideo2' and method 'onViewClicked'");
    target.mRlUploadVideo2 = Utils.castView(view, R.id.rl_upload_video2, "field 'mRlUploadVideo2'", RelativeLayout.class);
    uploadVideo2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_works, "field 'mIvCloseWorks' and method 'onViewClicked'");
    target.mIvCloseWorks = Utils.castView(view, R.id.iv_close_works, "field 'mIvCloseWorks'", ImageView.class);
    closeWorksClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_introduction, "field 'mIvCloseIntroduction' and method 'onViewClicked'");
    target.mIvCloseIntroduction = Utils.castView(view, R.id.iv_close_introduction, "field 'mIvCloseIntroduction'", ImageView.class);
    closeIntroductionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Here the apply row is stored in mLlApplyFor as well as in applyForClickView.
    view = Utils.findRequiredView(source, R.id.ll_apply_for, "field 'mLlApplyFor' and method 'onViewClicked'");
    target.mLlApplyFor = Utils.castView(view, R.id.ll_apply_for, "field 'mLlApplyFor'", LinearLayout.class);
    applyForClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last five views are bound to fields only, with no listener, so unbind nulls them and
    // does nothing else.
    target.mVideoPlayerWorks = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'mVideoPlayerWorks'", CustomJzvdStd.class);
    target.mVideoPlayerIntroduction = Utils.findRequiredViewAsType(source, R.id.videoPlayer2, "field 'mVideoPlayerIntroduction'", CustomJzvdStd.class);
    target.mIvUploadImage1 = Utils.findRequiredViewAsType(source, R.id.iv_upload_image, "field 'mIvUploadImage1'", ImageView.class);
    target.mIvUploadImage2 = Utils.findRequiredViewAsType(source, R.id.iv_upload_image2, "field 'mIvUploadImage2'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SkillCertificationFragment target = this.target;
    // Without this guard, a second call would fail later on the null click-view references with a
    // less clear error.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNestedScrollView = null;
    target.mSpinnerSports = null;
    target.mRlUploadVideo1 = null;
    target.mRlUploadVideo2 = null;
    target.mIvCloseWorks = null;
    target.mIvCloseIntroduction = null;
    target.mLlApplyFor = null;
    target.mVideoPlayerWorks = null;
    target.mVideoPlayerIntroduction = null;
    target.mIvUploadImage1 = null;
    target.mIvUploadImage2 = null;
    target.mRecyclerView = null;

    // Removing each listener drops the anonymous class and its captured target from the view. The
    // kept reference is then nulled, so these views are not held past unbind.
    uploadVideo1ClickView.setOnClickListener(null);
    uploadVideo1ClickView = null;
    uploadVideo2ClickView.setOnClickListener(null);
    uploadVideo2ClickView = null;
    closeWorksClickView.setOnClickListener(null);
    closeWorksClickView = null;
    closeIntroductionClickView.setOnClickListener(null);
    closeIntroductionClickView = null;
    applyForClickView.setOnClickListener(null);
    applyForClickView = null;
  }
}
