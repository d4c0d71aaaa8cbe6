/*
 * Sends a playback-increment request for one video, packing the video name, source id and article
 * type into one message whose bytes and videoPlaybackIncr path the overrides return.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

public class VideoIncRequest extends BaseTokenRequest {

    private EzonZld.VideoPlaybackIncrRequest mRequest;

    public VideoIncRequest(Context context, String videoName, long videoSourceId, EnumerationFile.ZldArticleType zldArticleType, GetTokenListener listener) {
        super(context, listener);
        // A null videoName makes setVideoName throw.
        mRequest=EzonZld.VideoPlaybackIncrRequest.newBuilder().setVideoName(videoName).setVideoSourceId(videoSourceId).setArticleType(zldArticleType).build();
    }
    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "ezonZLD/videoPlaybackIncr";
    }

}
