/*
 * Screen for publishing a short video post: the user types text, tags sport categories, may swap
 * the cover and taps publish. release hands the single video to compressVideoAndPost, which on a
 * worker thread makes a thumbnail. compressVideo, an FFmpeg probe, an optional transcode and
 * moovPre then turn a cache copy into the _cps.mp4 file. uploadOssFile sends that file and the
 * thumbnail to OSS, and postZLDVideoEdit passes the keys to the presenter. The presenter's refresh
 * callbacks retry the whole publish on failure, or start waterVideo and close the activity on
 * success.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.comment;

import android.app.Activity;
import android.content.Context;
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
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Pair;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolder;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolderFactory;
import coachview.ezon.com.ezoncoach.adapter.common.SimpleRecycleViewAdapter;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.bean.ImagePreviewItem;
import coachview.ezon.com.ezoncoach.di.component.DaggerPostEditComponent;
import coachview.ezon.com.ezoncoach.di.module.PostEditModule;
import coachview.ezon.com.ezoncoach.mvp.contract.PostEditContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.PostEditPresenter;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile.ZLDSportsType;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;
import coachview.ezon.com.ezoncoach.utils.BitmapUtils;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;
import coachview.ezon.com.ezoncoach.utils.DeviceUtils;
import coachview.ezon.com.ezoncoach.utils.EpVideoUtil;
import coachview.ezon.com.ezoncoach.utils.FFmpegUtil;
import coachview.ezon.com.ezoncoach.utils.FileConstants;
import coachview.ezon.com.ezoncoach.utils.FileUtils;
import coachview.ezon.com.ezoncoach.utils.Glide4Engine;
import coachview.ezon.com.ezoncoach.utils.GlideUtil;
import coachview.ezon.com.ezoncoach.utils.OSSUploadUtil;
import coachview.ezon.com.ezoncoach.widget.AddPopWindow;
import coachview.ezon.com.ezoncoach.widget.CustomJzvdStd;
import coachview.ezon.com.ezoncoach.widget.RoundRectLayout;

import com.jess.arms.di.component.AppComponent;
import com.vincent.videocompressor.VideoCompress;
import com.vincent.videocompressor.VideoController;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.jetbrains.annotations.NotNull;

import timber.log.Timber;

/**
 * Serves as the MVP view for PostEditPresenter and as the listener for AddPopWindow's shoot and
 * album choices; mPresenter is filled by the Dagger injection in setupFragmentComponent.
 */
public class PostEditFragment extends NewBaseFragment<PostEditPresenter> implements AddPopWindow.OnCheckClickListener, PostEditContract.View {
    @BindView(R.id.et_post_text)
    EditText mEtPostText;
    @BindView(R.id.tv_running)
    TextView mTvRunning;
    @BindView(R.id.tv_tijiao)
    TextView mTvTijiao;
    @BindView(R.id.tv_zhongkaotiyu)
    TextView mTvZhongkaotiyu;
    @BindView(R.id.tv_xiaoxuetice)
    TextView mTvXiaoxuetice;
    @BindView(R.id.tv_physical)
    TextView mTvPhysical;
    @BindView(R.id.tv_other)
    TextView mTvOther;
    @BindView(R.id.tv_skiing)
    TextView mTvSkiing;
    @BindView(R.id.tv_triathlon)
    TextView mTvTriathlon;
    @BindView(R.id.tv_ball)
    TextView mTvBall;
    @BindView(R.id.tv_cycling)
    TextView mTvCycling;
    @BindView(R.id.tv_water)
    TextView mTvWater;
    @BindView(R.id.tv_clib)
    TextView mTvClib;
    /**
     * Shows the live character count as "n / 1000", refreshed from the text watcher on every edit.
     */
    @BindView(R.id.tv_size)
    TextView mTvSize;
    /**
     * Prompt for the sport tags; checkViewUpdate paints it red while no tag is selected and gray
     * once at least one is.
     */
    @BindView(R.id.tv_select)
    TextView mTvSelect;
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    /**
     * One flag per sport tag, each toggled by its matching TextView; "other" is kept exclusive of
     * the eleven specific tags by onViewClicked, and postZLDVideoEdit turns the set flags into the
     * sports list.
     */
    private boolean mSelectSki = false;//滑雪滑板
    private boolean mSelectTriathlon = false;//铁人三项
    private boolean mSelectRunning = false;//跑步马拉松
    private boolean mSelectTijiao = false;//体校
    private boolean mSelectZhongkaotiyu = false;//中考体育
    private boolean mSelectXiaoxuetice = false;//小学体测
    private boolean mSelectPhysical = false;//体能运动
    private boolean mSelectClib = false;//攀岩
    private boolean mSelectOther = false;//其他
    private boolean mSelectCycling = false;//骑行
    private boolean mSelectWater = false;//泛水
    private boolean mSelectBall = false;//球类

    /**
     * Selects the MIME filter used by pickFromAlbum; it starts as "all", so both images and MP4
     * are offered unless it is changed.
     */
    private String pickType = PICK_TYPE_ALL;
    private static final String PICK_TYPE_ALL = "all";
    private static final String PICK_TYPE_IMAGE = "image";
    private static final String PICK_TYPE_VIDEO = "video";

    /**
     * Request codes for startActivityForResult; UPDATE_COVER (2) is declared further down, and
     * onActivityResult only acts on that one.
     */
    private static final int IMAGE_REQUEST_CODE = 0;
    private static final int CAMERA_REQUEST_CODE = 1;

    /**
     * Target of the camera capture, named by the current time in milliseconds so each shot gets a
     * new file.
     */
    private File mFile;
    /**
     * Paths deleted after a successful post by both success callbacks; it is created empty in
     * initData, so those loops are no-ops when nothing was added.
     */
    private List<String> needDeletePicPath;
    /**
     * Cleared at the start of every compressVideoAndPost run and appended to only when isCapture
     * is true.
     */
    private List<File> recycleList = new ArrayList<>();//需要回收的文件
    /**
     * Backing list for the RecyclerView; initData puts exactly one item in it, and release and
     * onActivityResult work on that item.
     */
    private List<ImagePreviewItem> dataList = new ArrayList<>();
    /**
     * Inverted when sent: a checked box makes both post methods pass false as the last presenter
     * argument.
     */
    @BindView(R.id.cb_no_download)
    CheckBox mCbNoDownload;
    /**
     * Thumbnail or cover path for the current publish; set by compressVideoAndPost and then read
     * by moovPre, uploadOssFile and waterVideo.
     */
    private String videoThumbFile;
    private String videoCompressPath;
    /**
     * Counts automatic re-publishes after a presenter failure; it is only set by its initializer,
     * so the budget is shared by every publish attempt of this fragment instance.
     */
    private int retry = 0;
    private boolean isCapture = false;//是否是拍摄

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the Dagger graph with a module holding this view, which is what fills mPresenter
        // for the later postZLDMaraInfo and postMaraInfo calls.
        DaggerPostEditComponent.builder().appComponent(appComponent).postEditModule(new PostEditModule(this)).build().inject(this);
    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_post_edit;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // The base class must run first; it is assumed to bind the ButterKnife views that the code
        // below touches.
        super.initData(savedInstanceState);

        //页面保持常亮
        getActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);

        // The caller must supply arguments; a missing "pic_path" key yields an empty string, which
        // then becomes both the image and the video path of the only list item.
        String picPath = Objects.requireNonNull(getArguments()).getString("pic_path", "");
        needDeletePicPath = new ArrayList<>();
        // The same path is stored as image and video path with size 0 x 0; compressVideoAndPost
        // later checks the image path's extension to decide whether a thumbnail has to be
        // generated.
        dataList.add(new ImagePreviewItem(picPath, picPath, 0, 0));
        mEtPostText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each keystroke re-evaluates the publish button, so it enables as soon as text
                // exists and a tag is chosen.
                checkViewUpdate();
                mTvSize.setText(s.length() + " / 1000");
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        initRecycleView();
    }

    @Override
    protected void refreshTitleBar() {
        // Cancel simply finishes the host activity; no cache files are cleaned up on this path.
        mTitleBarOptions.setLeftText(getString(R.string.str_cancel)).setLeftImageClick(view -> {
            Objects.requireNonNull(getActivity()).finish();
        }).setRightBtnVisible(true).setRightBtnClickListener(view -> {
            release();
        }).setRightBtnText(getString(R.string.release)).setRightBtnTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.login_other_login_gray)).setRightBtnDrawable(R.drawable.bg_btn_gray).setRightBtnEnable(false);
        refreshTitleBarOptions();
    }

    private void initRecycleView() {
        // Nested scrolling is turned off so the list scrolls with its parent instead of on its
        // own.
        mRecyclerView.setNestedScrollingEnabled(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        mRecyclerView.setLayoutManager(layoutManager);
        // Every view type uses the same holder class and the same layout, so the values from
        // viewType only separate recycling pools.
        mRecyclerView.setAdapter(new SimpleRecycleViewAdapter<ImagePreviewItem>(dataList, new BaseRecycleViewHolderFactory<ImagePreviewItem>() {
            @NotNull
            @Override
            public BaseRecycleViewHolder<ImagePreviewItem> createViewHolder(@NotNull View view, int viewType) {
                return new MaraPostVideoViewHolder(view);
            }

            @Override
            public int viewType(int position) {
                if (dataList.get(position).isVideo()) {
                    return 1;
                }
                // An "add" placeholder is recognised by isAddItem; a video item is checked first,
                // so it gets type 1 even if its image path is "add".
                if (isAddItem(dataList.get(position))) {
                    return 2;
                }
                return super.viewType(position);
            }

            @Override
            public int layoutId(int viewType) {
                return R.layout.layout_item_mara_info_edit_video2;
            }
        }));
    }


    @OnClick({R.id.tv_skiing, R.id.tv_triathlon, R.id.tv_running, R.id.tv_tijiao, R.id.tv_xiaoxuetice,
            R.id.tv_zhongkaotiyu, R.id.tv_ball, R.id.tv_cycling, R.id.tv_clib, R.id.tv_water, R.id.tv_other, R.id.tv_physical})
    public void onViewClicked(View view) {
        // Taps arriving too quickly after the previous one are ignored, so a double tap does not
        // toggle a tag twice.
        if (CheckClickUtils.isFastClick()) {//双击屏蔽
            return;
        }
        switch (view.getId()) {
            case R.id.tv_skiing://滑雪
                // Each specific tag toggles independently; turning it on also clears "other",
                // while turning it off leaves the remaining tags as they are.
                mSelectSki = !mSelectSki;
                updateTvSport(mSelectSki, mTvSkiing);
                if (mSelectSki) {
                    mSelectOther = false;
                    updateTvSport(mSelectOther, mTvOther);
                }
                checkViewUpdate();
                break;
            case R.id.tv_triathlon://铁人三项
                mSelectTriathlon = !mSelectTriathlon;
                updateTvSport(mSelectTriathlon, mTvTriathlon);
                if (mSelectTriathlon) {
                    mSelectOther = false;
                    updateTvSport(mSelectOther, mTvOther);
                }
                checkViewUpdate();
                break;
            case R.id.tv_running://跑步
                mSelectRunning = !mSelectRunning;
                updateTvSport(mSelectRunning, mTvRunning);
                if (mSelectRunning) {
                    mSelectOther = false;
                    updateTvSport(mSelectOther, mTvOther);
                }
                checkViewUpdate();
                break;
            case R.id.tv_tijiao://体校
                mSelectTijiao = !mSelectTijiao;
                updateTvSport(mSelectTijiao, mTvTijiao);
                if (mSelectTijiao) {
                    mSelectOther = false;
                    updateTvSport(mSelectOther, mTvOther);
                }
                checkViewUpdate();
                break;
            case R.id.tv_xiaoxuetice://小学体测
                mSelectXiaoxuetice = !mSelectXiaoxuetice;
                updateTvSport(mSelectXiaoxuetice, mTvXiaoxuetice);
                if (mSelectXiaoxuetice) {
                    mSelectOther = false;
                    updateTvSport(mSelectOther, mTvOther);
                }
                checkViewUpdate();
                break;
            case R.id.tv_zhongkaotiyu://中考体育
                mSelectZhongkaotiyu = !mSelectZhongkaotiyu;
                updateTvSport(mSelectZhongkaotiyu, mTvZhongkaotiyu);
                if (mSelectZhongkaotiyu) {
                    mSelectOther = false;
                    updateTvSport(mSelectOther, mTvOther);
                }
                checkViewUpdate();
                break;
            case R.id.tv_ball://球类
                mSelectBall = !mSelectBall;
                updateTvSport(mSelectBall, mTvBall);
                if (mSelectBall) {
                    mSelectOther = false;
                    updateTvSport(mSelectOther, mTvOther);
                }
                checkViewUpdate();
                break;
            case R.id.tv_cycling://骑行
                mSelectCycling = !mSelectCycling;
                updateTvSport(mSelectCycling, mTvCycling);
                if (mSelectCycling) {
                    mSelectOther = false;
                    updateTvSport(mSelectOther, mTvOther);
                }
                checkViewUpdate();
                break;
            case R.id.tv_clib://攀岩
                mSelectClib = !mSelectClib;
                updateTvSport(mSelectClib, mTvClib);
                if (mSelectClib) {
                    mSelectOther = false;
                    updateTvSport(mSelectOther, mTvOther);
                }
                checkViewUpdate();
                break;
            case R.id.tv_water://泛水
                mSelectWater = !mSelectWater;
                updateTvSport(mSelectWater, mTvWater);
                if (mSelectWater) {
                    mSelectOther = false;
                    updateTvSport(mSelectOther, mTvOther);
                }
                checkViewUpdate();
                break;
            case R.id.tv_physical://体能运动
                mSelectPhysical = !mSelectPhysical;
                updateTvSport(mSelectPhysical, mTvPhysical);
                if (mSelectPhysical) {
                    mSelectOther = false;
                    updateTvSport(mSelectOther, mTvOther);
                }
                checkViewUpdate();
                break;
            case R.id.tv_other://其他
                // Turning "other" on clears all eleven specific tags; for example, with running
                // and cycling selected, tapping other leaves only other selected, while turning
                // other off changes nothing else.
                mSelectOther = !mSelectOther;
                updateTvSport(mSelectOther, mTvOther);
                if (mSelectOther) {//如果其他选中
                    mSelectSki = false;
                    updateTvSport(mSelectSki, mTvSkiing);
                    mSelectTriathlon = false;
                    updateTvSport(mSelectTriathlon, mTvTriathlon);
                    mSelectRunning = false;
                    updateTvSport(mSelectRunning, mTvRunning);
                    mSelectTijiao = false;
                    updateTvSport(mSelectTijiao, mTvTijiao);
                    mSelectZhongkaotiyu = false;
                    updateTvSport(mSelectZhongkaotiyu, mTvZhongkaotiyu);
                    mSelectXiaoxuetice = false;
                    updateTvSport(mSelectXiaoxuetice, mTvXiaoxuetice);
                    mSelectPhysical = false;
                    updateTvSport(mSelectPhysical, mTvPhysical);
                    mSelectClib = false;
                    updateTvSport(mSelectClib, mTvClib);
                    mSelectCycling = false;
                    updateTvSport(mSelectCycling, mTvCycling);
                    mSelectWater = false;
                    updateTvSport(mSelectWater, mTvWater);
                    mSelectBall = false;
                    updateTvSport(mSelectBall, mTvBall);
                }
                checkViewUpdate();
                break;
            default:
                break;
        }
    }


    /**
     * Swaps the tag's background between the selected and the plain drawable; the host activity
     * must be attached or requireNonNull throws.
     */
    private void updateTvSport(boolean isSelect, TextView textView) {
        if (isSelect) {
            textView.setBackground(Objects.requireNonNull(getActivity()).getDrawable(R.drawable.bg_shape_sport_type_select));
        } else {
            textView.setBackground(Objects.requireNonNull(getActivity()).getDrawable(R.drawable.bg_shape_sport_type));
        }
    }


    @Override
    public void onResume() {
        // Re-checked on resume so the button and prompt colours match the current text and tags
        // after returning from the cover editor or another screen.
        checkViewUpdate();
        super.onResume();
    }

    /**
     * The button needs non-empty text plus at least one tag; whitespace-only text still enables it
     * here, while release trims and rejects such text with a toast.
     */
    private void checkViewUpdate() {
        //是否有运动类型和输入了字
        if (!TextUtils.isEmpty(mEtPostText.getText().toString()) && (mSelectSki ||
                mSelectTriathlon || mSelectRunning || mSelectTijiao ||
                mSelectZhongkaotiyu || mSelectXiaoxuetice || mSelectPhysical || mSelectOther || mSelectClib || mSelectCycling || mSelectWater || mSelectBall)) {
            mTitleBarOptions.setRightBtnDrawable(R.drawable.bg_btn_login_green_click).setRightBtnTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.white)).setRightBtnEnable(true);
        } else {
            mTitleBarOptions.setRightBtnDrawable(R.drawable.bg_btn_gray).setRightBtnTextColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()), R.color.login_other_login_gray)).setRightBtnEnable(false);
        }
        refreshTitleBarOptions();

        // This test is the exact negation of the tag part above, so the prompt is red exactly when
        // the tag condition blocks publishing.
        if (!mSelectSki && !mSelectTriathlon && !mSelectRunning && !mSelectTijiao
                && !mSelectZhongkaotiyu && !mSelectXiaoxuetice && !mSelectPhysical && !mSelectOther && !mSelectClib
                && !mSelectCycling && !mSelectWater && !mSelectBall) {
            mTvSelect.setTextColor(ContextCompat.getColor(getActivity(), R.color.red));
        } else {
            mTvSelect.setTextColor(ContextCompat.getColor(getActivity(), R.color.login_divide_gray));
        }
    }

    private boolean isAddItem(ImagePreviewItem targetItem) {
        // The literal "add" in the image path marks the placeholder; comparing from the constant
        // also treats a null path as not matching.
        return "add".equals(targetItem.getImagePath());
    }


    /**
     * Binds the video item: sizes the rounded container from a frame of the video, sets up the
     * player and its thumbnail, and wires the cover-edit button.
     */
    private class MaraPostVideoViewHolder extends BaseRecycleViewHolder<ImagePreviewItem> {
        private CustomJzvdStd videoPlayer;
        private TextView tvEditCover;
        private RoundRectLayout rl;

        public MaraPostVideoViewHolder(View itemView) {
            super(itemView);
            videoPlayer = (CustomJzvdStd) itemView.findViewById(R.id.video_player);
            tvEditCover = (TextView) itemView.findViewById(R.id.tv_edit_cover);
            rl = itemView.findViewById(R.id.rl_mara_info);
        }

        @Override
        public void bindView(ImagePreviewItem data, int position) {
            try {
                // A frame is read from the video path to get its dimensions; any exception here,
                // including a null bitmap, lands in the catch and closes the screen.
                Bitmap bitmap = VideoCompress.getVideoBitmap(data.getVideoPath());
                // Strictly wider than tall counts as landscape; a square frame goes to the
                // portrait branch.
                if (bitmap.getWidth() > bitmap.getHeight()) {
                    // Landscape is fitted to 250dp wide; at density 3, a 1920x1080 frame gives
                    // width 750, scale 1.777 and height 421, and since 1920 > 750 the box is
                    // 750x421.
                    int width = DeviceUtils.dip2px(Objects.requireNonNull(getActivity()), 250);
                    double scale = bitmap.getWidth() * 1.0 / bitmap.getHeight();
                    int height = (int) (width * 1.0 / scale);
                    // A frame that is already narrower than the target keeps its native pixel size
                    // instead of being enlarged.
                    if (bitmap.getWidth() > width) {
                        rl.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
                    } else {
                        rl.setLayoutParams(new RelativeLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight()));
                    }
                } else {
                    // Portrait is fitted to 200dp high; at density 3, a 1080x1920 frame gives
                    // height 600, scale 0.5625 and width 337, and since 1920 > 600 the box is
                    // 337x600.
                    int height = DeviceUtils.dip2px(Objects.requireNonNull(getActivity()), 200);
                    double scale = bitmap.getWidth() * 1.0 / bitmap.getHeight();
                    int width = (int) (height * 1.0 * scale);
                    if (bitmap.getHeight() > height) {
                        rl.setLayoutParams(new RelativeLayout.LayoutParams(width, height));
                    } else {
                        rl.setLayoutParams(new RelativeLayout.LayoutParams(bitmap.getWidth(), bitmap.getHeight()));
                    }
                }

                videoPlayer.setVideoSize(bitmap.getWidth(), bitmap.getHeight(), bitmap.getWidth(), bitmap.getHeight(), false);
                videoPlayer.setUp(data.getVideoPath()
                        , "", 0);

                videoPlayer.titleTextView.setVisibility(View.GONE);
                videoPlayer.backButton.setVisibility(View.GONE);
                // The poster image comes from the item's image path, which onActivityResult
                // replaces when a new cover is picked.
                GlideUtil.showCenterCropNoDisk(getActivity(), new File(data.getImagePath()), videoPlayer.thumbImageView);

                tvEditCover.setOnClickListener(v -> {
                    if (CheckClickUtils.isFastClick()) {
                        return;
                    }
                    // Players are stopped before leaving so the video is not still playing while
                    // the cover editor opens.
                    CustomJzvdStd.releaseAllVideos();
                    Bundle bundle = new Bundle();
                    bundle.putString("path", data.getVideoPath());
                    // The edited cover comes back in onActivityResult under UPDATE_COVER with the
                    // key "cover_image_path".
                    FragmentLoaderActivity.showForResult(getActivity(), "FRAGMENT_UPDATE_COVER", bundle, UPDATE_COVER);
                });
            } catch (Exception e) {
                // Any failure while binding is treated as an unreadable video: an error toast is
                // shown and the whole screen is closed.
                Toasty.error(Objects.requireNonNull(getActivity()), "视频文件读取失败").show();
                e.printStackTrace();
                Objects.requireNonNull(getActivity()).finish();
            }
        }

        /**
         * The payload variant does nothing, so partial updates leave the item as it is; only full
         * rebinds refresh it.
         */
        @Override
        public void bindView(ImagePreviewItem data, int position, @NotNull List<Object> payload) {

        }
    }

    @Override
    public Context getViewContext() {
        // The presenter gets its Context from here; it is null when the fragment is detached.
        return getActivity();
    }

    @Override
    public void refreshPostMaraInfoSuccess(Race.PostThoughtResponse response) {
        // Called once the post is accepted; the loading dialog is dismissed before the cleanup and
        // the background watermark job start.
        hideLoadings();
        for (int i = 0; i < needDeletePicPath.size(); i++) {
            FileUtils.delete(needDeletePicPath.get(i));
        }
        //压缩视频 入库
        waterVideo(videoCompressPath);
        Toasty.success(Objects.requireNonNull(getActivity()).getApplicationContext(), "发布成功").show();
        Intent intent = new Intent();
        // RESULT_OK with an empty intent tells the caller that a post was published.
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    /**
     * Loads the logo bitmap, picks a watermark size tier from the video's resolution, burns it in
     * with EpVideoUtil, and uploads the result to the "proxiaobai-zld-water" bucket.
     */
    private void waterVideo(String filePath) {
        EpVideoUtil.saveLogoBitmap(getActivity());
        System.out.println("打水印");
        try {
            Pair<Integer, Integer> videoWHSize = VideoCompress.getVideoWHSize(filePath);
            int oWidth = videoWHSize.first;
            int oHeight = videoWHSize.second;
            int waterW;
            int waterH;
            String waterPath;
            // Tiers use both sides: for example 480x640 gets SATATIC2, 720x1280 gets SATATIC1, and
            // 1920x1080 gets SATATIC because 1920 exceeds 1280.
            if (oWidth <= 640 && oHeight <= 640) {
                waterW = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_SATATIC2).getFirst();
                waterH = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_SATATIC2).getSecond();
                waterPath = FileConstants.USER_SHUIYIN_SATATIC2;
            } else if (oWidth <= 1280 && oHeight <= 1280) {
                waterW = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_SATATIC1).getFirst();
                waterH = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_SATATIC1).getSecond();
                waterPath = FileConstants.USER_SHUIYIN_SATATIC1;
            } else {
                waterW = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_SATATIC).getFirst();
                waterH = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_SATATIC).getSecond();
                waterPath = FileConstants.USER_SHUIYIN_SATATIC;
            }
            // The rotation is passed along with the raw width and height so the watermark is
            // placed relative to the stored frame orientation.
            EpVideoUtil.addDrawVideoNoDelete(filePath, videoThumbFile,
                    waterPath, oWidth, oHeight, VideoCompress.getVideoRotation(filePath), waterW, waterH, new EpVideoUtil.onOperateVideoListener() {
                        @Override
                        public void operateProgress(float progress) {

                        }

                        @Override
                        public void operateVideo(boolean succ, String srcPath, String coverPath, String outPath) {//完成水印
                            if (succ) {//删除水印前的文件
                                System.out.println("文件加水印成功！");
                                // coverPath is removed as soon as the watermark succeeds. srcPath
                                // and outPath are kept until the upload below finishes.
                                FileUtils.delete(coverPath);//文件水印
                                //添加水印后文件 入库
                                String oldFileMd5 = FileUtils.getFileMD5(new File(srcPath));
                                OSSUploadUtil.getInstance(getActivity()).uploadFile("proxiaobai-zld-water", outPath, oldFileMd5, new OSSUploadUtil.OSSUploadListener() {
                                    @Override
                                    public void uploadProgress(double progress) {

                                    }

                                    @Override
                                    public void uploadSuccess(String objectKey) {
                                        System.out.println("水印文件上传成功");
                                        // Removing srcPath also removes the _cps.mp4 marker, so a
                                        // later publish of the same video compresses again.
                                        FileUtils.delete(srcPath);
                                        FileUtils.delete(outPath);
                                    }

                                    @Override
                                    public void uploadFail(String errorMsg) {
                                        // On a failed upload the source is still removed, but
                                        // outPath is kept on disk.
                                        FileUtils.delete(srcPath);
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

    @Override
    public void refreshPostMaraInfoFail(String errorMsg) {
        // With retry starting at 0 the check passes for 0, 1, 2 and 3, so a post is re-sent up to
        // four times (five attempts) before the error toast.
        if (retry <= 3) {
            System.out.println("retry = " + retry);
            retry++;
            // A retry re-runs the full release; because the _cps.mp4 still exists,
            // compressVideoAndPost skips compression and goes straight to uploading.
            release();
        } else {
            hideLoadings();
            Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), errorMsg).show();
        }
    }

    @Override
    public void refreshPostZLDMaraInfoSuccess(String videoName) {
        // Mirrors refreshPostMaraInfoSuccess for the ZLD post path that postZLDVideoEdit uses:
        // cleanup, the watermark job, then RESULT_OK and finish.
        hideLoadings();
        for (int i = 0; i < needDeletePicPath.size(); i++) {
            FileUtils.delete(needDeletePicPath.get(i));
        }
        //压缩视频 入库
        waterVideo(videoCompressPath);

        Toasty.success(Objects.requireNonNull(getActivity()).getApplicationContext(), "发布成功").show();
        Intent intent = new Intent();
        getActivity().setResult(Activity.RESULT_OK, intent);
        getActivity().finish();
    }

    @Override
    public void refreshPostZLDMaraInfoFail(String errorMsg) {
        // Same retry budget as refreshPostMaraInfoFail, and it uses the same retry field, so
        // failures on either path count against one shared limit.
        if (retry <= 3) {
            System.out.println("retry = " + retry);
            retry++;
            release();
        } else {
            hideLoadings();
            Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), errorMsg).show();
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }


    @Override
    public void selectShoot() {
        // AddPopWindow's shoot choice opens the system camera.
        pickFromCamera();
    }

    private void pickFromCamera() {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //存放拍摄照片的文件
        mFile = new File(FileConstants.DIR_BITMAP_CACHES, System.currentTimeMillis() + ".png");
        if (!mFile.getParentFile().exists()) {
            mFile.getParentFile().mkdirs();
        }
        Uri mImageCaptureUri;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            //如果在Android7.0以上,使用FileProvider获取Uri
            mImageCaptureUri = FileProvider.getUriForFile(Objects.requireNonNull(getActivity()), "coachview.ezon.com.ezoncoach.fileProvider", mFile);
        } else {
            mImageCaptureUri = Uri.fromFile(mFile);
        }
        intent.putExtra(MediaStore.EXTRA_OUTPUT, mImageCaptureUri);
        // The intent is only started if some activity can handle it; otherwise the tap does
        // nothing.
        if (intent.resolveActivity(Objects.requireNonNull(getActivity()).getPackageManager()) != null) {
            startActivityForResult(intent, CAMERA_REQUEST_CODE);
        }
    }

    @Override
    public void selectAlbum() {
        // AddPopWindow's album choice opens the Matisse picker.
        pickFromAlbum();
    }

    private void pickFromAlbum() {
        Set<MimeType> set;
        // The image and video filters are used only when pickType is set to them; any other value,
        // including the default, allows both image formats and MP4.
        if (pickType.equals(PICK_TYPE_IMAGE)) {
            set = MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF, MimeType.BMP);
        } else if (pickType.equals(PICK_TYPE_VIDEO)) {
            set = MimeType.of(MimeType.MP4);
        } else {
            set = MimeType.of(MimeType.JPEG, MimeType.PNG, MimeType.GIF, MimeType.BMP, MimeType.MP4);
        }
        // The picker allows a single item, uses the app's Matisse theme and Glide 4 for
        // thumbnails, and returns under IMAGE_REQUEST_CODE.
        Matisse.from(this)
                .choose(set)
                .countable(true)
                .theme(R.style.Matisse_Dracula_New)
                .maxSelectable(1)
                .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.dp120))
                .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                .thumbnailScale(0.85f)
                .imageEngine(new Glide4Engine())    // for glide-V4
                .forResult(IMAGE_REQUEST_CODE);
    }

    /**
     * Request code for the cover editor opened from the view holder; its result is the only one
     * handled in onActivityResult.
     */
    private static final int UPDATE_COVER = 2;

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only a successful cover edit is applied; a cancelled editor or any other request code
        // leaves the list untouched.
        if (resultCode == Activity.RESULT_OK && requestCode == UPDATE_COVER) {
            String path = data.getStringExtra("cover_image_path");
            // Item 0 is the only item; a cover that does not end in .mp4, .mkv or .m4v is later
            // used directly as the upload thumbnail instead of a generated one.
            dataList.get(0).setImagePath(path);
            dataList.get(0).setWidth(BitmapUtils.getBitmapFileSize(path).getFirst());
            dataList.get(0).setHeight(BitmapUtils.getBitmapFileSize(path).getSecond());
            // A full refresh is needed because the payload bind does nothing, so only a full
            // rebind reloads the new poster.
            mRecyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    private void release() {
        // The text is trimmed here, so input made only of spaces is rejected even though
        // checkViewUpdate enabled the button.
        String contents = mEtPostText.getText().toString().trim();

        if (TextUtils.isEmpty(contents)) {
            Toasty.info(Objects.requireNonNull(getActivity()).getApplicationContext(), "请说点什么吧").show();
            return;
        }
        // All players are stopped before the video file is copied and compressed.
        CustomJzvdStd.releaseAllVideos();
        List<File> files = new ArrayList<>();
        // Every item contributes its video path, but compressVideoAndPost only processes the last
        // entry of both lists.
        for (int i = 0; i < dataList.size(); i++) {
            files.add(new File(dataList.get(i).getVideoPath()));
        }
        compressVideoAndPost(contents, Race.EzonMediaType.media_video, files, dataList);

    }

    private void compressVideoAndPost(String content, Race.EzonMediaType mediaType, List<File> files, List<ImagePreviewItem> items) {
        // All file work runs on a new thread; UI changes from it go through runOnUiThread.
        new Thread(() -> {
            final File file = files.get(files.size() - 1);
            final String filePath = file.getAbsolutePath();
            final ImagePreviewItem item = items.get(items.size() - 1);
            // The base name runs up to the last dot, e.g. "VID_01.mp4" gives "VID_01", which names
            // every cache file: _cps, _after, _copy, _trans and the .png thumbnail.
            final String fileNameNoEx = file.getName().substring(0, file.getName().lastIndexOf("."));

            String desDir = FileConstants.DIR_BITMAP_CACHES;
            // This field is the final output of the pipeline and also the marker checked below.
            // While clip_cps.mp4 exists, release() skips compression and uploads it directly. It
            // is removed only by waterVideo after a successful post, or by compressVideo or
            // moovPre on error.
            videoCompressPath = desDir + File.separator + fileNameNoEx + "_cps.mp4";
            final String afterMoovPath = desDir + File.separator + fileNameNoEx + "_after.mp4";//先moov
            final File videoCompressFile = new File(videoCompressPath);
            // A video-looking image path means no custom cover was set, so a PNG thumbnail named
            // after the video is used; otherwise the chosen cover image is the thumbnail.
            if (item.getImagePath().endsWith(".mp4") || item.getImagePath().endsWith(".mkv") || item.getImagePath().endsWith(".m4v")) {
                videoThumbFile = FileConstants.DIR_BITMAP_CACHES + File.separator + fileNameNoEx + ".png";//视频缩略图
            } else {
                videoThumbFile = item.getImagePath();
            }
            //生成缩略图
            try {
                recycleList.clear();
                // The thumbnail is only generated when the file is missing, so a retry reuses the
                // one made on the first attempt.
                if (!FileUtils.existPathFile(videoThumbFile)) {
                    Bitmap videoThumbnail = ThumbnailUtils.createVideoThumbnail(filePath, MediaStore.Video.Thumbnails.MINI_KIND);
                    BitmapUtils.saveImage(videoThumbnail, videoThumbFile);
                    // The bitmap is only needed long enough to write the PNG, so it is recycled
                    // right after saving.
                    if (!videoThumbnail.isRecycled()) {
                        videoThumbnail.recycle();
                    }
                }

                // An existing _cps.mp4 means an earlier attempt finished compression, so this run
                // only shows the loader and uploads it.
                if (videoCompressFile.exists()) {//已经获取压缩文件,直接去上传
                    runOnUiThread(() -> showLoadingCanotCancel("上传中"));
                    uploadOssFile(videoCompressPath, videoThumbFile, videoCompressFile, content, file);
                } else {
                    //移动到缓存区
                    final String copyPath = desDir + File.separator + fileNameNoEx + "_copy.mp4";//拷贝
                    final String transferPath = desDir + File.separator + fileNameNoEx + "_trans.mp4";//转码

                    // Compression works on a copy in the cache folder, so the user's original file
                    // is never an input that the pipeline deletes.
                    FileUtils.copyFile(getActivity(), filePath, copyPath);

                    // A leftover _trans.mp4 from an interrupted run is removed so the compressor
                    // starts from an empty target.
                    if (FileUtils.existPathFile(transferPath)) {
                        FileUtils.delete(transferPath);
                    }
                    //压缩视频
                    compressVideo(copyPath, transferPath, afterMoovPath, videoCompressFile, content, file);
                }
            } catch (Exception e) {
                // Copy, thumbnail or compression-start failures end here: the loader is closed and
                // a compression error is shown.
                e.printStackTrace();
                runOnUiThread(() -> {
                    hideLoadings();
                    Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), "视频压缩失败").show();
                });
            }
        }).start();
    }

    /**
     * Uploads the compressed video, then the thumbnail, then posts both keys; the second upload
     * starts only from the first one's success callback.
     */
    private void uploadOssFile(String videoCompressFile, String videoThumbPath, File compressFile, String mFeedContent, File
            srcFile) {
        // The MD5 of the compressed file is handed to the uploader together with the path.
        String cmpFileMd5 = FileUtils.getFileMD5(new File(videoCompressFile));
        OSSUploadUtil.getInstance(getActivity()).uploadFile("proxiaobai-zld-public", videoCompressFile, cmpFileMd5, new OSSUploadUtil.OSSUploadListener() {
            @Override
            public void uploadProgress(double progress) {
                // The video upload fills 0 to 90 percent of the bar; for example, progress 0.5
                // shows "上传中 45%".
                runOnUiThread(() -> showLoadingCanotCancel("上传中 " + ((int) (progress * 90.0)) + "%"));
            }

            @Override
            public void uploadSuccess(String videoKey) {
                String thumbFileMd5 = FileUtils.getFileMD5(new File(videoThumbPath));
                OSSUploadUtil.getInstance(getActivity().getApplicationContext()).uploadFile("proxiaobai-zld-public", videoThumbPath, thumbFileMd5, new OSSUploadUtil.OSSUploadListener() {
                    @Override
                    public void uploadProgress(double progress) {
                        // The thumbnail upload fills the last 10 percent; for example, progress
                        // 0.5 shows 95%.
                        runOnUiThread(() -> showLoadingCanotCancel("上传中 " + ((int) (progress * 10.0 + 90.0)) + "%"));
                    }

                    @Override
                    public void uploadSuccess(String thumbKey) {
                        // Dimensions are read before the thumbnail file is deleted, since the post
                        // needs them and the file is gone afterwards.
                        int maraSmallPicWidth = BitmapUtils.getBitmapFileSize(videoThumbPath).getFirst();
                        int maraSmallPicHeight = BitmapUtils.getBitmapFileSize(videoThumbPath).getSecond();
                        FileUtils.delete(videoThumbPath);
                        postZLDVideoEdit(compressFile, videoThumbPath, mFeedContent, srcFile, videoKey, thumbKey, maraSmallPicWidth, maraSmallPicHeight);

                    }

                    @Override
                    public void uploadFail(String errorMsg) {
                        // A failed upload at either stage closes the loader and shows the
                        // uploader's message; compressed files are kept, so a manual retry uploads
                        // straight away.
                        runOnUiThread(() -> {
                            hideLoadings();
                            Toasty.error(getActivity(), errorMsg).show();
                        });
                    }
                });
            }

            @Override
            public void uploadFail(String errorMsg) {
                runOnUiThread(() -> {
                    hideLoadings();
                    Toasty.error(getActivity(), errorMsg).show();
                });
            }
        });
    }

    /**
     * Here the parameter afterMoovPath is the _after.mp4 target passed by compressVideo. The
     * field videoCompressPath, reached through PostEditFragment.this, is the _cps.mp4 output of the
     * following moov step. The input is deleted only on success.
     */
    private void transeferVideo(String filePath, String afterMoovPath, int width, int height, File compressFile, String mFeedContent, File
            srcFile) {
        // The duration in milliseconds lets FFmpegUtil report progress as a fraction of the clip.
        long duration = VideoCompress.getVideoDurationForMill(filePath);
        FFmpegUtil.execFFmpegBinary(FFmpegUtil.transfer(filePath, afterMoovPath, width, height), duration, new FFmpegUtil.ProgressListener() {
            @Override
            public void onFail(String errorMsg) {
                // On failure only the loader is closed; the _trans input is not deleted here.
                runOnUiThread(() -> {
                    hideLoadings();
                    Toasty.error(Objects.requireNonNull(getActivity()), "视频压缩失败").show();
                });
            }

            @Override
            public void onSuccess(String outputPath) {
                FileUtils.delete(filePath);
                moovPre(afterMoovPath, PostEditFragment.this.videoCompressPath, compressFile, mFeedContent, srcFile);
            }

            @Override
            public void onProgress(float progress) {
                // Progress arrives as a fraction; for example, 0.42 shows "视频转码中 42%".
                runOnUiThread(() -> showLoadingCanotCancel("视频转码中 " + ((int) (100 * progress)) + "%"));
            }
        });
    }

    /**
     * Same flow as transeferVideo, but the command comes from FFmpegUtil.transferProfile;
     * compressVideo picks it when needTrans returns 2.
     */
    private void transeferVideoProfile(String filePath, String afterMoovPath, int width, int height, File compressFile, String mFeedContent, File
            srcFile) {
        long duration = VideoCompress.getVideoDurationForMill(filePath);
        FFmpegUtil.execFFmpegBinary(FFmpegUtil.transferProfile(filePath, afterMoovPath, width, height), duration, new FFmpegUtil.ProgressListener() {
            @Override
            public void onFail(String errorMsg) {
                runOnUiThread(() -> {
                    hideLoadings();
                    Toasty.error(Objects.requireNonNull(getActivity()), "视频压缩失败").show();
                });
            }

            @Override
            public void onSuccess(String outputPath) {
                FileUtils.delete(filePath);
                moovPre(afterMoovPath, PostEditFragment.this.videoCompressPath, compressFile, mFeedContent, srcFile);
            }

            @Override
            public void onProgress(float progress) {
                runOnUiThread(() -> showLoadingCanotCancel("视频转码中 " + ((int) (100 * progress)) + "%"));
            }
        });
    }

    //视频压缩部分
    private void compressVideo(String filePath, String transferPath, String afterMoovPath, File compressFile, String mFeedContent, File srcFile) {
        // Stage one of the conversion. filePath (the _copy.mp4) is compressed into transferPath
        // (the _trans.mp4). The result is probed, optionally transcoded into afterMoovPath, and
        // moovPre finally writes the field videoCompressPath. The _copy.mp4 is deleted on both
        // outcomes.
        runOnUiThread(() -> showLoadingCanotCancel("视频压缩中"));
        // The target size comes from VideoCompress.getCompressVideoSize for the copy; the call
        // runs on the worker thread that started compressVideoAndPost.
        VideoCompress.compressVideoSyncForSize(filePath, transferPath, VideoCompress.getCompressVideoSize(filePath), new VideoController.CompressProgressListener() {//压缩视频
            @Override
            public void onError() {
                runOnUiThread(() -> {
                    hideLoadings();
                    Toasty.error(Objects.requireNonNull(getActivity()), "视频压缩失败").show();
                });
                System.out.println("删除压缩视频文件");
                // Deleting the _cps path on error makes sure no incomplete file is later mistaken
                // for finished compression.
                FileUtils.delete(filePath);
                FileUtils.delete(videoCompressPath);
            }

            @Override
            public void onSuccess() {
                try {
                    FileUtils.delete(filePath);
                    // The returned duration is discarded; if reading the compressed file throws,
                    // the catch below reports the compression failure.
                    VideoCompress.getVideoDuration(transferPath);
                    //获取封装格式、视轨编码、视频码率、视频格式、分辨率
                    FFmpegUtil.execFFmpegBinary(FFmpegUtil.getVideoInfo(transferPath), new FFmpegUtil.ProgressListener() {
                        @Override
                        public void onFail(String errorMsg) {
                            int needTrans = FFmpegUtil.needTrans(errorMsg);
                            // needTrans 1 runs the plain transcode, 2 runs the profile transcode,
                            // and any other value skips transcoding; each branch first removes a
                            // stale _after.mp4.
                            if (needTrans == 1) {
                                if (FileUtils.existPathFile(afterMoovPath)) {//删除moov提前目标文件
                                    FileUtils.delete(afterMoovPath);
                                }
                                // Width and height are read from the compressed _trans file, so
                                // the transcode keeps the compressed resolution.
                                transeferVideo(transferPath, afterMoovPath, VideoCompress.getVideoWHSize(transferPath).first, VideoCompress.getVideoWHSize(transferPath).second, compressFile, mFeedContent, srcFile);
                            } else if (needTrans == 2) {
                                if (FileUtils.existPathFile(afterMoovPath)) {//删除moov提前目标文件
                                    FileUtils.delete(afterMoovPath);
                                }
                                transeferVideoProfile(transferPath, afterMoovPath, VideoCompress.getVideoWHSize(transferPath).first, VideoCompress.getVideoWHSize(transferPath).second, compressFile, mFeedContent, srcFile);
                            } else {//不使用额外的转码规则
                                if (FileUtils.existPathFile(afterMoovPath)) {//删除moov提前目标文件
                                    FileUtils.delete(afterMoovPath);
                                }
                                // Without a transcode the _trans file is copied to the _after name
                                // and then removed, so moovPre always reads its input from
                                // _after.mp4.
                                FileUtils.copyFile(getActivity(), transferPath, afterMoovPath);
                                FileUtils.delete(transferPath);
                                moovPre(afterMoovPath, videoCompressPath, compressFile, mFeedContent, srcFile);
                            }
                        }

                        @Override
                        public void onSuccess(String outputPath) {

                        }

                        @Override
                        public void onProgress(float progress) {

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                    Timber.e("视频文件读取失败！压缩失败！");
                    runOnUiThread(() -> {
                        hideLoadings();
                        Toasty.error(Objects.requireNonNull(getActivity()), "视频压缩失败").show();
                    });
                    System.out.println("删除压缩视频文件");
                }
            }

            @Override
            public void onProgress(float progress) {
                // This listener already reports percent, unlike the FFmpeg ones; for example, 37.6
                // shows "视频压缩中 37%".
                runOnUiThread(() -> showLoadingCanotCancel("视频压缩中 " + ((int) progress) + "%"));
            }
        });
    }

    /**
     * The videoCompressPath parameter shadows the field; both callers pass the field's value, so
     * the output is the _cps.mp4 marker file.
     */
    private void moovPre(String filePath, String videoCompressPath, File compressFile, String mFeedContent, File srcFile) {
        long duration = VideoCompress.getVideoDurationForMill(filePath);
        FFmpegUtil.execFFmpegBinary(FFmpegUtil.moovCmd(filePath, videoCompressPath), duration, new FFmpegUtil.ProgressListener() {
            @Override
            public void onFail(String errorMsg) {
                Timber.e("moov提前失败");
                // Both the input and any partial output are deleted, so the next publish restarts
                // from a fresh copy instead of uploading a broken file.
                FileUtils.delete(filePath);
                FileUtils.delete(videoCompressPath);
                runOnUiThread(() -> {
                    hideLoadings();
                    Toasty.error(Objects.requireNonNull(getActivity()), "视频压缩失败").show();
                });
            }

            @Override
            public void onSuccess(String outputPath) {
                System.out.println("moov提前成功");
                // The _after input is no longer needed once the _cps file is written.
                FileUtils.delete(filePath);
                showLoadingCanotCancel("上传中");
                // The upload starts on its own thread and reads the field, which at this point
                // holds the same path as the shadowing parameter.
                new Thread(() -> uploadOssFile(PostEditFragment.this.videoCompressPath, videoThumbFile, compressFile, mFeedContent, srcFile)).start();
            }

            @Override
            public void onProgress(float progress) {

            }
        });
    }


    private void postZLDVideoEdit(File compressFile, String thumbPath, String mFeedContent, File
            srcFile, String videoPath, String picPath, int width, int height) {
        // Tags are added in a fixed order no matter the order they were tapped; for example,
        // cycling then running gives [SPORT_RUNNING, SPORT_RIDE].
        List<ZLDSportsType> sportsTypeList = new ArrayList<>();
        if (mSelectRunning) {
            sportsTypeList.add(ZLDSportsType.SPORT_RUNNING);//跑步
        }
        if (mSelectTijiao) {
            sportsTypeList.add(ZLDSportsType.SPORT_EDU);//体校
        }
        if (mSelectZhongkaotiyu) {
            sportsTypeList.add(ZLDSportsType.SPORT_MIDDLE);
        }
        if (mSelectXiaoxuetice) {
            sportsTypeList.add(ZLDSportsType.SPORT_PRIMARY);
        }
        if (mSelectSki) {
            sportsTypeList.add(ZLDSportsType.SPORT_SKIING);
        }
        if (mSelectTriathlon) {
            sportsTypeList.add(ZLDSportsType.SPORT_TRIATHLON);
        }
        if (mSelectOther) {
            sportsTypeList.add(ZLDSportsType.SPORT_OTHER);
        }
        if (mSelectPhysical) {
            sportsTypeList.add(ZLDSportsType.SPORT_PHYSICAL);
        }
        if (mSelectClib) {
            sportsTypeList.add(ZLDSportsType.SPORT_CLIMB);
        }
        if (mSelectBall) {
            sportsTypeList.add(ZLDSportsType.SPORT_BALL);
        }
        if (mSelectWater) {
            sportsTypeList.add(ZLDSportsType.SPORT_OVERWATER);
        }
        if (mSelectCycling) {
            sportsTypeList.add(ZLDSportsType.SPORT_RIDE);
        }
        // picPath here is the thumbnail's OSS key returned by the upload, stored as the picture
        // name with the width and height measured before deletion.
        Race.PictureInfoModel modelInfo = Race.PictureInfoModel.newBuilder().setPicName(picPath).setWidth(width).setHeight(height).build();
        // videoPath is the video's OSS key, and the last argument is true unless the no-download
        // box is checked.
        Objects.requireNonNull(mPresenter).postZLDMaraInfo(20000000L, mFeedContent, sportsTypeList, videoPath, modelInfo, !mCbNoDownload.isChecked());
        // Source, compressed file and thumbnail are queued for later removal only for captured
        // videos.
        if (isCapture) {
            recycleList.add(srcFile);
            recycleList.add(compressFile);
            recycleList.add(new File(thumbPath));
        }
    }

    /**
     * Posts through postMaraInfo with local files instead of OSS keys; the compressed video and
     * the thumbnail are appended to the caller's list before sending.
     */
    private void postVideoEdit(List<File> files, File compressFile, String thumbPath, String mFeedContent, Race.EzonMediaType mediaType, File srcFile) {
        files.add(compressFile);
        files.add(new File(thumbPath));
        List<ZLDSportsType> sportsTypeList = new ArrayList<>();
        if (mSelectRunning) {
            sportsTypeList.add(ZLDSportsType.SPORT_RUNNING);//跑步
        }
        if (mSelectTijiao) {
            sportsTypeList.add(ZLDSportsType.SPORT_EDU);//体校
        }
        if (mSelectZhongkaotiyu) {
            sportsTypeList.add(ZLDSportsType.SPORT_MIDDLE);
        }
        if (mSelectXiaoxuetice) {
            sportsTypeList.add(ZLDSportsType.SPORT_PRIMARY);
        }
        if (mSelectSki) {
            sportsTypeList.add(ZLDSportsType.SPORT_SKIING);
        }
        if (mSelectTriathlon) {
            sportsTypeList.add(ZLDSportsType.SPORT_TRIATHLON);
        }
        if (mSelectOther) {
            sportsTypeList.add(ZLDSportsType.SPORT_OTHER);
        }
        if (mSelectPhysical) {
            sportsTypeList.add(ZLDSportsType.SPORT_PHYSICAL);
        }
        if (mSelectClib) {
            sportsTypeList.add(ZLDSportsType.SPORT_CLIMB);
        }
        if (mSelectBall) {
            sportsTypeList.add(ZLDSportsType.SPORT_BALL);
        }
        if (mSelectWater) {
            sportsTypeList.add(ZLDSportsType.SPORT_OVERWATER);
        }
        if (mSelectCycling) {
            sportsTypeList.add(ZLDSportsType.SPORT_RIDE);
        }
        // Uses the same sports-list rules and inverted download flag as postZLDVideoEdit.
        Objects.requireNonNull(mPresenter).postMaraInfo(20000000L, mFeedContent, sportsTypeList, files, mediaType, !mCbNoDownload.isChecked());
        if (isCapture) {
            recycleList.add(srcFile);
            recycleList.add(compressFile);
            recycleList.add(new File(thumbPath));
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Players are released after the view is torn down so no video keeps playing once the
        // screen closes.
        CustomJzvdStd.releaseAllVideos();
    }

    @Override
    protected String countPaeName() {
        // Fixed name returned for the base class's page-name hook.
        return "PostEditFragment";
    }
}
