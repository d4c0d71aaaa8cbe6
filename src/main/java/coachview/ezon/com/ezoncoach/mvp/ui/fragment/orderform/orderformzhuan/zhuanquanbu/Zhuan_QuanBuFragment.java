/*
 * Shows a vertical list of CoursePackage.order_simple orders through an OrderAllAdapter in coach
 * mode, and opens another screen for the order that is tapped. setupFragmentComponent builds
 * ZhuanQuanBuComponent, which fills mPresenter. initData then wires the RecyclerView and asks the
 * presenter for orders. Replies come back through refreshGetChoicesSuccess, which refills
 * orderList in place and redraws it, or through refreshGetChoicesFail, which shows an error toast.
 * onCreateView binds the annotated views and onDestroyView releases them, so mRecyclerView is
 * usable only between those two calls.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformzhuan.zhuanquanbu;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.order.OrderAllAdapter;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.OrderFormSaver;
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

public class Zhuan_QuanBuFragment extends NewBaseFragment<XiaoDaiZhiFuPresenter> implements XiaoDaiZhiFuContract.View, BaseQuickAdapter.OnItemClickListener {

    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    Unbinder unbinder;
    /**
     * Handed to the adapter in initData and refilled in place by refreshGetChoicesSuccess;
     * onItemClick indexes it with the adapter position, so its order must match the rows on
     * screen.
     */
    private List<CoursePackage.order_simple> orderList = new ArrayList<>();
    /**
     * Nothing in this class assigns it, so every getChoices request sends 0.
     */
    private long updateTime = 0;

    @Override
    public void initData(@Nullable Bundle data) {
        super.initData(data);
        //recyclerView 类似listview
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setNestedScrollingEnabled(false);
        //适配器
        OrderAllAdapter mAdapter = new OrderAllAdapter(R.layout.layout_item_xiao_daizhifu, orderList);
        mAdapter.setCoach(true);
        mAdapter.setOnItemClickListener(this);
        mRecyclerView.setAdapter(mAdapter);

        // Runs after the adapter is attached, so a reply always has a list to fill. requireNonNull
        // throws if setupFragmentComponent did not inject a presenter.
        Objects.requireNonNull(mPresenter).getChoices(2L, 0L, updateTime);
    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_zhuan__quan_bu;
    }

    @Override
    protected void refreshTitleBar() {

    }

    @Override
    protected String countPaeName() {
        return "Zhuan_QuanBuFragment";
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public Activity getViewContext() {
        return getActivity();
    }

    @Override
    public void refreshGetChoicesSuccess(CoursePackage.get_order_to_status_response data) {
        // The response replaces the orders already listed, and then the whole list is redrawn.
        orderList.clear();
        orderList.addAll(data.getOrderList());
        mRecyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void refreshGetChoicesFail(String msg) {
        // requireNonNull throws if the fragment is no longer attached when the failure arrives.
        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), msg).show();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Hands this fragment to XiaoDaiZhiFuModule; inject then sets mPresenter through
        // Zhuan_QuanBuFragment_MembersInjector.
        DaggerZhuanQuanBuComponent
                .builder()
                .appComponent(appComponent)
                .xiaoDaiZhiFuModule(new XiaoDaiZhiFuModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Bundle bd = new Bundle();
        bd.putBoolean("is_coach", true);
        // The tapped order goes through the OrderFormSaver singleton rather than the Bundle, which
        // carries only the is_coach flag. Position 2, for example, saves orderList.get(2).
        OrderFormSaver.getInstance().saveOrder(orderList.get(position));
        // The FRAGMENT_XIAOBAIDAIHUIFU key picks the screen that FragmentLoaderActivity shows;
        // that screen receives the Bundle.
        FragmentLoaderActivity.show(getContext(), "FRAGMENT_XIAOBAIDAIHUIFU", bd);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);
        // Binding comes after the base class has inflated rootView, because the @BindView ids are
        // looked up inside it.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields after the base teardown; unbinder is assigned only in
        // onCreateView, so that method must have run first.
        unbinder.unbind();
    }
}
