/*
 * Fills a HomeCoursePackContractFragment's recyclerView, tvEmpty and srlRefresh fields from its
 * layout, and clears them in unbind. The lookups are required and type-checked, so a layout that
 * lacks one of the three ids, or declares another view class there, throws during binding with the
 * field name in the message.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class HomeCoursePackContractFragment_ViewBinding implements Unbinder {
  private HomeCoursePackContractFragment target;

  @UiThread
  public HomeCoursePackContractFragment_ViewBinding(HomeCoursePackContractFragment target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
    target.srlRefresh = Utils.findRequiredViewAsType(source, R.id.srl_refresh, "field 'srlRefresh'", SmartRefreshLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HomeCoursePackContractFragment target = this.target;
    // Throws on a repeated unbind; target is nulled first, and that is what makes the next call
    // stop here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.tvEmpty = null;
    target.srlRefresh = null;
  }
}
