package coachview.ezon.com.ezoncoach.net;

import android.os.Handler;
import android.os.Looper;

import coachview.ezon.com.ezoncoach.base.AppConstant;

import retrofit2.Retrofit;

/**
 * The JSON REST client of APIService (replies are read as raw bodies), on the same server as the
 * protobuf calls.
 */
public class RetrofitClient {

    private static RetrofitClient instance;
    private final String baseUrl;
    private final APIService api;

    private RetrofitClient(String baseUrl) {
        this.baseUrl = baseUrl;
        // replies on the main thread, as Retrofit's Android platform delivers them (it isn't detected off a device)
        Handler main = new Handler(Looper.getMainLooper());
        api = new Retrofit.Builder().baseUrl(baseUrl).callbackExecutor(main::post).build().create(APIService.class);
    }

    public static synchronized RetrofitClient getInstance() {
        String baseUrl = AppConstant.server + "v3/";
        if (instance == null || !instance.baseUrl.equals(baseUrl)) {
            instance = new RetrofitClient(baseUrl);
        }
        return instance;
    }

    public APIService getApi() {
        return api;
    }
}
