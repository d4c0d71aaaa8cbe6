/*
 * Shows global search results as one mixed list in a two-column staggered grid, backed by the
 * shared dataList. initData wires pull-to-refresh and the adapter, reads the search key from the
 * arguments and asks the presenter for the first page. The presenter answers through
 * refreshSearchAllSuccess, which flattens the response into section rows: a user block, a titled
 * run of thought videos, a titled run of order videos and an activity block. Section rows span
 * both columns and build their inner views when bound; video rows take one column. Like and follow
 * callbacks replace protobuf copies inside dataList and notify single positions with a payload: an
 * Integer for likes, a String for follows.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment;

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
import coachview.ezon.com.ezoncoach.di.component.DaggerEpSearchAllComponent;
import coachview.ezon.com.ezoncoach.mvp.contract.EpSearchAllContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.EpSearchAllPresenter;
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
 * Serves as the MVP view for the search-all screen. Every server call goes through mPresenter, and
 * results come back through the refresh callbacks below, which all read or mutate dataList on the
 * UI side.
 */
public class EpSearchAllFragment extends NewBaseFragment<EpSearchAllPresenter> implements EpSearchAllContract.View {

    /**
     * Set through setSwitchToOtherPageListener and possibly null. Each "look more" handler checks
     * it before asking the host to switch to another results page, using the index each section
     * passes.
     */
    private SwitchToOtherPageListener switchToOtherPageListener;


    /**
     * Used for SearchCommonItem rows, the user and activity blocks, which span the full grid
     * width.
     */
    private static final int COMMON_VIEW_TYPE = 0;
    /**
     * Used for SearchWorkItem rows, each a single video card that fills one of the two columns.
     */
    private static final int WORKS_VIEW_TYPE = 1;
    /**
     * Returned by viewType for every row that is neither a work nor a common item, which covers
     * both SearchTitleItem and SearchDividerItem; it shares layout and holder with
     * COMMON_VIEW_TYPE.
     */
    private static final int TITLE_VIEW_TYPE = 2;

    @BindView(R.id.rotate_header_web_view_frame)
    PtrClassicRefreshLayout mPtr;

    @BindView(R.id.rv_search_all)
    RecyclerView mRvSearchAll;

    @BindView(R.id.tv_no_data)
    TextView mTvNoData;

    /**
     * The same list instance is handed to the adapter, so every add, set or clear here must be
     * followed by a notify call for the grid to show it.
     */
    private List<SearchAllItem> dataList = new ArrayList<>();


    /**
     * Read from the "searchKey" argument in initData and replaced by requestSearch; it is resent
     * on every pull-to-refresh.
     */
    private String mSearchKey;


    /**
     * Sent to searchAll as its last argument. It is set to 0 before each first-page request, on
     * refresh and in requestSearch.
     */
    private long mUpdateTime;
    private boolean mIsEnd;

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component from the app component and this view, then injects
        // mPresenter. initData and every click handler dereference mPresenter afterwards.
        DaggerEpSearchAllComponent
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The header's onStart and onComplete hooks are left empty. Only the can-refresh check and
        // the refresh start do work.
        PtrLayoutUtils.createPtrLayout(getActivity(), mPtr, new PtrHandler() {
            @Override
            public void onStart() {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Passes mRvSearchAll instead of the given content view, so a pull only starts a
                // refresh when the list itself is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRvSearchAll, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout layout) {
                // A pull restarts from the first page. The cursor and end flag are reset before
                // the request so the new response replaces dataList rather than extending it.
                mUpdateTime = 0;
                mIsEnd = false;
                Objects.requireNonNull(mPresenter).searchAll(mSearchKey,0, mUpdateTime);
            }
        });
        // Sets up two vertical columns. Full-span rows from createViewHolder break across both
        // columns, and work cards flow in pairs between them.
        FullyStaggeredGridLayoutManager manager = new FullyStaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        // GAP_HANDLING_NONE stops the staggered manager from moving cards between columns after
        // scrolling, so cards of different heights keep the slot they were first laid out in.
        manager.setGapStrategy(StaggeredGridLayoutManager.GAP_HANDLING_NONE);
        mRvSearchAll.setLayoutManager(manager);
        // Adds the dp1 spacing decoration, given the same column count of 2 as the layout manager.
        mRvSearchAll.addItemDecoration(new GridSpacingItemDecoration(2, getResources().getDimensionPixelSize(R.dimen.dp1)));
        mRvSearchAll.setAdapter(new SimpleRecycleViewAdapter<>(dataList, new BaseRecycleViewHolderFactory<SearchAllItem>() {
            @Override
            public int layoutId(int viewType) {
                // Title and divider rows fall into the else branch and reuse the common layout,
                // since SearchAllViewHolder fills that layout's container with whichever section
                // view the row needs.
                if (viewType == COMMON_VIEW_TYPE) {
                    return R.layout.layout_item_search_all;
                } else if (viewType == WORKS_VIEW_TYPE) {
                    return R.layout.layout_item_mara_post_list_video;
                } else {
                    return R.layout.layout_item_search_all;
                }
            }

            @NotNull
            @Override
            public BaseRecycleViewHolder<SearchAllItem> createViewHolder(@NotNull View itemView, int viewType) {
                // Full span must be set on the view's StaggeredGridLayoutManager.LayoutParams
                // here, at creation, so that headers, dividers and the user and activity blocks
                // sit across both columns while only work cards share a row.
                if (viewType == COMMON_VIEW_TYPE || viewType == TITLE_VIEW_TYPE) {
                    StaggeredGridLayoutManager.LayoutParams layoutParams = (StaggeredGridLayoutManager.LayoutParams) itemView.getLayoutParams();
                    layoutParams.setFullSpan(true);
                    return new SearchAllViewHolder(itemView);
                } else {
                    return new SearchWorksViewHolder(itemView);
                }
            }

            @Override
            public int viewType(int position) {
                // Checks SearchWorkItem first, then SearchCommonItem, and maps everything else to
                // TITLE_VIEW_TYPE. For example, a SearchDividerItem gets type 2 and is bound by
                // SearchAllViewHolder.
                return dataList.get(position) instanceof SearchWorkItem ? WORKS_VIEW_TYPE : dataList.get(position) instanceof SearchCommonItem ? COMMON_VIEW_TYPE : TITLE_VIEW_TYPE;
            }

            @Override
            public void onViewRecycled() {
                super.onViewRecycled();
                // Any holder leaving the screen triggers CustomJzvdStd.releaseAllVideos, so a card
                // scrolled away does not keep its player running.
                CustomJzvdStd.releaseAllVideos();
            }
        }));
        // Requires the fragment to have been built through newInstance. Without arguments,
        // getArguments() returns null and this line throws.
        mSearchKey = getArguments().getString("searchKey");
        Objects.requireNonNull(mPresenter).searchAll(mSearchKey,0, mUpdateTime);
    }

    @Override
    public Context getViewContext() {
        // Hands the presenter the hosting activity, which is null while the fragment is detached.
        return getActivity();
    }

    @Override
    public void refreshSearchAllSuccess(EzonZld.GloabalSearchResponse response) {
        // Ends the pull-to-refresh animation first, whether the refresh was started by a pull or
        // by code.
        mPtr.refreshComplete();
        // The whole list is rebuilt from the response. For example, 2 users, 3 thoughts, no orders
        // and 1 activity give seven rows: users, title 100, three works, divider, activities. The
        // works fill the two columns and every other row spans them.
        dataList.clear();
        List<GeneratedMessageV3> userInfos = new ArrayList<>(response.getUserListList());
        // The user list is wrapped as one row. Since the row is added only when the list is
        // non-empty, later code may safely read getList().get(0) to tell a user block from an
        // activity block.
        SearchCommonItem searchUser = new SearchCommonItem(userInfos);
        if (!userInfos.isEmpty()) {
            dataList.add(searchUser);
        }
        List<GeneratedMessageV3> runnerThoughtModels = new ArrayList<>(response.getThoughtListList());
        if (!runnerThoughtModels.isEmpty()) {
            // Title type 100 makes setTitleModel show the video section label and route "look
            // more" to page 2. Each thought then becomes its own work row, closed by a divider
            // row.
            dataList.add(new SearchTitleItem(100));
            for (int i = 0; i < runnerThoughtModels.size(); i++) {
                SearchWorkItem searchWork = new SearchWorkItem(runnerThoughtModels.get(i));
                dataList.add(searchWork);
            }
            dataList.add(new SearchDividerItem());
        }
        List<GeneratedMessageV3> orders = new ArrayList<>(response.getOrderListList());
        if (!orders.isEmpty()) {
            // Title type 101 labels the order section and routes "look more" to page 3. Each order
            // is a separate work row, so it gets the same one-column video card as a thought.
            dataList.add(new SearchTitleItem(101));
            for (int i = 0; i < orders.size(); i++) {
                SearchWorkItem searchWork = new SearchWorkItem(orders.get(i));
                dataList.add(searchWork);
            }
            dataList.add(new SearchDividerItem());
        }
        List<GeneratedMessageV3> zldActivityInfos = new ArrayList<>(response.getActivityListList());
        // The activity list becomes a common row too. SearchAllViewHolder tells it apart from the
        // user block only by the type of its first element.
        SearchCommonItem searchRace = new SearchCommonItem(zldActivityInfos);
        if (!zldActivityInfos.isEmpty()) {
            dataList.add(searchRace);
        }

        // When all four response lists are empty, the no-data text replaces the list. Otherwise
        // the list is shown and fully redrawn, because row count and types may have changed
        // completely.
        if (dataList.isEmpty()) {
            mTvNoData.setVisibility(View.VISIBLE);
            mRvSearchAll.setVisibility(View.GONE);
        } else {
            mTvNoData.setVisibility(View.GONE);
            mRvSearchAll.setVisibility(View.VISIBLE);
            mRvSearchAll.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void refreshSearchAllFail(String errorInfo) {
        // Stops the refresh header. dataList and the visible rows keep what the previous
        // successful search produced.
        mPtr.refreshComplete();
        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), errorInfo).show();
    }

    @Override
    public void refreshSearchAllMoreSuccess(EzonZld.GloabalSearchResponse response) {

    }

    @Override
    public void refreshGetFollowOrFansStateSuccess(int position, boolean isFollow, int isBothfollow) {
        // Only SearchCommonItem rows whose first element is a User.UserCommonInfo are touched.
        // refreshSearchAllSuccess adds at most one such row, so at most one row is updated.
        // position indexes the inner user list as sent by UsersViewHolder, not dataList.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i) instanceof SearchCommonItem) {
                SearchCommonItem item = (SearchCommonItem) dataList.get(i);
                if (item.getList().get(0) instanceof User.UserCommonInfo) {
                    User.UserCommonInfo followOrFans = ((User.UserCommonInfo) item.getList().get(position));
                    // Protobuf messages are immutable, so the entry is rebuilt through a builder
                    // and then set back into the row's list in place of the old one.
                    User.UserCommonInfo.Builder builder = followOrFans.toBuilder();
                    // Following moves 0 to 1 and 2 to 3; unfollowing moves 3 to 2 and 1 to 0. Any
                    // other value is left unchanged. For example, a user bound as 2 shows the
                    // add-follow button and becomes 3 after a follow, which UsersViewHolder draws
                    // as mutual follow.
                    if (isFollow) {
                        Toasty.success(getActivity().getApplicationContext(), "关注成功").show();
                        if (isBothfollow == 0) {
                            builder.setIsBothfollow(1);
                        } else if (isBothfollow == 2) {
                            builder.setIsBothfollow(3);
                        }
                    } else {
                        Toasty.success(getActivity().getApplicationContext(), "取消关注成功").show();
                        if (isBothfollow == 3) {
                            builder.setIsBothfollow(2);
                        } else if (isBothfollow == 1) {
                            builder.setIsBothfollow(0);
                        }
                    }
                    User.UserCommonInfo bean = builder.build();
                    item.getList().set(position, bean);
                    // The String payload "" makes SearchAllViewHolder rebuild only the user
                    // module, instead of a full bind of that row.
                    mRvSearchAll.getAdapter().notifyItemChanged(i, "");
                }
            }
        }
    }

    @Override
    public void refreshGetFollowOrFansStateFail(String errorInfo) {
        // Uses the activity itself as the toast context, and throws if the fragment is already
        // detached.
        Toasty.error(Objects.requireNonNull(getActivity()), errorInfo).show();
    }

    @Override
    public void refreshMaraPostLikeSuccess(long targetId, long thumbUpId) {
        // Called after a like toggle on a thought video. thumbUpId is the new like id, and 0 means
        // the like was removed.
        setDataLike(targetId, thumbUpId);
    }

    /**
     * Finds the work rows whose message id equals targetId and rewrites their like state. Thoughts
     * match on getRaceRunnerThought and orders on getUserConsultCoachId. A non-zero thumbUpId
     * counts as liked. For example, a thought with 5 likes and thumbUpId 42 ends as thumbed, with
     * up id 42 and count 6.
     */
    private void setDataLike(long targetId, long thumbUpId) {
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i) instanceof SearchWorkItem) {
                SearchWorkItem dataListBean = (SearchWorkItem) dataList.get(i);
                if (dataListBean.getMessageV3() instanceof Race.RunnerThoughtModel) {
                    Race.RunnerThoughtModel runnerThoughtModel = (Race.RunnerThoughtModel) dataListBean.getMessageV3();
                    if (runnerThoughtModel.getRaceRunnerThought() == targetId) {
                        // For thoughts, both the thumbed flag and the stored up id follow
                        // thumbUpId. Clearing sets the up id to 0, which is also the unliked test
                        // the holder uses for orders.
                        boolean isLike = thumbUpId != 0;
                        Race.RunnerThoughtModel.Builder builder = runnerThoughtModel.toBuilder().setIsThumbed(isLike);
                        if (isLike) {
                            builder.setUserThumbUpId(thumbUpId);
                            builder.setThumbCount(builder.getThumbCount() + 1);
                        } else {
                            builder.setUserThumbUpId(0);
                            builder.setThumbCount(builder.getThumbCount() - 1);
                        }
                        dataListBean.setMessageV3(builder.build());
                        dataList.set(i, dataListBean);
                        // The Integer payload 1 makes SearchWorksViewHolder refresh only the like
                        // icon and count, so the video player in that card is not set up again.
                        mRvSearchAll.getAdapter().notifyItemChanged(i, 1);
                    }
                } else if (dataListBean.getMessageV3() instanceof EzonZld.EzonZLDOrderMsgInfo) {
                    EzonZld.EzonZLDOrderMsgInfo infodatasBean = (EzonZld.EzonZLDOrderMsgInfo) dataListBean.getMessageV3();
                    if (infodatasBean.getUserConsultCoachId() == targetId) {
                        // Orders have no thumbed flag, so liked state is carried by the up id
                        // alone: 0 removes one from the count, and any other value adds one.
                        int unit = thumbUpId == 0 ? -1 : 1;
                        EzonZld.EzonZLDOrderMsgInfo.Builder builder = infodatasBean.toBuilder().setUserThumbUpId(thumbUpId);
                        builder.setThumbCount(builder.getThumbCount() + unit);
                        dataListBean.setMessageV3(builder.build());
                        dataList.set(i, dataListBean);
                        mRvSearchAll.getAdapter().notifyItemChanged(i, 1);
                    }
                }
            }
        }
    }

    @Override
    public void refreshMaraPostLikeFail(String errorInfo) {
        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), errorInfo).show();
    }

    @Override
    public void refreshLikeMaraPostSuccess(long targetId, Race.UpdateThumbResponse response) {
        // Order likes arrive as a full response; its user up id is passed on as thumbUpId, so a 0
        // there is handled as an unlike.
        setDataLike(targetId, response.getUserThumbUpId());
    }

    @Override
    public void refreshLikeMaraPostFail(String errorInfo) {
        Toasty.error(getActivity().getApplicationContext(), errorInfo).show();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Inflates a fresh user section holding a vertical list of users. Both the tinted arrow and
     * the "look more" text switch the host to page 1. Inflating without a parent leaves layout
     * params to the container it is added to.
     */
    private View setUserModule(List<User.UserCommonInfo> fansBeans) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_search_user, null);
        ImageView ivRightIcon = (ImageView) view.findViewById(R.id.iv_right_icon);
        // Tints the arrow with the main color. requireNonNull makes a detached fragment fail here
        // instead of at the resource lookup.
        ivRightIcon.setColorFilter(ContextCompat.getColor(Objects.requireNonNull(getActivity()).getApplicationContext(), R.color.main_login_color));
        RecyclerView recyclerViewFans = (RecyclerView) view.findViewById(R.id.recyclerView_fans);
        TextView tvLookMore = (TextView) view.findViewById(R.id.tv_look_more);

        View.OnClickListener onClickListener = v -> {
            // CheckClickUtils.isFastClick filters rapid repeat taps, so a double tap switches
            // pages only once.
            if (!CheckClickUtils.isFastClick()) {
                if (switchToOtherPageListener != null) {
                    switchToOtherPageListener.switchToOtherPage(1);
                }
            }
        };
        ivRightIcon.setOnClickListener(onClickListener);
        tvLookMore.setOnClickListener(onClickListener);

        recyclerViewFans.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        // The adapter is given the list built in SearchAllViewHolder, so positions in it match
        // those of the row's SearchCommonItem list that the follow callback indexes.
        recyclerViewFans.setAdapter(new SimpleRecycleViewAdapter<>(fansBeans, new BaseRecycleViewHolderFactory<User.UserCommonInfo>() {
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

    /**
     * Builds a section header. Type 100 gets the video label and page 2; type 101 gets the review
     * label and page 3. Any other type keeps the layout's default text, and its clicks do nothing.
     */
    private View setTitleModel(int titleType) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_search_title, null);
        TextView tvModelName = (TextView) view.findViewById(R.id.tv_model_name);
        if (100 == titleType) {
            tvModelName.setText("视频");
        } else if (101 == titleType) {
            tvModelName.setText("点评");
        }
        ImageView ivRightIcon = (ImageView) view.findViewById(R.id.iv_right_icon);
        ivRightIcon.setColorFilter(ContextCompat.getColor(Objects.requireNonNull(getActivity()).getApplicationContext(), R.color.main_login_color));
        TextView tvLookMore = (TextView) view.findViewById(R.id.tv_look_more);

        View.OnClickListener onClickListener = v -> {
            if (!CheckClickUtils.isFastClick()) {
                if (switchToOtherPageListener != null) {
                    if (100 == titleType) {
                        switchToOtherPageListener.switchToOtherPage(2);
                    } else if (101 == titleType) {
                        switchToOtherPageListener.switchToOtherPage(3);
                    }
                }
            }
        };
        ivRightIcon.setOnClickListener(onClickListener);
        tvLookMore.setOnClickListener(onClickListener);
        return view;
    }

    /**
     * Returns a freshly inflated divider each time, because SearchAllViewHolder clears its
     * container on every bind.
     */
    private View setWorksDividerModel() {
        return LayoutInflater.from(getActivity()).inflate(R.layout.layout_search_divider, null);
    }

    /**
     * Builds an order section as a vertical list with drawable dividers. Its "look more" controls
     * switch to page 3, the same page as the review title.
     */
    private View setOrderModel(List<EzonZld.EzonZLDOrderMsgInfo> orderBeans) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_search_order, null);
        ImageView ivRightIcon = (ImageView) view.findViewById(R.id.iv_right_icon);
        ivRightIcon.setColorFilter(ContextCompat.getColor(Objects.requireNonNull(getActivity()).getApplicationContext(), R.color.main_login_color));
        RecyclerView rvOrderRecord = (RecyclerView) view.findViewById(R.id.rv_order_record);
        TextView tvLookMore = (TextView) view.findViewById(R.id.tv_look_more);

        View.OnClickListener onClickListener = v -> {
            if (!CheckClickUtils.isFastClick()) {
                if (switchToOtherPageListener != null) {
                    switchToOtherPageListener.switchToOtherPage(3);
                }
            }
        };
        ivRightIcon.setOnClickListener(onClickListener);
        tvLookMore.setOnClickListener(onClickListener);

        rvOrderRecord.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration divider = new DividerItemDecoration(Objects.requireNonNull(getActivity()), DividerItemDecoration.VERTICAL);
        // getDrawable may return null for a missing resource. requireNonNull turns that into an
        // immediate failure, since the divider cannot draw without it.
        divider.setDrawable(Objects.requireNonNull(getActivity().getDrawable(R.drawable.bg_wonderful_divider)));
        rvOrderRecord.addItemDecoration(divider);
        rvOrderRecord.setAdapter(new SimpleRecycleViewAdapter<>(orderBeans, new BaseRecycleViewHolderFactory<EzonZld.EzonZLDOrderMsgInfo>() {
            @Override
            public int layoutId(int viewType) {
                return R.layout.layout_item_search_order_page;
            }

            @NotNull
            @Override
            public BaseRecycleViewHolder<EzonZld.EzonZLDOrderMsgInfo> createViewHolder(@NotNull View itemView, int viewType) {
                return new OrderMsgViewHolder(itemView);
            }

            // Releases all videos when an order row is recycled, because OrderMsgViewHolder hosts
            // its own player.
            @Override
            public void onViewRecycled() {
                super.onViewRecycled();
                CustomJzvdStd.releaseAllVideos();
            }
        }));
        return view;
    }

    /**
     * Builds the activity section as a vertical list of RaceViewHolder rows. Its "look more"
     * controls switch to page 4.
     */
    private View setRaceModel(List<EzonZldActivity.ZldActivityInfo> raceBeans) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.layout_search_race, null);
        ImageView ivRightIcon = (ImageView) view.findViewById(R.id.iv_right_icon);
        ivRightIcon.setColorFilter(ContextCompat.getColor(Objects.requireNonNull(getActivity()).getApplicationContext(), R.color.main_login_color));
        RecyclerView rvRace = (RecyclerView) view.findViewById(R.id.rv_race);
        TextView tvLookMore = (TextView) view.findViewById(R.id.tv_look_more);
        View.OnClickListener onClickListener = v -> {
            if (!CheckClickUtils.isFastClick()) {
                if (switchToOtherPageListener != null) {
                    switchToOtherPageListener.switchToOtherPage(4);
                }
            }
        };
        ivRightIcon.setOnClickListener(onClickListener);
        tvLookMore.setOnClickListener(onClickListener);
        rvRace.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        DividerItemDecoration divider = new DividerItemDecoration(Objects.requireNonNull(getActivity()), DividerItemDecoration.VERTICAL);
        divider.setDrawable(Objects.requireNonNull(getActivity().getDrawable(R.drawable.bg_wonderful_divider)));
        rvRace.addItemDecoration(divider);
        rvRace.setAdapter(new SimpleRecycleViewAdapter<>(raceBeans, new BaseRecycleViewHolderFactory<EzonZldActivity.ZldActivityInfo>() {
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

    /**
     * Binds one grid cell for either a thought video or an order video. It sizes the card from the
     * cover picture's aspect ratio, sets up the player and cover, and wires the avatar, name, text
     * and like controls.
     */
    public class SearchWorksViewHolder extends BaseRecycleViewHolder<SearchAllItem> implements CustomJzvdStd.RecordPlayPositionListener {

        ImageView ivAvator;
        TextView tvName;
        TextView tvContent;
        TextView tvPariseCount;
        CardView cardview;
        ImageView ivParise;
        LinearLayout llParentLike;
        CustomJzvdStd videoPlayer;

        /**
         * Card width is fixed per holder. Height is recomputed on every bind and clamped between a
         * square and 1.78 times the width.
         */
        private int itemMaxWidth;
        private int itemCalHeight;
        private int itemCalMinHeight;
        private int itemCalMaxHeight;

        public SearchWorksViewHolder(@NotNull View itemView) {
            super(itemView);
            ivAvator = itemView.findViewById(R.id.iv_avator);
            tvName = itemView.findViewById(R.id.tv_name);
            tvContent = itemView.findViewById(R.id.tv_content);
            tvPariseCount = itemView.findViewById(R.id.tv_parise_count);
            cardview = itemView.findViewById(R.id.cardview);
            ivParise = itemView.findViewById(R.id.iv_parise);
            llParentLike = itemView.findViewById(R.id.ll_parent_like);
            videoPlayer = itemView.findViewById(R.id.video_player);

            // Each column gets half the screen width after dp34 is removed for margins. With a
            // hypothetical width of 489 px, the minimum height is 489 px and the maximum is (int)
            // (489 × 1.78) = 870 px.
            itemMaxWidth = (DeviceUtils.getScreenWidth(getActivity())
                    - getActivity().getResources().getDimensionPixelSize(R.dimen.dp34)) / 2;
            itemCalMinHeight = itemMaxWidth;//最小的视频显示宽高为1:1
            itemCalMaxHeight = (int) ((double) itemMaxWidth * 1.78);
        }

        @Override
        public void bindView(SearchAllItem item, int position) {
            // Only WORKS_VIEW_TYPE rows reach this holder, so the cast holds. A message of any
            // other type leaves the cell as last bound.
            SearchWorkItem work = (SearchWorkItem) item;
            if (work.getMessageV3() instanceof Race.RunnerThoughtModel) {
                Race.RunnerThoughtModel model = (Race.RunnerThoughtModel) work.getMessageV3();
                // Requires at least one picture in the list: the first one supplies both the
                // aspect ratio and the cover image.
                Race.PictureInfoModel info = model.getPictureListList().get(0);
                // The height is width × picture height ÷ picture width. With width 489, a 720 ×
                // 1280 picture gives 869, kept as is; 1280 × 720 gives 275, raised to 489. A zero
                // picture width makes the double result infinite, which the cast turns into the
                // largest int, so the maximum is used. A zero height gives 0, and the minimum is
                // used.
                itemCalHeight = (int) ((double) itemMaxWidth * 1.0 / ((double) info.getWidth() * 1.0
                        / (double) info.getHeight()));
                if (itemCalHeight >= itemCalMaxHeight) {
                    cardview.setLayoutParams(new LinearLayout.LayoutParams(itemMaxWidth, itemCalMaxHeight));
                } else {
                    if (itemCalHeight >= itemCalMinHeight) {
                        cardview.setLayoutParams(new LinearLayout.LayoutParams(itemMaxWidth, itemCalHeight));
                    } else {
                        cardview.setLayoutParams(new LinearLayout.LayoutParams(itemMaxWidth, itemCalMinHeight));
                    }
                }
                String videoUrl = DownloadUtil.getOrderIcon(model.getVideoName());
                // The thumbnail view is created only once per player, so rebinding a recycled
                // holder reuses it for the new cover.
                if (videoPlayer.thumbImageView == null) {
                    videoPlayer.thumbImageView = new ImageView(itemView.getContext());
                    videoPlayer.thumbImageView.setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                    ));
                }
                // The player is sized with the same clamped height as the card. In the low branch
                // it passes itemMaxWidth, which has the same value as itemCalMinHeight.
                if (itemCalHeight >= itemCalMaxHeight) {
                    videoPlayer.setVideoSize(info.getWidth(), info.getHeight(), itemMaxWidth, itemCalMaxHeight, true);
                } else {
                    if (itemCalHeight >= itemCalMinHeight) {
                        videoPlayer.setVideoSize(info.getWidth(), info.getHeight(), itemMaxWidth, itemCalHeight, true);
                    } else {
                        videoPlayer.setVideoSize(info.getWidth(), info.getHeight(), itemMaxWidth, itemMaxWidth, true);
                    }
                }
                videoPlayer.setNeedCtrlBar(false);
                videoPlayer.setUp(DataSourceUtil.getDataSource(getActivity(), videoUrl, false),
                        0, JZMediaIjk.class);
                videoPlayer.setRecordPlayPositionListener(this);
                // Registers the thought id with the player. When the player calls videoGoTo, the
                // detail screen opens with that id under request code 4, just as showDetail does.
                videoPlayer.videoStart(videoUrl, model.getRaceRunnerThought(), "EpSearchAllFragment", new CustomJzvdStd.VideoStartListener() {
                    @Override
                    public void videoStart(@NotNull String url, long id) {
                    }

                    @Override
                    public void videoGone(long id) {
                    }

                    @Override
                    public void videoVisible(long id) {
                    }

                    @Override
                    public void videoGoTo(long id) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("runner_thought", id);
                        FragmentLoaderActivity.showForResult(getActivity(), "FRAGMENT_RECOMMEND_DETAIL", bundle, 4);
                    }
                });
                videoPlayer.titleTextView.setVisibility(View.GONE);
                videoPlayer.backButton.setVisibility(View.GONE);
                // The cover is center-cropped to the same clamped size as the card, so image and
                // card stay aligned.
                if (itemCalHeight >= itemCalMaxHeight) {
                    GlideUtil.showCenterCrop(getActivity(), DownloadUtil.getOrderIcon(
                            info.getPicName()), videoPlayer.thumbImageView, itemMaxWidth, itemCalMaxHeight);
                } else {
                    if (itemCalHeight >= itemCalMinHeight) {
                        GlideUtil.showCenterCrop(getActivity(), DownloadUtil.getOrderIcon(
                                info.getPicName()), videoPlayer.thumbImageView, itemMaxWidth, itemCalHeight);
                    } else {
                        GlideUtil.showCenterCrop(getActivity(), DownloadUtil.getOrderIcon(
                                info.getPicName()), videoPlayer.thumbImageView, itemMaxWidth, itemCalMinHeight);
                    }
                }
                tvContent.setVisibility(View.VISIBLE);
                tvContent.setText(model.getDescription());
                Glide.with(getActivity())
                        .load(DownloadUtil.getUserIcon(model.getUserIconPath()))
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(ivAvator);
                tvName.setText(model.getUserName());
                tvPariseCount.setText(String.valueOf(model.getThumbCount()));
                // Whether the like is drawn as active comes from isThumbed, the flag setDataLike
                // rewrites.
                if (model.getIsThumbed()) {
                    ivParise.setBackground(getActivity().getDrawable(R.mipmap.icon_dianz_a));
                    tvPariseCount.setTextColor(ContextCompat.getColor(getActivity(), R.color.main_login_color));
                } else {
                    ivParise.setBackground(getActivity().getDrawable(R.mipmap.icon_dianz_b));
                    tvPariseCount.setTextColor(ContextCompat.getColor(getActivity(), R.color.login_other_login_gray));
                }

                View.OnClickListener clickListener = v -> {
                    if (CheckClickUtils.isFastClick()) {
                        return;
                    }
                    if (v == tvContent) {
                        showDetail(model, info);
                    } else if (v == ivAvator || v == tvName) {
                        Intent intent = new Intent(getActivity(), PersonHomeActivity.class);
                        intent.putExtra("keyUserId", model.getUserId());
                        getActivity().startActivity(intent);
                    } else if (v == llParentLike) {
                        if (mPresenter != null) {
                            // Reads the current message from dataList instead of the captured
                            // model. A like update is rebound through the payload path, which does
                            // not register new listeners, so the captured model would keep the old
                            // thumbed state.
                            mPresenter.maraPostLike((Race.RunnerThoughtModel) ((SearchWorkItem) dataList.get(position)).getMessageV3());
                        }
                    }
                };
                tvContent.setOnClickListener(clickListener);
                ivAvator.setOnClickListener(clickListener);
                tvName.setOnClickListener(clickListener);
                llParentLike.setOnClickListener(clickListener);
            } else if (work.getMessageV3() instanceof EzonZld.EzonZLDOrderMsgInfo) {
                EzonZld.EzonZLDOrderMsgInfo model = (EzonZld.EzonZLDOrderMsgInfo) work.getMessageV3();
                // Orders take their picture from the consult picture model, and their size and
                // cover use the same clamp rules as thoughts.
                Race.PictureInfoModel info = model.getConsultPictureModel();
                itemCalHeight = (int) ((double) itemMaxWidth * 1.0 / ((double) info.getWidth()
                        * 1.0 / (double) info.getHeight()));
                if (itemCalHeight >= itemCalMaxHeight) {
                    cardview.setLayoutParams(new LinearLayout.LayoutParams(itemMaxWidth, itemCalMaxHeight));
                } else {
                    if (itemCalHeight >= itemCalMinHeight) {
                        cardview.setLayoutParams(new LinearLayout.LayoutParams(itemMaxWidth, itemCalHeight));
                    } else {
                        cardview.setLayoutParams(new LinearLayout.LayoutParams(itemMaxWidth, itemCalMinHeight));
                    }
                }
                String videoUrl = DownloadUtil.getOrderIcon(model.getConsultUrl());
                if (videoPlayer.thumbImageView == null) {
                    videoPlayer.thumbImageView = new ImageView(itemView.getContext());
                    videoPlayer.thumbImageView.setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT
                    ));
                }
                if (itemCalHeight >= itemCalMaxHeight) {
                    videoPlayer.setVideoSize(info.getWidth(), info.getHeight(), itemMaxWidth, itemCalMaxHeight, true);
                } else {
                    if (itemCalHeight >= itemCalMinHeight) {
                        videoPlayer.setVideoSize(info.getWidth(), info.getHeight(), itemMaxWidth, itemCalHeight, true);
                    } else {
                        videoPlayer.setVideoSize(info.getWidth(), info.getHeight(), itemMaxWidth, itemMaxWidth, true);
                    }
                }
                videoPlayer.setNeedCtrlBar(false);
                videoPlayer.setUp(DataSourceUtil.getDataSource(getActivity(), videoUrl, false),
                        0, JZMediaIjk.class);
                videoPlayer.setRecordPlayPositionListener(this);
                // The player is registered with the order's coach-consult id. videoGoTo opens the
                // order detail with that id as "order_id", without a result request.
                videoPlayer.videoStart(videoUrl, model.getUserConsultCoachId(), "EpSearchAllFragment", new CustomJzvdStd.VideoStartListener() {
                    @Override
                    public void videoStart(@NotNull String url, long id) {
                    }

                    @Override
                    public void videoGone(long id) {
                    }

                    @Override
                    public void videoVisible(long id) {
                    }

                    @Override
                    public void videoGoTo(long id) {
                        Bundle bundle = new Bundle();
                        bundle.putLong("order_id", id);
                        FragmentLoaderActivity.show(getActivity(), "FRAGMENT_ORDER_DETAIL", bundle);
                    }
                });
                videoPlayer.titleTextView.setVisibility(View.GONE);
                videoPlayer.backButton.setVisibility(View.GONE);
                if (itemCalHeight >= itemCalMaxHeight) {
                    GlideUtil.showCenterCrop(getActivity(), DownloadUtil.getOrderIcon(
                            info.getPicName()), videoPlayer.thumbImageView, itemMaxWidth, itemCalMaxHeight);
                } else {
                    if (itemCalHeight >= itemCalMinHeight) {
                        GlideUtil.showCenterCrop(getActivity(), DownloadUtil.getOrderIcon(
                                info.getPicName()), videoPlayer.thumbImageView, itemMaxWidth, itemCalHeight);
                    } else {
                        GlideUtil.showCenterCrop(getActivity(), DownloadUtil.getOrderIcon(
                                info.getPicName()), videoPlayer.thumbImageView, itemMaxWidth, itemCalMinHeight);
                    }
                }
                Glide.with(getActivity())
                        .load(DownloadUtil.getUserIcon((model.getConsultPictureModel().getPicName())))
                        .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                        .into(ivAvator);
                // When the signed-in user is not the order's user, the card shows the order user's
                // icon and nickname; otherwise it shows the expert's icon and name. This runs
                // after the Glide call above on the same ImageView.
                if (UserSaver.getInstance().getUserInfo().getId() != (model.getUserId())) {
                    GlideUtil.showCenterCircleCrop(getActivity(), DownloadUtil.getUserIcon((model.getUserIcon())), ivAvator);
                    tvName.setText(model.getNickName());
                } else {
                    GlideUtil.showCenterCircleCrop(getActivity(), DownloadUtil.getUserIcon((model.getExportIcon())), ivAvator);
                    tvName.setText(model.getExpertName());
                }
                tvPariseCount.setText(String.valueOf(model.getThumbCount()));
                // Orders have no description here, so the text view is hidden, and the tvContent
                // branch of the click listener does nothing for them.
                tvContent.setVisibility(View.GONE);
                // An order counts as liked when its up id is non-zero, the same test setDataLike
                // uses.
                if (model.getUserThumbUpId() != 0) {
                    ivParise.setBackground(getActivity().getDrawable(R.mipmap.icon_dianz_a));
                    tvPariseCount.setTextColor(ContextCompat.getColor(getActivity(), R.color.main_login_color));
                } else {
                    ivParise.setBackground(getActivity().getDrawable(R.mipmap.icon_dianz_b));
                    tvPariseCount.setTextColor(ContextCompat.getColor(getActivity(), R.color.login_other_login_gray));
                }

                View.OnClickListener clickListener = v -> {
                    if (CheckClickUtils.isFastClick()) {
                        return;
                    }
                    if (v == tvContent) {
                    } else if (v == ivAvator || v == tvName) {
                        Intent intent = new Intent(getActivity(), PersonHomeActivity.class);
                        intent.putExtra("keyUserId", model.getUserId());
                        getActivity().startActivity(intent);
                    } else if (v == llParentLike) {
                        if (mPresenter != null) {
                            // As with thoughts, the current message is read from dataList so the
                            // presenter receives the up id written by the latest like callback.
                            mPresenter.likeMaraPost((EzonZld.EzonZLDOrderMsgInfo) ((SearchWorkItem) dataList.get(position)).getMessageV3());
                        }
                    }
                };
                tvContent.setOnClickListener(clickListener);
                ivAvator.setOnClickListener(clickListener);
                tvName.setOnClickListener(clickListener);
                llParentLike.setOnClickListener(clickListener);
            }
        }

        /**
         * Opens the thought detail under request code 4, passing only the thought id; the picture
         * argument is not read.
         */
        private void showDetail(Race.RunnerThoughtModel model, Race.PictureInfoModel info) {
            Bundle bundle = new Bundle();
            bundle.putLong("runner_thought", model.getRaceRunnerThought());
            FragmentLoaderActivity.showForResult(getActivity(), "FRAGMENT_RECOMMEND_DETAIL", bundle, 4);
        }

        @Override
        public void recordPosition(int position) {

        }

        @Override
        public void bindView(SearchAllItem item, int position, @NotNull List<Object> payloads) {
            // An empty payload list means a full bind. An Integer payload, as sent by setDataLike,
            // redraws only the like icon, color and count, so the player is not reset. Other
            // payload types change nothing.
            if (payloads.size() == 0) {
                bindView(item, position);
            } else if (payloads.get(payloads.size() - 1) instanceof Integer) {
                SearchWorkItem data = (SearchWorkItem) item;
                if (data.getMessageV3() instanceof Race.RunnerThoughtModel) {
                    Race.RunnerThoughtModel model = (Race.RunnerThoughtModel) data.getMessageV3();
                    if (model.getIsThumbed()) {
                        ivParise.setBackground(getActivity().getDrawable(R.mipmap.icon_dianz_a));
                        tvPariseCount.setTextColor(ContextCompat.getColor(getActivity(), R.color.main_login_color));
                    } else {
                        ivParise.setBackground(getActivity().getDrawable(R.mipmap.icon_dianz_b));
                        tvPariseCount.setTextColor(ContextCompat.getColor(getActivity(), R.color.login_other_login_gray));
                    }
                    tvPariseCount.setText(String.valueOf(model.getThumbCount()));
                } else if (data.getMessageV3() instanceof EzonZld.EzonZLDOrderMsgInfo) {
                    EzonZld.EzonZLDOrderMsgInfo model = (EzonZld.EzonZLDOrderMsgInfo) data.getMessageV3();
                    if (model.getUserThumbUpId() != 0) {
                        ivParise.setBackground(getActivity().getDrawable(R.mipmap.icon_dianz_a));
                        tvPariseCount.setTextColor(ContextCompat.getColor(getActivity(), R.color.main_login_color));
                    } else {
                        ivParise.setBackground(getActivity().getDrawable(R.mipmap.icon_dianz_b));
                        tvPariseCount.setTextColor(ContextCompat.getColor(getActivity(), R.color.login_other_login_gray));
                    }
                    tvPariseCount.setText(String.valueOf(model.getThumbCount()));
                }
            }
        }
    }


    /**
     * Binds one user row inside the user section: avatar, expert badge, name, motto and a follow
     * button whose look and action depend on getIsBothfollow.
     */
    public class UsersViewHolder extends BaseRecycleViewHolder<User.UserCommonInfo> {

        View mItemView;

        ImageView iv_head;
        ImageView iv_expert;
        TextView tv_name;
        TextView tv_manifesto;
        LinearLayout ll_add_focus;
        ImageView iv_add_focus;
        TextView tv_add_focus;


        UsersViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;

            iv_head = (ImageView) itemView.findViewById(R.id.iv_head);
            iv_expert = (ImageView) itemView.findViewById(R.id.iv_expert);
            tv_name = (TextView) itemView.findViewById(R.id.tv_name);
            tv_manifesto = (TextView) itemView.findViewById(R.id.tv_manifesto);
            ll_add_focus = (LinearLayout) itemView.findViewById(R.id.ll_add_focus);
            iv_add_focus = (ImageView) itemView.findViewById(R.id.iv_add_focus);
            tv_add_focus = (TextView) itemView.findViewById(R.id.tv_add_focus);
        }

        @Override
        public void bindView(User.UserCommonInfo followOrFansBean, int position) {

            GlideUtil.showCenterCircleCrop(getActivity(), DownloadUtil.getUserIcon(followOrFansBean.getSmallPath()),
                    R.mipmap.img_xiazaibg, iv_head);
            // Organization and personal expert types each get their own badge icon, and every
            // other type hides the badge so a recycled row shows none.
            if (followOrFansBean.getExportType() == EnumerationFile.ExportType.ORGAN_EXPORT) {
                //机构号
                iv_expert.setVisibility(View.VISIBLE);
                iv_expert.setImageResource(R.mipmap.icon_zhuanjiajg_32);
            } else if (followOrFansBean.getExportType() == EnumerationFile.ExportType.PERSONAL_EXPORT) {
                //个人号
                iv_expert.setVisibility(View.VISIBLE);
                iv_expert.setImageResource(R.mipmap.icon_zhuanjia_32);
            } else {
                iv_expert.setVisibility(View.GONE);
            }
            tv_name.setText(followOrFansBean.getNickName());
            tv_manifesto.setText(followOrFansBean.getSportsManifesto());
            // States 0 and 2 draw the green add-follow button, 1 draws followed, and any other
            // value, including 3, draws mutual follow.
            if (followOrFansBean.getIsBothfollow() == 0 || followOrFansBean.getIsBothfollow() == 2) {
                ll_add_focus.setBackgroundResource(R.drawable.bg_msg_green);
                iv_add_focus.setImageResource(R.mipmap.icon_jiagzb_44);
                tv_add_focus.setText("加关注");
                tv_add_focus.setTextColor(ContextCompat.getColor(getViewContext(), R.color.login_bg_color));
            } else if (followOrFansBean.getIsBothfollow() == 1) {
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
            ll_add_focus.setOnClickListener(view -> {
                if (CheckClickUtils.isFastClick()) {
                    return;
                }
                // States 1 and 3 send an unfollow request and all others a follow. The inner list
                // position is sent too, so refreshGetFollowOrFansStateSuccess can update the right
                // entry.
                if (followOrFansBean.getIsBothfollow() == 1 || followOrFansBean.getIsBothfollow() == 3) {
                    Objects.requireNonNull(mPresenter).setFollowOrFansState(position, followOrFansBean.getUserId(), followOrFansBean.getIsBothfollow(), false);
                } else {
                    Objects.requireNonNull(mPresenter).setFollowOrFansState(position, followOrFansBean.getUserId(), followOrFansBean.getIsBothfollow(), true);
                }
            });
            // Tapping anywhere else on the row opens that user's home page, keyed by "keyUserId".
            mItemView.setOnClickListener(view -> {
                if (CheckClickUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), PersonHomeActivity.class);
                intent.putExtra("keyUserId", followOrFansBean.getUserId());
                startActivity(intent);
            });
        }

        /**
         * Payload binds change nothing here. A follow change rebuilds the whole user section
         * through SearchAllViewHolder instead.
         */
        @Override
        public void bindView(User.UserCommonInfo item, int position, @NotNull List<Object> payloads) {

        }
    }

    /**
     * Binds one activity row: its first icon or a placeholder, its name and description, and a tap
     * that opens the activity page.
     */
    public class RaceViewHolder extends BaseRecycleViewHolder<EzonZldActivity.ZldActivityInfo> {

        View mItemView;
        TextView mTvTitle;
        TextView tvContent;
        ImageView mIvRaceActivity;


        RaceViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            mTvTitle = (TextView) itemView.findViewById(R.id.tv_title);
            tvContent = itemView.findViewById(R.id.tv_content);
            mIvRaceActivity = (ImageView) itemView.findViewById(R.id.iv_race_activity);
        }

        @Override
        public void bindView(EzonZldActivity.ZldActivityInfo data, int position) {
            // Activities without icons get the placeholder image, so a recycled row never keeps
            // another activity's picture.
            if (data.getActivityIconListList().size() > 0) {
                Race.PictureInfoModel picture = data.getActivityIconListList().get(0);
                GlideUtil.showCenterCrop(getActivity(), DownloadUtil.getOrderIcon(picture.getPicName()), mIvRaceActivity);
            } else {
                GlideUtil.showCenterCrop(getActivity(), R.mipmap.img_xiazaibg, mIvRaceActivity);
            }
            mTvTitle.setText(data.getActivityName());
            tvContent.setText(data.getActivityDesc());
            // Opens WebActivity with two H5 URLs built from the same page name, id and code,
            // differing only in the final boolean, together with the activity's name, description,
            // id and code.
            mItemView.setOnClickListener(v -> WebActivity.show(getActivity(),
                    DownloadUtil.getH5Url(data.getActivityPageName(), String.valueOf(data.getActivityId()), data.getCode(), false),
                    DownloadUtil.getH5Url(data.getActivityPageName(), String.valueOf(data.getActivityId()), data.getCode(), true),
                    true, data.getActivityName(), data.getActivityDesc(), false, data.getActivityId(), data.getCode()));
        }

        @Override
        public void bindView(EzonZldActivity.ZldActivityInfo item, int position, @NotNull List<Object> payloads) {

        }
    }

    /**
     * Binds one order row in the order section: author, time, text, an inline video player with
     * cover, and a tap that opens the order detail.
     */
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
            mIvAvator = (ImageView) itemView.findViewById(R.id.iv_avator);
            mTvUserName = (TextView) itemView.findViewById(R.id.tv_user_name);
            mTvTime = (TextView) itemView.findViewById(R.id.tv_time);
            mTvContent = (TextView) itemView.findViewById(R.id.tv_content);

            mRlVideo = itemView.findViewById(R.id.rl_video);
            mVideoPlayer = itemView.findViewById(R.id.video_player);
            v_div = itemView.findViewById(R.id.v_div);
            tv_name_comment = itemView.findViewById(R.id.tv_name_comment);
            iv_triangle = itemView.findViewById(R.id.iv_triangle);
        }

        @Override
        public void bindView(EzonZld.EzonZLDOrderMsgInfo data, int position) {
            // The same rule as the grid card: other users' orders show their icon and nickname,
            // and the signed-in user's own orders show the expert's.
            if (UserSaver.getInstance().getUserInfo().getId() != (data.getUserId())) {
                GlideUtil.showCenterCircleCrop(getActivity(), DownloadUtil.getUserIcon(data.getUserIcon()), mIvAvator);
                mTvUserName.setText(data.getNickName());
            } else {
                GlideUtil.showCenterCircleCrop(getActivity(), DownloadUtil.getUserIcon((data.getExportIcon())), mIvAvator);
                mTvUserName.setText(data.getExpertName());
            }
            mTvTime.setText(data.getUserConsultTime());
            mTvContent.setText(data.getConsultContent());

            if (mVideoPlayer.thumbImageView == null) {
                mVideoPlayer.thumbImageView = new ImageView(getAppContext());
                mVideoPlayer.thumbImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }

            // Passes zero target dimensions and false, unlike the grid card, which passes the
            // computed cell size and true.
            mVideoPlayer.setVideoSize(data.getConsultPictureModel().getWidth(), data.getConsultPictureModel().getHeight(), 0, 0, false);
            mVideoPlayer.setUp(DataSourceUtil.getDataSource(getActivity(), DownloadUtil.getOrderIcon(data.getConsultUrl()), false), 0);
            mVideoPlayer.titleTextView.setVisibility(View.GONE);
            mVideoPlayer.backButton.setVisibility(View.GONE);
            mVideoPlayer.videoStart(data.getConsultUrl(), data.getUserConsultCoachId(), "EpSearchAllFragment", new CustomJzvdStd.VideoStartListener() {
                @Override
                public void videoStart(@NotNull String url, long id) {
                }

                @Override
                public void videoGone(long id) {
                }

                @Override
                public void videoVisible(long id) {
                }

                @Override
                public void videoGoTo(long id) {

                }
            });
            // The cover comes from the consult picture's name, loaded into the thumbnail view
            // created above.
            GlideUtil.showCenterCrop(getActivity(), DownloadUtil.getOrderIcon(data.getConsultPictureModel().getPicName()), mVideoPlayer.thumbImageView);
            mItemView.setOnClickListener(view -> {
                if (CheckClickUtils.isFastClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putLong("order_id", data.getUserConsultCoachId());
                FragmentLoaderActivity.show(getActivity(), "FRAGMENT_ORDER_DETAIL", bundle);
            });
            // The video area gets its own handler, so taps on it are taken by that view and do not
            // reach the row's listener that opens the order detail.
            mRlVideo.setOnClickListener(v -> {
                if (CheckClickUtils.isFastClick()) {
                    return;
                }
            });
        }

        @Override
        public void bindView(EzonZld.EzonZLDOrderMsgInfo item, int position, @NotNull List<Object> payloads) {
            // A non-empty payload must be a Long. Its last value becomes the position to seek to
            // before the player starts, and any other payload type fails the cast.
            if (payloads.size() == 0) {
                bindView(item, position);
            } else {
                long id = (long) payloads.get(payloads.size() - 1);
                mVideoPlayer.seekToInAdvance = id;
                mVideoPlayer.startVideo();
            }
        }
    }

    /**
     * Binds every full-span row, whether a user block, activity block, section title or divider,
     * by clearing its container and adding a freshly built section view.
     */
    public class SearchAllViewHolder extends BaseRecycleViewHolder<SearchAllItem> {

        LinearLayout mLlSearch;

        public SearchAllViewHolder(@NotNull View itemView) {
            super(itemView);
            mLlSearch = itemView.findViewById(R.id.ll_item_search_all);
        }

        @Override
        public void bindView(SearchAllItem data, int position) {
            // Clearing first matters because holders are recycled. Without it, a reused holder
            // would stack a new section under the old one.
            mLlSearch.removeAllViews();
            if (data instanceof SearchCommonItem) {
                SearchCommonItem item = (SearchCommonItem) data;
                // The block type is decided from the first element only. refreshSearchAllSuccess
                // adds these rows only when their list is non-empty, so get(0) is present.
                if (item.getList().get(0) instanceof User.UserCommonInfo) {
                    // Copies the GeneratedMessageV3 entries into a typed list for setUserModule.
                    // The casts hold because the row was built from one response list, whose
                    // entries all share the first one's type.
                    List<User.UserCommonInfo> list = new ArrayList<>();
                    for (int i = 0; i < item.getList().size(); i++) {
                        User.UserCommonInfo model = (User.UserCommonInfo) item.getList().get(i);
                        list.add(model);
                    }
                    mLlSearch.addView(setUserModule(list));
                }
                if (item.getList().get(0) instanceof EzonZldActivity.ZldActivityInfo) {
                    List<EzonZldActivity.ZldActivityInfo> list = new ArrayList<>();
                    for (int i = 0; i < item.getList().size(); i++) {
                        EzonZldActivity.ZldActivityInfo model = (EzonZldActivity.ZldActivityInfo) item.getList().get(i);
                        list.add(model);
                    }
                    mLlSearch.addView(setRaceModel(list));
                }
            } else if (data instanceof SearchTitleItem) {
                SearchTitleItem item = (SearchTitleItem) data;
                mLlSearch.addView(setTitleModel(item.getTitleType()));
            } else if (data instanceof SearchDividerItem) {
                mLlSearch.addView(setWorksDividerModel());
            }
        }

        @Override
        public void bindView(SearchAllItem item, int position, @NotNull List<Object> payloads) {
            // A String payload, sent by the follow callback, rebuilds only the user module from
            // the updated list. The row must then be a SearchCommonItem, or the cast fails.
            if (payloads.size() == 0) {
                bindView(item, position);
            } else if (payloads.get(payloads.size() - 1) instanceof String) {
                mLlSearch.removeAllViews();
                SearchCommonItem data = (SearchCommonItem) item;
                if (data.getList().get(0) instanceof User.UserCommonInfo) {
                    List<User.UserCommonInfo> list = new ArrayList<>();
                    for (int i = 0; i < data.getList().size(); i++) {
                        User.UserCommonInfo model = (User.UserCommonInfo) data.getList().get(i);
                        list.add(model);
                    }
                    mLlSearch.addView(setUserModule(list));
                }
            }
        }
    }

    /**
     * Returns this so the listener can be chained onto newInstance when the host creates the
     * fragment.
     */
    public EpSearchAllFragment setSwitchToOtherPageListener(SwitchToOtherPageListener listener) {
        switchToOtherPageListener = listener;
        return this;
    }

    /**
     * Starts a new search from the first page. The no-data text stays visible until
     * refreshSearchAllSuccess decides what to show, and dataList is cleared there, not here. The
     * bound views must already exist.
     */
    public void requestSearch(String search) {
        mSearchKey = search;

        mTvNoData.setVisibility(View.VISIBLE);
        mRvSearchAll.setVisibility(View.GONE);

        mUpdateTime = 0;
        mIsEnd = false;
        Objects.requireNonNull(mPresenter).searchAll(search,0, mUpdateTime);
    }

    /**
     * Receives the target page index from the section headers: 1 for users, 2 for videos, 3 for
     * reviews and orders, 4 for activities.
     */
    public interface SwitchToOtherPageListener {
        void switchToOtherPage(int position);
    }

    /**
     * Stores the key under "searchKey", which initData reads to send the first request.
     */
    public static EpSearchAllFragment newInstance(String searchKey) {
        EpSearchAllFragment fragment = new EpSearchAllFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchKey", searchKey);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected String countPaeName() {
        // Returns the page name reported to the base class's countPaeName hook.
        return "EpSearchAllFragment";
    }

    @Override
    protected int getFragmentId() {
        // Provides the layout that holds the refresh frame, the results list and the no-data text
        // bound above.
        return R.layout.fragment_search_all;
    }

    @Override
    protected void refreshTitleBar() {
    }
}
