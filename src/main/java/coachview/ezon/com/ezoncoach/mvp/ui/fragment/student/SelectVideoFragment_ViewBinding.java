/*
 * Assigns SelectVideoFragment's refresh layout, grid and scroll view from the inflated layout, and
 * clears them again in unbind. All three lookups are required, so a layout missing any id fails at
 * construction. No listeners are attached, so unbind only nulls the fields, and it throws if
 * called a second time.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;

public class SelectVideoFragment_ViewBinding implements Unbinder {
    private SelectVideoFragment target;

    @UiThread
    public SelectVideoFragment_ViewBinding(SelectVideoFragment target, View source) {
        this.target = target;

        target.mPtr = Utils.findRequiredViewAsType(source, R.id.rotate_header_web_view_frame, "field 'mPtr'", PtrClassicRefreshLayout.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
        target.mSvRotate = Utils.findRequiredViewAsType(source, R.id.rotate_header_scroll_view, "field 'mSvRotate'", NestedScrollView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        SelectVideoFragment target = this.target;
        // Clearing target before the fields makes a repeated unbind throw instead of passing
        // silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPtr = null;
        target.mRv = null;
        target.mSvRotate = null;
    }
}
