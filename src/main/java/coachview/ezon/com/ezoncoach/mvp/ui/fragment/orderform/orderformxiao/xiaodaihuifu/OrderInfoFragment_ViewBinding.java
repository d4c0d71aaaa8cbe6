/*
 * Binds the order-detail fragment's views to its fields and routes three of them to the fragment's
 * click handler. The constructor looks up each view in the source layout and stores it on the
 * target; unbind later clears the same fields. The left button, the right button and the outer
 * content area all call target.onViewClicked, so that method has to tell them apart by view. The
 * three clickable views are also kept here so unbind can detach their listeners after the target
 * fields are already cleared.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaodaihuifu;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.widget.CustomJzvdStd;

/**
 * Holds the bound fragment until unbind, and a null target is the mark that the bindings are
 * already gone.
 */
public class OrderInfoFragment_ViewBinding implements Unbinder {
    private OrderInfoFragment target;

    /**
     * The clickable views are held here and not read back from the target, because unbind nulls
     * the target fields before it detaches the listeners.
     */
    private View viewBtnLeft;
    private View viewBtnRight;
    private View viewRlOutContent;

    /**
     * Must run on the UI thread, and the source layout must hold every id looked up below, since
     * each lookup is a required one.
     */
    @UiThread
    public OrderInfoFragment_ViewBinding(final OrderInfoFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing or the view has a different type, and
        // the quoted text names the field in that error.
        target.iv_xiaodaizhifu_tou = Utils.findRequiredViewAsType(source, R.id.iv_xiaodaizhifu_tou, "field 'iv_xiaodaizhifu_tou'", ImageView.class);
        target.tv_xiaodaizhifu_name = Utils.findRequiredViewAsType(source, R.id.tv_xiaodaizhifu_name, "field 'tv_xiaodaizhifu_name'", TextView.class);
        target.tv_xiaodaizhifu_shijian = Utils.findRequiredViewAsType(source, R.id.tv_xiaodaizhifu_shijian, "field 'tv_xiaodaizhifu_shijian'", TextView.class);
        target.mVideoPlayer = Utils.findRequiredViewAsType(source, R.id.video_player, "field 'mVideoPlayer'", CustomJzvdStd.class);

        target.tv_order_id = Utils.findRequiredViewAsType(source, R.id.tv_order_id, "field 'tv_order_id'", TextView.class);
        target.tv_xiaodaizhifu_qian = Utils.findRequiredViewAsType(source, R.id.tv_xiaodaizhifu_qian, "field 'tv_xiaodaizhifu_qian'", TextView.class);
        target.mIvXiaodaizhifuxiangTou = Utils.findRequiredViewAsType(source, R.id.iv_xiaodaizhifuxiang_tou, "field 'mIvXiaodaizhifuxiangTou'", ImageView.class)
        ;
        target.mTvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'mTvOrderStatus'", TextView.class)
        ;
        target.mLlOrderStatus = Utils.findRequiredViewAsType(source, R.id.ll_order_status, "field 'mLlOrderStatus'", LinearLayout.class)
        ;
        target.mTvXiaodaizhifuDaizhifu = Utils.findRequiredViewAsType(source, R.id.tv_xiaodaizhifu_daizhifu, "field 'mTvXiaodaizhifuDaizhifu'", TextView.class)
        ;
        target.mLlOrderId = Utils.findRequiredViewAsType(source, R.id.ll_order_id, "field 'mLlOrderId'", LinearLayout.class)
        ;
        target.mTvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'mTvOrderTime'", TextView.class)
        ;
        target.mLlOrderTime = Utils.findRequiredViewAsType(source, R.id.ll_order_time, "field 'mLlOrderTime'", LinearLayout.class)
        ;
        target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time, "field 'mTvPayTime'", TextView.class)
        ;
        target.mLlPayTime = Utils.findRequiredViewAsType(source, R.id.ll_pay_time, "field 'mLlPayTime'", LinearLayout.class)
        ;
        target.mTvExpressId = Utils.findRequiredViewAsType(source, R.id.tv_express_id, "field 'mTvExpressId'", TextView.class)
        ;
        target.mLlExpressId = Utils.findRequiredViewAsType(source, R.id.ll_express_id, "field 'mLlExpressId'", LinearLayout.class)
        ;
        // A clickable view is first looked up as a plain View so the same reference can be cast
        // for the field and then also keep the listener.
        view = Utils.findRequiredView(source, R.id.btn_left, "field 'mBtnLeft' and method 'onViewClicked'");
        target.mBtnLeft = Utils.castView(view, R.id.btn_left, "field 'mBtnLeft'", TextView.class)
        ;
        // Saved so unbind can remove this listener later.
        viewBtnLeft = view;
        // The debouncing listener drops repeat taps that come in before the current click is
        // processed, then hands the view to onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.btn_right, "field 'mBtnRight' and method 'onViewClicked'");
        target.mBtnRight = Utils.castView(view, R.id.btn_right, "field 'mBtnRight'", TextView.class)
        ;
        viewBtnRight = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

        target.mIvImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'mIvImg'", ImageView.class);

        // The outer content area shares onViewClicked with the two buttons, so a change to that
        // handler's id checks affects all three.
        view = Utils.findRequiredView(source, R.id.rl_out_content, "field 'mRlOutContent' and method 'onViewClicked'");
        target.mRlOutContent = Utils.castView(view, R.id.rl_out_content, "field 'mRlOutContent'", RelativeLayout.class);
        viewRlOutContent = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onViewClicked(v);
            }
        });

    }

    /**
     * Subclasses that add bindings must call this method from their own unbind.
     */
    @Override
    @CallSuper
    public void unbind() {
        OrderInfoFragment target = this.target;
        // A second unbind fails here instead of nulling fields on a fragment that may already be
        // bound again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The target reference is cleared first, so if unbind is called again it fails the null
        // check above.
        this.target = null;

        target.iv_xiaodaizhifu_tou = null;
        target.tv_xiaodaizhifu_name = null;
        target.tv_xiaodaizhifu_shijian = null;
        target.mVideoPlayer = null;
        target.tv_order_id = null;
        target.tv_xiaodaizhifu_qian = null;
        target.mIvXiaodaizhifuxiangTou = null;
        target.mTvOrderStatus = null;
        target.mLlOrderStatus = null;
        target.mTvXiaodaizhifuDaizhifu = null;
        target.mLlOrderId = null;
        target.mTvOrderTime = null;
        target.mLlOrderTime = null;
        target.mTvPayTime = null;
        target.mLlPayTime = null;
        target.mTvExpressId = null;
        target.mLlExpressId = null;
        target.mBtnLeft = null;
        target.mBtnRight = null;
        target.mIvImg = null;
        target.mRlOutContent = null;

        // Setting each listener to null drops the anonymous listeners, which hold the fragment, so
        // the views no longer point back to it.
        viewBtnLeft.setOnClickListener(null);
        viewBtnLeft = null;
        viewBtnRight.setOnClickListener(null);
        viewBtnRight = null;
        viewRlOutContent.setOnClickListener(null);
        viewRlOutContent = null;
    }
}
