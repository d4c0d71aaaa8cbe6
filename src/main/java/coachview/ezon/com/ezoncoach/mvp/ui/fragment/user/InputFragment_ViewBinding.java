/*
 * Binds InputFragment's four views by id, requiring each to exist in the layout with the declared
 * type. unbind nulls those fields; because it clears target first, a second call throws
 * IllegalStateException.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;

public class InputFragment_ViewBinding implements Unbinder {
  private InputFragment target;

  @UiThread
  public InputFragment_ViewBinding(InputFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType fails when the id is missing or the view is not of the given class,
    // so a layout change that drops or retypes any of these views fails during binding.
    target.etInput = Utils.findRequiredViewAsType(source, R.id.et_input, "field 'etInput'", EditText.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvRecom = Utils.findRequiredViewAsType(source, R.id.tv_recom, "field 'tvRecom'", TextView.class);
    target.btn = Utils.findRequiredViewAsType(source, R.id.btn, "field 'btn'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    InputFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etInput = null;
    target.tvUnit = null;
    target.tvRecom = null;
    target.btn = null;
  }
}
