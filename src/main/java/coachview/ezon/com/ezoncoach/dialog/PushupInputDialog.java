/*
 * Full-screen text input dialog with a send button. A TextWatcher keeps the trimmed text in a
 * field and enables send only for non-empty input. Hint and text set before the view exists are
 * stored and applied in onInitView. On send, the trimmed input is checked against a GBK byte
 * budget and then passed to the listener. Closing goes through delayed posts on a main-looper
 * Handler that hide the keyboard before dismissing, and dismiss clears any posts still pending.
 */
package coachview.ezon.com.ezoncoach.dialog;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.utils.InputMethodUtils;

import es.dmoral.toasty.Toasty;

import java.io.UnsupportedEncodingException;

public class PushupInputDialog extends BaseDialog {

    /**
     * Runs the delayed focus, keyboard and dismiss steps, and dismiss removes all of its pending
     * posts.
     */
    private Handler mHandler = new Handler(Looper.getMainLooper());

    private OnInputListener mOnInputListener;

    /**
     * Kept here so that setHintText calls made before onCreate still reach the EditText in
     * onInitView.
     */
    private String hintText = "";

    private String text = "";

    private EditText etInput;

    private TextView tvSend;

    /**
     * Counted in characters, and each character is budgeted as two GBK bytes on send.
     */
    private int inputLimit = 140;

    public PushupInputDialog(Context context) {
        super(context, R.style.pushup_dialog_style);
        // Both the back key and a touch outside cancel the dialog.
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected View onInflateView(LayoutInflater inflater) {
        return inflater.inflate(R.layout.dialog_pushup_input, null);
    }

    @Override
    protected void onInitView(View dialogView) {
        tvSend = dialogView.findViewById(R.id.tv_send);
        etInput = dialogView.findViewById(R.id.et_input);
        setClickable(dialogView, R.id.tv_send);
        // A tap on the parent area closes the dialog without sending.
        setClickable(dialogView, R.id.dialog_parent);
        setHintText(hintText, text);

        etInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                text = editable.toString().trim();
                // Both the stored text and the button state use trimmed input, so typing only
                // spaces leaves send disabled.
                tvSend.setEnabled(editable.toString().trim().length() > 0);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
        });
        openInput();
    }

    public String getText() {
        return text;
    }

    private void openInput() {
        if (mHandler != null && etInput != null) {
            // Focus is requested at 50ms and the keyboard is shown at 100ms, so the keyboard opens
            // on an already focused field.
            mHandler.postDelayed(() -> etInput.requestFocus(), 50);
            mHandler.postDelayed(() -> InputMethodUtils.showEditTextInput(getContext(), etInput), 100);
        }
    }

    /**
     * Takes effect on the next send, since the limit is only read in onClick.
     */
    public void setInputLimit(int inputLimit) {
        this.inputLimit = inputLimit;
    }

    /**
     * Only the text is reset, and the current hint is shown again.
     */
    public void clearText() {
        text = "";
        if (etInput != null) {
            etInput.setHint(hintText);
            etInput.setText(text);
            etInput.setSelection(text.length());
        }
    }

    /**
     * text must not be null once the view exists, because its length places the cursor at the end.
     */
    public void setHintText(String hint, String text) {
        this.hintText = hint;
        this.text = text;
        if (etInput != null) {
            etInput.setHint(hint);
            etInput.setText(text);
            etInput.setSelection(text.length());
        }
    }

    /**
     * Has no effect before onCreate, because the value is not stored for later.
     */
    public void setSendText(String text) {
        if (tvSend != null) {
            tvSend.setText(text);
        }
    }

    public void setSendTextColor(int color) {
        if (tvSend != null) {
            tvSend.setTextColor(color);
        }
    }

    @Override
    public void show() {
        super.show();
        // Replaces the margin sizing from super.show() with match_parent in both directions.
        setFullContent();
        openInput();
    }

    @Override
    public void dismiss() {
        if (mHandler != null) {
            // Stops queued focus, keyboard or dismiss posts from running after the dialog is gone.
            mHandler.removeCallbacksAndMessages(null);
        }
        super.dismiss();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.dialog_parent) {
            hideDialog();
        } else if (view.getId() == R.id.tv_send) {
            // Reads the EditText directly rather than the stored text field.
            String inputString = etInput.getText().toString().trim();
            try {
                // Limit is in GBK bytes: 140 allows 280 bytes, which is 280 ASCII or 140
                // two-byte Chinese characters.
                int inputLength = inputString.getBytes("GBK").length;
                // With inputLimit 10 the budget is 20 bytes, so 11 Chinese characters (22 bytes)
                // are rejected while 20 ASCII letters pass. On rejection a toast is shown and the
                // dialog stays open.
                if (inputLength > inputLimit * 2) {// 按每个字2字节估算
                    Toasty.info(getContext().getApplicationContext(), "输入长度不能超过" + inputLimit + "个字数").show();
                    return;
                }
            } catch (UnsupportedEncodingException e) {
                // If GBK is unavailable the length check is skipped and the input is still sent.
                e.printStackTrace();
            }
            if (mOnInputListener != null) {
                mOnInputListener.onInput(inputString);
            }
            hideDialog();
        }
    }

    private void hideDialog() {
        etInput.clearFocus();
        // Hides the keyboard at 50ms and dismisses at 100ms, so the keyboard goes away before the
        // window does.
        mHandler.postDelayed(() -> InputMethodUtils.hideEditTextInput(getContext(), etInput), 50);
        mHandler.postDelayed(this::dismiss, 100);
    }

    @Override
    protected void recycleDialog() {
        // Drops the listener so that later sends notify nobody.
        mOnInputListener = null;
    }

    public void setOnInputListener(OnInputListener mOnInputListener) {
        this.mOnInputListener = mOnInputListener;
    }

    /**
     * Receives trimmed text that has passed the length check.
     */
    public interface OnInputListener {
        void onInput(String text);
    }
}
