/*
 * Builds the single protobuf HttpService on the first getHttpService() call. That service uses an
 * OkHttp client with timeouts, NetworkInterceptor and HttpsUtils setup, proto conversion and
 * RxJava2 call adapting. CommonOptions is applied to the Observables it returns.
 */
package coachview.ezon.com.ezoncoach.net;

import coachview.ezon.com.ezoncoach.base.AppConstant;
import coachview.ezon.com.ezoncoach.utils.HttpsUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.protobuf.ProtoConverterFactory;

/**
 * The protobuf client: every HttpService call takes the full signed URL and answers a Base.BaseResponse.
 */
public class RetrofitUtil {

    private static HttpService httpService;

    /**
     * Lazy and synchronized, so concurrent first calls build only one service. AppConstant.server
     * is read only at that first build; a later change to it does not reach the existing service.
     */
    public static synchronized HttpService getHttpService() {
        if (httpService == null) {
            // Connecting may take up to 20 s, and each read or write up to 30 s, before OkHttp
            // fails the call.
            OkHttpClient.Builder builder = new OkHttpClient.Builder()
                    .connectTimeout(20, TimeUnit.SECONDS)
                    .writeTimeout(30, TimeUnit.SECONDS)
                    .readTimeout(30, TimeUnit.SECONDS)
                    .addInterceptor(new NetworkInterceptor());
            // HttpsUtils edits the same builder, so it must run before builder.build() below takes
            // effect.
            HttpsUtils.buildHttps(builder);
            httpService = new Retrofit.Builder()
                    .baseUrl(AppConstant.server)
                    .client(builder.build())
                    .addConverterFactory(ProtoConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build().create(HttpService.class);
        }
        return httpService;
    }

    /**
     * Runs the call on the IO scheduler and delivers its result on the main thread.
     */
    public static class CommonOptions<T> implements ObservableTransformer<T, T> {
        @Override
        public ObservableSource<T> apply(Observable<T> upstream) {
            // Work is done on the IO pool, and results arrive on the main thread so subscribers
            // can update views directly.
            return upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
        }
    }
}
