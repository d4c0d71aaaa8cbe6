package coachview.ezon.com.ezoncoach.mvp.ui.fragment.infomation;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.BindView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.TitlePageAdapter;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.db.UserSaver;
import coachview.ezon.com.ezoncoach.di.component.DaggerInformationComponent;
import coachview.ezon.com.ezoncoach.di.module.InformationModule;
import coachview.ezon.com.ezoncoach.mvp.contract.InformationContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.InformationPresenter;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;
import coachview.ezon.com.ezoncoach.utils.DeviceUtils;

import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Objects;

/**
 * 信息页
 */

public class InformationFragment extends NewBaseFragment<InformationPresenter> implements InformationContract.View, OtherInfoFragment.GetMsgNumListener {
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    //传递过来展示的页
    private int mInfoType;
    @BindView(R.id.tl_2)
    SlidingTabLayout mStl;

    private TitlePageAdapter mAdapter;
    public static final int ORDER_PAGE = 0;
    public static final int LIKE_PAGE = 1;
    public static final int COMMENT_PAGE = 2;
    public static final int MY_PAGE = 3;
    public static final int SYSTEM_PAGE = 4;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private OtherInfoFragment mLikeFragment, mCommentFragment, mMyFragment, mSystemFragment;
    private final String[] mTitles = {"赞", "评论", "@我", "系统"};
    private EzonZld.GetMessageCountResponse mResponse;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerInformationComponent
                .builder()
                .appComponent(appComponent)
                .informationModule(new InformationModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mInfoType = Objects.requireNonNull(getArguments()).getInt("infoType", ORDER_PAGE);

        mLikeFragment = OtherInfoFragment.newInstance(LIKE_PAGE);
        mCommentFragment = OtherInfoFragment.newInstance(COMMENT_PAGE);
        mMyFragment = OtherInfoFragment.newInstance(MY_PAGE);
        mSystemFragment = OtherInfoFragment.newInstance(SYSTEM_PAGE);

        mLikeFragment.setGetMsgNumListener(this);
        mCommentFragment.setGetMsgNumListener(this);
        mMyFragment.setGetMsgNumListener(this);
        mSystemFragment.setGetMsgNumListener(this);

        mFragments.add(mLikeFragment);
        mFragments.add(mCommentFragment);
        mFragments.add(mMyFragment);
        mFragments.add(mSystemFragment);
        mAdapter = new TitlePageAdapter(getActivity().getSupportFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(mAdapter);
        mStl.setViewPager(mViewPager);
        float width = (float) (DeviceUtils.getScreenWidth(getActivity()) * 1.0 / 4.0);
        mStl.setTabWidth(DeviceUtils.px2dip(getActivity(), width));
        if (mInfoType == ORDER_PAGE) {
            mViewPager.setCurrentItem(SYSTEM_PAGE - 1);
        } else {
            if (mInfoType == LIKE_PAGE) {
                mViewPager.setCurrentItem(LIKE_PAGE - 1);
            } else if (mInfoType == COMMENT_PAGE) {
                mViewPager.setCurrentItem(COMMENT_PAGE - 1);
            } else {
                mViewPager.setCurrentItem(MY_PAGE - 1);
            }
        }
        mPresenter.getMessageCount(UserSaver.getInstance().isExpert());

        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (null == mResponse) {
                    return;
                }
                switch (position) {
                    case ORDER_PAGE:
                        refreshTitleThumbUp();
                        break;
                    case LIKE_PAGE:
                        refreshTitleComment();
                        break;
                    case COMMENT_PAGE:
                        refreshTitleAt();
                        break;
                    case MY_PAGE:
                        refreshTitleOrder();
                        break;
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    @Override
    protected void refreshTitleBar() {
        mTitleBarOptions.setLeftImageResource(R.mipmap.fanhui_icon)
                .setLeftImageClick(view -> getActivity().finish())
                .setTitle(getString(R.string.info_page))
                .setTitleColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.login_phone_number_black))
                .setRightImageResource(R.mipmap.icon_yidu2_44)
                .setRightL(null);
        refreshTitleBarOptions();
    }

    @Override
    public void onResume() {
        super.onResume();
        mPresenter.getMessageCount(UserSaver.getInstance().isExpert());
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public Activity getViewContext() {
        return getActivity();
    }

    @Override
    public void refreshMessageCountSuccess(EzonZld.GetMessageCountResponse response) {
        mResponse = response;
        if (response.getThumbUpCount() > 0) {
            mStl.showMsg(0, response.getThumbUpCount());
        } else {
            mStl.hideMsg(0);
        }
        if (response.getCommentCount() > 0) {
            mStl.showMsg(1, response.getCommentCount());
        } else {
            mStl.hideMsg(1);
        }
        if (response.getAtCount() > 0) {
            mStl.showMsg(2, response.getAtCount());
        } else {
            mStl.hideMsg(2);
        }
        if (response.getSystemMsgCount() > 0) {
            mStl.showMsg(3, response.getSystemMsgCount());
        } else {
            mStl.hideMsg(3);
        }

        int position = mViewPager.getCurrentItem();
        if (position == MY_PAGE) {
            refreshTitleOrder();
        } else {
            if (position == ORDER_PAGE) {
                refreshTitleThumbUp();
            } else {
                if (position == LIKE_PAGE) {
                    refreshTitleComment();
                } else {
                    refreshTitleAt();
                }
            }
        }
    }

    @Override
    public void refreshMessageCountFail(String message) {
        mTitleBarOptions.setRightImageResource(R.mipmap.icon_yidu2_44)
                .setRightL(null);
        refreshTitleBarOptions();
        Toasty.error(Objects.requireNonNull(getActivity()), message).show();
    }

    public void refreshTitleOrder() {
        if (mResponse.getSystemMsgCount() > 0) {
            mTitleBarOptions.setRightImageResource(R.mipmap.icon_yidu_44).setRightEnable(true).setRightL(view -> {
                if (CheckClickUtils.isFastClick()) {
                    return;
                }
                mPresenter.readMessageAll(EnumerationFile.RelatedToMeMsgType.System_MESSAGES);
            });
        } else {
            mTitleBarOptions.setRightImageResource(R.mipmap.icon_yidu2_44)
                    .setRightL(null);
        }
        refreshTitleBarOptions();
    }

    public void refreshTitleThumbUp() {
        if (mResponse.getThumbUpCount() > 0) {
            mTitleBarOptions.setRightImageResource(R.mipmap.icon_yidu_44).setRightEnable(true).setRightL(view -> {
                if (CheckClickUtils.isFastClick()) {
                    return;
                }
                mPresenter.readMessageAll(EnumerationFile.RelatedToMeMsgType.RelatedToMe_THUMB);
            });
        } else {
            mTitleBarOptions.setRightImageResource(R.mipmap.icon_yidu2_44)
                    .setRightL(null);
        }
        refreshTitleBarOptions();
    }

    public void refreshTitleComment() {
        if (mResponse.getCommentCount() > 0) {
            mTitleBarOptions.setRightImageResource(R.mipmap.icon_yidu_44).setRightEnable(true).setRightL(view -> {
                if (CheckClickUtils.isFastClick()) {
                    return;
                }
                mPresenter.readMessageAll(EnumerationFile.RelatedToMeMsgType.RelatedToMe_COMMENT);
            });
        } else {
            mTitleBarOptions.setRightImageResource(R.mipmap.icon_yidu2_44)
                    .setRightL(null);
        }
        refreshTitleBarOptions();
    }

    public void refreshTitleAt() {
        if (mResponse.getAtCount() > 0) {
            mTitleBarOptions.setRightImageResource(R.mipmap.icon_yidu_44).setRightEnable(true).setRightL(view -> {
                if (CheckClickUtils.isFastClick()) {
                    return;
                }
                mPresenter.readMessageAll(EnumerationFile.RelatedToMeMsgType.RelatedToMe_ATTOME);
            });
        } else {
            mTitleBarOptions.setRightImageResource(R.mipmap.icon_yidu2_44)
                    .setRightL(null);
        }
        refreshTitleBarOptions();
    }

    @Override
    public void refreshReadMsgAllSuccess(EnumerationFile.RelatedToMeMsgType relatedToMeMsgType) {
        Toasty.success(Objects.requireNonNull(getActivity()), "消息全部已读").show();
        mPresenter.getMessageCount(UserSaver.getInstance().isExpert());
        if (relatedToMeMsgType == EnumerationFile.RelatedToMeMsgType.RelatedToMe_THUMB) {
            mLikeFragment.requestData(LIKE_PAGE);
        } else if (relatedToMeMsgType == EnumerationFile.RelatedToMeMsgType.RelatedToMe_COMMENT) {
            mCommentFragment.requestData(COMMENT_PAGE);

        } else if (relatedToMeMsgType == EnumerationFile.RelatedToMeMsgType.RelatedToMe_ATTOME) {
            mMyFragment.requestData(MY_PAGE);

        } else {
            mSystemFragment.requestData(SYSTEM_PAGE);
        }
    }

    @Override
    public void refreshReadMsgAllFail(String message) {
        Toasty.error(Objects.requireNonNull(getActivity()), message).show();
    }

    @Override
    protected String countPaeName() {
        return "InformationFragment";
    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_information;
    }

    @Override
    public void getMesNum() {
        mPresenter.getMessageCount(UserSaver.getInstance().isExpert());
    }
}
