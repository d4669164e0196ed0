/*
 * Stand-in for com.hyphenate.EMMessageListener of the Hyphenate (Easemob) IM SDK, which is not
 * served. Registered on EMChatManager; told of messages that reach the signed-in user.
 */
package com.hyphenate;

import com.hyphenate.chat.EMMessage;

import java.util.List;

public interface EMMessageListener {

    void onMessageReceived(List<EMMessage> messages);

    void onCmdMessageReceived(List<EMMessage> messages);

    void onMessageRead(List<EMMessage> messages);

    void onMessageDelivered(List<EMMessage> messages);

    void onMessageChanged(EMMessage message, Object change);
}
