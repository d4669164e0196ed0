/*
 * Stand-in for com.hyphenate.chat.EMImageMessageBody of the Hyphenate (Easemob) IM SDK, which is
 * not served. The body of an image message. The IM server is not rebuilt, so nothing is
 * uploaded: both sides of the in-process conversation see the sender's local file.
 */
package com.hyphenate.chat;

import java.io.File;

public class EMImageMessageBody extends EMMessageBody {

    private final String localUrl;

    public EMImageMessageBody(File imageFile) {
        this.localUrl = imageFile.getAbsolutePath();
    }

    public String getLocalUrl() {
        return localUrl;
    }

    public String getFileName() {
        return new File(localUrl).getName();
    }

    @Override
    String content() {
        return localUrl;
    }

    @Override
    public String toString() {
        return "image:" + getFileName();
    }
}
