/*
 * Binds the RecyclerView with id recyclerView from the fragment's view into
 * Zhuan_QuanBuFragment.mRecyclerView. unbind() clears that field again.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformzhuan.zhuanquanbu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;

public class Zhuan_QuanBuFragment_ViewBinding implements Unbinder {
  private Zhuan_QuanBuFragment target;

  @UiThread
  public Zhuan_QuanBuFragment_ViewBinding(Zhuan_QuanBuFragment target, View source) {
    this.target = target;

    // If no view has this id, this throws IllegalStateException, and the quoted field name appears
    // in the message.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Zhuan_QuanBuFragment target = this.target;
    // target is cleared before the field, so a second unbind() throws instead of silently doing
    // nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Dropping the reference stops the fragment from holding on to a destroyed view.
    target.mRecyclerView = null;
  }
}
