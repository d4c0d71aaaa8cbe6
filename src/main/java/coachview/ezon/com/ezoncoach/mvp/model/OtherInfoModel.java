/*
 * Loads the engage-message list for one RelatedToMeMsgType and hands that list to a stored
 * listener. getEngageMsg builds a token-carrying request stamped with the current time. The
 * request's lambda sends the URL and params through the shared HTTP service, and the subscriber
 * parses a GetEngageMsgListResponse and reports its list or a failure. buildContext must run
 * first, because the request and the subscriber use the stored context and the callbacks read the
 * stored listener.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.content.Context;

import coachview.ezon.com.ezoncoach.mvp.contract.OtherInfoContract;
import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.net.request.GetEngageMsgRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

import com.google.protobuf.InvalidProtocolBufferException;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * 接收其他消息
 */
public class OtherInfoModel extends BaseModel implements OtherInfoContract.Model {

    private Context context;
    private OtherInfoContract.Listener listener;

    /**
     * Holds the request started most recently. The callbacks use their own holder instead.
     */
    private BaseTokenRequest request;

    @Inject
    public OtherInfoModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);

    }

    /**
     * Callbacks read the listener field when they fire, so replacing the listener also redirects
     * results still pending.
     */
    public void buildContext(Context context, OtherInfoContract.Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getEngageMsg(EnumerationFile.RelatedToMeMsgType type) {
        final BaseTokenRequest[] current = new BaseTokenRequest[1];
        // The current time is read once, when the request is built, so a token retry reuses that
        // value rather than taking a fresh one.
        request = current[0] = new GetEngageMsgRequest(context, type, System.currentTimeMillis(), () -> RetrofitUtil.getHttpService()
                .requestNoFile(current[0].getUrl(), current[0].getParams())
                .compose(new RetrofitUtil.CommonOptions<Base.BaseResponse>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                    @Override
                    protected void onTokenInvalidError() {
                        current[0].getToken();
                    }

                    @Override
                    protected void onError(ApiException e) {
                        // Transport and API errors pass the display message on.
                        listener.getEngageMsgFail(e.getDisplayMessage());
                    }

                    @Override
                    protected void onBusinessNext(byte[] data) {
                        EzonZld.GetEngageMsgListResponse response = null;
                        try {
                            response = EzonZld.GetEngageMsgListResponse.parseFrom(data);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                            listener.getEngageMsgFail("");
                        }

                        // Repeated-field getters in protobuf return an empty list, never null, so
                        // any parsed response reaches the listener, even an empty one. A parse
                        // failure is reported to the listener as a failure.
                        if (response!=null &&response.getListList() != null) {
                            // Only the list is handed on; the other fields of the response are not
                            // passed to the listener.
                            listener.getEngageMsgSuccess(response.getListList());
                        }
                    }
                }));
        request.getToken();

    }
}
