package com.umeng.fb.config;

import android.content.Context;
import android.content.SharedPreferences;

import com.encoded.strings.codec.util.StringDecoder;
import com.umeng.fb.util.CommonUtils;

/***
 * 反馈相关的 SharedPreferences 读写
 */
public class FeedbackPrefs {
    private static FeedbackPrefs instance;
    private static Context context;

    private final String syncPrefsName = StringDecoder.decode("");
    private final String contactPrefsName = StringDecoder.decode("");
    private final String promptPrefsName = StringDecoder.decode("");
    private final String replyPrefsName = StringDecoder.decode("");

    private final String syncKey = StringDecoder.decode("");
    private final String contactKey = StringDecoder.decode("");
    private final String promptKey = StringDecoder.decode("");
    private final String replyKey = StringDecoder.decode("");

    private SharedPreferences syncPrefs;
    private SharedPreferences contactPrefs;
    private SharedPreferences promptPrefs;
    private SharedPreferences replyPrefs;

    private FeedbackPrefs(Context context1) {
        context = context1;
        syncPrefs = context.getSharedPreferences(syncPrefsName, 0);
        contactPrefs = context.getSharedPreferences(contactPrefsName, 0);
        promptPrefs = context.getSharedPreferences(promptPrefsName, 0);
        replyPrefs = context.getSharedPreferences(replyPrefsName, 0);
    }

    public static FeedbackPrefs getInstance(Context contact) {
        if (instance == null) {
            instance = new FeedbackPrefs(contact);
        }
        return instance;
    }

    public void setSyncEnabled(boolean enable) {
        SharedPreferences.Editor editor = syncPrefs.edit();
        editor.putBoolean(syncKey, enable);
        CommonUtils.applyEdits(editor);
    }

    public void setPromptShown(boolean enable) {
        SharedPreferences.Editor editor = promptPrefs.edit();
        editor.putBoolean(promptKey, enable);
        CommonUtils.applyEdits(editor);
    }

    public void setContact(String contact) {
        setPromptShown(true);
        if (contact != null) {
            SharedPreferences.Editor editor = contactPrefs.edit();
            editor.putString(contactKey, contact);
            CommonUtils.applyEdits(editor);
        }
    }

    public boolean isSyncEnabled() {
        return syncPrefs.getBoolean(syncKey, true);
    }

    public void setReplyNotified(boolean enable) {
        SharedPreferences.Editor editor = replyPrefs.edit();
        editor.putBoolean(replyKey, enable);
        CommonUtils.applyEdits(editor);
    }

    public boolean isPromptShown() {
        return promptPrefs.getBoolean(promptKey, true);
    }

    public String getContact() {
        return contactPrefs.getString(contactKey, null);
    }

    public boolean isReplyNotified() {
        return replyPrefs.getBoolean(replyKey, true);
    }
}
