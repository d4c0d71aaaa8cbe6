/*
 * Shows a paged, pull-to-refresh list of EzonZldActivity.ZldActivityInfo rows; each row has an
 * image, a title and a description, and tapping it opens a WebActivity. setupFragmentComponent
 * injects a RaceActivityPresenter. initData then wires the pull header, the list and a scroll
 * listener, and asks for the first page. A pull resets the paging state and asks again, and
 * stopping at the bottom asks for the next page with the stored updateTime. Replies come back
 * through refreshGetActivityListSuccess, which replaces the list,
 * refreshGetActivityListMoreSuccess, which appends to it, or refreshGetActivityListFail. isEnd,
 * isLoadingMore and updateTime carry the state between requests and replies.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.race;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolder;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolderFactory;
import coachview.ezon.com.ezoncoach.adapter.common.SimpleRecycleViewAdapter;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.di.component.DaggerRaceActivityComponent;
import coachview.ezon.com.ezoncoach.di.module.RaceActivityModule;
import coachview.ezon.com.ezoncoach.mvp.contract.RaceActivityContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.RaceActivityPresenter;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZldActivity;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;
import coachview.ezon.com.ezoncoach.utils.DownloadUtil;
import coachview.ezon.com.ezoncoach.utils.GlideUtil;
import coachview.ezon.com.ezoncoach.utils.PtrLayoutUtils;
import coachview.ezon.com.ezoncoach.web.WebActivity;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;

import com.jess.arms.di.component.AppComponent;
import com.makeramen.roundedimageview.RoundedImageView;

import es.dmoral.toasty.Toasty;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class RaceActivityFragment extends NewBaseFragment<RaceActivityPresenter> implements RaceActivityContract.View {


    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.rotate_header_web_view_frame)
    PtrClassicRefreshLayout mPtr;
    @BindView(R.id.tv_no_data)
    TextView mTvNoData;

    private List<EzonZldActivity.ZldActivityInfo> dataList = new ArrayList<>();
    /**
     * Copied from each successful reply. While it is true the scroll listener asks for no more
     * pages, and a pull-to-refresh sets it back to false.
     */
    private boolean isEnd = false;
    /**
     * True while a next-page request is waiting for its reply, so the same page is not asked for twice.
     */
    private boolean isLoadingMore = false;
    /**
     * 0 for a fresh load. Each successful reply overwrites it with the response's updateTime, and
     * the next-page request sends that value back.
     */
    private long updateTime = 0;

    /**
     * Inner class rather than static, so binding can call the fragment's getActivity() to load
     * images and open the web page.
     */
    public class  RaceActivityViewHolder  extends BaseRecycleViewHolder<EzonZldActivity.ZldActivityInfo> {

        RoundedImageView iv_race_activity;
        TextView tv_title;
        TextView tv_content;
        View mItemView;

        RaceActivityViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;
            iv_race_activity = itemView.findViewById(R.id.iv_race_activity);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_content = itemView.findViewById(R.id.tv_content);
        }

        /**
         * Partial updates with payloads draw nothing here.
         */
        @Override
        public void bindView(EzonZldActivity.ZldActivityInfo info, int position, @NotNull List<Object> payloads) {

        }

        @Override
        public void bindView(EzonZldActivity.ZldActivityInfo info, int position) {
            // Only the first icon is shown; an empty icon list falls back to the bundled
            // img_xiazaibg image.
            if (info.getActivityIconListList().size() > 0){
                Race.PictureInfoModel pictureInfoModel = info.getActivityIconListList().get(0);
                GlideUtil.showCenterCrop(getActivity(), DownloadUtil.getOrderIcon(pictureInfoModel.getPicName()), iv_race_activity);
            } else {
                GlideUtil.showCenterCrop(getActivity(), R.mipmap.img_xiazaibg, iv_race_activity);
            }
            tv_title.setText(info.getActivityName());
            tv_content.setText(info.getActivityDesc());

            // setOnClickListener replaces the listener from the row's previous bind, so a recycled
            // row opens the page of the item it now shows.
            mItemView.setOnClickListener(v -> {
                // The two URLs come from the same page name, id and code and differ only in
                // getH5Url's last flag; the other arguments pass along the name, description, id
                // and code.
                WebActivity.show(getActivity(),
                        DownloadUtil.getH5Url(info.getActivityPageName(), String.valueOf(info.getActivityId()), info.getCode(), false),
                        DownloadUtil.getH5Url(info.getActivityPageName(), String.valueOf(info.getActivityId()), info.getCode(), true),
                        true,
                        info.getActivityName(),
                        info.getActivityDesc(),
                        false,
                        info.getActivityId(),
                        info.getCode());
            });
        }
    }

    @Override
    public void initData(@Nullable Bundle data) {
        super.initData(data);
        PtrLayoutUtils.createPtrLayout(getActivity(), mPtr, new PtrHandler() {
            @Override
            public void onStart() {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Checks mRecyclerView instead of the passed content view, so a pull starts only
                // when the list itself is scrolled to the top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resets paging: the request goes out with updateTime 0, and an earlier
                // end-of-list no longer blocks loading more.
                isEnd = false;
                updateTime = 0;
                Objects.requireNonNull(mPresenter).getActivityList(0, updateTime);
            }
        });

        //recyclerView 类似listview
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.VERTICAL, false);

        //分割线
        mRecyclerView.setLayoutManager(mLayoutManager);
        DividerItemDecoration itemDecoration = new DividerItemDecoration(Objects.requireNonNull(getActivity()), DividerItemDecoration.VERTICAL);
        // requireNonNull makes setup fail at once if the fragment is detached or the divider
        // drawable is missing.
        itemDecoration.setDrawable(Objects.requireNonNull(getActivity().getDrawable(R.drawable.bg_wonderful_divider)));
        mRecyclerView.addItemDecoration(itemDecoration);
        //适配器
        mRecyclerView.setAdapter(new SimpleRecycleViewAdapter<>(dataList, new BaseRecycleViewHolderFactory<EzonZldActivity.ZldActivityInfo>() {
            @NotNull
            @Override
            public BaseRecycleViewHolder<EzonZldActivity.ZldActivityInfo> createViewHolder(@NotNull View itemView, int viewType) {
                return new RaceActivityViewHolder(itemView);
            }

            @Override
            public int layoutId(int viewType) {
                return R.layout.layout_item_race_activity;
            }
        }));

        //recyclerView的滚动监听
        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // A next page is asked for only once scrolling has stopped and the list cannot
                // move further down. isLoadingMore blocks a second request until a reply or a
                // failure clears it, and isEnd blocks requests after a reply reported the last
                // page.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (mRecyclerView != null && !mRecyclerView.canScrollVertically(1)) {
                        if (!isEnd && !isLoadingMore && mPresenter != null) {
                            isLoadingMore = true;
                            // Same arguments as the first load, except that updateTime now holds
                            // the value from the last reply.
                            mPresenter.getActivityList(0, updateTime);
                        }
                    }
                }
            }
        });

        // First page; updateTime is still 0 at this point.
        Objects.requireNonNull(mPresenter).getActivityList(0, updateTime);
    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_race_activity;
    }

    @Override
    protected void refreshTitleBar() {

    }

    @Override
    protected String countPaeName() {
        return "RaceActivityFragment";
    }

    @Override
    public void setData(@Nullable Object o) {

    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public void refreshGetActivityListSuccess(EzonZldActivity.GetActivityListResponse data) {
        // Stops the pull animation whichever path started the request.
        mPtr.refreshComplete();
        isLoadingMore = false;
        isEnd = data.getIsEnd();
        updateTime = data.getUpdateTime();
        // The list is cleared before the empty check. A reply with 0 activities therefore hides
        // the list and shows tv_no_data, while a reply with 5 shows a list holding exactly those
        // 5.
        dataList.clear();
        if (data.getActivityListList().isEmpty()){
            mTvNoData.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
        } else {
            mTvNoData.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            dataList.addAll(data.getActivityListList());
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void refreshGetActivityListMoreSuccess(EzonZldActivity.GetActivityListResponse data) {
        // Appends rather than replaces, so 10 rows plus a reply of 10 gives 20. It does not stop
        // the pull animation or switch the empty-state view.
        isLoadingMore = false;
        isEnd = data.getIsEnd();
        updateTime = data.getUpdateTime();
        dataList.addAll(data.getActivityListList());
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void refreshGetActivityListFail(String msg) {
        // Clearing the flag lets a failed next page be tried again by scrolling back to the
        // bottom; isEnd and updateTime keep their earlier values.
        isLoadingMore = false;
        mPtr.refreshComplete();
        // requireNonNull throws if the fragment is detached when the failure arrives.
        Toasty.error(Objects.requireNonNull(getActivity()), msg).show();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Hands this fragment to RaceActivityModule; inject then sets mPresenter through
        // RaceActivityFragment_MembersInjector.
        DaggerRaceActivityComponent
                .builder()
                .appComponent(appComponent)
                .raceActivityModule(new RaceActivityModule(this))
                .build()
                .inject(this);
    }
}
