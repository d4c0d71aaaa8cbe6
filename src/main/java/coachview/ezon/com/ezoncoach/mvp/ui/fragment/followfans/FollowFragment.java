/*
 * Shows a pull-to-refresh, paged list of users for the "关注" tab, with an empty-state text when
 * there are none. Dagger injects the presenter first. `initData` then wires the refresh layout,
 * the adapter and the scroll listener, and requests the first page. Pull-down reloads the list,
 * and an idle scroll at the list's end asks for more while `isEnd` is false. The presenter's
 * callbacks replace or append to `dataList`, which the adapter reads directly. Tapping a row opens
 * that user's home page.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.followfans;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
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
import coachview.ezon.com.ezoncoach.di.component.DaggerFollowFansComponent;
import coachview.ezon.com.ezoncoach.di.module.FollowFansModule;
import coachview.ezon.com.ezoncoach.mvp.contract.FollowFansContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.FollowFansPresenter;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.PersonHomeActivity;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.User;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;
import coachview.ezon.com.ezoncoach.utils.DownloadUtil;
import coachview.ezon.com.ezoncoach.utils.GlideUtil;
import coachview.ezon.com.ezoncoach.utils.PtrLayoutUtils;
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
 * 关注tab
 */
public class FollowFragment extends NewBaseFragment<FollowFansPresenter> implements FollowFansContract.View {
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.rotate_header_web_view_frame)
    PtrClassicRefreshLayout mPtr;
    @BindView(R.id.recyclerView_follow)
    RecyclerView recyclerView_follow;
    /**
     * Set from each presenter result; while true, scrolling to the end no longer requests more
     * pages. A pull-down refresh resets it to false.
     */
    private boolean isEnd = false;
    /**
     * This same list instance is handed to the adapter, so it is only cleared and refilled in
     * place, followed by `notifyDataSetChanged`; reassigning it would leave the adapter showing
     * the old list.
     */
    private List<User.UserCommonInfo> dataList = new ArrayList<>();

    @Override
    protected void refreshTitleBar() {
        // The left back icon finishes the hosting activity rather than just this fragment.
        mTitleBarOptions.setLeftImageResource(R.mipmap.fanhui_icon)
                .setLeftImageClick(view -> getActivity().finish())
                .setTitle("关注")
                .setTitleColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.login_phone_number_black));
        refreshTitleBarOptions();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Injection sets `mPresenter` and passes this fragment as the contract view, so it must
        // run before `initData` touches `mPresenter`.
        DaggerFollowFansComponent.builder()
                .appComponent(appComponent)
                .followFansModule(new FollowFansModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        PtrLayoutUtils.createPtrLayout(getActivity(), mPtr, new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling down is only allowed when the recycler view is scrolled to its top, so
                // an upward drag mid-list scrolls instead of refreshing.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView_follow, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Cleared before reloading so paging can resume after a refresh even if the
                // previous list had reached its end.
                isEnd = false;
                // Uses the same request as the initial load, so a refresh always restarts from the
                // first page; the result arrives in `refreshFollowOrFansDataSuccess` or
                // `refreshFollowOrFansDataFail`.
                mPresenter.getFollowOrFansData(0L, true);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onStart() {

            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView_follow.setLayoutManager(linearLayoutManager);
        recyclerView_follow.setAdapter(new SimpleRecycleViewAdapter<>(dataList, new BaseRecycleViewHolderFactory<User.UserCommonInfo>() {
            @Override
            public int layoutId(int viewType) {
                return R.layout.layout_item_follow;
            }

            @NotNull
            @Override
            public BaseRecycleViewHolder<User.UserCommonInfo> createViewHolder(@NotNull View v, int viewType) {
                return new FollowViewHolder(v);
            }
        }));
        recyclerView_follow.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    // With 10 items, the last visible index 8 gives 10, which is not greater than
                    // 10, while index 9 gives 11 > 10, so more is loaded only once the last row
                    // shows. On an empty list the position is -1, giving 1 > 0, so it also fires.
                    if (linearLayoutManager.findLastVisibleItemPosition() + 2 > dataList.size()) {
                        if (!isEnd) {
                            // The presenter may not be injected yet, so this guard avoids a crash
                            // on an early scroll event.
                            if (null != mPresenter)
                                mPresenter.getFollowOrFansDataMore(0L, true);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // Initial load, done after the adapter is set so the callback's `notifyDataSetChanged` has
        // an adapter to reach.
        mPresenter.getFollowOrFansData(0L, true);
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public void refreshFollowOrFansDataSuccess(List<User.UserCommonInfo> list, boolean isEnd) {
        // The refresh spinner is stopped on success and on failure alike, whatever the result
        // size.
        mPtr.refreshComplete();
        this.isEnd = isEnd;
        if (!list.isEmpty()) {
            tv_no_data.setVisibility(View.GONE);
            recyclerView_follow.setVisibility(View.VISIBLE);
            // A refresh replaces the list instead of appending, so rows from earlier pages are
            // dropped.
            dataList.clear();
            dataList.addAll(list);
            Objects.requireNonNull(recyclerView_follow.getAdapter()).notifyDataSetChanged();
        } else {
            // Clearing before showing the no-data text keeps stale rows from reappearing if the
            // recycler view is shown again.
            dataList.clear();
            Objects.requireNonNull(recyclerView_follow.getAdapter()).notifyDataSetChanged();
            tv_no_data.setVisibility(View.VISIBLE);
            recyclerView_follow.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshFollowOrFansDataFail(String message) {
        mPtr.refreshComplete();
        // Requires the fragment to still be attached; a detached fragment makes this throw rather
        // than show the message.
        Toasty.error(Objects.requireNonNull(getActivity()), message).show();
    }

    @Override
    public void refreshFollowOrFansDataMoreSuccess(List<User.UserCommonInfo> list, boolean isEnd) {
        // Appends a page. An empty page leaves the rows untouched but still records `isEnd`, and
        // no spinner is stopped because load-more never starts one.
        this.isEnd = isEnd;
        if (!list.isEmpty()) {
            dataList.addAll(list);
            Objects.requireNonNull(recyclerView_follow.getAdapter()).notifyDataSetChanged();
        }
    }

    /**
     * A failed page leaves `isEnd` unchanged, so the next idle scroll at the end retries the same
     * request.
     */
    @Override
    public void refreshFollowOrFansDataMoreFail(String message) {

    }

    @Override
    public void refreshFollowOrFansStateSuccess(int position, boolean isFollow, String message) {

    }

    @Override
    public void refreshFollowOrFansStateFail(String message) {

    }

    @Override
    protected String countPaeName() {
        return "FollowFragment";
    }

    /**
     * Binds one user row: avatar, expert badge, nickname and the `getSportsManifesto` text; it
     * also sets a click that opens the user's home page.
     */
    public class FollowViewHolder extends BaseRecycleViewHolder<User.UserCommonInfo> {
        View mItemView;
        // 头像
        ImageView iv_head;
        // 专家标识
        ImageView iv_expert;
        // 指针图标
        ImageView iv_next;

        TextView tv_name;

        TextView tv_manifesto;

        /**
         * Child views are looked up once here and reused for every later bind of this recycled
         * row.
         */
        FollowViewHolder(View mItemView) {
            super(mItemView);
            this.mItemView = mItemView;
            iv_head = mItemView.findViewById(R.id.iv_head);
            iv_expert = mItemView.findViewById(R.id.iv_expert);
            iv_next = mItemView.findViewById(R.id.iv_next);
            tv_name = mItemView.findViewById(R.id.tv_name);
            tv_manifesto = mItemView.findViewById(R.id.tv_manifesto);
        }

        @Override
        public void bindView(User.UserCommonInfo userCommonInfo, int i, @NotNull List<Object> list) {

        }

        @Override
        public void bindView(User.UserCommonInfo userCommonInfo, int i) {
            GlideUtil.showCenterCircleCrop(getActivity(), DownloadUtil.getUserIcon(userCommonInfo.getSmallPath()), R.mipmap.img_xiazaibg, iv_head);
            // `ORGAN_EXPORT` and `PERSONAL_EXPORT` each show their own badge; any other type hides
            // it, so a recycled row never keeps a badge from a previous user.
            if (userCommonInfo.getExportType() == EnumerationFile.ExportType.ORGAN_EXPORT) {
                iv_expert.setVisibility(View.VISIBLE);
                iv_expert.setImageResource(R.mipmap.icon_zhuanjiajg_32);
            } else if (userCommonInfo.getExportType() == EnumerationFile.ExportType.PERSONAL_EXPORT) {
                iv_expert.setVisibility(View.VISIBLE);
                iv_expert.setImageResource(R.mipmap.icon_zhuanjia_32);
            } else {
                iv_expert.setVisibility(View.GONE);
            }
            tv_name.setText(userCommonInfo.getNickName());
            tv_manifesto.setText(userCommonInfo.getSportsManifesto());

            // A new listener is set on each bind and replaces the old one, so a recycled row
            // always opens the user it currently shows; rapid repeat taps are dropped.
            itemView.setOnClickListener(v -> {
                if (CheckClickUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(getActivity(), PersonHomeActivity.class);
                // The home page reads the user id under the "keyUserId" extra.
                intent.putExtra("keyUserId", userCommonInfo.getUserId());
                startActivity(intent);
            });
        }
    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_follow;
    }
}
