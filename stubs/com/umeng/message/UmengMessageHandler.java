/*
 * Stand-in for com.umeng.message.UmengMessageHandler of the Umeng push SDK, which is not
 * served. Subclassed by the app to handle custom push messages; the push service is not
 * rebuilt, so nothing calls it here.
 */
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

    public void dealWithCustomMessage(Context context, UMessage msg) {
    }
}
