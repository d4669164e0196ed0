/*
 * Stand-in for com.hyphenate.chat.EMMessageBody of the Hyphenate (Easemob) IM SDK, which is not
 * served. The content of a message; see EMTextMessageBody and EMImageMessageBody.
 */
package com.hyphenate.chat;

public abstract class EMMessageBody {

    /** The body's content as one string (the text, or the image's file path), for parcelling. */
    abstract String content();
}
