/*
 * Stand-in for com.umeng.fb.push.PushHandler of the Umeng feedback SDK, which is not in the
 * project's copy of the SDK: what a handler of pushed feedback replies offers (the copy's
 * NotificationPushHandler and PushDispatcher implement it).
 */
package com.umeng.fb.push;

import android.content.Intent;

public interface PushHandler {

    void setInForeground(boolean inForeground);

    void setCurrentConversationId(String conversationId);

    void register(Class<?> activityToBeLaunched, boolean sync);

    void configure(boolean sync);

    boolean handleIntent(Intent intent);

    boolean handleMessage(PushMessage message);

    void setListener(PushListener listener);

    void reset();

    void enable();

    void disable();
}
