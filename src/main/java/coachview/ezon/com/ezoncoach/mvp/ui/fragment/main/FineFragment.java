/*
 * Main feed screen that shows one module header followed by runner posts in a two-column staggered
 * list. It adds pull-to-refresh, scroll-triggered paging, likes, a category filter and inline
 * video playback. A full reload goes through getModules. refreshGetModulesSuccess stores the
 * module response and then asks the presenter for the first page of posts.
 * refreshGetRunnerMineSuccess then rebuilds mList with that response at index 0 and the posts
 * after it. mList is shared with MainPageAdapter, later pages are appended through the adapter,
 * and every index lookup starts at 1 to skip the header. selectSport and refreshNewVideosData
 * reload only the posts and reuse the stored header.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.OnClick;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.MainPageAdapter;
import coachview.ezon.com.ezoncoach.adapter.common.GridSpacingItemDecoration;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.di.component.DaggerFineComponent;
import coachview.ezon.com.ezoncoach.di.module.FineModule;
import coachview.ezon.com.ezoncoach.mvp.contract.FineContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.FinePresenter;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.SearchMainActivity;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;
import coachview.ezon.com.ezoncoach.utils.MaxUtil;
import coachview.ezon.com.ezoncoach.utils.PtrLayoutUtils;
import coachview.ezon.com.ezoncoach.widget.CustomJzvdStd;
import coachview.ezon.com.ezoncoach.widget.FullyStaggeredGridLayoutManager;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;
import coachview.ezon.com.ezoncoach.widget.ViewVisibilityOrGone;

import com.google.protobuf.GeneratedMessageV3;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;

public class FineFragment extends NewBaseFragment<FinePresenter> implements FineContract.View, MainPageAdapter.ClickLikeListener, CustomJzvdStd.VideoStartListener, MainPageAdapter.SelectSportListener {


    @BindView(R.id.rotate_header_web_view_frame)
    PtrClassicRefreshLayout mPtr;
    @BindView(R.id.rv_new_videos)
    RecyclerView mRvNewVideos;
    @BindView(R.id.ll_search)
    LinearLayout mLlSearch;
    /**
     * Set from each page result. While true, the idle-scroll handler stops calling
     * loadMorePostList.
     */
    private boolean isEnd = false;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Building the component with a module that holds this fragment, then calling inject,
        // assigns mPresenter, which initData uses right away.
        DaggerFineComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .fineModule(new FineModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected String countPaeName() {
        return "FineFragment";
    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_fine;
    }

    @Override
    protected void refreshTitleBar() {

    }

    private MainPageAdapter mMainPageAdapter;
    /**
     * Shared with mMainPageAdapter. Index 0 is the GetModulesResponse and every later entry is a
     * Race.RunnerThoughtModel, which is why the loops below start at 1 before casting.
     */
    private List<GeneratedMessageV3> mList;

    @RequiresApi(api = Build.VERSION_CODES.M)
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Pulling down calls getModules, which leads to a full reload of the header and the posts.
        PtrLayoutUtils.createPtrLayout(getActivity(), mPtr, new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks the RecyclerView rather than the content view passed in, so a pull starts
                // a refresh only when the list itself is scrolled to the top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRvNewVideos, header);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.getModules();
            }
        });
        mList = new ArrayList<>();
        mMainPageAdapter = new MainPageAdapter(getActivity(), mList, this, this);
        mMainPageAdapter.setListener(this);
        ViewVisibilityOrGone viewVisibilityOrGone = new ViewVisibilityOrGone(getActivity(), mLlSearch);
        // Two vertical columns. GAP_HANDLING_NONE stops the manager from moving items on its own
        // to close gaps, so the idle handler below calls invalidateSpanAssignments near the top
        // instead.
        final FullyStaggeredGridLayoutManager layoutManager = new FullyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRvNewVideos.setLayoutManager(layoutManager);
        mRvNewVideos.addItemDecoration(new GridSpacingItemDecoration(2, getResources().getDimensionPixelSize(R.dimen.dp1)));
        mRvNewVideos.setAdapter(mMainPageAdapter);
        mRvNewVideos.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // Gets one position per column. Example: mList holds the header and 10
                        // posts, so its size is 11. If the last fully visible items are 9 and 10,
                        // the maximum of 10 reaches size - 1, so the next page is requested unless
                        // isEnd is set.
                        int[] positions = layoutManager.findLastCompletelyVisibleItemPositions(null);
                        // 进来时为 0 的时候代表还没有数据，就不处理了
                        if (positions.length != 0) {
                            if (!mList.isEmpty()) {
                                if (MaxUtil.getMaxFromIntArray(positions) >= mList.size() - 1) {
                                    if (!isEnd && mPresenter != null) {
                                        mPresenter.loadMorePostList(false, mMainPageAdapter.getCateGory());
                                    }
                                }
                            }
                        }
                        // Reuses the variable with a two-slot array, one slot per column. If index
                        // 1 (the first post) is fully visible in either column, the list is near
                        // the top and span assignments are recomputed.
                        positions = new int[2];
                        layoutManager.findFirstCompletelyVisibleItemPositions(positions);
                        if (positions[0] == 1 || positions[1] == 1) {
                            layoutManager.invalidateSpanAssignments();
                        }
                        break;
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Movements of 5 pixels or less are ignored so that small jitters don't flip the
                // state. Larger moves report the scroll direction to viewVisibilityOrGone, which
                // was given mLlSearch.
                if (dy > 5) {
                    viewVisibilityOrGone.setCurrentMove(true);
                }
                if (dy < -5) {
                    viewVisibilityOrGone.setCurrentMove(false);
                }

            }
        });
        // Initial load, which takes the same path as a pull-to-refresh.
        mPresenter.getModules();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @OnClick(R.id.ll_search)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_search:
                startActivity(new Intent(getActivity(), SearchMainActivity.class));
                break;
        }
    }

    @Override
    public Activity getViewContext() {
        return getActivity();
    }

    private EzonZld.GetModulesResponse mModuleResponse;

    @Override
    public void refreshGetModulesSuccess(EzonZld.GetModulesResponse response) {
        // The response is only stored here; it becomes list entry 0 when the posts request
        // succeeds.
        mModuleResponse = response;
        mPresenter.getRunnerMien(false, mMainPageAdapter.getCateGory());
    }

    @Override
    public void refreshGetModulesFail(String message) {
        // mPtr is null once the views are unbound, so the refresh indicator is stopped only while
        // the view exists.
        if (mPtr != null) {
            mPtr.refreshComplete();
        }
        Toasty.error(getActivity(), message).show();
    }

    @Override
    public void refreshGetRunnerMineSuccess(List<Race.RunnerThoughtModel> modelList) {

    }

    @Override
    public void refreshGetRunnerMineSuccess(List<Race.RunnerThoughtModel> modelList, boolean isEnd) {
        // The list is rebuilt only while the views are bound, so a result that arrives after
        // unbind is dropped.
        if (mPtr != null) {
            mPtr.refreshComplete();
            mList.clear();
            mList.add(mModuleResponse);
            // isEnd is reset from this first page, so a refresh after reaching the end enables
            // paging again.
            this.isEnd = isEnd;
            mList.addAll(modelList);
            mMainPageAdapter.setData(mList);
        }
    }

    @Override
    public void refreshGetRunnerMineFail(String error) {
        Toasty.error(getActivity(), error).show();
        if (mPtr != null) {
            mPtr.refreshComplete();
        }
    }

    @Override
    public void refreshMaraPostLikeSuccess(long raceRunnerThought, long userThumbUpId) {
        mMainPageAdapter.setDataLike(raceRunnerThought, userThumbUpId);
    }

    @Override
    public void refreshMaraPostLikeFail(String error) {
        Toasty.error(getActivity().getApplicationContext(), error).show();

    }

    @Override
    public void refreshGetRunnerMineMoreSuccess(List<Race.RunnerThoughtModel> modelList, boolean isEnd) {
        this.isEnd = isEnd;
        // An empty page only updates isEnd. A non-empty page goes to the adapter, which appends it
        // to mList (the list they share) at the insertion start; for example, 10 entries plus 5 new posts gives start 10, with 10 to 14
        // new.
        if (!modelList.isEmpty()) {
            int start = mList.size();
            mMainPageAdapter.addData(start, new ArrayList<>(modelList));
        }
    }

    @Override
    public void refreshGetRunnerMineMoreFail(String error) {
        // On a failed page only a toast appears. isEnd is unchanged, so the next idle scroll at
        // the bottom tries again.
        Toasty.error(getActivity(), error).show();
    }

    @Override
    public void clickLike(Race.RunnerThoughtModel runnerThoughtModel) {
        mPresenter.maraPostLike(runnerThoughtModel);
    }

    /**
     * List index of the post whose video last started. It defaults to 1, the first post after the
     * header, and it is the item that startVideo rebinds.
     */
    private int playIndex = 1;

    @Override
    public void videoStart(String url, long thoughtId) {
        System.out.println("videoStart");
        // Reports the play to the presenter as a runner-media article, then finds the post's list
        // position. The loop does not stop at a match, so the last match wins.
        mPresenter.videoInc(url, thoughtId, EnumerationFile.ZldArticleType.AR_TYPE_RUNNER_MEDIA);
        for (int i = 1; i < mList.size(); i++) {
            if (thoughtId == ((Race.RunnerThoughtModel) mList.get(i)).getRaceRunnerThought()) {
                playIndex = i;
            }
        }
    }

    @Override
    public void videoGone(long thoughtId) {
    }


    @Override
    public void videoVisible(long thoughtId) {
    }

    @Override
    public void selectSport(EnumerationFile.ZLDSportsType sportType) {
        // Loads page one for the chosen sport without fetching the modules again; the stored
        // mModuleResponse becomes entry 0 again.
        mPresenter.getRunnerMien(false, sportType);
    }

    @Override
    public void videoGoTo(long thoughtId) {
        int mPosition = 0;
        for (int i = 1; i < mList.size(); i++) {
            if (thoughtId == ((Race.RunnerThoughtModel) mList.get(i)).getRaceRunnerThought()) {
                mPosition = i;
            }
        }
        // Index 0 is never a post (it holds the header), so 0 doubles as "not found" and the
        // method returns without opening details.
        if (mPosition == 0) {
            return;
        }
        mMainPageAdapter.showDetail(((Race.RunnerThoughtModel) mList.get(mPosition)));
    }

    private GoToNewPageListener goToNewPageListener;

    public interface GoToNewPageListener {
        void goToNewPage();
    }

    public void setGoToNewPageListener(GoToNewPageListener goToNewPageListener) {
        this.goToNewPageListener = goToNewPageListener;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving the screen stops every player through CustomJzvdStd's static release.
        releaseAllVideos();
    }

    public void releaseAllVideos() {
        CustomJzvdStd.releaseAllVideos();
    }

    public void refreshNewVideosData() {
        // Guarded because a host can call this before setupFragmentComponent has assigned
        // mPresenter. It reloads only the posts for the adapter's current category and keeps the
        // stored header.
        if (mPresenter != null) {
            mPresenter.getRunnerMien(false, mMainPageAdapter.getCateGory());
        }
    }

    public void startVideo(long seekTo) {
        // The seek position is passed as a payload, so only the item at playIndex is rebound.
        mMainPageAdapter.notifyItemChanged(playIndex, seekTo);
    }

}
