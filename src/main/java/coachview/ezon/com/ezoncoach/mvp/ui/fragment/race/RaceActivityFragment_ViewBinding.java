/*
 * Looks up the recycler view, the no-data text and the pull-to-refresh layout of
 * RaceActivityFragment by id, stores them in its fields, and clears them again in unbind.
 * findRequiredViewAsType fails when an id is missing or its view has another type, and the failure
 * message names the field. unbind can run only once, because target is already null on a second
 * call.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.race;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;

public class RaceActivityFragment_ViewBinding implements Unbinder {
    private RaceActivityFragment target;

    @UiThread
    public RaceActivityFragment_ViewBinding(RaceActivityFragment target, View source) {
        this.target = target;

        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
        target.mPtr = Utils.findRequiredViewAsType(source, R.id.rotate_header_web_view_frame, "field 'mPtr'", PtrClassicRefreshLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RaceActivityFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference first makes any repeat unbind fail at the check above.
        this.target = null;

        target.mRecyclerView = null;
        target.mTvNoData = null;
        target.mPtr = null;
    }
}
