/*
 * Shows two pages of HomeCourseCardFragment in a ViewPager under a tab indicator with two fixed
 * titles. initData creates the pages and the pager adapter, then builds a CommonNavigator from the
 * title list and binds the indicator to the pager, so swiping moves the selected tab and its line.
 * The navigator adapter creates one title view per label and a single line indicator. The loading
 * and data view methods do nothing, messages go to a snackbar, and view binding is tied to
 * onCreateView and onDestroyView.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.HomeCoursePagerAdapter;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.di.component.DaggerHomeCompetitionComponent;
import coachview.ezon.com.ezoncoach.mvp.contract.HomeCompetitionContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.HomeCompetitionPresenter;
import coachview.ezon.com.ezoncoach.utils.DeviceUtils;
import coachview.ezon.com.ezoncoach.widget.HomeTabTransitionPagerTitleView;

import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class HomeCompetitionFragment extends NewBaseFragment<HomeCompetitionPresenter> implements HomeCompetitionContract.View {
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.viewpager)
    ViewPager mViewpager;
    Unbinder unbinder;
    /**
     * Page list handed to the pager adapter; its order and length must match the title list, since
     * tab i selects page i.
     */
    private ArrayList<Fragment> mFragmentList;

    /**
     * Needs no arguments, unlike fragments that read a search key.
     */
    public static HomeCompetitionFragment newInstance() {
        HomeCompetitionFragment fragment = new HomeCompetitionFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerHomeCompetitionComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        mFragmentList = new ArrayList<>();
        // Both pages are the same fragment class created without arguments, one per title.
        mFragmentList.add(new HomeCourseCardFragment());
        mFragmentList.add(new HomeCourseCardFragment());
        HomeCoursePagerAdapter mAdapter = new HomeCoursePagerAdapter(getChildFragmentManager(), mFragmentList);
        mViewpager.setAdapter(mAdapter);

        // The size of this list sets the tab count through getCount.
        List<String> mDataList = new ArrayList<>();
        mDataList.add("正在进行");
        mDataList.add("赛事回顾");
        CommonNavigator commonNavigator = getCommonNavigator(mDataList);
        mMagicIndicator.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the indicator.
        ViewPagerHelper.bind(mMagicIndicator, mViewpager);
    }
    /**
     * The anonymous adapter keeps a reference to mDataList, so the titles shown are whatever that
     * list holds when views are created.
     */
    private CommonNavigator getCommonNavigator(List<String> mDataList) {
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                HomeTabTransitionPagerTitleView titleView = new HomeTabTransitionPagerTitleView(context);
                titleView.setTextColor(getResources().getColor(R.color.color_59DBA9));
                // Each title takes half the screen width, so the two tabs together span the full
                // width.
                titleView.setWidth(DeviceUtils.getScreenWidth(getActivity()) / 2);
                titleView.setTextSize(16);
                titleView.setNormalColor(getResources().getColor(R.color.color_59DBA9));
                // Normal and selected colours are the same, so only the indicator line marks the
                // current tab.
                titleView.setSelectedColor(getResources().getColor(R.color.color_59DBA9));
                titleView.setText(mDataList.get(index));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws a fixed 30dp line instead of matching the title width; it is
                // 3dp tall with 3dp rounding, offset 6dp.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setYOffset(UIUtil.dip2px(context, 6));
                // The two ends of the line follow different interpolators, so they move at
                // different rates during a swipe.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.color_59DBA9));
                return indicator;
            }
        });
        return commonNavigator;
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

    }

    @Override
    protected String countPaeName() {
        return "HomeCompetitionFragment";
    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_home_competition;
    }

    @Override
    protected void refreshTitleBar() {

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Views are bound to the inflated layout here, and the unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the base class has destroyed the view.
        unbinder.unbind();
    }
}
