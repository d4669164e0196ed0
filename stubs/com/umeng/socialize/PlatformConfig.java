/*
 * Stand-in for com.umeng.socialize.PlatformConfig of the Umeng share SDK, which is not served:
 * the app's keys for each platform.
 */
package com.umeng.socialize;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

public class PlatformConfig {

    public interface Platform {
        SHARE_MEDIA getName();
    }

    public static class Weixin implements Platform {
        public String appId = null;
        public String appSecret = null;

        @Override
        public SHARE_MEDIA getName() {
            return SHARE_MEDIA.WEIXIN;
        }
    }

    public static class SinaWeibo implements Platform {
        public String appKey = null;
        public String appSecret = null;

        @Override
        public SHARE_MEDIA getName() {
            return SHARE_MEDIA.SINA;
        }
    }

    public static class QQZone implements Platform {
        public String appId = null;
        public String appKey = null;

        @Override
        public SHARE_MEDIA getName() {
            return SHARE_MEDIA.QZONE;
        }
    }

    public static final Map<SHARE_MEDIA, Platform> configs = new HashMap<SHARE_MEDIA, Platform>();

    public static void setWeixin(String appId, String appSecret) {
        Weixin weixin = new Weixin();
        weixin.appId = appId;
        weixin.appSecret = appSecret;
        configs.put(SHARE_MEDIA.WEIXIN, weixin);
        configs.put(SHARE_MEDIA.WEIXIN_CIRCLE, weixin);
    }

    public static void setSinaWeibo(String appKey, String appSecret) {
        SinaWeibo sina = new SinaWeibo();
        sina.appKey = appKey;
        sina.appSecret = appSecret;
        configs.put(SHARE_MEDIA.SINA, sina);
    }

    public static void setQQZone(String appId, String appKey) {
        QQZone qq = new QQZone();
        qq.appId = appId;
        qq.appKey = appKey;
        configs.put(SHARE_MEDIA.QQ, qq);
        configs.put(SHARE_MEDIA.QZONE, qq);
    }

    public static Platform getPlatform(SHARE_MEDIA name) {
        return configs.get(name);
    }
}
