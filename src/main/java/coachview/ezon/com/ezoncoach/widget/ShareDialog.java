/*
 * Provides a non-cancelable share dialog that is created only through its Builder. The dialog
 * inflates layout_share when it is constructed. Only the cancel button is wired: it closes the
 * dialog and then calls the listener's clickCancel.
 */
package coachview.ezon.com.ezoncoach.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;

public class ShareDialog extends AlertDialog {

    private Context                                mContext;
    private ClickListener                          mListener;
    private Button btnCancel;


    /**
     * Private constructors force creation through Builder.
     */
    private ShareDialog(Context context) {
        super(context);
        mContext = context;
        // The view is built before any listener is set; the listener is read only at click time,
        // so setting it later through the Builder still takes effect.
        initView();
    }

    private ShareDialog(Context context, int theme) {
        super(context, theme);
        mContext = context;
        initView();
    }

    public static class Builder {
        private ShareDialog dialog;

        public Builder(Context context) {
            dialog = new ShareDialog(context);
            // Clears the window background so only the inflated layout is drawn.
            dialog.getWindow().setBackgroundDrawable(null);
        }



        public Builder setClickListener(ClickListener mListener) {
            dialog.mListener = mListener;
            return this;
        }


        public ShareDialog build() {
            return dialog;
        }
    }




    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_share, null);
        setView(view);
        // create() is called during construction, so the dialog is fully built before the Builder
        // returns it.
        create();
        // Back and outside touches do not close the dialog; only the cancel button does.
        setCancelable(false);

        btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(v -> {
            // Repeated fast taps are ignored, so clickCancel fires at most once per accepted tap.
            if(CheckClickUtils.isFastClick()){
                return;
            }
            dismiss();
            if (null != mListener) {
                mListener.clickCancel();
            }
        });

    }



    public interface ClickListener {

        void clickCancel();

        /**
         * This class never calls clickConfirm.
         */
        void clickConfirm(View view);
    }
}
