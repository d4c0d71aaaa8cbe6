/*
 * Builds a two-tab video picker used when replying to an order. initData reads the order id and
 * privacy flag from the arguments and passes both to an edited-video page and an album page. It
 * then wires those pages through TitlePageAdapter into the ViewPager and the sliding tab strip.
 * The title bar's back icon finishes the host activity instead of popping this fragment. The
 * argument bundle must be set before initData runs, and mStl and mViewPager must already be bound
 * from fragment_video_list.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.video;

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

import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.di.component.AppComponent;

import java.util.ArrayList;
import java.util.Objects;

public class ReplyVideoListFragment extends NewBaseFragment {

    @BindView(R.id.stl)
    SlidingTabLayout mStl;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    private TitlePageAdapter mAdapter;
    /**
     * The order of pages here must match mTitles, so index 0 is the edited-video page and index 1
     * is the local album.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private final String[] mTitles = {
            "已编辑视频", "本地"
    };
    private long mOrderId;
    private boolean mIsPrivate;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // If "order_id" is absent it becomes 0; if no argument bundle was supplied, requireNonNull
        // throws NullPointerException.
        mOrderId = Objects.requireNonNull(getArguments()).getLong("order_id", 0);
        mIsPrivate = Objects.requireNonNull(getArguments()).getBoolean("is_private", false);
        mFragments.add(ReplyEditVideoFragment.newInstance(mOrderId,mIsPrivate));
        mFragments.add(ReplyAlbumFragment.newInstance(mOrderId,mIsPrivate));
        // This uses this fragment's child fragment manager, so the page fragments are registered
        // under this fragment rather than the activity.
        mAdapter = new TitlePageAdapter(getChildFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(mAdapter);
        // The tab strip reads page titles from the pager's adapter, so it is attached only after
        // setAdapter.
        mStl.setViewPager(mViewPager);
    }

    @Override
    protected void refreshTitleBar() {
        // The text colour is resolved against the application context; both calls need the
        // fragment to still be attached to an activity.
        mTitleBarOptions.setLeftImageResource(R.mipmap.fanhui_icon).setLeftImageClick(v -> Objects.requireNonNull(getActivity()).finish())
                .setTitle("选择视频").setTitleColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()).getApplicationContext(), R.color.login_phone_number_black));
        refreshTitleBarOptions();
    }

    @Override
    protected String countPaeName() {
        return "ReplyVideoListFragment";
    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_video_list;
    }

    /**
     * Incoming data is ignored; the pages get everything from the arguments read in initData.
     */
    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }
}
