/*
 * Collects a written comment and three star ratings for an order and sends them through the
 * injected presenter. Dagger supplies the presenter in setupFragmentComponent, and ButterKnife
 * binds the views in onCreateView and releases them in onDestroyView. The send button checks the
 * text before calling evaluate. The presenter answers through refreshEvaluateSuccess, which closes
 * the host activity, or refreshEvaluateFail, which only shows the message.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.di.component.DaggerSendCommentFragmentComponent;
import coachview.ezon.com.ezoncoach.mvp.contract.SendCommentFragmentContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.SendCommentFragmentPresenter;

import com.iarcuschin.simpleratingbar.SimpleRatingBar;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.makeramen.roundedimageview.RoundedImageView;

import es.dmoral.toasty.Toasty;

import java.util.Objects;

public class SendCommentFragmentFragment extends NewBaseFragment<SendCommentFragmentPresenter> implements SendCommentFragmentContract.View {
    @BindView(R.id.riv_img)
    RoundedImageView rivImg;
    @BindView(R.id.srb_accuracy)
    SimpleRatingBar srbAccuracy;
    @BindView(R.id.srb_speed)
    SimpleRatingBar srbSpeed;
    @BindView(R.id.srb_manner)
    SimpleRatingBar srbManner;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.btn_send_comment)
    TextView btnSendComment;

    Unbinder unbinder;

    /**
     * Returns a fragment with no arguments. The send handler calls requireNonNull on
     * getArguments(), so the caller must attach a Bundle, normally carrying "orderId", before the
     * user presses send.
     */
    public static SendCommentFragmentFragment newInstance() {
        SendCommentFragmentFragment fragment = new SendCommentFragmentFragment();
        return fragment;
    }

    /**
     * Builds the component from the app-wide AppComponent with this fragment as the contract view,
     * then injects. That fills mPresenter, which onViewClicked needs.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerSendCommentFragmentComponent.builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void setData(@Nullable Object data) {

    }


    @Override
    protected String countPaeName() {
        return "SendCommentFragmentFragment";
    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_send_comment;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

    }

    /**
     * The left image finishes the host activity, so backing out discards whatever was typed.
     */
    @Override
    protected void refreshTitleBar() {
        mTitleBarOptions.setLeftImageResource(R.mipmap.fanhui_icon)
                .setLeftImageClick(view -> Objects.requireNonNull(getActivity()).finish())
                .setTitle("发表评价")
                .setTitleColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()).getApplicationContext(), R.color.login_phone_number_black));
        refreshTitleBarOptions();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        getActivity().finish();
    }

    @Override
    public Activity getViewContext() {
        return getActivity();
    }

    @Override
    public void refreshEvaluateSuccess() {
        // Shows the success toast and then finishes the host activity via killMyself().
        Toasty.success(getActivity(), "评论成功").show();
        killMyself();
    }

    @Override
    public void refreshEvaluateFail(String message) {
        // Failure leaves the screen open with the text and ratings intact, so the user can send
        // again.
        Toasty.error(getActivity(), message).show();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Binds against the root view returned by the base class; unbinder is kept so
        // onDestroyView can release exactly these bindings.
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);//绑定到butterknife
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Runs after the base teardown and nulls the bound view fields, so they must not be used
        // once the view is destroyed.
        unbinder.unbind();
    }

    @OnClick(R.id.btn_send_comment)
    public void onViewClicked() {
        String comment = etComment.getText().toString();
        // Only a zero-length string is rejected; text made of spaces passes TextUtils.isEmpty and
        // is sent.
        if (TextUtils.isEmpty(comment)) {
            Toasty.error(getActivity(), "请输入评价的内容").show();
        } else {
            // A Bundle without the key yields order id 0, while a missing Bundle throws
            // NullPointerException.
            long orderId = Objects.requireNonNull(getArguments()).getLong("orderId", 0);
            // Ratings are floats truncated by the int cast; for example 3.5 stars becomes 3 and
            // 0.9 becomes 0. requireNonNull throws if injection never set the presenter.
            Objects.requireNonNull(mPresenter).evaluate(orderId, (int) srbAccuracy.getRating(), (int) srbSpeed.getRating(), (int) srbManner.getRating(), comment);
        }
    }
}
