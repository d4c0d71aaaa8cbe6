/*
 * Sends skill certification calls to the server and reports each outcome to a listener: uploading
 * files, submitting an application and reading application status. buildContext has to run before
 * any of the three request methods, because each one builds its request from the stored context
 * and reports every result to the stored listener. Each method builds a token request and hands it
 * a lambda that posts the request's URL and params through the shared HTTP service. It then starts
 * the flow by calling getToken on that request. Replies are parsed as protobuf messages, and an
 * API error or a parse failure becomes a fail callback with the matching listener method.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.content.Context;

import coachview.ezon.com.ezoncoach.mvp.contract.SkillCertificationContract;
import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.ApplyForRequest;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.net.request.ExpertDetailRequest;
import coachview.ezon.com.ezoncoach.net.request.UploadResourceRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Common;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import com.google.protobuf.InvalidProtocolBufferException;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

public class SkillCertificationModel extends BaseModel implements SkillCertificationContract.Model {

    /**
     * All three requests are stored in this field. Each callback reads its own request, not this
     * field, so a later request does not change an earlier one.
     */
    private BaseTokenRequest request;
    private Context context;
    private SkillCertificationContract.Listener listener;

    @Inject
    public SkillCertificationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Stores the context and listener that every later request uses. Call this before any request
     * method: the subscribers are built from context.getApplicationContext(), which throws on a
     * null context, and each outcome goes to listener.
     */
    public void buildContext(Context context, SkillCertificationContract.Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Picks a file use scenario from type, then uploads the files with that scenario and an empty
     * string argument. type is passed back unchanged in both the success and fail callbacks, so a
     * caller running several uploads can tell them apart.
     */
    @Override
    public void uploadRescource(final int type, List<File> files) {
        EnumerationFile.FileUseScenario fileUseScenario;
        // Types 10, 13 and 14 map to EZONMETAPICTURE, and every other value maps to
        // EZONZLDCOUNSULT. For example, type 13 gives EZONMETAPICTURE and type 11 gives
        // EZONZLDCOUNSULT.
        switch (type) {
            case 10:
            case 13:
            case 14:
                fileUseScenario = EnumerationFile.FileUseScenario.EZONMETAPICTURE;
                break;
            default:
                fileUseScenario = EnumerationFile.FileUseScenario.EZONZLDCOUNSULT;
                break;
        }
        // A one-element array holds the request so that the lambda, written inside the request's
        // own constructor call, can refer to it. The lambda reads current[0] only when it runs, so
        // it must not run before the assignment below completes, or it would see null.
        final BaseTokenRequest[] current = new BaseTokenRequest[1];
        current[0] = new UploadResourceRequest(context, files, fileUseScenario, "", () -> {
            // Only this path posts through requestWithFile with getFileParmas. The other two
            // methods send plain params through requestNoFile.
            RetrofitUtil.getHttpService().requestWithFile(current[0].getUrl(),
                    current[0].getFileParmas())
                    .compose(new RetrofitUtil.CommonOptions<>())
                    .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
                        @Override
                        protected void onTokenInvalidError() {
                            // An invalid token is not reported to the listener. The token is
                            // fetched again through this upload's request instead.
                            current[0].getToken();
                        }

                        @Override
                        protected void onError(ApiException apiException) {
                            listener.uploadRescourceFail(type, apiException.getDisplayMessage());
                        }

                        @Override
                        protected void onBusinessNext(byte[] data) {
                            // If parseFrom throws, response stays null, and the listener gets
                            // uploadRescourceFail with an empty message instead of an exception.
                            Common.UploadDocumentResourceResponse response = null;
                            try {
                                response = Common.UploadDocumentResourceResponse.parseFrom(data);
                            } catch (InvalidProtocolBufferException e) {
                                e.printStackTrace();
                            }
                            if (response != null) {
                                listener.uploadRescourceSuccess(type, response);
                            } else {
                                listener.uploadRescourceFail(type, "");
                            }
                        }
                    });
        });
        request = current[0];
        // getToken is the only call that starts the upload. The network call itself lives in the
        // lambda handed to the request above.
        request.getToken();
    }

    /**
     * Submits the application with all given fields and requestId, through the same token-request
     * pattern as the upload.
     */
    @Override
    public void applyFor(String realName, List<Race.PictureInfoModel> idCards,
                         EnumerationFile.ZLDSportsType goodAtSport, String introUrl,
                         Race.PictureInfoModel introCover, String workUrl,
                         Race.PictureInfoModel workCover, List<Race.PictureInfoModel> certificates, EnumerationFile.ExportType exportType, boolean adoptSwitch, long requestId) {
        final BaseTokenRequest[] current = new BaseTokenRequest[1];
        current[0] = new ApplyForRequest(context, realName, idCards, goodAtSport, introUrl, introCover, workUrl,
                workCover, certificates, exportType, adoptSwitch, requestId, () -> {
            RetrofitUtil.getHttpService().requestNoFile(current[0].getUrl(),
                    current[0].getParams())
                    .compose(new RetrofitUtil.CommonOptions<>())
                    .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
                        @Override
                        protected void onTokenInvalidError() {
                            // As in the upload path, an invalid token makes this same request
                            // fetch a token again instead of calling the listener.
                            current[0].getToken();
                        }

                        @Override
                        protected void onError(ApiException apiException) {
                            listener.applyForFail(apiException.getDisplayMessage());
                        }

                        @Override
                        protected void onBusinessNext(byte[] data) {
                            EzonZld.ApplyForExportResponse response = null;
                            try {
                                response = EzonZld.ApplyForExportResponse.parseFrom(data);
                            } catch (InvalidProtocolBufferException e) {
                                e.printStackTrace();
                            }
                            // Success needs both a reply that parses and an isSuccess flag that is
                            // true. A parsed reply with isSuccess false therefore also reports
                            // applyForFail with an empty message.
                            if (response != null && response.getIsSuccess()) {
                                listener.applyForSuccess();
                            } else {
                                listener.applyForFail("");
                            }
                        }
                    });
        });
        request = current[0];
        request.getToken();
    }

    /**
     * Requests the expert detail, passing true to ExpertDetailRequest as given. Any reply that
     * parses counts as success, and no success flag is checked before getApplyForStatusSuccess.
     */
    @Override
    public void getApplyForStatus() {
        final BaseTokenRequest[] current = new BaseTokenRequest[1];
        current[0] = new ExpertDetailRequest(context, true, () -> {
            RetrofitUtil.getHttpService().requestNoFile(current[0].getUrl(),
                    current[0].getParams())
                    .compose(new RetrofitUtil.CommonOptions<>())
                    .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
                        @Override
                        protected void onTokenInvalidError() {
                            // An invalid token triggers another token fetch on this request rather
                            // than a listener callback.
                            current[0].getToken();
                        }

                        @Override
                        protected void onError(ApiException apiException) {
                            listener.getApplyForStatusFail(apiException.getDisplayMessage());
                        }

                        @Override
                        protected void onBusinessNext(byte[] data) {
                            EzonZld.GetEzonZLDExpertDetailInfoResponse response = null;
                            try {
                                response = EzonZld.GetEzonZLDExpertDetailInfoResponse.parseFrom(data);
                            } catch (InvalidProtocolBufferException e) {
                                e.printStackTrace();
                            }
                            if (response != null) {
                                listener.getApplyForStatusSuccess(response);
                            } else {
                                listener.getApplyForStatusFail("");
                            }
                        }
                    });
        });
        request = current[0];
        request.getToken();

    }
}
