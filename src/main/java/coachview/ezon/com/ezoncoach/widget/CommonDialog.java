/*
 * Confirm-style alert dialog with a title, a message, an optional text input, and cancel and
 * confirm buttons, built only through its nested Builder. The Builder creates the dialog at once,
 * and each setter changes its views directly, so build just returns that same instance. Confirm
 * checks the input when it is visible, then hands the text to the listener; cancel closes first
 * and then notifies.
 */
package coachview.ezon.com.ezoncoach.widget;

import android.app.AlertDialog;
import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.MovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import coachview.ezon.com.ezoncoach.R;

import es.dmoral.toasty.Toasty;

public class CommonDialog extends AlertDialog {

    private ClickListener mListener;

    private Context mContext;

    private TextView tvTitle;
    private TextView tvContent;
    private EditText etInput;
    private TextView btnCancel;
    private TextView btnConfirm;


    /**
     * The constructors are private, so Builder is the only way in; both of them end in initView.
     */
    private CommonDialog(Context context) {
        super(context);
        mContext = context;
        initView();
    }

    private CommonDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        initView();
    }

    private void initView() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_common, null);
        setView(view);
        // create is called before the lookups, so the dialog content is set up; the views
        // themselves come from the inflated view.
        create();
        // Back presses and outside taps do not close the dialog; only the two buttons do.
        setCancelable(false);

        tvTitle =  view.findViewById(R.id.msg_title);
        tvContent =  view.findViewById(R.id.msg_content);
        etInput =  view.findViewById(R.id.et_video_name);
        btnCancel =  view.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(v -> {
            dismiss();
            if (mListener != null)
                mListener.clickCancel();
        });
        btnConfirm =  view.findViewById(R.id.btn_agree);
        btnConfirm.setOnClickListener(v -> {
            // isShown is true only when the input and all its parents are visible, so a hidden
            // input skips the empty check. An empty name shows an error toast and leaves the
            // dialog open.
            if (etInput.isShown() && TextUtils.isEmpty(etInput.getText().toString())) {
                Toasty.error(mContext.getApplicationContext(), mContext.getString(R.string.str_no_input_video_name)).show();
                return;
            }
            // The dialog closes only when a listener is set, after that listener gets the typed
            // text; the text is passed even when the input is hidden.
            if (mListener != null) {
                mListener.clickConfirm(etInput.getText().toString());
                dismiss();
            }
        });
    }

    public interface ClickListener {
        void clickCancel();

        void clickConfirm(String text);
    }


    public static class Builder {
        private CommonDialog mCommonDialog;

        public Builder(Context context) {
            mCommonDialog = new CommonDialog(context);
            // Drops the window's default background, so the inflated layout's own background
            // shows.
            mCommonDialog.getWindow().setBackgroundDrawable(null);
        }

        public Builder setTitle(String title) {
            mCommonDialog.tvTitle.setText(title);
            return this;
        }

        public Builder setTitleGone() {
            mCommonDialog.tvTitle.setVisibility(View.GONE);
            return this;
        }

        public Builder setMessage(String message) {
            mCommonDialog.tvContent.setText(message);
            return this;
        }

        public Builder setMessage(MovementMethod movementMethod,SpannableStringBuilder spannableStringBuilder) {
            mCommonDialog.tvContent.setMovementMethod(movementMethod);
            mCommonDialog.tvContent.setText(spannableStringBuilder);
            return this;
        }

        public Builder setMessage(Spanned message) {
            mCommonDialog.tvContent.setText(message);
            return this;
        }

        public Builder setMessageMarginTop(int marginTop) {
            // Replaces the message's layout params entirely: wrap content, placed below the title,
            // with the given top margin in pixels. Any other params the view had are replaced.
            RelativeLayout.LayoutParams lpContent = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            lpContent.topMargin = marginTop;
            lpContent.addRule(RelativeLayout.BELOW, R.id.msg_title);
            mCommonDialog.tvContent.setLayoutParams(lpContent);
            return this;
        }

        public Builder setMessageNoCenter() {
            mCommonDialog.tvContent.setTextAlignment(View.TEXT_ALIGNMENT_TEXT_START);
            return this;
        }

        public Builder setCancelBtnGone() {
            mCommonDialog.btnCancel.setVisibility(View.GONE);
            return this;
        }

        public Builder setMessageGone() {
            mCommonDialog.tvContent.setVisibility(View.GONE);
            return  this;
        }

        public Builder setEditTextVisible(int visibility) {
            mCommonDialog.etInput.setVisibility(visibility);
            return this;
        }

        public Builder setConfirmText(String text) {
            mCommonDialog.btnConfirm.setText(text);
            return this;
        }

        public Builder setClickListener(ClickListener listener) {
            mCommonDialog.mListener = listener;
            return this;
        }

        /**
         * Returns the same dialog every time, so calling build twice gives one shared instance,
         * which the caller still has to show.
         */
        public CommonDialog build() {
            return mCommonDialog;
        }
    }
}
