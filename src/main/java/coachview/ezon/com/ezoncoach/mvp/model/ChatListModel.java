/*
 * Runs five token-authenticated chat dialogue requests and reports each result to a listener. They
 * load a page of the dialogue list, set one dialogue's top state, delete one, fetch the unread
 * message count, and make a read-all call. buildContext must run before any of them, since each
 * request and subscriber uses the stored context and listener. Every method builds a request whose
 * lambda posts its URL and params through RetrofitUtil, parses the protobuf reply in a
 * CodeHandledSubscriber, and ends with getToken(); an invalid-token reply calls getToken() again.
 * Errors reaching onError send their display message to the matching fail method, while unreadable
 * or refused replies send an empty string.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.annotation.SuppressLint;
import android.content.Context;

import coachview.ezon.com.ezoncoach.mvp.contract.ChatListContract;
import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.net.request.ChatRequest;
import coachview.ezon.com.ezoncoach.net.request.DialogDeleteRequest;
import coachview.ezon.com.ezoncoach.net.request.DialogToTopRequest;
import coachview.ezon.com.ezoncoach.net.request.GetChatNumRequest;
import coachview.ezon.com.ezoncoach.net.request.ReadAllChatRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZldDialogue;

import com.google.protobuf.InvalidProtocolBufferException;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

/**
 * 对话列表Model实现类
 */
//更新MVP架构中的Model
//可以在内部使用 Gson 或者 Retrofit 等来实现
public class ChatListModel extends BaseModel implements ChatListContract.Model {
    /**
     * 联网请求的帮助类
     */
    private BaseTokenRequest tokenRequest;
    /**
     * 相关的activity的Context
     */
    private Context context;

    /**
     * Listener
     */
    private ChatListContract.Listener listener;

    /**
     * Built by ChatListModel_Factory with an injected IRepositoryManager; context and listener
     * stay null until buildContext.
     */
    @Inject
    public ChatListModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * 保存View传过来的context，及MVP中的Listener（相当于观察者，必须有）
     * @param context Actvity相关的context
     * @param listener MVP中的Listener
     */
    public void buildContext(Context context, ChatListContract.Listener listener) {
        this.context = context;
        this.listener = listener;

    }

    //网络请求查询对话列表(初始化与加载更多)-------------------------------------------------------------------------------------------------

    @SuppressLint("CheckResult")
    @Override
    public void queryDialogueList(long updateTime) {
        // The lambda reads its own request through a local holder at run time,
        // so it sends the URL and params of this request.
        final BaseTokenRequest[] request = new BaseTokenRequest[1];
        // ChatRequest sends updateTime, and the lambda captures the same value to choose the
        // success callback later.
        tokenRequest=request[0]=new ChatRequest(context,updateTime,()->{
            RetrofitUtil.getHttpService().requestNoFile(request[0].getUrl(),request[0].getParams())
                    .compose(new RetrofitUtil.CommonOptions<>())
                    .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {

                        @Override
                        protected void onTokenInvalidError() {
                            // A token-invalid reply repeats getToken() on this same request, so
                            // the retry keeps its updateTime and its choice of callback.
                            request[0].getToken();
                        }

                        @Override
                        protected void onError(ApiException e) {
                            // Refresh and load-more failures share queryDialogFail, so the
                            // listener is not told which one failed.
                            listener.queryDialogFail(e.getDisplayMessage());
                        }

                        @Override
                        protected void onBusinessNext(byte[] bytes) {
                            // A malformed body makes parseFrom throw; the trace is only printed
                            // and response stays null, so queryDialogFail gets an empty message.
                            EzonZldDialogue.QueryDialogueListResponse response=null;
                            try {
                                response= EzonZldDialogue.QueryDialogueListResponse
                                        .parseFrom(bytes);
                            } catch (InvalidProtocolBufferException e) {
                                e.printStackTrace();
                            }
                            if (response != null) {
                                // updateTime picks the callback. A value of 0 is a refresh and goes
                                // to queryDialogSuccess. Any other value, for example the time of
                                // the last loaded item, goes to queryDialogMoreSuccess.
                                if (updateTime==0){//如果请求的updateTime是0,就是刷新

                                    // For example, a call with updateTime 0 arrives here, and the
                                    // whole parsed response is passed on with no success flag
                                    // check.
                                    listener.queryDialogSuccess(response);

                                }else{//否则就是加载更多

                                    // For example, a call with any nonzero updateTime ends here,
                                    // including a negative one, since only equality with 0 is
                                    // tested.
                                    listener.queryDialogMoreSuccess(response);
                                }
                            }else{

                                // Reached only when parsing failed, so the message is empty.
                                listener.queryDialogFail("");
                            }
                        }
                    });
        });
        // Called only after request[0] is assigned, so the lambda and the retry handler can read
        // it.
        request[0].getToken();
    }


    //置顶对话-------------------------------------------------------------------------------------------------

    @SuppressLint("CheckResult")
    @Override
    public void dialogueTop(long dialogueId, int isTop , int itemPosition) {
        // dialogueId and isTop go into the request. itemPosition is never sent and is only handed
        // back on success.
        final BaseTokenRequest[] request = new BaseTokenRequest[1];
        // dialogueId and isTop are sent as given; no range for isTop is checked here.
        tokenRequest = request[0] = new DialogToTopRequest(context, dialogueId,  isTop , () -> {
            // The lambda posts the request's URL and params and subscribes at once; nothing is
            // returned to the caller.
            RetrofitUtil.getHttpService().requestNoFile(request[0].getUrl(), request[0].getParams())
                    .compose(new RetrofitUtil.CommonOptions<>())
                    .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {

                        @Override
                        protected void onTokenInvalidError() {
                            // Retries this same top request, keeping its dialogueId and isTop.
                            request[0].getToken();
                        }

                        @Override
                        protected void onError(ApiException e) {
                            // The fail callback gets no itemPosition, so the caller has to know
                            // which row was being changed.
                            listener.dialogueTopFail(e.getDisplayMessage());
                        }

                        @Override
                        protected void onBusinessNext(byte[] bytes) {
                            EzonZldDialogue.StickyDialogueResponse response=null;
                            try {
                                response= EzonZldDialogue.StickyDialogueResponse
                                        .parseFrom(bytes);
                            } catch (InvalidProtocolBufferException e) {
                                e.printStackTrace();
                            }
                            // Both a parsed reply and its getIsSuccess flag are needed; a missing
                            // reply or a false flag sends an empty message to dialogueTopFail.
                            if (response != null && response.getIsSuccess()) {
                                // isTop and itemPosition are returned exactly as passed in.
                                listener.dialogueTopSuccess(isTop,itemPosition);
                            }else{
                                // An empty message here means the reply was unreadable or refused,
                                // not a network error.
                                listener.dialogueTopFail("");
                            }

                        }
                    });
        });
        // Starts the top request, as in queryDialogueList.
        request[0].getToken();
    }

    //删除对话-------------------------------------------------------------------------------------------------

    @SuppressLint("CheckResult")
    @Override
    public void dialogueDelete(long dialogueId,int itemPosition) {
        // Same holder pattern: only dialogueId is sent, and itemPosition waits for the success
        // callback, so passing 2 ends in dialogueDeleteSuccess(2).
        final BaseTokenRequest[] request = new BaseTokenRequest[1];
        tokenRequest = request[0] = new DialogDeleteRequest(context, dialogueId, () -> {
            RetrofitUtil.getHttpService().requestNoFile(request[0].getUrl(), request[0].getParams())
                    .compose(new RetrofitUtil.CommonOptions<>())
                    .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {

                        @Override
                        protected void onTokenInvalidError() {
                            // Retries this same delete request with its original dialogueId.
                            request[0].getToken();
                        }

                        @Override
                        protected void onError(ApiException e) {
                            // Network or server error message for a delete, again without the item
                            // position.
                            listener.dialogueDeleteFail(e.getDisplayMessage());
                        }

                        @Override
                        protected void onBusinessNext(byte[] bytes) {
                            EzonZldDialogue.DeleteDialogueResponse response=null;
                            try {
                                response= EzonZldDialogue.DeleteDialogueResponse
                                        .parseFrom(bytes);
                            } catch (InvalidProtocolBufferException e) {
                                e.printStackTrace();
                            }
                            // Same rule as for the top call: a parsed reply with getIsSuccess true
                            // is required, or dialogueDeleteFail gets an empty string.
                            if (response != null && response.getIsSuccess()) {
                                listener.dialogueDeleteSuccess(itemPosition);
                            }else{
                                // An empty message means the reply was unreadable or its success
                                // flag was false.
                                listener.dialogueDeleteFail("");
                            }

                        }
                    });
        });
        // Starts the delete request once request[0] holds it.
        request[0].getToken();
    }

    //获取未读消息数量-------------------------------------------------------------------------------------------------
    @SuppressLint("CheckResult")
    @Override
    public void getUnreadMsgCount() {
        // No argument besides the context goes into this request.
        final BaseTokenRequest[] request = new BaseTokenRequest[1];
        tokenRequest=request[0]=new GetChatNumRequest(context,()->{
            RetrofitUtil.getHttpService().requestNoFile(request[0].getUrl(),request[0].getParams())
                    .compose(new RetrofitUtil.CommonOptions<>())
                    .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {

                        @Override
                        protected void onTokenInvalidError() {
                            // Retries this same count request after an invalid token.
                            request[0].getToken();
                        }

                        @Override
                        protected void onError(ApiException e) {
                            // A network or server error leaves the count unreported; the listener
                            // gets only the message.
                            listener.getUnreadMsgCountFail(e.getDisplayMessage());
                        }

                        @Override
                        protected void onBusinessNext(byte[] bytes) {
                            EzonZldDialogue.GetUnreadMsgCountResponse response=null;
                            try {
                                response= EzonZldDialogue.GetUnreadMsgCountResponse
                                        .parseFrom(bytes);
                            } catch (InvalidProtocolBufferException e) {
                                e.printStackTrace();
                            }
                            // Success passes the whole parsed reply with no success flag check,
                            // unlike the top, delete and read calls.
                            if (response != null) {
                                listener.getUnreadMsgCountSuccess(response);
                            }else{
                                // An empty message means only that the reply could not be parsed.
                                listener.getUnreadMsgCountFail("");
                            }
                        }
                    });
        });
        // Starts the count request; the retry handler above repeats this same call.
        request[0].getToken();
    }

    //读取所有对话消息-------------------------------------------------------------------------------------------------
    @SuppressLint("CheckResult")
    @Override
    public void readDialogueMsg() {
        final BaseTokenRequest[] request = new BaseTokenRequest[1];
        // ReadAllChatRequest takes only the context, so this call names no single dialogue.
        tokenRequest=request[0]=new ReadAllChatRequest(context,()->{
            RetrofitUtil.getHttpService().requestNoFile(request[0].getUrl(),request[0].getParams())
                    .compose(new RetrofitUtil.CommonOptions<>())
                    .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context.getApplicationContext()) {

                        @Override
                        protected void onTokenInvalidError() {
                            // Retries this same read request after an invalid token.
                            request[0].getToken();
                        }

                        @Override
                        protected void onError(ApiException e) {
                            // A network or server failure of the read call reports the error's
                            // display message.
                            listener.readDialogueMsgFail(e.getDisplayMessage());
                        }

                        @Override
                        protected void onBusinessNext(byte[] bytes) {
                            EzonZldDialogue.ReadDialogueMsgResponse response=null;
                            try {
                                response= EzonZldDialogue.ReadDialogueMsgResponse
                                        .parseFrom(bytes);
                            } catch (InvalidProtocolBufferException e) {
                                e.printStackTrace();
                            }
                            // Only getIsSuccess decides the outcome, and readDialogueMsgSuccess
                            // receives no data from the reply.
                            if (response != null && response.getIsSuccess()){
                                listener.readDialogueMsgSuccess();
                            }else{
                                // An empty message covers both an unreadable reply and a false
                                // success flag.
                                listener.readDialogueMsgFail("");
                            }

                        }
                    });
        });
        // Starts the read request after request[0] is set, like the other methods.
        request[0].getToken();
    }



}
