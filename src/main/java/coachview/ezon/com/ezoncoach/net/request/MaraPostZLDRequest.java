/*
 * Builds the ezonZLD/postThoughtZld request for a post that names its video by videoName and
 * carries cover picture details instead of attaching files, so it has no buildRequestFiles
 * override.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import java.util.List;

public class MaraPostZLDRequest extends BaseTokenRequest {
    private EzonZld.PostThoughtZldRequest mRequest;

    public MaraPostZLDRequest(Context context, String feel, long raceCalenderId, List<EnumerationFile.ZLDSportsType> contentCategories, String videoName, Race.PictureInfoModel coverInfo, boolean downloadAllowed, GetTokenListener getTokenListener) {
        super(context, getTokenListener);
        // Content categories are added in list order. A null list, feel, videoName or coverInfo
        // makes the protobuf builder throw NullPointerException in the constructor.
        mRequest = EzonZld.PostThoughtZldRequest.newBuilder().setFeel(feel)
                .setRaceCalenderId(raceCalenderId)
                .addAllContentCategory(contentCategories)
                .setDownloadAllowed(downloadAllowed)
                .setVideoName(videoName)
                .setCoverInfo(coverInfo)
                .build();


    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "ezonZLD/postThoughtZld";
    }


}
