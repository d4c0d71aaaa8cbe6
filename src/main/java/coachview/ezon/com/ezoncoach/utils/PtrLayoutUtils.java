package coachview.ezon.com.ezoncoach.utils;

import android.app.Activity;
import android.support.v4.content.ContextCompat;

import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;

import in.srain.cube.views.ptr.PtrHandler;

/**
 * Sets up the pull-to-refresh layouts of the lists the same way everywhere.
 */
public class PtrLayoutUtils {

    public static void createPtrLayout(Activity activity, PtrClassicRefreshLayout ptr, PtrHandler handler) {
        ptr.setLastUpdateTimeRelateObject(activity);
        ptr.setPtrHandler(handler);
        ptr.setResistance(1.7f);
        ptr.setRatioOfHeaderHeightToRefresh(1.2f);
        ptr.setDurationToClose(200);
        ptr.setDurationToCloseHeader(1000);
        ptr.setPullToRefresh(false);
        ptr.setKeepHeaderWhenRefresh(true);
    }

    /**
     * As createPtrLayout, with the header painted in the colour resource.
     */
    public static void createNewPtrLayout(Activity activity, PtrClassicRefreshLayout ptr, PtrHandler handler, int colorRes) {
        createPtrLayout(activity, ptr, handler);
        ptr.getHeader().setBackgroundColor(ContextCompat.getColor(activity, colorRes));
    }
}
