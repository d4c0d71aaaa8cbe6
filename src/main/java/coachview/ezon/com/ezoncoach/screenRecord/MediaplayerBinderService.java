/*
 * Plays two short sound clips from the app's assets inside a bound service. A client binds, gets
 * the service from MediaplayerBinder, casts it, and calls play, pause, playMusic, nextMusic or
 * stop. These calls share one MediaPlayer, the isPause flag and the current_item index. play loads
 * the clip at current_item and prepares it asynchronously. The prepared listener set up in
 * initMediaPlayer then starts playback and sends MEDIA_START_ACTION one second later, while stop
 * and onDestroy release the player and play builds a new one when needed.
 */
package coachview.ezon.com.ezoncoach.screenRecord;

import android.app.Service;
import android.content.Intent;
import android.content.res.AssetFileDescriptor;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.Handler;
import android.os.IBinder;
import android.os.PowerManager;
import android.support.annotation.Nullable;
import android.util.Log;

import coachview.ezon.com.ezoncoach.receiver.MediaplayerReceiver;

public class MediaplayerBinderService extends Service {

    /**
     * Asset file names, indexed by current_item, which must stay between 0 and musics.length - 1.
     */
    private String[] musics = new String[]{"startRecord.m4a","endRecord.m4a"};
    private MediaPlayer mediaPlayer;
    /**
     * True only between a pause and the next start; play() checks it to resume the loaded clip
     * instead of reloading it from assets.
     */
    private boolean isPause = false;
    //当前播放的是第几个
    private int current_item = 0;
    private MediaplayerBinder mediaplayerBinder = new MediaplayerBinder();

    public class MediaplayerBinder extends Binder{

        /**
         * Returns the service typed as Service, so callers must cast it to
         * MediaplayerBinderService to reach play and the other controls.
         */
        public Service getService(){
            return MediaplayerBinderService.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        Log.d("MediaPlayerBService","OnCreate");
        //初始化mediaPlayer
        initMediaPlayer();
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        Log.d("MediaPlayerBService","onBind");
        // Every bind gets the same binder instance, created together with the service.
        return mediaplayerBinder;
    }

    @Override
    public boolean onUnbind(Intent intent) {
        Log.d("MediaPlayerBService","onUnbind");
        return super.onUnbind(intent);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Log.d("MediaPlayerBService","onDestroy");
        if (mediaPlayer != null) {
            mediaPlayer.stop();
            mediaPlayer.release();
            mediaPlayer = null;
        }
        stopForeground(true);
        stopSelf();
    }

    private void  initMediaPlayer(){
        //判断media是否null
        if(mediaPlayer==null){
            mediaPlayer = new MediaPlayer();
        }
        //设置音量
        mediaPlayer.setVolume(0.5f,0.5f);
        //关闭循环播放
        mediaPlayer.setLooping(false);
        // Holds a partial wake lock while playing so the CPU keeps running with the screen off;
        // the app needs the WAKE_LOCK permission for this.
        mediaPlayer.setWakeMode(this,PowerManager.PARTIAL_WAKE_LOCK);
        // Runs when prepareAsync in play() completes: playback starts at once, and the start
        // broadcast is posted to go out 1000 ms later.
        mediaPlayer.setOnPreparedListener(mp -> {
            new Handler().postDelayed(() -> {
                Intent intent = new Intent(MediaplayerReceiver.MEDIA_START_ACTION);
                sendBroadcast(intent);
            }, 1000);
            mediaPlayer.start();
            isPause = false;
        });
        //监听错误事件
        mediaPlayer.setOnErrorListener((mp, what, extra) -> {
            // Reset returns the player to idle, so the next play() with isPause false sets the
            // data source and prepares again.
            mp.reset();
            return false;
        });
    }

    // 播放音乐
    public void play() {
        try {
            // After stop() the field is null, so the player is rebuilt with its listeners before
            // use.
            if(mediaPlayer==null){
                initMediaPlayer();
            }
            if(isPause){
                mediaPlayer.start();
                isPause = false;
            }
            else {
                //重置mediaPlayer
                mediaPlayer.reset();
                //通过assets获取资源文件
                AssetFileDescriptor assetFileDescriptor = getAssets().openFd(musics[current_item]);
                //设置mediaPlayer的数据源
                mediaPlayer.setDataSource(assetFileDescriptor.getFileDescriptor(),assetFileDescriptor.getStartOffset(),assetFileDescriptor.getLength());
                // The descriptor is needed only to hand the offset and length to setDataSource,
                // and it is closed before preparing.
                assetFileDescriptor.close();
                /**
                 * prepare()是同步阻塞方法
                 * prepareAsync()采用异步加载形式
                 */
                mediaPlayer.prepareAsync();
            }
        }
        catch (Exception e){
            // Failures such as a missing asset are only printed, and nothing plays.
            e.printStackTrace();
        }
    }

    //下一首
    public void nextMusic(){
        //当前歌曲索引
        current_item++;
        // Wraps past the last clip: with two clips, index 1 becomes 2 and is set back to 0.
        if(current_item>=musics.length){
            current_item=0;
        }
        //重新播放
        play();
    }

    //播放上一首
    private void preMusic(){
        current_item--;
        if(current_item <0){
            // Wraps below zero: index 0 becomes -1 and then musics.length - 1, which is 1.
            current_item = musics.length -1;
        }
        play();
    }

    // 暂停音乐
    public void pause() {
        // After stop() has released the player there is nothing to pause. Only play() re-creates
        // it.
        if (mediaPlayer == null) {
            return;
        }
        mediaPlayer.pause();
        isPause = true;
    }

    /**
     * Toggles between pause and resume on the current player, and does nothing once the player has
     * been released.
     */
    public void playMusic(){
        if(mediaPlayer!=null){
            if(!isPause){
                mediaPlayer.pause();
                isPause = true;
            }
            else{
                mediaPlayer.start();
                isPause = false;
            }
        }
    }

    /**
     * 停止播放
     */
    public void stop() {
        if (mediaPlayer != null) {
            // Only a playing player is stopped, but release() follows either way and the field is
            // nulled so the next play() builds a new one.
            if (mediaPlayer.isPlaying()){
                mediaPlayer.stop();
            }
            mediaPlayer.release();
            mediaPlayer = null;
        }
        // Cleared so that the next play() loads the clip from assets instead of calling start on a
        // fresh, unprepared player.
        isPause = false;
    }
}
