/*
 * Stand-in for com.umeng.fb.push.PushMessage of the Umeng feedback SDK, which is not in the
 * project's copy of the SDK: a pushed message, carrying the custom JSON text of the push.
 */
package com.umeng.fb.push;

public class PushMessage {

    public String custom;

    public PushMessage(String custom) {
        this.custom = custom;
    }
}
