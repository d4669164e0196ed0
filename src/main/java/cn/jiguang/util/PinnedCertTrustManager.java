/*
 * Builds a trust manager that validates server chains against a key store holding one certificate
 * parsed from the string table, and offers a hostname check that defers to the platform default.
 * The constructor parses the certificate text and stores it under an alias in an empty key store
 * of the default type. It keeps the first X509TrustManager the default factory produces, and the
 * server check and issuer list delegate to it. Client checks only log. The static skipVerify flag
 * is shared by all instances and read on every hostname check.
 */
package cn.jiguang.util;

import cn.jiguang.log.Logger;
import com.strings.guard.runtime.codec.StringDecoder;

import java.io.ByteArrayInputStream;
import java.io.InputStream;
import java.security.KeyStore;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.HttpsURLConnection;
import javax.net.ssl.SSLSession;
import javax.net.ssl.TrustManager;
import javax.net.ssl.TrustManagerFactory;
import javax.net.ssl.X509TrustManager;

public final class PinnedCertTrustManager implements HostnameVerifier, X509TrustManager {
   private static final String[] decodedStrings;
   /**
    * When true, verify returns false for every host without consulting the default verifier.
    */
   public static boolean skipVerify;
   /**
    * Set only by the constructor; it stays null if construction fails or the factory yields no
    * X509TrustManager, and the delegating methods dereference it.
    */
   private X509TrustManager delegate;

   public PinnedCertTrustManager() {
      try {
         // The certificate text is decodedStrings[3] and the certificate type name is
         // decodedStrings[4].
         String certificateText = decodedStrings[3];
         CertificateFactory factory = CertificateFactory.getInstance(decodedStrings[4]);
         // getBytes without an argument uses the platform default charset.
         InputStream input = new ByteArrayInputStream(certificateText.getBytes());
         X509Certificate certificate = (X509Certificate) factory.generateCertificate(input);
         input.close();
         KeyStore.TrustedCertificateEntry entry = new KeyStore.TrustedCertificateEntry(certificate);
         KeyStore keyStore = KeyStore.getInstance(KeyStore.getDefaultType());
         // Loading with a null stream creates an empty key store, which must be initialized before
         // setEntry.
         keyStore.load(null, null);
         // The protection parameter is null because trusted certificate entries carry no password.
         keyStore.setEntry(decodedStrings[2], entry, null);
         TrustManagerFactory trustManagerFactory = TrustManagerFactory.getInstance(TrustManagerFactory.getDefaultAlgorithm());
         trustManagerFactory.init(keyStore);
         TrustManager[] trustManagers = trustManagerFactory.getTrustManagers();

         // The first match wins and returns, so any later managers are ignored.
         for(int i = 0; i < trustManagers.length; ++i) {
            if (trustManagers[i] instanceof X509TrustManager) {
               this.delegate = (X509TrustManager)trustManagers[i];
               return;
            }
         }
      } catch (Exception e) {
         // Failures are printed, not rethrown, so construction still completes.
         e.printStackTrace();
      }
   }

   @Override
   public final void checkClientTrusted(X509Certificate[] chain, String authType) {
      // Only logs, and raises no CertificateException.
      Logger.debug(decodedStrings[1], decodedStrings[0]);
   }

   @Override
   public final void checkServerTrusted(X509Certificate[] chain, String authType) throws CertificateException {
      Logger.debug(decodedStrings[1], decodedStrings[6]);
      // The delegate validates the chain against the single stored certificate and throws
      // CertificateException when validation fails.
      this.delegate.checkServerTrusted(chain, authType);
   }

   @Override
   public final X509Certificate[] getAcceptedIssuers() {
      Logger.debug(decodedStrings[1], decodedStrings[5]);
      return this.delegate.getAcceptedIssuers();
   }

   @Override
   public final boolean verify(String hostname, SSLSession session) {
      // Otherwise the result is whatever HttpsURLConnection's current default verifier returns,
      // and that default can be replaced process-wide with setDefaultHostnameVerifier.
      return !skipVerify && HttpsURLConnection.getDefaultHostnameVerifier().verify(hostname, session);
   }

   // Removes the per-character XOR mask; the first character is always processed.
   private static String unmask(String masked) {
      char[] chars = masked.toCharArray();
      int index = 0;

      do {
         int key;
         // The key cycles with period five: index 0 uses 98, index 6 uses 68, and index 9 uses
         // 110.
         switch(index % 5) {
         case 0:
            key = 98;
            break;
         case 1:
            key = 68;
            break;
         case 2:
            key = 14;
            break;
         case 3:
            key = 55;
            break;
         default:
            key = 110;
         }

         chars[index] = (char)(key ^ chars[index]);
         ++index;
      } while (index < chars.length);

      return new String(chars).intern();
   }

   static {
      // Seven entries, indexes 0 to 6, which match the indexes read above.
      String[] strings = new String[7];

      for (int i = 0; i < strings.length; ++i) {
         strings[i] = unmask(StringDecoder.decode(""));
      }

      decodedStrings = strings;
      // Starts false, so hostname checks are delegated until code sets the flag.
      skipVerify = false;
   }
}
