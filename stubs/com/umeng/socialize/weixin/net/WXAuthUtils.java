/*
 * Stand-in for com.umeng.socialize.weixin.net.WXAuthUtils of the Umeng share SDK, which is not
 * served: a GET to WeChat's sign-in API, answered as text.
 */
package com.umeng.socialize.weixin.net;

import com.umeng.socialize.net.utils.HttpUtils;

public class WXAuthUtils {

    /** The body of a GET of the URL, or "" when it fails. */
    public static String request(String url) {
        byte[] body = HttpUtils.fetchBytes(url);
        try {
            return body == null ? "" : new String(body, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            return "";
        }
    }
}
