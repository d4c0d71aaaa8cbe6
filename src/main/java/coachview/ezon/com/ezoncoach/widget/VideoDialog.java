/*
 * Builds a dialog that cannot be cancelled by the user and that previews a video from a local path
 * or a remote key. The player is sized to the video's shape and the screen orientation, with
 * cancel and confirm buttons and an optional privacy checkbox. Builder creates the dialog at once,
 * and each setter changes that instance's views directly, so setters may run in any order before
 * build(), which returns the dialog without showing it. initView inflates the layout and wires the
 * buttons. Each set-video method sizes the player container and preview frame, sets up the player
 * and starts it. Button taps go to the ClickListener, and playback is released through
 * CustomJzvdStd.releaseAllVideos.
 */
package coachview.ezon.com.ezoncoach.widget;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.res.Configuration;
import android.support.v4.content.ContextCompat;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;
import coachview.ezon.com.ezoncoach.utils.DeviceUtils;
import coachview.ezon.com.ezoncoach.utils.DownloadUtil;
import coachview.ezon.com.ezoncoach.utils.GlideUtil;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.vincent.videocompressor.VideoCompress;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.Objects;

/**
 * Both constructors are private, so instances come only from Builder, which uses the
 * single-argument one.
 */
public class VideoDialog extends AlertDialog {
    private Context              mContext;
    private TextView             tvTitle;
    private CheckBox             cbIsPrivate;
    private Button               btnCancel;
    private Button               btnCancelSingle;
    private Button               btnConfirm;
    private LinearLayout         mLlEdit;
    private LinearLayout         mLlVideoPlayer;
    private RoundRectLayout      mRrlPreview;
    private CustomJzvdStd        mVideoPlayer;
    /**
     * Receives button taps; while it is null, the cancel buttons only dismiss, and confirm does
     * nothing.
     */
    private ClickListener        mListener;
    /**
     * Read once at construction and copied into mOrientation, so a later rotation does not change
     * which sizing branch the set-video methods take.
     */
    private Configuration        mConfiguration;
    //界面方向
    private int                  mOrientation;

    /**
     * Orientation is read before initView so the field is already set when any builder setter uses
     * it.
     */
    private VideoDialog(Context context) {
        super(context);
        mContext = context;
        //获取界面的方向
        mConfiguration = mContext.getResources().getConfiguration();
        mOrientation = mConfiguration.orientation;
        initView();
    }

    /**
     * Same setup as the other constructor, but it applies the given theme.
     */
    private VideoDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        //获取界面的方向
        mConfiguration = mContext.getResources().getConfiguration();
        mOrientation = mConfiguration.orientation;
        initView();
    }

    private void initView() {
        // Inflated with a null parent, so the root's XML layout params are not applied; child
        // views are then looked up on this view.
        View view = LayoutInflater.from(mContext).inflate(R.layout.layout_video, null);
        setView(view);
        // create() runs inside the constructor, so the dialog is fully built before Builder's
        // setters touch its views.
        create();
        // Back press and outside taps do not close the dialog; it closes through the buttons or a
        // caller's dismiss().
        setCancelable(false);
        tvTitle = view.findViewById(R.id.msg_title);
        mLlVideoPlayer = view.findViewById(R.id.ll_video_player);
        mRrlPreview = view.findViewById(R.id.rrl_preview);
        mLlEdit = view.findViewById(R.id.ll_edit);
        btnCancel = view.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener((v) -> {
            // Taps that CheckClickUtils judges too quick are dropped, so clickCancel is not
            // delivered twice.
            if (CheckClickUtils.isFastClick()){
                return;
            }
            // The dialog is dismissed first; playback is then released and the listener told only
            // when a listener is set.
            dismiss();
            if (mListener != null) {
                CustomJzvdStd.releaseAllVideos();
                mListener.clickCancel();
            }
        });
        btnCancelSingle = view.findViewById(R.id.btn_cancel_single);
        // Same handler as btnCancel, for the lone cancel button that setConfirmVisible(false)
        // shows in place of mLlEdit.
        btnCancelSingle.setOnClickListener((v) -> {
            if (CheckClickUtils.isFastClick()){
                return;
            }
            dismiss();
            if (mListener != null) {
                CustomJzvdStd.releaseAllVideos();
                mListener.clickCancel();
            }
        });
        btnConfirm = view.findViewById(R.id.btn_agree);
        // Confirm does not dismiss the dialog; clickConfirm runs first and playback is released
        // after it returns.
        btnConfirm.setOnClickListener((v) -> {
            if (mListener != null) {
                mListener.clickConfirm();
                CustomJzvdStd.releaseAllVideos();
            }
        });
        cbIsPrivate = view.findViewById(R.id.cb_is_private);
        mVideoPlayer = view.findViewById(R.id.video_player);
    }

    /**
     * 点击按钮事件回调
     */
    public interface ClickListener {
        /**
         * 确认
         */
        void clickConfirm ();

        /**
         * 取消
         */
        void clickCancel ();
    }

    /**
     * Owns the one VideoDialog it creates, so build() always returns that same instance.
     */
    public static class Builder {
        private VideoDialog mVideoDialog;
        private Context     mContext;

        public Builder(Context context) {
            mContext = context;
            mVideoDialog = new VideoDialog(context);
            // Clears the window background so only the inflated layout's own background shows;
            // requireNonNull throws if the dialog has no window.
            Objects.requireNonNull(mVideoDialog.getWindow()).setBackgroundDrawable(null);
        }

        /**
         * 设置标题
         *
         * @param title
         *         标题内容
         *
         * @return 构建者
         */
        public Builder setTitle(String title) {
            mVideoDialog.tvTitle.setText(title);
            return this;
        }

        /**
         * 设置视频文件路径,手机内部视频
         *
         * @param videoFile 视频文件路径
         * @return 构建者
         */
        public Builder setVideoPath(String videoFile) {
            // Any exception from reading the size, laying out or setting up the player is caught.
            // An error toast appears and the builder is still returned, keeping whatever layout
            // changes ran before the failure.
            try{
                Pair<Integer, Integer> videoSize = VideoCompress.getVideoWHSize(videoFile);
                //获取视频宽高
                System.out.println("videoWidth = " + videoSize.first + "  videoHeight = " + videoSize.second);
                // A wide or square video (width >= height) takes the landscape or portrait rule by
                // screen orientation; a tall video, or any video when orientation is neither,
                // takes the last branch.
                if(videoSize.first >= videoSize.second && mVideoDialog.mOrientation == Configuration.ORIENTATION_LANDSCAPE){
                    //横屏
                    int playerHeight = DeviceUtils.dip2px(mContext, 140);
                    // Height is fixed at 140 dp and width follows the screen's aspect. For
                    // example, if dip2px(140) gives 420 on a 2340 by 1080 screen, width is
                    // (int)(2340 * 420 / 1080) = 910.
                    int playerWidth = (int)(DeviceUtils.getScreenWidth(mContext) * playerHeight * 1.0 / DeviceUtils.getScreenHeigth(mContext));
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(playerWidth,
                                                                                               playerHeight);
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    layoutParams.addRule(RelativeLayout.BELOW, R.id.msg_title);
                    layoutParams.topMargin = DeviceUtils.dip2px(mContext, 10);
                    mVideoDialog.mLlVideoPlayer.setLayoutParams(layoutParams);
                    // The preview frame is the screen height less 30 dp tall and wraps its width
                    // around the player.
                    RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams .WRAP_CONTENT,
                                                                                                DeviceUtils.getScreenHeigth(mContext) - DeviceUtils.dip2px(mContext, 30));
                    layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
                    mVideoDialog.mRrlPreview.setLayoutParams(layoutParams1);
                }else if(videoSize.first >= videoSize.second && mVideoDialog.mOrientation == Configuration.ORIENTATION_PORTRAIT){
                    //竖屏
                    int playerWidth = DeviceUtils.getScreenWidth(mContext) - DeviceUtils.dip2px(mContext, 100);
                    // Width is the screen width less 100 dp, and height keeps the video's aspect.
                    // For example, a 1080-wide screen with dip2px(100) = 300 gives 780, and a 1920
                    // by 1080 video gives (int)(1080 * 780 / 1920) = 438.
                    int playerHeight = (int)(videoSize.second * playerWidth * 1.0 / videoSize.first);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(playerWidth,
                                                                                               playerHeight);
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    layoutParams.addRule(RelativeLayout.BELOW, R.id.msg_title);
                    layoutParams.topMargin = DeviceUtils.dip2px(mContext, 28);
                    mVideoDialog.mLlVideoPlayer.setLayoutParams(layoutParams);
                    // The preview frame is the screen width less 50 dp wide, and its height wraps
                    // the player.
                    RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(DeviceUtils.getScreenWidth(mContext) - DeviceUtils.dip2px(mContext, 50),
                                                                                                RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
                    mVideoDialog.mRrlPreview.setLayoutParams(layoutParams1);
                }else{
                    //竖屏
                    int playerWidth = DeviceUtils.getScreenWidth(mContext) - DeviceUtils.dip2px(mContext, 150);
                    // Width is the screen width less 150 dp, and height follows the screen's
                    // aspect, not the video's. For example, a 1080 by 2340 screen with dip2px(150)
                    // = 450 gives 630 wide and (int)(2340 * 630 / 1080) = 1365 tall.
                    int playerHeight = (int)(DeviceUtils.getScreenHeigth(mContext) * playerWidth * 1.0 / DeviceUtils.getScreenWidth(mContext));
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(playerWidth,
                                                                                               playerHeight);
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                    layoutParams.addRule(RelativeLayout.BELOW, R.id.msg_title);
                    layoutParams.topMargin = DeviceUtils.dip2px(mContext, 28);
                    mVideoDialog.mLlVideoPlayer.setLayoutParams(layoutParams);
                    RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(DeviceUtils.getScreenWidth(mContext) - DeviceUtils.dip2px(mContext, 50),
                                                                                                RelativeLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
                    mVideoDialog.mRrlPreview.setLayoutParams(layoutParams1);
                }
                // The thumbnail view is created only when absent and fills the player, so the
                // Glide load below always has a target.
                if (mVideoDialog.mVideoPlayer.thumbImageView == null) {
                    mVideoDialog.mVideoPlayer.thumbImageView = new ImageView(mContext);
                    mVideoDialog.mVideoPlayer.thumbImageView.setLayoutParams(new ViewGroup.LayoutParams(
                            ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
                }
                mVideoDialog.mVideoPlayer.setBackgroundColor(ContextCompat.getColor(mContext, R.color.dialog_share_color));
                // The player gets its source here, before its title, back and start controls are
                // touched below.
                mVideoDialog.mVideoPlayer.setUp(videoFile, "", 0);
                mVideoDialog.mVideoPlayer.titleTextView.setVisibility(View.GONE);
                mVideoDialog.mVideoPlayer.backButton.setVisibility(View.GONE);
                // performClick runs the start button's click handler at once, which needs the
                // source given by setUp just above.
                mVideoDialog.mVideoPlayer.startButton.performClick();
                mVideoDialog.mVideoPlayer.fullScreenGone();
                // The thumbnail is decoded by Glide from the local file itself, fit-centred at the
                // player's measured size, with a transparent placeholder while it loads.
                Glide
                        .with(mContext)
                        .asBitmap()
                        .load(new File(videoFile))
                        .apply(new RequestOptions().placeholder(android.R.color.transparent).override(mVideoDialog.mVideoPlayer.getMeasuredWidth(), mVideoDialog.mVideoPlayer.getMeasuredHeight()).fitCenter())
                        .into(mVideoDialog.mVideoPlayer.thumbImageView);
            }catch (Exception e){
                e.printStackTrace();
                Toasty.error(mContext, "视频文件不存在").show();
            }
            return this;
        }

        /**
         * 设置视频
         *
         * @param videoFile 视频地址
         * @param videoImage 视频封面
         * @param videoWidth 视频宽度
         * @param videoHeight 视频高度
         *
         * @return 构建者
         */
        public Builder setVideoUrl(String videoFile, String videoImage, int videoWidth, int videoHeight) {
            //获取视频宽高
            System.out.println("videoWidth = " + videoWidth + "  videoHeight = " + videoHeight);
            // Same three-way choice as setVideoPath, but the sizes come from the caller and are
            // compared directly with pixel limits.
            if(videoWidth >= videoHeight && mVideoDialog.mOrientation == Configuration.ORIENTATION_LANDSCAPE){
                //横屏
                RelativeLayout.LayoutParams layoutParams;
                // Landscape height is capped at 160 dp; a shorter video keeps its own pixel
                // height, and width is that height times screen width over screen height.
                if(videoHeight > DeviceUtils.dip2px(mContext, 160)){
                    //视频高度超出高度限制
                    int playerHeight = DeviceUtils.dip2px(mContext, 160);
                    int playerWidth = (int)(DeviceUtils.getScreenWidth(mContext) * playerHeight * 1.0 / DeviceUtils.getScreenHeigth(mContext));
                    layoutParams = new RelativeLayout.LayoutParams(playerWidth, playerHeight);
                }else{
                    // For example, videoHeight 300 on a 2340 by 1080 screen gives a width of
                    // (int)(2340 * 300 / 1080) = 650.
                    int playerWidth = (int)(DeviceUtils.getScreenWidth(mContext) * videoHeight * 1.0 / DeviceUtils.getScreenHeigth(mContext));
                    layoutParams = new RelativeLayout.LayoutParams(playerWidth,videoHeight);
                }
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParams.addRule(RelativeLayout.BELOW, R.id.msg_title);
                layoutParams.topMargin = DeviceUtils.dip2px(mContext, 10);
                mVideoDialog.mLlVideoPlayer.setLayoutParams(layoutParams);
                // Here the preview frame's height is the screen height less 50 dp, against 30 dp
                // in setVideoPath.
                RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                                                                                            DeviceUtils.getScreenHeigth(mContext) - DeviceUtils.dip2px(mContext, 50));
                layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
                mVideoDialog.mRrlPreview.setLayoutParams(layoutParams1);
            }else if(videoWidth >= videoHeight && mVideoDialog.mOrientation == Configuration.ORIENTATION_PORTRAIT){
                //竖屏
                RelativeLayout.LayoutParams layoutParams;
                // A video wider than the screen width less 100 dp is scaled to that width keeping
                // its aspect; a narrower one is shown at its own pixel size.
                if(videoWidth > DeviceUtils.getScreenWidth(mContext) - DeviceUtils.dip2px(mContext, 100)){
                    //视频宽度超出宽度限制
                    int playerWidth = DeviceUtils.getScreenWidth(mContext) - DeviceUtils.dip2px(mContext, 100);
                    int playerHeight = (int)(videoHeight * playerWidth * 1.0 / videoWidth);
                    layoutParams = new RelativeLayout.LayoutParams(playerWidth,
                                                                   playerHeight);
                }else{
                    layoutParams = new RelativeLayout.LayoutParams(videoWidth,
                                                                   videoHeight);
                }
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParams.addRule(RelativeLayout.BELOW, R.id.msg_title);
                layoutParams.topMargin = DeviceUtils.dip2px(mContext, 28);
                mVideoDialog.mLlVideoPlayer.setLayoutParams(layoutParams);
                RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(DeviceUtils.getScreenWidth(mContext) - DeviceUtils.dip2px(mContext, 50),
                                                                                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
                mVideoDialog.mRrlPreview.setLayoutParams(layoutParams1);
            }else{
                //竖屏
                RelativeLayout.LayoutParams layoutParams;
                // Width is capped at the screen width less 100 dp, and height always comes from
                // the screen's aspect, never the video's.
                if(videoWidth > DeviceUtils.getScreenWidth(mContext) - DeviceUtils.dip2px(mContext, 100)){
                    //视频宽度超出宽度限制
                    int playerWidth = DeviceUtils.getScreenWidth(mContext) - DeviceUtils.dip2px(mContext, 100);
                    int playerHeight = (int)(DeviceUtils.getScreenHeigth(mContext) * playerWidth * 1.0 / DeviceUtils.getScreenWidth(mContext));
                    layoutParams = new RelativeLayout.LayoutParams(playerWidth, playerHeight);
                }else{
                    int playerHeight = (int)(DeviceUtils.getScreenHeigth(mContext) * videoWidth * 1.0 / DeviceUtils.getScreenWidth(mContext));
                    layoutParams = new RelativeLayout.LayoutParams(videoWidth,playerHeight);
                }
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL);
                layoutParams.addRule(RelativeLayout.BELOW, R.id.msg_title);
                layoutParams.topMargin = DeviceUtils.dip2px(mContext, 28);
                mVideoDialog.mLlVideoPlayer.setLayoutParams(layoutParams);
                RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(DeviceUtils.getScreenWidth(mContext) - DeviceUtils.dip2px(mContext, 50),
                                                                                            RelativeLayout.LayoutParams .WRAP_CONTENT);
                layoutParams1.addRule(RelativeLayout.CENTER_IN_PARENT);
                mVideoDialog.mRrlPreview.setLayoutParams(layoutParams1);
            }
            if (mVideoDialog.mVideoPlayer.thumbImageView == null) {
                mVideoDialog.mVideoPlayer.thumbImageView = new ImageView(mContext);
                mVideoDialog.mVideoPlayer.thumbImageView.setLayoutParams(new ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
            }
            mVideoDialog.mVideoPlayer.setBackgroundColor(ContextCompat.getColor(mContext, R.color.dialog_share_color));
            if(videoFile.startsWith("oss")){
                mVideoDialog.mVideoPlayer.setUp(DownloadUtil.getOrderIcon(videoFile), "", 0);
            }else{
                mVideoDialog.mVideoPlayer.setUp("file://" + videoFile, "", 0);
            }

            mVideoDialog.mVideoPlayer.titleTextView.setVisibility(View.GONE);
            mVideoDialog.mVideoPlayer.backButton.setVisibility(View.GONE);
            // Starts the player through the start button's click handler once setUp has given it a
            // source.
            mVideoDialog.mVideoPlayer.startButton.performClick();
            //使用glide加载图片
            GlideUtil.showCenterCrop((Activity) mContext, videoImage, mVideoDialog.mVideoPlayer.thumbImageView);
            return this;
        }

        /**
         * 隐藏标题
         *
         * @return 构建者
         */
        public Builder setTitleGone() {
            mVideoDialog.tvTitle.setVisibility(View.GONE);
            return this;
        }

        /**
         * Only the checkbox's visibility changes; its checked state is left as it is.
         */
        public Builder setIsPrivate(boolean isPrivate) {
            if (isPrivate) {
                mVideoDialog.cbIsPrivate.setVisibility(View.VISIBLE);
            } else {
                mVideoDialog.cbIsPrivate.setVisibility(View.GONE);
            }
            return this;
        }

        /**
         * The dialog offers no getter for the checkbox, so this listener is how callers learn its
         * state.
         */
        public Builder setCbPrivate(CompoundButton.OnCheckedChangeListener listener) {
            mVideoDialog.cbIsPrivate.setOnCheckedChangeListener(listener);
            return this;
        }

        public Builder setCancelText(String text) {
            // Sets only btnCancel's text; the lone cancel button keeps its layout text.
            mVideoDialog.btnCancel.setText(text);
            return this;
        }

        public Builder setConfirmText(String text) {
            mVideoDialog.btnConfirm.setText(text);
            return this;
        }

        /**
         * Afterwards exactly one of mLlEdit and the lone cancel button is visible.
         */
        public Builder setConfirmVisible(boolean visible) {
            if (visible) {
                mVideoDialog.mLlEdit.setVisibility(View.VISIBLE);
                mVideoDialog.btnCancelSingle.setVisibility(View.GONE);
            }else {
                mVideoDialog.mLlEdit.setVisibility(View.GONE);
                mVideoDialog.btnCancelSingle.setVisibility(View.VISIBLE);
            }
            return this;
        }

        public Builder setClickListener(ClickListener clickListener) {
            // Replaces any earlier listener; with none set, cancel only dismisses and confirm does
            // nothing.
            mVideoDialog.mListener = clickListener;
            return this;
        }

        /**
         * Returns the instance made in the constructor; the caller must still call show().
         */
        public VideoDialog build () {
            return mVideoDialog;
        }
    }
}
