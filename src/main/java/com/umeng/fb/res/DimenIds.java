package com.umeng.fb.res;

import android.content.Context;

import com.shared.text.codec.strings.StringDecoder;
import com.umeng.fb.util.ResourceFinder;

public class DimenIds {
    public static int getDimenId1(final Context context) {
        return ResourceFinder.getInstance(context).getResId8(StringDecoder
                .decode("Jzw/CCYeMDEdUDk2HlI8DigDMS03Kg=="));
    }

    public static int getDimenId2(final Context context) {
        return ResourceFinder.getInstance(context).getResId8(StringDecoder
                .decode("Jzw/CCYeMDEdUC8mHlINNTMHLS4xDCFeNDYSUyY="));
    }

    public static int getDimenId3(final Context context) {
        return ResourceFinder.getInstance(context).getResId8(StringDecoder
                .decode("Jzw/CCYeMDEdUC8mHlINNTMHLS4xDCFQNCESUQ=="));
    }

    public static int getDimenId4(final Context context) {
        return ResourceFinder.getInstance(context).getResId8(StringDecoder
                .decode("Jzw/CCYeMDEdQTY3BA=="));
    }

    public static int getDimenId5(final Context context) {
        return ResourceFinder.getInstance(context).getResId8(StringDecoder
                .decode("Jzw/CCYeMDEdWT8uB2ImMDg5IyY="));
    }
}
