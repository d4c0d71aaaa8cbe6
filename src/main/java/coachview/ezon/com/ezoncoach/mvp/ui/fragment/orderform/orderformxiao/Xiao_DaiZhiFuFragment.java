/*
 * Shows a vertical list of orders fetched by XiaoDaiZhiFuPresenter for one statusid, loading
 * lazily the first time the fragment becomes visible to the user. The presenter answers through
 * refreshGetChoicesSuccess or refreshGetChoicesFail. Success replaces the contents of dataList,
 * which the adapter reads directly, and clears isFirst so later visibility changes do not reload.
 * An OrderMsg with the text "refresh_order_status" posted on the default EventBus clears the list
 * and repeats the same request. Tapping a row stores that order in OrderFormSaver and opens the
 * "FRAGMENT_XIAOBAIDAIHUIFU" screen.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao;

import android.annotation.SuppressLint;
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
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaodaizhifu.DaggerXiaoDaiZhiFuComponent;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaodaizhifu.XiaoDaiZhiFuContract;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaodaizhifu.XiaoDaiZhiFuModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaodaizhifu.XiaoDaiZhiFuPresenter;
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
 * XIAO待支付
 * A simple {@link Fragment} subclass.
 */
@SuppressLint("ValidFragment")
public class Xiao_DaiZhiFuFragment extends NewBaseFragment<XiaoDaiZhiFuPresenter> implements XiaoDaiZhiFuContract.View, BaseQuickAdapter.OnItemClickListener {


    @BindView(R.id.rv_xiaodaizhifu)
    RecyclerView rv_xiaodaizhifu;

    /**
     * The adapter is built on this same list instance in initData. It is only changed in place and
     * followed by notifyDataSetChanged, so assigning a new list here would detach it from the
     * adapter.
     */
    private List<CoursePackage.order_simple> dataList = new ArrayList<>();
    /**
     * Request arguments sent unchanged on every load: type 1 and updateTime 0.
     */
    private long type = 1, updateTime = 0;
    /**
     * Stays true until a load succeeds, so a failed first load is tried again the next time the
     * fragment becomes visible.
     */
    private boolean isFirst = true;
    /**
     * Order status passed to the presenter; it stays 0 when the no-argument constructor is used
     * and no arguments are set.
     */
    private int statusid;

   /**
    * Puts statusid into the arguments bundle as well as the field, so a fragment recreated through
    * the no-argument constructor gets it back in setArguments.
    */
   public Xiao_DaiZhiFuFragment(int statusid){
        this.statusid = statusid;
        Bundle args = new Bundle();
        args.putInt("statusid", statusid);
        setArguments(args);
    }

   public Xiao_DaiZhiFuFragment(){
    }

    /**
     * Restores statusid from the "statusid" key; when the key is absent, the current field value
     * is kept as the default.
     */
    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (args != null) {
            statusid = args.getInt("statusid", statusid);
        }
    }


    /**
     * Starts the first load only when the fragment is shown and no load has succeeded yet;
     * initData issues no request of its own.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (getUserVisibleHint()) {
            if (isFirst) {
                mPresenter.getChoices(type, statusid, updateTime);
            }
        }
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false);
        rv_xiaodaizhifu.setLayoutManager(manager);

        OrderAllAdapter adapter = new OrderAllAdapter(R.layout.layout_item_xiao_daizhifu, dataList);
        adapter.setOnItemClickListener(this);
        rv_xiaodaizhifu.setAdapter(adapter);
    }

    @Override
    public void onStart() {
        super.onStart();
        //注册EventBus
        if (!EventBus.getDefault().isRegistered(this)) {
            // The isRegistered check matters because onStart can run several times before
            // onDestroy unregisters, and EventBus throws when the same subscriber registers twice.
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Runs on the main thread, so the list and adapter can be touched directly; any other message
     * text is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventMsg(OrderMsg msg) {
        // The list is cleared before the request so the old orders are not shown while the
        // refreshed ones load.
        if (msg.getMsg().equals("refresh_order_status")) {
            //如果对全部进行修改，只需要刷新列表
            dataList.clear();
            rv_xiaodaizhifu.getAdapter().notifyDataSetChanged();
            // Repeats the initial request with the same type, statusid and updateTime.
            mPresenter.getChoices(type, statusid, updateTime);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

        //XIAO待付款点进去
        Bundle bundle = new Bundle();
        // The order is handed over through the OrderFormSaver singleton; the bundle given to
        // FragmentLoaderActivity stays empty.
        OrderFormSaver.getInstance().saveOrder(dataList.get(position));
        FragmentLoaderActivity.show(getContext(), "FRAGMENT_XIAOBAIDAIHUIFU", bundle);
    }

    @Override
    protected String countPaeName() {
        return Xiao_DaiZhiFuFragment.class.getSimpleName();
    }

    @Override
    protected void refreshTitleBar() {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_xiao__dai_zhi_fu;
    }

    @Override
    public Activity getViewContext() {
        return getActivity();
    }

    @Override
    public void refreshGetChoicesSuccess(CoursePackage.get_order_to_status_response xiaoDaiZhiFu) {
        // After the first success, setUserVisibleHint no longer requests.
        isFirst = false;
        // Replaces the list contents with the orders of this response.
        dataList.clear();
        dataList.addAll(xiaoDaiZhiFu.getOrderList());
        rv_xiaodaizhifu.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void refreshGetChoicesFail(String msg) {
        // Dereferences getActivity(), so the fragment must still be attached when the failure
        // arrives.
        Toasty.error(getActivity().getApplicationContext(), msg).show();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The module wraps this fragment as the contract view; inject fills mPresenter through
        // Xiao_DaiZhiFuFragment_MembersInjector, so no request can run before this.
        DaggerXiaoDaiZhiFuComponent
                .builder()
                .appComponent(appComponent)
                .xiaoDaiZhiFuModule(new XiaoDaiZhiFuModule(this))
                .build()
                .inject(this);
    }


}
