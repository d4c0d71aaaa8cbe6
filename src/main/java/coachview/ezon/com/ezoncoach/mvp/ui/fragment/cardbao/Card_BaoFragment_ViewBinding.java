/*
 * Fills a Card_BaoFragment's rv_cardbao list and tvEmpty text from its layout, and clears both in
 * unbind. Each id is required and type-checked, so a layout without it throws while binding.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.cardbao;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;

public class Card_BaoFragment_ViewBinding implements Unbinder {
  private Card_BaoFragment target;

  @UiThread
  public Card_BaoFragment_ViewBinding(Card_BaoFragment target, View source) {
    this.target = target;

    target.rv_cardbao = Utils.findRequiredViewAsType(source, R.id.rv_cardbao, "field 'rv_cardbao'", RecyclerView.class);
    target.tvEmpty = Utils.findRequiredViewAsType(source, R.id.tv_empty, "field 'tvEmpty'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    Card_BaoFragment target = this.target;
    // A second unbind throws; clearing target first is what makes the next call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rv_cardbao = null;
    target.tvEmpty = null;
  }
}
