/*
 * Shows search results as a paged list of activities with pull-to-refresh. initData sets up the
 * pull handler, the list, its adapter over dataList, and a scroll listener that asks for the next
 * page when scrolling stops at the bottom, then requests the first page. The presenter answers
 * through refreshSearchRaceSuccess, which replaces the rows, refreshSearchRaceMoreSuccess, which
 * appends them, or refreshSearchRaceFail. Each success stores isEnd and updateTime, and the next
 * page request sends that updateTime back as its cursor. isLoadingMore stops repeated bottom
 * requests until one of the three callbacks clears it.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.search;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolder;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolderFactory;
import coachview.ezon.com.ezoncoach.adapter.common.SimpleRecycleViewAdapter;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.di.component.DaggerSearchRaceComponent;
import coachview.ezon.com.ezoncoach.di.module.SearchRaceModule;
import coachview.ezon.com.ezoncoach.mvp.contract.SearchRaceContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.SearchRacePresenter;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZldActivity;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;
import coachview.ezon.com.ezoncoach.utils.DownloadUtil;
import coachview.ezon.com.ezoncoach.utils.GlideUtil;
import coachview.ezon.com.ezoncoach.utils.PtrLayoutUtils;
import coachview.ezon.com.ezoncoach.web.WebActivity;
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

/**
 * Every query goes through mPresenter and is wrapped in requireNonNull, so injection must have run
 * before initData or requestSearch.
 */
public class SearchRaceFragment extends NewBaseFragment<SearchRacePresenter> implements SearchRaceContract.View {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;

    @BindView(R.id.tv_no_data)
    TextView mTvNoData;

    @BindView(R.id.rotate_header_web_view_frame)
    PtrClassicRefreshLayout mPtr;


    /**
     * Read from the arguments in initData and replaced by requestSearch; refresh and bottom
     * loading reuse it.
     */
    private String mSearchKey;
    /**
     * 活动列表
     */
    private List<EzonZldActivity.ZldActivityInfo> dataList = new ArrayList<>();

    /**
     * 是否结束
     */
    private boolean isEnd = false;

    /**
     * 分页用的更新时间
     */
    private long updateTime = 0;
    /**
     * Set only by the bottom-of-list path and cleared by all three callbacks, so only one page
     * request from scrolling is in flight at a time; pull-to-refresh and requestSearch neither
     * check nor set it.
     */
    private boolean isLoadingMore = false;


    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The module wraps this fragment as the contract View; mPresenter is null until this
        // inject call has run.
        DaggerSearchRaceComponent.builder().appComponent(appComponent).searchRaceModule(new SearchRaceModule(this)).build().inject(this);
    }

    @Override
    protected String countPaeName() {
        return "SearchRaceFragment";
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        {
            PtrLayoutUtils.createPtrLayout(getActivity(), mPtr, new PtrHandler() {
                @Override
                public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                    // Pulling is allowed only when the list itself is at its top, so pulling down
                    // mid-list scrolls the list instead.
                    return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerView, header);
                }

                @Override
                public void onRefreshBegin(PtrFrameLayout frame) {
                    // Resetting the end flag and the cursor to zero makes the refresh fetch the
                    // first page again and lets bottom loading work after a list that had ended.
                    isEnd = false;
                    updateTime = 0;
                    Objects.requireNonNull(mPresenter).searchRace(mSearchKey, 4, updateTime);
                }

                @Override
                public void onComplete() {

                }

                @Override
                public void onStart() {

                }
            });
        }

        // Throws if the fragment has no arguments; newInstance stores the key under the same
        // "searchKey" name.
        mSearchKey = Objects.requireNonNull(getArguments()).getString("searchKey");
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);

        mRecyclerView.setLayoutManager(linearLayoutManager);

        DividerItemDecoration itemDecoration = new DividerItemDecoration(Objects.requireNonNull(getActivity()), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(Objects.requireNonNull(getActivity().getDrawable(R.drawable.bg_wonderful_divider)));
        mRecyclerView.addItemDecoration(itemDecoration);
        // The adapter keeps this same dataList, and the callbacks change it in place and then
        // notify, so the field must not be reassigned.
        mRecyclerView.setAdapter(new SimpleRecycleViewAdapter<>(dataList, new BaseRecycleViewHolderFactory<EzonZldActivity.ZldActivityInfo>() {
            @NotNull
            @Override
            public BaseRecycleViewHolder<EzonZldActivity.ZldActivityInfo> createViewHolder(@NotNull View view, int viewType) {
                return new RaceActivityViewHolder(view);
            }

            @Override
            public int layoutId(int viewType) {
                return R.layout.layout_item_race_activity;
            }
        }));
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checking only when scrolling settles means a fling past the bottom sends one
                // request once it stops, not one for each scroll event.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // A false canScrollVertically(1) means nothing more can scroll into view
                    // below; the null check covers a listener that fires after the views are
                    // unbound.
                    boolean isBottom = mRecyclerView != null && !mRecyclerView.canScrollVertically(1);//1表示向下滑动
                    // After a response with isEnd true, or while a page request is pending,
                    // reaching the bottom sends nothing.
                    if (isBottom && !isEnd && !isLoadingMore && mPresenter != null) {
                        isLoadingMore = true;
                        mPresenter.searchRace(mSearchKey, 4, updateTime);
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

            }
        });
        // The first page uses updateTime at its initial value of 0.
        Objects.requireNonNull(mPresenter).searchRace(mSearchKey, 4, updateTime);
    }

    @Override
    protected void refreshTitleBar() {

    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_search_race;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Starts a new search by clearing the paging state, then queries the first page with a
     * literal zero cursor rather than the field.
     */
    public void requestSearch(String search) {
        this.mSearchKey = search;
        updateTime = 0;
        isEnd = false;
        Objects.requireNonNull(mPresenter).searchRace(search, 4, 0);
    }

    /**
     * The key must stay "searchKey" to match the read in initData.
     */
    public static SearchRaceFragment newInstance(String search) {
        SearchRaceFragment searchRaceFragment = new SearchRaceFragment();
        Bundle bundle = new Bundle();
        bundle.putString("searchKey", search);
        searchRaceFragment.setArguments(bundle);
        return searchRaceFragment;
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }


    @Override
    public void refreshSearchRaceSuccess(EzonZld.GloabalSearchResponse data) {
        // refreshComplete closes the pull header; it also runs for the first load, which no pull
        // started.
        isLoadingMore = false;
        mPtr.refreshComplete();
        // The stored cursor is what the next bottom request sends; for example, a response with
        // updateTime 1200 makes the following page request pass 1200.
        isEnd = data.getIsEnd();
        updateTime = data.getUpdateTime();
        // The list is cleared before the empty check, so an empty result keeps no old rows; the
        // early return skips notify because the list is hidden then.
        dataList.clear();
        if (data.getActivityListList().isEmpty()) {
            mTvNoData.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            return;
        } else {
            mTvNoData.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
        }
        dataList.addAll(data.getActivityListList());
        Objects.requireNonNull(mRecyclerView.getAdapter()).notifyDataSetChanged();

    }

    @Override
    public void refreshSearchRaceMoreSuccess(EzonZld.GloabalSearchResponse data) {
        // Appends without touching the no-data text or the pull header, so a page with no entries
        // leaves the current rows as they are.
        isLoadingMore = false;
        isEnd = data.getIsEnd();
        updateTime = data.getUpdateTime();
        dataList.addAll(data.getActivityListList());
        Objects.requireNonNull(mRecyclerView.getAdapter()).notifyDataSetChanged();
    }

    @Override
    public void refreshSearchRaceFail(String msg) {
        // On failure the rows, isEnd and updateTime stay as they were, so the next scroll to the
        // bottom asks for the same page again.
        isLoadingMore = false;
        mPtr.refreshComplete();
        Toasty.error(Objects.requireNonNull(getActivity()), msg).show();
    }

    /**
     * Inner class so that binding and click handling can use the fragment's getActivity().
     */
    public class RaceActivityViewHolder extends BaseRecycleViewHolder<EzonZldActivity.ZldActivityInfo> {

        ImageView iv_race_activity;
        TextView tv_title,tv_content;
        View mItemView;

        RaceActivityViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            iv_race_activity = itemView.findViewById(R.id.iv_race_activity);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.tv_content);
        }

        @Override
        public void bindView(EzonZldActivity.ZldActivityInfo info, int position) {
            // Only the first icon is shown; an item without icons gets the local placeholder
            // image.
            if (info.getActivityIconListList().size()>0){
                Race.PictureInfoModel pictureInfoModel = info.getActivityIconListList().get(0);
                GlideUtil.showCenterCrop(getActivity(),DownloadUtil.getOrderIcon(pictureInfoModel.getPicName()),iv_race_activity);
            }else {
                GlideUtil.showCenterCrop(getActivity(),R.mipmap.img_xiazaibg,iv_race_activity);
            }
            tv_title.setText(info.getActivityName());
            tv_content.setText(info.getActivityDesc());
            // The listener is set again on each bind, so a recycled row opens its current item.
            // The two URLs come from the same fields and differ only in the final boolean passed
            // to getH5Url.
            mItemView.setOnClickListener(view -> WebActivity.show(getActivity(),DownloadUtil.getH5Url(info.getActivityPageName(), String.valueOf(info.getActivityId()), info.getCode(), false),
                    DownloadUtil.getH5Url(info.getActivityPageName(), String.valueOf(info.getActivityId()), info.getCode(), true),
                    true,info.getActivityName(),info.getActivityDesc(),false,info.getActivityId(),info.getCode()));
        }

        @Override
        public void bindView(EzonZldActivity.ZldActivityInfo info, int position, @NotNull List<Object> payloads) {

        }
    }
}
