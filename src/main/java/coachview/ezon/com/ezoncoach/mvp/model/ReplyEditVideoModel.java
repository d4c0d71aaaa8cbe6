/*
 * Handles the two requests of the video reply screen: uploading files for the consult scenario and
 * replying to an order with a list of media entries. Each one builds a token-based request around
 * a lambda that sends it, stores it in tokenRequest and starts it with getToken, calling getToken
 * again when a reply says the token is invalid. Replies are parsed as protobuf and reported to the
 * listener set by buildContext; context, listener and tokenRequest are shared by both requests.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.content.Context;

import coachview.ezon.com.ezoncoach.mvp.contract.ReplyEditVideoContract;
import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.net.request.ReplyOrderRequest;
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

public class ReplyEditVideoModel extends BaseModel implements ReplyEditVideoContract.Model
{
    private Context context;
    private ReplyEditVideoContract.Listener listener;
    /**
     * Holds only the latest request built by either method.
     */
    private BaseTokenRequest tokenRequest;

    @Inject
    public ReplyEditVideoModel(IRepositoryManager repositoryManager)
    {
        super(repositoryManager);
    }

    /**
     * Must be called before either request. Both read context and report to listener.
     */
    public void buildContext(Context context, ReplyEditVideoContract.Listener listener)
    {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void uploadRescource(List<File> files, String waterVideoName)
    {
        // Files go through requestWithFile with the file parameters, unlike the other requests
        // here. The lambda reads tokenRequest when it runs, so a newer request on this model replaces a
        // pending one.
        tokenRequest = new UploadResourceRequest(context, files, EnumerationFile.FileUseScenario.EZONZLDCOUNSULT, waterVideoName, () -> RetrofitUtil.getHttpService().requestWithFile(tokenRequest.getUrl(), tokenRequest.getFileParmas())
            .compose(new RetrofitUtil.CommonOptions<>())
            .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext())
            {
                @Override
                protected void onTokenInvalidError()
                {
                    tokenRequest.getToken();
                }

                @Override
                protected void onError(ApiException e)
                {
                    // Upload errors report an empty message; the exception's display message is
                    // not passed on.
                    listener.uploadRescourceFail("");
                }

                @Override
                protected void onBusinessNext(byte[] data)
                {
                    // A parse error is only logged and leaves this null, which leads to the
                    // empty-message failure; any parsed reply goes whole to uploadRescourceSuccess
                    // with no field checked.
                    Common.UploadDocumentResourceResponse response = null;
                    try
                    {
                        response = Common.UploadDocumentResourceResponse.parseFrom(data);
                    }
                    catch (InvalidProtocolBufferException e)
                    {
                        e.printStackTrace();
                    }
                    if(response != null )
                    {
                        listener.uploadRescourceSuccess(response);
                    } else
                    {
                        listener.uploadRescourceFail("");
                    }
                }
            }));
        // Comes after tokenRequest is assigned, because the lambda reads that field.
        tokenRequest.getToken();
    }

    /**
     * Success needs a parsed reply with isSuccess set; otherwise the listener gets an empty
     * message. isPrivate is passed on to the request unchanged.
     */
    @Override
    public void replyOrder(long orderId, List<EzonZld.ExportMediaInfo> list, boolean isPrivate)
    {
        tokenRequest = new ReplyOrderRequest(context, orderId, list, isPrivate, () -> RetrofitUtil.getHttpService().requestNoFile(tokenRequest.getUrl(), tokenRequest.getParams())
            .compose(new RetrofitUtil.CommonOptions<>())
            .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext())
            {
                @Override
                protected void onTokenInvalidError()
                {
                    tokenRequest.getToken();
                }

                @Override
                protected void onError(ApiException e)
                {
                    // Unlike upload errors, reply errors keep their display message.
                    listener.replyOrderFail(e.getDisplayMessage());
                }

                @Override
                protected void onBusinessNext(byte[] data)
                {
                    EzonZld.replyConsultOrderResponse response = null;
                    try
                    {
                        response = EzonZld.replyConsultOrderResponse.parseFrom(data);
                    }
                    catch (InvalidProtocolBufferException e)
                    {
                        // Logged only; response stays null, so the check below takes the failure
                        // branch.
                        e.printStackTrace();
                    }
                    if(null != response && response.getIsSuccess())
                    {
                        listener.replyOrderSuccess();
                    }else
                    {
                        listener.replyOrderFail("");
                    }
                }
            }));
        // Comes after tokenRequest is assigned, because the lambda reads that field.
        tokenRequest.getToken();
    }
}
