/*
 * Lists the device's mp4 videos from MediaStore external storage. Rows come newest-modified first,
 * and each row becomes a VideoInfo from its file path and duration.
 */
package coachview.ezon.com.ezoncoach.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.provider.MediaStore;

import coachview.ezon.com.ezoncoach.bean.VideoInfo;

import java.util.ArrayList;
import java.util.List;

/**
 * 读取本地的数据库
 * 多媒体
 */

public class ContentProviderUtils {
    public static List<VideoInfo> getVideos(Context context){
        List<VideoInfo> videoInfos = new ArrayList<>();
        ContentResolver resolver = context.getContentResolver();
        // Projection order sets the indexes read below: 0 is title (not read), 1 is the DATA file
        // path, 2 is duration.
        Cursor cursor = resolver.query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{MediaStore.Video.Media.TITLE,
                        MediaStore.Video.Media.DATA,
                        MediaStore.Video.Media.DURATION,},
                MediaStore.Audio.Media.MIME_TYPE + "=?", new String[]{"video/mp4"}, MediaStore.Video.Media.DATE_MODIFIED + " desc");
        // The list keeps the cursor's order, so the DATE_MODIFIED desc sort makes it newest first.
        while (cursor.moveToNext()) {
            System.out.println(cursor.getString(1));
            // DURATION is read with getInt and passed as is; the VideoInfo constructor decides its
            // unit.
            videoInfos.add(new VideoInfo(cursor.getString(1),
                    cursor.getInt(2)));
        }
        // The cursor is closed before returning; VideoInfo objects hold plain values, not the
        // cursor.
        cursor.close();
        return videoInfos;
    }
}
