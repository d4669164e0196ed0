package com.rxjava.rxlibrary.network.util;

import com.strings.cipher.core.codec.StringDecoder;

import java.text.DecimalFormat;

public class FormatUtils {
    public static String stripDelimited(String data) {
        String leading = "";
        int position = data.indexOf(StringDecoder.decode(""));
        if (position != -1) {
            leading = data.substring(0, position+3);
            data = data.substring(position+3);
        }
        position = data.indexOf(StringDecoder.decode(""));
        if (position != -1) {
            data = data.substring(0, position+1);
        }
        return leading+data;
    }

    public static String formatByteCount(long bytes) {
    	DecimalFormat df = new DecimalFormat(StringDecoder.decode(""));
        if (bytes < 1024) {
            return bytes + StringDecoder.decode("");
        }
        if (bytes < 1024 * 1024) {
            return df.format(bytes / 1024f) + StringDecoder.decode("");
        }
        if (bytes < 1024 * 1024 * 1024) { // 1024*1024*1024=1073741824
            return df.format(bytes / 1024f / 1024f) + StringDecoder.decode("");
        }
        if (bytes < 1024L * 1024 * 1024 * 1024) { // 1024*1024*1024*1024=1099511627776
            return df.format(bytes / 1024f / 1024f / 1024f) + StringDecoder.decode("");
        }
        return StringDecoder.decode("");
    }
}
