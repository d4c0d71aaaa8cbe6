/*
 * Shows the details of one order. On initData it reads the current order from the OrderFormSaver
 * singleton and fills the avatar, name, creation time, cover image, order number and price views
 * bound by Butter Knife. It has no Dagger injection and ignores setData, so the saver must already
 * hold the order when the fragment starts. With no order stored, every view keeps its layout
 * default.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaoyiwancheng;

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

public class Xiao_YiWanCheng_XiangFragment extends NewBaseFragment {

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
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // A null order means nothing was stored, and every view is then left untouched.
        CoursePackage.order_simple order = OrderFormSaver.getInstance().getOrder();
        if (order!=null){

            String userIcon = order.getUserIcon();
            // Loads the avatar through GlideUtil's circle-crop helper, using the URL that
            // DownloadUtil builds from the stored icon value and passing img_xiazaibg as the image
            // resource argument.
            GlideUtil.showCenterCircleCrop(getActivity(), DownloadUtil.getUserIcon(userIcon),R.mipmap.img_xiazaibg,iv_xiaodaizhifu_tou);
            tv_xiaodaizhifu_name.setText(order.getUserName());
            tv_xiaodaizhifu_shijian.setText(order.getCreateTime());
            String cover = order.getCover();
            // requireNonNull makes a fragment with no activity fail at once with a
            // NullPointerException instead of passing null to Glide.with.
            Glide.with(Objects.requireNonNull(getActivity())).asBitmap().load(DownloadUtil.getOrderIcon(cover)).into(iv_xiaodaizhifu);

            tv_xiaodaizhifu_dingdanhao.setText(order.getOrderNumber());
            float realPrice = order.getRealPrice();
            // Float.toString gives the shortest text that reads back as the same float, so 12.5f
            // shows as ￥12.5 and 20f as ￥20.0, with no fixed two decimals.
            String s = Float.toString(realPrice);
            tv_xiaodaizhifu_qian.setText("￥"+s);

        }
    }

    @Override
    protected void refreshTitleBar() {
        mTitleBarOptions
                .setLeftImageResource(R.mipmap.fanhui_icon)
                .setLeftImageClick(view -> Objects.requireNonNull(getActivity()).finish())
                .setTitle("")
                .setTitleColor(ContextCompat.getColor(getActivity(), R.color.white))
                .setRightL(null);
        refreshTitleBarOptions();
    }

    @Override
    protected String countPaeName() {
        return "Xiao_YiWanCheng_XiangFragment";
    }

    /**
     * Left empty because this fragment has no Dagger-injected members.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_xiao__yi_wan_cheng__xiang;
    }
}
