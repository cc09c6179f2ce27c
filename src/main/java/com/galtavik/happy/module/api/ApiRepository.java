/*
 * Builds the lazily created Retrofit service for the main API over a customized OkHttp client.
 * Every request carries fixed Accept, Content-Type and User-Agent headers, and the shared key
 * store supplies TLS trust.
 */
package com.galtavik.happy.module.api;

import com.galtavik.happy.module.api.converter.ProtoConverterFactory;
import com.galtavik.happy.module.api.protocol.CAKeyStoreSingleton;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class ApiRepository {

    public static final String CONTENT_TYPE = "application/octet-stream";
    /**
     * Volatile so the double-checked lock in getApi hands other threads a fully built instance.
     */
    private static volatile VSApi VSApi;

    /**
     * Returns null if any setup step throws, for example while building the key store's socket
     * factory. getApi then fails fast through requireNonNull.
     */
    public static OkHttpClient buildApiClient(String accept) {
        OkHttpClient client = null;

        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
            builder.addInterceptor(new HttpHeaderInterceptor(accept));
            CAKeyStoreSingleton keyStore = CAKeyStoreSingleton.getInstance();
            // Server certificates are checked with the socket factory and trust manager from
            // CAKeyStoreSingleton, not the platform defaults.
            builder.sslSocketFactory(keyStore.getSSLSocketFactory(), keyStore.getTrustManager());
            builder.retryOnConnectionFailure(true);

            // Reads time out after 30 seconds. Connects and writes get 60 seconds each.
            long networkReadTimeout = 30;
            long networkConnectTimeout = 60;
            long networkNetworkWriteTimeout = 60;
            TimeUnit timeUnit = TimeUnit.SECONDS;
            builder.readTimeout(networkReadTimeout, timeUnit);
            builder.connectTimeout(networkConnectTimeout, timeUnit);
            builder.writeTimeout(networkNetworkWriteTimeout, timeUnit);

            client = builder.build();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return client;
    }

    /**
     * The first caller builds the service inside the lock, and later calls return the same
     * instance.
     */
    public static VSApi getApi() {
        if (VSApi == null) {
            synchronized (ApiRepository.class) {
                if (VSApi == null) {
                    Retrofit.Builder builder = new Retrofit.Builder();
                    builder.baseUrl(VSApi.BASE_URL);
                    builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
                    ProtoConverterFactory protoConverterFactory = ProtoConverterFactory.create(8.976251685E06, 8.976251685E06);
                    Objects.requireNonNull(protoConverterFactory, "factory == null");
                    builder.addConverterFactory(protoConverterFactory);
                    String accept = CONTENT_TYPE;
                    OkHttpClient client = buildApiClient(accept);
                    Objects.requireNonNull(client, "client == null");
                    builder.client(client);
                    VSApi = builder.build()
                            .create(VSApi.class);
                }
            }
        }
        return VSApi;
    }

    /**
     * Sets its three headers on every outgoing request. header() replaces any value the request
     * already had.
     */
    public static class HttpHeaderInterceptor implements Interceptor {
        private String acceptHeader;

        public HttpHeaderInterceptor(String accept) {
            acceptHeader = accept;
        }

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Interceptor.Chain realChain = chain;
            Request request = realChain.request();

            Request.Builder builder = request.newBuilder();
            String accept = acceptHeader;
            builder.header("Accept", accept);
            builder.header("Content-Type", CONTENT_TYPE);

            builder.header("User-Agent","Mozilla/5.0 (Macintosh; Intel Mac OS X 10_12_0) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/55.0.2883.95 Safari/537.36");
            Request newRequest = builder.build();
            return realChain.proceed(newRequest);
        }
    }
}
