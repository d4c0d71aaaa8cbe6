/*
 * Binds DatePickerFragment's views by id. The constructor looks up et_date_picker and
 * parent_bottom, stores them in the fragment's fields and routes clicks on the date field through
 * a debouncing listener to onViewClicked. unbind clears those fields and removes the listener.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;

public class DatePickerFragment_ViewBinding implements Unbinder {
  private DatePickerFragment target;

  /**
   * Kept so unbind can detach the click listener from the same view.
   */
  private View view7f090133;

  @UiThread
  public DatePickerFragment_ViewBinding(final DatePickerFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails if the layout lacks this id; the returned view is also the click
    // source.
    view = Utils.findRequiredView(source, R.id.et_date_picker, "field 'et_date_picker' and method 'onViewClicked'");
    target.et_date_picker = Utils.castView(view, R.id.et_date_picker, "field 'et_date_picker'", EditText.class);
    view7f090133 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.parent_bottom = Utils.findRequiredView(source, R.id.parent_bottom, "field 'parent_bottom'");
  }

  @Override
  @CallSuper
  public void unbind() {
    DatePickerFragment target = this.target;
    // target is nulled first, so a second unbind throws instead of touching the fragment again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.et_date_picker = null;
    target.parent_bottom = null;

    view7f090133.setOnClickListener(null);
    view7f090133 = null;
  }
}
