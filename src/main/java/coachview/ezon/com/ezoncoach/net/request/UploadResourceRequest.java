/*
 * Uploads a batch of files: the constructor hashes each file and sends the MD5 list, count, use
 * scenario and optional watermark name, while buildRequestFiles returns the same files.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;
import android.text.TextUtils;

import coachview.ezon.com.ezoncoach.protocbuf.entity.Common;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.utils.FileUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class UploadResourceRequest extends BaseTokenRequest {
    private Common.UploadDocumentResourceRequest mRequest;
    /**
     * Kept by reference, so the caller must not change the list after construction.
     */
    private List<File> mFileList;
    private List<String> mMd5List;
    public UploadResourceRequest(Context context, List<File> fileList, EnumerationFile.FileUseScenario fileUseScenario,String waterVideoName, GetTokenListener listener) {
        super(context, listener);
        mFileList=fileList;
        mMd5List=new ArrayList<>();
        // Two files yield two MD5 strings in the same order and a filesCount of 2; an empty list
        // yields none and 0.
        for (int i=0;i<fileList.size();i++){
            mMd5List.add(FileUtils.getFileMD5(fileList.get(i)));
        }
        Common.UploadDocumentResourceRequest.Builder builder=Common.UploadDocumentResourceRequest.newBuilder().setUseScenario(fileUseScenario).addAllMd5StrList(mMd5List).setFilesCount(fileList.size());
        // Null or empty names are skipped, since the builder would throw on null.
        if (!TextUtils.isEmpty(waterVideoName)){
            builder.setWaterVideoName(waterVideoName);
        }
        mRequest=builder.build();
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
        return "commonCtl/uploadDocumentResource";
    }
}
