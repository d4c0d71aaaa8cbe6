/*
 * Page that lists orders for one status number and opens an order's detail screen on tap. The
 * status comes from the constructor and is kept in the arguments, so it survives re-creation. The
 * first time the page becomes visible it asks the injected presenter for orders. The presenter
 * answers through refreshGetChoicesSuccess, which fills the list shown by the adapter set up in
 * initData, or through refreshGetChoicesFail, which shows an error toast. A tap stores the order
 * in OrderFormSaver before opening the detail screen.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.order.OrderAllAdapter;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaodaihuifu.DaggerXiaoDaiHuiFuComponent;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaodaizhifu.XiaoDaiZhiFuContract;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaodaizhifu.XiaoDaiZhiFuModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaodaizhifu.XiaoDaiZhiFuPresenter;
import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

@SuppressLint("ValidFragment")
public class Xiao_DaiHuiFuFragment extends NewBaseFragment<XiaoDaiZhiFuPresenter> implements XiaoDaiZhiFuContract.View, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.rv_xiaodaihuifu)
    RecyclerView rv_xiaodaihuifu;
    private List<CoursePackage.order_simple> dataList = new ArrayList<>();
    private long type = 2;
    private long updateTime = 0;
    /**
     * Stays true until a load succeeds, so a failed load is tried again the next time the page
     * becomes visible.
     */
    private boolean isFirst = true;
    private int statusid;

    @SuppressLint("ValidFragment")
    public Xiao_DaiHuiFuFragment(int statusid) {
        this.statusid = statusid;
        Bundle args = new Bundle();
        args.putInt("statusid", statusid);
        setArguments(args);
    }

    public Xiao_DaiHuiFuFragment() {
    }

    /**
     * The framework re-creates a fragment with the no-argument constructor and then passes the
     * saved arguments back here, which restores statusid. If the key is absent, the current value
     * is kept.
     */
    @Override
    public void setArguments(@Nullable Bundle args) {
        super.setArguments(args);
        if (args != null) {
            statusid = args.getInt("statusid", statusid);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // load the orders the first time the page becomes visible
        if (getUserVisibleHint() && isFirst) {
            // mPresenter must already be injected when this runs, or requireNonNull throws.
            Objects.requireNonNull(mPresenter).getChoices(type, statusid, updateTime);
        }
    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_xiao__dai_hui_fu;
    }

    @Override
    public void setData(@Nullable Object data) {
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv_xiaodaihuifu.setLayoutManager(manager);
        OrderAllAdapter adapter = new OrderAllAdapter(R.layout.layout_item_xiao_daizhifu, dataList);
        adapter.setOnItemClickListener(this);
        adapter.setCoach(true);
        rv_xiaodaihuifu.setAdapter(adapter);
    }

    @Override
    protected void refreshTitleBar() {
    }

    @Override
    protected String countPaeName() {
        return "Xiao_DaiHuiFuFragment";
    }

    @Override
    public Activity getViewContext() {
        return getActivity();
    }

    @Override
    public void refreshGetChoicesSuccess(CoursePackage.get_order_to_status_response orderList) {
        isFirst = false;
        // Results replace earlier ones. dataList is the list handed to the adapter in initData,
        // so notifying the adapter shows the new rows.
        dataList.clear();
        dataList.addAll(orderList.getOrderList());
        // getAdapter assumes initData has already set the adapter.
        rv_xiaodaihuifu.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void refreshGetChoicesFail(String message) {
        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), message).show();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component with a module holding this fragment as the view, and injects
        // mPresenter into this fragment.
        DaggerXiaoDaiHuiFuComponent.builder().appComponent(appComponent).xiaoDaiZhiFuModule(new XiaoDaiZhiFuModule(this)).build().inject(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("is_coach", true);      // 传递 教练字段 保存订单的详情
        OrderFormSaver.getInstance().saveOrder(dataList.get(position));     // 传递订单
        // The bundle carries only the flag; the chosen order is left in OrderFormSaver, saved on
        // the line above.
        FragmentLoaderActivity.show(getContext(), "FRAGMENT_XIAOBAIDAIHUIFU", bundle);
    }
}
