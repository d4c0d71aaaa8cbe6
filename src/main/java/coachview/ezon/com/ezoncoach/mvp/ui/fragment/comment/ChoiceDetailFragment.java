/*
 * Shows one entry in full: an autoplaying video, title, intro, like state with up to six liker
 * avatars, a comment list, and share and download actions, all driven by a presenter through view
 * callbacks. initData reads the "choice" and "msgId" arguments, asks the presenter for the entry
 * and marks the message read. refreshGetChoiceDeatalSuccess then stores the result in mZldChoice,
 * renders every section and requests the first comment page. A successful like rebuilds mZldChoice
 * locally instead of reloading it. Share and download handlers read mZldChoice and set the
 * isDownloadWaterFile and isShare flags, which the download callbacks later read to decide whether
 * to watermark locally and whether to call ShareUtil.openWeixin.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.comment;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.constraint.ConstraintLayout;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolder;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolderFactory;
import coachview.ezon.com.ezoncoach.adapter.common.CommentViewHolder;
import coachview.ezon.com.ezoncoach.adapter.common.SimpleRecycleViewAdapter;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.bean.CommentInfo;
import coachview.ezon.com.ezoncoach.db.UserSaver;
import coachview.ezon.com.ezoncoach.di.component.DaggerChoiceDetailComponent;
import coachview.ezon.com.ezoncoach.di.module.ChoiceDetailModule;
import coachview.ezon.com.ezoncoach.dialog.PushupInputDialog;
import coachview.ezon.com.ezoncoach.mvp.contract.ChoiceDetailContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.ChoiceDetailPresenter;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.PersonHomeActivity;
import coachview.ezon.com.ezoncoach.player.JZMediaIjk;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;
import coachview.ezon.com.ezoncoach.utils.BitmapUtils;
import coachview.ezon.com.ezoncoach.utils.CalPlaybackUtil;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;
import coachview.ezon.com.ezoncoach.utils.DataSourceUtil;
import coachview.ezon.com.ezoncoach.utils.DeviceUtils;
import coachview.ezon.com.ezoncoach.utils.DownloadUtil;
import coachview.ezon.com.ezoncoach.utils.EpVideoUtil;
import coachview.ezon.com.ezoncoach.utils.FileConstants;
import coachview.ezon.com.ezoncoach.utils.FileUtils;
import coachview.ezon.com.ezoncoach.utils.PtrLayoutUtils;
import coachview.ezon.com.ezoncoach.utils.ShareUtil;
import coachview.ezon.com.ezoncoach.widget.CustomJzvdStd;
import coachview.ezon.com.ezoncoach.widget.LastTimeUpdateView;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;
import coachview.ezon.com.ezoncoach.widget.PushupDialog;
import coachview.ezon.com.ezoncoach.widget.SelectPopWindow;
import coachview.ezon.com.ezoncoach.widget.SharePopWindow;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.di.component.AppComponent;
import com.vincent.videocompressor.VideoCompress;

import es.dmoral.toasty.Toasty;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

public class ChoiceDetailFragment extends NewBaseFragment<ChoiceDetailPresenter> implements ChoiceDetailContract.View, CommentViewHolder.OnCommentActionListener,
        SelectPopWindow.OnCheckClickListener, CustomJzvdStd.VideoStartListener {

    @BindView(R.id.video_player)
    CustomJzvdStd mVideoPlayer;
    @BindView(R.id.tvInput)
    TextView mTvInput;
    @BindView(R.id.tv_fine_title)
    TextView mTvFineTitle;
    @BindView(R.id.tv_fine_content)
    TextView mTvFineContent;
    @BindView(R.id.commentRecycleView)
    RecyclerView mRvComment;
    @BindView(R.id.rotate_header_scroll_view)
    NestedScrollView mSvRotate;//根视图
    @BindView(R.id.rotate_header_web_view_frame)
    PtrClassicRefreshLayout mPtr;
    @BindView(R.id.parent_like)
    LinearLayout mLlParentLike;
    /**
     * Container for the liker avatars; setupLikeRv adds ImageViews to it at runtime and positions
     * them by margin from its right edge.
     */
    @BindView(R.id.parentLike)
    ConstraintLayout mParentLike;
    @BindView(R.id.tvCommentNum)
    TextView mTvCommentNum;
    @BindView(R.id.rl_video_player)
    RelativeLayout mRlVideoPlayer;
    @BindView(R.id.tv_play_num)//播放次数
            TextView mTvPlayNum;
    @BindView(R.id.tv_type)
    TextView mTvType;
    @BindView(R.id.tvCommentStatus)
    TextView mTvCommentStatus;
    /**
     * mIvMyLike and mIvInputLikeClick, with their two count labels, are always set to the same
     * icon, text and colour by setupLikeCb.
     */
    @BindView(R.id.cb_my_like)
    ImageView mIvMyLike;
    @BindView(R.id.cb_like_click)
    ImageView mIvInputLikeClick;
    @BindView(R.id.cb_like_num)
    TextView mTvLikeNum;
    @BindView(R.id.tv_like_num)
    TextView mTvInputLikeNum;
    @BindView(R.id.parent_share)
    LinearLayout mParentShare;
    @BindView(R.id.iv_selected)
    ImageView mIvSelected;

    private LastTimeUpdateView header;

    /**
     * Id read from the "choice" argument; 0 when the argument is absent, in which case no detail
     * is requested on start but a pull-to-refresh still sends it.
     */
    private long mChoiceId;
    /**
     * Id read from the "msgId" argument; only a non-zero value triggers readMsg.
     */
    private long mMsgId;
    /**
     * Backing list for the comment adapter; refreshGetCommentListSuccess clears and refills this
     * same instance rather than assigning a new list.
     */
    private List<CommentInfo> commentList = new ArrayList<>();
    /**
     * Latest entry shown on screen; null until the first detail load succeeds, and replaced by
     * updateLikeLocal after each like so later taps and downloads see the new state.
     */
    private EzonZld.ZldChoice mZldChoice;
    /**
     * Created on first use by showInputDialog and reused for top-level comments and replies alike.
     */
    private PushupInputDialog pushupInputDialog;

    /**
     * 点赞的头像
     */
    private List<String> likeList = new ArrayList<>();

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);


        // Pull-to-refresh simply repeats the detail request; the success or fail callback ends the
        // refresh animation.
        PtrLayoutUtils.createPtrLayout(getActivity(), mPtr, new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Uses the scroll view rather than the content argument, so a pull starts a
                // refresh only when the page is scrolled to its top.
                return PtrDefaultHandler.checkContentCanBePulledDown(frame, mSvRotate, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                mPresenter.getChoiceDeatal(mChoiceId);
            }

            @Override
            public void onComplete() {

            }

            @Override
            public void onStart() {

            }
        });


        // A missing key reads as 0, which skips the request below.
        mChoiceId = getArguments().getLong("choice");
        if (mChoiceId != 0) {
            mPresenter.getChoiceDeatal(mChoiceId);
        }
        mMsgId = getArguments().getLong("msgId");
        if (mMsgId != 0) {
            mPresenter.readMsg(mMsgId);
        }
    }
    /**
     * True when the file being downloaded is the server's watermarked video and can go straight to
     * the album; false when the plain video is downloaded and refreshDownloadFileSuccess must draw
     * the watermark locally first.
     */
    private boolean isDownloadWaterFile = true;//是否在下载打水印文件

    @Override
    protected void refreshTitleBar() {
        // The left image closes the whole host activity rather than popping this fragment.
        mTitleBarOptions.setLeftImageResource(R.mipmap.fanhui_icon)
                .setLeftImageClick(v -> getActivity().finish())
                .setTitle(getString(R.string.choices))
                .setTitleColor(ContextCompat.getColor(getActivity().getApplicationContext(), R.color.login_phone_number_black));
        refreshTitleBarOptions();
    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_choice_detail;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with a module wrapping this fragment as the contract view
        // and injects mPresenter.
        DaggerChoiceDetailComponent.builder().appComponent(appComponent).choiceDetailModule(new ChoiceDetailModule(this)).build().inject(this);
    }

    @Override
    protected String countPaeName() {
        return "ChoiceDetailFragment";
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public Activity getViewContext() {
        return getActivity();
    }

    @Override
    public void refreshGetChoiceDeatalSuccess(EzonZld.ZldChoice mZldChoice) {
        // Ends the pull-to-refresh animation whether this call came from a pull or the first load.
        mPtr.refreshComplete();
        this.mZldChoice = mZldChoice;

        setVideoPlayer(mVideoPlayer, mZldChoice.getChoiceId(), this.mZldChoice.getVideo(), mZldChoice.getCoverInfo().getPicName(), mZldChoice.getCoverInfo().getWidth(), mZldChoice.getCoverInfo().getHeight());

        // The label shows the virtual playback figure as formatted by CalPlaybackUtil, followed by
        // the "plays" suffix.
        mTvPlayNum.setText(CalPlaybackUtil.calPlayback(mZldChoice.getVirtualPlayback()) + "次播放");


        //喜欢图片点击事件
        mLlParentLike.setOnClickListener(view -> {
            // Debounce: a tap flagged as too fast is dropped before any request is sent.
            if (CheckClickUtils.isFastClick()) return;
            // Reads the field at tap time, so it sends whatever entry updateLikeLocal last
            // rebuilt.
            mPresenter.likeMaraPost(this.mZldChoice);

        });

        // Exact string matches pick the sport label; any other type, including an empty one, falls
        // to the generic label.
        if (mZldChoice.getType().equals("SPORT_RUNNING")) {
            mTvType.setText("重力\n跑步");
        } else if (mZldChoice.getType().equals("SPORT_SKIING")) {
            mTvType.setText("重力\n滑雪");
        } else if (mZldChoice.getType().equals("SPORT_SWIMMING")) {
            mTvType.setText("重力\n游泳");
        } else {
            mTvType.setText("重力\n运动");
        }

        mTvFineTitle.setText(mZldChoice.getTitle());
        mTvFineContent.setText(mZldChoice.getIntr());

        setupLikeCb(mZldChoice);

        setupLikeRv(mZldChoice);

        setupComment(mZldChoice);
    }


    /**
     * 设置点赞排行
     */
    private void setupLikeRv(EzonZld.ZldChoice message) {
        // At most the first six liker icons are shown; an empty list leaves no avatars visible.
        List<String> list = message.getThumbUserIconList();

        likeList.clear();
        likeList.addAll(list.subList(0, Math.min(6, list.size())));

        // Earlier avatars are hidden rather than removed, so they stay in the container as GONE
        // children while a fresh set is added below.
        for (int i = 0; i < mParentLike.getChildCount(); i++) {
            View view = mParentLike.getChildAt(i);
            view.setVisibility(View.GONE);
        }
        //添加头像
        for (int i = 0; i < likeList.size(); i++) {
            ImageView mIvLike = new ImageView(mParentLike.getContext());
            mIvLike.setId(View.generateViewId());

            // Each avatar is 24dp square, and each is shifted a further 20dp left, so neighbours
            // overlap by 4dp: avatar 0 sits at the right edge and avatar 2 at 40dp from it.
            ConstraintLayout.LayoutParams layoutParams = new ConstraintLayout.LayoutParams(getResources().getDimensionPixelSize(R.dimen.dp24), getResources().getDimensionPixelSize(R.dimen.dp24));
            //设置对齐方式
            layoutParams.rightToRight = mParentLike.getId();
            layoutParams.topToTop = mParentLike.getId();
            layoutParams.rightMargin = getResources().getDimensionPixelSize(R.dimen.dp20) * i;
            mParentLike.addView(mIvLike, layoutParams);
            mIvLike.setVisibility(View.VISIBLE);
            Glide.with(getActivity().getApplicationContext())
                    .load(DownloadUtil.getUserIcon(likeList.get(i)))
                    .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                    .into(mIvLike);
        }
    }

    /**
     * 设置点赞按钮状态
     */
    private void setupLikeCb(EzonZld.ZldChoice message) {
        // Both count labels show the same server count; updateLikeLocal adjusts that count by one
        // before calling here again.
        mTvLikeNum.setText(String.valueOf(message.getThumbCount()));

        mTvInputLikeNum.setText(String.valueOf(message.getThumbCount()));


        //通过点赞按钮的状态，判断是否应该接口点赞
        if (message.getIsThumbed()) {
            mIvMyLike.setImageResource(R.mipmap.icon_dianz1_32);
            //输入框中的点赞按钮
            mIvInputLikeClick.setImageResource(R.mipmap.icon_dianz1_32);

            mTvLikeNum.setTextColor(ContextCompat.getColor(getActivity(), R.color.like_color));
            mTvInputLikeNum.setTextColor(ContextCompat.getColor(getActivity(), R.color.like_color));
        } else {
            mIvMyLike.setImageResource(R.mipmap.icon_dianz2_32);
            mIvInputLikeClick.setImageResource(R.mipmap.icon_dianz2_32);
            mTvLikeNum.setTextColor(ContextCompat.getColor(getActivity(), R.color.login_other_login_gray));
            mTvInputLikeNum.setTextColor(ContextCompat.getColor(getActivity(), R.color.login_other_login_gray));
        }


        // The listener captures the choice from this render. Each successful like redraws the
        // like state and binds it again, so the next tap sends the updated state.
        mIvMyLike.setOnClickListener(v -> {
            if (CheckClickUtils.isFastClick()) return;

            mPresenter.likeMaraPost(message);

        });
    }

    private void setVideoPlayer(CustomJzvdStd jzvdStd, long mChoiceId, String video, String pic, int width, int height) {
        // The thumbnail view is created only once, so later reloads reuse it and only swap the
        // image loaded into it.
        if (jzvdStd.thumbImageView == null) {
            jzvdStd.thumbImageView = new ImageView(getContext());
            jzvdStd.thumbImageView.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT));
        }
        // The control bar is turned off for this player.
        jzvdStd.setNeedCtrlBar(false);

        // Landscape or square covers keep a fixed 180dp height at screen width minus 30dp.
        // Portrait covers also resize the surrounding RelativeLayout to screen width minus 30dp by
        // two thirds of screen height, for example 990 by 1280 px on a 1080 by 1920 screen at
        // density 3.
        if (width >= height) {
            jzvdStd.setVideoSize(width, height, DeviceUtils.getScreenWidth(getActivity()) - DeviceUtils.dip2px(getActivity(), 30f), DeviceUtils.dip2px(getActivity(), 180f), true);
        } else {
            RelativeLayout.LayoutParams pParams = new RelativeLayout.LayoutParams(
                    DeviceUtils.getScreenWidth(getActivity()) - DeviceUtils.dip2px(getActivity(), 30f), (int) (DeviceUtils.getScreenHeigth(getActivity()) * 1.0 * 2 / 3));
            mRlVideoPlayer.setLayoutParams(pParams);

            jzvdStd.
                    setVideoSize(width, height, DeviceUtils.getScreenWidth(getActivity()) - DeviceUtils.dip2px(getActivity(), 30f), (int) (DeviceUtils.getScreenHeigth(getActivity()) * 1.0 * 2 / 3), true);
        }

        // The video URL comes from DownloadUtil.getOrderIcon and is passed through DataSourceUtil
        // before being handed to the IJK media backend.
        jzvdStd.setUp(DataSourceUtil.getDataSource(getActivity(), DownloadUtil.getOrderIcon(video), false), 0, JZMediaIjk.class);
        // Registers this fragment as the VideoStartListener, so videoStart, videoVisible and
        // videoGone arrive here for this choice id.
        jzvdStd.videoStart(video, mChoiceId, "choiceDetailFragment", this);
        jzvdStd.titleTextView.setVisibility(View.GONE);
        jzvdStd.backButton.setVisibility(View.GONE);
        // Simulates a press of the start button so playback begins as soon as the entry is shown.
        jzvdStd.startButton.performClick();

        // Cover image loaded through Glide, with one drawable used both as placeholder and as
        // error image.
        Glide.with(getActivity().getApplicationContext())
                .setDefaultRequestOptions(new RequestOptions()
                        .frame(1500000)
                        .centerCrop()
                        .error(R.drawable.shape_error_iv)
                        .placeholder(R.drawable.shape_error_iv))
                .load(DownloadUtil.getOrderIcon(pic))
                .into(jzvdStd.thumbImageView);
    }


    private void setupComment(EzonZld.ZldChoice message) {


        // Listeners are reassigned on each detail load; the comment lambda captures this load's
        // entry, so top-level comments go to its choice id and owner user id, with 0 for both
        // reply id and root id.
        mTvInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (CheckClickUtils.isFastClick()) return;

                showInputDialog("评论 ", "", content -> {
                    mPresenter.postComment(message.getChoiceId(), content, message.getOptUserId(), 0L, 0L);
                });
            }
        });

        //分享
        mParentShare.setOnClickListener(view -> {
            if (CheckClickUtils.isFastClick()) return;

            // Both share options download the plain video with the flag false, so a watermark is
            // added locally; they differ only in isShare, which decides whether the share app is
            // opened after the copy to the album.
            new SharePopWindow(getActivity(), new SharePopWindow.OnCheckClickListener() {
                @Override
                public void selectWeixin() {//下载文件并打水印
                    showLoadingCanotCancel("下载中...");
                    // Target path is the video name under the bitmap cache directory; every
                    // download branch writes to the same path.
                    String filePath = FileConstants.DIR_BITMAP_CACHES + File.separator + mZldChoice.getVideo();
                    isDownloadWaterFile = false;//下载没有水印文件
                    isShare=true;
                    mPresenter.downloadFile(filePath, DownloadUtil.getOrderIcon(mZldChoice.getVideo()));
                }

                @Override
                public void selectDownload() {//下载文件并打水印后保存到相册
                    showLoadingCanotCancel("下载中...");
                    String filePath = FileConstants.DIR_BITMAP_CACHES + File.separator + mZldChoice.getVideo();
                    isDownloadWaterFile = false;//下载没有水印文件
                    isShare=false;
                    mPresenter.downloadFile(filePath, DownloadUtil.getOrderIcon(mZldChoice.getVideo()));
                }
            }).showPopupWindow(view);
        });


        mTvCommentNum.setText(String.valueOf(message.getCommentNum()));

        // Comments are requested only after the entry itself has loaded, starting from page 0.
        mPresenter.loadCommentList(message.getChoiceId(), 0, false);
    }

    @Override
    public void refreshGetChoiceDeatalFail(String message) {
        // Ends the pull animation on failure too, so a failed refresh does not leave the header
        // stuck.
        mPtr.refreshComplete();

        Toasty.error(getActivity(), message).show();
    }

    @Override
    public void refreshPostCommentSuccess(Race.OperateUserCommentResponse response, String message) {
        Toasty.success(getActivity().getApplicationContext(), message).show();
    }

    @Override
    public void refreshPostCommentFail(String message) {
        Toasty.error(getActivity().getApplicationContext(), "评论失败").show();
    }

    @Override
    public void refreshGetCommentListSuccess(List<CommentInfo> commentInfos) {
        // Refilled in place so the adapter built below over commentList can be refreshed with
        // notifyDataSetChanged instead of being rebuilt.
        commentList.clear();
        commentList.addAll(commentInfos);


        // An empty result hides the list and shows the no-comments status text; a non-empty result
        // only reveals the list, and hideCommentLoading is what hides the status.
        if (commentList.isEmpty()) {
            mRvComment.setVisibility(View.GONE);
            mTvCommentStatus.setText("暂无评论");
            mTvCommentStatus.setVisibility(View.VISIBLE);
        } else {
            mRvComment.setVisibility(View.VISIBLE);
        }
        // The early return means the adapter, the layout manager and the scroll listener further
        // down are set up only on the first successful load.
        if (mRvComment.getAdapter() != null) {
            mRvComment.getAdapter().notifyDataSetChanged();
            return;
        } else {
            SimpleRecycleViewAdapter simpleRecycleViewAdapter = new SimpleRecycleViewAdapter<>(commentList,
                    new BaseRecycleViewHolderFactory<CommentInfo>() {
                        @NotNull
                        @Override
                        public BaseRecycleViewHolder<CommentInfo> createViewHolder(@NotNull View view, int viewType) {
                            // Every holder reports its actions (reply, like, user taps) back to
                            // this fragment.
                            CommentViewHolder commentViewHolder = new CommentViewHolder(view, true);
                            commentViewHolder.setOnCommentActionListener(ChoiceDetailFragment.this);
                            return commentViewHolder;
                        }

                        @Override
                        public int layoutId(int viewType) {
                            return R.layout.layout_post_comment;
                        }
                    });

            // Nested scrolling is turned off so the list scrolls together with the outer
            // NestedScrollView instead of on its own.
            mRvComment.setNestedScrollingEnabled(false);
            mRvComment.setAdapter(simpleRecycleViewAdapter);
            mRvComment.setLayoutManager(new LinearLayoutManager(getActivity()));
        }

        // NestedScrollView's own listener API is used here only on Android M and later.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            mSvRotate.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {

                int contentHeight = v.getChildAt(0).getMeasuredHeight();
                int scrollViewHeight = v.getMeasuredHeight();


            });
        }
    }

    @Override
    public void refreshGetCommenListFail(String message) {
        Toasty.error(getActivity().getApplicationContext(), message).show();
    }

    @Override
    public void refreshDeleteCommentSuccess() {
        Toasty.success(getActivity().getApplicationContext(), "删除成功").show();
    }

    @Override
    public void refreshDeleteCommentFail(String message) {
        Toasty.error(getActivity().getApplicationContext(), "删除失败").show();
    }

    @Override
    public void refreshLikeMaraPostSuccess(Race.UpdateThumbResponse updateThumbResponse) {
        // A non-zero thumb-up id from the server means the entry is now liked; 0 means the like
        // was removed.
        updateLikeLocal(updateThumbResponse.getUserThumbUpId());
    }

    /**
     * 更新点赞状态
     *
     * @param likeId 点赞Id
     */
    private void updateLikeLocal(long likeId) {
        //判断是否为点赞状态
        boolean isLike = likeId != 0;
        // The count is changed locally by one rather than reloaded, for example 5 becomes 4 after
        // an unlike.
        int likeNumber = isLike ? 1 : -1;
        //查询本人
        String myUserIcon = UserSaver.getInstance().getUserInfo().getIcon().getSmallPath();
        //查找当前点赞的头像
        List<String> afterLikeImageList = new ArrayList<>();
        // On like, the user's icon is appended at the end, so with six or more existing likers it
        // falls outside the six avatars setupLikeRv shows.
        if (isLike) {
            for (String s : mZldChoice.getThumbUserIconList()) {
                afterLikeImageList.add(s);
            }
            afterLikeImageList.add(myUserIcon);
        } else {

            // On unlike, every icon equal to the user's path is dropped, not just the first one.
            for (String s : mZldChoice.getThumbUserIconList()) {
                if (myUserIcon.equals(s)) {

                } else {
                    afterLikeImageList.add(s);
                }
            }
        }

        // The protobuf entry is rebuilt through its builder with the new flag, like id, count and
        // icon list, and replaces the stored one.
        EzonZld.ZldChoice message = mZldChoice.toBuilder()
                .setIsThumbed(isLike)
                .setUserThumbUpId(likeId)
                .setThumbCount(mZldChoice.getThumbCount() + likeNumber)
                .clearThumbUserIcon()
                .addAllThumbUserIcon(afterLikeImageList)
                .build();

        // Re-renders only the like state and avatars from the rebuilt choice, leaving the video
        // player and comments untouched.
        mZldChoice = message;
        setupLikeCb(message);
        setupLikeRv(message);
    }

    @Override
    public void refreshLikeMaraPostFail(String message) {

        Toasty.error(getActivity(), message).show();
    }

    @Override
    public void refreshReadMsgSuccess() {

    }

    @Override
    public void refreshReadMsgFail(String message) {

    }

    @Override
    public void refreshVideoIncSuccess() {

    }

    @Override
    public void refreshVideoIncFail() {

    }

    @Override
    public void hideCommentLoading() {
        // Hides the status text, which is also used for the no-comments notice.
        mTvCommentStatus.setVisibility(View.GONE);
    }

    @Override
    public void refreshDownloadFileProgress(int progress) {
        // Posted to the UI thread before the loading dialog is updated. With a local watermark to
        // follow, the download covers only 0 to 50 percent, so 80 percent downloaded shows as 40.
        runOnUiThread(() -> {
            if (isDownloadWaterFile) {
                showLoadingCanotCancel("下载中..." + progress + "%");
            } else {
                showLoadingCanotCancel("下载中..." + progress / 2 + "%");
            }
        });
    }

    /**
     * Decides, once the file is in the album, whether ShareUtil.openWeixin is called or only a
     * completion toast is shown.
     */
    private boolean isShare = false;//是否分享

    @Override
    public void refreshDownloadFileSuccess(String path) {
        // A server-watermarked file is copied straight to the album and the downloaded file is
        // deleted whether the copy succeeds or fails.
        if (isDownloadWaterFile) {
            //复制到相册
            FileUtils.copyFile(getActivity(), path, FileUtils.albumPath(), new FileUtils.CopyNumListener() {
                @Override
                public void copySuccess() {
                    FileUtils.delete(path);
                    runOnUiThread(() -> {
                        hideLoadingForce();
                        if(isShare){
                            Toasty.success(getActivity().getApplicationContext(), "文件已保存到相册，可以分享哦").show();
                            ShareUtil.openWeixin(getActivity());
                        }else{
                            Toasty.success(getActivity().getApplicationContext(), "文件已下载完成").show();
                        }

                    });
                }

                @Override
                public void copyFail() {
                    FileUtils.delete(path);
                    runOnUiThread(() -> {
                        hideLoadingForce();
                        Toasty.error(getActivity().getApplicationContext(), "文件下载失败").show();
                    });
                }

            });

        } else {

            // The logo bitmap is saved before the watermark images chosen below are measured.
            EpVideoUtil.saveLogoBitmap(getActivity());
            System.out.println("打水印");


            try {
                // Size and rotation are read from the downloaded file; any failure here is caught
                // below and reported as an unreadable video.
                Pair<Integer, Integer> pair = VideoCompress.getVideoWHSize(path);
                int videoWidth = pair.first;
                int videoHeight = pair.second;
                int videoRotation = VideoCompress.getVideoRotation(path);
                String bgImgPath;
                int bitmapWidth;
                int bitmapHeight;
                // The overlay image is chosen by the video's size: both sides at most 640 use one
                // image, both at most 1280 use a second, and anything larger uses the third. A 720
                // by 1280 video takes the middle one, while 1920 by 1080 takes the largest.
                if (videoWidth <= 640 && videoHeight <= 640) {
                    bgImgPath = FileConstants.USER_SHUIYIN_SATATIC2;
                    bitmapWidth = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_SATATIC2).getFirst();
                    bitmapHeight = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_SATATIC2).getSecond();
                } else if (videoWidth <= 1280 && videoHeight <= 1280) {
                    bgImgPath = FileConstants.USER_SHUIYIN_SATATIC1;
                    bitmapWidth = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_SATATIC1).getFirst();
                    bitmapHeight = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_SATATIC1).getSecond();
                } else {
                    bgImgPath = FileConstants.USER_SHUIYIN_SATATIC;
                    bitmapWidth = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_SATATIC).getFirst();
                    bitmapHeight = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_SATATIC).getSecond();
                }
                // Watermarking runs with a listener; its results and progress are posted to the UI
                // thread before any dialog work.
                EpVideoUtil.addDrawVideo(path, "", bgImgPath, videoWidth, videoHeight, videoRotation, bitmapWidth, bitmapHeight, new EpVideoUtil.onOperateVideoListener() {//文件加水印
                    @Override
                    public void operateVideo(boolean isSuccess, String path, String coverPath, String outPath) {
                        runOnUiThread(() -> hideLoadingForce());
                        if (isSuccess) {
                            System.out.println("文件加水印成功！");
                            // The watermarked output, not the downloaded file, is copied to the
                            // album, and that output is deleted once the copy succeeds.
                            FileUtils.copyFile(getActivity(), outPath, FileUtils.albumPath(), new FileUtils.CopyNumListener() {
                                @Override
                                public void copySuccess() {
                                    System.out.println("删除android中水印文件");
                                    FileUtils.delete(outPath);
                                    runOnUiThread(() -> {
                                        hideLoadingForce();
                                        if(isShare){
                                            Toasty.success(getActivity().getApplicationContext(), "文件已保存到相册，可以分享哦").show();
                                            ShareUtil.openWeixin(getActivity());
                                        }else{
                                            Toasty.success(getActivity().getApplicationContext(), "文件已下载完成").show();
                                        }

                                    });
                                }

                                @Override
                                public void copyFail() {
                                    runOnUiThread(() -> {
                                        hideLoadingForce();
                                        Toasty.error(getActivity().getApplicationContext(), "文件下载失败").show();
                                    });
                                }

                            });
                        } else {
                            hideLoadingForce();
                            System.out.println("文件加水印失败！");
                            Toasty.error(getActivity().getApplicationContext(), "文件下载失败").show();

                        }
                    }

                    @Override
                    public void operateProgress(float progress) {
                        // Progress above 1 is ignored. The rest maps onto the second half of the
                        // bar, so 0.4 shows as 50 + 40 / 2 = 70 percent.
                        if (progress > 1f) return;
                        runOnUiThread(() -> showLoadingCanotCancel("下载中..." + (int) (50 + progress * 100 / 2) + "%"));
                    }
                });
            } catch (Exception e) {
                e.printStackTrace();
                runOnUiThread(() -> hideLoadingForce());
                // Unlike the other error toasts, this one is shown from the calling thread without
                // being posted to the UI thread.
                Toasty.error(getActivity(), "视频文件读取失败").show();
            }


        }

    }

    @Override
    public void refreshDownloadFileFail(String message) {
        // The dialog is closed and the error shown on the UI thread, since this can follow
        // progress updates that were posted there.
        runOnUiThread(() -> {
            hideLoadingForce();
            Toasty.error(getActivity().getApplicationContext(), message).show();
        });
    }

    @Override
    public void refreshDownloadNoWaterFile() {
        // Restarts from the plain video URL with the flag cleared, so a successful download goes
        // through the local watermark step; isShare is left as the last handler set it.
        String filePath = FileConstants.DIR_BITMAP_CACHES + File.separator + mZldChoice.getVideo();
        isDownloadWaterFile = false;//下载没有水印文件
        mPresenter.downloadFile(filePath, DownloadUtil.getOrderIcon(mZldChoice.getVideo()));
    }

    /**
     * @param hint 提示文字
     * @param listener    确认监听
     */
    private void showInputDialog(String hint, String text, PushupInputDialog.OnInputListener listener) {
        if (pushupInputDialog == null) {
            pushupInputDialog = new PushupInputDialog(getActivity());
        }
        // Hint and text are reset on every show, and the listener is replaced, so a reused dialog
        // never sends to an earlier target.
        pushupInputDialog.setHintText(hint, text);

        pushupInputDialog.setOnInputListener(listener);
        pushupInputDialog.show();
    }

    @Override
    public void itemClick(CommentInfo commentInfo) {
        PushupDialog pushupDialog = new PushupDialog(getActivity());
        // The positive action depends on authorship: the current user's own comments get the
        // delete label, while other users' comments get a reply that opens replayComment.
        if (commentInfo.getCommentData().getFromUserId() == UserSaver.getInstance().getUserInfo().getId()) {
            pushupDialog.setPositive("删除", view -> {
            });
        } else {
            pushupDialog.setPositive("回复", view -> replayComment(commentInfo));
        }
        pushupDialog.setCancel("取消", null);
        pushupDialog.show();

    }

    @Override
    public CommentInfo getCommentInfo(int position) {
        return null;
    }

    @Override
    public void replayComment(CommentInfo commentInfo) {
        // Both branches send the tapped comment's id as the reply target. A top-level comment is
        // its own root, so replying to 42 sends 42 and 42. A nested one keeps its root, so
        // replying to 57 under 42 sends 57 and 42.
        showInputDialog("评论 @" + commentInfo.getCommentData().getUserName(), "", content -> {
            if (commentInfo.isParentData()) {
                //针对对方owner评论回复
                //评论id，评论内容，回复人id（被回复），回复的评论id，回复的最根节点评论id
                mPresenter.postComment(mChoiceId, content, commentInfo.getCommentData().getFromUserId(), commentInfo.getCommentData().getUserCommentId(), commentInfo.getCommentData().getUserCommentId());
            } else {
                //针对他人二级评论回复
                mPresenter.postComment(mChoiceId, content, commentInfo.getCommentData().getFromUserId(), commentInfo.getCommentData().getUserCommentId(), commentInfo.getCommentData().getRootId());
            }
        });
    }

    @Override
    public void likeComment(CommentInfo commentInfo) {
        mPresenter.likeComment(commentInfo);
    }

    @Override
    public void showAllReplay(CommentInfo commentInfo, int position) {

    }

    @Override
    public void onClickUser(String userName, long userId) {
        // Opens the tapped user's home page, passing the id under "keyUserId".
        Intent intent = new Intent(getActivity(), PersonHomeActivity.class);
        intent.putExtra("keyUserId", userId);
        startActivity(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases every video player, stopping playback once the fragment is destroyed.
        CustomJzvdStd.releaseAllVideos();
    }

    @Override
    public void onCheck(int pos) {
        // Only option 0 is handled; it downloads the server's watermarked URL with the flag set,
        // so success copies the file straight to the album and progress runs the full 0 to 100.
        if (pos == 0) {

            showLoadingCanotCancel("下载中...");
            String filePath = FileConstants.DIR_BITMAP_CACHES + File.separator + mZldChoice.getVideo();

            isDownloadWaterFile = true;//下载有水印文件
            mPresenter.downloadFile(filePath, DownloadUtil.getDownLoadWaterVideo(mZldChoice.getVideo()));
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode != Activity.RESULT_OK) return;
        // 播放页返回时恢复播放进度
        if (requestCode == 5) {
            long position = data.getLongExtra("CURRENT_POSITION", 0);
            mVideoPlayer.startVideo();
            // The pending seek position is set right after startVideo is called.
            mVideoPlayer.seekToInAdvance = position;
        }
    }

    @Override
    public void videoStart(@NotNull String videoName, long videoSourceId) {
        System.out.println("videoStart");
        // Each reported start is sent to the presenter as one play of this video, tagged with the
        // choice article type.
        mPresenter.videoInc(videoName, videoSourceId, EnumerationFile.ZldArticleType.AR_TYPE_CHOICE);
    }

    @Override
    public void videoVisible(long id) {
        System.out.println("videoVisible");
        // Null-checked because the player's callbacks may not line up with the bound views;
        // INVISIBLE in videoGone keeps the label's space in the layout.
        if (mTvPlayNum != null) {
            mTvPlayNum.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void videoGone(long id) {
        System.out.println("videoGone");
        if (mTvPlayNum != null) {
            mTvPlayNum.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void videoGoTo(long id) {
        System.out.println("videoGoTo");
    }
}
