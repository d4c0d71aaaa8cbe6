/*
 * A single shared OkHttpClient for downloads. It uses a 20 second connect timeout and 30 second
 * read and write timeouts, with HTTPS set up by HttpsUtils.buildHttps. request blocks on the
 * caller's thread and calls exactly one listener method: reponseStream on a 2xx status,
 * reponseNoFile on 404, and reponseFail on any other status or an IOException.
 */
package coachview.ezon.com.ezoncoach.net;

import coachview.ezon.com.ezoncoach.utils.HttpsUtils;

import java.io.IOException;
import java.net.HttpURLConnection;
import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

/****
 * 下载的网络请求
 *
 */
public class OKHttpClientUtil {

    private OkHttpClient client;

    private OKHttpClientUtil() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder()
                .connectTimeout(20, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .readTimeout(30, TimeUnit.SECONDS);
        HttpsUtils.buildHttps(builder);
        client = builder.build();
    }

    /**
     * The holder class is initialised on the first getInstance call, and JVM class initialisation
     * makes the client be created once.
     */
    public static OKHttpClientUtil getInstance() {
        return OKHttpClientUtilHolder.INSTANCE;
    }

    public void request(String url, ResponseListener listener) {
        try {
            Request request = new Request.Builder().removeHeader("User-Agent")
                    .addHeader("User-Agent", "android")
                    .url(url)
                    .build();
            // execute() blocks, so on Android this must run off the main thread, which otherwise
            // throws NetworkOnMainThreadException.
            Response response = client.newCall(request).execute();
            if (response.isSuccessful()) {
                // The body is handed over unclosed, so the listener owns closing it.
                listener.reponseStream(response.body());
            } else if (response.code() == HttpURLConnection.HTTP_NOT_FOUND) {
                // The response is closed here because its body is not passed to the listener on
                // this path.
                response.close();
                listener.reponseNoFile();
            } else {
                response.close();
                listener.reponseFail();
            }
        } catch (IOException e) {
            System.out.println(" okhttp 下载失败！");
            e.printStackTrace();
            listener.reponseFail();
        }
    }

    private static class OKHttpClientUtilHolder {
        private static OKHttpClientUtil INSTANCE = new OKHttpClientUtil();
    }

    public interface ResponseListener {
        void reponseStream(ResponseBody body);

        void reponseFail();

        void reponseNoFile();
    }
}
