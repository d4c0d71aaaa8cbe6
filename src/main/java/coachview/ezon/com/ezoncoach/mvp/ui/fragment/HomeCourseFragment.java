/*
 * Hosts two tabbed lists, course cards and course packages, under a region filter row and a
 * sport-type filter row. initData builds both filter adapters, puts the two child fragments in a
 * ViewPager and adds a two-title tab bar tied to the pager. Selecting a tab clears the filter rows
 * and requests that tab's cities and types. onRequestSuccess fills each row with an "all" entry at
 * index 0 followed by the server list, and drops replies meant for the other tab. Tapping a filter
 * chip pushes the city or type into both child fragments, and each reloads from its first page.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.HomeCoursePagerAdapter;
import coachview.ezon.com.ezoncoach.adapter.HomeCourseRegionAdapter;
import coachview.ezon.com.ezoncoach.adapter.HomeCourseTypeAdapter;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.bean.CourseCardCity;
import coachview.ezon.com.ezoncoach.bean.CourseCardType;
import coachview.ezon.com.ezoncoach.di.component.DaggerHomeCourseComponent;
import coachview.ezon.com.ezoncoach.mvp.contract.HomeCourseContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.HomeCoursePresenter;
import coachview.ezon.com.ezoncoach.net.IBaseView;
import coachview.ezon.com.ezoncoach.net.RequestDataPresenter;
import coachview.ezon.com.ezoncoach.popup.HomeCourseHintPopup;
import coachview.ezon.com.ezoncoach.utils.DeviceUtils;
import coachview.ezon.com.ezoncoach.widget.HomeTabTransitionPagerTitleView;
import coachview.ezon.com.ezoncoach.widget.ScrollViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;

public class HomeCourseFragment extends NewBaseFragment<HomeCoursePresenter> implements HomeCourseContract.View, IBaseView {

    @BindView(R.id.rv_region)
    RecyclerView mRvRegion;
    @BindView(R.id.rv_type)
    RecyclerView mRvType;
    @BindView(R.id.magic_indicator)
    MagicIndicator mMagicIndicator;
    @BindView(R.id.viewpager)
    ScrollViewPager mViewpager;
    @BindView(R.id.btn_card_help)
    ImageView mBtnCardHelp;
    Unbinder unbinder;
    private List<Fragment> mFragmentList;
    private HomeCourseCardFragment cardFragment;
    private HomeCoursePackContractFragment packContractFragment;
    //地区
    private List<CourseCardCity.ResultBean> mRegionData=new ArrayList<>();
    private HomeCourseRegionAdapter regionAdapter;
    //类型
    private List<CourseCardType.ResultBean> mTypeData=new ArrayList<>();
    private HomeCourseTypeAdapter typeAdapter;
    //当前筛选对应的页面
    private int mFilterPage;

    public static HomeCourseFragment newInstance() {
        HomeCourseFragment fragment = new HomeCourseFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerHomeCourseComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    @Override
    protected int getFragmentId() {
        return R.layout.fragment_home_course;
    }

    @Override
    protected void refreshTitleBar() {
        // The back arrow finishes the host activity. requireNonNull throws if the fragment is
        // detached at that moment.
        mTitleBarOptions.setLeftImageResource(R.mipmap.fanhui_icon).setLeftImageClick(v ->
                Objects.requireNonNull(getActivity()).finish()).setTitle("動课程")
                .setTitleColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()).getApplicationContext(), R.color.login_phone_number_black));
        refreshTitleBarOptions();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        regionAdapter=new HomeCourseRegionAdapter(R.layout.home_course_item_text,mRegionData);
        mRvRegion.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        mRvRegion.setAdapter(regionAdapter);
        regionAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                regionAdapter.setPos(position);
                // Position 0 is the "全部" chip, so it clears the city with "" instead of reading a
                // city. Tapping index 2, for example, sends mRegionData.get(2).getCity() to both
                // children.
                if(position<=0){
                    cardFragment.setCity("");
                    packContractFragment.setCity("");
                }else{
                    String city = mRegionData.get(position).getCity();
                    cardFragment.setCity(city);
                    packContractFragment.setCity(city);
                }
            }
        });

        typeAdapter=new HomeCourseTypeAdapter(R.layout.home_course_item_text,mTypeData);
        mRvType.setLayoutManager(new LinearLayoutManager(getActivity(),LinearLayoutManager.HORIZONTAL,false));
        mRvType.setAdapter(typeAdapter);
        typeAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                typeAdapter.setPos(position);

                // Index 0 maps to type -1, the unfiltered value the child fragments start with.
                if(position<=0){
                    cardFragment.setType(-1);
                    packContractFragment.setType(-1);
                }else {
                    // Both children receive the same value, so each list reloads with it whether
                    // or not it is the visible tab.
                    int type = mTypeData.get(position).getGood_at_sport();
                    cardFragment.setType(type);
                    packContractFragment.setType(type);
                }
            }
        });

        // The order of pages fixes the tab indices: 0 is cardFragment and 1 is
        // packContractFragment. onPageSelected and onRequestSuccess rely on this order.
        mFragmentList = new ArrayList<>();//要显示的ViewPager页面

        //卡包页面
        cardFragment = new HomeCourseCardFragment();
        mFragmentList.add(cardFragment);
        //课程页面
        packContractFragment = new HomeCoursePackContractFragment();
        mFragmentList.add(packContractFragment);

        HomeCoursePagerAdapter homeCoursePagerAdapter = new HomeCoursePagerAdapter(getChildFragmentManager(), mFragmentList);
        mViewpager.setAdapter(homeCoursePagerAdapter);

        //顶部tab
        List<String> mDataList = new ArrayList<>();//显示名称
        mDataList.add("卡包");
        mDataList.add("课程");
        // The tab titles follow the same order as mFragmentList.
        mMagicIndicator.setNavigator(getCommonNavigator(mDataList));
        //左右滑动时，顶部tab也跟着切换
        ViewPagerHelper.bind(mMagicIndicator, mViewpager);

        // The first tab's filters are loaded by calling onPageSelected(0) by hand rather than
        // waiting for a swipe. pageChangeListener is an instance field set at construction, so it
        // exists here even though it is declared further down.
        pageChangeListener.onPageSelected(0);
        mViewpager.addOnPageChangeListener(pageChangeListener);

        mBtnCardHelp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                new HomeCourseHintPopup(getActivity()).showPopupWindow();
            }
        });
    }

    /**
     * Builds the tab bar: one title per string in mDataList, and a short line indicator under the
     * selected title.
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
                //获取屏幕宽度
                int screenWidth = DeviceUtils.getScreenWidth(getActivity());
                //设置tab的text视图平分屏幕
                titleView.setWidth(screenWidth / 2);
                titleView.setTextSize(16);
                titleView.setNormalColor(getResources().getColor(R.color.color_59DBA9));
                // The normal and selected colours are the same resource, so only the indicator
                // line marks the selected tab.
                titleView.setSelectedColor(getResources().getColor(R.color.color_59DBA9));
                titleView.setText(mDataList.get(index));
                titleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewpager.setCurrentItem(index);
                    }
                });
                return titleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 18 dp width instead of the title's
                // width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 18));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setYOffset(UIUtil.dip2px(context, 6));
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.color_59DBA9));
                return indicator;
            }
        });
        return commonNavigator;
    }





    private ViewPager.OnPageChangeListener pageChangeListener=new ViewPager.OnPageChangeListener() {
        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Recorded before the requests go out, so that replies can be matched to the tab that
            // asked.
            mFilterPage=position;
            // The rows are emptied at once so the previous tab's chips do not show while the new
            // lists load.
            mRegionData.clear();mTypeData.clear();
            regionAdapter.notifyDataSetChanged();typeAdapter.notifyDataSetChanged();
            // Position 0 asks for the card-side city and type lists, and position 1 for the
            // course-side ones; any other index loads nothing.
            RequestDataPresenter presenter = new RequestDataPresenter();
            if(position==0){
                presenter.getCourseAddress(HomeCourseFragment.this);
                presenter.getAllCatType(HomeCourseFragment.this);
            }else if(position==1){
                presenter.getAllCourseCity(HomeCourseFragment.this);
                presenter.getAllCourseType(HomeCourseFragment.this);
            }
        }

        @Override
        public void onPageScrollStateChanged(int i) {

        }
    };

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
    protected String countPaeName() {
        return "HomeCourseFragment";
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void onRequestSuccess(@Nullable String requestUrl, @Nullable String response) {

        Gson gson=new Gson();
        // Each filter row has one URL per tab; both share a case so the parsing is written once.
        switch (requestUrl) {
            case "memberCart/getMemberCatCity":
            case "course/getAllCourseCity":
                // The ternary maps the URL to the tab that asked for it: 0 for the memberCart one,
                // 1 for the course one. If the user has since switched tabs, the reply is ignored;
                // a city list for tab 0 arriving while mFilterPage is 1, for example, is dropped.
                if(mFilterPage!=("memberCart/getMemberCatCity".equals(requestUrl)?0:1)) break;
                // Clearing again here keeps repeated replies for the same tab from stacking
                // duplicate chips.
                mRegionData.clear();
                CourseCardCity bean = gson.fromJson(response, CourseCardCity.class);
                // A bean holding only the city "全部" goes in first, so index 0 means all cities in
                // the click handler.
                CourseCardCity.ResultBean resultBean=new CourseCardCity.ResultBean();
                resultBean.setCity("全部");
                mRegionData.add(0,resultBean);
                mRegionData.addAll(bean.getResult());
                regionAdapter.setNewData(mRegionData);
                break;

            case "memberCart/getAllCatType":
            case "course/getAllCourseType":
                if(mFilterPage!=("memberCart/getAllCatType".equals(requestUrl)?0:1)) break;
                mTypeData.clear();
                CourseCardType courseCardType = gson.fromJson(response, CourseCardType.class);
                List<CourseCardType.ResultBean> dataBeanList = courseCardType.getResult();
                CourseCardType.ResultBean resultBean2=new CourseCardType.ResultBean();
                // -1 matches the unfiltered type the child fragments use.
                resultBean2.setGood_at_sport(-1);
                resultBean2.setGood_at_sport_str("全部");
                mTypeData.add(0,resultBean2);mTypeData.addAll(dataBeanList);
                typeAdapter.setNewData(mTypeData);
                break;
        }

    }

    @Override
    public void onRequestError(@Nullable String message) {

    }
}
