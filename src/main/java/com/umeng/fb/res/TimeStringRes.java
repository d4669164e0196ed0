package com.umeng.fb.res;

import android.content.Context;
import com.strings.runtime.codec.util.StringDecoder;
import com.umeng.fb.util.ResourceFinder;

/**
 * 按资源名称查找字符串资源的ID
 */
public class TimeStringRes {

	public static int getTimeStringId1(Context context) {
		return ResourceFinder.getInstance(context).getResId6(StringDecoder.decode(""));
	}
	
	public static int getTimeStringId2(Context context) {
		return ResourceFinder.getInstance(context).getResId6(StringDecoder.decode(""));
	}
	
	public static int getTimeStringId3(Context context) {
		return ResourceFinder.getInstance(context).getResId6(StringDecoder.decode(""));
	}
	
	public static int getTimeStringId4(Context context) {
		return ResourceFinder.getInstance(context).getResId6(StringDecoder.decode(""));
	}
	
	public static int getTimeStringId5(Context context) {
		return ResourceFinder.getInstance(context).getResId6(StringDecoder.decode(""));
	}
	
	public static int getTimeStringId6(Context context) {
		return ResourceFinder.getInstance(context).getResId6(StringDecoder.decode(""));
	}
	
	public static int getTimeStringId7(Context context) {
		return ResourceFinder.getInstance(context).getResId6(StringDecoder.decode(""));
	}
	
	public static int getTimeStringId8(Context context) {
		return ResourceFinder.getInstance(context).getResId6(StringDecoder.decode(""));
	}
	
	public static int getTimeStringId9(Context context) {
		return ResourceFinder.getInstance(context).getResId6(StringDecoder.decode(""));
	}
	
	public static int getTimeStringId10(Context context) {
		return ResourceFinder.getInstance(context).getResId6(StringDecoder.decode(""));
	}
	public static int getTimeStringId11(Context context) {
		return ResourceFinder.getInstance(context).getResId6(StringDecoder.decode(""));
	}
	public static int getTimeStringId12(Context context) {
		return ResourceFinder.getInstance(context).getResId6(StringDecoder.decode(""));
	}

	public static int getTimeStringId13(Context context) {
		return ResourceFinder.getInstance(context).getResId6(StringDecoder.decode(""));
	}

	public static int getTimeStringId14(Context context) {
		return ResourceFinder.getInstance(context).getResId6(StringDecoder.decode(""));
	}
	public static int getTimeStringId15(Context context) {
		return ResourceFinder.getInstance(context).getResId6(StringDecoder.decode(""));
	}
	public static int getTimeStringId16(Context context) {
		return ResourceFinder.getInstance(context).getResId6(StringDecoder.decode(""));
	}
	public static int getTimeStringId17(Context context) {
		return ResourceFinder.getInstance(context).getResId6(StringDecoder.decode(""));
	}
	public static int getTimeStringId18(Context context) {
		return ResourceFinder.getInstance(context).getResId6(StringDecoder.decode(""));
	}
	public static int getTimeStringId19(Context context) {
		return ResourceFinder.getInstance(context).getResId6(StringDecoder.decode(""));
	}
	public static int getTimeStringId20(Context context) {
		return ResourceFinder.getInstance(context).getResId6(StringDecoder.decode(""));
	}
	public static int getTimeStringId21(Context context) {
		return ResourceFinder.getInstance(context).getResId6(StringDecoder.decode(""));
	}
	public static int getTimeStringId22(Context context) {
		return ResourceFinder.getInstance(context).getResId6(StringDecoder.decode(""));
	}
	public static int getTimeStringId23(Context context) {
		return ResourceFinder.getInstance(context).getResId6(StringDecoder.decode(""));
	}
	public static int getTimeStringId24(Context context) {
		return ResourceFinder.getInstance(context).getResId6(StringDecoder.decode(""));
	}
	public static int getTimeStringId25(Context context) {
		return ResourceFinder.getInstance(context).getResId6(StringDecoder.decode(""));
	}
	public static int getTimeStringId26(Context context) {
		return ResourceFinder.getInstance(context).getResId6(StringDecoder.decode(""));
	}
	public static int getTimeStringId27(Context context) {
		return ResourceFinder.getInstance(context).getResId6(StringDecoder.decode(""));
	}
	public static int getTimeStringId28(Context context) {
		return ResourceFinder.getInstance(context).getResId6(StringDecoder.decode(""));
	}
	
}
