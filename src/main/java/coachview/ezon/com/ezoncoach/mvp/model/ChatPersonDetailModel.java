/*
 * Runs three network actions: pinning a dialogue (dialogueTop), blacklisting a user (personBlack)
 * and buying an advisory service (purchaseAdvisory). Each reports its result to the listener set
 * by buildContext. Every action takes the same path: build a token request holding a lambda that
 * posts its URL and params through RetrofitUtil, then call getToken() on it. A
 * CodeHandledSubscriber parses the protobuf reply and calls the action's success or fail method.
 * An invalid-token reply calls getToken() again on the same request. context and listener are read
 * when the lambda and callbacks run, so buildContext must come first.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.content.Context;

import coachview.ezon.com.ezoncoach.mvp.contract.ChatPersonDetailContract;
import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.net.request.DialogToTopRequest;
import coachview.ezon.com.ezoncoach.net.request.PersonBlackRequest;
import coachview.ezon.com.ezoncoach.net.request.PurchaseRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZldDialogue;

import com.google.protobuf.InvalidProtocolBufferException;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

public class ChatPersonDetailModel
        extends BaseModel
        implements ChatPersonDetailContract.Model {
    /**
     * Read when each lambda and callback runs, so a later buildContext changes where pending
     * results go.
     */
    private Context context;
    private ChatPersonDetailContract.Listener listener;
    /**
     * Latest request. Each action's callbacks keep using the request of their own call, so a new
     * action does not replace it.
     */
    private BaseTokenRequest tokenRequest;

    /**
     * Dagger builds this through ChatPersonDetailModel_Factory; the repository manager goes only
     * to BaseModel.
     */
    @Inject
    public ChatPersonDetailModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Precondition for every action below: context and listener are null until this runs.
     */
    public void buildContext(Context context, ChatPersonDetailContract.Listener listener) {
        this.context = context;
        this.listener = listener;

    }

    @Override
    public void dialogueTop(long dialogueId, int isTop) {
        // Nothing is sent when the request is built. The lambda performs the HTTP call with this
        // request's URL and params, and getToken() at the end of the method starts it.
        final BaseTokenRequest[] current = new BaseTokenRequest[1];
        tokenRequest = current[0] = new DialogToTopRequest(context, dialogueId, isTop, () -> {
            RetrofitUtil.getHttpService().requestNoFile(current[0].getUrl(), current[0].getParams())
                    .compose(new RetrofitUtil.CommonOptions<>())
                    .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
                        @Override
                        protected void onTokenInvalidError() {
                            // Re-runs the token step on the same request, which leads back into
                            // this lambda with the same URL and params.
                            current[0].getToken();
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            listener.dialogueTopFail(ex.getDisplayMessage());
                        }

                        @Override
                        protected void onBusinessNext(byte[] data) {
                            EzonZldDialogue.StickyDialogueResponse response = null;
                            try {
                                response = EzonZldDialogue.StickyDialogueResponse.parseFrom(data);
                            } catch (InvalidProtocolBufferException e) {
                                // A parse failure is only printed; response stays null and the
                                // branch below reports failure with an empty message.
                                e.printStackTrace();
                            }
                            if (response != null && response.getIsSuccess()) {
                                // Echoes isTop back so the listener knows which pin state the server
                                // accepted.
                                listener.dialogueTopSuccess(isTop);
                            } else {
                                listener.dialogueTopFail("");
                            }

                        }
                    });
        });
        // current[0] and tokenRequest hold the same object at this point; either would start the
        // same request.
        current[0].getToken();
    }

    /**
     * Same flow as dialogueTop, with PersonBlackRequest built from targetUserId and isBlacklist,
     * and an AddBlacklistResponse reply.
     */
    @Override
    public void personBlack(long targetUserId, boolean isBlacklist) {
        final BaseTokenRequest[] current = new BaseTokenRequest[1];
        tokenRequest = current[0] = new PersonBlackRequest(context, targetUserId, isBlacklist, () -> {
            RetrofitUtil.getHttpService().requestNoFile(current[0].getUrl(), current[0].getParams())
                    .compose(new RetrofitUtil.CommonOptions<>())
                    .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
                        @Override
                        protected void onTokenInvalidError() {
                            current[0].getToken();
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            listener.personBlackFail(ex.getDisplayMessage());
                        }

                        @Override
                        protected void onBusinessNext(byte[] data) {
                            EzonZld.AddBlacklistResponse response = null;
                            try {
                                response = EzonZld.AddBlacklistResponse.parseFrom(data);
                            } catch (InvalidProtocolBufferException e) {
                                e.printStackTrace();
                            }
                            // Unparseable bytes and a reply with isSuccess false both end in
                            // personBlackFail with an empty message; only an error from the
                            // subscriber carries a display message.
                            if (response != null && response.getIsSuccess()) {
                                // Echoes isBlacklist back so the listener knows which blacklist
                                // state was applied.
                                listener.personBlackSuccess(isBlacklist);
                            } else {
                                listener.personBlackFail("");
                            }

                        }
                    });
        });
        current[0].getToken();
    }

    /**
     * All six arguments go straight to the PurchaseRequest constructor with no checks here, so
     * null strings or a zero width or height reach the request as given.
     */
    @Override
    public void purchaseAdvisory(long expertId,
                                 String consultUrl,
                                 String consultContent,
                                 String picName,
                                 int width,
                                 int height) {
        final BaseTokenRequest[] current = new BaseTokenRequest[1];
        tokenRequest = current[0] = new PurchaseRequest(context, expertId, consultUrl, consultContent, picName, width, height, () -> {
            RetrofitUtil.getHttpService().requestNoFile(current[0].getUrl(), current[0].getParams())
                    .compose(new RetrofitUtil.CommonOptions<>())
                    .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {
                        @Override
                        protected void onTokenInvalidError() {
                            current[0].getToken();
                        }

                        @Override
                        protected void onError(ApiException ex) {
                            listener.purchaseFail(ex.getDisplayMessage());
                        }

                        @Override
                        protected void onBusinessNext(byte[] data) {
                            EzonZld.InsertPurchaseAdvisoryServiceResponse response = null;
                            try {
                                response = EzonZld.InsertPurchaseAdvisoryServiceResponse.parseFrom(data);
                            } catch (InvalidProtocolBufferException e) {
                                e.printStackTrace();
                            }
                            // Unlike the other two actions, success passes nothing back; a parse
                            // failure or isSuccess false calls purchaseFail with an empty message.
                            if (response != null && response.getIsSuccess()) {
                                listener.purchaseSuccess();
                            } else {
                                listener.purchaseFail("");
                            }

                        }
                    });
        });
        // This is the only trigger for the lambda; nothing is sent before this call.
        current[0].getToken();
    }
}
