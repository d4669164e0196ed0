/*
 * Stand-in for a hidden-string decoder that the app was built with. It hands its
 * argument back unchanged: the strings stay hidden and nothing is decoded.
 */
package com.a.a.a.a;

public final class b_2 {

    public static String a(String s) {
        return s;
    }
}
