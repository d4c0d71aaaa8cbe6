/*
 * Shows a blacklist of users as a pull-to-refresh list and lets each entry be removed. initData
 * sets up the refresh header and the adapter, then asks the presenter for the list. The presenter
 * answers through refreshBlackDataSuccess, which refills the shared dataList and switches between
 * the list and the no-data text. Tapping a row's delete text stores that row's index in pos and
 * sends the user id to the presenter. refreshGetUserBlackInfoSuccess then drops the row at pos.
 * The presenter comes from the Dagger component built in setupFragmentComponent.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.report;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolder;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolderFactory;
import coachview.ezon.com.ezoncoach.adapter.common.SimpleRecycleViewAdapter;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.di.component.DaggerBlackComponent;
import coachview.ezon.com.ezoncoach.di.module.BlackModule;
import coachview.ezon.com.ezoncoach.mvp.contract.BlackContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.BlackPresenter;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.User;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;
import coachview.ezon.com.ezoncoach.utils.DownloadUtil;
import coachview.ezon.com.ezoncoach.utils.PtrLayoutUtils;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.di.component.AppComponent;
import com.kk.taurus.playerbase.config.AppContextAttach;

import es.dmoral.toasty.Toasty;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * @类名 : BlackFragment
 * @描述 : 黑名单
 */
public class BlackFragment extends NewBaseFragment<BlackPresenter> implements BlackContract.View {

    @BindView(R.id.recyclerView_black)
    RecyclerView recyclerView_black;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.rotate_header_web_view_frame)
    PtrClassicRefreshLayout mPtr;
    /**
     * The adapter is given this same list instance, so it is only changed in place (clear, addAll,
     * remove). Each change is followed by notifyDataSetChanged so the rows match the list.
     */
    private List<User.UserCommonInfo> dataList = new ArrayList<>();
    /**
     * Index of the row whose delete was last tapped. The click listener sets it and the removal
     * result reads it, so only one pending removal is tracked at a time.
     */
    private int pos = 0;

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    protected String countPaeName() {
        return "BlackFragment";
    }

    @Override
    protected void refreshTitleBar() {
        // The back arrow finishes the host activity. requireNonNull throws if the fragment is no
        // longer attached to an activity when this runs or is clicked.
        mTitleBarOptions.setLeftImageResource(R.mipmap.fanhui_icon)
                .setLeftImageClick(view -> Objects.requireNonNull(getActivity()).finish())
                .setTitle("黑名单")
                .setTitleColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()).getApplicationContext(), R.color.login_phone_number_black));

        // The options built above take effect only after this call.
        refreshTitleBarOptions();
    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_black;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        PtrLayoutUtils.createPtrLayout(getActivity(), mPtr, new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A pull starts only when the RecyclerView cannot scroll further up, so dragging
                // down inside a scrolled list scrolls it instead of refreshing.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView_black, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A pull reloads through the same presenter call as the first load. The header
                // keeps spinning until refreshBlackDataSuccess calls refreshComplete.
                Objects.requireNonNull(mPresenter).getBlackData();
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onStart() {

            }


        });


        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView_black.setLayoutManager(manager);
        // There is one view type: every row is inflated from layout_item_black and filled by
        // BlackViewHolder from dataList.
        recyclerView_black.setAdapter(new SimpleRecycleViewAdapter<>(dataList, new BaseRecycleViewHolderFactory<User.UserCommonInfo>() {
            @NotNull
            @Override
            public BaseRecycleViewHolder<User.UserCommonInfo> createViewHolder(@NotNull View itemView, int viewType) {
                return new BlackViewHolder(itemView);
            }

            @Override
            public int layoutId(int viewType) {
                return R.layout.layout_item_black;
            }
        }));

        // First load, run without any pull gesture.
        Objects.requireNonNull(mPresenter).getBlackData();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with this fragment as the view for BlackModule and injects
        // mPresenter, which the requireNonNull calls in this class depend on.
        DaggerBlackComponent.builder()
                .appComponent(appComponent)
                .blackModule(new BlackModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void refreshBlackDataSuccess(List<User.UserCommonInfo> userCommonInfoList) {
        // Stops the refresh header before either branch, so an empty result also ends the spinner.
        mPtr.refreshComplete();

        // A non-empty result replaces the whole list rather than appending to it. An empty result
        // shows the no-data text and hides the list.
        if (!userCommonInfoList.isEmpty()) {
            dataList.clear();
            dataList.addAll(userCommonInfoList);
            recyclerView_black.getAdapter().notifyDataSetChanged();
            tv_no_data.setVisibility(View.GONE);
            recyclerView_black.setVisibility(View.VISIBLE);
        } else {
            tv_no_data.setVisibility(View.VISIBLE);
            recyclerView_black.setVisibility(View.GONE);
        }
    }


    @Override
    public void refreshGetUserBlackInfoSuccess(String result) {

        //返回没有黑名单 就是移除成功
        if (result != null) {
            Toasty.success(AppContextAttach.getApplicationContext(), "移除成功").show();
            // Removes the stored index, e.g. tapping the third row sets pos to 2, so dataList
            // element 2 goes and every later row moves up one place.
            dataList.remove(pos);
            recyclerView_black.getAdapter().notifyDataSetChanged();

            // Removing the last entry switches to the same empty state as an empty load.
            if (dataList.size() == 0) {
                tv_no_data.setVisibility(View.VISIBLE);
                recyclerView_black.setVisibility(View.GONE);
            }
        }

    }

    @Override
    public void refreshGetUserBlackInfoFail(String msg) {
        // Shows the message passed in as an error toast. dataList and pos stay unchanged.
        Toasty.error(AppContextAttach.getApplicationContext(), msg).show();
    }

    @Override
    public void refreshBlackDataFail(String msg) {

    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }

    /**
     * Declared as an inner, non-static class so its click listener can write the fragment's pos
     * and reach mPresenter.
     */
    public class BlackViewHolder extends BaseRecycleViewHolder<User.UserCommonInfo> {

        View mItemView;

        ImageView iv_head;
        ImageView iv_expert;
        TextView tv_del;
        TextView tv_name;
        TextView tv_manifesto;

        BlackViewHolder(View itemView) {
            super(itemView);
            mItemView = itemView;

            iv_head = mItemView.findViewById(R.id.iv_head);
            iv_expert = mItemView.findViewById(R.id.iv_expert);
            tv_del = mItemView.findViewById(R.id.tv_del);
            tv_name = mItemView.findViewById(R.id.tv_name);
            tv_manifesto = mItemView.findViewById(R.id.tv_manifesto);
        }

        @Override
        public void bindView(User.UserCommonInfo data, int position) {

            // Loads the avatar from the path built by DownloadUtil with the application context,
            // cropped to a circle.
            Glide
                    .with(AppContextAttach.getApplicationContext())
                    .load(DownloadUtil.getUserIcon(data.getSmallPath()))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(iv_head);
            // Picks the badge from the export type, with one icon for each of the two trusted
            // types. Any other type hides it. The else branch is needed because recycled rows
            // would otherwise keep a badge from an earlier user.
            if (data.getExportType() == EnumerationFile.ExportType.ORGAN_EXPORT) {//机构可信标签
                iv_expert.setImageResource(R.mipmap.icon_zhuanjiajg_32);
                iv_expert.setVisibility(View.VISIBLE);
            } else if (data.getExportType() == EnumerationFile.ExportType.PERSONAL_EXPORT) {//个人可信标签
                iv_expert.setImageResource(R.mipmap.icon_zhuanjia_32);
                iv_expert.setVisibility(View.VISIBLE);
            } else {
                iv_expert.setVisibility(View.GONE);
            }
            tv_name.setText(data.getNickName());
            // TextUtils.isEmpty covers both null and "", so either one shows the fixed default
            // slogan instead.
            tv_manifesto.setText(TextUtils.isEmpty(data.getSportsManifesto()) ? "相信科学运动" : data.getSportsManifesto());
            tv_del.setOnClickListener(v -> {

                // Repeated taps within the fast-click window are ignored, so one row does not send
                // several requests.
                if (CheckClickUtils.isFastClick()) {
                    //视觉用户体验优化，不响应快速点击
                    return;
                }

                // Uses the position given when this row was last bound, which is the index later
                // removed from dataList.
                pos = position;
                Objects.requireNonNull(mPresenter).getUserBlackInfo(data.getUserId(), false);
            });
        }

        /**
         * Payload updates change nothing, so partial rebinds leave the row as it is.
         */
        @Override
        public void bindView(User.UserCommonInfo data, int position, @NotNull List<Object> payloads) {

        }

    }

}
