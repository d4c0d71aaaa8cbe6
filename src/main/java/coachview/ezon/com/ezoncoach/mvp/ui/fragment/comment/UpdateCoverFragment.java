/*
 * Lets the user pick a new cover image from either of two tab pages. One page cuts a frame from a
 * video, the other chooses from the album. initData builds the two child pages from the "path"
 * argument and links the tab strip to the pager. refreshTitleBar adds a done button. That button
 * reads the current page, gets an image path from the matching child, and returns it to the
 * calling activity as a RESULT_OK extra under COVER_IAMGE_PATH.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.comment;

import android.app.Activity;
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
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;
import coachview.ezon.com.ezoncoach.widget.NoScrollViewPager;

import com.flyco.tablayout.SlidingTabLayout;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.Objects;

import timber.log.Timber;

/**
 * 修改封面
 *
 */
public class UpdateCoverFragment extends NewBaseFragment {
    /**
     * The intent extra key under which both done branches return the chosen image path.
     */
    public static final String COVER_IAMGE_PATH = "cover_image_path";
    @BindView(R.id.stl)
    SlidingTabLayout mStl;
    @BindView(R.id.viewpager)
    NoScrollViewPager mViewPager;
    private TitlePageAdapter mAdapter;
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * The title order must match the order of mFragments. Index 0 is the video page and index 1 is
     * the album page, and the page listener and the done button both test these indexes.
     */
    private final String[] mTitles = {"视频截取", "相册选择"};
    private VideoCutFragment mVideoCutFragment;
    private AlbumSelectFragment mAlbumSelectFragment;

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_update_cover;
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
        // Throws NullPointerException if the fragment has no arguments bundle. A missing "path"
        // key yields null, which is passed to both pages.
        String path = Objects.requireNonNull(getArguments()).getString("path");
        mVideoCutFragment = VideoCutFragment.newInstance(path);
        mAlbumSelectFragment = AlbumSelectFragment.newInstance(path);
        mFragments.add(mVideoCutFragment);
        mFragments.add(mAlbumSelectFragment);

        // Pages are managed by this fragment's child fragment manager.
        mAdapter = new TitlePageAdapter(getChildFragmentManager(), mFragments, mTitles);
        mViewPager.setAdapter(mAdapter);
        mStl.setViewPager(mViewPager);
        // Scroll callbacks are unused; only page selection matters.
        mViewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int position) {
                // Moving to the album page forces the video page's cbPlay checkbox to checked, if
                // it is not already.
                if (position == 1) {
                    if (!mVideoCutFragment.cbPlay.isChecked()) {
                        mVideoCutFragment.cbPlay.setChecked(true);
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });

    }

    @Override
    protected void refreshTitleBar() {
        mTitleBarOptions.setLeftImageResource(R.mipmap.fanhui_icon)
                .setLeftImageClick(view -> Objects.requireNonNull(getActivity()).finish())
                .setTitle("修改封面")
                .setTitleColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()).getApplicationContext(), R.color.login_phone_number_black))
                .setRightEnable(true)
                .setRightText("完成")
                .setDividerGone()
                .setRightColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()).getApplicationContext(), R.color.main_login_color))
                .setRightL(view -> {
                    // Drops taps that CheckClickUtils treats as too fast, so a double tap does not
                    // start two cuts or finish twice.
                    if (CheckClickUtils.isFastClick()) return;
                    if (mViewPager.getCurrentItem() == 0) {
                        // The video result arrives through a callback, so the activity is checked
                        // again inside it. It may have been detached or finishing by the time the
                        // cut completes.
                        mVideoCutFragment.cutPic((success, imagePath) -> {
                            if (getActivity() != null && !getActivity().isFinishing()) {
                                if (success) {
                                    Intent intent = new Intent();
                                    intent.putExtra(COVER_IAMGE_PATH, imagePath);
                                    getActivity().setResult(Activity.RESULT_OK, intent);
                                    getActivity().finish();
                                } else {
                                    // On failure the error is logged and shown in a toast, and the
                                    // activity stays open so the user can retry.
                                    Timber.e("剪切视频封面图片保存失败！");
                                    Toasty.error(getActivity().getApplicationContext(), "视频封面获取失败！").show();
                                }
                            }

                        });
                    } else {
                        // The album branch returns getPath() at once, with no check for whether an
                        // image was chosen.
                        Intent intent = new Intent();
                        intent.putExtra(COVER_IAMGE_PATH, mAlbumSelectFragment.getPath());
                        Objects.requireNonNull(getActivity()).setResult(Activity.RESULT_OK, intent);
                        getActivity().finish();
                    }

                });
        // The options above only take effect once they are applied here.
        refreshTitleBarOptions();
    }

    @Override
    protected String countPaeName() {
        // A fixed literal, so it stays the same if the class is renamed.
        return "UpdateCoverFragment";
    }
}
