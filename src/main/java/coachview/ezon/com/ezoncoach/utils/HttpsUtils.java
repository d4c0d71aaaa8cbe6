/*
 * Sets up TLS on an OkHttp builder so that servers are checked against the platform's default
 * trusted certificates.
 */
package coachview.ezon.com.ezoncoach.utils;

import java.security.GeneralSecurityException;
import java.security.KeyStore;

import javax.net.ssl.SSLContext;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import okhttp3.OkHttpClient;

/**
 * HTTPS set-up of the app's OkHttp clients: TLS with the platform's trusted certificates.
 */
public class HttpsUtils {

    public static void buildHttps(OkHttpClient.Builder builder) {
        try {
            TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
            // A null KeyStore makes the factory use the system's installed CA certificates.
            factory.init((KeyStore) null);
            // For the default algorithm the first trust manager is an X509TrustManager. OkHttp
            // needs it alongside the socket factory to clean certificate chains.
            X509TrustManager trustManager = (X509TrustManager) factory.getTrustManagers()[0];
            SSLContext context = SSLContext.getInstance("TLS");
            context.init(null, new TrustManager[]{trustManager}, null);
            builder.sslSocketFactory(context.getSocketFactory(), trustManager);
        } catch (GeneralSecurityException e) {
            // A checked security exception is rethrown unchecked, so client setup fails at once
            // instead of building a client without TLS.
            throw new IllegalStateException(e);
        }
    }
}
