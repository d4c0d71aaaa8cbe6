/*
 * Connects a ToolsSelectView to its inflated layout: it finds the ten ImageViews by id, stores
 * them in the view's fields, and routes clicks on the five tool buttons to onViewClick. The tool
 * buttons are also kept here so unbind can remove their click listeners. unbind then clears all
 * the fields and may run only once per binding.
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

public class ToolsSelectView_ViewBinding implements Unbinder {
  private ToolsSelectView target;

  /**
   * Kept only so unbind can detach the listeners set in the constructor.
   */
  private View circleClickView;
  private View angleClickView;
  private View arrowClickView;
  private View lineClickView;
  private View textClickView;

  /**
   * Uses the view itself as the root to search for bound ids.
   */
  @UiThread
  public ToolsSelectView_ViewBinding(ToolsSelectView target) {
    this(target, target);
  }

  @UiThread
  public ToolsSelectView_ViewBinding(final ToolsSelectView target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails when the id is absent from the layout; the text names the field and
    // method for that error message.
    view = Utils.findRequiredView(source, R.id.iv_circle, "field 'ivCircle' and method 'onViewClick'");
    target.ivCircle = Utils.castView(view, R.id.iv_circle, "field 'ivCircle'", ImageView.class);
    circleClickView = view;
    // DebouncingOnClickListener drops repeat clicks that arrive too close together, before
    // onViewClick applies its own fast-click check.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_angle, "field 'ivAngle' and method 'onViewClick'");
    target.ivAngle = Utils.castView(view, R.id.iv_angle, "field 'ivAngle'", ImageView.class);
    angleClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_jiantou, "field 'ivJiantou' and method 'onViewClick'");
    target.ivJiantou = Utils.castView(view, R.id.iv_jiantou, "field 'ivJiantou'", ImageView.class);
    arrowClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_line, "field 'ivLine' and method 'onViewClick'");
    target.ivLine = Utils.castView(view, R.id.iv_line, "field 'ivLine'", ImageView.class);
    lineClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_text, "field 'ivText' and method 'onViewClick'");
    target.ivText = Utils.castView(view, R.id.iv_text, "field 'ivText'", ImageView.class);
    textClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClick(v);
      }
    });
    // The indicator images are bound as fields only; they get no click listener.
    target.ivCircleColor = Utils.findRequiredViewAsType(source, R.id.iv_circle_color, "field 'ivCircleColor'", ImageView.class);
    target.ivAngleColor = Utils.findRequiredViewAsType(source, R.id.iv_angle_color, "field 'ivAngleColor'", ImageView.class);
    target.ivArrowColor = Utils.findRequiredViewAsType(source, R.id.iv_arrow_color, "field 'ivArrowColor'", ImageView.class);
    target.ivLineColor = Utils.findRequiredViewAsType(source, R.id.iv_line_color, "field 'ivLineColor'", ImageView.class);
    target.ivTextColor = Utils.findRequiredViewAsType(source, R.id.iv_text_color, "field 'ivTextColor'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ToolsSelectView target = this.target;
    // A second unbind call fails here, because target is set to null just below.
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

    // Removing the listeners stops later clicks from calling onViewClick on a view whose fields
    // are now null.
    circleClickView.setOnClickListener(null);
    circleClickView = null;
    angleClickView.setOnClickListener(null);
    angleClickView = null;
    arrowClickView.setOnClickListener(null);
    arrowClickView = null;
    lineClickView.setOnClickListener(null);
    lineClickView = null;
    textClickView.setOnClickListener(null);
    textClickView = null;
  }
}
