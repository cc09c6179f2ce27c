package com.galtavik.happy.module.api;

import com.galtavik.happy.module.api.converter.ProtoConverterFactory;
import com.galtavik.happy.module.api.protocol.CAKeyStoreSingleton;

import java.io.IOException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import ok.Retrofit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Client for the regular API endpoints. Unlike CCRepository, it adds fixed headers to every
 * request.
 */
public class ApiRepository {

    public static final String CONTENT_TYPE = "application/octet-stream";
    private static volatile VSApi VSApi;

    /**
     * Returns null if building the client throws. getApi turns that into a NullPointerException.
     */
    public static OkHttpClient buildApiClient(String accept) {
        OkHttpClient client = null;

        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.o = HttpsURLConnection.getDefaultHostnameVerifier();
            builder.a(new HttpHeaderInterceptor(accept));
            builder.b(CAKeyStoreSingleton.getInstance().getSSLSocketFactory());
            builder.w = true;

            // Reads time out after 30 seconds, connects and writes after 60.
            long networkReadTimeout = 30;
            long networkConnectTimeout = 60;
            long networkNetworkWriteTimeout = 60;
            TimeUnit timeUnit = TimeUnit.SECONDS;
            builder.y = dj.d_2.b(networkReadTimeout, timeUnit);
            builder.z = dj.d_2.b(networkConnectTimeout, timeUnit);
            builder.A = dj.d_2.b(networkNetworkWriteTimeout, timeUnit);

            client = new OkHttpClient(builder);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return client;
    }

    /**
     * Double-checked locking. The field is volatile so that other threads never see a half-built
     * instance.
     */
    public static VSApi getApi() {
        if (VSApi == null) {
            synchronized (ApiRepository.class) {
                if (VSApi == null) {
                    Retrofit.Builder builder = new Retrofit.Builder();
                    builder.a();
                    builder.e.add(new pk.h_2());
                    ProtoConverterFactory protoConverterFactory = ProtoConverterFactory.create(8.976251685E06, 8.976251685E06);
                    Objects.requireNonNull(protoConverterFactory, "factory == null");
                    builder.d.add(protoConverterFactory);
                    String accept = CONTENT_TYPE;
                    OkHttpClient client = buildApiClient(accept);
                    Objects.requireNonNull(client, "client == null");
                    builder.b = client;
                    VSApi = builder.b()
                            .b(VSApi.class);
                }
            }
        }
        return VSApi;
    }

    /**
     * Replaces the Accept, Content-Type and User-Agent headers on every request. Content-Type is
     * always CONTENT_TYPE, whatever accept is given.
     */
    public static class HttpHeaderInterceptor implements Interceptor {
        private String acceptHeader;

        public HttpHeaderInterceptor(String accept) {
            acceptHeader = accept;
        }

        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            gj.RealInterceptorChain realChain = (gj.RealInterceptorChain) chain;
            Request request = realChain.e;

            Request.Builder builder = new Request.Builder(request);
            String accept = acceptHeader;
            builder.c.f("Accept", accept);
            builder.c.f("Content-Type", CONTENT_TYPE);

            builder.c.f("User-Agent","Mozilla/5.0 (Macintosh; Intel Mac OS X 10_12_0) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/55.0.2883.95 Safari/537.36");
            Request newRequest = builder.a();
            return realChain.a(newRequest);
        }
    }
}
