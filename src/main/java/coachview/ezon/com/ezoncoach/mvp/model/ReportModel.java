/*
 * Sends a report about a target, with text and a picture list, as one token-based request and
 * tells the listener from buildContext how it went. The request's lambda sends it through the HTTP
 * service; getToken starts it and is called again when a reply says the token is invalid. A parsed
 * TipoffResponse reaches the listener only as its toString text.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.content.Context;

import coachview.ezon.com.ezoncoach.mvp.contract.ReportContract;
import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.net.request.ReportRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZldDialogue;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Race;

import com.google.protobuf.InvalidProtocolBufferException;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import java.util.List;

import javax.inject.Inject;

public class ReportModel extends BaseModel implements ReportContract.Model
{

    private Context context;
    private ReportContract.Listener listener;
    private BaseTokenRequest tokenRequest;
    @Inject
    public ReportModel(IRepositoryManager repositoryManager)
    {
        super(repositoryManager);
    }

    /**
     * Sets the context used for requests and the listener for results; callbacks read these fields
     * when they run, so replacing them affects a request still pending.
     */
    public void buildContext(Context context, ReportContract.Listener listener)
    {
        this.context = context;
        this.listener = listener;
    }

    /**
     * Must follow buildContext. The lambda reads tokenRequest when it runs, so a newer upload on this model
     * replaces one still pending.
     */
    @Override
    public void  uploadReport(long targetId, String content, List<Race.PictureInfoModel> pictureList)
    {
        tokenRequest = new ReportRequest(context, targetId, content,pictureList, () -> RetrofitUtil.getHttpService().requestNoFile(tokenRequest.getUrl(), tokenRequest.getParams())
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
                        listener.uploadReportFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onBusinessNext(byte[] data)
                    {
                        // After a parse error the failure is reported with the parser's message
                        // but the method does not return; response stays null, so the success call
                        // below is skipped.
                        EzonZldDialogue.TipoffResponse response = null;
                        try
                        {
                            response = EzonZldDialogue.TipoffResponse.parseFrom(data);
                        }
                        catch (InvalidProtocolBufferException e)
                        {
                            e.printStackTrace();
                            listener.uploadReportFail(e.getMessage());
                        }
                        if(null != response)
                        {
                            // Success carries the reply's protobuf text form from toString, not
                            // any single field.
                            listener.uploadReportSuccess(response.toString());
                        }
                    }
                }));
        // Comes after tokenRequest is assigned, because the lambda reads that field.
        tokenRequest.getToken();
    }
}
