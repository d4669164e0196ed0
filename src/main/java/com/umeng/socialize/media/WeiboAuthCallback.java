package com.umeng.socialize.media;

import com.stringcodec.runtime.core.util.StringDecoder;
import com.sina.weibo.sdk.exception.WeiboException;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

final class WeiboAuthCallback implements com.sina.weibo.sdk.net.RequestListener {
    final UMAuthListener listener;

    WeiboAuthCallback(UMAuthListener listener) {
        this.listener = listener;
    }

	@Override
	public void onComplete(String value) {
        Map<String,String> mapUserInfo = new HashMap<String,String>();
        mapUserInfo.put(StringDecoder.decode("IDQpEy01"), value);
        this.listener.onComplete(SHARE_MEDIA.SINA, 2, mapUserInfo);
	}

	@Override
	public void onWeiboException(WeiboException exception) {
        this.listener.onError(SHARE_MEDIA.SINA, 2, new Throwable(exception));
	}
}
