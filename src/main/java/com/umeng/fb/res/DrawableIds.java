package com.umeng.fb.res;

import android.content.Context;

import com.shared.text.codec.strings.StringDecoder;
import com.umeng.fb.util.ResourceLookup;

public class DrawableIds {

    public static int getDrawableId1(final Context context) {
        return ResourceLookup.getInstance(context).getDrawableId(StringDecoder
                .decode("Jzw/CCYeMDEdXTMlH0kwPS8D"));
    }

    public static int getDrawableId2(final Context context) {
        return ResourceLookup.getInstance(context).getDrawableId(StringDecoder
                .decode("Jzw/CCYeMDEdRjIrA1g="));
    }

    public static int getDrawableId3(final Context context) {
        return ResourceLookup.getInstance(context).getDrawableId(StringDecoder
                .decode("Jzw/CCYeMDEdVigjDg=="));
    }
}
