/*
 * ButterKnife binding for the expert reviews screen. The constructor copies three required views
 * from the inflated layout into the fragment: the list, the pull-to-refresh frame and a hint
 * layout. unbind clears them again so the fragment stops referencing them. No click listeners are
 * bound here, so only the target reference is kept.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;

public class ExpertReviewsFragment_ViewBinding implements Unbinder {
    private ExpertReviewsFragment target;

    @UiThread
    public ExpertReviewsFragment_ViewBinding(ExpertReviewsFragment target, View source) {
        this.target = target;

        target.mRvExpertReviews = Utils.findRequiredViewAsType(source, R.id.rv_expert_reviews, "field 'mRvExpertReviews'", RecyclerView.class);
        target.mPtr = Utils.findRequiredViewAsType(source, R.id.rotate_header_web_view_frame, "field 'mPtr'", PtrClassicRefreshLayout.class);
        target.mLlHint = Utils.findRequiredViewAsType(source, R.id.ll_hint, "field 'mLlHint'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ExpertReviewsFragment target = this.target;
        // Calling unbind a second time throws, since target was nulled on the first call.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mRvExpertReviews = null;
        target.mPtr = null;
        target.mLlHint = null;
    }
}
