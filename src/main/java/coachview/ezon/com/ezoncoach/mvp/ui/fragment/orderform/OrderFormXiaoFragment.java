/*
 * Shows a screen of five order tabs over a ViewPager of five pages, one page per tab in the same
 * order. initData builds the tabs and pages and links them both ways: swiping the pager selects
 * the matching tab, and tapping a tab moves the pager. refreshTitleBar sets a back icon that
 * closes the host activity and a fixed title. The tab and pager fields are filled by the view
 * binding before initData runs.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.member.Member_VpAdapter;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.Xiao_DaiZhiFuFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.Xiao_QuanBuFragment;

import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class OrderFormXiaoFragment extends NewBaseFragment {

    private Member_VpAdapter mMyadapter;
    @BindView(R.id.tab_orderform)
    TabLayout tab_orderform;
    @BindView(R.id.vp_orderform)
    ViewPager vp_orderform;

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_order_form;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Tab order must match the page list below, because both sides map by position index: tab
        // 0 shows page 0, and tab 2 shows the page built with status 2.
        tab_orderform.addTab(tab_orderform.newTab().setText("全部"));
        tab_orderform.addTab(tab_orderform.newTab().setText("待支付"));
        tab_orderform.addTab(tab_orderform.newTab().setText("待收货"));
        tab_orderform.addTab(tab_orderform.newTab().setText("待回复"));
        tab_orderform.addTab(tab_orderform.newTab().setText("已完成"));

        List<Fragment> mFragmentList = new ArrayList<>();

        // Pages 1 to 4 share one fragment class and differ only by the status number passed in,
        // which equals their tab position.
        mFragmentList.add(new Xiao_QuanBuFragment());
        mFragmentList.add(new Xiao_DaiZhiFuFragment(1));
        mFragmentList.add(new Xiao_DaiZhiFuFragment(2));
        mFragmentList.add(new Xiao_DaiZhiFuFragment(3));
        mFragmentList.add(new Xiao_DaiZhiFuFragment(4));

        mMyadapter = new Member_VpAdapter(getChildFragmentManager(), mFragmentList);
        // With five pages, a limit of 4 on each side keeps every page alive, so swiping back to a
        // tab does not rebuild its fragment or reload its list.
        vp_orderform.setOffscreenPageLimit(4);
        vp_orderform.setAdapter(mMyadapter);
        vp_orderform.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_orderform));
        tab_orderform.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vp_orderform.setCurrentItem(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });


    }


    @Override
    protected void refreshTitleBar() {
        mTitleBarOptions.setLeftImageResource(R.mipmap.fanhui_icon)
                .setLeftImageClick((v) -> {
                    // requireNonNull throws if the fragment is no longer attached when the back
                    // icon is tapped.
                    Objects.requireNonNull(getActivity()).finish();
                })
                .setTitle("我的订单")
                .setTitleColor(ContextCompat.getColor(getActivity(), R.color.white))
                .setRightL(null);
        refreshTitleBarOptions();
    }

    @Override
    protected String countPaeName() {
        return "OrderFormXiaoFragment";
    }
}
