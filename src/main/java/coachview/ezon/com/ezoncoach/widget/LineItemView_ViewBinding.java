/*
 * Wires the child views of a LineItemView's layout into its fields through ButterKnife, and clears
 * them again. The constructor looks up each view by id in the source view and assigns it to the
 * matching field on the target. unbind() nulls the same eleven fields and drops its reference to
 * the target. The two lists must stay in step whenever a bound field is added, renamed or removed.
 */
package coachview.ezon.com.ezoncoach.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;

public class LineItemView_ViewBinding implements Unbinder {
  private LineItemView target;

  @UiThread
  public LineItemView_ViewBinding(LineItemView target) {
    // Uses the LineItemView itself as the root in which every id is searched.
    this(target, target);
  }

  @UiThread
  public LineItemView_ViewBinding(LineItemView target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is not found under source or the view is not of the
    // given class; the quoted field name is used in that error message.
    target.tvLineTitle = Utils.findRequiredViewAsType(source, R.id.tv_line_title, "field 'tvLineTitle'", TextView.class);
    target.etLineTitle = Utils.findRequiredViewAsType(source, R.id.et_line_title, "field 'etLineTitle'", EditText.class);
    target.tvLineDetail = Utils.findRequiredViewAsType(source, R.id.tv_line_detail, "field 'tvLineDetail'", TextView.class);
    target.switchToggle = Utils.findRequiredViewAsType(source, R.id.switch_toggle, "field 'switchToggle'", SwitchView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tv_right_text = Utils.findRequiredViewAsType(source, R.id.tv_right_text, "field 'tv_right_text'", TextView.class);
    // viewNew is looked up without a type argument, so any View found under this id is accepted.
    target.viewNew = Utils.findRequiredView(source, R.id.view_new, "field 'viewNew'");
    target.parentTips = Utils.findRequiredViewAsType(source, R.id.parent_tips, "field 'parentTips'", LinearLayout.class);
    target.ivRightArrow = Utils.findRequiredViewAsType(source, R.id.iv_right_arrow, "field 'ivRightArrow'", ImageView.class);
    target.ivRightIcon = Utils.findRequiredViewAsType(source, R.id.iv_right_icon, "field 'ivRightIcon'", ImageView.class);
    target.ivLeft = Utils.findRequiredViewAsType(source, R.id.iv_left, "field 'ivLeft'", ImageView.class);
  }

  @CallSuper
  @Override
  public void unbind() {
    LineItemView target = this.target;
    // A second unbind() fails here, because the first call already nulled the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvLineTitle = null;
    target.etLineTitle = null;
    target.tvLineDetail = null;
    target.switchToggle = null;
    target.tvTips = null;
    target.tv_right_text = null;
    target.viewNew = null;
    target.parentTips = null;
    target.ivRightArrow = null;
    target.ivRightIcon = null;
    target.ivLeft = null;
  }
}
