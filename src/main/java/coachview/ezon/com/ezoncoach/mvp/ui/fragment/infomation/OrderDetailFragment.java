/*
 * Shows one processed consultation order: the user's question video, the coach's reply videos,
 * likes and comments. From here the viewer can play, like, comment, download or share a GIF, and
 * the owning coach can re-edit the video. initData asks the presenter for the order, and
 * refreshGetOrderDetailSuccess then fills the header, rebuilds dataList for the reply strip,
 * starts the player and triggers the comment load. Downloads share the downloadType and isShare
 * fields, which are set before each presenter download and read by the progress and success
 * callbacks to choose between saving to the album, adding a watermark, opening the share screen or
 * opening the editor. A GIF share runs download, share-screen result, GifFactory crop and finally
 * the channel pop-up.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.infomation;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Pair;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.forward.androids.utils.Util;
import cn.jzvd.Jzvd;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolder;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolderFactory;
import coachview.ezon.com.ezoncoach.adapter.common.CommentViewHolder;
import coachview.ezon.com.ezoncoach.adapter.common.SimpleRecycleViewAdapter;
import coachview.ezon.com.ezoncoach.base.AppConstant;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.bean.CommentInfo;
import coachview.ezon.com.ezoncoach.bean.MediaPath;
import coachview.ezon.com.ezoncoach.db.ExportMediaListSaver;
import coachview.ezon.com.ezoncoach.db.UserSaver;
import coachview.ezon.com.ezoncoach.di.component.DaggerOrderDetailComponent;
import coachview.ezon.com.ezoncoach.di.module.OrderDetailModule;
import coachview.ezon.com.ezoncoach.dialog.PushupInputDialog;
import coachview.ezon.com.ezoncoach.mvp.contract.OrderDetailContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.OrderDetailPresenter;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.MainActivity;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.PersonHomeActivity;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.VideoEditActivity;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.VideoEditLandActivity;
import coachview.ezon.com.ezoncoach.player.JZMediaIjk;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;
import coachview.ezon.com.ezoncoach.share.qq.MyQQShare;
import coachview.ezon.com.ezoncoach.share.weibo.MyWeiboShare;
import coachview.ezon.com.ezoncoach.share.weixin.MyWeixinShare;
import coachview.ezon.com.ezoncoach.utils.BitmapUtils;
import coachview.ezon.com.ezoncoach.utils.CalPlaybackUtil;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;
import coachview.ezon.com.ezoncoach.utils.DataSourceUtil;
import coachview.ezon.com.ezoncoach.utils.DeviceUtils;
import coachview.ezon.com.ezoncoach.utils.DownloadUtil;
import coachview.ezon.com.ezoncoach.utils.EpVideoUtil;
import coachview.ezon.com.ezoncoach.utils.FileConstants;
import coachview.ezon.com.ezoncoach.utils.FileUtils;
import coachview.ezon.com.ezoncoach.utils.GifFactory;
import coachview.ezon.com.ezoncoach.utils.GlideUtil;
import coachview.ezon.com.ezoncoach.utils.OSSUploadUtil;
import coachview.ezon.com.ezoncoach.utils.TimeUtils;
import coachview.ezon.com.ezoncoach.widget.CustomJzvdStd;
import coachview.ezon.com.ezoncoach.widget.LastTimeUpdateView;
import coachview.ezon.com.ezoncoach.widget.OrderShareTypePopWindow;
import coachview.ezon.com.ezoncoach.widget.RoundRectLayout;
import coachview.ezon.com.ezoncoach.widget.SelectPopWindow;
import coachview.ezon.com.ezoncoach.widget.ShareGifCardPopWindow;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.di.component.AppComponent;
import com.sina.weibo.sdk.WbSdk;
import com.sina.weibo.sdk.auth.AuthInfo;
import com.sina.weibo.sdk.share.WbShareHandler;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;
import com.vincent.videocompressor.VideoCompress;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

/**
 * ================================================
 * 展示已处理订单详情
 * <p>
 * ================================================
 */

public class OrderDetailFragment extends NewBaseFragment<OrderDetailPresenter> implements OrderDetailContract.View,
        CommentViewHolder.OnCommentActionListener, SelectPopWindow.OnCheckClickListener
        , CustomJzvdStd.VideoStartListener {

    /**
     * Request code for the share-GIF screen opened from shareTo; its OK result carries the video
     * path and crop range that onActivityResult hands to videoCropGif.
     */
    public static final int SHARE_REQUEST_CODE = 1000;

    @BindView(R.id.iv_avator)
    ImageView mIvAvator;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.rv_reply_video_list)
    RecyclerView mRvReplyVideoList;
    @BindView(R.id.tv_play_num)
    TextView mTvPlayNum;
    @BindView(R.id.commentRecycleView)
    RecyclerView mRvComment;
    @BindView(R.id.tv_name)
    TextView mTvName;
    /**
     * Like count text; setupLikeCb sets its color to match the current user's like state.
     */
    @BindView(R.id.cb_like_num)
    TextView mTvLikeNum;
    @BindView(R.id.tvCommentNum)
    TextView mTvCommentNum;
    /**
     * Status text under the comments, hidden by hideCommentLoading and reused for the empty-list
     * message.
     */
    @BindView(R.id.tvCommentStatus)
    TextView mTvCommentStatus;
    @BindView(R.id.tvInput)
    TextView mTvInput;
    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;
    /**
     * Player container; setVideoPlayer replaces its layout params to match the playing video's
     * aspect ratio.
     */
    @BindView(R.id.rrl_video)
    RelativeLayout mRrlVideo;
    @BindView(R.id.video)
    CustomJzvdStd mVideoPlayer;
    @BindView(R.id.rotate_header_scroll_view)
    NestedScrollView mSvRotate;
    @BindView(R.id.iv_use_avatar)
    ImageView mIvUseAvatar;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tv_post_time)
    TextView mTvPostTime;
    @BindView(R.id.tv_post_content)
    TextView mTvPostContent;
    @BindView(R.id.ll_detail)
    LinearLayout mLlDetail;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.ll_right)
    LinearLayout mLlRight;
    /**
     * Like icon, switched between the liked and not-liked images by setupLikeCb.
     */
    @BindView(R.id.cb_my_like)
    ImageView mIvMyLike;
    @BindView(R.id.ll_parent_like)
    LinearLayout mLlParentLike;
    @BindView(R.id.parent_share)
    LinearLayout mParentShare;
    @BindView(R.id.tv_reply)
    TextView mTvReply;
    /**
     * Holds the liker avatars that setupLikeRv adds as overlapping child views.
     */
    @BindView(R.id.parentLike)
    ConstraintLayout mParentLike;
    /**
     * Card drawn into the GIF together with mLlShareInfo; selectGif fills the avatar, name, logo
     * and QR code it shows before the download starts.
     */
    @BindView(R.id.rrl_card)
    RoundRectLayout rrlCard;
    @BindView(R.id.ll_share_info)
    LinearLayout mLlShareInfo;


    /**
     * This list instance is also the comment adapter's data, so refreshGetCommentListSuccess
     * refills it in place instead of replacing it.
     */
    private List<CommentInfo> commentList = new ArrayList<>();
    private long orderId;
    /**
     * Latest order from the presenter. It is set to null before each reload and replaced by a
     * modified copy in updateLikeLocal; click handlers check it for null.
     */
    private EzonZld.EzonZLDOrderMsgInfo orderMsgInfo;
    /**
     * Entries of the reply strip. Index 0 is the user's original video and index i+1 is reply i;
     * the list stays empty when the order has no replies, which the download paths read as "use
     * the consult URL".
     */
    private List<MediaPath> dataList = new ArrayList<>();
    /**
     * Read by refreshDownloadFileSuccess to choose shareTo over copying the file to the album.
     */
    private boolean isShare = false;// 保存还是分享
    private WbShareHandler wbShareHandler;
    /**
     * Taken from the arguments; when true the back key opens MainActivity instead of the default
     * handling.
     */
    private boolean goToOrderDetail = false;
    /**
     * Index into dataList of the video now playing; it is only read when dataList is not empty.
     */
    private int selectVideo;
    /**
     * Message id from the arguments; 0 means there is no message to mark as read.
     */
    private long mMsgId;
    private List<String> likeList = new ArrayList<>();
    /**
     * Consult time in milliseconds, parsed from the order's text in the fixed pattern yyyy/MM/dd
     * HH:mm.
     */
    private long createTime;
    /**
     * Kind of download in flight: 1 loads the original for the editor, 2 fetches the unwatermarked
     * video so it can be watermarked, and 3 fetches an already watermarked video for sharing or
     * saving. Any value other than 3 takes the watermark branch of refreshDownloadFileSuccess.
     */
    private int downloadType;
    private int groupNum;
    private LastTimeUpdateView header;

    /**
     * Decodes a Base64 image string into a drawable. Null and strings shorter than 10 characters
     * return null without decoding, invalid Base64 makes Base64.decode throw
     * IllegalArgumentException, and bytes that are not an image give a null bitmap that is still
     * wrapped. Because the method is static synchronized, concurrent callers decode one at a time.
     */
    public static synchronized Drawable StringToDrawable(String base64) {
        if (base64 == null || base64.length() < 10) {
            return null;
        }
        byte[] bitmapArray;
        bitmapArray = Base64.decode(base64.getBytes(), Base64.DEFAULT);
        if (bitmapArray != null) {
            Bitmap bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0,
                    bitmapArray.length);
            return new BitmapDrawable(bitmap);
        }
        return null;
    }

    @Override
    protected int getFragmentId() {
        // Layout inflated for this fragment; every @BindView field refers to a view in it.
        return R.layout.fragment_order_detail;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with this fragment as the view of OrderDetailModule and
        // injects mPresenter, which every presenter call below relies on.
        DaggerOrderDetailComponent.builder().appComponent(appComponent)
                .orderDetailModule(new OrderDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // All three values come from the fragment arguments; order_id and msgId default to 0 when
        // absent.
        goToOrderDetail = getArguments().getBoolean("goToOrderDetail", false);
        orderId = getArguments().getLong("order_id");
        mMsgId = Objects.requireNonNull(getArguments()).getLong("msgId");
        // Tints the back arrow white so it shows over the video header.
        mIvLeft.setColorFilter(getResources().getColor(R.color.white));
        // Starts the order load; the screen is filled later by refreshGetOrderDetailSuccess, or an
        // error is shown by refreshGetOrderDetailFail.
        Objects.requireNonNull(mPresenter).getOrderDetail(orderId, UserSaver.getInstance().isExpert());
        // Only a nonzero message id is sent to be marked as read.
        if (mMsgId != 0) {
            mPresenter.readMsg(mMsgId);
        }
        mRvReplyVideoList.setNestedScrollingEnabled(false);//不滚动,不使用子view的滚动
        // Horizontal strip of reply tabs, one per dataList entry, each bound by
        // ReplyVideoViewHolder with layout_item_video.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(),
                LinearLayoutManager.HORIZONTAL, false);
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(getActivity(),
                DividerItemDecoration
                        .HORIZONTAL);
        dividerItemDecoration.setDrawable(getActivity().getDrawable(R.drawable.bg_divider1));
        mRvReplyVideoList.addItemDecoration(dividerItemDecoration);
        mRvReplyVideoList.setLayoutManager(linearLayoutManager);
        // The adapter keeps the dataList reference, so later clear and add calls followed by
        // notifyDataSetChanged are what update the strip.
        mRvReplyVideoList.setAdapter(new SimpleRecycleViewAdapter<>(dataList,
                new BaseRecycleViewHolderFactory<MediaPath>() {
                    @NotNull
                    @Override
                    public BaseRecycleViewHolder<MediaPath> createViewHolder(@NotNull View itemView, int viewType) {
                        return new ReplyVideoViewHolder(itemView);
                    }

                    @Override
                    public int layoutId(int viewType) {
                        return R.layout.layout_item_video;
                    }
                }));

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void refreshTitleBar() {
        // Hides the shared title bar; the layout supplies its own back control, ll_left.
        mTitleBarOptions.setTitleBarGone();
        refreshTitleBarOptions();
    }

    @Override
    protected String countPaeName() {
        return "OrderDetailFragment";
    }

    @Override
    protected boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only a fragment opened with goToOrderDetail turns the back key into a MainActivity
        // launch and consumes the event; other keys and other launches fall through to the base
        // handling.
        if (goToOrderDetail) {
            if (keyCode == KeyEvent.KEYCODE_BACK) {
                Intent intent = new Intent(getActivity(), MainActivity.class);
                startActivity(intent);
                return true;
            }
        }

        return super.onKeyDown(keyCode, event);
    }

    /**
     * The editor for the video at path: the landscape one for a video wider than high, once 90/270
     * degree rotation is taken into account. Throws when the file cannot be read.
     */
    private Intent editorIntent(String path) {
        Pair<Integer, Integer> videoWHSize = VideoCompress.getVideoWHSize(path);
        int rotation = VideoCompress.getVideoRotation(path);
        // 视频旋转90/270度时宽高互换
        if (rotation != 0 && rotation != 180) {
            if (videoWHSize.first > videoWHSize.second) {
                return new Intent(getActivity(), VideoEditActivity.class);
            } else {
                return new Intent(getActivity(), VideoEditLandActivity.class);
            }
        } else if (videoWHSize.first > videoWHSize.second) {
            return new Intent(getActivity(), VideoEditLandActivity.class);
        } else {
            return new Intent(getActivity(), VideoEditActivity.class);
        }
    }

    /**
     * Opens the editor for a local file and expects a result under request code 101, on which
     * onActivityResult reloads the order. If the file cannot be parsed, an error is shown and the
     * file is deleted, so the existence check in the edit paths downloads it again next time.
     */
    private void goToVideoEditActivity(String path, String userName, long createTime, long orderId, boolean isPrivate) {
        try {
            Intent intent = editorIntent(path);
            intent.putExtra("item_path", path);
            intent.putExtra("item_user_name", userName);
            intent.putExtra("item_create_time", createTime);
            intent.putExtra("order_id", orderId);
            intent.putExtra("is_private", isPrivate);
            startActivityForResult(intent, 101);
        } catch (Exception e) {
            e.printStackTrace();
            Toasty.error(Objects.requireNonNull(getActivity()), "视频解析失败").show();
            FileUtils.delete(path);
        }
    }

    @Override
    public Activity getViewContext() {
        return getActivity();
    }

    /**
     * The progress text depends on downloadType. Type 2 halves the percentage because the
     * watermark step in refreshDownloadFileSuccess reports the second half: a download at 80 shows
     * 40%, and watermarking at 0.5 later shows 75%.
     */
    @Override
    public void refreshDownloadFileProgress(int progress) {
        if (downloadType == 1) {
            showLoadingCanotCancel("视频加载中 " + progress + "%");
        } else if (downloadType == 2) {
            showLoadingCanotCancel("下载中 " + progress / 2 + "%");
        } else if (downloadType == 3) {
            showLoadingCanotCancel("下载中 " + progress + "%");
        } else {
            showLoadingCanotCancel("下载中 " + progress + "%");
        }

    }

    @Override
    public void videoStart(@NotNull String videoUrl, long orderId) {
        System.out.println("videoStart");
        Objects.requireNonNull(mPresenter).videoInc(videoUrl, orderId, EnumerationFile.ZldArticleType.AR_TYPE_CONSULT);
    }

    @Override
    public void videoGoTo(long orderId) {

    }

    @Override
    public void videoVisible(long orderId) {
        System.out.println("videoVisible");
        if (mTvPlayNum != null) {
            mTvPlayNum.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void videoGone(long orderId) {
        // INVISIBLE rather than GONE, so the label keeps its space and the layout does not shift.
        System.out.println("videoGone");
        if (mTvPlayNum != null) {
            mTvPlayNum.setVisibility(View.INVISIBLE);
        }
    }

    /**
     * Binds one tab of the reply strip: it shows the entry's name, highlights the selected entry
     * and, on tap, switches the player to that entry.
     */
    private class ReplyVideoViewHolder extends BaseRecycleViewHolder<MediaPath> {

        TextView tvVideo;
        View itemView;

        public ReplyVideoViewHolder(final View itemView) {
            super(itemView);
            this.itemView = itemView;
            tvVideo = itemView.findViewById(R.id.tv_video);
        }
        @Override
        public void bindView(MediaPath data, int position, @NotNull List<Object> payloads) {

        }

        @Override
        public void bindView(MediaPath data, int position) {
            tvVideo.setText(data.getName());
            // Tap handler: records the index in selectVideo, which the download and share paths
            // read, restarts the player with the entry's picture, URL and size, then flags only
            // this entry as selected and redraws the whole strip.
            tvVideo.setOnClickListener(v -> {
                selectVideo = position;
                setVideoPlayer(data.getPicUrl(), data.getVideoUrl(), data.getOrderId(), data.getPicWidth(), data.getPicHeight());
                mTvPlayNum.setText(CalPlaybackUtil.calPlayback(data.getVirtueNum()) + "次播放");
                // Every entry's flag is rewritten so that exactly one is selected; set(i, ...)
                // stores the same object back.
                for (int i = 0; i < dataList.size(); i++) {
                    MediaPath mediaPath = dataList.get(i);
                    if (position == i) {
                        mediaPath.setSelect(true);
                    } else {
                        mediaPath.setSelect(false);
                    }
                    dataList.set(i, mediaPath);
                }
                mRvReplyVideoList.getAdapter().notifyDataSetChanged();
            });
            // The selected tab uses the highlight color on bg_order_reply2; the others get white
            // text on bg_order_reply.
            if (data.isSelect()) {
                tvVideo.setTextColor(ContextCompat.getColor(getActivity(), R.color.main_login_color));
                tvVideo.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_order_reply2));
            } else {
                tvVideo.setTextColor(ContextCompat.getColor(getActivity(), R.color.white));
                tvVideo.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.bg_order_reply));
            }
        }
    }


    /**
     * The layout's back control closes the host activity.
     */
    @OnClick({R.id.ll_left})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_left:
                Objects.requireNonNull(getActivity()).finish();
                break;
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every Jzvd player so no video keeps playing after the fragment is destroyed.
        Jzvd.releaseAllVideos();
    }

    /**
     * Single input dialog, created on first use and reused; each call replaces its text, hint and
     * listener.
     */
    private PushupInputDialog pushupInputDialog;

    private void showInputDialog(final String text, final String hint, final PushupInputDialog.OnInputListener listener) {
        if (pushupInputDialog == null) {
            pushupInputDialog = new PushupInputDialog(getActivity());
        }
        pushupInputDialog.setHintText(text, hint);
        pushupInputDialog.setOnInputListener(listener);
        pushupInputDialog.show();
    }

    @Override
    public void refreshDownloadFileSuccess(String filePath) {
        if (downloadType == 3) {
            if (isShare) {
                shareTo(filePath);
            } else {
                // The downloaded file is deleted after both a successful and a failed copy; the
                // loading and toasts inside the copy callbacks go through runOnUiThread.
                FileUtils.copyFile(getActivity(),filePath,FileUtils.albumPath(), new FileUtils.CopyNumListener() {
                    @Override
                    public void copySuccess() {
                        FileUtils.delete(filePath);
                        runOnUiThread(() -> {
                            hideLoadingForce();
                            Toasty.success(Objects.requireNonNull(getActivity()).getApplicationContext(), "文件已下载完成").show();
                        });
                    }

                    @Override
                    public void copyFail() {
                        runOnUiThread(() -> {
                            FileUtils.delete(filePath);
                            hideLoadingForce();
                            Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), "文件下载失败").show();
                        });
                    }
                });


            }

        } else { ///增加水印
            // Runs before the watermark files below are measured and passed to the drawing step.
            EpVideoUtil.saveLogoBitmap(getActivity());
            System.out.println("打水印");

            try {
                Pair<Integer, Integer> wh = VideoCompress.getVideoWHSize(filePath);
                int videoWidth = wh.first;
                int videoHeight = wh.second;
                int logoWidth;
                int logoHeight;
                String shuiYin;
                // The watermark image is chosen by video size: USER_SHUIYIN_SATATIC2 when both
                // sides are at most 640, USER_SHUIYIN_SATATIC1 when both are at most 1280, and
                // USER_SHUIYIN_SATATIC otherwise. For example, 720x1280 takes SATATIC1 and
                // 1920x1080 takes SATATIC; the chosen image's pixel size becomes the logo size.
                if (videoWidth <= 640 && videoHeight <= 640) {
                    logoWidth = (int) BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_SATATIC2).getFirst();
                    logoHeight = (int) BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_SATATIC2).getSecond();
                    shuiYin = FileConstants.USER_SHUIYIN_SATATIC2;
                } else if (videoWidth <= 1280 && videoHeight <= 1280) {
                    logoWidth = (int) BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_SATATIC1).getFirst();
                    logoHeight = (int) BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_SATATIC1).getSecond();
                    shuiYin = FileConstants.USER_SHUIYIN_SATATIC1;
                } else {
                    logoWidth = (int) BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_SATATIC).getFirst();
                    logoHeight = (int) BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_SATATIC).getSecond();
                    shuiYin = FileConstants.USER_SHUIYIN_SATATIC;
                }


                // Writes the watermarked result to a new path, passing the video size, its
                // rotation and the logo size. The listener receives the source as oldPath and the
                // result as newPath.
                EpVideoUtil.addDrawVideoNoDelete(filePath, "", shuiYin, videoWidth, videoHeight, VideoCompress.getVideoRotation(filePath), logoWidth, logoHeight, new EpVideoUtil.onOperateVideoListener() {
                    @Override
                    public void operateVideo(boolean isSuccess, String oldPath, String extraPath, String newPath) {
                        // The MD5 is taken before the source is deleted, and it is passed to the
                        // OSS upload. The source is removed whether or not watermarking succeeded.
                        String videoMd5 = FileUtils.getFileMD5(new File(oldPath));
                        FileUtils.delete(oldPath);
                        if (isSuccess) {///加水印成功 移除原视频
                            System.out.println("文件加水印成功！");
                            // Sharing uploads the watermarked file on a background thread with
                            // empty callbacks and, without waiting for the upload, hands the same
                            // file to shareTo.
                            if (isShare) {////分享 上传oss
                                new Thread(() -> OSSUploadUtil.getInstance(getActivity().getApplicationContext()).uploadFile("proxiaobai-zld-water", newPath, videoMd5, new OSSUploadUtil.OSSUploadListener() {
                                    @Override
                                    public void uploadSuccess(String ossPath) {


                                    }


                                    @Override
                                    public void uploadFail(String ossPath) {

                                    }

                                    @Override
                                    public void uploadProgress(double progress) {

                                    }
                                })).start();
                                shareTo(newPath);
                            } else {///保存 上传oss
                                // Saving copies the file to the album. The upload through
                                // ossUploadWaterFile then starts on both copy outcomes and deletes
                                // the local watermarked file when it ends.
                                FileUtils.copyFile(getActivity(), newPath, FileUtils.albumPath(), new FileUtils.CopyNumListener() {
                                    @Override
                                    public void copySuccess() {
                                        System.out.println("导出相册成功");
                                        ossUploadWaterFile(newPath, videoMd5);
                                        runOnUiThread(() -> {
                                            hideLoadingForce();
                                            Toasty.success(Objects.requireNonNull(getActivity()).getApplicationContext(), "文件已下载完成").show();
                                        });
                                    }

                                    @Override
                                    public void copyFail() {
                                        ossUploadWaterFile(newPath, videoMd5);
                                        runOnUiThread(() -> {
                                            hideLoadingForce();
                                            Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), "文件下载失败").show();
                                        });

                                    }
                                });
                            }
                        } else {

                            // On watermark failure the source is already deleted, so this branch
                            // only dismisses the loading and shows an error.
                            runOnUiThread(() -> {
                                hideLoadingForce();
                                System.out.println("文件加水印失败！");
                                Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), "文件下载失败").show();
                            });

                        }
                    }


                    @Override
                    public void operateProgress(float progress) {
                        // Progress above 1 is ignored; values from 0 to 1 fill the second half of
                        // the bar, for example 0.2 shows 60%.
                        if (progress > 1) {
                            return;
                        }
                        runOnUiThread(() -> showLoadingCanotCancel("下载中 " + (int) (progress * 100 / 2 + 50) + "%"));
                    }


                });
            } catch (Exception e) {
                // Reading the size or rotation throws for an unreadable file; the loading is
                // dismissed and an error shown.
                e.printStackTrace();
                hideLoadingForce();
                Toasty.error(Objects.requireNonNull(this.getActivity()), "视频文件读取失败").show();
            }

        }

    }

    /**
     * Uploads the watermarked file on a new thread and deletes the local copy once the upload
     * reports either success or failure; progress reports are ignored.
     */
    private void ossUploadWaterFile(String newPath, String videoMd5) {
        System.out.println("OSS上传水印文件");
        new Thread(() -> OSSUploadUtil.getInstance(getActivity().getApplicationContext()).uploadFile("proxiaobai-zld-water", newPath, videoMd5, new OSSUploadUtil.OSSUploadListener() {
            @Override
            public void uploadSuccess(String ossPath) {
                System.out.println("水印文件上传成功");
                System.out.println("删除水印文件：" + newPath);
                //上传OSS成功删除本地水印文件
                FileUtils.delete(newPath);

            }


            @Override
            public void uploadFail(String ossPath) {
                System.out.println("水印文件上传失败");
                System.out.println("删除水印文件：" + newPath);
                FileUtils.delete(newPath);
            }

            @Override
            public void uploadProgress(double progress) {

            }
        })).start();
    }

    /**
     * Called with a downloaded original video to edit. It opens the editor chosen by editorIntent,
     * passing the current user's id as the user name and the present time as the create time.
     * Unlike goToVideoEditActivity, it uses startActivity, so no 101 result reloads the order.
     */
    @Override
    public void refreshDownloadFileSuccess(long orderId, String path, boolean isPrivate) {
        try {
            // The editor is picked outside the UI lambda so that a file that cannot be parsed
            // throws into the catch below. Inside runOnUiThread it would not be caught here.
            Intent intent = editorIntent(path);
            runOnUiThread(() -> {
                        hideLoadings();
                        intent.putExtra("item_path", path);
                        intent.putExtra("item_user_name", String.valueOf(UserSaver.getInstance().getUserInfo().getId()));
                        intent.putExtra("item_create_time", System.currentTimeMillis());
                        intent.putExtra("order_id", orderId);
                        intent.putExtra("is_private", isPrivate);
                        startActivity(intent);
                    }
            );
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(() -> {
                hideLoadings();
                Toasty.error(Objects.requireNonNull(this.getActivity()), "视频解析失败").show();
            });

            // The file that could not be parsed is deleted, so the edit paths download it again
            // instead of reusing it.
            FileUtils.delete(path);
        }
    }

    /**
     * Hides the loadings, deletes the cache file at the consult URL path and shows an error; it
     * reads orderMsgInfo, which must be set when this runs.
     */
    @Override
    public void refreshDownloadFileFail(String error) {
        runOnUiThread(() -> {
            hideLoadings();
            FileUtils.delete(FileConstants.DIR_BITMAP_CACHES + File.separator + orderMsgInfo.getConsultUrl());
            Toasty.error(Objects.requireNonNull(OrderDetailFragment.this.getActivity()).getApplicationContext(), "加载失败").show();
        });
    }

    /**
     * Fetches the unwatermarked version of the selected video, or of the consult video when there
     * are no replies, into the bitmap cache. downloadType 2 makes its progress show as the first
     * half and makes its success add a watermark.
     */
    @Override
    public void refreshDownloadNoWaterFile() {

        String outPath;
        String fileName;
        if (dataList.isEmpty()) {
            outPath = FileConstants.DIR_BITMAP_CACHES + File.separator + orderMsgInfo.getConsultUrl();
            fileName = orderMsgInfo.getConsultUrl();
        } else {
            outPath = FileConstants.DIR_BITMAP_CACHES + File.separator + dataList.get(selectVideo).getVideoUrl();
            fileName = dataList.get(selectVideo).getVideoUrl();
        }

        downloadType = 2;
        Objects.requireNonNull(mPresenter).downloadFile(outPath, DownloadUtil.getOrderIcon(fileName));
    }

    /**
     * Fills the whole screen from a fresh order. A UserConsultCoachId of 0 means the order does
     * not exist, so an error is shown and the activity finishes. Every reload, for example after a
     * comment or after editing, runs all of this again: listeners are rebound, dataList is rebuilt
     * and the player restarts on the latest reply.
     */
    @Override
    public void refreshGetOrderDetailSuccess(EzonZld.EzonZLDOrderMsgInfo response) {
        orderMsgInfo = response;
        if (orderMsgInfo.getUserConsultCoachId() == 0) {
            Toasty.error(Objects.requireNonNull(getActivity()), "该订单不存在").show();
            getActivity().finish();
            return;
        }
        // Only an expert who is this order's coach sees the right-hand action, which opens the
        // user's original video in the editor.
        if (UserSaver.getInstance().isExpert() && orderMsgInfo.getCoachUserId() == UserSaver.getInstance().getUserInfo().getId()) {
            mLlRight.setVisibility(View.VISIBLE);//教练认领回顾
            mLlRight.setOnClickListener(view -> {
                if (orderMsgInfo == null) {
                    Toasty.error(getActivity().getApplicationContext(), "没有查询到订单").show();
                    return;
                }
                // Saves the order's reply list through ExportMediaListSaver before the download or
                // the editor starts.
                ExportMediaListSaver.getInstance().saveMediaList(response.getListList());


                // The local cache path is the consult URL without its extension under
                // DIR_BITMAP_CACHES; for example, a/b.mp4 becomes DIR_BITMAP_CACHES/a/b. The URL
                // must contain a dot, or substring(0, -1) throws.
                String cachePath = response.getConsultUrl();
                int index = cachePath.lastIndexOf(".");
                cachePath = FileConstants.DIR_BITMAP_CACHES + File.separator + cachePath.substring(0, index);


                File file = new File(cachePath);
                // When the file is missing, the parent folders are created and the presenter
                // downloads it with downloadType 1 and a loading shown; when it exists, the editor
                // opens at once.
                if (!file.exists()) {//没有视频资源，先去下载资源


                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();//如果文件夹不存在，创建对应的文件夹
                    }
                    downloadType = 1;
                    showLoadingCanotCancel("视频加载中");
                    Objects.requireNonNull(mPresenter).downloadFile(response.getUserConsultCoachId(), cachePath, DownloadUtil.getOrderIcon(response.getConsultUrl()),

                            response.getIsPrivate());
                } else {
                    goToVideoEditActivity(cachePath, String.valueOf(UserSaver.getInstance().getUserInfo().getId()), System.currentTimeMillis(), orderId, response.getIsPrivate());

                }

            });
        }
        // Parsed with the fixed pattern yyyy/MM/dd HH:mm; the raw text is what mTvPostTime shows
        // below.
        createTime = TimeUtils.string2Millis(response.getUserConsultTime(),
                "yyyy/MM/dd HH:mm");
        // The avatar, the detail background and the expert card load through GlideUtil; tapping
        // the avatar opens that user's home page.
        GlideUtil.showCenterCircleCrop(getActivity(), DownloadUtil.getUserIcon(orderMsgInfo.getUserIcon()), R.mipmap.img_xiazaibg, mIvUseAvatar);
        GlideUtil.showCenterCrop(getActivity(), DownloadUtil.getOrderIcon(orderMsgInfo.getConsultPictureModel().getPicName())
                , mLlDetail);
        GlideUtil.showCenterCircleCropp(getActivity(), DownloadUtil.getUserIcon(orderMsgInfo.getExportIcon()), rrlCard);
        mIvUseAvatar.setOnClickListener(v -> {
            Intent intent = new Intent(getActivity(), PersonHomeActivity.class);
            intent.putExtra("keyUserId", response.getUserId());
            startActivity(intent);
        });
        mTvUserName.setText(orderMsgInfo.getNickName());
        mTvPostTime.setText(orderMsgInfo.getUserConsultTime());
        mTvPostContent.setText(orderMsgInfo.getConsultContent());
        // Share button: fast repeated taps are dropped, then a pop-up offers a GIF share or a
        // plain download of the watermarked video.
        mParentShare.setOnClickListener(v -> {
            if (CheckClickUtils.isFastClick()) {
                return;
            }
            if (orderMsgInfo == null) {
                Toasty.error(getActivity().getApplicationContext(), "没有查询到订单").show();
                return;
            }
            OrderShareTypePopWindow popWindow = new OrderShareTypePopWindow(getActivity(), new OrderShareTypePopWindow.OnClickShareTypeListener() {
                @Override
                public void selectGif() {
                    System.out.println("用户选择GIF图分享");
                    OrderDetailFragment.this.showLoadingCanotCancel("下载中");
                    String outPath;
                    String fileName;
                    if (dataList.isEmpty()) {
                        outPath = FileConstants.DIR_BITMAP_CACHES + File.separator + response.getConsultUrl();
                        fileName = response.getConsultUrl();

                        GlideUtil.showCenterCircleCrop(getActivity(), DownloadUtil.getUserIcon(response.getUserIcon()), mIvAvator);
                        mTvName.setText(response.getNickName());
                    } else {
                        outPath = FileConstants.DIR_BITMAP_CACHES + File.separator + dataList.get(selectVideo).getVideoUrl();
                        fileName = dataList.get(selectVideo).getVideoUrl();
                        if (selectVideo == 0) {

                            GlideUtil.showCenterCircleCrop(getActivity(), DownloadUtil.getUserIcon(response.getUserIcon()), mIvAvator);
                            mTvName.setText(response.getNickName());
                        } else {

                            GlideUtil.showCenterCircleCrop(getActivity(), DownloadUtil.getUserIcon(response.getExportIcon()), mIvAvator);
                            mTvName.setText(response.getExpertName());
                        }
                    }
                    GlideUtil.showCenterFit(getActivity(), R.mipmap.logo_zld, mIvIcon);
                    if (AppConstant.packProduct == 2) {
                        mIvQrCode.setImageResource(R.mipmap.qr_code_test);
                    } else {
                        mIvQrCode.setImageResource(R.mipmap.qr_code);
                    }

                    // An existing file at the target is deleted first, so the download writes a
                    // fresh copy.
                    if (FileUtils.existPathFile(outPath)) {
                        FileUtils.delete(outPath);
                    }
                    downloadType = 3;
                    isShare = true;
                    Objects.requireNonNull(mPresenter).downloadFile(outPath, DownloadUtil.getDownLoadWaterVideo(fileName));

                }

                @Override
                public void selectDownload() {
                    System.out.println("用户选择下载");
                    OrderDetailFragment.this.showLoadingCanotCancel("下载中");
                    String outPath;
                    String fileName;
                    if (dataList.isEmpty()) {

                        outPath = FileConstants.DIR_BITMAP_CACHES + File.separator + response.getConsultUrl();
                        fileName = response.getConsultUrl();
                    } else {
                        outPath = FileConstants.DIR_BITMAP_CACHES + File.separator + dataList.get(selectVideo).getVideoUrl();
                        fileName = dataList.get(selectVideo).getVideoUrl();
                    }
                    if (FileUtils.existPathFile(outPath)) {
                        FileUtils.delete(outPath);
                    }
                    downloadType = 3;
                    isShare = false;
                    Objects.requireNonNull(mPresenter).downloadFile(outPath, DownloadUtil.getDownLoadWaterVideo(fileName));
                }
            });
            popWindow.showPopupWindow(v);
        });


        // The like count, liker avatars and comments are bound from the response before dataList
        // is rebuilt.
        setupLikeCb(response);
        setupLikeRv(response);
        setupComment(response);


        // dataList is rebuilt from scratch on every load.
        dataList.clear();


        if (response.getListList().size() > 0) {

            // Selects the last dataList entry: index 0 is the original, so with n replies the
            // latest reply sits at n. For example, 3 replies give selectVideo 3.
            selectVideo = response.getListList().size() - 1 + 1;
            setVideoPlayer(response.getListList().get(response.getListList().size() - 1).getCoachPictureUrl().getPicName(), response.getListList().get(response.getListList().size() - 1).getCoachReplyUrl(), orderMsgInfo.getUserConsultCoachId(), response.getListList().get(response.getListList().size() - 1).getCoachPictureUrl().getWidth(), response.getListList().get(response.getListList().size() - 1).getCoachPictureUrl().getHeight());
            // With replies, the latest reply plays and its play count is shown.
            mTvPlayNum.setText(CalPlaybackUtil.calPlayback(response.getListList().get(response.getListList().size() - 1).getVirtualPlayback()) + "次播放");
            // The original video entry goes first at index 0, unselected, with the order's own
            // play count.
            dataList.add(new MediaPath("#原视频", orderMsgInfo.getConsultPictureModel().getPicName(), orderMsgInfo.getConsultUrl(), orderMsgInfo.getUserConsultCoachId(), orderMsgInfo.getVirtualPlayback(), response.getListList().get(response.getListList().size() - 1).getCoachPictureUrl().getWidth(), response.getListList().get(response.getListList().size() - 1).getCoachPictureUrl().getHeight(), false));
            // Reply entries follow in list order and are named #回复视频1 to #回复视频n; only the last is
            // flagged as selected, matching the video started above.
            for (int i = 0; i < response.getListList().size(); i++) {
                boolean isSelect;
                if (i == response.getListList().size() - 1) {
                    isSelect = true;
                } else {
                    isSelect = false;
                }
                dataList.add(new MediaPath("#回复视频" + (i + 1)
                        , response.getListList().get(i).getCoachPictureUrl().getPicName()
                        , response.getListList().get(i).getCoachReplyUrl()
                        , orderMsgInfo.getUserConsultCoachId()
                        , response.getListList().get(i).getVirtualPlayback()
                        , response.getListList().get(i).getCoachPictureUrl().getWidth()
                        , response.getListList().get(i).getCoachPictureUrl().getHeight()
                        , isSelect));
            }

            // Scrolls the strip so the selected last tab is visible.
            mRvReplyVideoList.scrollToPosition(dataList.size() - 1);
        } else {
            // Without replies, the consult video plays directly and dataList stays empty.
            setVideoPlayer(response.getConsultPictureModel().getPicName(),
                    response.getConsultUrl(),
                    response.getUserConsultCoachId(),
                    response.getConsultPictureModel().getWidth(),
                    response.getConsultPictureModel().getHeight());
            mTvPlayNum.setText(CalPlaybackUtil.calPlayback(response.getVirtualPlayback()) + "次播放");
        }
        // Redraws the strip for the rebuilt or cleared dataList.
        mRvReplyVideoList.getAdapter().notifyDataSetChanged();
    }




    /**
     * Shows the like count and icon from the given order; a nonzero UserThumbUpId means the
     * current user has liked it. The click handler sends the like request for that same order
     * object, and the result returns through refreshLikeMaraPostSuccess.
     */
    private void setupLikeCb(EzonZld.EzonZLDOrderMsgInfo response) {

        mTvLikeNum.setText(String.valueOf(response.getThumbCount()));

        if (response.getUserThumbUpId() != 0) {
            mIvMyLike.setImageResource(R.mipmap.icon_dianz_a);
            mTvLikeNum.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.main_login_color));
        } else {
            mIvMyLike.setImageResource(R.mipmap.icon_dianz_b);
            mTvLikeNum.setTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.login_other_login_gray));
        }

        mLlParentLike.setOnClickListener(v -> {
            if (CheckClickUtils.isFastClick()) {
                return;
            }
            Objects.requireNonNull(mPresenter).likeMaraPost(response);
        });
    }

    /**
     * Sets up and starts the player for one video and sizes its container. Landscape and square
     * videos fill the screen width with a proportional height, for example 1920x1080 on a
     * 1080-pixel-wide screen gives 607 pixels; portrait videos get a box of screen width by a
     * third of the screen height. A width or height of 0 falls back to the screen width or a third
     * of the screen height.
     */
    private void setVideoPlayer(String imgUrl, String videoUrl, long orderId, int width, int height) {
        mVideoPlayer.setVisibility(View.VISIBLE);
        // The thumbnail view is created once and reused on later calls.
        if (mVideoPlayer.thumbImageView == null) {
            mVideoPlayer.thumbImageView = new ImageView(getActivity());
            mVideoPlayer.thumbImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mVideoPlayer.setShowCrop(false);
        // The data source is built from the video's order-icon URL and played with JZMediaIjk.
        mVideoPlayer.setUp(DataSourceUtil.getDataSource(getActivity(), DownloadUtil.getOrderIcon(videoUrl), false), 0, JZMediaIjk.class);
        mVideoPlayer.titleTextView.setVisibility(View.GONE);
        mVideoPlayer.backButton.setVisibility(View.GONE);
        int imgWidth = (width == 0) ? Util.getScreenWidth(getActivity()) : width;
        int imgHeight = (height == 0) ? (Util.getScreenHeight(getActivity()) / 3) : height;
        RelativeLayout.LayoutParams layoutParams;
        if (imgHeight > imgWidth) {
            layoutParams = new RelativeLayout.LayoutParams(DeviceUtils.getScreenWidth(Objects.requireNonNull(getActivity())), (int) (DeviceUtils.getScreenHeigth(getActivity()) * 1.0 / 3.0));
            mRrlVideo.setLayoutParams(layoutParams);
            mVideoPlayer.setVideoSize(imgWidth, imgHeight, DeviceUtils.getScreenWidth(
                    Objects.requireNonNull(getActivity())), (int) (DeviceUtils.getScreenHeigth(getActivity()) * 1.0 / 3.0), false);
        } else {
            // The height parameter is overwritten with the scaled container height, which
            // setVideoSize and the thumbnail load then use.
            height = (int) (imgHeight * 1.0 / imgWidth * DeviceUtils.getScreenWidth(Objects.requireNonNull(getActivity())));
            layoutParams = new RelativeLayout.LayoutParams(DeviceUtils.getScreenWidth(Objects.requireNonNull(getActivity())), height);
            mRrlVideo.setLayoutParams(layoutParams);
            mVideoPlayer.setVideoSize(imgWidth, imgHeight, DeviceUtils.getScreenWidth(
                    Objects.requireNonNull(getActivity())), height, false);
        }
        // Registers this fragment as the video listener for this URL and order, starts playback,
        // and counts the play immediately through videoStart.
        mVideoPlayer.videoStart(videoUrl, orderId, "orderDetailFragment", this);
        mVideoPlayer.startVideo();
        videoStart(videoUrl, orderId);
        // The thumbnail is loaded at the container's final size.
        GlideUtil.showCenterCrop(getActivity(), DownloadUtil.getOrderIcon(imgUrl),
                mVideoPlayer.thumbImageView, layoutParams.width, layoutParams.height);
    }

    /**
     * Shows at most six liker avatars as circles anchored to the right edge of mParentLike.
     * Existing children are hidden rather than removed, and new ImageViews are added on each call.
     * Each avatar is sized dp24, and avatar i has a right margin of i times dp20, so neighbours
     * overlap by the difference.
     */
    private void setupLikeRv(EzonZld.EzonZLDOrderMsgInfo response) {

        List<String> thumbUserIcons = response.getThumbUserIconList();
        likeList.clear();
        likeList.addAll(thumbUserIcons.subList(0, Math.min(6, thumbUserIcons.size())));
        for (int i = 0; i < mParentLike.getChildCount(); i++) {
            View itemView = mParentLike.getChildAt(i);
            itemView.setVisibility(View.GONE);
        }
        for (int i = 0; i < likeList.size(); i++) {
            ImageView imageView = new ImageView(mParentLike.getContext());
            imageView.setId(View.generateViewId());
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.dp24), getResources().getDimensionPixelSize(R.dimen.dp24));
            params.rightToRight = mParentLike.getId();
            params.topToTop = mParentLike.getId();
            params.rightMargin = getResources().getDimensionPixelSize(R.dimen.dp20) * i;
            mParentLike.addView(imageView, params);
            imageView.setVisibility(View.VISIBLE);
            Glide.with(Objects.requireNonNull(getActivity()).getApplicationContext())
                    .load(DownloadUtil.getUserIcon(likeList.get(i)))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(imageView);

        }
    }


    /**
     * Binds the comment input to a top-level comment on the order, addressed to the order's user
     * with both comment ids 0, shows the comment count and starts the comment list load.
     */
    private void setupComment(EzonZld.EzonZLDOrderMsgInfo response) {

        mTvInput.setOnClickListener(v -> {
            if (CheckClickUtils.isFastClick()) {
                return;
            }
            showInputDialog("评论 @" + response.getNickName(), "", content -> Objects.requireNonNull(mPresenter).postComment(response.getUserConsultCoachId(), content, response.getUserId(), response.getNickName(), 0, 0));
        });

        mTvCommentNum.setText(String.valueOf(response.getCommentNum()));
        Objects.requireNonNull(mPresenter).loadCommentList(response.getUserConsultCoachId(), 0, false);

    }


    @Override
    public void refreshGetOrderDetailFail(String msg) {
        Toasty.error(Objects.requireNonNull(getActivity()), msg).show();
    }


    @Override
    public void refreshVideoIncSuccess() {

    }

    @Override
    public void refreshVideoIncFail() {

    }

    @Override
    public void refreshPoseCommentSuccess(Race.OperateUserCommentResponse response, String msg) {
        // After a successful comment the whole order is reloaded, which also reloads the comment
        // count and list through setupComment.
        Toasty.success(Objects.requireNonNull(getActivity()).getApplicationContext(), msg).show();

        orderMsgInfo = null;
        Objects.requireNonNull(mPresenter).getOrderDetail(orderId, UserSaver.getInstance().isExpert());

    }

    @Override
    public void refreshPoseCommentFail(String msg) {
        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), "评论失败").show();
    }


    @Override
    public void hideCommentLoading() {
        // Hides the status text, which also serves as the empty-list message.
        mTvCommentStatus.setVisibility(View.GONE);
    }

    /**
     * Refills the shared commentList. An empty result hides the list and shows 暂无评论 in the status
     * text. The adapter, holder factory and layout manager are created only on the first result;
     * later results only notify the existing adapter.
     */
    @Override
    public void refreshGetCommentListSuccess(List<CommentInfo> response) {
        commentList.clear();
        commentList.addAll(response);


        if (!commentList.isEmpty()) {
            mRvComment.setVisibility(View.VISIBLE);
        } else {
            mRvComment.setVisibility(View.GONE);
            mTvCommentStatus.setText("暂无评论");
            mTvCommentStatus.setVisibility(View.VISIBLE);
        }

        if (mRvComment.getAdapter() != null) {

            mRvComment.getAdapter().notifyDataSetChanged();

        } else {

            SimpleRecycleViewAdapter mAdapter = new SimpleRecycleViewAdapter<>(commentList, new BaseRecycleViewHolderFactory<CommentInfo>() {
                @NotNull
                @Override
                public BaseRecycleViewHolder<CommentInfo> createViewHolder(@NotNull View itemView, int viewType) {
                    // Each holder reports reply, like and user taps back to this fragment through
                    // OnCommentActionListener.
                    CommentViewHolder holder = new CommentViewHolder(itemView, true);
                    holder.setOnCommentActionListener(OrderDetailFragment.this);
                    return holder;
                }


                @Override
                public int layoutId(int viewType) {
                    return R.layout.layout_post_order;
                }
            });
            mRvComment.setNestedScrollingEnabled(false);//不滚动,不使用子view的滚动
            mRvComment.setAdapter(mAdapter);
            mRvComment.setLayoutManager(new LinearLayoutManager(getActivity()));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {


                mSvRotate.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {


                    int containerHeight = v.getChildAt(0).getMeasuredHeight();
                    int scrollViewMeasuredHeight = v.getMeasuredHeight();


                });

            }

        }


    }

    @Override
    public void refreshGetCommenListFail(String msg) {
        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), msg).show();
    }

    /**
     * Applies the server's new thumb id locally instead of reloading the order.
     */
    @Override
    public void refreshLikeMaraPostSuccess(Race.UpdateThumbResponse response) {
        updateLikeLocal(response.getUserThumbUpId());
    }

    /**
     * Updates the cached order after a like change. A nonzero id adds one to the count and appends
     * the current user's small icon to the liker icons; zero subtracts one and drops every icon
     * equal to that path. For example, 5 likes become 6 after liking and 4 after unliking.
     */
    private void updateLikeLocal(long userThumbUpId) {
        // With no order loaded there is nothing to update.
        if (orderMsgInfo == null) {
            return;
        }
        int num = userThumbUpId != 0 ? 1 : -1;
        final String path = UserSaver.getInstance().getUserInfo().getIcon().getSmallPath();
        List<String> list = new ArrayList<>();
        if (num > 0) {
            for (String s : orderMsgInfo.getThumbUserIconList()) {
                list.add(s);
            }
            list.add(path);//添加自己的
        } else {
            for (String s : orderMsgInfo.getThumbUserIconList()) {
                if (!path.equals(s)) {
                    list.add(s);
                }
            }
        }

        // The new like state is applied to a modified copy, and only the like views are
        // refreshed from it.
        orderMsgInfo = orderMsgInfo.toBuilder()
                .setUserThumbUpId(userThumbUpId)
                .setThumbCount(orderMsgInfo.getThumbCount() + num)
                .clearThumbUserIcon()
                .addAllThumbUserIcon(list)//添加新的List
                .build();
        setupLikeCb(orderMsgInfo);
        setupLikeRv(orderMsgInfo);
    }


    @Override
    public void refreshGetEzonEventSuccess(List<CommentInfo> commentList) {
    }

    @Override
    public void refreshGetEzonEventFail(String error) {
    }

    @Override
    public void refreshLikeMaraPostFail(String msg) {
        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), msg).show();
    }

    @Override
    public void replayComment(CommentInfo commentData) {
        showInputDialog("评论 @" + commentData.getCommentData().getUserName(), "", content -> {
            if (commentData.isParentData()) {
                Objects.requireNonNull(mPresenter).postComment(orderMsgInfo.getUserConsultCoachId(),
                        content, commentData.getCommentData().getFromUserId(), commentData.getCommentData().getUserName(), commentData.getCommentData().getUserCommentId(), commentData.getCommentData().getUserCommentId());
            } else {
                Objects.requireNonNull(mPresenter).postComment(orderMsgInfo.getUserConsultCoachId(),
                        content, commentData.getCommentData().getFromUserId(), commentData.getCommentData().getUserName(), commentData.getCommentData().getUserCommentId(), commentData.getCommentData().getRootId());
            }
        });
    }

    @Override
    public void likeComment(CommentInfo commentData) {
        // Comment likes go straight to the presenter with the tapped comment.
        Objects.requireNonNull(mPresenter).likeComment(commentData);
    }

    @Override
    public void showAllReplay(CommentInfo commentInfo, int postion) {

    }

    @Override
    public CommentInfo getCommentInfo(int postion) {

        return null;
    }

    @Override
    public void itemClick(CommentInfo commentInfo) {

    }

    @Override
    public void onClickUser(String userName, long userId) {
        // Opens the tapped user's home page by id.
        Intent intent = new Intent(getActivity(), PersonHomeActivity.class);
        intent.putExtra("keyUserId", userId);
        startActivity(intent);
    }

    @Override
    public void onCheck(int check) {
        if (UserSaver.getInstance().isExpert()) {
            if (check == 0) {
                OrderDetailFragment.this.showLoadingCanotCancel("下载中");
                String outPath;
                String fileName;
                if (dataList.isEmpty()) {
                    outPath = FileConstants.DIR_BITMAP_CACHES + File.separator + orderMsgInfo.getConsultUrl();
                    fileName = orderMsgInfo.getConsultUrl();
                } else {
                    outPath = FileConstants.DIR_BITMAP_CACHES + File.separator + dataList.get(selectVideo).getVideoUrl();
                    fileName = dataList.get(selectVideo).getVideoUrl();
                }
                downloadType = 3;
                isShare = true;
                Objects.requireNonNull(mPresenter).downloadFile(outPath, DownloadUtil.getDownLoadWaterVideo(fileName));
            } else if (check == 1) {
                if (orderMsgInfo == null) {
                    Toasty.error(getActivity().getApplicationContext(), "没有查询到订单").show();
                    return;
                }
                // Same cache path rule as the coach's right-hand action: the extension is
                // stripped, so the URL must contain a dot.
                String cachePath = orderMsgInfo.getConsultUrl();
                int index = cachePath.lastIndexOf(".");
                cachePath = FileConstants.DIR_BITMAP_CACHES + File.separator + cachePath.substring(0, index);


                File file = new File(cachePath);

                if (!file.exists()) {//没有视频资源，先去下载资源


                    if (!file.getParentFile().exists()) {
                        file.getParentFile().mkdirs();//如果文件夹不存在，创建对应的文件夹
                    }
                    downloadType = 1;
                    showLoadingCanotCancel("视频加载中");
                    Objects.requireNonNull(mPresenter).downloadFile(orderMsgInfo.getUserConsultCoachId(), cachePath, DownloadUtil.getOrderIcon(orderMsgInfo.getConsultUrl()),

                            orderMsgInfo.getIsPrivate());
                } else {
                    goToVideoEditActivity(cachePath, String.valueOf(UserSaver.getInstance().getUserInfo().getId()), System.currentTimeMillis(), orderId, orderMsgInfo.getIsPrivate());

                }
            }
        } else {
            if (check == 0) {
                OrderDetailFragment.this.showLoadingCanotCancel("下载中");
                String outPath;
                String fileName;
                if (dataList.isEmpty()) {
                    outPath = FileConstants.DIR_BITMAP_CACHES + File.separator + orderMsgInfo.getConsultUrl();
                    fileName = orderMsgInfo.getConsultUrl();
                } else {
                    outPath = FileConstants.DIR_BITMAP_CACHES + File.separator + dataList.get(selectVideo).getVideoUrl();
                    fileName = dataList.get(selectVideo).getVideoUrl();
                }
                downloadType = 3;
                isShare = true;
                Objects.requireNonNull(mPresenter).downloadFile(outPath, DownloadUtil.getDownLoadWaterVideo(fileName));
            }
        }


    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops playback when the view is torn down; onDestroy releases the players again.
        CustomJzvdStd.releaseAllVideos();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode) {
            case Activity.RESULT_OK:
                switch (requestCode) {
                    case 5:
                        long mCurrentPosition = data.getLongExtra("CURRENT_POSITION", 0);
                        // seekToInAdvance makes the next startVideo begin at CURRENT_POSITION,
                        // which is 0 when absent.
                        mVideoPlayer.seekToInAdvance = mCurrentPosition;
                        mVideoPlayer.startVideo();
                        break;
                    case 101:
                        // The cached order is cleared so click handlers see no stale order until
                        // the reload arrives.
                        orderMsgInfo = null;
                        Objects.requireNonNull(mPresenter).getOrderDetail(orderId, UserSaver.getInstance().isExpert());
                        break;
                    case SHARE_REQUEST_CODE:
                        videoCropGif(data.getStringExtra("item_path"), data.getIntExtra("crop_start_time", 0), data.getIntExtra("crop_end_time", 0));
                        break;
                }
                break;
            case Activity.RESULT_CANCELED:
                break;
            default:
                break;
        }
    }

    /**
     * 分享到其他地方时使用
     *
     * @param newPath
     */
    private void shareTo(final String newPath) {
        // Called from the download and watermark callbacks, so UI work goes through runOnUiThread.
        // getVideoWHSize runs only for its exception: a readable file opens the share-GIF screen
        // for a result, and an unreadable one shows an error and is deleted.
        try {
            VideoCompress.getVideoWHSize(newPath);

            runOnUiThread(() -> {
                hideLoadingForce();
                Bundle args = new Bundle();
                args.putString("item_path", newPath);
                FragmentLoaderActivity.showForResult(getActivity(), "FRAGMENT_SHARE_GIF", args, SHARE_REQUEST_CODE);
            });
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(() -> {
                hideLoadingForce();
                Toasty.error(getActivity().getApplicationContext(), "视频解析失败").show();
            });
            FileUtils.delete(newPath);
        }


    }

    // 裁剪视频
    private void videoCropGif(String newPath, int startTime, int endTime) {
        // Renders the GIF from the video between startTime and endTime, drawn together with
        // rrlCard and mLlShareInfo. ProduceGif receives the source path so it can delete the file
        // afterwards.
        showLoadingCanotCancel("生成GIF图中");
        GifFactory.produceGif2(getActivity(), newPath, rrlCard, mLlShareInfo, startTime, endTime, new ProduceGif(this, newPath));

    }

    /**
     * GifFactory listener that holds the activity weakly and the fragment strongly. On success or
     * failure it deletes the source video if it still exists and hides the loading, then shows
     * either the channel pop-up or an error.
     */
    private static class ProduceGif implements GifFactory.ProduceStateListener {
        private WeakReference<Activity> weakReference;
        private OrderDetailFragment fragment;
        private String oldPath;

        public ProduceGif(OrderDetailFragment fragment, String path) {
            weakReference = new WeakReference<>(fragment.getActivity());
            this.fragment = fragment;
            this.oldPath = path;
        }

        @Override
        public void produceSuccess(String path) {
            if (!TextUtils.isEmpty(oldPath) && FileUtils.existPathFile(oldPath)) {
                FileUtils.delete(oldPath);
            }
            fragment.hideLoadingForce();
            fragment.showGifWindow(path);

        }

        @Override
        public void produceFail(String msg) {
            if (!TextUtils.isEmpty(oldPath) && FileUtils.existPathFile(oldPath)) {
                FileUtils.delete(oldPath);
            }
            fragment.hideLoadingForce();
            // The toast uses the weakly held activity, which must still be alive when a failure is
            // reported.
            Toasty.error(weakReference.get().getApplicationContext(), msg).show();
        }

        @Override
        public void produceProgress(int progress) {
            ((FragmentLoaderActivity) weakReference.get()).runOnUiThread(() -> fragment.showLoadingCanotCancel("生成GIF图中 " + progress + "%"));
        }

    }

    /**
     * 展示gif动图窗口
     *
     * @param gif 动图路径
     */
    private void showGifWindow(String gif) {
        // Offers share channels for the finished GIF. WeChat shares it as an emoji, WeChat Moments
        // only shows a warning, QQ deletes the GIF after a completed share, Weibo sets up its SDK
        // on first use, and download copies the GIF to the album GIF folder.
        ShareGifCardPopWindow popWindow = new ShareGifCardPopWindow(getActivity(), false, new ShareGifCardPopWindow.OnClickShareChannelListener() {
            @Override
            public void selectWeixin() {
                MyWeixinShare.shareEmoji(getActivity(), gif, 0);
            }

            @Override
            public void selectWeixinFriends() {
                Toasty.warning(getActivity().getApplicationContext(), "GIF图暂不支持分享到微信朋友圈").show();
            }

            @Override
            public void selectQQ() {

                MyQQShare.sharePicToQQ(getActivity(), new IUiListener() {
                    @Override
                    public void onComplete(Object o) {
                        Toasty.success(getActivity().getApplicationContext(), "分享成功").show();
                        System.out.println("QQ分享成功");
                        FileUtils.delete(gif);
                    }

                    @Override
                    public void onError(UiError uiError) {
                        Toasty.error(getActivity().getApplicationContext(), "分享失败").show();
                        System.out.println("QQ分享失败");
                    }

                    @Override
                    public void onCancel() {
                        Toasty.info(getActivity().getApplicationContext(), "取消分享").show();
                        System.out.println("QQ取消分享");
                    }
                }, gif);
            }

            @Override
            public void selectWeibo() {
                // The Weibo SDK is installed and the share handler registered only on the first
                // Weibo share; later shares reuse wbShareHandler.
                if (wbShareHandler == null) {
                    WbSdk.install(getActivity(), new AuthInfo(getActivity(), "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", "email,direct_messages_read,direct_messages_write,friendships_groups_read,friendships_groups_write,statuses_to_me_read,follow_app_official_microblog,invitation_write"
                    ));
                    wbShareHandler = new WbShareHandler(getActivity());
                    wbShareHandler.registerApp();
                }
                MyWeiboShare.shareGif(wbShareHandler, gif);
            }

            @Override
            public void selectDownload() {
                // The GIF is deleted after the copy, whether it succeeds or fails.
                FileUtils.copyFile(getActivity(), gif, FileUtils.albumGifPath(), new FileUtils.CopyNumListener() {
                    @Override
                    public void copySuccess() {
                        FileUtils.delete(gif);
                        runOnUiThread(() -> Toasty.success(getActivity().getApplicationContext(), "GIF图已下载完成").show());
                    }

                    @Override
                    public void copyFail() {
                        FileUtils.delete(gif);
                        runOnUiThread(() -> Toasty.error(getActivity().getApplicationContext(), "GIF图下载失败").show());
                    }
                });
            }
        });
        // setGif passes the file to the pop-up, which is then shown anchored to the activity's
        // decor view.
        popWindow.setGif(gif).showPopupWindow(getActivity().getWindow().getDecorView());
    }
}
