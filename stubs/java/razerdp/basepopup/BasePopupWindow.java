// Stand-in for BasePopup 2.x (razerdp.basepopup): a popup whose content the subclass creates in
// onCreateContentView (called from the constructor), shown dimmed over the screen at a gravity;
// handed on to a framework Dialog.
package razerdp.basepopup;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

/**
 * Shows the content view in a framework Dialog, unlike BasePopup, which builds on a PopupWindow;
 * top or bottom gravity widens the window to full width, while other gravities wrap the content.
 */
public abstract class BasePopupWindow {
    private final Context mContext;
    private final View mContentView;
    private final Dialog mDialog;
    private int mGravity = Gravity.CENTER;

    public BasePopupWindow(Context context) {
        mContext = context;
        mContentView = onCreateContentView();
        mDialog = new Dialog(context);
        mDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mDialog.setContentView(mContentView);
        mDialog.setCanceledOnTouchOutside(true);
    }

    public abstract View onCreateContentView();

    public View createPopupById(int layoutId) {
        return LayoutInflater.from(mContext).inflate(layoutId, null);
    }

    public View getContentView() {
        return mContentView;
    }

    public Context getContext() {
        return mContext;
    }

    public BasePopupWindow setPopupGravity(int popupGravity) {
        mGravity = popupGravity;
        return this;
    }

    public BasePopupWindow setOutSideDismiss(boolean outSideDismiss) {
        mDialog.setCanceledOnTouchOutside(outSideDismiss);
        return this;
    }

    public BasePopupWindow setBackPressEnable(boolean backPressEnable) {
        mDialog.setCancelable(backPressEnable);
        return this;
    }

    public void showPopupWindow() {
        Window window = mDialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(mGravity);
        boolean fullWidth = (mGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.BOTTOM
                || (mGravity & Gravity.VERTICAL_GRAVITY_MASK) == Gravity.TOP;
        window.setLayout(fullWidth ? ViewGroup.LayoutParams.MATCH_PARENT : ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        mDialog.show();
    }

    public void dismiss() {
        if (mDialog.isShowing()) mDialog.dismiss();
    }
}
