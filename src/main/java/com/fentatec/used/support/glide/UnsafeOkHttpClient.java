/*
 * Builds the OkHttp client used for image loading, with TLS server checks passed to the platform's
 * default X509 trust manager and the protocols limited to HTTP/1.1. createClient first looks up
 * the default trust manager and wraps it. It then starts an SSLContext with the wrapper and gives
 * the context's socket factory to the builder. When one of the three caught exceptions occurs, it
 * logs the message and returns null instead of a client.
 */
package com.fentatec.used.support.glide;

import com.orhanobut.logger.Logger;

import java.security.KeyManagementException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateException;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import javax.net.ssl.SSLContext;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

import com.encoded.strings.codec.util.StringDecoder;

import okhttp3.OkHttpClient;
import okhttp3.Protocol;

public class UnsafeOkHttpClient {
    public static OkHttpClient createClient() {
        OkHttpClient client = null;
        try {
            // Failing to find a default trust manager throws NoSuchAlgorithmException or
            // KeyStoreException, which are caught below and make the result null.
            final X509TrustManager systemTrustManager = defaultTrustManager();
            final TrustManager[] trustAllCerts= new TrustManager[] { new X509TrustManager() {
                @Override
                public void checkClientTrusted(java.security.cert.X509Certificate[] chain, String authType) throws CertificateException {
                }

                @Override
                public void checkServerTrusted(java.security.cert.X509Certificate[] chain, String authType) throws CertificateException {
                    // A server chain is accepted only if the platform trust manager accepts it.
                    // Its CertificateException propagates and fails the handshake.
                    systemTrustManager.checkServerTrusted(chain, authType);
                }

                @Override
                public java.security.cert.X509Certificate[] getAcceptedIssuers() {
                    return systemTrustManager.getAcceptedIssuers();
                }
            }};

            // The protocol name comes from an encoded string at run time. getInstance throws
            // NoSuchAlgorithmException if the platform lacks that protocol.
            final SSLContext sslContext= SSLContext.getInstance(StringDecoder.decode("AQIW"));
            // Passing null key managers means no client certificate is offered, and trust
            // decisions come only from the wrapper array.
            sslContext.init(null, trustAllCerts, new java.security.SecureRandom());

            final SSLSocketFactory sslSocketFactory = sslContext.getSocketFactory();

            OkHttpClient.Builder builder = new OkHttpClient.Builder();
            // Every HTTPS connection made by this client uses the socket factory from the context
            // above.
            builder.sslSocketFactory(sslSocketFactory);
            // OkHttp requires the list to contain HTTP/1.1, and a list holding only it keeps the
            // client from negotiating HTTP/2.
            List<Protocol> protocolList = new ArrayList<>();
            protocolList.add(Protocol.HTTP_1_1); //强制HTTP/1
            builder.protocols(protocolList);


            client = builder.build();
        } catch (NoSuchAlgorithmException e) {
            Logger.d(e.getMessage());
        } catch (KeyManagementException e) {
            Logger.d(e.getMessage());
        } catch (KeyStoreException e) {
            Logger.d(e.getMessage());
        }

        // The result is null when a caught exception occurred. The shared-client getter then
        // stores null and tries again on its next call.
        return client;
    }

    /**
     * Returns the first X509TrustManager from the default factory, started with a null KeyStore so
     * that it loads the platform's default CA store.
     */
    private static X509TrustManager defaultTrustManager() throws NoSuchAlgorithmException, KeyStoreException {
        TrustManagerFactory factory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
        factory.init((KeyStore) null);
        for (TrustManager tm : factory.getTrustManagers()) {
            if (tm instanceof X509TrustManager) {
                return (X509TrustManager) tm;
            }
        }
        // Reusing NoSuchAlgorithmException lets the existing catch in createClient handle this
        // case as well.
        throw new NoSuchAlgorithmException("No X509TrustManager");
    }
}
