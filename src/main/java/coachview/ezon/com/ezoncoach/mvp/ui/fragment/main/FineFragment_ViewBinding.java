/*
 * ButterKnife binding for FineFragment. The constructor sets the refresh frame, the post list and
 * the search bar from the layout, and routes clicks on the search bar to onViewClicked through a
 * debounced listener. unbind, allowed once, nulls those fields and removes the listener. Because
 * of this, FineFragment checks mPtr for null in its result callbacks.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.main;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;

public class FineFragment_ViewBinding implements Unbinder {
    private FineFragment target;
    /**
     * Kept only so that unbind can detach the search bar's click listener, which holds the
     * fragment.
     */
    private View viewSearch;

    @UiThread
    public FineFragment_ViewBinding(final FineFragment target, View source) {
        this.target = target;

        View view;
        target.mPtr = Utils.findRequiredViewAsType(source, R.id.rotate_header_web_view_frame, "field 'mPtr'", PtrClassicRefreshLayout.class);
        target.mRvNewVideos = Utils.findRequiredViewAsType(source, R.id.rv_new_videos, "field 'mRvNewVideos'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_search, "field 'mLlSearch' and method 'onViewClicked'");
        target.mLlSearch = Utils.castView(view, R.id.ll_search, "field 'mLlSearch'", LinearLayout.class);
        viewSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        FineFragment target = this.target;
        // A second unbind finds target null and throws.
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.mPtr = null;
        target.mRvNewVideos = null;
        target.mLlSearch = null;

        viewSearch.setOnClickListener(null);
        viewSearch = null;
    }
}
