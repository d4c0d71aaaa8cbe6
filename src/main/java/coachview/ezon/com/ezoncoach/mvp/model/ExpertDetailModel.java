/*
 * Sends three token-backed requests for an expert screen: a detail lookup by expert id, a file
 * upload and a purchase of an advisory. Each method builds a request object around a lambda that
 * posts the request's URL and parameters through the HTTP service from RetrofitUtil, then calls
 * getToken on it. A CodeHandledSubscriber parses the protobuf reply and reports to the listener.
 * buildContext must run before any request method, because the lambdas and callbacks dereference
 * context and listener.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.content.Context;

import coachview.ezon.com.ezoncoach.mvp.contract.ExpertDetailContract;
import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.net.request.ExpertDetailRequest;
import coachview.ezon.com.ezoncoach.net.request.PurchaseRequest;
import coachview.ezon.com.ezoncoach.net.request.UploadResourceRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Common;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

import com.google.protobuf.InvalidProtocolBufferException;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.io.File;
import java.util.List;

import javax.inject.Inject;

public class ExpertDetailModel extends BaseModel implements ExpertDetailContract.Model {

    /**
     * Set only by buildContext; passed to each request's constructor, and its application context
     * is handed to every subscriber.
     */
    private Context context;
    /**
     * Receives every outcome; an empty failure message is used when the reply body does not parse,
     * and for a purchase also when the reply reports no success.
     */
    private ExpertDetailContract.Listener listener;
    /**
     * Points at the request built by the most recent call of any method here; in this class it is
     * read only by that same call's getToken right after assignment.
     */
    private BaseTokenRequest request;

    /**
     * Built by injection with a repository manager that is handed on to BaseModel; context and
     * listener stay null until buildContext runs.
     */
    @Inject
    public ExpertDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Must be called before expertDetail, uploadRescource or purchaseAdvisory. Callbacks read the
     * listener field when they run, so calling this again also changes who hears about replies
     * still pending.
     */
    public void buildContext(Context context, ExpertDetailContract.Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Fetches one expert's details by id. A parsed reply hands only its info message to
     * expertDetailSuccess; no success flag is checked, so any body that parses counts as success.
     */
    @Override
    public void expertDetail(long expertId) {
        // The lambda and callbacks read this request through a local holder when they run, so a
        // later call on this model that replaces the request field does not change what they
        // send.
        final BaseTokenRequest[] detailRequest = new BaseTokenRequest[1];
        request = detailRequest[0] = new ExpertDetailRequest(context, expertId,
                () -> RetrofitUtil.getHttpService().requestNoFile(detailRequest[0].getUrl(), detailRequest[0].getParams())
                        .compose(new RetrofitUtil.CommonOptions<>())
                        .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {

                            @Override
                            protected void onTokenInvalidError() {
                                // A token-invalid reply calls getToken again on this same request
                                // and reports nothing to the listener.
                                detailRequest[0].getToken();
                            }

                            @Override
                            protected void onError(ApiException e) {
                                // The only path that gives expertDetailFail text taken from an
                                // exception; the other failure path passes an empty string.
                                listener.expertDetailFail(e.getDisplayMessage());
                            }

                            @Override
                            protected void onBusinessNext(byte[] data) {
                                EzonZld.GetEzonZLDExpertDetailInfoResponse GetEzonZLDExpertDetailInfoResponse = null;
                                try {
                                    // parseFrom throws on a malformed body; the catch only prints
                                    // the trace and leaves the variable null, so the else branch
                                    // below reports the failure.
                                    GetEzonZLDExpertDetailInfoResponse = EzonZld.GetEzonZLDExpertDetailInfoResponse.parseFrom(data);
                                } catch (InvalidProtocolBufferException e) {
                                    e.printStackTrace();
                                }
                                if (GetEzonZLDExpertDetailInfoResponse != null) {
                                    listener.expertDetailSuccess(GetEzonZLDExpertDetailInfoResponse.getInfo());
                                } else {
                                    listener.expertDetailFail("");
                                }

                            }
                        }));
        // This runs only after the request is assigned above, because the lambda and callbacks
        // dereference it.
        request.getToken();
    }

    /**
     * Uploads the files for the EZONZLDCOUNSULT use scenario together with waterVideoName. It uses
     * requestWithFile and reads the body from getFileParmas rather than getParams, unlike the
     * other two methods.
     */
    @Override
    public void uploadRescource(List<File> list , String waterVideoName) {
        final BaseTokenRequest[] current = new BaseTokenRequest[1];
        request = current[0] = new UploadResourceRequest(context, list, EnumerationFile.FileUseScenario.EZONZLDCOUNSULT, waterVideoName,
                () -> RetrofitUtil.getHttpService().requestWithFile(current[0].getUrl(), current[0].getFileParmas())
                        .compose(new RetrofitUtil.CommonOptions<>())
                        .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {

                            @Override
                            protected void onTokenInvalidError() {
                                current[0].getToken();
                            }

                            @Override
                            protected void onError(ApiException e) {
                                listener.uploadRescourceFail(e.getDisplayMessage());
                            }

                            @Override
                            protected void onBusinessNext(byte[] data) {
                                Common.UploadDocumentResourceResponse UploadDocumentResourceResponse = null;
                                try {
                                    UploadDocumentResourceResponse = Common.UploadDocumentResourceResponse.parseFrom(data);
                                } catch (InvalidProtocolBufferException e) {
                                    e.printStackTrace();
                                }
                                // As in expertDetail, no success flag is checked; the whole parsed
                                // UploadDocumentResourceResponse goes to the listener, which picks
                                // out what it needs.
                                if (UploadDocumentResourceResponse != null) {
                                    listener.uploadRescourceSuccess(UploadDocumentResourceResponse);
                                } else {
                                    listener.uploadRescourceFail("");
                                }

                            }
                        }));
        request.getToken();
    }

    /**
     * Buys an advisory from the given expert, sending the consult URL, the consult text, the
     * picture name and the picture size.
     */
    @Override
    public void purchaseAdvisory(long expertId, String consultUrl, String consultContent,
                                 String picName, int width, int height) {
        // The width and height are passed to the request unchanged, and nothing checks them here.
        final BaseTokenRequest[] current = new BaseTokenRequest[1];
        request = current[0] = new PurchaseRequest(context, expertId, consultUrl, consultContent, picName, width, height,
                () -> RetrofitUtil.getHttpService().requestNoFile(current[0].getUrl(), current[0].getParams())
                        .compose(new RetrofitUtil.CommonOptions<>())
                        .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {

                            @Override
                            protected void onTokenInvalidError() {
                                current[0].getToken();
                            }

                            @Override
                            protected void onError(ApiException e) {
                                listener.purchaseFail(e.getDisplayMessage());
                            }

                            @Override
                            protected void onBusinessNext(byte[] data) {
                                EzonZld.InsertPurchaseAdvisoryServiceResponse InsertPurchaseAdvisoryServiceResponse = null;
                                try {
                                    InsertPurchaseAdvisoryServiceResponse = EzonZld.InsertPurchaseAdvisoryServiceResponse.parseFrom(data);
                                } catch (InvalidProtocolBufferException e) {
                                    e.printStackTrace();
                                }
                                // Success needs both a parsed reply and a true isSuccess. A reply
                                // that parses but reports false reaches purchaseFail with an empty
                                // message, exactly like an unparsable one, so the listener cannot
                                // tell them apart.
                                if (InsertPurchaseAdvisoryServiceResponse != null && InsertPurchaseAdvisoryServiceResponse.getIsSuccess()) {
                                    listener.purchaseSuccess();
                                } else {
                                    listener.purchaseFail("");
                                }

                            }
                        }));
        request.getToken();
    }


}
