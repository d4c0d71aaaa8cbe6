/*
 * Binds the views of ApplyForExpertFragment's layout onto the fragment's fields and routes nine
 * clickable views to its single onViewClicked handler. The constructor looks up every view in the
 * given root and fails at once if any id is missing or has the wrong type; unbind reverses this. A
 * binding instance is meant to be used once: construct it after the layout is inflated, and call
 * unbind exactly once when the views go away. Between those two calls the fragment's fields and
 * click handling are live, and after unbind they are null.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.CustomJzvdStd;

public class ApplyForExpertFragment_ViewBinding implements Unbinder {
    /**
     * Holds the bound fragment until unbind; unbind sets it to null, and a second call sees that
     * null and throws.
     */
    private ApplyForExpertFragment target;

    /**
     * Keeps the raw views that got click listeners, so that unbind can detach those listeners
     * without looking the views up again.
     */
    private View rlUploadImage1View;
    private View rlUploadImage2View;
    private View rlUploadImage3View;
    private View llNextView;
    private View ivCloseObserveView;
    private View ivCloseReverseView;
    private View ivCloseHoldView;
    private View llApplyForView;
    private View llApplyForAgencyView;

    @UiThread
    public ApplyForExpertFragment_ViewBinding(final ApplyForExpertFragment target, View source) {
        this.target = target;

        // findRequiredViewAsType throws IllegalStateException if the id is absent from source or
        // the view has another type. The quoted description only feeds that error message.
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
        target.mIvUploadImage1 = Utils.findRequiredViewAsType(source, R.id.iv_upload_image1, "field 'mIvUploadImage1'", ImageView.class);
        target.mIvUploadImage2 = Utils.findRequiredViewAsType(source, R.id.iv_upload_image2, "field 'mIvUploadImage2'", ImageView.class);
        target.mIvUploadImage3 = Utils.findRequiredViewAsType(source, R.id.iv_upload_image3, "field 'mIvUploadImage3'", ImageView.class);
        View view;
        // Clickable views are found as plain Views first, then cast separately. The plain
        // reference is stored in a field because unbind needs it to clear the listener.
        view = Utils.findRequiredView(source, R.id.rl_upload_image1, "field 'mRlUploadImage1' and method 'onViewClicked'");
        target.mRlUploadImage1 = Utils.castView(view, R.id.rl_upload_image1, "field 'mRlUploadImage1'", RelativeLayout.class);
        rlUploadImage1View = view;
        // ButterKnife's DebouncingOnClickListener drops a click that arrives before the previous
        // debounced click has been re-enabled. A quick double tap therefore reaches onViewClicked
        // once, not twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The listener is an anonymous class that refers to target. While it stays
                // attached to the view, the view keeps the fragment reachable.
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.rl_upload_image2, "field 'mRlUploadImage2' and method 'onViewClicked'");
        target.mRlUploadImage2 = Utils.castView(view, R.id.rl_upload_image2, "field 'mRlUploadImage2'", RelativeLayout.class);
        rlUploadImage2View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The three upload containers bind the same way, differing only in id and field. A new
        // clickable view needs its own View field plus matching cleanup in unbind.
        view = Utils.findRequiredView(source, R.id.rl_upload_image3, "field 'mRlUploadImage3' and method 'onViewClicked'");
        target.mRlUploadImage3 = Utils.castView(view, R.id.rl_upload_image3, "field 'mRlUploadImage3'", RelativeLayout.class);
        rlUploadImage3View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_next, "field 'mLlNext' and method 'onViewClicked'");
        target.mLlNext = Utils.castView(view, R.id.ll_next, "field 'mLlNext'", LinearLayout.class);
        llNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The three card images are display-only: they get no listener, and clicks reach the
        // handler only through the close icons below.
        target.mIvCardObverse = Utils.findRequiredViewAsType(source, R.id.iv_card_obverse, "field 'mIvCardObverse'", ImageView.class);
        target.mIvCardReverse = Utils.findRequiredViewAsType(source, R.id.iv_card_reverse, "field 'mIvCardReverse'", ImageView.class);
        target.mIvHoldCard = Utils.findRequiredViewAsType(source, R.id.iv_hold_card, "field 'mIvHoldCard'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.iv_close_observe, "field 'mIvCloseObserve' and method 'onViewClicked'");
        target.mIvCloseObserve = Utils.castView(view, R.id.iv_close_observe, "field 'mIvCloseObserve'", ImageView.class);
        ivCloseObserveView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close_reverse, "field 'mIvCloseReserve' and method 'onViewClicked'");
        target.mIvCloseReserve = Utils.castView(view, R.id.iv_close_reverse, "field 'mIvCloseReserve'", ImageView.class);
        ivCloseReverseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_close_hold, "field 'mIvCloseHold' and method 'onViewClicked'");
        target.mIvCloseHold = Utils.castView(view, R.id.iv_close_hold, "field 'mIvCloseHold'", ImageView.class);
        ivCloseHoldView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The personal and the agency status panels are both looked up here. So every id in this
        // method, _agency ones included, must exist in the same inflated hierarchy, or
        // construction fails.
        target.mLlApplyForExpert = Utils.findRequiredViewAsType(source, R.id.ll_apply_for_expert, "field 'mLlApplyForExpert'", LinearLayout.class);
        target.mLlApplyForStatus = Utils.findRequiredViewAsType(source, R.id.ll_apply_for_status, "field 'mLlApplyForStatus'", LinearLayout.class);
        target.mTvApplyForName = Utils.findRequiredViewAsType(source, R.id.tv_apply_for_name, "field 'mTvApplyForName'", TextView.class);
        target.mTvSports = Utils.findRequiredViewAsType(source, R.id.tv_sports, "field 'mTvSports'", TextView.class);
        target.mIvStatusCardObverse = Utils.findRequiredViewAsType(source, R.id.iv_status_card_obverse, "field 'mIvStatusCardObverse'", ImageView.class);
        target.mIvStatusCardReverse = Utils.findRequiredViewAsType(source, R.id.iv_status_card_reverse, "field 'mIvStatusCardReverse'", ImageView.class);
        // Both players are cast to CustomJzvdStd. A layout that declares a different view class
        // under these ids fails here rather than at playback.
        target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'mVideoPlayer'", CustomJzvdStd.class);
        target.mVideoPlayer2 = Utils.findRequiredViewAsType(source, R.id.videoPlayer2, "field 'mVideoPlayer2'", CustomJzvdStd.class);
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
        target.mTvApplyForStatus1 = Utils.findRequiredViewAsType(source, R.id.tv_apply_for_status1, "field 'mTvApplyForStatus1'", TextView.class);
        target.mTvApplyForStatus2 = Utils.findRequiredViewAsType(source, R.id.tv_apply_for_status2, "field 'mTvApplyForStatus2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_apply_for, "field 'mLlApplyFor' and method 'onViewClicked'");
        target.mLlApplyFor = Utils.castView(view, R.id.ll_apply_for, "field 'mLlApplyFor'", LinearLayout.class);
        llApplyForView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The agency block mirrors the personal status block above: name, sports, license image,
        // two players and a list.
        target.mLlApplyForStatusAgency = Utils.findRequiredViewAsType(source, R.id.ll_apply_for_status_agency, "field 'mLlApplyForStatusAgency'", LinearLayout.class);
        target.mTvApplyForNameAgency = Utils.findRequiredViewAsType(source, R.id.tv_apply_for_name_agency, "field 'mTvApplyForNameAgency'", TextView.class);
        target.mTvSportsAgency = Utils.findRequiredViewAsType(source, R.id.tv_sports_agency, "field 'mTvSportsAgency'", TextView.class);
        target.mIvStatusLicenseAgency = Utils.findRequiredViewAsType(source, R.id.iv_status_license_agency, "field 'mIvStatusLicenseAgency'", ImageView.class);
        target.mVideoPlayerAgency = Utils.findRequiredViewAsType(source, R.id.videoPlayer_agency, "field 'mVideoPlayerAgency'", CustomJzvdStd.class);
        target.mVideoPlayerAgency2 = Utils.findRequiredViewAsType(source, R.id.videoPlayer2_agency, "field 'mVideoPlayerAgency2'", CustomJzvdStd.class);
        target.mRecyclerViewAgency = Utils.findRequiredViewAsType(source, R.id.recyclerView_agency, "field 'mRecyclerViewAgency'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.ll_apply_for_agency, "field 'mLlApplyForAgency' and method 'onViewClicked'");
        target.mLlApplyForAgency = Utils.castView(view, R.id.ll_apply_for_agency, "field 'mLlApplyForAgency'", LinearLayout.class);
        llApplyForAgencyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mTvApplyForStatusAgency1 = Utils.findRequiredViewAsType(source, R.id.tv_apply_for_status_agency1, "field 'mTvApplyForStatusAgency1'", TextView.class);
        target.mTvApplyForStatusAgency2 = Utils.findRequiredViewAsType(source, R.id.tv_apply_for_status_agency2, "field 'mTvApplyForStatusAgency2'", TextView.class);
        // The order of lookups has no effect on the result. Each one reads only source and writes
        // one field.
        target.mSvApplyForExpert = Utils.findRequiredViewAsType(source, R.id.sv_apply_for_expert, "field 'mSvApplyForExpert'", ScrollView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // The field is copied to a local and cleared before any other work. A repeated unbind call
        // then fails fast with the exception, instead of nulling fields twice.
        ApplyForExpertFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling every bound field drops the fragment's references to the view tree. After this
        // point any fragment code that touches these fields gets null and must not run.
        target.mEtName = null;
        target.mIvUploadImage1 = null;
        target.mIvUploadImage2 = null;
        target.mIvUploadImage3 = null;
        target.mRlUploadImage1 = null;
        target.mRlUploadImage2 = null;
        target.mRlUploadImage3 = null;
        target.mLlNext = null;
        target.mIvCardObverse = null;
        target.mIvCardReverse = null;
        target.mIvHoldCard = null;
        target.mIvCloseObserve = null;
        target.mIvCloseReserve = null;
        target.mIvCloseHold = null;
        target.mLlApplyForExpert = null;
        target.mLlApplyForStatus = null;
        target.mTvApplyForName = null;
        target.mTvSports = null;
        target.mIvStatusCardObverse = null;
        target.mIvStatusCardReverse = null;
        target.mVideoPlayer = null;
        target.mVideoPlayer2 = null;
        target.mRecyclerView = null;
        target.mTvApplyForStatus1 = null;
        target.mTvApplyForStatus2 = null;
        target.mLlApplyFor = null;
        target.mLlApplyForStatusAgency = null;
        target.mTvApplyForNameAgency = null;
        target.mTvSportsAgency = null;
        target.mIvStatusLicenseAgency = null;
        target.mVideoPlayerAgency = null;
        target.mVideoPlayerAgency2 = null;
        target.mRecyclerViewAgency = null;
        target.mLlApplyForAgency = null;
        target.mTvApplyForStatusAgency1 = null;
        target.mTvApplyForStatusAgency2 = null;
        target.mSvApplyForExpert = null;

        // Clearing each listener breaks the reference from a view back to the fragment held by the
        // anonymous listener. These calls assume the constructor completed, since every stored
        // View must be non-null here.
        rlUploadImage1View.setOnClickListener(null);
        rlUploadImage1View = null;
        rlUploadImage2View.setOnClickListener(null);
        rlUploadImage2View = null;
        rlUploadImage3View.setOnClickListener(null);
        rlUploadImage3View = null;
        llNextView.setOnClickListener(null);
        llNextView = null;
        ivCloseObserveView.setOnClickListener(null);
        ivCloseObserveView = null;
        ivCloseReverseView.setOnClickListener(null);
        ivCloseReverseView = null;
        ivCloseHoldView.setOnClickListener(null);
        ivCloseHoldView = null;
        llApplyForView.setOnClickListener(null);
        llApplyForView = null;
        // The last stored view is cleared the same way. After this the binding holds no references
        // at all and cannot be reused.
        llApplyForAgencyView.setOnClickListener(null);
        llApplyForAgencyView = null;
    }
}
