/*
 * Shows the user's message hub. It has unread badges for system, thumbs-up, comment and @ counts,
 * tappable rows into the information screens, and a one-page ViewPager holding the chat list.
 * Dagger builds the presenter through DaggerHomeMsgComponent, and initData then asks the presenter
 * for message counts. The presenter answers through refreshMessageCountSuccess or
 * refreshMessageCountFail; each ends the pull-to-refresh state, then either updates the badges or
 * shows the error. Tapping a row starts FragmentLoaderActivity with the information fragment and a
 * page type.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.MyFragmentAdapter;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.base.NewBaseActivity;
import coachview.ezon.com.ezoncoach.db.UserSaver;
import coachview.ezon.com.ezoncoach.di.component.DaggerHomeMsgComponent;
import coachview.ezon.com.ezoncoach.mvp.contract.HomeMsgContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.HomeMsgPresenter;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.chat.ChatListFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.infomation.InformationFragment;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.utils.StatusBarUtils;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Objects;

public class HomeMsgActivity extends NewBaseActivity<HomeMsgPresenter> implements HomeMsgContract.View {
    @BindView(R.id.back_img)
    ImageView mBackImg;
    @BindView(R.id.title_center)
    TextView mTitleCenter;
    @BindView(R.id.tv_right)
    TextView mTvRight;
    @BindView(R.id.tab_rl)
    RelativeLayout mTabRl;
    @BindView(R.id.zy_vp)
    ViewPager mZyVp;
    @BindView(R.id.iv_like)
    ImageView mIvLike;
    @BindView(R.id.tv_like_num)
    TextView mTvLikeNum;
    @BindView(R.id.rl_like)
    RelativeLayout mRlLike;
    @BindView(R.id.iv_comment)
    ImageView mIvComment;
    @BindView(R.id.tv_comment_num)
    TextView mTvCommentNum;
    @BindView(R.id.rl_comment)
    RelativeLayout mRlComment;
    @BindView(R.id.iv_my)
    ImageView mIvMy;
    @BindView(R.id.tv_my_num)
    TextView mTvMyNum;
    @BindView(R.id.rl_my)
    RelativeLayout mRlMy;
    @BindView(R.id.iv_system)
    ImageView mIvSystem;
    @BindView(R.id.tv_system_num)
    TextView mTvSystemNum;
    @BindView(R.id.rl_order)
    RelativeLayout mRlOrder;
    @BindView(R.id.ll_info_page)
    LinearLayout mLlInfoPage;
    /**
     * Pull-to-refresh container; both count callbacks end its refresh.
     */
    @BindView(R.id.rotate_header_web_view_frame)
    PtrClassicRefreshLayout mPtr;
    @BindView(R.id.rotate_header_scroll_view)
    NestedScrollView mSvRotate;

    /**
     * Builds the component with this activity as the contract view, and inject(this) sets
     * mPresenter, which initData dereferences.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerHomeMsgComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(this, R.color.black);
        mTitleCenter.setText("我的消息");
        mBackImg.setColorFilter(getResources().getColor(R.color.white));

        // requireNonNull throws at once if injection left no presenter; the request carries the
        // stored user's expert flag.
        Objects.requireNonNull(mPresenter).getMessageCount(UserSaver.getInstance().isExpert());

        // The adapter gets a one-element list, so the pager holds only the chat list page.
        ArrayList<Fragment> mFgList = new ArrayList<>();
        //单向聊天
        mFgList.add(new ChatListFragment());
        MyFragmentAdapter adapter = new MyFragmentAdapter(getSupportFragmentManager(), mFgList);
        mZyVp.setAdapter(adapter);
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

    /**
     * The back icon click also ends up here.
     */
    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the @OnClick handler below to views in this activity's
        // window, after super.onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_home_msg;
    }

    /**
     * The back icon closes the activity, and each row opens the information fragment with the page
     * to show under "infoType"; for example, tapping rl_like stores LIKE_PAGE and shows
     * "FRAGMENT_INFORMATION".
     */
    @OnClick({R.id.back_img, R.id.rl_order, R.id.rl_my, R.id.rl_like, R.id.rl_comment})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_img:
                killMyself();
                break;
            case R.id.rl_order:
                Bundle order = new Bundle();
                order.putInt("infoType", InformationFragment.ORDER_PAGE);
                FragmentLoaderActivity.show(this, "FRAGMENT_INFORMATION", order);
                break;
            case R.id.rl_my:
                Bundle my = new Bundle();
                my.putInt("infoType", InformationFragment.MY_PAGE);
                FragmentLoaderActivity.show(this, "FRAGMENT_INFORMATION", my);
                break;
            case R.id.rl_like:
                Bundle like = new Bundle();
                like.putInt("infoType", InformationFragment.LIKE_PAGE);
                FragmentLoaderActivity.show(this, "FRAGMENT_INFORMATION", like);
                break;
            case R.id.rl_comment:
                Bundle comment = new Bundle();
                comment.putInt("infoType", InformationFragment.COMMENT_PAGE);
                FragmentLoaderActivity.show(this, "FRAGMENT_INFORMATION", comment);
                break;
        }
    }

    @Override
    public void refreshMessageCountSuccess(EzonZld.GetMessageCountResponse entity) {
        // Runs on each successful count response and ends any pull-to-refresh in progress before
        // touching the badges.
        mPtr.refreshComplete();
        // Each badge is hidden when its count is 0 and otherwise shows the raw count, so 3
        // comments shows "3"; the @ count goes to mTvMyNum.
        if (entity.getSystemMsgCount() == 0){
            mTvSystemNum.setVisibility(View.GONE);
        }else {
            mTvSystemNum.setVisibility(View.VISIBLE);
            mTvSystemNum.setText(String.valueOf(entity.getSystemMsgCount()));
        }
        if (entity.getThumbUpCount() == 0){
            mTvLikeNum.setVisibility(View.GONE);
        }else {
            mTvLikeNum.setVisibility(View.VISIBLE);
            mTvLikeNum.setText(String.valueOf(entity.getThumbUpCount()));
        }
        if (entity.getCommentCount() == 0){
            mTvCommentNum.setVisibility(View.GONE);
        }else {
            mTvCommentNum.setVisibility(View.VISIBLE);
            mTvCommentNum.setText(String.valueOf(entity.getCommentCount()));
        }
        if (entity.getAtCount() == 0){

            mTvMyNum.setVisibility(View.GONE);
        }else {
            mTvMyNum.setVisibility(View.VISIBLE);
            mTvMyNum.setText(String.valueOf(entity.getAtCount()));
        }
    }

    @Override
    public void refreshMessageCountFail(String message) {
        // Ends the refresh state as on success, but leaves the existing badges untouched and shows
        // the error as a toast.
        mPtr.refreshComplete();
        Toasty.error(this, message).show();
    }

    @Override
    public Activity getViewContext() {
        return this;
    }
}
