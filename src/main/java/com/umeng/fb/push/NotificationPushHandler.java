package com.umeng.fb.push;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.SystemClock;
import android.support.v4.app.NotificationCompat;

import com.shared.text.codec.strings.StringDecoder;
import com.umeng.fb.ConversationActivity;
import com.umeng.fb.data.ConversationStore;
import com.umeng.fb.data.Message2;
import com.umeng.fb.res.TimeStringRes;
import com.umeng.fb.util.CommonUtils;
import com.umeng.fb.util.LogUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class NotificationPushHandler implements PushHandler {

    private static final String TAG = NotificationPushHandler.class.getName();

    private static PushHandler instance = null;

    private List messages;
    private String lastContent;
    private int messageCount;

    private final String prefsName = StringDecoder.decode("");
    private final String aliasFlagKey = StringDecoder.decode("");

    private final String contentKey = StringDecoder.decode("");
    private final String enabledKey = StringDecoder.decode("");
    private final String aliasType = StringDecoder.decode("");

    private boolean enabled = false;
    private boolean inForeground = false;

    private Class<?> targetActivity;
    private String currentConversationId;

    private Context context;
    private SharedPreferences prefs;
    private PushListener listener;

    private NotificationPushHandler(Context context) {
        this.context = context;
        messages = new ArrayList();
        prefs = this.context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
    }

    public static PushHandler getInstance(Context context) {
        if (instance == null) {
            instance = new NotificationPushHandler(context);
        }
        return instance;
    }

    @Override
    public void setInForeground(boolean inForeground) {
        this.inForeground = inForeground;
    }

    @Override
    public void setCurrentConversationId(String currentConversationId) {
        this.currentConversationId = currentConversationId;
    }

    @Override
    public void register(Class<?> activityToBeLaunched, boolean sync) {
        this.targetActivity = activityToBeLaunched;
        configure(sync);
    }

    @Override
    public void configure(boolean sync) {
        registerAlias();
        if (!sync) {
            try {
                UmengMessageHandler messageHandler = new UmengMessageHandler() {

                    public void dealWithCustomMessage(Context context, UMessage msg) {
                        PushMessage message = new PushMessage(msg.custom);
                        NotificationPushHandler.this.handleMessage(message);
                    }
                };
                PushAgent mPushAgent = PushAgent.getInstance(context);
                mPushAgent.setMessageHandler(messageHandler);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void enable() {
        CommonUtils.applyEdits(prefs.edit().putBoolean(enabledKey, true));
        this.enabled = true;
    }

    @Override
    public void disable() {
        CommonUtils.applyEdits(prefs.edit().putBoolean(enabledKey, false));
        this.enabled = false;
    }

    @Override
    public boolean handleIntent(Intent intent) {
        String body = intent.getStringExtra(StringDecoder.decode(""));
        UMessage uMessage;
        try {
            JSONObject jObject = new JSONObject(body);
            uMessage = new UMessage(jObject);
        } catch (JSONException e) {
            e.printStackTrace();
            return false;
        }
        PushMessage pushMessage = new PushMessage(uMessage.custom);
        return handleMessage(pushMessage);
    }

    @Override
    public boolean handleMessage(PushMessage message) {
        LogUtils.debug(TAG, StringDecoder.decode("")
                + message.custom);
        boolean needProcess = false;
        String content = null;
        if (isValidContent(message.custom)) {
            if (prefs == null) {
                prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
            }
            enabled = prefs.getBoolean(enabledKey, false);
            if (!enabled) {
                needProcess = true;
            } else {
                try {
                    JSONObject jobject = new JSONObject(message.custom);
                    content = jobject.getString(contentKey);
                    if (content != null) {
                        if (messageCount < 1) {
                            lastContent = Message2.fromJson(jobject).content;
                        }
                        messages.add(content);
                        messageCount++;
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    return needProcess;
                }
                if (inForeground) {
                    if (currentConversationId != null && currentConversationId.endsWith(content)) {
                        listener.onCurrentConversation();
                    } else {
                        showNotification(messages, content, lastContent);
                    }
                } else {
                    showNotification(messages, content, lastContent);
                }
                needProcess = true;
            }
        }
        return needProcess;
    }

    @Override
    public void setListener(PushListener listener) {
        this.listener = listener;
    }

    @Override
    public void reset() {
        messageCount = 0;
        lastContent = "";
    }

    private boolean isValidContent(String custom) {
        boolean valid = false;
        try {
            JSONObject object = new JSONObject(custom);
            String content = object.optString(contentKey, null);
            if (content != null) {
                valid = true;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return valid;
    }

    private void registerAlias() {
        final String userKey = ConversationStore.getInstance(context).getOrCreateUuid();
        LogUtils.debug(TAG, StringDecoder.decode("")
         + userKey);

        if (!prefs.getBoolean(aliasFlagKey, false)) {
            // Tries up to 10 times, one second apart, until the alias is registered
            new Thread() {
                @Override
                public void run() {
                    int counter = 0;
                    while (counter < 10) {
                        try {
                            boolean success = PushAgent.getInstance(context)
                                    .addAlias(ConversationStore.getInstance(context).getOrCreateUuid(), aliasType);
                            if (success) {
                                CommonUtils.applyEdits(prefs.edit().putBoolean(aliasFlagKey, true));
                                break;
                            } else {
                                sleep(1000);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            break;
                        }
                        counter++;
                    }
                }
            }.start();
        }
    }

    private void showNotification(List messages, String content, String lastContent) {
        String tickerText;
        if (messageCount == 1) {
            String singleFormat = context.getResources().getString(
                    TimeStringRes.getTimeStringId6(context));
            tickerText = String.format(Locale.US, singleFormat, lastContent);
        } else {
            String multipleFormat = context.getResources().getString(
                    TimeStringRes.getTimeStringId7(context));
            tickerText = String.format(Locale.US, multipleFormat, messageCount);
        }
        try {
            NotificationManager notificationManager = (NotificationManager) context.getSystemService(StringDecoder.decode(""));
            String title = context.getString(TimeStringRes.getTimeStringId5(context));
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            int icon = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).applicationInfo.icon;
            Intent notificationIntent;
            if (targetActivity != null) {
                notificationIntent = new Intent(context, targetActivity);
            } else {
                notificationIntent = new Intent(context, ConversationActivity.class);
            }
            notificationIntent.setFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT);
            notificationIntent.putExtra(StringDecoder.decode(""), content);
            int pendingIntentId = (int) SystemClock.uptimeMillis();
            PendingIntent pendingIntent = PendingIntent.getActivity(context, pendingIntentId, notificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
            Notification notification = builder.setSmallIcon(icon).setContentTitle(title).setTicker(title)
                    .setContentText(tickerText).setAutoCancel(true).setContentIntent(pendingIntent).build();
            notificationManager.notify(0, notification);
        } catch (Exception e) {
            LogUtils.debug(TAG, e.toString());
            e.printStackTrace();
        }
    }
}
