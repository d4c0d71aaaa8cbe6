/*
 * Wires EditVideoFragment's fields to the views of its layout, routes their events back to it, and
 * undoes all of that in unbind. The constructor looks up each view in the source view by id, casts
 * it to the field's type and assigns it. Four of those views also get listeners, and those views
 * are kept in fields so unbind can detach the listeners later. All nine lookups are required, so a
 * layout missing any of the ids fails at construction. unbind may run only once, and afterwards
 * the fragment's view fields are null.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.student;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;

public class EditVideoFragment_ViewBinding implements Unbinder {
    /**
     * Held until unbind; setting it to null is what marks the bindings as cleared.
     */
    private EditVideoFragment target;

    /**
     * These views are kept only so unbind can remove the listeners set on them, since each
     * listener captures the fragment.
     */
    private View view7f090243;
    private View view7f0900be;
    private View view7f0904b3;
    private View view7f0904b6;

    @UiThread
    public EditVideoFragment_ViewBinding(final EditVideoFragment target, View source) {
        this.target = target;

        View view;
        target.mPtr = Utils.findRequiredViewAsType(source, R.id.rotate_header_web_view_frame, "field 'mPtr'", PtrClassicRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.ll_add_video, "field 'mLlAddVideo' and method 'onViewClicked'");
        target.mLlAddVideo = Utils.castView(view, R.id.ll_add_video, "field 'mLlAddVideo'", LinearLayout.class);
        view7f090243 = view;
        // The add-video row and the delete and download buttons all call the same onViewClicked
        // with the clicked view, so the fragment has to tell them apart by that view. The
        // debouncing wrapper drops rapid repeat clicks.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mIvAddVideo = Utils.findRequiredViewAsType(source, R.id.iv_add_video, "field 'mIvAddVideo'", ImageView.class);
        target.mRv = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRv'", RecyclerView.class);
        target.mRlManage = Utils.findRequiredViewAsType(source, R.id.rl_manage, "field 'mRlManage'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.cb_all_select, "field 'mCbAllSelect' and method 'onViewChecked'");
        target.mCbAllSelect = Utils.castView(view, R.id.cb_all_select, "field 'mCbAllSelect'", CheckBox.class);
        view7f0900be = view;
        ((CompoundButton) view).setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton p0, boolean p1) {
                target.onViewChecked(p0, p1);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_delete, "field 'mTvDelete' and method 'onViewClicked'");
        target.mTvDelete = Utils.castView(view, R.id.tv_delete, "field 'mTvDelete'", TextView.class);
        view7f0904b3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        view = Utils.findRequiredView(source, R.id.tv_download, "field 'mTvDownload' and method 'onViewClicked'");
        target.mTvDownload = Utils.castView(view, R.id.tv_download, "field 'mTvDownload'", TextView.class);
        view7f0904b6 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });

        target.mCardView = Utils.findRequiredViewAsType(source, R.id.cardview, "field 'mCardView'", CardView.class);
    }

    @CallSuper
    @Override
    public void unbind() {
        EditVideoFragment target = this.target;
        // A second unbind finds target already null and throws, so each binding must be paired
        // with exactly one unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mPtr = null;
        target.mLlAddVideo = null;
        target.mIvAddVideo = null;
        target.mRv = null;
        target.mRlManage = null;
        target.mCbAllSelect = null;
        target.mTvDelete = null;
        target.mTvDownload = null;
        target.mCardView = null;

        // Each listener still holds the fragment, so leaving it attached would keep the fragment
        // reachable through these views after unbind.
        view7f090243.setOnClickListener(null);
        view7f090243 = null;
        ((CompoundButton) view7f0900be).setOnCheckedChangeListener(null);
        view7f0900be = null;
        view7f0904b3.setOnClickListener(null);
        view7f0904b3 = null;
        view7f0904b6.setOnClickListener(null);
        view7f0904b6 = null;
    }
}
