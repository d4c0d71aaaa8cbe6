/*
 * Shows a paged, filterable list of course cards in a pull-to-refresh RecyclerView. initData
 * creates a RequestDataPresenter and asks for page 1. Refresh, load-more, setCity and setType all
 * call fetchMemberCatByPage with the shared page, size, city and type fields. Replies come back
 * through onRequestSuccess, which appends them to mData, or through onRequestError, which rolls
 * page back. mData is the one list the adapter shows, so every reset clears it and notifies the
 * adapter before the new request goes out. setCity and setType use the presenter and adapter made
 * in initData, so initData must have run first.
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
import coachview.ezon.com.ezoncoach.adapter.HomeCourseItemAdapter;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.bean.CourseCardBean;
import coachview.ezon.com.ezoncoach.di.component.DaggerHomeCourseCardComponent;
import coachview.ezon.com.ezoncoach.mvp.contract.HomeCourseCardContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.HomeCourseCardPresenter;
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

public class HomeCourseCardFragment extends NewBaseFragment<HomeCourseCardPresenter> implements HomeCourseCardContract.View, IBaseView {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.tv_empty)
    TextView tvEmpty;
    @BindView(R.id.srl_refresh)
    SmartRefreshLayout srlRefresh;
    Unbinder unbinder;
    /**
     * Backing list shared with itemAdapter. Pages accumulate here, and the click handler indexes
     * into it by adapter position.
     */
    private List<CourseCardBean.ResultBean.DataBean> mData=new ArrayList<>();
    private HomeCourseItemAdapter itemAdapter;
    /**
     * One-based number of the last page requested. Load-more raises it before asking, and errors
     * lower it again.
     */
    private int page=1;
    private int size=10;
    /**
     * An empty city and a type of -1 are the unfiltered values, matching what HomeCourseFragment
     * passes for its "全部" chips.
     */
    private String city="";
    private int type=-1;
    private RequestDataPresenter presenter;

    public static HomeCourseCardFragment newInstance() {
        HomeCourseCardFragment fragment = new HomeCourseCardFragment();
        return fragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerHomeCourseCardComponent //如找不到该类,请编译一下项目
                .builder()
                .appComponent(appComponent)
                .view(this)
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view= super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields to the view the base class inflated from getFragmentId. The
        // returned Unbinder is released in onDestroyView.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_home_course_card;
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {

        presenter=new RequestDataPresenter();
        // Requests page 1 with no filters; onRequestSuccess appends the reply to mData.
        presenter.fetchMemberCatByPage(page, size, city, type, this);
        itemAdapter=new HomeCourseItemAdapter(R.layout.layout_item_coursepackage,mData);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(itemAdapter);

        srlRefresh.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page is raised before the request so that onRequestError can lower it again.
                // For example, a failed load of page 3 returns page to 2, so the next pull asks
                // for page 3 again.
                page++;
                presenter.fetchMemberCatByPage(page, size, city, type, HomeCourseCardFragment.this);
            }

            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh restarts from page 1 and empties the list first, so the reply replaces
                // what was shown rather than duplicating it.
                page=1;
                mData.clear();
                itemAdapter.notifyDataSetChanged();
                presenter.fetchMemberCatByPage(page, size, city, type, HomeCourseCardFragment.this);
            }
        });

        itemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle=new Bundle();
                // The card's id is passed under "msgId" to the detail screen that
                // FragmentLoaderActivity opens.
                bundle.putLong("msgId",mData.get(position).getId());
                FragmentLoaderActivity.show(getContext(),"FRAGMENT_COURSEDETAILCARD",bundle);
            }
        });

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

    @Override
    protected void refreshTitleBar() {

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    protected String countPaeName() {
        return "HomeCourseCardFragment";
    }


    /**
     * Switches the city filter and reloads from page 1. HomeCourseFragment calls this when a
     * region chip is tapped, passing "" for all cities.
     */
    public void setCity(String city){
        this.city=city;
        mData.clear();
        itemAdapter.notifyDataSetChanged();
        page=1;
        presenter.fetchMemberCatByPage(page, size, this.city, type, HomeCourseCardFragment.this);
    }

    /**
     * Works like setCity for the sport type, with -1 meaning all types.
     */
    public void setType(int type){
        this.type=type;
        mData.clear();
        itemAdapter.notifyDataSetChanged();
        page=1;
        presenter.fetchMemberCatByPage(page, size, city, type, HomeCourseCardFragment.this);
    }

    @Override
    public void onRequestSuccess(@Nullable String requestUrl, @Nullable String response) {

        // Both spinners are stopped because the reply does not say whether a refresh or a
        // load-more triggered it.
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();

        Gson gson=new Gson();
        CourseCardBean bean = gson.fromJson(response, CourseCardBean.class);
        // Only code 0 counts as success; any other code leaves the list and the empty text
        // untouched.
        if(bean!=null && bean.getCode()==0){
            List<CourseCardBean.ResultBean.DataBean> dataBeanList = bean.getResult().getData();
            // A non-empty page is appended and the whole list is given to the adapter again. An
            // empty page shows the empty message only when nothing was loaded earlier, so running
            // out of pages during load-more keeps the list visible.
            if(dataBeanList!=null && dataBeanList.size()>0){
                tvEmpty.setText("");
                mData.addAll(bean.getResult().getData());
                itemAdapter.setNewData(mData);
            }else{
                if(mData.size()<=0){
                    tvEmpty.setText("没有任何卡包");
                }

            }
        }

    }

    @Override
    public void onRequestError(@Nullable String message) {
        L.e("失败:"+message);
        srlRefresh.finishRefresh();
        srlRefresh.finishLoadMore();
        // The page never goes below 1, so a failed first load or refresh retries page 1.
        if(page>1){
            page--;
        }
    }
}
