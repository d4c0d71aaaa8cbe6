/*
 * Builds a four-page order screen in the same way as its sibling tab screen. initData adds four
 * labelled tabs, fills a ViewPager with one fragment per tab through a child fragment manager, and
 * wires listeners in both directions. A swipe then updates the tab, and a tap on a tab moves the
 * pager. Tab index i maps to page i, so the two lists below must change together. The remaining
 * overrides are empty or return fixed values.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformzhuan;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.member.Member_VpAdapter;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.Xiao_DaiHuiFuFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformzhuan.zhuanquanbu.Zhuan_QuanBuFragment;

import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;

public class XueYuanFragment extends NewBaseFragment {

    @BindView(R.id.tab_orderform_xueyuan)
    TabLayout tab_orderform_xueyuan;
    @BindView(R.id.vp_orderform_xueyuan)
    ViewPager vp_orderform_xueyuan;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // There are four tabs, one per fragment added below, in matching order.
        tab_orderform_xueyuan.addTab((tab_orderform_xueyuan.newTab()).setText("全部"));
        tab_orderform_xueyuan.addTab((tab_orderform_xueyuan.newTab()).setText("待回复"));
        tab_orderform_xueyuan.addTab((tab_orderform_xueyuan.newTab()).setText("已完成"));
        tab_orderform_xueyuan.addTab((tab_orderform_xueyuan.newTab()).setText("课程订单"));

        // Index 0 holds Zhuan_QuanBuFragment. Indexes 1 to 3 hold Xiao_DaiHuiFuFragment with
        // arguments 3, 4 and 5, so each argument equals its tab position plus 2.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new Zhuan_QuanBuFragment());
        fragments.add(new Xiao_DaiHuiFuFragment(3));
        fragments.add(new Xiao_DaiHuiFuFragment(4));
        fragments.add(new Xiao_DaiHuiFuFragment(5));

        // With four pages the farthest neighbour is 3 away, so a limit of 4 keeps all pages in
        // memory after they are first created.
        vp_orderform_xueyuan.setOffscreenPageLimit(4);
        vp_orderform_xueyuan.setAdapter(new Member_VpAdapter(getChildFragmentManager(), fragments));
        // Swiping updates the tab strip, and the tab listener below does the reverse, so the two
        // stay in step whichever one the user touches.
        vp_orderform_xueyuan.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_orderform_xueyuan));
        tab_orderform_xueyuan.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vp_orderform_xueyuan.setCurrentItem(tab.getPosition());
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
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_xue_yuan;
    }

    @Override
    protected void refreshTitleBar() {

    }

    @Override
    protected String countPaeName() {
        return "XueYuanFragment";
    }
}
