/*
 * Stand-in for com.hyphenate.chat.EMOptions of the Hyphenate (Easemob) IM SDK, which is not
 * served. The settings EMClient.init takes.
 */
package com.hyphenate.chat;

public class EMOptions {

    private String appKey;
    private boolean autoLogin = true;

    public void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public String getAppKey() {
        return appKey;
    }

    public void setAutoLogin(boolean autoLogin) {
        this.autoLogin = autoLogin;
    }

    public boolean getAutoLogin() {
        return autoLogin;
    }
}
