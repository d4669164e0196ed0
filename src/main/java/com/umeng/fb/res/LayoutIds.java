package com.umeng.fb.res;

import android.content.Context;

import com.shared.text.codec.strings.StringDecoder;
import com.umeng.fb.util.ResourceLookup;

public class LayoutIds {
    public static int getLayoutId(final Context context) {
        return ResourceLookup.getInstance(context).getLayoutId(StringDecoder.decode(""));
    }
}
