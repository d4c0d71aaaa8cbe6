/*
 * Shows the signed-in user's profile page and routes its menu rows to other screens.
 * setupFragmentComponent builds a Dagger component that injects mPresenter, and initData then asks
 * that presenter for the stored user's info. The presenter answers through
 * refreshGetUserInfoSuccess, which fills in the avatar and counts and shows or hides rows
 * depending on whether the user is an expert. One click handler maps each bound view id to a
 * screen, mostly opened through FragmentLoaderActivity by a string key. Outside code can update
 * the unread-message badge at any time through setMsgNum.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.db.UserSaver;
import coachview.ezon.com.ezoncoach.di.component.DaggerPersonalComponent;
import coachview.ezon.com.ezoncoach.mvp.contract.PersonalContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.PersonalPresenter;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.HomeMsgActivity;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.MyCourseActivity;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.PersonHomeActivity;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.User;
import coachview.ezon.com.ezoncoach.utils.DownloadUtil;

import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.makeramen.roundedimageview.RoundedImageView;

import java.util.Objects;

public class PersonalFragment extends NewBaseFragment<PersonalPresenter> implements PersonalContract.View {


    @BindView(R.id.riv_head)
    RoundedImageView mRivHead;
    @BindView(R.id.iv_authentication)
    ImageView mIvAuthentication;
    @BindView(R.id.tv_nickname)
    TextView mTvNickname;
    @BindView(R.id.tv_personal_detail)
    TextView mTvPersonalDetail;
    @BindView(R.id.btn_update_authentication_data)
    TextView mBtnUpdateAuthenticationData;
    @BindView(R.id.btn_edit_personal_data)
    TextView mBtnEditPersonalData;
    @BindView(R.id.ll_personal_data)
    LinearLayout mLlPersonalData;
    @BindView(R.id.tv_praise_num)
    TextView mTvPraiseNum;

    @BindView(R.id.tv_fans_num)
    TextView mTvFansNum;
    @BindView(R.id.tv_attention_num)
    TextView mTvAttentionNum;
    @BindView(R.id.ll_number)
    LinearLayout mLlNumber;

    @BindView(R.id.btn_caipan_item)
    LinearLayout mBtnCaipanItem;
    @BindView(R.id.btn_experts_channel_item)
    LinearLayout mBtnExpertsChannelItem;
    @BindView(R.id.btn_my_course_item)
    LinearLayout mBtnMyCourseItem;
    @BindView(R.id.btn_my_order_item)
    LinearLayout mBtnMyOrderItem;
    @BindView(R.id.btn_personal_video)
    TextView mBtnPersonalVideo;
    @BindView(R.id.btn_local_edit_item)
    LinearLayout mBtnLocalEditItem;
    @BindView(R.id.btn_apply_authentication_item)
    LinearLayout mBtnApplyAuthenticationItem;
    @BindView(R.id.ll_my_item)
    LinearLayout mLlMyItem;
    @BindView(R.id.ll_my_item_hide)
    LinearLayout mLlMyItemHide;
    @BindView(R.id.btn_member_benefits_item)
    LinearLayout mBtnMemberBenefitsItem;
    @BindView(R.id.btn_share_app_item)
    LinearLayout mBtnShareAppItem;
    @BindView(R.id.btn_about_mobile_item)
    LinearLayout mBtnAboutMobileItem;
    @BindView(R.id.btn_setting_mobile_item)
    LinearLayout mBtnSettingMobileItem;
    @BindView(R.id.btn_black_user_item)
    LinearLayout mBtnBlackUserItem;
    @BindView(R.id.tv_info_num)
    TextView mTvInfoNum;
    @BindView(R.id.tv_msg_num)
    TextView mTvMsgNum;
    @BindView(R.id.btn_my_msg_item)
    LinearLayout mBtnMyMsgItem;

    /**
     * Last count passed to setMsgNum; it is stored even when the badge view is not bound yet.
     */
    private int mMsgNum;

    @Override
    protected String countPaeName() {
        return "PersonalFragment";
    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_personal;
    }

    @Override
    protected void refreshTitleBar() {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Passes the app-wide component and this view into the builder, then injects this fragment
        // so mPresenter is set; initData fails with requireNonNull if this has not run first.
        DaggerPersonalComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Looks up the user whose id is cached in UserSaver; the response is handled in
        // refreshGetUserInfoSuccess or refreshGetUserInfoFail.
        Objects.requireNonNull(mPresenter).getUserInfo(UserSaver.getInstance().getUserInfo().getId());
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // A null message throws here, before any snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // A null intent throws here instead of reaching ArmsUtils.startActivity.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }


    /**
     * One handler serves every listed id; the fans and attention labels share a case with their
     * number views, so tapping either the label or the count opens the same list.
     */
    @OnClick({R.id.riv_head, R.id.btn_member_benefits_item, R.id.btn_edit_personal_data, R.id.btn_apply_authentication_item, R.id.btn_about_mobile_item,
            R.id.btn_caipan_item, R.id.btn_my_course_item, R.id.btn_my_order_item, R.id.btn_experts_channel_item,
            R.id.btn_black_user_item, R.id.btn_local_edit_item, R.id.btn_personal_video, R.id.btn_update_authentication_data,
            R.id.btn_setting_mobile_item, R.id.btn_share_app_item, R.id.btn_my_msg_item,
            R.id.tv_fans, R.id.tv_fans_num, R.id.tv_attention, R.id.tv_attention_num})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_member_benefits_item: //会员福利
                FragmentLoaderActivity.show(getActivity(), "HUIYUAN_FULI", new Bundle());
                break;
            case R.id.btn_edit_personal_data: //点击我的信息
                FragmentLoaderActivity.show(getActivity(), "FRAGMENT_PERSON_CENTER", new Bundle());
                break;
            case R.id.btn_apply_authentication_item: // 点击申请认证
                FragmentLoaderActivity.show(getActivity(), "FRAGMENT_SET_IN", new Bundle());
                break;
            case R.id.btn_about_mobile_item: //点击关于
                FragmentLoaderActivity.show(getActivity(), "FRAGMENT_ABOUT", new Bundle());
                break;
            case R.id.btn_caipan_item: //点击裁判
                // The referee row reuses the order-record screen and tells it which list to show
                // with infoType 1.
                Bundle bundle = new Bundle();
                bundle.putInt("infoType", 1);
                FragmentLoaderActivity.show(getActivity(), "FRAGMENT_ORDER_RECORD", bundle);
                break;
            case R.id.btn_my_course_item: //点击我的课程
                startActivity(new Intent(getActivity(), MyCourseActivity.class));
                break;
            case R.id.btn_my_order_item://点击我的订单
                Bundle bundle1 = new Bundle();
                // Both branches pass an empty bundle; only the screen key changes, chosen by the
                // expert flag cached in UserSaver.
                if (UserSaver.getInstance().isExpert()) {
                    FragmentLoaderActivity.show(getActivity(), "FRAGMENT_ORDER_FORM_ZHUANJIA", bundle1);
                } else {
                    FragmentLoaderActivity.show(getActivity(), "FRAGMENT_ORDER_FORM_XIAOBAI", bundle1);
                }
                break;
            case R.id.btn_experts_channel_item:  //点击专家邀请
                FragmentLoaderActivity.show(getActivity(), "FRAGMENT_INVITE_VERIFICATION", new Bundle());
                break;
            case R.id.btn_black_user_item:  //点击黑名单
                FragmentLoaderActivity.show(getActivity(), "FRAGMENT_BLACK", new Bundle());
                break;
            case R.id.btn_local_edit_item://点击本地编辑
                // Uses the show overload without a bundle argument, as do the update-data, fans
                // and follow cases.
                FragmentLoaderActivity.show(getActivity(), "FRAGMENT_YET_EDIT_VIDEO");
                break;
            case R.id.btn_personal_video://点击个人主页
                startActivity(new Intent(getActivity(), PersonHomeActivity.class));
                break;
            case R.id.btn_update_authentication_data: //修改认证资料
                FragmentLoaderActivity.show(getActivity(), "FRAGMENT_UPDATE_EXPERT_INFO");
                break;
            case R.id.btn_setting_mobile_item: //设置应用获取权限
                // Opens the system app-details settings page, where the user can change this app's
                // permissions; the "package:" URI names this app by its package name.
                Intent appDetailIntent = new Intent();
                appDetailIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                appDetailIntent.setData(Uri.parse("package:" + getActivity().getPackageName()));
                startActivity(appDetailIntent);
                break;
            case R.id.btn_share_app_item: //分享应用
                FragmentLoaderActivity.show(getActivity(), "FRAGMENT_DOWNLOAD", new Bundle());
                break;
            case R.id.btn_my_msg_item: //我的消息
                startActivity(new Intent(getActivity(), HomeMsgActivity.class));
                break;
            case R.id.tv_fans:
            case R.id.tv_fans_num:
                FragmentLoaderActivity.show(getActivity(), "FRAGMENT_FANS"); //粉丝
                break;
            case R.id.tv_attention:
            case R.id.tv_attention_num:
                FragmentLoaderActivity.show(getActivity(), "FRAGMENT_FOLLOW"); //关注
                break;
        }

    }

    @Override
    public Activity getViewContext() {
        return getActivity();
    }

    @Override
    public void refreshGetUserInfoSuccess(User.GetUserInfoByUserIdResponse getUserInfoByUserIdResponse) {
        // A null response is ignored, so whatever the views showed before stays on screen.
        if (getUserInfoByUserIdResponse == null) {
            return;
        }
        refreshUpdatePersonInfo(getUserInfoByUserIdResponse);
    }

    @Override
    public void refreshGetUserInfoFail(String msg) {

    }

    private void refreshUpdatePersonInfo(User.GetUserInfoByUserIdResponse userInfo) {
        // The avatar address is built from the user's small image path by DownloadUtil and loaded
        // into the round head view with Glide.
        User.UserCommonInfo info = userInfo.getUserInfo();
        String head = DownloadUtil.getUserIcon(info.getSmallPath());
        Glide.with(getActivity()).load(head).into(mRivHead);
        mTvPraiseNum.setText(String.valueOf(info.getTotalThumb()));// 点赞数
        mTvFansNum.setText(String.valueOf(info.getTotalFollowed()));//粉丝数
        mTvAttentionNum.setText(String.valueOf(info.getTotalFollow()));//关注人

        // Personal and organisation experts get the expert layout, and every other type gets the
        // ordinary one. The name shown is the real name, or the nickname when the real name is
        // empty. The detail line falls back from award to manifesto to a default slogan. Example:
        // an empty award and a manifesto of "run" shows "run"; if both are empty, the slogan is
        // shown.
        if (info.getExportType() == EnumerationFile.ExportType.PERSONAL_EXPORT
                || userInfo.getUserInfo().getExportType() == EnumerationFile.ExportType.ORGAN_EXPORT) {
            mBtnApplyAuthenticationItem.setVisibility(View.GONE);//隐藏点击申请认证
            mBtnExpertsChannelItem.setVisibility(View.GONE);  //隐藏专家邀请
            mTvNickname.setText(TextUtils.isEmpty(info.getRealName()) ? info.getNickName() : info.getRealName());
            mTvPersonalDetail.setText(TextUtils.isEmpty(info.getExportAward()) ? TextUtils.isEmpty(info.getSportsManifesto())
                    ? "相信科学运动" : info.getSportsManifesto() : info.getExportAward());
            mBtnUpdateAuthenticationData.setVisibility(View.VISIBLE);
        } else {
            // Ordinary users lose the referee and local-edit rows, the authentication badge and
            // the update-data button. Their name is always the nickname, and the detail line is
            // the manifesto or the default slogan.
            mBtnCaipanItem.setVisibility(View.GONE);   //隐藏专家资格的裁判功能
            mBtnLocalEditItem.setVisibility(View.GONE); //隐藏本地编辑
            mTvNickname.setText(info.getNickName());
            mTvPersonalDetail.setText(TextUtils.isEmpty(info.getSportsManifesto()) ? "相信科学运动" : info.getSportsManifesto());

            mIvAuthentication.setVisibility(View.GONE);
            mBtnUpdateAuthenticationData.setVisibility(View.GONE);
        }
    }

    /**
     * 修改消息数目
     *
     * @param msgNum
     */
    public void setMsgNum(int msgNum) {
        this.mMsgNum = msgNum;
        // A zero count, or a badge view that is not bound yet, stops early. When the view exists,
        // its text is cleared and it is hidden; the count is still kept in mMsgNum.
        if (mMsgNum == 0 || mTvInfoNum == null) {
            if (mTvInfoNum != null) {
                mTvInfoNum.setText("");
                mTvInfoNum.setVisibility(View.GONE);
            }
            return;
        }

        // The badge is capped for display: 150 shows "99+", 42 shows "42".
        if (mMsgNum > 99) {
            mTvInfoNum.setText("99+");
        } else {
            mTvInfoNum.setText(String.valueOf(mMsgNum));
        }
        mTvInfoNum.setVisibility(View.VISIBLE);
    }

}
