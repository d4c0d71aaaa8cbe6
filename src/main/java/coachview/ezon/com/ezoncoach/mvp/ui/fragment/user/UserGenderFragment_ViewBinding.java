/*
 * Looks up the three gender views in the given root and assigns them to UserGenderFragment's
 * fields, throwing if any is missing or of the wrong type; unbind sets them back to null.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.user;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;

public class UserGenderFragment_ViewBinding implements Unbinder {
  private UserGenderFragment target;

  /**
   * The annotation marks that binding must run on the UI thread.
   */
  @UiThread
  public UserGenderFragment_ViewBinding(UserGenderFragment target, View source) {
    this.target = target;

    target.rbMale = Utils.findRequiredViewAsType(source, R.id.rb_male, "field 'rbMale'", RadioButton.class);
    target.rbFemale = Utils.findRequiredViewAsType(source, R.id.rb_female, "field 'rbFemale'", RadioButton.class);
    target.radioGroupGender = Utils.findRequiredViewAsType(source, R.id.radio_group_gender, "field 'radioGroupGender'", RadioGroup.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UserGenderFragment target = this.target;
    // Calling unbind twice throws, since target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rbMale = null;
    target.rbFemale = null;
    target.radioGroupGender = null;
  }
}
