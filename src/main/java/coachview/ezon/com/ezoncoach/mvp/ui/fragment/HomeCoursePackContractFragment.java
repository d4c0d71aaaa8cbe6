/*
 * Shows a paged, pull-to-refresh list of course packs filtered by city and type, and opens a
 * detail screen when a pack is tapped. Dagger injects the screen's presenter, but the data is
 * fetched by a RequestDataPresenter built in initData, which answers through onRequestSuccess and
 * onRequestError. Every fetch shares page, size, city and type, and results are appended to mData,
 * the list the adapter displays. Refresh, setCity and setType clear the list and restart at page
 * 1; load-more advances page, and an error rolls it back.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.HomeCoursePackItemAdapter;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.bean.CoursePackBean;
import coachview.ezon.com.ezoncoach.di.component.DaggerHomeCoursePackContractComponent;
import coachview.ezon.com.ezoncoach.mvp.contract.HomeCoursePackContractContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.HomeCoursePackContractPresenter;
import coachview.ezon.com.ezoncoach.net.IBaseView;
import coachview.ezon.com.ezoncoach.net.RequestDataPresenter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.nostra13.universalimageloader.utils.L;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.util.ArrayList;
import java.util.List;

public class HomeCoursePackContractFragment extends NewBaseFragment<HomeCoursePackContractPresenter> implements HomeCoursePackContractContract.View, IBaseView {


    private HomeCoursePackItemAdapter itemAdapter;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    /**
     * Backing list for the adapter: cleared on each reset and appended to on each successful page.
     */
    private List<CoursePackBean.ResultBean.DataBean> mData = new ArrayList<>();
    private RequestDataPresenter presenter;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    /**
     * Current page, starting at 1; load-more increments it and onRequestError undoes that
     * increment.
     */
    private int page = 1;
    private int size = 10;
    /**
     * Filters sent with every request; the empty city and type -1 stay in use until setCity or
     * setType change them.
     */
    private String city = "";
    private int type = -1;


    Unbinder unbinder;

    public static HomeCoursePackContractFragment newInstance() {
        return new HomeCoursePackContractFragment();
    }
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerHomeCoursePackContractComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }
    @Override
    protected String countPaeName() {
        return "HomeCoursePackContractFragment";
    }
    @Override
    protected void refreshTitleBar() {

    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_home_course_card;
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The first page is requested with page 1 and the current filters, then the adapter is
        // attached to mData so appended results appear.
        presenter = new RequestDataPresenter();
        presenter.fetchCourseByPage(page,size,city,type,this);


        itemAdapter = new HomeCoursePackItemAdapter(R.layout.layout_item_coursepackage,mData);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(itemAdapter);


        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Asks for the next page, e.g. 1 becomes 2; if that request fails, onRequestError
                // puts page back to 1.
                page += 1;
                presenter.fetchCourseByPage(page,size,city,type,HomeCoursePackContractFragment.this);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Starts over: page 1, an emptied list shown at once, then a fresh request.
                page = 1;
                mData.clear();
                itemAdapter.notifyDataSetChanged();
                presenter.fetchCourseByPage(page,size,city,type,HomeCoursePackContractFragment.this);
            }
        });
        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // Passes the tapped pack's id as msgId to the screen FragmentLoaderActivity opens
                // under that name key.
                bundle.putLong("msgId",mData.get(position).getId());
                FragmentLoaderActivity.show(getActivity(), "FRAGMENT_COURSEDETAILCLASS",bundle);
            }
        });
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void killMyself() {

    }

    /**
     * Discards loaded packs and refetches from page 1 with the new city; itemAdapter and presenter
     * are created in initData, so this must be called after it.
     */
    public void setCity(String city) {
        this.city = city;
        mData.clear();
        itemAdapter.notifyDataSetChanged();
        page = 1;
        presenter.fetchCourseByPage(page,size,this.city,type,this);
    }

    /**
     * Same reset as setCity but with the new type; the parameter shadows the field, and both hold
     * the same value once assigned.
     */
    public void setType(int type) {
        this.type = type;
        mData.clear();
        itemAdapter.notifyDataSetChanged();
        page = 1;
        presenter.fetchCourseByPage(page,size,city,type,this);
    }


    @Override
    public void onRequestSuccess(@org.jetbrains.annotations.Nullable String tag, @org.jetbrains.annotations.Nullable String response) {
        // Both indicators are stopped on every response, so whichever of refresh or load-more
        // started the request ends.
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();

        CoursePackBean coursePackBean = new Gson().fromJson(response,CoursePackBean.class);

        if (coursePackBean != null){
            // Only a code of 0 is handled; any other code leaves the list and the empty text as
            // they were.
            if (coursePackBean.getCode() == 0){
                List<CoursePackBean.ResultBean.DataBean> resultBean = coursePackBean.getResult().getData();
                if (resultBean != null && resultBean.size() > 0) {
                    tvEmpty.setText("");

                    // New items are appended to mData, and that same list is handed back to the
                    // adapter to redraw.
                    mData.addAll(coursePackBean.getResult().getData());
                    itemAdapter.setNewData(mData);
                } else {
                    // An empty page shows the empty-state text only when nothing is loaded yet; an
                    // empty load-more page keeps the current list.
                    if(mData.size() <= 0)
                        tvEmpty.setText("没有任何卡包");
                }
            }


        }
        L.i("课程成功：" + response);
    }

    @Override
    public void onRequestError(@org.jetbrains.annotations.Nullable String msg) {
        srlRefresh.finishRefresh(false);
        srlRefresh.finishLoadMore(false);
        // Undoing the increment lets the next load-more ask for the same page again: a failed page
        // 3 drops to 2 and the retry asks for 3; page 1 is never lowered.
        if (page > 1) {
            page -= 1;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the annotated fields to the view the base class inflated from getFragmentId's
        // layout.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }
}
