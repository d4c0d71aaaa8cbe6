/*
 * Binds the views of a PayMethodPopup's layout to the popup's fields and sends clicks on ib_close,
 * tv_wxpay, tv_alipay and btn_pay to target.onViewClicked. The constructor does all the lookups,
 * so it needs the inflated popup view as source. unbind undoes the work once: it clears the
 * target's fields and detaches the four click listeners.
 */
package coachview.ezon.com.ezoncoach.popup;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;

public class PayMethodPopup_ViewBinding implements Unbinder {
  private PayMethodPopup target;

  /**
   * The four clickable views are kept here only so unbind can remove their listeners after the
   * target's own fields are cleared.
   */
  private View ibCloseView;
  private View tvWxpayView;
  private View tvAlipayView;
  private View btnPayView;

  @UiThread
  public PayMethodPopup_ViewBinding(final PayMethodPopup target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with an exception naming the field when the id is missing from the
    // layout, and castView fails the same way when the view is not an ImageButton.
    view = Utils.findRequiredView(source, R.id.ib_close, "field 'mIbClose' and method 'onViewClicked'");
    target.mIbClose = Utils.castView(view, R.id.ib_close, "field 'mIbClose'", ImageButton.class);
    ibCloseView = view;
    // DebouncingOnClickListener ignores a repeat click that arrives before the previous click has
    // been handled, so a double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These views are read by the popup but take no clicks, so they are only looked up and cast.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'mTvPrice'", TextView.class);
    target.mCbWx = Utils.findRequiredViewAsType(source, R.id.cb_wx, "field 'mCbWx'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_wxpay, "field 'mTvWxpay' and method 'onViewClicked'");
    target.mTvWxpay = Utils.castView(view, R.id.tv_wxpay, "field 'mTvWxpay'", TextView.class);
    tvWxpayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mCbAlipay = Utils.findRequiredViewAsType(source, R.id.cb_alipay, "field 'mCbAlipay'", RadioButton.class);
    view = Utils.findRequiredView(source, R.id.tv_alipay, "field 'mTvAlipay' and method 'onViewClicked'");
    target.mTvAlipay = Utils.castView(view, R.id.tv_alipay, "field 'mTvAlipay'", TextView.class);
    tvAlipayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRgPay = Utils.findRequiredViewAsType(source, R.id.rg_pay, "field 'mRgPay'", RadioGroup.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'mBtnPay' and method 'onViewClicked'");
    target.mBtnPay = Utils.castView(view, R.id.btn_pay, "field 'mBtnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PayMethodPopup target = this.target;
    // A second unbind call finds target already null and throws instead of clearing the fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so the binding holds no reference to the popup even if
    // a later step throws.
    this.target = null;

    target.mIbClose = null;
    target.mTvName = null;
    target.mTvPrice = null;
    target.mCbWx = null;
    target.mTvWxpay = null;
    target.mCbAlipay = null;
    target.mTvAlipay = null;
    target.mRgPay = null;
    target.mBtnPay = null;

    // Removing the listeners drops the anonymous classes that reference the popup, so the views no
    // longer keep it alive.
    ibCloseView.setOnClickListener(null);
    ibCloseView = null;
    tvWxpayView.setOnClickListener(null);
    tvWxpayView = null;
    tvAlipayView.setOnClickListener(null);
    tvAlipayView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
  }
}
