/*
 * Lists the stores for the id cid in a pull-to-refresh RecyclerView and pages through them with a
 * time cursor. The Dagger-built MemberlistPresenter fetches each page through
 * getChoices(updateTime, cid) and answers with refreshGetChoicesSuccess or refreshGetChoicesFail.
 * getType tells the success handler whether to replace the list or append to it. Pull-to-refresh
 * restarts from cursor 0, reaching the bottom asks for the next page, and tapping a row saves that
 * store in MemberSaver before opening another screen through FragmentLoaderActivity.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.member;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolder;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolderFactory;
import coachview.ezon.com.ezoncoach.adapter.common.GridSpacingItemDecoration;
import coachview.ezon.com.ezoncoach.adapter.common.SimpleRecycleViewAdapter;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.member.memberlistmvp.DaggerMemberlistComponent;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.member.memberlistmvp.MemberlistContract;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.member.memberlistmvp.MemberlistModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.member.memberlistmvp.MemberlistPresenter;
import coachview.ezon.com.ezoncoach.protocbuf.entity.MemberWelfare;
import coachview.ezon.com.ezoncoach.utils.DownloadUtil;
import coachview.ezon.com.ezoncoach.utils.PtrLayoutUtils;
import coachview.ezon.com.ezoncoach.widget.LastTimeUpdateView;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;

import com.bumptech.glide.Glide;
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
 * ================================================
 * Description: 会员列表界面
 * ================================================
 */
@SuppressLint("ValidFragment")
public class Member_List_Fragment extends NewBaseFragment<MemberlistPresenter> implements MemberlistContract.View {

    @BindView(R.id.rotate_header_web_view_frame)
    PtrClassicRefreshLayout mPtr;

    @BindView(R.id.fuli_rv)
    RecyclerView mFuli_rv;

    /**
     * Backing list shared by reference with the adapter, so it is changed in place and never
     * replaced. The adapter is told to redraw after each change.
     */
    private List<MemberWelfare.MemberStore> choices = new ArrayList<>();

    private LastTimeUpdateView header;
    /**
     * Cursor sent with the next request: 0 asks for the first page, and after each success it
     * holds the updateTime returned in the reply.
     */
    private long updateTime = 0;
    /**
     * Set from the last reply. Once true, reaching the bottom stops requesting pages until a
     * pull-to-refresh clears it.
     */
    private boolean isEnd = false;
    /**
     * True while a GET_MORE request is waiting for its reply, so the same page is not asked for twice.
     */
    private boolean isLoadingMore = false;

    public static final int GET_ALL = 0;
    public static final int GET_MORE = 1;

    /**
     * Read by refreshGetChoicesSuccess: GET_ALL replaces choices and GET_MORE appends. It stays
     * GET_MORE after a page load until the next pull-to-refresh sets it back.
     */
    public int getType = GET_ALL;

    private long cid;

    /**
     * The id is kept in the arguments too, so a fragment the system recreates gets it back.
     */
    @SuppressLint("ValidFragment")
    public Member_List_Fragment(Long id) {
        // Unboxing means a null id throws NullPointerException here.
        cid = id;
        Bundle args = new Bundle();
        args.putLong("cid", id);
        setArguments(args);
    }

    public Member_List_Fragment() {
    }

    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (args != null) {
            // The current cid is the fallback, so arguments without a "cid" entry leave the
            // constructor's value unchanged. A fragment made with the no-argument constructor
            // keeps 0 until such arguments are set.
            cid = args.getLong("cid", cid);
        }
    }

    @Override
    protected String countPaeName() {
        return "Member_List_Fragment";
    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_member__list_;
    }

    @Override
    protected void refreshTitleBar() {
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // MemberlistModule receives this fragment as the contract's View, and inject fills
        // mPresenter. initData calls requireNonNull on mPresenter, so injection must have run
        // before it.
        DaggerMemberlistComponent.builder()
                .appComponent(appComponent)
                .memberlistModule(new MemberlistModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setData(@Nullable Object o) {

    }

    @Override
    public Activity getViewContext() {
        return getActivity();
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        PtrLayoutUtils.createPtrLayout(getActivity(), mPtr, new PtrHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh may start only when the list itself cannot scroll further up, so a
                // downward drag in the middle of the list scrolls it instead.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mFuli_rv, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // A refresh restarts paging. The reply will replace the list, and the cursor and
                // end flag are reset so paging works again after an earlier last page.
                getType = GET_ALL;
                isEnd = false;
                updateTime = 0;
                Objects.requireNonNull(mPresenter).getChoices(updateTime, cid);
            }

            @Override
            public void onComplete() {
            }

            @Override
            public void onStart() {
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mFuli_rv.setLayoutManager(manager);
        mFuli_rv.addItemDecoration(new GridSpacingItemDecoration(2, getResources().getDimensionPixelSize(R.dimen.dp1)));
        mFuli_rv.setAdapter(new SimpleRecycleViewAdapter<>(choices, new BaseRecycleViewHolderFactory<MemberWelfare.MemberStore>() {
            @Override
            @NotNull
            public BaseRecycleViewHolder<MemberWelfare.MemberStore> createViewHolder(@NotNull View itemView, int viewtype) {
                return new MemberListViewHolder(itemView);
            }

            @Override
            public int layoutId(int viewtype) {
                return R.layout.layout_member_list;
            }
        }));

        // The bottom check runs only once scrolling stops, so one fling sends at most one request.
        // canScrollVertically(1) is false when no more content lies below the visible rows.
        mFuli_rv.addOnScrollListener(new RecyclerView.OnScrollListener() {

            //当RecyclerView滑动状态改变时调用
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                //newState:RecyclerView当前的滑动状态
                //SCROLL_STATE_IDLE:静止状态，SCROLL_STATE_DRAGGING:拖拽中，SCROLL_SETTLING：惯性滑动
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    //判断所有item和显示区域的高度
                    if (mFuli_rv != null && !mFuli_rv.canScrollVertically(1)) {//不能再向上滑动（已滑到底部）
                        // Once the server reports the end, or while a pull-to-refresh waits for
                        // its reply, reaching the bottom sends no more requests.
                        if (!isEnd && !isLoadingMore && !mPtr.isRefreshing()) {
                            if (mPresenter != null) {
                                // The flag and the type are set before the call, so the reply
                                // handlers always find them ready. isLoadingMore is cleared again
                                // in both reply handlers.
                                isLoadingMore = true;
                                getType = GET_MORE;
                                mPresenter.getChoices(updateTime, cid);
                            }
                        }
                    }
                }
            }

            //RecyclerView滚动过程中调用
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        // The first load uses cursor 0 and the default GET_ALL, so its reply fills the empty list
        // the same way a refresh does.
        Objects.requireNonNull(mPresenter).getChoices(0L, cid);
    }

    @Override
    public void refreshGetChoicesSuccess(MemberWelfare.GetMemberStoreToCityResponse response) {
        // Example: the first reply carries 10 stores, updateTime T1 and isEnd false, so choices
        // holds 10. A bottom scroll then sends getChoices(T1, cid) as GET_MORE, and its 10 stores
        // are appended to make 20. If that reply has isEnd true, no further page requests are
        // sent.
        if (getType == GET_ALL) {
            mPtr.refreshComplete();
            choices.clear();
        }
        choices.addAll(response.getStoreList());
        isLoadingMore = false;
        // Both values are taken from every reply, so the next request continues from the cursor of
        // the latest reply.
        updateTime = response.getUpdateTime();
        isEnd = response.getIsEnd();
        mFuli_rv.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void refreshGetChoicesFail(String msg) {
        // Clearing the flag lets the next bottom scroll retry with the same cursor, since
        // updateTime is not changed on failure. The refresh animation is stopped whichever request
        // failed.
        isLoadingMore = false;
        mPtr.refreshComplete();
        // The toast uses the application context, and requireNonNull throws if the fragment is no
        // longer attached.
        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), msg).show();
    }

    /**
     * Binds one store row (logo, name and introduction) and puts a click handler on the row
     * layout.
     */
    private class MemberListViewHolder extends BaseRecycleViewHolder<MemberWelfare.MemberStore> {

        View itemView;
        RelativeLayout rl_memberlist;
        ImageView iv_memberlist;
        TextView tv_memberlist_name, tv_memberlist_jieshao;

        public MemberListViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            rl_memberlist = itemView.findViewById(R.id.rl_memberlist);
            iv_memberlist = itemView.findViewById(R.id.iv_memberlist);
            tv_memberlist_name = itemView.findViewById(R.id.tv_memberlist_name);
            tv_memberlist_jieshao = itemView.findViewById(R.id.tv_memberlist_jieshao);
        }

        @Override
        public void bindView(MemberWelfare.MemberStore store, int position) {
            String logo = store.getLogo();
            String name = store.getName();
            String storeIntroduction = store.getStoreIntroduction();
            Glide.with(Objects.requireNonNull(getActivity())).asBitmap().load(DownloadUtil.getOrderIcon(logo)).into(iv_memberlist);
            tv_memberlist_name.setText(name);
            tv_memberlist_jieshao.setText(storeIntroduction);
            rl_memberlist.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The store is handed over through the MemberSaver singleton and the bundle
                    // stays empty. Member_Item_Fragment reads the store back in its initData, so
                    // the save must come before show.
                    MemberSaver.getInstance().savemember(store);
                    Bundle bundle = new Bundle();
                    FragmentLoaderActivity.show(getActivity(), "SHANGDIAN_XIANGQING", bundle);
                }
            });
        }

        @Override
        public void bindView(MemberWelfare.MemberStore store, int position, @NotNull List<Object> payloads) {

        }
    }
}
