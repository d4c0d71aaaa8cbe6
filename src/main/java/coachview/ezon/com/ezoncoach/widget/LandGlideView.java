/*
 * Shows a five-step guide overlay on top of an activity's content frame. Each step is a layout
 * with a "next" and a "jump" text view, and all clicks come back to this object's onClick.
 * Pressing "next" swaps the current step for the next one. Jumping at any step, or pressing "next"
 * on step five, marks the guide as seen under "isEditInit", calls playVideo and removes the step.
 * Leaving step two through "next" also calls selectItem. Step one is added during construction, so
 * the activity's content view must already exist.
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
 * 横版界面引导页
 */
public class LandGlideView implements View.OnClickListener {

    private Activity mActivity;
    private FrameLayout mFrameLayout;
    private View mViewStep1;
    private View mViewStep2;
    private View mViewStep3;
    private View mViewStep4;
    private View mViewStep5;
    private SelectPlainListener mSelectPlainListener;

    /**
     * The guide appears as soon as this constructor runs; no separate show call is needed.
     */
    public LandGlideView(Activity activity, SelectPlainListener selectPlainListener) {
        mActivity = activity;
        mSelectPlainListener = selectPlainListener;
        setGuideView();
    }

    private void setGuideView() {
        // android.R.id.content is the frame that holds the activity's content view, so each step
        // added here sits above everything set through setContentView.
        mFrameLayout = (FrameLayout) mActivity.findViewById(android.R.id.content);
        // A clickable frame consumes touches that no child handles, instead of letting them fall
        // through.
        mFrameLayout.setClickable(true);
        // Inflating with a null parent drops the XML root's layout params. addView then gives the
        // step FrameLayout's default MATCH_PARENT params, so the overlay fills the content frame.
        mViewStep1 = LayoutInflater.from(mActivity).inflate(R.layout.layout_land_glide_edit1, null);
        TextView tvNext1 = (TextView) mViewStep1.findViewById(R.id.tv_next_step1);
        TextView tvJump1 = (TextView) mViewStep1.findViewById(R.id.tv_jump_step1);
        tvNext1.setOnClickListener(this);
        tvJump1.setOnClickListener(this);
        mFrameLayout.addView(mViewStep1);
    }

    /**
     * One handler serves all ten buttons and dispatches on view id. Each later step is inflated
     * only when the previous step's "next" is pressed, and it is kept in a field so it can be
     * removed later.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_next_step1://第一步
                mFrameLayout.removeView(mViewStep1);
                mViewStep2 = LayoutInflater.from(mActivity).inflate(R.layout.layout_land_glide_edit2, null);
                TextView tvNext2 = (TextView) mViewStep2.findViewById(R.id.tv_next_step2);
                TextView tvJump2 = (TextView) mViewStep2.findViewById(R.id.tv_jump_step2);
                tvNext2.setOnClickListener(this);
                tvJump2.setOnClickListener(this);
                mFrameLayout.addView(mViewStep2);
                break;
            case R.id.tv_jump_step1:
                // The flag is written to the application's shared preferences in every branch that
                // ends the guide. Readers of "isEditInit" therefore see the guide as done whether
                // it was skipped or finished.
                SharedPreUtils.putBoolean(mActivity.getApplication(), "isEditInit", true);
                mSelectPlainListener.playVideo();
                mFrameLayout.removeView(mViewStep1);
                break;
            case R.id.tv_next_step2://第二步
                mFrameLayout.removeView(mViewStep2);
                // selectItem runs after step two is removed and before step three is added.
                if (null != mSelectPlainListener) {
                    mSelectPlainListener.selectItem();
                }
                mViewStep3 = LayoutInflater.from(mActivity).inflate(R.layout.layout_land_glide_edit3, null);
                TextView tvNext3 = (TextView) mViewStep3.findViewById(R.id.tv_next_step3);
                TextView tvJump3 = (TextView) mViewStep3.findViewById(R.id.tv_jump_step3);
                tvNext3.setOnClickListener(this);
                tvJump3.setOnClickListener(this);
                mFrameLayout.addView(mViewStep3);
                break;
            case R.id.tv_jump_step2:
                SharedPreUtils.putBoolean(mActivity.getApplication(), "isEditInit", true);
                mSelectPlainListener.playVideo();
                mFrameLayout.removeView(mViewStep2);
                break;
            case R.id.tv_next_step3://第三步
                mFrameLayout.removeView(mViewStep3);
                mViewStep4 = LayoutInflater.from(mActivity).inflate(R.layout.layout_land_glide_edit4, null);
                TextView tvNext4 = (TextView) mViewStep4.findViewById(R.id.tv_next_step4);
                TextView tvJump4 = (TextView) mViewStep4.findViewById(R.id.tv_jump_step4);
                tvNext4.setOnClickListener(this);
                tvJump4.setOnClickListener(this);
                mFrameLayout.addView(mViewStep4);
                break;
            case R.id.tv_jump_step3:
                SharedPreUtils.putBoolean(mActivity.getApplication(), "isEditInit", true);
                mSelectPlainListener.playVideo();
                mFrameLayout.removeView(mViewStep3);
                break;
            case R.id.tv_next_step4://第四步
                mFrameLayout.removeView(mViewStep4);
                mViewStep5 = LayoutInflater.from(mActivity).inflate(R.layout.layout_land_glide_edit5, null);
                TextView tvNext5 = (TextView) mViewStep5.findViewById(R.id.tv_next_step5);
                TextView tvJump5 = (TextView) mViewStep5.findViewById(R.id.tv_jump_step5);
                tvNext5.setOnClickListener(this);
                tvJump5.setOnClickListener(this);
                mFrameLayout.addView(mViewStep5);
                break;
            case R.id.tv_jump_step4:
                SharedPreUtils.putBoolean(mActivity.getApplication(), "isEditInit", true);
                mSelectPlainListener.playVideo();
                mFrameLayout.removeView(mViewStep4);
                break;
            case R.id.tv_next_step5://第五步
                // On the last step, "next" and "jump" have the same effect.
                SharedPreUtils.putBoolean(mActivity.getApplication(), "isEditInit", true);
                mSelectPlainListener.playVideo();
                mFrameLayout.removeView(mViewStep5);
                break;
            case R.id.tv_jump_step5:
                SharedPreUtils.putBoolean(mActivity.getApplication(), "isEditInit", true);
                mSelectPlainListener.playVideo();
                mFrameLayout.removeView(mViewStep5);
                break;
        }
    }

    /**
     * Callbacks from the guide: selectItem fires once, when moving from step two to step three,
     * and playVideo fires once, when the guide ends.
     */
    public interface SelectPlainListener {
        void selectItem();

        void playVideo();
    }

}
