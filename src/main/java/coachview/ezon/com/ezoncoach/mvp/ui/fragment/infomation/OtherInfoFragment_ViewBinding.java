/*
 * Connects an OtherInfoFragment to six views in its inflated layout: the refresh layout, the list,
 * the hint container, the hint icon, the hint text and the scroll view. The constructor looks each
 * one up by id and stores it in the fragment's field, and unbind sets them all back to null.
 * unbind drops the target reference first, so a second call throws.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.infomation;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;

public class OtherInfoFragment_ViewBinding implements Unbinder {
  private OtherInfoFragment target;

  @UiThread
  public OtherInfoFragment_ViewBinding(OtherInfoFragment target, View source) {
    this.target = target;

    // Each lookup fails, naming the quoted field, if the id is missing or the view has another
    // type, so the fragment can rely on these fields being non-null until unbind.
    target.mPtr = Utils.findRequiredViewAsType(source, R.id.rotate_header_web_view_frame, "field 'mPtr'", PtrClassicRefreshLayout.class);
    target.mRvCommon = Utils.findRequiredViewAsType(source, R.id.rv_common, "field 'mRvCommon'", RecyclerView.class);
    target.mLlHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'mLlHint'", LinearLayout.class);
    target.mIvHint = Utils.findRequiredViewAsType(source, R.id.iv_hint, "field 'mIvHint'", ImageView.class);
    target.mTvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'mTvHint'", TextView.class);
    target.mSvRotate = Utils.findRequiredViewAsType(source, R.id.rotate_header_scroll_view, "field 'mSvRotate'", NestedScrollView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    OtherInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling mPtr is what the fragment's presenter callbacks check, so a response that arrives
    // after unbind skips all view updates.
    target.mPtr = null;
    target.mRvCommon = null;
    target.mLlHint = null;
    target.mIvHint = null;
    target.mTvHint = null;
    target.mSvRotate = null;
  }
}
