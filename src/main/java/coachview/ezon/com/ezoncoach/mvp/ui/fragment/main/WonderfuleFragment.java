/*
 * Shows a paged, pull-to-refresh list of choice items fetched through the injected presenter, and
 * opens a detail screen when an item is tapped. initData wires the refresh layout, the list and a
 * scroll listener, then asks for the first page with time 0. Pull-to-refresh resets paging and
 * asks again with 0, while stopping at the bottom asks for the next page with the stored
 * updateTime. Both requests use the same presenter call, so getType records which kind is pending:
 * the success handler replaces the list for GET_ALL and appends for GET_MORE, then keeps the
 * reply's update time and end flag for the next page.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.main;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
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
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.bean.Cover;
import coachview.ezon.com.ezoncoach.di.component.DaggerWonderfuleComponent;
import coachview.ezon.com.ezoncoach.di.module.WonderfuleModule;
import coachview.ezon.com.ezoncoach.mvp.contract.WonderfuleContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.WonderfulePresenter;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;
import coachview.ezon.com.ezoncoach.utils.DownloadUtil;
import coachview.ezon.com.ezoncoach.utils.PtrLayoutUtils;
import coachview.ezon.com.ezoncoach.widget.LastTimeUpdateView;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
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
 * 精彩
 */
public class WonderfuleFragment extends NewBaseFragment<WonderfulePresenter> implements WonderfuleContract.View {

    /**
     * The two values getType can hold: GET_ALL means the next reply replaces the list, GET_MORE
     * means it is appended.
     */
    public static final int GET_ALL = 0;
    public static final int GET_MORE = 1;
    @BindView(R.id.rotate_header_web_view_frame)
    PtrClassicRefreshLayout mPtr;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    private LastTimeUpdateView header;
    /**
     * The list handed to the adapter; replies clear or extend it in place and then call
     * notifyDataSetChanged, so the field is never reassigned.
     */
    private List<EzonZld.ZldChoice> choices = new ArrayList<>();
    /**
     * Paging cursor: 0 asks for the first page, and after each reply it holds that reply's update
     * time, which the next GET_MORE request sends.
     */
    private long updateTime = 0;
    /**
     * Copied from each reply; while true the scroll listener asks for no more pages, until a
     * pull-to-refresh sets it back to false.
     */
    private boolean isEnd = false;
    /**
     * True while a GET_MORE request is waiting for its reply, so the same page is not asked for twice.
     */
    private boolean isLoadingMore = false;
    /**
     * Set just before each request and read in refreshGetChoicesSuccess to choose between
     * replacing and appending; it is not reset after a reply, so it keeps the kind of the last
     * request.
     */
    public int getType = GET_ALL;

    @Override
    protected void refreshTitleBar() {
        mTitleBarOptions
                .setLeftImageResource(R.mipmap.fanhui_icon)
                .setLeftImageClick(v -> getActivity().finish())
                .setTitle(getString(R.string.choices))
                .setTitleColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.login_phone_number_black));

        refreshTitleBarOptions();
    }

    @Override
    protected String countPaeName() {
        return "WonderfuleFragment";
    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_wonderfule;
    }

    @Override
    public Activity getViewContext() {
        return getActivity();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerWonderfuleComponent
                .builder()
                .appComponent(appComponent)
                .wonderfuleModule(new WonderfuleModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        PtrLayoutUtils.createPtrLayout(getActivity(), mPtr, new PtrHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh may start only when the RecyclerView itself is scrolled to its top,
                // not the content view passed in.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mRecyclerView, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resets paging so the reply replaces the list: after two pages with isEnd true,
                // pulling down sets updateTime to 0 and isEnd to false, and the reply clears the
                // list before adding the new first page.
                getType = GET_ALL;
                isEnd = false;
                updateTime = 0;
                Objects.requireNonNull(mPresenter).getChoices(updateTime);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onStart() {

            }
        });

        mRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);

        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(Objects.requireNonNull(getActivity()), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(Objects.requireNonNull(getActivity().getDrawable(R.drawable.bg_wonderful_divider)));

        mRecyclerView.addItemDecoration(dividerItemDecoration);
        // A single view type: every row uses item_wonderful_module and is bound by
        // ChoiceViewHolder.
        mRecyclerView.setAdapter(new SimpleRecycleViewAdapter<>(choices, new BaseRecycleViewHolderFactory<EzonZld.ZldChoice>() {
            @Override
            public int layoutId(int viewType) {
                return R.layout.item_wonderful_module;
            }

            @NotNull
            @Override
            public BaseRecycleViewHolder<EzonZld.ZldChoice> createViewHolder(@NotNull View view, int viewType) {
                return new ChoiceViewHolder(view);
            }
        }));

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {// 滚动停了
                    // Load more only after scrolling stops and the list cannot scroll further down
                    // (direction 1). No request is made after the last page, during a
                    // pull-to-refresh or without a presenter.
                    if (mRecyclerView != null && !mRecyclerView.canScrollVertically(1)) {// 到达底部啦
                        // 这里进行加载更多
                        if (!isEnd && !isLoadingMore && !mPtr.isRefreshing() && mPresenter != null) {
                            // Set before the request so another idle event at the bottom cannot
                            // send a second request before the reply; both the success and the
                            // fail handler clear it.
                            isLoadingMore = true;
                            getType = GET_MORE;
                            mPresenter.getChoices(updateTime);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // First load. getType still holds its initial GET_ALL, so the reply replaces the empty
        // list.
        Objects.requireNonNull(mPresenter).getChoices(0L);
    }

    @Override
    public void refreshGetChoicesSuccess(EzonZld.GetChoiceListResponse response) {
        // For GET_ALL the refresh animation is ended and the old items dropped; for GET_MORE the
        // items are kept. Example: 10 items shown and a GET_MORE reply with 10 more gives 20 rows.
        if (getType == GET_ALL) {
            mPtr.refreshComplete();
            choices.clear();
        }
        choices.addAll(response.getChoiceListList());
        isLoadingMore = false;
        updateTime = response.getUpdateTime();
        // The end flag and update time come from the same reply, so the next bottom scroll
        // continues from where this page stopped.
        isEnd = response.getIsEnd();
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void refreshGetChoicesFail(String message) {
        // Any failure clears the loading flag and ends the refresh animation. updateTime and isEnd
        // keep their earlier values, so the next stop at the bottom asks for the same page again.
        isLoadingMore = false;
        mPtr.refreshComplete();
        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), message).show();
    }

    /**
     * Binds one choice row: parses the cover JSON for the image, maps the sport type code to a
     * label, fills the title and intro, and sets a click listener that opens the matching detail
     * screen.
     */
    private class ChoiceViewHolder extends BaseRecycleViewHolder<EzonZld.ZldChoice> {

        View itemView;
        ImageView ivCover;
        TextView tvType;
        TextView tvFineTitle;
        TextView tvFineContent;

        public ChoiceViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ivCover = itemView.findViewById(R.id.iv_cover);
            tvType = itemView.findViewById(R.id.tv_type);
            tvFineTitle = itemView.findViewById(R.id.tv_fine_title);
            tvFineContent = itemView.findViewById(R.id.tv_fine_content);
        }

        @Override
        public void bindView(EzonZld.ZldChoice item, int position) {

            // The cover is parsed from JSON with Gson on every bind; when parsing yields null, a
            // null source is passed to Glide instead of calling getPic_name.
            Cover cover = new Gson().fromJson(item.getCover(), Cover.class);
            Glide.with(Objects.requireNonNull(WonderfuleFragment.this.getActivity()))
                    .asBitmap()
                    .load(cover == null ? null : DownloadUtil.getOrderIcon(cover.getPic_name()))
                    .into(ivCover);

            // Three sport type codes have their own two-line label; any other code gets the
            // generic label.
            if(item.getType().equals("SPORT_RUNNING")){
                tvType.setText("重力\n跑步");
            }else if(item.getType().equals("SPORT_SKIING")){
                tvType.setText("重力\n滑雪");
            }else if(item.getType().equals("SPORT_SWIMMING")){
                tvType.setText("重力\n游泳");
            }else {
                tvType.setText("重力\n运动");
            }

            tvFineTitle.setText(item.getTitle());
            tvFineContent.setText(item.getIntr());

            // The listener is set again on every bind, so a recycled row opens the item it now
            // shows; isFastClick drops taps that come too close together.
            itemView.setOnClickListener(v -> {
                if (CheckClickUtils.isFastClick()) {
                    return;
                }
                // 精选推荐
                if(item.getSource() == 1){
                    Bundle bundle = new Bundle();
                    bundle.putLong("choice", item.getChoiceId());
                    FragmentLoaderActivity.show(WonderfuleFragment.this.getActivity(), "FRAGMENT_CHOICE_DETAIL", bundle);
                }
                else if(item.getSource() == 2){// 跑者心声
                    Bundle bundle = new Bundle();
                    bundle.putLong("runner_thought", item.getTopMediaId());
                    FragmentLoaderActivity.show(WonderfuleFragment.this.getActivity(), "FRAGMENT_RECOMMEND_DETAIL", bundle);
                }
            });
        }

        /**
         * Partial binds with payloads change nothing, so such updates leave the row as it was.
         */
        @Override
        public void bindView(EzonZld.ZldChoice item, int position, @NotNull List<Object> parts) {

        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }
}
