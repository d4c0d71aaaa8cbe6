/*
 * Sends two requests built on BaseTokenRequest and reports each outcome to a listener: a message
 * count through GetMessageNumRequest, and a ReadMsgRequest for one RelatedToMeMsgType.
 * buildContext must run first, since every request, subscriber and callback uses the stored
 * context and listener. Each method builds its request with a lambda that sends the HTTP call and
 * parses the reply, stores the request in the shared field, then calls getToken. API errors reach
 * the listener as a display message. Replies that can't be parsed, or that report no success,
 * reach it as a failure with an empty message.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.content.Context;

import coachview.ezon.com.ezoncoach.mvp.contract.InformationContract;
import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.net.request.GetMessageNumRequest;
import coachview.ezon.com.ezoncoach.net.request.ReadMsgRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

import com.google.protobuf.InvalidProtocolBufferException;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * Has no injected Gson or Application and no onDestroy override. Its only collaborators are the
 * repository manager and what buildContext supplies.
 */
public class InformationModel extends BaseModel implements InformationContract.Model {
    private Context context;
    /**
     * Holds the last request started by either method. The callbacks never read it; they use their
     * own holder array.
     */
    private BaseTokenRequest request;
    private InformationContract.Listener listener;

    @Inject
    public InformationModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Call before either request method, since the subscriber constructors and all callbacks
     * dereference these fields.
     */
    public void buildContext(Context context, InformationContract.Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void requestMessageCount(boolean isExpert) {
        // requestMessageCount and readMsgAll share the request field, but each pending lambda and
        // token retry use the request they were created with.
        final BaseTokenRequest[] current = new BaseTokenRequest[1];
        // current is a one-element holder because the lambda and the subscriber must refer to the
        // request built in this same statement, and a lambda cannot read a local variable inside
        // that variable's own initializer.
        current[0] = new GetMessageNumRequest(context, isExpert, () -> RetrofitUtil.getHttpService().requestNoFile(current[0].getUrl(), current[0].getParams())
                .compose(new RetrofitUtil.CommonOptions<>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
                    @Override
                    protected void onTokenInvalidError() {
                        // Fetches the token again on this call's own request instead of notifying
                        // the listener.
                        current[0].getToken();
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        listener.reponseMessageCountFail(ex.getDisplayMessage());
                    }

                    @Override
                    protected void onBusinessNext(byte[] resp) {
                        EzonZld.GetMessageCountResponse response = null;
                        try {
                            // Bad bytes are printed and leave response null, so the else branch
                            // reports a failure with an empty message.
                            response = EzonZld.GetMessageCountResponse.parseFrom(resp);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }
                        if (response != null) {
                            listener.reponseMessageCountSuccess(response);
                        } else {
                            listener.reponseMessageCountFail("");
                        }
                    }
                }));
        request = current[0];
        // getToken runs last, after current[0] and the field are both set.
        request.getToken();
    }

    @Override
    public void readMsgAll(EnumerationFile.RelatedToMeMsgType msgType) {
        final BaseTokenRequest[] current = new BaseTokenRequest[1];
        current[0] = new ReadMsgRequest(context, msgType, () -> RetrofitUtil.getHttpService().requestNoFile(current[0].getUrl(), current[0].getParams())
                .compose(new RetrofitUtil.CommonOptions<>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
                    @Override
                    protected void onTokenInvalidError() {
                        current[0].getToken();
                    }

                    @Override
                    protected void onError(ApiException ex) {
                        listener.reponseReadMsgAllFail(ex.getDisplayMessage());
                    }

                    @Override
                    protected void onBusinessNext(byte[] resp) {
                        EzonZld.ReadMessageResp response = null;
                        try {
                            response = EzonZld.ReadMessageResp.parseFrom(resp);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }
                        // A reply that parses but has isSuccess false goes to the fail callback
                        // with an empty message, the same as a parse failure.
                        if (response != null && response.getIsSuccess()) {
                            // The success callback echoes the msgType argument, not anything taken
                            // from the reply.
                            listener.reponseReadMsgAllSuccess(msgType);
                        } else {
                            listener.reponseReadMsgAllFail("");
                        }
                    }
                }));
        request = current[0];
        // As in requestMessageCount, getToken is called once the holder is filled.
        request.getToken();
    }
}
