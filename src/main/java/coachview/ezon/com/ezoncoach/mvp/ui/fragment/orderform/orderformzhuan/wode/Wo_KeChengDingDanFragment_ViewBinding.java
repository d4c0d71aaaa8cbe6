/*
 * Binds Wo_KeChengDingDanFragment's RecyclerView by id from the inflated view and nulls that field
 * in unbind. A second unbind finds target already cleared and throws IllegalStateException, so
 * unbinding happens only once.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformzhuan.wode;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;

public class Wo_KeChengDingDanFragment_ViewBinding implements Unbinder {
  private Wo_KeChengDingDanFragment target;

  @UiThread
  public Wo_KeChengDingDanFragment_ViewBinding(Wo_KeChengDingDanFragment target, View source) {
    this.target = target;

    target.rv_zhuankechengdingdan = Utils.findRequiredViewAsType(source, R.id.rv_zhuankechengdingdan, "field 'rv_zhuankechengdingdan'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Wo_KeChengDingDanFragment target = this.target;
    // target is read into a local and then cleared, so a repeated call fails here instead of
    // touching stale fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_zhuankechengdingdan = null;
  }
}
