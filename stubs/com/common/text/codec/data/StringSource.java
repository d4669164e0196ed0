/*
 * Stand-in for a hidden-string decoder that the app was built with. It hands its
 * argument back unchanged: the strings stay hidden and nothing is decoded.
 */
package com.common.text.codec.data;

public final class StringSource {

    public static String get(String s) {
        return s;
    }
}
