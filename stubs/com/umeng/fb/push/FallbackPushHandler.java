/*
 * Stand-in for com.umeng.fb.push.FallbackPushHandler of the Umeng feedback SDK, which is not in
 * the project's copy of the SDK: the handler used when the Umeng push SDK is absent. With no
 * push service there is nothing to register, enable or show: it handles no message.
 */
package com.umeng.fb.push;

import android.content.Intent;

public class FallbackPushHandler implements PushHandler {

    @Override
    public void setInForeground(boolean inForeground) {
    }

    @Override
    public void setCurrentConversationId(String conversationId) {
    }

    @Override
    public void register(Class<?> activityToBeLaunched, boolean sync) {
    }

    @Override
    public void configure(boolean sync) {
    }

    @Override
    public boolean handleIntent(Intent intent) {
        return false;
    }

    @Override
    public boolean handleMessage(PushMessage message) {
        return false;
    }

    @Override
    public void setListener(PushListener listener) {
    }

    @Override
    public void reset() {
    }

    @Override
    public void enable() {
    }

    @Override
    public void disable() {
    }
}
