package com.umeng.fb.config;

import com.encoded.strings.codec.util.StringDecoder;

/***
 * 反馈模块共用的字符串常量
 */
public class FeedbackKeys {
    public static final String DEVICE_ID_KEY = StringDecoder.decode("");

    public static final String APP_KEY_NAME = StringDecoder.decode("");

    public static final String SYNC_PREFS_NAME = StringDecoder.decode("");

    public static final String PLATFORM_KEY = StringDecoder.decode("");

    public static final String USER_INFO_PREFS = StringDecoder.decode("");

    public static final String REPLY_COUNT_KEY = StringDecoder.decode("");

    public static final String SYNC_FLAG_KEY = StringDecoder.decode("");

    public static final String CONTACT_KEY = StringDecoder.decode("");

    public static final String PROMPT_FLAG_KEY = StringDecoder.decode("");

    public static final String REPLY_FLAG_KEY = StringDecoder.decode("");
    public static final String LAST_SYNC_KEY = StringDecoder.decode("");
    public static final String TIMESTAMP_KEY = StringDecoder.decode("");

    public static final String CONVERSATION_KEY = StringDecoder.decode("");
    public static final String CHANNEL_KEY = StringDecoder.decode("");

}
