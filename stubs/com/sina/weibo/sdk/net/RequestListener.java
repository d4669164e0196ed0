/*
 * Stand-in for com.sina.weibo.sdk.net.RequestListener of the Weibo SDK, which is not served:
 * told the answer of a Weibo API request, or its failure.
 */
package com.sina.weibo.sdk.net;

import com.sina.weibo.sdk.exception.WeiboException;

public interface RequestListener {

    void onComplete(String response);

    void onWeiboException(WeiboException e);
}
