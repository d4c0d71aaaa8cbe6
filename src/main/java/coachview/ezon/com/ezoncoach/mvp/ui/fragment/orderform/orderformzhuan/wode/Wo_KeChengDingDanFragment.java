/*
 * Lists order entries for one fixed type and status in a vertical RecyclerView and opens a detail
 * screen when a row is tapped. Dagger injects an XiaoDaiZhiFuPresenter, and initData asks it for
 * orders. The presenter answers through refreshGetChoicesSuccess, which replaces the contents of
 * dataList and redraws, or through refreshGetChoicesFail, which shows an error toast. Each row is
 * filled by the inner view holder. On tap, the holder stores its order in the OrderFormSaver
 * singleton before launching the detail fragment, which reads that order back.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformzhuan.wode;

import android.app.Activity;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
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
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.OrderFormSaver;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaodaizhifu.XiaoDaiZhiFuContract;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaodaizhifu.XiaoDaiZhiFuModule;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaodaizhifu.XiaoDaiZhiFuPresenter;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformzhuan.zhuankechengdingdan.DaggerZhuanKeChengDingDanComponent;
import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;
import coachview.ezon.com.ezoncoach.utils.DownloadUtil;
import coachview.ezon.com.ezoncoach.utils.GlideUtil;

import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

/**
 * The presenter and view contract are shared with the to-be-paid list, and only the arguments
 * passed to getChoices choose which orders come back.
 */
public class Wo_KeChengDingDanFragment extends NewBaseFragment<XiaoDaiZhiFuPresenter> implements XiaoDaiZhiFuContract.View {

    @BindView(R.id.rv_zhuankechengdingdan)
    RecyclerView rv_zhuankechengdingdan;

    /**
     * The adapter is built over this list instance. Later updates change its contents in place and
     * notify the adapter, so the field must not be reassigned.
     */
    private List<CoursePackage.order_simple> dataList = new ArrayList<>();
    private long statusid;
    private long type;
    /**
     * This is passed as the last getChoices argument. It starts at 0 and is never updated here.
     */
    private long updateTime = 0;


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        rv_zhuankechengdingdan.setLayoutManager(layoutManager);
        // The factory returns one layout for every itemType, so all rows look the same.
        rv_zhuankechengdingdan.setAdapter(new SimpleRecycleViewAdapter<CoursePackage.order_simple>(dataList,
                new BaseRecycleViewHolderFactory<CoursePackage.order_simple>() {
                    @Override
                    public BaseRecycleViewHolder<CoursePackage.order_simple> createViewHolder(View view, int itemType) {
                        return new ZhuanDaiZhiFuViewHolder(view);
                    }

                    @Override
                    public int layoutId(int itemType) {
                        return R.layout.layout_item_zhuan_kechengdingdan;
                    }
                }));
        // type 2, status 5: course orders
        Objects.requireNonNull(mPresenter).getChoices(2L, 5L, updateTime);
    }

    @Override
    protected String countPaeName() {
        return "Wo_KeChengDingDanFragment";
    }

    @Override
    public Activity getViewContext() {
        return getActivity();
    }

    @Override
    public void refreshGetChoicesSuccess(CoursePackage.get_order_to_status_response response) {
        // The list is cleared and then refilled, so the rows always mirror the latest response,
        // and an empty response leaves an empty list. Duplicates are not merged.
        dataList.clear();
        dataList.addAll(response.getOrderList());
        // getAdapter would be null if initData had not set the adapter first.
        rv_zhuankechengdingdan.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void refreshGetChoicesFail(String msg) {
        // The application context is used for the toast. requireNonNull throws if the fragment is
        // no longer attached to an activity.
        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), msg).show();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // The component combines the app-wide component with a module wrapping this fragment as
        // the contract view, then fills this fragment's injected fields.
        DaggerZhuanKeChengDingDanComponent
                .builder()
                .appComponent(appComponent)
                .xiaoDaiZhiFuModule(new XiaoDaiZhiFuModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_wo__dai_hui_fu;
    }

    @Override
    protected void refreshTitleBar() {

    }


    /**
     * This is an inner class so that binding can reach the fragment's getViewContext, getActivity
     * and getContext.
     */
    public class ZhuanDaiZhiFuViewHolder extends BaseRecycleViewHolder<CoursePackage.order_simple> {
        View itemView;

        ImageView iv_xiaodaizhifu_tou;
        TextView tv_xiaodaizhifu_name;
        TextView tv_xiaodaizhifu_shijian;
        ImageView iv_xiaodaizhifu;
        TextView tv_xiaodaizhifu_dingdanhao;
        TextView tv_xiaodaizhifu_qian;


        /**
         * Child views are looked up once per holder and reused on every bind, instead of calling
         * findViewById on each scroll.
         */
        public ZhuanDaiZhiFuViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            this.iv_xiaodaizhifu_tou = itemView.findViewById(R.id.iv_xiaodaizhifu_tou);
            this.tv_xiaodaizhifu_name = itemView.findViewById(R.id.tv_xiaodaizhifu_name);
            this.tv_xiaodaizhifu_shijian = itemView.findViewById(R.id.tv_xiaodaizhifu_shijian);
            this.iv_xiaodaizhifu = itemView.findViewById(R.id.iv_xiaodaizhifu);
            this.tv_xiaodaizhifu_dingdanhao = itemView.findViewById(R.id.tv_xiaodaizhifu_dingdanhao);
            this.tv_xiaodaizhifu_qian = itemView.findViewById(R.id.tv_xiaodaizhifu_qian);
        }

        @Override
        public void bindView(final CoursePackage.order_simple order, int pos) {
            String user_icon = order.getUserIcon();
            // The user avatar is loaded through GlideUtil with a placeholder image, and
            // DownloadUtil turns the icon value into a loadable address.
            GlideUtil.showCenterCircleCrop(getViewContext(),
                    DownloadUtil.getUserIcon(user_icon),
                    R.mipmap.img_xiazaibg, iv_xiaodaizhifu_tou);
            tv_xiaodaizhifu_name.setText(order.getUserName());
            tv_xiaodaizhifu_shijian.setText(order.getCreateTime());
            String cover = order.getCover();
            // The cover goes through plain Glide as a bitmap. requireNonNull throws if the
            // fragment is detached while binding.
            Glide.with(Objects.requireNonNull(getActivity()))
                    .asBitmap()
                    .load(DownloadUtil.getOrderIcon(cover))
                    .into(iv_xiaodaizhifu);
            tv_xiaodaizhifu_dingdanhao.setText(order.getOrderNumber());
            // Float.toString gives, for example, 12.5 for 12.5f and 10.0 for 10f, so whole prices
            // still show one decimal place before the yuan sign is prepended.
            String yuanjia = Float.toString(order.getRealPrice());
            tv_xiaodaizhifu_qian.setText("￥"+yuanjia);
            // setOnClickListener replaces the previous listener, so a recycled row opens the order
            // it was last bound to.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // The order must be saved before show is called, because the detail fragment
                    // reads it from this singleton rather than from the empty bundle.
                    OrderFormSaver.getInstance().saveOrder(order);
                    FragmentLoaderActivity.show(getContext(), "FRAGMENT_ZHUANJIAKECHENGQINGDAN", bundle);
                }
            });
        }

        @Override
        public void bindView(CoursePackage.order_simple order, int pos, List<Object> payloads) {

        }
    }

}
