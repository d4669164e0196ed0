/*
 * Stand-in for com.umeng.fb.FeedbackAgent of the Umeng feedback SDK, whose agent class is not in
 * the project's copy of the SDK: the entry point that hands out the app's feedback conversation
 * (kept by the copy's data.ConversationStore) and syncs it with the feedback service.
 */
package com.umeng.fb;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.fb.data.Conversation;
import com.umeng.fb.data.ConversationStore;
import com.umeng.fb.util.LogUtils;

public class FeedbackAgent {

    private final Context context;

    public FeedbackAgent(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    /** Turns the feedback SDK's log output on or off. */
    public static void setDebug(boolean debug) {
        LogUtils.enabled = debug;
    }

    /** The first stored conversation; a new one when none is stored yet. */
    public Conversation getDefaultConversation() {
        ConversationStore store = ConversationStore.getInstance(context);
        for (String id : store.getConversationIds()) {
            if (TextUtils.isEmpty(id)) {
                continue;
            }
            Conversation conversation = store.getConversation(id);
            if (conversation != null) {
                return conversation;
            }
        }
        return Conversation.createNew(context);
    }

    /** Sends the default conversation's unsent messages and fetches new replies, in the background. */
    public void sync() {
        getDefaultConversation().sync(null);
    }
}
