package com.fentatec.used.ui.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.media.RingtoneManager;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;

import com.text.codec.core.util.StringDecoder;

/**
 * 
 * @说明: 消息广播接收器。监听接收IM消息广播，在Notification中显示
 * 
 */
public class MessageReceiver extends BroadcastReceiver {
    protected static int notificationId = 85 * 4 + 1;
    protected static int requestCode = 22 * 16 + 13;
    protected NotificationManager notificationManager = null;

    @Override
    public void onReceive(Context context, Intent intent) {
        // 在 Notification 中显示消息
        showNotification(context, intent.getStringExtra(StringDecoder.decode("")), true);
    }
    public void showNotification(Context context, String message, boolean isVoice) {
        if (notificationManager == null) {
            notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(""));
        }

        try {
            String title = (String) context.getPackageManager().getApplicationLabel(context.getApplicationInfo());
            String appName = context.getApplicationInfo().packageName;
            Uri alarmSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);

            NotificationCompat.Builder builder = new NotificationCompat.Builder(context)
                    .setSmallIcon(context.getApplicationInfo().icon)
                    .setSound(alarmSound)
                    .setWhen(System.currentTimeMillis())
                    .setAutoCancel(true);

            Intent appIntent = context.getPackageManager().getLaunchIntentForPackage(appName);
            PendingIntent pendingIntent = PendingIntent.getActivity(context, notificationId,
                    appIntent, PendingIntent.FLAG_UPDATE_CURRENT);

            builder.setContentTitle(title);
            builder.setTicker(message);
            builder.setContentText(message);
            builder.setContentIntent(pendingIntent);

            Notification notification = builder.build();
            notificationManager.notify(notificationId, notification);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

}
