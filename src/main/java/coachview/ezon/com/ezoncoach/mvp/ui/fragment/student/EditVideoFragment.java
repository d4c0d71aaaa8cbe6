/*
 * Lists the locally stored edited videos in a three-column grid and lets the user export selected
 * ones to the album, delete them, watermark and save a single video, or pick a new MP4 to open in
 * an editor. Pull-to-refresh, initData and onResume all load CoachFile records through
 * DaoHandle.queryCoachFilesNoSource into dataList, wrapping each as an unselected CoachVideoItem.
 * The adapter shares that same list, so each reload ends with notifyDataSetChanged. Selection
 * lives in each CoachVideoItem and is kept in step with the select-all box by VideoViewHolder and
 * onViewChecked. Bulk export runs CopyRunnable tasks on a thread pool, which count finished copies
 * in copyNum against copyTotalNum.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.student;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Pair;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolder;
import coachview.ezon.com.ezoncoach.adapter.common.BaseRecycleViewHolderFactory;
import coachview.ezon.com.ezoncoach.adapter.common.SimpleRecycleViewAdapter;
import coachview.ezon.com.ezoncoach.base.FragmentLoaderActivity;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.bean.CoachFile;
import coachview.ezon.com.ezoncoach.bean.CoachVideoItem;
import coachview.ezon.com.ezoncoach.db.DaoHandle;
import coachview.ezon.com.ezoncoach.db.UserSaver;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.VideoEditActivity;
import coachview.ezon.com.ezoncoach.mvp.ui.activity.VideoEditLandActivity;
import coachview.ezon.com.ezoncoach.protocbuf.entity.User;
import coachview.ezon.com.ezoncoach.utils.BitmapUtils;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;
import coachview.ezon.com.ezoncoach.utils.DeviceUtils;
import coachview.ezon.com.ezoncoach.utils.EpVideoUtil;
import coachview.ezon.com.ezoncoach.utils.FileConstants;
import coachview.ezon.com.ezoncoach.utils.FileUtils;
import coachview.ezon.com.ezoncoach.utils.Glide4Engine;
import coachview.ezon.com.ezoncoach.utils.GlideUtil;
import coachview.ezon.com.ezoncoach.utils.ImageGetUtils;
import coachview.ezon.com.ezoncoach.utils.PtrLayoutUtils;
import coachview.ezon.com.ezoncoach.utils.RxUtil;
import coachview.ezon.com.ezoncoach.widget.LastTimeUpdateView;
import coachview.ezon.com.ezoncoach.widget.PtrClassicRefreshLayout;

import com.jess.arms.di.component.AppComponent;
import com.vincent.videocompressor.VideoCompress;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;

import es.dmoral.toasty.Toasty;

import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.jetbrains.annotations.NotNull;

public class EditVideoFragment extends NewBaseFragment {
    @BindView(R.id.rotate_header_web_view_frame)
    PtrClassicRefreshLayout mPtr;
    private LastTimeUpdateView header;
    @BindView(R.id.recyclerView)
    RecyclerView mRv;
    @BindView(R.id.ll_add_video)
    LinearLayout mLlAddVideo;
    @BindView(R.id.iv_add_video)
    ImageView mIvAddVideo;
    @BindView(R.id.cb_all_select)
    CheckBox mCbAllSelect;
    @BindView(R.id.tv_download)
    TextView mTvDownload;
    @BindView(R.id.tv_delete)
    TextView mTvDelete;
    @BindView(R.id.rl_manage)
    RelativeLayout mRlManage;
    @BindView(R.id.cardview)
    CardView mCardView;
    /**
     * Backing list handed by reference to the adapter, so it is cleared and refilled in place
     * rather than replaced. Its positions are the indices used by CopyRunnable, updateSelect and
     * selectedList.
     */
    private List<CoachVideoItem> dataList = new ArrayList<>();
    /**
     * Read by every bind to show or hide each cell's download button and checkbox. It only changes
     * in setManageBarVisible and onViewChecked, each followed by notifyDataSetChanged so already
     * bound cells pick up the new value.
     */
    private boolean showDelete = true;
    /**
     * Passed to Matisse forResult and checked again in onActivityResult to recognise the picker's
     * answer.
     */
    private static final int REQUEST_CODE_VIDEO = 0;
    /**
     * Up to ten export copies run at once; the pool is shut down in onDestroy.
     */
    private ExecutorService executor = Executors.newFixedThreadPool(10);
    /**
     * Finished-copy counter, incremented under the fragment's monitor by CopyRunnable callbacks
     * and reset to zero before each export.
     */
    private int copyNum;
    /**
     * Number of selected items, fixed on the UI thread before any copy task is submitted, so every
     * callback compares against a final value.
     */
    private int copyTotalNum;

    /**
     * Sets up pull-to-refresh, the role-dependent card, the grid and its adapter, then loads data
     * and shows the manage bar. The adapter must be set before queryCoachFiles and
     * setManageBarVisible run, since both call mRv.getAdapter().notifyDataSetChanged().
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        PtrLayoutUtils.createPtrLayout(getActivity(), mPtr, new PtrHandler() {
            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Same query as queryCoachFiles, but both the success and error paths also call
                // refreshComplete; without that, the refresh header would keep spinning.
                RxUtil.addWork(new RxUtil.RxActionListener<List<CoachFile>>() {

                    @Override
                    public List<CoachFile> doAction() {

                        return DaoHandle.queryCoachFilesNoSource();
                    }

                    @Override
                    public void reponseAction(List<CoachFile> data) {
                        mPtr.refreshComplete();
                        dataList.clear();
                        // Every record is wrapped as unselected, so a refresh drops any earlier
                        // selection.
                        for (CoachFile coachFile : data) {
                            dataList.add(new CoachVideoItem(coachFile, false));
                        }
                        mRv.getAdapter().notifyDataSetChanged();
                    }

                    @Override
                    public void reponseError(Throwable e) {
                        mPtr.refreshComplete();
                    }
                });
            }

            @Override
            public void onStart() {

            }

            @Override
            public void onComplete() {

            }

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // A refresh may start only when the list cannot scroll further up, that is when it
                // is at the top. Otherwise a downward drag just scrolls the grid.
                return !mRv.canScrollVertically(-1);
            }
        });

        // The card is made visible if any role equals APP_ZLD_WHITE_LIST. Nothing here hides it
        // again, so without that role its visibility is whatever the layout sets.
        List<User.AppUserRole> roleListList = UserSaver.getInstance().getUserInfo().getRoleListList();
        for (int i = 0; i < roleListList.size(); i++) {
            if (roleListList.get(i) == User.AppUserRole.APP_ZLD_WHITE_LIST) {
                mCardView.setVisibility(View.VISIBLE);
            }
        }
        // Three columns, matching the one-third screen width that bindView gives each cell.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 3);
        mRv.setLayoutManager(layoutManager);

        mRv.setAdapter(new SimpleRecycleViewAdapter<>(dataList, new BaseRecycleViewHolderFactory<CoachVideoItem>() {
            @Override
            public int layoutId(int viewType) {
                return R.layout.item_grid_view;
            }

            @NotNull
            @Override
            public BaseRecycleViewHolder<CoachVideoItem> createViewHolder(@NotNull View itemView, int viewType) {
                return new VideoViewHolder(itemView);
            }
        }));

        // Initial load; setManageBarVisible(true) then turns showDelete on and redraws the cells.
        queryCoachFiles();
        setManageBarVisible(true);
    }

    @Override
    protected void refreshTitleBar() {
        mTitleBarOptions.setLeftImageResource(R.mipmap.fanhui_icon)
                .setLeftImageClick(v -> Objects.requireNonNull(getActivity()).finish())
                .setTitle("已编辑视频")
                .setTitleColor(ContextCompat.getColor(getActivity(), R.color.white))
                .setRightL(null);

        refreshTitleBarOptions();
    }

    /**
     * Reloads dataList from the database with every item unselected. Errors are ignored, so the
     * grid keeps its previous contents.
     */
    private void queryCoachFiles() {
        RxUtil.addWork(new RxUtil.RxActionListener<List<CoachFile>>() {

            @Override
            public List<CoachFile> doAction() {
                return DaoHandle.queryCoachFilesNoSource();
            }

            @Override
            public void reponseAction(List<CoachFile> data) {
                dataList.clear();
                for (CoachFile coachFile : data) {
                    dataList.add(new CoachVideoItem(coachFile, false));
                }
                mRv.getAdapter().notifyDataSetChanged();
            }

            @Override
            public void reponseError(Throwable e) {

            }
        });
    }


    /**
     * Reloads the list every time the fragment resumes, including on return from an editor
     * activity started by this fragment.
     */
    @Override
    public void onResume() {
        super.onResume();
        queryCoachFiles();
    }

    /**
     * Handles the export, delete and add-video buttons. Clicks that CheckClickUtils reports as too
     * fast are dropped.
     */
    @OnClick({R.id.tv_download, R.id.tv_delete, R.id.ll_add_video})
    public void onViewClicked(View view) {
        if (CheckClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.tv_download:
                showLoadingCanotCancel("正在导出文件...");
                // Both counters are reset and copyTotalNum is counted before any task is
                // submitted, because tasks compare against it. Example: three selected items give
                // copyTotalNum 3 and three tasks; the third successful copy brings copyNum to 3
                // and dismisses the loader.
                copyNum = 0;
                copyTotalNum = 0;
                for (int j = 0; j < dataList.size(); j++) {
                    if (dataList.get(j).isSelected()) {
                        copyTotalNum++;
                    }
                }
                // With nothing selected the loader is dismissed at once and no task is started.
                if (copyTotalNum == 0) {
                    hideLoadingForce();
                    break;
                }
                for (int i = 0; i < dataList.size(); i++) {
                    if (dataList.get(i).isSelected()) {
                        // The task receives the list position, not the file, and reads the path
                        // from dataList when it runs.
                        executor.execute(new CopyRunnable(EditVideoFragment.this, i));
                    }
                }
                break;
            case R.id.tv_delete:
                showLoadingCanotCancel();
                // For every selected item this sets the isDelete flag, collects the record for one
                // batch update, and deletes its thumbnail and video files from disk.
                RxUtil.addWork(new RxUtil.RxActionListener<Boolean>() {
                    @Override
                    public Boolean doAction() {
                        List<CoachFile> list = new ArrayList<>();
                        for (int i = 0; i < dataList.size(); i++) {
                            if (dataList.get(i).isSelected()) {
                                dataList.get(i).getCoachFile().setIsDelete(true);
                                list.add(dataList.get(i).getCoachFile());
                                //删除本地文件
                                FileUtils.delete(dataList.get(i).getCoachFile().getMThumbDownloadUrl());
                                FileUtils.delete(dataList.get(i).getCoachFile().getMLocalFileUrl());
                            }
                        }
                        DaoHandle.updateCoachFileDatas(list);
                        // Always returns true; a thrown exception reaches reponseError instead,
                        // which shows the exception message.
                        return true;
                    }

                    @Override
                    public void reponseAction(Boolean data) {
                        hideLoadingForce();
                        if (data) {
                            Toasty.success(Objects.requireNonNull(getActivity()).getApplicationContext(), "删除成功").show();
                            // Re-reads the list, then unchecks select-all. Unchecking it fires
                            // onViewChecked(false), which clears every item's flag.
                            queryCoachFiles();
                            mCbAllSelect.setChecked(false);
                        } else {
                            Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), "删除失败").show();
                        }
                    }

                    @Override
                    public void reponseError(Throwable e) {
                        hideLoadingForce();
                        Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), e.getMessage()).show();
                        e.printStackTrace();
                    }
                });
                break;
            case R.id.ll_add_video:
                // Opens the Matisse picker limited to MP4 files, with one selection at most. The
                // result arrives in onActivityResult under REQUEST_CODE_VIDEO.
                Matisse.from(this)
                        .choose(MimeType.of(MimeType.MP4))
                        .countable(true)
                        .theme(R.style.Matisse_Dracula_New)
                        .maxSelectable(1)
                        .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.dp120))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                        .thumbnailScale(0.85f)
                        .imageEngine(new Glide4Engine())
                        .showSingleMediaType(true)
                        .forResult(REQUEST_CODE_VIDEO);

                break;
        }
    }


    /**
     * Applies the select-all state to every item. It fires for user taps and for programmatic
     * setChecked calls alike, which is why selectFalse saves the selection before unchecking the
     * box.
     */
    @OnCheckedChanged(R.id.cb_all_select)
    public void onViewChecked(CompoundButton button, boolean check) {
        for (CoachVideoItem coachVideoItem : dataList) {
            coachVideoItem.setSelected(check);
        }
        // Resets showDelete to true, so the per-item controls reappear after any select-all
        // change.
        showDelete = true;
        mRv.getAdapter().notifyDataSetChanged();
    }

    /**
     * Only ever marks the given positions as selected and never clears any. Each index must be a
     * valid position in dataList.
     */
    public void updateSelect(List<Integer> llist) {
        for (int i = 0; i < llist.size(); i++) {
            dataList.get(llist.get(i)).setSelected(true);
        }
        mRv.getAdapter().notifyDataSetChanged();
    }


    /**
     * One grid cell, whose views are found with findViewById. Because a holder is recycled across
     * items, bindView rebinds all of its listeners for the current item each time.
     */
    public class VideoViewHolder extends BaseRecycleViewHolder<CoachVideoItem> {
        View mItemView;

        RelativeLayout mRlRootGrid;
        ImageView mAlbum;
        ImageView mIvPlay;
        TextView mTvVideoName;
        TextView mTvDownload;
        CheckBox mCbSelected;

        public VideoViewHolder(@NotNull View itemView) {
            super(itemView);
            mItemView = itemView;
            mRlRootGrid = mItemView.findViewById(R.id.rl_root_grid);
            mAlbum = mItemView.findViewById(R.id.iv_album);
            mIvPlay = mItemView.findViewById(R.id.iv_play);
            mTvVideoName = mItemView.findViewById(R.id.tv_video_name);
            mTvDownload = mItemView.findViewById(R.id.tv_download);
            mCbSelected = mItemView.findViewById(R.id.cb_selected);
        }

        @Override
        public void bindView(CoachVideoItem coachVideoItem, int position, @NotNull List<Object> payloads) {

        }

        @Override
        public void bindView(CoachVideoItem coachVideoItem, int position) {
            // Each cell is one third of the screen wide and 30 dp taller than wide. For example, a
            // 1080 px wide screen gives cells 360 px wide and 360 px plus 30 dp in pixels tall.
            float cellWidth = DeviceUtils.getScreenWidth(Objects.requireNonNull(getActivity())) / 3;
            int width = (int) cellWidth;
            int height = (int) (cellWidth + DeviceUtils.dip2px(getActivity(), 30));
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(width, height);
            mRlRootGrid.setLayoutParams(layoutParams);
            GlideUtil.showCenterCrop(getActivity(), coachVideoItem.getCoachFile().getMThumbDownloadUrl(), mAlbum, width, height);
            mTvVideoName.setText(coachVideoItem.getCoachFile().getMFileName());
            // INVISIBLE rather than GONE keeps the space these controls take, so the cell layout
            // does not shift when the manage bar is toggled.
            if (showDelete) {
                mTvDownload.setVisibility(View.VISIBLE);
                mCbSelected.setVisibility(View.VISIBLE);
            } else {
                mTvDownload.setVisibility(View.INVISIBLE);
                mCbSelected.setVisibility(View.INVISIBLE);
            }
            // The old listener is detached first because the recycled checkbox still holds the
            // previous item's listener. Setting the state would otherwise write into that item and
            // run the select-all logic.
            mCbSelected.setOnCheckedChangeListener(null);
            mCbSelected.setChecked(coachVideoItem.isSelected());

            // Unchecking an item also unchecks select-all through selectFalse. Checking the last
            // unchecked item checks select-all. For example, with 4 items and 3 selected, checking
            // the fourth makes the count 4, equal to the size, so select-all is checked and
            // onViewChecked(true) re-marks all items as selected.
            mCbSelected.setOnCheckedChangeListener((button, isChecked) -> {
                coachVideoItem.setSelected(isChecked);
                if (!isChecked) {
                    selectFalse();
                } else {
                    int selectedCount = 0;
                    for (CoachVideoItem videoItem : dataList) {
                        if (videoItem.isSelected()) {
                            selectedCount++;
                        }
                    }
                    if (selectedCount == dataList.size()) {
                        mCbAllSelect.setChecked(true);
                    }
                }
            });

            // One listener shared by three views, dispatching on view id. The thumbnail and play
            // icon both open the editor; fast repeat clicks are ignored.
            View.OnClickListener clickListener = v -> {
                if (CheckClickUtils.isFastClick()) return;
                switch (v.getId()) {
                    case R.id.tv_download:
                        downloadToAlbum(coachVideoItem.getCoachFile());
                        break;
                    case R.id.iv_album:
                    case R.id.iv_play:
                        goToVideoEdit(coachVideoItem);
                        break;
                }
            };

            mTvDownload.setOnClickListener(clickListener);
            mAlbum.setOnClickListener(clickListener);
            mIvPlay.setOnClickListener(clickListener);
        }


        /**
         * Uses the thumbnail's dimensions to choose the editor: wider than tall opens
         * VideoEditLandActivity, while square or taller opens VideoEditActivity. For example, a
         * 1280x720 thumbnail goes to the landscape editor. The extras carry the local video path,
         * the user id as a string and the file's creation time.
         */
        private void goToVideoEdit(CoachVideoItem item) {
            Intent intent;
            kotlin.Pair<Integer, Integer> bitmapFileSize = BitmapUtils.getBitmapFileSize(item.getCoachFile().getMThumbDownloadUrl());
            if (bitmapFileSize.getFirst() > bitmapFileSize.getSecond()) {
                intent = new Intent(getActivity(), VideoEditLandActivity.class);
            } else {
                //竖屏
                intent = new Intent(getActivity(), VideoEditActivity.class);
            }

            intent.putExtra("item_path", item.getCoachFile().getMLocalFileUrl());
            intent.putExtra("item_user_name", String.valueOf(UserSaver.getInstance().getUserInfo().getId()));
            intent.putExtra("item_create_time", item.getCoachFile().getMFileCreateTime());
            startActivity(intent);
        }

        /**
         * Positions of the currently selected items, in ascending order.
         */
        private List<Integer> selectedList() {
            List<Integer> selectedList = new ArrayList<>();
            for (int i = 0; i < dataList.size(); i++) {
                if (dataList.get(i).isSelected()) {
                    selectedList.add(i);
                }
            }
            return selectedList;
        }

        /**
         * Unchecking the select-all box fires onViewChecked(false), which clears every item, so
         * the current selection is captured first and restored through updateSelect. If the
         * RecyclerView is still computing layout, this retries via post, because RecyclerView
         * throws when notifyDataSetChanged is called during layout. That can happen if this
         * listener fires while a layout pass is running.
         */
        private void selectFalse() {
            if (mRv.isComputingLayout()) {
                mRv.post(this::selectFalse);
            } else {
                List<Integer> selectList = selectedList();
                mCbAllSelect.setChecked(false);
                updateSelect(selectList);
            }
        }
    }

    /**
     * isShown is true only when the bar and every ancestor are visible and attached to a window,
     * so it can be false even while the bar's own visibility is VISIBLE.
     */
    public boolean getManageBarVisible() {
        return mRlManage.isShown();
    }

    /**
     * GONE takes the bar out of the layout. Each branch redraws every cell so the new showDelete
     * value takes effect; the adapter must already be set.
     */
    public void setManageBarVisible(boolean manageBarVisible) {
        if (manageBarVisible) {
            mRlManage.setVisibility(View.VISIBLE);
            showDelete = true;
            mRv.getAdapter().notifyDataSetChanged();
        } else {
            mRlManage.setVisibility(View.GONE);
            showDelete = false;
            mRv.getAdapter().notifyDataSetChanged();
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker's successful result is handled. Since maxSelectable is 1, only the first
        // URI is read and resolved to an absolute file path.
        if (resultCode == Activity.RESULT_OK && requestCode == REQUEST_CODE_VIDEO) {
            Uri uri = Matisse.obtainResult(data).get(0);
            String path = ImageGetUtils.getImageAbsolutePath(getActivity(), uri);

            try {
                Pair<Integer, Integer> videoWHSize = VideoCompress.getVideoWHSize(path);
                int videoRotation = VideoCompress.getVideoRotation(path);
                System.out.println("视频角度 = " + videoRotation);
                Intent intent;
                // The editor is chosen from the stored width and height together with the
                // rotation. For example, 1920x1080 at rotation 0 opens VideoEditLandActivity, but
                // at rotation 90 it opens VideoEditActivity.
                if (videoRotation == 0 || videoRotation == 180) {
                    if (videoWHSize.first > videoWHSize.second) {
                        intent = new Intent(getActivity(), VideoEditLandActivity.class);
                    } else {
                        intent = new Intent(getActivity(), VideoEditActivity.class);
                    }
                } else {
                    // rotated by 90/270 degrees: width and height are swapped on screen
                    if (videoWHSize.first > videoWHSize.second) {
                        intent = new Intent(getActivity(), VideoEditActivity.class);
                    } else {
                        intent = new Intent(getActivity(), VideoEditLandActivity.class);
                    }
                }
                intent.putExtra("item_path", path);
                intent.putExtra("item_user_name", String.valueOf(UserSaver.getInstance().getUserInfo().getId()));
                // The picked file has no CoachFile record, so the current time is passed as its
                // creation time.
                intent.putExtra("item_create_time", System.currentTimeMillis());
                startActivity(intent);

            } catch (Exception e) {
                e.printStackTrace();
                Toasty.warning(getActivity().getApplicationContext(), "未获取到视频信息").show();
            }

        }
    }

    //保存相册
    private void downloadToAlbum(CoachFile coachFile) {
        ((FragmentLoaderActivity) Objects.requireNonNull(getActivity())).showLoadingCanotCancel("下载中...");
        // Watermarks one video and copies the result into the album, showing progress in the
        // loader. saveLogoBitmap is called before the size of any watermark image is read.
        EpVideoUtil.saveLogoBitmap(getActivity());
        System.out.println("打水印");
        try {
            Pair<Integer, Integer> videoWHSize = VideoCompress.getVideoWHSize(coachFile.getMLocalFileUrl());
            int vw = videoWHSize.first;
            int vh = videoWHSize.second;

            String shuiyinPath;
            int sw, sh;

            // The watermark image is chosen by video size: both sides at most 640 gives STATIC2,
            // both at most 1280 gives STATIC1, and anything larger gives STATIC. For example,
            // 1280x720 uses STATIC1 and 1920x1080 uses STATIC. The chosen image's own pixel size
            // is passed along with it.
            if (vw <= 640 && vh <= 640) {
                shuiyinPath = FileConstants.USER_SHUIYIN_SATATIC2;
                sw = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_SATATIC2).getFirst();
                sh = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_SATATIC2).getSecond();
            } else if (vw <= 1280 && vh <= 1280) {
                shuiyinPath = FileConstants.USER_SHUIYIN_SATATIC1;
                sw = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_SATATIC1).getFirst();
                sh = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_SATATIC1).getSecond();

            } else {
                shuiyinPath = FileConstants.USER_SHUIYIN_SATATIC;
                sw = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_SATATIC).getFirst();
                sh = BitmapUtils.getBitmapFileSize(FileConstants.USER_SHUIYIN_SATATIC).getSecond();
            }

            // The video's rotation is passed along with its stored width and height. Results and
            // progress come back through the listener, whose UI work is wrapped in runOnUiThread.
            EpVideoUtil.addDrawVideo(coachFile.getMLocalFileUrl(),
                    "",
                    shuiyinPath,
                    vw,
                    vh,
                    VideoCompress.getVideoRotation(coachFile.getMLocalFileUrl()),
                    sw,
                    sh,
                    new EpVideoUtil.onOperateVideoListener() {
                        @Override
                        public void operateVideo(boolean success, String path, String coverPath, String outPath) {
                            // The loader is hidden as soon as watermarking finishes, and hidden
                            // again once the copy either succeeds or fails.
                            runOnUiThread(() -> hideLoadingForce());
                            if (success) {
                                System.out.println("文件加水印成功！");
                                // outPath is the watermarked output. After it has been copied into
                                // the album, copySuccess deletes it.
                                FileUtils.copyFile(getActivity(), outPath, FileUtils.albumPath(), new FileUtils.CopyNumListener() {
                                    @Override
                                    public void copySuccess() {
                                        System.out.println("删除android中水印文件");
                                        FileUtils.delete(outPath);
                                        runOnUiThread(() -> {
                                            hideLoadingForce();
                                            Toasty.success(Objects.requireNonNull(getActivity()).getApplicationContext(), "已保存到相册").show();
                                        });
                                    }

                                    @Override
                                    public void copyFail() {
                                        runOnUiThread(() -> {
                                            hideLoadingForce();
                                            Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), "下载到本地失败").show();
                                        });
                                    }
                                });
                            } else {
                                System.out.println("文件加水印失败！");
                                runOnUiThread(() -> {
                                    hideLoadingForce();
                                    Toasty.error(Objects.requireNonNull(getActivity()).getApplicationContext(), "文件下载失败").show();
                                });
                            }
                        }

                        @Override
                        public void operateProgress(float progress) {
                            // Values above 1 are skipped; the rest appear as a whole percentage,
                            // so 0.425 shows 42%.
                            if (progress > 1) {
                                return;
                            }
                            runOnUiThread(() -> {
                                showLoadingCanotCancel("下载中..." + (int) (progress * 100) + "%");
                            });
                        }
                    });

        } catch (Exception e) {
            e.printStackTrace();
            hideLoadingForce();
            Toasty.error(Objects.requireNonNull(getActivity()), "视频文件读取失败").show();
        }
    }


    @Override
    protected int getFragmentId() {
        return R.layout.fragment_edit_video;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // shutdown stops the pool from accepting new tasks, but copies already submitted still
        // run.
        executor.shutdown();
    }

    @Override
    protected String countPaeName() {
        return "EditVideoFragment";
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    /**
     * Static, and holding the fragment only through a WeakReference, so a queued task does not
     * keep the fragment reachable. If the fragment has already been collected, the task does
     * nothing.
     */
    private static class CopyRunnable implements Runnable {

        private WeakReference<EditVideoFragment> fragmentRef;
        private int index;

        public CopyRunnable(EditVideoFragment fragment, int index) {
            this.fragmentRef = new WeakReference<>(fragment);
            this.index = index;
        }

        @Override
        public void run() {
            EditVideoFragment fragment = fragmentRef.get();
            if (fragment == null) {
                return;
            }
            // The path is read by position at run time, from the list as it is when the task runs.
            final String filePath = fragment.dataList.get(index).getCoachFile().getMLocalFileUrl();
            FileUtils.copyFile(fragment.getActivity(), filePath, FileUtils.albumPath(), new FileUtils.CopyNumListener() {
                @Override
                public void copySuccess() {
                    boolean allDone;
                    // Several callbacks can increment at once. The increment and the comparison
                    // happen under the fragment's monitor, so exactly one callback sees copyNum
                    // equal copyTotalNum. With a total of 2, only the second success shows the
                    // all-done toast.
                    synchronized (fragment) {
                        fragment.copyNum++;
                        allDone = fragment.copyNum == fragment.copyTotalNum;
                    }
                    if (allDone) {
                        fragment.runOnUiThread(() -> {
                            fragment.hideLoadingForce();
                            Toasty.success(Objects.requireNonNull(fragment.getActivity()).getApplicationContext(), "全部文件导出成功").show();
                        });
                    }
                }

                // A single failed copy hides the loader and shows an error toast; the other
                // submitted copies keep running.
                @Override
                public void copyFail() {
                    fragment.runOnUiThread(() -> {
                        fragment.hideLoadingForce();
                        Toasty.error(Objects.requireNonNull(fragment.getActivity()).getApplicationContext(), "文件导出失败").show();
                    });
                }
            });
        }
    }
}
