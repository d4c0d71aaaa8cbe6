/*
 * Shows a two-column staggered feed of exercise video posts that the presenter loads page by page.
 * The first page is requested at the end of initData with cursor 0. A pull-to-refresh resets the
 * cursor and replaces the list, while scrolling to the bottom appends the next page using the
 * updateTime the last response returned. The fields getType, isLoading, isEnd and updateTime are
 * shared between the request triggers and the success and failure callbacks, and they decide
 * whether the list is cleared and whether another request may start. Each card shows the author, a
 * cover sized to the column width, a video player with its controls hidden, and the like count.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.exercise.exercisec;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import coachview.ezon.com.ezoncoach.mvp.ui.activity.PersonHomeActivity;
import coachview.ezon.com.ezoncoach.player.JZMediaIjk;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;
import coachview.ezon.com.ezoncoach.utils.DataSourceUtil;
import coachview.ezon.com.ezoncoach.utils.DeviceUtils;
import coachview.ezon.com.ezoncoach.utils.DownloadUtil;
import coachview.ezon.com.ezoncoach.utils.GlideUtil;
import coachview.ezon.com.ezoncoach.utils.PtrLayoutUtils;
import coachview.ezon.com.ezoncoach.widget.CustomJzvdStd;
import coachview.ezon.com.ezoncoach.widget.FullyStaggeredGridLayoutManager;
import coachview.ezon.com.ezoncoach.widget.LastTimeUpdateView;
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

public class ExercisecFragment extends NewBaseFragment<ExercisecPresenter> implements ExercisecContract.View  {

    @BindView(R.id.rotate_header_web_view_frame) PtrClassicRefreshLayout mPtr;
    @BindView(R.id.recyclerView) RecyclerView mRecyclerView;

    private LastTimeUpdateView header;

    /**
     * Backing list shared by reference with the adapter built in initData. It is cleared and
     * appended in place, so assigning a new list to this field would leave the adapter showing the
     * old one.
     */
    private List<EzonZld.ExerciseGood> choices = new ArrayList<>();

    private List<GeneratedMessageV3> messages;
    /**
     * Paging cursor. A value of 0 asks for the first page, and after each successful response it
     * holds response.getUpdateTime(), which the next GET_MORE request sends back.
     */
    private long updateTime = 0L;
    /**
     * Copied from the response's isEnd flag. While it is true, reaching the bottom no longer
     * requests pages, and only a pull-to-refresh clears it.
     */
    private boolean isEnd = false;
    /**
     * True while a page request is pending; scrolling to the bottom does not start another one.
     */
    private boolean isLoading = false;
    /**
     * getType records what the pending request is for: GET_ALL replaces the list and ends the
     * refresh animation on success, while GET_MORE appends. It starts as GET_ALL, so the first
     * load in initData is treated as a replace.
     */
    public static final int GET_ALL = 0;
    public static final int GET_MORE = 1;
    public int getType = GET_ALL;

    @Override
    protected void refreshTitleBar() {
        mTitleBarOptions.setLeftImageResource(R.mipmap.fanhui_icon)
                .setLeftImageClick(v -> Objects.requireNonNull(getActivity()).finish())
                .setTitle("运动佳")
                .setTitleColor(ContextCompat.getColor(getActivity(), R.color.white))
                .setRightL(null);
        refreshTitleBarOptions();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this fragment as the contract View. inject sets mPresenter,
        // which initData dereferences with requireNonNull, so this must run before initData.
        DaggerExercisecComponent.builder().appComponent(appComponent).exercisecModule(new ExercisecModule(this)).build().inject(this);
    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_exercisec;
    }

    @Override
    protected String countPaeName() {
        return "ExercisecFragment";
    }

    @Override
    public void setData(@Nullable Object o) {

    }

    private SearchWorksPageAdapter.ClickLikeListener clickLikeListener;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // A pull is only allowed when PtrDefaultHandler finds mRecyclerView scrolled to its top;
        // the check uses the list itself rather than the frame's content view.
        PtrLayoutUtils.createPtrLayout(getActivity(), mPtr, new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh restarts paging from the first page: the cursor goes back to 0, the
                // end flag is cleared and the result is marked as a replace.
                getType = GET_ALL;
                isEnd = false;
                updateTime = 0L;
                isLoading = true;
                Objects.requireNonNull(mPresenter).getChoices(updateTime);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onStart() {
            }
        });

        // Two vertical columns. GAP_HANDLING_NONE keeps items where they were first laid out
        // instead of letting the manager move them to close gaps between columns of unequal
        // height.
        final FullyStaggeredGridLayoutManager layoutManager = new FullyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);

        mRecyclerView.setLayoutManager(layoutManager);

        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, getResources().getDimensionPixelSize(R.dimen.dp1)));
        mRecyclerView.setLayoutManager(layoutManager);
        // The adapter wraps the choices list itself. Every item, whatever its viewType, is
        // inflated from layout_item_exercisec_list_video and bound by ExerciseGoodsViewHolderr.
        mRecyclerView.setAdapter(new SimpleRecycleViewAdapter<>(choices, new BaseRecycleViewHolderFactory<EzonZld.ExerciseGood>() {
            @NotNull
            @Override
            public BaseRecycleViewHolder<EzonZld.ExerciseGood> createViewHolder(@NotNull View itemView, int viewType) {
                return new ExerciseGoodsViewHolderr(itemView);
            }

            @Override
            public int layoutId(int viewType) {
                return R.layout.layout_item_exercisec_list_video;
            }
        }));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                // load the next page once scrolling stops at the bottom
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mRecyclerView != null
                        && mRecyclerView.canScrollVertically(1) != true && isEnd == false
                        && mPresenter != null && !isLoading
                        ) {
                    // isLoading is raised before the call, so further idle events at the bottom
                    // are ignored until a success or failure callback clears it.
                    // canScrollVertically(1) returning false means there is no content left below.
                    isLoading = true;
                    getType = GET_MORE;
                    mPresenter.getChoices(updateTime);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Initial load with cursor 0 while getType is still GET_ALL, so the success path clears
        // the still-empty list and also calls refreshComplete even though no pull happened.
        isLoading = true;
        Objects.requireNonNull(mPresenter).getChoices(0L);
    }

    @Override
    public Activity getViewContext() {
        return getActivity();
    }

    @Override
    public void refreshGetChoicesSuccess(EzonZld.GetExerciseGoodListResponse response) {
        isLoading = false;
        // Only a GET_ALL result ends the pull-to-refresh and drops the old items; a GET_MORE
        // result is added after them.
        if(getType == GET_ALL){
            mPtr.refreshComplete();
            choices.clear();
        }

        choices.addAll(response.getExerciseGoodListList());
        // The response's updateTime becomes the cursor for the next page. For example, if the
        // first page returns updateTime T, the next scroll to the bottom calls getChoices(T).
        updateTime = response.getUpdateTime();

        isEnd = response.getIsEnd();

        // Rebinds every card currently on screen, which also runs setUp again on each visible
        // video player.
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void refreshGetChoicesFail(String errDes) {
        // Clears isLoading so a later scroll can retry. refreshComplete is called after both
        // GET_ALL and GET_MORE failures, and updateTime and isEnd keep their values, so a retry
        // after a failed GET_MORE asks for the same page again.
        isLoading = false;
        mPtr.refreshComplete();
        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), errDes).show();
    }

    /**
     * Thumbnail sizing values kept as fragment fields. bindView recomputes the width and the min
     * and max heights on every bind and compares itemCalHeight against them.
     */
    private int itemCalHeight;
    private int itemMaxWidth;
    private int itemCalMaxHeight;
    private int itemCalMinHeight;

    /**
     * Holds one card's views, looked up once in the constructor so bindView only reads fields. As
     * an inner class it uses the fragment's context for Glide, sizing and starting activities.
     */
    private class ExerciseGoodsViewHolderr extends BaseRecycleViewHolder<EzonZld.ExerciseGood> {
        public ExerciseGoodsViewHolderr(View itemView) {
            super(itemView);
            this.itemView = itemView;

            ivAvator = (ImageView) itemView.findViewById(R.id.iv_avator);
            tvName = (TextView) itemView.findViewById(R.id.tv_name);
            tvContent = (TextView) itemView.findViewById(R.id.tv_content);

            tvPariseCount =(TextView) itemView.findViewById(R.id.tv_parise_count);
            cardview = (CardView) itemView.findViewById(R.id.cardview);
            ivParise = (ImageView) itemView.findViewById(R.id.iv_parise);
            llParentLike = (LinearLayout) itemView.findViewById(R.id.ll_parent_like);

            videoPlayer = (CustomJzvdStd) itemView.findViewById(R.id.video_player);
        }

        View itemView;

        ImageView ivAvator;
        TextView tvName;
        TextView tvContent;

        CustomJzvdStd videoPlayer;
        TextView tvPariseCount;
        CardView cardview;
        ImageView ivParise;
        LinearLayout llParentLike;
        @Override
        public void bindView(EzonZld.ExerciseGood bean, int position, @NotNull List<Object> payloads) {

        }

        @Override
        public void bindView(EzonZld.ExerciseGood bean, final int position) {
            final EzonZld.ExerciseGood model = bean;

            // Loads the author icon, cropped to a circle, into ivAvator. It uses the application
            // context, so the request follows the application's lifecycle rather than this
            // fragment's.
            Glide.with(Objects.requireNonNull(ExercisecFragment.this.getContext()).getApplicationContext()).load(DownloadUtil.getUserIcon(model.getUserIcon())).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivAvator);
            tvName.setText(model.getUserName());
            tvContent.setText(model.getIntr());

            // Holders are recycled, so the thumbnail view is created only the first time a player
            // is bound and is reused afterwards, filling the player.
            if(videoPlayer.thumbImageView==null){
                videoPlayer.thumbImageView = new ImageView(itemView.getContext());
                videoPlayer.thumbImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            String thumImg = model.getCover();

            // The column width is half of the screen width minus dp4, and the cover height is
            // clamped between that width and 1.78 times it. For a 1080 px screen with dp4 at 12
            // px, width = (1080 - 12) / 2 = 534, min = 534 and max = (int) 950.52 = 950. A
            // candidate height of 700 is kept, 1000 becomes 950 and 300 becomes 534.
            itemMaxWidth = (DeviceUtils.getScreenWidth(ExercisecFragment.this.getContext()) - ExercisecFragment.this.getContext().getResources().getDimensionPixelSize(R.dimen.dp4)) / 2;
            itemCalMinHeight = itemMaxWidth;
            itemCalMaxHeight = (int) (itemMaxWidth*1.78);
            if(itemCalHeight>=itemCalMaxHeight){
                GlideUtil.showCenterCrop((Activity)ExercisecFragment.this.getContext(), DownloadUtil.getOrderIcon(thumImg), videoPlayer.thumbImageView, itemMaxWidth , itemCalMaxHeight);
            }else if(itemCalHeight>=itemCalMinHeight){
                GlideUtil.showCenterCrop((Activity)ExercisecFragment.this.getContext(), DownloadUtil.getOrderIcon(thumImg), videoPlayer.thumbImageView, itemMaxWidth , itemCalHeight);
            }else{
                GlideUtil.showCenterCrop((Activity)ExercisecFragment.this.getContext(), DownloadUtil.getOrderIcon(thumImg), videoPlayer.thumbImageView, itemMaxWidth , itemCalMinHeight);
            }

            // Clicks that CheckClickUtils.isFastClick() flags are dropped. Otherwise the clicked
            // view picks the action: the avatar or name opens PersonHomeActivity with optUserId
            // under keyUserId, and the intro text opens the recommend-detail fragment for
            // topMediaId with request code 4.
            View.OnClickListener onClickListener = v -> {
                if(CheckClickUtils.isFastClick()){return;}
                if(v==ivAvator||v==tvName){
                    Intent intent = new Intent(ExercisecFragment.this.getContext(), PersonHomeActivity.class);
                    intent.putExtra("keyUserId", model.getOptUserId());
                    ExercisecFragment.this.getContext().startActivity(intent);
                }else if(v==tvContent){
                    Bundle bundle = new Bundle();
                    bundle.putLong("runner_thought", model.getTopMediaId());
                    FragmentLoaderActivity.showForResult((Activity)ExercisecFragment.this.getContext(), "FRAGMENT_RECOMMEND_DETAIL", bundle, 4);
                }
            };
            ivAvator.setOnClickListener(onClickListener);
            tvName.setOnClickListener(onClickListener);
            tvContent.setOnClickListener(onClickListener);
            llParentLike.setOnClickListener(onClickListener);

            // Tapping the cover opens the same detail screen as the intro text, with the same key,
            // the same media id and the same request code.
            videoPlayer.thumbImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(CheckClickUtils.isFastClick()){return;}

                    Bundle bundle = new Bundle();
                    bundle.putLong("runner_thought", model.getTopMediaId());
                    FragmentLoaderActivity.showForResult((Activity)ExercisecFragment.this.getContext(), "FRAGMENT_RECOMMEND_DETAIL", bundle, 4);
                }
            });

            String url = model.getVideo();
            // The video URL goes through DownloadUtil.getOrderIcon, the same resolver used for the
            // cover, before it is handed to the player.
            url = DownloadUtil.getOrderIcon(url);

            videoPlayer.setNeedCtrlBar(false);
            // Binds the player to a data source built from the resolved URL, at index 0 with the
            // JZMediaIjk engine. The control bar is turned off and the title, back and start
            // buttons are hidden.
            videoPlayer.setUp(DataSourceUtil.getDataSource(ExercisecFragment.this.getContext(), url, false), 0, JZMediaIjk.class);
            videoPlayer.titleTextView.setVisibility(View.GONE);
            videoPlayer.backButton.setVisibility(View.GONE);
            videoPlayer.startButton.setVisibility(View.GONE);

            tvPariseCount.setText(String.valueOf(model.getThumbCount()));
            // Liked posts show icon_dianz_a with a count in main_login_color; otherwise
            // icon_dianz_b in gray. Both branches set the icon and the color because a recycled
            // holder may come from an item in the other state.
            if(model.getIsThumbed()){
                ivParise.setBackground(ExercisecFragment.this.getContext().getDrawable(R.mipmap.icon_dianz_a));
                tvPariseCount.setTextColor(ContextCompat.getColor(ExercisecFragment.this.getContext(),R.color.main_login_color));
            }else {
                ivParise.setBackground(ExercisecFragment.this.getContext().getDrawable(R.mipmap.icon_dianz_b));
                tvPariseCount.setTextColor(ContextCompat.getColor(ExercisecFragment.this.getContext(),R.color.login_other_login_gray));
            }

        }
    }

}
