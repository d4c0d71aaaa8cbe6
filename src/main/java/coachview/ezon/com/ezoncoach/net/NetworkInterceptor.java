/*
 * OkHttp interceptor that prints the URL-decoded request line, sends the request on, then logs the
 * response body as UTF-8 text. The body is read from a cloned buffer, so the caller still receives
 * the full body afterwards.
 */
package coachview.ezon.com.ezoncoach.net;

import android.util.Log;

import java.io.IOException;
import java.net.URLDecoder;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

import okio.Buffer;
import okio.BufferedSource;

/****
 * 打印网络请求真实地址
 *
 */
public class NetworkInterceptor implements Interceptor {
    private static final String TAG = "NetworkInterceptor";

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        System.out.println(URLDecoder.decode(request.toString(), "UTF-8"));
        //请求参数
        if ("POST".equals(request.method())) {
            Buffer buffer = new Buffer();
            // The POST body is written into a local buffer that is not read afterwards.
            request.body().writeTo(buffer);
        }
        Response response = chain.proceed(request);
        ResponseBody rspBody = response.body();
        // An unknown length (-1) still takes the buffering path; only a declared length of 0 skips
        // it.
        if (rspBody.contentLength() != 0) {
            BufferedSource source = rspBody.source();
            // Reading from a clone leaves the buffered bytes in place for the real consumer.
            source.request(Long.MAX_VALUE); // Buffer the entire body.
            Buffer buffer = source.buffer();
            String string = buffer.clone().readUtf8();
            Log.i(TAG, "responseBody：" + string);
        } else {
            Log.i(TAG, "responseBody：" + "contentLength=" + rspBody.contentLength());
        }
        return response;
    }

}
