/*
 * Binds and unbinds the RecyclerView field of Xiao_DaiZhiFuFragment for ButterKnife. The
 * constructor looks up rv_xiaodaizhifu in the given root view and throws if it is missing or of
 * another type. unbind nulls that field and the held target, so a second unbind throws
 * IllegalStateException.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;

public class Xiao_DaiZhiFuFragment_ViewBinding implements Unbinder {
  private Xiao_DaiZhiFuFragment target;

  @UiThread
  public Xiao_DaiZhiFuFragment_ViewBinding(Xiao_DaiZhiFuFragment target, View source) {
    this.target = target;

    target.rv_xiaodaizhifu = Utils.findRequiredViewAsType(source, R.id.rv_xiaodaizhifu, "field 'rv_xiaodaizhifu'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Xiao_DaiZhiFuFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_xiaodaizhifu = null;
  }
}
