/*
 * Connects an EpVideoMoreActivity to its layout. The constructor looks up seven views by id and
 * stores them in the activity's fields. It wires four of them (search box, clear, search-select
 * and cancel) to the activity's single onViewClicked(View) handler through debouncing listeners.
 * It keeps its own references to those four views so that unbind can detach their listeners after
 * nulling the activity's fields, and unbind may run only once.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.ScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class EpVideoMoreActivity_ViewBinding implements Unbinder {
  /**
   * Bound activity; unbind sets it to null, which is how a second unbind is detected.
   */
  private EpVideoMoreActivity target;

  /**
   * Kept only so unbind can remove this view's click listener after the activity's own field has
   * been cleared.
   */
  private View viewEtSearch;

  private View viewBtnClear;

  private View viewBtnSearchSel;

  private View viewBtnSearchCancel;

  @UiThread
  public EpVideoMoreActivity_ViewBinding(EpVideoMoreActivity target) {
    // Uses the window's decor view as the lookup root, so any view in the activity's content can
    // be found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EpVideoMoreActivity_ViewBinding(final EpVideoMoreActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an exception naming the field and method when the id is missing from
    // the source view tree, so a layout that drops one of these views fails at bind time rather
    // than leaving a null field.
    view = Utils.findRequiredView(source, R.id.et_search, "field 'etSearch' and method 'onViewClicked'");
    target.etSearch = Utils.castView(view, R.id.et_search, "field 'etSearch'", EditText.class);
    viewEtSearch = view;
    // All four listeners call the same onViewClicked, passing the clicked view, and the debouncing
    // base class drops a click that arrives before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_clear, "field 'btnClear' and method 'onViewClicked'");
    target.btnClear = Utils.castView(view, R.id.btn_clear, "field 'btnClear'", ImageView.class);
    viewBtnClear = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_search_sel, "field 'btnSearchSel' and method 'onViewClicked'");
    target.btnSearchSel = Utils.castView(view, R.id.btn_search_sel, "field 'btnSearchSel'", TextView.class);
    viewBtnSearchSel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.llSearchLabel = Utils.findRequiredViewAsType(source, R.id.ll_search_label, "field 'llSearchLabel'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_search_cancel, "field 'btnSearchCancel' and method 'onViewClicked'");
    target.btnSearchCancel = Utils.castView(view, R.id.btn_search_cancel, "field 'btnSearchCancel'", TextView.class);
    viewBtnSearchCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.magicIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator, "field 'magicIndicator'", MagicIndicator.class);
    target.svpPager = Utils.findRequiredViewAsType(source, R.id.svp_pager, "field 'svpPager'", ScrollViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    EpVideoMoreActivity target = this.target;
    // Because target is cleared just below, a repeated unbind throws here instead of touching the
    // views a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etSearch = null;
    target.btnClear = null;
    target.btnSearchSel = null;
    target.llSearchLabel = null;
    target.btnSearchCancel = null;
    target.magicIndicator = null;
    target.svpPager = null;

    // Removing the listeners releases the anonymous classes, each of which holds the activity,
    // from the views.
    viewEtSearch.setOnClickListener(null);
    viewEtSearch = null;
    viewBtnClear.setOnClickListener(null);
    viewBtnClear = null;
    viewBtnSearchSel.setOnClickListener(null);
    viewBtnSearchSel = null;
    viewBtnSearchCancel.setOnClickListener(null);
    viewBtnSearchCancel = null;
  }
}
