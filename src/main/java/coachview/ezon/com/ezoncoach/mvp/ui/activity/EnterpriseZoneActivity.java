/*
 * Shows an enterprise zone screen: a scrolling page with an image banner, a notice list, a
 * four-column staff grid, a hot-event list and a two-page video pager with a tab indicator.
 * initData fills each section from lists it builds itself, and the presenter is not called
 * anywhere in the shown code. The Dagger component injects the presenter, and the @BindView fields
 * are filled by ButterKnife in onCreate. Clicks on the listed ids go to one handler, which opens
 * other screens or scrolls back to the top. The contract's view callbacks forward messages and
 * intents to ArmsUtils, or finish the activity.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.EnterPriseHotEventAdapter;
import coachview.ezon.com.ezoncoach.adapter.EnterPriseManageStaffAdapter;
import coachview.ezon.com.ezoncoach.adapter.EnterPriseNotifyAdapter;
import coachview.ezon.com.ezoncoach.adapter.EnterPriseVideoPagerAdapter;
import coachview.ezon.com.ezoncoach.base.AppConstant;
import coachview.ezon.com.ezoncoach.base.NewBaseActivity;
import coachview.ezon.com.ezoncoach.di.component.DaggerEnterpriseZoneComponent;
import coachview.ezon.com.ezoncoach.mvp.contract.EnterpriseZoneContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.EnterpriseZonePresenter;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.EnterPriseAllVideoFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.EnterPriseExcellentVideoFragment;
import coachview.ezon.com.ezoncoach.utils.DeviceUtils;
import coachview.ezon.com.ezoncoach.utils.StatusBarUtils;
import coachview.ezon.com.ezoncoach.widget.HomeTabTransitionPagerTitleView;
import coachview.ezon.com.ezoncoach.widget.ScrollViewPager;

import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.makeramen.roundedimageview.RoundedImageView;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.loader.ImageLoader;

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

public class EnterpriseZoneActivity extends NewBaseActivity<EnterpriseZonePresenter> implements EnterpriseZoneContract.View {


    @BindView(R.id.riv_enterprise_head)
    RoundedImageView rivEnterpriseHead;
    @BindView(R.id.tv_info)
    TextView tvInfo;
    @BindView(R.id.iv_expert_bottom)
    ImageView ivExpertBottom;
    @BindView(R.id.rl_avator)
    RelativeLayout rlAvator;
    @BindView(R.id.tv_info_num)
    TextView tvInfoNum;
    @BindView(R.id.iv_search)
    ImageView ivSearch;
    @BindView(R.id.iv_message)
    ImageView ivMessage;
    @BindView(R.id.rl_message)
    FrameLayout rlMessage;
    @BindView(R.id.rl_titlebar)
    RelativeLayout rlTitlebar;
    @BindView(R.id.ll_title)
    LinearLayout llTitle;
    @BindView(R.id.v_line)
    View vLine;
    @BindView(R.id.nsl_roll)
    NestedScrollView nslRoll;
    @BindView(R.id.btn_publish)
    ImageButton btnPublish;
    @BindView(R.id.btn_top)
    ImageButton btnTop;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.tv_banner_title)
    TextView tvBannerTitle;
    @BindView(R.id.tv_banner_time)
    TextView tvBannerTime;
    @BindView(R.id.tv_new_notify_text)
    TextView tvNewNotifyText;
    @BindView(R.id.rv_notify)
    RecyclerView rvNotify;
    @BindView(R.id.btn_notify_more)
    TextView btnNotifyMore;
    @BindView(R.id.tv_manager_text)
    TextView tvManagerText;
    @BindView(R.id.btn_manager_more)
    TextView btnManagerMore;
    @BindView(R.id.rv_manager_staff)
    RecyclerView rvManagerStaff;
    @BindView(R.id.tv_hot_event_text)
    TextView tvHotEventText;
    @BindView(R.id.btn_hot_event_more)
    TextView btnHotEventMore;
    @BindView(R.id.rv_hot_event)
    RecyclerView rvHotEvent;
    @BindView(R.id.tv_area_video_text)
    TextView tvAreaVideoText;
    @BindView(R.id.btn_area_video_more)
    TextView btnAreaVideoMore;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.viewpager)
    ScrollViewPager viewpager;

    /**
     * Builds the component from the application-wide component plus this view, then injects this
     * activity. That injection is how the presenter field gets set.
     */
    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        DaggerEnterpriseZoneComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    /**
     * Returns the layout resource id for this screen; nothing is inflated here.
     */
    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_enterprise_zone;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(this, R.color.black);
        // Puts the banner's page indicator at the right edge.
        banner.setIndicatorGravity(BannerConfig.RIGHT);
        List<String> images = new ArrayList<>();
        // Each image address is passed through AppConstant.onServer before it reaches the banner.
        images.add(AppConstant.onServer("https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=3119848540,70770494&fm=26&gp=0.jpg"));
        images.add(AppConstant.onServer("https://ss0.bdstatic.com/70cFuHSh_Q1YnxGkpoWK1HF6hhy/it/u=2521646371,1722464673&fm=26&gp=0.jpg"));
        images.add(AppConstant.onServer("https://ss2.bdstatic.com/70cFvnSh_Q1YnxGkpoWK1HF6hhy/it/u=3515986505,3962428399&fm=26&gp=0.jpg"));
        images.add(AppConstant.onServer("https://ss0.bdstatic.com/70cFvHSh_Q1YnxGkpoWK1HF6hhy/it/u=208540053,2924793669&fm=26&gp=0.jpg"));
        // The loader gives every banner page to Glide, which loads the path into that page's
        // ImageView. start() comes last in the chain, after the images and the loader are set.
        banner.setImages(images)
                .setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        Glide.with(context).load(path).into(imageView);
                    }
                })
                .start();
        // A vertical linear list with two notice titles.
        rvNotify.setLayoutManager(new LinearLayoutManager(this));
        List<String> notifyList = new ArrayList();
        notifyList.add("第五季中国篮球主办");
        notifyList.add("运动鞋流派假说");
        EnterPriseNotifyAdapter notifyAdapter = new EnterPriseNotifyAdapter(R.layout.item_enterprise_notify, notifyList);
        rvNotify.setAdapter(notifyAdapter);

        // Four columns: the eight entries added below lay out as two rows of four.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
        rvManagerStaff.setLayoutManager(gridLayoutManager);
        // With HORIZONTAL orientation, DividerItemDecoration draws its drawable as a vertical line
        // beside each item, which separates the grid columns.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this, DividerItemDecoration.HORIZONTAL);
        dividerItemDecoration.setDrawable(getResources().getDrawable(R.drawable.bg_expert_divider));
        rvManagerStaff.addItemDecoration(dividerItemDecoration);
        List<String> staffList = new ArrayList<>();
        for (int i = 0; i < 8; i++) {
            staffList.add("");
        }
        EnterPriseManageStaffAdapter managerStaffAdapter = new EnterPriseManageStaffAdapter(R.layout.item_enterprise_manage_staff, staffList);
        rvManagerStaff.setAdapter(managerStaffAdapter);

        // A vertical list of three entries.
        rvHotEvent.setLayoutManager(new LinearLayoutManager(this));
        List<String> hotEventList = new ArrayList<>();
        for (int i = 0; i < 3; i++) {
            hotEventList.add("");
        }
        EnterPriseHotEventAdapter hotEventAdapter = new EnterPriseHotEventAdapter(R.layout.item_enterprise_hot_event, hotEventList);
        rvHotEvent.setAdapter(hotEventAdapter);

        // The fragment order fixes page indices: 0 is the excellent-video page and 1 is the
        // all-video page. mDataList below must keep the same order and size, because a tab's index
        // is the page it selects.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new EnterPriseExcellentVideoFragment());
        fragments.add(new EnterPriseAllVideoFragment());
        EnterPriseVideoPagerAdapter videoPagerAdapter = new EnterPriseVideoPagerAdapter(getSupportFragmentManager(),fragments);
        viewpager.setAdapter(videoPagerAdapter);
        final List<String> mDataList = new ArrayList<>();
        mDataList.add("优秀视频");
        mDataList.add("全部视频");
        magicIndicator.setNavigator(getCommonNavigator(mDataList));
        // Keeps the indicator in step with swipes and page changes on the pager.
        ViewPagerHelper.bind(magicIndicator, viewpager);
    }


    /**
     * 初始化tab指示器
     */
    private CommonNavigator getCommonNavigator(final List<String> mDataList) {
        // The navigator asks this adapter for one title view per entry in mDataList and for a
        // single line indicator.
        CommonNavigator commonNavigator = new CommonNavigator(this);

        CommonNavigatorAdapter commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title takes half the screen width, so two titles fill it exactly; for
                // example, a 1080 px screen gives two 540 px tabs.
                HomeTabTransitionPagerTitleView pagerTitleView = new HomeTabTransitionPagerTitleView(context);
                pagerTitleView.setTextColor(getResources().getColor(R.color.color_EA3323));
                pagerTitleView.setWidth(DeviceUtils.getScreenWidth(EnterpriseZoneActivity.this) / 2);
                pagerTitleView.setTextSize(16);
                pagerTitleView.setNormalColor(getResources().getColor(R.color.color_666));
                pagerTitleView.setSelectedColor(getResources().getColor(R.color.color_EA3323));

                pagerTitleView.setText(mDataList.get(index));
                // index is final so the listener captures the tab's own position. A tap switches
                // the pager to that page.
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewpager.setCurrentItem(index);
                    }
                });
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the line at the fixed 32 dp width set next, whatever the
                // title's text width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 32));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setYOffset(UIUtil.dip2px(context, 6));
                // The two interpolators move the line's leading and trailing ends at different
                // rates, so the line stretches and then shrinks as it travels between tabs.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2));
                indicator.setColors(getResources().getColor(R.color.color_EA3323));
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        return commonNavigator;
    }

    /**
     * Both loading callbacks are empty, so no loading state is ever shown.
     */
    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // checkNotNull throws on a null message before the snackbar is shown.
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        // Same null check, applied to the intent before it is launched through ArmsUtils.
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {
        finish();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind searches the activity's window, so the layout must be attached by the
        // time super.onCreate returns.
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    /**
     * One handler serves all seven ids and picks the action by the clicked view's id.
     */
    @OnClick({R.id.tv_info, R.id.btn_notify_more, R.id.btn_manager_more, R.id.btn_hot_event_more, R.id.btn_area_video_more, R.id.btn_publish, R.id.btn_top})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_info:
                startActivity(new Intent(this, EnterpriseZoneVerifyActivity.class));
                break;
            case R.id.btn_notify_more:
                startActivity(new Intent(this, EpNotifyActivity.class));
                break;
            case R.id.btn_manager_more:
                startActivity(new Intent(this,EpManageStaffActivity.class));
                break;
            case R.id.btn_hot_event_more:
                break;
            case R.id.btn_area_video_more:
                startActivity(new Intent(EnterpriseZoneActivity.this,EpVideoMoreActivity.class));
                break;
            case R.id.btn_top:
                // Guards against an unbound scroll view. smoothScrollTo(0, 0) animates the page
                // back to its top.
                if(nslRoll != null){
                    nslRoll.smoothScrollTo(0,0);
                }
                break;
        }
    }
}
