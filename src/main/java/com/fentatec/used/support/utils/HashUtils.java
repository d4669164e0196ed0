/*
 * Hashes a string's bytes, with both the algorithm and the charset given by decoded names, and
 * returns the digest as lowercase hexadecimal. Checked lookup failures are rethrown as unchecked
 * RuntimeExceptions, so callers need no try block.
 */
package com.fentatec.used.support.utils;

import com.strings.codec.runtime.core.StringDecoder;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class HashUtils {
  public static String hashHex(final String str) {
    byte[] digestBytes;
    try {
      MessageDigest digest = MessageDigest.getInstance(StringDecoder.decode(""));
      digestBytes = digest.digest(str.getBytes(StringDecoder.decode("")));
    } catch (NoSuchAlgorithmException e) {
      throw new RuntimeException(StringDecoder.decode(""),e);
    } catch (UnsupportedEncodingException e) {
      throw new RuntimeException(StringDecoder.decode(""),e);
    }
    final int length = digestBytes.length;
    final StringBuilder builder = new StringBuilder(length * 2);
    for (byte b : digestBytes) {
      // Masking turns a signed byte into 0..255, so -1 becomes 255 and prints as "ff" instead of
      // "ffffffff".
      int value = (b & 0xFF);
      // Values below 16 print as one digit (10 gives "a"), so a decoded padding prefix is appended
      // before them.
      if (value < 16) {
        builder.append(StringDecoder.decode(""));
      }
      builder.append(Integer.toHexString(value));
    }
    return builder.toString();
  }
}
