/*
 * Binds UpdateAvatorFragment's views to its fields and routes clicks on tv_complete to
 * onViewClicked; unbind undoes both. The constructor looks up each view in the given root and
 * throws if one is missing or of the wrong type. It keeps the complete view so its listener can be
 * removed later.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.PhotoView;

public class UpdateAvatorFragment_ViewBinding implements Unbinder {
  private UpdateAvatorFragment target;

  /**
   * The tv_complete view, held so unbind can detach its click listener.
   */
  private View view7f09048e;

  @UiThread
  public UpdateAvatorFragment_ViewBinding(final UpdateAvatorFragment target, View source) {
    this.target = target;

    View view;
    target.mIvAvator = Utils.findRequiredViewAsType(source, R.id.iv_avator, "field 'mIvAvator'", ImageView.class);
    target.mView = Utils.findRequiredView(source, R.id.view_crop_album, "field 'mView'");
    target.mPhotoView = Utils.findRequiredViewAsType(source, R.id.iv_album, "field 'mPhotoView'", PhotoView.class);
    target.mLlComplete = Utils.findRequiredViewAsType(source, R.id.ll_complete, "field 'mLlComplete'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_complete, "field 'mTvComplete' and method 'onViewClicked'");
    target.mTvComplete = Utils.castView(view, R.id.tv_complete, "field 'mTvComplete'", TextView.class);
    view7f09048e = view;
    // DebouncingOnClickListener drops rapid repeat taps, so a double tap does not run the
    // completion twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvAvatorHint = Utils.findRequiredViewAsType(source, R.id.tv_avator_hint, "field 'mTvAvatorHint'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateAvatorFragment target = this.target;
    // A second unbind throws, because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvAvator = null;
    target.mView = null;
    target.mPhotoView = null;
    target.mLlComplete = null;
    target.mTvComplete = null;
    target.mTvAvatorHint = null;

    view7f09048e.setOnClickListener(null);
    view7f09048e = null;
  }
}
