/*
 * Shows the runner-post feed in a two-column staggered grid with pull-to-refresh and load-more,
 * backed by ExercisePresenter. Each request sends mUpdateTime as a cursor: a refresh resets it to
 * 0, and each response stores the server's isEnd and updateTime, which control the next load-more.
 * The fragment owns mList and hands that same list to the adapter; a refresh success clears and
 * refills it, and a more success appends to it. It also answers adapter callbacks: likes go to the
 * presenter and come back through refreshMaraPostLikeSuccess, and video starts are counted, with
 * their index kept so startVideo can resume that item.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.exercise.exerciseb;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import butterknife.BindView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.common.GridSpacingItemDecoration;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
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

public class ExercisebFragment extends NewBaseFragment<ExercisePresenter> implements ExercisebAdapter.ClickLikeListener, CustomJzvdStd.VideoStartListener
, ExerciseContract.View{


    @BindView(R.id.rotate_header_web_view_frame)
    PtrClassicRefreshLayout mPtr;
    @BindView(R.id.recyclerView)
    RecyclerView mRvFollowVideo;

    private ExercisebAdapter mExerciseAdapter;
    private List<GeneratedMessageV3 >mList;
    /**
     * Paging cursor sent with each request; 0 asks for the newest page.
     */
    private long mUpdateTime;
    /**
     * Once the server reports the end, the scroll listener stops asking for more.
     */
    private boolean mIsEnd;
    /**
     * Index of the post whose video started last; it stays 0 until a video starts.
     */
    private int playIndex = 0;

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_exerciseb;
    }

    @Override
    protected void refreshTitleBar() {
        mTitleBarOptions.setLeftImageResource(R.mipmap.fanhui_icon)
                .setLeftImageClick(view -> Objects.requireNonNull(getActivity()).finish())
                .setTitle("运动佳").setTitleColor(ContextCompat.getColor(getActivity(), R.color.white)).setRightL(null);
        refreshTitleBarOptions();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the module's view and injects
        // mPresenter, which later calls reach through requireNonNull.
        DaggerExerciseComponent
                .builder()
                .appComponent(appComponent)
                .exerciseModule(new ExerciseModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        PtrLayoutUtils.createPtrLayout(getActivity(), mPtr, new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull may begin a refresh only when the grid is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRvFollowVideo, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {//获取最新数据
                // The cursor and end flag are reset before the request, so the response replaces
                // the list from the newest posts.
                mUpdateTime = 0;
                mIsEnd = false;
                Objects.requireNonNull(mPresenter).getRunnerMien(false, true, mUpdateTime);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onStart() {

            }
        });

        mList = new ArrayList<>();
        // The adapter receives this same list object, so both work on one list.
        mExerciseAdapter = new ExercisebAdapter(getActivity(), mList, ExercisebFragment.this);
        mExerciseAdapter.setListener(this);
        final FullyStaggeredGridLayoutManager layoutManager = new FullyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);  // 不留空隙给开头的item
        mRvFollowVideo.setLayoutManager(layoutManager);
        // Two spans with a dp1 gap between cells.
        mRvFollowVideo.addItemDecoration(new GridSpacingItemDecoration(2, getResources().getDimensionPixelSize(R.dimen.dp1)));
        mRvFollowVideo.setAdapter(mExerciseAdapter);
        mRvFollowVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // Load-more fires once scrolling stops and the highest fully visible position
                    // in either column reaches the last index. Example: with 10 posts, positions
                    // [8, 9] give 9 >= 9, so the next page is requested unless mIsEnd is set.
                    int[] lastPosition = layoutManager.findLastCompletelyVisibleItemPositions(null);
                    if (lastPosition.length != 0 && !mList.isEmpty() && MaxUtil.getMaxFromIntArray(lastPosition) >= mList.size() - 1 && !mIsEnd) {
                        if (mPresenter != null)
                            mPresenter.getRunnerMien(false, true, mUpdateTime);
                    }

                    //除去滚动过程中,全纯滚的item变成左右滚
                    int[] position = new int[2];
                    // The array has one slot per span. A first fully visible position of 1 in
                    // either column means the grid is at its top, so the span assignments are
                    // recomputed there.
                    layoutManager.findFirstCompletelyVisibleItemPositions(position);
                    if (position[0] == 1 || position[1] == 1) {
                        layoutManager.invalidateSpanAssignments();

                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        //页面显示数据
        Objects.requireNonNull(mPresenter).getRunnerMien(false, true, mUpdateTime);

    }

    @Override
    public void clickLike(Race.RunnerThoughtModel item) {
        // Only the presenter call happens here; the list updates when the result arrives in
        // refreshMaraPostLikeSuccess.
        Objects.requireNonNull(mPresenter).maraPostLike(item);
    }

    @Override
    public void videoStart(@NotNull String url, long postId) {
        System.out.println("videoStart");
        // The view is counted as a runner media article. The scan keeps the last index whose id
        // matches the post.
        Objects.requireNonNull(mPresenter).videoInc(url, postId, EnumerationFile.ZldArticleType.AR_TYPE_RUNNER_MEDIA);
        for (int i =0;i<mList.size();i++){
            if (postId == ((Race.RunnerThoughtModel)(mList.get(i))).getRaceRunnerThought()){
                //记录播放的位置
                playIndex = i;
            }
        }
    }

    @Override
    public void videoGone(long postId) {

    }

    @Override
    public void videoGoTo(long id) {
        // If no post matches the id, index stays 0 and the first post's detail page opens.
        int index = 0;
        for (int i =0;i<mList.size();i++){
            if (id == ((Race.RunnerThoughtModel)(mList.get(i))).getRaceRunnerThought()){
                index = i;
            }
        }
        mExerciseAdapter.showDetail(((Race.RunnerThoughtModel)(mList.get(index))));
    }

    @Override
    public void videoVisible(long id) {
    }

    @Override
    public Activity getViewContext() {
        return getActivity();
    }

    @Override
    public void refreshGetRunnerMineSuccess(Race.GetRunnerMienListResponse getRunnerMienListResponse) {
        // The spinner stops before anything else, so it ends even when the response is empty; an
        // empty response hides the grid and returns.
        mPtr.refreshComplete();
        mList.clear();
        mIsEnd = getRunnerMienListResponse.getIsEnd();
        mUpdateTime = getRunnerMienListResponse.getUpdateTime();
        if (getRunnerMienListResponse.getThoughtListList().isEmpty()) {
            mRvFollowVideo.setVisibility(View.GONE);
            return;
        }
        mRvFollowVideo.setVisibility(View.VISIBLE);
        mList.addAll(getRunnerMienListResponse.getThoughtListList());
        mExerciseAdapter.setData(mList);

    }
    @Override
    public void refreshGetRunnerMineMoreSuccess(Race.GetRunnerMienListResponse getRunnerMienListResponse) {
        // Unlike a refresh, this keeps the old posts and appends the new page, then redraws the
        // whole list through setData.
        mIsEnd = getRunnerMienListResponse.getIsEnd();
        mUpdateTime = getRunnerMienListResponse.getUpdateTime();
        mList.addAll(getRunnerMienListResponse.getThoughtListList());
        mExerciseAdapter.setData(mList);
    }

    @Override
    public void refreshGetRunnerMineFail(String msg) {
        // The cursor and end flag are left unchanged on failure, so the next attempt requests the
        // same page.
        mPtr.refreshComplete();
        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), msg).show();
    }

    @Override
    public void refreshMaraPostLikeSuccess(long raceRunnerThought, long userThumbUpId) {
        // The adapter finds the post, flips its like state and count, and redraws only its like
        // views.
        mExerciseAdapter.setDataLike(raceRunnerThought, userThumbUpId);
    }

    @Override
    public void refreshMaraPostLikeFail(String msg) {
        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), msg).show();
    }

    @Override
    protected String countPaeName() {
        // Same page tag that the adapter passes to each player.
        return "ExercisebFragment";
    }

    public void startVideo(long seekTo) {
        // The Long payload sends the adapter into its restart branch for the item at playIndex;
        // nothing happens if called before initData has created the adapter.
        if (mExerciseAdapter != null) {
            mExerciseAdapter.notifyItemChanged(playIndex, seekTo);
        }
    }
}
