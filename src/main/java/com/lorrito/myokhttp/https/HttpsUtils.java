/*
 * Builds a TLS SSLContext from optional server certificates and an optional BKS client key store,
 * and returns its socket factory together with the X509TrustManager it was initialised with.
 * getSslSocketFactory first turns the certificates into trust managers and picks the first X.509
 * one. It loads client keys only when both the key store and the password are given, then
 * initialises the context with keys and trust manager together. Any failure along the way becomes
 * an IllegalStateException, so a caller gets either a complete pair or an exception.
 */
package com.lorrito.myokhttp.https;

import java.io.IOException;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.CertificateFactory;

import javax.net.ssl.KeyManager;
import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

/**
 * Builds the SSL socket factory and trust manager for OkHttpClient.Builder.sslSocketFactory.
 */
public class HttpsUtils {

    /**
     * getSslSocketFactory sets both fields together, and trustManager is the same object the
     * context was initialised with, so the two always match.
     */
    public static class SSLParams {
        public SSLSocketFactory sSLSocketFactory;
        public X509TrustManager trustManager;
    }

    /**
     * @param certificates server certificates (X.509) to trust instead of the system's; null or
     *                     empty trusts the system's certificate authorities
     * @param bksFile      client key store (BKS) for client authentication, or null
     * @param password     password of bksFile
     */
    public static SSLParams getSslSocketFactory(InputStream[] certificates, InputStream bksFile, String password) {
        try {
            X509TrustManager trustManager = chooseTrustManager(prepareTrustManager(certificates));
            SSLContext sslContext = SSLContext.getInstance("TLS");
            // A null key manager array means no client certificate is offered; a null SecureRandom
            // leaves the platform's default source in use.
            sslContext.init(prepareKeyManager(bksFile, password), new TrustManager[]{trustManager}, null);
            SSLParams sslParams = new SSLParams();
            sslParams.sSLSocketFactory = sslContext.getSocketFactory();
            sslParams.trustManager = trustManager;
            return sslParams;
        } catch (Exception e) {
            // Checked key store, certificate and context exceptions are wrapped here, so callers
            // need not declare them.
            throw new IllegalStateException("SSL set-up failed", e);
        }
    }

    private static TrustManager[] prepareTrustManager(InputStream[] certificates) throws Exception {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        if (certificates == null || certificates.length == 0) {
            // null key store: the platform's trusted certificate authorities
            factory.init((KeyStore) null);
            return factory.getTrustManagers();
        }
        CertificateFactory certificateFactory = CertificateFactory.getInstance("X.509");
        KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
        // Loading from null creates an empty key store, which is required before
        // setCertificateEntry can be called.
        keyStore.load(null);
        int index = 0;
        for (InputStream certificate : certificates) {
            // Aliases "0", "1", ... follow array order, so each certificate gets its own entry;
            // the stream is closed only after its certificate has been read.
            keyStore.setCertificateEntry(Integer.toString(index++), certificateFactory.generateCertificate(certificate));
            try {
                certificate.close();
            } catch (IOException ignored) {
            }
        }
        factory.init(keyStore);
        return factory.getTrustManagers();
    }

    private static KeyManager[] prepareKeyManager(InputStream bksFile, String password) throws Exception {
        // Client authentication needs both the key store and its password; without either, none is
        // set up.
        if (bksFile == null || password == null) {
            return null;
        }
        KeyStore clientKeyStore = KeyStore.getInstance("BKS");
        clientKeyStore.load(bksFile, password.toCharArray());
        KeyManagerFactory factory = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
        factory.init(clientKeyStore, password.toCharArray());
        return factory.getKeyManagers();
    }

    private static X509TrustManager chooseTrustManager(TrustManager[] trustManagers) {
        for (TrustManager trustManager : trustManagers) {
            if (trustManager instanceof X509TrustManager) {
                return (X509TrustManager) trustManager;
            }
        }
        // Reached only when no X.509 trust manager is found; getSslSocketFactory wraps this
        // exception like any other.
        throw new IllegalStateException("No X509TrustManager");
    }
}
