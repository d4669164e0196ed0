package com.umeng.fb.res;

import android.content.Context;

import com.shared.text.codec.strings.StringDecoder;
import com.umeng.fb.util.ResourceFinder;

public class ArrayIds {

    public static int getArrayId1(final Context context) {
        return ResourceFinder.getInstance(context).getResId7(StringDecoder
                .decode("Jzw/CCYeMDEdUjUsA1wxJQUSODEzDCNDKCMO"));
    }

    public static int getArrayId2(final Context context) {
        return ResourceFinder.getInstance(context).getResId7(StringDecoder
                .decode("Jzw/CCYeMDEdUjUsA1wxJQUNJDgJMjBDOzs="));
    }

    public static int getArrayId3(final Context context) {
        return ResourceFinder.getInstance(context).getResId7(StringDecoder
                .decode("Jzw/CCYeMDEdRTsgBGImOC4KJA=="));
    }

}
