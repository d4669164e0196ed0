package com.umeng.socialize.media;

import android.content.Context;

import com.stringcodec.runtime.core.util.StringDecoder;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class WeiboAuthHelper {

    public static void authorize(Context context, String redirectURL, final UMAuthListener listener) {
        PlatformConfig.SinaWeibo sinaWeibo = (PlatformConfig.SinaWeibo)PlatformConfig.getPlatform(SHARE_MEDIA.SINA);

        com.sina.weibo.sdk.net.f params = new com.sina.weibo.sdk.net.f(sinaWeibo.appKey);
        params.b(StringDecoder.decode(""), redirectURL);
        com.sina.weibo.sdk.net.a_2 weibo = new com.sina.weibo.sdk.net.a_2(context);
        weibo.b(StringDecoder.decode(""), params, StringDecoder.decode(""), new WeiboAuthCallback(listener));
    }
}
