/*
 * Forwards message events to a MessageNotifier: init creates it, new messages raise a
 * notification, and showing the message page clears them.
 */
package com.fentatec.used.support.utils.account;

import android.content.Context;

import com.hyphenate.chat.EMMessage;

import java.util.List;

/**
 * 环信账号的消息提醒：App 启动时初始化；收到新消息时提醒，消息页显示时清除提醒。
 */
public class AccountHelper {

    private MessageNotifier notifier;

    /**
     * Must run first; before it notifier is null and the other two calls throw
     * NullPointerException.
     */
    public void init(Context context) {
        notifier = new MessageNotifier().init(context);
    }

    public void handleNewMessages(List<EMMessage> messages) {
        notifier.notifyNewMessages(messages);
    }

    public void onMessagePageShown() {
        notifier.clearNotifications();
    }
}
