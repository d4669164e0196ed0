/*
 * Text helpers: concat joins values into one shared StringBuilder, and createSizedText builds a
 * SpannableString whose first character and remainder get separate absolute sizes given in dp.
 */
package com.fentatec.used.support.utils;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;

import com.strings.codec.runtime.core.StringDecoder;

public class SpanUtils {
    /**
     * Reused by every concat call.
     */
    static StringBuilder sharedBuilder;

    public static StringBuilder concat(Object... objects) {
        if (sharedBuilder == null) {
            sharedBuilder = new StringBuilder();
        }
        // The builder is cleared before each join, so one returned earlier is overwritten by the
        // next call. Callers should take toString before calling again, and calls from several
        // threads all share this one builder.
        clearBuilder();
        for (Object o : objects) {
            sharedBuilder.append(o);
        }
        return sharedBuilder;
    }

    private static void clearBuilder() {
        if (sharedBuilder != null) {
            sharedBuilder.delete(0, sharedBuilder.length());
        }
    }

    public static SpannableString createSizedText(Context context,
                                                  String text,
                                                  int prefixSize,
                                                  int textSize) {

        // A decoded prefix is put before the text. The first span covers index 0 only and the
        // second runs from 1 to the end, with each size converted through SystemUtils.dpToPx.
        SpannableString spannableString = new SpannableString(
                StringDecoder.decode("") + text);
        spannableString.setSpan(new AbsoluteSizeSpan(SystemUtils.dpToPx(context,prefixSize)),0,1,Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new AbsoluteSizeSpan(SystemUtils.dpToPx(context,textSize)),1,spannableString.length(),Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return spannableString;
    }

    public static SpannableString createSizedText(Context context,String text) {
        // Defaults: 14 for the first character and 22 for the rest.
        return createSizedText(context,text,14,22);
    }
}
