/*
 * Shows a vertical list of orders fetched once in initData through XiaoDaiZhiFuPresenter, with
 * status 4 and a type chosen by whether UserSaver reports an expert. Instead of OrderAllAdapter it
 * uses its own SimpleRecycleViewAdapter subclass, whose factory creates a XiaoDaiZhiFuViewHolder
 * per row. Each holder fills its views from one order and, on tap, stores that order in
 * OrderFormSaver and opens the "FRAGMENT_XIAOBAIDAIHUIFU" screen. Results come back through
 * refreshGetChoicesSuccess, which appends to dataList, or refreshGetChoicesFail, which shows a
 * toast. The Dagger component is built with XiaoDaiZhiFuModule, the module Xiao_DaiZhiFuFragment
 * also uses.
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
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolder;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolderFactory;
import coachview.ezon.com.ezoncoach.adapter.common.SimpleRecycleViewAdapter;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.db.UserSaver;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaodaizhifu.XiaoDaiZhiFuContract;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaodaizhifu.XiaoDaiZhiFuModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaodaizhifu.XiaoDaiZhiFuPresenter;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaoyiwancheng.DaggerXiaoYiWanChengComponent;
import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;
import coachview.ezon.com.ezoncoach.utils.DownloadUtil;
import coachview.ezon.com.ezoncoach.utils.GlideUtil;

import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

/**
 * Xiao—已完成
 * A simple {@link Fragment} subclass.
 */
public class Xiao_YiWanChengFragment extends NewBaseFragment<XiaoDaiZhiFuPresenter> implements XiaoDaiZhiFuContract.View {
    private long type, statusid;
    /**
     * Backs the adapter by reference; responses are added to it and then announced with
     * notifyDataSetChanged.
     */
    private List<CoursePackage.order_simple> dataList = new ArrayList<>();
    @BindView(R.id.rv_xiaoyiwancheng)
    RecyclerView rv_xiaoyiwancheng;
    /**
     * Sent as 0 on the single request.
     */
    private long updateTime = 0;

    @Override
    protected String countPaeName() {
        return Xiao_YiWanChengFragment.class.getSimpleName();
    }

    @Override
    protected void refreshTitleBar() {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_xiao__yi_wan_cheng;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), OrientationHelper.VERTICAL, false);
        rv_xiaoyiwancheng.setLayoutManager(manager);
        XiaoDaiZhiFuAdapter adapter = new XiaoDaiZhiFuAdapter(dataList);
        rv_xiaoyiwancheng.setAdapter(adapter);

        // Only the type argument depends on the user: 1L for experts and 2L otherwise, with 4L and
        // updateTime 0 in both calls.
        if (UserSaver.getInstance().isExpert()) {
            mPresenter.getChoices(1L, 4L, updateTime);
        } else {
            mPresenter.getChoices(2L, 4L, updateTime);
        }
    }

    /**
     * Adapter over dataList whose factory returns the same row layout and a new
     * XiaoDaiZhiFuViewHolder for every view type.
     */
    class XiaoDaiZhiFuAdapter extends SimpleRecycleViewAdapter<CoursePackage.order_simple> {

        public XiaoDaiZhiFuAdapter(List<CoursePackage.order_simple> list) {
            super(list, new BaseRecycleViewHolderFactory<CoursePackage.order_simple>() {
                @Override
                public int layoutId(int viewType) {
                    return R.layout.layout_item_xiao_daizhifu;
                }

                @Override
                public BaseRecycleViewHolder<CoursePackage.order_simple> createViewHolder(View itemView, int viewType) {
                    return new XiaoDaiZhiFuViewHolder(itemView);
                }
            });
        }
    }

    /**
     * Declared as an inner, non-static class, so bindView can reach the fragment's getViewContext
     * and getActivity for image loading and its getContext for navigation.
     */
    public class XiaoDaiZhiFuViewHolder extends BaseRecycleViewHolder<CoursePackage.order_simple> {
        View itemView;
        ImageView iv_xiaodaizhifu_tou;
        TextView tv_xiaodaizhifu_name;
        TextView tv_xiaodaizhifu_shijian;
        ImageView iv_xiaodaizhifu;
        TextView tv_xiaodaizhifu_dingdanhao;
        TextView tv_xiaodaizhifu_qian;

        /**
         * Looks up the row views once, when the holder is created, so each bind only sets their
         * contents.
         */
        public XiaoDaiZhiFuViewHolder(View view) {
            super(view);
            this.itemView = view;
            iv_xiaodaizhifu_tou = itemView.findViewById(R.id.iv_xiaodaizhifu_tou);
            tv_xiaodaizhifu_name = itemView.findViewById(R.id.tv_xiaodaizhifu_name);
            tv_xiaodaizhifu_shijian = itemView.findViewById(R.id.tv_xiaodaizhifu_shijian);
            iv_xiaodaizhifu = itemView.findViewById(R.id.iv_xiaodaizhifu);
            tv_xiaodaizhifu_dingdanhao = itemView.findViewById(R.id.tv_xiaodaizhifu_dingdanhao);
            tv_xiaodaizhifu_qian = itemView.findViewById(R.id.tv_xiaodaizhifu_qian);
        }

        @Override
        public void bindView(CoursePackage.order_simple course_simple, int i) {
            String userIcon = course_simple.getUserIcon();
            // The avatar goes through GlideUtil, while the cover below is loaded directly with
            // Glide as a bitmap.
            GlideUtil.showCenterCircleCrop(getViewContext(), DownloadUtil.getUserIcon(userIcon), R.mipmap.img_xiazaibg, iv_xiaodaizhifu_tou);
            tv_xiaodaizhifu_name.setText(course_simple.getUserName());
            tv_xiaodaizhifu_shijian.setText(course_simple.getCreateTime());
            String icon = course_simple.getCover();
            Glide.with(getActivity()).asBitmap().load(DownloadUtil.getOrderIcon(icon)).into(iv_xiaodaizhifu);
            tv_xiaodaizhifu_dingdanhao.setText(course_simple.getOrderNumber());
            // Float.toString gives the price text: for example 99.5f becomes "￥99.5" and 100f
            // becomes "￥100.0", since whole values keep one decimal place.
            String price = Float.toString(course_simple.getRealPrice());
            tv_xiaodaizhifu_qian.setText("￥" + price);

            // A new listener is set on each bind, replacing the one left from the row's previous
            // order, so a recycled row opens the order it now shows.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //显示XIAO待回复页面，要传参数
                    Bundle bundle = new Bundle();
                    // course_simple is captured by the listener; the bundle passed on stays empty.
                    OrderFormSaver.getInstance().saveOrder(course_simple);
                    FragmentLoaderActivity.show(Xiao_YiWanChengFragment.this.getContext(), "FRAGMENT_XIAOBAIDAIHUIFU", bundle);
                }
            });
        }

        @Override
        public void bindView(CoursePackage.order_simple orderSimple, int i, List list) {

        }
    }

    @Override
    public Activity getViewContext() {
        return getActivity();
    }

    @Override
    public void refreshGetChoicesSuccess(CoursePackage.get_order_to_status_response xiaoDaiZhiFu) {
        // Adds the response's orders after any rows already held in dataList.
        dataList.addAll(xiaoDaiZhiFu.getOrderList());
        rv_xiaoyiwancheng.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void refreshGetChoicesFail(String msg) {
        // Dereferences getActivity(), so the fragment must still be attached when the failure
        // arrives.
        Toasty.error(getActivity().getApplicationContext(), msg).show();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The module wraps this fragment as the XiaoDaiZhiFuContract.View that the presenter
        // reports to; inject is what fills mPresenter before initData requests.
        DaggerXiaoYiWanChengComponent
                .builder()
                .appComponent(appComponent)
                .xiaoDaiZhiFuModule(new XiaoDaiZhiFuModule(this))
                .build()
                .inject(this);
    }
}
