/*
 * Builds server URLs for user icons, H5 pages, order pictures and watermarked videos. Where an API
 * host is used, packProduct equal to 1 picks one base and any other value picks the other. Every
 * base passes through AppConstant.onServer before paths and query text are appended. Keys starting
 * with "oss_" go straight to a media host, and other keys become a path= query on an API endpoint.
 */
package coachview.ezon.com.ezoncoach.utils;

import android.text.TextUtils;

import coachview.ezon.com.ezoncoach.base.AppConstant;
import coachview.ezon.com.ezoncoach.db.UserSaver;

public class DownloadUtil {

    public static String getUserIcon(String iconUrl) {
        return AppConstant.onServer(AppConstant.packProduct == 1 ? "http://api.example:8440/v3/" : "http://203.0.113.10:9440/v3/")
                + "user/downloadIcon" + "?" + "path=" + iconUrl;
    }

    public static String getH5Url(String path, String activityId, String activityCode, boolean isShare) {


        StringBuilder url = new StringBuilder(AppConstant.onServer(AppConstant.packProduct == 1 ? "https://api.example:4443/views/" : "http://203.0.113.10:9440/views/") + path);
        url.append("?");
        // The current user's id comes from UserSaver, so a user record must be saved before
        // calling.
        url.append("userId=" + UserSaver.getInstance().getUserInfo().getId());
        if (!TextUtils.isEmpty(activityId)) {
            // activityId is appended only when it is non-empty; activityCode is not placed in the
            // URL.
            url.append("&activityId=" + activityId);
        }
        // When isShare is true, isShare=0 is added to mark a share link.
        if (isShare) {
            url.append("&isShare=0");
            System.out.println("分享h5页面地址：" + url.toString());
        } else {
            System.out.println("连接h5页面地址：" + url.toString());
        }
        return url.toString();
    }

    public static String getOrderIcon(String iconUrl) {

        StringBuilder url = null;

        // An "oss_" key is appended as is to the public media host; any other key goes to
        // race/runnerMienPic as the path parameter. The text is not URL-encoded.
        if (iconUrl.startsWith("oss_")) {
            url = new StringBuilder(AppConstant.onServer("http://media-public.example/"));
        } else {
            url =new StringBuilder(AppConstant.onServer(AppConstant.packProduct == 1 ? "http://api.example:8440/v3/" : "http://203.0.113.10:9440/v3/"));
            url.append("race/runnerMienPic");
            url.append("?");
            url.append("path=");
        }

        url.append(iconUrl);

        return url.toString();
    }

    public static String getDownLoadWaterVideo(String loc) {

        StringBuilder url = null;


        // Same split as getOrderIcon, but "oss_" keys use the watermark media host and others use
        // race/runnerMienPicWater.
        if (loc.startsWith("oss_")) {
            url = new StringBuilder(AppConstant.onServer("http://media-water.example/"));
        } else {
            url = new StringBuilder(AppConstant.onServer(AppConstant.packProduct == 1 ? "http://api.example:8440/v3/" : "http://203.0.113.10:9440/v3/"));
            url.append("race/runnerMienPicWater");
            url.append("?");
            url.append("path=");
        }
        url.append(loc);

        System.out.println("水印文件地址："+url.toString());

        return url.toString();
    }
}
