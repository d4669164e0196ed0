/*
 * Stand-in for com.umeng.socialize.net.utils.CryptoUtils of the Umeng share SDK, which is not
 * served: an MD5 hash for names, and AES encryption with a key derived from setKey.
 */
package com.umeng.socialize.net.utils;

import android.util.Base64;

import java.security.MessageDigest;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class CryptoUtils {

    private static byte[] key = md5("");

    private static byte[] md5(String s) {
        try {
            return MessageDigest.getInstance("MD5").digest(s.getBytes("UTF-8"));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    /** The MD5 hash of the string, as lower-case hex. */
    public static String hash(String s) {
        StringBuilder sb = new StringBuilder();
        for (byte b : md5(s)) {
            sb.append(String.format("%02x", b & 0xff));
        }
        return sb.toString();
    }

    public static void setKey(String password) {
        key = md5(password == null ? "" : password);
    }

    /** The data, in the given charset, encrypted with AES and the key, as Base64. */
    public static String encrypt(String data, String charset) throws Exception {
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        return Base64.encodeToString(cipher.doFinal(data.getBytes(charset)), Base64.NO_WRAP);
    }
}
