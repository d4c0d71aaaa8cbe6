/*
 * Shows a two-page ViewPager switched by a RadioGroup of two buttons, with a title bar whose back
 * icon closes the host activity. initData gives the pager its two pages, and then deal links the
 * group and pager both ways, so checking a button changes page and swiping checks the matching
 * button. Page index 0 pairs with rb1 and index 1 with rb2. The views come from the view binding
 * before initData runs.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.BindView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.member.Member_VpAdapter;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformzhuan.WoDeFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformzhuan.XueYuanFragment;

import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class OrderFormZhuanFragment extends NewBaseFragment {


    @BindView(R.id.vp)
    ViewPager vp;
    @BindView(R.id.rg)
    RadioGroup rg;
    @BindView(R.id.rb1)
    RadioButton rb1;
    @BindView(R.id.rb2)
    RadioButton rb2;

    @Override
    protected String countPaeName() {
        return "OrderFormZhuanFragment";
    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_order_form_zhuan;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    protected void refreshTitleBar() {
        mTitleBarOptions.setLeftImageResource(R.mipmap.fanhui_icon)
                .setLeftImageClick((v) -> {
                    Objects.requireNonNull(getActivity()).finish();
                })
                .setTitle("我的订单")
                .setTitleColor(ContextCompat.getColor(getActivity(), R.color.white))
                .setRightL(null);
        refreshTitleBarOptions();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        List<Fragment> fragments = new ArrayList<>();
        // Order matters: index 0 is the page shown for rb1 and index 1 the page for rb2.
        fragments.add(new XueYuanFragment());
        fragments.add(new WoDeFragment());

        Member_VpAdapter adapter = new Member_VpAdapter(getChildFragmentManager(), fragments);
        vp.setAdapter(adapter);

        deal();

    }

    private void deal() {
        // Any checked id other than rb1 or rb2 is ignored. Checking a button whose page is already
        // current calls setCurrentItem with the current index, which does not move the pager.
        rg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (checkedId == R.id.rb1) {
                    vp.setCurrentItem(0);
                } else if (checkedId == R.id.rb2) {
                    vp.setCurrentItem(1);
                }
            }
        });

        vp.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Calling rg.check here fires onCheckedChanged, which asks for the page that is
                // already selected, so the two listeners do not feed each other in a loop.
                if (i == 0) {
                    rg.check(R.id.rb1);
                } else if (i == 1) {
                    rg.check(R.id.rb2);
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }
}
