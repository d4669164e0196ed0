/*
 * Stand-in for com.sina.weibo.sdk.api.TextObject of the Weibo SDK, which is not served: the
 * text of a Weibo message.
 */
package com.sina.weibo.sdk.api;

public class TextObject extends BaseMediaObject {

    public String text;
}
