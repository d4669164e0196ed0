/*
 * Stand-in for a hidden-string decoder that the app was built with. It hands its
 * argument back unchanged: the strings stay hidden and nothing is decoded.
 */
package com.codec.strings.text.util;

public final class StringDecoder {

    public static String decode(String s) {
        return s;
    }
}
