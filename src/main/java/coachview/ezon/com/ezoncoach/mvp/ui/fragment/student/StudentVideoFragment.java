/*
 * Hosts two tabbed pages, an order-form page and an EditVideoFragment, in a ViewPager linked to a
 * sliding tab strip. initData builds the page list, wraps it with the titles in a TitlePageAdapter
 * and registers this fragment for page changes. The back button and title are set again on each
 * resume. The right-side button is switched by onPageSelected: on the second page it toggles the
 * edit page's manage bar, and on other pages it is blank and disabled.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.student;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;

import butterknife.BindView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.TitlePageAdapter;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.infomation.OrderRecordFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.OrderFormZhuanFragment;

import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.Objects;

public class StudentVideoFragment extends NewBaseFragment implements ViewPager.OnPageChangeListener {


    @BindView(R.id.stl)
    SlidingTabLayout mStl;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    private TitlePageAdapter mAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Titles pair by index with the two pages added in initData, so adding a page needs a matching
     * title here.
     */
    private final String[] mTitles = {
            "订单记录", "已编辑视频"
    };
    private OrderRecordFragment orderRecordFragment;
    /**
     * Kept so the title-bar button can toggle the manage bar of this same page instance.
     */
    private EditVideoFragment editVideoFragment;

    @Override
    protected String countPaeName() {
        return "StudentVideoFragment";
    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_student_video;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void initData(@Nullable final Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        orderRecordFragment = OrderRecordFragment.newInstance(2);
        editVideoFragment = new EditVideoFragment();
        mFragments.add(new OrderFormZhuanFragment());
        mFragments.add(editVideoFragment);
        // The pages are managed through the activity's fragment manager rather than this
        // fragment's child manager.
        mAdapter = new TitlePageAdapter(Objects.requireNonNull(getActivity()).getSupportFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(mAdapter);
        mViewPager.addOnPageChangeListener(this);
        mStl.setViewPager(mViewPager);
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshTitleBar();
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        orderRecordFragment.onActivityResult(requestCode,resultCode,data);
    }

    @Override
    public void onPageScrolled(final int position, final float positionOffset, final int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(final int position) {
        // Index 1 is the edit-video page. Each tap on the button flips the manage bar's current
        // visibility.
        if (position == 1) {
            mTitleBarOptions.setRightText(getString(R.string.str_manager_video))
                    .setRightColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.login_phone_number_black))
                    .setRightEnable(true)
                    .setRightL(view -> editVideoFragment.setManageBarVisible(!editVideoFragment.getManageBarVisible()));
        } else {
            // Any other page gets an empty, disabled right button, so taps cannot reach the edit
            // page.
            mTitleBarOptions.setRightText("")
                    .setRightEnable(false);
        }
        refreshTitleBarOptions();
    }

    @Override
    public void onPageScrollStateChanged(final int state) {

    }

    @Override
    public void refreshTitleBar() {
        // Only the left image, title and title colour are set here, so the right button keeps
        // whatever onPageSelected last configured.
        mTitleBarOptions.setLeftImageResource(R.mipmap.fanhui_icon)
                .setLeftImageClick(view -> Objects.requireNonNull(getActivity()).finish())
                .setTitle("学员视频")
                .setTitleColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()).getApplicationContext(), R.color.login_phone_number_black));
        refreshTitleBarOptions();
    }
}
