package com.umeng.fb.res;

import android.content.Context;

import com.shared.text.codec.strings.StringDecoder;
import com.umeng.fb.util.ResourceFinder;

public class ViewIds {
    public static int getViewId1(final Context context) {
        return ResourceFinder.getInstance(context).getResId1(StringDecoder
                .decode("Jzw/CCYeMDEdUDk2Hks7JSM5Ii44JSdDKSMDVD0/"));
    }

    public static int getViewId2(final Context context) {
        return ResourceFinder.getInstance(context).getResId1(StringDecoder
                .decode("Jzw/CCYeMDEdQz8yG0QNOC4DLB4iNjpF"));
    }

    public static int getViewId3(final Context context) {
        return ResourceFinder.getInstance(context).getResId1(StringDecoder
                .decode("Jzw/CCYeMDEdQz8yG0QNOC4DLB43JiZYNQ=="));
    }

    public static int getViewId4(final Context context) {
        return ResourceFinder.getInstance(context).getResId1(StringDecoder
                .decode("Jzw/CCYeMDEdQz8yG0QNOC4DLB4/PiNWPw=="));
    }

    public static int getViewId5(final Context context) {
        return ResourceFinder.getInstance(context).getResId1(StringDecoder
                .decode("Jzw/CCYeMDEdVygjEFA3Py4="));
    }

    public static int getViewId6(final Context context) {
        return ResourceFinder.getInstance(context).getResId1(StringDecoder
                .decode("Jzw/CCYeMDEdUjUsA1wxJQ=="));
    }

    public static int getViewId7(final Context context) {
        return ResourceFinder.getInstance(context).getResId1(StringDecoder
                .decode("Jzw/CCYeMDEdRj8uFFI/NAUPNSQ7"));
    }

    public static int getViewId8(final Context context) {
        return ResourceFinder.getInstance(context).getResId1(StringDecoder
                .decode("Jzw/CCYeMDEdWDQyAkkNMjUINSA1Jw=="));
    }

    public static int getViewId9(final Context context) {
        return ResourceFinder.getInstance(context).getResId1(StringDecoder
                .decode("Jzw/CCYeMDEdUjUsA1wxJQUVMSg4PSdD"));
    }

    public static int getViewId10(final Context context) {
        return ResourceFinder.getInstance(context).getResId1(StringDecoder
                .decode("Jzw/CCYeMDEdWDQyAkkNMjUINyQkICNFMy0Z"));
    }

    public static int getViewId11(final Context context) {
        return ResourceFinder.getInstance(context).getResId1(StringDecoder
                .decode("Jzw/CCYeMDEdWDQyAkkNMjUINyQkICNFMy0ZYjMkPg8u"));
    }

    public static int getViewId12(final Context context) {
        return ResourceFinder.getInstance(context).getResId1(StringDecoder
                .decode("Jzw/CCYeMDEdUC8mHlINNTMHLS4x"));
    }

    public static int getViewId13(final Context context) {
        return ResourceFinder.getInstance(context).getResId1(StringDecoder
                .decode("Jzw/CCYeMDEdWDcjEFgNNTMHLS4x"));
    }

    public static int getViewId14(final Context context) {
        return ResourceFinder.getInstance(context).getResId1(StringDecoder
                .decode("Jzw/CCYeMDEdVygjEFA3Py45MDQzIDZYNSw="));
    }

    public static int getViewId15(final Context context) {
        return ResourceFinder.getInstance(context).getResId1(StringDecoder
                .decode("Jzw/CCYeMDEdUDk2Hks7JSM5KSQ6Iw=="));
    }
}
