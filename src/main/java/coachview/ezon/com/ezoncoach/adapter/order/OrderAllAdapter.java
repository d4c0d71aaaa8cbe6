/*
 * Binds order summaries into list rows: avatar, cover, buyer name, time, order number, price,
 * status, and a title. Each row has one action button whose label and click are chosen by the
 * numeric status id and by the coach flag. Its paths are paying through a popup (WeChat or
 * Alipay), downloading the student's video and opening the matching video editor, pushing a
 * request to the coach, or opening the evaluation fragment. Alipay runs on a worker thread and
 * reports back through MyHandler, which shows the result toast. setCoach should be called before
 * rows are bound, because labels are chosen at bind time.
 */
package coachview.ezon.com.ezoncoach.adapter.order;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.forward.androids.utils.ThreadUtil;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.db.UserSaver;
import coachview.ezon.com.ezoncoach.mvp.contract.OderPresenterContract;
import coachview.ezon.com.ezoncoach.mvp.contract.OrderRecordContract;
import coachview.ezon.com.ezoncoach.mvp.contract.PayMethodContract;
import coachview.ezon.com.ezoncoach.mvp.model.OrderPresenterModel;
import coachview.ezon.com.ezoncoach.mvp.model.OrderRecordModel;
import coachview.ezon.com.ezoncoach.mvp.model.PayMethodModel;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.VideoEditActivity;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.VideoEditLandActivity;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.zhifubaome.PayResult;
import coachview.ezon.com.ezoncoach.popup.PayMethodPopup;
import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;
import coachview.ezon.com.ezoncoach.utils.ActivityUtil;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;
import coachview.ezon.com.ezoncoach.utils.DownloadUtil;
import coachview.ezon.com.ezoncoach.utils.FileConstants;
import coachview.ezon.com.ezoncoach.utils.FileUtils;
import coachview.ezon.com.ezoncoach.utils.GlideUtil;
import coachview.ezon.com.ezoncoach.wxpay.WXPay;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.ezon.protocbuf.entity.Pay;
import com.jess.arms.integration.RepositoryManager;
import com.kongzue.dialog.v2.WaitDialog;
import com.vincent.videocompressor.VideoCompress;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class OrderAllAdapter extends BaseQuickAdapter<CoursePackage.order_simple, BaseViewHolder> {

    /**
     * Defaults to false. Changing it only affects rows bound afterwards.
     */
    private boolean isCoach;
    /**
     * The no-argument Handler constructor binds to the constructing thread's Looper, so the
     * adapter must be created on a Looper thread such as the main thread.
     */
    private Handler myHandler = new MyHandler(this);


    public OrderAllAdapter(int layoutResId, @Nullable List<CoursePackage.order_simple> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull final BaseViewHolder helper, final CoursePackage.order_simple item) {


        //头像
        GlideUtil.showCenterCircleCrop(ActivityUtil.getActivity(mContext), DownloadUtil.getUserIcon(item.getUserIcon()), R.mipmap.img_xiazaibg, (ImageView) helper.getView(R.id.iv_xiaodaizhifu_tou));


        //封面
        Glide.with(mContext).asBitmap().load(
                DownloadUtil.getOrderIcon(item.getCover())
        ).into((ImageView) helper.getView(R.id.iv_xiaodaizhifu));

        // The creation time and order number are turned into text by concatenating them with an
        // empty string. The price is shown after a yuan sign.
        helper.setText(R.id.tv_xiaodaizhifu_name, item.getUserName())
                .setText(R.id.tv_xiaodaizhifu_shijian, item.getCreateTime() + "")
                .setText(R.id.tv_xiaodaizhifu_dingdanhao, item.getOrderNumber() + "")
                .setText(R.id.tv_xiaodaizhifu_qian, "￥" + item.getRealPrice())
                .setText(R.id.tv_xiaodaizhifu_daizhifu, item.getStatus().getName());

        TextView tv_title = helper.getView(R.id.tv_title);

        // The title uses the first non-empty of: evaluation content, name, consult problem. If all
        // three are empty, tv_title is cleared.
        if (!TextUtils.isEmpty(item.getConsultEvaluateContent())) {
            tv_title.setText(item.getConsultEvaluateContent());
        } else if (!TextUtils.isEmpty(item.getName())) {
            tv_title.setText(item.getName());
        } else if (!TextUtils.isEmpty(item.getConsultProblem())) {
            tv_title.setText(item.getConsultProblem());
        } else {
            tv_title.setText("");
        }


        // The status is read once here. The click handler below switches on this same captured
        // value, so the action always matches the label set in this bind.
        final CoursePackage.order_status status = item.getStatus();

        final TextView textView = helper.getView(R.id.tv_coursepackage_zengsong);
        RelativeLayout rl_xiaodaizhifu_zhifu = helper.getView(R.id.rl_xiaodaizhifu_zhifu);
        // Reset to visible on every bind because case 4 may have hidden this layout on a recycled
        // row.
        rl_xiaodaizhifu_zhifu.setVisibility(View.VISIBLE);

        // Only cases 1 and 4 set a background. Ids 2 and 3 keep the recycled view's current
        // background, and ids outside 1–4 keep both its text and its background.
        switch ((int) status.getId()) {
            case 1:
                rl_xiaodaizhifu_zhifu.setBackgroundResource(R.drawable.xiaodaizhifu);
                textView.setText("支付");
                break;
            case 2:
                textView.setText("确认收货");
                break;
            case 3:
                if (isCoach) {
                    textView.setText("回复");
                } else {
                    textView.setText("催单");
                }
                break;
            case 4:
                // In case 4 the button is hidden for coaches and shown for others.
                if (isCoach) {
                    rl_xiaodaizhifu_zhifu.setVisibility(View.GONE);
                } else {
                    rl_xiaodaizhifu_zhifu.setVisibility(View.VISIBLE);
                }
                rl_xiaodaizhifu_zhifu.setBackgroundResource(R.drawable.bg_msg_green);
                textView.setText("评价");
                break;

        }


        textView.setOnClickListener((v) -> {
            switch ((int) status.getId()) {
                case 1:

                    payOrder(item);

                    break;
                case 2:

                    break;
                case 3:

                    // A fresh model is built on each click with a null listener. The push request
                    // carries its own callback instead.
                    OrderPresenterModel oderPresenterModel = new OrderPresenterModel(new RepositoryManager());
                    oderPresenterModel.buildContext(mContext, null);

                    // Coaches download the student's video to reply. Others send a push request
                    // for this order id, and the outcome is shown as a toast.
                    if(isCoach){
                        replyStudent(item);

                    }else {
                        oderPresenterModel.requestPushCoach(item.getId(), new OderPresenterContract.Listener() {
                            @Override
                            public void getChoicesFail(String msg) {
                                Toasty.error(mContext, msg).show();
                            }

                            @Override
                            public void getChoicesSuccess(CoursePackage.course opCoach) {
                                Toasty.success(mContext, "催单成功").show();
                            }

                        });
                    }

                    break;
                case 4:

                    //通过FragmentLoaderActivity启动评价fragmnet
                    Bundle bundle = new Bundle();
                    //传递订单id
                    bundle.putLong("orderId", item.getId());
                    FragmentLoaderActivity.show(mContext, "fragment_send_comment", bundle);
                    break;
            }
        });
    }






    private void replyStudent(CoursePackage.order_simple item) {
        // This guard runs before the wait dialog is shown, so a fast double tap neither opens a
        // second dialog nor starts a second download.
        if(CheckClickUtils.isFastClick())return;

        WaitDialog.show(ActivityUtil.getActivity(mContext),"视频加载中...");
        /**
         * 下载学生的视频到本地后进入视频编辑
         */
        long findId = item.getBelongId();
        // The local path is the cache directory plus the remote address with its extension
        // removed. For example, "a/b/c.mp4" becomes DIR_BITMAP_CACHES/a/b/c. An address with no
        // dot makes substring(0, -1) throw.
        int dotIndex = item.getConsultMp4Address().lastIndexOf(".");
        String path = FileConstants.DIR_BITMAP_CACHES + File.separator + item.getConsultMp4Address().substring(0, dotIndex);
        File file = new File(path);
        // Only the parent directories are created. The file itself is written by the download.
        if (!file.exists()) {
            if (!file.getParentFile().exists()) {
                //父目录不存在的情况下才创建文件夹
                file.getParentFile().mkdirs();
            }
        }

        // Saved in a field so the failure callback can delete the partial file.
        this.path =path;
        OrderRecordModel orderRecordModel = new OrderRecordModel(new RepositoryManager());
        orderRecordModel.buildContext(mContext,null);
        // The order's belongId is passed as the download id, and the remote URL is built with
        // getOrderIcon from the same address used for the local path.
        orderRecordModel.downloadFile(findId, path, DownloadUtil.getOrderIcon(item.getConsultMp4Address()), false, new OrderRecordContract.downloadListener() {

            @Override
            public void downloadFileSuccess(long orderId, String path, boolean privateAlbum) {
                // The result is posted to the main thread because it dismisses the dialog and
                // starts an activity.
                ThreadUtil.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        WaitDialog.dismiss();
                        // The current user's id is passed where the editor expects the user name,
                        // and the current time is used as the creation time.
                        goToVideoEditActivity(path, String.valueOf(UserSaver.getInstance().getUserInfo().getId()),
                                System.currentTimeMillis(), orderId, privateAlbum);
                    }
                });
            }

            @Override
            public void downloadFileProgress(int progress) {

            }

            @Override
            public void downloadFileFail(String msg) {
                ThreadUtil.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        WaitDialog.dismiss();
                        // Removes whatever was written at the saved path before the failure is
                        // shown.
                        FileUtils.delete(OrderAllAdapter.this.path);
                        Toasty.error(mContext,msg).show();
                    }
                });
            }
        });
    }

    private String path;

    private void payOrder(CoursePackage.order_simple item) {

        // A new model is made per click, and buildContext binds the listener that receives the
        // WeChat and Alipay order data.
        PayMethodModel model = new PayMethodModel(new RepositoryManager());
        model.buildContext(mContext, new PayMethodContract.Listener() {


            @Override
            public void getChoicesFail(String msg) {
                Toasty.error(mContext, msg).show();
            }

            @Override
            public void getWxBuyInfoSuccess(Pay.WX_pay_response wx_pay_response) {

                WXPay.pay(mContext, "YOUR_WX_APP_ID", wx_pay_response);

            }

            @Override
            public void getAliBuyInfoSuccess(Pay.Ali_pay_response response) {
                // payV2 blocks until the Alipay flow ends, so it runs on a new thread. Its result
                // map goes to myHandler as message 1, which brings it back to the handler's
                // thread.
                Runnable payRunnable = () -> {

                    PayTask alipay = new PayTask(ActivityUtil.getActivity(mContext));
                    Map<String, String> result = alipay.payV2(response.getResult(), true);

                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    myHandler.sendMessage(msg);

                };

                Thread payThread = new Thread(payRunnable);
                payThread.start();

            }
        });


        // The popup shows the real price and the order's name, and is shown before its choice
        // listener is attached.
        PayMethodPopup payMethodPopup = new PayMethodPopup(mContext, item.getRealPrice());
        payMethodPopup.setCoachName(item.getName());
        payMethodPopup.showPopupWindow();

        // Each choice requests payment data for this order id, and the listener bound above then
        // starts the matching payment.
        payMethodPopup.setPayMethodClick(new PayMethodPopup.setOnPayMethodClick() {
            @Override
            public void onWxPay() {

                model.requestWxBuyInfo(item.getId());

            }

            @Override
            public void onAliPay() {
                model.requestAliBuyInfo(item.getId());
            }
        });


    }

    public void setCoach(boolean isCoach) {
        this.isCoach = isCoach;
    }




    /**
     * 跳转编辑界面
     */
    private void goToVideoEditActivity(String path, String userName, long createTime, long orderId, boolean privateAlbum) {
        try {
            Intent intent;
            // With rotation 0 or 180, a frame wider than it is tall opens the landscape editor.
            // Any other rotation swaps the test, because the stored size is rotated. For example,
            // 1920x1080 with rotation 90 is shown upright, so it opens VideoEditActivity.
            Pair<Integer, Integer> wh = VideoCompress.getVideoWHSize(path);
            int videoRotation = VideoCompress.getVideoRotation(path);
            if (videoRotation == 0 || videoRotation == 180) {
                if (wh.first > wh.second) {
                    intent = new Intent(mContext, VideoEditLandActivity.class);
                } else {
                    intent = new Intent(mContext, VideoEditActivity.class);
                }
            } else {
                if (wh.first > wh.second) {
                    intent = new Intent(mContext, VideoEditActivity.class);
                } else {
                    intent = new Intent(mContext, VideoEditLandActivity.class);
                }
            }


            intent.putExtra("item_path", path);
            intent.putExtra("item_user_name", userName);
            intent.putExtra("item_create_time", createTime);
            intent.putExtra("order_id", orderId);
            intent.putExtra("is_private", privateAlbum);
            // Started for a result from the Activity behind mContext, using
            // VideoEditActivity.REPLY_REQUEST_CODE.
            ActivityUtil.getActivity(mContext).startActivityForResult(intent, VideoEditActivity.REPLY_REQUEST_CODE);
        } catch (Exception e) {
            e.printStackTrace();
            Toasty.error(Objects.requireNonNull(mContext), "视频解析失败").show();
            FileUtils.delete(path);
        }
    }

    /**
     * Static, and holds the adapter only weakly, so queued messages do not keep the adapter alive.
     * If the adapter has been collected, messages are dropped.
     */
    private static class MyHandler extends Handler {

        private WeakReference<OrderAllAdapter> mActivityWeakReference;

        public MyHandler(OrderAllAdapter activity) {
            mActivityWeakReference = new WeakReference<OrderAllAdapter>(activity);
        }

        @Override
        public void handleMessage(final Message msg) {
            OrderAllAdapter activity = mActivityWeakReference.get();

            if (activity != null) {
                // Only message 1, posted by the Alipay thread, is handled.
                if (msg.what == 1) {
                    Map<String, String> resultMap = (Map<String, String>) msg.obj;
                    PayResult payResult = new PayResult(resultMap);
                    // 支付宝返回此次支付结果
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();

                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        Toasty.success(activity.mContext, "支付成功").show();
                    } else if (TextUtils.equals(resultStatus, "6001")) {
                        Toasty.info(activity.mContext, "取消支付").show();
                    } else {
                        Toasty.error(activity.mContext, "支付失败").show();
                    }
                }
            }

        }
    }

}
