/*
 * Stand-in for com.tencent.mm.sdk.modelmsg.WXEmojiObject of the old WeChat SDK, which is not
 * served: the media object of a WeChat message that shares an emoji image file.
 */
package com.tencent.mm.sdk.modelmsg;

public class WXEmojiObject implements WXMediaMessage.IMediaObject {

    public String emojiPath;
}
