/*
 * Obtains an access token through static methods with no state of their own, keeping it in
 * SharedPreUtils under "token". The public getToken returns a stored token at once; otherwise it
 * first fetches a code when the token request reports none, stores it under "code", and then
 * requests the token. A non-empty token that arrives is stored and then given to the listener,
 * which has only a success method, so it is called only when a token is obtained.
 */
package coachview.ezon.com.ezoncoach.mvp.model;

import android.content.Context;
import android.text.TextUtils;

import coachview.ezon.com.ezoncoach.net.ApiException;
import coachview.ezon.com.ezoncoach.net.BaseRequest;
import coachview.ezon.com.ezoncoach.net.CodeHandledSubscriber;
import coachview.ezon.com.ezoncoach.net.RetrofitUtil;
import coachview.ezon.com.ezoncoach.net.request.GetCodeRequest;
import coachview.ezon.com.ezoncoach.net.request.GetTokenRequest;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Auth;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;
import coachview.ezon.com.ezoncoach.utils.SharedPreUtils;

import com.google.protobuf.InvalidProtocolBufferException;

public class GetTokenModel {

    public static void getToken(final Context context, final GetTokenListener listener) {
        // With a stored non-empty token the listener is called before this method returns and no
        // request is sent.
        if (!TextUtils.isEmpty(SharedPreUtils.getString(context, "token"))) {
            listener.getTokenSuccess(SharedPreUtils.getString(context, "token"));
        } else {
            final BaseRequest request = new GetTokenRequest(context);
            // A GetTokenRequest reporting no code sends the chain through getCode, which builds a
            // new token request only after the code is stored.
            if (!request.isHasCode()) {
                getCode(context, new GetCodeRequest(context), listener);
            } else {
                // Three arguments select the private overload, which sends the request; the public
                // two-argument one only checks the cache.
                getToken(context, request, listener);
            }
        }
    }

    private static void getCode(Context context, final BaseRequest request, final GetTokenListener listener) {
        RetrofitUtil.getHttpService().requestNoFile(request.getUrl(), request.getParams())
                .compose(new RetrofitUtil.CommonOptions<>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                    @Override
                    protected void onTokenInvalidError() {
                    }

                    @Override
                    protected void onError(ApiException ex) {
                    }

                    @Override
                    protected void onBusinessNext(byte[] data) {
                        Auth.GetCodeResponse response = null;
                        try {
                            response = Auth.GetCodeResponse.parseFrom(data);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                            return;
                        }
                        System.out.println("data.getCode() = " + response.getCode());
                        // An empty code ends the chain here: no token request is sent and the
                        // listener is not called.
                        if (!TextUtils.isEmpty(response.getCode())) {
                            SharedPreUtils.putString(context, "code", response.getCode());
                            // The token request is built after the code is stored rather than
                            // reusing the one made in the public getToken.
                            GetTokenRequest tokenRequest = new GetTokenRequest(context);
                            GetTokenModel.getToken(context, tokenRequest, listener);
                        }
                    }
                });
    }

    private static void getToken(Context context, BaseRequest request, final GetTokenListener listener) {
        RetrofitUtil.getHttpService().requestNoFile(request.getUrl(), request.getParams())
                .compose(new RetrofitUtil.CommonOptions<>())
                .subscribe(new CodeHandledSubscriber<Base.BaseResponse>(context) {
                    @Override
                    protected void onTokenInvalidError() {
                    }

                    @Override
                    protected void onError(ApiException ex) {
                    }

                    @Override
                    protected void onBusinessNext(byte[] data) {
                        Auth.GetTokenResponse response = null;
                        try {
                            response = Auth.GetTokenResponse.parseFrom(data);
                        } catch (InvalidProtocolBufferException e) {
                            e.printStackTrace();
                        }

                        if (response != null && !TextUtils.isEmpty(response.getAccessToken())) {
                            // The token is stored before the listener runs, so a getToken call
                            // made from getTokenSuccess finds it cached and returns at once.
                            SharedPreUtils.putString(context, "token", response.getAccessToken());
                            listener.getTokenSuccess(response.getAccessToken());
                        }
                    }
                });
    }

    public interface GetTokenListener {
        void getTokenSuccess(String token);
    }

}
