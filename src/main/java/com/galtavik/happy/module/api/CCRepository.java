/*
 * Lazily builds the Retrofit service that talks to the control center. Its OkHttp client uses the
 * shared key store for TLS trust and 30 to 60 second timeouts. Unlike the main API client, it adds
 * no header interceptor.
 */
package com.galtavik.happy.module.api;

import com.galtavik.happy.module.api.converter.ProtoConverterFactory;
import com.galtavik.happy.module.api.protocol.CAKeyStoreSingleton;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

import okhttp3.OkHttpClient;

public class CCRepository {


    /**
     * Created once in getCCApi under the class lock and reused by every control-center fetch in
     * ApiClient.
     */
    private static CCApi CCApi;

    /**
     * Returns null when the key store throws one of the three caught exceptions, and getCCApi
     * rejects that null. Other exceptions propagate to the caller.
     */
    private static OkHttpClient buildControlCenterClient() {
        OkHttpClient client = null;

        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.hostnameVerifier(HttpsURLConnection.getDefaultHostnameVerifier());
            CAKeyStoreSingleton keyStore = CAKeyStoreSingleton.getInstance();
            builder.sslSocketFactory(keyStore.getSSLSocketFactory(), keyStore.getTrustManager());
            builder.retryOnConnectionFailure(true);

            long networkReadTimeout = 30;
            long networkConnectTimeout = 60;
            long networkNetworkWriteTimeout = 60;
            TimeUnit timeUnit = TimeUnit.SECONDS;
            builder.readTimeout(networkReadTimeout, timeUnit);
            builder.connectTimeout(networkConnectTimeout, timeUnit);
            builder.writeTimeout(networkNetworkWriteTimeout, timeUnit);

            client = builder.build();


        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (KeyStoreException e) {
            e.printStackTrace();
        } catch (KeyManagementException e) {
            e.printStackTrace();
        }
        return client;
    }

    /**
     * Double-checked creation: a null check outside the lock, then again inside, so concurrent
     * first calls build only one service.
     */
    public static CCApi getCCApi() {
        if (CCApi == null) {
            synchronized (CCRepository.class) {
                if (CCApi == null) {
                    Retrofit.Builder builder = new Retrofit.Builder();
                    // the control center's address is a setting: the system property
                    // happy.control.url, else BASE_URI
                    builder.baseUrl(System.getProperty("happy.control.url", CCApi.BASE_URI));
                    builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
                    ProtoConverterFactory protoConverterFactory = ProtoConverterFactory.create(5.6481325225E06, 5.6481325225E06);
                    Objects.requireNonNull(protoConverterFactory, "factory == null");
                    builder.addConverterFactory(protoConverterFactory);
                    OkHttpClient client = buildControlCenterClient();
                    // A null client means the TLS setup failed. Throwing here leaves CCApi null,
                    // so the next call tries to build it again.
                    Objects.requireNonNull(client, "client == null");
                    builder.client(client);
                    CCApi = builder.build()
                            .create(CCApi.class);
                }
            }
        }
        return CCApi;
    }

}
