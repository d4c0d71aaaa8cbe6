/*
 * Butter Knife binding that fills the fragment's RecyclerView field from the inflated view,
 * throwing if the id is missing or of another type, and clears it on unbind.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;

public class Xiao_DaiHuiFuFragment_ViewBinding implements Unbinder {
  private Xiao_DaiHuiFuFragment target;

  @UiThread
  public Xiao_DaiHuiFuFragment_ViewBinding(Xiao_DaiHuiFuFragment target, View source) {
    this.target = target;

    target.rv_xiaodaihuifu = Utils.findRequiredViewAsType(source, R.id.rv_xiaodaihuifu, "field 'rv_xiaodaihuifu'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Xiao_DaiHuiFuFragment target = this.target;
    // Only the first unbind succeeds; a later call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_xiaodaihuifu = null;
  }
}
