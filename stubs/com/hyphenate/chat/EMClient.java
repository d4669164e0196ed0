/*
 * Stand-in for com.hyphenate.chat.EMClient of the Hyphenate (Easemob) IM SDK, which is not
 * served (nor its native library). The IM server is not rebuilt: sign-in succeeds for any
 * non-empty user name and password, and EMChatManager keeps the messages in the process.
 * With auto-login on (EMOptions), the user signed in last and not signed out is signed in
 * again by init, as the SDK does.
 */
package com.hyphenate.chat;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMConnectionListener;
import com.hyphenate.EMError;
import com.hyphenate.util.EMLog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

public class EMClient {

    private static final String PREFS = "hyphenate_stand_in";
    private static final String KEY_USER = "current_user";

    private static final EMClient instance = new EMClient();

    private final EMChatManager chatManager = new EMChatManager(this);
    private final EMGroupManager groupManager = new EMGroupManager();
    private final List<EMConnectionListener> connectionListeners = new CopyOnWriteArrayList<EMConnectionListener>();
    private Context context;
    private EMOptions options = new EMOptions();
    private volatile String currentUser;

    public static EMClient getInstance() {
        return instance;
    }

    public void init(Context context, EMOptions options) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (this.context != appContext) {
            // a new application object: a new process, whose IM world starts empty
            chatManager.clear();
            connectionListeners.clear();
        }
        this.context = appContext;
        this.options = options;
        currentUser = options.getAutoLogin() ? prefs().getString(KEY_USER, null) : null;
    }

    private SharedPreferences prefs() {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public Context getContext() {
        return context;
    }

    public void setDebugMode(boolean debugMode) {
        EMLog.debugMode = debugMode;
    }

    public EMChatManager chatManager() {
        return chatManager;
    }

    public EMGroupManager groupManager() {
        return groupManager;
    }

    public String getCurrentUser() {
        return currentUser;
    }

    public void login(String username, String password, EMCallBack callback) {
        if (TextUtils.isEmpty(username) || TextUtils.isEmpty(password)) {
            callback.onError(EMError.USER_ILLEGAL_ARGUMENT, "username or password is empty");
            return;
        }
        if (currentUser != null) {
            callback.onError(EMError.USER_ALREADY_LOGIN, "User is already login");
            return;
        }
        currentUser = username;
        if (context != null) {
            prefs().edit().putString(KEY_USER, username).apply();
        }
        // The SDK calls back from its own thread once its server replies; this stub calls back on
        // the caller's thread before login returns.
        callback.onSuccess();
        for (EMConnectionListener listener : connectionListeners) {
            listener.onConnected();
        }
        chatManager.deliverPending();
    }

    public int logout(boolean unbindToken) {
        // unbindToken is ignored here; the SDK uses it to unbind the device's push token.
        currentUser = null;
        if (context != null) {
            prefs().edit().remove(KEY_USER).apply();
        }
        return 0;
    }

    public void addConnectionListener(EMConnectionListener listener) {
        if (listener != null && !connectionListeners.contains(listener)) {
            connectionListeners.add(listener);
        }
    }

    /**
     * The stand-in's own hook (the SDK has no such method; its server does this): tells the
     * connection listeners that the connection was lost with the given EMError code. For
     * USER_LOGIN_ANOTHER_DEVICE (a sign-in conflict) and USER_REMOVED the user is signed out
     * first, as the SDK does.
     */
    public void standInDisconnect(int error) {
        if (error == EMError.USER_LOGIN_ANOTHER_DEVICE || error == EMError.USER_REMOVED) {
            logout(false);
        }
        for (EMConnectionListener listener : connectionListeners) {
            listener.onDisconnected(error);
        }
    }
}
