/*
 * Shows a five-step guide overlay on top of an activity's content view. Each step inflates its own
 * layout, adds it to the android.R.id.content frame and registers this object as the click
 * listener for its next and skip buttons. onClick removes the current step before adding the next,
 * so one step is on screen at a time. Skipping at any step, or either button on step five, stores
 * isEditInit as true in shared preferences, calls the listener's playVideo and removes the
 * overlay; going from step two to step three also calls selectItem.
 */
package coachview.ezon.com.ezoncoach.widget;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.utils.SharedPreUtils;

/**
 * des:编辑
 */

public class GlideView implements View.OnClickListener {
  private Activity mActivity;
  private FrameLayout mFrameLayout;
  private View mViewStep1;
  private View mViewStep2;
  private View mViewStep3;
  private View mViewStep4;
  private View mViewStep5;
  private SelectPlainListener mSelectPlainListener;

  public GlideView(Activity activity, SelectPlainListener listener) {
    this.mActivity = activity;
    this.mSelectPlainListener = listener;
    // The guide starts in the constructor, so the activity must already have its content view set.
    setGuideView();
  }

  private void setGuideView() {
    mFrameLayout = (FrameLayout) mActivity.findViewById(android.R.id.content);
    // Makes the content frame itself consume taps that no child handles.
    mFrameLayout.setClickable(true);
    // Inflated without a parent, so addView gives the step FrameLayout's default layout params,
    // match_parent in both directions.
    mViewStep1 = LayoutInflater.from(mActivity).inflate(R.layout.layout_glide_edit1, null);
    TextView tvNext1 = (TextView) mViewStep1.findViewById(R.id.tv_next_step1);
    TextView tvJunp1 = (TextView) mViewStep1.findViewById(R.id.tv_jump_step1);
    tvNext1.setOnClickListener(this);
    tvJunp1.setOnClickListener(this);
    mFrameLayout.addView(mViewStep1);
  }

  @Override public void onClick(View v) {
    switch (v.getId()) {
      case R.id.tv_jump_step1://直接跳过
        // Skip paths call playVideo with no null check, so a listener must be supplied.
        SharedPreUtils.putBoolean(mActivity.getApplication(), "isEditInit", true);
        mSelectPlainListener.playVideo();
        mFrameLayout.removeView(mViewStep1);
        break;
      case R.id.tv_next_step1://去下一页
        mFrameLayout.removeView(mViewStep1);
        mViewStep2 = LayoutInflater.from(mActivity).inflate(R.layout.layout_glide_edit2, null);
        TextView tvNext2 = (TextView) mViewStep2.findViewById(R.id.tv_next_step2);
        TextView tvJunp2 = (TextView) mViewStep2.findViewById(R.id.tv_jump_step2);
        tvNext2.setOnClickListener(this);
        tvJunp2.setOnClickListener(this);
        mFrameLayout.addView(mViewStep2);
        break;
      case R.id.tv_next_step2://去下一页
        mFrameLayout.removeView(mViewStep2);
        // Lets the host select an item before step three is shown.
        if (mSelectPlainListener != null) {
          mSelectPlainListener.selectItem();
        }
        mViewStep3 = LayoutInflater.from(mActivity).inflate(R.layout.layout_glide_edit3, null);
        TextView tvNext3 = (TextView) mViewStep3.findViewById(R.id.tv_next_step3);
        TextView tvJunp3 = (TextView) mViewStep3.findViewById(R.id.tv_jump_step3);
        tvNext3.setOnClickListener(this);
        tvJunp3.setOnClickListener(this);
        mFrameLayout.addView(mViewStep3);
        break;
      case R.id.tv_jump_step2://直接跳过
        SharedPreUtils.putBoolean(mActivity.getApplication(), "isEditInit", true);
        mSelectPlainListener.playVideo();
        mFrameLayout.removeView(mViewStep2);
        break;
      case R.id.tv_next_step3://去下一页
        mFrameLayout.removeView(mViewStep3);
        mViewStep4 = LayoutInflater.from(mActivity).inflate(R.layout.layout_glide_edit4, null);
        TextView tvNext4 = (TextView) mViewStep4.findViewById(R.id.tv_next_step4);
        TextView tvJunp4 = (TextView) mViewStep4.findViewById(R.id.tv_jump_step4);
        tvNext4.setOnClickListener(this);
        tvJunp4.setOnClickListener(this);
        mFrameLayout.addView(mViewStep4);
        break;
      case R.id.tv_jump_step3://直接跳过
        SharedPreUtils.putBoolean(mActivity.getApplication(), "isEditInit", true);
        mSelectPlainListener.playVideo();
        mFrameLayout.removeView(mViewStep3);
        break;
      case R.id.tv_next_step4://去下一页
        mFrameLayout.removeView(mViewStep4);
        mViewStep5 = LayoutInflater.from(mActivity).inflate(R.layout.layout_glide_edit5, null);
        TextView tvNext5 = (TextView) mViewStep5.findViewById(R.id.tv_next_step5);
        TextView tvJunp5 = (TextView) mViewStep5.findViewById(R.id.tv_jump_step5);
        tvNext5.setOnClickListener(this);
        tvJunp5.setOnClickListener(this);
        mFrameLayout.addView(mViewStep5);
        break;
      case R.id.tv_jump_step4://直接跳过
        SharedPreUtils.putBoolean(mActivity.getApplication(), "isEditInit", true);
        mSelectPlainListener.playVideo();
        mFrameLayout.removeView(mViewStep4);
        break;
      // On the last step both buttons end the guide in the same way.
      case R.id.tv_jump_step5://直接跳过
      case R.id.tv_next_step5://next
        SharedPreUtils.putBoolean(mActivity.getApplication(), "isEditInit", true);
        mSelectPlainListener.playVideo();
        mFrameLayout.removeView(mViewStep5);
        break;
    }
  }

  /**
   * selectItem fires on the move from step two to step three; playVideo fires whenever the guide
   * ends.
   */
  public interface SelectPlainListener {
    void selectItem();

    void playVideo();
  }
}
