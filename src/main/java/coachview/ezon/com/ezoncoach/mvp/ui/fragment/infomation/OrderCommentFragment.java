/*
 * Shows a two-column staggered grid of booking video comments and loads more pages as the user
 * scrolls. On creation it reads the expert and user ids from its arguments, builds the grid and
 * asks the presenter for the first page. The presenter answers through the refresh callbacks,
 * which update the shared list the adapter draws from. Paging uses the server's end flag and
 * update time, with a flag that stops repeat requests while one is pending. Each cell plays a
 * video, shows a like count and opens the booking detail when tapped.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.infomation;

import android.app.Activity;
import android.os.Bundle;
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
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolder;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolderFactory;
import coachview.ezon.com.ezoncoach.adapter.common.GridSpacingItemDecoration;
import coachview.ezon.com.ezoncoach.adapter.common.SimpleRecycleViewAdapter;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.db.UserSaver;
import coachview.ezon.com.ezoncoach.di.component.DaggerOrderCommentComponent;
import coachview.ezon.com.ezoncoach.di.module.OrderCommentModule;
import coachview.ezon.com.ezoncoach.mvp.contract.OrderCommentContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.OrderCommentPresenter;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld.EzonZLDOrderMsgInfo;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race.PictureInfoModel;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;
import coachview.ezon.com.ezoncoach.utils.DataSourceUtil;
import coachview.ezon.com.ezoncoach.utils.DeviceUtils;
import coachview.ezon.com.ezoncoach.utils.DownloadUtil;
import coachview.ezon.com.ezoncoach.utils.GlideUtil;
import coachview.ezon.com.ezoncoach.utils.ListUtil;
import coachview.ezon.com.ezoncoach.widget.CustomJzvdStd;
import coachview.ezon.com.ezoncoach.widget.FullyStaggeredGridLayoutManager;

import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * 预约页面评论区
 */

public class OrderCommentFragment extends NewBaseFragment<OrderCommentPresenter> implements OrderCommentContract.View, CustomJzvdStd.VideoStartListener {

    /**
     * Set by ButterKnife through OrderCommentFragment_ViewBinding. It holds the grid and is hidden
     * when the first page comes back empty.
     */
    @BindView(R.id.rv_order_record)
    RecyclerView mRvOrderRecord;
    /**
     * Hint layout shown in place of the grid when the first page has no items.
     */
    @BindView(R.id.ll_hint)
    LinearLayout mLlHint;
    /**
     * The same list object is handed to the adapter, so it is only changed in place (clear,
     * addAll, set) and then the adapter is notified.
     */
    private List<EzonZLDOrderMsgInfo> dataList = new ArrayList<>();
    /**
     * Paging cursor taken from the last response and passed back to the presenter when the next
     * page is requested.
     */
    private long updateTime;
    /**
     * A value of 0 means the id of the logged-in user from UserSaver is used for requests.
     */
    private long userId;
    /**
     * Set by videoStart to the list index of the item whose video began playing.
     */
    private int playIndex = 0;

    @Override
    protected String countPaeName() {
        return "OrderCommentFragment";
    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_order_comment;
    }

    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        // Builds the Dagger component with a module wrapping this view. inject then sets
        // mPresenter through OrderCommentFragment_MembersInjector, so this must run before
        // initData uses the presenter.
        DaggerOrderCommentComponent.builder()
                .appComponent(appComponent)
                .orderCommentModule(new OrderCommentModule(this))
                .build()
                .inject(this);
    }

    /**
     * When 0, the first argument to the presenter's load calls is false, otherwise true.
     */
    private long mExpertId;//教练的id;
    /**
     * Set from the last response. Once true, scrolling to the bottom sends no more requests.
     */
    private boolean isEnd = false;

    /**
     * Set before a load-more request and cleared on more-success or on failure, so reaching the
     * bottom several times sends one request at a time.
     */
    private boolean isLoadingMore = false;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // requireNonNull throws if the fragment was not created with arguments, as newInstance
        // does. Missing keys default to 0.
        userId = Objects.requireNonNull(getArguments()).getLong("userId", 0);
        mExpertId = Objects.requireNonNull(getArguments()).getLong("expertId", 0);
        FullyStaggeredGridLayoutManager layoutManager = new FullyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // With GAP_HANDLING_NONE the layout manager does not move items between columns to fill
        // gaps, so cells keep their places when heights differ.
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRvOrderRecord.setLayoutManager(layoutManager);
        mRvOrderRecord.addItemDecoration(new GridSpacingItemDecoration(2, getResources().getDimensionPixelSize(R.dimen.dp1)));
        mRvOrderRecord.setAdapter(new SimpleRecycleViewAdapter<>(dataList, new BaseRecycleViewHolderFactory<EzonZLDOrderMsgInfo>() {
            @Override
            public int layoutId(int viewType) {
                return R.layout.layout_item_mara_post_list_video;
            }

            @NotNull
            @Override
            public BaseRecycleViewHolder<EzonZLDOrderMsgInfo> createViewHolder(@NotNull View itemView, int viewType) {
                return new OrderMsgViewHolder(itemView);
            }
        }));
        mRvOrderRecord.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Fires only when scrolling has stopped and the list cannot scroll further down,
                // which means the last row is visible.
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mRvOrderRecord != null && !mRvOrderRecord.canScrollVertically(1)) {
                    if (isEnd || isLoadingMore) {
                        return;
                    }

                    if (mPresenter != null) {
                        isLoadingMore = true;
                        // Example: with userId 0 the request uses the logged-in user's id,
                        // otherwise the id passed to newInstance.
                        long id = userId == 0 ? UserSaver.getInstance().getUserInfo().getId() : userId;
                        if (mExpertId == 0) {
                            mPresenter.getOrderCommentMsgMore(false, false, updateTime, id);
                        } else {
                            mPresenter.getOrderCommentMsgMore(true, false, updateTime, id);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // First page load. The same id rule as in the scroll listener applies.
        // Objects.requireNonNull throws if injection did not set the presenter, while the scroll
        // path just skips the call.
        if (mExpertId == 0) {
            if (userId == 0) {
                Objects.requireNonNull(mPresenter).getOrderCommentMsg(false, false, UserSaver.getInstance().getUserInfo().getId());
            } else {
                Objects.requireNonNull(mPresenter).getOrderCommentMsg(false, false, userId);
            }
        } else {
            if (userId == 0) {
                Objects.requireNonNull(mPresenter).getOrderCommentMsg(true, false, UserSaver.getInstance().getUserInfo().getId());
            } else {
                Objects.requireNonNull(mPresenter).getOrderCommentMsg(true, false, userId);
            }
        }


    }

    @Override
    public Activity getViewContext() {
        return getActivity();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void refreshGetOrderCommentMsgSuccess(EzonZld.GetOrderMsgListResponse response) {
        // The end flag and cursor are stored even when the list is empty, so a later load-more
        // starts from this response.
        isEnd = response.getIsEnd();
        updateTime = response.getUpdateTime();
        if (response.getListList().isEmpty()) {
            mRvOrderRecord.setVisibility(View.GONE);
            mLlHint.setVisibility(View.VISIBLE);
        } else {
            // The list is replaced, and the grid shown again, only when ListUtil.compareList
            // returns false for the current and new lists.
            if (!ListUtil.compareList(dataList, response.getListList())) {
                dataList.clear();
                dataList.addAll(response.getListList());
                mRvOrderRecord.setVisibility(View.VISIBLE);
                mLlHint.setVisibility(View.GONE);
                mRvOrderRecord.getAdapter().notifyDataSetChanged();
            }
        }
    }

    @Override
    public void refreshGetOrderCommentMsgFail(String message) {
        // Clearing the flag lets the next scroll to the bottom retry the request.
        isLoadingMore = false;
        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), message).show();
    }

    @Override
    public void refreshGetOrderCommentMsgMoreSuccess(EzonZld.GetOrderMsgListResponse response) {
        isLoadingMore = false;
        isEnd = response.getIsEnd();
        updateTime = response.getUpdateTime();
        // Pages are appended, not merged, so the list grows in server order.
        dataList.addAll(response.getListList());
        mRvOrderRecord.getAdapter().notifyDataSetChanged();
    }

    @Override
    protected void refreshTitleBar() {

    }

    @Override
    public void refreshLikeMaraPostSuccess(long id, Race.UpdateThumbResponse response) {
        setDataLike(id, response.getUserThumbUpId());
    }

    /**
     * Finds every item whose getUserConsultCoachId equals id and rebuilds it with the new like
     * state. A userLikeId of 0 means the like was removed. Example: count 5 with userLikeId 0
     * becomes 4, and with a non-zero id becomes 6.
     */
    private void setDataLike(long id, long userLikeId) {
        for (int i = 0; i < dataList.size(); i++) {
            EzonZLDOrderMsgInfo orderMsgInfo = dataList.get(i);
            if (orderMsgInfo.getUserConsultCoachId() == id) {
                int count = userLikeId == 0 ? -1 : 1;
                dataList.set(i, orderMsgInfo.toBuilder().setUserThumbUpId(userLikeId).setThumbCount(orderMsgInfo.toBuilder().getThumbCount() + count).build());
                // The payload R.id.iv_parise is an Integer, so the holder's payload bindView only
                // redraws the like icon, colour and count, and does not reset the video.
                mRvOrderRecord.getAdapter().notifyItemChanged(i, R.id.iv_parise);
            }
        }
    }

    @Override
    public void refreshLikeMaraPostFail(String message) {
        Toasty.error(getActivity().getApplicationContext(), message).show();
    }

    @Override
    public void refreshVideoIncSuccess() {

    }

    @Override
    public void refreshVideoIncFail() {

    }

    @Override
    public void videoStart(@NotNull String url, long orderId) {
        // No break, so if several items share the order id the last one wins.
        for (int i = 0; i < dataList.size(); i++) {
            if (orderId == dataList.get(i).getUserConsultCoachId()) {
                playIndex = i;
            }
        }
    }

    @Override
    public void videoVisible(long orderId) {

    }

    @Override
    public void videoGone(long orderId) {

    }

    /**
     * Opens the booking detail screen keyed by the order id, the same as tapping a cell.
     */
    @Override
    public void videoGoTo(long orderId) {
        Bundle bundle = new Bundle();
        bundle.putLong("order_id", orderId);
        FragmentLoaderActivity.show(getActivity(), "FRAGMENT_ORDER_DETAIL", bundle);
    }

    public class OrderMsgViewHolder extends BaseRecycleViewHolder<EzonZLDOrderMsgInfo> {
        CardView cardview;
        CustomJzvdStd videoPlayer;
        TextView tvName;
        ImageView ivAvator;
        TextView tvContent;
        ImageView ivParise;
        LinearLayout llParentLike;
        TextView tvPariseCount;
        View mItemView;
        /**
         * Cell width: half of the screen width minus the dp4 dimension. It is computed once per
         * holder in the constructor.
         */
        private int itemMaxWidth;
        private int itemCalMinHeight;
        private int itemCalMaxHeight;
        private int itemCalHeight;

        OrderMsgViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            ivAvator = itemView.findViewById(R.id.iv_avator);
            tvName = itemView.findViewById(R.id.tv_name);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvPariseCount = itemView.findViewById(R.id.tv_parise_count);
            cardview = itemView.findViewById(R.id.cardview);
            ivParise = itemView.findViewById(R.id.iv_parise);
            llParentLike = itemView.findViewById(R.id.ll_parent_like);
            videoPlayer = itemView.findViewById(R.id.video_player);
            itemMaxWidth = (DeviceUtils.getScreenWidth(getActivity()) - getActivity().getResources().getDimensionPixelSize(R.dimen.dp4)) / 2;
            itemCalMinHeight = itemMaxWidth;
            // Height bounds for a cell: at least square and at most 1.78 times the width.
            itemCalMaxHeight = (int) (itemMaxWidth * 1.78);
        }

        @Override
        public void bindView(EzonZLDOrderMsgInfo data, int position) {
            PictureInfoModel model = data.getConsultPictureModel();
            //根据视频的长宽定大小，最大高度是宽度的1.78倍，最小高度等于宽度
            itemCalHeight = (int) (itemMaxWidth * 1d / (model.getWidth() * 1d / model.getHeight()));
            // All three branches size the card and load the cover with the same width and the
            // chosen height. Only the clamped height differs.
            if (itemCalHeight >= itemCalMaxHeight) {
                cardview.setLayoutParams(new LinearLayout.LayoutParams(itemMaxWidth, itemCalMaxHeight));
                videoPlayer.setVideoSize(model.getWidth(), model.getHeight(), 0, 0, false);
                GlideUtil.showCenterCrop(getActivity(), DownloadUtil.getOrderIcon(model.getPicName()), videoPlayer.thumbImageView, itemMaxWidth, itemCalMaxHeight);
            } else if (itemCalHeight >= itemCalMinHeight) {
                cardview.setLayoutParams(new LinearLayout.LayoutParams(itemMaxWidth, itemCalHeight));
                videoPlayer.setVideoSize(model.getWidth(), model.getHeight(), 0, 0, false);
                GlideUtil.showCenterCrop(getActivity(), DownloadUtil.getOrderIcon(model.getPicName()), videoPlayer.thumbImageView, itemMaxWidth, itemCalHeight);
            } else {
                cardview.setLayoutParams(new LinearLayout.LayoutParams(itemMaxWidth, itemCalMinHeight));
                videoPlayer.setVideoSize(model.getWidth(), model.getHeight(), 0, 0, false);
                GlideUtil.showCenterCrop(getActivity(), DownloadUtil.getOrderIcon(model.getPicName()), videoPlayer.thumbImageView, itemMaxWidth, itemCalMinHeight);
            }
            // Items posted by other users show that user's avatar and nickname. Items by the
            // logged-in user show the expert's avatar and name instead.
            if (UserSaver.getInstance().getUserInfo().getId() != data.getUserId()) {
                GlideUtil.showCenterCircleCrop(getActivity(), DownloadUtil.getUserIcon(data.getUserIcon()), ivAvator);
                tvName.setText(data.getNickName());
            } else {
                GlideUtil.showCenterCircleCrop(getActivity(), DownloadUtil.getUserIcon(data.getExportIcon()), ivAvator);
                tvName.setText(data.getExpertName());
            }
            videoPlayer.setNeedCtrlBar(false);
            tvContent.setVisibility(View.GONE);
            tvPariseCount.setText(String.valueOf(data.getThumbCount()));
            //设置是否点过赞
            if (data.getUserThumbUpId() != 0) {
                ivParise.setImageResource(R.mipmap.icon_dianz_a);
                tvPariseCount.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.main_login_color));
            } else {
                ivParise.setImageResource(R.mipmap.icon_dianz_b);
                tvPariseCount.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.login_other_login_gray));
            }
            // Creates a thumbnail view filling the player if the widget has none.
            if (videoPlayer.thumbImageView == null) {
                videoPlayer.thumbImageView = new ImageView(getAppContext());
                videoPlayer.thumbImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            videoPlayer.setUp(DataSourceUtil.getDataSource(getActivity(), DownloadUtil.getOrderIcon(data.getConsultUrl()), false), 0);
            videoPlayer.titleTextView.setVisibility(View.GONE);
            videoPlayer.backButton.setVisibility(View.GONE);
            // Registers the fragment as the player's listener with this item's order id, so
            // videoStart and videoGoTo can match it back to the list.
            videoPlayer.videoStart(data.getConsultUrl(), data.getUserConsultCoachId(), "orderCommentFragment", OrderCommentFragment.this);
            // One listener serves both views. CheckClickUtils.isFastClick drops rapid repeat taps
            // before the view is checked.
            View.OnClickListener onClickListener = view -> {
                if (CheckClickUtils.isFastClick()) {
                    return;
                }
                if (view == mItemView) {//点击项，打开预约详情
                    Bundle bundle = new Bundle();
                    bundle.putLong("order_id", data.getUserConsultCoachId());
                    FragmentLoaderActivity.show(getActivity(), "FRAGMENT_ORDER_DETAIL", bundle);
                } else if (view == llParentLike) {
                    if (null == mPresenter) {
                        return;
                    }
                    // Reads the item from dataList at the bound position instead of using the
                    // captured data, so a like toggled earlier is seen here. The result comes back
                    // through refreshLikeMaraPostSuccess.
                    mPresenter.likeMaraPost(dataList.get(position));
                }
            };
            mItemView.setOnClickListener(onClickListener);
            llParentLike.setOnClickListener(onClickListener);
        }

        @Override
        public void bindView(EzonZLDOrderMsgInfo data, int position, @NotNull List<Object> payloads) {
            // With no payload this is a full bind. Otherwise only the last payload counts: an
            // Integer redraws the like state, and a Long is a playback position to seek to before
            // the video starts.
            if (payloads.size() == 0) {
                bindView(data, position);
            } else {
                if (payloads.get(payloads.size() - 1) instanceof Integer) {
                    //设置是否点过赞
                    if (data.getUserThumbUpId() != 0) {
                        ivParise.setImageResource(R.mipmap.icon_dianz_a);
                        tvPariseCount.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.main_login_color));
                        tvPariseCount.setText(String.valueOf(data.getThumbCount()));
                    } else {
                        ivParise.setImageResource(R.mipmap.icon_dianz_b);
                        tvPariseCount.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.login_other_login_gray));
                        tvPariseCount.setText(String.valueOf(data.getThumbCount()));
                    }
                } else if (payloads.get(payloads.size() - 1) instanceof Long) {
                    long pastSeek = (long) payloads.get(payloads.size() - 1);
                    videoPlayer.seekToInAdvance = pastSeek;
                    videoPlayer.startVideo();
                }
            }
        }
    }

    /**
     * Both ids go in the arguments that initData reads. Passing 0 for userId selects the logged-in
     * user, and 0 for expertId selects the false flag in the load calls.
     */
    public static OrderCommentFragment newInstance(long expertId, long userId) {
        OrderCommentFragment fragment = new OrderCommentFragment();
        Bundle bundle = new Bundle();
        bundle.putLong("expertId", expertId);
        bundle.putLong("userId", userId);
        fragment.setArguments(bundle);
        return fragment;
    }

}
