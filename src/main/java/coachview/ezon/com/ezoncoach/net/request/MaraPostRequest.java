/*
 * Builds the race/postThought request for a new post whose media files are sent alongside the
 * protobuf message. The constructor records the file count in the message and keeps the list
 * itself, which buildRequestFiles hands over.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import java.io.File;
import java.util.List;

public class MaraPostRequest extends BaseTokenRequest {

    private List<File> mFileList;
    private Race.PostThoughtRequest mRequest;

    public MaraPostRequest(Context context, String feel, Race.EzonMediaType mediaType, long raceCalenderId, List<EnumerationFile.ZLDSportsType> contentCategories, List<File> fileList, boolean downloadAllowed, GetTokenListener getTokenListener) {
        super(context, getTokenListener);
        // The list is kept by reference, not copied, so FilesCount matches it only while the
        // caller leaves the list unchanged; for example, three files give FilesCount 3.
        mFileList = fileList;
        mRequest = Race.PostThoughtRequest.newBuilder().setFeel(feel)
                .setMediaType(mediaType)
                .setRaceCalenderId(raceCalenderId)
                .addAllContentCategory(contentCategories)
                .setFilesCount(fileList.size())
                .setDownloadAllowed(downloadAllowed)
                .build();

    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected List<File> buildRequestFiles() {
        return mFileList;
    }

    @Override
    protected String buildUrl() {
        return "race/postThought";
    }

}
