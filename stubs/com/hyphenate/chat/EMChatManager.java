/*
 * Stand-in for com.hyphenate.chat.EMChatManager of the Hyphenate (Easemob) IM SDK, which is not
 * served. The IM server is not rebuilt: this class keeps every user's conversations in the
 * process. A sent message goes into the sender's conversation with the addressee and a copy
 * into the addressee's conversation with the sender; the copy is handed to the registered
 * EMMessageListeners when the addressee is the signed-in user, otherwise when the addressee
 * next signs in (as the SDK delivers offline messages).
 */
package com.hyphenate.chat;

import com.hyphenate.EMError;
import com.hyphenate.EMMessageListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMChatManager {

    private final EMClient client;
    /** user -> (peer -> conversation) */
    private final Map<String, Map<String, EMConversation>> store = new HashMap<String, Map<String, EMConversation>>();
    /** user -> messages not yet handed to listeners */
    private final Map<String, List<EMMessage>> undelivered = new HashMap<String, List<EMMessage>>();
    private final List<EMMessageListener> listeners = new CopyOnWriteArrayList<EMMessageListener>();

    EMChatManager(EMClient client) {
        this.client = client;
    }

    private synchronized Map<String, EMConversation> conversationsOf(String user) {
        String key = user == null ? "" : user;
        Map<String, EMConversation> map = store.get(key);
        if (map == null) {
            map = new HashMap<String, EMConversation>();
            store.put(key, map);
        }
        return map;
    }

    private synchronized EMConversation conversation(String user, String peer, EMConversation.EMConversationType type, boolean create) {
        Map<String, EMConversation> map = conversationsOf(user);
        EMConversation conversation = map.get(peer);
        if (conversation == null && create) {
            conversation = new EMConversation(peer, type);
            map.put(peer, conversation);
        }
        return conversation;
    }

    public void addMessageListener(EMMessageListener listener) {
        if (listener != null && !listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeMessageListener(EMMessageListener listener) {
        listeners.remove(listener);
    }

    public void sendMessage(EMMessage message) {
        String me = client.getCurrentUser();
        if (me == null) {
            message.status = EMMessage.Status.FAIL;
            if (message.callback != null) {
                message.callback.onError(EMError.USER_NOT_LOGIN, "User is not logged in");
            }
            return;
        }
        message.status = EMMessage.Status.INPROGRESS;
        message.from = me;
        message.msgTime = System.currentTimeMillis();
        EMMessage copy = message.receivedCopy();
        synchronized (this) {
            conversation(me, message.to, EMConversation.EMConversationType.Chat, true).appendMessage(message);
            conversation(message.to, me, EMConversation.EMConversationType.Chat, true).appendMessage(copy);
            List<EMMessage> pending = undelivered.get(message.to);
            if (pending == null) {
                pending = new ArrayList<EMMessage>();
                undelivered.put(message.to, pending);
            }
            pending.add(copy);
        }
        message.status = EMMessage.Status.SUCCESS;
        // The SDK sends on its own thread and calls back later; this stub calls back on the
        // caller's thread before sendMessage returns.
        if (message.callback != null) {
            message.callback.onSuccess();
        }
        deliverPending();
    }

    /** Hands the signed-in user's undelivered messages to the listeners. */
    void deliverPending() {
        String me = client.getCurrentUser();
        List<EMMessage> messages;
        synchronized (this) {
            messages = me == null ? null : undelivered.remove(me);
        }
        if (messages == null || messages.isEmpty()) {
            return;
        }
        // Listeners run on the sending or signing-in thread, not on an SDK thread as in the SDK.
        for (EMMessageListener listener : listeners) {
            listener.onMessageReceived(Collections.unmodifiableList(messages));
        }
    }

    public EMConversation getConversation(String id, EMConversation.EMConversationType type, boolean createIfNotExists) {
        return conversation(client.getCurrentUser(), id, type, createIfNotExists);
    }

    public synchronized Map<String, EMConversation> getAllConversations() {
        return new Hashtable<String, EMConversation>(conversationsOf(client.getCurrentUser()));
    }

    /** Loads the signed-in user's conversations from the local database: they are all in memory. */
    public void loadAllConversations() {
    }

    /** Forgets every user's conversations (a new application object starts a new IM world). */
    synchronized void clear() {
        store.clear();
        undelivered.clear();
        listeners.clear();
    }
}
