/*
 * Binds SearchExpertActivity's annotated view fields and its onViewClicked handler to the views
 * under a root, then clears them on unbind. The constructor looks up each view id, casts it into
 * the target's field and, for the three clickable ids, sets a debouncing listener that calls
 * onViewClicked. The clickable views are kept so unbind can remove their listeners, and unbind may
 * run only once.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;

import com.flyco.tablayout.SlidingTabLayout;

public class SearchExpertActivity_ViewBinding implements Unbinder {
  private SearchExpertActivity target;

  /**
   * The three clickable views are kept only so unbind can remove their listeners.
   */
  private View llLeftView;

  private View tvCancelView;

  private View tvSearchView;

  @UiThread
  public SearchExpertActivity_ViewBinding(SearchExpertActivity target) {
    // Uses the window's decor view as the root, so every id is looked up anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchExpertActivity_ViewBinding(final SearchExpertActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails, using this text to name the field and method, when the id is missing
    // from the layout.
    view = Utils.findRequiredView(source, R.id.ll_left, "field 'mLlLeft' and method 'onViewClicked'");
    target.mLlLeft = Utils.castView(view, R.id.ll_left, "field 'mLlLeft'", LinearLayout.class);
    llLeftView = view;
    // The debouncing listener drops a click that follows too closely after another, then routes to
    // onViewClicked, which switches on the clicked view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views take no click, so they are only looked up and cast to the field's type.
    target.mIvLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'mIvLeft'", ImageView.class);
    target.mStl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'mStl'", SlidingTabLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_cancel, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel, "field 'mTvCancel'", TextView.class);
    tvCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_search, "field 'mTvSearch' and method 'onViewClicked'");
    target.mTvSearch = Utils.castView(view, R.id.tv_search, "field 'mTvSearch'", TextView.class);
    tvSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mIvSearch = Utils.findRequiredViewAsType(source, R.id.iv_search, "field 'mIvSearch'", ImageView.class);
    target.mTvSearchLabel = Utils.findRequiredViewAsType(source, R.id.tv_search_label, "field 'mTvSearchLabel'", TextView.class);
    target.mFlContent = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'mFlContent'", FrameLayout.class);
    target.mRvExpertsKeys = Utils.findRequiredViewAsType(source, R.id.rv_experts_keys, "field 'mRvExpertsKeys'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchExpertActivity target = this.target;
    // target is cleared on the first unbind, so a second call throws instead of unbinding twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from holding on to views after unbind.
    target.mLlLeft = null;
    target.mIvLeft = null;
    target.mStl = null;
    target.mViewPager = null;
    target.mTvCancel = null;
    target.mTvSearch = null;
    target.mEtSearch = null;
    target.mIvSearch = null;
    target.mTvSearchLabel = null;
    target.mFlContent = null;
    target.mRvExpertsKeys = null;

    // Removing the listeners drops their references to the activity.
    llLeftView.setOnClickListener(null);
    llLeftView = null;
    tvCancelView.setOnClickListener(null);
    tvCancelView = null;
    tvSearchView.setOnClickListener(null);
    tvSearchView = null;
  }
}
