/*
 * Loads lists of experts through six methods that differ only in the arguments passed to
 * GetExpertRequest: a boolean flag, plus optionally a sports type or a keyword string. Methods
 * that pass true report success through getRecentExpertListSuccess, and those that pass false
 * report through getExpertListSuccess. All six share getExpertListFail for transport errors and
 * unparsable replies. Each one builds its request with a lambda that posts the request's URL and
 * params, stores it in the shared field and calls getToken() on it. A token-invalid reply calls
 * getToken() again, and buildContext must run before any of them.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.content.Context;

import coachview.ezon.com.ezoncoach.mvp.contract.ExpertConfuseContract;
import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.BaseTokenRequest;
import coachview.ezon.com.ezoncoach.net.request.GetExpertRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EnumerationFile;
import coachview.ezon.com.ezoncoach.protocbuf.entity.EzonZld;

import com.google.protobuf.InvalidProtocolBufferException;
import com.jess.arms.integration.IRepositoryManager;
import com.jess.arms.mvp.BaseModel;

import javax.inject.Inject;

public class ExpertConfuseModel extends BaseModel implements ExpertConfuseContract.Model {

    private Context context;
    private ExpertConfuseContract.Listener listener;
    /**
     * All six methods share this field. Each call replaces it, but the callbacks read their own
     * request from a local holder, so overlapping calls keep their own URL and params.
     */
    private BaseTokenRequest request;

    @Inject
    public ExpertConfuseModel(IRepositoryManager repositoryManager) {
        super(repositoryManager);
    }

    /**
     * Sets the context used for every request and subscriber, and the listener every callback
     * reports to. Calling a request method before this passes a null context and leaves listener
     * null for the callbacks.
     */
    public void buildContext(Context context, ExpertConfuseContract.Listener listener) {
        this.context = context;
        this.listener = listener;
    }

    @Override
    public void getRecentExpertList() {
        // The array lets the lambda reach the request it is an argument of, because a local cannot
        // be read inside its own initializer. The slot is set only after the constructor returns,
        // so the lambda must not run during construction.
        final BaseTokenRequest[] current = new BaseTokenRequest[1];
        // Assignment runs right to left, so current[0] and the shared field hold the same object.
        // getToken() below uses the field, and the callbacks use current[0].
        request = current[0] = new GetExpertRequest(context, true, () -> {

                 // The subscriber gets the application context rather than the context passed to
                 // buildContext, and this is the same in all six methods.
                 RetrofitUtil.getHttpService().requestNoFile(current[0].getUrl(), current[0].getParams())
                        .compose(new RetrofitUtil.CommonOptions<>()).subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context
                                .getApplicationContext()) {
                            @Override
                            protected void onTokenInvalidError() {
                                // Asks for a token again on this call's own request object, so a
                                // retry repeats the same flag and filter rather than whatever
                                // request the field holds now.
                                current[0].getToken();
                            }

                            @Override
                            protected void onError(ApiException e) {
                                // This failure callback is shared with the full-list methods, so
                                // the listener cannot tell from it which list failed.
                                listener.getExpertListFail(e.getDisplayMessage());
                            }

                            @Override
                            protected void onBusinessNext(byte[] data) {
                                EzonZld.GetEzonZLDExpertListResponse response = null;
                                try {
                                    // A parse error is printed and leaves response null, which
                                    // leads to getExpertListFail with an empty message.
                                    response = EzonZld.GetEzonZLDExpertListResponse.parseFrom(data);
                                } catch (InvalidProtocolBufferException e) {
                                    e.printStackTrace();
                                }
                                if (response != null) {
                                    // An empty but valid reply still parses to a non-null default
                                    // message and reaches the success callback.
                                    listener.getRecentExpertListSuccess(response);
                                } else {
                                    listener.getExpertListFail("");
                                }
                            }
                        });

        });
        // getToken() is the only call made on the request after construction; this class never
        // invokes the lambda directly.
        request.getToken();
    }

    @Override
    public void getRecentExpertList(EnumerationFile.ZLDSportsType sports) {
        final BaseTokenRequest[] current = new BaseTokenRequest[1];
        // Same as the no-argument version, except that sports is also handed to the request. The
        // success callback is still the recent-list one.
        request = current[0] = new GetExpertRequest(context, true, sports, () -> {

                 RetrofitUtil.getHttpService().requestNoFile(current[0].getUrl(), current[0].getParams())
                        .compose(new RetrofitUtil.CommonOptions<>()).subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context
                                .getApplicationContext()) {
                            @Override
                            protected void onTokenInvalidError() {
                                // The retry for the sports-filtered request keeps the same sports
                                // value, since it reuses current[0].
                                current[0].getToken();
                            }

                            @Override
                            protected void onError(ApiException e) {
                                listener.getExpertListFail(e.getDisplayMessage());
                            }

                            @Override
                            protected void onBusinessNext(byte[] data) {
                                EzonZld.GetEzonZLDExpertListResponse response = null;
                                try {
                                    response = EzonZld.GetEzonZLDExpertListResponse.parseFrom(data);
                                } catch (InvalidProtocolBufferException e) {
                                    e.printStackTrace();
                                }
                                if (response != null) {
                                    // For example, a recent list filtered by a sports type and an
                                    // unfiltered recent list both arrive at this same listener
                                    // method, so the listener gets no sign of which filter
                                    // applied.
                                    listener.getRecentExpertListSuccess(response);
                                } else {
                                    listener.getExpertListFail("");
                                }
                            }
                        });

        });
        request.getToken();
    }

    @Override
    public void getRecentExpertList(String keywords) {
        // Recent list again, with the keywords passed to the request as a string.
        final BaseTokenRequest[] current = new BaseTokenRequest[1];
        request = current[0] = new GetExpertRequest(context, true, keywords, () -> {

                 RetrofitUtil.getHttpService().requestNoFile(current[0].getUrl(), current[0].getParams())
                        .compose(new RetrofitUtil.CommonOptions<>()).subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context
                                .getApplicationContext()) {
                            @Override
                            protected void onTokenInvalidError() {
                                // The keyword stays in the retried request, since the same object
                                // is reused.
                                current[0].getToken();
                            }

                            @Override
                            protected void onError(ApiException e) {
                                listener.getExpertListFail(e.getDisplayMessage());
                            }

                            @Override
                            protected void onBusinessNext(byte[] data) {
                                EzonZld.GetEzonZLDExpertListResponse response = null;
                                try {
                                    response = EzonZld.GetEzonZLDExpertListResponse.parseFrom(data);
                                } catch (InvalidProtocolBufferException e) {
                                    e.printStackTrace();
                                }
                                if (response != null) {
                                    listener.getRecentExpertListSuccess(response);
                                } else {
                                    // A null or unparsable reply to a keyword search ends up here
                                    // with an empty string, the same as for the unfiltered lists.
                                    listener.getExpertListFail("");
                                }
                            }
                        });

        });
        request.getToken();
    }

    @Override
    public void getExpertList() {
        final BaseTokenRequest[] current = new BaseTokenRequest[1];
        // Passing false instead of true is the only change from the first method, and it moves
        // success to getExpertListSuccess.
        request = current[0] = new GetExpertRequest(context, false, () -> {

                 RetrofitUtil.getHttpService().requestNoFile(current[0].getUrl(), current[0].getParams())
                        .compose(new RetrofitUtil.CommonOptions<>()).subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context
                                .getApplicationContext()) {
                            @Override
                            protected void onTokenInvalidError() {
                                current[0].getToken();
                            }

                            @Override
                            protected void onError(ApiException e) {
                                listener.getExpertListFail(e.getDisplayMessage());
                            }

                            @Override
                            protected void onBusinessNext(byte[] data) {
                                EzonZld.GetEzonZLDExpertListResponse response = null;
                                try {
                                    response = EzonZld.GetEzonZLDExpertListResponse.parseFrom(data);
                                } catch (InvalidProtocolBufferException e) {
                                    e.printStackTrace();
                                }
                                // Protobuf parseFrom either returns a message or throws, so
                                // response is null here only when the catch branch ran.
                                if (response != null) {
                                    // Full-list replies are parsed with the same message type as
                                    // recent ones; only the listener method differs.
                                    listener.getExpertListSuccess(response);
                                } else {
                                    listener.getExpertListFail("");
                                }
                            }
                        });

        });
        request.getToken();
    }

    @Override
    public void getExpertList(EnumerationFile.ZLDSportsType sports) {
        final BaseTokenRequest[] current = new BaseTokenRequest[1];
        // Full list filtered by sports type, reported through getExpertListSuccess.
        request = current[0] = new GetExpertRequest(context, false, sports, () -> {

                 RetrofitUtil.getHttpService().requestNoFile(current[0].getUrl(), current[0].getParams())
                        .compose(new RetrofitUtil.CommonOptions<>()).subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context
                                .getApplicationContext()) {
                            @Override
                            protected void onTokenInvalidError() {
                                current[0].getToken();
                            }

                            @Override
                            protected void onError(ApiException e) {
                                listener.getExpertListFail(e.getDisplayMessage());
                            }

                            @Override
                            protected void onBusinessNext(byte[] data) {
                                EzonZld.GetEzonZLDExpertListResponse response = null;
                                try {
                                    response = EzonZld.GetEzonZLDExpertListResponse.parseFrom(data);
                                } catch (InvalidProtocolBufferException e) {
                                    e.printStackTrace();
                                }
                                if (response != null) {
                                    listener.getExpertListSuccess(response);
                                } else {
                                    listener.getExpertListFail("");
                                }
                            }
                        });

        });
        request.getToken();
    }

    @Override
    public void getExpertList(String keywords) {
        // Full list with the keywords passed as a string.
        final BaseTokenRequest[] current = new BaseTokenRequest[1];
        // Same pattern with false and the keyword string. A token-invalid reply retries this same
        // keyword request.
        request = current[0] = new GetExpertRequest(context, false, keywords, () -> {

                 RetrofitUtil.getHttpService().requestNoFile(current[0].getUrl(), current[0].getParams())
                        .compose(new RetrofitUtil.CommonOptions<>()).subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context
                                .getApplicationContext()) {
                            @Override
                            protected void onTokenInvalidError() {
                                current[0].getToken();
                            }

                            @Override
                            protected void onError(ApiException e) {
                                listener.getExpertListFail(e.getDisplayMessage());
                            }

                            @Override
                            protected void onBusinessNext(byte[] data) {
                                EzonZld.GetEzonZLDExpertListResponse response = null;
                                try {
                                    response = EzonZld.GetEzonZLDExpertListResponse.parseFrom(data);
                                } catch (InvalidProtocolBufferException e) {
                                    e.printStackTrace();
                                }
                                if (response != null) {
                                    listener.getExpertListSuccess(response);
                                } else {
                                    // The empty message separates a parse failure from a transport
                                    // error only by its text, because transport errors carry the
                                    // ApiException's display message.
                                    listener.getExpertListFail("");
                                }
                            }
                        });

        });
        // As in every method here, this runs on the calling thread right after the field is set,
        // so the object it is called on is the request just built.
        request.getToken();
    }
}
