/*
 * Shows a user's profile page, either the signed-in user's own or another user's, and lets a
 * visitor follow, chat with, block, report or send a paid video question to an expert. Profile
 * data is requested from the presenter and comes back through the contract's refresh callbacks,
 * which fill the header, set button visibility and build the tab pager from the expert id. The
 * question flow picks or records a video, asks for a question text, and for local files runs copy,
 * compress, FFmpeg probe, optional transcode, moov move, upload of video and thumbnail, and
 * finally the purchase request. Several fields (mVideoPath, mVideoType, videoCompressPath,
 * videoThumbFile, info, mExpertId) are shared between the click handlers, the background threads
 * and the callbacks.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.view.ViewCompat;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.base.NewBaseActivity;
import coachview.ezon.com.ezoncoach.db.UserSaver;
import coachview.ezon.com.ezoncoach.di.component.DaggerPersonHomeComponent;
import coachview.ezon.com.ezoncoach.di.module.PersonHomeModule;
import coachview.ezon.com.ezoncoach.mvp.contract.PersonHomeContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.PersonHomePresenter;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.course.Course_PackageFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert.ExpertDetailFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.infomation.OrderCommentFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.user.PersonHomeFragment;
import coachview.ezon.com.ezoncoach.mvp.ui.fragment.user.WorksFragment;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;
import coachview.ezon.com.ezoncoach.protocbuf.entity.User;
import coachview.ezon.com.ezoncoach.utils.BitmapUtils;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;
import coachview.ezon.com.ezoncoach.utils.DeviceUtils;
import coachview.ezon.com.ezoncoach.utils.DownloadUtil;
import coachview.ezon.com.ezoncoach.utils.EpVideoUtil;
import coachview.ezon.com.ezoncoach.utils.FFmpegUtil;
import coachview.ezon.com.ezoncoach.utils.FileConstants;
import coachview.ezon.com.ezoncoach.utils.FileUtils;
import coachview.ezon.com.ezoncoach.utils.FixMemLeak;
import coachview.ezon.com.ezoncoach.utils.Glide4Engine;
import coachview.ezon.com.ezoncoach.utils.GlideUtil;
import coachview.ezon.com.ezoncoach.utils.ImageGetUtils;
import coachview.ezon.com.ezoncoach.utils.OSSUploadUtil;
import coachview.ezon.com.ezoncoach.utils.PtrLayoutUtils;
import coachview.ezon.com.ezoncoach.utils.ToastyUtils;
import coachview.ezon.com.ezoncoach.widget.AddPopWindow;
import coachview.ezon.com.ezoncoach.widget.CommonDialog;
import coachview.ezon.com.ezoncoach.widget.EasyPopup;
import coachview.ezon.com.ezoncoach.widget.ImageDialog;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;
import coachview.ezon.com.ezoncoach.widget.TriangleDrawable;
import coachview.ezon.com.ezoncoach.widget.XGravity;
import coachview.ezon.com.ezoncoach.widget.YGravity;

import com.jess.arms.di.component.AppComponent;
import com.vincent.videocompressor.VideoCompress;
import com.vincent.videocompressor.VideoController;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import es.dmoral.toasty.Toasty;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import timber.log.Timber;

/**
 * <p>
 * 注释：个人主页activity
 */
public class PersonHomeActivity extends NewBaseActivity<PersonHomePresenter>
        implements UserSaver.UpdateUserInfoListener, PersonHomeContract.View, PersonHomeFragment.UpdatePersonHomeListener, AddPopWindow.OnCheckClickListener {


    /**
     * ButterKnife binds these views after the layout from initView is set; they must not be
     * touched before binding.
     */
    @BindView(R.id.rl_kabao)
    RelativeLayout rl_kabao;

    @BindView(R.id.iv_camera)
    ImageView iv_camera;

    @BindView(R.id.iv_focus)
    ImageView iv_focus;

    @BindView(R.id.iv_other)
    ImageView iv_other;

    @BindView(R.id.appbarlayout)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.coordinator)
    CoordinatorLayout mCoordinator;

    @BindView(R.id.iv_avator)
    ImageView mIvAvator;
    @BindView(R.id.iv_gender)
    ImageView mIvGender;
    @BindView(R.id.tv_edit_person_info)
    TextView mTvEditPersonInfo;
    @BindView(R.id.tv_person_motto)
    TextView mTvPersonMotto;
    @BindView(R.id.tv_user_name)
    TextView mTvUserName;
    @BindView(R.id.iv_left)
    ImageView mIvBack;

    @BindView(R.id.iv_avator1)
    ImageView mIvAvator1;

    @BindView(R.id.rl_update_info)
    RelativeLayout rl_update_info;

    @BindView(R.id.rotate_header_web_view_frame)
    PtrClassicRefreshLayout mPtr;

    @BindView(R.id.rl_msg)
    RelativeLayout rl_msg;

    @BindView(R.id.iv_msg)
    ImageView iv_msg;

    @BindView(R.id.ll_add_focus)
    LinearLayout ll_add_focus;

    @BindView(R.id.iv_add_focus)
    ImageView iv_add_focus;

    @BindView(R.id.tv_add_focus)
    TextView tv_add_focus;

    @BindView(R.id.ll_person_or_expert)
    LinearLayout ll_person_or_expert;

    @BindView(R.id.tv_recog)
    TextView tv_recog;

    @BindView(R.id.tv_sport_label)
    TextView tv_sport_label;

    @BindView(R.id.tv_get_zan)
    TextView tv_get_zan;

    @BindView(R.id.tv_update_num)
    TextView tv_update_num;

    @BindView(R.id.tv_fan)
    TextView tv_fan;

    @BindView(R.id.tv_focus)
    TextView tv_focus;

    @BindView(R.id.ll_follow)
    LinearLayout ll_follow;
    @BindView(R.id.ll_fans)
    LinearLayout ll_fans;
    @BindView(R.id.rl_title)
    RelativeLayout rl_title;

    @BindView(R.id.toolbar)
    Toolbar toolbar;

    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.viewpager)
    ViewPager mViewPager;
    @BindView(R.id.ll_ask)
    LinearLayout ll_ask;
    /**
     * Created once on the first profile load; later loads only notify it, so its page count
     * follows mExpertId as it changes.
     */
    private TabsAdapter tabsAdapter;
    /**
     * Intent extra holding the profile owner's id; a missing extra leaves userId at 0.
     */
    public static final String KEY_USER_ID = "keyUserId";
    /**
     * 0 means the page shows the signed-in user; the code then reads the id from UserSaver
     * wherever a real id is needed.
     */
    private long userId = 0;
    /**
     * Last offset reported by the app bar: 0 when fully expanded and negative as it collapses;
     * pull-to-refresh is only allowed at 0 or above.
     */
    private int mVerticalOffset;

    /**
     * Profile of the shown user from the latest load; stays null until the first response, which
     * several click cases check for.
     */
    private User.UserCommonInfo info;

    /**
     * Total scroll range of the app bar, refreshed on every offset change and used as the divisor
     * for the collapse percentage.
     */
    private int mMaxScrollSize;
    /**
     * Collapse percentage at which the small title avatar and the compact action icons appear.
     */
    private static final int PERCENTAGE_TO_SHOW_IMAGE = 80;

    private PersonHomeFragment personHomeFragment;

    /**
     * Expert id of the shown user; 0 selects the two-tab non-expert layout and also blocks the
     * purchase call after an upload.
     */
    private long mExpertId = 0;
    /**
     * Sports manifesto passed to the expert detail tab as its slogan.
     */
    private String mSlogen = "";

    /**
     * Path of the video to attach to a question; an empty value makes the ask button open the
     * video picker instead of the dialog.
     */
    private String mVideoPath;
    /**
     * "album_type" marks a local file that must be compressed and uploaded; any other type sends
     * the path straight to the purchase call.
     */
    private String mVideoType;
    private String mImgPath;
    private int mWidth;
    private int mHeight;

    /**
     * Request codes routed in onActivityResult; each must stay distinct from the others and from
     * the literal 5 handled there.
     */
    private static final int IMAGE_REQUEST_CODE = 0;
    private static final int CAMERA_REQUEST_CODE = 1;
    private static final int SELECT_VIDEO_REQUEST_CODE = 2;
    private static final int UPDATE_USER_INFO_REQUEST_CODE = 3;

    private static final String PICK_TYPE_IMAGE = "image";
    private static final String PICK_TYPE_VIDEO = "video";
    /**
     * Only read by pickFromAlbum, whose actual picker filter is fixed to video.
     */
    private String pickType = PICK_TYPE_VIDEO;
    private String captureType = MediaStore.ACTION_IMAGE_CAPTURE;
    /**
     * Target file for the camera app's output, created in capture and read back when the camera
     * result arrives.
     */
    private File mCurrentFile;
    /**
     * Built lazily on the first click of the overflow icon so that the block label already
     * reflects the loaded profile.
     */
    private EasyPopup mTitlePop = null;
    /**
     * Chat dialogue id from queryDialogue; stays 0 until that query succeeds, and the chat click
     * refuses to open while it is 0.
     */
    private long dialogueId;
    /**
     * Label of the block toggle, set from the profile's blacklist flag and flipped locally when
     * the toggle is clicked.
     */
    private String black;

    /**
     * Recording limit in seconds, passed to the camera intent and shown in the prompt.
     */
    private static final int MAX_VIDEO_DURATION = 45;
    private String mProblem;

    /**
     * Tab titles for an expert, in the same order as the fragments returned by
     * TabsAdapter.getItem.
     */
    private String[] titles = new String[]{"PRO资料", "酷视频", "PRO点评", "课程包"};

    /**
     * Tab titles for a non-expert; must match the two-page branch of TabsAdapter.
     */
    private String[] personTitles = new String[]{"酷视频", "PRO点评"};

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger component with the app component and a module wrapping this view, then
        // injects mPresenter.
        DaggerPersonHomeComponent
                .builder()
                .appComponent(appComponent)
                .personHomeModule(new PersonHomeModule(this))
                .build()
                .inject(this);
    }

    /**
     * Sets up pull-to-refresh, the collapse listener and the header background, reads the intent
     * extras, hides the visitor icons on the user's own page and starts the first profile load.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        PtrLayoutUtils.createNewPtrLayout(this, mPtr, new PtrHandler() {
            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Refresh is allowed only when the coordinator is not scrolled and the app bar is
                // fully expanded, so a pull does not fight the collapsing header.
                return mCoordinator.getScrollY() == 0 && mVerticalOffset >= 0;
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // userId 0 stands for the signed-in user, so the real id comes from UserSaver; the
                // expert application status is refreshed along with the profile.
                if (userId == 0) {
                    Objects.requireNonNull(mPresenter).getUserInfo(UserSaver.getInstance().getUserInfo().getId());
                } else {
                    Objects.requireNonNull(mPresenter).getUserInfo(userId);
                }

                mPresenter.getApplyForStatus();
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onComplete() {
            }
        }, R.color.color_person_home);

        // Starts the small title avatar at scale 0 so it is hidden until the header collapses past
        // the threshold.
        ViewCompat.animate(mIvAvator1).scaleY(0).scaleX(0).start();

        mAppBarLayout.addOnOffsetChangedListener((appBarLayout, verticalOffset) -> {
            mVerticalOffset = verticalOffset;
            mMaxScrollSize = appBarLayout.getTotalScrollRange();
            // Converts the offset to a collapse percentage; for example, a range of 500 px and an
            // offset of -400 gives 400 * 100 / 500 = 80, which reaches the threshold.
            int percentage = (Math.abs(verticalOffset)) * 100 / mMaxScrollSize;

            if (percentage >= PERCENTAGE_TO_SHOW_IMAGE) {
                // isHidden starts true and flips on each crossing, so the icons and animation run
                // once per crossing and not on every offset event.
                if (isHidden) {

                    isHidden = false;
                    // The message, camera and follow icons are only shown to a visitor; on the
                    // user's own page the branch is skipped.
                    if (userId != 0 && userId != UserSaver.getInstance().getUserInfo().getId()) {
                        iv_msg.setVisibility(View.VISIBLE);
                        if (info != null) {
                            // The camera (ask) icon is only made visible for organization or
                            // personal experts; other users keep its space as INVISIBLE.
                            if (info.getExportType() == EnumerationFile.ExportType.ORGAN_EXPORT || info.getExportType() == EnumerationFile.ExportType.PERSONAL_EXPORT) {
                                iv_camera.setVisibility(View.VISIBLE);
                            } else {
                                iv_camera.setVisibility(View.INVISIBLE);
                            }
                            // The follow icon needs a loaded profile, since following uses info;
                            // without one it stays GONE.
                            iv_focus.setVisibility(View.VISIBLE);
                        } else {
                            iv_focus.setVisibility(View.GONE);
                        }
                    }
                    iv_other.setVisibility(View.GONE);
                    ViewCompat.animate(mIvAvator1).scaleY(1).scaleX(1).start();
                }
            }

            if (percentage < PERCENTAGE_TO_SHOW_IMAGE) {
                if (!isHidden) {
                    isHidden = true;
                    // Going back below the threshold swaps the compact icons back to the overflow
                    // icon, again only for a visitor.
                    if (userId != 0 && userId != UserSaver.getInstance().getUserInfo().getId()) {

                        iv_msg.setVisibility(View.GONE);

                        iv_focus.setVisibility(View.GONE);
                        iv_camera.setVisibility(View.GONE);
                        iv_other.setVisibility(View.VISIBLE);
                    }

                    ViewCompat.animate(mIvAvator1).scaleY(0).scaleX(0).start();
                }
            }
        });

        // The extras are read after the listeners are attached; the listeners only fire later, so
        // they see these values.
        userId = getIntent().getLongExtra(KEY_USER_ID, 0);
        // Optional extras that preselect a video for the question flow; when given, the ask button
        // goes straight to the question dialog.
        mVideoPath = getIntent().getStringExtra("pic_path");
        mVideoType = getIntent().getStringExtra("pic_type");
        mImgPath = getIntent().getStringExtra("video_pic_path");
        mWidth = getIntent().getIntExtra("video_pic_width", 0);
        mHeight = getIntent().getIntExtra("video_pic_height", 0);

        // mutate gives this activity its own copy of the drawable, so the darkening color filter
        // does not change the shared resource used elsewhere.
        Drawable drawable = getResources().getDrawable(R.mipmap.bg_beijing).mutate();
        drawable.setColorFilter(getResources().getColor(R.color.dark_tran_half), PorterDuff.Mode.SRC_ATOP);
        mAppBarLayout.setBackground(drawable);

        personHomeFragment = PersonHomeFragment.newInstance(userId);
        personHomeFragment.setUpdatePersonHomeListener(this);
        // Registered here and removed in onDestroy; the two calls must stay paired.
        UserSaver.getInstance().addListener(this);

        mIvBack.setColorFilter(ContextCompat.getColor(this, R.color.white));

        // The visitor-only icons are hidden for the signed-in user's own page whether it was
        // opened with 0 or with the user's own id.
        if (userId == 0 || userId == UserSaver.getInstance().getUserInfo().getId()) {
            iv_other.setVisibility(View.GONE);
            iv_msg.setVisibility(View.GONE);
            iv_focus.setVisibility(View.GONE);
            iv_camera.setVisibility(View.GONE);
        }

        // First profile load; the result arrives in refreshGetUserInfoSuccess, which also fills
        // info and builds the tabs.
        if (userId == 0) {
            Objects.requireNonNull(mPresenter).getUserInfo(UserSaver.getInstance().getUserInfo().getId());
        } else {
            Objects.requireNonNull(mPresenter).getUserInfo(userId);
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Reloads the expert application status on every return to the page, so the completion
        // badge reflects edits made on other screens.
        Objects.requireNonNull(mPresenter).getApplyForStatus();
    }

    /**
     * True while the header is below the collapse threshold and the small avatar is scaled to 0;
     * only the offset listener changes it.
     */
    private boolean isHidden = true;

    @OnClick({R.id.rl_kabao,R.id.iv_camera, R.id.ll_add_focus, R.id.iv_focus, R.id.iv_msg, R.id.rl_msg, R.id.tv_edit_person_info, R.id.rl_update_info, R.id.iv_avator, R.id.iv_other, R.id.ll_fans, R.id.ll_follow, R.id.iv_left, R.id.ll_ask})
    public void onViewClicked(View view) {
        // Drops taps that come too soon after the previous one, so a double tap does not open two
        // screens or send two requests.
        if (CheckClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.rl_kabao://评分卡包

                FragmentLoaderActivity.show(this, "FRAGMENT_CARDBAO",new Bundle());
                break;
            case R.id.iv_avator://头像

                // The user's own page shows the high-resolution icon from UserSaver; another
                // user's page uses the small path from info, and stays empty if info is not loaded
                // yet.
                String imageUrl = "";
                if (userId == 0) {
                    imageUrl = DownloadUtil.getUserIcon(UserSaver.getInstance().getUserInfo().getIcon().getHighPath());
                } else if (userId == UserSaver.getInstance().getUserInfo().getId()) {
                    imageUrl = DownloadUtil.getUserIcon(UserSaver.getInstance().getUserInfo().getIcon().getHighPath());
                } else {
                    if (info != null) {
                        imageUrl = DownloadUtil.getUserIcon(info.getSmallPath());
                    }
                }

                new ImageDialog.Builder(this).setImage(imageUrl).build().show();
                break;

            case R.id.iv_camera:
            case R.id.ll_ask:
                // With no video chosen, the expert's own video list is opened; its result lands in
                // onActivityResult, which fills the video fields and clicks ll_ask again so this
                // case runs a second time and shows the dialog.
                if (TextUtils.isEmpty(mVideoPath)) {
                    Toasty.info(getApplicationContext(), "请选择一个视频").show();
                    Bundle bundle = new Bundle();
                    bundle.putLong("extra_coach_id", info.getExportId());
                    FragmentLoaderActivity.showForResult(this, "FRAGMENT_VIDEO_LIST", bundle, SELECT_VIDEO_REQUEST_CODE);

                } else {
                    showDialog();
                }

                break;
            case R.id.iv_focus:
            case R.id.ll_add_focus:
                // false means act on the current follow state (follow or unfollow) instead of only
                // redrawing the button.
                setBtnFocusState(info, false);
                break;
            case R.id.iv_left:
                finish();
                break;
            case R.id.iv_msg:
            case R.id.rl_msg:
                // Chat needs both the loaded profile and a dialogue id from queryDialogue; either
                // missing shows an error and stops.
                if (info == null || dialogueId == 0) {
                    Toasty.error(getApplicationContext(), "未获取到用户信息").show();
                    return;
                }

                Bundle bundle = new Bundle();
                bundle.putLong("dialogId", dialogueId);

                FragmentLoaderActivity.show(this, "FRAGMENT_CHAT", bundle);

                break;
            case R.id.iv_other:
                if (mTitlePop == null) {
                    initTitlePop(userId);
                }
                if (mTitlePop != null) {
                    View contentView = getWindow().getDecorView();
                    // The popup is placed below the decor view, so a negative offset lifts it back
                    // up; with a 1920 px decor and a 150 px title bar, y is -1770 and the popup
                    // opens just under the title bar at the right edge.
                    int y = rl_title.getHeight() - contentView.getHeight();
                    mTitlePop.showAtAnchorView(contentView, YGravity.BELOW, XGravity.RIGHT, 0, y);
                }
                break;

            case R.id.ll_fans:
                // Fans and follow lists are only opened from the user's own page opened without an
                // id; other pages show a warning.
                if (userId == 0) {
                    if (userId != UserSaver.getInstance().getUserInfo().getId()) {
                        FragmentLoaderActivity.show(this, "FRAGMENT_FANS");
                    }

                } else {
                    Toasty.warning(this, "无法查看他人的粉丝").show();
                }
                break;
            case R.id.ll_follow://跳转到自己的关注页面
                if (userId == 0) {
                    if (userId != UserSaver.getInstance().getUserInfo().getId()) {
                        FragmentLoaderActivity.show(this, "FRAGMENT_FOLLOW");
                    }

                } else {
                    Toasty.warning(this, "无法查看他人的关注").show();
                }
                break;
            case R.id.tv_edit_person_info:
                // Opens profile editing for a result, so onActivityResult reloads the header when
                // the editor returns OK.
                FragmentLoaderActivity.showForResult(this, "FRAGMENT_PERSON_CENTER", new Bundle(), UPDATE_USER_INFO_REQUEST_CODE);
                break;
            case R.id.rl_update_info://更新专家信息
                FragmentLoaderActivity.show(this, "FRAGMENT_UPDATE_EXPERT_INFO");
                break;
            default:

                break;
        }
    }

    /**
     * Asks for the question text; an empty entry only shows an error and keeps the stored problem
     * unchanged.
     */
    private void showDialog() {
        new CommonDialog.Builder(this)
                .setTitle("请输入您要请教的问题")
                .setMessageGone()
                .setEditTextVisible(View.VISIBLE)
                .setConfirmText("确定")
                .setClickListener(new CommonDialog.ClickListener() {
                    @Override
                    public void clickConfirm(String problemStr) {
                        if (TextUtils.isEmpty(problemStr)) {
                            Toasty.error(getApplicationContext(), "您还没请教问题哦").show();
                            return;
                        }

                        mProblem = problemStr;

                        // Local files recorded or picked from the album must first go through
                        // compression and upload; any other type already has usable paths and goes
                        // straight to the purchase call.
                        if (mVideoType.equals("album_type")) {
                            uploadFile();
                        } else {
                            //视频秒传
                            showLoadingCanotCancel("上传中");
                            Objects.requireNonNull(mPresenter).purchaseAdvisory(mExpertId, mVideoPath, mProblem, mImgPath, mWidth, mHeight);
                        }
                    }

                    @Override
                    public void clickCancel() {

                    }
                })
                .build()
                .show();
    }

    /**
     * Runs on a new thread because thumbnail extraction, file copying and compression block. Paths
     * are built from the source file name; for "/x/clip.mp4" the base is "clip", giving
     * clip_cps.mp4 (final upload file), clip_after.mp4, clip.png (thumbnail), clip_copy.mp4 and
     * clip_trans.mp4 in the cache folder.
     */
    private void uploadFile() {
        new Thread(() -> {

            //上传到alioss
            File videoFile = new File(mVideoPath);

            new ArrayList<>();
            // Assumes the file name has an extension; the base is the text before the last dot.
            String fileName = videoFile.getName().substring(0, videoFile.getName().lastIndexOf("."));
            // Stored in the field because the compression and FFmpeg callbacks and
            // refreshPurchaseSuccess read it later.
            videoCompressPath = FileConstants.DIR_BITMAP_CACHES + File.separator + fileName + "_cps" + ".mp4";
            String unRotatePath = FileConstants.DIR_BITMAP_CACHES + File.separator + fileName + "_after" + ".mp4";

            File videoCompress = new File(videoCompressPath);

            videoThumbFile = FileConstants.DIR_BITMAP_CACHES + File.separator + fileName + ".png";
            // An existing thumbnail from an earlier run is reused; a video without a decodable
            // frame stops the whole upload with an error.
            if (!FileUtils.existPathFile(videoThumbFile)) {//不存在缩略图才生成缩略图
                Bitmap videoThumbnail = ThumbnailUtils.createVideoThumbnail(mVideoPath, MediaStore.Video.Thumbnails.MINI_KIND);
                if (videoThumbnail == null) {
                    runOnUiThread(() -> Toasty.error(getApplicationContext(), "视频压缩失败").show());
                    return;
                }
                //存png
                BitmapUtils.saveImage(videoThumbnail, videoThumbFile);
                // The bitmap is only needed to write the png, so it is recycled at once to free
                // its memory.
                if (!videoThumbnail.isRecycled()) {
                    videoThumbnail.recycle();
                }
            }

            // A finished _cps file from an earlier run is uploaded as is, skipping compression;
            // moovPre writes its output to this path, so only a completed pipeline leaves it
            // behind.
            if (videoCompress.exists()) {
                runOnUiThread(() -> showLoadingCanotCancel("上传中"));
                uploadOssFile(videoCompressPath, videoThumbFile, FileUtils.getFileMD5(new File(videoCompressPath)));
            } else {//不存在视频文件才进行压缩

                String fileCopy = FileConstants.DIR_BITMAP_CACHES + File.separator + fileName + "_copy" + ".mp4";
                String transPath = FileConstants.DIR_BITMAP_CACHES + File.separator + fileName + "_trans" + ".mp4";
                // Compression works on a copy, which onSuccess and onError delete afterwards, so
                // the user's original file is never altered.
                FileUtils.copyFile(this, mVideoPath, fileCopy);

                // A leftover transcode output from an interrupted run is removed first so the
                // compressor starts from an empty target.
                if (FileUtils.existPathFile(transPath)) {
                    FileUtils.delete(transPath);
                }

                compressVideo(fileCopy, transPath, unRotatePath, videoThumbFile);
            }
        }).start();
    }

    /**
     * Compresses the copy into the trans path, then probes it with FFmpeg and picks the next step
     * from the probe output; every branch ends in moovPre or an error toast.
     */
    private void compressVideo(String videoAlreadyPath, String compressedVideoPath, String unrotateVideoPath, String videoThumbFile) {
        runOnUiThread(() -> showLoadingCanotCancel("视频压缩中"));
        VideoCompress.compressVideoSyncForSize(
                videoAlreadyPath,
                compressedVideoPath,
                VideoCompress.getCompressVideoSize(videoAlreadyPath),
                new VideoController.CompressProgressListener() {
                    @Override
                    public void onProgress(float percent) {
                        // Each progress tick repaints the blocking loader from the UI thread,
                        // showing the percent truncated to a whole number.
                        PersonHomeActivity.this.runOnUiThread(() -> showLoadingCanotCancel("视频压缩中 " + (int) percent + "%"));
                    }

                    @Override
                    public void onError() {
                        PersonHomeActivity.this.runOnUiThread(() -> {
                            PersonHomeActivity.this.hideLoadings();
                            Toasty.error(PersonHomeActivity.this.getApplicationContext(), "视频压缩失败").show();
                        });
                        // On failure the copy and any partial _cps file are deleted so the next
                        // attempt does not pick up a broken cache.
                        FileUtils.delete(videoAlreadyPath);
                        FileUtils.delete(videoCompressPath);
                        Timber.i("删除压缩视频文件");
                    }

                    @Override
                    public void onSuccess() {
                        try {
                            FileUtils.delete(videoAlreadyPath);
                            VideoCompress.getVideoDuration(compressedVideoPath);
                            // The info command's output is handled in onFail, which is where the
                            // transcode decision is made; onSuccess of this probe does nothing.
                            FFmpegUtil.execFFmpegBinary(FFmpegUtil.getVideoInfo(compressedVideoPath), new FFmpegUtil.ProgressListener() {
                                @Override
                                public void onSuccess(String s) {

                                }

                                @Override
                                public void onFail(String s) {

                                    // needTrans reads the probe output: TO_H264 and TO_HIGH each
                                    // run a transcode into the _after path, and any other value
                                    // copies the compressed file there unchanged; all three then
                                    // reach moovPre.
                                    int needTrans = FFmpegUtil.needTrans(s);
                                    if (needTrans == FFmpegUtil.TO_H264) {
                                        // A stale _after file is deleted before each branch writes
                                        // a new one.
                                        if (FileUtils.existPathFile(unrotateVideoPath)) {
                                            FileUtils.delete(unrotateVideoPath);
                                        }
                                        transeferVideo(compressedVideoPath, unrotateVideoPath, VideoCompress.getVideoWHSize(compressedVideoPath).first, VideoCompress.getVideoWHSize(compressedVideoPath).second, videoThumbFile);
                                    } else if (needTrans == FFmpegUtil.TO_HIGH) {
                                        if (FileUtils.existPathFile(unrotateVideoPath)) {
                                            FileUtils.delete(unrotateVideoPath);
                                        }
                                        transeferVideoProfile(compressedVideoPath, unrotateVideoPath, VideoCompress.getVideoWHSize(compressedVideoPath).first, VideoCompress.getVideoWHSize(compressedVideoPath).second, videoThumbFile);
                                    } else {
                                        if (FileUtils.existPathFile(unrotateVideoPath)) {
                                            FileUtils.delete(unrotateVideoPath);
                                        }
                                        FileUtils.copyFile(PersonHomeActivity.this, compressedVideoPath, unrotateVideoPath);
                                        FileUtils.delete(compressedVideoPath);
                                        moovPre(unrotateVideoPath, videoCompressPath, videoThumbFile);
                                    }
                                }

                                @Override
                                public void onProgress(float v) {

                                }
                            });

                        } catch (Exception e) {
                            Timber.e("视频文件读取失败！压缩失败！");
                            PersonHomeActivity.this.runOnUiThread(() -> {
                                PersonHomeActivity.this.hideLoadings();
                                Toasty.error(PersonHomeActivity.this.getApplicationContext(), "视频压缩失败").show();
                            });
                            FileUtils.delete(videoCompressPath);
                            Timber.i("删除压缩视频文件");
                        }
                    }
                });
    }

    /**
     * Transcodes with the transfer command at the given size; on success the compressed input is
     * deleted and the output goes on to moovPre.
     */
    private void transeferVideo(String compressedVideoPath, String unrotateVideoPath, int writth, int height, String videoThumbFile) {

        FFmpegUtil.execFFmpegBinary(FFmpegUtil.transfer(compressedVideoPath, unrotateVideoPath, writth, height), VideoCompress.getVideoDurationForMill(compressedVideoPath), new FFmpegUtil.ProgressListener() {
            @Override
            public void onSuccess(String s) {
                FileUtils.delete(compressedVideoPath);
                moovPre(unrotateVideoPath, videoCompressPath, videoThumbFile);
            }

            @Override
            public void onFail(String s) {
                PersonHomeActivity.this.runOnUiThread(() -> {
                    PersonHomeActivity.this.hideLoadings();
                    Toasty.error(PersonHomeActivity.this.getApplicationContext(), "视频压缩失败").show();
                });
            }

            @Override
            public void onProgress(float v) {
                // Here progress comes as a 0-to-1 fraction, so 0.42 shows as 42%.
                PersonHomeActivity.this.runOnUiThread(() -> showLoadingCanotCancel("视频转码中 " + (int) (v * 100) + "%"));
            }
        });
    }

    /**
     * Same as transeferVideo but with the transferProfile command; the callbacks behave the same
     * way.
     */
    private void transeferVideoProfile(String compressedVideoPath, String unrotateVideoPath, int writth, int height, String videoThumbFile) {

        FFmpegUtil.execFFmpegBinary(FFmpegUtil.transferProfile(compressedVideoPath, unrotateVideoPath, writth, height), VideoCompress.getVideoDurationForMill(compressedVideoPath), new FFmpegUtil.ProgressListener() {
            @Override
            public void onSuccess(String s) {
                FileUtils.delete(compressedVideoPath);
                moovPre(unrotateVideoPath, videoCompressPath, videoThumbFile);
            }

            @Override
            public void onFail(String s) {
                PersonHomeActivity.this.runOnUiThread(() -> {
                    PersonHomeActivity.this.hideLoadings();
                    Toasty.error(PersonHomeActivity.this.getApplicationContext(), "视频压缩失败").show();
                });
            }

            @Override
            public void onProgress(float v) {
                PersonHomeActivity.this.runOnUiThread(() -> showLoadingCanotCancel("视频转码中 " + (int) (v * 100) + "%"));
            }
        });
    }

    /**
     * Runs the moov command from srcPath into the final _cps path, then deletes the source and
     * uploads on a new thread; on failure both files are deleted so no partial _cps is reused
     * later.
     */
    private void moovPre(String srcPath, String videoCompressPath, String videoThumbFile) {
        FFmpegUtil.execFFmpegBinary(FFmpegUtil.moovCmd(srcPath, videoCompressPath), VideoCompress.getVideoDurationForMill(srcPath), new FFmpegUtil.ProgressListener() {
            @Override
            public void onSuccess(String s) {
                System.out.println("moov提前成功");

                FileUtils.delete(srcPath);

                PersonHomeActivity.this.runOnUiThread(() -> showLoadingCanotCancel("上传中"));
                // The upload gets its own thread because reading the file's MD5 blocks.
                new Thread(() -> uploadOssFile(videoCompressPath, videoThumbFile, FileUtils.getFileMD5(new File(videoCompressPath)))).start();
            }

            @Override
            public void onFail(String s) {
                Timber.e("moov提前失败");
                FileUtils.delete(srcPath);
                FileUtils.delete(videoCompressPath);
                PersonHomeActivity.this.runOnUiThread(() -> {
                    PersonHomeActivity.this.hideLoadings();
                    Toasty.error(Objects.requireNonNull(PersonHomeActivity.this.getApplicationContext()), "视频压缩失败").show();
                });
            }

            @Override
            public void onProgress(float v) {

            }
        });
    }

    /**
     * Uploads the video and then the thumbnail in sequence, and only when both return non-empty
     * addresses and the user is an expert does it send the purchase request with the remote paths.
     */
    private void uploadOssFile(final String videoCompressPath, String videoThumbFile, String fileMD5) {

        OSSUploadUtil.getInstance(this.getApplicationContext()).uploadFile("proxiaobai-zld-public", videoCompressPath, fileMD5, new OSSUploadUtil.OSSUploadListener() {
            @Override
            public void uploadProgress(double progress) {
                // The video upload fills the first 90% of the bar; a progress of 0.5 shows as 45%.
                PersonHomeActivity.this.runOnUiThread(() -> showLoadingCanotCancel("上传中 " + (int) (progress * 90) + "%"));
            }

            @Override
            public void uploadSuccess(String ossAddress) {
                //上传缩略图

                OSSUploadUtil.getInstance(PersonHomeActivity.this.getApplicationContext()).uploadFile("proxiaobai-zld-public", videoThumbFile, FileUtils.getFileMD5(new File(videoThumbFile)), new OSSUploadUtil.OSSUploadListener() {
                    @Override
                    public void uploadProgress(double progress) {
                        // The thumbnail fills the last 10%; a progress of 0.5 shows as 0.5 * 10 +
                        // 90 = 95%.
                        PersonHomeActivity.this.runOnUiThread(() -> showLoadingCanotCancel("上传中 " + (int) (progress * 10 + 90) + "%"));
                    }

                    @Override
                    public void uploadSuccess(String ossAddressPng) {
                        if (!TextUtils.isEmpty(ossAddress) && !TextUtils.isEmpty(ossAddressPng)) {
                            if (mExpertId != 0) {
                                // Width and height come from the uploaded thumbnail, replacing any
                                // values set by intent or picker.
                                mWidth = BitmapUtils.getBitmapFileSize(videoThumbFile).getFirst();
                                mHeight = BitmapUtils.getBitmapFileSize(videoThumbFile).getSecond();
                                Objects.requireNonNull(mPresenter).purchaseAdvisory(mExpertId, ossAddress, mProblem, ossAddressPng, mWidth, mHeight);
                            }
                        }
                    }

                    @Override
                    public void uploadFail(String message) {
                        PersonHomeActivity.this.runOnUiThread(() -> {
                            PersonHomeActivity.this.hideLoadings();
                            Toasty.error(PersonHomeActivity.this.getApplicationContext(), message).show();
                        });
                    }
                });
            }

            @Override
            public void uploadFail(String message) {
                // A failed video upload hides the loader and shows the storage message; the
                // thumbnail is then not uploaded.
                PersonHomeActivity.this.runOnUiThread(() -> {
                    PersonHomeActivity.this.hideLoadings();
                    Toasty.error(PersonHomeActivity.this.getApplicationContext(), message).show();
                });
            }
        });

    }

    /**
     * Called after a successful purchase on album videos: it burns a logo watermark into the
     * compressed video and uploads the result to a separate bucket, deleting the local files
     * afterwards. Errors are only printed.
     */
    private void waterVideo(String videoCompressPath) {

        EpVideoUtil.saveLogoBitmap(this.getApplicationContext());

        System.out.println("打水印");
        //打水印
        try {
            Pair<Integer, Integer> wh = VideoCompress.getVideoWHSize(videoCompressPath);
            int videoW = wh.first;
            int videoH = wh.second;
            String shuyinPath;
            int watermarkW;
            int watermarkH;
            // Picks the watermark asset by video size: 640x480 uses STATIC2, 720x1280 uses
            // STATIC1, and 1920x1080 exceeds 1280 and uses STATIC.
            if (videoW <= 640 && videoH <= 640) {
                shuyinPath = FileConstants.USER_SHUIYIN_SATATIC2;
                watermarkW = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_SATATIC2).getFirst();
                watermarkH = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_SATATIC2).getSecond();
            } else if (videoW <= 1280 && videoH <= 1280) {
                shuyinPath = FileConstants.USER_SHUIYIN_SATATIC1;
                watermarkW = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_SATATIC1).getFirst();
                watermarkH = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_SATATIC1).getSecond();
            } else {
                shuyinPath = FileConstants.USER_SHUIYIN_SATATIC;
                watermarkW = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_SATATIC).getFirst();
                watermarkH = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_SATATIC).getSecond();
            }

            EpVideoUtil.addDrawVideoNoDelete(videoCompressPath, videoThumbFile, shuyinPath, videoW, videoH, VideoCompress.getVideoRotation(videoCompressPath), watermarkW, watermarkH, new EpVideoUtil.onOperateVideoListener() {
                @Override
                public void operateProgress(float v) {

                }

                @Override
                public void operateVideo(boolean isFinish, String file, String thumbFile, String outPath) {
                    if (isFinish) {
                        System.out.println("文件加水印成功！");

                        // The thumbnail handed back by the watermark step is deleted as soon as
                        // watermarking succeeds.
                        FileUtils.delete(thumbFile);
                        // The MD5 is taken from the unwatermarked file while the uploaded content
                        // is outPath.
                        OSSUploadUtil.getInstance(getApplicationContext()).uploadFile("proxiaobai-zld-water", outPath, FileUtils.getFileMD5(new File(file)), new OSSUploadUtil.OSSUploadListener() {
                            @Override
                            public void uploadProgress(double progress) {

                            }

                            @Override
                            public void uploadSuccess(String message) {
                                System.out.println("水印文件上传成功");
                                // After a successful upload both the source and the watermarked
                                // output are deleted; after a failure only the source is.
                                FileUtils.delete(file);
                                FileUtils.delete(outPath);
                            }

                            @Override
                            public void uploadFail(String message) {
                                FileUtils.delete(file);
                                System.out.println("水印文件上传失败");
                            }
                        });
                    } else {
                        System.out.println("文件加水印失败！");
                    }

                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the overflow popup with block and report actions for the given user; its label is
     * taken from black when the popup view is created.
     */
    private void initTitlePop(long userId) {
        mTitlePop = EasyPopup.create()
                .setContext(this)
                .setContentView(R.layout.layout_popup_title)
                .setOnViewListener((view, easyPopup) -> {
                    //获取控件
                    view.findViewById(R.id.iv_triangle).setBackground(new TriangleDrawable(TriangleDrawable.TOP, ContextCompat.getColor(this, R.color.main_bg_color2)));
                    ((TextView) view.findViewById(R.id.tv_positive)).setText(black);

                    view.findViewById(R.id.ll_black).setOnClickListener(v -> {
                        // The label is flipped at once and the request sent; the real outcome only
                        // shows as a toast in refreshGetUserBlackInfoSuccess or Fail.
                        if (black.contains("取消")) {//取消拉黑
                            Objects.requireNonNull(mPresenter).getUserBlackInfo(userId, false);
                            black = "拉黑";
                        } else {//拉黑
                            Objects.requireNonNull(mPresenter).getUserBlackInfo(userId, true);
                            black = "取消拉黑";
                        }
                        ((TextView) view.findViewById(R.id.tv_positive)).setText(black);
                        easyPopup.dismiss(); //关闭弹窗
                    });
                    view.findViewById(R.id.tv_normal).setOnClickListener(v -> {
                        //举报
                        Bundle bundle = new Bundle();
                        bundle.putLong("userId", userId);
                        FragmentLoaderActivity.show(this, "FRAGMENT_REPORT", bundle);
                        easyPopup.dismiss(); //关闭弹窗
                    });

                })
                .setFocusAndOutsideEnable(true)  //是否允许点击弹窗之外的地方消失
                .apply();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters the UserSaver listener added in initData so the singleton does not keep this
        // activity alive.
        UserSaver.getInstance().removeListener(this);
        FixMemLeak.fixLeak(this);
    }

    @Override
    public void updateUserInfo() {

    }

    /**
     * Fills the header from a loaded profile, chooses the visible buttons by expert type and
     * ownership, and then creates or refreshes the tab pager from the expert id.
     */
    @Override
    public void refreshUpdatePersonInfo(User.GetUserInfoByUserIdResponse userInfo) {
        // Ends the pull-to-refresh animation whether this load came from a pull or not.
        mPtr.refreshComplete();

        info = userInfo.getUserInfo();

        // Keeps the block label in step with the server flag so the popup shows the right action.
        if (info.getIsBlacklist()) {
            black = "取消拉黑";
        } else {
            black = "拉黑";
        }

        GlideUtil.showCenterCircleCrop(this, DownloadUtil.getUserIcon(info.getSmallPath()), R.mipmap.img_xiazaibg, mIvAvator);
        GlideUtil.showCenterCircleCrop(this, DownloadUtil.getUserIcon(info.getSmallPath()), R.mipmap.img_xiazaibg, mIvAvator1);

        tv_get_zan.setText(String.valueOf(info.getTotalThumb()));//获赞
        tv_fan.setText(String.valueOf(info.getTotalFollowed()));//粉丝
        tv_focus.setText(String.valueOf(info.getTotalFollow()));//关注

        // Maps the gender value to an icon; none clears it with resource 0, and unknown values
        // keep the previous icon.
        switch (info.getGenderValue()) {
            case User.UserGender.none_VALUE:
                mIvGender.setImageResource(0);
                break;
            case User.UserGender.male_VALUE:
                mIvGender.setImageResource(R.mipmap.icon_nan_32);
                break;
            case User.UserGender.female_VALUE:
                mIvGender.setImageResource(R.mipmap.icon_nv_32);
                break;
            default:
                break;
        }

        // Experts show their real name when set, falling back to the nickname; their motto prefers
        // the expert award, then the manifesto, then a default line.
        if (userInfo.getUserInfo().getExportType() == EnumerationFile.ExportType.PERSONAL_EXPORT || userInfo.getUserInfo().getExportType() == EnumerationFile.ExportType.ORGAN_EXPORT) {
            mTvUserName.setText(TextUtils.isEmpty(info.getRealName()) ? info.getNickName() : info.getRealName());
            mTvPersonMotto.setText(TextUtils.isEmpty(info.getExportAward()) ? (TextUtils.isEmpty(info.getSportsManifesto()) ? "相信科学运动" : info.getSportsManifesto()) : info.getExportAward());

            expertState();

            // Own page: edit buttons shown. Another user's page: message, follow and ask buttons
            // shown, and the follow button drawn from the current state without sending anything.
            if (userId == 0) {
                mTvEditPersonInfo.setVisibility(View.VISIBLE);
                rl_update_info.setVisibility(View.VISIBLE);
            } else {
                if (userId == UserSaver.getInstance().getUserInfo().getId()) {
                    mTvEditPersonInfo.setVisibility(View.VISIBLE);
                    rl_update_info.setVisibility(View.VISIBLE);
                } else {
                    rl_msg.setVisibility(View.VISIBLE);
                    ll_add_focus.setVisibility(View.VISIBLE);
                    ll_ask.setVisibility(View.VISIBLE);
                    setBtnFocusState(info, true);
                }
            }
        } else {
            mTvUserName.setText(info.getNickName());
            mTvPersonMotto.setText(TextUtils.isEmpty(info.getSportsManifesto()) ? "相信科学运动" : info.getSportsManifesto());
            // Non-experts first hide the expert row; expertState below then sets it again, to
            // INVISIBLE for a user who is neither expert type.
            ll_person_or_expert.setVisibility(View.GONE);
            if (userId == 0) {
                mTvEditPersonInfo.setVisibility(View.VISIBLE);
            } else {
                if (userId == UserSaver.getInstance().getUserInfo().getId()) {
                    mTvEditPersonInfo.setVisibility(View.VISIBLE);
                } else {
                    rl_msg.setVisibility(View.VISIBLE);
                    ll_add_focus.setVisibility(View.VISIBLE);
                    setBtnFocusState(info, true);
                }
            }
            expertState();
        }

        mExpertId = info.getExportId();
        mSlogen = info.getSportsManifesto();

        // The offscreen limit matches the tab count minus one: 2 for a non-expert, 3 for an
        // expert.
        if (mExpertId == 0) {
            //设置预先加载的数量
            mViewPager.setOffscreenPageLimit(2);
        } else {
            mViewPager.setOffscreenPageLimit(3);
        }

        if (tabsAdapter == null) {
            tabsAdapter = new TabsAdapter(getSupportFragmentManager());
            mViewPager.setAdapter(tabsAdapter);
            tablayout.setupWithViewPager(mViewPager);
            // On first build an expert's pager opens on tab 1 (videos) instead of the detail tab;
            // a limit of 3 means the expert layout is active.
            if (mViewPager.getOffscreenPageLimit() == 3) {
                Objects.requireNonNull(tablayout.getTabAt(1)).select();
            }
        } else {
            // Later loads keep the existing adapter; notifyDataSetChanged lets the pager re-read
            // getCount when mExpertId has changed.
            tabsAdapter.notifyDataSetChanged();
        }
    }

    /**
     * Styles the expert row from info: an orange badge for organization experts, a blue one for
     * personal experts, otherwise the row is INVISIBLE; then sets the sport label's text and
     * background.
     */
    private void expertState() {

        ll_person_or_expert.setVisibility(View.VISIBLE);
        if (info.getExportType() == EnumerationFile.ExportType.ORGAN_EXPORT) {
            tv_recog.setTextColor(ContextCompat.getColor(getViewContext(), R.color.avator_orange_color));

            Drawable drawable = ContextCompat.getDrawable(getViewContext(), R.mipmap.icon_zhuanjiajg_32);
            // setCompoundDrawables draws at the drawable's own bounds, so the icon is sized to 14
            // dp here before being attached.
            drawable.setBounds(0, 0, DeviceUtils.dip2px(getViewContext(), 14), DeviceUtils.dip2px(getViewContext(), 14));
            tv_recog.setCompoundDrawables(drawable, null, null, null);
        } else if (info.getExportType() == EnumerationFile.ExportType.PERSONAL_EXPORT) {

            Drawable drawable = ContextCompat.getDrawable(getViewContext(), R.mipmap.icon_zhuanjia_32);
            drawable.setBounds(0, 0, DeviceUtils.dip2px(getViewContext(), 14), DeviceUtils.dip2px(getViewContext(), 14));
            tv_recog.setCompoundDrawables(drawable, null, null, null);

            tv_recog.setTextColor(ContextCompat.getColor(getViewContext(), R.color.avator_blue_color));
        } else {
            ll_person_or_expert.setVisibility(View.INVISIBLE);
        }

        // Each known sport type has its own label and background; any other value falls back to
        // the "other" label.
        if (info.getGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_EDU) {
            tv_sport_label.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_sport_tijiao));
            tv_sport_label.setText("体教");
        } else if (info.getGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_RUNNING) {
            tv_sport_label.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_sport_red));
            tv_sport_label.setText("跑步");
        } else if (info.getGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_SKIING) {
            tv_sport_label.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_sport_skiing));
            tv_sport_label.setText("滑雪");
        } else if (info.getGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_PHYSICAL) {
            tv_sport_label.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_sport_physical));
            tv_sport_label.setText("健身");
        } else if (info.getGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_TRIATHLON) {
            tv_sport_label.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_sport_trian));
            tv_sport_label.setText("铁三");
        } else if (info.getGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_CLIMB) {
            tv_sport_label.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_sport_climb));
            tv_sport_label.setText("攀登");
        } else if (info.getGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_RIDE) {
            tv_sport_label.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_sport_ride));
            tv_sport_label.setText("骑行");
        } else if (info.getGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_OVERWATER) {
            tv_sport_label.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_sport_water));
            tv_sport_label.setText("水上");
        } else if (info.getGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_BALL) {
            tv_sport_label.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_sport_ball));
            tv_sport_label.setText("球类");
        } else if (info.getGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_MIDDLE) {
            tv_sport_label.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_sport_zhongkao));
            tv_sport_label.setText("中考体育");
        } else if (info.getGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_PRIMARY) {
            tv_sport_label.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_sport_xiaoxue));
            tv_sport_label.setText("小学体育");
        } else {
            tv_sport_label.setBackground(ContextCompat.getDrawable(this, R.drawable.bg_sport_other));
            tv_sport_label.setText("其它");
        }
    }


    /**
     * 设置关注按钮状态
     *
     * @param userInfoBean
     */
    private void setBtnFocusState(User.UserCommonInfo userInfoBean, boolean isJustBack) {
        // With isJustBack true only the button is redrawn: states 0 and 2 show follow, 1 shows
        // followed, and any other value shows mutual. With false, states 1 and 3 send an unfollow
        // and every other state sends a follow, passing the old state on.
        if (isJustBack) {
            if (userInfoBean.getIsBothfollow() == 0 || userInfoBean.getIsBothfollow() == 2) {
                changeStateAdd();
            } else if (userInfoBean.getIsBothfollow() == 1) {
                changeStateHas();
            } else {
                changeStateAll();
            }
        } else {
            if (userInfoBean.getIsBothfollow() == 1 || userInfoBean.getIsBothfollow() == 3) {//取消
                Objects.requireNonNull(mPresenter).setFollowOrFansState(userInfoBean.getUserId(), false, userInfoBean.getIsBothfollow());
            } else {
                Objects.requireNonNull(mPresenter).setFollowOrFansState(userInfoBean.getUserId(), true, userInfoBean.getIsBothfollow());
            }
        }
    }

    /**
     * Styles the follow button, its icon and the compact icon as "follow".
     */
    private void changeStateAdd() {//加关注
        ll_add_focus.setBackgroundResource(R.drawable.bg_msg_green);
        iv_add_focus.setImageResource(R.mipmap.icon_jiagzb_44);
        iv_focus.setImageResource(R.mipmap.icon_jiagz_44);

        tv_add_focus.setText("加关注");
        tv_add_focus.setTextColor(ContextCompat.getColor(getViewContext(), R.color.login_bg_color));
    }

    /**
     * Styles the button and compact icon as "followed" in the gray style.
     */
    private void changeStateHas() {//已关注

        ll_add_focus.setBackgroundResource(R.drawable.bg_msg_gray);
        iv_add_focus.setImageResource(R.mipmap.icon_yiguanz_44);
        iv_focus.setImageResource(R.mipmap.icon_yiguanz_44);

        tv_add_focus.setText("已关注");
        tv_add_focus.setTextColor(ContextCompat.getColor(getViewContext(), R.color.main_login_color));
    }

    /**
     * Styles the button and compact icon as "mutual follow" in the gray style.
     */
    private void changeStateAll() {//相互关注

        ll_add_focus.setBackgroundResource(R.drawable.bg_msg_gray);
        iv_add_focus.setImageResource(R.mipmap.icon_xianghu_44);
        iv_focus.setImageResource(R.mipmap.icon_xianghu_44);

        tv_add_focus.setText("相互关注");
        tv_add_focus.setTextColor(ContextCompat.getColor(getViewContext(), R.color.main_login_color));
    }

    @Override
    public void refreshGetUserInfoSuccess(User.GetUserInfoByUserIdResponse response) {
        // A null response skips the header update but still queries the chat dialogue id.
        if (response != null) {
            refreshUpdatePersonInfo(response);
        }
        // Passes userId as stored, which is 0 on the user's own page.
        mPresenter.queryDialogue(userId);
    }

    @Override
    public void refreshGetUserInfoFail(String error) {

    }

    @Override
    public void refreshFollowOrFansStateSuccess(boolean isFollow, int oldBothFollow) {
        // After a follow, an old state of 0 becomes "followed" and any other old state becomes
        // "mutual"; an unfollow always returns to "follow". The profile is then reloaded to
        // refresh the counts.
        if (isFollow) {
            ToastyUtils.showSuccess(getViewContext(), "关注成功");
            if (oldBothFollow == 0) {
                changeStateHas();
            } else {
                changeStateAll();
            }
        } else {
            ToastyUtils.showSuccess(getViewContext(), "取消关注成功");
            changeStateAdd();
        }

        //刷新头部信息
        Objects.requireNonNull(mPresenter).getUserInfo(userId == 0 ? UserSaver.getInstance().getUserInfo().getId() : userId);

    }

    @Override
    public void refreshFollowOrFansStateFail(String error) {
        Toasty.error(getApplicationContext(), error).show();
    }

    /**
     * Only reports the outcome; the label was already flipped in the popup.
     */
    @Override
    public void refreshGetUserBlackInfoSuccess(boolean isBlack) {
        if (isBlack) {
            Toasty.success(getApplicationContext(), "拉黑成功").show();
        } else {
            Toasty.success(getApplicationContext(), "取消拉黑成功").show();
        }
    }

    @Override
    public void refreshGetUserBlackInfoFail(String error) {
        Toasty.error(getApplicationContext(), error).show();
    }

    @Override
    public void refrshQueryDialogueSuccess(long dialogueId) {
        // Stores the id that the chat click needs; until this runs, opening chat shows an error.
        this.dialogueId = dialogueId;
    }

    @Override
    public void refrshQueryDialogueFail(String error) {
        Toasty.error(getApplicationContext(), error).show();
    }

    /**
     * Set by uploadFile, read by the compression callbacks and by refreshPurchaseSuccess to find
     * the file to watermark.
     */
    private String videoCompressPath;

    /**
     * Set by uploadFile to the cached png thumbnail path that is uploaded with the video.
     */
    private String videoThumbFile;

    @Override
    public void refreshPurchaseSuccess() {
        hideLoadingForce();
        // Clearing the path makes the next ask start again from the video picker instead of
        // resending the same video.
        mVideoPath = "";
        // Only locally processed videos get the watermarked copy; remote paths have no local file.
        if ("album_type".equals(mVideoType)) {
            waterVideo(videoCompressPath);
        }
        Toasty.success(getApplicationContext(), "请教问题成功").show();
    }

    @Override
    public void refreshPurchaseFail(String error) {
        hideLoadingForce();
        Toasty.error(getApplicationContext(), "请教问题失败").show();
    }

    /**
     * Shows how complete the expert application is: 20% always, plus 20% each for real name,
     * representative work, introduction url and a non-empty certificate list. With only a name and
     * work the badge reads 60%; at 100% it is hidden.
     */
    @Override
    public void refreshGetApplyForStatusSuccess(EzonZld.GetEzonZLDExpertDetailInfoResponse response) {
        tv_update_num.setVisibility(View.VISIBLE);
        EzonZld.EzonZLDExpertInfo info = response.getInfo();
        int percent = 0;
        if (TextUtils.isEmpty(info.getRealName())) {
            percent += 0;
        } else {
            percent += 20;
        }
        percent += 20;
        if (TextUtils.isEmpty(info.getRepresentativeWork())) {
            percent += 0;
        } else {
            percent += 20;
        }
        if (TextUtils.isEmpty(info.getSelfIntroductionUrl())) {
            percent += 0;
        } else {
            percent += 20;
        }
        if (info.getCertificateModelList().isEmpty()) {
            percent += 0;
        } else {
            percent += 20;
        }
        if (percent == 100) {
            tv_update_num.setVisibility(View.GONE);
        } else {
            tv_update_num.setText(percent + "%");
        }
    }

    @Override
    public void refreshGetApplyForStatusFail(String error) {

    }

    @Override
    public void refreshGetRunnerMineSuccess(List<Race.RunnerThoughtModel> runnerList) {

    }

    @Override
    public void refreshGetRunnerMineFail(String error) {
    }

    @Override
    public void refreshVideoIncSuccess() {

    }

    @Override
    public void refreshVideoIncFail() {

    }

    @Override
    public void refreshRunnerMien() {
        // Ends the pull-to-refresh animation for this callback as well.
        mPtr.refreshComplete();
    }

    /**
     * Serves the profile tabs from mExpertId: non-experts get videos and reviews, experts get
     * detail, videos, reviews and course packages. Changing mExpertId changes both getCount and
     * the fragment at each position.
     */
    private class TabsAdapter extends FragmentPagerAdapter {

        TabsAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            if (mExpertId == 0) {
                return 2;
            } else {
                return 4;
            }
        }


        @Override
        public Fragment getItem(int position) {

            // Positions must match the order of personTitles and titles; position 1 of a
            // non-expert gets the review fragment built with an expert id of 0.
            if (mExpertId == 0) {
                if (position == 0) {
                    return WorksFragment.newInstance(userId);
                } else {
                    return OrderCommentFragment.newInstance(mExpertId, userId);
                }
            } else {
                if (position == 0) {
                    return ExpertDetailFragment.newInstance(mExpertId, true, true, mSlogen);
                } else if (position == 1) {
                    return WorksFragment.newInstance(userId);
                } else if (position == 2) {
                    return OrderCommentFragment.newInstance(mExpertId, userId);
                } else {
                    return Course_PackageFragment.newInstance(userId);
                }
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Positions past the title arrays fall back to the default title.
            if (mExpertId == 0) {
                if (position < personTitles.length)
                    return personTitles[position];
            } else {
                if (position < titles.length)
                    return titles[position];
            }
            return super.getPageTitle(position);
        }
    }

    @Override
    public void selectShoot() {//拍摄
        pickFromCamera(MediaStore.ACTION_VIDEO_CAPTURE);
    }

    @Override
    public void selectAlbum() {//相册
        pickFromAlbum(IMAGE_REQUEST_CODE);
    }

    /**
     * 使用相机拍摄
     *
     * @param captureType
     */
    private void pickFromCamera(String captureType) {
        // Stores the intent action in the field, since capture reads it to choose the file
        // extension and whether to add a duration limit.
        this.captureType = captureType;
        Toasty.info(this, "请拍摄最长 " + MAX_VIDEO_DURATION + "秒的视频").show();
        capture();
    }

    private void capture() {
        Intent intent = new Intent(captureType);

        if (captureType.equals(MediaStore.ACTION_VIDEO_CAPTURE)) {//录制视频
            // The file is named from the current time in milliseconds, so repeated recordings do
            // not overwrite each other.
            mCurrentFile = new File(FileConstants.DIR_BITMAP_CACHES, System.currentTimeMillis() + ".mp4");
        } else {//拍摄图片
            mCurrentFile = new File(FileConstants.DIR_BITMAP_CACHES, System.currentTimeMillis() + ".png");
        }

        // Creates the cache folder when missing, because the camera app writes straight into this
        // file.
        if (!mCurrentFile.getParentFile().exists())
            mCurrentFile.getParentFile().mkdirs();

        Uri imageUri;

        // 判断版本大于等于7.0
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            imageUri = FileProvider
                    .getUriForFile(this, "coachview.ezon.com.ezoncoach.fileProvider", mCurrentFile);
        } else {
            imageUri = Uri.fromFile(mCurrentFile);
        }

        if (captureType.equals(MediaStore.ACTION_VIDEO_CAPTURE)) {
            intent.putExtra(MediaStore.EXTRA_DURATION_LIMIT, MAX_VIDEO_DURATION);//设置视频最大长度
        }

        intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);

        // The intent only starts when some app can handle it; otherwise nothing happens and no
        // result arrives.
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivityForResult(intent, CAMERA_REQUEST_CODE);
        }
    }

    /**
     * 从相册选择视频
     *
     * @param requestCode
     */
    private void pickFromAlbum(int requestCode) {
        if (pickType.equals(PICK_TYPE_IMAGE)) {
            MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF, MimeType.BMP);
        } else if (pickType.equals(PICK_TYPE_VIDEO)) {
            MimeType.of(MimeType.MP4);
        } else {
            MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF, MimeType.BMP, MimeType.MP4);
        }

        // Opens a single-selection video picker; the result returns under the given request code
        // as a list of uris.
        Matisse.from(this)
                .choose(MimeType.ofVideo())
                .countable(true)
                .theme(R.style.Matisse_Dracula_New)
                .maxSelectable(1)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.dp120))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())
                .showSingleMediaType(true)
                .forResult(requestCode);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {

        // Every request code is ignored unless the result is OK, so a cancelled picker leaves the
        // video fields unchanged.
        if (resultCode == RESULT_OK) {

            if (requestCode == CAMERA_REQUEST_CODE) {
                // Both the camera and the album produce a local file, so the type is set to
                // album_type and the question dialog opens at once.
                mVideoPath = mCurrentFile.getAbsolutePath();
                mVideoType = "album_type";
                showDialog();
            } else if (requestCode == IMAGE_REQUEST_CODE) {//打开相册
                List<Uri> mSelected = Matisse.obtainResult(data);
                // Only the first selected uri is used, which matches the picker's limit of one.
                mVideoPath = ImageGetUtils.getImageAbsolutePath(this, mSelected.get(0));
                mVideoType = "album_type";
                showDialog();
            } else if (requestCode == SELECT_VIDEO_REQUEST_CODE) {
                // The video list returns the path, its type and the preview picture with its size,
                // and clicking ll_ask re-runs the ask flow, which now finds a path and shows the
                // dialog.
                mVideoPath = data.getStringExtra("video_path");
                mVideoType = data.getStringExtra("type");
                mImgPath = data.getStringExtra("picture_path");
                mWidth = data.getIntExtra("picture_width", 0);
                mHeight = data.getIntExtra("picture_height", 0);
                ll_ask.performClick();
            } else if (requestCode == 5) {
                // Resumes video playback in the profile fragment at the returned position in
                // milliseconds.
                personHomeFragment.startVideo(data.getLongExtra("CURRENT_POSITION", 0));
            } else if (requestCode == UPDATE_USER_INFO_REQUEST_CODE) {
                // Returning OK from profile editing reloads the header so edited fields show right
                // away.
                if (userId == 0) {
                    Objects.requireNonNull(mPresenter).getUserInfo(UserSaver.getInstance().getUserInfo().getId());
                } else {
                    Objects.requireNonNull(mPresenter).getUserInfo(userId);
                }

            }
        }
    }

    @Override
    protected String getReceiverAction() {
        // Supplies the broadcast action name to the base activity.
        return "close_person_home_action";
    }

    @Override
    public Activity getViewContext() {
        return this;
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        // Layout that NewBaseActivity inflates before ButterKnife binds the fields above.
        return R.layout.activity_person_home;
    }

}
