/*
 * Shows a two-column staggered feed inside a pull-to-refresh layout, sending requests to the
 * injected MainPagePresenter and taking results back through the MainPageContract.View callbacks.
 * mPresenter must be injected before initData runs, because initData, the refresh handler and
 * onResume all reach it through Objects.requireNonNull, which throws on null. initData wires the
 * refresh handler, an adapter over the shared mList, and a scroll listener that asks for the next
 * page once the last item is fully visible and isEnd is false. A like click from the adapter shows
 * a loading state that one of the two like-result callbacks clears.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.main;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.MainPageAdapter;
import coachview.ezon.com.ezoncoach.adapter.common.GridSpacingItemDecoration;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.di.component.DaggerMainPageComponent;
import coachview.ezon.com.ezoncoach.di.module.MainPageModule;
import coachview.ezon.com.ezoncoach.mvp.contract.MainPageContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.MainPagePresenter;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;
import coachview.ezon.com.ezoncoach.utils.MaxUtil;
import coachview.ezon.com.ezoncoach.utils.PtrLayoutUtils;
import coachview.ezon.com.ezoncoach.widget.CustomJzvdStd;
import coachview.ezon.com.ezoncoach.widget.FullyStaggeredGridLayoutManager;
import coachview.ezon.com.ezoncoach.widget.LastTimeUpdateView;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;

import com.google.protobuf.GeneratedMessageV3;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class MainPageFragment extends NewBaseFragment<MainPagePresenter> implements MainPageContract.View,
        MainPageAdapter.ClickLikeListener, CustomJzvdStd.VideoStartListener, MainPageAdapter.SelectSportListener {
    /**
     * Argument key under which newInstance stores the runnerId string.
     */
    public static final String EXTRA_KEY_IS_MINE = "keyIsMine";
    @BindView(R.id.rv_main_page)
    RecyclerView mRvMainPage;

    private LastTimeUpdateView header;
    private MainPageAdapter mMainPageAdapter;
    /**
     * The same list object is handed to MainPageAdapter in initData, and its size is what the
     * scroll listener compares against to detect the bottom of the feed.
     */
    private List<GeneratedMessageV3> mList;
    /**
     * While true, the scroll listener stops asking for more pages. Callback parameters named isEnd
     * shadow this field, so assigning to it from those methods needs this.isEnd.
     */
    private boolean isEnd = false;// 列表滚到到底部

    @BindView(R.id.rotate_header_web_view_frame)
    PtrClassicRefreshLayout mPtr;
    @BindView(R.id.rotate_header_scroll_view)
    NestedScrollView mSvRotate;

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_main_page;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerMainPageComponent.builder()
                .appComponent(appComponent)
                .mainPageModule(new MainPageModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        PtrLayoutUtils.createPtrLayout(getActivity(), mPtr, new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout ptrFrameLayout, View content, View header) {
                // Tests mSvRotate rather than the content view passed in, so a pull only starts a
                // refresh when that scroll view is already at its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(ptrFrameLayout, mSvRotate, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout ptrFrameLayout) {
                // A completed pull reloads the first page with the same false flag used for the
                // initial load.
                Objects.requireNonNull(mPresenter).getRunnerMien(false);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onComplete() {

            }
        });
        mList = new ArrayList<>();
        mMainPageAdapter = new MainPageAdapter(getActivity(), mList, this, this);
        mMainPageAdapter.setListener(this);
        // Two columns laid out top to bottom; the 2 here must match the column count given to
        // GridSpacingItemDecoration below.
        FullyStaggeredGridLayoutManager layoutManager = new FullyStaggeredGridLayoutManager(2,
                StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE the layout manager never moves items between columns on its own,
        // so the scroll listener below calls invalidateSpanAssignments itself when needed.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRvMainPage.setHasFixedSize(true);
        mRvMainPage.setLayoutManager(layoutManager);
        mRvMainPage.addItemDecoration(new GridSpacingItemDecoration(2, getResources()
                .getDimensionPixelSize(R.dimen.dp5)));
        mRvMainPage.setAdapter(mMainPageAdapter);
        mRvMainPage.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Passing null makes the layout manager allocate the array, one entry per
                    // column, so two entries here.
                    int[] positions = layoutManager.findLastCompletelyVisibleItemPositions(null);
                    if (positions.length != 0) {
                        // Example: with 10 items and last fully visible positions {8, 9}, the max
                        // 9 is at least 10 - 1, so the next page is requested. An empty list never
                        // triggers paging.
                        if (!mList.isEmpty() && MaxUtil.getMaxFromIntArray(positions) >= mList.size() - 1 && !isEnd) {
                            if (mPresenter != null) {
                                mPresenter.loadMorePostList(false);
                            }
                        }
                    }

                    // 顶部第一个完整可见的条目落在第二列时，重新分配各列，避免上下滑动时布局错乱
                    int[] firstVisiblePosition = new int[2];
                    // The array is sized to the column count; each slot receives the first fully
                    // visible position in that column.
                    layoutManager.findFirstCompletelyVisibleItemPositions(firstVisiblePosition);
                    if (firstVisiblePosition[0] == 1 || firstVisiblePosition[1] == 1) {
                        layoutManager.invalidateSpanAssignments();
                    }
                }

            }
        });
        // First load when the view is set up; the pull handler and onResume repeat the same call.
        Objects.requireNonNull(mPresenter).getRunnerMien(false);
    }


    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, the feed is requested again from the presenter.
        Objects.requireNonNull(mPresenter).getRunnerMien(false);
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    protected String countPaeName() {
        return "MainPageFragment";
    }

    @Override
    protected void refreshTitleBar() {
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public void videoStart(@NotNull String videoName, long runnerThoughtId) {

    }

    @Override
    public void videoGone(long runnerThoughtId) {

    }

    @Override
    public void videoVisible(long runnerThoughtId) {

    }

    @Override
    public void videoGoTo(final long runnerThoughtId) {

    }

    @Override
    public void refreshGetRunnerMineSuccess(List<Race.RunnerThoughtModel> entityList, boolean isEnd) {
    }

    @Override
    public void refreshGetRunnerMineFail(String errorMsg) {
        // Stops the refresh header spinning even though the load failed; getActivity is required
        // non-null, so this throws if the fragment is already detached.
        mPtr.refreshComplete();
        Toasty.error(Objects.requireNonNull(getActivity()), errorMsg).show();
    }

    @Override
    public void refreshGetRunnerMineMoreSuccess(List<Race.RunnerThoughtModel> entityList,
                                                boolean isEnd) {
    }

    @Override
    public void refreshGetRunnerMineMoreFail(String errorMsg) {

    }

    @Override
    public void refreshMaraPostLikeSuccess(long runnerThoughtId, long userThumbUpId) {
        // Clears the loading state that clickLike showed before sending the like request.
        hideLoadings();
        // The adapter updates the like state of the post with this runnerThoughtId, using the
        // thumb-up id returned for it.
        mMainPageAdapter.setDataLike(runnerThoughtId, userThumbUpId);
    }

    @Override
    public void refreshMaraPostLikeFail(String errorMsg) {
        // Failure also clears the loading state, so the screen is not left blocked.
        hideLoadings();
    }

    @Override
    public void clickLike(Race.RunnerThoughtModel itemData) {
        // The loading state stays up until the presenter calls refreshMaraPostLikeSuccess or
        // refreshMaraPostLikeFail.
        showLoadings();
        Objects.requireNonNull(mPresenter).maraPostLike(itemData);
    }

    @Override
    public void selectSport(EnumerationFile.ZLDSportsType type) {
        // 点击标签监听
    }

    public static final String IS_MINE = "isMine";
    public static final String IS_ALL = "isAll";

    /**
     * @param runnerId 存入参数 {@link #EXTRA_KEY_IS_MINE} 的值
     * @return A new instance fragment MainPageFragment.
     */
    public static MainPageFragment newInstance(String runnerId) {
        // Builds the fragment through its arguments Bundle, which Android restores when it
        // recreates the fragment.
        MainPageFragment fragment = new MainPageFragment();
        Bundle args = new Bundle();
        args.putString(EXTRA_KEY_IS_MINE, runnerId);
        fragment.setArguments(args);
        return fragment;
    }
}
