/*
 * Bottom-anchored popup that shows an order price and coach name, lets the user pick one of two
 * payment options and reports the choice through a callback. Tapping either label checks its radio
 * button, the radio group relabels the pay button, and the pay button closes the popup and then
 * calls the callback matching the checked option. Closing through ib_close asks for confirmation
 * first.
 */
package coachview.ezon.com.ezoncoach.popup;

import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import coachview.ezon.com.ezoncoach.R;

import com.kongzue.dialog.v2.SelectDialog;

import razerdp.basepopup.BasePopupWindow;

public class PayMethodPopup  extends BasePopupWindow {


    @BindView(R.id.ib_close)
    ImageButton mIbClose;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.tv_price)
    TextView mTvPrice;
    @BindView(R.id.cb_wx)
    RadioButton mCbWx;
    @BindView(R.id.tv_wxpay)
    TextView mTvWxpay;
    @BindView(R.id.cb_alipay)
    RadioButton mCbAlipay;
    @BindView(R.id.tv_alipay)
    TextView mTvAlipay;
    @BindView(R.id.rg_pay)
    RadioGroup mRgPay;
    @BindView(R.id.btn_pay)
    Button mBtnPay;


    private float price;
    private String coachName;
    private setOnPayMethodClick mPayMethodClick;

    public PayMethodPopup(Context context, float price) {
        super(context);
        this.price=price;

        setPopupGravity(Gravity.BOTTOM);
        ButterKnife.bind(this, getContentView());
        // The float is appended as is, so 99f shows as "￥99.0" and 12.5f as "￥12.5".
        mTvPrice.setText("￥"+price);
        mTvName.setText(coachName);
        // Fires only when the checked button changes, so the pay button keeps its layout text
        // until a choice is made.
        mRgPay.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.cb_wx) {
                mBtnPay.setText("微信支付");
            } else if (checkedId == R.id.cb_alipay) {
                mBtnPay.setText("支付宝支付");
            }
        });
    }

    @Override
    public View onCreateContentView() {

        return createPopupById(R.layout.popup_pay_method);
    }

    @OnClick({R.id.ib_close,  R.id.btn_pay, R.id.tv_alipay, R.id.tv_wxpay})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ib_close:
                // The first dialog button only closes the dialog and keeps the popup open; the
                // second also dismisses the popup behind it.
                SelectDialog.show(getContext(), "提示", "确定离开订单页面吗", "继续支付", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, "确认离开", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        dismiss();

                    }
                });

                break;

            case R.id.btn_pay:

                // The popup is dismissed before the callback runs, and if neither option is
                // checked it closes with no callback at all.
                dismiss();

                if (mCbWx.isChecked()) {
                    //微信支付
                    if (mPayMethodClick!=null){
                        mPayMethodClick.onWxPay();
                    }

                } else if (mCbAlipay.isChecked()) {
                    //支付宝支付
                    if (mPayMethodClick!=null){
                        mPayMethodClick.onAliPay();
                    }

                }
                break;

            // Checking a radio button in the group unchecks the other and fires the group
            // listener, so tapping a label also relabels the pay button.
            case R.id.tv_wxpay:
                mCbWx.setChecked(true);
                break;

            case R.id.tv_alipay:
                mCbAlipay.setChecked(true);
                break;
        }
    }

    public void setPayMethodClick(setOnPayMethodClick mPayMethodClick) {
        this.mPayMethodClick = mPayMethodClick;
    }

    /**
     * The views are bound in the constructor, so this may be called at any time after it and
     * updates the shown name at once.
     */
    public void setCoachName(String coachName) {
        this.coachName = coachName;

        mTvName.setText(coachName);
    }

    public interface  setOnPayMethodClick{
        void onWxPay();
        void onAliPay();
    }
}
