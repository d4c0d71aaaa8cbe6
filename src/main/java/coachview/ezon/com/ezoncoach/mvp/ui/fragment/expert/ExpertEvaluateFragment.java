/*
 * Screen where a user rates an order with an expert on three star bars and submits the scores.
 * initData reads the order id, expert name and picture path from the fragment arguments, fills the
 * header and registers this fragment as the listener on all three bars. Each rating change
 * re-checks every bar: the title bar's release button stays disabled until all three are above
 * zero, and each bar gets a text label by range. Release shows a blocking loader and passes the
 * order id and three truncated ratings to the presenter, which reports back through
 * refreshEvaluateSuccess or refreshEvaluateFail.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.di.component.DaggerExpertEvaluateComponent;
import coachview.ezon.com.ezoncoach.di.module.ExpertEvaluateModule;
import coachview.ezon.com.ezoncoach.mvp.contract.ExpertEvaluateContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.ExpertEvaluatePresenter;
import coachview.ezon.com.ezoncoach.utils.DownloadUtil;

import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.Objects;

/**
 * 评价
 */
public class ExpertEvaluateFragment extends NewBaseFragment<ExpertEvaluatePresenter> implements RatingBar.OnRatingBarChangeListener,ExpertEvaluateContract.View{


	@BindView(R.id.iv_video_pic)
	ImageView mIvVideoPic;
	@BindView(R.id.tv_order_num)
	TextView mTvOrderNum;
	@BindView(R.id.tv_expert)
	TextView mTvExpert;
	@BindView(R.id.rb1)
	RatingBar mRb1;
	@BindView(R.id.rb2)
	RatingBar mRb2;
	@BindView(R.id.rb3)
	RatingBar mRb3;
	@BindView(R.id.tv_accuracy_score)
	TextView mTvAccuracyScore;
	@BindView(R.id.tv_reply_speed_score)
	TextView mTvReplySpeedScore;
	@BindView(R.id.tv_attitude_score)
	TextView mTvAttitudeScore;
	@BindView(R.id.tv_description)
	TextView mTvDescription;
	/**
	 * Read from the arguments in initData and sent with the evaluation; it is 0 when the key is
	 * missing.
	 */
	private long orderId;

	@Override
	protected int getFragmentId() {
		return R.layout.fragment_expert_evaluate;
	}

	@Override
	public void setupFragmentComponent(@NonNull AppComponent appComponent) {
		DaggerExpertEvaluateComponent //如找不到该类,请编译一下项目
				.builder()
				.appComponent(appComponent)
				.expertEvaluateModule(new ExpertEvaluateModule(this))
				.build()
				.inject(this);
	}

	@Override
	public void initData(@Nullable Bundle savedInstanceState) {
		super.initData(savedInstanceState);
		// requireNonNull throws if the fragment was created without an arguments bundle.
		orderId = Objects.requireNonNull(getArguments()).getLong("orderId", 0);
		mTvOrderNum.setText(String.valueOf(orderId));

		String expertName = Objects.requireNonNull(getArguments()).getString("expertName");
		mTvExpert.setText(expertName + "的视频指导");
		String picPath = Objects.requireNonNull(getArguments()).getString("pic_path");
		Glide.with(Objects.requireNonNull(getActivity())).asBitmap().load(DownloadUtil.getOrderIcon(picPath)).into(mIvVideoPic);

		mRb1.setOnRatingBarChangeListener(this);
		mRb2.setOnRatingBarChangeListener(this);
		mRb3.setOnRatingBarChangeListener(this);
	}


	@Override
	public void setData(@Nullable Object data) {

	}

	@Override
	protected String countPaeName() {
		return "ExpertEvaluateFragment";
	}

	@Override
	protected void refreshTitleBar() {
		// The release button starts disabled and gray; within this class only onRatingChanged
		// enables it.
		mTitleBarOptions.setLeftText(getString(R.string.str_cancel)).setLeftImageClick(v -> Objects.requireNonNull(getActivity()).finish()).setRightBtnVisible(true)
				.setRightBtnClickListener(v -> release()).setRightBtnText(getString(R.string.release))
				.setRightBtnTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.white))
				.setRightBtnDrawable(R.drawable.bg_btn_gray_click).setRightBtnEnable(false);
		refreshTitleBarOptions();
	}

	private void release() {
		showLoadingCanotCancel();
		// Ratings are cast to int, which truncates, so a value of 3.5 is sent as 3; the final
		// comment argument is always the empty literal.
		Objects.requireNonNull(mPresenter).evaluate(orderId, (int) mRb1.getRating(), (int) mRb2.getRating(), (int) mRb3.getRating(), "");
	}

	@Override
	public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
		// The callback's own arguments are ignored and all three bars are read fresh, so the state
		// reflects every bar. For example, ratings 4, 0 and 5 keep the button disabled and show
		// the default description.
		if (mRb1.getRating() > 0 && mRb2.getRating() > 0 && mRb3.getRating() > 0) {
			mTitleBarOptions.setRightBtnEnable(true).setRightBtnDrawable(R.drawable.bg_btn_login_green_click);
			refreshTitleBarOptions();
			mTvDescription.setText("很好！很专业的指导，下次还找您！");
			mTvDescription.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
		} else {
			mTitleBarOptions.setRightBtnEnable(false).setRightBtnDrawable(R.drawable.bg_btn_gray_click);
			refreshTitleBarOptions();
			mTvDescription.setText(getString(R.string.expert_teach));
			mTvDescription.setTextColor(ContextCompat.getColor(getActivity(), R.color.login_divide_gray));
		}
		// Label ranges per bar: above 3 gives the first label, above 1 up to 3 the second, exactly
		// 1 the third, and anything else, such as 0 or 0.5, clears the text. For example, 2 gives
		// the second label.
		if (mRb1.getRating() > 3) {
			mTvAccuracyScore.setText("很好");
		} else if (mRb1.getRating() > 1) {
			mTvAccuracyScore.setText("不错");
		} else if (mRb1.getRating() == 1) {
			mTvAccuracyScore.setText("失望");
		} else {
			mTvAccuracyScore.setText("");
		}
		if (mRb2.getRating() > 3) {
			mTvReplySpeedScore.setText("很好");
		} else if (mRb2.getRating() > 1) {
			mTvReplySpeedScore.setText("不错");
		} else if (mRb2.getRating() == 1) {
			mTvReplySpeedScore.setText("失望");
		} else {
			mTvReplySpeedScore.setText("");
		}
		if (mRb3.getRating() > 3) {
			mTvAttitudeScore.setText("很好");
		} else if (mRb3.getRating() > 1) {
			mTvAttitudeScore.setText("不错");
		} else if (mRb3.getRating() == 1) {
			mTvAttitudeScore.setText("失望");
		} else {
			mTvAttitudeScore.setText("");
		}
	}

	@Override
	public Activity getViewContext() {
		return getActivity();
	}

	@Override
	public void refreshEvaluateSuccess() {
		// The loader shown in release is dismissed first on both outcomes. On success the host
		// activity gets RESULT_OK and closes so its caller can react.
		hideLoadings();
		Toasty.success(Objects.requireNonNull(getActivity()).getApplicationContext(), "评价成功").show();
		getActivity().setResult(Activity.RESULT_OK, new Intent());
		getActivity().finish();
	}

	@Override
	public void refreshEvaluateFail(String error) {
		hideLoadings();
		Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), error).show();
	}
}
