package coachview.ezon.com.ezoncoach.net;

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
        api = new Retrofit.Builder().baseUrl(baseUrl).build().create(APIService.class);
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
