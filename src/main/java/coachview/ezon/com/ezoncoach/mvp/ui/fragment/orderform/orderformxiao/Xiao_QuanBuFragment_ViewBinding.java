/*
 * ButterKnife binding for Xiao_QuanBuFragment. The constructor finds rv_quanbu in the root view as
 * a RecyclerView and throws if it is missing or of another type. unbind clears that field and the
 * stored target, so calling it a second time throws IllegalStateException.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;

public class Xiao_QuanBuFragment_ViewBinding implements Unbinder {
  private Xiao_QuanBuFragment target;

  @UiThread
  public Xiao_QuanBuFragment_ViewBinding(Xiao_QuanBuFragment target, View source) {
    this.target = target;

    target.rv_quanbu = Utils.findRequiredViewAsType(source, R.id.rv_quanbu, "field 'rv_quanbu'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Xiao_QuanBuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_quanbu = null;
  }
}
