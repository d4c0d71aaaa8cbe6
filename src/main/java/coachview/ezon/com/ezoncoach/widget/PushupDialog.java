/*
 * Builds a dialog with up to five optional text buttons whose labels, click listeners and enabled
 * states can be set before or after its views exist. Each setter stores its values in fields and,
 * if the matching view has already been found, updates that view at once. onInitView later finds
 * the views and replays every stored button whose text is non-empty, so both call orders end in
 * the same state. A registered click is routed through onClick to the listener for that view's id,
 * and the dialog then dismisses.
 */
package coachview.ezon.com.ezoncoach.widget;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.dialog.BaseDialog;
import coachview.ezon.com.ezoncoach.utils.ResourceUtil;

public class PushupDialog extends BaseDialog {
    private TextView tvPositive,tvNegative,tvNormal,tvCancel,tvLast;
    private View dialog_parent,view_divider,view_divider2;
    private View layout_bottom;

    private View.OnClickListener positiveListener, negativeListener,normalListener,cancelListener,lastListener;
    private String textPositive, textNegative,textNormal,textCancel,textLast;

    private View onClickedView;
    /**
     * enable is the normal button's flag and negaEnable the negative one's; onInitView reads all
     * three flags back when it replays the buttons.
     */
    private boolean enable=true,dismissIfClick=false,negaEnable=true,lastEnable=true;

    public PushupDialog(Context context) {
        super(context, R.style.pushup_dialog_style);
        setCancelable(true);
        setCanceledOnTouchOutside(true);
    }

    @Override
    protected View onInflateView(LayoutInflater inflater) {
return inflater.inflate(R.layout.dialog_pushup, null);
    }

    @Override
    protected void onInitView(View view) {
        tvPositive = (TextView) view.findViewById(R.id.tv_positive);
        tvNormal = (TextView) view.findViewById(R.id.tv_normal);
        tvNegative = (TextView) view.findViewById(R.id.tv_negative);
        tvCancel = (TextView) view.findViewById(R.id.tv_cancel);
        tvLast = (TextView) view.findViewById(R.id.tv_last);
        dialog_parent = view.findViewById(R.id.dialog_parent);
        layout_bottom= view.findViewById(R.id.layout_bottom);
        view_divider= view.findViewById(R.id.view_divider);
        view_divider2= view.findViewById(R.id.view_divider2);

        // dialog_parent is registered too, but onClickImpl has no case for its id, so a tap on it
        // only dismisses the dialog.
        setClickable(view, R.id.tv_positive);
        setClickable(view, R.id.tv_normal);
        setClickable(view, R.id.tv_negative);
        setClickable(view, R.id.tv_cancel);
        setClickable(view, R.id.tv_last);
        setClickable(view, R.id.dialog_parent);
        // Replays values set before the views existed; a button whose text is null or empty is
        // skipped and keeps whatever state the layout gives it.
        if (!TextUtils.isEmpty(textPositive)) {
            setPositive(textPositive, positiveListener);
        }
        if (!TextUtils.isEmpty(textNormal)) {
            setNormal(textNormal, normalListener,enable);
        }
        if (!TextUtils.isEmpty(textNegative)) {
            setNegative(textNegative, negativeListener,negaEnable);
        }
        if (!TextUtils.isEmpty(textCancel)) {
            setCancel(textCancel, cancelListener);
        }
        if (!TextUtils.isEmpty(textLast)) {
            setLast(textLast, lastListener,lastEnable);
        }

        // Applies the stored height, which is the 10dp default unless setDividerHeight ran
        // earlier.
        setDividerHeight(dividerHeight);
    }

    public void setDismissIfClick(boolean dismissIfClick) {
        this.dismissIfClick = dismissIfClick;
    }

    /**
     * Unlike the other buttons, the positive button has no enabled flag.
     */
    public void setPositive(String positive, View.OnClickListener listener) {
        this.textPositive = positive;
        this.positiveListener = listener;
        if (tvPositive != null) {
            tvPositive.setVisibility(View.VISIBLE);
            tvPositive.setText(textPositive);
        }
    }

    public void setNormal(String normal, View.OnClickListener listener){
        setNormal(normal, listener,true);
    }
    public void setNormal(String normal, View.OnClickListener listener,boolean enable) {
        this.textNormal = normal;
        this.normalListener = listener;
        setNormalEnable(enable);
        if (tvNormal != null) {
            tvNormal.setVisibility(View.VISIBLE);
            tvNormal.setText(textNormal);
        }
    }

    /**
     * The flag is stored even when the view is missing, so the replay in onInitView can apply it.
     */
    public void setNormalEnable(boolean  enable){
        this.enable=enable;
        if(tvNormal!=null)
            tvNormal.setEnabled(enable);
    }


    public void setNegative(String negative, View.OnClickListener listener) {
        // Like setNormal and setLast, the two-argument form leaves the negative button enabled.
        setNegative(negative, listener,true);
    }
    public void setNegative(String negative, View.OnClickListener listener,boolean enable) {
        this.textNegative = negative;
        this.negativeListener = listener;
        setNegativeEnable(enable);
        if (tvNegative != null) {
            tvNegative.setVisibility(View.VISIBLE);
            tvNegative.setText(textNegative);
        }
    }

    public void setNegativeEnable(boolean  enable){
        this.negaEnable=enable;
        if(tvNegative!=null)
        tvNegative.setEnabled(enable);
    }


    public void setCancel(String cancel,  View.OnClickListener listener){
        this.textCancel= cancel;
        this.cancelListener = listener;
        if (tvCancel != null) {
            tvCancel.setVisibility(View.VISIBLE);
            // The first divider is shown together with the cancel button and is expected to exist
            // whenever tvCancel does.
            view_divider.setVisibility(View.VISIBLE);
            tvCancel.setText(textCancel);
        }
    }
    public void setLast(String last,  View.OnClickListener listener){
        setLast(last,listener,true);
    }
    public void setLast(String last,  View.OnClickListener listener,boolean enable){
        this.textLast= last;
        this.lastListener = listener;
        setLastEnable(enable);
        if (tvLast != null) {
            // The second divider appears only with the last button.
            view_divider2.setVisibility(View.VISIBLE);
            tvLast.setVisibility(View.VISIBLE);
            tvLast.setText(textLast);
        }
    }

    public void setLastEnable(boolean enable){
        this.lastEnable=enable;
        if (tvLast != null) {
            tvLast.setEnabled(enable);
        }
    }
    /**
     * Field initialisers run after the superclass constructor, so getContext() already returns the
     * dialog's context here.
     */
    private int dividerHeight=ResourceUtil.getDimens(getContext(),R.dimen.dp10);
public void setDividerHeight(int dividerHeight){
    this.dividerHeight=dividerHeight;
    if(view_divider!=null) {
        // The cast requires the divider's parent to be a LinearLayout; only the first divider is
        // resized, never view_divider2.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view_divider.getLayoutParams();
        params.height = dividerHeight;
        view_divider.setLayoutParams(params);
    }
}

    @Override
    public void show() {
        super.show();
        // setFullContent runs after super.show(), once the window is showing.
        setFullContent();
    }

    @Override
    public void onClick(View view) {
        // dismiss() runs after every click, once the listener has returned, whatever
        // dismissIfClick holds.
        onClickedView = view;
        onClickImpl();
        dismiss();
    }

    private void onClickImpl() {
        if (onClickedView == null) return;
        // The listener is picked by the clicked view's id; if none is set, the click only leads to
        // the dismiss.
        switch (onClickedView.getId()) {
            case R.id.tv_positive:
                if (positiveListener != null)
                    positiveListener.onClick(onClickedView);
                break;
            case R.id.tv_negative:
                if (negativeListener != null)
                    negativeListener.onClick(onClickedView);
                break;
            case R.id.tv_normal:
                if (normalListener != null)
                    normalListener.onClick(onClickedView);
                break;
            case R.id.tv_cancel:
                if (cancelListener != null)
                    cancelListener.onClick(onClickedView);
                break;
            case R.id.tv_last:
                if (lastListener != null)
                    lastListener.onClick(onClickedView);
                break;
        }
        if (dismissIfClick) dismiss();
    }

    @Override
    protected void recycleDialog() {
        // Only the listeners are dropped; the stored labels and enabled flags are kept.
        positiveListener=null;
        negativeListener=null;normalListener=null;cancelListener=null;lastListener=null;

    }

}
