/*
 * Connects CoachCartPopup's annotated fields to views in its layout and routes close-button clicks
 * to onViewClicked; unbind reverses this and may run only once.
 */
package coachview.ezon.com.ezoncoach.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;

public class CoachCartPopup_ViewBinding implements Unbinder {
  private CoachCartPopup target;

  /**
   * Kept so unbind can remove the click listener from the close button.
   */
  private View view2131296629;

  @UiThread
  public CoachCartPopup_ViewBinding(final CoachCartPopup target, View source) {
    this.target = target;

    View view;
    // The lookup fails with an exception naming the field if the layout lacks this id.
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'mIbClose' and method 'onViewClicked'");
    target.mIbClose = Utils.castView(view, R.id.ib_close, "field 'mIbClose'", ImageButton.class);
    view2131296629 = view;
    // The debouncing listener drops repeated taps arriving in quick succession before calling the
    // popup.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.mRlEmpty = Utils.findRequiredViewAsType(source, R.id.rl_empty, "field 'mRlEmpty'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CoachCartPopup target = this.target;
    // Because target is cleared just after this check, a second unbind fails here instead of
    // touching nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIbClose = null;
    target.mRecyclerView = null;
    target.mRlEmpty = null;

    view2131296629.setOnClickListener(null);
    view2131296629 = null;
  }
}
