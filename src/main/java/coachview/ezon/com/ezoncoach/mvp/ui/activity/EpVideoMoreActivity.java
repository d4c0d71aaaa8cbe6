/*
 * Shows two video pages, EnterPriseExcellentVideoFragment then EnterPriseAllVideoFragment, in a
 * ScrollViewPager, with a MagicIndicator tab bar that getCommonNavigator builds from a list of two
 * titles. Fragments and titles are added in the same order, so tab i selects page i.
 * ViewPagerHelper keeps the indicator in step with swipes, and title clicks move the pager.
 * Tapping the search field opens EpSearchActivity instead of searching here. The clear button
 * empties the field, and a text watcher shows that button only while the field has text.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.EnterPriseVideoPagerAdapter;
import coachview.ezon.com.ezoncoach.base.NewBaseActivity;
import coachview.ezon.com.ezoncoach.di.component.DaggerEpVideoMoreComponent;
import coachview.ezon.com.ezoncoach.mvp.contract.EpVideoMoreContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.EpVideoMorePresenter;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.EnterPriseAllVideoFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.EnterPriseExcellentVideoFragment;
import coachview.ezon.com.ezoncoach.utils.DeviceUtils;
import coachview.ezon.com.ezoncoach.utils.StatusBarUtils;
import coachview.ezon.com.ezoncoach.widget.HomeTabTransitionPagerTitleView;
import coachview.ezon.com.ezoncoach.widget.ScrollViewPager;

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

public class EpVideoMoreActivity extends NewBaseActivity<EpVideoMorePresenter> implements EpVideoMoreContract.View {

    @BindView(R.id.ll_search_label)
    LinearLayout llSearchLabel;
    @BindView(R.id.magic_indicator)
    MagicIndicator magicIndicator;
    @BindView(R.id.svp_pager)
    ScrollViewPager svpPager;
    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.btn_clear)
    ImageView btnClear;
    @BindView(R.id.btn_search_cancel)
    TextView btnSearchCancel;
    @BindView(R.id.btn_search_sel)
    TextView btnSearchSel;

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this activity bound as the contract view and injects
        // its presenter.
        DaggerEpVideoMoreComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_ep_video_more;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        StatusBarUtils.setStatusBarColor(this, R.color.black);
        // Page order here must match the title order below, because the indicator maps tab index
        // to page index.
        List<Fragment> fragments = new ArrayList<>();
        fragments.add(new EnterPriseExcellentVideoFragment());
        fragments.add(new EnterPriseAllVideoFragment());
        EnterPriseVideoPagerAdapter adapter = new EnterPriseVideoPagerAdapter(getSupportFragmentManager(), fragments);
        svpPager.setAdapter(adapter);
        //初始化导航栏
        List<String> mDataList = new ArrayList<>();
        // Two titles in the same order as the fragments; the list size becomes getCount in the
        // navigator, so a new page also needs a title here.
        mDataList.add("优秀视频");
        mDataList.add("全部视频");
        magicIndicator.setNavigator(getCommonNavigator(mDataList));
        // Forwards pager scroll and selection events to the indicator so the underline and title
        // colors follow swipes.
        ViewPagerHelper.bind(magicIndicator, svpPager);

        // Sets the clear button's visibility after every edit, including setText("") from the
        // clear button, which therefore hides itself.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                if(TextUtils.isEmpty(s.toString())){
                    btnClear.setVisibility(View.GONE);
                } else {
                    btnClear.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Builds the tab navigator. Its adapter reads mDataList every time it asks for the count or a
     * title, so that list decides how many tabs appear.
     */
    private CommonNavigator getCommonNavigator(List<String> mDataList) {
        CommonNavigator commonNavigator = new CommonNavigator(this);
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mDataList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                HomeTabTransitionPagerTitleView pagerTitleView = new HomeTabTransitionPagerTitleView(context);
                pagerTitleView.setTextColor(EpVideoMoreActivity.this.getResources().getColor(R.color.color_EA3323));
                // Each title is half the screen width, so two titles fill the row; for example, a
                // 1080 px wide screen gives 540 px per title. The width stays at half whatever the
                // number of titles.
                pagerTitleView.setWidth(DeviceUtils.getScreenWidth(EpVideoMoreActivity.this) / 2);
                pagerTitleView.setTextSize(16);
                pagerTitleView.setNormalColor(getResources().getColor(R.color.color_666));
                pagerTitleView.setSelectedColor(getResources().getColor(R.color.color_EA3323));
                pagerTitleView.setText(mDataList.get(index));
                // index is the tab position captured for this title, so a click selects the
                // matching page.
                pagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        svpPager.setCurrentItem(index);
                    }
                });
                return pagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // In exact mode the line keeps the fixed 32 dp width instead of following the
                // title width; at density 3.0 dip2px gives 96 px wide and 9 px high, raised 18 px
                // from the bottom by the y offset.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setLineWidth(UIUtil.dip2px(context, 32));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setRoundRadius(UIUtil.dip2px(context, 3));
                indicator.setYOffset(UIUtil.dip2px(context, 6));
                // The line's two ends follow different curves, one accelerating and one
                // decelerating with factor 2.0, so the line stretches during a swipe and then
                // settles on the new tab.
                indicator.setStartInterpolator(new AccelerateInterpolator());
                indicator.setEndInterpolator(new DecelerateInterpolator(2.0f));
                indicator.setColors(getResources().getColor(R.color.color_EA3323));
                return indicator;
            }
        });
        return commonNavigator;
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        // Throws on a null message before the snackbar is shown.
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
        finish();
    }

    /**
     * Handles clicks on the search field and the clear button; the search field never edits text
     * here, it only opens the separate search screen.
     */
    @OnClick({R.id.et_search, R.id.btn_search_sel, R.id.btn_search_cancel, R.id.btn_clear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.et_search:
                // Starts a new EpSearchActivity on each tap and leaves this screen beneath it, so
                // finishing the search screen returns here.
                startActivity(new Intent(this, EpSearchActivity.class));
                break;
            case R.id.btn_search_sel:
                break;
            case R.id.btn_search_cancel:
                break;
            case R.id.btn_clear:
                etSearch.setText("");
                break;
        }
    }
}
