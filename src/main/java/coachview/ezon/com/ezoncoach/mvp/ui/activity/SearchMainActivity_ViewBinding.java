/*
 * Connects a SearchMainActivity to its layout. The constructor looks up each bound view by id
 * under a root view, casts it to the field's type and stores it in the activity. It also attaches
 * click handlers to the cancel label and the history-clear icon that forward to onViewClicked. The
 * views must already be inflated when the constructor runs. unbind undoes all of this and may be
 * called only once per binding; the two clickable views are kept in fields so their listeners can
 * be removed then.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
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
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;

import com.flyco.tablayout.SlidingTabLayout;

public class SearchMainActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound; unbind sets it to null, which is how a second unbind is detected.
   */
  private SearchMainActivity target;

  /**
   * Kept only so that unbind can detach the click listener.
   */
  private View tvSearchCancelView;

  private View ivHistoryClearView;

  @UiThread
  public SearchMainActivity_ViewBinding(SearchMainActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SearchMainActivity_ViewBinding(final SearchMainActivity target, View source) {
    this.target = target;

    View view;
    target.mPtr = Utils.findRequiredViewAsType(source, R.id.rotate_header_web_view_frame, "field 'mPtr'", PtrClassicRefreshLayout.class);
    target.mSvRotate = Utils.findRequiredViewAsType(source, R.id.rotate_header_scroll_view, "field 'mSvRotate'", NestedScrollView.class);
    target.mRlSearch = Utils.findRequiredViewAsType(source, R.id.rl_search, "field 'mRlSearch'", RelativeLayout.class);
    target.mEtSearch = Utils.findRequiredViewAsType(source, R.id.et_search, "field 'mEtSearch'", EditText.class);
    target.mTvNoHistorySearch = Utils.findRequiredViewAsType(source, R.id.no_history_serach, "field 'mTvNoHistorySearch'", TextView.class);
    target.mTvNoHotSearch = Utils.findRequiredViewAsType(source, R.id.no_hot_serach, "field 'mTvNoHotSearch'", TextView.class);
    target.mLlSearchLabel = Utils.findRequiredViewAsType(source, R.id.ll_search_label, "field 'mLlSearchLabel'", LinearLayout.class);
    // The cancel label is looked up untyped first, so the same view can be cast into the field and
    // also receive the click listener.
    view = Utils.findRequiredView(source, R.id.tv_search_cancel, "field 'mTvSearchCancel' and method 'onViewClicked'");
    target.mTvSearchCancel = Utils.castView(view, R.id.tv_search_cancel, "field 'mTvSearchCancel'", TextView.class);
    tvSearchCancelView = view;
    // The debouncing listener ignores rapid repeat clicks, so a fast double tap reaches
    // onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvHistorySearch1 = Utils.findRequiredViewAsType(source, R.id.tv_history_search1, "field 'mTvHistorySearch1'", TextView.class);
    target.mTvHistorySearch2 = Utils.findRequiredViewAsType(source, R.id.tv_history_search2, "field 'mTvHistorySearch2'", TextView.class);
    target.mTvHistorySearch3 = Utils.findRequiredViewAsType(source, R.id.tv_history_search3, "field 'mTvHistorySearch3'", TextView.class);
    target.mTvHistorySearch4 = Utils.findRequiredViewAsType(source, R.id.tv_history_search4, "field 'mTvHistorySearch4'", TextView.class);
    target.mTvHistorySearch5 = Utils.findRequiredViewAsType(source, R.id.tv_history_search5, "field 'mTvHistorySearch5'", TextView.class);
    target.mTvHistorySearch6 = Utils.findRequiredViewAsType(source, R.id.tv_history_search6, "field 'mTvHistorySearch6'", TextView.class);
    target.mTvHotSearch1 = Utils.findRequiredViewAsType(source, R.id.tv_hot_search1, "field 'mTvHotSearch1'", TextView.class);
    target.mTvHotSearch2 = Utils.findRequiredViewAsType(source, R.id.tv_hot_search2, "field 'mTvHotSearch2'", TextView.class);
    target.mTvHotSearch3 = Utils.findRequiredViewAsType(source, R.id.tv_hot_search3, "field 'mTvHotSearch3'", TextView.class);
    target.mTvHotSearch4 = Utils.findRequiredViewAsType(source, R.id.tv_hot_search4, "field 'mTvHotSearch4'", TextView.class);
    target.mTvHotSearch5 = Utils.findRequiredViewAsType(source, R.id.tv_hot_search5, "field 'mTvHotSearch5'", TextView.class);
    target.mTvHotSearch6 = Utils.findRequiredViewAsType(source, R.id.tv_hot_search6, "field 'mTvHotSearch6'", TextView.class);
    target.mLlHistorySearch = Utils.findRequiredViewAsType(source, R.id.ll_history_search, "field 'mLlHistorySearch'", LinearLayout.class);
    target.mLlHotSearch = Utils.findRequiredViewAsType(source, R.id.ll_hot_search, "field 'mLlHotSearch'", LinearLayout.class);
    target.mStl = Utils.findRequiredViewAsType(source, R.id.stl, "field 'mStl'", SlidingTabLayout.class);
    target.mLlSearchKeys = Utils.findRequiredViewAsType(source, R.id.ll_search_keys, "field 'mLlSearchKeys'", LinearLayout.class);
    target.mLlSearchResult = Utils.findRequiredViewAsType(source, R.id.ll_search_result, "field 'mLlSearchResult'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager, "field 'mViewPager'", ViewPager.class);
    // Same pattern for the clear icon; its clicks also go to onViewClicked, where the view id
    // picks the branch.
    view = Utils.findRequiredView(source, R.id.iv_history_clear, "field 'mIvHistoryClear' and method 'onViewClicked'");
    target.mIvHistoryClear = Utils.castView(view, R.id.iv_history_clear, "field 'mIvHistoryClear'", ImageView.class);
    ivHistoryClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    SearchMainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the rest of the work so that a repeat call hits the check above.
    this.target = null;

    target.mPtr = null;
    target.mSvRotate = null;
    target.mRlSearch = null;
    target.mEtSearch = null;
    target.mTvNoHistorySearch = null;
    target.mTvNoHotSearch = null;
    target.mLlSearchLabel = null;
    target.mTvSearchCancel = null;
    target.mTvHistorySearch1 = null;
    target.mTvHistorySearch2 = null;
    target.mTvHistorySearch3 = null;
    target.mTvHistorySearch4 = null;
    target.mTvHistorySearch5 = null;
    target.mTvHistorySearch6 = null;
    target.mTvHotSearch1 = null;
    target.mTvHotSearch2 = null;
    target.mTvHotSearch3 = null;
    target.mTvHotSearch4 = null;
    target.mTvHotSearch5 = null;
    target.mTvHotSearch6 = null;
    target.mLlHistorySearch = null;
    target.mLlHotSearch = null;
    target.mStl = null;
    target.mLlSearchKeys = null;
    target.mLlSearchResult = null;
    target.mViewPager = null;
    target.mIvHistoryClear = null;

    tvSearchCancelView.setOnClickListener(null);
    tvSearchCancelView = null;
    ivHistoryClearView.setOnClickListener(null);
    ivHistoryClearView = null;
  }
}
