/*
 * Builds a five-page order screen. initData adds five labelled tabs to the bound TabLayout and
 * fills a ViewPager with one page fragment per tab. It then links the two, so a swipe moves the
 * tab indicator and a tap on a tab moves the pager. initData relies on both views already being
 * bound. Tab index i shows page i, so the tab list and the fragment list must keep the same order
 * and length. The other overrides are empty or return a fixed layout and page name.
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
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.Xiao_DaiZhiFuFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.Xiao_QuanBuFragment;

import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;

public class WoDeFragment extends NewBaseFragment {
    @BindView(R.id.tab_orderform_wode)
    TabLayout tab_orderform_wode;
    @BindView(R.id.vp_orderform_wode)
    ViewPager vp_orderform_wode;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Tabs are added by hand rather than read from the adapter, so their count and order are
        // fixed here and must match the page list built below.
        tab_orderform_wode.addTab((tab_orderform_wode.newTab()).setText("全部"));
        tab_orderform_wode.addTab((tab_orderform_wode.newTab()).setText("待支付"));
        tab_orderform_wode.addTab((tab_orderform_wode.newTab()).setText("待收货"));
        tab_orderform_wode.addTab((tab_orderform_wode.newTab()).setText("待回复"));
        tab_orderform_wode.addTab((tab_orderform_wode.newTab()).setText("已完成"));

        // A fragment's position in this list is its page index. The single Xiao_QuanBuFragment is
        // at 0, and the Xiao_DaiZhiFuFragment pages at 1 to 4 each receive the same number as
        // their tab position.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(new Xiao_QuanBuFragment());
        fragments.add(new Xiao_DaiZhiFuFragment(1));
        fragments.add(new Xiao_DaiZhiFuFragment(2));
        fragments.add(new Xiao_DaiZhiFuFragment(3));
        fragments.add(new Xiao_DaiZhiFuFragment(4));

        // Five pages are at most 4 apart, so a limit of 5 keeps every page alive once created, and
        // switching tabs never rebuilds one.
        vp_orderform_wode.setOffscreenPageLimit(5);
        // The child fragment manager is used because the pages are nested inside this fragment and
        // should follow its lifecycle.
        vp_orderform_wode.setAdapter(new Member_VpAdapter(getChildFragmentManager(), fragments));
        // Pager to tab: a swipe updates the selected tab and its indicator.
        vp_orderform_wode.addOnPageChangeListener(new TabLayout.TabLayoutOnPageChangeListener(tab_orderform_wode));
        // Tab to pager: a tap selects the page with the same index. The unselect and reselect
        // callbacks are left empty.
        tab_orderform_wode.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                vp_orderform_wode.setCurrentItem(tab.getPosition());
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
        return R.layout.fragment_wo_de;
    }

    @Override
    protected void refreshTitleBar() {

    }

    @Override
    protected String countPaeName() {
        return "WoDeFragment";
    }
}
