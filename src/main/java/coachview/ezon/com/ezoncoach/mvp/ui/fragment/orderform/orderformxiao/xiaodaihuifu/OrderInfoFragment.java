/*
 * Shows one order's details and the actions its status allows. initData reads the order from the
 * OrderFormSaver singleton and fills the header, preview and price. It also records the status id
 * and whether the viewer is the coach. onViewClicked uses those two values to send the buttons to
 * payment, cancellation, a push reminder, chat, review or a coach reply. Each action builds its
 * own model, sends one request and reacts in listener callbacks, and Alipay results come back
 * through MyHandler. A successful cancel or push posts a refresh event and closes the host
 * activity.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.xiaodaihuifu;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.forward.androids.utils.ThreadUtil;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.bean.OrderMsg;
import coachview.ezon.com.ezoncoach.db.UserSaver;
import coachview.ezon.com.ezoncoach.mvp.contract.OderPresenterContract;
import coachview.ezon.com.ezoncoach.mvp.contract.OrderRecordContract;
import coachview.ezon.com.ezoncoach.mvp.contract.PayMethodContract;
import coachview.ezon.com.ezoncoach.mvp.contract.PersonHomeContract;
import coachview.ezon.com.ezoncoach.mvp.model.OrderPresenterModel;
import coachview.ezon.com.ezoncoach.mvp.model.OrderRecordModel;
import coachview.ezon.com.ezoncoach.mvp.model.PayMethodModel;
import coachview.ezon.com.ezoncoach.mvp.model.PersonHomeModel;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.VideoEditActivity;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.VideoEditLandActivity;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.orderform.orderformxiao.OrderFormSaver;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.zhifubaome.PayResult;
import coachview.ezon.com.ezoncoach.popup.PayMethodPopup;
import coachview.ezon.com.ezoncoach.protocbuf.entity.CoursePackage;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;
import coachview.ezon.com.ezoncoach.utils.DownloadUtil;
import coachview.ezon.com.ezoncoach.utils.FileConstants;
import coachview.ezon.com.ezoncoach.utils.FileUtils;
import coachview.ezon.com.ezoncoach.utils.GlideUtil;
import coachview.ezon.com.ezoncoach.widget.CustomJzvdStd;
import coachview.ezon.com.ezoncoach.wxpay.WXPay;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.ezon.protocbuf.entity.Pay;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.integration.RepositoryManager;
import com.kongzue.dialog.v2.SelectDialog;
import com.kongzue.dialog.v2.WaitDialog;
import com.vincent.videocompressor.VideoCompress;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.io.IOException;
import java.lang.ref.WeakReference;
import java.util.Map;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

public class OrderInfoFragment extends NewBaseFragment {
    Unbinder unbinder;

    @BindView(R.id.iv_xiaodaizhifuxiang_tou)
    ImageView mIvXiaodaizhifuxiangTou;
    @BindView(R.id.tv_xiaodaizhifu_name)
    TextView tv_xiaodaizhifu_name;
    @BindView(R.id.tv_xiaodaizhifu_shijian)
    TextView tv_xiaodaizhifu_shijian;
    @BindView(R.id.iv_xiaodaizhifu_tou)
    ImageView iv_xiaodaizhifu_tou;
    @BindView(R.id.tv_order_id)
    TextView tv_order_id;
    @BindView(R.id.tv_xiaodaizhifu_qian)
    TextView tv_xiaodaizhifu_qian;
    @BindView(R.id.tv_xiaodaizhifu_daizhifu)
    TextView mTvXiaodaizhifuDaizhifu;
    @BindView(R.id.iv_img)
    ImageView mIvImg;
    @BindView(R.id.video_player)
    CustomJzvdStd mVideoPlayer;
    @BindView(R.id.tv_order_status)
    TextView mTvOrderStatus;
    @BindView(R.id.btn_left)
    TextView mBtnLeft;
    @BindView(R.id.btn_right)
    TextView mBtnRight;
    @BindView(R.id.rl_out_content)
    RelativeLayout mRlOutContent;
    /**
     * The order being displayed, taken from OrderFormSaver in initData; it stays null if the saver
     * held no order, and then every view keeps its layout defaults.
     */
    private CoursePackage.order_simple mCourse_simple;
    private long mOrderId;
    @BindView(R.id.tv_express_id)
    TextView mTvExpressId;
    @BindView(R.id.tv_order_time)
    TextView mTvOrderTime;
    /**
     * Status id captured in initData; it chooses both button labels and the click actions, and
     * stays 0 when no order was loaded, so every button click falls through to default.
     */
    private int mStatusId;
    @BindView(R.id.ll_order_id)
    LinearLayout mLlOrderId;
    @BindView(R.id.ll_order_status)
    LinearLayout mLlOrderStatus;
    @BindView(R.id.ll_express_id)
    LinearLayout mLlExpressId;
    @BindView(R.id.ll_order_time)
    LinearLayout mLlOrderTime;
    @BindView(R.id.tv_pay_time)
    TextView mTvPayTime;
    @BindView(R.id.ll_pay_time)
    LinearLayout mLlPayTime;
    /**
     * Read from the is_coach argument; in statuses 3 and 4 it hides the left button for the coach,
     * and in status 3 it turns the right button into a reply.
     */
    private boolean mIsCoach;

    /**
     * Left empty because this fragment builds its models directly with new RepositoryManager()
     * instead of receiving them by injection.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_order_info;
    }

    @Override
    protected void refreshTitleBar() {

        // The back arrow finishes the whole host activity, not only this fragment.
        mTitleBarOptions.setLeftImageResource(R.mipmap.fanhui_icon)
                .setLeftImageClick(view -> Objects.requireNonNull(getActivity()).finish())
                .setTitle("")
                .setTitleColor(ContextCompat.getColor(getActivity(), R.color.white))
                .setRightL(null);
        refreshTitleBarOptions();
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);

        // The order arrives through the OrderFormSaver singleton rather than the arguments, so
        // whoever opens this screen must store it there first; with nothing stored, the method
        // returns before filling any view.
        mCourse_simple = OrderFormSaver.getInstance().getOrder();
        if (mCourse_simple == null) return;

        mOrderId = mCourse_simple.getId();

        // Arguments must be present or requireNonNull throws; if the is_coach key is missing, the
        // value reads as false and the screen behaves as the customer's view.
        mIsCoach = Objects.requireNonNull(getArguments()).getBoolean("is_coach");

        String user_icon = mCourse_simple.getUserIcon();
        GlideUtil.showCenterCircleCrop(getActivity(), DownloadUtil.getUserIcon(user_icon), R.mipmap.img_xiazaibg,
                iv_xiaodaizhifu_tou);
        tv_xiaodaizhifu_name.setText(mCourse_simple.getUserName());
        tv_xiaodaizhifu_shijian.setText(mCourse_simple.getCreateTime());

        String photo_src = mCourse_simple.getCover();
        // Types 1, 2 and 4 show a static cover image, and type 3 hides the image and autoplays the
        // consultation video, which onStop and onDestroy release; other types leave both views as
        // laid out.
        switch ((int) mCourse_simple.getOrderType()) {

            case 1://1能量卡定制
            case 2://2能量课程定制
            case 4:
                mIvImg.setVisibility(View.VISIBLE);
                mVideoPlayer.setVisibility(View.GONE);
                Glide.with(Objects.requireNonNull(getActivity())).asBitmap()
                        .load(DownloadUtil.getOrderIcon(photo_src)).into(mIvImg);
                break;
            case 3://3视频点评
                mIvImg.setVisibility(View.GONE);
                mVideoPlayer.setVisibility(View.VISIBLE);
                mVideoPlayer.setUp(DownloadUtil.getOrderIcon(mCourse_simple.getConsultMp4Address()), "");
                mVideoPlayer.startVideo();
                break;
            default:
                break;
        }
        tv_order_id.setText(mCourse_simple.getOrderNumber());
        // Float.toString turns 9.9f into 9.9 and 10f into 10.0, so a whole-number price shows as
        // ￥10.0.
        String real_price = Float.toString(mCourse_simple.getRealPrice());
        tv_xiaodaizhifu_qian.setText("￥" + real_price);
        mTvOrderStatus.setText(mCourse_simple.getStatus().getName());
        mTvXiaodaizhifuDaizhifu.setText(mCourse_simple.getStatus().getName());
        // The status name fills two labels, and the numeric id is kept for onViewClicked, which
        // must use the same id mapping as the switch below.
        mStatusId = (int) mCourse_simple.getStatus().getId();
        switch (mStatusId) {
            case 1://1待付款
                mBtnLeft.setText("取消订单");
                mBtnRight.setText("立即支付");

                break;
            case 2://2待发货
                mBtnLeft.setText("确认收货");
                mBtnRight.setText("查看物流");
                break;
            case 3://3咨询中
                if (mIsCoach) {//教练
                    mBtnRight.setText("回复");
                    mBtnLeft.setVisibility(View.GONE);
                } else {//报名的人
                    mBtnLeft.setText("私信专家");
                    mBtnRight.setText("催单");
                }
                break;
            case 4://4咨询完成
                // In status 4 only the left review button can show, and only to the customer; the
                // right button is hidden for everyone.
                if (mIsCoach) {
                    mBtnLeft.setVisibility(View.GONE);
                } else {
                    mBtnLeft.setVisibility(View.VISIBLE);
                }

                mBtnRight.setVisibility(View.GONE);
                mBtnLeft.setText("评价");
                break;
            default:
                break;
        }

    }


    @OnClick({R.id.btn_right, R.id.btn_left, R.id.rl_out_content})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_right:
                // The right button acts only for statuses 1 and 3.
                switch (mStatusId) {
                    case 1://1待付款--立即支付
                        if (mCourse_simple != null) {
                            payOrder(mCourse_simple);
                        }
                        break;
                    case 3://3咨询中-创建新的回复请求
                        // buildContext gets the activity and no listener, because each request
                        // below passes its own listener.
                        OrderPresenterModel orderModel= new OrderPresenterModel(new RepositoryManager());
                        orderModel.buildContext(getActivity(),null);

                        if (mIsCoach) {//教练-回复
                            replyStudent(mCourse_simple);

                        } else {//报名的人-催单
                            // Sends a push reminder to the coach; on success a refresh event is
                            // posted and the screen closes, and on failure the server's error text
                            // is shown.
                            orderModel.requestPushCoach(mOrderId, new OderPresenterContract.Listener() {
                                @Override
                                public void getChoicesFail(String error) {
                                    Toasty.error(getActivity(), error).show();
                                }

                                @Override
                                public void getChoicesSuccess(CoursePackage.course course) {
                                    Toasty.success(getActivity(), "催单成功").show();
                                    finishCurrentFragment();
                                }
                            });
                        }


                        break;
                    default:
                        break;
                }
                break;
            case R.id.btn_left:
                switch (mStatusId) {
                    case 1://1待付款-取消订单
                        // Cancelling needs confirmation: the request runs only from the dialog's
                        // confirm button, and on success finishCurrentFragment closes the screen.
                        SelectDialog.show(getActivity(), "提示", "确定要取消订单吗", "确定",
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        dialog.dismiss();

                                        OrderPresenterModel orderModel = new OrderPresenterModel(new RepositoryManager());
                                        orderModel.buildContext(getActivity(), null);
                                        orderModel.requestCancelOrder(mOrderId, new OderPresenterContract.Listener() {
                                            @Override
                                            public void getChoicesFail(String error) {
                                                Toasty.error(getActivity(), error).show();
                                            }

                                            @Override
                                            public void getChoicesSuccess(CoursePackage.course course) {
                                                Toasty.success(getActivity(), "取消订单成功").show();
                                                finishCurrentFragment();

                                            }
                                        });
                                    }
                                });
                        break;
                    case 3://3咨询中-私信专家
                        if (mIsCoach) {//教练--回复
                            mBtnLeft.setText("回复");
                        } else {
                            //查询聊天

                            PersonHomeModel personHomeModel = new PersonHomeModel(new RepositoryManager());
                            personHomeModel.buildContext(getActivity(), null);
                            // Looks up the chat dialogue with the order's coach and opens
                            // FRAGMENT_CHAT with the returned id under the key dialogId.
                            personHomeModel.queryDialogue(mCourse_simple.getBelongCoachUserId(), new PersonHomeContract.queryDialogueListener() {
                                @Override
                                public void queryDialogueSuccess(long id) {
                                    Bundle bundle = new Bundle();
                                    bundle.putLong("dialogId", id);
                                    FragmentLoaderActivity.show(getActivity(), "FRAGMENT_CHAT", bundle);
                                }

                                @Override
                                public void queryDialogueFail(String error) {
                                    Toasty.error(getActivity(), error).show();
                                }
                            });

                        }

                        break;
                    case 4://4咨询完成-评价
                        // The review page is keyed by the order's own id, while the content tap
                        // below passes getBelongId.
                        Bundle bundle = new Bundle();
                        bundle.putLong("orderId", mCourse_simple.getId());
                        FragmentLoaderActivity.show(getActivity(), "fragment_send_comment", bundle);
                        break;
                    default:
                        break;
                }
                break;
            case R.id.rl_out_content:
                // The tap can come when no order was loaded, so it is guarded; type 4 and unknown
                // types open nothing.
                if (mCourse_simple == null) break;
                switch ((int) mCourse_simple.getOrderType()) {

                    case 1://1能量卡定制
                        Bundle bundle_card = new Bundle();
                        bundle_card.putLong("msgId", mCourse_simple.getBelongId());
                        FragmentLoaderActivity.show(getContext(), "FRAGMENT_COURSEDETAILCARD", bundle_card);
                        break;
                    case 2://2能量课程定制
                        Bundle bundle_course = new Bundle();
                        bundle_course.putLong("msgId", mCourse_simple.getBelongId());
                        FragmentLoaderActivity.show(getContext(), "FRAGMENT_COURSEDETAILCLASS", bundle_course);
                        break;
                    case 3://3视频点评
                        Bundle bundle = new Bundle();
                        bundle.putLong("order_id", mCourse_simple.getBelongId());
                        FragmentLoaderActivity.show(getActivity(), "FRAGMENT_ORDER_DETAIL", bundle);
                        break;

                    default:
                        break;

                }
                break;
            default:
                break;
        }
    }

    private void replyStudent(CoursePackage.order_simple order) {
        // Drops taps that CheckClickUtils counts as too fast, so one reply cannot start two
        // downloads.
        if(CheckClickUtils.isFastClick())return;

        WaitDialog.show(getActivity(),"视频加载中...");

        long order_id =  order.getBelongId();

        // The local path is the cache directory plus the remote address without its extension; for
        // example, an address a/b/clip.mp4 is saved as DIR_BITMAP_CACHES/a/b/clip.
        int start=order.getConsultMp4Address().lastIndexOf(".");
        String localPath =FileConstants.DIR_BITMAP_CACHES+ File.separator+order.getConsultMp4Address().substring(0,start);

        File file=new File(localPath);

        // Rejects an address whose segments, such as .., resolve outside the cache directory; the
        // wait dialog shown above is dismissed before returning so it does not stay on screen.
        if (!isInsideDir(new File(String.valueOf(FileConstants.DIR_BITMAP_CACHES)), file)) {
            WaitDialog.dismiss();
            Toasty.error(Objects.requireNonNull(getActivity()), "视频加载失败").show();
            return;
        }

        // Creates any missing parent directories so the download has somewhere to write the file.
        if (!file.exists() && !file.getParentFile().exists()) {
            file.getParentFile().mkdirs();
        }

        // Kept in a field so the failure callback can delete a partly written file.
        path = localPath;


        OrderRecordModel recordModel= new OrderRecordModel(new RepositoryManager());
        recordModel.buildContext(getActivity(),null);

        // Progress is ignored; the success and failure callbacks both switch to the main thread
        // before they touch the dialog, show toasts or start an activity.
        recordModel.downloadFile(order_id, localPath, DownloadUtil.getOrderIcon(order.getConsultMp4Address()), false, new OrderRecordContract.downloadListener() {
            @Override
            public void downloadFileProgress(int progress) {

            }

            @Override
            public void downloadFileSuccess(long orderId, String filePath, boolean isPrivate) {
                ThreadUtil.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        WaitDialog.dismiss();
                        // The current user's id goes into the user-name extra, and the current
                        // time is used as the create time.
                        goToVideoEditActivity(filePath,  String.valueOf(UserSaver.getInstance().getUserInfo().getId()),System.currentTimeMillis(),orderId,isPrivate);
                    }
                });
            }

            @Override
            public void downloadFileFail(String error) {
                ThreadUtil.getInstance().runOnMainThread(new Runnable() {
                    @Override
                    public void run() {
                        WaitDialog.dismiss();
                        FileUtils.delete(path);
                        Toasty.error(getActivity(),error).show();
                    }
                });
            }
        });
    }
    private String  path;

    /**
     * Adding a separator before startsWith stops a sibling such as caches2 from matching the base
     * caches; if canonical resolution fails, the file counts as outside.
     */
    private static boolean isInsideDir(File baseDir, File file) {
        try {
            String basePath = baseDir.getCanonicalPath();
            String filePath = file.getCanonicalPath();
            return filePath.startsWith(basePath.endsWith(File.separator) ? basePath : basePath + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Posts the refresh_order_status event before finishing, so subscribers can update while this
     * screen closes.
     */
    private void finishCurrentFragment() {
        EventBus.getDefault().post(new OrderMsg("refresh_order_status"));
        getActivity().finish();
    }

    /**
     * Payment takes two steps: the popup offers WeChat or Alipay, and the chosen button requests
     * payment info for the order id; the reply arrives in the listener given to buildContext.
     */
    private void payOrder(CoursePackage.order_simple order) {
        PayMethodModel model = new PayMethodModel(new RepositoryManager());
        model.buildContext(getActivity(), new PayMethodContract.Listener() {
            @Override
            public void getChoicesFail(String error) {
                Toasty.error(getActivity(), error).show();
            }

            @Override
            public void getWxBuyInfoSuccess(Pay.WX_pay_response wxResponse) {
                WXPay.pay(getActivity(), "YOUR_WX_APP_ID", wxResponse);
            }

            @Override
            public void getAliBuyInfoSuccess(Pay.Ali_pay_response aliResponse) {
                // PayTask.payV2 runs on a new thread, and its result map is posted to myHandler
                // with what set to 1, the only code handleMessage acts on.
                final Runnable runnable = () -> {
                    PayTask alipay = new PayTask(getActivity());
                    Map<String, String> result = alipay.payV2(aliResponse.getResult(), true);
                    Message msg = new Message();
                    msg.what = 1;
                    msg.obj = result;
                    myHandler.sendMessage(msg);
                };
                new Thread(runnable).start();
            }
        });
        final PayMethodPopup popup = new PayMethodPopup(getActivity(), order.getRealPrice());
        popup.setCoachName(order.getName());
        popup.showPopupWindow();
        popup.setPayMethodClick(new PayMethodPopup.setOnPayMethodClick() {
            @Override
            public void onWxPay() {
                model.requestWxBuyInfo(order.getId());
            }

            @Override
            public void onAliPay() {
                model.requestAliBuyInfo(order.getId());
            }
        });
    }

    /**
     * Created with the no-argument Handler constructor, so messages are delivered on the Looper of
     * the thread that constructed the fragment.
     */
    private Handler myHandler = new MyHandler(this);

    /**
     * A static class holding a WeakReference, so a pending payment result does not keep a closed
     * fragment alive; results that arrive after the fragment is collected are dropped.
     */
    private static class MyHandler extends Handler {
        private WeakReference<OrderInfoFragment> mFragmentRef;
        public MyHandler(OrderInfoFragment fragment) {
            mFragmentRef = new WeakReference<>(fragment);
        }

        @Override
        public void handleMessage(Message msg) {
            OrderInfoFragment fragment = mFragmentRef.get();
            if (fragment != null && msg.what == 1) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                payResult.getResult();

                // Any status other than 9000 and 6001 is reported as a failure, and no status
                // refreshes the order or closes the screen.
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    Toasty.success(fragment.getActivity(), "支付成功").show();
                } else if (TextUtils.equals(resultStatus, "6001")) {// 用户中途取消
                    Toasty.info(fragment.getActivity(), "取消支付").show();
                } else {
                    Toasty.error(fragment.getActivity(), "支付失败").show();
                }
            }
        }
    }

    @Override
    protected String countPaeName() {
        return "OrderInfoFragment";
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * 跳转至视频编辑页
     *
     * @param filePath
     */
    private void goToVideoEditActivity(String filePath,String userName, long createTime, long order_id,boolean isPrivate) {
        // Chooses the editor by the orientation the video is displayed in: with rotation 0 or 180,
        // a 1920x1080 frame is wider than tall and opens VideoEditLandActivity; with rotation 90
        // or 270, the same size displays as 1080x1920 and opens VideoEditActivity.
        try {
            Pair<Integer, Integer> videoWHSize = VideoCompress.getVideoWHSize(filePath);
            int videoRotation = VideoCompress.getVideoRotation(filePath);

            Intent intent;
            if (videoRotation == 0 || videoRotation == 180) {
                if (videoWHSize.first > videoWHSize.second) {
                    intent = new Intent(getActivity(), VideoEditLandActivity.class);
                } else {
                    intent = new Intent(getActivity(), VideoEditActivity.class);
                }
            } else {
                // rotated video: width and height are swapped
                if (videoWHSize.first > videoWHSize.second) {
                    intent = new Intent(getActivity(), VideoEditActivity.class);
                } else {
                    intent = new Intent(getActivity(), VideoEditLandActivity.class);
                }
            }

            intent.putExtra("item_path", filePath);
            intent.putExtra("item_user_name", userName);
            intent.putExtra("item_create_time", createTime);
            intent.putExtra("order_id",order_id);
            intent.putExtra("is_private",isPrivate);
            startActivityForResult(intent, 101);
        } catch (Exception e) {
            // If reading the size or rotation fails, the downloaded file is deleted, so the next
            // reply downloads it again.
            e.printStackTrace();
            Toasty.error(Objects.requireNonNull(getActivity()), "视频解析失败").show();
            FileUtils.delete(filePath);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        // Releasing all players on stop halts the type 3 autoplay started in initData when the
        // screen goes to the background.
        CustomJzvdStd.releaseAllVideos();
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Released again on destroy in case a player was started after the last stop.
        CustomJzvdStd.releaseAllVideos();
    }
}
