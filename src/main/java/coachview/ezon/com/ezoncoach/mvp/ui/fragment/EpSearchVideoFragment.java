/*
 * Shows search results for a key in a two-column staggered grid with pull-to-refresh and load-more
 * on scroll, under three horizontal filter rows filled with fixed labels. Every request goes
 * through the injected presenter's searchWorks with the current key and a cursor, mUpdateTime,
 * where 0 asks for the first page. Results come back through refreshSearchWorksSuccess, which
 * replaces the list, or refreshSearchWorksMoreSuccess, which appends to it. mList, mIsEnd,
 * mUpdateTime and mIsLoadingMore are shared by the refresh handler, the scroll listener and these
 * callbacks. Video-start and like events from the grid adapter go to the presenter, and startVideo
 * later re-notifies the item that last played.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.EpSearchVideoRegionAdapter;
import coachview.ezon.com.ezoncoach.adapter.EpSearchVideoStatusAdapter;
import coachview.ezon.com.ezoncoach.adapter.EpSearchVideoTimeAdapter;
import coachview.ezon.com.ezoncoach.adapter.SearchWorksPageAdapter;
import coachview.ezon.com.ezoncoach.adapter.common.GridSpacingItemDecoration;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.di.component.DaggerEpSearchVideoComponent;
import coachview.ezon.com.ezoncoach.mvp.contract.EpSearchVideoContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.EpSearchVideoPresenter;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;
import coachview.ezon.com.ezoncoach.utils.MaxUtil;
import coachview.ezon.com.ezoncoach.utils.PtrLayoutUtils;
import coachview.ezon.com.ezoncoach.widget.CustomJzvdStd;
import coachview.ezon.com.ezoncoach.widget.FullyStaggeredGridLayoutManager;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;

import com.google.protobuf.GeneratedMessageV3;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;

import es.dmoral.toasty.Toasty;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * Serves as the MVP view for the presenter, as the player widget's video listener and as the
 * adapter's like listener.
 */
public class EpSearchVideoFragment extends NewBaseFragment<EpSearchVideoPresenter> implements EpSearchVideoContract.View, CustomJzvdStd.VideoStartListener, SearchWorksPageAdapter.ClickLikeListener{

    @BindView(R.id.rotate_header_web_view_frame)
    PtrClassicRefreshLayout mPtr;
    @BindView(R.id.rv_search_works)
    RecyclerView mRvSearchWorks;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @BindView(R.id.rv_search_region)
    RecyclerView rvSearchRegion;
    @BindView(R.id.rv_search_time)
    RecyclerView rvSearchTime;
    @BindView(R.id.rv_search_status)
    RecyclerView rvSearchStatus;
    @BindView(R.id.btn_screen)
    TextView btnScreen;
    @BindView(R.id.ll_search)
    LinearLayout llSearch;
    /**
     * Set in onCreateView and released in onDestroyView, which nulls the bound view fields.
     */
    Unbinder unbinder;

    /**
     * Read from the arguments in initData and replaced by requestSearch; every page request sends
     * it.
     */
    private String mSearchKey;
    private SearchWorksPageAdapter mSearchWorksPageAdapter;

    /**
     * Backing list shared with the adapter; videoStart casts each element to
     * Race.RunnerThoughtModel, so only those messages may be put here, as getThoughtListList
     * supplies.
     */
    private List<GeneratedMessageV3> mList;
    /**
     * Copied from each response and checked before a load-more; only a refresh or requestSearch
     * sets it back to false.
     */
    private boolean mIsEnd;
    /**
     * Overwritten by every successful response and reset to 0 by refresh and requestSearch.
     */
    private long mUpdateTime;// 最后一个元素的updateTime，第一次传0
    /**
     * Position in mList of the item whose video last started; startVideo notifies that position.
     */
    private int playIndex = 0;
    /**
     * Stops repeated idle scroll events from sending a second load-more while one is pending; all
     * three result callbacks clear it, failure included, so a later scroll can retry.
     */
    private boolean mIsLoadingMore;

    /**
     * initData reads the key back under "searchKey"; a fragment created without these arguments
     * has no Bundle, so that read fails.
     */
    public static EpSearchVideoFragment newInstance(String searchKey) {
        EpSearchVideoFragment fragment = new EpSearchVideoFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchKey", searchKey);
        fragment.setArguments(bundle);
        return fragment;
    }


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerEpSearchVideoComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        rvSearchRegion.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvSearchTime.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));
        rvSearchStatus.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

        // Each filter row gets four fixed labels through its own adapter, and all three use the
        // same item layout.
        List<String> regionList = new ArrayList<>();
        regionList.add("北京");
        regionList.add("北京");
        regionList.add("北京");
        regionList.add("北京");
        EpSearchVideoRegionAdapter epSearchVideoRegionAdapter = new EpSearchVideoRegionAdapter(R.layout.item_ep_search_video_text, regionList);
        rvSearchRegion.setAdapter(epSearchVideoRegionAdapter);

        List<String> timeList = new ArrayList<>();
        timeList.add("一周内");
        timeList.add("一周内");
        timeList.add("一周内");
        timeList.add("一周内");
        EpSearchVideoTimeAdapter epSearchVideoTimeAdapter = new EpSearchVideoTimeAdapter(R.layout.item_ep_search_video_text, timeList);
        rvSearchTime.setAdapter(epSearchVideoTimeAdapter);

        List<String> statusList = new ArrayList<>();
        statusList.add("全部");
        statusList.add("全部");
        statusList.add("全部");
        statusList.add("全部");
        EpSearchVideoStatusAdapter epSearchVideoStatusAdapter = new EpSearchVideoStatusAdapter(R.layout.item_ep_search_video_text, statusList);
        rvSearchStatus.setAdapter(epSearchVideoStatusAdapter);

        // A refresh resets the cursor and end flag so the next response is treated as a new first
        // page; a pull is allowed only when mRvSearchWorks itself is scrolled to the top.
        PtrLayoutUtils.createPtrLayout(getActivity(), mPtr, new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mUpdateTime = 0;
                mIsEnd = false;
                Objects.requireNonNull(mPresenter).searchWorks(mSearchKey, 2, mUpdateTime);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onStart() {

            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRvSearchWorks, header);
            }
        });
        // Read before any request is sent, since every searchWorks call passes it.
        mSearchKey = getArguments().getString("searchKey");
        mList = new ArrayList<>();
        // The fragment is passed to the adapter both in the constructor and through setListener,
        // so the like and video callbacks reach this class.
        mSearchWorksPageAdapter = new SearchWorksPageAdapter(getActivity(), mList, this);
        mSearchWorksPageAdapter.setListener(this);
        // GAP_HANDLING_NONE keeps the layout manager from moving items between columns on its own;
        // the scroll listener calls invalidateSpanAssignments instead.
        FullyStaggeredGridLayoutManager layoutManager = new FullyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRvSearchWorks.setLayoutManager(layoutManager);
        mRvSearchWorks.addItemDecoration(new GridSpacingItemDecoration(2, getResources().getDimensionPixelSize(R.dimen.dp1)));
        mRvSearchWorks.setAdapter(mSearchWorksPageAdapter);

        mRvSearchWorks.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Gets one last fully visible position per column and takes the largest.
                    // Example: columns at 8 and 9 with 10 items gives 9 >= 9, so the next page is
                    // requested with the current cursor, unless mIsEnd is set or a load is already
                    // pending.
                    int[] lastPositions = layoutManager.findLastCompletelyVisibleItemPositions(null);
                    // With an empty list nothing loads here, so the first page has to come from
                    // initData, a refresh or requestSearch.
                    if (lastPositions.length != 0 && !mList.isEmpty()) {
                        int lastVisibleItemPosition = MaxUtil.getMaxFromIntArray(lastPositions);
                        if (lastVisibleItemPosition >= mList.size() - 1 && !mIsEnd && !mIsLoadingMore && mPresenter != null) {
                            mIsLoadingMore = true;
                            mPresenter.searchWorks(mSearchKey, 2, mUpdateTime);
                        }
                    }

                    // Takes the first fully visible position per column; when either column starts
                    // at position 1, column assignments are recomputed near the top of the grid.
                    int[] firstPositions = new int[2];
                    layoutManager.findFirstCompletelyVisibleItemPositions(firstPositions);
                    if (firstPositions[0] == 1 || firstPositions[1] == 1) {
                        layoutManager.invalidateSpanAssignments();
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // First request, with mUpdateTime still at its default 0.
        Objects.requireNonNull(mPresenter).searchWorks(mSearchKey, 2, mUpdateTime);
    }

    /**
     * Lets the host run a new search from the first page: the key is replaced, the cursor and end
     * flag reset, and the request uses the new text.
     */
    public void requestSearch(String text) {
        mSearchKey = text;
        mUpdateTime = 0;
        mIsEnd = false;
        Objects.requireNonNull(mPresenter).searchWorks(text, 2, mUpdateTime);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    @Override
    protected String countPaeName() {
        return "EpSearchVideoFragment";
    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_ep_search_video;
    }

    @Override
    protected void refreshTitleBar() {

    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public void refreshSearchWorksSuccess(EzonZld.GloabalSearchResponse response) {
        mIsLoadingMore = false;
        if (mPtr != null) {
            mPtr.refreshComplete();
            mList.clear();
            mIsEnd = response.getIsEnd();
            mUpdateTime = response.getUpdateTime();
            if (response.getThoughtListList().isEmpty()) {
                mTvNoData.setVisibility(View.VISIBLE);
                mRvSearchWorks.setVisibility(View.GONE);
            }else {
                mTvNoData.setVisibility(View.GONE);
                mRvSearchWorks.setVisibility(View.VISIBLE);
                mList.addAll(response.getThoughtListList());
                mSearchWorksPageAdapter.setData(mList);
            }
        }
    }

    @Override
    public void refreshSearchWorksMoreSuccess(EzonZld.GloabalSearchResponse response) {
        mIsLoadingMore = false;
        mIsEnd = response.getIsEnd();
        mUpdateTime = response.getUpdateTime();
        mList.addAll(response.getThoughtListList());
        mSearchWorksPageAdapter.setData(mList);
    }

    @Override
    public void refreshSearchWorksFail(String message) {
        mIsLoadingMore = false;
        if (mPtr != null) {
            mPtr.refreshComplete();
        }
        if (getActivity() == null) {
            return;
        }
        Toasty.error(getActivity().getApplicationContext(), message).show();
    }

    @Override
    public void refreshMaraPostLikeSuccess(long thoughtId, long userThumbUpId) {
        mSearchWorksPageAdapter.setDataLike(thoughtId, userThumbUpId);
    }

    @Override
    public void refreshMaraPostLikeFail(String message) {
        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), message).show();
    }

    @Override
    public void videoGoTo(long runnerThought) {
        Bundle bundle = new Bundle();
        bundle.putLong("runner_thought", runnerThought);
        FragmentLoaderActivity.showForResult(getActivity(), "FRAGMENT_RECOMMEND_DETAIL", bundle, 4);
    }

    @Override
    public void videoVisible(long runnerThought) {

    }

    @Override
    public void videoStart(@NotNull String url, long runnerThought) {
        System.out.println("videoStart");
        Objects.requireNonNull(mPresenter).videoInc(url, runnerThought, EnumerationFile.ZldArticleType.AR_TYPE_RUNNER_MEDIA);
        for (int i = 0; i < mList.size(); i++) {
            if (runnerThought == ((Race.RunnerThoughtModel) mList.get(i)).getRaceRunnerThought()) {
                playIndex = i;
            }
        }
    }

    @Override
    public void videoGone(long runnerThought) {

    }

    @Override
    public void clickLike(Race.RunnerThoughtModel model) {
        Objects.requireNonNull(mPresenter).maraPostLike(model);
    }

    /**
     * Uses the id as the change payload, so the adapter can rebind just that cell at playIndex.
     */
    public void startVideo(long goToRunnerThought) {
        mSearchWorksPageAdapter.notifyItemChanged(playIndex, goToRunnerThought);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
