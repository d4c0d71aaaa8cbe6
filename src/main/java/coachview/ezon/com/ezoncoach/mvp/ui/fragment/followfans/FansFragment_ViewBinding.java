/*
 * Connects FansFragment's three bound view fields to views in an inflated layout and releases them
 * later. The constructor performs the lookups, and unbind clears them once.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.followfans;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;

/**
 * 功能：粉丝
 */
public class FansFragment_ViewBinding implements Unbinder {
    private FansFragment target;

    @UiThread
    public FansFragment_ViewBinding(FansFragment target, View source) {
        this.target = target;
        // Each lookup fails with an exception that names the field if the id is missing or the
        // view is not of the expected type.
        target.recyclerView_fans = Utils.findRequiredViewAsType(source, R.id.recyclerView_fans, "field 'recyclerView_fans'", RecyclerView.class);
        target.tv_no_data = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'tv_no_data'", TextView.class);
        target.mPtr = Utils.findRequiredViewAsType(source, R.id.rotate_header_web_view_frame, "field 'mPtr'", PtrClassicRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FansFragment target = this.target;
        // A second unbind throws, because target is set to null before the fields are cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.recyclerView_fans = null;
        target.tv_no_data = null;
        target.mPtr = null;
    }
}
