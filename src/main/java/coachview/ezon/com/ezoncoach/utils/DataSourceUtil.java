/*
 * Builds a JZDataSource that plays a video through AppStudio's caching proxy under the
 * "videoCache" folder. The proxied URL is the only quality entry, "高清". Looping comes from the
 * caller, and a fixed set of request headers is added.
 */
package coachview.ezon.com.ezoncoach.utils;

import android.content.Context;

import cn.jzvd.JZDataSource;

import coachview.ezon.com.ezoncoach.base.AppStudio;

import java.util.LinkedHashMap;

public class DataSourceUtil {
    public static JZDataSource getDataSource(Context context, String videoUrl, boolean looping){
        // The player receives the proxy URL instead of videoUrl, so reads go through the cache.
        String proxyUrl = AppStudio.getProxy(context, DIR_PATH).getProxyUrl(videoUrl);
        LinkedHashMap map = new LinkedHashMap();
        map.put("高清", proxyUrl);
        JZDataSource jzDataSource = new JZDataSource(map,"");
        jzDataSource.looping = looping;
        jzDataSource.headerMap.put("key","value");
        jzDataSource.headerMap.put("Content-Type","video/mp4");
        jzDataSource.headerMap.put("Accept-Ranges","bytes");
        jzDataSource.headerMap.put("Status","206");
        jzDataSource.headerMap.put("Cache-control","no-cache");
        return jzDataSource;
    }

    /**
     * Static initialization runs when the class loads, so DIR_PATH is set before getDataSource can
     * read it despite being declared after it.
     */
    private static String DIR_PATH = "videoCache";
}
