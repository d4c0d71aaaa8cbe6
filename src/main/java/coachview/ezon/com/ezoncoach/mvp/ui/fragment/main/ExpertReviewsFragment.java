/*
 * Shows a pull-to-refresh feed in two staggered columns, where the first row is a full-width
 * header and the other rows are video cards for order messages, all driven by a presenter through
 * the OrderRecordContract.View callbacks. Loading is chained. The activity-list request, sent on
 * start and on each pull, resets dataList to the header entry, and its success then requests the
 * first order page and the modules, whose results append cards and rebuild the header. Scrolling
 * to the end fetches further order pages using the last server update time, and like and playback
 * changes reach single rows through adapter payloads. The adapter, the callbacks and the holders
 * all share dataList, and the loops that walk it start at index 1 because index 0 holds the
 * header.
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
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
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
import coachview.ezon.com.ezoncoach.di.component.DaggerExpertRevicesComponent;
import coachview.ezon.com.ezoncoach.di.module.ExpertRevicesModule;
import coachview.ezon.com.ezoncoach.mvp.contract.OrderRecordContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.ExpertRevicesPresenter;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.PersonHomeActivity;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.SearchExpertActivity;
import coachview.ezon.com.ezoncoach.player.JZMediaIjk;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Common;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZldActivity;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;
import coachview.ezon.com.ezoncoach.utils.DataSourceUtil;
import coachview.ezon.com.ezoncoach.utils.DeviceUtils;
import coachview.ezon.com.ezoncoach.utils.DownloadUtil;
import coachview.ezon.com.ezoncoach.utils.GlideUtil;
import coachview.ezon.com.ezoncoach.utils.MaxUtil;
import coachview.ezon.com.ezoncoach.utils.PtrLayoutUtils;
import coachview.ezon.com.ezoncoach.web.WebActivity;
import coachview.ezon.com.ezoncoach.widget.CustomJzvdStd;
import coachview.ezon.com.ezoncoach.widget.FullyStaggeredGridLayoutManager;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.google.protobuf.GeneratedMessageV3;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * Serves both as the contract view and as the players' start listener; list and header updates go
 * through dataList and the adapter set in initData.
 */
public class ExpertReviewsFragment extends NewBaseFragment<ExpertRevicesPresenter> implements OrderRecordContract.View, CustomJzvdStd.VideoStartListener {
    @BindView(R.id.rotate_header_web_view_frame)
    PtrClassicRefreshLayout mPtr;
    @BindView(R.id.rv_expert_reviews)
    RecyclerView mRvExpertReviews;
    @BindView(R.id.ll_hint)
    LinearLayout mLlHint;
    /**
     * Index in dataList of the card whose order id last came through videoStart; startVideo
     * targets this row. While it is still 0 it points at the header row, whose payload bind does
     * nothing.
     */
    private int playIndex = 0;
    private static final int RACE_VIEW_TYPE = 1;
    private static final int ORDER_VIEW_TYPE = 2;

    /**
     * Update time from the last order response, passed back to getOrderMsgMore so the next page
     * continues from it. A pull does not reset it, but the first-page response overwrites it.
     */
    private long orderUpdateTime;
    /**
     * Update time from the last activity-list response; a pull sets it to 0 before requesting the
     * list again.
     */
    private long raceUpdateTime;
    /**
     * Mixed feed backing the main adapter: entry 0 is the GetActivityListResponse header once
     * loaded, and EzonZLDOrderMsgInfo cards follow it. viewType and the casts in the holders rely
     * on exactly this layout.
     */
    private List<GeneratedMessageV3> dataList = new ArrayList<>();
    /**
     * Set from each order response; while it is true, reaching the end of the list requests
     * nothing more.
     */
    private boolean isOrderEnd = false;
    /**
     * Stops a second load-more from firing while one is pending; the order success and failure
     * callbacks clear it.
     */
    private boolean isOrderLoadingMore = false;
    private boolean isRaceEnd = false;
    private EzonZld.GetModulesResponse mModuleResponse;
    private EzonZldActivity.GetActivityListResponse mGetActivityListResponse;

    @Override
    protected String countPaeName() {
        return "ExpertReviewsFragment";
    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_expert_reviews;
    }

    @Override
    protected void refreshTitleBar() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // A pull restarts the chain only at the activity list; orders and modules are reloaded
        // from its success callback, not from here.
        PtrLayoutUtils.createPtrLayout(getActivity(),mPtr,new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resetting the activity cursor makes the pull fetch the list from its start.
                isRaceEnd = false;
                raceUpdateTime =0;
                Objects.requireNonNull(mPresenter).getActivityList(1,raceUpdateTime);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull is allowed only when the list cannot scroll further up, that is, when it
                // sits at its top.
                return !mRvExpertReviews.canScrollVertically(-1);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onComplete() {

            }
        });

        // Two columns. GAP_HANDLING_NONE stops the manager from moving items to close gaps by
        // itself, which is why the scroll listener calls invalidateSpanAssignments explicitly.
        FullyStaggeredGridLayoutManager layoutManager = new FullyStaggeredGridLayoutManager(2,StaggeredGridLayoutManager.VERTICAL);
        layoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRvExpertReviews.setLayoutManager(layoutManager);
        mRvExpertReviews.addItemDecoration(new GridSpacingItemDecoration(2, getResources().getDimensionPixelSize(R.dimen.dp3)));

        mRvExpertReviews.setAdapter(new SimpleRecycleViewAdapter<>(dataList, new BaseRecycleViewHolderFactory<GeneratedMessageV3>() {
            @NotNull
            @Override
            public BaseRecycleViewHolder<GeneratedMessageV3> createViewHolder(@NotNull View view, int viewType) {
                // The header row gets full span so it stretches across both columns instead of
                // sitting in one.
                if(viewType == RACE_VIEW_TYPE){
                    StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) view.getLayoutParams();
                    layoutParams.setFullSpan(true);
                    return new RaceViewHolder(view);
                }else{
                    return new RevicesViewHolder(view);
                }
            }

            @Override
            public int viewType(int position) {
                // The type is chosen by the entry's class: only the activity-list response is a
                // header, and anything else is inflated and bound as an order card.
                if(dataList.get(position) instanceof EzonZldActivity.GetActivityListResponse){
                    return RACE_VIEW_TYPE;
                }else{
                    return ORDER_VIEW_TYPE;
                }
            }

            @Override
            public void onViewRecycled() {
                super.onViewRecycled();
                // Every recycled row releases all players, so a card scrolled away does not keep
                // playing.
                CustomJzvdStd.releaseAllVideos();
            }

            @Override
            public int layoutId(int viewType) {
                if(viewType == RACE_VIEW_TYPE){
                    return R.layout.layout_item_race;
                }else{
                    return R.layout.layout_item_mara_post_list_video;
                }
            }
        }));

        mRvExpertReviews.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if(newState == RecyclerView.SCROLL_STATE_IDLE){
                    // Gives one position per column; passing null lets the manager allocate the
                    // array.
                    int lastCompletelyPositions[] = layoutManager.findLastCompletelyVisibleItemPositions(null);

                    // Loads more only when the furthest fully visible position that MaxUtil takes
                    // from the array reaches the last index (index 10 for 11 entries), the list is
                    // non-empty, the server has not reported the end, and no request is in flight.
                    if(lastCompletelyPositions.length != 0 && !dataList.isEmpty() && MaxUtil.getMaxFromIntArray(lastCompletelyPositions) >= dataList.size()-1 && !isOrderEnd && !isOrderLoadingMore){
                        // 加载更多
                        if(mPresenter != null){
                            // The flag is set before the call, so further idle events during the
                            // wait do not request the same page twice.
                            isOrderLoadingMore = true;
                            mPresenter.getOrderMsgMore(UserSaver.getInstance().isExpert(),true,orderUpdateTime);
                        }
                    }

                    // Two slots, one per column. If either column fully shows the first card
                    // (index 1, just under the header), spans are reassigned so the columns line
                    // up again below the header.
                    int[] first = new int[2];
                    layoutManager.findFirstCompletelyVisibleItemPositions(first);
                    if(first[0]==1||first[1]==1){
                        layoutManager.invalidateSpanAssignments();
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Initial load. mPresenter must already be injected by setupFragmentComponent, or
        // requireNonNull throws here.
        Objects.requireNonNull(mPresenter).getActivityList(1,raceUpdateTime);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app-wide component and a module holding this view,
        // then injects this fragment, including the presenter used in initData.
        DaggerExpertRevicesComponent.builder()
                .appComponent(appComponent)
                .expertRevicesModule(new ExpertRevicesModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public Activity getViewContext() {
        return getActivity();
    }

    @Override
    public void refreshGetModulesSuccess(EzonZld.GetModulesResponse response) {
        // RaceViewHolder adds the expert block only when this field is non-null; notifying row 0
        // without a payload runs its full bindView, which reads it.
        mModuleResponse =response;
        mRvExpertReviews.getAdapter().notifyItemChanged(0);
    }

    @Override
    public void refreshGetModulesFail(String errorMessage) {

    }

    @Override
    public void refreshDownloadFileSuccess(long orderId, String filePath, boolean isPrivate) {

    }

    @Override
    public void refreshDownloadFileProgress(int progress) {

    }

    @Override
    public void refreshDownloadFileFail(String errorMessage) {

    }

    @Override
    public void refreshUploadRescourceSuccess(Common.UploadDocumentResourceResponse response) {

    }

    @Override
    public void refreshUploadRescourceFail(String errorMessage) {

    }

    @Override
    public void refreshReplySuccess() {

    }

    @Override
    public void refreshReplyFail(String errorMessage) {

    }

    @Override
    public void refreshGetOrderMsgSuccess(EzonZld.GetOrderMsgListResponse response) {
        // Cleared before the view check, so load-more is unblocked even when the view is gone.
        isOrderLoadingMore = false;
        if(mPtr!=null){
            mPtr.refreshComplete();
            // The end flag and update time are taken only while mPtr is bound; with the view gone
            // the whole response is dropped.
            isOrderEnd = response.getIsEnd();
            orderUpdateTime = response.getUpdateTime();
            // An empty first page hides the whole list, header row included, and shows the hint
            // view instead.
            if (response.getListList().isEmpty()){
                mRvExpertReviews.setVisibility(View.GONE);
                mLlHint.setVisibility(View.VISIBLE);
            }else{
                // Appended after the header added by refreshGetActivityListSuccess, so cards start
                // at index 1.
                dataList.addAll(response.getListList());
                mRvExpertReviews.setVisibility(View.VISIBLE);
                mLlHint.setVisibility(View.GONE);
                mRvExpertReviews.getAdapter().notifyDataSetChanged();
            }
        }
    }

    @Override
    public void refreshGetOrderMsgFail(String errorMessage) {
        isOrderLoadingMore = false;
        if(mPtr!=null){
            mPtr.refreshComplete();
            Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), errorMessage).show();
        }
    }

    @Override
    public void refreshGetOrderMsgMoreSuccess(EzonZld.GetOrderMsgListResponse response) {
        // Appends directly, without the mPtr check or the refresh-indicator handling of the
        // first-page callback.
        isOrderLoadingMore = false;
        isOrderEnd = response.getIsEnd();
        orderUpdateTime = response.getUpdateTime();
        dataList.addAll(response.getListList());
        mRvExpertReviews.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void refreshGetActivityListSuccess(EzonZldActivity.GetActivityListResponse response) {
        if(mPtr==null){
            return;
        }
        mPtr.refreshComplete();
        isRaceEnd = response.getIsEnd();
        raceUpdateTime = response.getUpdateTime();
        // A successful activity-list response replaces the whole feed: old cards are dropped here
        // and come back only when the first order page arrives.
        dataList.clear();
        dataList.add(response);
        mRvExpertReviews.getAdapter().notifyDataSetChanged();
        // Orders and modules are requested together. Whichever answers first, cards are appended
        // behind index 0 and the modules update row 0 in place.
        Objects.requireNonNull(mPresenter).getOrderMsg(UserSaver.getInstance().isExpert(),true);
        Objects.requireNonNull(mPresenter).getModules();
    }
    @Override
    public void refreshGetActivityListFail(String errorMessage) {
        // Only the refresh indicator is stopped; dataList keeps its previous entries.
        if(mPtr!=null){
            mPtr.refreshComplete();
            Toasty.error(Objects.requireNonNull(this.getActivity()), errorMessage).show();
        }
    }

    @Override
    public void refreshGetActivityListMoreSuccess(EzonZldActivity.GetActivityListResponse response) {
    }

    @Override
    public void refreshVideoIncSuccess() {

    }

    @Override
    public void refreshVideoIncFail() {

    }

    @Override
    public void refreshLikeMaraPostSuccess(long orderId, Race.UpdateThumbResponse response) {
        // The order id and the returned thumb-up id are applied to the matching card locally, and
        // no reload follows.
        setDataLike(orderId,response.getUserThumbUpId());
    }

    private void setDataLike(long order_id, long user_thumb_id) {
        // Starts at 1 to skip the header entry; every later entry is cast as an order card.
        for (int i = 1; i < dataList.size(); i++) {
            EzonZld.EzonZLDOrderMsgInfo orderMsgInfo = (EzonZld.EzonZLDOrderMsgInfo) dataList.get(i);
            if(orderMsgInfo.getUserConsultCoachId() == order_id){
                // A zero thumb-up id means the like was removed. For a count of 5, a zero id gives
                // 4 and a non-zero id gives 6.
                int like = user_thumb_id == 0? -1:1;
                EzonZld.EzonZLDOrderMsgInfo.Builder builder = orderMsgInfo.toBuilder().setUserThumbUpId(user_thumb_id);
                builder.setThumbCount(builder.getThumbCount() + like);
                // Protobuf messages are immutable, so the copy rebuilt through toBuilder replaces
                // the entry.
                dataList.set(i,builder.build());
                // The payload is the int R.id.iv_parise, boxed to Integer, so RevicesViewHolder
                // redraws only the like icon, color and count.
                mRvExpertReviews.getAdapter().notifyItemChanged(i,R.id.iv_parise);
            }
        }
    }

    @Override
    public void refreshLikeMaraPostFail(String errorMessage) {
        Toasty.error(getActivity().getApplicationContext(),errorMessage).show();
    }

    @Override
    public void videoVisible(long orderId) {
        System.out.println("videoVisible");
    }

    @Override
    public void videoGone(long orderId) {
        System.out.println("videoGone");
    }

    @Override
    public void videoGoTo(long orderId) {
        // Goes to the same place as tapping a card: the order detail fragment, keyed by
        // "order_id".
        Bundle bundle = new Bundle();
        bundle.putLong("order_id",orderId);
        FragmentLoaderActivity.show(getActivity(), "FRAGMENT_ORDER_DETAIL", bundle);
    }

    @Override
    public void videoStart(@NotNull String path,long orderId) {
        // Records the position of the card whose order id matches; if none matches, playIndex
        // keeps its previous value.
        for (int i = 1; i < dataList.size(); i++) {
            if(((EzonZld.EzonZLDOrderMsgInfo) dataList.get(i)).getUserConsultCoachId() == orderId){
                playIndex = i;
                break;
            }
        }
    }

    /**
     * Holder for one activity row in the list built by setRaceModel.
     */
    public class AllRaceViewHolder extends BaseRecycleViewHolder<EzonZldActivity.ZldActivityInfo>{
        TextView mTvTitle;
        ImageView mIvRaceActivity;
        TextView tvContent;
        View mItemView;
        AllRaceViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            mTvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            mIvRaceActivity = itemView.findViewById(R.id.iv_race_activity);
        }

        @Override
        public void bindView(EzonZldActivity.ZldActivityInfo item, int position) {
            // Shows the first icon in the activity's icon list, or a placeholder image when the
            // list is empty.
            if(item.getActivityIconListList().size()>0){
                Race.PictureInfoModel pictureInfoModel = item.getActivityIconListList().get(0);
                GlideUtil.showCenterCrop(getActivity(), DownloadUtil.getOrderIcon(pictureInfoModel.getPicName()),
                        mIvRaceActivity);
            } else{
                GlideUtil.showCenterCrop(getActivity(), R.mipmap.img_xiazaibg,
                        mIvRaceActivity);
            }
            mTvTitle.setText(item.getActivityName());
            tvContent.setText(item.getActivityDesc());

            mItemView.setOnClickListener(v -> {
                if(CheckClickUtils.isFastClick()){
                    return;
                }
                // Opens WebActivity with two H5 URLs built from the same page name, id and code
                // that differ only in the last flag, plus the activity's name, description, id and
                // code.
                WebActivity.show(getActivity(), DownloadUtil.getH5Url(item.getActivityPageName(),String.valueOf(item.getActivityId()),item.getCode(),false),
                        DownloadUtil.getH5Url(item.getActivityPageName(),String.valueOf(item.getActivityId()),item.getCode(),true),
                        true,item.getActivityName(),item.getActivityDesc(),false,item.getActivityId(),item.getCode());
            });
        }

        /**
         * Payload updates leave this row unchanged; only full binds draw it.
         */
        @Override
        public void bindView(EzonZldActivity.ZldActivityInfo item, int position, @NotNull List<Object> payloads) {

        }
    }

    /**
     * Inflates a block holding a vertical activity list with a divider. The arrow icon and the
     * look-more text both open the race-activity fragment with an empty bundle.
     */
    private View setRaceModel(List<EzonZldActivity.ZldActivityInfo> list){
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_race_model,null);
        ImageView iv_right_icon = view.findViewById(R.id.iv_right_icon);
        iv_right_icon.setColorFilter(ContextCompat.getColor(Objects.requireNonNull(getActivity()).getApplicationContext(),R.color.main_login_color));
        RecyclerView rv_race = view.findViewById(R.id.rv_race);
        TextView tv_look_more = view.findViewById(R.id.tv_look_more);
        View.OnClickListener listener = v -> {
            if(CheckClickUtils.isFastClick()){
                return;
            }
            FragmentLoaderActivity.show(getActivity(), "FRAGMENT_RACE_ACTIVITY", new Bundle());
        };
        iv_right_icon.setOnClickListener(listener);
        tv_look_more.setOnClickListener(listener);

        rv_race.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false));
        DividerItemDecoration decoration = new DividerItemDecoration(Objects.requireNonNull(getActivity()),DividerItemDecoration.VERTICAL);
        decoration.setDrawable(Objects.requireNonNull(getActivity().getDrawable(R.drawable.bg_wonderful_divider)));
        rv_race.addItemDecoration(decoration);
        rv_race.setAdapter(new SimpleRecycleViewAdapter<>(list, new BaseRecycleViewHolderFactory<EzonZldActivity.ZldActivityInfo>() {
            @NotNull
            @Override
            public BaseRecycleViewHolder<EzonZldActivity.ZldActivityInfo> createViewHolder(@NotNull View view, int i) {
                return new AllRaceViewHolder(view);
            }

            @Override
            public void onViewRecycled() {
                super.onViewRecycled();
            }

            @Override
            public int layoutId(int i) {
                return R.layout.layout_item_race_activity;
            }
        }));

        return view;
    }

    /**
     * Holder for one expert tile in the grid built by setCoachModel; tapping it opens that
     * expert's home page by user id.
     */
    private class ExpertInfoViewHolder extends BaseRecycleViewHolder<EzonZld.EzonZLDExpertInfo>{
        ImageView ivCoach;
        TextView tvCoachName;
        TextView tvCoachHonor;
        View itemView;

        public ExpertInfoViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ivCoach = itemView.findViewById(R.id.iv_coach);
            tvCoachName = itemView.findViewById(R.id.tv_coach_name);
            tvCoachHonor = itemView.findViewById(R.id.tv_coach_honor);
        }

        @Override
        public void bindView(EzonZld.EzonZLDExpertInfo item, int position) {

            // The avatar is circle-cropped, and a placeholder is shown if loading fails.
            Glide.with(Objects.requireNonNull(getActivity()).getApplicationContext())
                    .load(DownloadUtil.getUserIcon(item.getExpertIcon()))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()).error(R.mipmap.img_xiazaibg))
                    .into(ivCoach);
            tvCoachName.setText(item.getRealName());
            tvCoachHonor.setText(item.getAward());

            itemView.setOnClickListener(v -> {
                if(CheckClickUtils.isFastClick()){
                    return;
                }
                Intent intent = new Intent(getActivity(), PersonHomeActivity.class);
                intent.putExtra("keyUserId", item.getUserId());
                getActivity().startActivity(intent);
            });
        }

        @Override
        public void bindView(EzonZld.EzonZLDExpertInfo item, int position, @NotNull List<Object> payloads) {

        }
    }

    /**
     * Builds the expert block from the module response: a titled grid of experts, four per row,
     * where the arrow icon and the look-more text both open SearchExpertActivity.
     */
    private View setCoachModel(List<EzonZld.EzonZLDExpertInfo> list){
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_other_model,null);
        TextView model_name = view.findViewById(R.id.tv_model_name);
        model_name.setText("推荐专家");
        ImageView iv_right_icon2 = view.findViewById(R.id.iv_right_icon2);
        iv_right_icon2.setVisibility(View.VISIBLE);
        iv_right_icon2.setColorFilter(ContextCompat.getColor(Objects.requireNonNull(getActivity()).getApplicationContext(),R.color.main_login_color));

        RecyclerView rv_fine = view.findViewById(R.id.rv_fine_expert);
        // Nested scrolling is off so this grid, which sits inside a row of the outer feed, does
        // not take the scroll from it.
        rv_fine.setNestedScrollingEnabled(false);
        rv_fine.setLayoutManager(new GridLayoutManager(getActivity(),4));
        DividerItemDecoration decoration = new DividerItemDecoration(Objects.requireNonNull(getActivity()),DividerItemDecoration.HORIZONTAL);
        decoration.setDrawable(Objects.requireNonNull(getActivity().getDrawable(R.drawable.bg_expert_divider)));
        rv_fine.addItemDecoration(decoration);
        rv_fine.setAdapter(new SimpleRecycleViewAdapter<>(list, new BaseRecycleViewHolderFactory<EzonZld.EzonZLDExpertInfo>() {
            @NotNull
            @Override
            public BaseRecycleViewHolder<EzonZld.EzonZLDExpertInfo> createViewHolder(@NotNull View view, int i) {
                return new ExpertInfoViewHolder(view);
            }

            @Override
            public int layoutId(int i) {
                return R.layout.item_coach_module;
            }
        }));

        TextView tv_look_more = view.findViewById(R.id.tv_look_more2);
        tv_look_more.setVisibility(View.VISIBLE);

        View.OnClickListener listener = v -> {
            if(CheckClickUtils.isFastClick()){
                return;
            }
            Intent intent = new Intent(getActivity(), SearchExpertActivity.class);
            getActivity().startActivity(intent);
        };
        iv_right_icon2.setOnClickListener(listener);
        tv_look_more.setOnClickListener(listener);
        return view;
    }

    /**
     * Full-width header row; its content comes from views built at bind time, not from the bound
     * item.
     */
    public class RaceViewHolder extends BaseRecycleViewHolder<GeneratedMessageV3>{
        LinearLayout ll_race;
        public RaceViewHolder(@NotNull View itemView) {
            super(itemView);
            ll_race = itemView.findViewById(R.id.ll_race);
        }

        @Override
        public void bindView(GeneratedMessageV3 item, int position) {
            // Cleared first because the row is bound again when the modules arrive; without this,
            // each bind would stack another copy of the blocks.
            ll_race.removeAllViews();

            // raceInfo is not read. The header content comes from mModuleResponse, and
            // refreshGetModulesSuccess binds this row again when the modules arrive.
            EzonZldActivity.GetActivityListResponse raceInfo = (EzonZldActivity.GetActivityListResponse) item;

            // Before the modules arrive, only the video header layout is shown.
            if(mModuleResponse != null){
                ll_race.addView(setCoachModel(mModuleResponse.getExportsList()));
            }
            View headerLayout = LayoutInflater.from(getActivity()).inflate(R.layout.layout_item_mara_post_list_video_header,null);
            ll_race.addView(headerLayout);
        }

        @Override
        public void bindView(GeneratedMessageV3 item, int position, @NotNull List<Object> payloads) {

        }
    }

    /**
     * Holder for one order-message card: sizes the card from the picture's aspect ratio, sets up
     * the video player and thumbnail, and shows the like state.
     */
    public class RevicesViewHolder extends BaseRecycleViewHolder<GeneratedMessageV3>{
        ImageView iv_avator;
        TextView tv_user_name;
        TextView tv_like_num;
        ImageView iv_parise;
        TextView tv_content;
        CustomJzvdStd video_player;
        CardView cardView;
        LinearLayout ll_parent_like;
        View itemView;
        private int itemMaxWidth;
        private int itemCalMinHeight;
        private int itemCalMaxHeight;
        private int itemCalHeight;

        public RevicesViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            iv_avator = itemView.findViewById(R.id.iv_avator);
            tv_user_name = itemView.findViewById(R.id.tv_name);
            tv_like_num = itemView.findViewById(R.id.tv_parise_count);
            iv_parise = itemView.findViewById(R.id.iv_parise);
            tv_content = itemView.findViewById(R.id.tv_content);
            video_player = itemView.findViewById(R.id.video_player);
            cardView = itemView.findViewById(R.id.cardview);
            ll_parent_like = itemView.findViewById(R.id.ll_parent_like);

            // Half the screen width after removing the dp4 spacing. On a 1080 px screen where dp4
            // is 12 px, this gives (1080 - 12) / 2 = 534.
            itemMaxWidth =
                    (DeviceUtils.getScreenWidth(getActivity().getApplicationContext()) -
                            getResources().getDimensionPixelSize(R.dimen.dp4)) / 2;
            // Card heights are clamped between a square (534 for the width above) and 1.78 times
            // the width ((int) 950.52 = 950).
            itemCalMinHeight = (int) (itemMaxWidth * 1.0);
            itemCalMaxHeight = (int) (itemMaxWidth * 1.78);
        }

        @Override
        public void bindView(GeneratedMessageV3 item, int position) {
            EzonZld.EzonZLDOrderMsgInfo orderMsgInfo = (EzonZld.EzonZLDOrderMsgInfo) item;
            if (!TextUtils.isEmpty(orderMsgInfo.getExportIcon())){
                GlideUtil.showCenterCircleCrop(getActivity(), DownloadUtil.getUserIcon(orderMsgInfo.getExportIcon()), iv_avator);
            }

            Race.PictureInfoModel pictureInfoModel;
            String url;
            // If the order has replies, the last reply's picture and video URL are used; if it has
            // none, the original consult's picture and URL.
            if(orderMsgInfo.getListList().size()>0){
                pictureInfoModel = orderMsgInfo.getListList().get(orderMsgInfo.getListList().size()-1).getCoachPictureUrl();
                url = orderMsgInfo.getListList().get(orderMsgInfo.getListList().size()-1).getCoachReplyUrl();
            }else {
                pictureInfoModel = orderMsgInfo.getConsultPictureModel();
                url = orderMsgInfo.getConsultUrl();
            }

            // Divides the width by the picture's width-to-height ratio. With a width of 534, a 720
            // x 1280 picture gives 534 / 0.5625 = 949 and is kept, 1920 x 1080 gives 300 and is
            // raised to 534, and 500 x 1000 gives 1068 and is cut to 950. A zero height gives 0
            // (minimum), a zero width gives Integer.MAX_VALUE (maximum), and both zero give NaN,
            // which casts to 0.
            itemCalHeight = (int) (itemMaxWidth * 1.0 / (pictureInfoModel.getWidth() * 1.0 / pictureInfoModel.getHeight()));
            // The same three-way clamp is repeated for the player size and the thumbnail size so
            // the card, video and thumbnail share one box; changing the limits means changing all
            // three.
            if (itemCalHeight >= itemCalMaxHeight) {
                cardView.setLayoutParams(new LinearLayout.LayoutParams(itemMaxWidth, itemCalMaxHeight));
            } else if (itemCalHeight >= itemCalMinHeight) {
                cardView.setLayoutParams(new LinearLayout.LayoutParams(itemMaxWidth, itemCalHeight));
            } else {
                cardView.setLayoutParams(new LinearLayout.LayoutParams(itemMaxWidth, itemCalMinHeight));
            }


            tv_user_name.setText(orderMsgInfo.getExpertName());
            // The thumbnail view is created once per player and reused by later binds.
            if(video_player.thumbImageView == null){
                video_player.thumbImageView = new ImageView(getAppContext());
                video_player.thumbImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT));
            }


            if (itemCalHeight >= itemCalMaxHeight) {
                video_player.setVideoSize(pictureInfoModel.getWidth(), pictureInfoModel.getHeight(), itemMaxWidth, itemCalMaxHeight, true);
            } else if (itemCalHeight >= itemCalMinHeight) {
                video_player.setVideoSize(pictureInfoModel.getWidth(), pictureInfoModel.getHeight(), itemMaxWidth, itemCalHeight, true);
            } else {
                video_player.setVideoSize(pictureInfoModel.getWidth(), pictureInfoModel.getHeight(), itemMaxWidth, itemCalMinHeight, true);
            }
            video_player.setUp(DataSourceUtil.getDataSource(getActivity(), DownloadUtil.getOrderIcon(url), false),
                    0, JZMediaIjk.class);
            // Hands the fragment to the player as its VideoStartListener, the interface whose
            // videoStart implementation in this class sets playIndex.
            video_player.videoStart(url,orderMsgInfo.getUserConsultCoachId(),"expertReviewsFragment",ExpertReviewsFragment.this);
            // The control bar, title, back and start buttons are hidden, leaving only the picture
            // area.
            video_player.setNeedCtrlBar(false);
            video_player.titleTextView.setVisibility(View.GONE);
            video_player.backButton.setVisibility(View.GONE);
            video_player.startButton.setVisibility(View.GONE);

            if (itemCalHeight >= itemCalMaxHeight) {
                GlideUtil.showCenterCrop(getActivity(), DownloadUtil.getOrderIcon(pictureInfoModel.getPicName()), video_player.thumbImageView, itemMaxWidth, itemCalMaxHeight);
            } else if (itemCalHeight >= itemCalMinHeight) {
                GlideUtil.showCenterCrop(getActivity(), DownloadUtil.getOrderIcon(pictureInfoModel.getPicName()), video_player.thumbImageView, itemMaxWidth, itemCalHeight);
            } else {
                GlideUtil.showCenterCrop(getActivity(), DownloadUtil.getOrderIcon(pictureInfoModel.getPicName()), video_player.thumbImageView, itemMaxWidth, itemCalMinHeight);
            }

            tv_content.setVisibility(View.GONE);
            tv_like_num.setText(String.valueOf(orderMsgInfo.getThumbCount()));
            // A non-zero thumb-up id marks the card as liked, shown with the filled icon and main
            // color; otherwise the outline icon and gray are used.
            if(orderMsgInfo.getUserThumbUpId()!=0L){
                iv_parise.setImageResource(R.mipmap.icon_dianz_a);
                tv_like_num.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.main_login_color));
            }else{
                iv_parise.setImageResource(R.mipmap.icon_dianz_b);
                tv_like_num.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.login_other_login_gray));
            }



            // One listener serves three views and tells them apart by identity; it returns early
            // whenever isFastClick reports true.
            View.OnClickListener listener = v -> {
                if(CheckClickUtils.isFastClick()){
                    return;
                }

                // Tapping the card opens the order detail, tapping the avatar opens the coach's
                // home page by coach user id, and tapping the like area sends a like request for
                // this row.
                if(v == itemView){
                    Bundle bundle = new Bundle();
                    bundle.putLong("order_id",orderMsgInfo.getUserConsultCoachId());
                    FragmentLoaderActivity.show(getActivity(), "FRAGMENT_ORDER_DETAIL", bundle);
                }else if(v == iv_avator){
                    Intent intent = new Intent(getActivity(), PersonHomeActivity.class);
                    intent.putExtra("keyUserId", orderMsgInfo.getCoachUserId());
                    startActivity(intent);
                }else if(v == ll_parent_like){
                    // The row as it is now: a like updates it without a full bind.
                    Objects.requireNonNull(mPresenter).likeMaraPost((EzonZld.EzonZLDOrderMsgInfo) dataList.get(position));
                }

            };

            itemView.setOnClickListener(listener);
            iv_avator.setOnClickListener(listener);
            ll_parent_like.setOnClickListener(listener);
        }

        /**
         * With no payload the full bind runs. Otherwise only the last payload decides the update,
         * so earlier payloads merged into the same pass are ignored.
         */
        @Override
        public void bindView(GeneratedMessageV3 item, int position, @NotNull List<Object> payloads) {
            if(payloads.size() == 0){
                bindView(item,position);
            }else{
                // String payloads are accepted and change nothing.
                if(payloads.get(payloads.size()-1) instanceof String){

                }else if(payloads.get(payloads.size()-1) instanceof Integer){
                    // Like update sent by setDataLike: the item is already the rebuilt entry, so
                    // the icon, color and count follow its new state.
                    EzonZld.EzonZLDOrderMsgInfo orderMsgInfo = (EzonZld.EzonZLDOrderMsgInfo) item;
                    if(orderMsgInfo.getUserThumbUpId()!=0L){
                        iv_parise.setImageResource(R.mipmap.icon_dianz_a);
                        tv_like_num.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.main_login_color));
                        tv_like_num.setText(String.valueOf(orderMsgInfo.getThumbCount()));
                    }else{
                        iv_parise.setImageResource(R.mipmap.icon_dianz_b);
                        tv_like_num.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.login_other_login_gray));
                        tv_like_num.setText(String.valueOf(orderMsgInfo.getThumbCount()));
                    }
                }else{
                    // Any other payload is cast to long, which unboxes it, so it must be a Long as
                    // sent by startVideo; any other type throws ClassCastException. The player
                    // gets the position to seek to and is then started.
                    long seekToInAdvance = (long) payloads.get(payloads.size()-1);
                    video_player.seekToInAdvance = seekToInAdvance;
                    video_player.startVideo();
                }
            }

        }
    }

    /**
     * seekTo is boxed to Long. A Long payload reaches the seek-and-start branch of
     * RevicesViewHolder.bindView, not the Integer like branch.
     */
    public void startVideo(long seekTo) {
        // If playIndex is still 0, the header row receives this payload, and its empty payload
        // bind ignores it.
        mRvExpertReviews.getAdapter().notifyItemChanged(playIndex,seekTo);
    }
}
