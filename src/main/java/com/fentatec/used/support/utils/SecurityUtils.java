/*
 * Computes a fingerprint of the app's signing certificate. getSignatureHash reads the package's
 * first signature, parses it as a certificate, digests the certificate's encoded bytes, and
 * formats the digest as uppercase hex bytes separated by colons. A native method supplies another
 * identifier. The Context given to the constructor is stored, but the hash uses the Context passed
 * to the method.
 */
package com.fentatec.used.support.utils;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.strings.codec.runtime.core.StringDecoder;

import java.io.ByteArrayInputStream;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;

public class SecurityUtils {
  private Context context;
  // 由 native 代码实现
  public native String getWxAppId();
  public SecurityUtils(Context c) {
    context = c;
  }

  public String getSignatureHash(Context activity) {
    PackageManager pm = activity.getPackageManager();
    String packageName = activity.getPackageName();
    int flags = PackageManager.GET_SIGNATURES;
    PackageInfo packageInfo = null;
    try {
      packageInfo = pm.getPackageInfo(packageName,flags);
    } catch (PackageManager.NameNotFoundException e) {
      e.printStackTrace();
    }

    // Only the first signature is used; any further signatures are ignored.
    byte[] buffer = packageInfo.signatures[0].toByteArray();
    String certHash = null;

    ByteArrayInputStream bais = new ByteArrayInputStream(buffer);
    CertificateFactory cf = null;
    try {
      // The certificate type here and the digest algorithm below are both given by decoded names.
      cf = CertificateFactory.getInstance(StringDecoder.decode(""));
    } catch (Exception e) {
      e.printStackTrace();
    }
    X509Certificate cert = null;
    try {
      cert = (X509Certificate) cf.generateCertificate(bais);
    } catch (Exception e) {
      e.printStackTrace();
    }
    MessageDigest md;
    try {
      md = MessageDigest.getInstance(StringDecoder.decode(""));
      byte[] digestBytes = md.digest(cert.getEncoded());
      certHash = bytesToHex(digestBytes);
    } catch (NoSuchAlgorithmException e) {
      e.printStackTrace();
    } catch (CertificateEncodingException e) {
      e.printStackTrace();
    }

    return certHash;
  }

  private String bytesToHex(byte[] bytes) {
    StringBuilder buf = new StringBuilder(bytes.length * 2);
    for (int i = 0; i < bytes.length; i++) {
      // toHexString sign-extends a negative byte, so -1 gives "ffffffff" and only the last two
      // digits are kept below. A one-digit result, such as "a" for 10, gets a decoded prefix
      // instead.
      String hx = Integer.toHexString(bytes[i]);
      int length = hx.length();
      if (length == 1) {
        hx = StringDecoder.decode("") + hx;
      }
      if (length > 2) {
        hx = hx.substring(length - 2,length);
      }
      // Bytes are uppercased and joined with ':', so the bytes -1 and -85 format as "FF:AB".
      buf.append(hx.toUpperCase());
      if (i < bytes.length - 1) {
        buf.append(':');
      }
    }
    return buf.toString();
  }

}
