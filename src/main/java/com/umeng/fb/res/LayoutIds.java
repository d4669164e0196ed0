package com.umeng.fb.res;

import android.content.Context;

import com.shared.text.codec.strings.StringDecoder;
import com.umeng.fb.util.ResourceFinder;

public class LayoutIds {
    public static int getLayoutId(final Context context) {
        return ResourceFinder.getInstance(context).getResId3(StringDecoder.decode(""));
    }
}
