/*
 * Plays a local video above a horizontal strip of 16 frame thumbnails that scrolls with playback,
 * lets the user drag the strip to seek, and saves the frame at the current position as a cover
 * image. initData reads the path from the arguments and starts the player. When the player reports
 * its data source, a 200 ms timer starts updating the time labels and the strip, and a background
 * task reads metadata and fills the thumbnail adapter. The cb_play check box holds the pause
 * state: checked pauses playback and auto-scroll, unchecked resumes both. onDestroyView stops the
 * timer, the thumbnail task and the player.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.comment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnCheckedChanged;
import butterknife.OnClick;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.ThumbnailAdapter;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.ffmpeg.compat.mmrc.MediaMetadataRetrieverCompat;
import coachview.ezon.com.ezoncoach.ffmpeg.compat.mmrc.SimpleObserver;
import coachview.ezon.com.ezoncoach.ffmpeg.compat.mmrc.bean.ThumbnailBitmap;
import coachview.ezon.com.ezoncoach.utils.BitmapUtils;
import coachview.ezon.com.ezoncoach.utils.CheckClickUtils;
import coachview.ezon.com.ezoncoach.utils.FFmpegUtil;
import coachview.ezon.com.ezoncoach.utils.FileConstants;
import coachview.ezon.com.ezoncoach.utils.FileUtils;
import coachview.ezon.com.ezoncoach.utils.FixMemLeak;
import coachview.ezon.com.ezoncoach.widget.PlayVideoView;

import com.jess.arms.di.component.AppComponent;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.utils.TimeUtil;
import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.vincent.videocompressor.VideoCompress;

import es.dmoral.toasty.Toasty;

import io.reactivex.Flowable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

/**
 * 视频剪切
 */
public class VideoCutFragment extends NewBaseFragment implements PlayVideoView.ThumbnailViewStateChangeListener, OnPlayerEventListener {
    @BindView(R.id.iv_play_speed)
    ImageView ivPlaySpeed;
    @BindView(R.id.tv_speed)
    TextView tvSpeed;
    @BindView(R.id.tv_start_time)
    TextView tvStartTime;
    @BindView(R.id.cb_play)
    CheckBox cbPlay;
    @BindView(R.id.tv_end_time)
    TextView tvEndTime;
    @BindView(R.id.rl_pic_frame)
    PlayVideoView rlPicFrame;
    @BindView(R.id.base_video_view)
    BaseVideoView mVideoView;
    private int videoWidth;
    private int videoHeight;
    /**
     * Milliseconds of video between neighbouring thumbnails, set in initFFmpeg as duration divided
     * by 16, so a 32000 ms video gives 2000.
     */
    private int eachPicTime; //每张图片的显示时间

    public static final String KEY_PATH = "item_path";
    private String videoPath;
    @BindView(R.id.iv_preview)
    ImageView mIvPreview;
    private ThumbnailAdapter mThumbnailAdapter;

    private MediaMetadataRetrieverCompat mmrc;

    //总共多少张图片
    private volatile int thumbPicCount = 0;
    /**
     * Thumbnail width in pixels, scaled from the fixed thumbnail height so the video's aspect
     * ratio is kept.
     */
    private int thumWidth;
    private int thumHeight;
    private long videoDuration;
    private boolean isSlow = false;
    private Disposable disposable;
    private boolean userPause;
    /**
     * Wall-clock time of the last seek caused by a user drag, used to limit seeks to one per 50
     * ms.
     */
    private long preTime;
    /**
     * When false, the timer skips the label and strip updates; it is the inverse of the cb_play
     * checked state.
     */
    private boolean mAutoScroll = true;
    /**
     * Subscription of the thumbnail extraction task, kept so disposableAll can cancel it.
     */
    private Disposable initFFmpegDisposable;

    /**
     * Set once playback starts and cleared in onDestroyView; the thumbnail loop checks it before
     * each frame, so frames left after the view is gone are skipped.
     */
    private boolean isRun = false;

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        // The strip gets its horizontal layout manager and this fragment as listener before
        // playback starts, so later scroll and touch callbacks reach this fragment.
        initRecyclerView();
        initPlay();
    }

    private void initRecyclerView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rlPicFrame.setLayoutManager(linearLayoutManager);
        rlPicFrame.setThumbnailViewStateChangeListener(this);
    }

    private void initPlay() {
        // requireNonNull throws if the fragment has no arguments; newInstance is what puts the
        // path there.
        videoPath = Objects.requireNonNull(getArguments()).getString(KEY_PATH);
        System.out.println("VideoEditActivity页面视频路径地址：" + videoPath);
        mVideoView.setOnPlayerEventListener(this);
        DataSource dataSource = new DataSource();
        // The same file is given both as a file Uri and as an absolute path; initFFmpeg later
        // reads the path back with getData.
        File file = new File(videoPath);
        dataSource.setUri(Uri.fromFile(file));
        dataSource.setData(file.getAbsolutePath());
        mVideoView.setDataSource(dataSource);
        mVideoView.start();
        // The strip receives the duration read from the file itself, not the player's duration.
        rlPicFrame.setVideoDuration(VideoCompress.getVideoDurationMillSecond(videoPath));
        isRun = true;
    }

    @OnClick({R.id.ll_play, R.id.iv_play_speed})
    public void onViewClicked(View view) {
        // Clicks that come too fast after the previous one are ignored entirely.
        if (CheckClickUtils.isFastClick()) { //连续点击处理

        } else {
            switch (view.getId()) {

                case R.id.iv_play_speed: //控制视频播放速度
                    // isSlow toggles between half and normal speed, and the icon and label are
                    // changed to match.
                    if (!isSlow) {
                        isSlow = true;
                        ivPlaySpeed.setImageResource(R.mipmap.playslow_on_blue);
                        tvSpeed.setText("x0.5");
                        System.out.println("视频切换到一半速度 ");
                        mVideoView.setSpeed(0.5f);
                    } else {
                        isSlow = false;
                        ivPlaySpeed.setImageResource(R.mipmap.playslow_off_blue);
                        tvSpeed.setText("x1.0");
                        System.out.println("视频切换到正常速度 ");
                        mVideoView.setSpeed(1f);
                    }
                    break;
                case R.id.ll_play:
                    // The row only flips the check box; the pause or resume itself happens in
                    // OnCheckedChange.
                    cbPlay.setChecked(!cbPlay.isChecked());
                    break;
            }
        }
    }


    @OnCheckedChanged(R.id.cb_play)
    public void OnCheckedChange(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.cb_play:
                // Checked means paused: the timer stops moving the strip, so it does not fight a
                // drag by the user.
                if (isChecked) { //点击到当前的剪切剪辑器操作后，视频播放按钮和缩略图都暂停
                    mAutoScroll = false;
                    mVideoView.pause();
                } else {
                    mAutoScroll = true;
                    mVideoView.resume();
                }
                break;
        }
    }

    /**
     * 控制滑动区域缩略图视频播放按钮，缩略图，时间播放轴 联动
     */
    private void getVideoCurPosition() {
        // Position and duration come from the player in milliseconds; one format, derived from the
        // total duration, is used for both labels so they are shown in the same style.
        int position = mVideoView.getCurrentPosition();
        int duration = mVideoView.getDuration();
        String format = TimeUtil.getFormat(duration);
        String curtime = TimeUtil.getTime(format, position);
        String totalTime = TimeUtil.getTime(format, duration);
        tvStartTime.setText(curtime);
        tvEndTime.setText(totalTime);
        // The strip is scrolled only after initFFmpeg has set the thumbnail count to 16.
        if (thumbPicCount != 0) { //滑动区域图片数量为0
            rlPicFrame.scrollToTime(position, duration);
        }
    }


    /**
     * 手指滑动响应视频跳转
     *
     * @param curTime
     */
    @Override
    public void onScrollFromX(boolean isScrollByUser, int curTime) {
        if (isScrollByUser) {
            System.out.println("curTime = " + curTime);
            // Callbacks within 50 ms of the last seek are dropped, so a fast drag seeks at most
            // about 20 times per second.
            if (System.currentTimeMillis() - preTime >= 50) {
                preTime = System.currentTimeMillis();
                mVideoView.seekTo(curTime);
                // The label shows the player's position after the seek rather than curTime.
                int currentPosition = mVideoView.getCurrentPosition();
                String curtime = TimeUtil.getTime(TimeUtil.getFormat(mVideoView.getDuration()), currentPosition);
                tvStartTime.setText(curtime);
            }
        }
    }

    @Override
    public void onTouchStateChange(boolean isTouching) {
        if (isTouching) {
            // Touching the strip checks the box, which pauses playback and auto-scroll through
            // OnCheckedChange; letting go does not resume.
            cbPlay.setChecked(true);
        }
    }


    /**
     * 播放进度监听
     *
     * @param progress seek变化进度
     */
    @Override
    public void onSeekChange(int progress) {
        // Here the format is derived from progress itself, not from the total duration.
        String curtime = TimeUtil.getTime(TimeUtil.getFormat(progress), progress);
        tvStartTime.setText(curtime);
    }

    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        //根据eventCode 响应事件(监听到视频播放不同的状态，进行View层UI的显示隐藏)
        System.out.println("onPlayerEvent eventCode " + eventCode + ",bundle= " + bundle);
        switch (eventCode) {
            // When the player hands back its data source, the position timer and the thumbnail
            // extraction both start from that source.
            case -99001: //数据源已设置
                DataSource dataSource = (DataSource) bundle.getSerializable("serializable_data");
                if (dataSource != null) {
                    startTrans();
                    initFFmpeg(dataSource);
                }
                break;
            case -99031: //code: int 获取播放状态码
                bundle.getInt("int_data");
                System.out.println("OnPlayerEventListener.PLAYER_EVENT_ON_STATUS_CHANGE ");
                break;
            case -99016: //播放完毕
                System.out.println("视频播放完毕");
                // Checking the box at the end puts the UI into the paused state, so the next tap
                // on play unchecks it and resumes.
                cbPlay.setChecked(true);
                break;
            case -99006:
                userPause = false; //用户点击播放按钮，此时更新视频播放，缩略图播放状态
                break;
        }
    }

    private void startTrans() {
        // The null check stops a repeated data-source event from starting a second timer.
        if (disposable == null) {
            // Ticks are produced on a computation thread and handled on the main thread, where
            // views may be changed.
            disposable = Flowable.interval(0, 200, TimeUnit.MILLISECONDS, Schedulers.computation()).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                if (mAutoScroll) { //视频播放，同步缩略图滚动
                    getVideoCurPosition();
                }
            });
        }
    }

    private void initFFmpeg(DataSource dataSource) {
        mmrc = MediaMetadataRetrieverCompat.create();

        String dataSourceUri = dataSource.getData();
        // Metadata reading and frame extraction run on the io thread; each thumbnail is handed to
        // the adapter on the main thread in onNext.
        Observable.create((io.reactivex.ObservableEmitter<ThumbnailBitmap> emitter) -> {
            try {
                // Paths starting with http use the URL overload; anything else is opened as a
                // local file.
                if (dataSourceUri.startsWith("http")) { //网络视频地址
                    mmrc.setDataSource(dataSourceUri, null);
                } else { //本地文件视频地址
                    mmrc.setDataSource(new File(dataSourceUri));
                }
                videoDuration = mmrc.extractMetadataLong(MediaMetadataRetriever.METADATA_KEY_DURATION); //时长
                videoWidth = mmrc.extractMetadataInt(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH); //视频宽度
                videoHeight = mmrc.extractMetadataInt(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT); //视频高度
                // Integer division: a 32000 ms video gives 2000 ms per thumbnail, while a video
                // shorter than 16 ms gives 0, so every frame is taken at time 0.
                eachPicTime = (int) (videoDuration / 16); //每张图片的显示时间
                thumHeight = Objects.requireNonNull(getActivity()).getApplicationContext().getResources().getDimensionPixelSize(R.dimen.thumbnail_size);
                // Keeps the video's aspect ratio: with a thumbnail height of 60 px, a 1920x1080
                // video gives (60 / 1080) * 1920 = 106.67, truncated to 106 px.
                thumWidth = (int) (((1.0 * thumHeight) / videoHeight) * videoWidth);
                rlPicFrame.setThumbPicCount(16, thumWidth);
                thumbPicCount = 16;
                // The adapter is created on the UI thread and attached only after the strip's next
                // layout pass, when its width is known.
                runOnUiThread(() -> {
                    if (mThumbnailAdapter == null) {
                        mThumbnailAdapter = new ThumbnailAdapter(getActivity(), thumbPicCount, thumWidth, thumHeight);
                        rlPicFrame.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() { //滑动视图容器
                            @Override
                            public void onGlobalLayout() {
                                rlPicFrame.setAdapter(mThumbnailAdapter);
                                // The listener removes itself, so the adapter is set and the
                                // offset applied only once.
                                rlPicFrame.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                                System.out.println("rlPicFrame.getWidth() = " + rlPicFrame.getWidth());
                                // Scrolls by minus half the width: a 1080 px wide strip goes to
                                // -540, leaving blank space so the first thumbnail starts at the
                                // centre.
                                rlPicFrame.scrollTo(-rlPicFrame.getWidth() / 2, 0); //把滑动容器水平便移，空出容器的一半距离
                            }
                        });

                    }

                });
                for (int i = 0; i < 16; i++) {
                    // Frame time in microseconds: index 3 with eachPicTime 2000 gives 3 * 1000 *
                    // 2000 = 6,000,000 µs, which is 6 s.
                    long position = i * 1000L * eachPicTime;
                    if (isRun) {
                        // A placeholder bitmap scaled to the video size is passed along with each
                        // frame request.
                        Bitmap defaultBitmap = BitmapUtils.zoomBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.img_xiazaibg), videoWidth, videoHeight);
                        if (mmrc != null) {
                            Bitmap bitmap = mmrc.getScaledFrameAtTime(position, MediaMetadataRetriever.OPTION_CLOSEST, thumHeight, defaultBitmap); //取最接近的帧
                            // Each frame carries its index, which onNext uses to fill the matching
                            // adapter slot.
                            emitter.onNext(new ThumbnailBitmap(i, bitmap));
                        }
                    }

                }
            } catch (Exception e) {
                e.printStackTrace();
                emitter.onError(e);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new SimpleObserver<ThumbnailBitmap>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Stored so disposableAll can cancel extraction when the view is destroyed.
                initFFmpegDisposable = d;
            }

            @Override
            public void onNext(ThumbnailBitmap value) {
                super.onNext(value);
                // Runs on the main thread; the adapter was created in the runOnUiThread block
                // before the first frame is emitted.
                mThumbnailAdapter.setThumbnail(value.getIndex(), value.getBitmap());
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                System.out.println("缩略图解析失败：" + e.getMessage());
            }


        });
    }

    private void disposableAll() {
        if (initFFmpegDisposable != null && !initFFmpegDisposable.isDisposed()) {
            initFFmpegDisposable.dispose();
            initFFmpegDisposable = null;
        }
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // isRun is cleared before disposing, so a loop that is still running skips its remaining
        // frames.
        isRun = false;
        disposableAll();
        // The player is stopped last, after the timer that reads its position has been disposed.
        mVideoView.stopPlayback();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
        FixMemLeak.fixLeak(getActivity());

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    protected String countPaeName() {
        return "VideoCutFragment";
    }

    @Override
    protected void refreshTitleBar() {
    }

    /**
     * Puts the path under KEY_PATH, where initPlay reads it back.
     */
    public static VideoCutFragment newInstance(String oldPath) {
        VideoCutFragment videoCutFragment = new VideoCutFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PATH, oldPath);
        videoCutFragment.setArguments(bundle);
        return videoCutFragment;
    }


    @Override
    protected int getFragmentId() {
        return R.layout.fragment_video_cut;
    }

    /**
     * 保存当前时间点的帧图片
     */
    public void cutPic(SaveCutPicListener callback) {
        // The position is read on the calling thread before switching to io; it is multiplied by
        // 1000 below because the retriever takes microseconds.
        int currentPosition = mVideoView.getCurrentPosition();
        showLoadingCanotCancel("获取封面中");
        // Reuses the retriever created in initFFmpeg, so this must be called after the player's
        // data-source event has run.
        Observable.just(mmrc).observeOn(Schedulers.io()).subscribe(mediaMetadataRetrieverCompat -> {
            Bitmap bitmap = mediaMetadataRetrieverCompat.getFrameAtTime(currentPosition * 1000L, MediaMetadataRetriever.OPTION_CLOSEST); //取最接近的帧
            String videoThumbFile = FileConstants.DIR_BITMAP_CACHES + File.separator + "thumb.png";
            // Any earlier thumb.png is deleted first, so a success result refers to a file written
            // by this call.
            if (FileUtils.existPathFile(videoThumbFile)) {
                FileUtils.delete(videoThumbFile);
            }
            // If the retriever returns no frame, ffmpeg extracts one at the same time given in
            // seconds, so 2500 ms becomes 2.5.
            if (bitmap == null) {
                System.out.println("没有获取到当前时间的帧画面 视频时间点" + currentPosition);
                double second = (1.0 * currentPosition) / 1000;
                String[] command = FFmpegUtil.getVideoThumb(videoPath, videoThumbFile, second);
                FFmpegUtil.execFFmpegBinary(command, new FFmpegUtil.ProgressListener() {
                    @Override
                    public void onSuccess(String message) {
                        // Only the loading dialog is hidden on the UI thread; the callback is
                        // invoked directly from this listener.
                        runOnUiThread(() -> hideLoadings());
                        System.out.println("ffmpeg获取缩略图成功");
                        callback.save(true, videoThumbFile);
                    }

                    @Override
                    public void onFail(String error) {
                        System.out.println("ffmpeg获取缩略图失败" + error);
                        runOnUiThread(() -> {
                            hideLoadings();
                            Toasty.error(getActivity().getApplicationContext(), "图片获取失败").show();
                            callback.save(false, "");
                        });

                    }

                    @Override
                    public void onProgress(float progress) {

                    }
                });

            } else {
                // In this branch the callback runs on the io thread, after the image has been
                // saved.
                runOnUiThread(() -> hideLoadings());
                boolean success = BitmapUtils.saveImage(bitmap, videoThumbFile);
                if (success) {
                    callback.save(true, videoThumbFile);
                } else {
                    callback.save(false, "");
                }
            }

        }, throwable -> runOnUiThread(() -> {
            hideLoadings();
            callback.save(false, "");
        }));

    }

    /**
     * Receives the cover result: true with the saved file path, or false with an empty string.
     */
    public interface SaveCutPicListener {
        void save(boolean success, String path);
    }
}
