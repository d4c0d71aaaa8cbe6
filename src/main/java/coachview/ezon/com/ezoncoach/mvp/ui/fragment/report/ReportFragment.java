/*
 * Lets the user write a report about another user and attach screenshots taken with the camera or
 * picked from the gallery. The screenshots appear in a four-column grid whose last cell opens a
 * picker popup. The title bar's right action checks that there is text and at least one image,
 * then uploads the images one at a time through OSSUploadUtil and collects one PictureInfoModel
 * per file. Once the last upload succeeds, the text, userId and models go to the presenter, whose
 * callbacks either close the screen or show the error. The adapter, the view holders and the
 * upload step all share dataList.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.report;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v4.content.FileProvider;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import butterknife.BindView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolder;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolderFactory;
import coachview.ezon.com.ezoncoach.adapter.common.GridSpacingItemDecoration;
import coachview.ezon.com.ezoncoach.adapter.common.SimpleRecycleViewAdapter;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.bean.ReportItem;
import coachview.ezon.com.ezoncoach.di.component.DaggerReportComponent;
import coachview.ezon.com.ezoncoach.di.module.ReportModule;
import coachview.ezon.com.ezoncoach.mvp.contract.ReportContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.ReportPresenter;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;
import coachview.ezon.com.ezoncoach.utils.BitmapUtils;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;
import coachview.ezon.com.ezoncoach.utils.FileConstants;
import coachview.ezon.com.ezoncoach.utils.FileUtils;
import coachview.ezon.com.ezoncoach.utils.Glide4Engine;
import coachview.ezon.com.ezoncoach.utils.ImageGetUtils;
import coachview.ezon.com.ezoncoach.utils.OSSUploadUtil;
import coachview.ezon.com.ezoncoach.widget.AddPopWindow;
import coachview.ezon.com.ezoncoach.widget.ImageDialog;

import com.bumptech.glide.Glide;
import com.jess.arms.di.component.AppComponent;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import es.dmoral.toasty.Toasty;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import org.jetbrains.annotations.NotNull;

public class ReportFragment extends NewBaseFragment<ReportPresenter> implements AddPopWindow.OnCheckClickListener, ReportContract.View {
    @BindView(R.id.recyclerView)
    RecyclerView mRecyclerView;
    @BindView(R.id.et_content)
    EditText et_content;
    /**
     * The user being reported, read from the "userId" argument in initData; it stays 0 until then.
     */
    private long userId = 0;
    /**
     * These request codes tell Matisse results apart from camera results in onActivityResult.
     */
    private static final int IMAGE_REQUEST_CODE = 0;
    private static final int CAMERA_REQUEST_CODE = 1;
    /**
     * Sets both the camera intent action and, in selectAlbum, whether Matisse lists videos or
     * images. The add cell sets it to image capture before each popup.
     */
    private String captureType = MediaStore.ACTION_IMAGE_CAPTURE;
    /**
     * The file the camera writes into through EXTRA_OUTPUT; capture() sets it and onActivityResult
     * reads it back.
     */
    private File mCurrentFile;
    /**
     * Attached image paths, newest first, always ending with the placeholder that renders the add
     * cell, so size minus one is the image count.
     */
    private List<ReportItem> dataList = new ArrayList<>();
    private RxPermissions mRxPermissions;
    /**
     * Models collected during one upload run, in repFileList order; its size tells uploadSuccess
     * which file has just finished.
     */
    private List<Race.PictureInfoModel> list = new ArrayList<>();
    /**
     * Snapshot of the attached paths, without the placeholder, taken when a submit starts.
     */
    private List<String> repFileList = new ArrayList<>();

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_report;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Throws NullPointerException if the fragment has no arguments bundle; a missing "userId"
        // key gives 0.
        userId = Objects.requireNonNull(getArguments()).getLong("userId");
        mRxPermissions = new RxPermissions(Objects.requireNonNull(getActivity()));
        // trailing placeholder item acts as the "add" button
        dataList.add(new ReportItem("all", 0, 0));
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(manager);
        mRecyclerView.setNestedScrollingEnabled(false);
        mRecyclerView.addItemDecoration(new GridSpacingItemDecoration(2, getResources().getDimensionPixelSize(R.dimen.dp5)));
        mRecyclerView.setAdapter(new SimpleRecycleViewAdapter<>(dataList, new BaseRecycleViewHolderFactory<ReportItem>() {
            @NotNull
            @Override
            public BaseRecycleViewHolder<ReportItem> createViewHolder(@NotNull View view, int type) {
                // Type 1 is an attached image; every other type gets the add cell.
                if (type == 1) {
                    return new ReportViewHolder(view);
                } else {
                    return new UploadViewHolder(view);
                }
            }

            @Override
            public int viewType(int position) {
                // Only the last position is the add cell. For example, with two images dataList
                // has size 3, so positions 0 and 1 get type 1 and position 2 gets type 2.
                if (dataList.size() - 1 == position) {
                    return 2;
                } else {
                    return 1;
                }
            }

            @Override
            public int layoutId(int viewType) {
                // The image layout goes with ReportViewHolder and the report layout with
                // UploadViewHolder, matching createViewHolder.
                if (viewType == 1) {
                    return R.layout.layout_item_mara_info_edit_img;
                } else {
                    return R.layout.layout_item_report;
                }
            }
        }));
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    protected String countPaeName() {
        return "ReportFragment";
    }

    @Override
    protected void refreshTitleBar() {
        mTitleBarOptions.setLeftText("取消")
                .setLeftImageClick(v -> Objects.requireNonNull(getActivity()).finish())
                .setRightText("举报")
                .setRightColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()).getApplicationContext(), R.color.login_bg_btn_color2))
                .setRightL(v -> {
                    // Empty text is reported first; then a list holding only the placeholder (size
                    // below 2) asks for a screenshot. Uploading starts only when both are present.
                    if (!TextUtils.isEmpty(et_content.getText())) {
                        if (dataList.size() < 2) {
                            Toasty.info(getViewContext(), "请上传截图").show();
                        } else {
                            uploadRepFile();
                        }
                    } else {
                        Toasty.info(getViewContext(), "请输入举报内容").show();
                    }
                });
        refreshTitleBarOptions();
    }

    @Override
    public Activity getViewContext() {
        return getActivity();
    }

    @Override
    public void refreshUploadReportSuccess(String data) {
        // Closes the non-cancelable loading dialog opened by uploadRepFile before the toast and
        // finish.
        hideLoadings();
        Toasty.success(getViewContext(), "举报成功").show();
        Objects.requireNonNull(getActivity()).finish();
    }

    @Override
    public void refreshUploadReportFail(String data) {
        // The screen stays open so the user can submit again; uploadRepFile rebuilds both lists on
        // the next try.
        hideLoadings();
        Toasty.error(getViewContext(), data).show();
    }

    @Override
    public void selectShoot() {
        // The camera opens only if permissions are already granted; otherwise pickFromCamera just
        // shows a toast.
        pickFromCamera();
    }

    @Override
    public void selectAlbum() {
        // Both branches set up Matisse the same way except for the MIME set: one item at most,
        // with the result delivered under IMAGE_REQUEST_CODE.
        if (captureType.equals(MediaStore.ACTION_VIDEO_CAPTURE)) {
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
                    .forResult(IMAGE_REQUEST_CODE);
        } else {
            Matisse.from(this)
                    .choose(MimeType.ofImage())
                    .countable(true)
                    .theme(R.style.Matisse_Dracula_New)
                    .maxSelectable(1)
                    .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.dp120))
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.85f)
                    .imageEngine(new Glide4Engine())
                    .showSingleMediaType(true)
                    .forResult(IMAGE_REQUEST_CODE);
        }
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // ReportModule receives this view, and inject sets mPresenter through
        // ReportFragment_MembersInjector.
        DaggerReportComponent
                .builder()
                .appComponent(appComponent)
                .reportModule(new ReportModule(this))
                .build()
                .inject(this);
    }

    private boolean permissionIsGranted() {
        // Camera, write-storage and read-storage must all be granted; this only checks them and
        // requests nothing.
        return mRxPermissions.isGranted(Manifest.permission.CAMERA) && (mRxPermissions.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE) && mRxPermissions.isGranted(Manifest.permission.READ_EXTERNAL_STORAGE));
    }

    private void pickFromCamera() {
        if (!permissionIsGranted()) {
            Toasty.info(Objects.requireNonNull(getActivity()).getApplicationContext(), getString(R.string.no_open_permission)).show();
            return;
        }
        capture();
    }

    private void capture() {
        Intent captureIntent = new Intent(captureType);
        // The timestamp name keeps each capture distinct, and the parent folder is created when
        // missing so the output path exists before the camera writes to it.
        mCurrentFile = new File(FileConstants.DIR_BITMAP_CACHES, System.currentTimeMillis() + ".png");
        if (!mCurrentFile.getParentFile().exists()) {
            mCurrentFile.getParentFile().mkdirs();
        }
        Uri mUri = Build.VERSION.SDK_INT >= 24 ?
                FileProvider.getUriForFile(Objects.requireNonNull(getActivity()), "coachview.ezon.com.ezoncoach.fileProvider", mCurrentFile) :
                Uri.fromFile(mCurrentFile);
        captureIntent.putExtra(MediaStore.EXTRA_OUTPUT, mUri);
        // If no app can handle the intent, nothing starts and no result arrives, so mCurrentFile
        // is never added to the grid.
        if (captureIntent.resolveActivity(Objects.requireNonNull(getActivity()).getPackageManager()) != null) {
            startActivityForResult(captureIntent, CAMERA_REQUEST_CODE);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled results are ignored, so nothing is added.
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == CAMERA_REQUEST_CODE) {
                // Inserting at index 0 keeps the placeholder last and shows the newest image
                // first.
                dataList.add(0, new ReportItem(mCurrentFile.getAbsolutePath(), 0, 0));
                mRecyclerView.getAdapter().notifyDataSetChanged();
            } else if (requestCode == IMAGE_REQUEST_CODE) {
                // Only the first URI is used, which matches maxSelectable(1). It is turned into a
                // file path because the grid and the upload both read from a File.
                String path = ImageGetUtils.getImageAbsolutePath(getActivity(), Matisse.obtainResult(data).get(0));
                dataList.add(0, new ReportItem(path, 0, 0));
                mRecyclerView.getAdapter().notifyDataSetChanged();
            }
        }
    }

    private class ReportViewHolder extends BaseRecycleViewHolder<ReportItem> {
        ImageView ivImg;
        ImageView ivClose;
        View itemView;

        ReportViewHolder(View view) {
            super(view);
            itemView = view;
            ivImg = view.findViewById(R.id.iv_img);
            ivClose = view.findViewById(R.id.iv_close);
        }

        @Override
        public void bindView(ReportItem data, int position) {
            // Every url is a local path set in onActivityResult, so the image loads from a File.
            Glide.with(Objects.requireNonNull(getActivity()))
                    .asBitmap()
                    .load(new File(data.getUrl()))
                    .into(ivImg);
            ivClose.setVisibility(View.VISIBLE);
            // Removes this item. notifyDataSetChanged then rebinds every cell, so each position
            // captured by a listener is set again.
            ivClose.setOnClickListener(v -> {
                if (CheckClickUtils.isFastClick()) {
                    return;
                }
                ivImg.setBackgroundResource(0);
                dataList.remove(position);
                mRecyclerView.getAdapter().notifyDataSetChanged();
            });
            // Tapping the image opens it in a preview dialog.
            itemView.setOnClickListener(v -> {
                if (CheckClickUtils.isFastClick()) {
                    return;
                }
                String url = data.getUrl();
                ImageDialog dialog = new ImageDialog.Builder(getActivity()).setImage(url).build();
                dialog.show();
            });
        }

        /**
         * The payload overload does nothing; this screen refreshes only through
         * notifyDataSetChanged.
         */
        @Override
        public void bindView(ReportItem data, int position, @NotNull List<Object> payloads) {
        }
    }

    private class UploadViewHolder extends BaseRecycleViewHolder<ReportItem> {
        View itemView;

        UploadViewHolder(View view) {
            super(view);
            this.itemView = view;
        }

        @Override
        public void bindView(ReportItem data, int position) {
            // Opens AddPopWindow with this fragment as its listener, which calls back to
            // selectShoot or selectAlbum.
            itemView.setOnClickListener(v -> {
                if (CheckClickUtils.isFastClick()) {
                    return;
                }
                captureType = MediaStore.ACTION_IMAGE_CAPTURE;
                AddPopWindow mAddPopWindow = new AddPopWindow(Objects.requireNonNull(getActivity()), ReportFragment.this);
                mAddPopWindow.showPopupWindow(itemView);
            });
        }

        @Override
        public void bindView(ReportItem data, int position, @NotNull List<Object> payloads) {
        }
    }

    private void uploadRepFile() {
        showLoadingCanotCancel("上传举报图片...");
        // Both lists are cleared so that a retry after a failure starts with no leftover models.
        repFileList.clear();
        list.clear();
        // all items except the trailing "add" placeholder
        for (int i = 0; i < dataList.size() - 1; i++) {
            repFileList.add(dataList.get(i).getUrl());
        }
        // Starts the chain with the first path; the check in refreshTitleBar makes sure there is
        // at least one, so get(0) is valid.
        uploadOssFile(repFileList.get(0), repFileList);
    }

    // uploads the files one after another, then submits the report after the last one
    private void uploadOssFile(String imgPath, List<String> fileList) {
        System.out.println(" uploadOssFile  uploadType :   imgPath = " + imgPath);
        // Each file is sent with its MD5, and the listener callbacks drive the next step of the
        // chain.
        OSSUploadUtil.getInstance(getViewContext()).uploadFile("proxiaobai-zld-public", imgPath, FileUtils.getFileMD5(new File(imgPath)), new OSSUploadUtil.OSSUploadListener() {
            @Override
            public void uploadProgress(double progress) {
                // Progress is a fraction, so 0.42 shows as "42%". It runs on the UI thread because
                // it updates the dialog.
                runOnUiThread(() -> showLoadingCanotCancel("上传举报图片..." + (int) (progress * 100) + "%"));
            }

            @Override
            public void uploadSuccess(String fileName) {
                // Worked example with paths A, B, C. After A, list is empty and 0 is not 2, so A's
                // model is added and B starts. After B, 1 is not 2, so C starts. After C, 2 equals
                // 2, so the last model is added and applyFor runs. With a single file, 0 equals 0
                // straight away.
                if (list.size() == fileList.size() - 1) {
                    list.add(Race.PictureInfoModel.newBuilder().setPicName(fileName)
                            .setWidth(BitmapUtils.getBitmapFileSize(imgPath).getFirst())
                            .setHeight(BitmapUtils.getBitmapFileSize(imgPath).getSecond())
                            .build());
                    applyFor();
                } else {
                    int index = 0;
                    // The search starts at the count of collected models, so the current entry
                    // is found even when the same path appears more than once.
                    for (int j = list.size(); j < fileList.size(); j++) {
                        if (imgPath.equals(fileList.get(j))) {
                            index = j;
                            break;
                        }
                    }
                    list.add(Race.PictureInfoModel.newBuilder().setPicName(fileName)
                            .setWidth(BitmapUtils.getBitmapFileSize(imgPath).getFirst())
                            .setHeight(BitmapUtils.getBitmapFileSize(imgPath).getSecond())
                            .build());
                    // The next upload starts from inside this callback, so files go strictly one
                    // after another.
                    uploadOssFile(fileList.get(index + 1), fileList);
                }
            }

            @Override
            public void uploadFail(String error) {
                // A failure ends the chain. Models already collected stay in list until the next
                // submit clears them.
                runOnUiThread(() -> {
                    hideLoadings();
                    Toasty.error(getViewContext(), error).show();
                });
            }
        });
    }

    private void applyFor() {
        // list holds one model per attached image, in dataList order, ready for the presenter's
        // request.
        Objects.requireNonNull(mPresenter).uploadReport(userId, et_content.getText().toString(), list);
    }
}
