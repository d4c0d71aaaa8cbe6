/*
 * Lists users returned by the presenter in a pull-to-refresh RecyclerView, loads further pages as
 * the list is scrolled to its end, and lets each row toggle a follow. The fragment is the View of
 * FollowFansContract. initData installs the pull handler and the scroll listener, then asks the
 * presenter for the first page. The presenter's callbacks rewrite dataList, which the adapter
 * renders. isEnd is set by every page callback and reset by a pull, and it gates paging. Each row
 * is a FansViewHolder whose follow button calls the presenter with that row's position.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.followfans;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
 * 功能：粉丝
 */
public class FansFragment extends NewBaseFragment<FollowFansPresenter> implements FollowFansContract.View {

    @BindView(R.id.recyclerView_fans)
    RecyclerView recyclerView_fans;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.rotate_header_web_view_frame)
    PtrClassicRefreshLayout mPtr;

    /**
     * True once a page callback reports the end. It stops the scroll listener from requesting more
     * pages until a pull-to-refresh clears it.
     */
    private boolean isEnd = false;
    /**
     * The list handed to the adapter in initData. The callbacks mutate it in place and then call
     * notifyDataSetChanged.
     */
    private List<User.UserCommonInfo> dataList = new ArrayList<>();

    @Override
    protected void refreshTitleBar() {
        mTitleBarOptions.setLeftImageResource(R.mipmap.fanhui_icon)
                .setLeftImageClick(view -> Objects.requireNonNull(getActivity()).finish())
                .setTitle("粉丝")
                .setTitleColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()).getApplicationContext(),R.color.login_phone_number_black));
        refreshTitleBarOptions();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this fragment as the module's view, then injects it. initData
        // and the listeners dereference mPresenter through requireNonNull, so a missing injection
        // surfaces there as an exception.
        DaggerFollowFansComponent
                .builder()
                .appComponent(appComponent)
                .followFansModule(new FollowFansModule(this))
                .build().inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        PtrLayoutUtils.createPtrLayout(getActivity(), mPtr, new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Tests the RecyclerView rather than the passed content view, so a pull only
                // starts a refresh when the list is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView_fans, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // isEnd is cleared before reloading so that paging can resume;
                // refreshFollowOrFansDataSuccess then sets it anew.
                isEnd = false;
                Objects.requireNonNull(mPresenter).getFollowOrFansData(0, false);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onStart() {

            }
        });
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),LinearLayoutManager.VERTICAL,false);
        recyclerView_fans.setLayoutManager(linearLayoutManager);
        recyclerView_fans.setAdapter(new SimpleRecycleViewAdapter<>(dataList, new BaseRecycleViewHolderFactory<User.UserCommonInfo>() {
            @Override
            public int layoutId(int viewType) {
                return R.layout.layout_item_fans;
            }

            @NotNull
            @Override
            public BaseRecycleViewHolder<User.UserCommonInfo> createViewHolder(@NotNull View view, int i) {
                return new FansViewHolder(view);
            }
        }));
        recyclerView_fans.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Loads the next page only when scrolling stops with the last row in view. With 20
                // rows, a last visible position of 19 gives 21 > 20 and loads, while 18 gives 20 >
                // 20 and does not.
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && linearLayoutManager.findLastVisibleItemPosition() + 2 > dataList.size()
                        && !isEnd
                        && mPresenter != null) {
                    mPresenter.getFollowOrFansDataMore(0, false);
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });

        // Initial load, using the same arguments as the pull refresh.
        Objects.requireNonNull(mPresenter).getFollowOrFansData(0,false);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    @Override
    public void refreshFollowOrFansDataSuccess(List<User.UserCommonInfo> userCommonInfos, boolean isEnd) {
        // Stops the pull header whether or not the result is empty. A non-empty result replaces
        // the whole list. An empty result shows the no-data text and hides the list.
        mPtr.refreshComplete();
        this.isEnd = isEnd;
        if (!userCommonInfos.isEmpty()) {
            tv_no_data.setVisibility(View.GONE);
            recyclerView_fans.setVisibility(View.VISIBLE);
            // Clearing and refilling the list, rather than replacing it, keeps the same list
            // object the adapter was given.
            dataList.clear();
            dataList.addAll(userCommonInfos);
            Objects.requireNonNull(recyclerView_fans.getAdapter()).notifyDataSetChanged();
        } else {
            tv_no_data.setVisibility(View.VISIBLE);
            recyclerView_fans.setVisibility(View.GONE);
        }
    }

    @Override
    public void refreshFollowOrFansDataFail(String msg) {
        // A failure also stops the pull header before the message is shown in an error toast.
        mPtr.refreshComplete();
        Toasty.error(Objects.requireNonNull(getActivity()), msg).show();
    }

    @Override
    public void refreshFollowOrFansDataMoreSuccess(List<User.UserCommonInfo> userCommonInfos, boolean isEnd) {
        // Appends a page without touching the pull header or the no-data view. An empty page only
        // updates isEnd.
        this.isEnd = isEnd;
        if (!userCommonInfos.isEmpty()) {
            dataList.addAll(userCommonInfos);
            Objects.requireNonNull(recyclerView_fans.getAdapter()).notifyDataSetChanged();
        }
    }

    @Override
    public void refreshFollowOrFansDataMoreFail(String msg) {

    }

    @Override
    public void refreshFollowOrFansStateSuccess(int position, boolean isFollow, String msg) {
        // position is the adapter index captured when the row was bound. The entry is rebuilt
        // through its builder with the new isBothfollow value and stored back at that index. A
        // follow stores 3 and an unfollow stores 2. bindView draws 3 in the gray style and 2 in
        // the green style, and the value decides what the next click sends.
        User.UserCommonInfo info = dataList.get(position);
        User.UserCommonInfo.Builder newBuilder = info.toBuilder();
        if (isFollow) {
            Toasty.success(Objects.requireNonNull(getActivity()).getApplicationContext(), "关注成功").show();
            newBuilder.setIsBothfollow(3);
        } else {
            Toasty.success(Objects.requireNonNull(getActivity()).getApplicationContext(), "取消关注成功").show();
            newBuilder.setIsBothfollow(2);
        }
        dataList.set(position, newBuilder.build());
        Objects.requireNonNull(recyclerView_fans.getAdapter()).notifyDataSetChanged();
    }

    @Override
    public void refreshFollowOrFansStateFail(String msg) {
        Toasty.error(Objects.requireNonNull(getActivity()), msg).show();
    }

    @Override
    protected String countPaeName() {
        return "FansFragment";
    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_fans;
    }

    /**
     * Inner class, so bindView can reach getActivity, getViewContext and the fragment's
     * mPresenter.
     */
    public class FansViewHolder extends BaseRecycleViewHolder<User.UserCommonInfo> {
        View mItemView;
        ImageView iv_head, iv_expert;
        TextView tv_name, tv_manifesto;
        LinearLayout ll_add_focus;
        ImageView iv_add_focus;
        TextView tv_add_focus;

        FansViewHolder(View itemView) {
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

        @Override
        public void bindView(User.UserCommonInfo userCommonInfo, int position) {
            GlideUtil.showCenterCircleCrop(getActivity(), DownloadUtil.getUserIcon(userCommonInfo.getSmallPath())
                    , R.mipmap.img_xiazaibg, iv_head);
            // Organization and personal expert types each show their own badge, and every other
            // type hides it. The explicit GONE matters because a recycled view keeps the previous
            // row's visibility.
            if (userCommonInfo.getExportType() == EnumerationFile.ExportType.ORGAN_EXPORT){//机构专家
                iv_expert.setVisibility(View.VISIBLE);
                iv_expert.setImageResource(R.mipmap.icon_zhuanjiajg_32);
            }else if (userCommonInfo.getExportType() == EnumerationFile.ExportType.PERSONAL_EXPORT){//个人专家
                iv_expert.setVisibility(View.VISIBLE);
                iv_expert.setImageResource(R.mipmap.icon_zhuanjia_32);
            }else {
                iv_expert.setVisibility(View.GONE);
            }
            tv_name.setText(userCommonInfo.getNickName());
            tv_manifesto.setText(userCommonInfo.getSportsManifesto());
            // isBothfollow 0 or 2 gets the green add style; every other value gets the gray style.
            if (userCommonInfo.getIsBothfollow() == 0
                    || userCommonInfo.getIsBothfollow() == 2) {
                ll_add_focus.setBackgroundResource(R.drawable.bg_msg_green);
                iv_add_focus.setImageResource(R.mipmap.icon_jiagzb_44);
                tv_add_focus.setText("加关注");
                tv_add_focus.setTextColor(ContextCompat.getColor(getViewContext(),R.color.login_bg_color));
            } else {
                ll_add_focus.setBackgroundResource(R.drawable.bg_msg_gray);
                iv_add_focus.setImageResource(R.mipmap.icon_xianghu_44);
                tv_add_focus.setText("相互关注");
                tv_add_focus.setTextColor(ContextCompat.getColor(getViewContext(),R.color.main_login_color));
            }

            // The listener is reset on every bind so it captures this row's entry and position.
            // Clicks for which CheckClickUtils.isFastClick returns true are ignored. A value of 1
            // or 3 sends false to the presenter, and any other value sends true.
            ll_add_focus.setOnClickListener(view -> {
                if (CheckClickUtils.isFastClick()) {
                    return;
                }
                if (userCommonInfo.getIsBothfollow() == 1
                        || userCommonInfo.getIsBothfollow() == 3) {
                    Objects.requireNonNull(mPresenter).setFollowOrFansState(position, userCommonInfo.getUserId(), false);
                } else {
                    Objects.requireNonNull(mPresenter).setFollowOrFansState(position, userCommonInfo.getUserId(), true);
                }
            });
        }

        @Override
        public void bindView(@NotNull User.UserCommonInfo userCommonInfo, int i, @NotNull List<Object> list) {

        }
    }
}
