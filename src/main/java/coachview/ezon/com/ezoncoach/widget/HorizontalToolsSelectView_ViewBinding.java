/*
 * Wires HorizontalToolsSelectView's annotated fields and its click handler. The constructor looks
 * up each required view in source, stores it in the target's package-visible field, and for the
 * five tool buttons also keeps the view here and installs a debounced listener that forwards to
 * onViewClick. unbind reverses this by clearing the target's ten fields and detaching the five
 * listeners, and it may run only once.
 */
package coachview.ezon.com.ezoncoach.widget;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;

public class HorizontalToolsSelectView_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a null value is how a second unbind is detected.
   */
  private HorizontalToolsSelectView target;

  /**
   * Kept only so unbind can remove the click listener from exactly these views.
   */
  private View circleView;
  private View angleView;
  private View jiantouView;
  private View lineView;
  private View textView;

  @UiThread
  public HorizontalToolsSelectView_ViewBinding(HorizontalToolsSelectView target) {
    // Uses the target view itself as the root to search for the child views.
    this(target, target);
  }

  @UiThread
  public HorizontalToolsSelectView_ViewBinding(final HorizontalToolsSelectView target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, and the description names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.iv_circle, "field 'ivCircle' and method 'onViewClick'");
    target.ivCircle = Utils.castView(view, R.id.iv_circle, "field 'ivCircle'", ImageView.class);
    circleView = view;
    // A debounced listener, so a rapid repeat tap is dropped before onViewClick's own fast-click
    // check runs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_angle, "field 'ivAngle' and method 'onViewClick'");
    target.ivAngle = Utils.castView(view, R.id.iv_angle, "field 'ivAngle'", ImageView.class);
    angleView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jiantou, "field 'ivJiantou' and method 'onViewClick'");
    target.ivJiantou = Utils.castView(view, R.id.iv_jiantou, "field 'ivJiantou'", ImageView.class);
    jiantouView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_line, "field 'ivLine' and method 'onViewClick'");
    target.ivLine = Utils.castView(view, R.id.iv_line, "field 'ivLine'", ImageView.class);
    lineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_text, "field 'ivText' and method 'onViewClick'");
    target.ivText = Utils.castView(view, R.id.iv_text, "field 'ivText'", ImageView.class);
    textView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClick(p0);
      }
    });
    // The five colour indicators are bound as fields only and get no click listener.
    target.ivCircleColor = Utils.findRequiredViewAsType(source, R.id.iv_circle_color, "field 'ivCircleColor'", ImageView.class);
    target.ivAngleColor = Utils.findRequiredViewAsType(source, R.id.iv_angle_color, "field 'ivAngleColor'", ImageView.class);
    target.ivArrowColor = Utils.findRequiredViewAsType(source, R.id.iv_arrow_color, "field 'ivArrowColor'", ImageView.class);
    target.ivLineColor = Utils.findRequiredViewAsType(source, R.id.iv_line_color, "field 'ivLineColor'", ImageView.class);
    target.ivTextColor = Utils.findRequiredViewAsType(source, R.id.iv_text_color, "field 'ivTextColor'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HorizontalToolsSelectView target = this.target;
    // A second call throws, because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.ivCircle = null;
    target.ivAngle = null;
    target.ivJiantou = null;
    target.ivLine = null;
    target.ivText = null;
    target.ivCircleColor = null;
    target.ivAngleColor = null;
    target.ivArrowColor = null;
    target.ivLineColor = null;
    target.ivTextColor = null;

    // Each listener is removed before the view reference is dropped, so the button no longer calls
    // into the target.
    circleView.setOnClickListener(null);
    circleView = null;
    angleView.setOnClickListener(null);
    angleView = null;
    jiantouView.setOnClickListener(null);
    jiantouView = null;
    lineView.setOnClickListener(null);
    lineView = null;
    textView.setOnClickListener(null);
    textView = null;
  }
}
