/*
 * Shows the combined search results for one keyword as a single pull-to-refresh list in a
 * two-column staggered grid. initData reads the key from the arguments built by newInstance,
 * attaches the refresh handler and the adapter, and asks the presenter for results. The presenter
 * answers through the refresh* callbacks of SearchAllContract.View. refreshSearchAllSuccess
 * flattens each response into dataList as user, works, reviews and activity sections, and viewType
 * maps each entry either to a full-width section holder or to a one-column video card holder.
 * Follow and like callbacks rebuild the protobuf messages held in dataList and notify single rows
 * with a payload, which the holders use to redraw only the affected views.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.search;

import android.content.Context;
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
import android.widget.TextView;

import butterknife.BindView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolder;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolderFactory;
import coachview.ezon.com.ezoncoach.adapter.common.GridSpacingItemDecoration;
import coachview.ezon.com.ezoncoach.adapter.common.SimpleRecycleViewAdapter;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.bean.search.SearchAllItem;
import coachview.ezon.com.ezoncoach.bean.search.SearchCommonItem;
import coachview.ezon.com.ezoncoach.bean.search.SearchDividerItem;
import coachview.ezon.com.ezoncoach.bean.search.SearchTitleItem;
import coachview.ezon.com.ezoncoach.bean.search.SearchWorkItem;
import coachview.ezon.com.ezoncoach.db.UserSaver;
import coachview.ezon.com.ezoncoach.di.component.DaggerSearchAllComponent;
import coachview.ezon.com.ezoncoach.di.module.SearchAllModule;
import coachview.ezon.com.ezoncoach.mvp.contract.SearchAllContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.SearchAllPresenter;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.PersonHomeActivity;
import coachview.ezon.com.ezoncoach.player.JZMediaIjk;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZldActivity;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;
import coachview.ezon.com.ezoncoach.protocbuf.entity.User;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;
import coachview.ezon.com.ezoncoach.utils.DataSourceUtil;
import coachview.ezon.com.ezoncoach.utils.DeviceUtils;
import coachview.ezon.com.ezoncoach.utils.DownloadUtil;
import coachview.ezon.com.ezoncoach.utils.GlideUtil;
import coachview.ezon.com.ezoncoach.utils.PtrLayoutUtils;
import coachview.ezon.com.ezoncoach.web.WebActivity;
import coachview.ezon.com.ezoncoach.widget.CustomJzvdStd;
import coachview.ezon.com.ezoncoach.widget.FullyStaggeredGridLayoutManager;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;
import coachview.ezon.com.ezoncoach.widget.RoundRectLayout;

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
 * mPresenter, used throughout, is filled by the Dagger injection in setupFragmentComponent; every
 * searchAll call here goes through Objects.requireNonNull, so a missing presenter fails at once
 * instead of silently skipping the request.
 */
public class SearchAllFragment extends NewBaseFragment<SearchAllPresenter> implements SearchAllContract.View {

    /**
     * Entries are SearchCommonItem, SearchWorkItem, SearchTitleItem or SearchDividerItem.
     * Positions in this list are the adapter positions used by viewType, by the like click
     * handlers and by notifyItemChanged in the follow and like callbacks.
     */
    private List<SearchAllItem> dataList = new ArrayList<>(); //整个fragment的数据源
    /**
     * Optional: every header tap checks it for null first, so without a listener the section links
     * simply do nothing.
     */
    private SwitchToOtherPageListener switchToOtherPageListener;// 接口回调

    /**
     * refreshComplete is called on both search success and search failure, so the pull header is
     * always released once a response arrives.
     */
    @BindView(R.id.rotate_header_web_view_frame)
    PtrClassicRefreshLayout mPtr;
    /**
     * Shown instead of the list when a search yields no entries, and also from requestSearch until
     * the new result arrives.
     */
    @BindView(R.id.tv_no_data)
    TextView mTvNoData; //缺省页
    @BindView(R.id.rv_search_all)
    RecyclerView mRvSearchAll;
    /**
     * Current keyword: first read from the "searchKey" argument, then replaced by requestSearch,
     * and sent again on each pull-to-refresh.
     */
    private String mSearchKey;

    // 分页功能参数
    private static final int COMMON_VIEW_TYPE = 0;//通用类型布局
    /**
     * Also used as the notifyItemChanged payload by setDataLike, which SearchWorksViewHolder
     * recognises because it arrives as an Integer.
     */
    private static final int WORKS_VIEW_TYPE = 1;//作品类型布局视频
    /**
     * viewType returns this for every entry that is neither a work nor a common item, so divider
     * rows carry it too; it gets the search layout and full-span placement like COMMON_VIEW_TYPE.
     */
    private static final int TITLE_VIEW_TYPE = 2; // 标题类型布局
    /**
     * Passed as the last argument of every searchAll call, and reset to 0 before each fresh search
     * and on every pull-to-refresh.
     */
    private long mUpdateTime; // 刷新时间key
    /**
     * Set back to false whenever a search restarts, on pull-to-refresh or through requestSearch.
     */
    private boolean mIsEnd;  // 是否已经全部加载

    /**
     * Builds the Dagger component with a module that receives this fragment as the contract's
     * view, then injects the fragment's fields, including the presenter.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerSearchAllComponent
                .builder()
                .appComponent(appComponent)
                .searchAllModule(new SearchAllModule(this))
                .build()
                .inject(this);
    }

    /**
     * Left empty; this fragment takes its input from its arguments and from requestSearch.
     */
    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * The refresh handler and the adapter are attached before the first searchAll call, because
     * refreshSearchAllSuccess calls getAdapter().notifyDataSetChanged() and needs an adapter to be
     * set.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The handler below ties the pull gesture to a fresh first-page search for the current
        // keyword.
        PtrLayoutUtils.createPtrLayout(getActivity(), mPtr, new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View headerView) {
                // A pull starts only when mRvSearchAll itself can no longer scroll up; the
                // RecyclerView is checked instead of the content view passed in.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRvSearchAll, headerView);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Paging state is reset so that a refresh always asks for the first page again;
                // the response then replaces dataList completely in refreshSearchAllSuccess.
                mUpdateTime = 0;
                mIsEnd = false;
                Objects.requireNonNull(mPresenter).searchAll(mSearchKey,0, mUpdateTime);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onStart() {
            }
        });
        // Two columns: work cards take one column each, while section, title and divider rows are
        // made full span in createViewHolder.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new FullyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the manager from moving items between columns after layout to
        // close gaps, so cards keep the column they were first placed in.
        staggeredGridLayoutManager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRvSearchAll.setLayoutManager(staggeredGridLayoutManager);
        // Spacing is set up for the same column count of 2 as the layout manager.
        mRvSearchAll.addItemDecoration(new GridSpacingItemDecoration(2, getResources().getDimensionPixelSize(R.dimen.dp1)));
        // The adapter is built on dataList; the factory below picks the layout and the holder
        // class from the type that viewType returns.
        mRvSearchAll.setAdapter(new SimpleRecycleViewAdapter<>(dataList, new BaseRecycleViewHolderFactory<SearchAllItem>() {
            @Override
            public int layoutId(int viewType) {
                // COMMON_VIEW_TYPE and any other type get the search layout; only works rows
                // get the video layout.
                if(viewType == COMMON_VIEW_TYPE){
                    return R.layout.layout_item_search_all;
                }else if(viewType == WORKS_VIEW_TYPE){
                    return R.layout.layout_item_mara_post_list_video;
                }else {
                    return R.layout.layout_item_search_all;
                }

            }

            // Recycling any row calls the static releaseAllVideos, which stops every player, not
            // only the one in the recycled card.
            @Override
            public void onViewRecycled() {
                super.onViewRecycled();
                CustomJzvdStd.releaseAllVideos();
            }

            @NotNull
            @Override
            public BaseRecycleViewHolder<SearchAllItem> createViewHolder(@NotNull View itemView, int viewType) {
                // Section and title rows are stretched across both columns by marking the row's
                // StaggeredGridLayoutManager.LayoutParams full span; the cast relies on the
                // staggered manager set in initData. Work rows keep the default single-column
                // span.
                if(viewType == COMMON_VIEW_TYPE || viewType == TITLE_VIEW_TYPE){
                    StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams)itemView.getLayoutParams();
                    layoutParams.setFullSpan(true);
                    return new SearchAllViewHolder(itemView);
                } else {
                    return new SearchWorksViewHolder(itemView);
                }
            }

            // The type depends only on the runtime class of the entry: SearchWorkItem becomes a
            // video card, SearchCommonItem a section, and anything else, such as SearchTitleItem
            // or SearchDividerItem, the title type. layoutId and createViewHolder above both
            // depend on this mapping.
            @Override
            public int viewType(int position) {
                if (dataList.get(position) instanceof SearchWorkItem) return WORKS_VIEW_TYPE;
                if (dataList.get(position) instanceof SearchCommonItem) return COMMON_VIEW_TYPE;
                return TITLE_VIEW_TYPE;
            }
        }));
        // Reads the key that newInstance stored under the same "searchKey" name; a fragment
        // created without those arguments would get null from getArguments() here.
        mSearchKey = getArguments().getString("searchKey");
        // First search: page argument 0, with mUpdateTime still at its default 0.
        Objects.requireNonNull(mPresenter).searchAll(mSearchKey,0, mUpdateTime);
    }

    /*********************************事件监听*******************************/

    @Override
    public void refreshSearchAllSuccess(EzonZld.GloabalSearchResponse response) {
        // Ends the refresh animation first, then rebuilds dataList from scratch, so every
        // successful search replaces the previous result entirely.
        mPtr.refreshComplete();
        dataList.clear();
        SearchCommonItem userSearchItem, activitySearchItem;
        // All users go into one SearchCommonItem. It is added only when the list is non-empty,
        // because the section holders read getList().get(0) to tell users from activities.
        List<GeneratedMessageV3> userCommonInfos = new ArrayList<>(response.getUserListList());
        userSearchItem = new SearchCommonItem(userCommonInfos);
        if (!userCommonInfos.isEmpty()) dataList.add(userSearchItem);

        // Works become a title of type 100, then one SearchWorkItem per thought so each video gets
        // its own grid cell, then a trailing divider.
        List<Race.RunnerThoughtModel> runnerThoughtModels = new ArrayList<>(response.getThoughtListList());
        if(!runnerThoughtModels.isEmpty()) {
            dataList.add(new SearchTitleItem(100));
            for (int i = 0; i < runnerThoughtModels.size(); i++) {
                SearchWorkItem searchWorkItem = new SearchWorkItem(runnerThoughtModels.get(i));
                dataList.add(searchWorkItem);
            }
            dataList.add(new SearchDividerItem());
        }
        // Reviews follow the same pattern with title type 101, wrapping each order message in its
        // own SearchWorkItem card.
        List<EzonZld.EzonZLDOrderMsgInfo> ezonZLDOrderMsgInfos = new ArrayList<>(response.getOrderListList());
        if (!ezonZLDOrderMsgInfos.isEmpty()) {
            dataList.add(new SearchTitleItem(101));
            for (int i = 0; i < ezonZLDOrderMsgInfos.size(); i++) {
                SearchWorkItem searchWorkItem = new SearchWorkItem(ezonZLDOrderMsgInfos.get(i));
                dataList.add(searchWorkItem);
            }
            dataList.add(new SearchDividerItem());
        }
        // Example: a response with 2 users, 3 thoughts, no orders and 1 activity gives dataList =
        // [users item, title 100, work, work, work, divider, activities item], 7 entries, with
        // only the 3 work cards sharing rows.
        List<GeneratedMessageV3> zldActivityInfos = new ArrayList<>(response.getActivityListList());
        activitySearchItem = new SearchCommonItem(zldActivityInfos);
        if (!zldActivityInfos.isEmpty()) dataList.add(activitySearchItem);
        // An all-empty response leaves dataList empty and shows the no-data view; otherwise the
        // list is shown and redrawn in full.
        if (dataList.isEmpty()){
            mTvNoData.setVisibility(View.VISIBLE);
            mRvSearchAll.setVisibility(View.GONE);
        } else {
            mTvNoData.setVisibility(View.GONE);
            mRvSearchAll.setVisibility(View.VISIBLE);
            mRvSearchAll.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void refreshSearchAllFail(String message) {
        // Only ends the refresh and shows the message; dataList and the visible rows keep their
        // previous content.
        mPtr.refreshComplete();
        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(),message).show();
    }

    /** 加载更多 */
    @Override
    public void refreshSearchAllMoreSuccess(EzonZld.GloabalSearchResponse response) {
    }

    /**
     * positionByDatalist is the index inside the user section's inner list, which is the position
     * UsersViewHolder received, not an index into dataList. The loop finds the SearchCommonItem
     * whose first element is a user, rebuilds that user with the next isBothfollow state, and
     * notifies that dataList row with a String payload.
     */
    @Override
    public void refreshGetFollowOrFansStateSuccess(int positionByDatalist,boolean isFollow, int currentState) {
        for(int dataItem = 0; dataItem < dataList.size(); dataItem ++){
            if(dataList.get(dataItem) instanceof SearchCommonItem){
                SearchCommonItem fansItem = (SearchCommonItem)dataList.get(dataItem);
                // The first element tells the user section apart from the activity section, which
                // is also a SearchCommonItem.
                if(fansItem.getList().get(0) instanceof User.UserCommonInfo){
                    // Protobuf messages are immutable, so the state change is made on a builder
                    // and the built copy is written back into the list below.
                    User.UserCommonInfo.Builder fansInfo = ((User.UserCommonInfo)fansItem.getList().get(positionByDatalist)).toBuilder();
                    if(isFollow) {
                        Toasty.success(getActivity().getApplicationContext(), "关注成功").show();
                        // A follow moves state 0 to 1 and 2 to 3; an unfollow moves 3 to 2 and 1
                        // to 0. Any other currentState leaves the field as it was, though the
                        // toast still shows. Example: following a user shown with state 2 stores
                        // 3, which UsersViewHolder draws as "相互关注".
                        if (currentState == 0) {
                            fansInfo.setIsBothfollow(1);
                        } else if (currentState == 2) {
                            fansInfo.setIsBothfollow(3);
                        }
                    }
                    else {
                        Toasty.success(getActivity().getApplicationContext(), "取消关注成功").show();
                        if (currentState == 3) {
                            fansInfo.setIsBothfollow(2);
                        } else if (currentState == 1) {
                            fansInfo.setIsBothfollow(0);
                        }
                    }
                    fansItem.getList().set(positionByDatalist,fansInfo.build());
                    // The "" payload sends SearchAllViewHolder into its payload branch, which
                    // rebuilds only the user module instead of doing a full bind.
                    mRvSearchAll.getAdapter().notifyItemChanged(dataItem,"");
                }
            }
        }
    }

    @Override
    public void refreshGetFollowOrFansStateFail(String message) {
        // Shows the error only; the follow state stored in dataList does not change.
        Toasty.error(Objects.requireNonNull(getActivity()),message).show();
    }

    @Override
    public void refreshMaraPostLikeSuccess(long keyRunnerThoughtId, long keyUserThumbUpId) {
        // The id pair from the presenter is applied to the matching work card in dataList.
        setDataLike(keyRunnerThoughtId,keyUserThumbUpId);
    }

    /**
     * Scans every work entry and updates the one whose id matches keyRunnerThoughtId, which is
     * getRaceRunnerThought for thoughts and getUserConsultCoachId for reviews. A non-zero
     * keyUserThumbUpId means the item is now liked and its count rises by one; zero means unliked
     * and the count drops by one. Each match is notified with the WORKS_VIEW_TYPE payload so only
     * the like views are redrawn.
     */
    private void setDataLike(long keyRunnerThoughtId, long keyUserThumbUpId) {
        for(int index = 0; index < dataList.size(); index++){
            SearchWorkItem item;
            if (dataList.get(index) instanceof SearchWorkItem) {
                item = (SearchWorkItem)dataList.get(index);
                if (item.getMessageV3() instanceof Race.RunnerThoughtModel) {
                    Race.RunnerThoughtModel runnerThoughtModel = (Race.RunnerThoughtModel) item.getMessageV3();
                    if(runnerThoughtModel.getRaceRunnerThought() == keyRunnerThoughtId){
                        // Example: a thought with thumbCount 5 that gets thumb id 77 back becomes
                        // isThumbed true, userThumbUpId 77 and thumbCount 6; a later call with id
                        // 0 sets isThumbed false, userThumbUpId 0 and thumbCount 5.
                        boolean isLike = keyUserThumbUpId != 0;
                        Race.RunnerThoughtModel.Builder builder = runnerThoughtModel.toBuilder().setIsThumbed(isLike);
                        if(isLike) {
                            builder.setUserThumbUpId(keyUserThumbUpId);
                            builder.setThumbCount(builder.getThumbCount() + 1);
                        } else {
                            builder.setUserThumbUpId(0);
                            builder.setThumbCount(builder.getThumbCount() - 1);
                        }
                        item.setMessageV3(builder.build());
                        dataList.set(index, item);
                        mRvSearchAll.getAdapter().notifyItemChanged(index, WORKS_VIEW_TYPE);
                    }
                } else if (item.getMessageV3() instanceof EzonZld.EzonZLDOrderMsgInfo) {
                    EzonZld.EzonZLDOrderMsgInfo ezonZLDOrderMsgInfo = (EzonZld.EzonZLDOrderMsgInfo) item.getMessageV3();
                    // Review cards are matched on the order's consult id, which
                    // refreshLikeMaraPostSuccess passes in as postId.
                    if(ezonZLDOrderMsgInfo.getUserConsultCoachId() == keyRunnerThoughtId){
                        // Reviews keep no isThumbed flag: their liked state is simply
                        // userThumbUpId being non-zero, so storing the returned id is enough, and
                        // the count moves by addOrReduce.
                        int addOrReduce = 1;
                        if(keyUserThumbUpId == 0)
                            addOrReduce = -1;
                        EzonZld.EzonZLDOrderMsgInfo.Builder builder = ezonZLDOrderMsgInfo.toBuilder().setUserThumbUpId(keyUserThumbUpId);
                        builder.setThumbCount(builder.getThumbCount() + addOrReduce);
                        item.setMessageV3(builder.build());
                        dataList.set(index, item);
                        mRvSearchAll.getAdapter().notifyItemChanged(index, WORKS_VIEW_TYPE);
                    }
                }
            }

        }
    }

    @Override
    public void refreshMaraPostLikeFail(String message) {
        // Shows the error only; the like state and count in dataList are left unchanged.
        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(),message).show();
    }

    @Override
    public void refreshLikeMaraPostSuccess(long postId, Race.UpdateThumbResponse updateThumbResponse) {
        // The response's userThumbUpId, zero or not, drives the same update as a thought like,
        // with the review id as the key.
        setDataLike(postId,updateThumbResponse.getUserThumbUpId());
    }

    @Override
    public void refreshLikeMaraPostFail(String message) {
        // Shows the error only; the review card keeps its previous like state.
        Toasty.error(getActivity().getApplicationContext(),message).show();
    }

    /*********************************设置数据显示************************************/

    /** 搜索结果：用户模块（模块）**/
    private View setUserModule(List<User.UserCommonInfo> userCommonInfos) {
        // Builds the user section: a header whose arrow and "look more" text both switch to page
        // 1, and a vertical list of UsersViewHolder rows. A new view is inflated on every call,
        // which is why SearchAllViewHolder clears its container before adding one.
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflated with a null parent, so the root's XML layout parameters are ignored and
        // LinearLayout.addView assigns default ones.
        View view = inflater.inflate(R.layout.layout_search_user, null);
        ImageView iv_right_icon = (ImageView) view.findViewById(R.id.iv_right_icon);
        // Tints the header arrow with main_login_color; the same tint is applied in every section
        // header built below.
        iv_right_icon.setColorFilter(ContextCompat.getColor(Objects.requireNonNull(getActivity()).getApplicationContext(),R.color.main_login_color));
        RecyclerView fansRecyclerView = view.findViewById(R.id.recyclerView_fans);
        TextView tv_look_more = view.findViewById(R.id.tv_look_more);
        // Both header views share one listener; isFastClick returning true drops the tap before
        // the page switch.
        View.OnClickListener onClickListener = view1 -> {
            if (CheckClickUtils.isFastClick()) return;
            if(switchToOtherPageListener != null) switchToOtherPageListener.switchToOtherPage(1);
        };
        iv_right_icon.setOnClickListener(onClickListener);
        tv_look_more.setOnClickListener(onClickListener);

        // The inner list is the fresh users list built by the section holder, so follow changes
        // reach it only through the rebuild triggered by the String payload.
        fansRecyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        fansRecyclerView.setAdapter(new SimpleRecycleViewAdapter<>(userCommonInfos, new BaseRecycleViewHolderFactory<User.UserCommonInfo>() {
            @Override
            public int layoutId(int viewType) {
                return R.layout.layout_item_fans2;
            }

            @NotNull
            @Override
            public BaseRecycleViewHolder<User.UserCommonInfo> createViewHolder(@NotNull View itemView, int viewType) {
                return new UsersViewHolder(itemView);
            }
        }));
        return view;
    }

    /** 搜索结果：活动模块（模块）**/
    private View setRaceModel(List<EzonZldActivity.ZldActivityInfo> zldActivityInfos) {
        // Same pattern as the user section, for activities: header taps switch to page 4, and each
        // activity row is a RaceViewHolder separated by the bg_wonderful_divider drawable.
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.layout_search_race, null);
        ImageView iv_right_icon = (ImageView) view.findViewById(R.id.iv_right_icon);
        iv_right_icon.setColorFilter(ContextCompat.getColor(Objects.requireNonNull(getActivity()).getApplicationContext(),R.color.main_login_color));
        RecyclerView rv_race = view.findViewById(R.id.rv_race);
        TextView tv_look_more = view.findViewById(R.id.tv_look_more);
        View.OnClickListener onClickListener = view1 -> {
            if (CheckClickUtils.isFastClick()) return;
            if(switchToOtherPageListener != null) switchToOtherPageListener.switchToOtherPage(4);
        };
        iv_right_icon.setOnClickListener(onClickListener);
        tv_look_more.setOnClickListener(onClickListener);

        rv_race.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The divider drawable replaces the default one, and requireNonNull fails here if the
        // drawable cannot be loaded.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(Objects.requireNonNull(getActivity()), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(Objects.requireNonNull(getActivity().getDrawable(R.drawable.bg_wonderful_divider)));
        rv_race.addItemDecoration(itemDecoration);
        rv_race.setAdapter(new SimpleRecycleViewAdapter<>(zldActivityInfos, new BaseRecycleViewHolderFactory<EzonZldActivity.ZldActivityInfo>() {
            @Override
            public int layoutId(int viewType) {
                return R.layout.layout_item_race_activity;
            }

            @NotNull
            @Override
            public BaseRecycleViewHolder<EzonZldActivity.ZldActivityInfo> createViewHolder(@NotNull View itemView, int viewType) {
                return new RaceViewHolder(itemView);
            }

            @Override
            public void onViewRecycled() {
                super.onViewRecycled();
            }
        }));
        return view;
    }

    /** 搜索结果：点评模块（模块）**/
    private View setOrderModel(List<EzonZld.EzonZLDOrderMsgInfo> orders) {
        // Builds a review section with its own vertical RecyclerView of OrderMsgViewHolder rows
        // and header taps that switch to page 3.
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.layout_search_order, null);
        ImageView iv_right_icon = (ImageView) view.findViewById(R.id.iv_right_icon);
        iv_right_icon.setColorFilter(ContextCompat.getColor(Objects.requireNonNull(getActivity()).getApplicationContext(),R.color.main_login_color));
        RecyclerView rv_order_record = view.findViewById(R.id.rv_order_record);
        TextView tv_look_more = view.findViewById(R.id.tv_look_more);
        View.OnClickListener onClickListener = view1 -> {
            if (CheckClickUtils.isFastClick()) return;
            if(switchToOtherPageListener != null) switchToOtherPageListener.switchToOtherPage(3);
        };
        iv_right_icon.setOnClickListener(onClickListener);
        tv_look_more.setOnClickListener(onClickListener);

        rv_order_record.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration itemDecoration = new DividerItemDecoration(Objects.requireNonNull(getActivity()), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(Objects.requireNonNull(getActivity().getDrawable(R.drawable.bg_wonderful_divider)));
        rv_order_record.addItemDecoration(itemDecoration);
        rv_order_record.setAdapter(new SimpleRecycleViewAdapter<>(orders, new BaseRecycleViewHolderFactory<EzonZld.EzonZLDOrderMsgInfo>() {
            @Override
            public int layoutId(int viewType) {
                return R.layout.layout_item_search_order_page;
            }

            @NotNull
            @Override
            public BaseRecycleViewHolder<EzonZld.EzonZLDOrderMsgInfo> createViewHolder(@NotNull View itemView, int viewType) {
                return new OrderMsgViewHolder(itemView);
            }

            @Override
            public void onViewRecycled() {
                super.onViewRecycled();
                // Recycling any review row releases all videos, the same as the main grid's
                // recycle hook.
                CustomJzvdStd.releaseAllVideos();
            }
        }));
        return view;
    }

    /**
     * Inflates the divider layout that closes the works and reviews sections; it has nothing to
     * bind.
     */
    private View setWorksDividerModel() {
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.layout_search_divider, null);
        return view;
    }

    /** 搜索结果：标题模块（模块）**/
    private View setTitleModel(int titleType) {
        // titleType 100 is labelled "作品" and opens page 2; 101 is labelled "点评" and opens page 3,
        // matching the types that refreshSearchAllSuccess adds. Any other value keeps the layout's
        // own text, and a tap does nothing beyond the fast-click check.
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View view = inflater.inflate(R.layout.layout_search_title, null);
        TextView tv_model_name = view.findViewById(R.id.tv_model_name);
        if(100 == titleType) tv_model_name.setText("作品");
        else if(101 == titleType) tv_model_name.setText("点评");
        ImageView iv_right_icon = view.findViewById(R.id.iv_right_icon);
        iv_right_icon.setColorFilter(ContextCompat.getColor(Objects.requireNonNull(getActivity()).getApplicationContext(),R.color.main_login_color));
        TextView tv_look_more = view.findViewById(R.id.tv_look_more);
        View.OnClickListener onClickListener = view1 -> {
            if (CheckClickUtils.isFastClick()) return;
            if(switchToOtherPageListener != null){
                if(100 == titleType) switchToOtherPageListener.switchToOtherPage(2);
                else if(101 == titleType) switchToOtherPageListener.switchToOtherPage(3);
            }
        };
        iv_right_icon.setOnClickListener(onClickListener);
        tv_look_more.setOnClickListener(onClickListener);
        return view;
    }

    /**
     * Implemented by the host screen; page is 1 from the user header, 2 from the works title, 3
     * from the reviews title or review section, and 4 from the activity header.
     */
    public interface SwitchToOtherPageListener {
        void switchToOtherPage(int page);
    }

    /**
     * Returns this so the call can be chained after newInstance.
     */
    public SearchAllFragment setSwitchToOtherPageListener(SwitchToOtherPageListener switchToOtherPageListener) {
        this.switchToOtherPageListener = switchToOtherPageListener;
        return this;
    }

    /**********************************主页面显示操作*********************************/

    /** 页面统计 */
    @Override
    protected String countPaeName() {
        return "SearchAllFragment";
    }

    /** 获取上下文 */
    @Override
    public Context getViewContext() {
        return getActivity();
    }

    /** 搜索页面动态请求搜索 */
    public void requestSearch(String searchKey) {
        // Shows the no-data view and hides the list right away, so old results vanish while the
        // new search runs. refreshSearchAllSuccess shows the list again if anything comes back,
        // while refreshSearchAllFail leaves the no-data view showing.
        mSearchKey = searchKey;
        mTvNoData.setVisibility(View.VISIBLE);
        mRvSearchAll.setVisibility(View.GONE);
        // Paging state is reset the same way as on pull-to-refresh before the first page is
        // requested.
        mUpdateTime = 0;
        mIsEnd = false;
        Objects.requireNonNull(mPresenter).searchAll(mSearchKey,0, mUpdateTime);
    }

    /** 刷新标题 */
    @Override

    protected void refreshTitleBar() {

    }

    /** 获取布局ID */
    @Override
    protected int getFragmentId() {
        return R.layout.fragment_search_all;
    }

    /**
     * Stores the keyword under "searchKey", the name that initData reads.
     */
    public static SearchAllFragment newInstance(String searchKey) {
        SearchAllFragment fragment = new SearchAllFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchKey", searchKey);
        fragment.setArguments(bundle);
        return fragment;
    }

    /*********************************适配器**********************************/

    public class UsersViewHolder extends BaseRecycleViewHolder<User.UserCommonInfo> {

        View mItemView;

        ImageView iv_head;
        ImageView iv_expert;
        TextView tv_name;
        TextView tv_manifesto;
        LinearLayout ll_add_focus;
        ImageView iv_add_focus;
        TextView tv_add_focus;

        /**
         * Looks up the row's views once; bindView only fills them.
         */
        UsersViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            iv_head = itemView.findViewById(R.id.iv_head);
            iv_expert = itemView.findViewById(R.id.iv_expert);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_manifesto = itemView.findViewById(R.id.tv_manifesto);
            ll_add_focus = itemView.findViewById(R.id.ll_add_focus);
            iv_add_focus = itemView.findViewById(R.id.iv_add_focus);
            tv_add_focus = itemView.findViewById(R.id.tv_add_focus);
        }

        /**
         * Binds one user row: an avatar with a placeholder, an expert badge for ORGAN_EXPORT or
         * PERSONAL_EXPORT only, the name, the manifesto, and a follow button whose look comes from
         * getIsBothfollow.
         */
        @Override
        public void bindView(User.UserCommonInfo userInfo, int position) {
            GlideUtil.showCenterCircleCrop(getActivity(), DownloadUtil.getUserIcon(userInfo.getSmallPath()), R.mipmap.img_xiazaibg, iv_head);
            if (userInfo.getExportType() == EnumerationFile.ExportType.ORGAN_EXPORT) {
                iv_expert.setVisibility(View.VISIBLE);
                iv_expert.setImageResource(R.mipmap.icon_zhuanjiajg_32);
            } else if (userInfo.getExportType() == EnumerationFile.ExportType.PERSONAL_EXPORT) {
                iv_expert.setVisibility(View.VISIBLE);
                iv_expert.setImageResource(R.mipmap.icon_zhuanjia_32);
            } else iv_expert.setVisibility(View.GONE);
            tv_name.setText(userInfo.getNickName());
            tv_manifesto.setText(userInfo.getSportsManifesto());
            // States 0 and 2 show the green "加关注" button, 1 shows "已关注", and every other value, 3
            // included, shows "相互关注".
            if (userInfo.getIsBothfollow() == 0 || userInfo.getIsBothfollow() == 2) {
                ll_add_focus.setBackgroundResource(R.drawable.bg_msg_green);
                iv_add_focus.setImageResource(R.mipmap.icon_jiagzb_44);
                tv_add_focus.setText("加关注");
                tv_add_focus.setTextColor(ContextCompat.getColor(getViewContext(), R.color.login_bg_color));
            } else if (userInfo.getIsBothfollow() == 1) {
                ll_add_focus.setBackgroundResource(R.drawable.bg_msg_gray);
                iv_add_focus.setImageResource(R.mipmap.icon_yiguanz_44);
                tv_add_focus.setText("已关注");
                tv_add_focus.setTextColor(ContextCompat.getColor(getViewContext(), R.color.main_login_color));
            } else {
                ll_add_focus.setBackgroundResource(R.drawable.bg_msg_gray);
                iv_add_focus.setImageResource(R.mipmap.icon_xianghu_44);
                tv_add_focus.setText("相互关注");
                tv_add_focus.setTextColor(ContextCompat.getColor(getViewContext(), R.color.main_login_color));
            }
            // States 1 and 3 send an unfollow request (false) and all others a follow request
            // (true). The current state is passed along so refreshGetFollowOrFansStateSuccess can
            // work out the next one; position is the index in this inner user list.
            ll_add_focus.setOnClickListener(view -> {
                if (CheckClickUtils.isFastClick()) return;
                if (userInfo.getIsBothfollow() == 1 || userInfo.getIsBothfollow() == 3) Objects.requireNonNull(mPresenter).setFollowOrFansState(position, userInfo.getUserId(), userInfo.getIsBothfollow(), false);
                else Objects.requireNonNull(mPresenter).setFollowOrFansState(position, userInfo.getUserId(), userInfo.getIsBothfollow(), true);
            });
            // Tapping the row itself opens PersonHomeActivity for this user under the "keyUserId"
            // extra.
            mItemView.setOnClickListener(view -> {
                if (CheckClickUtils.isFastClick()) return;
                Intent intent = new Intent(getActivity(), PersonHomeActivity.class);
                intent.putExtra("keyUserId", userInfo.getUserId());
                startActivity(intent);
            });
        }

        /**
         * Payload binds do nothing here; follow changes are redrawn by rebuilding the whole user
         * module in the section holder.
         */
        @Override
        public void bindView(User.UserCommonInfo userInfo, int position, @NotNull List<Object> payloads) {

        }
    }

    public class RaceViewHolder extends BaseRecycleViewHolder<EzonZldActivity.ZldActivityInfo> {

        View mItemView;

        TextView mTvTitle;
        TextView tvContent;
        ImageView mIvRaceActivity;

        RaceViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            mTvTitle = itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            mIvRaceActivity = itemView.findViewById(R.id.iv_race_activity);
        }

        /**
         * Binds one activity row; a tap opens the activity page in WebActivity with its name,
         * description, id and code.
         */
        @Override
        public void bindView(EzonZldActivity.ZldActivityInfo zldActivityInfo, int position) {
            // Uses the first activity icon if the list has any, otherwise the placeholder image.
            if (zldActivityInfo.getActivityIconListList().size() > 0) {
                Race.PictureInfoModel pictureInfoModel = zldActivityInfo.getActivityIconListList().get(0);
                GlideUtil.showCenterCrop(getActivity(), DownloadUtil.getOrderIcon(pictureInfoModel.getPicName()), mIvRaceActivity);
            } else {
                GlideUtil.showCenterCrop(getActivity(), R.mipmap.img_xiazaibg, mIvRaceActivity);
            }
            mTvTitle.setText(zldActivityInfo.getActivityName());
            tvContent.setText(zldActivityInfo.getActivityDesc());
            // The two H5 URLs are built from the same page name, id and code and differ only in
            // the last flag passed to getH5Url.
            mItemView.setOnClickListener(view -> WebActivity.show(getActivity(), DownloadUtil.getH5Url(zldActivityInfo.getActivityPageName(), String.valueOf(zldActivityInfo.getActivityId()), zldActivityInfo.getCode(), false),
                    DownloadUtil.getH5Url(zldActivityInfo.getActivityPageName(), String.valueOf(zldActivityInfo.getActivityId()),  zldActivityInfo.getCode(), true), true,
                    zldActivityInfo.getActivityName(), zldActivityInfo.getActivityDesc(), false, zldActivityInfo.getActivityId(),zldActivityInfo.getCode()));
        }

        @Override
        public void bindView(EzonZldActivity.ZldActivityInfo zldActivityInfo, int position, @NotNull List<Object> payloads) {

        }
    }

    public class OrderMsgViewHolder extends BaseRecycleViewHolder<EzonZld.EzonZLDOrderMsgInfo> {
        View mItemView;

        ImageView mIvAvator;
        TextView mTvUserName;
        TextView mTvTime;
        TextView mTvContent;
        RoundRectLayout mRlVideo;
        CustomJzvdStd mVideoPlayer;
        View v_div;
        TextView tv_name_comment;
        ImageView iv_triangle;
    
        OrderMsgViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            mIvAvator = itemView.findViewById(R.id.iv_avator);
            mTvUserName = itemView.findViewById(R.id.tv_user_name);
            mTvTime = itemView.findViewById(R.id.tv_time);
            mTvContent = itemView.findViewById(R.id.tv_content);
            mRlVideo = itemView.findViewById(R.id.rl_video);
            mVideoPlayer = itemView.findViewById(R.id.video_player);
            v_div = itemView.findViewById(R.id.v_div);
            tv_name_comment = itemView.findViewById(R.id.tv_name_comment);
            iv_triangle = itemView.findViewById(R.id.iv_triangle);
        }

        /**
         * When the logged-in user is not the order's user, the row shows the order user's icon and
         * nickname; when they are the same, it shows the expert's icon and name instead.
         */
        @Override
        public void bindView(EzonZld.EzonZLDOrderMsgInfo orderMsgInfo, int position) {
            if (UserSaver.getInstance().getUserInfo().getId() != orderMsgInfo.getUserId()) {
                GlideUtil.showCenterCircleCrop(getActivity(), DownloadUtil.getUserIcon(orderMsgInfo.getUserIcon()), mIvAvator);
                mTvUserName.setText(orderMsgInfo.getNickName());
            } else {
                GlideUtil.showCenterCircleCrop(getActivity(), DownloadUtil.getUserIcon(orderMsgInfo.getExportIcon()), mIvAvator);
                mTvUserName.setText(orderMsgInfo.getExpertName());
            }
            mTvTime.setText(orderMsgInfo.getUserConsultTime());
            mTvContent.setText(orderMsgInfo.getConsultContent());
            // The player's thumbnail ImageView is created only on a holder's first bind and reused
            // afterwards; Glide fills it at the end of this method.
            if (mVideoPlayer.thumbImageView == null) {
                mVideoPlayer.thumbImageView = new ImageView(getAppContext());
                mVideoPlayer.thumbImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            // Passes zero target sizes and false, whereas the grid cards pass their computed box
            // and true.
            mVideoPlayer.setVideoSize(orderMsgInfo.getConsultPictureModel().getWidth(), orderMsgInfo.getConsultPictureModel().getHeight(), 0, 0, false);
            mVideoPlayer.setUp(DataSourceUtil.getDataSource(getActivity(), DownloadUtil.getOrderIcon(orderMsgInfo.getConsultUrl()), false), 0);
            mVideoPlayer.titleTextView.setVisibility(View.GONE);
            mVideoPlayer.backButton.setVisibility(View.GONE);
            // Registers the video under the review id with the "searchAllFragment" tag; all of the
            // listener's callbacks are empty here.
            mVideoPlayer.videoStart(orderMsgInfo.getConsultUrl(), orderMsgInfo.getUserConsultCoachId(),"searchAllFragment",new CustomJzvdStd.VideoStartListener() {
                @Override
                public void videoGoTo(long id) {

                }

                @Override
                public void videoStart(@NotNull String videoUrl, long keyCoachOrderId) {

                }

                @Override
                public void videoGone(long id) {

                }

                @Override
                public void videoVisible(long id) {

                }
            });
            GlideUtil.showCenterCrop(getActivity(), DownloadUtil.getOrderIcon(orderMsgInfo.getConsultPictureModel().getPicName()), mVideoPlayer.thumbImageView);

            // A tap on the row opens the order detail fragment with "order_id" set to the review
            // id.
            mItemView.setOnClickListener(view -> {
                if (CheckClickUtils.isFastClick()) return;
                Bundle bundle = new Bundle();
                bundle.putLong("order_id", orderMsgInfo.getUserConsultCoachId());
                FragmentLoaderActivity.show(getActivity(), "FRAGMENT_ORDER_DETAIL", bundle);
            });
            mRlVideo.setOnClickListener(view -> {
                if (CheckClickUtils.isFastClick()) return;
            });

        }

        /**
         * With no payload this is a full bind. Otherwise the last payload is used as the seek
         * position: it is stored in seekToInAdvance and playback starts. The cast requires that
         * payload to be a Long.
         */
        @Override
        public void bindView(EzonZld.EzonZLDOrderMsgInfo reposnseOrderMsgInfo, int position, @NotNull List<Object> payloads) {
            if (payloads.size() == 0) bindView(reposnseOrderMsgInfo,position);
            else {
                long seekPosition = (long) payloads.get(payloads.size() - 1);
                mVideoPlayer.seekToInAdvance = seekPosition;
                mVideoPlayer.startVideo();
            }
        }
    }

    public class SearchAllViewHolder extends BaseRecycleViewHolder<SearchAllItem> {
        LinearLayout mLlSearch;
        public SearchAllViewHolder(@NotNull View view) {
            super(view);
            mLlSearch = view.findViewById(R.id.ll_item_search_all);
        }

        /**
         * Each bind empties ll_item_search_all and inflates a new module, since the holder may be
         * reused for another section, title or divider. A common item becomes the user or activity
         * module depending on the class of its first element; refreshSearchAllSuccess adds such
         * items only when their list is non-empty.
         */
        @Override
        public void bindView(SearchAllItem searchAllItem, int position) {
            mLlSearch.removeAllViews();
            if (searchAllItem instanceof SearchCommonItem) {
                SearchCommonItem searchCommonItem = (SearchCommonItem) searchAllItem;
                if (searchCommonItem.getList().get(0) instanceof User.UserCommonInfo) {
                    // Copies the generic message list into a typed list for setUserModule; each
                    // cast relies on the section holding only users, as built in
                    // refreshSearchAllSuccess.
                    List<User.UserCommonInfo> users = new ArrayList<>();
                    for (GeneratedMessageV3 messageV3 : searchCommonItem.getList())
                        users.add((User.UserCommonInfo) messageV3);
                    mLlSearch.addView(setUserModule(users));
                }
                if (searchCommonItem.getList().get(0) instanceof EzonZldActivity.ZldActivityInfo) {
                    List<EzonZldActivity.ZldActivityInfo> activityInfos = new ArrayList<>();
                    for (GeneratedMessageV3 messageV3 : searchCommonItem.getList())
                        activityInfos.add((EzonZldActivity.ZldActivityInfo) messageV3);
                    mLlSearch.addView(setRaceModel(activityInfos));
                }
            } else if (searchAllItem instanceof SearchTitleItem) {
                // Title rows pass their type to setTitleModel; divider rows get the divider
                // layout.
                mLlSearch.addView(setTitleModel(((SearchTitleItem)searchAllItem).getTitleType()));
            } else if(searchAllItem instanceof SearchDividerItem){
                mLlSearch.addView(setWorksDividerModel());
            }
        }

        /**
         * A String payload, as sent after a follow change, rebuilds only the user module from the
         * updated list; the cast to SearchCommonItem relies on that payload being sent only for
         * the user section row. Any other payload type leaves the row as it is.
         */
        @Override
        public void bindView(SearchAllItem searchAllItem, int position, @NotNull List<Object> payloads) {
            if(payloads.size() == 0)bindView(searchAllItem,position);
            else {
                Object object = payloads.get(payloads.size() - 1);
                if (object instanceof String) {
                    mLlSearch.removeAllViews();
                    SearchCommonItem searchCommonItem = (SearchCommonItem) searchAllItem;
                    if (searchCommonItem.getList().get(0) instanceof User.UserCommonInfo) {
                        List<User.UserCommonInfo> users = new ArrayList<>();
                        for (GeneratedMessageV3 messageV3 : searchCommonItem.getList())
                            users.add((User.UserCommonInfo) messageV3);
                        mLlSearch.addView(setUserModule(users));
                    }
                }
            }
        }
    }

    /**
     * One grid cell for a work: a thought or a review shown as a sized video card with avatar,
     * name and like count. It registers itself as the player's play-position listener.
     */
    public class SearchWorksViewHolder extends BaseRecycleViewHolder<SearchAllItem> implements CustomJzvdStd.RecordPlayPositionListener{

        ImageView ivAvator;
        TextView tvName;
        TextView tvContent;
        TextView tvPariseCount;
        CardView cardview;
        ImageView ivParise;
        LinearLayout llParentLike;
        CustomJzvdStd videoPlayer;

        /**
         * The card width is half the screen width after subtracting dp34, and heights are clamped
         * between one card width and 1.78 card widths; itemCalHeight is recomputed on each bind.
         */
        private int itemMaxWidth;
        private int itemCalMinHeight;
        private int itemCalMaxHeight;
        private int itemCalHeight;

        public SearchWorksViewHolder(@NotNull View view) {
            super(view);
            ivAvator = view.findViewById(R.id.iv_avator);
            tvName = view.findViewById(R.id.tv_name);
            tvContent = view.findViewById(R.id.tv_content);
            tvPariseCount = view.findViewById(R.id.tv_parise_count);
            cardview = view.findViewById(R.id.cardview);
            ivParise = view.findViewById(R.id.iv_parise);
            llParentLike = view.findViewById(R.id.ll_parent_like);
            videoPlayer = view.findViewById(R.id.video_player);
            // Example: on a 1080 px wide screen where dp34 is 102 px, itemMaxWidth is (1080 - 102)
            // / 2 = 489, itemCalMinHeight is 489 and itemCalMaxHeight is (int) (489 * 1.78) = 870.
            itemMaxWidth = (DeviceUtils.getScreenWidth(getActivity()) - getActivity().getResources().getDimensionPixelSize(R.dimen.dp34))/2;
            itemCalMinHeight = itemMaxWidth;
            itemCalMaxHeight = (int)(itemMaxWidth * 1.78);

        }

        /**
         * Full bind. The message class inside the SearchWorkItem selects the thought branch or the
         * review branch; both share the sizing and player setup but differ in ids, avatar source,
         * description and like call.
         */
        @Override
        public void bindView(SearchAllItem searchAllItem, int position) {
            SearchWorkItem searchWorkItem = (SearchWorkItem)searchAllItem;
            if (searchWorkItem.getMessageV3() instanceof Race.RunnerThoughtModel) {
                Race.RunnerThoughtModel runnerThoughtModel = (Race.RunnerThoughtModel)searchWorkItem.getMessageV3();
                // Uses the thought's first picture for both size and thumbnail, so a thought with
                // an empty picture list cannot be bound.
                Race.PictureInfoModel pictureInfoModel = runnerThoughtModel.getPictureListList().get(0);
                // The height follows the picture's aspect ratio at card width and is then clamped.
                // With the constructor example: 1080 x 1920 gives 489 / 0.5625 = 869, kept; 1920 x
                // 1080 gives 275, raised to 489; 720 x 1600 gives 1086, cut to 870.
                double picScale = (double) pictureInfoModel.getWidth()/(double)pictureInfoModel.getHeight();
                itemCalHeight = (int) (itemMaxWidth * 1.0 / picScale);
                if (itemCalHeight >= itemCalMaxHeight) {
                    cardview.setLayoutParams(new LinearLayout.LayoutParams(itemMaxWidth, itemCalMaxHeight));
                } else if (itemCalHeight >= itemCalMinHeight) {
                    cardview.setLayoutParams(new LinearLayout.LayoutParams(itemMaxWidth, itemCalHeight));
                } else {
                    cardview.setLayoutParams(new LinearLayout.LayoutParams(itemMaxWidth, itemCalMinHeight));
                }
                String videoUrl = DownloadUtil.getOrderIcon(runnerThoughtModel.getVideoName());
                // The thumbnail view is created only once per holder and reused on later binds.
                if(videoPlayer.thumbImageView == null){
                    videoPlayer.thumbImageView = new ImageView(itemView.getContext());
                    videoPlayer.thumbImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                // The player gets the same clamped box as the card; the last branch passes
                // itemMaxWidth, which equals itemCalMinHeight.
                if (itemCalHeight >= itemCalMaxHeight) {
                    videoPlayer.setVideoSize(pictureInfoModel.getWidth(), pictureInfoModel.getHeight(), itemMaxWidth, itemCalMaxHeight,true);
                } else if (itemCalHeight >= itemCalMinHeight) {
                    videoPlayer.setVideoSize(pictureInfoModel.getWidth(), pictureInfoModel.getHeight(), itemMaxWidth, itemCalHeight,true);
                } else {
                    videoPlayer.setVideoSize(pictureInfoModel.getWidth(), pictureInfoModel.getHeight(), itemMaxWidth, itemMaxWidth,true);
                }
                videoPlayer.setNeedCtrlBar(false);
                // Sets up the source with JZMediaIjk as the media class, unlike
                // OrderMsgViewHolder, which calls the two-argument setUp.
                videoPlayer.setUp(DataSourceUtil.getDataSource(getActivity(), videoUrl, false), 0, JZMediaIjk.class);
                videoPlayer.setRecordPlayPositionListener(this);
                // videoGoTo opens the thought detail for result with request code 4, the same
                // route as tapping the description.
                videoPlayer.videoStart(videoUrl, runnerThoughtModel.getRaceRunnerThought(),"searchAllFragment",new CustomJzvdStd.VideoStartListener(){
                    @Override
                    public void videoGoTo(long keyRuuner) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("runner_thought",keyRuuner);
                        FragmentLoaderActivity.showForResult(getActivity(), "FRAGMENT_RECOMMEND_DETAIL", bundle, 4);
                    }

                    @Override
                    public void videoStart(@NotNull String videoUrl, long id) {

                    }

                    @Override
                    public void videoGone(long id) {

                    }

                    @Override
                    public void videoVisible(long id) {

                    }
                });
                videoPlayer.titleTextView.setVisibility(View.GONE);
                videoPlayer.backButton.setVisibility(View.GONE);
                // The thumbnail is loaded at the clamped size chosen above, so image and card
                // match.
                if (itemCalHeight >= itemCalMaxHeight) {
                    GlideUtil.showCenterCrop(getActivity(), DownloadUtil.getOrderIcon(pictureInfoModel.getPicName()), videoPlayer.thumbImageView, itemMaxWidth, itemCalMaxHeight);
                } else if (itemCalHeight >= itemCalMinHeight) {
                    GlideUtil.showCenterCrop(getActivity(), DownloadUtil.getOrderIcon(pictureInfoModel.getPicName()), videoPlayer.thumbImageView, itemMaxWidth, itemCalHeight);
                } else {
                    GlideUtil.showCenterCrop(getActivity(), DownloadUtil.getOrderIcon(pictureInfoModel.getPicName()), videoPlayer.thumbImageView, itemMaxWidth, itemCalMinHeight);
                }

                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(runnerThoughtModel.getDescription());
                Glide.with(getActivity()).load(DownloadUtil.getUserIcon(runnerThoughtModel.getUserIconPath())).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivAvator);
                tvName.setText(runnerThoughtModel.getUserName());
                tvPariseCount.setText(String.valueOf(runnerThoughtModel.getThumbCount()));

                // isThumbed picks the filled or the plain like icon and the colour of the count.
                if (runnerThoughtModel.getIsThumbed()) {
                    ivParise.setBackground(getActivity().getDrawable(R.mipmap.icon_dianz_a));
                    tvPariseCount.setTextColor(ContextCompat.getColor(getActivity(), R.color.main_login_color));
                } else {
                    ivParise.setBackground(getActivity().getDrawable(R.mipmap.icon_dianz_b));
                    tvPariseCount.setTextColor(ContextCompat.getColor(getActivity(), R.color.login_other_login_gray));
                }

                // One listener serves all four views and branches on which view was tapped. The
                // like branch reads the message from dataList at this position instead of the
                // captured runnerThoughtModel, because setDataLike replaces the message after a
                // like and a payload bind does not reset these listeners.
                View.OnClickListener onClickListener = view -> {
                    if (CheckClickUtils.isFastClick()) return;
                    if (view == tvContent) showDetail(runnerThoughtModel, pictureInfoModel);
                    else if(view == ivAvator || view == tvName){
                        Intent intent = new Intent(getActivity(), PersonHomeActivity.class);
                        intent.putExtra("keyUserId", runnerThoughtModel.getUserId());
                        getActivity().startActivity(intent);
                    } else if (view == llParentLike) {
                        if (mPresenter != null) mPresenter.maraPostLike((Race.RunnerThoughtModel)((SearchWorkItem)dataList.get(position)).getMessageV3());
                    }
                };

                tvContent.setOnClickListener(onClickListener);
                ivAvator.setOnClickListener(onClickListener);
                tvName.setOnClickListener(onClickListener);
                llParentLike.setOnClickListener(onClickListener);
            } else if(searchWorkItem.getMessageV3() instanceof EzonZld.EzonZLDOrderMsgInfo){
                EzonZld.EzonZLDOrderMsgInfo messageOrderInfo = (EzonZld.EzonZLDOrderMsgInfo)searchWorkItem.getMessageV3();
                // Reviews size the card from the consult picture, with the same clamping as
                // thoughts.
                Race.PictureInfoModel pictureInfoModel = messageOrderInfo.getConsultPictureModel();
                double picScale = (double) pictureInfoModel.getWidth()/(double)pictureInfoModel.getHeight();
                itemCalHeight = (int) (itemMaxWidth * 1.0 / picScale);
                if (itemCalHeight >= itemCalMaxHeight) {
                    cardview.setLayoutParams(new LinearLayout.LayoutParams(itemMaxWidth, itemCalMaxHeight));
                } else if (itemCalHeight >= itemCalMinHeight) {
                    cardview.setLayoutParams(new LinearLayout.LayoutParams(itemMaxWidth, itemCalHeight));
                } else {
                    cardview.setLayoutParams(new LinearLayout.LayoutParams(itemMaxWidth, itemCalMinHeight));
                }
                String videoUrl = DownloadUtil.getOrderIcon(messageOrderInfo.getConsultUrl());
                if(videoPlayer.thumbImageView == null){
                    videoPlayer.thumbImageView = new ImageView(itemView.getContext());
                    videoPlayer.thumbImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                if (itemCalHeight >= itemCalMaxHeight) {
                    videoPlayer.setVideoSize(pictureInfoModel.getWidth(), pictureInfoModel.getHeight(), itemMaxWidth, itemCalMaxHeight,true);
                } else if (itemCalHeight >= itemCalMinHeight) {
                    videoPlayer.setVideoSize(pictureInfoModel.getWidth(), pictureInfoModel.getHeight(), itemMaxWidth, itemCalHeight,true);
                } else {
                    videoPlayer.setVideoSize(pictureInfoModel.getWidth(), pictureInfoModel.getHeight(), itemMaxWidth, itemMaxWidth,true);
                }
                videoPlayer.setNeedCtrlBar(false);
                videoPlayer.setUp(DataSourceUtil.getDataSource(getActivity(), videoUrl, false), 0, JZMediaIjk.class);
                videoPlayer.setRecordPlayPositionListener(this);
                videoPlayer.videoStart(videoUrl, messageOrderInfo.getUserConsultCoachId(),"searchAllFragment",new CustomJzvdStd.VideoStartListener(){
                    @Override
                    public void videoGoTo(long keyOrder) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("order_id",keyOrder);
                        FragmentLoaderActivity.show(getActivity(), "FRAGMENT_ORDER_DETAIL",bundle);
                    }
                    @Override
                    public void videoStart(@NotNull String videoUrl, long id) {
                    }
                    @Override
                    public void videoGone(long id) {
                    }
                    @Override
                    public void videoVisible(long id) {
                    }
                });
                videoPlayer.titleTextView.setVisibility(View.GONE);
                videoPlayer.backButton.setVisibility(View.GONE);
                if (itemCalHeight >= itemCalMaxHeight) {
                    GlideUtil.showCenterCrop(getActivity(), DownloadUtil.getOrderIcon(pictureInfoModel.getPicName()), videoPlayer.thumbImageView, itemMaxWidth, itemCalMaxHeight);
                } else if (itemCalHeight >= itemCalMinHeight) {
                    GlideUtil.showCenterCrop(getActivity(), DownloadUtil.getOrderIcon(pictureInfoModel.getPicName()), videoPlayer.thumbImageView, itemMaxWidth, itemCalHeight);
                } else {
                    GlideUtil.showCenterCrop(getActivity(), DownloadUtil.getOrderIcon(pictureInfoModel.getPicName()), videoPlayer.thumbImageView, itemMaxWidth, itemCalMinHeight);
                }

                Glide.with(getActivity()).load(DownloadUtil.getUserIcon(messageOrderInfo.getConsultPictureModel().getPicName())).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(ivAvator);
                // The avatar and name follow the same rule as in OrderMsgViewHolder: the order
                // user's for other viewers, the expert's for the order's own user.
                if (UserSaver.getInstance().getUserInfo().getId() != messageOrderInfo.getUserId()) {
                    GlideUtil.showCenterCircleCrop(getActivity(), DownloadUtil.getUserIcon(messageOrderInfo.getUserIcon()), ivAvator);
                    tvName.setText(messageOrderInfo.getNickName());
                } else {
                    GlideUtil.showCenterCircleCrop(getActivity(), DownloadUtil.getUserIcon(messageOrderInfo.getExportIcon()), ivAvator);
                    tvName.setText(messageOrderInfo.getExpertName());
                }
                tvPariseCount.setText(String.valueOf(messageOrderInfo.getThumbCount()));
                // Reviews show no description, and their liked state is userThumbUpId being
                // non-zero.
                tvContent.setVisibility(View.GONE);

                if (messageOrderInfo.getUserThumbUpId() != 0) {
                    ivParise.setBackground(getActivity().getDrawable(R.mipmap.icon_dianz_a));
                    tvPariseCount.setTextColor(ContextCompat.getColor(getActivity(), R.color.main_login_color));
                } else {
                    ivParise.setBackground(getActivity().getDrawable(R.mipmap.icon_dianz_b));
                    tvPariseCount.setTextColor(ContextCompat.getColor(getActivity(), R.color.login_other_login_gray));
                }

                // A description tap is ignored for reviews. Avatar or name opens the order user's
                // profile, and the like area calls likeMaraPost with the current message from
                // dataList, for the same staleness reason as in the thought branch.
                View.OnClickListener onClickListener = view -> {
                    if (CheckClickUtils.isFastClick()) return;
                    if (view == tvContent) return;
                    else if(view == ivAvator || view == tvName){
                        Intent intent = new Intent(getActivity(), PersonHomeActivity.class);
                        intent.putExtra("keyUserId", messageOrderInfo.getUserId());
                        getActivity().startActivity(intent);
                    } else if (view == llParentLike) {
                        if (mPresenter != null) mPresenter.likeMaraPost((EzonZld.EzonZLDOrderMsgInfo)((SearchWorkItem)dataList.get(position)).getMessageV3());
                    }
                };

                tvContent.setOnClickListener(onClickListener);
                ivAvator.setOnClickListener(onClickListener);
                tvName.setOnClickListener(onClickListener);
                llParentLike.setOnClickListener(onClickListener);
            }
        }

        /**
         * Opens the thought detail fragment for result with request code 4, keyed by
         * "runner_thought".
         */
        private void showDetail(Race.RunnerThoughtModel runnerThoughtModel, Race.PictureInfoModel pictureInfoModel) {
            Bundle bundle = new Bundle();
            bundle.putLong("runner_thought",runnerThoughtModel.getRaceRunnerThought());
            FragmentLoaderActivity.showForResult(getActivity(), "FRAGMENT_RECOMMEND_DETAIL", bundle, 4);
        }

        /**
         * An Integer payload, as sent by setDataLike, refreshes only the like icon, colour and
         * count and leaves the video player and its setup untouched. With no payload the row is
         * fully rebound, and any other payload type changes nothing.
         */
        @Override
        public void bindView(SearchAllItem searchAllItem, int position, @NotNull List<Object> payloads) {
            if (payloads.size() == 0) bindView(searchAllItem, position);
            else {
                Object object = payloads.get(payloads.size() - 1);
                if (object instanceof Integer) {
                    SearchWorkItem searchWorkItem = (SearchWorkItem)searchAllItem;
                    if (searchWorkItem.getMessageV3() instanceof Race.RunnerThoughtModel) {
                        Race.RunnerThoughtModel runnerThoughtModel = (Race.RunnerThoughtModel)searchWorkItem.getMessageV3();
                        if (runnerThoughtModel.getIsThumbed()) {
                            ivParise.setBackground(getActivity().getDrawable(R.mipmap.icon_dianz_a));
                            tvPariseCount.setTextColor(ContextCompat.getColor(getActivity(), R.color.main_login_color));
                        } else {
                            ivParise.setBackground(getActivity().getDrawable(R.mipmap.icon_dianz_b));
                            tvPariseCount.setTextColor(ContextCompat.getColor(getActivity(), R.color.login_other_login_gray));
                        }
                        tvPariseCount.setText(String.valueOf(runnerThoughtModel.getThumbCount()));
                    } else if (searchWorkItem.getMessageV3() instanceof EzonZld.EzonZLDOrderMsgInfo) {
                        EzonZld.EzonZLDOrderMsgInfo messageOrdeInfo = (EzonZld.EzonZLDOrderMsgInfo)searchWorkItem.getMessageV3();
                        if (messageOrdeInfo.getUserThumbUpId() != 0) {
                            ivParise.setBackground(getActivity().getDrawable(R.mipmap.icon_dianz_a));
                            tvPariseCount.setTextColor(ContextCompat.getColor(getActivity(), R.color.main_login_color));
                        } else {
                            ivParise.setBackground(getActivity().getDrawable(R.mipmap.icon_dianz_b));
                            tvPariseCount.setTextColor(ContextCompat.getColor(getActivity(), R.color.login_other_login_gray));
                        }
                        tvPariseCount.setText(String.valueOf(messageOrdeInfo.getThumbCount()));
                    }
                }
            }
        }

        /**
         * Called through the RecordPlayPositionListener registered in bindView; the position is
         * not used here.
         */
        @Override
        public void recordPosition(int i) {
        }

    }

}
