/*
 * Displays one runner-thought post with its video, author, likes and comments, and handles
 * downloading, watermarking and GIF sharing of that video. initData reads the post id from the
 * arguments and asks the injected presenter for the detail. refreshMaraPostDetailSuccess stores
 * the returned model and fans out to the like, avatar strip, video player and comment setup
 * helpers. The presenter answers through the refresh callbacks, while the isDownloadWaterFile and
 * isShare flags carry the user's share-or-save choice across the asynchronous download, optional
 * local watermark, and album copy or share steps. A share screen opened for result returns a crop
 * range that videoCropGif turns into a GIF, which ProduceGif hands to showGifWindow for the final
 * channel choice.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.comment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolder;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolderFactory;
import coachview.ezon.com.ezoncoach.adapter.common.CommentViewHolder;
import coachview.ezon.com.ezoncoach.adapter.common.SimpleRecycleViewAdapter;
import coachview.ezon.com.ezoncoach.base.AppConstant;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.bean.CommentInfo;
import coachview.ezon.com.ezoncoach.db.UserSaver;
import coachview.ezon.com.ezoncoach.di.component.DaggerRecommendDetailComponent;
import coachview.ezon.com.ezoncoach.di.module.RecommendDetailModule;
import coachview.ezon.com.ezoncoach.dialog.PushupInputDialog;
import coachview.ezon.com.ezoncoach.mvp.contract.RecommendDetailContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.RecommendDetailPresenter;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.PersonHomeActivity;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.SearchExpertActivity;
import coachview.ezon.com.ezoncoach.player.JZMediaIjk;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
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
import coachview.ezon.com.ezoncoach.utils.ResourceUtil;
import coachview.ezon.com.ezoncoach.utils.TimeUtils;
import coachview.ezon.com.ezoncoach.widget.CustomJzvdStd;
import coachview.ezon.com.ezoncoach.widget.LastTimeUpdateView;
import coachview.ezon.com.ezoncoach.widget.OrderShareTypePopWindow;
import coachview.ezon.com.ezoncoach.widget.PushupDialog;
import coachview.ezon.com.ezoncoach.widget.RoundRectLayout;
import coachview.ezon.com.ezoncoach.widget.SelectPopWindow;
import coachview.ezon.com.ezoncoach.widget.ShareGifCardPopWindow;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.di.component.AppComponent;
import com.nostra13.universalimageloader.core.ImageLoader;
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
 * 跑思详情
 */
public class RecommendDetailFragment extends NewBaseFragment<RecommendDetailPresenter> implements RecommendDetailContract.View, CommentViewHolder.OnCommentActionListener,
        SelectPopWindow.OnCheckClickListener, CustomJzvdStd.VideoStartListener {
    /**
     * Request code for the GIF share screen opened in shareTo; onActivityResult matches it to read
     * the crop range back.
     */
    public static final int SHARE_REQUEST_CODE = 101;
    @BindView(R.id.iv_left)
    ImageView mIvLeft;
    @BindView(R.id.rl_video)
    RelativeLayout mRlVideo;
    @BindView(R.id.video)
    CustomJzvdStd mVideoPlayer;
    @BindView(R.id.tv_play_num)
    TextView mTvPlayNum;
    @BindView(R.id.tv_post_time)
    TextView mTvPostTiem;
    @BindView(R.id.tv_post_content)
    TextView mTvPostContent;
    @BindView(R.id.tv_like_num)
    TextView mTvInputLikeNum;
    @BindView(R.id.cb_like_click)
    ImageView mIvInputLikeClick;
    @BindView(R.id.commentRecycleView)
    RecyclerView mRvComment;
    @BindView(R.id.tvCommentStatus)
    TextView mTvCommentStatus;
    private LastTimeUpdateView header;
    @BindView(R.id.rotate_header_scroll_view)
    NestedScrollView mSvRotate;
    @BindView(R.id.ll_right)
    LinearLayout mLlRight;
    @BindView(R.id.ll_detail)
    LinearLayout mLlDetail;
    @BindView(R.id.iv_use_avatar)
    ImageView mIvUseAvatar;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.tvInput)
    TextView mTvInput;
    @BindView(R.id.tvCommentNum)
    TextView mTvCommentNum;
    @BindView(R.id.parent_like)
    LinearLayout mLlParentLike;
    @BindView(R.id.parent_share)
    LinearLayout mParentShare;
    private static final int TypeImage = 0;
    private static final int TypeVideo = 1;
    @BindView(R.id.rrl_video)
    RelativeLayout mRrlVideo;
    @BindView(R.id.parentLike)
    ConstraintLayout mParentLike;
    @BindView(R.id.ll_share_info)
    LinearLayout mLlShareInfo;
    @BindView(R.id.iv_icon)
    ImageView mIvIcon;
    @BindView(R.id.iv_avator)
    ImageView mIvAvator;
    @BindView(R.id.tv_name)
    TextView mTvName;
    @BindView(R.id.iv_qr_code)
    ImageView mIvQrCode;
    @BindView(R.id.rrl_card)
    RoundRectLayout rrlCard;
    @BindView(R.id.cb_my_like)
    ImageView mIvMyLike;
    @BindView(R.id.ll_parent_like)
    LinearLayout parentLike;
    @BindView(R.id.cb_like_num)
    TextView mTvLikeNum;
    /**
     * Created lazily by showInputDialog and reused for every top-level comment and reply, with its
     * hint and listener replaced on each show.
     */
    private PushupInputDialog pushupInputDialog;
    /**
     * Backing list of the comment adapter. refreshGetCommentListSuccess clears and refills this
     * same instance, so it must not be reassigned or the adapter would keep showing the old list.
     */
    private List<CommentInfo> commentList = new ArrayList<>();
    /**
     * Latest post model. It is set by the detail callback and replaced by updateLikeLocal after
     * each like toggle, so share, download and menu actions read the current state.
     */
    private Race.RunnerThoughtModel mRunnerThoughtModel;
    /**
     * Post id taken from the fragment arguments and used for every presenter request about this
     * post; 0 makes onCheck skip deletion.
     */
    private long mRaceRunnerThought;
    /**
     * Message id from the arguments; 0 means there is no message to mark as read.
     */
    private long mMsgId;
    /**
     * Avatar paths shown in the like strip, capped at six by setupLikeRv.
     */
    private List<String> likeList = new ArrayList<>();
    /**
     * Creation time in milliseconds, parsed from the model's text with the yyyy/MM/dd HH:mm
     * pattern.
     */
    private long createTime;
    //判断是否下载带水印文件，true代表带水印文件，false代表不带水印文件
    private boolean isDownloadWaterFile = true;
    //判断是否是分享状态，true代表分享状态
    private boolean isShare = false;


    /**
     * Builds the injection component with this fragment as the view, which fills mPresenter before
     * initData uses it.
     */
    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        DaggerRecommendDetailComponent
                .builder()
                .appComponent(appComponent)
                .recommendDetailModule(new RecommendDetailModule(this))
                .build()
                .inject(this);
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        mIvLeft.setColorFilter(getResources().getColor(R.color.white));
        // Both ids come from the arguments bundle. A missing bundle throws, while a missing key
        // reads as 0.
        mRaceRunnerThought = Objects.requireNonNull(getArguments()).getLong("runner_thought");
        mMsgId = Objects.requireNonNull(getArguments()).getLong("msgId");
        // The detail request is the entry point: the rest of the page is set up from its success
        // callback.
        Objects.requireNonNull(mPresenter).maraPostDetail(mRaceRunnerThought);

        // Marking the message read runs independently of the detail request; neither waits for the
        // other.
        if (mMsgId != 0) {
            mPresenter.readMsg(mMsgId);
        }
    }


    @OnClick(R.id.ll_left)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.ll_left) {
            // Closes the whole host activity, not just this fragment.
            getActivity().finish();
        }
    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_mara_post_detail;
    }

    @Override
    protected void refreshTitleBar() {
        // The shared title bar is hidden because the layout's ll_left view acts as the back
        // control.
        mTitleBarOptions.setTitleBarGone();
        refreshTitleBarOptions();
    }

    @Override
    public Context getViewContext() {
        return getActivity();
    }


    @Override
    public void refreshMaraPostDetailSuccess(Race.RunnerThoughtModel runnerThoughtModel) {
        System.out.println(" 视频详情  视频地址 " + DownloadUtil.getOrderIcon(runnerThoughtModel.getVideoName()));
        mRunnerThoughtModel = runnerThoughtModel;
        // Only the post's author gets the overflow menu. Its two entries map to positions 0 and 1
        // in onCheck, so their order must match that method.
        if (runnerThoughtModel.getUserId() == UserSaver.getInstance().getUserInfo().getId()) {
            mLlRight.setVisibility(View.VISIBLE);
            mLlRight.setOnClickListener(view -> {
                List<String> deleteList = new ArrayList<>();
                deleteList.add("求教专家");
                deleteList.add("删除");
                new SelectPopWindow(getActivity(), RecommendDetailFragment.this, deleteList).showPopupWindow(view, view.getLeft(), view.getBottom());
            });
        }
        // The first picture is the post cover. The model must carry at least one picture, or
        // get(0) throws here and again in setupPicRv and onCheck.
        GlideUtil.showCenterCrop(getActivity(), DownloadUtil.getOrderIcon(runnerThoughtModel.getPictureListList().get(0).getPicName()), mLlDetail);
        createTime = TimeUtils.string2Millis(runnerThoughtModel.getCreateTime(), "yyyy/MM/dd HH:mm");

        ImageLoader.getInstance().displayImage(DownloadUtil.getUserIcon(runnerThoughtModel.getUserIconPath()), mIvUseAvatar, ResourceUtil.getDefaultAvatarCirCleDisplayImageOptions());
        // Shared by the avatar and the name so that both open the author's home page; the
        // fast-click guard drops repeated taps.
        View.OnClickListener clickListener = view -> {
            if (CheckClickUtils.isFastClick()) {
                return;
            }
            Intent intent = new Intent(getActivity(), PersonHomeActivity.class);
            intent.putExtra("keyUserId", runnerThoughtModel.getUserId());
            startActivity(intent);
        };

        mIvUseAvatar.setOnClickListener(clickListener);
        mTvUserName.setOnClickListener(clickListener);
        mTvUserName.setText(runnerThoughtModel.getUserName());

        mTvPostTiem.setText(runnerThoughtModel.getCreateTime());
        mTvPostContent.setText(runnerThoughtModel.getDescription());
        // Both like areas (this one and parentLike in setupLikeCb) send the same like request with
        // the current model.
        mLlParentLike.setOnClickListener(v -> {
            if (CheckClickUtils.isFastClick()) {
                return;
            }
            Objects.requireNonNull(mPresenter).likeMaraPost(mRunnerThoughtModel);
        });
        // packProduct 2 selects the alternate QR image for the share card; every other value uses
        // the default one.
        if (AppConstant.packProduct == 2) {
            mIvQrCode.setImageResource(R.mipmap.qr_code_test);
        } else {
            mIvQrCode.setImageResource(R.mipmap.qr_code);
        }
        // These calls fill the share card (avatar, card background, logo, name, QR) that
        // videoCropGif later passes to GifFactory together with mLlShareInfo.
        GlideUtil.showCenterCircleCrop(getActivity(), DownloadUtil.getUserIcon(runnerThoughtModel.getUserIconPath()), mIvAvator);
        GlideUtil.showCenterCircleCropp(getActivity(), DownloadUtil.getUserIcon(runnerThoughtModel.getUserIconPath()), rrlCard);
        GlideUtil.showCenterFit(getActivity(), R.mipmap.logo_zld, mIvIcon);
        mTvName.setText(runnerThoughtModel.getUserName());
        mParentShare.setOnClickListener(v -> {
            if (CheckClickUtils.isFastClick()) {
                return;
            }
            // Reads mRunnerThoughtModel rather than the callback argument, so it sees the author's
            // download setting from the latest model.
            if (!mRunnerThoughtModel.getDownloadAllowed()) {
                Toasty.warning(Objects.requireNonNull(getActivity()), "抱歉，作者设置了该视频不允许分享").show();
                return;
            }
            System.out.println("用户点击分享");
            new OrderShareTypePopWindow(getActivity(), new OrderShareTypePopWindow.OnClickShareTypeListener() {
                // GIF share and plain download both fetch the server's watermarked video into the
                // same cache path. They differ only in isShare, which refreshDownloadFileSuccess
                // reads to choose between the share screen and the album copy.
                @Override
                public void selectGif() {
                    System.out.println("用户选择GIF图分享");
                    final String filePath = FileConstants.DIR_BITMAP_CACHES + File.separator + mRunnerThoughtModel.getVideoName();
                    // Removes a leftover file from an earlier attempt so the download starts with
                    // no file at the target.
                    if (FileUtils.existPathFile(filePath)) {
                        FileUtils.delete(filePath);
                    }
                    showLoadingCanotCancel("下载中");
                    // Starts on the watermarked path. refreshDownloadNoWaterFile may switch this
                    // to false and fetch the raw video instead, keeping isShare as set here.
                    isDownloadWaterFile = true;
                    isShare = true;
                    Objects.requireNonNull(mPresenter).downloadFile(filePath, DownloadUtil.getDownLoadWaterVideo(mRunnerThoughtModel.getVideoName()));
                }

                @Override
                public void selectDownload() {
                    System.out.println("用户选择下载");
                    final String filePath = FileConstants.DIR_BITMAP_CACHES + File.separator + mRunnerThoughtModel.getVideoName();
                    if (FileUtils.existPathFile(filePath)) {
                        FileUtils.delete(filePath);
                    }
                    showLoadingCanotCancel("下载中");
                    isDownloadWaterFile = true;
                    // false sends the finished file to the album instead of the share screen.
                    isShare = false;
                    Objects.requireNonNull(mPresenter).downloadFile(filePath, DownloadUtil.getDownLoadWaterVideo(mRunnerThoughtModel.getVideoName()));
                }
            }).showPopupWindow(v);
        });
        // Each helper reads the model passed in, not the field. setupComment also starts the first
        // comment page load.
        setupLikeCb(runnerThoughtModel);
        setupLikeRv(runnerThoughtModel);
        setupPicRv(runnerThoughtModel);
        setupComment(runnerThoughtModel);
    }

    /**
     * Draws up to six liker avatars as overlapping circles anchored to the top-right of
     * mParentLike. Earlier avatars are set to GONE rather than removed, so each call leaves them
     * in the layout. One new ImageView is then added per path; each is dp24 square and shifted
     * left by dp20 times its index, so neighbours overlap by the difference of the two sizes.
     * Example: with three paths the avatars sit at right margins 0, dp20 and 2×dp20, and the first
     * path ends up rightmost.
     */
    private void setupLikeRv(Race.RunnerThoughtModel runnerThoughtModel) {
        List<String> list = runnerThoughtModel.getThumbUserIconList();
        likeList.clear();
        // Copies at most the first six paths; an empty list leaves the strip with no visible
        // avatars.
        likeList.addAll(list.subList(0, Math.min(6, list.size())));
        int childCount = mParentLike.getChildCount();
        for (int i = 0; i < childCount; i++) {
            mParentLike.getChildAt(i).setVisibility(View.GONE);
        }
        for (int i = 0; i < likeList.size(); i++) {
            ImageView imageView = new ImageView(mParentLike.getContext());
            // Fresh ids keep each added view distinct inside the ConstraintLayout.
            imageView.setId(View.generateViewId());
            ConstraintLayout.LayoutParams params = new ConstraintLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.dp24), getResources().getDimensionPixelSize(R.dimen.dp24));
            params.rightToRight = mParentLike.getId();
            params.topToTop = mParentLike.getId();
            params.rightMargin = getResources().getDimensionPixelSize(R.dimen.dp20) * i;
            mParentLike.addView(imageView, params);
            imageView.setVisibility(View.VISIBLE);
            // Loads through the application context, so the image request is not bound to this
            // activity's lifecycle.
            Glide.with(Objects.requireNonNull(getActivity()).getApplicationContext()).load(DownloadUtil.getUserIcon(likeList.get(i))).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(imageView);
        }
    }

    /**
     * Wires the bottom input box to a top-level comment on the post and requests the first page of
     * comments. The target user is the post author and both id arguments are 0L, whereas
     * replayComment passes real comment ids.
     */
    private void setupComment(final Race.RunnerThoughtModel runnerThoughtModel) {
        mTvInput.setOnClickListener(v -> {
            if (CheckClickUtils.isFastClick()) {
                return;
            }
            showInputDialog("评论 @" + runnerThoughtModel.getUserName(), "", content -> Objects.requireNonNull(mPresenter).postComment(mRaceRunnerThought, content, runnerThoughtModel.getUserId(), runnerThoughtModel.getUserName(), 0L, 0L));
        });
        mTvCommentNum.setText(String.valueOf(runnerThoughtModel.getCommentNum()));
        // Starts from 0L with false, the same arguments used for every list load in this class;
        // the results arrive in refreshGetCommentListSuccess.
        Objects.requireNonNull(mPresenter).loadCommentList(mRaceRunnerThought, 0L, false);
    }

    /**
     * Paints both like indicators, the bottom bar and the like section, from one model, so they
     * always show the same count and state. The click listener captures the model given here. That
     * is why updateLikeLocal calls this again with the rebuilt model; otherwise a later tap would
     * pass the pre-toggle model to the presenter.
     */
    private void setupLikeCb(Race.RunnerThoughtModel runnerThoughtModel) {
        mTvLikeNum.setText(String.valueOf(runnerThoughtModel.getThumbCount()));
        mTvInputLikeNum.setText(String.valueOf(runnerThoughtModel.getThumbCount()));
        if (runnerThoughtModel.getIsThumbed()) {
            mIvMyLike.setImageResource(R.mipmap.icon_dianz_a);
            mIvInputLikeClick.setImageResource(R.mipmap.icon_dianz_a);
            mTvLikeNum.setTextColor(ContextCompat.getColor(getActivity(), R.color.main_login_color));
            mTvInputLikeNum.setTextColor(ContextCompat.getColor(getActivity(), R.color.main_login_color));
        } else {
            mIvMyLike.setImageResource(R.mipmap.icon_dianz_b);
            mIvInputLikeClick.setImageResource(R.mipmap.icon_dianz_b);
            mTvLikeNum.setTextColor(ContextCompat.getColor(getActivity(), R.color.login_other_login_gray));
            mTvInputLikeNum.setTextColor(ContextCompat.getColor(getActivity(), R.color.login_other_login_gray));
        }
        parentLike.setOnClickListener(v -> {
            if (CheckClickUtils.isFastClick()) {
                return;
            }
            Objects.requireNonNull(mPresenter).likeMaraPost(runnerThoughtModel);
        });
    }

    /**
     * Feeds the first picture's name and size, the video name and the post id to setVideoPlayer,
     * which sizes and starts the player. It then shows the formatted play count.
     */
    private void setupPicRv(final Race.RunnerThoughtModel runnerThoughtModel) {
        setVideoPlayer(runnerThoughtModel.getPictureListList().get(0).getPicName(), runnerThoughtModel.getVideoName(),
                runnerThoughtModel.getRaceRunnerThought(),
                runnerThoughtModel.getPictureListList().get(0).getWidth(),
                runnerThoughtModel.getPictureListList().get(0).getHeight());
        mTvPlayNum.setText(CalPlaybackUtil.calPlayback(runnerThoughtModel.getVirtualPlayback()) + " 次播放");
    }

    @Override
    public void refreshMaraPostDetailFail(String errMsg) {
        // Only a toast is shown, so a failed load leaves the page unfilled.
        Toasty.error(Objects.requireNonNull(getActivity()), errMsg).show();
    }

    /**
     * Only the thumb-up id from the response is used; the count and avatar list are updated
     * locally rather than reloaded.
     */
    @Override
    public void refreshLikeMaraPostSuccess(Race.UpdateThumbResponse response) {
        updateLikeLocal(response.getUserThumbUpId());
    }


    /**
     * Applies a like toggle to the cached model without reloading from the server. A non-zero
     * userThumbUpId means the post is now liked: the count rises by one and the current user's
     * small icon path is appended. A zero id means unliked: the count drops by one and every entry
     * equal to that path is removed. Example: count 5 with id 0 gives 4, and all copies of the
     * user's icon path are dropped.
     */
    private void updateLikeLocal(long userThumbUpId) {
        boolean isLike = userThumbUpId != 0;
        int oldLike = mRunnerThoughtModel.getThumbCount();
        int newLike = isLike ? oldLike + 1 : oldLike - 1;
        // The unlike branch calls equals on this path, so the current user's small icon path must
        // be non-null.
        String path = UserSaver.getInstance().getUserInfo().getIcon().getSmallPath();
        List<String> list = new ArrayList<>();
        if (isLike) {
            for (String s : mRunnerThoughtModel.getThumbUserIconList()) {
                list.add(s);
            }
            list.add(path);
        } else {
            for (String s : mRunnerThoughtModel.getThumbUserIconList()) {
                if (!path.equals(s)) {
                    list.add(s);
                }
            }
        }

        // Protobuf messages are immutable, so the model is rebuilt through toBuilder with the new
        // state, id, count and icon list, and the rebuilt model replaces the field.
        mRunnerThoughtModel = mRunnerThoughtModel.toBuilder()
                .setIsThumbed(isLike)
                .setUserThumbUpId(userThumbUpId)
                .setThumbCount(newLike)
                .clearThumbUserIcon()
                .addAllThumbUserIcon(list)
                .build();
        // Only the like views are redrawn, so the video player and the comment list are left as
        // they are.
        setupLikeCb(mRunnerThoughtModel);
        setupLikeRv(mRunnerThoughtModel);
    }

    @Override
    public void refreshLikeMaraPostFail(String errMsg) {
    }

    @Override
    public void refreshReadMsgFail(String errMsg) {
    }

    @Override
    public void refreshReadMsgSuccess() {
    }

    @Override
    public void refreshPoseCommentSuccess(Race.OperateUserCommentResponse response, String message) {
        // Only a toast; the comment list is not reloaded here.
        Toasty.success(Objects.requireNonNull(getActivity()).getApplicationContext(), message).show();
    }

    @Override
    public void refreshPoseCommentFail(String errMsg) {
        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), "评论失败").show();
    }

    /**
     * Replaces the whole list with the page received. The adapter is created once, on the first
     * result, and bound to commentList; later results only notify it. An empty result hides the
     * list and shows the status text. A non-empty result shows the list but leaves hiding the
     * status view to hideCommentLoading.
     */
    @Override
    public void refreshGetCommentListSuccess(List<CommentInfo> list) {
        commentList.clear();
        commentList.addAll(list);
        if (!commentList.isEmpty()) {
            mRvComment.setVisibility(View.VISIBLE);
        } else {
            mRvComment.setVisibility(View.GONE);
            mTvCommentStatus.setText("暂无评论");
            mTvCommentStatus.setVisibility(View.VISIBLE);
        }
        if (mRvComment.getAdapter() != null) {
            Objects.requireNonNull(mRvComment.getAdapter()).notifyDataSetChanged();
        } else {
            SimpleRecycleViewAdapter<CommentInfo> recycleViewAdapter = new SimpleRecycleViewAdapter<>(commentList, new BaseRecycleViewHolderFactory<CommentInfo>() {
                @NotNull
                @Override
                public BaseRecycleViewHolder<CommentInfo> createViewHolder(@NotNull View view, int viewType) {
                    // Every holder reports item, reply, like and user taps back to this fragment
                    // through OnCommentActionListener, and each is built with true as its second
                    // argument.
                    CommentViewHolder commentViewHolder = new CommentViewHolder(view, true);
                    commentViewHolder.setOnCommentActionListener(RecommendDetailFragment.this);
                    return commentViewHolder;
                }

                @Override
                public int layoutId(int viewType) {
                    return R.layout.layout_post_comment;
                }
            });
            // Nested scrolling is turned off because the list sits inside the NestedScrollView,
            // which then handles all scrolling.
            mRvComment.setNestedScrollingEnabled(false);
            mRvComment.setAdapter(recycleViewAdapter);
            mRvComment.setLayoutManager(new LinearLayoutManager(getActivity()));
        }
    }

    @Override
    public void refreshGetCommenListFail(String errMsg) {
        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), errMsg).show();
    }

    @Override
    public void refreshDeleteCommentSuccess() {
        Toasty.success(Objects.requireNonNull(getActivity()).getApplicationContext(), "删除成功").show();
    }

    @Override
    public void refreshDeleteCommentFail(String errMsg) {
        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), "删除失败").show();
    }

    @Override
    public void hideCommentLoading() {
        // Hides the status text that refreshGetCommentListSuccess shows for an empty list.
        mTvCommentStatus.setVisibility(View.GONE);
    }

    @Override
    public void refreshDeleteMaraSuccess() {
        Toasty.success(Objects.requireNonNull(getActivity()), "删除帖子成功").show();
        // RESULT_OK with an empty intent tells the caller the post was deleted before the activity
        // closes.
        getActivity().setResult(Activity.RESULT_OK, new Intent());
        getActivity().finish();
    }

    @Override
    public void refreshDeleteMaraFail(String errMsg) {
        Toasty.error(Objects.requireNonNull(getActivity()), errMsg).show();
    }

    /**
     * Progress is posted to the UI thread before the dialog is updated. For the raw video the
     * download fills only the first half of the bar, because watermarking reports the second half
     * in operateProgress. Example: 60 shows 60% for the watermarked file but 30% for the raw one.
     */
    @Override
    public void refreshDownloadFileProgress(final int progress) {
        runOnUiThread(() -> {
            if (isDownloadWaterFile) {
                showLoadingCanotCancel("下载中 " + progress + "%");
            } else {
                showLoadingCanotCancel("下载中 " + progress / 2 + "%");
            }
        });
    }

    /**
     * Routes a finished download using the two flags. For the watermarked file it opens the share
     * screen when isShare is set, otherwise it copies the file into the album and deletes the
     * cache copy. For the raw file it first adds the watermark locally, then shares or saves the
     * result in the same way.
     */
    @Override
    public void refreshDownloadFileSuccess(final String path) {
        if (isDownloadWaterFile) {
            if (isShare) {
                shareTo(path);
            } else {
                FileUtils.copyFile(getActivity(), path, FileUtils.albumPath(), new FileUtils.CopyNumListener() {
                    @Override
                    public void copySuccess() {
                        // The cache copy is deleted on both outcomes, so a failed album copy
                        // leaves no file behind.
                        FileUtils.delete(path);
                        runOnUiThread(() -> {
                            hideLoadingForce();
                            Toasty.success(Objects.requireNonNull(getActivity()).getApplicationContext(), "文件已下载完成").show();
                        });
                    }

                    @Override
                    public void copyFail() {
                        FileUtils.delete(path);
                        runOnUiThread(() -> {
                            hideLoadingForce();
                            Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), "文件下载失败").show();
                        });
                    }
                });
            }
        } else {//加水印
            EpVideoUtil.saveLogoBitmap(getActivity());
            System.out.println("打水印");
            try {
                // Reading the size can throw for an unreadable file; the catch below ends the
                // loading state and shows an error.
                Pair<Integer, Integer> pair = VideoCompress.getVideoWHSize(path);
                int videoWidth = pair.first;
                int videoHeight = pair.second;
                int waterWidth;
                int waterHeight;
                String waterPath;
                // Picks the watermark image by video size. If both sides are within 640 it uses
                // SATATIC2, within 1280 it uses SATATIC1, and anything larger uses SATATIC; the
                // chosen image's own pixel size is read so it can be passed along. Example:
                // 720x1280 falls in the middle band, and 1920x1080 in the last because 1920
                // exceeds 1280.
                if ((videoWidth <= 640) && (videoHeight <= 640)) {
                    waterWidth = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_SATATIC2).getFirst();
                    waterHeight = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_SATATIC2).getSecond();
                    waterPath = FileConstants.USER_SHUIYIN_SATATIC2;
                } else if ((videoWidth <= 1280) && (videoHeight <= 1280)) {
                    waterWidth = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_SATATIC1).getFirst();
                    waterHeight = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_SATATIC1).getSecond();
                    waterPath = FileConstants.USER_SHUIYIN_SATATIC1;
                } else {
                    waterWidth = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_SATATIC).getFirst();
                    waterHeight = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_SATATIC).getSecond();
                    waterPath = FileConstants.USER_SHUIYIN_SATATIC;
                }

                // Sends the source, the chosen watermark, the video size and rotation, and the
                // watermark size to EpVideoUtil. Results come back through operateVideo and
                // progress through operateProgress.
                EpVideoUtil.addDrawVideoNoDelete(path, "",
                        waterPath,
                        videoWidth,
                        videoHeight,
                        VideoCompress.getVideoRotation(path),
                        waterWidth,
                        waterHeight, new EpVideoUtil.onOperateVideoListener() {
                            @Override
                            public void operateVideo(boolean isSuccess, String filePath, String coverPath, String outPath) {
                                // The MD5 of the downloaded source is taken before that file is
                                // deleted, and it is passed with the watermarked output to the
                                // upload.
                                String fileMd5 = FileUtils.getFileMD5(new File(filePath));
                                FileUtils.delete(filePath);
                                if (isSuccess) {
                                    System.out.println("文件加水印成功！");

                                    // For sharing, the upload runs on its own thread with an empty
                                    // listener while shareTo opens the share screen at once. The
                                    // two run side by side, and the output file is not deleted on
                                    // this path.
                                    if (isShare) {
                                        new Thread(() -> {
                                            OSSUploadUtil.getInstance(getActivity().getApplicationContext()).uploadFile("example-water-bucket", outPath, fileMd5, new OSSUploadUtil.OSSUploadListener() {
                                                @Override
                                                public void uploadSuccess(String url) {
                                                }

                                                @Override
                                                public void uploadFail(String message) {

                                                }

                                                @Override
                                                public void uploadProgress(double uploadRate) {

                                                }
                                            });
                                        }).start();
                                        shareTo(outPath);
                                    } else {
                                        // For saving, the output is copied to the album.
                                        // ossUploadWaterFile then uploads it and deletes it,
                                        // whether or not the copy worked.
                                        FileUtils.copyFile(getActivity(), outPath, FileUtils.albumPath(), new FileUtils.CopyNumListener() {
                                            @Override
                                            public void copySuccess() {
                                                System.out.println("导出相册成功");
                                                ossUploadWaterFile(outPath, fileMd5);
                                                runOnUiThread(() -> {
                                                    hideLoadingForce();
                                                    Toasty.success(Objects.requireNonNull(getActivity()).getApplicationContext(), "文件已下载完成").show();
                                                });

                                            }

                                            @Override
                                            public void copyFail() {
                                                // The upload and local cleanup still run when the
                                                // album copy fails.
                                                ossUploadWaterFile(outPath, fileMd5);
                                                runOnUiThread(() -> {
                                                    hideLoadingForce();
                                                    Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), "文件下载失败").show();
                                                });
                                            }
                                        });
                                    }
                                } else {
                                    hideLoadingForce();
                                    System.out.println("文件加水印失败！");
                                    Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), "文件下载失败").show();
                                }
                            }

                            @Override
                            public void operateProgress(float progress) {
                                // Values above 1 are ignored, so progress is treated as a 0 to 1
                                // fraction mapped onto 50% to 100%. Example: 0.4 gives 50 + 40 / 2
                                // = 70%.
                                if (progress > 1) {
                                    return;
                                }
                                runOnUiThread(() -> showLoadingCanotCancel("下载中 " + (int) (50 + progress * 100.0f / 2) + "%"));
                            }
                        });
            } catch (Exception e) {
                e.printStackTrace();
                // An exception from reading the size or rotation, or from starting the watermark
                // step, lands here and ends the loading state.
                hideLoadingForce();
                Toasty.error(Objects.requireNonNull(getActivity()), "视频文件读取失败").show();
            }
        }

    }

    /**
     * Uploads the watermarked file from a background thread to the bucket named in the call,
     * passing the source MD5 along. The local file is deleted once the upload either succeeds or
     * fails.
     */
    private void ossUploadWaterFile(final String outPath, String fileMd5) {
        new Thread(() -> {
            OSSUploadUtil.getInstance(getActivity().getApplicationContext()).uploadFile("example-water-bucket", outPath, fileMd5, new OSSUploadUtil.OSSUploadListener() {
                @Override
                public void uploadSuccess(String url) {
                    System.out.println("删除android中水印文件");
                    FileUtils.delete(outPath);
                }

                @Override
                public void uploadFail(String message) {
                    System.out.println("删除android中水印文件");
                    FileUtils.delete(outPath);
                }

                @Override
                public void uploadProgress(double uploadRate) {

                }
            });
        }).start();
    }


    /**
     * Probes the video with getVideoWHSize before closing the loading dialog; if that throws, the
     * file is deleted and an error is shown instead. On success it opens the GIF share screen for
     * result, with the path under item_path, and onActivityResult picks up the reply by
     * SHARE_REQUEST_CODE.
     */
    private void shareTo(final String path) {
        try {
            VideoCompress.getVideoWHSize(path);
            runOnUiThread(() -> {
                hideLoadingForce();
                Bundle bundle = new Bundle();
                bundle.putString("item_path", path);
                FragmentLoaderActivity.showForResult(getActivity(), "FRAGMENT_SHARE_GIF", bundle, SHARE_REQUEST_CODE);
            });
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(() -> {
                hideLoadingForce();
                Toasty.error(getActivity().getApplicationContext(), "视频解析失败").show();
            });
            FileUtils.delete(path);
        }
    }


    @Override
    public void refreshDownloadFileFail(final String message) {
        runOnUiThread(() -> {
            hideLoadingForce();
            Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), message).show();
        });
    }

    /**
     * Falls back to the raw video: same cache path, but the source URL comes from getOrderIcon and
     * isDownloadWaterFile is false, so refreshDownloadFileSuccess adds the watermark locally.
     * isShare keeps the value the popup set, and the popup's loading dialog is still showing.
     */
    @Override
    public void refreshDownloadNoWaterFile() {
        String filePath = FileConstants.DIR_BITMAP_CACHES + File.separator + mRunnerThoughtModel.getVideoName();
        isDownloadWaterFile = false;
        Objects.requireNonNull(mPresenter).downloadFile(filePath, DownloadUtil.getOrderIcon(mRunnerThoughtModel.getVideoName()));
    }

    /**
     * Own comments offer delete and anyone else's offer reply. Ownership is decided by comparing
     * the comment's author id with the logged-in user id.
     */
    @Override
    public void itemClick(@NotNull CommentInfo commentInfo) {
        PushupDialog pushupDialog = new PushupDialog(getActivity());
        if (commentInfo.getCommentData().getFromUserId() == UserSaver.getInstance().getUserInfo().getId()) {
            pushupDialog.setPositive("删除", v -> {
                Objects.requireNonNull(mPresenter).deleteComment(mRaceRunnerThought, commentInfo);
            });
        } else {
            pushupDialog.setPositive("回复", v -> {
                replayComment(commentInfo);
            });
        }
        pushupDialog.setCancel("取消", null);
        pushupDialog.show();
    }

    @Override
    public void showAllReplay(@NotNull CommentInfo commentInfo, int position) {
    }

    /**
     * A reply to a top-level comment uses that comment's id as both the reply target and the root;
     * a reply to a nested comment keeps that comment's root id. Example: replying to child 42
     * under root 7 sends 42 and 7, while replying to root 7 itself sends 7 and 7.
     */
    @Override
    public void replayComment(@NotNull CommentInfo commentInfo) {
        showInputDialog("评论 @" + commentInfo.getCommentData().getUserName(), "", content -> {
            if (commentInfo.isParentData()) {
                Objects.requireNonNull(mPresenter).postComment(mRaceRunnerThought, content, commentInfo.getCommentData().getFromUserId(),
                        commentInfo.getCommentData().getUserName(), commentInfo.getCommentData().getUserCommentId(), commentInfo.getCommentData().getUserCommentId());
            } else {
                Objects.requireNonNull(mPresenter).postComment(mRaceRunnerThought, content, commentInfo.getCommentData().getFromUserId(),
                        commentInfo.getCommentData().getUserName(), commentInfo.getCommentData().getUserCommentId(), commentInfo.getCommentData().getRootId());
            }
        });
    }

    @Override
    public void likeComment(@NotNull CommentInfo commentInfo) {
        Objects.requireNonNull(mPresenter).likeComment(commentInfo);
    }

    @Nullable
    @Override
    public CommentInfo getCommentInfo(int position) {
        // Returns null for every position; this class does not look up comments by index.
        return null;
    }

    @Override
    public void setData(@Nullable Object data) {

    }


    @Override
    public void onClickUser(@NotNull String userName, long userId) {
        Intent intent = new Intent(getActivity(), PersonHomeActivity.class);
        intent.putExtra("keyUserId", userId);
        startActivity(intent);
    }

    /**
     * Positions follow the order of the list built in refreshMaraPostDetailSuccess. 0 opens the
     * expert search with the video, its cover and the cover size; 1 deletes the post when an id is
     * known.
     */
    @Override
    public void onCheck(int position) {
        if (position == 0) {
            Intent intent = new Intent(getActivity(), SearchExpertActivity.class);
            intent.putExtra("pic_path", mRunnerThoughtModel.getVideoName());
            intent.putExtra("video_pic_path", mRunnerThoughtModel.getPictureListList().get(0).getPicName());
            intent.putExtra("pic_type", "published_type");
            intent.putExtra("video_pic_width", mRunnerThoughtModel.getPictureListList().get(0).getWidth());
            intent.putExtra("video_pic_height", mRunnerThoughtModel.getPictureListList().get(0).getHeight());
            startActivity(intent);
        } else if (position == 1) {
            if (mRaceRunnerThought != 0) {
                mPresenter.deleteMaraPost(mRaceRunnerThought);
            }
        }
    }

    /**
     * Called by setVideoPlayer right after playback starts, and also registered with the player as
     * its listener. Each call asks the presenter to count a view of this media type.
     */
    @Override
    public void videoStart(@NotNull String videoName, long raceItem) {
        System.out.println("videoStart");
        Objects.requireNonNull(mPresenter).videoInc(videoName, raceItem, EnumerationFile.ZldArticleType.AR_TYPE_RUNNER_MEDIA);
    }

    @Override
    public void videoGoTo(long raceItem) {
    }

    @Override
    public void videoGone(long raceItem) {
        System.out.println("videoGone");
        // The null check covers calls made while the view is not bound.
        if (mTvPlayNum != null) {
            mTvPlayNum.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void videoVisible(long raceItem) {
        System.out.println("videoVisible");
        if (mTvPlayNum != null) {
            mTvPlayNum.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void refreshVideoIncSuccess() {

    }

    @Override
    public void refreshVideoIncFail() {

    }

    /**
     * Configures the player for the post video and starts it. Landscape or square sources fill the
     * screen width, with the height scaled by the aspect ratio; portrait sources get the screen
     * width and a third of the screen height. Example: a 1920x1080 video on a 1080-pixel-wide
     * screen gets 1080x607, since 1080/1920×1080 = 607.5 truncates to 607; a portrait video on a
     * 2340-pixel-tall screen gets height 780.
     */
    private void setVideoPlayer(String picName, String videoName, long raceItem, int width, int height) {
        mVideoPlayer.setVisibility(View.VISIBLE);
        // The thumb view is created only if the player has none, and reused otherwise.
        if (mVideoPlayer.thumbImageView == null) {
            mVideoPlayer.thumbImageView = new ImageView(getActivity());
            mVideoPlayer.thumbImageView.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
        mVideoPlayer.setShowCrop(false);
        mVideoPlayer.setUp(DataSourceUtil.getDataSource(getActivity(), DownloadUtil.getOrderIcon(videoName), false), 0, JZMediaIjk.class);
        mVideoPlayer.titleTextView.setVisibility(View.GONE);
        mVideoPlayer.backButton.setVisibility(View.GONE);
        int w;
        int h;
        if (width >= height) {
            w = DeviceUtils.getScreenWidth(Objects.requireNonNull(getActivity()));
            h = (int) ((height * 1.0 / width) * (DeviceUtils.getScreenWidth(Objects.requireNonNull(getActivity()))));
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(w, h);
            mRrlVideo.setLayoutParams(layoutParams);
            mVideoPlayer.setVideoSize(width, height, w, h, false);
        } else {
            w = DeviceUtils.getScreenWidth(Objects.requireNonNull(getActivity()));
            h = (int) ((DeviceUtils.getScreenHeigth(getActivity()) * 1.0) / 3);
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(w, h);
            mRrlVideo.setLayoutParams(layoutParams);
            mVideoPlayer.setVideoSize(width, height, w, h, false);
        }
        mVideoPlayer.videoStart(videoName, raceItem, "recommendDetailFragment", this);
        mVideoPlayer.startVideo();
        // Counts the view immediately, in addition to registering this fragment with the player.
        videoStart(videoName, raceItem);

        // The cover is loaded at the computed frame size so it matches the player area.
        GlideUtil.showCenterCrop(getActivity(), DownloadUtil.getOrderIcon(picName), mVideoPlayer.thumbImageView, w, h);

    }

    /**
     * Reuses a single dialog. Each call overwrites the hint, the preset text and the callback, so
     * only the latest caller receives the input.
     */
    private void showInputDialog(String hint, String text, PushupInputDialog.OnInputListener callback) {
        if (pushupInputDialog == null) {
            pushupInputDialog = new PushupInputDialog(getActivity());
        }
        pushupInputDialog.setHintText(hint, text);
        pushupInputDialog.setOnInputListener(callback);
        pushupInputDialog.show();
    }


    @Override
    public void onPause() {
        super.onPause();
        // Releases every player when the fragment pauses, so playback does not continue while it
        // is not in front.
        CustomJzvdStd.releaseAllVideos();
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 5 resumes playback at the position returned under CURRENT_POSITION.
        // SHARE_REQUEST_CODE carries the video path and the crop start and end chosen on the share
        // screen. A cancelled result only logs.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 5) {
                long position = data.getLongExtra("CURRENT_POSITION", 0);
                mVideoPlayer.seekToInAdvance = position;
                mVideoPlayer.startVideo();
            } else if (requestCode == SHARE_REQUEST_CODE) {
                String videoPath = data.getStringExtra("item_path");
                int startTime = data.getIntExtra("crop_start_time", 0);
                int endTime = data.getIntExtra("crop_end_time", 0);
                videoCropGif(videoPath, startTime, endTime);
            }
        } else if (resultCode == Activity.RESULT_CANCELED) {
            System.out.println("result_canceled");

        }
    }

    /**
     * Shows a blocking dialog, then has GifFactory build a GIF from the chosen range using the
     * share card views. ProduceGif reports back and removes the source video.
     */
    private void videoCropGif(String videoPath, int startTime, int endTime) {
        showLoadingCanotCancel("生成GIF图中");
        GifFactory.produceGif2(getActivity(), videoPath, rrlCard, mLlShareInfo, startTime, endTime, new ProduceGif(this, videoPath));
    }

    /**
     * Listener for GIF production that removes the downloaded video on both success and failure.
     * It holds the activity through a WeakReference and the fragment directly. produceProgress
     * casts the activity to FragmentLoaderActivity to post progress on the UI thread, so the host
     * must be that type.
     */
    private static class ProduceGif implements GifFactory.ProduceStateListener {
        private WeakReference<Activity> weakReference;
        private RecommendDetailFragment fragment;
        private String produceGifVideoPath;

        public ProduceGif(RecommendDetailFragment fragment, String produceGifVideoPath) {
            this.weakReference = new WeakReference<Activity>(fragment.getActivity());
            this.fragment = fragment;
            this.produceGifVideoPath = produceGifVideoPath;
        }

        @Override
        public void produceSuccess(String gifPath) {
            // Deletes the source video only if a path was given and the file still exists.
            if (!TextUtils.isEmpty(produceGifVideoPath) && FileUtils.existPathFile(produceGifVideoPath)) {
                FileUtils.delete(produceGifVideoPath);
            }
            fragment.hideLoadingForce();
            fragment.showGifWindow(gifPath);

        }

        @Override
        public void produceFail(String errMsg) {
            if (!TextUtils.isEmpty(produceGifVideoPath) && FileUtils.existPathFile(produceGifVideoPath)) {
                FileUtils.delete(produceGifVideoPath);
            }
            fragment.hideLoadingForce();
            Toasty.error(weakReference.get().getApplicationContext(), errMsg).show();
        }

        @Override
        public void produceProgress(final int progress) {
            ((FragmentLoaderActivity) weakReference.get()).runOnUiThread(() -> fragment.showLoadingCanotCancel("生成GIF图中 " + progress + "%"));


        }
    }

    /**
     * Offers the share channels for the finished GIF. Saving copies it into the album GIF folder
     * and deletes the temporary GIF either way. The QQ branch deletes it only after a completed
     * share, and the remaining channels leave it in place.
     */
    private void showGifWindow(final String gifPath) {
        new ShareGifCardPopWindow(getActivity(), false, new ShareGifCardPopWindow.OnClickShareChannelListener() {
            @Override
            public void selectWeixin() {
                MyWeixinShare.shareEmoji(getActivity(), gifPath, 0);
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
                        FileUtils.delete(gifPath);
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
                }, gifPath);
            }

            @Override
            public void selectWeibo() {

                // The share handler is built and registered only on the first Weibo choice, then
                // kept in wbShareHandler for later shares.
                if (wbShareHandler == null) {
                    WbSdk.install(getActivity(), new AuthInfo(getActivity(), "YOUR_WEIBO_APP_KEY", "https://api.weibo.com/oauth2/default.html", "email,direct_messages_read,direct_messages_write," +
                            "friendships_groups_read,friendships_groups_write,statuses_to_me_read," + "follow_app_official_microblog," + "invitation_write"));
                    wbShareHandler = new WbShareHandler(getActivity());
                    wbShareHandler.registerApp();
                }
                MyWeiboShare.shareGif(wbShareHandler, gifPath);
            }

            @Override
            public void selectDownload() {
                FileUtils.copyFile(getActivity(), gifPath, FileUtils.albumGifPath(), new FileUtils.CopyNumListener() {
                    @Override
                    public void copySuccess() {
                        FileUtils.delete(gifPath);
                        runOnUiThread(() -> Toasty.success(getActivity().getApplicationContext(), "GIF图已下载完成").show());
                    }

                    @Override
                    public void copyFail() {
                        FileUtils.delete(gifPath);
                        runOnUiThread(() -> Toasty.error(getActivity().getApplicationContext(), "GIF图下载失败").show());
                    }
                });
            }
        }).setGif(gifPath).showPopupWindow(getActivity().getWindow().getDecorView());
    }

    /**
     * Created lazily by the Weibo branch of showGifWindow; null until then.
     */
    private WbShareHandler wbShareHandler;


    /**
     * Fixed page name supplied to the base fragment.
     */
    @Override
    protected String countPaeName() {
        return "RecommendDetailFragment";
    }


}
