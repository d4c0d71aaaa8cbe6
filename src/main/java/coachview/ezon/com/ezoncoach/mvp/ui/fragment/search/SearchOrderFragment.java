/*
 * Shows order search results as a two-column staggered grid of video cards with pull-to-refresh.
 * The search key comes from the arguments or from requestSearch. Each search resets the paging
 * fields and asks the presenter through searchOrder. The presenter answers through
 * refreshSearchOrderSuccess (replace the list or show the empty text),
 * refreshSearchOrderMoreSuccess (append) or refreshSearchOrderFail. dataList is shared by the
 * adapter, the holders and setDataLike. Like clicks go to likeMaraPost, and a successful answer
 * rebuilds the matching entries and asks for a partial rebind.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.search;

import android.content.Context;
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
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolder;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolderFactory;
import coachview.ezon.com.ezoncoach.adapter.common.GridSpacingItemDecoration;
import coachview.ezon.com.ezoncoach.adapter.common.SimpleRecycleViewAdapter;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.db.UserSaver;
import coachview.ezon.com.ezoncoach.di.component.DaggerSearchOrderComponent;
import coachview.ezon.com.ezoncoach.di.module.SearchOrderModule;
import coachview.ezon.com.ezoncoach.mvp.contract.SearchOrderContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.SearchOrderPresenter;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.PersonHomeActivity;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;
import coachview.ezon.com.ezoncoach.utils.DataSourceUtil;
import coachview.ezon.com.ezoncoach.utils.DeviceUtils;
import coachview.ezon.com.ezoncoach.utils.DownloadUtil;
import coachview.ezon.com.ezoncoach.utils.GlideUtil;
import coachview.ezon.com.ezoncoach.utils.PtrLayoutUtils;
import coachview.ezon.com.ezoncoach.widget.CustomJzvdStd;
import coachview.ezon.com.ezoncoach.widget.FullyStaggeredGridLayoutManager;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;

import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class SearchOrderFragment extends NewBaseFragment<SearchOrderPresenter> implements CustomJzvdStd.VideoStartListener ,
        SearchOrderContract.View {

    @BindView(R.id.rotate_header_web_view_frame)
    PtrClassicRefreshLayout mPtr;
    @BindView(R.id.rv_order_record)
    RecyclerView mRvOrderRecord;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;

    /**
     * Current search text. initData sets it from the arguments, and requestSearch replaces it.
     */
    private String mSearchKey;
    /**
     * Paging state copied from each response. Before a pull-to-refresh or a new search, both are
     * reset to false and 0 so the request starts over.
     */
    private boolean mIsEnd;
    private long mUpdateTime;
    /**
     * Backing list for the adapter. It is changed in place and never reassigned, because the
     * adapter was built around this instance.
     */
    private List<EzonZld.EzonZLDOrderMsgInfo> dataList = new ArrayList<>();

    @Override
    protected String countPaeName() {
        return "SearchOrderFragment";
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with a module that receives this view and injects mPresenter. Each
        // later presenter call goes through Objects.requireNonNull, so without this injection
        // those calls throw NullPointerException.
        DaggerSearchOrderComponent
                .builder()
                .appComponent(appComponent)
                .searchOrderModule(new SearchOrderModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_search_order;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // Refresh is allowed only when mRvOrderRecord can no longer scroll up. The check uses the
        // list itself, not the content view passed in.
        PtrLayoutUtils.createPtrLayout(getActivity(),mPtr,new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRvOrderRecord, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull resets paging and repeats the search. Both refreshSearchOrderSuccess and
                // refreshSearchOrderFail stop the refresh animation.
                mUpdateTime = 0l;
                mIsEnd = false;
                Objects.requireNonNull(mPresenter).searchOrder(mSearchKey, 3, mUpdateTime);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onStart() {

            }
        });

        // getArguments() is used without a null check, so the fragment needs arguments holding
        // searchKey, as newInstance provides.
        mSearchKey = getArguments().getString("searchKey");
        // Two vertical columns. GAP_HANDLING_NONE stops the layout manager from moving items
        // between columns to fill gaps. OrderMsgViewHolder's width calculation assumes these two
        // columns.
        StaggeredGridLayoutManager layoutManager = new FullyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRvOrderRecord.setLayoutManager(layoutManager);
        mRvOrderRecord.addItemDecoration(new GridSpacingItemDecoration(2,
                getResources().getDimensionPixelSize(R.dimen.dp1)));

        // The adapter wraps dataList directly, so every change to the list below is followed by a
        // notify call on this adapter.
        mRvOrderRecord.setAdapter(new SimpleRecycleViewAdapter<>(dataList, new BaseRecycleViewHolderFactory<EzonZld.EzonZLDOrderMsgInfo>() {
            @NotNull
            @Override
            public BaseRecycleViewHolder<EzonZld.EzonZLDOrderMsgInfo> createViewHolder(@NotNull View view, int i) {
                return new OrderMsgViewHolder(view);
            }

            @Override
            public int layoutId(int i) {
                return R.layout.layout_item_mara_post_list_video;
            }
        }));

        // First search, sent with mUpdateTime at its initial 0. Every searchOrder call in this
        // class passes the same value 3.
        Objects.requireNonNull(mPresenter).searchOrder(mSearchKey, 3, mUpdateTime);

    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public void refreshSearchOrderSuccess(EzonZld.GloabalSearchResponse response) {
        mPtr.refreshComplete();
        // Paging fields are stored even when the result is empty. An empty result only swaps
        // visibility and leaves dataList as it was.
        mIsEnd = response.getIsEnd();
        mUpdateTime = response.getUpdateTime();
        if(response.getOrderListList().isEmpty()) {
            mTvNoData.setVisibility(View.VISIBLE);
            mRvOrderRecord.setVisibility(View.GONE);
        } else {
            mTvNoData.setVisibility(View.GONE);
            mRvOrderRecord.setVisibility(View.VISIBLE);
            // A non-empty first page replaces the whole list rather than appending.
            dataList.clear();
            dataList.addAll(response.getOrderListList());
            mRvOrderRecord.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void refreshSearchOrderMoreSuccess(EzonZld.GloabalSearchResponse response) {
        // A further page: the response's orders are appended after the current ones, and the
        // paging fields move on.
        mIsEnd = response.getIsEnd();
        mUpdateTime = response.getUpdateTime();
        dataList.addAll(response.getOrderListList());
        mRvOrderRecord.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void refreshSearchOrderFail(String msg) {
        mPtr.refreshComplete();
        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), msg).show();
    }

    @Override
    public void refreshLikeMaraPostSuccess(long consultCoachId, Race.UpdateThumbResponse response) {
        // The response's thumb-up id decides whether entries with this consult id are marked liked
        // or unliked.
        setDataLike(consultCoachId,response.getUserThumbUpId());
    }

    @Override
    public void refreshLikeMaraPostFail(String msg) {
        // Only a toast is shown, so the icon and count keep their previous state.
        Toasty.error(getActivity().getApplicationContext(), msg).show();
    }

    @Override
    public void videoStart(@NotNull String videoUrl, long consultCoachId) {
    }

    @Override
    public void videoGone(long recycleConsultCoachId) {

    }

    @Override
    public void videoVisible(long visibleConsultCoachId) {

    }

    @Override
    public void videoGoTo(long consultCoachId) {
        // Opens the order detail screen, passing the id reported by the player under the key
        // order_id.
        Bundle bundle = new Bundle();
        bundle.putLong("order_id",consultCoachId);
        FragmentLoaderActivity.show(getActivity(), "FRAGMENT_ORDER_DETAIL", bundle);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Starts a new search for text with paging reset. The result replaces the list through
     * refreshSearchOrderSuccess.
     */
    public void requestSearch(String text) {
        mSearchKey = text;
        mUpdateTime = 0l;
        mIsEnd = false;
        Objects.requireNonNull(mPresenter).searchOrder(text, 3, mUpdateTime);
    }

    /**
     * Stores searchKey in the arguments Bundle, where initData reads it back.
     */
    public static SearchOrderFragment newInstance(String searchKey) {
        SearchOrderFragment fragment = new SearchOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchKey",searchKey);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void refreshTitleBar() {

    }

    /**
     * Each entry whose consult id matches is replaced by a copy rebuilt through toBuilder, not
     * changed in place, and the loop does not stop at the first match. A thumb-up id of 0 means
     * unliked and lowers the count by one; any other id raises it. Example: a count of 5 with id 0
     * becomes 4.
     */
    private void setDataLike(long consultCoachId,long userThumbUpId){
        for (int i = 0;i < dataList.size();i++) {
            EzonZld.EzonZLDOrderMsgInfo msgInfoModel = dataList.get(i);
            if(msgInfoModel.getUserConsultCoachId() == consultCoachId) {
                int offSize = userThumbUpId == 0 ? -1 : 1;
                EzonZld.EzonZLDOrderMsgInfo.Builder builder = msgInfoModel.toBuilder().setUserThumbUpId(userThumbUpId);
                builder.setThumbCount(builder.getThumbCount() + offSize);
                dataList.set(i,builder.build());
                // The payload R.id.iv_parise is an Integer, so the holder takes its partial path.
                // That path redraws only the like icon, colour and count, not the video.
                mRvOrderRecord.getAdapter().notifyItemChanged(i, R.id.iv_parise);
            }
        }
    }

    /**
     * Holder for one order card. Its sizes are worked out once in the constructor and reused on
     * every bind.
     */
    public class OrderMsgViewHolder extends BaseRecycleViewHolder<EzonZld.EzonZLDOrderMsgInfo> {

        View mItemView;
        ImageView mIvAvator;
        TextView mTvUserName;
        TextView mTvContent;
        ImageView ivParise;
        TextView tvPariseCount;
        CustomJzvdStd mVideoPlayer;
        CardView cardView;
        LinearLayout llParentLike;

        int itemMaxWidth;
        int itemCalMinHeight;
        int itemCalMaxHeight;
        int itemCalHeight;

        OrderMsgViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            mIvAvator = itemView.findViewById(R.id.iv_avator);
            mTvUserName = itemView.findViewById(R.id.tv_name);
            mTvContent = itemView.findViewById(R.id.tv_content);

            ivParise = itemView.findViewById(R.id.iv_parise);
            tvPariseCount = itemView.findViewById(R.id.tv_parise_count);
            mVideoPlayer = itemView.findViewById(R.id.video_player);
            cardView = itemView.findViewById(R.id.cardview);
            llParentLike = itemView.findViewById(R.id.ll_parent_like);

            // Column width is the screen width minus dp4, split over two columns. The minimum
            // height equals that width, and the maximum is 1.78 times it. Example: a 1080 px
            // screen with dp4 at 12 px gives width 534, minimum 534 and maximum (int) 950.52 =
            // 950.
            itemMaxWidth = (DeviceUtils.getScreenWidth(getActivity().getApplicationContext()) -
                    getResources().getDimensionPixelSize(R.dimen.dp4)) / 2;
            itemCalMinHeight = itemMaxWidth;
            itemCalMaxHeight = (int) (itemMaxWidth * 1.78);
        }

        @Override
        public void bindView(final EzonZld.EzonZLDOrderMsgInfo orderMsgInfo, final int pos) {
            // Avatar and name come from the order's user. If the logged-in account is that user,
            // the expert's icon and name are shown instead.
            if(UserSaver.getInstance().getUserInfo().getId() != orderMsgInfo.getUserId()) {
                GlideUtil.showCenterCircleCrop(getActivity(), DownloadUtil.getUserIcon(orderMsgInfo.getUserIcon()), mIvAvator);
                mTvUserName.setText(orderMsgInfo.getNickName());
            } else {
                GlideUtil.showCenterCircleCrop(getActivity(), DownloadUtil.getUserIcon(orderMsgInfo.getExportIcon()), mIvAvator);
                mTvUserName.setText(orderMsgInfo.getExpertName());
            }

            mTvContent.setVisibility(View.GONE);
            // Liked state is read from the thumb-up id. A non-zero id shows the filled icon in the
            // main colour; 0 shows the other icon in grey.
            tvPariseCount.setText(String.valueOf(orderMsgInfo.getThumbCount()));
            if(orderMsgInfo.getUserThumbUpId() != 0) {
                ivParise.setImageResource(R.mipmap.icon_dianz_a);
                tvPariseCount.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()),
                        R.color.main_login_color));
            } else {
                ivParise.setImageResource(R.mipmap.icon_dianz_b);
                tvPariseCount.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()),
                        R.color.login_other_login_gray));
            }
            /**
             *
             * 视频显示设置
             */
            if (mVideoPlayer.thumbImageView == null) {
                // Runs only while the player has no thumbnail view, so each player gets one view
                // that later binds reuse.
                ImageView thumbImageView = new ImageView(getAppContext());
                mVideoPlayer.thumbImageView = thumbImageView;
                thumbImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            Race.PictureInfoModel pictureInfoModel = orderMsgInfo.getConsultPictureModel();
            // Card height follows the picture's aspect ratio at column width, clamped between
            // width and 1.78 times width. With width 534: 1080x2400 gives 1186, capped to 950;
            // 720x1280 gives 949, kept; 1920x1080 gives 300, raised to 534.
            double widthHeightRatio = pictureInfoModel.getWidth() * 1.0 / pictureInfoModel.getHeight();
            itemCalHeight = (int) (itemMaxWidth * 1.0 / widthHeightRatio);
            if (itemCalHeight >= itemCalMaxHeight) {     //太高需要限制高度
                // In all three branches the player gets the picture's own size. Only the card and
                // thumbnail dimensions differ.
                cardView.setLayoutParams(new LinearLayout.LayoutParams(itemMaxWidth, itemCalMaxHeight));
                mVideoPlayer.setVideoSize(pictureInfoModel.getWidth(), pictureInfoModel.getHeight(), 0, 0, false);
                GlideUtil.showCenterCrop(getActivity(), DownloadUtil.getOrderIcon(pictureInfoModel.getPicName()),
                        mVideoPlayer.thumbImageView, itemMaxWidth, itemCalMaxHeight);
            } else if (itemCalHeight >= itemCalMinHeight) {     //正常显示高度
                cardView.setLayoutParams(new LinearLayout.LayoutParams(itemMaxWidth, itemCalHeight));
                mVideoPlayer.setVideoSize(pictureInfoModel.getWidth(), pictureInfoModel.getHeight(), 0, 0, false);
                GlideUtil.showCenterCrop(getActivity(), DownloadUtil.getOrderIcon(pictureInfoModel.getPicName()),
                        mVideoPlayer.thumbImageView, itemMaxWidth, itemCalHeight);
            } else {  // 宽大于高，使用最小高度
                cardView.setLayoutParams(new LinearLayout.LayoutParams(itemMaxWidth, itemCalMinHeight));
                mVideoPlayer.setVideoSize(pictureInfoModel.getWidth(), pictureInfoModel.getHeight(), 0, 0, false);
                GlideUtil.showCenterCrop(getActivity(), DownloadUtil.getOrderIcon(pictureInfoModel.getPicName()),
                        mVideoPlayer.thumbImageView, itemMaxWidth, itemMaxWidth);
            }
            // The player has no control bar, title or back button. It is then registered with this
            // fragment as its VideoStartListener under the tag searchOrderFragment.
            mVideoPlayer.setNeedCtrlBar(false);
            mVideoPlayer.setUp(DataSourceUtil.getDataSource(getActivity(), DownloadUtil.getOrderIcon(orderMsgInfo.getConsultUrl()),
                    false), 0);
            mVideoPlayer.titleTextView.setVisibility(View.GONE);
            mVideoPlayer.backButton.setVisibility(View.GONE);
            mVideoPlayer.videoStart(orderMsgInfo.getConsultUrl(), orderMsgInfo.getUserConsultCoachId(),"searchOrderFragment",SearchOrderFragment.this);


            // One listener serves the avatar, the name and the like area. CheckClickUtils drops
            // fast repeated clicks before any branch runs.
            View.OnClickListener onClickListener = view1 -> {
                if(CheckClickUtils.isFastClick()) {
                    return;
                }
                if(view1 == mIvAvator || view1 == mTvUserName) {
                    Intent intent = new Intent(getActivity(), PersonHomeActivity.class);
                    intent.putExtra("keyUserId", orderMsgInfo.getUserId());
                    getActivity().startActivity(intent);
                }
                else if(view1 == llParentLike) {
                    if (mPresenter != null) {
                        // Reads the entry from dataList at click time, so the presenter gets the
                        // copy last set by setDataLike, not the orderMsgInfo captured at bind.
                        mPresenter.likeMaraPost(dataList.get(pos));
                    }
                }
            };

            mIvAvator.setOnClickListener(onClickListener);
            mTvUserName.setOnClickListener(onClickListener);
            llParentLike.setOnClickListener(onClickListener);
        }

        @Override
        public void bindView(EzonZld.EzonZLDOrderMsgInfo orderMsgInfo, int pos, @NotNull List<Object> payloads) {
            // No payload means a full rebind. Otherwise only the last payload counts. An Integer,
            // as sent by setDataLike, redraws the like state and count. A Long is stored in
            // seekToInAdvance, and then the video is started.
            if (payloads.size() == 0){
                bindView(orderMsgInfo, pos);
            } else {
                Object playLoad = payloads.get(payloads.size() - 1);
                if(playLoad instanceof Integer) {
                    if(orderMsgInfo.getUserThumbUpId() != 0){
                        ivParise.setImageResource(R.mipmap.icon_dianz_a);
                        tvPariseCount.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()),
                                R.color.main_login_color));
                        tvPariseCount.setText(String.valueOf(orderMsgInfo.getThumbCount()));
                    } else {
                        ivParise.setImageResource(R.mipmap.icon_dianz_b);
                        tvPariseCount.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()),
                                R.color.login_other_login_gray));
                        tvPariseCount.setText(String.valueOf(orderMsgInfo.getThumbCount()));
                    }
                } else if(playLoad instanceof Long) {
                    long seek = (Long) playLoad;
                    mVideoPlayer.seekToInAdvance = seek;
                    mVideoPlayer.startVideo();
                }
            }
        }
    }
}
