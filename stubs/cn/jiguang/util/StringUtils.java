/*
 * Stand-in for cn.jiguang.util.StringUtils of the JPush core SDK (jcore), which is not in the
 * project's copy of its internals: small string helpers.
 */
package cn.jiguang.util;

public class StringUtils {

    /** Whether the string is null, empty or only blanks. */
    public static boolean isEmpty(String s) {
        return s == null || s.trim().length() == 0;
    }

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    /** The bytes as hexadecimal digits, two a byte. */
    public static String bytesToString(byte[] bytes) {
        if (bytes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02X", b & 0xff));
        }
        return sb.toString();
    }
}
