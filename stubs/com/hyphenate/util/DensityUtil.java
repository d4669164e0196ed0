/*
 * Stand-in for com.hyphenate.util.DensityUtil of the Hyphenate (Easemob) IM SDK, which is not
 * served. Converts dp and sp to pixels with the display metrics of the context.
 */
package com.hyphenate.util;

import android.content.Context;

public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        float scale = context.getResources().getDisplayMetrics().scaledDensity;
        return (int) (spValue * scale + 0.5f);
    }
}
