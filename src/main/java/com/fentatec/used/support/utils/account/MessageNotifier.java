package com.fentatec.used.support.utils.account;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.media.Ringtone;
import android.os.Vibrator;
import android.support.v4.app.NotificationCompat;

import com.hyphenate.chat.EMMessage;
import com.hyphenate.util.EMLog;
import com.hyphenate.util.EasyUtils;
import com.text.decoder.core.util.StringDecoder;
import com.fentatec.used.network.model.message.IMConversation;
import com.fentatec.used.ui.message.ChatActivity;

import java.util.HashSet;
import java.util.List;
import java.util.Locale;

public class MessageNotifier {

    private static final String TAG = StringDecoder.decode("");
    protected Context context;
    protected String packageName;

    protected NotificationManager notificationManager = null;

    //未读消息数
    protected int unreadCount = 0;
    //未读消息的发送端数目
    protected HashSet<String> senderSet = new HashSet<>();


    protected AudioManager audioManager;
    protected Vibrator vibrator;
    protected long timestamp;
    Ringtone ringtone = null;

    protected static final String[] messageTexts = {
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")};


    protected static final String[] messageTextsAlt = {
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode("")};


    protected NotificationCustomizer customizer;

    protected String[] texts;

    protected static int notificationId = 0x155;
    protected static int foregroundNotificationId = 0x16d;

    static public interface NotificationCustomizer {
        public Intent getIntent(EMMessage message);

        public String getTitle(EMMessage message);

        public String getTicker(EMMessage message);

        public String getContentText(EMMessage message, int senderCount, int sumCount);

        public int getSmallIcon(EMMessage message);
    }


    public MessageNotifier init(Context context) {

        this.context = context;

        notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(""));
        packageName = this.context.getApplicationInfo().packageName;
        if (Locale.getDefault().getLanguage().equals(StringDecoder.decode(""))) {
            texts = messageTextsAlt;
        } else {
            texts = messageTexts;
        }

        audioManager = (AudioManager) this.context.getSystemService(StringDecoder.decode(""));
        vibrator = (Vibrator) this.context.getSystemService(StringDecoder.decode(""));
        return this;
    }

    public void clearNotifications() {
        resetCount();
        cancelNotification();
    }

    void resetCount() {
        unreadCount = 0;
        senderSet.clear();
    }

    void cancelNotification() {
        if (notificationManager != null) {
            notificationManager.cancel(notificationId);
        }
    }

    public synchronized void notifyNewMessage(EMMessage message) {


        if (ConversationTypes.isCallMessage(message)) {
            //呼叫消息
            return;
        }
        if (!EasyUtils.isAppRunningForeground(context)) {

            EMLog.d(TAG, StringDecoder.decode(""));
            notifyMessage(message, false);
        } else {
            notifyMessage(message, true);
        }
    }

    public synchronized void notifyNewMessages(List<EMMessage> messages) {
        if (ConversationTypes.isCallMessage(messages.get(messages.size() - 1))) {
            //呼叫消息
            return;
        }
        notifyMessages(messages, false);
    }


    protected void notifyMessages(List<EMMessage> messages, boolean isForeground) {


        for (EMMessage message : messages) {

            if (!isForeground) {
                unreadCount++;
                senderSet.add(message.getFrom());
            }

        }

        buildAndShowNotification(messages.get(messages.size() - 1), isForeground, false);

    }

    protected void notifyMessage(EMMessage message, boolean isForeground) {
        buildAndShowNotification(message, isForeground, true);
    }

    protected void buildAndShowNotification(EMMessage message, boolean isForeground, boolean match) {

        String fromUser = message.getFrom();

        try {
            String contentTitle = fromUser + " ";

            switch (message.getType()) {
                case TXT:
                    contentTitle += texts[0];
                    break;
                case IMAGE:
                    contentTitle += texts[1];
                    break;
                case VOICE:
                    contentTitle += texts[2];
                    break;
                case LOCATION:
                    contentTitle += texts[3];
                    break;
                case VIDEO:
                    contentTitle += texts[4];
                    break;
                case FILE:
                    contentTitle += texts[5];
                    break;

            }

            String title = (String) context.getPackageManager().getApplicationLabel(
                    context.getApplicationInfo());
            if (customizer != null) {
                String customTicker = customizer.getTicker(message);
                String customTitle = customizer.getTitle(message);
                if (customTicker != null) {
                    contentTitle = customTicker;
                }

                if (customTitle != null) {
                    title = customTitle;
                }
            }
            NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(
                    context)
                    .setSmallIcon(
                            context.getApplicationInfo().icon).setWhen(System.currentTimeMillis()).setAutoCancel(true);

            Intent msgIntent = new Intent(context, ChatActivity.class);

            msgIntent.putExtra(StringDecoder.decode(""), StringDecoder.decode(""));
            IMConversation conversation = ConversationTypes.buildConversation(context, message);
            msgIntent.putExtra(StringDecoder.decode(""), conversation);

            Intent mainIntent = msgIntent;

            if (customizer != null) {
                mainIntent = customizer.getIntent(message);
            }
            PendingIntent pendingIntent = PendingIntent.getActivity(context,
                    notificationId, mainIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);


            // 后台的单条消息在此计数
            if (match && !isForeground) {
                unreadCount++;
                senderSet.add(message.getFrom());
            }

            int senderCount = senderSet.size();
            String contentText = texts[6].replaceFirst(StringDecoder.decode(""), Integer.toString(senderCount)).replaceFirst(StringDecoder.decode(""),
                    Integer.toString(unreadCount));
            if (customizer != null) {
                String customContextText = customizer.getContentText(message, senderCount,
                        unreadCount);
                if (customContextText != null) {
                    contentText = customContextText;
                }
                int icon = customizer.getSmallIcon(message);
                if (icon != 0) {
                    notificationBuilder.setSmallIcon(icon);
                }


            }

            notificationBuilder.setContentTitle(title);
            notificationBuilder.setTicker(contentTitle);
            notificationBuilder.setContentText(contentText);
            notificationBuilder.setContentIntent(pendingIntent);
            Notification notification = notificationBuilder.build();
            if (isForeground) {
                notificationManager.notify(foregroundNotificationId, notification);
                notificationManager.cancel(foregroundNotificationId);
            } else {
                notificationManager.notify(notificationId, notification);
            }


        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public void setCustomizer(NotificationCustomizer customizer) {
        this.customizer = customizer;
    }
}
