/*
 * Shows the details of one order chosen on the list screen, taking it from the OrderFormSaver
 * singleton instead of from fragment arguments. initData fills avatar, name, time, cover, order
 * number and price in the same way as a list row. refreshTitleBar sets a back button that finishes
 * the host activity and leaves the title empty.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformzhuan.wode;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.OrderFormSaver;
import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;
import coachview.ezon.com.ezoncoach.utils.DownloadUtil;
import coachview.ezon.com.ezoncoach.utils.GlideUtil;

import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;

import java.util.Objects;

public class Zhuan_KeChengDingDan_XiangFragment extends NewBaseFragment {
    @BindView(R.id.iv_xiaodaizhifu_tou)
    ImageView iv_xiaodaizhifu_tou;
    @BindView(R.id.tv_xiaodaizhifu_name)
    TextView tv_xiaodaizhifu_name;
    @BindView(R.id.tv_xiaodaizhifu_shijian)
    TextView tv_xiaodaizhifu_shijian;
    @BindView(R.id.iv_xiaodaizhifu)
    ImageView iv_xiaodaizhifu;
    @BindView(R.id.tv_xiaodaizhifu_dingdanhao)
    TextView tv_xiaodaizhifu_dingdanhao;
    @BindView(R.id.tv_xiaodaizhifu_qian)
    TextView tv_xiaodaizhifu_qian;

    @Override
    protected void refreshTitleBar()
    {
        // The options are chained and only take effect after refreshTitleBarOptions is called
        // below. Passing null to setRightL leaves no right-hand item.
        mTitleBarOptions.setLeftImageResource(R.mipmap.fanhui_icon)
                .setLeftImageClick(v -> Objects.requireNonNull(getActivity()).finish())
                .setTitle("")
                .setTitleColor(ContextCompat.getColor(getActivity(), R.color.white))
                .setRightL(null);
        // Without this call, the options set above are not applied to the title bar.
        refreshTitleBarOptions();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // This reads whatever order the list last saved, so opening this screen without a prior
        // tap shows the previously saved order, or nothing.
        CoursePackage.order_simple order= OrderFormSaver.getInstance().getOrder();
        // When no order has been saved, every view keeps its layout default and nothing is loaded.
        if(order!=null)
        {
            String user_icon = order.getUserIcon();
            GlideUtil.showCenterCircleCrop(getActivity(),
                    DownloadUtil.getUserIcon(user_icon),
                    R.mipmap.img_xiazaibg, iv_xiaodaizhifu_tou);
            tv_xiaodaizhifu_name.setText(order.getUserName());
            tv_xiaodaizhifu_shijian.setText(order.getCreateTime());
            String cover = order.getCover();
            Glide.with(Objects.requireNonNull(getActivity()))
                    .asBitmap()
                    .load(DownloadUtil.getOrderIcon(cover))
                    .into(iv_xiaodaizhifu);
            tv_xiaodaizhifu_dingdanhao.setText(order.getOrderNumber());
            // The price uses Float.toString, so 10f shows as 10.0, matching the list row format.
            String yuanjia = Float.toString(order.getRealPrice());
            tv_xiaodaizhifu_qian.setText("￥"+yuanjia);
        }

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_zhuan__ke_cheng_ding_dan__xiang;
    }

    @Override
    protected String countPaeName() {
        return "Zhuan_KeChengDingDan_XiangFragment";
    }
}
