/*
 * Stand-in for com.tencent.mm.sdk.modelmsg.WXImageObject of the old WeChat SDK, which is not
 * served: the media object of a WeChat message that shares an image, as bytes or by URL.
 */
package com.tencent.mm.sdk.modelmsg;

public class WXImageObject implements WXMediaMessage.IMediaObject {

    public byte[] imageData;
    public String imageUrl;
}
