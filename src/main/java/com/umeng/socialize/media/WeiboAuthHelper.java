package com.umeng.socialize.media;

import android.content.Context;

import com.stringcodec.runtime.core.util.StringDecoder;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

public class WeiboAuthHelper {

    public static void authorize(Context context, String redirectURL, final UMAuthListener listener) {
        PlatformConfig.SinaWeibo sinaWeibo = (PlatformConfig.SinaWeibo)PlatformConfig.getPlatform(SHARE_MEDIA.SINA);

        com.sina.weibo.sdk.net.WeiboParameters params = new com.sina.weibo.sdk.net.WeiboParameters(sinaWeibo.appKey);
        params.put(StringDecoder.decode(""), redirectURL);
        com.sina.weibo.sdk.net.AsyncWeiboRunner weibo = new com.sina.weibo.sdk.net.AsyncWeiboRunner(context);
        weibo.requestAsync(StringDecoder.decode(""), params, StringDecoder.decode(""), new WeiboAuthCallback(listener));
    }
}
