package com.umeng.fb.res;

import android.content.Context;
import com.strings.runtime.codec.util.StringDecoder;
import com.umeng.fb.util.ResourceFinder;

public class OtherStringRes {

	public static int getOtherStringId1(Context context) {
		return ResourceFinder.getInstance(context).getResId5(StringDecoder.decode(""));
	}
	
	public static int getOtherStringId2(Context context) {
		return ResourceFinder.getInstance(context).getResId5(StringDecoder.decode(""));
	}
}
