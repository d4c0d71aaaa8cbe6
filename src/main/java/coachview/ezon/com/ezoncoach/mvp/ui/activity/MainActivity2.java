/*
 * Home screen that lists recent local videos and pictures in two horizontal lists. initData copies
 * a bundled asset to the media loader's local path, loads a circular avatar, and sets up both
 * lists over their own backing lists along with a gallery configuration, then asks the presenter
 * for permissions. When onPermissionGrantedSuccess runs, and again on every onResume, the
 * presenter is asked for local videos and pictures. Its results arrive in getVideoSuccess and
 * getPicSuccess, which refill the backing lists, show the counts and refresh the adapters. The add
 * button opens a dialog whose choices start the gallery picker or the camera, with this activity
 * as the result callback.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.finalteam.galleryfinal.FunctionConfig;
import cn.finalteam.galleryfinal.GalleryFinal;
import cn.finalteam.galleryfinal.model.PhotoInfo;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.RecentPicsListAdapter;
import coachview.ezon.com.ezoncoach.adapter.RecentVideoListAdapter;
import coachview.ezon.com.ezoncoach.bean.CoachFile;
import coachview.ezon.com.ezoncoach.di.component.DaggerMainComponent;
import coachview.ezon.com.ezoncoach.di.module.MainModule;
import coachview.ezon.com.ezoncoach.ffmpeg.compat.mmrc.bean.AssetFile;
import coachview.ezon.com.ezoncoach.ffmpeg.compat.mmrc.manager.AssetsManager;
import coachview.ezon.com.ezoncoach.mvp.contract.MainContract;
import coachview.ezon.com.ezoncoach.mvp.presenter.MainPresenter;
import coachview.ezon.com.ezoncoach.player.medialoader.MyMediaLoader;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;
import coachview.ezon.com.ezoncoach.utils.FixMemLeak;
import coachview.ezon.com.ezoncoach.widget.VagueDialog;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.jess.arms.base.BaseActivity;
import com.jess.arms.di.component.AppComponent;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 首页
 */
public class MainActivity2 extends BaseActivity<MainPresenter> implements MainContract.View, GalleryFinal.OnHanlderResultCallback {

    @BindView(R.id.iv_avator)
    ImageView mIvAvator;
    @BindView(R.id.iv_add)
    ImageView mIvAdd;
    @BindView(R.id.rv_recent_videos)
    RecyclerView mRvRecentVideos;
    @BindView(R.id.rv_recent_pics)
    RecyclerView mRvRecentPics;
    @BindView(R.id.tv_meida_count)
    TextView mTvMediaCount;
    @BindView(R.id.tv_pic_count)
    TextView mTvPicCount;
    @BindView(R.id.tv_more_video)
    TextView mTvMoreVideo;
    @BindView(R.id.tv_more_pic)
    TextView mTvMorePic;
    @BindView(R.id.tv_my_room)
    TextView mTvMyRoom;
    private RecentVideoListAdapter mAdapter;
    /**
     * Backing list owned by mAdapter; it is cleared and refilled in place, never replaced, so the
     * adapter always sees the same list object.
     */
    private List<CoachFile> mVideoDatas;
    private RecentPicsListAdapter mRecentPicsListAdapter;
    /**
     * Backing list owned by mRecentPicsListAdapter, refilled in place the same way.
     */
    private List<CoachFile> mPicDatas;
    /**
     * Gallery options are built once in initData with crop, edit, rotate and camera enabled, and
     * with crop and rotate writing over the source image; both dialog choices reuse them.
     */
    private FunctionConfig mFunctionConfig;



    @Override
    public void showMessage(@NonNull String message) {

    }

    @Override
    public void launchActivity(@NonNull Intent intent) {

    }

    @Override
    public void killMyself() {

    }

    @Override
    public void setupActivityComponent(@NonNull AppComponent appComponent) {
        // Builds the component from the app component and a module that wraps this view, then
        // injects the presenter.
        DaggerMainComponent.builder()
                .appComponent(appComponent)
                .mainModule(new MainModule(this))
                .build()
                .inject(this);
    }

    @Override
    public int initView(@Nullable Bundle savedInstanceState) {
        return R.layout.activity_main2;
    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        // Copies the bundled asset described by a new AssetFile to the media loader's local file
        // path before the views are set up.
        AssetsManager.copyAsset(this, new AssetFile(), new File(MyMediaLoader.local_filePath));
        Glide.with(getApplicationContext()).load(R.mipmap.qq).apply(RequestOptions.bitmapTransform(new CircleCrop())).into(mIvAvator);
        mRvRecentVideos.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mVideoDatas = new ArrayList<>();
        mAdapter = new RecentVideoListAdapter(this, mVideoDatas);
        mRvRecentVideos.setAdapter(mAdapter);
        mRvRecentPics.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mPicDatas = new ArrayList<>();
        mRecentPicsListAdapter = new RecentPicsListAdapter(this, mPicDatas);
        mRvRecentPics.setAdapter(mRecentPicsListAdapter);
        mFunctionConfig = new FunctionConfig.Builder()
                .setEnableCrop(true)
                .setEnableEdit(true)
                .setEnableRotate(true)
                .setEnableCamera(true)//是否开启拍照
                .setRotateReplaceSource(true)
                .setCropReplaceSource(true)
                .build();
        // Must run after the adapters and backing lists exist, because the permission callback
        // leads to results that fill mVideoDatas and mPicDatas.
        mPresenter.requestPermissions();
    }

    public void openScreenRecord(View view) {
        startActivity(new Intent(this, VideoListActivity.class));
    }

    @OnClick({R.id.iv_add, R.id.tv_more_pic, R.id.tv_more_video, R.id.tv_my_room})
    public void onViewClick(View view) {
        // Rapid repeat taps, as judged by CheckClickUtils, are dropped before any branch runs.
        if (CheckClickUtils.isFastClick()) return;
        switch (view.getId()) {
            case R.id.iv_add:
                VagueDialog dialog = new VagueDialog(this, R.layout.dialog_add_video);
                // Dialog rows map by position: 0 opens the single-picture gallery, 1 opens the
                // camera, and 2 only logs. Gallery and camera results come back to this activity's
                // onHanlder callbacks with request code 0.
                dialog.setOnItemClickListener((parent, view1, position, id) -> {
                    switch (position) {
                        case 0:
                            System.out.println("查看本地文件");
                            GalleryFinal.openGallerySingle(0, mFunctionConfig, this);
                            break;
                        case 1:
                            System.out.println("拍照");
                            GalleryFinal.openCamera(0, mFunctionConfig, this);
                            break;
                        case 2:
                            System.out.println("摄影");
                            break;
                    }
                });
                dialog.show();
                break;
            // The more-pictures, more-videos and my-room entries all open the same video list
            // screen.
            case R.id.tv_more_pic:
            case R.id.tv_more_video:
            case R.id.tv_my_room:
                startActivity(new Intent(this, VideoListActivity.class));
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads both lists each time the screen comes back to the foreground, so files added
        // elsewhere appear.
        mPresenter.getLocalVideo();
        mPresenter.getLocalPic();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes GalleryFinal's callback so the library stops holding this activity, then runs
        // the app's leak helper on the application context.
        GalleryFinal.removeCallback();
        //修复内存泄露
        FixMemLeak.fixLeak(this.getApplicationContext());
    }

    @Override
    public void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList) {
        //选中的结果集
    }

    @Override
    public void onHanlderFailure(int requestCode, String errorMsg) {

    }

    @Override
    public void onPermissionGrantedSuccess() {
        mPresenter.getLocalVideo();
        mPresenter.getLocalPic();
    }

    @Override
    public void getVideoSuccess(List<CoachFile> datas) {
        // Clears the shared list and copies in each element; the count label shows the new size,
        // e.g. "3" for three files.
        mVideoDatas.clear();
        mTvMediaCount.setText(String.valueOf(datas.size()));
        for (int i = 0; i < datas.size(); i++) {
            mVideoDatas.add(datas.get(i));
        }
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void getPicSuccess(List<CoachFile> datas) {
        // Same clear, copy and notify steps as getVideoSuccess, applied to the picture list and
        // its count.
        mPicDatas.clear();
        mTvPicCount.setText(String.valueOf(datas.size()));
        for (int i = 0; i < datas.size(); i++) {
            mPicDatas.add(datas.get(i));
        }
        mRecentPicsListAdapter.notifyDataSetChanged();
    }

    @Override
    public void showLoading() {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public Activity getViewContext() {
        return this;
    }
}
