/*
 * Binds the evaluation fragment's ten view fields to the layout. The constructor finds each
 * required view by id in the source view and casts it to the field's type, and unbind nulls all of
 * them. No click listeners are set here; the rating bars get their listener from the fragment
 * itself in initData, which must therefore run after this binding.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;

public class ExpertEvaluateFragment_ViewBinding implements Unbinder {
  private ExpertEvaluateFragment target;

  @UiThread
  public ExpertEvaluateFragment_ViewBinding(ExpertEvaluateFragment target, View source) {
    this.target = target;

    // A missing id or a view of the wrong type throws at bind time, and the error message names
    // the field.
    target.mIvVideoPic = Utils.findRequiredViewAsType(source, R.id.iv_video_pic, "field 'mIvVideoPic'", ImageView.class);
    target.mTvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'mTvOrderNum'", TextView.class);
    target.mTvExpert = Utils.findRequiredViewAsType(source, R.id.tv_expert, "field 'mTvExpert'", TextView.class);
    target.mRb1 = Utils.findRequiredViewAsType(source, R.id.rb1, "field 'mRb1'", RatingBar.class);
    target.mRb2 = Utils.findRequiredViewAsType(source, R.id.rb2, "field 'mRb2'", RatingBar.class);
    target.mRb3 = Utils.findRequiredViewAsType(source, R.id.rb3, "field 'mRb3'", RatingBar.class);
    target.mTvAccuracyScore = Utils.findRequiredViewAsType(source, R.id.tv_accuracy_score, "field 'mTvAccuracyScore'", TextView.class);
    target.mTvReplySpeedScore = Utils.findRequiredViewAsType(source, R.id.tv_reply_speed_score, "field 'mTvReplySpeedScore'", TextView.class);
    target.mTvAttitudeScore = Utils.findRequiredViewAsType(source, R.id.tv_attitude_score, "field 'mTvAttitudeScore'", TextView.class);
    target.mTvDescription = Utils.findRequiredViewAsType(source, R.id.tv_description, "field 'mTvDescription'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ExpertEvaluateFragment target = this.target;
    // Guards against a second unbind. target is nulled before the fields so the binding no longer
    // references the fragment.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIvVideoPic = null;
    target.mTvOrderNum = null;
    target.mTvExpert = null;
    target.mRb1 = null;
    target.mRb2 = null;
    target.mRb3 = null;
    target.mTvAccuracyScore = null;
    target.mTvReplySpeedScore = null;
    target.mTvAttitudeScore = null;
    target.mTvDescription = null;
  }
}
