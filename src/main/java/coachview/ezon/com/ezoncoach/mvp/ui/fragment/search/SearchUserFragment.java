/*
 * Shows the users matching a search key as a paged, pull-to-refresh list and lets each row toggle
 * following. initData sets up the refresh header, the list adapter and the scroll listener, then
 * asks the presenter for the first page. The presenter answers through the refreshSearchUser
 * callbacks, which replace or extend dataList and store the end flag and update time used for the
 * next request. A row's follow button calls the presenter, whose success callback rewrites that
 * row's follow status and redraws the list. mIsEnd, mUpdateTime and mIsLoadingMore are shared
 * between these callbacks and the request paths.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.search;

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
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolder;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolderFactory;
import coachview.ezon.com.ezoncoach.adapter.common.SimpleRecycleViewAdapter;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.di.component.DaggerSearchUserComponent;
import coachview.ezon.com.ezoncoach.di.module.SearchUserModule;
import coachview.ezon.com.ezoncoach.mvp.contract.SearchUserContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.SearchUserPresenter;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.PersonHomeActivity;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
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

public class SearchUserFragment extends NewBaseFragment<SearchUserPresenter> implements SearchUserContract.View {

    @BindView(R.id.recyclerView_fans)
    RecyclerView recyclerView_fans;
    @BindView(R.id.tv_no_data)
    TextView tv_no_data;
    @BindView(R.id.rotate_header_web_view_frame)
    PtrClassicRefreshLayout mPtr;
    /**
     * Set from the last response; while true, reaching the bottom requests no further page.
     */
    private boolean mIsEnd;
    /**
     * Paging cursor sent with each request: 0 asks for the first page, and each response stores
     * the value to pass for the next page.
     */
    private long mUpdateTime;
    /**
     * Set only when a bottom-of-list request starts and cleared by every search callback, so
     * another idle scroll at the bottom cannot send a second page request while one is pending.
     */
    private boolean mIsLoadingMore;
    private String mSearchKey;
    /**
     * Passed to the adapter in initData; the callbacks change it in place and then notify the
     * adapter.
     */
    private List<User.UserCommonInfo> dataList =  new ArrayList<>();

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_search_user;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the injection graph with this fragment as the contract view, which fills
        // mPresenter; the methods below reach mPresenter through requireNonNull and depend on this
        // having run.
        DaggerSearchUserComponent.builder()
                .appComponent(appComponent)
                .searchUserModule(new SearchUserModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Pull-down resets the cursor and the end flag, so the request is a fresh first-page query
        // rather than a continuation.
        PtrLayoutUtils.createPtrLayout(getActivity(), mPtr, new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mUpdateTime = 0;
                mIsEnd = false;
                Objects.requireNonNull(mPresenter).searchUser(mSearchKey, 1, mUpdateTime);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh may start only when the list itself is at its top, judged on
                // recyclerView_fans rather than on the content view passed in.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, recyclerView_fans, header);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onComplete() {

            }

        });

        // Requires the arguments set by newInstance; on a fragment created without them,
        // getArguments() returns null and this line throws.
        mSearchKey = getArguments().getString("searchKey");
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        recyclerView_fans.setLayoutManager(layoutManager);
        // Every row uses the same layout and view holder, so viewType is ignored.
        SimpleRecycleViewAdapter<User.UserCommonInfo> mAdapter = new SimpleRecycleViewAdapter<>(dataList, new BaseRecycleViewHolderFactory<User.UserCommonInfo>() {
            @Override
            public int layoutId(int viewType) {
                return R.layout.layout_item_fans;
            }

            @NotNull
            @Override
            public BaseRecycleViewHolder<User.UserCommonInfo> createViewHolder(@NotNull View view, int viewType) {
                return new UsersViewHolder(view);
            }
        });
        recyclerView_fans.setAdapter(mAdapter);
        recyclerView_fans.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Checked only when scrolling stops: canScrollVertically(1) being false means the
                // list cannot move further down, so the last row is in view.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //向下滚动
                    if (recyclerView_fans != null && !recyclerView_fans.canScrollVertically(1)) {
                        // Example: with mIsEnd false and no request pending, stopping at the
                        // bottom sends the stored mUpdateTime, so the presenter fetches the
                        // following page.
                        if (!mIsEnd && !mIsLoadingMore && mPresenter != null) {
                            mIsLoadingMore = true;
                            mPresenter.searchUser(mSearchKey, 1, mUpdateTime);
                        }
                    }
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // First load: mUpdateTime still holds its default 0, so this asks for the first page of
        // mSearchKey.
        Objects.requireNonNull(mPresenter).searchUser(mSearchKey, 1, mUpdateTime);
    }

    /**
     * Starts a new query on an existing fragment and resets the paging state the same way a
     * pull-to-refresh does; mIsLoadingMore is left as it is.
     */
    public void requestSearch(String searchKey) {
        mSearchKey = searchKey;
        mUpdateTime = 0;
        mIsEnd = false;
        Objects.requireNonNull(mPresenter).searchUser(searchKey, 1, mUpdateTime);
    }

    /**
     * Stores the key under "searchKey", the argument that initData reads back.
     */
    public static SearchUserFragment newInstance(String searchKey) {
        SearchUserFragment fragment = new SearchUserFragment();
        Bundle args = new Bundle();
        args.putString("searchKey", searchKey);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Context getViewContext() {
        return this.getActivity();
    }

    @Override
    protected String countPaeName() {
        return "SearchUserFragment";
    }

    @Override
    public void refreshSearchUserSuccess(EzonZld.GloabalSearchResponse response) {
        // Replaces the list with the first page and ends the pull-to-refresh animation.
        mIsLoadingMore = false;
        mPtr.refreshComplete();
        mIsEnd = response.getIsEnd();
        mUpdateTime = response.getUpdateTime();
        // An empty page swaps the list for the no-data text and leaves dataList unchanged.
        if (response.getUserListList().isEmpty()) {
            tv_no_data.setVisibility(View.VISIBLE);
            recyclerView_fans.setVisibility(View.GONE);
        } else {
            tv_no_data.setVisibility(View.GONE);
            recyclerView_fans.setVisibility(View.VISIBLE);
            dataList.clear();
            dataList.addAll(response.getUserListList());
            recyclerView_fans.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void refreshSearchUserMoreSuccess(EzonZld.GloabalSearchResponse response) {
        // Appends a following page; unlike the first-page callback, it shows no empty state and
        // does not touch the refresh header.
        mIsLoadingMore = false;
        mIsEnd = response.getIsEnd();
        mUpdateTime = response.getUpdateTime();
        dataList.addAll(response.getUserListList());
        recyclerView_fans.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void refreshSearchUserFail(String error) {
        // Clearing the loading flag lets a later scroll to the bottom retry with the unchanged
        // mUpdateTime.
        mIsLoadingMore = false;
        mPtr.refreshComplete();
        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(),  error).show();
    }

    @Override
    protected void refreshTitleBar() {

    }

    @Override
    public void refreshGetFollowOrFansStateSuccess(int position, boolean isFollow, int status) {
        // Protobuf messages are immutable, so the row is copied to a builder, changed and written
        // back at the same position; position must still index dataList.
        User.UserCommonInfo.Builder builder = dataList.get(position).toBuilder();
        // Follow moves status 0 to 1 and 2 to 3; unfollow moves 3 to 2 and 1 to 0; any other
        // status is kept.
        if(isFollow) {
            Toasty.success(getActivity().getApplicationContext(),  "关注成功").show();
            if(status == 0) {
                builder.setIsBothfollow(1);
            } else if (status == 2) {
                builder.setIsBothfollow(3);
            }
        } else {
            Toasty.success(getActivity().getApplicationContext(),  "取消关注成功").show();
            if(status == 3) {
                builder.setIsBothfollow(2);
            } else if (status == 1) {
                builder.setIsBothfollow(0);
            }
        }
        // The whole-list notify rebinds every row, so the tapped row's button picks up its new
        // status in bindView.
        dataList.set(position, builder.build());
        recyclerView_fans.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void refreshGetFollowOrFansStateFail(String error) {
        Toasty.error(Objects.requireNonNull(getActivity()), error).show();
    }

    /**
     * Holds one row's views, looked up once in the constructor, and binds an item to them.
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
            iv_head = itemView.findViewById(R.id.iv_head);
            iv_expert = itemView.findViewById(R.id.iv_expert);
            tv_name = itemView.findViewById(R.id.tv_name);
            tv_manifesto = itemView.findViewById(R.id.tv_manifesto);
            ll_add_focus = itemView.findViewById(R.id.ll_add_focus);
            iv_add_focus = itemView.findViewById(R.id.iv_add_focus);
            tv_add_focus = itemView.findViewById(R.id.tv_add_focus);
        }

        @Override
        public void bindView(User.UserCommonInfo item, int position) {
            // The avatar is loaded circle-cropped from the user's small icon path, with a
            // placeholder image.
            GlideUtil.showCenterCircleCrop(SearchUserFragment.this.getActivity(), DownloadUtil.getUserIcon(item.getSmallPath()), R.mipmap.img_xiazaibg, iv_head);
            // Expert badge: one icon for each of the two export types; for any other type it is
            // made INVISIBLE, which keeps its space.
            if (item.getExportType() == EnumerationFile.ExportType.ORGAN_EXPORT) {
                iv_expert.setImageResource(R.mipmap.icon_zhuanjiajg_32);
                iv_expert.setVisibility(View.VISIBLE);
            } else if (item.getExportType() == EnumerationFile.ExportType.PERSONAL_EXPORT) {
                iv_expert.setImageResource(R.mipmap.icon_zhuanjia_32);
                iv_expert.setVisibility(View.VISIBLE);
            } else {
                iv_expert.setVisibility(View.INVISIBLE);
            }

            tv_name.setText(item.getNickName());
            tv_manifesto.setText(item.getSportsManifesto());

            // Button look by status: 0 or 2 use the green add-follow style, 1 the gray followed
            // style, and any other value the gray mutual style.
            if (item.getIsBothfollow() == 0 || item.getIsBothfollow() == 2) {
                ll_add_focus.setBackgroundResource(R.drawable.bg_msg_green);
                iv_add_focus.setImageResource(R.mipmap.icon_jiagzb_44);
                tv_add_focus.setText("加关注");
                tv_add_focus.setTextColor(ContextCompat.getColor(SearchUserFragment.this.getViewContext(), R.color.login_bg_color));
            } else if (item.getIsBothfollow() == 1) {
                ll_add_focus.setBackgroundResource(R.drawable.bg_msg_gray);
                iv_add_focus.setImageResource(R.mipmap.icon_yiguanz_44);
                tv_add_focus.setText("已关注");
                tv_add_focus.setTextColor(ContextCompat.getColor(SearchUserFragment.this.getViewContext(), R.color.main_login_color));
            } else {
                ll_add_focus.setBackgroundResource(R.drawable.bg_msg_gray);
                iv_add_focus.setImageResource(R.mipmap.icon_xianghu_44);
                tv_add_focus.setText("相互关注");
                tv_add_focus.setTextColor(ContextCompat.getColor(SearchUserFragment.this.getViewContext(), R.color.main_login_color));
            }

            // Listeners are reattached on every bind, so each one captures the current item and
            // position. Status 1 or 3 sends an unfollow request (false), and any other status
            // sends a follow request (true); the current status is passed along to the presenter.
            ll_add_focus.setOnClickListener(v -> {
                if (CheckClickUtils.isFastClick()) {
                    return;
                }
                if (item.getIsBothfollow() == 1 || item.getIsBothfollow() == 3) {
                    Objects.requireNonNull(mPresenter).setFollowOrFansState(position, item.getUserId(), item.getIsBothfollow(), false);
                } else {
                    Objects.requireNonNull(mPresenter).setFollowOrFansState(position, item.getUserId(), item.getIsBothfollow(), true);
                }
            });

            // Tapping the row opens that user's home page, passing the user id under "keyUserId".
            mItemView.setOnClickListener(v -> {
                if (CheckClickUtils.isFastClick()) {
                    return;
                }
                Intent intent = new Intent(SearchUserFragment.this.getActivity(), PersonHomeActivity.class);
                intent.putExtra("keyUserId", item.getUserId());
                SearchUserFragment.this.startActivity(intent);
            });
        }

        /**
         * Partial payload binds do nothing; this fragment refreshes rows only through
         * notifyDataSetChanged.
         */
        @Override
        public void bindView(User.UserCommonInfo item, int position, @NotNull List<Object> payloads) {

        }
    }
}
