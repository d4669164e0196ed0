package com.umeng.socialize.media;

import com.stringcodec.runtime.core.util.StringDecoder;

public class ShareKeys {
	public static final String SOURCE_KEY = StringDecoder.decode("");
	public static final String IMAGE_URL_KEY = StringDecoder.decode("");
	public static final String IMAGE_PATH_KEY = StringDecoder.decode("");
	public static final String MEDIA_TITLE_KEY = StringDecoder.decode("");

}
