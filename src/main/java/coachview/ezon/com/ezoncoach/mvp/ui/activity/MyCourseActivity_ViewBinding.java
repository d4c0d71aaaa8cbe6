/*
 * ButterKnife binding for MyCourseActivity. The constructor finds each required view under the
 * given root, casts it, writes it into the activity's fields and wires the back image to
 * onViewClicked. unbind reverses this once: it nulls the fields and detaches the click listener,
 * and calling it a second time throws. Construction throws if any id is missing from the layout or
 * has the wrong view type.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;

public class MyCourseActivity_ViewBinding implements Unbinder {
  private MyCourseActivity target;

  /**
   * Keeps the back image so unbind can remove its click listener after the activity's own field
   * has been nulled.
   */
  private View view7f090042;

  @UiThread
  public MyCourseActivity_ViewBinding(MyCourseActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MyCourseActivity_ViewBinding(final MyCourseActivity target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the exception message when the id is absent or the
    // view has the wrong type.
    view = Utils.findRequiredView(source, R.id.back_img, "field 'mBackImg' and method 'onViewClicked'");
    target.mBackImg = Utils.castView(view, R.id.back_img, "field 'mBackImg'", ImageView.class);
    view7f090042 = view;
    // DebouncingOnClickListener ignores clicks that arrive in quick succession, so a double tap
    // calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mTitleCenter = Utils.findRequiredViewAsType(source, R.id.title_center, "field 'mTitleCenter'", TextView.class);
    target.mTvRight = Utils.findRequiredViewAsType(source, R.id.tv_right, "field 'mTvRight'", TextView.class);
    target.mTabRl = Utils.findRequiredViewAsType(source, R.id.tab_rl, "field 'mTabRl'", RelativeLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyCourseActivity target = this.target;
    // target doubles as the bound flag: null means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBackImg = null;
    target.mTitleCenter = null;
    target.mTvRight = null;
    target.mTabRl = null;
    target.mRecyclerView = null;

    // Clearing the listener removes the view's reference to the anonymous listener, which holds
    // the activity.
    view7f090042.setOnClickListener(null);
    view7f090042 = null;
  }
}
