/*
 * Stand-in for com.tencent.mm.sdk.modelmsg.WXMusicObject of the old WeChat SDK, which is not
 * served: the media object of a WeChat message that shares a piece of music, by its URLs.
 */
package com.tencent.mm.sdk.modelmsg;

public class WXMusicObject implements WXMediaMessage.IMediaObject {

    public String musicUrl;
    public String musicLowBandUrl;
    public String musicDataUrl;
    public String musicLowBandDataUrl;
}
