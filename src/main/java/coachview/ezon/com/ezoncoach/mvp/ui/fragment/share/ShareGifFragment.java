/*
 * Lets the user pick a three-second segment of a local video and returns it to the calling
 * activity. A horizontal strip of thumbnails, one per 1.5 s or so, is filled in on a background
 * thread while the video view loops the chosen window. Dragging the slider or the strip turns a
 * pixel offset into a start time and calls playVideo, which seeks, plays and starts a 100 ms
 * ticker that restarts the window once playback passes its end. A second ticker keeps the strip's
 * position line following playback while isTrans is set. The finish button hands back path, start
 * and end.
 */
package coachview.ezon.com.ezoncoach.mvp.ui.fragment.share;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.widget.RelativeLayout;

import butterknife.BindView;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.adapter.ThumbnailAdapter;
import coachview.ezon.com.ezoncoach.base.NewBaseFragment;
import coachview.ezon.com.ezoncoach.ffmpeg.compat.mmrc.MediaMetadataRetrieverCompat;
import coachview.ezon.com.ezoncoach.ffmpeg.compat.mmrc.SimpleObserver;
import coachview.ezon.com.ezoncoach.ffmpeg.compat.mmrc.bean.ThumbnailBitmap;
import coachview.ezon.com.ezoncoach.utils.BitmapUtils;
import coachview.ezon.com.ezoncoach.utils.DeviceUtils;
import coachview.ezon.com.ezoncoach.utils.FixMemLeak;
import coachview.ezon.com.ezoncoach.widget.DragView;
import coachview.ezon.com.ezoncoach.widget.EditGifVideoView;

import com.jess.arms.di.component.AppComponent;
import com.kk.taurus.playerbase.entity.DataSource;
import com.kk.taurus.playerbase.event.OnPlayerEventListener;
import com.kk.taurus.playerbase.widget.BaseVideoView;
import com.vincent.videocompressor.VideoCompress;

import es.dmoral.toasty.Toasty;

import io.reactivex.Flowable;
import io.reactivex.FlowableSubscriber;
import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import org.reactivestreams.Subscription;

public class ShareGifFragment extends NewBaseFragment implements
        OnPlayerEventListener,
        EditGifVideoView.ThumbnailViewStateChangeListener {

    @BindView(R.id.rl_pic_frame)
    EditGifVideoView rlPicFrame;
    @BindView(R.id.base_video_view)
    BaseVideoView mVideoView;
    @BindView(R.id.view_scroll)
    DragView mViewScroll;

    public final static String KEY_PATH = "item_path";//文件地址
    public final static String CROP_START_TIME = "crop_start_time";//文件裁剪开始时间
    public final static String CROP_END_TIME = "crop_end_time";//文件裁剪结束时间

    private String videoPath;//视频地址
    private long videoDuration;//视频总时长
    /**
     * Always at least 1 after initRecyclerView, so eachPicTime never divides by zero.
     */
    private int thumbPicCount = 0;//最终截取的帧数
    private int eachPicTime;//每一帧间隔的时长（固定值）
    private int videoWidth;//视频宽度
    private int videoHeight;//视频高度
    private int thumWidth;//使用的缩略帧的宽度
    private int thumHeight;//使用的缩略帧的高度

    private MediaMetadataRetrieverCompat mmrc;

    /**
     * Read by the thumbnail loop on the io thread; cleared in onDestroyView so the loop skips the
     * frames it has not yet decoded.
     */
    private boolean isRun = false;

    private boolean isTrans = false;//需要转换开始时间
    /**
     * Pixel offset of the strip's scrolled content, set in onSeekChange and passed to scrollToTime
     * so the position line is placed relative to the scrolled strip.
     */
    private int leftToScreen;//只记录leftToScreen这一变量就可以的出正确的开始裁剪时间，无需记录itemIndex

    private Disposable initFFmpegDisposable;//mmrc
    /**
     * Holds only the latest loop ticker, because playVideo cancels the previous one before
     * subscribing a new one.
     */
    private Subscription mSubscription;//裁剪帧计时判断
    private Subscription mTransSubscription;//刻度尺转换
    /**
     * Together with mCropEndTime, holds the values the finish button returns; mCropEndTime stays 0
     * until the first playVideo call.
     */
    private int mCropStartTime;//裁剪开始时间
    private int mCropEndTime;//裁剪结束时间
    /**
     * Time of the last seek made while scrolling, used to keep seeks at least 50 ms apart.
     */
    private long preTime;

    private ThumbnailAdapter mThumbnailAdapter;

    public static ShareGifFragment newInstance(String path) {
        ShareGifFragment fragment = new ShareGifFragment();
        Bundle bundle = new Bundle();
        bundle.putString(KEY_PATH, path);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * The order matters: initRecyclerView reads the path and sets videoDuration and the thumbnail
     * sizes, which initScroll's listener and playVideo rely on, before playback and the position
     * ticker start.
     */
    @Override
    public void initData(@Nullable Bundle savedInstanceState) {
        super.initData(savedInstanceState);
        initRecyclerView();
        initScroll();
        initPlay();
        startTrans();
    }

    private void initRecyclerView() {
        videoPath = Objects.requireNonNull(getArguments()).getString(KEY_PATH);
        System.out.println("播放地址：" + videoPath);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.HORIZONTAL, false);
        rlPicFrame.setLayoutManager(linearLayoutManager);
        rlPicFrame.setThumbnailViewStateChangeListener(this);//设置监听

        videoDuration = VideoCompress.getVideoDurationMillSecond(videoPath);
        rlPicFrame.setVideoDuration(videoDuration);
        videoWidth = (int) VideoCompress.getVideoWHSize(videoPath).first;
        videoHeight = (int) VideoCompress.getVideoWHSize(videoPath).second;

        // One thumbnail per 1.5 s, at least one: 10000 ms gives 6 thumbnails of 1666 ms each,
        // while 1000 ms gives 1 thumbnail of 1000 ms.
        thumbPicCount = Math.max(1, (int) (videoDuration / 1500)); //设置所有的缩略图个数为 1.5秒一张
        eachPicTime = (int) (videoDuration / thumbPicCount); //每一帧的间隔
        thumHeight = getResources().getDimensionPixelSize(R.dimen.thumbnail_size); //设置缩略图的高度，也可以让UI给设置
        // Keeps the video's aspect ratio, e.g. a 60 px thumbnail height on a 1920x1080 video gives
        // a width of 60 / 1080 * 1920 = 106 px.
        thumWidth = (int) (1.0 * thumHeight / videoHeight * videoWidth); //根据原视频大小计算缩略图的宽度
        rlPicFrame.setThumbPicCount(thumbPicCount, thumWidth);//设置属性
        //设置中间区域框宽度
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) mViewScroll.getLayoutParams();
        // The slider frame spans two thumbnails, about 3 s of video at 1.5 s per thumbnail.
        layoutParams.width = 2 * thumWidth;
        mViewScroll.setLayoutParams(layoutParams);

        mThumbnailAdapter = new ThumbnailAdapter(getActivity(), thumbPicCount, thumWidth, thumHeight);
        rlPicFrame.setAdapter(mThumbnailAdapter);
    }

    //初始化显示播放
    private void initPlay() {
        // Set before playback starts, so the frame loop runs once the player reports its data
        // source.
        isRun = true;
        mVideoView.setOnPlayerEventListener(this);
        DataSource dataSource = new DataSource();
        File file = new File(videoPath);
        dataSource.setUri(Uri.fromFile(file));
        dataSource.setData(file.getAbsolutePath());
        mVideoView.setDataSource(dataSource);
        System.out.println("初始  剪辑开始时间 ：" + 0 + "  剪辑结束时间 ： " + 3000);
        // Starts with the first three seconds, and this also gives mCropEndTime a non-zero value
        // for the finish button unless the video has zero length.
        playVideo(0, 3000);
    }

    private void initScroll() {
        mViewScroll.setSliderScrollListener(new DragView.SliderScrollListener() {
            @Override
            public void scroller(float distanceX) {
                // The y value of 20 only tests whether a thumbnail lies under the touched x; a
                // point past the strip's items shows a warning instead of seeking.
                if (rlPicFrame.findChildViewUnder(distanceX, 20) != null) { //点击的位置对应的childview的位置
                    //找到处于第一个位置的帧
                    int itemIndex = ((LinearLayoutManager) rlPicFrame.getLayoutManager()).findFirstVisibleItemPosition();
                    if (itemIndex == -1) return;
                    RecyclerView.ViewHolder holder = rlPicFrame
                            .findViewHolderForAdapterPosition(itemIndex); //获取它的 holder
                    if (holder != null && holder.itemView != null) {
                        //做差，获取从最左边开始点击位置的长度
                        int toLeftItemWidth = (int) (distanceX + itemIndex * holder.itemView.getWidth() - holder.itemView.getLeft());
                        System.out.println("开始剪辑的时间宽度 = " + toLeftItemWidth);
                        // Maps the offset linearly onto the duration, e.g. 300 px of a 1000 px
                        // strip on a 10000 ms video gives 3000 ms, so the window is 3000 to 6000
                        // ms.
                        int cropStartTime = (int) (1f * toLeftItemWidth / rlPicFrame.getTotalWidth() * videoDuration);
                        int cropEndTime = cropStartTime + 3000;
                        System.out.println("剪辑开始时间 ：" + cropStartTime + "  剪辑结束时间 ： " + cropEndTime);
                        playVideo(cropStartTime, cropEndTime);
                    }
                } else {
                    Toasty.warning(getActivity().getApplicationContext(), "未选取正确的剪辑时间点").show();
                }
            }

            @Override
            public void scrollDown() {
                // Stops the position ticker from moving the line until the next playVideo call
                // sets isTrans again.
                rlPicFrame.setLineInvisible();
                isTrans = false;
            }
        });
    }

    /**
     * Runs for the whole view lifetime and is cancelled only in disposableAll. Ticks are computed
     * on the computation scheduler and handled on the main thread because they touch views;
     * dropped ticks are harmless, since each one reads the current position afresh.
     */
    private void startTrans() {
        Flowable.interval(0, 100, TimeUnit.MILLISECONDS, Schedulers.computation())
                .onBackpressureDrop()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FlowableSubscriber<Long>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(Long.MAX_VALUE);
                        mTransSubscription = s;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        if (isTrans) {
                            rlPicFrame.setLineVisible();
                            int currentPosition = mVideoView.getCurrentPosition();
                            int duration = mVideoView.getDuration();
                            rlPicFrame.scrollToTime(currentPosition, duration, leftToScreen);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    //目前以开始时间来控制截取3S的片段
    private void playVideo(final int cropStartTime, final int cropEndTime) {
        if (mSubscription != null) mSubscription.cancel();
        mCropStartTime = cropStartTime;
        // Only the stored end is clamped to the duration, e.g. start 8000 on a 10000 ms video
        // stores 10000; the ticker below still compares against the unclamped parameter.
        mCropEndTime = (int) Math.min(cropEndTime, videoDuration);
        // The seek happens on every loop, so calling again with the same window replays it from
        // the start.
        mVideoView.seekTo(cropStartTime);
        if (!mVideoView.isPlaying()) {
            mVideoView.start();
        }
        isTrans = true;
        Flowable.interval(100, TimeUnit.MILLISECONDS)
                .onBackpressureDrop()//直接丢弃那些超出缓冲算的数据
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new FlowableSubscriber<Long>() {
                    @Override
                    public void onSubscribe(Subscription s) {
                        s.request(Long.MAX_VALUE);//不限制请求次数
                        mSubscription = s;
                    }

                    @Override
                    public void onNext(Long aLong) {
                        //以播放完对应时长的片段则再次发送
                        if (mVideoView.getCurrentPosition() >= cropEndTime) {
                            playVideo(cropStartTime, cropEndTime);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    @Override
    public void setData(@Nullable Object data) {

    }

    @Override
    public void setupFragmentComponent(@NonNull AppComponent appComponent) {

    }

    @Override
    protected int getFragmentId() {
        return R.layout.fragment_share_gif;
    }

    @Override
    protected String countPaeName() {
        return "ShareGifFragment";
    }

    @Override
    protected void refreshTitleBar() {
        mTitleBarOptions.setLeftImageResource(R.mipmap.fanhui_icon)
                .setLeftImageClick(view -> Objects.requireNonNull(getActivity()).finish())
                .setTitleColor(ContextCompat.getColor(Objects.requireNonNull(getActivity()).getApplicationContext(), R.color.login_phone_number_black))
                .setRightImageResource(R.mipmap.finish, DeviceUtils.dip2px(getActivity(), 20), DeviceUtils.dip2px(getActivity(), 14))
                .setRightL(view -> {
                    // Stops the loop before leaving so the player does not restart the window
                    // while the activity finishes.
                    if (mSubscription != null) {
                        mSubscription.cancel();
                        if (mVideoView.isPlaying()) {
                            mVideoView.pause();
                        }
                    }
                    // Returns a result only after some window has been chosen; otherwise the tap
                    // does nothing.
                    if (mCropEndTime != 0L) {
                        Intent intent = new Intent();
                        intent.putExtra(ShareGifFragment.CROP_START_TIME, mCropStartTime);
                        intent.putExtra(ShareGifFragment.CROP_END_TIME, mCropEndTime);
                        intent.putExtra(ShareGifFragment.KEY_PATH, videoPath);
                        getActivity().setResult(Activity.RESULT_OK, intent);//返回数据
                        getActivity().finish();
                    }
                });
        refreshTitleBarOptions();
    }

    /**
     * While scrolling, the loop ticker is stopped and the player paused, and distanceX is passed
     * straight to seekTo as a position.
     */
    @Override
    public void onScrollFromX(boolean scrollState, int distanceX) {
        //滚动的状态
        if (scrollState) {
            if (mSubscription != null) {
                mSubscription.cancel();
                if (mVideoView.isPlaying()) {
                    mVideoView.pause();
                }
            }
            // Throttles seeks during a drag: events at 0, 20 and 60 ms seek at 0 and 60 ms only.
            if ((System.currentTimeMillis() - preTime) >= 50) {
                preTime = System.currentTimeMillis();
                mVideoView.seekTo(distanceX);
            }
        }
    }

    @Override
    public void onTouchStateChange(boolean touchState) {

    }

    /**
     * Called when a drag of the strip ends; it restarts the loop at the time under the slider's
     * left edge.
     */
    @Override
    public void onSeekChange() {
        int[] location = new int[2];
        mViewScroll.getLocationOnScreen(location);
        //找到处于第一个位置的帧
        int itemIndex = ((LinearLayoutManager) rlPicFrame.getLayoutManager()).findFirstVisibleItemPosition();
        if (itemIndex == -1) return;
        RecyclerView.ViewHolder holder = rlPicFrame
                .findViewHolderForAdapterPosition(itemIndex); //获取它的 holder
        if (holder != null && holder.itemView != null) {
            //做差，获取从最左边开始点击位置的长度
            leftToScreen = itemIndex * holder.itemView.getWidth() - holder.itemView.getLeft();
            // Adds the slider's x on screen, e.g. 50 px gives 280 px, which is then scaled to a
            // time the same way the slider listener does.
            int toLeftItemWidth = location[0] + leftToScreen;
            System.out.println("开始剪辑的时间宽度 = " + toLeftItemWidth);
            int cropStartTime = (int) (1f * toLeftItemWidth / rlPicFrame.getTotalWidth() * videoDuration);
            int cropEndTime = cropStartTime + 3000;
            System.out.println("剪辑开始时间 ：" + cropStartTime + "  剪辑结束时间 ： " + cropEndTime);
            playVideo(cropStartTime, cropEndTime);
        }
    }


    @Override
    public void onPlayerEvent(int eventCode, Bundle bundle) {
        switch (eventCode) {
            case -99031:
                bundle.getInt("int_data");
                break;
            // Restarts the stored window, so reaching this event also keeps the segment looping.
            case -99016:
                System.out.println("视频播放完毕");
                playVideo(mCropStartTime, mCropEndTime);
                break;
            // Thumbnail extraction starts only here, once the player hands back a DataSource under
            // "serializable_data".
            case -99001:
                DataSource data = (DataSource) bundle.getSerializable("serializable_data");
                if (data != null) {
                    initFFmpeg(data);
                }
                break;
        }
    }

    private void initFFmpeg(DataSource dataSource) {
        mmrc = MediaMetadataRetrieverCompat.create();
        final String url = dataSource.getData();
        // Decodes the frames on an io thread and delivers each one to the main thread with its
        // index, so thumbnails may fill in one at a time as they are decoded.
        Observable.create((ObservableEmitter<ThumbnailBitmap> emitter) -> {
            try {
                mmrc.setDataSource(new File(url));
                for (int i = 0; i < thumbPicCount; i++) {
                    // eachPicTime is multiplied by 1000, e.g. index 3 with 1666 ms gives 4998000;
                    // this is the time value passed to getScaledFrameAtTime.
                    long time = i * 1000L * eachPicTime;
                    if (isRun) {
                        // A placeholder image scaled to the video size is decoded fresh for each
                        // frame and passed along with the request.
                        Bitmap bitmap = BitmapUtils.zoomBitmap(BitmapFactory.decodeResource(getResources(), R.mipmap.img_xiazaibg), videoWidth, videoHeight);
                        if (mmrc != null) {
                            Bitmap modelBmp = mmrc.getScaledFrameAtTime(time, MediaMetadataRetriever.OPTION_CLOSEST, thumHeight, bitmap);
                            emitter.onNext(new ThumbnailBitmap(i, modelBmp));
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
                emitter.onError(e);
            }
            emitter.onComplete();
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new SimpleObserver<ThumbnailBitmap>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        initFFmpegDisposable = d;
                    }

                    @Override
                    public void onNext(ThumbnailBitmap value) {
                        super.onNext(value);
                        // Places the bitmap at its own index, so the order of arrival does not
                        // matter.
                        mThumbnailAdapter.setThumbnail(value.getIndex(), value.getBitmap());
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        throwable.printStackTrace();
                        System.out.println("缩略图解析失败：" + throwable.getMessage());
                    }
                });
    }

    //结束以后资源释放回收
    private void disposableAll() {
        // Disposing ends delivery of thumbnails to the adapter; the two tickers are cancelled only
        // if they were ever subscribed.
        if (initFFmpegDisposable != null && !initFFmpegDisposable.isDisposed()) {
            initFFmpegDisposable.dispose();
            initFFmpegDisposable = null;
        }
        if (mSubscription != null) mSubscription.cancel();
        if (mTransSubscription != null) mTransSubscription.cancel();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Cleared before disposing, so the background loop stops decoding even when its remaining
        // frames would no longer be delivered.
        isRun = false;
        disposableAll();
        // Stops the player after the tickers are cancelled, so no ticker calls playVideo on a
        // stopped view.
        mVideoView.stopPlayback();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        System.gc();
        FixMemLeak.fixLeak(getActivity());
    }
}
