/*
 * ButterKnife binding for UpdateExpertInfoFragment. The constructor resolves views from source in
 * layout order. It starts with the same views as the skill certification form (scroll view,
 * spinner, video upload areas, close icons, apply row, players, upload images and recycler view).
 * It continues with the personal and agency containers, the name field, two card images with their
 * close icons, the agency name field, the licence image and its close icon, and finally three
 * upload views that only take clicks. Every lookup is required, so a missing id or wrong type
 * throws during construction. unbind undoes all of this once.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.CustomJzvdStd;

/**
 * Binds twenty-one fields and thirteen click views for UpdateExpertInfoFragment. Nine click views
 * are also fields. Four are bound only for clicks. Every click goes to the single onViewClicked.
 */
public class UpdateExpertInfoFragment_ViewBinding implements Unbinder {
  /**
   * target is nulled first in unbind; a null value marks the binding as already cleared.
   */
  private UpdateExpertInfoFragment target;

  /**
   * These references exist only so unbind can remove listeners. They include the four click-only
   * views, which have no field on the target.
   */
  private View uploadVideo1ClickView;
  private View uploadVideo2ClickView;
  private View closeWorksClickView;
  private View closeIntroductionClickView;
  private View applyForClickView;
  private View cardObverseClickView;
  private View cardReverseClickView;
  private View closeObserveClickView;
  private View closeReverseClickView;
  private View closeAgencyClickView;
  private View uploadImageCard1ClickView;
  private View uploadImageCard2ClickView;
  private View uploadImage1ClickView;

  @UiThread
  public UpdateExpertInfoFragment_ViewBinding(final UpdateExpertInfoFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds and casts in one call. A layout without sv_root, or with a
    // non-NestedScrollView under that id, throws IllegalStateException naming mNestedScrollView.
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.sv_root, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mSpinnerSports = Utils.findRequiredViewAsType(source, R.id.spinner_sports, "field 'mSpinnerSports'", Spinner.class);
    // Clickable views with a field are looked up as a plain View first. The same reference is then
    // cast into the field, kept for unbind and given the listener.
    view = Utils.findRequiredView(source, R.id.rl_upload_video1, "field 'mRlUploadVideo1' and method 'onViewClicked'");
    target.mRlUploadVideo1 = Utils.castView(view, R.id.rl_upload_video1, "field 'mRlUploadVideo1'", RelativeLayout.class);
    uploadVideo1ClickView = view;
    // The listener captures target. doClick passes the tapped view so onViewClicked can tell the
    // thirteen sources apart by id, and the debouncing base drops clicks that come while a
    // previous click is still being debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_upload_video2, "field 'mRlUploadVideo2' and method 'onViewClicked'");
    target.mRlUploadVideo2 = Utils.castView(view, R.id.rl_upload_video2, "field 'mRlUploadVideo2'", RelativeLayout.class);
    uploadVideo2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_works, "field 'mIvCloseWorks' and method 'onViewClicked'");
    target.mIvCloseWorks = Utils.castView(view, R.id.iv_close_works, "field 'mIvCloseWorks'", ImageView.class);
    closeWorksClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_introduction, "field 'mIvCloseIntroduction' and method 'onViewClicked'");
    target.mIvCloseIntroduction = Utils.castView(view, R.id.iv_close_introduction, "field 'mIvCloseIntroduction'", ImageView.class);
    closeIntroductionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Unlike the skill certification binding, no fragment field is assigned for ll_apply_for. Only
    // applyForClickView and the listener are set, and the field name in the description affects
    // only the exception message.
    view = Utils.findRequiredView(source, R.id.ll_apply_for, "field 'mLlApplyFor' and method 'onViewClicked'");
    applyForClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to the name field, views are bound to fields only, with no listeners.
    target.mVideoPlayerWorks = Utils.findRequiredViewAsType(source, R.id.videoPlayer, "field 'mVideoPlayerWorks'", CustomJzvdStd.class);
    target.mVideoPlayerIntroduction = Utils.findRequiredViewAsType(source, R.id.videoPlayer2, "field 'mVideoPlayerIntroduction'", CustomJzvdStd.class);
    target.mIvUploadImage1 = Utils.findRequiredViewAsType(source, R.id.iv_upload_image, "field 'mIvUploadImage1'", ImageView.class);
    target.mIvUploadImage2 = Utils.findRequiredViewAsType(source, R.id.iv_upload_image2, "field 'mIvUploadImage2'", ImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    // mLlPersonal and mLlAgency are the two containers for personal and agency details; both are
    // required to exist in the layout even if only one is shown.
    target.mLlPersonal = Utils.findRequiredViewAsType(source, R.id.ll_personal, "field 'mLlPersonal'", LinearLayout.class);
    target.mLlAgency = Utils.findRequiredViewAsType(source, R.id.ll_agency, "field 'mLlAgency'", LinearLayout.class);
    target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name, "field 'mEtName'", EditText.class);
    // The id is spelled iv_card_obverse while the field is mIvCardObserve, so a search for either
    // spelling alone misses the other.
    view = Utils.findRequiredView(source, R.id.iv_card_obverse, "field 'mIvCardObserve' and method 'onViewClicked'");
    target.mIvCardObserve = Utils.castView(view, R.id.iv_card_obverse, "field 'mIvCardObserve'", ImageView.class);
    cardObverseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_reverse, "field 'mIvCardReverse' and method 'onViewClicked'");
    target.mIvCardReverse = Utils.castView(view, R.id.iv_card_reverse, "field 'mIvCardReverse'", ImageView.class);
    cardReverseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mEtAgencyName is plain field binding with no listener; any text handling is done by the
    // fragment itself.
    target.mEtAgencyName = Utils.findRequiredViewAsType(source, R.id.et_agency_name, "field 'mEtAgencyName'", EditText.class);
    // The field mIvLisense is bound to the id iv_pic, so the field and id names do not match;
    // changes to either must keep this pairing.
    target.mIvLisense = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvLisense'", ImageView.class);
    // The close icons for the two card images and the agency image (this one and the next two) are
    // bound to fields and also route clicks to onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_close_observe, "field 'mIvCloseObserve' and method 'onViewClicked'");
    target.mIvCloseObserve = Utils.castView(view, R.id.iv_close_observe, "field 'mIvCloseObserve'", ImageView.class);
    closeObserveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_reverse, "field 'mIvCloseReverse' and method 'onViewClicked'");
    target.mIvCloseReverse = Utils.castView(view, R.id.iv_close_reverse, "field 'mIvCloseReverse'", ImageView.class);
    closeReverseClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_close_agency, "field 'mIvCloseAgency' and method 'onViewClicked'");
    target.mIvCloseAgency = Utils.castView(view, R.id.iv_close_agency, "field 'mIvCloseAgency'", ImageView.class);
    closeAgencyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The description holds only the method name because no field is assigned. The view is
    // reachable only through uploadImageCard1ClickView, and through the id that onViewClicked
    // receives.
    view = Utils.findRequiredView(source, R.id.iv_upload_image_card1, "method 'onViewClicked'");
    uploadImageCard1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same click-only pattern as the card1 upload view above; the id iv_upload_image_card2 must
    // exist or construction throws.
    view = Utils.findRequiredView(source, R.id.iv_upload_image_card2, "method 'onViewClicked'");
    uploadImageCard2ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id iv_upload_image1 differs from iv_upload_image, which is bound above as the field
    // mIvUploadImage1. The id bound here has a listener but no field.
    view = Utils.findRequiredView(source, R.id.iv_upload_image1, "method 'onViewClicked'");
    uploadImage1ClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    UpdateExpertInfoFragment target = this.target;
    // A second unbind throws here, before any of the field or listener cleanup below runs again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Exactly the fields assigned in the constructor are nulled. mLlApplyFor is not among them
    // because the constructor never sets it.
    target.mNestedScrollView = null;
    target.mSpinnerSports = null;
    target.mRlUploadVideo1 = null;
    target.mRlUploadVideo2 = null;
    target.mIvCloseWorks = null;
    target.mIvCloseIntroduction = null;
    target.mVideoPlayerWorks = null;
    target.mVideoPlayerIntroduction = null;
    target.mIvUploadImage1 = null;
    target.mIvUploadImage2 = null;
    target.mRecyclerView = null;
    target.mLlPersonal = null;
    target.mLlAgency = null;
    target.mEtName = null;
    target.mIvCardObserve = null;
    target.mIvCardReverse = null;
    target.mEtAgencyName = null;
    target.mIvLisense = null;
    target.mIvCloseObserve = null;
    target.mIvCloseReverse = null;
    target.mIvCloseAgency = null;

    // Listeners go through the kept click views, since nine of these are the now-null fields and
    // four have no field at all.
    uploadVideo1ClickView.setOnClickListener(null);
    uploadVideo1ClickView = null;
    uploadVideo2ClickView.setOnClickListener(null);
    uploadVideo2ClickView = null;
    closeWorksClickView.setOnClickListener(null);
    closeWorksClickView = null;
    closeIntroductionClickView.setOnClickListener(null);
    closeIntroductionClickView = null;
    applyForClickView.setOnClickListener(null);
    applyForClickView = null;
    cardObverseClickView.setOnClickListener(null);
    cardObverseClickView = null;
    cardReverseClickView.setOnClickListener(null);
    cardReverseClickView = null;
    closeObserveClickView.setOnClickListener(null);
    closeObserveClickView = null;
    closeReverseClickView.setOnClickListener(null);
    closeReverseClickView = null;
    closeAgencyClickView.setOnClickListener(null);
    closeAgencyClickView = null;
    // The three click-only views are cleared last, in the same order they were bound.
    uploadImageCard1ClickView.setOnClickListener(null);
    uploadImageCard1ClickView = null;
    uploadImageCard2ClickView.setOnClickListener(null);
    uploadImageCard2ClickView = null;
    uploadImage1ClickView.setOnClickListener(null);
    uploadImage1ClickView = null;
  }
}
