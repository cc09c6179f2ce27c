package com.galtavik.happy.module.api;

import com.galtavik.happy.module.api.converter.ProtoConverterFactory;
import com.galtavik.happy.module.api.protocol.CAKeyStoreSingleton;

import java.security.KeyManagementException;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.util.Objects;
import java.util.concurrent.TimeUnit;

import javax.net.ssl.HttpsURLConnection;

import ok.Retrofit;

import okhttp3.OkHttpClient;

/**
 * Client for the control-center lookup only. It adds no header interceptor, unlike ApiRepository.
 */
public class CCRepository {


    private static CCApi CCApi;

    /**
     * Only the three checked exceptions below are caught. On any of them the method returns null,
     * and getCCApi then throws a NullPointerException.
     */
    private static OkHttpClient buildControlCenterClient() {
        OkHttpClient client = null;

        try {
            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            builder.o = HttpsURLConnection.getDefaultHostnameVerifier();
            builder.b(CAKeyStoreSingleton.getInstance().getSSLSocketFactory());
            builder.w = true;

            // Same timeouts as ApiRepository: 30 seconds for reads, 60 for connect and write.
            long networkReadTimeout = 30;
            long networkConnectTimeout = 60;
            long networkNetworkWriteTimeout = 60;
            TimeUnit timeUnit = TimeUnit.SECONDS;
            builder.y = dj.d_2.b(networkReadTimeout, timeUnit);
            builder.z = dj.d_2.b(networkConnectTimeout, timeUnit);
            builder.A = dj.d_2.b(networkNetworkWriteTimeout, timeUnit);

            client = new OkHttpClient(builder);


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
     * Built once on first use under the class lock and shared afterwards.
     */
    public static CCApi getCCApi() {
        if (CCApi == null) {
            synchronized (CCRepository.class) {
                if (CCApi == null) {
                    Retrofit.Builder builder = new Retrofit.Builder();
                    builder.a();
                    builder.e.add(new pk.h_2());
                    ProtoConverterFactory protoConverterFactory = ProtoConverterFactory.create(5.6481325225E06, 5.6481325225E06);
                    Objects.requireNonNull(protoConverterFactory, "factory == null");
                    builder.d.add(protoConverterFactory);
                    OkHttpClient client = buildControlCenterClient();
                    Objects.requireNonNull(client, "client == null");
                    builder.b = client;
                    CCApi = builder.b()
                            .b(CCApi.class);
                }
            }
        }
        return CCApi;
    }

}
