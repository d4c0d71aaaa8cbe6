package coachview.ezon.com.ezoncoach.widget;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

/**
 * 弹窗构建：create().setContext(a).setContentView(layout).setOnViewListener(l).apply(), then
 * showAtAnchorView places it against an anchor view by {@link YGravity} and {@link XGravity}.
 */
public class EasyPopup {

    public interface OnViewListener {
        void initViews(View view, EasyPopup popup);
    }

    private final PopupWindow popupWindow = new PopupWindow();
    private Activity context;
    private int layoutId;
    private OnViewListener onViewListener;
    private boolean focusAndOutsideEnable = true;

    public static EasyPopup create() {
        return new EasyPopup();
    }

    public EasyPopup setContext(Activity context) {
        this.context = context;
        return this;
    }

    public EasyPopup setContentView(int layoutId) {
        this.layoutId = layoutId;
        return this;
    }

    public EasyPopup setOnViewListener(OnViewListener onViewListener) {
        this.onViewListener = onViewListener;
        return this;
    }

    /**
     * Whether the popup takes focus and a touch outside it (or BACK) closes it.
     */
    public EasyPopup setFocusAndOutsideEnable(boolean enable) {
        this.focusAndOutsideEnable = enable;
        return this;
    }

    /**
     * Inflates the content and lets the listener set up its views.
     */
    public EasyPopup apply() {
        View view = LayoutInflater.from(context).inflate(layoutId, null);
        popupWindow.setContentView(view);
        popupWindow.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        popupWindow.setFocusable(focusAndOutsideEnable);
        popupWindow.setOutsideTouchable(focusAndOutsideEnable);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0x00000000));
        if (onViewListener != null) {
            onViewListener.initViews(view, this);
        }
        return this;
    }

    /**
     * Shows the popup beside the anchor: yGravity ABOVE/BELOW/ALIGN_TOP/ALIGN_BOTTOM/CENTER,
     * xGravity LEFT/RIGHT/ALIGN_LEFT/ALIGN_RIGHT/CENTER, then moved by x, y px.
     */
    public void showAtAnchorView(View anchor, @YGravity int yGravity, @XGravity int xGravity, int x, int y) {
        View content = popupWindow.getContentView();
        content.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
        int w = content.getMeasuredWidth(), h = content.getMeasuredHeight();
        int aw = anchor.getWidth(), ah = anchor.getHeight();
        int xOff;
        switch (xGravity) {
            case XGravity.LEFT: xOff = -w; break;
            case XGravity.RIGHT: xOff = aw; break;
            case XGravity.ALIGN_RIGHT: xOff = aw - w; break;
            case XGravity.CENTER: xOff = (aw - w) / 2; break;
            default: xOff = 0; break;
        }
        int yOff; // relative to the anchor's bottom, as showAsDropDown measures it
        switch (yGravity) {
            case YGravity.ABOVE: yOff = -(ah + h); break;
            case YGravity.ALIGN_TOP: yOff = -ah; break;
            case YGravity.ALIGN_BOTTOM: yOff = -h; break;
            case YGravity.CENTER: yOff = -(ah + h) / 2; break;
            default: yOff = 0; break;
        }
        popupWindow.showAsDropDown(anchor, xOff + x, yOff + y);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
