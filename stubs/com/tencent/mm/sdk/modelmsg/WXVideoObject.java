/*
 * Stand-in for com.tencent.mm.sdk.modelmsg.WXVideoObject of the old WeChat SDK, which is not
 * served: the media object of a WeChat message that shares a video, by its URLs.
 */
package com.tencent.mm.sdk.modelmsg;

public class WXVideoObject implements WXMediaMessage.IMediaObject {

    public String videoUrl;
    public String videoLowBandUrl;
}
