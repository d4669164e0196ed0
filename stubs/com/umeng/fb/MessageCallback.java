/*
 * Stand-in for com.umeng.fb.MessageCallback of the Umeng feedback SDK, which is not in the
 * project's copy of the SDK: what data.Conversation.sync reports when it is done.
 */
package com.umeng.fb;

import com.umeng.fb.data.Message2;

import java.util.List;

public interface MessageCallback {

    /** The replies fetched from the service that the conversation did not hold yet. */
    void onNewMessages(List<Message2> messages);

    /** The local messages that were sent again (their status tells how it went). */
    void onFailedMessages(List<Message2> messages);
}
