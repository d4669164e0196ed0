/*
 * Stand-in for com.sina.weibo.sdk.utils.Utility of the Weibo SDK, which is not served.
 */
package com.sina.weibo.sdk.utils;

import java.util.UUID;

public class Utility {

    /** A new unique id for a media object. */
    public static String generateGUID() {
        return UUID.randomUUID().toString().replace("-", "");
    }
}
