/*
 * Binds the fragment's six @BindView fields to views in the inflated layout and clears them all on
 * unbind. Each lookup is required, so a missing id or a view of the wrong class throws with the
 * field name in the message. The fragment relies on mPtr becoming null after unbind to ignore late
 * presenter callbacks.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;

public class ExpertConfuseFragment_ViewBinding implements Unbinder {
  private ExpertConfuseFragment target;

  @UiThread
  public ExpertConfuseFragment_ViewBinding(ExpertConfuseFragment target, View source) {
    // The target is kept so that unbind can null the same fields later.
    this.target = target;

    target.mPtr = Utils.findRequiredViewAsType(source, R.id.rotate_header_web_view_frame, "field 'mPtr'", PtrClassicRefreshLayout.class);
    target.mRvRecentExpert = Utils.findRequiredViewAsType(source, R.id.rv_recent_expert, "field 'mRvRecentExpert'", RecyclerView.class);
    target.mRvExpert = Utils.findRequiredViewAsType(source, R.id.rv_expert, "field 'mRvExpert'", RecyclerView.class);
    target.mSvRotate = Utils.findRequiredViewAsType(source, R.id.rotate_header_scroll_view, "field 'mSvRotate'", NestedScrollView.class);
    target.mTvRecentConsult = Utils.findRequiredViewAsType(source, R.id.tv_recent_consult, "field 'mTvRecentConsult'", TextView.class);
    target.mTvAllExpert = Utils.findRequiredViewAsType(source, R.id.tv_all_expert, "field 'mTvAllExpert'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertConfuseFragment target = this.target;
    // A second unbind throws; target is set to null before the fields are cleared, so clearing can
    // happen only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // After this point mPtr is null, which is the condition the fragment's response callbacks test
    // before they touch any view.
    target.mPtr = null;
    target.mRvRecentExpert = null;
    target.mRvExpert = null;
    target.mSvRotate = null;
    target.mTvRecentConsult = null;
    target.mTvAllExpert = null;
  }
}
