/*
 * Stand-in for com.sina.weibo.sdk.api.VoiceObject of the Weibo SDK, which is not served: a voice
 * recording in a Weibo message.
 */
package com.sina.weibo.sdk.api;

public class VoiceObject extends BaseMediaObject {

    public String h5Url;
    public String dataUrl;
    public String dataHdUrl;
    public int duration;
    public String defaultText;
}
