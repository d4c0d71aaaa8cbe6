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

/**
 * Model for answering an order: upload files, then send the reply with its media info. Results go
 * to the listener set by buildContext.
 */
public class ReplyEditVideoModel extends BaseModel implements ReplyEditVideoContract.Model
{
    private Context c;
    private ReplyEditVideoContract.Listener l;
    private BaseTokenRequest r;

    @Inject
    public ReplyEditVideoModel(IRepositoryManager repositoryManager)
    {
        super(repositoryManager);
    }

    /**
     * Must be called before either request. Both read c and report to l.
     */
    public void buildContext(Context c, ReplyEditVideoContract.Listener l)
    {
        this.c = c;
        this.l = l;
    }

    @Override
    public void uploadRescource(List<File> files, String remark)
    {
        // Files go through requestWithFile with the file parameters, unlike the other requests
        // here. The lambda reads r when it runs, so a newer request on this model replaces a
        // pending one.
        r = new UploadResourceRequest(c, files, EnumerationFile.FileUseScenario.EZONZLDCOUNSULT, remark, () -> RetrofitUtil.getHttpService().requestWithFile(r.getUrl(), r.getFileParmas())
            .compose(new RetrofitUtil.CommonOptions<>())
            .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(c.getApplicationContext())
            {
                @Override
                protected void onTokenInvalidError()
                {
                    r.getToken();
                }

                @Override
                protected void onError(ApiException e)
                {
                    // The error's display message is dropped; the listener always gets an empty
                    // string here.
                    l.uploadRescourceFail("");
                }

                @Override
                protected void onBusinessNext(byte[] data)
                {
                    Common.UploadDocumentResourceResponse response = null;
                    try
                    {
                        response = Common.UploadDocumentResourceResponse.parseFrom(data);
                    }
                    catch (InvalidProtocolBufferException e)
                    {
                        e.printStackTrace();
                    }
                    // Any parsed reply counts as success. Its contents are not checked here.
                    if(response != null )
                    {
                        l.uploadRescourceSuccess(response);
                    } else
                    {
                        l.uploadRescourceFail("");
                    }
                }
            }));
        r.getToken();
    }

    /**
     * Success needs a parsed reply with isSuccess set; otherwise the listener gets an empty
     * message. addResource is passed on to the request unchanged.
     */
    @Override
    public void replyOrder(long orderId, List<EzonZld.ExportMediaInfo> list, boolean addResource)
    {
        r = new ReplyOrderRequest(c, orderId, list, addResource, () -> RetrofitUtil.getHttpService().requestNoFile(r.getUrl(), r.getParams())
            .compose(new RetrofitUtil.CommonOptions<>())
            .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(c.getApplicationContext())
            {
                @Override
                protected void onTokenInvalidError()
                {
                    r.getToken();
                }

                @Override
                protected void onError(ApiException e)
                {
                    l.replyOrderFail(e.getDisplayMessage());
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
                        e.printStackTrace();
                    }
                    if(null != response && response.getIsSuccess())
                    {
                        l.replyOrderSuccess();
                    }else
                    {
                        l.replyOrderFail("");
                    }
                }
            }));
        r.getToken();
    }
}
