/*
 * Stand-in for com.sina.weibo.sdk.api.WeiboMultiMessage of the Weibo SDK, which is not served: a
 * Weibo message of text, image and one media object.
 */
package com.sina.weibo.sdk.api;

public class WeiboMultiMessage {

    public TextObject textObject;
    public ImageObject imageObject;
    public BaseMediaObject mediaObject;
}
