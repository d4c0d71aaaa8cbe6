/*
 * Loads and sends chat dialogue messages over the network and reports each outcome to the listener
 * given to buildContext. Each public call builds a token-bearing request that holds a lambda, then
 * calls getToken() on it. The lambda posts the request's URL and params through RetrofitUtil. A
 * CodeHandledSubscriber then parses the protobuf reply and calls the matching success or fail
 * method on the listener. An invalid-token reply calls getToken() again on the same request, so
 * the flow re-enters the same lambda.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.content.Context;

import coachview.ezon.com.ezoncoach.mvp.contract.ChatContract;
import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.net.request.QueryDialogMsgRequest;
import coachview.ezon.com.ezoncoach.net.request.SendDialogueMsgRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZldDialogue;

import com.google.protobuf.InvalidProtocolBufferException;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

public class ChatModel extends BaseModel implements ChatContract.Model {
    /**
     * Both fields are read when a lambda or callback runs, not when a call is made, so a later
     * buildContext call also redirects results of calls still in flight.
     */
    private Context context;
    private ChatContract.Listener listener;
    /**
     * Holds the latest request. Each callback keeps its own request, so a later call to either
     * method does not change the request it sees.
     */
    private BaseTokenRequest tokenRequest;

    /**
     * Dagger builds this through ChatModel_Factory; the repository manager is used only by
     * BaseModel.
     */
    @Inject
    public ChatModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Must run before readDialogueMsg or sendDialogueMsg, since both use context and listener, which stay null
     * until this is called.
     */
    public void buildContext(Context context, ChatContract.Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void readDialogueMsg(long dialogueId, long updateTime) {
        // The lambda only issues the HTTP call from req's URL and params. tokenRequest.getToken() below starts
        // it, and the same entry point is used again when the server reports an invalid token.
        final BaseTokenRequest[] req = new BaseTokenRequest[1];
        tokenRequest = req[0] = new QueryDialogMsgRequest(context, dialogueId, updateTime, () -> {
            RetrofitUtil.getHttpService().requestNoFile(req[0].getUrl(), req[0].getParams())
                    .compose(new RetrofitUtil.CommonOptions<>())
                    .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
                        @Override
                        protected void onTokenInvalidError() {
                            // Asks the same request for a token again, which leads back into this
                            // lambda with unchanged URL and params.
                            req[0].getToken();
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            // Only this path carries a display message; the parse and empty-reply
                            // cases below pass an empty string.
                            listener.readDialogueMsgFail(ex.getDisplayMessage());
                        }

                        @Override
                        protected void onBusinessNext(byte[] data) {
                            EzonZldDialogue.QueryDialogueMsgResponse response = null;
                            try {
                                response = EzonZldDialogue.QueryDialogueMsgResponse.parseFrom(data);
                            } catch (InvalidProtocolBufferException e) {
                                // A parse failure is only printed, leaving response null so the
                                // branch below reports readDialogueMsgFail instead of throwing.
                                e.printStackTrace();
                            }
                            if (response != null) {
                                // updateTime picks the callback: 0 calls readDialogueMsgSuccess,
                                // while any nonzero value, such as 1700, calls
                                // readDialogueMsgMoreSuccess with the same response type.
                                if (updateTime == 0) {
                                    listener.readDialogueMsgSuccess(response);
                                } else {
                                    listener.readDialogueMsgMoreSuccess(response);
                                }
                            } else {
                                listener.readDialogueMsgFail("");
                            }

                        }
                    });
        });
        // tokenRequest and req[0] hold the same object here; this is the method's only trigger for
        // the lambda.
        tokenRequest.getToken();
    }

    /**
     * Same flow as readDialogueMsg, but targetUserId, dialogueId and msg go only to the
     * SendDialogueMsgRequest constructor.
     */
    @Override
    public void sendDialogueMsg(long targetUserId, long dialogueId, String msg) {
        final BaseTokenRequest[] req = new BaseTokenRequest[1];
        tokenRequest = req[0] = new SendDialogueMsgRequest(context, targetUserId, dialogueId, msg, ()->{
            RetrofitUtil.getHttpService().requestNoFile(req[0].getUrl(), req[0].getParams())
                    .compose(new RetrofitUtil.CommonOptions<>())
                    .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
                        @Override
                        protected void onTokenInvalidError() {
                            req[0].getToken();
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            listener.sendDialogueMsgFail(ex.getDisplayMessage());
                        }

                        @Override
                        protected void onBusinessNext(byte[] data) {
                            EzonZldDialogue.SendDialogueMsgResponse response = null;
                            try {
                                response = EzonZldDialogue.SendDialogueMsgResponse.parseFrom(data);
                            } catch (InvalidProtocolBufferException e) {
                                e.printStackTrace();
                            }
                            // Success needs a parsed reply with getIsSuccess() true; a reply that
                            // parses with false and one that fails to parse both end in
                            // sendDialogueMsgFail with an empty message.
                            if (response != null && response.getIsSuccess()) {
                                listener.sendDialogueMsgSuccess();
                            } else {
                                listener.sendDialogueMsgFail("");
                            }

                        }
                    });
        });
        tokenRequest.getToken();
    }
}
