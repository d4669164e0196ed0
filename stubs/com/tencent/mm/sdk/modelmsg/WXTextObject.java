/*
 * Stand-in for com.tencent.mm.sdk.modelmsg.WXTextObject of the old WeChat SDK, which is not
 * served: the media object of a WeChat message that shares a text.
 */
package com.tencent.mm.sdk.modelmsg;

public class WXTextObject implements WXMediaMessage.IMediaObject {

    public String text;
}
