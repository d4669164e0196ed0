package com.umeng.fb.push;

import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.shared.text.codec.strings.StringDecoder;

public class PushDispatcher implements PushHandler {
    private static PushDispatcher instance = null;
    private final String TAG = PushDispatcher.class.getName();
    private PushHandler handler = null;

    private PushDispatcher(Context context) {
        if (isPushAvailable()) {
            handler = NotificationPushHandler.getInstance(context);
        } else {
            handler = new FallbackPushHandler();
        }
    }

    public static PushDispatcher getInstance(Context context) {
        if (instance == null) {
            synchronized (PushDispatcher.class) {
                if (instance == null) {
                    instance = new PushDispatcher(context);
                }
            }
        }
        return instance;
    }

    private boolean isPushAvailable() {
        boolean canFind = true;
        try {
            Class.forName(StringDecoder.decode(""));
        } catch (ClassNotFoundException e) {
            canFind = false;
            Log.d(TAG,
                    StringDecoder
                            .decode("ITQoECgiM3MsXi5iEVInPz5cYSI5PmxENycZWnw8PxUyIDE2bGQ3JxlaATQoECgiMw=="));
        }
        return canFind;
    }

    @Override
    public void setInForeground(boolean inForeground) {
        handler.setInForeground(inForeground);
    }

    @Override
    public void setCurrentConversationId(String conversationId) {
        handler.setCurrentConversationId(conversationId);
    }

    @Override
    public void register(Class<?> activityToBeLaunched, boolean sync) {
        handler.register(activityToBeLaunched, sync);
    }

    @Override
    public void configure(boolean sync) {
        handler.configure(sync);
    }

    @Override
    public boolean handleIntent(Intent intent) {
        return handler.handleIntent(intent);
    }

    @Override
    public boolean handleMessage(PushMessage message) {
        return handler.handleMessage(message);
    }

    @Override
    public void setListener(PushListener listener) {
        handler.setListener(listener);
    }

    @Override
    public void reset() {
        handler.reset();
    }

    @Override
    public void enable() {
        handler.enable();
    }

    @Override
    public void disable() {
        handler.disable();
    }
}
