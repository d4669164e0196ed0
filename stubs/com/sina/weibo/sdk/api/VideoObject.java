/*
 * Stand-in for com.sina.weibo.sdk.api.VideoObject of the Weibo SDK, which is not served: a video
 * in a Weibo message.
 */
package com.sina.weibo.sdk.api;

public class VideoObject extends BaseMediaObject {

    public String h5Url;
    public String dataUrl;
    public String dataHdUrl;
    public int duration;
    public String defaultText;
}
