/*
 * Stand-in for com.sina.weibo.sdk.api.MusicObject of the Weibo SDK, which is not served: a piece
 * of music in a Weibo message.
 */
package com.sina.weibo.sdk.api;

public class MusicObject extends BaseMediaObject {

    public String h5Url;
    public String dataUrl;
    public String dataHdUrl;
    public int duration;
    public String defaultText;
}
