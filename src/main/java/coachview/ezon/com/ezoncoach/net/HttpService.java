/*
 * Retrofit endpoints that each take a full URL per call. The POST variants differ by body: none,
 * an octet RequestBody from getParams, or a multipart body from getFileParmas. Each is parsed into
 * BaseResponse, while download returns a raw ResponseBody.
 */
package coachview.ezon.com.ezoncoach.net;

import coachview.ezon.com.ezoncoach.protocbuf.entity.Base;

import io.reactivex.Observable;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface HttpService {
    @POST
    Observable<Base.BaseResponse> requestNoParams(@Url String url);

    @POST
    Observable<Base.BaseResponse> requestNoFile(@Url String url, @Body RequestBody body);

    @POST
    Observable<Base.BaseResponse> requestWithFile(@Url String url, @Body MultipartBody multipartBody);

    @GET
    Observable<ResponseBody> download(@Url String url);
}
