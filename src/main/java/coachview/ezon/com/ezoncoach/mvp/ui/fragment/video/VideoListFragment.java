/*
 * Builds the two-tab video picker for a coach. initData reads the coach id from the arguments and
 * builds a published-videos page and a local album page with it. It then wires the pages into the
 * ViewPager and tab strip through TitlePageAdapter, using this fragment's child fragment manager.
 * The back icon in the title bar finishes the host activity. Arguments must be set, and mStl and
 * mViewPager bound, before initData runs.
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

public class VideoListFragment extends NewBaseFragment {

    @BindView(R.id.stl)
    SlidingTabLayout mStl;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    private TitlePageAdapter mAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Titles are matched to mFragments by index: the published page first, then the local page.
     */
    private final String[] mTitles = {
            "已发布", "本地"
    };

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A missing "extra_coach_id" yields 0; a missing argument bundle makes requireNonNull
        // throw.
        long coachId = Objects.requireNonNull(getArguments()).getLong("extra_coach_id", 0);
        // Both pages take the coach id through their constructors rather than through an argument
        // bundle.
        mFragments.add(new PublishedFragment(coachId));
        mFragments.add(new AlbumFragment(coachId));
        // This uses the child fragment manager, so the page fragments are registered under this
        // fragment.
        mAdapter = new TitlePageAdapter(getChildFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(mAdapter);
        // The tab strip pulls its titles from the adapter, so it is attached after setAdapter.
        mStl.setViewPager(mViewPager);
    }

    @Override
    protected void refreshTitleBar() {
        mTitleBarOptions.setLeftImageResource(R.mipmap.fanhui_icon).setLeftImageClick(v -> Objects.requireNonNull(getActivity()).finish())
                .setTitle("选择视频").setTitleColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()).getApplicationContext(), R.color.login_phone_number_black));
        refreshTitleBarOptions();
    }

    @Override
    protected String countPaeName() {
        return "VideoListFragment";
    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_video_list;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }
}
