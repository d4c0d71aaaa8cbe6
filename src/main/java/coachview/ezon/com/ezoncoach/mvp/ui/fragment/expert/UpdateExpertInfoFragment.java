/*
 * Lets an existing expert edit and resubmit certification data: a name, ID card photos or a
 * business licence, a sport, a works video, an intro video and certificate images. The presenter
 * first loads the stored record, which fills the form and the fields that keep uploaded names and
 * picture sizes. Camera or Matisse album picks set local-path fields and clear the matching stored
 * name. Submitting runs a callback chain in fixed order: card or licence images, works video,
 * intro video, certificate images. Each stage's success starts the next stage, and the last one
 * calls applyFor, which merges kept stored names with the new names and sends them through the
 * presenter. Each video is compressed, probed with FFmpeg, re-encoded if needed and given a moov
 * rewrite before OSSUploadUtil uploads it and its cover image.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.expert;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Spinner;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jzvd.JZMediaSystem;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.SpinnerArrayAdatper;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolder;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolderFactory;
import coachview.ezon.com.ezoncoach.adapter.common.GridSpacingItemDecoration;
import coachview.ezon.com.ezoncoach.adapter.common.SimpleRecycleViewAdapter;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.bean.CerItem;
import coachview.ezon.com.ezoncoach.db.UserSaver;
import coachview.ezon.com.ezoncoach.di.component.DaggerUpdateExpertInfoComponent;
import coachview.ezon.com.ezoncoach.di.module.UpdateExpertInfoModule;
import coachview.ezon.com.ezoncoach.mvp.contract.SkillCertificationContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.UpdateExpertInfoPresenter;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Common;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;
import coachview.ezon.com.ezoncoach.utils.BitmapUtils;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;
import coachview.ezon.com.ezoncoach.utils.DataSourceUtil;
import coachview.ezon.com.ezoncoach.utils.DownloadUtil;
import coachview.ezon.com.ezoncoach.utils.FFmpegUtil;
import coachview.ezon.com.ezoncoach.utils.FileConstants;
import coachview.ezon.com.ezoncoach.utils.FileUtils;
import coachview.ezon.com.ezoncoach.utils.Glide4Engine;
import coachview.ezon.com.ezoncoach.utils.GlideUtil;
import coachview.ezon.com.ezoncoach.utils.ImageGetUtils;
import coachview.ezon.com.ezoncoach.utils.OSSUploadUtil;
import coachview.ezon.com.ezoncoach.utils.SoftKeyboardUtil;
import coachview.ezon.com.ezoncoach.widget.AddPopWindow;
import coachview.ezon.com.ezoncoach.widget.CustomJzvdStd;
import coachview.ezon.com.ezoncoach.widget.ImageDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.vincent.videocompressor.VideoCompress;
import com.vincent.videocompressor.VideoController;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

/**
 * 更新认证信息
 */
public class UpdateExpertInfoFragment extends NewBaseFragment<UpdateExpertInfoPresenter> implements AddPopWindow.OnCheckClickListener, SkillCertificationContract.View {
    /**
     * Picker targets kept in mType: VIDEO_UPLOAD1 is the works video and VIDEO_UPLOAD2 the intro
     * video. IMAGE_UPLOAD matches no explicit branch in onActivityResult, so it falls through to
     * the branch that adds a certificate image.
     */
    private static final int VIDEO_UPLOAD1 = 100;
    private static final int VIDEO_UPLOAD2 = 101;
    private static final int IMAGE_UPLOAD = 102;
    /**
     * Names the slot that the next camera or album result fills. Each picker entry sets it before
     * the popup opens, and onActivityResult reads it. It starts as the works video slot.
     */
    private int mType = VIDEO_UPLOAD1;
    /**
     * Request codes for startActivityForResult. The album code is used for both images and videos,
     * so onActivityResult tells them apart by mType, not by request code.
     */
    private static final int IMAGE_REQUEST_CODE = 0;//图库
    private static final int CAMERA_REQUEST_CODE = 1;//拍照
    /**
     * Further mType targets: ID card front, ID card back, and the business licence image.
     */
    private static final int IMAGE_UPLOAD_CARD1 = 110;
    private static final int IMAGE_UPLOAD_CARD2 = 111;
    private static final int IMAGE_UPLOAD1 = 112;
    @BindView(R.id.sv_root)
    NestedScrollView mNestedScrollView;
    @BindView(R.id.iv_upload_image)
    ImageView mIvUploadImage1;
    @BindView(R.id.iv_upload_image2)
    ImageView mIvUploadImage2;
    /**
     * ID card front and back previews. Picks or the loaded record fill them, and their close
     * buttons empty them.
     */
    @BindView(R.id.iv_card_obverse)
    ImageView mIvCardObserve;
    @BindView(R.id.iv_card_reverse)
    ImageView mIvCardReverse;
    @BindView(R.id.iv_close_observe)
    ImageView mIvCloseObserve;
    @BindView(R.id.iv_close_reverse)
    ImageView mIvCloseReverse;
    @BindView(R.id.iv_close_works)
    ImageView mIvCloseWorks;
    @BindView(R.id.iv_close_introduction)
    ImageView mIvCloseIntroduction;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * Used only to query grants in permissionIsGranted. Nothing in this class requests a
     * permission through it.
     */
    private RxPermissions mRxPermissions;
    /**
     * Decides both the camera intent action and whether the album shows videos or images. The two
     * video entries set it to video capture, and the picture entries set it back to image
     * capture.
     */
    private String captureType = MediaStore.ACTION_IMAGE_CAPTURE;
    /**
     * Vertical three-column grid for the certificate list. initData sets the span count to 3 again
     * before attaching it.
     */
    private StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
    /**
     * Model for the certificate grid. Its last entry is the add tile: initData and the reload put
     * it in, every later insert goes to index 0, and removal is only offered on certificate
     * holders, so the tile stays last. Entries of type 1 before it are local file paths still to
     * upload. Entries of type 2 are names already stored on the server.
     */
    private List<CerItem> dataList = new ArrayList<>();
    /**
     * Local certificate paths gathered by uploadCerFile for one submit. The sequential image
     * upload walks this list by index.
     */
    private List<String> cerFileList = new ArrayList<>();
    /**
     * Picture models sent as the ID card list: the card sides for a person, the licence for an
     * agency. Each submit clears it, the upload callbacks fill it, and applyFor completes it with
     * names kept from the loaded record.
     */
    private List<Race.PictureInfoModel> idCardList = new ArrayList<>();
    /**
     * Certificate models for the request: newly uploaded images first, then the stored type-2
     * names that applyFor appends. It is cleared on each submit and on each reload.
     */
    private List<Race.PictureInfoModel> cerList = new ArrayList<>();
    /**
     * Cover models for the two videos. They start empty and are sent as they are when no cover was
     * uploaded or loaded for that video.
     */
    private Race.PictureInfoModel workInfoModel = Race.PictureInfoModel.newBuilder().build();
    private Race.PictureInfoModel introInfoModel = Race.PictureInfoModel.newBuilder().build();
    @BindView(R.id.spinner_sports)
    Spinner mSpinnerSports;
    /**
     * 代表作品视频
     */
    @BindView(R.id.rl_upload_video1)
    RelativeLayout mRlUploadVideo1;
    /**
     * Preview players for the works and intro videos. They are used both for local picks and for
     * stored videos.
     */
    @BindView(R.id.videoPlayer)
    CustomJzvdStd mVideoPlayerWorks;
    @BindView(R.id.rl_upload_video2)
    RelativeLayout mRlUploadVideo2;
    @BindView(R.id.videoPlayer2)
    CustomJzvdStd mVideoPlayerIntroduction;
    /**
     * 营业执照
     */
    @BindView(R.id.iv_close_agency)
    ImageView mIvCloseAgency;
    @BindView(R.id.iv_pic)
    ImageView mIvLisense;
    @BindView(R.id.et_name)
    EditText mEtName;
    /**
     * 机构名称
     */
    @BindView(R.id.et_agency_name)
    EditText mEtAgencyName;
    /**
     * 申请专家分为个人和机构
     */
    @BindView(R.id.ll_personal)
    LinearLayout mLlPersonal;
    /**
     * Only one of the personal and agency blocks is shown, chosen by the export type of the loaded
     * record.
     */
    @BindView(R.id.ll_agency)
    LinearLayout mLlAgency;
    /**
     * Output file for the camera intent. onActivityResult reads its path, so it must be the file
     * set by the most recent capture().
     */
    private File mCurrentFile;
    /**
     * Stored server names that pair with the local paths below. A non-empty name means the item
     * already exists on the server and is resent unchanged. Picking a new file clears the name and
     * sets the path, and a close tap clears both.
     */
    private String workUrl;
    private String introUrl;
    private String licenseUrl;
    private String cardObserveUrl;
    private String cardReverseUrl;
    private String name;
    private EnumerationFile.ExportType exportType;
    /**
     * Retry count for failed video resources reported by the presenter. The works and intro
     * uploads share it.
     */
    private int retry;
    /**
     * Local paths of newly picked items waiting for upload. Empty or null means there is nothing
     * new to upload for that slot.
     */
    private String mWorksPath;
    private String mIntroductionPath;
    private String licensePath;
    private String cardObversePath;
    private String cardReversePath;
    /**
     * Expert id from the loaded record. applyFor refuses to submit while it is 0, that is, before
     * the status request has succeeded.
     */
    private long coachId;
    /**
     * Cover sizes, read from the thumbnail PNG before each video upload and copied into the cover
     * model when the cover upload succeeds.
     */
    private int workPicWidth;
    private int workPicHeight;
    private int introPicWidth;
    private int introPicHeight;
    /**
     * Sizes of the stored licence and card pictures. They are copied from the loaded record so
     * applyFor can resend them with their names.
     */
    private int licenseWidth;
    private int licenseHeight;
    private int cardObserveWidth;
    private int cardObserveHeight;
    private int cardReverseWidth;
    private int cardReverseHeight;
    /**
     * uploadType values. They tell the upload methods and the presenter callbacks which stage a
     * result belongs to, and so which step follows it.
     */
    public static final int UPLOAD_IDCARD = 10;//上传身份证
    public static final int UPLOAD_WORKS = 11;//上传代表作品
    public static final int UPLOAD_INTRO = 12;//上传个人介绍
    public static final int UPLOAD_CER = 13;//上传相关证书
    public static final int UPLOAD_LICENSE = 14;//上传营业执照
    public static final int UPLOAD_NULL = 15;

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // Adds the keep-screen-on flag to the host window, so the screen stays on while it is
        // shown, including during long compression and upload.
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        //用于检查相机和存储权限
        mRxPermissions = new RxPermissions(Objects.requireNonNull(getActivity()));
        //上传图片的入口作为最后一项（类型1，url为"all"）
        dataList.add(new CerItem(1, "all", 0, 0));

        // Nested scrolling is off so the grid scrolls with the outer NestedScrollView rather than
        // on its own.
        mRecyclerView.setNestedScrollingEnabled(false);
        staggeredGridLayoutManager.setSpanCount(3);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2,getResources().getDimensionPixelSize(R.dimen.dp5)));
        mRecyclerView.setLayoutManager(staggeredGridLayoutManager);
        //adapter
        mRecyclerView.setAdapter(new SimpleRecycleViewAdapter<CerItem>(dataList, new BaseRecycleViewHolderFactory<CerItem>() {

            @NotNull
            @Override
            public BaseRecycleViewHolder<CerItem> createViewHolder(@NotNull View view, int viewType) {
                // View type 1 gets a certificate holder and any other type gets the add-tile
                // holder. viewType returns 2 only for the last position: with three certificates,
                // positions 0 to 2 are certificates and position 3 is the tile.
                return viewType == 1 ? new CertViewHolder(view) : new UploadViewHolder(view);
            }

            @Override
            public int viewType(int position) {
                if (dataList.size() - 1 == position) {
                    return 2;
                } else {
                    return 1;
                }
            }

            @Override
            public int layoutId(int viewType) {
                if (viewType == 1) {
                    return R.layout.layout_item_mara_info_edit_img;
                } else {
                    return R.layout.layout_upload_picture;
                }
            }
        }));
        // The spinner items come from the sports array. Their order must match the
        // position-to-sport mapping in applyFor and refreshGetApplyForStatusSuccess.
        SpinnerArrayAdatper adatper = new SpinnerArrayAdatper(getActivity(), getResources().getStringArray(R.array.sports));
        mSpinnerSports.setAdapter(adatper);
        mNestedScrollView.fullScroll(View.FOCUS_UP);
        // Loads the stored record. Its success callback fills the form and sets the id and export
        // type that submitting needs.
        Objects.requireNonNull(mPresenter).getApplyForStatus();
    }

    @Override
    protected void refreshTitleBar() {
        // The back arrow finishes the host activity, and the right-side action does nothing.
        mTitleBarOptions.setLeftImageResource(R.mipmap.fanhui_icon)
                .setLeftImageClick((View.OnClickListener) v -> Objects.requireNonNull(getActivity()).finish())
                .setTitleColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()).getApplicationContext(), R.color.login_phone_number_black))
                .setRightL(view -> {});
        mTitleBarOptions.setTitle( "更新认证资料");
        refreshTitleBarOptions();
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Dagger builds the component from the app component and a module holding this view, then
        // injects the presenter into mPresenter.
        DaggerUpdateExpertInfoComponent
            .builder()
            .appComponent(appComponent)
            .updateExpertInfoModule(new UpdateExpertInfoModule(this))
            .build()
            .inject(this);
    }

    @OnClick({R.id.iv_close_observe, R.id.iv_close_reverse, R.id.iv_close_agency, R.id.iv_close_works, R.id.iv_close_introduction,  R.id.iv_upload_image_card1, R.id.iv_upload_image_card2, R.id.ll_apply_for, R.id.rl_upload_video1, R.id.rl_upload_video2,R.id.iv_upload_image1,R.id.iv_card_obverse,R.id.iv_card_reverse})
    public void onViewClicked(View view) {
        // Drops taps that come too soon after the previous one, as CheckClickUtils decides.
        if (CheckClickUtils.isFastClick())
            return;
        switch (view.getId()){
            // The card image and its upload button open the same picker for the front side.
            // captureType is reset to image capture because a video entry may have left it at
            // video capture.
            case R.id.iv_card_obverse:
            case R.id.iv_upload_image_card1:
                SoftKeyboardUtil.hideKeyboard(view);
                mType = IMAGE_UPLOAD_CARD1;
                captureType = MediaStore.ACTION_IMAGE_CAPTURE;
                new AddPopWindow(Objects.requireNonNull(getActivity()), this).showPopupWindow(view);
                break;
            case R.id.iv_card_reverse:
            case R.id.iv_upload_image_card2:
                SoftKeyboardUtil.hideKeyboard(view);
                mType = IMAGE_UPLOAD_CARD2;
                captureType = MediaStore.ACTION_IMAGE_CAPTURE;
                new AddPopWindow(Objects.requireNonNull(getActivity()), this).showPopupWindow(view);
                break;
            // Close taps clear both the local path and the stored name, so the item is neither
            // uploaded nor resent by applyFor.
            case R.id.iv_close_observe:
                mIvCloseObserve.setVisibility(View.GONE);
                mIvCardObserve.setImageResource(0);
                cardObversePath = "";
                cardObserveUrl = "";
                break;
            case R.id.iv_close_reverse:
                mIvCloseReverse.setVisibility(View.GONE);
                mIvCardReverse.setImageResource(0);
                cardReversePath = "";
                cardReverseUrl = "";
                break;
            // releaseAllVideos stops every player in the JZ player library, not only the works
            // one.
            case R.id.iv_close_works:
                mWorksPath = "";
                workUrl = "";
                mIvCloseWorks.setVisibility(View.GONE);
                mVideoPlayerWorks.setVisibility(View.GONE);
                /** 释放 */
                CustomJzvdStd.releaseAllVideos();
                break;
            case R.id.iv_upload_image1:
                SoftKeyboardUtil.hideKeyboard(view);
                mType = IMAGE_UPLOAD1;
                captureType = MediaStore.ACTION_IMAGE_CAPTURE;
                new AddPopWindow(Objects.requireNonNull(getActivity()), this).showPopupWindow(view);
                break;
            // Also resets the intro cover model, so an empty one is sent unless a new intro video
            // is picked.
            case R.id.iv_close_introduction:
                mIntroductionPath = "";
                introUrl = "";
                introInfoModel = Race.PictureInfoModel.newBuilder().build();
                mIvCloseIntroduction.setVisibility(View.GONE);
                mVideoPlayerIntroduction.setVisibility(View.GONE);
                /** 释放 */
                CustomJzvdStd.releaseAllVideos();
                break;
            case R.id.iv_close_agency:
                mIvCloseAgency.setVisibility(View.GONE);
                mIvLisense.setImageResource(0);
                licensePath = "";
                licenseUrl = "";
                break;
            case R.id.ll_apply_for:
                // The name comes from the personal field only for personal experts. Any other
                // value, including null before the record loads, reads the agency name field.
                if (exportType == EnumerationFile.ExportType.PERSONAL_EXPORT){
                    if (TextUtils.isEmpty(mEtName.getText().toString())) {
                        Toasty.error(getActivity(), "请填写姓名").show();
                        return;
                    } else {
                        name = mEtName.getText().toString();
                    }
                }else {
                    if (TextUtils.isEmpty(mEtAgencyName.getText().toString())) {
                        Toasty.error(getActivity(), "请填写机构名称").show();
                        return;
                    } else {
                        name = mEtAgencyName.getText().toString();
                    }
                }

                // A works video is required: either a newly picked file or a name kept from the
                // loaded record.
                if (TextUtils.isEmpty(mWorksPath) && TextUtils.isEmpty(workUrl)) {
                    Toasty.error(getActivity(), "请选择代表作品").show();
                    return;
                }
                // Both lists are rebuilt on each submit, so a second attempt after a failure does
                // not repeat pictures from the first.
                idCardList.clear();
                cerList.clear();
                /**
                 * 提交文件，步骤
                 * 1、个人提交身份证 ；机构提交营业执照
                 * 2、代表作品
                 * 3、个人介绍
                 * 4、相关证书
                 */
                if (exportType == EnumerationFile.ExportType.PERSONAL_EXPORT) {
                    // When a new card side or licence is picked, the chain starts with that image
                    // upload, and its callback goes on to the videos and certificates. Returning
                    // here keeps the later steps from starting twice.
                    if (!TextUtils.isEmpty(cardObversePath) || !TextUtils.isEmpty(cardReversePath)) {
                        uploadIdCardFile();
                        return;
                    }
                } else if (!TextUtils.isEmpty(licensePath)) {
                    uploadLicense();
                    return;
                }
                // Without new card or licence files, the chain starts at the first later stage
                // that has local data. Each stage's callback repeats this choice for the stages
                // after it.
                if (!TextUtils.isEmpty(mWorksPath)) {
                    uploadWorksFile(mWorksPath);
                } else if (!TextUtils.isEmpty(mIntroductionPath)) {
                    uploadIntroFile(mIntroductionPath);
                } else if (dataList.size() > 1) {
                    // Scans every entry except the final add tile for a type-1 local path. Only
                    // then is there anything to upload; otherwise applyFor sends the stored type-2
                    // names directly.
                    boolean isCertification = false;
                    for (int i = 0; i < dataList.size() - 1; i++) {
                        if (dataList.get(i).getType() == 1) {
                            isCertification = true;
                        }
                    }
                    if (isCertification) {
                        uploadCerFile();
                    } else {
                        applyFor();
                    }
                } else {
                    applyFor();

                }
                break;
            case R.id.rl_upload_video1:
                mType = VIDEO_UPLOAD1;
                captureType = MediaStore.ACTION_VIDEO_CAPTURE;
                new AddPopWindow(Objects.requireNonNull(getActivity()), this).showPopupWindow(view);
                break;
            case R.id.rl_upload_video2:
                mType = VIDEO_UPLOAD2;
                captureType = MediaStore.ACTION_VIDEO_CAPTURE;
                new AddPopWindow(Objects.requireNonNull(getActivity()), this).showPopupWindow(view);
                break;
            default:
                break;
        }
    }

    /**
     * Runs on a new thread. All working files use the picked file's base name in the cache folder.
     * For clip.mp4 they are clip.png (the cover), clip_copy.mp4, clip_trans.mp4, clip_after.mp4
     * and clip_cps.mp4, the file that is finally uploaded.
     */
    private void compressVideo(int uploadType, String path) {
        new Thread(() -> {
            File file = new File(path);
            // The base name is the text before the last dot, so clip.mp4 gives clip.
            String fileName = file.getName().substring(0, file.getName().lastIndexOf("."));
            String videoCompressPath = FileConstants.DIR_BITMAP_CACHES + File.separator + fileName + "_cps.mp4";
            String transeferVideoPath = FileConstants.DIR_BITMAP_CACHES + File.separator + fileName + "_after.mp4";



            File videoCompressFile = new File(videoCompressPath);
            /*判断封面是否生成了*/
            String videoThumbFile = FileConstants.DIR_BITMAP_CACHES + File.separator + fileName + ".png";
            // The cover is made once per base name from a mini-kind frame and reused on later
            // submits. The Bitmap is recycled after it is saved.
            if (!FileUtils.existPathFile(videoThumbFile)) {
                Bitmap bitmap = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Video.Thumbnails.MINI_KIND);
                BitmapUtils.saveImage(bitmap, videoThumbFile);
                if (bitmap != null && !bitmap.isRecycled()) {
                    bitmap.recycle();
                }
            }
            try {
                // A _cps file left by an earlier run is uploaded as it is, and the compression
                // steps are skipped.
                if (videoCompressFile.exists()) {
                    // Fills the cover width and height fields that the cover upload's success
                    // callback copies into the cover model.
                    runOnUiThread(() -> {
                        if (uploadType == UPLOAD_WORKS) {
                            showLoadingCanotCancel("上传代表作品");
                            workPicWidth = BitmapUtils.getBitmapFileSize(videoThumbFile).getFirst();
                            workPicHeight = BitmapUtils.getBitmapFileSize(videoThumbFile).getSecond();
                        } else if (uploadType == UPLOAD_INTRO) {
                            introPicWidth = BitmapUtils.getBitmapFileSize(videoThumbFile).getFirst();
                            introPicHeight = BitmapUtils.getBitmapFileSize(videoThumbFile).getSecond();
                            showLoadingCanotCancel("上传介绍视频");
                        }
                    });
                    /* 直接上传视频 */
                    uploadOssFile(uploadType, videoCompressPath, videoThumbFile);
                } else {
                    // The loading text names which video is being compressed. Other upload types
                    // show nothing here.
                    if (uploadType == UPLOAD_WORKS)
                        showLoadingCanotCancel("压缩作品视频");
                    else if (uploadType == UPLOAD_INTRO)
                        showLoadingCanotCancel("压缩介绍视频");
                    // The original is copied to _copy and compression works on the copy, not the
                    // picked file. Any old _trans file is deleted before it is written again.
                    String transBeforePath = FileConstants.DIR_BITMAP_CACHES + File.separator + fileName + "_copy.mp4";
                    /** 转码前缓存文件路径*/
                    String transPath = FileConstants.DIR_BITMAP_CACHES + File.separator + fileName + "_trans.mp4";
                    FileUtils.copyFile(getActivity(), path, transBeforePath);
                    if (FileUtils.existPathFile(transPath))
                        FileUtils.delete(transPath);

                    // The arguments in order are the source _copy, the compressed output _trans,
                    // the transcode target _after and the final _cps file. compress gives these
                    // parameters different names.
                    compress(uploadType, transBeforePath, transPath, transeferVideoPath, videoCompressPath, videoThumbFile);
                }
            } catch (Exception e) {
                e.printStackTrace();
                runOnUiThread(() -> {
                    hideLoadings();
                    Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), "视频压缩失败").show();
                });
            }

        }).start();
    }

    /**
     * Compresses src into transBeforePath at the size VideoCompress picks for the source, then
     * probes the result with FFmpeg to choose the next step. The plain-copy branch and both
     * transcode branches end in moovPre, which writes desc and starts its upload.
     */
    private void compress(int uploadType, String src, String transBeforePath,
                          String transeferVideoPath, String desc, String videoThumbFile) {

        VideoCompress.compressVideoSyncForSize(src, transBeforePath, VideoCompress.getCompressVideoSize(src), new VideoController.CompressProgressListener() {

            @Override
            public void onProgress(float percent) {
                // The percent is shown truncated, so 42.7 shows as 42%.
                if (uploadType == UPLOAD_WORKS)
                    showLoadingCanotCancel("压缩作品视频" + " " + (int)percent + "%");
                else if (uploadType == UPLOAD_INTRO)
                    showLoadingCanotCancel("压缩介绍视频" + " " + (int)percent + "%");
            }

            @Override
            public void onError() {
                // On failure, the source copy and the final file are deleted, so the next submit
                // compresses from the start.
                runOnUiThread(() -> {
                    hideLoadings();
                    Toasty.error(getActivity(), "视频压缩失败").show();
                });
                FileUtils.delete(src);
                FileUtils.delete(desc);
                Timber.i("删除压缩视频文件");

            }

            @Override
            public void onSuccess() {
                /* 是否需要转码 */
                try {
                    // The _copy file is no longer needed once compression has succeeded.
                    FileUtils.delete(src);
                    VideoCompress.getVideoDuration(transBeforePath);

                    // The probe output reaches onFail, where needTrans reads it. onSuccess is
                    // empty, so the choice of the next step is made only in the failure callback.
                    String[] videoInfo = FFmpegUtil.getVideoInfo(transBeforePath);
                    FFmpegUtil.execFFmpegBinary(videoInfo, new FFmpegUtil.ProgressListener() {
                        @Override
                        public void onFail(String msg) {
                            int result = FFmpegUtil.needTrans(msg);
                            // When neither TO_H264 nor TO_HIGH is returned, the compressed file is
                            // copied to the _after path and passed straight to moovPre.
                            if (result != FFmpegUtil.TO_H264 && result != FFmpegUtil.TO_HIGH) {
                                if (FileUtils.existPathFile(transeferVideoPath)) {
                                    FileUtils.delete(transeferVideoPath);
                                }
                                FileUtils.copyFile(getActivity(), transBeforePath, transeferVideoPath);
                                FileUtils.delete(transBeforePath);
                                /* 移动moov头等操作 */
                                moovPre(uploadType, transeferVideoPath, desc, videoThumbFile);
                            } else if (result == FFmpegUtil.TO_H264) {
                                /* 转码操作 */
                                if (FileUtils.existPathFile(transeferVideoPath)) {
                                    FileUtils.delete(transeferVideoPath);
                                }
                                // The transfer step runs at the compressed file's own width and
                                // height, read from _trans.
                                transeferVideo(uploadType, transBeforePath, transeferVideoPath, VideoCompress.getVideoWHSize(transBeforePath).first, VideoCompress.getVideoWHSize(transBeforePath).second, desc, videoThumbFile);
                            } else {
                                if (FileUtils.existPathFile(transeferVideoPath)) {
                                    FileUtils.delete(transeferVideoPath);
                                }
                                /* 降低分辨率,转码操作 */
                                transeferVideoProfile(uploadType, transBeforePath, transeferVideoPath, VideoCompress.getVideoWHSize(transBeforePath).first, VideoCompress.getVideoWHSize(transBeforePath).second, desc, videoThumbFile);
                            }
                        }

                        @Override
                        public void onProgress(float progress) {
                        }

                        @Override
                        public void onSuccess(String msg) {

                        }
                    });
                } catch (Exception e) {
                    // If reading or probing the compressed file throws, only the final _cps path
                    // is deleted and an error is shown.
                    Timber.e("视频文件读取失败！压缩失败！");
                    runOnUiThread(() -> {
                        hideLoadings();
                        Toasty.error(getActivity(), "视频压缩失败").show();
                    });
                    FileUtils.delete(desc);
                    Timber.i("删除压缩视频文件");

                }

            }
        });
    }

    /**
     * 转码操作
     */
    private void transeferVideo(int uploadType, String srcPath, String destPath, int width, int height, String videoCompressPath, String videoThumbFile) {
        // Runs the FFmpeg transfer command from srcPath to destPath with the source duration.
        // Progress is a fraction shown as a percent, so 0.37 shows as 37%. On success the source
        // is deleted and moovPre continues; on failure only the error toast is shown.
        FFmpegUtil.execFFmpegBinary(FFmpegUtil.transfer(srcPath, destPath, width, height), VideoCompress.getVideoDurationForMill(srcPath), new FFmpegUtil.ProgressListener() {
            @Override
            public void onProgress(float progress) {
                runOnUiThread(() -> showLoadingCanotCancel("视频转码中 " + (int) (progress * 100) + "%"));
            }

            @Override
            public void onSuccess(String msg) {
                FileUtils.delete(srcPath);
                /* 提前moov */
                moovPre(uploadType, destPath, videoCompressPath, videoThumbFile);
            }

            @Override
            public void onFail(String msg) {
                runOnUiThread(() -> {
                    hideLoadings();
                    Toasty.error(Objects.requireNonNull(getActivity()), "视频压缩失败").show();
                });
            }
        });
    }

    /**
     * 压缩码率分辨率
     */
    private void transeferVideoProfile(int uploadType, String srcPath, String destPath, int width, int height, String videoCompressPath, String videoThumbFile) {
        // Same flow as transeferVideo but with the command built by transferProfile. Success also
        // deletes the source and continues in moovPre.
        FFmpegUtil.execFFmpegBinary(FFmpegUtil.transferProfile(srcPath, destPath, width, height), VideoCompress.getVideoDurationForMill(srcPath), new FFmpegUtil.ProgressListener() {
            @Override
            public void onProgress(float progress) {
                runOnUiThread(() -> showLoadingCanotCancel("视频转码中 " + (int) (progress * 100) + "%"));
            }

            @Override
            public void onSuccess(String msg) {
                FileUtils.delete(srcPath);
                /* 提前moov */
                moovPre(uploadType, destPath, videoCompressPath, videoThumbFile);
            }

            @Override
            public void onFail(String msg) {
                runOnUiThread(() -> {
                    hideLoadings();
                    Toasty.error(Objects.requireNonNull(getActivity()), "视频压缩失败").show();
                });
            }
        });
    }

    /**
     * moov提前操作
     *
     * @param srcPath
     * @param destPath
     */
    private void moovPre(int uploadType, String srcPath, String destPath, String videoThumbFile) {
        // Rewrites srcPath (the _after file) into destPath (the _cps file) with the moov atom
        // placed before the media data, so the uploaded MP4 can start playing before it has fully
        // downloaded. The _after file is deleted either way, and a partly written _cps file on
        // failure. A finished _cps file is uploaded directly on a later submit, without
        // compressing again.
        FFmpegUtil.execFFmpegBinary(FFmpegUtil.moovCmd(srcPath, destPath), VideoCompress.getVideoDurationForMill(srcPath), new FFmpegUtil.ProgressListener() {
            // Progress is ignored here, so the loading text from the previous step stays until the
            // upload text replaces it.
            @Override
            public void onProgress(float progress) {
            }

            @Override
            public void onSuccess(String msg) {
                System.out.println("moov提前成功");
                FileUtils.delete(srcPath);
                // Sets the loading text and the cover size through runOnUiThread before the
                // finished _cps file is handed to the upload.
                runOnUiThread(() -> {
                    if (uploadType == UPLOAD_WORKS) {
                        showLoadingCanotCancel("上传代表作品");
                        workPicWidth = BitmapUtils.getBitmapFileSize(videoThumbFile).getFirst();
                        workPicHeight = BitmapUtils.getBitmapFileSize(videoThumbFile).getSecond();
                    } else if (uploadType == UPLOAD_INTRO) {
                        introPicWidth = BitmapUtils.getBitmapFileSize(videoThumbFile).getFirst();
                        introPicHeight = BitmapUtils.getBitmapFileSize(videoThumbFile).getSecond();
                        showLoadingCanotCancel("上传介绍视频");
                    }
                });

                /* 上传视频 */
                uploadOssFile(uploadType, destPath, videoThumbFile);
            }

            @Override
            public void onFail(String msg) {
                Timber.e("moov提前失败");
                FileUtils.delete(srcPath);
                FileUtils.delete(destPath);
                runOnUiThread(() -> {
                    hideLoadings();
                    Toasty.error(Objects.requireNonNull(getActivity()), "视频压缩失败").show();
                });
            }
        });
    }

    /**
     * 上传文件需要的步骤
     * 1、上传视频，获取视频地址
     * 2、上传视频封面
     */
    private void uploadOssFile(int uploadType, String videoPath, String videoThumbFile) {
        // Uploads the video to the fixed bucket with the file's MD5, then uploads the cover, and
        // keeps the name reported for each. Progress maps the video to 0–90% and the cover to
        // 90–100%: a video at 0.5 shows 45%, and a cover at 0.5 shows 95%.
        OSSUploadUtil.getInstance(getActivity().getApplicationContext()).uploadFile("proxiaobai-zld-public", videoPath, FileUtils.getFileMD5(new File(videoPath)), new OSSUploadUtil.OSSUploadListener() {
            @Override
            public void uploadProgress(double progress) {
                if (uploadType == UPLOAD_WORKS)
                    runOnUiThread(() -> showLoadingCanotCancel("上传代表作品 " + (int) (progress * 90) + "%"));
                else if (uploadType == UPLOAD_INTRO)
                    runOnUiThread(() -> showLoadingCanotCancel("上传介绍视频 " + (int) (progress * 90) + "%"));
            }

            @Override
            public void uploadSuccess(String name) {
                OSSUploadUtil.getInstance(getActivity().getApplicationContext()).uploadFile("proxiaobai-zld-public", videoThumbFile, FileUtils.getFileMD5(new File(videoThumbFile)), new OSSUploadUtil.OSSUploadListener() {
                    @Override
                    public void uploadProgress(double progress) {
                        if (uploadType == UPLOAD_WORKS)
                            runOnUiThread(() -> showLoadingCanotCancel("上传代表作品 " + (int) (progress * 10 + 90) + "%"));
                        else if (uploadType == UPLOAD_INTRO)
                            runOnUiThread(() -> showLoadingCanotCancel("上传介绍视频 " + (int) (progress * 10 + 90) + "%"));
                    }

                    @Override
                    public void uploadSuccess(String thumbPicName) {
                        // Works stage done. It stores the video name and the cover model, then
                        // starts the intro stage if a local intro video exists, else the
                        // certificate stage, else applyFor.
                        if (uploadType == UPLOAD_WORKS) {
                            workUrl = name;
                            workInfoModel = Race.PictureInfoModel.newBuilder().setPicName(thumbPicName).setWidth(workPicWidth).setHeight(workPicHeight).build();
                            if (!TextUtils.isEmpty(mIntroductionPath)) {
                                uploadIntroFile(mIntroductionPath);
                            } else if (dataList.size() > 1) {
                                boolean isCertification = false;
                                for (int i = 0; i < dataList.size() - 1; i++) {
                                    if (dataList.get(i).getType() == 1) {
                                        isCertification = true;
                                    }
                                }
                                if (isCertification) {
                                    uploadCerFile();
                                } else {
                                    applyFor();
                                }
                            } else {
                                applyFor();
                            }
                        } else if (uploadType == UPLOAD_INTRO) {
                            // Intro stage done. It stores the name and cover model; certificates
                            // or applyFor are the only steps that can follow.
                            introUrl = name;
                            introInfoModel = Race.PictureInfoModel.newBuilder().setPicName(thumbPicName).setWidth(introPicWidth).setHeight(introPicHeight).build();
                            if (dataList.size() > 1) {
                                boolean isCertification = false;
                                for (int i = 0; i < dataList.size() - 1; i++) {
                                    if (dataList.get(i).getType() == 1) {
                                        isCertification = true;
                                    }
                                }
                                if (isCertification) {
                                    uploadCerFile();
                                } else {
                                    applyFor();
                                }
                            } else {
                                applyFor();
                            }
                        } else {
                            // Any other uploadType goes straight to applyFor.
                            applyFor();
                        }
                    }

                    @Override
                    public void uploadFail(String message) {
                        runOnUiThread(() -> {
                            hideLoadings();
                            Toasty.error(getActivity(), message).show();
                        });
                    }
                });

            }

            @Override
            public void uploadFail(String message) {
                runOnUiThread(() -> {
                    hideLoadings();
                    Toasty.error(getActivity(), message).show();
                });
            }
        });

    }

    /**
     * 依次上传图片列表，全部上传完成后进入下一步
     */
    private void uploadOssFile(int uploadType, String imgPath, List<String> imgPathList) {
        /* 上传身份证，需要将图片地址全部存储 */
        System.out.println(" uploadOssFile  uploadType : " + uploadType + "  imgPath = " + imgPath);
        // Uploads one image and, on success, starts the next path in imgPathList, so n paths make
        // n chained uploads. The current position is found by scanning for imgPath. For [front,
        // back], the front upload finds index 0 and starts the back; the back matches the last
        // entry and ends the stage.
        OSSUploadUtil.getInstance(getActivity().getApplicationContext()).uploadFile("proxiaobai-zld-public", imgPath, FileUtils.getFileMD5(new File(imgPath)), new OSSUploadUtil.OSSUploadListener() {
            @Override
            public void uploadProgress(double progress) {
                // Each image shows a full 0–100% of its own, so 0.25 shows as 25%.
                if (uploadType == UPLOAD_IDCARD)
                    runOnUiThread(() -> showLoadingCanotCancel("上传证件信息 " + (int) (progress * 100) + "%"));
                else if (uploadType == UPLOAD_CER)
                    runOnUiThread(() -> showLoadingCanotCancel("上传相关证书 " + (int) (progress * 100) + "%"));
                else if (uploadType == UPLOAD_LICENSE)
                    runOnUiThread(() -> showLoadingCanotCancel("上传营业执照 " + (int) (progress * 100) + "%"));
            }

            @Override
            public void uploadSuccess(String name) {
                if (uploadType == UPLOAD_IDCARD) {
                    // Each finished image adds a picture model holding the returned name and the
                    // local file's pixel size, in upload order.
                    if (!imgPath.equals(imgPathList.get(imgPathList.size() - 1))) {
                        int position = 0;
                        for (int i = 0; i < imgPathList.size(); i++) {
                            if (imgPath.equals(imgPathList.get(i))) {
                                position = i;
                            }
                        }
                        idCardList.add(Race.PictureInfoModel.newBuilder().setPicName(name).setWidth(BitmapUtils.getBitmapFileSize(imgPath).getFirst()).setHeight(BitmapUtils.getBitmapFileSize(imgPath).getSecond()).build());
                        uploadOssFile(UPLOAD_IDCARD, imgPathList.get(position + 1), imgPathList);
                    } else {
                        idCardList.add(Race.PictureInfoModel.newBuilder().setPicName(name).setWidth(BitmapUtils.getBitmapFileSize(imgPath).getFirst()).setHeight(BitmapUtils.getBitmapFileSize(imgPath).getSecond()).build());
                        // After the last card image, the chain goes on to the works video, then
                        // the intro video, then the certificates, then applyFor, taking the first
                        // of these that has local data.
                        if (!TextUtils.isEmpty(mWorksPath)) {
                            uploadWorksFile(mWorksPath);
                        } else if (!TextUtils.isEmpty(mIntroductionPath)) {
                            uploadIntroFile(mIntroductionPath);
                        } else if (dataList.size() > 1) {
                            boolean isCertification = false;
                            for (int i = 0; i < dataList.size() - 1; i++) {
                                if (dataList.get(i).getType() == 1) {
                                    isCertification = true;
                                }
                            }
                            if (isCertification) {
                                uploadCerFile();
                            } else {
                                applyFor();
                            }
                        } else {
                            applyFor();
                        }
                    }
                } else if (uploadType == UPLOAD_CER) {
                    // Certificates are the last upload stage, so the final image goes straight to
                    // applyFor.
                    if (!imgPath.equals(imgPathList.get(imgPathList.size() - 1))) {
                        int position = 0;
                        for (int i = 0; i < imgPathList.size(); i++) {
                            if (imgPath.equals(imgPathList.get(i))) {
                                position = i;
                            }
                        }
                        cerList.add(Race.PictureInfoModel.newBuilder().setPicName(name).setWidth(BitmapUtils.getBitmapFileSize(imgPath).getFirst()).setHeight(BitmapUtils.getBitmapFileSize(imgPath).getSecond()).build());
                        uploadOssFile(UPLOAD_CER, imgPathList.get(position + 1), imgPathList);
                    } else {
                        cerList.add(Race.PictureInfoModel.newBuilder().setPicName(name).setWidth(BitmapUtils.getBitmapFileSize(imgPath).getFirst()).setHeight(BitmapUtils.getBitmapFileSize(imgPath).getSecond()).build());
                        applyFor();
                    }
                } else if (uploadType == UPLOAD_LICENSE) {
                    // The licence list holds one path, so a single success adds its model and
                    // carries the chain on as the card stage does.
                    idCardList.add(Race.PictureInfoModel.newBuilder().setPicName(name).setWidth(BitmapUtils.getBitmapFileSize(imgPath).getFirst()).setHeight(BitmapUtils.getBitmapFileSize(licensePath).getSecond()).build());
                    if (!TextUtils.isEmpty(mWorksPath)) {
                        uploadWorksFile(mWorksPath);
                    } else if (!TextUtils.isEmpty(mIntroductionPath)) {
                        uploadIntroFile(mIntroductionPath);
                    } else if (dataList.size() > 1) {
                        boolean isCertification = false;
                        for (int i = 0; i < dataList.size() - 1; i++) {
                            if (dataList.get(i).getType() == 1) {
                                isCertification = true;
                            }
                        }
                        if (isCertification) {
                            uploadCerFile();
                        } else {
                            applyFor();
                        }
                    } else {
                        applyFor();
                    }
                } else {
                    // Unknown types go straight to applyFor.
                    applyFor();
                }

            }

            @Override
            public void uploadFail(String message) {
                runOnUiThread(() -> {
                    hideLoadings();
                    Toasty.error(getActivity(), message).show();
                });
            }
        });

    }

    /**
     * Builds the request from the lists the upload stages filled plus any stored names still set,
     * and maps the spinner to a sport. It sends these through the presenter with the update flag
     * true and an export type chosen from UserSaver.
     */
    private void applyFor() {
        // 已上传过的身份证、营业执照直接随更新申请提交
        if (!TextUtils.isEmpty(cardObserveUrl)) {
            // Kept names are placed around new uploads: the front at index 0 and the back at index
            // min(1, size). With both kept and nothing new, [] becomes [front, back]. With only a
            // new back, [newBack] becomes [front, newBack]. With only a new front, [newFront]
            // becomes [newFront, back].
            idCardList.add(0, Race.PictureInfoModel.newBuilder().setPicName(cardObserveUrl).setWidth(cardObserveWidth).setHeight(cardObserveHeight).build());
        }
        if (!TextUtils.isEmpty(cardReverseUrl)) {
            idCardList.add(Math.min(1, idCardList.size()), Race.PictureInfoModel.newBuilder().setPicName(cardReverseUrl).setWidth(cardReverseWidth).setHeight(cardReverseHeight).build());
        }
        if (!TextUtils.isEmpty(licenseUrl)) {
            // A kept licence name goes first in the list.
            idCardList.add(0, Race.PictureInfoModel.newBuilder().setPicName(licenseUrl).setWidth(licenseWidth).setHeight(licenseHeight).build());
        }
        // Stored certificates (type 2) are appended after the newly uploaded ones. The add tile is
        // type 1, so it is never included.
        for (int i = 0; i < dataList.size(); i++) {
            if (dataList.get(i).getType() == 2) {
                cerList.add(Race.PictureInfoModel.newBuilder().setPicName(dataList.get(i).getUrl()).setWidth(dataList.get(i).getWidth()).setHeight(dataList.get(i).getHeight()).build());
            }
        }
        // Spinner positions 0 to 7 map to fixed sports in the same order that
        // refreshGetApplyForStatusSuccess uses. Any other position, such as 8, gives SPORT_OTHER.
        EnumerationFile.ZLDSportsType zldSportsType = EnumerationFile.ZLDSportsType.SPORT_RUNNING;
        if (mSpinnerSports.getSelectedItemPosition() == 0) {
            zldSportsType = EnumerationFile.ZLDSportsType.SPORT_RUNNING;
        } else if (mSpinnerSports.getSelectedItemPosition() == 1) {
            zldSportsType = EnumerationFile.ZLDSportsType.SPORT_PHYSICAL;
        } else if (mSpinnerSports.getSelectedItemPosition() == 2) {
            zldSportsType = EnumerationFile.ZLDSportsType.SPORT_SKIING;
        } else if (mSpinnerSports.getSelectedItemPosition() == 3) {
            zldSportsType = EnumerationFile.ZLDSportsType.SPORT_TRIATHLON;
        } else if (mSpinnerSports.getSelectedItemPosition() == 4) {
            zldSportsType = EnumerationFile.ZLDSportsType.SPORT_RIDE;
        } else if (mSpinnerSports.getSelectedItemPosition() == 5) {
            zldSportsType = EnumerationFile.ZLDSportsType.SPORT_CLIMB;
        } else if (mSpinnerSports.getSelectedItemPosition() == 6) {
            zldSportsType = EnumerationFile.ZLDSportsType.SPORT_OVERWATER;
        } else if (mSpinnerSports.getSelectedItemPosition() == 7) {
            zldSportsType = EnumerationFile.ZLDSportsType.SPORT_BALL;
        } else {
            zldSportsType = EnumerationFile.ZLDSportsType.SPORT_OTHER;
        }
        // A zero id means the record has not loaded: the loading dialog is closed and nothing is
        // sent.
        if (coachId != 0) {
            /*判断是否是机构过来的数据*/
            if (UserSaver.getInstance().isAgencyExpert()){
                Objects.requireNonNull(mPresenter).applyFor(name, idCardList, zldSportsType, introUrl, introInfoModel, workUrl, workInfoModel, cerList, EnumerationFile.ExportType.ORGAN_EXPORT, true, coachId);
            }else {
                Objects.requireNonNull(mPresenter).applyFor(name, idCardList, zldSportsType, introUrl, introInfoModel, workUrl, workInfoModel, cerList, EnumerationFile.ExportType.PERSONAL_EXPORT, true, coachId);
            }

        } else {
            hideLoadings();
            Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), "获取认证信息失败").show();
        }
    }


    @Override
    public void selectShoot() {
        // Popup callback for the camera entry. Permissions are checked before anything starts.
        pickFromCamera();
    }

    @Override
    public void selectAlbum() {
        // The album shows only videos or only images, depending on captureType, and allows one
        // item to be picked.
        if (captureType.equals(MediaStore.ACTION_VIDEO_CAPTURE)) {
            Matisse.from(this).choose(MimeType.ofVideo()).countable(true).theme(R.style.Matisse_Dracula_New).maxSelectable(1).gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.dp120)).restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED).thumbnailScale(0.85f).imageEngine(new Glide4Engine()).showSingleMediaType(true).forResult(IMAGE_REQUEST_CODE);
        } else {
            Matisse.from(this).choose(MimeType.ofImage()).countable(true).theme(R.style.Matisse_Dracula_New).maxSelectable(1).gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.dp120)).restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED).thumbnailScale(0.85f).imageEngine(new Glide4Engine()).showSingleMediaType(true).forResult(IMAGE_REQUEST_CODE);
        }
    }

    private boolean permissionIsGranted() {
        // True only when camera, write storage and read storage are all granted. Otherwise
        // pickFromCamera shows a toast and nothing is captured.
        return mRxPermissions.isGranted(Manifest.permission.CAMERA) && mRxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) && mRxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    private void pickFromCamera() {
        if (!permissionIsGranted()) {
            Toasty.info(Objects.requireNonNull(getActivity()).getApplicationContext(), getString(R.string.no_open_permission)).show();
        } else {
            capture();
        }
    }

    /**
     * 拍照
     */
    private void capture() {
        // captureType is used directly as the intent action. The file extension follows it: .mp4
        // for video capture and .png otherwise, named by the current time in milliseconds.
        Intent intent = new Intent(captureType);
        if (captureType.equals(MediaStore.ACTION_VIDEO_CAPTURE)) {
            mCurrentFile = new File(FileConstants.DIR_BITMAP_CACHES, System.currentTimeMillis() + ".mp4");
        } else {
            mCurrentFile = new File(FileConstants.DIR_BITMAP_CACHES, System.currentTimeMillis() + ".png");
        }

        // Creates the cache folder if it is missing, so the camera app has a place to write.
        if (!mCurrentFile.getParentFile().exists()) {
            mCurrentFile.getParentFile().mkdirs();
        }
        Uri uri;
        // From API 24 the file is shared through the app's FileProvider authority; older versions
        // pass a plain file URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            uri = FileProvider.getUriForFile(Objects.requireNonNull(getActivity()), "coachview.ezon.com.ezoncoach.fileProvider", mCurrentFile);
        } else {
            uri = Uri.fromFile(mCurrentFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
        // If no app can handle the intent, nothing starts and no result arrives.
        if (intent.resolveActivity(Objects.requireNonNull(getActivity()).getPackageManager()) != null) {
            startActivityForResult(intent, CAMERA_REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK are ignored, so the previous selection stays.
        if (resultCode == Activity.RESULT_OK) {
            //来自相机的图片
            if (requestCode == CAMERA_REQUEST_CODE) {
                // Each image target clears its stored name, so applyFor does not resend the old
                // picture. It then keeps the new local path for upload and shows the file with its
                // close button.
                if (mType == IMAGE_UPLOAD_CARD1) {
                    /* 身份证正面 */
                    cardObserveUrl = "";
                    cardObversePath = mCurrentFile.getAbsolutePath();
                    mIvCloseObserve.setVisibility(View.VISIBLE);
                    Glide.with(Objects.requireNonNull(getActivity()).getApplicationContext()).load(mCurrentFile.getAbsolutePath()).into(mIvCardObserve);
                }else if (mType == IMAGE_UPLOAD_CARD2) {
                    // 身份证反面
                    cardReverseUrl = "";
                    cardReversePath = mCurrentFile.getAbsolutePath();
                    mIvCloseReverse.setVisibility(View.VISIBLE);
                    Glide.with(Objects.requireNonNull(getActivity()).getApplicationContext()).load(mCurrentFile.getAbsolutePath()).into(mIvCardReverse);

                }else if (mType == IMAGE_UPLOAD1) {
                    /* 营业执照 */
                    licenseUrl = "";
                    licensePath = mCurrentFile.getAbsolutePath();
                    mIvCloseAgency.setVisibility(View.VISIBLE);
                    Glide.with(Objects.requireNonNull(getActivity()).getApplicationContext()).load(mCurrentFile.getAbsolutePath()).into(mIvLisense);
                }else{
                    // Video targets get a local preview player. Any remaining mType, such as
                    // IMAGE_UPLOAD, inserts a local certificate at index 0, ahead of the add tile.
                    if (mType == VIDEO_UPLOAD1) {
                        workUrl = "";
                        mWorksPath = mCurrentFile.getAbsolutePath();
                        mIvCloseWorks.setVisibility(View.VISIBLE);
                        setVideo(mCurrentFile.getAbsolutePath(), mVideoPlayerWorks);
                    } else if (mType == VIDEO_UPLOAD2) {
                        introUrl = "";
                        mIntroductionPath = mCurrentFile.getAbsolutePath();
                        mIvCloseIntroduction.setVisibility(View.VISIBLE);
                        setVideo(mCurrentFile.getAbsolutePath(), mVideoPlayerIntroduction);
                    } else {
                        dataList.add(0, new CerItem(1, mCurrentFile.getAbsolutePath(), 0, 0));
                        mRecyclerView.getAdapter().notifyDataSetChanged();
                    }
                }

            } else if (requestCode == IMAGE_REQUEST_CODE) {
                // 来自图库的图片
                String filePath = ImageGetUtils.getImageAbsolutePath(getActivity(), Matisse.obtainResult(data).get(0));
                // Matisse returns one item, and ImageGetUtils turns its content URI into a file
                // path. The result is then routed by mType the same way as a camera result.
                if (mType == IMAGE_UPLOAD_CARD1) {
                    /* 身份证正面 */
                    cardObserveUrl = "";
                    cardObversePath = filePath;
                    mIvCloseObserve.setVisibility(View.VISIBLE);
                    Glide.with(Objects.requireNonNull(getActivity()).getApplicationContext()).load(filePath).into(mIvCardObserve);
                }else if (mType == IMAGE_UPLOAD_CARD2) {
                    cardReversePath = filePath;
                    cardReverseUrl = "";
                    mIvCloseReverse.setVisibility(View.VISIBLE);
                    Glide.with(Objects.requireNonNull(getActivity()).getApplicationContext()).load(filePath).into(mIvCardReverse);

                }else if (mType == IMAGE_UPLOAD1) {
                    /* 营业执照 */
                    licenseUrl = "";
                    licensePath = filePath;
                    mIvCloseAgency.setVisibility(View.VISIBLE);
                    Glide.with(Objects.requireNonNull(getActivity()).getApplicationContext()).load(filePath).into(mIvLisense);
                }else{
                    if (mType == VIDEO_UPLOAD1) {
                        workUrl = "";
                        mWorksPath = filePath;
                        mIvCloseWorks.setVisibility(View.VISIBLE);
                        setVideo(filePath, mVideoPlayerWorks);
                    } else if (mType == VIDEO_UPLOAD2) {
                        introUrl = "";
                        mIntroductionPath = filePath;
                        mIvCloseIntroduction.setVisibility(View.VISIBLE);
                        setVideo(filePath, mVideoPlayerIntroduction);
                    } else {
                        dataList.add(0, new CerItem(1, filePath, 0, 0));
                        mRecyclerView.getAdapter().notifyDataSetChanged();
                    }
                }
            }
        }
    }

    /**
     * Shows a local file in the player. The size comes from VideoCompress, the title and back
     * button are hidden, and Glide decodes a frame from the file as the thumbnail, cropped to the
     * player's measured size.
     */
    private void setVideo(String videoPath, CustomJzvdStd videoPlayer) {
        videoPlayer.setVisibility(View.VISIBLE);
        Pair<Integer, Integer> pair = VideoCompress.getVideoWHSize(videoPath);
        videoPlayer.setVideoSize(pair.first, pair.second, pair.first, pair.second, false);
        videoPlayer.setUp(videoPath, "", 0);
        videoPlayer.titleTextView.setVisibility(View.GONE);
        videoPlayer.backButton.setVisibility(View.GONE);
        Glide.with(Objects.requireNonNull(getActivity()))
            .asBitmap()
            .load(new File(videoPath))
            .apply(new RequestOptions()
                .placeholder(android.R.color.transparent)
                .override(videoPlayer.getMeasuredWidth(), videoPlayer.getMeasuredHeight())
                .centerCrop())
            .into(videoPlayer.thumbImageView);
    }


    //网络视频及封面
    private void setVideo(String url, String coverUrl, CustomJzvdStd videoPlayer) {
        // Plays a stored video through DataSourceUtil with the system media engine. The address is
        // the one DownloadUtil.getOrderIcon gives for the stored name, and the cover is loaded the
        // same way.
        videoPlayer.setVisibility(View.VISIBLE);
        videoPlayer.setUp(DataSourceUtil.getDataSource(getActivity(), DownloadUtil.getOrderIcon(url), false), 0, JZMediaSystem.class);
        videoPlayer.titleTextView.setVisibility(View.GONE);
        videoPlayer.backButton.setVisibility(View.GONE);
        GlideUtil.showCenterCrop(getActivity(), DownloadUtil.getOrderIcon(coverUrl), videoPlayer.thumbImageView);
    }

    @Override
    public Activity getViewContext() {
        // The contract's context is the host activity.
        return getActivity();
    }

    @Override
    public void refreshUploadRescourceFail(int uploadType, String message) {
        // Works and intro failures are retried while retry is at most 3. Since retry starts at 0,
        // that allows four more attempts, and the fifth failure shows the message. Each retry
        // calls compressVideo again for the same local path.
        if (uploadType == UPLOAD_WORKS) {
            if (retry <= 3) {
                retry++;
                Timber.e("上传作品重试" + retry + "次");
                uploadWorksFile(mWorksPath);
            } else {
                hideLoadings();
                Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), message).show();
            }
        } else if (uploadType == UPLOAD_INTRO) {
            if (retry <= 3) {
                retry++;
                Timber.e("上传介绍重试" + retry + "次");
                uploadIntroFile(mIntroductionPath);
            } else {
                hideLoadings();
                Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), message).show();
            }
        } else {
            // Failures of any other resource type are not retried.
            hideLoadings();
            Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), message).show();
        }
    }

    @Override
    public void refreshUploadRescourceSuccess(int uploadType, Common.UploadDocumentResourceResponse response) {

    }

    @Override
    public void refreshApplyForSuccess() {
        // After a successful update the record is fetched again, which rebuilds the form from the
        // server data.
        hideLoadings();
        Toasty.success(Objects.requireNonNull(getActivity()).getApplicationContext(), "更新成功").show();
        Objects.requireNonNull(mPresenter).getApplyForStatus();
    }

    @Override
    public void refreshApplyForFail(String str) {
        hideLoadings();
        // A failed update closes the loading dialog and shows the message it received.
        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), str).show();
    }

    @Override
    public void refreshGetApplyForStatusSuccess(EzonZld.GetEzonZLDExpertDetailInfoResponse response) {
        EzonZld.EzonZLDExpertInfo info = response.getInfo();
        // The id and export type are kept for submitting. The export type also decides which block
        // of the form is shown.
        coachId = info.getExpertId();
        exportType = info.getExportType();
        if (info.getExportType() == EnumerationFile.ExportType.PERSONAL_EXPORT) {
            /* 身份证正反面 */
            mLlPersonal.setVisibility(View.VISIBLE);
            mLlAgency.setVisibility(View.GONE);
            mEtName.setText(info.getRealName());
            mEtName.setSelection(info.getRealName().length());
            // Two card pictures are read as front, then back. With only one picture, just the
            // front name is kept and its width and height stay 0.
            if (info.getIdCardModelList().size() == 2) {
                cardObserveUrl = info.getIdCardModelList().get(0).getPicName();
                cardObserveWidth = info.getIdCardModelList().get(0).getWidth();
                cardObserveHeight = info.getIdCardModelList().get(0).getHeight();

                cardReverseUrl = info.getIdCardModelList().get(1).getPicName();
                cardReverseWidth = info.getIdCardModelList().get(1).getWidth();
                cardReverseHeight = info.getIdCardModelList().get(1).getHeight();
                GlideUtil.showCenterCrop(getActivity(), DownloadUtil.getOrderIcon(info.getIdCardModelList().get(0).getPicName()), mIvCardObserve);
                GlideUtil.showCenterCrop(getActivity(), DownloadUtil.getOrderIcon(info.getIdCardModelList().get(1).getPicName()), mIvCardReverse);

            }else if (info.getIdCardModelList().size() == 1){
                cardObserveUrl = info.getIdCardModelList().get(0).getPicName();
                GlideUtil.showCenterCrop(getActivity(), DownloadUtil.getOrderIcon(info.getIdCardModelList().get(0).getPicName()), mIvCardObserve);
            }
        } else {
            mLlPersonal.setVisibility(View.GONE);
            mLlAgency.setVisibility(View.VISIBLE);
            mEtAgencyName.setText(info.getRealName());
            mEtAgencyName.setSelection(info.getRealName().length());
            // The first stored picture is taken as the licence.
            if (info.getIdCardModelList().size() != 0){
                licenseUrl = info.getIdCardModelList().get(0).getPicName();
                licenseWidth = info.getIdCardModelList().get(0).getWidth();
                licenseHeight = info.getIdCardModelList().get(0).getHeight();
                GlideUtil.showCenterCrop(getActivity(), DownloadUtil.getOrderIcon(info.getIdCardModelList().get(0).getPicName()), mIvLisense);
                mIvCloseAgency.setVisibility(View.VISIBLE);
            }

        }

        /* 擅长运动 */
        if (info.getGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_RUNNING) {
            mSpinnerSports.setSelection(0);
        } else if (info.getGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_PHYSICAL) {
            mSpinnerSports.setSelection(1);
        } else if (info.getGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_SKIING) {
            mSpinnerSports.setSelection(2);
        } else if (info.getGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_TRIATHLON) {
            mSpinnerSports.setSelection(3);
        } else if (info.getGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_RIDE) {
            mSpinnerSports.setSelection(4);
        } else if (info.getGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_CLIMB) {
            mSpinnerSports.setSelection(5);
        } else if (info.getGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_OVERWATER) {
            mSpinnerSports.setSelection(6);
        } else if (info.getGoodAtSport() == EnumerationFile.ZLDSportsType.SPORT_BALL) {
            mSpinnerSports.setSelection(7);
        } else {
            // Any sport not matched above selects position 8, which applyFor turns back into
            // SPORT_OTHER.
            mSpinnerSports.setSelection(8);
        }

        /* 代表作品 */
        if (TextUtils.isEmpty(info.getRepresentativeWork())) {
            System.out.println("未添加作品视频地址");
        } else {
            // The stored works name and cover model are kept, so a submit without a new video
            // resends them.
            workUrl = info.getRepresentativeWork();
            workInfoModel = info.getRepresentativeWorkCoverModel();
            setVideo(info.getRepresentativeWork(), info.getRepresentativeWorkCoverModel().getPicName(), mVideoPlayerWorks);
            mIvCloseWorks.setVisibility(View.VISIBLE);
        }

        /* 介绍视频 */
        if (TextUtils.isEmpty(info.getSelfIntroductionUrl())) {
            System.out.println("未添加介绍视频地址");
        } else {
            introUrl = info.getSelfIntroductionUrl();
            introInfoModel = info.getSelfInrtCoverModel();
            setVideo(info.getSelfIntroductionUrl(), info.getSelfInrtCoverModel().getPicName(), mVideoPlayerIntroduction);
            mIvCloseIntroduction.setVisibility(View.VISIBLE);
        }

        /* 相关证书 */
        dataList.clear();
        // Rebuilds the grid: the add tile first, then each stored certificate inserted at index 0.
        // This reverses the server order, so [A, B, C] becomes [C, B, A, add tile].
        cerList.clear();
        dataList.add(new CerItem(1, "all", 0, 0));
        for (int i = 0; i < info.getCertificateModelList().size(); i++) {
            dataList.add(0, new CerItem(2, info.getCertificateModelList().get(i).getPicName(), info.getCertificateModelList().get(i).getWidth(),info.getCertificateModelList().get(i).getHeight()));
        }
        mRecyclerView.getAdapter().notifyDataSetChanged();

    }

    @Override
    public void refreshGetApplyForStatusFail(String msg) {

    }


    private void uploadIdCardFile() {
        // Collects the non-empty card paths, front before back, and starts the sequential upload
        // at the first. The submit handler calls it only when at least one path is set, so get(0)
        // has an element there.
        List<String> pathList = new ArrayList();

        /* 由于id卡需要拼凑，所以把正反路径放赋值 */
        if (!TextUtils.isEmpty(cardObversePath)) {
            pathList.add(cardObversePath);
        }

        if (!TextUtils.isEmpty(cardReversePath)) {
            pathList.add(cardReversePath);
        }
        uploadOssFile(UPLOAD_IDCARD, pathList.get(0), pathList);
    }

    private void uploadWorksFile(String path) {
        // Both video stages start with compression, and the upload follows from its callbacks.
        compressVideo(UPLOAD_WORKS, path);
    }

    private void uploadIntroFile(String path) {
        compressVideo(UPLOAD_INTRO, path);
    }

    private void uploadCerFile() {


        // Gathers the type-1 local paths from every entry except the add tile, in grid order, and
        // uploads them one after another. The submit path checks that at least one exists before
        // calling this.
        showLoadingCanotCancel("上传相关证书");
        cerFileList.clear();
        for (int i = 0; i < dataList.size() - 1; i++) {
            if (dataList.get(i).getType() == 1) {
                cerFileList.add(dataList.get(i).getUrl());
            }
        }
        uploadOssFile(UPLOAD_CER, cerFileList.get(0), cerFileList);
    }
    private void uploadLicense() {
        // The licence stage is a one-element list, so the image upload treats its only item as the
        // last and moves on at once.
        List<String> pathList = new ArrayList();
        pathList.add(licensePath);
        uploadOssFile(UPLOAD_LICENSE, pathList.get(0), pathList);
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    /**
     * Holder for the add tile. A tap sets a new certificate image as the target and opens the
     * camera and album popup.
     */
    private class UploadViewHolder extends BaseRecycleViewHolder<CerItem> {
        View itemView;
        ImageView ivUploadImage;

        public UploadViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ivUploadImage = itemView.findViewById(R.id.iv_upload_image);
        }

        @Override
        public void bindView(CerItem cerItem, int position) {
            // The listener is set again on each bind, and the tile's item data is not used.
            itemView.setOnClickListener((view) -> {
                if (CheckClickUtils.isFastClick())
                    return;
                mType = IMAGE_UPLOAD;
                captureType = MediaStore.ACTION_IMAGE_CAPTURE;

                new AddPopWindow(Objects.requireNonNull(getActivity()), UpdateExpertInfoFragment.this).showPopupWindow(itemView);
            });
        }

        @Override
        public void bindView(CerItem cerItem, int position, @NotNull List<Object> list) {

        }
    }

    /**
     * Shows one certificate: a local file for type 1, or a stored name resolved through
     * DownloadUtil.getOrderIcon for type 2.
     */
    private class CertViewHolder extends BaseRecycleViewHolder<CerItem> {
        View itemView;
        ImageView ivImg;
        ImageView ivClose;


        public CertViewHolder(View itemView) {
            super(itemView);
            this.itemView = itemView;
            ivImg = itemView.findViewById(R.id.iv_img);
            ivClose = itemView.findViewById(R.id.iv_close);
        }

        @Override
        public void bindView(CerItem data, int position) {
            // 类型1为本地文件，类型2为已上传的网络图片
            if (data.getType() == 1) {
                Glide.with(Objects.requireNonNull(getActivity())).asBitmap().load(new File(data.getUrl())).into(ivImg);
            } else if (data.getType() == 2) {
                Glide.with(Objects.requireNonNull(getActivity())).asBitmap().load(DownloadUtil.getOrderIcon(data.getUrl())).into(ivImg);
            }
            // Removes the item at the position captured at bind time. The full refresh rebinds
            // every holder, so the captured positions match the list again.
            ivClose.setOnClickListener(view -> {
                if (CheckClickUtils.isFastClick())
                    return;

                ivImg.setBackgroundResource(0);
                dataList.remove(position);
                mRecyclerView.getAdapter().notifyDataSetChanged();
            });

            // A tap opens a larger preview, using the same path or address rule as the thumbnail.
            itemView.setOnClickListener(view -> {
                if (CheckClickUtils.isFastClick())
                    return;
                String url = "";
                if (data.getType() == 1) {
                    url = data.getUrl();
                } else {
                    url = DownloadUtil.getOrderIcon(data.getUrl());
                }
                new ImageDialog.Builder(getActivity()).setImage(url).build().show();
            });
        }

        @Override
        public void bindView(CerItem cerItem, int i, @NotNull List<Object> list) {

        }
    }

    @Override
    protected int getFragmentId() {
        // Layout inflated for this fragment's view.
        return R.layout.fragment_update_expert_info;
    }

    @NotNull
    @Override
    protected String countPaeName() {
        return "UpdateExpertInfoFragment";
    }
}
