/*
 * Shows a vertical list of orders from XiaoQuanBuPresenter with statusid 0, requesting them as
 * soon as initData has set up the list rather than waiting for visibility. Results come back
 * through refreshGetChoicesSuccess, which replaces dataList in place, or through
 * refreshGetChoicesFail, which shows an error toast. An OrderMsg "refresh_order_status" on the
 * default EventBus clears the list and repeats the request. Tapping a row stores that order in
 * OrderFormSaver before opening the "FRAGMENT_XIAOBAIDAIHUIFU" screen.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.order.OrderAllAdapter;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.bean.OrderMsg;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaoquanbu.DaggerXiaoQuanBuComponent;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaoquanbu.XiaoQuanBuContract;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaoquanbu.XiaoQuanBuModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaoquanbu.XiaoQuanBuPresenter;
import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * XIAO全部
 * A simple {@link Fragment} subclass.
 */
public class Xiao_QuanBuFragment extends NewBaseFragment<XiaoQuanBuPresenter> implements XiaoQuanBuContract.View, BaseQuickAdapter.OnItemClickListener {
    /**
     * Request type, sent as 1 on every call.
     */
    private int type = 1;
    @BindView(R.id.rv_quanbu)
    RecyclerView rv_quanbu;

    /**
     * Shared with the adapter by reference; it is only changed in place and then announced with
     * notifyDataSetChanged.
     */
    private List<CoursePackage.order_simple> dataList = new ArrayList<>();
    private long updateTime = 0;

    @Override
    public void onStart() {
        super.onStart();
        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            // Guarded because onStart can run several times before onDestroy unregisters, and
            // EventBus throws on a second registration of the same subscriber.
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Delivered on the main thread. Only the "refresh_order_status" text triggers a reload, which
     * clears the rows first so old orders are not shown while loading.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMsg(OrderMsg msg) {
        if (msg.getMsg().equals("refresh_order_status")) {
            //如果对全部进行修改，只需要刷新列表
            dataList.clear();
            rv_quanbu.getAdapter().notifyDataSetChanged();
            mPresenter.getChoices(type, 0L, updateTime);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected String countPaeName() {
        return Xiao_QuanBuFragment.class.getSimpleName();
    }

    @Override
    protected void refreshTitleBar() {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_xiao__quan_bu;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false);
        rv_quanbu.setLayoutManager(manager);
        // Tells the RecyclerView that adapter changes do not alter its own size, and keeps it out
        // of nested scrolling with a parent.
        rv_quanbu.setHasFixedSize(true);
        rv_quanbu.setNestedScrollingEnabled(false);
        // Uses the same row layout and adapter class as Xiao_DaiZhiFuFragment.
        OrderAllAdapter adapter = new OrderAllAdapter(R.layout.layout_item_xiao_daizhifu, dataList);
        adapter.setOnItemClickListener(this);
        rv_quanbu.setAdapter(adapter);

        // Loads at once, which needs mPresenter already injected by setupFragmentComponent.
        mPresenter.getChoices(type, 0L, updateTime);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //XIAO全部点击进去
        Bundle bundle = new Bundle();
        // The order is handed over through OrderFormSaver; the bundle stays empty.
        OrderFormSaver.getInstance().saveOrder(dataList.get(position));
        FragmentLoaderActivity.show(getContext(), "FRAGMENT_XIAOBAIDAIHUIFU", bundle);
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // inject fills mPresenter through Xiao_QuanBuFragment_MembersInjector.
        DaggerXiaoQuanBuComponent.builder()
                .appComponent(appComponent)
                .xiaoQuanBuModule(new XiaoQuanBuModule(this))
                .build()
                .inject(this);
    }

    @Override
    public Activity getViewContext() {
        return getActivity();
    }

    @Override
    public void refreshGetChoicesSuccess(CoursePackage.get_order_to_status_response xiaoDaiZhiFu) {
        // Replaces the list contents with the orders of this response.
        dataList.clear();
        dataList.addAll(xiaoDaiZhiFu.getOrderList());
        rv_quanbu.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void refreshGetChoicesFail(String msg) {
        // Dereferences getActivity(), so the fragment must still be attached when a failure
        // arrives.
        Toasty.error(getActivity().getApplicationContext(), msg).show();
    }
}
