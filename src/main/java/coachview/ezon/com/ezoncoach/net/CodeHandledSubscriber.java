/*
 * An RxJava Subject that is only used as an Observer for network calls. onNext sorts each emission
 * into successful payload bytes, server error codes or a raw stream. onError walks to the root
 * cause and turns it into an ApiException with display text. Subclasses implement
 * onError(ApiException), onTokenInvalidError and onBusinessNext(byte[]), and may override
 * onBusinessNext(InputStream). The Context is held weakly and used for strings and preferences, so
 * it must still be alive when a callback fires.
 */
package coachview.ezon.com.ezoncoach.net;

import android.content.Context;
import android.net.ParseException;
import android.util.Log;

import coachview.ezon.com.ezoncoach.R;
import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;
import coachview.ezon.com.ezoncoach.utils.SharedPreUtils;

import com.google.gson.JsonParseException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import io.reactivex.subjects.Subject;

import java.io.InputStream;
import java.lang.ref.WeakReference;
import java.net.SocketTimeoutException;

import okhttp3.ResponseBody;

import org.json.JSONException;
import org.simple.eventbus.EventBus;

import retrofit2.HttpException;

/****
 * 以code进行请求回调处理
 *
 */
public abstract class CodeHandledSubscriber<T> extends Subject<T> {
    /**
     * The reference is weak so that a pending request does not keep a screen's Context alive.
     * get() is dereferenced without a check in several places.
     */
    private WeakReference<Context> weakReference;

    public CodeHandledSubscriber(Context context) {
        weakReference = new WeakReference<Context>(context);
    }

    private static final String REQUEST_SUCCESS = "0";
    //token
    private static final String INVALID_TOKEN = "10005";
    private static final String INSUFFICIENT_PERMISSIONS = "30010";

    private static final String DEVICE_NO_DATA = "1003";

    private final static String DEVICE_NOT_BIND = "1100";
    private final static String DEVICE_OTHER_BIND = "1102";
    //系统繁忙，请稍后访问
    private static final String SYSTEM_BUSY = "10010";

    private final String parseMsg = "解析错误";
    private final String unknownMsg = "当前网络不太好，请再试试";
    /**
     * token过期
     */
    private static final int TOKEN_TIMEOUT = 504;
    /**
     * 未认证
     */
    private static final int UNAUTHORIZED = 401;
    private static final int BAD_GATEWAY = 502;
    /**
     * 服务器拒绝请求
     */
    private static final int FORBIDDEN = 403;
    /**
     * 服务器找不到请求的网页
     */
    private static final int NOT_FOUND = 404;
    /**
     * 服务器超时
     */
    private static final int REQUEST_TIMEOUT = 408;
    /**
     * 服务器内部错误
     */
    private static final int INTERNAL_SERVER_ERROR = 500;
    /**
     * 服务器不可用
     */
    private static final int SERVICE_UNAVAILABLE = 503;
    private static final int GATEWAY_TIMEOUT = 504;
    private static final int GUO_TIME = -300;

    /**
     * Every failure ends here after mapping; this overload is separate from
     * Observer.onError(Throwable).
     */
    protected abstract void onError(ApiException e);

    protected abstract void onTokenInvalidError();

    protected abstract void onBusinessNext(byte[] data);

    /**
     * This is a no-op unless overridden. It receives ResponseBody emissions, such as those from
     * HttpService.download.
     */
    protected void onBusinessNext(InputStream data) {

    }

    @Override
    public void onError(Throwable e) {
        Log.e("requst", String.valueOf(e.getMessage()));
        // For example, a RuntimeException whose cause is a SocketTimeoutException ends the loop
        // holding the SocketTimeoutException, which then takes the timeout branch.
        Throwable throwable = e;
        //获取最根源的异常
        while (e.getCause() != null) {
            e = e.getCause();
            throwable = e;
        }
        if (throwable instanceof HttpException) {//请求错误
            HttpException httpException = (HttpException) throwable;

            // The HTTP status becomes the code, so a 404 produces the net_error text followed by
            // "(code:404)".
            ApiException apiException = new ApiException(throwable, httpException.code());

            // The listed statuses fall through, so every status reaches onError(ApiException) with
            // the net_error text.
            switch (httpException.code()) {
                case UNAUTHORIZED:
                case BAD_GATEWAY:
                case FORBIDDEN:
                case NOT_FOUND:
                case REQUEST_TIMEOUT:
                case GATEWAY_TIMEOUT:
                case INTERNAL_SERVER_ERROR:
                case SERVICE_UNAVAILABLE:
                case GUO_TIME:
                default:
                    apiException.setDisplayMessage(weakReference.get().getString(R.string.net_error));
                    onError(apiException);
                    break;
            }
        } else if (throwable instanceof JsonParseException
                || throwable instanceof JSONException
                || throwable instanceof ParseException) {
            // Gson, org.json and Android parse failures all map to PARSE_ERROR (1001) with a fixed
            // message.
            ApiException apiException = new ApiException(throwable, ApiException.PARSE_ERROR);
            apiException.setDisplayMessage(parseMsg);
            onError(apiException);
        } else if (throwable instanceof NetStatusException) {//网络异常错误
            NetStatusException netError = (NetStatusException) throwable;
            // Both the network status code and the message come from the NetStatusException
            // itself.
            ApiException apiException = new ApiException(netError, netError.getErrorCode());
            apiException.setDisplayMessage(netError.getMessage());
            onError(apiException);
        } else if (throwable instanceof SocketTimeoutException) {//服务器超时
            // A socket timeout gets UNKNOWN (1000) and a fixed timeout text.
            ApiException apiException = new ApiException(throwable, ApiException.UNKNOWN);
            apiException.setDisplayMessage("网络超时");
            onError(apiException);
        } else if (throwable instanceof ResultException) {//服务器返回的错误
            ResultException resultException = (ResultException) throwable;
            // The error code from the server's ResultException is kept as the ApiException code.
            ApiException apiException = new ApiException(resultException, resultException.getErrorCode());
            apiException
                    .setDisplayMessage(resultException.getMessage());
            onError(apiException);
        } else {//未知错误
            // Any other root cause gets UNKNOWN (1000) with the generic network text.
            ApiException apiException = new ApiException(throwable, ApiException.UNKNOWN);
            apiException.setDisplayMessage(unknownMsg);
            onError(apiException);
        }
    }

    /**
     * These Subject overrides report a fixed empty state: no observers, no error and never
     * complete.
     */
    @Override
    public boolean hasObservers() {
        return false;
    }

    @Override
    public boolean hasThrowable() {
        return false;
    }

    @Override
    public Throwable getThrowable() {
        return null;
    }

    @Override
    public boolean hasComplete() {
        return false;
    }

    /**
     * The Disposable is not stored, so this class cannot cancel the upstream request.
     */
    @Override
    public void onSubscribe(Disposable d) {

    }

    @Override
    public void onNext(T t) {
        // A null emission is dropped without calling any callback.
        if (t == null) {
            return;
        }
        System.out.println("t = " + t.toString());
        if (t instanceof Throwable) {
            // A Throwable that arrives as an item becomes code 0 with the net_error text.
            onError(new ApiException(0, weakReference.get().getString(R.string.net_error)));
        } else if (t instanceof Base.BaseResponse) {
            Base.BaseResponse baseResponse = (Base.BaseResponse) t;

            if (baseResponse.getErrCode() == Base.ErrorCode.err_none) {//请求成功
                // Only err_none reaches onBusinessNext, and it receives the bytes of the
                // response's data field.
                onBusinessNext(baseResponse.getData().toByteArray());
            } else if (baseResponse.getErrCode() == Base.ErrorCode.err_general) {//服务端发生未知的错误
                // The server's errInfo is used as the message as-is, with no code suffix.
                ApiException apiException = new ApiException(0, baseResponse.getErrInfo());
                onError(apiException);
            } else if (baseResponse.getErrCode() == Base.ErrorCode.err_auth_code_invalid) {//code已过期或无效
                onError(new ApiException(0, "code无效"));
                // The stored "code" preference is cleared after the onError callback has already
                // run.
                SharedPreUtils.putString(weakReference.get(),"code","");
            } else if (baseResponse.getErrCode() == Base.ErrorCode.err_access_token_invalid) {//access_token已过期或无效
                // The token is cleared before onTokenInvalidError runs, so the handler sees it
                // empty. onError is not called for this case.
                SharedPreUtils.putString(weakReference.get(),"token","");
                onTokenInvalidError();
            } else if (baseResponse.getErrCode() == Base.ErrorCode.err_client_secret_invalid) {//client_secret已过期或无效
                //退出登陆
                EventBus.getDefault().post("quit_app");
                // The "quit_app" event is posted on the default EventBus before this onError runs.
                onError(new ApiException(0, "client_secret无效"));
            } else if (baseResponse.getErrCode() == Base.ErrorCode.err_sig_invalid) {//签名错误(sig)
                onError(new ApiException(0, "签名无效"));
            } else {
                // Any other error code falls back to the server's errInfo as the message.
                onError(new ApiException(0, baseResponse.getErrInfo()));
            }
        } else if(t instanceof ResponseBody){
            // Stream bodies go only to the InputStream overload, never to the byte[] one.
            onBusinessNext(((ResponseBody)t).byteStream());
        }
    }

    /**
     * Observers that subscribe to this Subject receive nothing, because no subscription is
     * recorded.
     */
    @Override
    protected void subscribeActual(Observer<? super T> observer) {

    }

    @Override
    public void onComplete() {

    }
}
