/*
 * Builds a TLS context once, lazily, on the platform's default trust store, and exposes its socket
 * factory together with the trust manager it was built from.
 */
package com.galtavik.happy.module.api.protocol;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The TLS setup the API clients share: the certificate authorities the platform trusts, and a
 * socket factory built on them.
 */
public class CAKeyStoreSingleton {
    private static CAKeyStoreSingleton instance;

    private final X509TrustManager trustManager;
    private final SSLSocketFactory sslSocketFactory;

    private CAKeyStoreSingleton() throws NoSuchAlgorithmException, KeyStoreException,
            KeyManagementException {
        TrustManagerFactory factory =
                TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        // Passing a null KeyStore makes the factory load the system's default trusted
        // certificates.
        factory.init((KeyStore) null);
        X509TrustManager x509 = null;
        for (TrustManager manager : factory.getTrustManagers()) {
            if (manager instanceof X509TrustManager) {
                // If the factory returns several X509 managers, the last one wins.
                x509 = (X509TrustManager) manager;
            }
        }
        if (x509 == null) {
            throw new KeyStoreException("no X509TrustManager");
        }
        SSLContext context = SSLContext.getInstance("TLS");
        // Giving no key managers means no client certificate is offered; a null random source
        // means the default one is used.
        context.init(null, new TrustManager[]{x509}, null);
        trustManager = x509;
        sslSocketFactory = context.getSocketFactory();
    }

    public static synchronized CAKeyStoreSingleton getInstance() throws NoSuchAlgorithmException,
            KeyStoreException, KeyManagementException {
        // The method is synchronized, so concurrent first calls build only one instance; if
        // construction throws, instance stays null and the next call tries again.
        if (instance == null) {
            instance = new CAKeyStoreSingleton();
        }
        return instance;
    }

    public SSLSocketFactory getSSLSocketFactory() {
        return sslSocketFactory;
    }

    public X509TrustManager getTrustManager() {
        return trustManager;
    }
}
