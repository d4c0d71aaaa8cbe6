/*
 * Shows the search results for a keyword as a two-column staggered grid, with pull-to-refresh and
 * loading of further pages on scroll. Each query goes to the presenter's searchWorks with the key
 * and a cursor held in mUpdateTime, which the fragment resets to zero for a refresh or a new key.
 * Replies arrive through refreshSearchWorksSuccess, which replaces mList, or
 * refreshSearchWorksMoreSuccess, which appends to it; both store the returned cursor and end flag.
 * The mIsEnd and mIsLoadingMore flags decide whether a scroll may ask for another page, and
 * playIndex remembers the row of the last started video for startVideo.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.search;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.SearchWorksPageAdapter;
import coachview.ezon.com.ezoncoach.adapter.common.GridSpacingItemDecoration;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.di.component.DaggerSearchWorksComponent;
import coachview.ezon.com.ezoncoach.di.module.SearchWorksModule;
import coachview.ezon.com.ezoncoach.mvp.contract.SearchWorksContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.SearchWorksPresenter;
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

import es.dmoral.toasty.Toasty;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class SearchWorksFragment extends NewBaseFragment<SearchWorksPresenter>
        implements SearchWorksContract.View , CustomJzvdStd.VideoStartListener, SearchWorksPageAdapter.ClickLikeListener {

    @BindView(R.id.rotate_header_web_view_frame)
    PtrClassicRefreshLayout mPtr;
    @BindView(R.id.rv_search_works)
    RecyclerView mRvSearchWorks;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    /**
     * Current keyword: read from the arguments in initData and replaced by requestSearch.
     */
    private String mSearchKey;
    /**
     * The same list object is handed to the adapter, and videoStart casts every element to
     * Race.RunnerThoughtModel, so only that type may be added.
     */
    private List<GeneratedMessageV3> mList;
    private SearchWorksPageAdapter mSearchWorksPageAdapter;
    /**
     * Set from each reply's end flag; it blocks scroll-triggered loads until a refresh or a new
     * search clears it.
     */
    private boolean mIsEnd;
    /**
     * Paging cursor taken from the last reply and sent back on the next load.
     */
    private long mUpdateTime;
    /**
     * Set when a scroll starts a page load and cleared by every reply or failure, so repeated idle
     * scroll states cannot start a second load while one is running.
     */
    private boolean mIsLoadingMore;
    private int playIndex = 0;
    @Override
    protected String countPaeName() {
        return "SearchWorksFragment";
    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_search_works;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        PtrLayoutUtils.createPtrLayout(getActivity(), mPtr, new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(final PtrFrameLayout frame, final View content, final View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRvSearchWorks, header);
            }

            @Override
            public void onRefreshBegin(final PtrFrameLayout frame) {
                // A pull restarts paging by setting the cursor back to zero and clearing the end
                // flag before the first page is requested again.
                mUpdateTime = 0;
                mIsEnd = false;
                Objects.requireNonNull(mPresenter).searchWorks(mSearchKey, 2, mUpdateTime);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onComplete() {

            }
        });
        mSearchKey = getArguments().getString("searchKey");
        mList = new ArrayList<>();
        mSearchWorksPageAdapter = new SearchWorksPageAdapter(getActivity(), mList,this);
        mSearchWorksPageAdapter.setListener(this);
        //列数设置为2，方向设置瀑布流模式
        final FullyStaggeredGridLayoutManager layoutManager = new FullyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE the manager does not move items on its own to fill column gaps;
        // the scroll listener below asks for that near the top.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRvSearchWorks.setLayoutManager(layoutManager);

        mRvSearchWorks.addItemDecoration(new GridSpacingItemDecoration(2,
                getResources().getDimensionPixelSize(R.dimen.dp1)));
        mRvSearchWorks.setAdapter(mSearchWorksPageAdapter);
        mRvSearchWorks.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int state) {
                super.onScrollStateChanged(recyclerView, state);
                if (state == RecyclerView.SCROLL_STATE_IDLE) {
                    // Passing null makes the manager allocate one slot per column, each holding
                    // the last fully visible position in that column.
                    int[] lastVisibleItemPositions = layoutManager.findLastCompletelyVisibleItemPositions(null);
                    if (lastVisibleItemPositions.length != 0) {
                        // Example: with 10 items and last positions {7, 9}, the max 9 reaches 10 -
                        // 1, so the saved cursor is sent, provided the list is not empty, the end
                        // was not reached, the presenter exists and no load is running.
                        if (!mList.isEmpty() && MaxUtil.getMaxFromIntArray(lastVisibleItemPositions) >= mList.size() - 1 && !mIsEnd && mPresenter != null && !mIsLoadingMore) {
                            mIsLoadingMore = true;
                            mPresenter.searchWorks(mSearchKey, 2, mUpdateTime);
                        }
                    }
                    if (state == RecyclerView.SCROLL_STATE_IDLE) {
                        // Two slots match the span count of 2.
                        int[] mFirstVisibleItems = new int[2];
                        layoutManager.findFirstCompletelyVisibleItemPositions(mFirstVisibleItems);
                        // When either column's first fully visible item is position 1, the grid is
                        // near its top; invalidating span assignments makes the manager lay the
                        // items into columns again, closing gaps left from earlier scrolling.
                        if (mFirstVisibleItems[0] == 1 || mFirstVisibleItems[1] == 1) {
                            layoutManager.invalidateSpanAssignments();
                        }
                    }
                }
            }
        });
        Objects.requireNonNull(mPresenter).searchWorks(mSearchKey, 2, mUpdateTime);
    }

    /**
     * Lets the host start a new query with the same reset as a pull refresh; throws if the
     * presenter has not been injected yet.
     */
    public void requestSearch(String searchContent) {
        mSearchKey = searchContent;
        mUpdateTime = 0;
        mIsEnd = false;
        Objects.requireNonNull(mPresenter).searchWorks(mSearchKey, 2, mUpdateTime);
    }

    public static SearchWorksFragment newInstance(String searchKey) {
        SearchWorksFragment fragment = new SearchWorksFragment();
        Bundle args = new Bundle();
        args.putString("searchKey", searchKey);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    protected void refreshTitleBar() {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injects mPresenter, on which the requireNonNull calls in this class depend.
        DaggerSearchWorksComponent
                .builder()
                .appComponent(appComponent)
                .searchWorksModule(new SearchWorksModule(this))
                .build()
                .inject(this);
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public void refreshSearchWorksSuccess(EzonZld.GloabalSearchResponse model) {
        // The loading flag is always cleared, but the rest runs only while the views are bound
        // (mPtr non-null). An empty thought list shows the no-data text and hides the grid;
        // otherwise the shown items are replaced by the reply's.
        mIsLoadingMore = false;
        if (mPtr != null) {
            mPtr.refreshComplete();
            mList.clear();
            mIsEnd = model.getIsEnd();
            mUpdateTime = model.getUpdateTime();
            if (model.getThoughtListList().isEmpty()) {
                mTvNoData.setVisibility(View.VISIBLE);
                mRvSearchWorks.setVisibility(View.GONE);
            } else {
                mTvNoData.setVisibility(View.GONE);
                mRvSearchWorks.setVisibility(View.VISIBLE);
                mList.addAll(model.getThoughtListList());
                mSearchWorksPageAdapter.setData(mList);
            }
        }
    }

    @Override
    public void refreshSearchWorksMoreSuccess(EzonZld.GloabalSearchResponse model) {
        // A next-page reply appends its items to those already shown and changes no visibility.
        mIsLoadingMore = false;
        mIsEnd = model.getIsEnd();
        mUpdateTime = model.getUpdateTime();
        mList.addAll(model.getThoughtListList());
        mSearchWorksPageAdapter.setData(mList);
    }

    @Override
    public void refreshSearchWorksFail(String failMessage) {
        // Ending the flag and the refresh animation lets a later scroll or pull try again.
        mIsLoadingMore = false;
        if (mPtr != null) {
            mPtr.refreshComplete();
        }
        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), failMessage).show();
    }

    @Override
    public void refreshMaraPostLikeSuccess(long runnerThoughtId, long userThumbUpId) {
        mSearchWorksPageAdapter.setDataLike(runnerThoughtId, userThumbUpId);
    }

    @Override
    public void refreshMaraPostLikeFail(String failMessage) {
        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), failMessage).show();
    }

    @Override
    public void videoGone(long thoughtId) {

    }

    @Override
    public void videoVisible(long thoughtId) {

    }

    @Override
    public void videoStart(@NotNull String url, long thoughtId) {
        System.out.println("videoStart");
        // After the presenter call, the loop finds the row with this thought id: if several match
        // the last one wins, and if none match playIndex keeps its old value.
        Objects.requireNonNull(mPresenter).videoInc(url, thoughtId, EnumerationFile.ZldArticleType.AR_TYPE_RUNNER_MEDIA);
        for (int i = 0; i < mList.size(); i++) {
            if (thoughtId == ((Race.RunnerThoughtModel)mList.get(i)).getRaceRunnerThought()) {
                playIndex = i;
            }
        }
    }

    @Override
    public void clickLike(Race.RunnerThoughtModel runnerThoughtModel) {
        Objects.requireNonNull(mPresenter).maraPostLike(runnerThoughtModel);
    }

    public void startVideo(long seekPosition) {
        // The seekPosition goes to notifyItemChanged as a partial-update payload for the row recorded
        // in videoStart.
        mSearchWorksPageAdapter.notifyItemChanged(playIndex, seekPosition);

    }

    @Override
    public void videoGoTo(long thoughtId) {
        // Passes the post id under "runner_thought" with request code 4.
        Bundle bundle = new Bundle();
        bundle.putLong("runner_thought", thoughtId);
        FragmentLoaderActivity.showForResult(getActivity(),
                "FRAGMENT_RECOMMEND_DETAIL", bundle, 4);
    }
}
