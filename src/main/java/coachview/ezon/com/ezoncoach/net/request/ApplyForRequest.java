/*
 * Holds an ApplyForExportRequest proto, built once in the constructor from the applicant's name,
 * ID-card pictures, sport, videos with covers, certificates, export type, adopt switch and request
 * id. buildRequestBytes() and buildUrl() supply its serialized body and path
 * "ezonZLD/applyForExport". BaseTokenRequest adds the token before the request is sent.
 */
package coachview.ezon.com.ezoncoach.net.request;

import android.content.Context;

import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import java.util.List;

public class ApplyForRequest extends BaseTokenRequest {

    private EzonZld.ApplyForExportRequest mRequest;

    public ApplyForRequest(Context context, String realName, List<Race.PictureInfoModel> idCards, EnumerationFile.ZLDSportsType goodAtSport, String introUrl, Race.PictureInfoModel introCover, String workUrl, Race.PictureInfoModel workCover, List<Race.PictureInfoModel> certificates, EnumerationFile.ExportType exportType, boolean adoptSwitch, long requestId, GetTokenListener listener) {
        super(context, listener);
        // Protobuf builder setters throw NullPointerException on null strings, messages or list
        // elements. So every argument used here must be non-null, and only introUrl gets a guard
        // below.
        EzonZld.ApplyForExportRequest.Builder builder = EzonZld.ApplyForExportRequest.newBuilder().setRealName(realName)
                .addAllIdCardModel(idCards).setGoodAtSport(goodAtSport).setSelfInrtCoverModel(introCover)
                .setRepresentativeWork(workUrl).setRepresentativeWorkCoverModel(workCover).addAllCertificateModel(certificates)
                .setExportType(exportType).setAdoptSwitch(adoptSwitch).setRequestId(requestId);
        // The introduction video is optional: without one, introUrl is null and the field stays unset.
        if (introUrl != null) {
            builder.setSelfIntroductionUrl(introUrl);
        }
        // The message is immutable from here on, so each buildRequestBytes() call serializes the
        // same content.
        mRequest = builder.build();
    }

    @Override
    protected byte[] buildRequestBytes() {
        return mRequest.toByteArray();
    }

    @Override
    protected String buildUrl() {
        return "ezonZLD/applyForExport";
    }
}
