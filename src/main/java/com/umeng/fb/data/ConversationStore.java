package com.umeng.fb.data;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.app.util.text.codec.StringDecoder;
import com.umeng.fb.util.CommonUtils;
import com.umeng.fb.util.LogUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ConversationStore {

    private static final String CONVERSATIONS_PREFS_NAME = StringDecoder.decode("");
    private static final String STATE_PREFS_NAME = StringDecoder.decode("");
    private static final String KEY_PROFILE = StringDecoder.decode("");
    private static final String KEY_DEVICE_TOKEN = StringDecoder.decode("");
    private static final String KEY_UUID = StringDecoder.decode("");
    private static final String KEY_MIGRATION_COUNT = StringDecoder.decode("");
    private static final String KEY_PROFILE_TIME = StringDecoder.decode("");
    private static final String KEY_LAST_SYNC = StringDecoder.decode("");
    private static final String TAG = ConversationStore.class.getName();
    private static ConversationStore instance;
    private Context context;
    private SharedPreferences conversationPrefs;
    private SharedPreferences statePrefs;
    private Map<String, Conversation> conversations = new HashMap<String, Conversation>();

    private ConversationStore(Context context) {
        this.context = context.getApplicationContext();
        // Context.MODE_PRIVATE : create(if not exist) or modify(if exist) the file
        // can only be accessed using the calling application
        this.conversationPrefs = this.context.getSharedPreferences(
                CONVERSATIONS_PREFS_NAME, Context.MODE_PRIVATE);
        this.statePrefs = this.context.getSharedPreferences(STATE_PREFS_NAME,
                Context.MODE_PRIVATE);
    }

    public static ConversationStore getInstance(Context context) {
        if (instance == null) {
            instance = new ConversationStore(context);
        }
        return instance;
    }

    public void saveConversation(String conversationId, Conversation conversation) {
        CommonUtils.applyEdits(conversationPrefs.edit().putString(conversationId, conversation.toJsonArray().toString()));
        conversations.put(conversationId, conversation);
    }

    public void removeConversation(String conversationId) {
        CommonUtils.applyEdits(conversationPrefs.edit().remove(conversationId));
        conversations.remove(conversationId);
    }

    public void saveProfile(Profile profile) {
        CommonUtils.applyEdits(statePrefs.edit()
                .putString(KEY_PROFILE, profile.toJson().toString())
                .putLong(KEY_PROFILE_TIME, System.currentTimeMillis()));
    }

    public Profile getProfile() {
        String str = statePrefs.getString(KEY_PROFILE, "");
        Profile profile = null;
        if ("".equals(str)) {
            profile = new Profile();
        } else {
            try {
                profile = new Profile(new JSONObject(str));
            } catch (JSONException e) {
                e.printStackTrace();
                profile = new Profile();
            }
        }
        return profile;
    }

    public long getProfileTime() {
        return statePrefs.getLong(KEY_PROFILE_TIME, 0);
    }

    public long getLastSyncTime() {
        return statePrefs.getLong(KEY_LAST_SYNC, 0);
    }

    public void setLastSyncTime(long timestamp) {
        CommonUtils.applyEdits(statePrefs.edit().putLong(KEY_LAST_SYNC, timestamp));
    }

    public Conversation getConversation(String conversationId) {
        if (!conversations.containsKey(conversationId)) {
            // conversation hasn't been deserialized, do it now
            String str;
            try {
                str = conversationPrefs.getString(conversationId, "");
                Conversation conversation = Conversation.fromJson(context, new JSONArray(str), conversationId);
                conversations.put(conversationId, conversation);
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return conversations.get(conversationId);
    }

    public List<String> getConversationIds() {
        Map<String, ?> all = conversationPrefs.getAll();
        List<String> list = new ArrayList<String>();
        for (String key : all.keySet()) {
            list.add(key);
        }
        Collections.sort(list);
        return list;
    }

    void clearAll() {
        CommonUtils.applyEdits(conversationPrefs.edit().clear());
        CommonUtils.applyEdits(statePrefs.edit().clear());
    }

    /**
     * 设置设备的Token
     */
    public void setDeviceToken(String deviceToken) {
        CommonUtils.applyEdits(statePrefs.edit().putString(KEY_DEVICE_TOKEN, deviceToken));
    }

    public String getDeviceToken() {
        return statePrefs.getString(KEY_DEVICE_TOKEN, "");
    }

    public String getOrCreateUuid() {
        String uuid = statePrefs.getString(KEY_UUID, "");
        if (TextUtils.isEmpty(uuid)) {
            uuid = UUID.randomUUID().toString();
            CommonUtils.applyEdits(statePrefs.edit().putString(KEY_UUID, uuid));
        }
        return uuid;
    }

    public void importLegacyConversations() {
        try {
            Map<String, ?> all = conversationPrefs.getAll();

            for (String key : all.keySet()) {
                String conversationPref = (String) all.get(key);
                Conversation conversation = Conversation.createWithId(context, key);
                JSONArray jsonArray = new JSONArray(conversationPref);
                for (int i = 0; i < jsonArray.length(); i++) {
                    JSONObject jObj = jsonArray.getJSONObject(i);
                    try {
                        String content = jObj
                                .optString(StringDecoder.decode(""));
                        String attachment = jObj
                                .optString(StringDecoder.decode(""));
                        String status = jObj
                                .optString(StringDecoder.decode(""));
                        Date timestamp = new Date();
                        String timestampStr = jObj
                                .optString(StringDecoder.decode(""));
                        SimpleDateFormat dateFormat = new SimpleDateFormat(
                                StringDecoder.decode(""), Locale.CHINA);
                        timestamp = dateFormat.parse(timestampStr.toString());

                        String contact = jObj
                                .optString(StringDecoder.decode(""));
                        Message2 message = new Message2(content, attachment, contact, timestamp
                                .getTime());

                        message.status = status;
                        // Upgrade message's format
                        conversation.addMessage(message);
                    } catch (ParseException e) {
                        e.printStackTrace();
                    }
                }

                LogUtils.debug(TAG,
                        StringDecoder.decode("") + key
                                + "\n ");
                LogUtils.debug(TAG,
                        StringDecoder.decode("") + conversationPref + "\n");
                LogUtils.debug(TAG,
                        StringDecoder.decode("") + conversation.toString());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Mark migration
        CommonUtils.applyEdits(statePrefs.edit()
                .putInt(KEY_MIGRATION_COUNT, 5));
    }

    public boolean isMigrationDone() {
        return statePrefs.getInt(KEY_MIGRATION_COUNT, 0) >= 5;
    }
}
