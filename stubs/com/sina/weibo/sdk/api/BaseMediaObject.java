/*
 * Stand-in for com.sina.weibo.sdk.api.BaseMediaObject of the Weibo SDK, which is not served:
 * what every media object of a Weibo message carries.
 */
package com.sina.weibo.sdk.api;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.io.ByteArrayOutputStream;

public abstract class BaseMediaObject {

    public String actionUrl;
    public String identify;
    public String title;
    public String description;
    public byte[] thumbData;

    /** Sets the thumbnail from the bitmap, as JPEG. */
    public final void setThumbImage(Bitmap bitmap) {
        if (bitmap == null) {
            return;
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 85, out);
        thumbData = out.toByteArray();
    }

    /** Whether the object has what Weibo requires: an id, a title, a link and a thumbnail under 32 KB. */
    public boolean checkArgs() {
        return !TextUtils.isEmpty(identify) && !TextUtils.isEmpty(title) && !TextUtils.isEmpty(actionUrl)
                && thumbData != null && thumbData.length <= 32 * 1024;
    }
}
