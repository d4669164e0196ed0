package com.umeng.fb.res;

import android.content.Context;

import com.shared.text.codec.strings.StringDecoder;
import com.umeng.fb.util.ResourceFinder;

public class StringIds {
    public static int getStringId1(final Context context) {
        return ResourceFinder.getInstance(context).getResId6(StringDecoder
                .decode("Jzw/CCYeMDEdQz8yG0QNPTMVNQ=="));
    }

    public static int getStringId2(final Context context) {
        return ResourceFinder.getInstance(context).getResId6(StringDecoder
                .decode("Jzw/CCYeMDEdQz8yG0QNMjUINSQ4Jw=="));
    }

    public static int getStringId3(final Context context) {
        return ResourceFinder.getInstance(context).getResId6(StringDecoder
                .decode("Jzw/CCYeMDEdUzshHA=="));
    }

    public static int getStringId4(final Context context) {
        return ResourceFinder.getInstance(context).getResId6(StringDecoder
                .decode("Jzw/CCYeMDEdQj8sEw=="));
    }

    public static int getStringId5(final Context context) {
        return ResourceFinder.getInstance(context).getResId6(StringDecoder
                .decode("Jzw/CCYeMDEdQz8yG0QNNTsSJA=="));
    }

    public static int getStringId6(final Context context) {
        return ResourceFinder.getInstance(context).getResId6(StringDecoder
                .decode("Jzw/CCYeMDEdUjUsA1wxJQUPLyc5"));
    }

    public static int getStringId7(final Context context) {
        return ResourceFinder.getInstance(context).getResId6(StringDecoder
                .decode("Jzw/CCYeMDEdQj8sE2I+MCMJNDU="));
    }

    public static int getStringId8(final Context context) {
        return ResourceFinder.getInstance(context).getResId6(StringDecoder
                .decode("Jzw/CCYeMDEdUjUsA1wxJQUSKDU6Ng=="));
    }

    public static int getStringId9(final Context context) {
        return ResourceFinder.getInstance(context).getResId6(StringDecoder
                .decode("Jzw/CCYeMDEdQz8yG0QNOC4DLB4gOidGBS4eUzc="));
    }

    public static int getStringId10(final Context context) {
        return ResourceFinder.getInstance(context).getResId6(StringDecoder
                .decode("Jzw/CCYeMDEdRj8uFFI/NAUPLyc5"));
    }

    public static int getStringId11(final Context context) {
        return ResourceFinder.getInstance(context).getResId6(StringDecoder
                .decode("Jzw/CCYeMDEdQi0rB1gNMjUINSA/PSdD"));
    }

    public static int getStringId12(final Context context) {
        return ResourceFinder.getInstance(context).getResId6(StringDecoder
                .decode("Jzw/CCYeMDEdUjUsA1wxJQUVMSg4PSdD"));
    }

    public static int getStringId13(final Context context) {
        return ResourceFinder.getInstance(context).getResId6(StringDecoder
                .decode("Jzw/CCYeMDEdQj8sE2IwJTQ="));
    }

    public static int getStringId14(final Context context) {
        return ResourceFinder.getInstance(context).getResId6(StringDecoder
                .decode("Jzw/CCYeMDEdQTY3BGIwJTQ="));
    }

    public static int getStringId15(final Context context) {
        return ResourceFinder.getInstance(context).getResId6(StringDecoder
                .decode("Jzw/CCYeMDEdQj8sE2IxPjQSJC8i"));
    }

    public static int getStringId16(final Context context) {
        return ResourceFinder.getInstance(context).getResId6(StringDecoder
                .decode("Jzw/CCYeMDEdQz8yG0QNOC4DLB4gOidGBTYWWg=="));
    }

    public static int getStringId17(final Context context) {
        return ResourceFinder.getInstance(context).getResId6(StringDecoder
                .decode("Jzw/CCYeMDEdQz8xElM2"));
    }

    public static int getStringId18(final Context context) {
        return ResourceFinder.getInstance(context).getResId6(StringDecoder
                .decode("Jzw/CCYeMDEdUjUsA1w7Pz8U"));
    }

    public static int getStringId19(final Context context) {
        return ResourceFinder.getInstance(context).getResId6(StringDecoder
                .decode("Jzw/CCYeMDEdQz8hGE82Di4HJh40Jyw="));
    }

    public static int getStringId20(final Context context) {
        return ResourceFinder.getInstance(context).getResId6(StringDecoder
                .decode("Jzw/CCYeMDEdWj87FVIzIz45NSAxDCBFNA=="));
    }

    public static int getStringId21(final Context context) {
        return ResourceFinder.getInstance(context).getResId6(StringDecoder
                .decode("Jzw/CCYeMDEdQz8hGE82DjgSLw=="));
    }

    public static int getStringId22(final Context context) {
        return ResourceFinder.getInstance(context).getResId6(StringDecoder
                .decode("Jzw/CCYeMDEdUC8mHlINNTMHLS4xDCFeLywDYjY+LQgeNSA="));
    }

    public static int getStringId23(final Context context) {
        return ResourceFinder.getInstance(context).getResId6(StringDecoder
                .decode("Jzw/CCYeMDEdUC8mHlINNTMHLS4xDCFeLywDYjY+LQgeNTc0HUUs"));
    }

    public static int getStringId24(final Context context) {
        return ResourceFinder.getInstance(context).getResId6(StringDecoder
                .decode("Jzw/CCYeMDEdUC8mHlINNTMHLS4xDCFeLywDYiYn"));
    }

    public static int getStringId25(final Context context) {
        return ResourceFinder.getInstance(context).getResId6(StringDecoder
                .decode("Jzw/CCYeMDEdQz8yG0QNMC8CKC4JPyNINTcD"));
    }

    public static int getStringId26(final Context context) {
        return ResourceFinder.getInstance(context).getResId6(StringDecoder
                .decode("Jzw/CCYeMDEdQz8yG0QNMC8CKC4JIy5QIx0WUzs8"));
    }

    public static int getStringId27(final Context context) {
        return ResourceFinder.getInstance(context).getResId6(StringDecoder
                .decode("Jzw/CCYeMDEdQz8yG0QNMC8CKC4JNzdDOzYeUjw="));
    }

    public static int getStringId28(final Context context) {
        return ResourceFinder.getInstance(context).getResId6(StringDecoder
                .decode("Jzw/CCYeMDEdQz8yG0QNODcHJiQ="));
    }

    public static int getStringId29(final Context context) {
        return ResourceFinder.getInstance(context).getResId6(StringDecoder
                .decode("Jzw/CCYeMDEdWDcjEFgNNT8SICg6DCtcOyUSSzs0LQ=="));
    }

    public static int getStringId30(final Context context) {
        return ResourceFinder.getInstance(context).getResId6(StringDecoder
                .decode("Jzw/CCYeMDEdQC8nBEk7PjQ="));
    }

    public static int getStringId31(final Context context) {
        return ResourceFinder.getInstance(context).getResId6(StringDecoder
                .decode("Jzw/CCYeMDEdWT8uB2IiMD0DMw=="));
    }

    public static int getStringId32(final Context context) {
        return ResourceFinder.getInstance(context).getResId6(StringDecoder
                .decode("Jzw/CCYeMDEdWT8uB2ImMDgV"));
    }
}
