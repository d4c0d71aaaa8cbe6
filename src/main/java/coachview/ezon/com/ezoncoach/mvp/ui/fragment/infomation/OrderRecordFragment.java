/*
 * Lists the signed-in user's consultation orders in a pull-to-refresh RecyclerView and lets the
 * viewer reply to or evaluate each order. initData sets up the refresh header, the adapter and a
 * scroll listener, then asks the presenter for the first page. The presenter answers through the
 * refresh* callbacks, which replace or append to dataList and store the updateTime cursor and
 * isEnd flag used to request the next page. Each row is bound by OrderMagViewHolder, whose button
 * either downloads the order's video and opens an editor or opens an evaluation screen. Results
 * from those screens come back through onActivityResult, which reloads the list or resumes
 * playback in one row.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.infomation;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolder;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolderFactory;
import coachview.ezon.com.ezoncoach.adapter.common.SimpleRecycleViewAdapter;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.db.ExportMediaListSaver;
import coachview.ezon.com.ezoncoach.db.UserSaver;
import coachview.ezon.com.ezoncoach.di.component.DaggerOrderRecordComponent;
import coachview.ezon.com.ezoncoach.di.module.OrderRecordModule;
import coachview.ezon.com.ezoncoach.mvp.contract.OrderRecordContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.OrderRecordPresenter;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.VideoEditActivity;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.VideoEditLandActivity;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Common;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZldActivity;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;
import coachview.ezon.com.ezoncoach.utils.DataSourceUtil;
import coachview.ezon.com.ezoncoach.utils.DownloadUtil;
import coachview.ezon.com.ezoncoach.utils.FileConstants;
import coachview.ezon.com.ezoncoach.utils.FileUtils;
import coachview.ezon.com.ezoncoach.utils.GlideUtil;
import coachview.ezon.com.ezoncoach.utils.ListUtil;
import coachview.ezon.com.ezoncoach.utils.PtrLayoutUtils;
import coachview.ezon.com.ezoncoach.widget.CustomJzvdStd;
import coachview.ezon.com.ezoncoach.widget.LastTimeUpdateView;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;
import coachview.ezon.com.ezoncoach.widget.RoundRectLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.di.component.AppComponent;
import com.vincent.videocompressor.VideoCompress;

import es.dmoral.toasty.Toasty;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Also implements the video player's start listener, so a row's player can report which order
 * began playing.
 */
public class OrderRecordFragment extends NewBaseFragment<OrderRecordPresenter> implements OrderRecordContract.View, CustomJzvdStd.VideoStartListener {

    @BindView(R.id.rotate_header_web_view_frame)
    PtrClassicRefreshLayout mPtr;

    @BindView(R.id.rv_order_record)
    RecyclerView mRvOrderRecord;

    @BindView(R.id.ll_hint)
    LinearLayout mLlHint;

    /**
     * Request code for the evaluation screen; a RESULT_OK result with this code reloads the list
     * from the first page.
     */
    private static final int EVA_REQUEST_CODE = 1;

    /**
     * The adapter is built on this list instance, so it is only ever changed in place and followed
     * by a notify call, never reassigned.
     */
    private List<EzonZld.EzonZLDOrderMsgInfo> dataList = new ArrayList<>();

    private LastTimeUpdateView header;

    /**
     * Paging cursor taken from the last response and sent with each load-more request;
     * pull-to-refresh resets it to 0 to start again from the first page.
     */
    private long updateTime;

    private Race.PictureInfoModel pictureInfoModel;
    /**
     * Values of the "infoType" argument; only ALL_INFO_TYPE makes initData configure a back button
     * and title.
     */
    public static final int ALL_INFO_TYPE = 1;
    public static final int STUDENT_INFO_TYPE = 2;

    private int infoType;

    private List<File> mFiles;


    @Override
    public void setupFragmentComponent(AppComponent appComponent) {
        DaggerOrderRecordComponent
                .builder()
                .appComponent(appComponent)
                .orderRecordModule(new OrderRecordModule(this))
                .build()
                .inject(this);
    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_order_record;
    }

    @Override
    protected String countPaeName() {
        return "OrderRecordFragment";
    }

    @Override
    protected void refreshTitleBar() {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // requireNonNull makes arguments mandatory, so the fragment has to be created through
        // newInstance; a missing key yields 0, which matches neither type and leaves the title bar
        // untouched.
        infoType = Objects.requireNonNull(getArguments()).getInt("infoType", 0);
        if (infoType == ALL_INFO_TYPE) {
            mTitleBarOptions.setLeftImageResource(R.mipmap.fanhui_icon)
                    .setLeftImageClick(view -> Objects.requireNonNull(getActivity()).finish())
                    .setTitle("订单信息")
                    .setTitleColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()).getApplicationContext(), R.color.login_phone_number_black));
            refreshTitleBarOptions();
        }
        PtrLayoutUtils.createPtrLayout(getActivity(), mPtr, new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Clears both paging flags and the cursor so the reload starts from the first page
                // and later bottom-of-list events can page again.
                isEnd = false;
                isLoadingMore = false;
                OrderRecordFragment.this.updateTime = 0;
                Objects.requireNonNull(mPresenter).getOrderMsg(UserSaver.getInstance().isExpert(), false);
            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed only when the list cannot scroll further up, i.e. it is
                // showing its first row.
                return !mRvOrderRecord.canScrollVertically(-1);
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onComplete() {

            }
        });

        final LinearLayoutManager manager = new LinearLayoutManager(getContext(), RecyclerView.VERTICAL, false);
        mRvOrderRecord.setLayoutManager(manager);
        // The adapter holds dataList by reference, so the refresh callbacks only change that list
        // and call notifyDataSetChanged.
        final SimpleRecycleViewAdapter simpleRecycleViewAdapter = new SimpleRecycleViewAdapter<>(dataList, new BaseRecycleViewHolderFactory<EzonZld.EzonZLDOrderMsgInfo>() {
            @NotNull
            @Override
            public BaseRecycleViewHolder<EzonZld.EzonZLDOrderMsgInfo> createViewHolder(@NotNull View itemView, int viewType) {
                return new OrderMagViewHolder(itemView);
            }

            @Override
            public int layoutId(int viewType) {
                return R.layout.layout_item_order_record_page;
            }
        });
        mRvOrderRecord.setAdapter(simpleRecycleViewAdapter);
        mRvOrderRecord.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                //如果RecyclerView滑动到最底部
                if (newState == RecyclerView.SCROLL_STATE_IDLE && mRvOrderRecord != null
                        && !mRvOrderRecord.canScrollVertically(1)) {
                    // The server reported no more pages, or a page is already loading, so no request is made.
                    if (isEnd || isLoadingMore) {
                        return;
                    }
                    if (mPresenter != null) {
                        // Set before the request goes out; it is cleared again by
                        // refreshGetOrderMsgMoreSuccess or refreshGetOrderMsgFail.
                        isLoadingMore = true;
                        mPresenter.getOrderMsgMore(UserSaver.getInstance().isExpert(), false, updateTime);
                    }
                }

            }
        });
        // Initial load of the first page once the refresh layout, adapter and scroll listener are
        // in place.
        Objects.requireNonNull(mPresenter).getOrderMsg(UserSaver.getInstance().isExpert(), false);
    }

    @Override
    public void setData(@Nullable Object data) {

    }


    @Override
    public Activity getViewContext() {
        return this.getActivity();
    }

    /**
     * Copied from each response; once true, reaching the bottom sends no more requests until a
     * pull-to-refresh clears it.
     */
    private boolean isEnd = false;

    /**
     * True while a load-more request is pending, which stops repeated bottom hits from sending
     * duplicate requests for the same cursor.
     */
    private boolean isLoadingMore = false;

    @Override
    public void refreshGetOrderMsgSuccess(EzonZld.GetOrderMsgListResponse response) {
        // The header animation is stopped before any branch, so it also ends when the first page
        // comes back empty.
        mPtr.refreshComplete();
        isEnd = response.getIsEnd();
        updateTime = response.getUpdateTime();
        // An empty first page hides the list and shows the hint view; dataList itself is left as
        // it was.
        if (response.getListList().isEmpty()) {
            mRvOrderRecord.setVisibility(View.GONE);
            mLlHint.setVisibility(View.VISIBLE);
            return;
        }
        mRvOrderRecord.setVisibility(View.VISIBLE);
        mLlHint.setVisibility(View.GONE);
        // compareList lets an unchanged page skip the clear and the full redraw of every row.
        if (!ListUtil.compareList(dataList, response.getListList())) {
            dataList.clear();
            dataList.addAll(response.getListList());
            mRvOrderRecord.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void refreshGetOrderMsgFail(String errorInfo) {
        mPtr.refreshComplete();
        // Clearing isLoadingMore here lets a failed page be retried by scrolling to the bottom
        // again.
        isLoadingMore = false;
        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), errorInfo).show();
    }

    @Override
    public void refreshGetOrderMsgMoreSuccess(EzonZld.GetOrderMsgListResponse response) {
        isLoadingMore = false;
        isEnd = response.getIsEnd();
        updateTime = response.getUpdateTime();
        // Pages are appended, so rows accumulate until the next pull-to-refresh replaces them.
        dataList.addAll(response.getListList());
        mRvOrderRecord.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void refreshReplySuccess() {
        hideLoadings();
        Toasty.success(Objects.requireNonNull(getActivity()).getApplicationContext(), "回复问题成功").show();
        // The list is fetched again after a reply so that order's status label and button move on
        // to the awaiting-evaluation state.
        Objects.requireNonNull(mPresenter).getOrderMsg(UserSaver.getInstance().isExpert(), false);
    }

    @Override
    public void refreshReplyFail(String errorInfo) {
        hideLoadings();
        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), "回复问题失败").show();
    }

    /**
     * Binds one order row: avatar and name, time, content, order number, privacy tag, a video
     * player with thumbnail, a status label and one action button whose meaning depends on the
     * order's state.
     */
    public class OrderMagViewHolder extends BaseRecycleViewHolder<EzonZld.EzonZLDOrderMsgInfo> {
        View mItemView;

        ImageView mIvAvator;

        TextView mTvUserName;

        TextView mTvTime;

        TextView mTvOrderStatus;

        TextView mTvContent;

        TextView mTvOrderNum;

        TextView mTvReply;

        RoundRectLayout mRlVideo;

        CustomJzvdStd mVideoPlayer;

        TextView mTvPrivate;

        /**
         * Modes of mTvReply: REPLY downloads the order's video and opens an editor, EVA opens the
         * evaluation screen.
         */
        private static final int REPLY = 0;
        private static final int EVA = 1;

        /**
         * Written in bindView together with the button's text and read by the click listener set
         * in the same bind.
         */
        int replyState = REPLY;

        public OrderMagViewHolder(View itemView) {
            super(itemView);
            this.mItemView = itemView;
            this.mIvAvator = itemView.findViewById(R.id.iv_avator);
            this.mTvUserName = itemView.findViewById(R.id.tv_user_name);
            this.mTvTime = itemView.findViewById(R.id.tv_time);
            this.mTvOrderStatus = itemView.findViewById(R.id.tv_order_status);
            this.mTvContent = itemView.findViewById(R.id.tv_content);
            this.mTvOrderNum = itemView.findViewById(R.id.tv_order_num);
            this.mTvReply = itemView.findViewById(R.id.tv_reply);
            this.mRlVideo = itemView.findViewById(R.id.rl_video);
            this.mVideoPlayer = itemView.findViewById(R.id.video_player);
            this.mTvPrivate = itemView.findViewById(R.id.tv_private);
        }

        @Override
        public void bindView(EzonZld.EzonZLDOrderMsgInfo data, int position) {
            // If the signed-in user is not the order's user, the row shows that user's icon and
            // nickname; if it is their own order, the expert's icon and name are shown instead.
            if (UserSaver.getInstance().getUserInfo().getId() != data.getUserId()) {
                GlideUtil.showCenterCircleCrop(OrderRecordFragment.this.getActivity(), DownloadUtil.getUserIcon(data.getUserIcon()), mIvAvator);
                mTvUserName.setText(data.getNickName());
            } else {
                GlideUtil.showCenterCircleCrop(OrderRecordFragment.this.getActivity(), DownloadUtil.getUserIcon(data.getExportIcon()), mIvAvator);
                mTvUserName.setText(data.getExpertName());
            }
            OrderRecordFragment.this.pictureInfoModel = data.getConsultPictureModel();
            mTvTime.setText(data.getUserConsultTime());
            mTvContent.setText(data.getConsultContent());
            mTvOrderNum.setText(String.valueOf(data.getUserConsultCoachId()));
            if (data.getIsPrivate()) {
                mTvPrivate.setVisibility(View.VISIBLE);
            } else {
                mTvPrivate.setVisibility(View.GONE);
            }
            // The thumbnail view is created once per holder and reused on every later bind.
            if (mVideoPlayer.thumbImageView == null) {
                mVideoPlayer.thumbImageView = new ImageView(getAppContext());
                mVideoPlayer.thumbImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            mVideoPlayer.setVideoSize(data.getConsultPictureModel().getWidth(), data.getConsultPictureModel().getHeight(), 0, 0, false);
            mVideoPlayer.setUp(DataSourceUtil.getDataSource(OrderRecordFragment.this.getActivity(), DownloadUtil.getOrderIcon(data.getConsultUrl()), false), 0);
            mVideoPlayer.titleTextView.setVisibility(View.GONE);
            mVideoPlayer.backButton.setVisibility(View.GONE);
            // Passing the fragment as listener lets videoStart record which row's order began
            // playing, for the resume path in onActivityResult.
            mVideoPlayer.videoStart(data.getConsultUrl(), data.getUserConsultCoachId(), "orderRecordFragment", OrderRecordFragment.this);
            // Glide's frame option is in microseconds, so for a video source the frame 1.5 seconds
            // in is used; the same error shape serves as placeholder and error image.
            Glide.with(OrderRecordFragment.this.getActivity())
                    .setDefaultRequestOptions(new RequestOptions()
                            .frame(1500000)
                            .centerCrop()
                            .error(R.drawable.shape_error_iv)
                            .placeholder(R.drawable.shape_error_iv))
                    .load(DownloadUtil.getOrderIcon(data.getConsultPictureModel().getPicName()))
                    .into(mVideoPlayer.thumbImageView);

            // Tapping the row opens the order detail screen with this order's id; isFastClick
            // drops rapid repeat taps.
            mItemView.setOnClickListener(v -> {
                if (CheckClickUtils.isFastClick()) {
                    return;
                }
                Bundle bundle = new Bundle();
                bundle.putLong("order_id", data.getUserConsultCoachId());
                FragmentLoaderActivity.show(OrderRecordFragment.this.getActivity(),
                        "FRAGMENT_ORDER_DETAIL",
                        bundle);
            });
            // Status precedence: a non-empty star-level time means evaluated (已评价); otherwise an
            // empty reply media list means awaiting reply (待回复), and any reply means awaiting
            // evaluation (待评价).
            if (!TextUtils.isEmpty(data.getUpdateStarLevelTime())) {
                mTvOrderStatus.setTextColor(ContextCompat.getColor(Objects.requireNonNull(OrderRecordFragment.this.getActivity()), R.color.main_login_color));
                mTvOrderStatus.setText("已评价");
            } else {
                if (data.getListList().size() == 0) {
                    mTvOrderStatus.setTextColor(ContextCompat.getColor(Objects.requireNonNull(OrderRecordFragment.this.getActivity()), R.color.exit_login_color));
                    mTvOrderStatus.setText("待回复");
                } else {
                    mTvOrderStatus.setTextColor(ContextCompat.getColor(Objects.requireNonNull(OrderRecordFragment.this.getActivity()), R.color.main_login_color));
                    mTvOrderStatus.setText("待评价");
                }
            }
            // The video area takes taps but does nothing beyond the fast-click check.
            mRlVideo.setOnClickListener(view -> {
                if (CheckClickUtils.isFastClick()) {
                    return;
                }
            });

            // The button follows the same states: hidden once evaluated; shown as 回复 to the other
            // party while awaiting reply; shown as 评价 to the order's own user once a reply exists;
            // hidden in the two remaining cases.
            if (!TextUtils.isEmpty(data.getUpdateStarLevelTime())) {
                mTvReply.setVisibility(View.GONE);
            } else {
                if (data.getListList().size() == 0) {
                    if (UserSaver.getInstance().getUserInfo().getId() != data.getUserId()) {
                        mTvReply.setVisibility(View.VISIBLE);
                        mTvReply.setText("回复");
                        replyState = REPLY;
                    } else {
                        mTvReply.setVisibility(View.GONE);
                    }
                } else {
                    if (UserSaver.getInstance().getUserInfo().getId() != data.getUserId()) {
                        mTvReply.setVisibility(View.GONE);
                    } else {
                        mTvReply.setVisibility(View.VISIBLE);
                        mTvReply.setText("评价");
                        replyState = EVA;
                    }
                }
            }

            mTvReply.setOnClickListener(view -> {
                if (CheckClickUtils.isFastClick()) {
                    return;
                }
                if (replyState == REPLY) {
                    // The order id is kept in the fragment because the branch below that finds the
                    // file already cached passes this field to the editor.
                    OrderRecordFragment.this.orderId = data.getUserConsultCoachId();
                    ExportMediaListSaver.getInstance().saveMediaList(data.getListList());
                    // The cache path is the consult URL without its extension under
                    // DIR_BITMAP_CACHES, e.g. "a/b.mp4" becomes DIR_BITMAP_CACHES/a/b, so each
                    // order's video is downloaded once and reused.
                    int lastIndexVideo = data.getConsultUrl().lastIndexOf(".");
                    String path = FileConstants.DIR_BITMAP_CACHES + File.separator + data.getConsultUrl().substring(0, lastIndexVideo);

                    File destFile = new File(path);
                    // Only a missing file starts a download behind a non-cancellable dialog; the
                    // path is saved in the fragment so refreshDownloadFileFail can delete it.
                    if (!destFile.exists()) {
                        if (!destFile.getParentFile().exists()) {
                            destFile.getParentFile().mkdirs();
                        }
                        showLoadingCanotCancel("视频加载中...");
                        OrderRecordFragment.this.path = path;
                        Objects.requireNonNull(mPresenter).downloadFile(data.getUserConsultCoachId(), path, DownloadUtil.getOrderIcon(data.getConsultUrl()), data.getIsPrivate());
                    } else {
                        goToVideoEditActivity(path, String.valueOf(UserSaver.getInstance().getUserInfo().getId()), System.currentTimeMillis(), OrderRecordFragment.this.orderId, data.getIsPrivate());
                    }
                } else {
                    // Evaluate mode opens the evaluation screen for a result with the order id,
                    // picture name and expert name; RESULT_OK with EVA_REQUEST_CODE reloads the
                    // list.
                    Bundle bundle = new Bundle();
                    bundle.putLong("orderId", data.getUserConsultCoachId());
                    bundle.putString("pic_path", data.getConsultPictureModel().getPicName());
                    bundle.putString("expertName", data.getExpertName());
                    FragmentLoaderActivity.showForResult(OrderRecordFragment.this.getActivity(),
                            "FRAGMENT_EXPERT_EVALUATE",
                            bundle,
                            EVA_REQUEST_CODE);
                }
            });
        }

        /**
         * Partial rebind: with no payload it does a full bind; otherwise the last payload is the
         * playback position sent by onActivityResult, and the player seeks there and starts, so
         * the row resumes where it stopped.
         */
        @Override
        public void bindView(EzonZld.EzonZLDOrderMsgInfo data, int position, @NotNull List<Object> payloads) {
            if (payloads.size() == 0) {
                bindView(data, position);
                return;
            }
            long currentPosition = (long) payloads.get(payloads.size() - 1);
            mVideoPlayer.seekToInAdvance = currentPosition;
            mVideoPlayer.startVideo();
        }
    }

    @Override
    public void refreshGetModulesSuccess(EzonZld.GetModulesResponse response) {

    }

    @Override
    public void refreshGetModulesFail(String error) {

    }

    @Override
    public void refreshVideoIncSuccess() {

    }

    @Override
    public void refreshVideoIncFail() {

    }

    @Override
    public void refreshGetActivityListSuccess(EzonZldActivity.GetActivityListResponse response) {

    }

    @Override
    public void refreshGetActivityListMoreSuccess(EzonZldActivity.GetActivityListResponse response) {
    }

    @Override
    public void refreshGetActivityListFail(String error) {


    }

    @Override
    public void refreshUploadRescourceSuccess(Common.UploadDocumentResourceResponse response) {

    }

    @Override
    public void refreshUploadRescourceFail(String errorStr) {

    }

    private int uploadRetry = 0;
    private String path;

    @Override
    public void refreshDownloadFileProgress(int progress) {
        // runOnUiThread lets the presenter report progress from a worker thread; each call
        // replaces the dialog text, e.g. progress 40 shows "视频加载中...40%".
        this.runOnUiThread(() -> showLoadingCanotCancel("视频加载中..." + progress + "%"));
    }

    /**
     * The order id and privacy flag come back from the presenter with the file path, so the editor
     * is opened for the order that started the download.
     */
    @Override
    public void refreshDownloadFileSuccess(long orderId, String filePath, boolean isPrivate) {
        //视频下载成功
        this.runOnUiThread(() -> {
            hideLoadings();
            goToVideoEditActivity(filePath, String.valueOf(UserSaver.getInstance().getUserInfo().getId()), System.currentTimeMillis(), orderId, isPrivate);
        });
    }

    @Override
    public void refreshDownloadFileFail(String error) {
        //视频下载失败
        this.runOnUiThread(() -> {
            hideLoadings();
            // Deletes the file at the path saved before the download, so the next tap downloads
            // again rather than opening a partial file.
            FileUtils.delete(this.path);
            Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), "加载失败").show();
        });
    }

    private int playIndex = 0;

    /**
     * Scans every row and keeps the index of the last one whose order id matches; with no match
     * playIndex keeps its old value, and it is the row the resume in onActivityResult targets.
     */
    @Override
    public void videoStart(@NotNull String url, long orderId) {
        for (int i = 0; i < dataList.size(); i++) {
            if (orderId == dataList.get(i).getUserConsultCoachId())
                playIndex = i;
        }
    }

    @Override
    public void videoVisible(long orderId) {

    }

    @Override
    public void videoGone(long orderId) {

    }

    @Override
    public void videoGoTo(long orderId) {

    }

    private long orderId;

    private int imgWidth, imgHeight;

    /**
     * Opens the editor that suits the video's displayed orientation, passing path, user id, time,
     * order id and privacy flag, and waits for a result.
     */
    private void goToVideoEditActivity(String path, String userName, long createTime, long orderId, boolean isPrivate) {
        try {
            Intent intent;
            Pair<Integer, Integer> size = VideoCompress.getVideoWHSize(path);
            int rotation = VideoCompress.getVideoRotation(path);
            // At rotation 0 or 180 the stored size is the displayed size, so wider-than-tall opens
            // VideoEditLandActivity; at other rotations width and height swap, e.g. 1920x1080 with
            // rotation 90 displays portrait and opens VideoEditActivity.
            if (rotation == 0 || rotation == 180) {
                if (size.first > size.second) {
                    intent = new Intent(getActivity(), VideoEditLandActivity.class);
                } else {
                    intent = new Intent(getActivity(), VideoEditActivity.class);
                }
            } else {
                if (size.first > size.second) {
                    intent = new Intent(getActivity(), VideoEditActivity.class);
                } else {
                    intent = new Intent(getActivity(), VideoEditLandActivity.class);
                }
            }
            intent.putExtra("item_path", path);
            intent.putExtra("item_user_name", userName);
            intent.putExtra("item_create_time", createTime);
            intent.putExtra("order_id", orderId);
            intent.putExtra("is_private", isPrivate);
            // RESULT_OK with request code 101 reloads the list in onActivityResult.
            startActivityForResult(intent, 101);
        } catch (Exception e) {
            // Any failure while probing the file or launching shows a toast and deletes the file,
            // so the next tap fetches it again.
            e.printStackTrace();
            Toasty.error(Objects.requireNonNull(getActivity()), "视频解析失败").show();
            FileUtils.delete(path);
        }
    }

    @Override
    public void refreshLikeMaraPostSuccess(long id, Race.UpdateThumbResponse upResponse) {

    }

    @Override
    public void refreshLikeMaraPostFail(String error) {

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK is handled; cancelled screens leave the list as it is.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == EVA_REQUEST_CODE) {
                Objects.requireNonNull(mPresenter).getOrderMsg(UserSaver.getInstance().isExpert(), false);
            } else if (requestCode == 5) {
                // Request code 5 carries CURRENT_POSITION (0 if absent), which is sent as a
                // payload to the row at playIndex so it takes the partial bindView path and
                // resumes playback.
                long currnetTime = data.getLongExtra("CURRENT_POSITION", 0);
                mRvOrderRecord.getAdapter().notifyItemChanged(playIndex, currnetTime);
            } else if (requestCode == 101) {
                Objects.requireNonNull(mPresenter).getOrderMsg(UserSaver.getInstance().isExpert(), false);
            }
        }
    }

    /**
     * Stores the type under "infoType", the key initData reads and requires.
     */
    public static OrderRecordFragment newInstance(int type) {
        OrderRecordFragment orderRecordFragment = new OrderRecordFragment();
        Bundle args = new Bundle();
        args.putInt("infoType", type);
        orderRecordFragment.setArguments(args);
        return orderRecordFragment;
    }
}
