/*
 * Downloads a file in the background and reports its progress both in a system notification and
 * over local broadcasts. onHandleIntent reads the URL and the target path from the start intent,
 * posts the first notification and calls startDownload, which hands a throttling ProgressListener
 * and a completion Subscriber to DownloadManager. Every notify and cancel call uses notification
 * id 0, so each update replaces the previous one. Broadcast events carry progress 100 on
 * completion and -1 on failure, and both outcomes stop the service.
 */
package com.fentatec.used.support.update;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.app.NotificationCompat;
import android.support.v4.content.LocalBroadcastManager;

import com.encoded.strings.codec.util.StringDecoder;
import com.orhanobut.logger.Logger;
import com.rxjava.rxlibrary.network.util.FormatUtils;
import com.rxjava.rxlibrary.network.download.DownloadManager;
import com.rxjava.rxlibrary.network.download.DownloadUpdateEvent;
import com.rxjava.rxlibrary.network.download.ProgressListener;
import com.fentatec.used.R;

import java.io.File;

import rx.Subscriber;

public class DownloadService extends IntentService {
    /**
     * Action of every broadcast sent by broadcastEvent, including the completion and failure
     * events.
     */
    public static final String ACTION_PROGRESS = StringDecoder.decode("");
    public static final String ACTION_FINISHED = StringDecoder.decode("");

    private String url;
    private static final String TAG = StringDecoder.decode("");

    private NotificationManager notificationManager;
    private NotificationCompat.Builder builder;

    public void setUrl(String url) {
        this.url = url;
    }

    public DownloadService() {
        // IntentService uses this name for its worker thread.
        super(TAG);
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        // Sets the url field that startDownload later reads, so it must run before startDownload.
        url = intent.getStringExtra(StringDecoder.decode(""));
        String path = intent.getStringExtra(StringDecoder.decode(""));
        notificationManager = (NotificationManager) getSystemService(StringDecoder.decode(""));
        builder = new NotificationCompat.Builder(this).setSmallIcon(R.mipmap.ic_launcher)
                .setContentTitle(StringDecoder.decode(""))
                .setContentText(StringDecoder.decode(""))
                .setAutoCancel(true);
        // Id 0 is shared with all later notify and cancel calls in this service.
        notificationManager.notify(0, builder.build());
        startDownload(path);
    }

    //记录最后一次刷新notification的进度值
    int lastProgress = 0;

    public void startDownload(String path) {
        ProgressListener progressListener = new ProgressListener() {
            @Override
            public void onProgress(long bytesRead, long totalBytes, boolean isDone) {
                // Percentage rounded down, for example 30,000 of 120,000 bytes gives 25.
                int progress = (int) (bytesRead * 100 / totalBytes);
                // Throttles updates: after reporting 25, lastProgress becomes 30, so the next
                // update needs at least 31 percent.
                if (lastProgress == 0 || progress > lastProgress) {
                    final DownloadUpdateEvent event = new DownloadUpdateEvent();
                    event.setTotalBytes(totalBytes);
                    event.setBytesRead(bytesRead);
                    event.setProgress(progress);

                    updateProgressNotification(event);
                    lastProgress = progress + 5;
                }
            }
        };

        final File file = new File(path);
        // The tag passed to DownloadManager is derived from the URL.
        final String tag = FormatUtils.stripDelimited(url);

        new DownloadManager(tag, progressListener).download(url, file, new Subscriber() {
            @Override
            public void onCompleted() {
                showInstallNotification(file);
            }

            @Override
            public void onError(Throwable e) {
                e.printStackTrace();
                onDownloadFailed();
                Logger.d(TAG, StringDecoder.decode("") + e.getMessage());
            }

            @Override
            public void onNext(Object file) {
            }
        });
    }

    private void showInstallNotification(File file) {
        // Progress 100 tells receivers that the download finished.
        DownloadUpdateEvent event = new DownloadUpdateEvent();
        event.setProgress(100);
        broadcastEvent(event);

        Uri uri = Uri.fromFile(file);
        // The notification's tap target is an intent that opens the downloaded file by its file
        // URI; request code and flags are both 0.
        Intent intent = new Intent(StringDecoder.decode(""));
        intent.setDataAndType(uri, StringDecoder.decode(""));
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0, intent, 0);

        notificationManager.cancel(0);
        // Zero max and progress remove the progress bar from the reused builder.
        builder.setProgress(0, 0, false);
        builder.setContentText(StringDecoder.decode(""));
        builder.setContentIntent(pendingIntent);
        Notification notification = builder.build();
        // The notification disappears once the user taps it.
        notification.flags = Notification.FLAG_AUTO_CANCEL;
        notificationManager.notify(0, notification);

        stopSelf();
    }


    /**
     * 下载失败
     */
    private void onDownloadFailed() {
        DownloadUpdateEvent event = new DownloadUpdateEvent();
        // -1 tells receivers that the download failed.
        event.setProgress(-1);
        broadcastEvent(event);

        notificationManager.cancel(0);
        builder.setProgress(0, 0, false);
        builder.setContentText(StringDecoder.decode(""));
        notificationManager.notify(0, builder.build());

        stopSelf();
    }

    /**
     * 下载过程中，更新notification的进度
     */
    private void updateProgressNotification(DownloadUpdateEvent event) {
        broadcastEvent(event);
        // Determinate bar out of 100, matching the percentage computed in the listener.
        builder.setProgress(100, event.getProgress(), false);
        builder.setContentText(FormatUtils.formatByteCount(event.getBytesRead())
                + StringDecoder.decode("")
                + FormatUtils.formatByteCount(event.getTotalBytes()));
        notificationManager.notify(0, builder.build());
    }


    //将DownloadUpdateEvent通过本地广播发送出去
    private void broadcastEvent(DownloadUpdateEvent event) {
        Intent intent = new Intent(ACTION_PROGRESS);
        // The event goes in as an extra, and UpdateManager reads it back with getParcelableExtra.
        intent.putExtra(StringDecoder.decode(""), event);
        LocalBroadcastManager.getInstance(this).sendBroadcast(intent);
    }

    @Override
    public void onTaskRemoved(Intent rootIntent) {
        // Clears the id-0 notification when the app's task is removed from recents.
        notificationManager.cancel(0);
    }
}
