/*
 * Stand-in for com.umeng.fb.push.PushListener of the Umeng feedback SDK, which is not in the
 * project's copy of the SDK: told when a reply is pushed for the conversation on screen.
 */
package com.umeng.fb.push;

public interface PushListener {

    void onCurrentConversation();
}
