/*
 * Connects MainPageFragment's three view fields to views looked up by id in the inflated layout,
 * and disconnects them on unbind. findRequiredViewAsType throws when a view with that id is
 * missing or has another type, and the quoted field name goes into that error message. unbind may
 * run only once per binding.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;

public class MainPageFragment_ViewBinding implements Unbinder {
  private MainPageFragment target;

  @UiThread
  public MainPageFragment_ViewBinding(MainPageFragment target, View source) {
    this.target = target;

    target.mRvMainPage = Utils.findRequiredViewAsType(source, R.id.rv_main_page, "field 'mRvMainPage'", RecyclerView.class);
    target.mPtr = Utils.findRequiredViewAsType(source, R.id.rotate_header_web_view_frame, "field 'mPtr'", PtrClassicRefreshLayout.class);
    target.mSvRotate = Utils.findRequiredViewAsType(source, R.id.rotate_header_scroll_view, "field 'mSvRotate'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainPageFragment target = this.target;
    // A second unbind throws, because target is nulled right after the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the fragment from holding views after its view is torn down; any
    // later use of these fields sees null.
    target.mRvMainPage = null;
    target.mPtr = null;
    target.mSvRotate = null;
  }
}
