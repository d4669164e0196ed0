/*
 * Stores a password in shared preferences and signs in to the Hyphenate EMClient, either with an
 * account passed in or with values stored earlier. Both public entry points build the user id by
 * putting a decoded prefix before the account, then call the private login. That method gates
 * attempts on App.instance.activeCount: a success resets it, an error raises it, and once it
 * reaches 3 the next call resets it and skips the attempt.
 */
package com.fentatec.used.support.utils.account;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.encoded.strings.runtime.codec.StringDecoder;
import com.hyphenate.EMCallBack;
import com.hyphenate.chat.EMClient;
import com.orhanobut.logger.Logger;
import com.fentatec.used.App;
import com.fentatec.used.support.utils.PreferenceUtils;

/**
 * 用户登录的方法
 */
public class AccountLogin {

    /**
     * 保存账号密码,执行登录操作
     */
    public static void saveAndLogin(final Context context, final String account, final String password) {
        final String userid = StringDecoder.decode("") + account;
        SharedPreferences sp = PreferenceUtils.getPreferences(context);
        // commit() writes synchronously, so the password is already stored when login starts and
        // when an error path later calls autoLogin.
        sp.edit().putString(StringDecoder.decode(""), password).commit();
        login(context, userid, password);
    }

    /**
     * 使用已保存的账号密码登录
     */
    public static void autoLogin(final Context context) {
        String userid = StringDecoder.decode("") + PreferenceUtils.getPreferences(context).getString(StringDecoder.decode(""), "");
        String password = PreferenceUtils.getPreferences(context).getString(StringDecoder.decode(""), "");
        // A missing preference entry reads as the empty default, and login is skipped when either
        // value is empty.
        if (!TextUtils.isEmpty(userid) && !TextUtils.isEmpty(password)) {
            login(context, userid, password);
        }
    }

    /**
     * 执行登录的动作,传入登录必要的用户名密码
     */
    private static void login(final Context context, final String userId, final String password) {
        // 连续失败三次后重置计数,本次不再尝试登录
        if (App.instance.activeCount >= 3) {
            // Example: after three failed attempts the count is 3, so the fourth call only resets
            // it to 0 and returns, and the fifth call tries again.
            App.instance.activeCount = 0;
            return;
        }
        Logger.d(StringDecoder.decode(""));
        EMClient.getInstance().login(userId, password, new EMCallBack() {//回调
            @Override
            public void onSuccess() {
                App.instance.activeCount = 0;
                // Groups and conversations are loaded only after the server accepts the login.
                EMClient.getInstance().groupManager().loadAllGroups();
                EMClient.getInstance().chatManager().loadAllConversations();
                Logger.d(StringDecoder.decode(""));
            }

            @Override
            public void onProgress(int progress, String status) {

            }

            @Override
            public void onError(final int code, final String message) {
                App.instance.activeCount++;
                Logger.d(StringDecoder.decode("")
                        + code + StringDecoder.decode("") + message);
                // 当前登录的是其他账号时,先退出再重新登录
                if (code == 200 && !EMClient.getInstance().getCurrentUser().equals(userId)){
                    EMClient.getInstance().logout(false);
                    // The retry uses the stored credentials through autoLogin and passes the same
                    // counter gate, so repeated failures stop after the third.
                    autoLogin(context);
                }
            }
        });
    }
}
