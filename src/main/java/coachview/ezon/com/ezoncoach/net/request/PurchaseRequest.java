/*
 * Builds the ezonZLD/insertPurchaseAdvisoryService request for a consultation with an expert,
 * combining a consult URL, the consult text and a cover picture description. The picture is nested
 * as a PictureInfoModel built from its name and its pixel width and height.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import java.io.File;
import java.util.List;

public class PurchaseRequest extends BaseTokenRequest{

    private EzonZld.InsertPurchaseAdvisoryServiceRequest mRequest;
    private List<File> mFileList;

    public PurchaseRequest(Context context,long expertId, String consultUrl, String consultContent, String picName, int width, int height,  GetTokenListener getTokenListener) {
        super(context, getTokenListener);
        // The cover model is built first because the outer builder takes a finished
        // PictureInfoModel; for example, picName a.jpg at 640 by 480 becomes one nested message.
        Race.PictureInfoModel coverPictureUrl = Race.PictureInfoModel
                .newBuilder().setPicName(picName).setWidth(width).setHeight(height).build();
        mRequest = EzonZld.InsertPurchaseAdvisoryServiceRequest
                .newBuilder().setExpertId(expertId)
                .setConsultUrl(consultUrl).setConsultContent(consultContent)
                .setCoverPictureUrl(coverPictureUrl).build();
    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "ezonZLD/insertPurchaseAdvisoryService";
    }
}
