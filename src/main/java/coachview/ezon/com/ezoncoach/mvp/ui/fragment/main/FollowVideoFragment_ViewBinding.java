/*
 * ButterKnife binding for FollowVideoFragment. The constructor copies six required views into the
 * fragment's fields: the refresh frame, the video list, a no-data label, a model-name label and
 * two relative layouts. unbind sets the same fields back to null. No listeners are attached, so
 * target is the only reference held, and a null target marks the binding as cleared.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;

public class FollowVideoFragment_ViewBinding implements Unbinder {
    private FollowVideoFragment target;

    @UiThread
    public FollowVideoFragment_ViewBinding(FollowVideoFragment target, View source) {
        this.target = target;

        // An id that is absent from the layout, or bound to a view of another type, makes
        // construction throw with an error naming the field from the quoted text.
        target.mPtr = Utils.findRequiredViewAsType(source, R.id.rotate_header_web_view_frame, "field 'mPtr'", PtrClassicRefreshLayout.class);
        target.mRvFollowVideo = Utils.findRequiredViewAsType(source, R.id.rv_follow_video, "field 'mRvFollowVideo'", RecyclerView.class);
        target.mTvNoData = Utils.findRequiredViewAsType(source, R.id.tv_no_data, "field 'mTvNoData'", TextView.class);
        target.tvModelName = Utils.findRequiredViewAsType(source, R.id.tv_model_name, "field 'tvModelName'", TextView.class);
        target.rlWonderful = Utils.findRequiredViewAsType(source, R.id.rl_wonderful, "field 'rlWonderful'", RelativeLayout.class);
        target.rlExercise = Utils.findRequiredViewAsType(source, R.id.rl_exercise, "field 'rlExercise'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        FollowVideoFragment target = this.target;
        // Thrown on a second unbind so that a double release is caught.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mPtr = null;
        target.mRvFollowVideo = null;
        target.mTvNoData = null;
        target.tvModelName = null;
        target.rlWonderful = null;
        target.rlExercise = null;
    }
}
