/*
 * Shows a pull-to-refresh, two-column feed of runner video posts, with an optional full-width
 * header row of exercise items at the top. The presenter fetches the header through getModules and
 * pages of posts through getRunnerMien, then calls back into the refresh* methods, which write
 * into mList, the one list the main adapter binds. The isEnd and updateTime values from each page
 * gate and parameterise the next request, which a scroll to the bottom fires. Each card's video
 * player reports plays through videoStart, and likes go out through the presenter and come back
 * through setDataLike, which replaces the post's immutable model and sends a payload so only the
 * like views rebind. Pull-to-refresh clears the list and repeats the same two requests initData
 * makes.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.SearchWorksPageAdapter;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolder;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolderFactory;
import coachview.ezon.com.ezoncoach.adapter.common.GridSpacingItemDecoration;
import coachview.ezon.com.ezoncoach.adapter.common.SimpleRecycleViewAdapter;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.di.component.DaggerFollowVideoComponent;
import coachview.ezon.com.ezoncoach.di.module.FollowVideoModule;
import coachview.ezon.com.ezoncoach.mvp.contract.FollowVideoContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.FollowVideoPresenter;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.PersonHomeActivity;
import coachview.ezon.com.ezoncoach.player.JZMediaIjk;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;
import coachview.ezon.com.ezoncoach.utils.DataSourceUtil;
import coachview.ezon.com.ezoncoach.utils.DeviceUtils;
import coachview.ezon.com.ezoncoach.utils.DownloadUtil;
import coachview.ezon.com.ezoncoach.utils.GlideUtil;
import coachview.ezon.com.ezoncoach.utils.MaxUtil;
import coachview.ezon.com.ezoncoach.utils.PtrLayoutUtils;
import coachview.ezon.com.ezoncoach.widget.CustomJzvdStd;
import coachview.ezon.com.ezoncoach.widget.FullyStaggeredGridLayoutManager;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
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

/**
 * Acts as the presenter's view, as the like-click target for cards and as the video listener
 * handed to each card's player, so the presenter and the players report back into this one object.
 */
public class FollowVideoFragment extends NewBaseFragment<FollowVideoPresenter> implements SearchWorksPageAdapter.ClickLikeListener, CustomJzvdStd.VideoStartListener, FollowVideoContract.View {
    /**
     * View-type codes returned by the adapter factory: RACE_VIEW_TYPE marks the GetModulesResponse
     * header, and ORDER_VIEW_TYPE covers every other item.
     */
    private static final int RACE_VIEW_TYPE = 1;
    private static final int ORDER_VIEW_TYPE = 2;
    @BindView(R.id.rotate_header_web_view_frame)
    PtrClassicRefreshLayout mPtr;
    @BindView(R.id.rv_follow_video)
    RecyclerView mRvFollowVideo;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;
    @BindView(R.id.rl_exercise)
    RelativeLayout rlExercise;
    @BindView(R.id.rl_wonderful)
    RelativeLayout rlWonderful;
    @BindView(R.id.tv_model_name)
    TextView tvModelName;
    /**
     * Set from the last page's isEnd; while true, scrolling to the bottom requests nothing.
     * Pull-to-refresh resets it to false.
     */
    private boolean mIsEnd;
    /**
     * Paging cursor copied from each response's updateTime and sent with the next getRunnerMien
     * call; 0 means the first page, so refresh resets it.
     */
    private long mUpdateTime;
    /**
     * Guard against duplicate page requests: set just before a scroll-triggered request and
     * cleared by every page success or failure callback.
     */
    private boolean mIsLoadingMore;
    /**
     * Mixed feed backing the main adapter, which holds this same list reference, so every change
     * here must be followed by a notify call. It holds at most a GetModulesResponse at index 0
     * followed by RunnerThoughtModel posts.
     */
    private List<GeneratedMessageV3> mList = new ArrayList<>();
    /**
     * Adapter index of the post whose video last reported a start; startVideo uses it to target
     * that row.
     */
    private int playIndex = 0;
    /**
     * Shared by both "more" views in the header; a fast repeat tap is ignored, and otherwise the
     * exercise fragment opens with an empty bundle.
     */
    private View.OnClickListener moreClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            if (CheckClickUtils.isFastClick()) {
                return;
            }
            Bundle data = new Bundle();
            FragmentLoaderActivity.show(getActivity(), "FRAGMENT_EXERCISE", data);
        }
    };

    /**
     * Page name string returned to the base fragment.
     */
    @Override
    protected String countPaeName() {
        return "FollowVideoFragment";
    }

    /**
     * Layout whose views the BindView fields above are bound from.
     */
    @Override
    protected int getFragmentId() {
        return R.layout.fragment_follow_video;
    }

    /**
     * Builds the Dagger component with a module wrapping this view and injects the presenter,
     * which initData and the click handlers then require to be non-null.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerFollowVideoComponent
                .builder()
                .appComponent(appComponent)
                .followVideoModule(new FollowVideoModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected void refreshTitleBar() {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Pull is allowed only when the RecyclerView is scrolled to its top, not when the
        // fragment's own content view is.
        PtrLayoutUtils.createPtrLayout(getActivity(),mPtr, new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRvFollowVideo, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Clears before reloading so the header and first page are rebuilt from scratch;
                // without the reset of mUpdateTime and mIsEnd the request would continue from the
                // old cursor or be blocked as ended.
                mList.clear();
                mRvFollowVideo.getAdapter().notifyDataSetChanged();
                mUpdateTime = 0;
                mIsEnd = false;
                // Both requests run independently, and whichever returns first is fine because the
                // header is always inserted at index 0.
                Objects.requireNonNull(mPresenter).getModules();
                Objects.requireNonNull(mPresenter).getRunnerMien(false,true, mUpdateTime);
            }

            @Override
            public void onStart() {
            }

            @Override
            public void onComplete() {
            }
        });
        // 2 columns.
        FullyStaggeredGridLayoutManager layoutManager = new FullyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the manager from moving items to close gaps by itself; the
        // idle-scroll handler below calls invalidateSpanAssignments instead.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRvFollowVideo.setLayoutManager(layoutManager);
        // The spacing decoration uses the same column count of 2 as the layout manager.
        mRvFollowVideo.addItemDecoration(new GridSpacingItemDecoration(2, getResources().getDimensionPixelSize(R.dimen.dp3)));
        // The factory maps each list item to a view type, layout and holder; the adapter reads
        // mList directly.
        mRvFollowVideo.setAdapter(new SimpleRecycleViewAdapter<>(mList, new BaseRecycleViewHolderFactory<GeneratedMessageV3>() {
            @Override
            public int layoutId(int viewType) {
                // Every non-header item uses the video card layout.
                return viewType==RACE_VIEW_TYPE?R.layout.layout_item_race:R.layout.layout_item_mara_post_list_video;
            }

            @NotNull
            @Override
            public BaseRecycleViewHolder<GeneratedMessageV3> createViewHolder(@NotNull View v, int viewType) {
                if(viewType==RACE_VIEW_TYPE) {
                    // The header spans both columns; this cast relies on the item's parent being
                    // managed by a StaggeredGridLayoutManager.
                    StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) v.getLayoutParams();
                    params.setFullSpan(true);
                    return new RaceViewHolder(v);
                }
                return new RevicesViewHolder(v);
            }

            @Override
            public int viewType(int position) {
                // The type is chosen by the item's class: a GetModulesResponse is the header, and
                // anything else is a post card.
                return mList.get(position) instanceof EzonZld.GetModulesResponse? RACE_VIEW_TYPE: ORDER_VIEW_TYPE;
            }

            @Override
            public void onViewRecycled() {
                super.onViewRecycled();
                // Recycling any row stops every player, so a scrolled-off card cannot keep
                // playing.
                CustomJzvdStd.releaseAllVideos();
            }
        }));
        mRvFollowVideo.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                switch (newState) {
                    case RecyclerView.SCROLL_STATE_IDLE:
                        // Passing null makes the manager allocate one entry per span, so two here;
                        // the largest entry is the bottom-most fully visible item.
                        int lastVisibles[] = layoutManager.findLastCompletelyVisibleItemPositions(null);
                        if (lastVisibles.length != 0) {
                            if (!mList.isEmpty()) {
                                int lastVisibleItem = MaxUtil.getMaxFromIntArray(lastVisibles);
                                // Example: with a header and 20 posts, size is 21, so once item 20
                                // is fully visible in either column and no request is pending and
                                // paging has not ended, the next page is requested.
                                if (lastVisibleItem >= mList.size() - 1 && !mIsEnd && !mIsLoadingMore) {
                                    if (mPresenter != null) {
                                        // The flag is set before the call so a second idle event
                                        // during the request cannot fire another.
                                        mIsLoadingMore = true;
                                        mPresenter.getRunnerMien(false,true, mUpdateTime);
                                    }
                                }
                            }
                        }
                        // One entry per column, filled with the first fully visible position in
                        // each column.
                        int[]firstVisibles=new int[2];
                        layoutManager.findFirstCompletelyVisibleItemPositions(firstVisibles);
                        // When item 1, the first post below the header, is the first fully visible
                        // item in either column, spans are reassigned so both columns start flush
                        // again under the header.
                        if (firstVisibles[0]==1||firstVisibles[1]==1){
                            layoutManager.invalidateSpanAssignments();
                        }
                        break;
                    case RecyclerView.SCROLL_STATE_DRAGGING:
                        break;
                    case RecyclerView.SCROLL_STATE_SETTLING:
                        break;
                }
            }

        });
        // First load: the same pair of requests pull-to-refresh makes, with mUpdateTime still 0.
        Objects.requireNonNull(mPresenter).getModules();
        Objects.requireNonNull(mPresenter).getRunnerMien(false,true, mUpdateTime);
    }

    /**
     * Called by a card's like area; the result comes back through refreshMaraPostLikeSuccess or
     * refreshMaraPostLikeFail.
     */
    @Override
    public void clickLike(Race.RunnerThoughtModel runnerThought) {
        Objects.requireNonNull(mPresenter).maraPostLike(runnerThought);
    }

    @Override
    public void videoStart(@NotNull String path, long runnerThoughtId) {
        System.out.println("videoStart");
        // Reports the play to the presenter as a runner-media article before locating the row.
        Objects.requireNonNull(mPresenter).videoInc(path, runnerThoughtId, EnumerationFile.ZldArticleType.AR_TYPE_RUNNER_MEDIA);

        // Scans every post with a matching id, so the last match wins; if none matches, playIndex
        // keeps its previous value.
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i) instanceof Race.RunnerThoughtModel
                    && runnerThoughtId == ((Race.RunnerThoughtModel) mList.get(i)).getRaceRunnerThought()) {
                playIndex = i;
            }
        }
    }

    @Override
    public void videoGone(long runnerThoughtId) {

    }

    @Override
    public void videoVisible(long runnerThoughtId) {

    }

    @Override
    public void videoGoTo(long runnerThoughtId) {
        // Stays -1 unless a post with this id is found; with duplicates the last index wins.
        int selectIndex = -1;
        for (int i = 0; i < mList.size(); i++) {
            if (mList.get(i) instanceof Race.RunnerThoughtModel) {


                if (runnerThoughtId == ((Race.RunnerThoughtModel) mList.get(i)).getRaceRunnerThought()) {
                    selectIndex = i;
                }
            }
        }
        // An unknown id opens nothing.
        if (selectIndex < 0) {
            return;
        }
        showDetail((Race.RunnerThoughtModel) mList.get(selectIndex));
    }

    @Override
    public Activity getViewContext() {
        return getActivity();
    }

    @Override
    public void refreshGetRunnerMineSuccess(Race.GetRunnerMienListResponse response) {
        // The loading flag is cleared and the refresh spinner stopped before any branch, so both
        // the empty and filled outcomes release the guards.
        mIsLoadingMore = false;
        mPtr.refreshComplete();
        // Paging state is taken from the response even when its list is empty.
        mIsEnd = response.getIsEnd();
        mUpdateTime = response.getUpdateTime();
        // An empty page hides the whole RecyclerView, header included, and shows the no-data text.
        if (response.getThoughtListList().isEmpty()) {
            mTvNoData.setVisibility(View.VISIBLE);
            mRvFollowVideo.setVisibility(View.GONE);
        } else {
            mTvNoData.setVisibility(View.GONE);
            mRvFollowVideo.setVisibility(View.VISIBLE);
            // Posts are appended after whatever mList already holds, such as the header.
            mList.addAll(response.getThoughtListList());
            // This also rebinds the header if refreshGetModulesSuccess has already inserted it.
            mRvFollowVideo.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void refreshGetModulesSuccess(EzonZld.GetModulesResponse response) {
        // The header always goes to position 0, which shifts every card one index down. The
        // adapter is notified of the insert here.
        mList.add(0,response);
        mRvFollowVideo.getAdapter().notifyItemInserted(0);
    }

    @Override
    public void refreshGetModulesFail(String message) {

    }

    @Override
    public void refreshGetRunnerMineMoreSuccess(Race.GetRunnerMienListResponse response) {
        // Same bookkeeping as a first-page success, but without touching the spinner or the
        // empty-view switch.
        mIsLoadingMore = false;
        mIsEnd = response.getIsEnd();
        mUpdateTime = response.getUpdateTime();
        // An empty page only updates the cursor and end flag.
        mList.addAll(response.getThoughtListList());
        mRvFollowVideo.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void refreshGetRunnerMineFail(String message) {
        // Clears both guards so the next scroll or pull can retry.
        mIsLoadingMore = false;
        mPtr.refreshComplete();
        // Shows the presenter's message as an error toast on the application context.
        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), message).show();
    }

    @Override
    public void refreshMaraPostLikeSuccess(long raceRunnerThoughtID, long userThumbUpId) {
        // userThumbUpId of 0 means the post is now unliked, and any other value means liked; see
        // setDataLike.
        setDataLike(raceRunnerThoughtID, userThumbUpId);
    }

    @Override
    public void refreshMaraPostLikeFail(String message) {
        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), message).show();
    }

    /**
     * Sends a boxed long payload to the playing row, which the payload bindView treats as a seek
     * position and uses to start playback.
     */
    public void startVideo(long position) {
        mRvFollowVideo.getAdapter().notifyItemChanged(playIndex, position);
    }

    /**
     * Opens the detail screen for result with request code 4, passing the post id under
     * "runner_thought".
     */
    public void showDetail(Race.RunnerThoughtModel runnerThoughtModel) {
        Bundle data = new Bundle();
        data.putLong("runner_thought", runnerThoughtModel.getRaceRunnerThought());
        FragmentLoaderActivity.showForResult(getViewContext(), "FRAGMENT_RECOMMEND_DETAIL",
                data, 4);
    }

    /**
     * Protobuf models are immutable, so each matching post is rebuilt through toBuilder and stored
     * back at the same index.
     */
    public void setDataLike(long runnerThoughID, long userThumbUpId) {
        for (int i = 0; i < mList.size(); i++) {
            if (!(mList.get(i) instanceof Race.RunnerThoughtModel)) {
                continue;
            }
            Race.RunnerThoughtModel runnerThoughModel = ((Race.RunnerThoughtModel) mList.get(i));
            if (runnerThoughModel.getRaceRunnerThought() == runnerThoughID) {
                // Example: a post with 5 likes and id 42 from the server becomes liked with count
                // 6; a later call with 0 sets it unliked with count 5 again.
                boolean isThumbed = userThumbUpId != 0;
                Race.RunnerThoughtModel.Builder mNewBean = runnerThoughModel.toBuilder().setIsThumbed(isThumbed);
                if (isThumbed) {
                    mNewBean.setUserThumbUpId(userThumbUpId);
                    mNewBean.setThumbCount(mNewBean.getThumbCount() + 1);
                } else {
                    mNewBean.setUserThumbUpId(0);
                    mNewBean.setThumbCount(mNewBean.getThumbCount() - 1);
                }
                // The new message replaces the old one in mList so later full binds see the
                // updated like state.
                mList.set(i, mNewBean.build());
                // R.id.iv_parise is an Integer payload, so the payload bindView takes its
                // like-only branch instead of rebinding the video.
                mRvFollowVideo.getAdapter().notifyItemChanged(i, R.id.iv_parise);
            }
        }
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    /**
     * Post card holder: sizes the card from the first picture's aspect ratio, sets up the inline
     * video player and wires avatar, name, content and like clicks.
     */
    private class RevicesViewHolder extends BaseRecycleViewHolder<GeneratedMessageV3> {
        ImageView iv_avator;
        TextView tv_user_name;
        TextView tv_like_num;
        CardView cardView;
        ImageView iv_parise;
        LinearLayout ll_parent_like;
        CustomJzvdStd video_player;
        TextView tv_content;
        View itemView;
        /**
         * Column width in pixels: screen width minus the dp4 gap, halved for two columns.
         */
        private int itemMaxWidth;     //item 最大宽度
        private int itemCalHeight;
        private int itemCalMinHeight;
        private int itemCalMaxHeight;

        /**
         * The width and its height bounds are computed once per holder and reused on every bind.
         */
        public RevicesViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            iv_avator = itemView.findViewById(R.id.iv_avator);
            tv_user_name = itemView.findViewById(R.id.tv_name);
            tv_like_num =  itemView.findViewById(R.id.tv_parise_count);
            iv_parise =  itemView.findViewById(R.id.iv_parise);
            tv_content =  itemView.findViewById(R.id.tv_content);
            video_player =  itemView.findViewById(R.id.video_player);
            cardView =  itemView.findViewById(R.id.cardview);
            ll_parent_like = itemView.findViewById(R.id.ll_parent_like);
            itemMaxWidth = (DeviceUtils.getScreenWidth(getViewContext())- getResources().getDimensionPixelSize(R.dimen.dp4)) / 2;
            itemCalMinHeight = itemMaxWidth * 1;
            // Heights are clamped between one column width (square) and 1.78 times the width; for
            // example, a width of 500 gives a range of 500 to 890.
            itemCalMaxHeight = (int) (itemMaxWidth * 1.78);
        }

        @Override
        public void bindView(GeneratedMessageV3 baseModel, int position) {
            Race.RunnerThoughtModel runnerThoughtModel = (Race.RunnerThoughtModel) baseModel;
            // Every post must carry at least one picture; an empty picture list throws here.
            Race.PictureInfoModel pictureInfoModel = runnerThoughtModel.getPictureListList().get(0);
            Glide.with(getViewContext())
                    .load(DownloadUtil.getUserIcon(runnerThoughtModel.getUserIconPath()))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(iv_avator);
            // Height is width divided by the picture's width/height ratio. With width 500: a
            // 720×1280 picture gives 888, kept as is; 1080×2400 gives 1111, capped to 890;
            // 1920×1080 gives 281, raised to 500.
            itemCalHeight = (int) (itemMaxWidth * 1.0 / ((1.0 * (pictureInfoModel.getWidth())) / pictureInfoModel.getHeight()));
            // Card, player size and thumbnail below all apply the same three-way clamp, so they
            // always agree.
            if (itemCalHeight >= itemCalMaxHeight) {
                cardView.setLayoutParams(new LinearLayout.LayoutParams(
                        itemMaxWidth, itemCalMaxHeight)
                );
            } else if (itemCalHeight >= itemCalMinHeight) {
                cardView.setLayoutParams(new LinearLayout.LayoutParams(
                        itemMaxWidth, itemCalHeight)
                );
            } else {
                cardView.setLayoutParams(new LinearLayout.LayoutParams(
                        itemMaxWidth, itemCalMinHeight)
                );
            }
            tv_user_name.setText(runnerThoughtModel.getUserName());
            // The thumbnail view is created once per holder and reused on later binds.
            if (video_player.thumbImageView == null) {
                video_player.thumbImageView = new ImageView(getAppContext());
                video_player.thumbImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));

            }

            if (itemCalHeight >= itemCalMaxHeight) {
                video_player.setVideoSize(pictureInfoModel.getWidth(), pictureInfoModel.getHeight(), itemMaxWidth, itemCalMaxHeight,true);
            } else if (itemCalHeight >= itemCalMinHeight) {
                video_player.setVideoSize(pictureInfoModel.getWidth(), pictureInfoModel.getHeight(), itemMaxWidth, itemCalHeight,true);
            } else {
                video_player.setVideoSize(pictureInfoModel.getWidth(), pictureInfoModel.getHeight(), itemMaxWidth, itemCalMinHeight,true);
            }
            // The video name is resolved to a URL for playback, while the raw name and post id go
            // to videoStart so plays can be reported back.
            String videoPath = runnerThoughtModel.getVideoName();
            video_player.setUp(DataSourceUtil.getDataSource(getActivity(), DownloadUtil.getOrderIcon(videoPath), false), 0, JZMediaIjk.class);
            // Hands this fragment to the player so its video callbacks reach videoStart, videoGoTo
            // and the other listener methods.
            video_player.videoStart(videoPath, runnerThoughtModel.getRaceRunnerThought(), "expertReviewsFragment", FollowVideoFragment.this);
            // The control bar, title, back and start buttons are hidden, leaving only the picture
            // and video.
            video_player.setNeedCtrlBar(false);
            video_player.titleTextView.setVisibility(View.GONE);
            video_player.backButton.setVisibility(View.GONE);
            video_player.startButton.setVisibility(View.GONE);
            // The thumbnail is center-cropped to the same clamped box as the card.
            if (itemCalHeight >= itemCalMaxHeight) {
                GlideUtil.showCenterCrop(getActivity(), DownloadUtil.getOrderIcon(pictureInfoModel.getPicName()), video_player.thumbImageView, itemMaxWidth, itemCalMaxHeight);
            } else if (itemCalHeight >= itemCalMinHeight) {
                GlideUtil.showCenterCrop(getActivity(), DownloadUtil.getOrderIcon(pictureInfoModel.getPicName()), video_player.thumbImageView, itemMaxWidth, itemCalHeight);
            } else {
                GlideUtil.showCenterCrop(getActivity(), DownloadUtil.getOrderIcon(pictureInfoModel.getPicName()), video_player.thumbImageView, itemMaxWidth, itemCalMinHeight);
            }

            // The content text is hidden, so its detail-opening click branch cannot fire from this
            // card.
            tv_content.setVisibility(View.GONE);
            tv_like_num.setText(String.valueOf(runnerThoughtModel.getThumbCount()));
            // A non-zero userThumbUpId marks the post as liked by the current user, which selects
            // the highlighted icon and text colour.
            if (runnerThoughtModel.getUserThumbUpId() != 0) {
                iv_parise.setImageResource(R.mipmap.icon_dianz_a);
                tv_like_num.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.main_login_color));
            } else {
                iv_parise.setImageResource(R.mipmap.icon_dianz_b);
                tv_like_num.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.login_other_login_gray));
            }
            // One listener shared by several views, with the tapped view deciding the action; fast
            // repeat taps are dropped first.
            View.OnClickListener listener = v -> {
                if(CheckClickUtils.isFastClick()){
                   return;
                }
                if (v == tv_content) {
                    //详情
                    showDetail(runnerThoughtModel);
                } else if (v == iv_avator || v == tv_user_name) {
                    //到个人详情
                    Intent personalCenter = new Intent(getActivity(), PersonHomeActivity.class);
                    // The profile screen gets the post author's id under "keyUserId".
                    personalCenter.putExtra("keyUserId", runnerThoughtModel.getUserId());
                    startActivity(personalCenter);
                } else if (v == ll_parent_like) {
                    // The row as it is now: a like updates it without a full bind.
                    clickLike((Race.RunnerThoughtModel) mList.get(getLayoutPosition()));
                }
            };
            // Listeners are reassigned on every bind, so the lambda always holds this bind's post.
            tv_content.setOnClickListener(listener);
            itemView.setOnClickListener(listener);
            iv_avator.setOnClickListener(listener);
            tv_user_name.setOnClickListener(listener);
            ll_parent_like.setOnClickListener(listener);
        }

        /**
         * Partial-bind entry point: only the last payload counts, and an empty payload list falls
         * back to the full bind.
         */
        @Override
        public void bindView(GeneratedMessageV3 entity, int position, @NotNull List<Object> payloads) {
            if (payloads.size() == 0) {
                bindView(entity, position);
            } else {
                // String payloads are ignored entirely.
                if(!(payloads.get(payloads.size() - 1) instanceof String)) {
                    // Integer payloads, such as the R.id.iv_parise sent by setDataLike, refresh
                    // only the like icon, colour and count.
                    if (payloads.get(payloads.size() - 1) instanceof Integer) {
                        Race.RunnerThoughtModel thoughtModel = (Race.RunnerThoughtModel) entity;
                        if (thoughtModel.getUserThumbUpId()!= 0) {
                            iv_parise.setImageResource(R.mipmap.icon_dianz_a);
                            tv_like_num.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.main_login_color));
                            tv_like_num.setText(String.valueOf(thoughtModel.getThumbCount()));
                        } else {
                            iv_parise.setImageResource(R.mipmap.icon_dianz_b);
                            tv_like_num.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.login_other_login_gray));
                            tv_like_num.setText(String.valueOf(thoughtModel.getThumbCount()));
                        }
                    } else {

                        // Any other payload is treated as a playback position in the form of a
                        // boxed long, as sent by startVideo; the player seeks there, then starts.
                        long videoPositon = (long) payloads.get(payloads.size() - 1);
                        video_player.seekToInAdvance = videoPositon;
                        video_player.startVideo();
                    }
                }
            }
        }
    }

    /**
     * Full-width header holder: each full bind rebuilds the exercise module view from the
     * GetModulesResponse.
     */
    public class RaceViewHolder extends BaseRecycleViewHolder<GeneratedMessageV3>{
        LinearLayout ll_race;
        public RaceViewHolder(@NotNull View itemView) {
            super(itemView);
            ll_race = (LinearLayout)itemView.findViewById(R.id.ll_race);
        }


        /**
         * Payload binds leave the header unchanged.
         */
        @Override
        public void bindView(GeneratedMessageV3 entity, int position, @NotNull List<Object> payloads) {
        }

        @Override
        public void bindView(GeneratedMessageV3 entity, int position) {

                // Old content is removed first so repeated binds do not stack header views.
                ll_race.removeAllViews();
                ll_race.addView(setRaceModel(entity));

        }



        /**
         * Inflates the exercise module, wires its "more" views and fills a horizontal list with
         * the response's exercise items.
         */
        private View setRaceModel(GeneratedMessageV3 entity ){

            List<EzonZld.ExerciseGood> list = ((EzonZld.GetModulesResponse)entity).getExerciseGoodList();

            // Inflated with a null parent because the result is added to ll_race by the caller.
            View view = LayoutInflater.from(getViewContext()).inflate(R.layout.item_layout_exercise, null);
            ImageView iv_right_icon = view.findViewById(R.id.iv_right_icon);
            iv_right_icon.setColorFilter(ContextCompat.getColor(Objects.requireNonNull(getActivity()).getApplicationContext(), R.color.main_login_color));
            TextView tv_look_more = view.findViewById(R.id.tv_look_more);
            // Both the arrow icon and the text open the exercise list through the shared
            // moreClick.
            iv_right_icon.setOnClickListener(moreClick);
            tv_look_more.setOnClickListener(moreClick);
            RecyclerView recyclerView = view.findViewById(R.id.recyclerView);
            // Horizontal scroll with a custom drawable divider between items.
            recyclerView.setLayoutManager(new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false));

            DividerItemDecoration itemDecoration = new DividerItemDecoration(Objects.requireNonNull(getActivity()), DividerItemDecoration.HORIZONTAL);
            itemDecoration.setDrawable(Objects.requireNonNull(getActivity().getDrawable(R.drawable.bg_wonderful_divider)));
            recyclerView.addItemDecoration(itemDecoration);

            // The inner adapter reads the response's exercise list and uses a single view type.
            recyclerView.setAdapter(new SimpleRecycleViewAdapter<>(list, new BaseRecycleViewHolderFactory<EzonZld.ExerciseGood>() {
                @Override
                public int layoutId(int viewType) {
                    return R.layout.layout_item_exercise_list_video;
                }

                @NotNull
                @Override
                public BaseRecycleViewHolder<EzonZld.ExerciseGood> createViewHolder(@NotNull View v, int viewType) {
                    return new ExerciseGoodsViewHolder(v);
                }
            }));
            return view;
        }

    }


    /**
     * Adds the video player to the card views that RecommendAllHolder looks up.
     */
    static class RecommendVideoHolder extends RecommendAllHolder{
        CustomJzvdStd videoPlayer;
        public RecommendVideoHolder(View itemView) {
            super(itemView);
            videoPlayer = (CustomJzvdStd) itemView.findViewById(R.id.video_player);
        }
    }

    /**
     * Plain holder that looks up the post card's avatar, name, content, like and card views by id.
     */
    static class RecommendAllHolder extends RecyclerView.ViewHolder{
        ImageView ivAvator;
        TextView tvName;
        TextView tvContent;
        TextView tvPariseCount;
        ImageView ivParise;
        CardView cardview;
        LinearLayout llParentLike;
        public RecommendAllHolder(View itemView) {
            super(itemView);
            ivAvator =  itemView.findViewById(R.id.iv_avator);
            tvName = itemView.findViewById(R.id.tv_name);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvPariseCount =  itemView.findViewById(R.id.tv_parise_count);
            cardview =  itemView.findViewById(R.id.cardview);
            ivParise =  itemView.findViewById(R.id.iv_parise);
            llParentLike = itemView.findViewById(R.id.ll_parent_like);
        }

    }



    /**
     * Holder for one exercise item in the header's horizontal list: shows author, intro, cover
     * thumbnail and like state, and opens the detail or profile screen on tap.
     */
    private  class ExerciseGoodsViewHolder extends BaseRecycleViewHolder<EzonZld.ExerciseGood>{
        RecommendVideoHolder mExerciseGoodsViewHolder;
        View itemView;
        ImageView ivAvator;
        TextView tvName;
        TextView tvContent;
        TextView tvPariseCount;
        CardView cardview;
        ImageView ivParise;
        LinearLayout llParentLike;
        CustomJzvdStd videoPlayer;
        private int itemMaxWidth;     //item 最大宽度
        private int itemCalHeight;
        private int itemCalMinHeight;
        private int itemCalMaxHeight;



        /**
         * Width bounds use the same formula as the post card, halving the screen width minus the
         * dp4 gap.
         */
        public ExerciseGoodsViewHolder(View itemView) {
            super(itemView);
            this.itemView=itemView;
            ivAvator = itemView.findViewById(R.id.iv_avator);
            tvName = itemView.findViewById(R.id.tv_name);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvPariseCount = itemView.findViewById(R.id.tv_parise_count);
            cardview = itemView.findViewById(R.id.cardview);
            ivParise = itemView.findViewById(R.id.iv_parise);
            llParentLike = itemView.findViewById(R.id.ll_parent_like);
            videoPlayer = itemView.findViewById(R.id.video_player);

            itemMaxWidth = (DeviceUtils.getScreenWidth(getActivity())- getActivity().getResources().getDimensionPixelSize(R.dimen.dp4)) / 2;
            itemCalMinHeight = itemMaxWidth * 1;
            itemCalMaxHeight = (int) (itemMaxWidth * 1.78);



        }

        /**
         * Avatar is loaded through the application context and cropped to a circle.
         */
        @Override
        public void bindView(EzonZld.ExerciseGood data, int position) {
            Glide.with(Objects.requireNonNull(getActivity()).getApplicationContext())
                    .load(DownloadUtil.getUserIcon(data.getUserIcon()))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(ivAvator);
            tvName.setText(data.getUserName());
            tvContent.setText(data.getIntr());
            // Thumbnail view is created once per holder, as in the post card.
            if (videoPlayer.thumbImageView == null) {
                videoPlayer.thumbImageView = new ImageView(itemView.getContext());
                videoPlayer.thumbImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            // The cover is loaded center-cropped into the width and the clamped height.
            String cover = data.getCover();
            if (itemCalHeight >= itemCalMaxHeight) {
                GlideUtil.showCenterCrop(getActivity(), DownloadUtil.getOrderIcon(cover), videoPlayer.thumbImageView, itemMaxWidth, itemCalMaxHeight);
            } else if (itemCalHeight >= itemCalMinHeight) {
                GlideUtil.showCenterCrop(getActivity(), DownloadUtil.getOrderIcon(cover), videoPlayer.thumbImageView, itemMaxWidth, itemCalHeight);
            } else {
                GlideUtil.showCenterCrop(getActivity(), DownloadUtil.getOrderIcon(cover), videoPlayer.thumbImageView, itemMaxWidth, itemCalMinHeight);
            }

            // Avatar or name opens the profile of the item's operating user; content opens the
            // detail screen with the top media id under "runner_thought" and request code 4.
            View.OnClickListener listener = v -> {
                if(CheckClickUtils.isFastClick()){
                    return;
                }
                if (v == ivAvator || v == tvName) {
                    //个人中心
                    Intent personalCenter = new Intent(getActivity(), PersonHomeActivity.class);
                    personalCenter.putExtra("keyUserId", data.getOptUserId());
                    getActivity().startActivity(personalCenter);
                }else if(v == tvContent){
                    //详情
                    Bundle bundle = new Bundle();
                    bundle.putLong("runner_thought",data.getTopMediaId());
                    FragmentLoaderActivity.showForResult(getActivity(),"FRAGMENT_RECOMMEND_DETAIL",
                            bundle, 4);
                }
            };
            ivAvator.setOnClickListener(listener);
            tvName.setOnClickListener(listener);
            tvContent.setOnClickListener(listener);
            llParentLike.setOnClickListener(listener);

            // Tapping the thumbnail opens the same detail screen as the content text.
            videoPlayer.thumbImageView.setOnClickListener(v -> {
                if(CheckClickUtils.isFastClick()){
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putLong("runner_thought",data.getTopMediaId());
                FragmentLoaderActivity.showForResult(getActivity(),"FRAGMENT_RECOMMEND_DETAIL",
                        bundle, 4);
            });

            // The video name is resolved to a URL before being handed to the player.
            String videoPath = data.getVideo();
            videoPath = DownloadUtil.getOrderIcon(videoPath);

            videoPlayer.setNeedCtrlBar(false);
            // Controls, title, back and start buttons are hidden, matching the post card.
            videoPlayer.setUp(DataSourceUtil.getDataSource(getActivity(), videoPath, false), 0, JZMediaIjk.class);
            videoPlayer.titleTextView.setVisibility(View.GONE);
            videoPlayer.backButton.setVisibility(View.GONE);
            videoPlayer.startButton.setVisibility(View.GONE);
            tvPariseCount.setText(String.valueOf(data.getThumbCount()));
            // Like state here comes from the isThumbed flag, and the icon is set as the background
            // rather than the image.
            if(data.getIsThumbed()){
                ivParise.setBackground(getActivity().getDrawable(R.mipmap.icon_dianz_a));
                //设置点赞字体高亮
                tvPariseCount.setTextColor(ContextCompat.getColor(getActivity(),R.color.main_login_color));
            }else{
                ivParise.setBackground(getActivity().getDrawable(R.mipmap.icon_dianz_b));
                tvPariseCount.setTextColor(ContextCompat.getColor(getActivity(), R.color.login_other_login_gray));
            }

        }

        /**
         * Payload binds change nothing on exercise items.
         */
        @Override
        public void bindView(EzonZld.ExerciseGood entity, int position, @NotNull List<Object> payloads) {

        }
    }

}
