package com.umeng.fb.res;

import android.content.Context;

import com.shared.text.codec.strings.StringDecoder;
import com.umeng.fb.util.ResourceFinder;

public class DrawableIds {

    public static int getDrawableId1(final Context context) {
        return ResourceFinder.getInstance(context).getResId2(StringDecoder
                .decode("Jzw/CCYeMDEdXTMlH0kwPS8D"));
    }

    public static int getDrawableId2(final Context context) {
        return ResourceFinder.getInstance(context).getResId2(StringDecoder
                .decode("Jzw/CCYeMDEdRjIrA1g="));
    }

    public static int getDrawableId3(final Context context) {
        return ResourceFinder.getInstance(context).getResId2(StringDecoder
                .decode("Jzw/CCYeMDEdVigjDg=="));
    }
}
