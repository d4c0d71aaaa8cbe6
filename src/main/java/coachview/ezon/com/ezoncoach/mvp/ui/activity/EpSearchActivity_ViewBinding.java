/*
 * Binds EpSearchActivity's annotated view fields to views found under a root view and routes
 * clicks on btn_clear and btn_search_cancel to the activity's onViewClicked. Each lookup is
 * required, so a missing id or a view of the wrong type throws during construction instead of
 * leaving a null field. unbind reverses the work: it nulls every field and removes both click
 * listeners, and it can run only once.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;

import com.flyco.tablayout.SlidingTabLayout;

public class EpSearchActivity_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared by unbind; null means the bindings have already been
   * released.
   */
  private EpSearchActivity target;

  /**
   * Held only so unbind can remove the click listener from this view.
   */
  private View btnClearView;

  private View btnSearchCancelView;

  @UiThread
  public EpSearchActivity_ViewBinding(EpSearchActivity target) {
    // Uses the window's decor view as the root, so ids are searched across the whole window
    // content.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EpSearchActivity_ViewBinding(final EpSearchActivity target, View source) {
    this.target = target;

    View view;
    target.etSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'etSearch'", EditText.class);
    // The view is found once and then cast, so the same instance serves as both the field value
    // and the click source.
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
    target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", ImageView.class);
    btnClearView = view;
    // The debouncing listener ignores further clicks until a posted re-enable runs, so a rapid
    // double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llSearchLabel = Utils.findRequiredViewAsType(source, R.id.ll_search_label, "field 'llSearchLabel'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_search_cancel, "field 'btnSearchCancel' and method 'onViewClicked'");
    target.btnSearchCancel = Utils.castView(view, R.id.btn_search_cancel, "field 'btnSearchCancel'", TextView.class);
    btnSearchCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.noHistorySerach = Utils.findRequiredViewAsType(source, R.id.no_history_serach, "field 'noHistorySerach'", TextView.class);
    target.tvHistorySearch = Utils.findRequiredViewAsType(source, R.id.tv_history_search, "field 'tvHistorySearch'", TextView.class);
    target.ivHistoryClear = Utils.findRequiredViewAsType(source, R.id.iv_history_clear, "field 'ivHistoryClear'", ImageView.class);
    target.rvHistoryResult = Utils.findRequiredViewAsType(source, R.id.rv_history_result, "field 'rvHistoryResult'", RecyclerView.class);
    target.llHistorySearch = Utils.findRequiredViewAsType(source, R.id.ll_history_search, "field 'llHistorySearch'", LinearLayout.class);
    target.llSearchKeys = Utils.findRequiredViewAsType(source, R.id.ll_search_keys, "field 'llSearchKeys'", LinearLayout.class);
    target.mSvRotate = Utils.findRequiredViewAsType(source, R.id.rotate_header_scroll_view, "field 'mSvRotate'", NestedScrollView.class);
    target.mPtr = Utils.findRequiredViewAsType(source, R.id.prt, "field 'mPtr'", PtrClassicRefreshLayout.class);
    target.stl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'stl'", SlidingTabLayout.class);
    target.viewpager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'viewpager'", ViewPager.class);
    target.mLlSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'mLlSearchResult'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EpSearchActivity target = this.target;
    // A second unbind fails here instead of touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields drops the activity's references to its views after unbinding.
    target.etSearch = null;
    target.btnClear = null;
    target.llSearchLabel = null;
    target.btnSearchCancel = null;
    target.noHistorySerach = null;
    target.tvHistorySearch = null;
    target.ivHistoryClear = null;
    target.rvHistoryResult = null;
    target.llHistorySearch = null;
    target.llSearchKeys = null;
    target.mSvRotate = null;
    target.mPtr = null;
    target.stl = null;
    target.viewpager = null;
    target.mLlSearchResult = null;

    // Removing the listeners stops these views from calling back into the activity once it is
    // unbound.
    btnClearView.setOnClickListener(null);
    btnClearView = null;
    btnSearchCancelView.setOnClickListener(null);
    btnSearchCancelView = null;
  }
}
