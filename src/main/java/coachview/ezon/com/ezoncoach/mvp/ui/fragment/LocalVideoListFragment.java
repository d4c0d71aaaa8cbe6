/*
 * Lists locally stored coaching videos in a two-column grid with pull-to-refresh, selection and
 * deletion. After permissions are granted the presenter loads CoachFile records, which
 * getFileSuccess turns into VideoItemInfo rows on the UI thread. mCoachFiles and mVideoItemInfos
 * are kept in the same order, so a row position also indexes its file. The host drives editing and
 * selection through startEdit, the setFile methods and deleteSelectItem; checks come back through
 * onItemChecked, chosen positions through deleteLists, and the presenter's delete result through
 * deleteCoachFiles.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.LazyFragmentPagerAdapter;
import coachview.ezon.com.ezoncoach.adapter.VideoListAdapter;
import coachview.ezon.com.ezoncoach.bean.CoachFile;
import coachview.ezon.com.ezoncoach.bean.VideoItemInfo;
import coachview.ezon.com.ezoncoach.di.component.DaggerVideoListComponent;
import coachview.ezon.com.ezoncoach.di.module.VideoListModule;
import coachview.ezon.com.ezoncoach.mvp.contract.VideoListContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.VideoListPresenter;
import coachview.ezon.com.ezoncoach.player.bean.VideoBean;

import com.jess.arms.base.BaseFragment;
import com.jess.arms.di.component.AppComponent;
import com.jess.arms.utils.ArmsUtils;
import com.jess.arms.utils.Preconditions;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.zhy.adapter.recyclerview.MultiItemTypeAdapter;

import es.dmoral.toasty.Toasty;

import java.util.ArrayList;
import java.util.List;

public class LocalVideoListFragment extends BaseFragment<VideoListPresenter> implements VideoListContract.View
        , LazyFragmentPagerAdapter.Laziable, OnRefreshListener, MultiItemTypeAdapter.OnItemClickListener, VideoListAdapter.OnCheckedChangeListener {

    @BindView(R.id.rv_video)
    RecyclerView rvVideo;
    @BindView(R.id.my_refresh_layout)
    SmartRefreshLayout myRefreshLayout;
    private VideoListAdapter videoListAdapter;

    /**
     * Rows shown by the adapter and the files they came from; after each load, index i of one
     * matches index i of the other.
     */
    private List<VideoItemInfo> mVideoItemInfos = new ArrayList<>();
    private List<CoachFile> mCoachFiles = new ArrayList<>();

    /**
     * Host callback for selection counts; cleared in onDestroyView.
     */
    private OnSelectItemChangeListener onSelectItemChangeListener;


    /**
     * Stores the position in the arguments under the key position.
     */
    public static LocalVideoListFragment newInstance(int position) {
        LocalVideoListFragment videoListFragment = new LocalVideoListFragment();
        Bundle bundle = new Bundle(1);
        bundle.putInt("position", position);
        videoListFragment.setArguments(bundle);
        return videoListFragment;
    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and a module wrapping this view, then
        // injects mPresenter.
        DaggerVideoListComponent
                .builder()
                .appComponent(appComponent)
                .videoListModule(new VideoListModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View initView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_local_video_list, container, false);
    }


    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        videoListAdapter = new VideoListAdapter(getActivity(), mVideoItemInfos, this);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getActivity(), 2);
        rvVideo.setLayoutManager(gridLayoutManager);
        rvVideo.setAdapter(videoListAdapter);

        myRefreshLayout.setOnRefreshListener(this);


        // Loading starts only after the permission request succeeds, through
        // onPermissionGrantedSuccess.
        mPresenter.requestPermissions();
    }

    @Override
    public void showMessage(@NonNull String message) {
        Preconditions.checkNotNull(message);
        ArmsUtils.snackbarText(message);
    }

    @Override
    public void launchActivity(@NonNull Intent intent) {
        Preconditions.checkNotNull(intent);
        ArmsUtils.startActivity(intent);
    }

    @Override
    public void getFileSuccess(List<CoachFile> coachFiles) {
        // Each file becomes one row holding its name, local path and duration in a VideoBean, plus
        // file type, user name, group number and creation time; the cast narrows the duration to
        // int.
        List<VideoItemInfo> videoItemInfos = new ArrayList<>();
        for (int i = 0; i < coachFiles.size(); i++) {
            CoachFile coachFile = coachFiles.get(i);
            VideoItemInfo videoItemInfo = new VideoItemInfo();
            VideoBean videoBean = new VideoBean();
            videoBean.setDisplayName(coachFile.getMFileName());
            videoBean.setPath(coachFile.getMLocalFileUrl());
            videoBean.setDuration((int) coachFile.getMFileDuration());
            videoItemInfo.setFileType(coachFile.getMFileType());
            videoItemInfo.setVideoBean(videoBean);

            videoItemInfo.setUserName(coachFile.getMUserName());
            videoItemInfo.setGroupNum(coachFile.getMGroupNum());
            videoItemInfo.setCreateTime(coachFile.getMCreateTime());

            videoItemInfos.add(videoItemInfo);
        }

        // The shared lists and the adapter are touched only on the UI thread; mCoachFiles and
        // mVideoItemInfos are replaced together so positions stay aligned, and the refresh
        // indicator stops last.
        getActivity().runOnUiThread(() -> {
            mCoachFiles = coachFiles;
            mVideoItemInfos.clear();
            mVideoItemInfos.addAll(videoItemInfos);
            videoListAdapter.setDatas(mVideoItemInfos);
            myRefreshLayout.finishRefresh();
        });

    }

    @Override
    public void onPermissionGrantedSuccess() {
        // A granted permission triggers the first load; pull-to-refresh uses the same call.
        mPresenter.getLocalVideo();
    }

    @Override
    public void deleteCoachFiles(Boolean isDeleted) {
        // On success the adapter's deleteAll is called and a success toast shows; on failure the
        // list is left as it is and an error toast shows.
        if (isDeleted) {
            System.out.println("数据库执行删除成功");
            videoListAdapter.deleteAll();
            Toasty.success(getActivity().getApplicationContext(), getString(R.string.str_deleted_success)).show();
        } else {
            Toasty.error(getActivity().getApplicationContext(), getString(R.string.str_deleted_fail)).show();
        }
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void killMyself() {

    }

    public void refreshUIData() {
        // Starts the refresh programmatically, which leads to onRefresh and a fresh load.
        myRefreshLayout.autoRefresh();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        mPresenter.getLocalVideo();
    }

    public void startEdit() {
        videoListAdapter.setEdit(true);
    }

    public void finishEdit() {
        videoListAdapter.setEdit(false);
    }

    @Override
    public void onItemClick(View view, RecyclerView.ViewHolder holder, int position) {

    }

    @Override
    public boolean onItemLongClick(View view, RecyclerView.ViewHolder holder, int position) {
        return false;
    }

    @Override
    public void onItemChecked(int selectCount) {
        if (onSelectItemChangeListener != null) {
            // The all-selected flag is true only when the count equals the row count: 3 of 3 gives
            // true, 2 of 3 false, and with no rows a count of 0 also gives true.
            if (selectCount == mVideoItemInfos.size())
                onSelectItemChangeListener.onSelectCountChange(selectCount, true);
            else
                onSelectItemChangeListener.onSelectCountChange(selectCount, false);
        }
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    public void setFileSelect() {
        // Selection changes are handed to the adapter with this fragment as the listener for the
        // resulting checks.
        videoListAdapter.setSelects(this);
    }

    public void setFileAllSelect() {
        videoListAdapter.setAllSelect(this);
    }

    public void setFileNoSelect() {
        videoListAdapter.setNoSelect(this);
    }

    public void deleteSelectItem() {
        videoListAdapter.deleteSelectItem();
    }

    @Override
    public void deleteLists(List<Integer> deleteLists) {
        // An empty selection shows a hint and sends nothing to the presenter.
        if (deleteLists.isEmpty()) {
            Toasty.info(getActivity().getApplicationContext(), getString(R.string.str_no_select_item)).show();
            return;
        }

        List<CoachFile> coachFiles = new ArrayList<>();

        for (int i = 0; i < deleteLists.size(); i++) {
            // Each selected position indexes mCoachFiles directly, relying on the same order as
            // the rows; each file is flagged as deleted before the batch goes to the presenter.
            CoachFile coachFile = mCoachFiles.get(deleteLists.get(i));
            coachFile.setIsDelete(true);
            coachFiles.add(coachFile);
        }
        mPresenter.deleteFiles(coachFiles);
    }

    /**
     * Lets the host show the selected count and whether every row is selected.
     */
    public interface OnSelectItemChangeListener {
        void onSelectCountChange(int selectCount, boolean isAllSelect);
    }

    public void setOnSelectItemChangeListener(OnSelectItemChangeListener onSelectItemChangeListener) {
        this.onSelectItemChangeListener = onSelectItemChangeListener;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops the host callback so it is not held after the view is gone.
        onSelectItemChangeListener = null;
    }

}
