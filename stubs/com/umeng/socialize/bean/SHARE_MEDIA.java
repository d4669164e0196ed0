/*
 * Stand-in for com.umeng.socialize.bean.SHARE_MEDIA of the Umeng share SDK, which is not
 * served: the platforms the app names.
 */
package com.umeng.socialize.bean;

public enum SHARE_MEDIA {
    /**
     * The library's enum lists many more platforms than these seven.
     */
    GENERIC, SMS, SINA, QQ, QZONE, WEIXIN, WEIXIN_CIRCLE;

    /** The platforms a share board shows when the app names none. */
    public static SHARE_MEDIA[] getDefaultPlatform() {
        return new SHARE_MEDIA[]{WEIXIN, WEIXIN_CIRCLE, SINA, QQ, QZONE};
    }
}
