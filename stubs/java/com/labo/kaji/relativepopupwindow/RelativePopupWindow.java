// Stand-in for RelativePopupWindow (com.labo.kaji.relativepopupwindow): a PopupWindow placed
// relative to an anchor view. Vertical: 0 centre, 1 above, 2 below, 3 align top, 4 align bottom;
// horizontal: 0 centre, 1 left of, 2 right of, 3 align left, 4 align right.
package com.labo.kaji.relativepopupwindow;

import android.support.annotation.NonNull;
import android.support.v4.widget.PopupWindowCompat;
import android.view.Gravity;
import android.view.View;
import android.widget.PopupWindow;

public class RelativePopupWindow extends PopupWindow {
    public RelativePopupWindow() {
        super();
    }

    public void showOnAnchor(@NonNull View anchor, int vertPos, int horizPos) {
        showOnAnchor(anchor, vertPos, horizPos, true);
    }

    public void showOnAnchor(@NonNull View anchor, int vertPos, int horizPos, boolean fitInScreen) {
        setClippingEnabled(fitInScreen);
        View content = getContentView();
        content.measure(spec(getWidth()), spec(getHeight()));
        int w = getWidth() > 0 ? getWidth() : content.getMeasuredWidth();
        int h = getHeight() > 0 ? getHeight() : content.getMeasuredHeight();
        int aw = anchor.getWidth(), ah = anchor.getHeight();
        int y;
        switch (vertPos) {
            case 1: y = -(ah + h); break;
            case 2: y = 0; break;
            case 3: y = -ah; break;
            case 4: y = -h; break;
            default: y = -(ah + h) / 2;
        }
        int x;
        switch (horizPos) {
            case 1: x = -w; break;
            case 2: x = aw; break;
            case 3: x = 0; break;
            case 4: x = aw - w; break;
            default: x = (aw - w) / 2;
        }
        PopupWindowCompat.showAsDropDown(this, anchor, x, y, Gravity.NO_GRAVITY);
    }

    private static int spec(int size) {
        return View.MeasureSpec.makeMeasureSpec(Math.max(size, 0), size > 0 ? View.MeasureSpec.EXACTLY : View.MeasureSpec.UNSPECIFIED);
    }
}
