package com.umeng.fb.data;

import com.app.util.text.codec.StringDecoder;

import org.json.JSONException;
import org.json.JSONObject;

public class Message2 implements Comparable {
    public static final String STATUS_NEW = StringDecoder.decode("");
    public static final String STATUS_FAILED = StringDecoder.decode("");
    public static final String STATUS_SENDING = StringDecoder.decode("");
    public static final String STATUS_SENT = StringDecoder.decode("");

    public static final String TYPE_INITIAL = StringDecoder.decode("");
    public static final String TYPE_REMOTE_REPLY = StringDecoder.decode("");
    public static final String TYPE_REPLY = StringDecoder.decode("");

    public static final String DEFAULT_FROM = StringDecoder.decode("");
    public static final String DEFAULT_SUBJECT = StringDecoder.decode("");
    public static final String DEFAULT_ALIAS = StringDecoder.decode("");
    private static final String KEY_CONTENT = StringDecoder.decode("");
    private static final String KEY_ATTACHMENT = StringDecoder.decode("");
    private static final String KEY_CONTACT = StringDecoder.decode("");
    private static final String KEY_TIMESTAMP = StringDecoder.decode("");
    private static final String KEY_STATUS = StringDecoder.decode("");
    private static final String KEY_FROM = StringDecoder.decode("");
    private static final String KEY_PROGRESS = StringDecoder.decode("");
    private static final String TAG = Message2.class.getName();
    public String content;
    public String attachmentPath;
    public String type;
    public long timestamp;
    public String status;
    public String from;
    public String extra;
    public float progress;

    @Override
    public int compareTo(Object another) {
        return compareByTime((Message2) another);
    }

    public Message2(String content, String attachmentPath, String contact, long timestamp, String from, float progress) {
        this.content = content;
        this.attachmentPath = attachmentPath;
        this.type = contact;
        this.timestamp = timestamp;
        this.status = STATUS_FAILED;
        this.from = from;
        this.progress = progress;
    }

    public Message2(String content, String attachmentPath, String contact, long timestamp) {
        this.content = content;
        this.attachmentPath = attachmentPath;
        this.type = contact;
        this.timestamp = timestamp;
        this.status = STATUS_FAILED;
        this.from = DEFAULT_FROM;
        this.progress = -1;
    }

    public static Message2 fromJson(JSONObject json) throws JSONException {
        String content = json.optString(KEY_CONTENT, "").trim();
        String attachment = json.optString(KEY_ATTACHMENT, "");
        String contact = json.getString(KEY_CONTACT);
        String from = json.optString(KEY_FROM, null);
        long timestamp = json.getLong(KEY_TIMESTAMP);
        float progress = json.optLong(KEY_PROGRESS, -1);

        if (from == null) {
            from = DEFAULT_FROM;
        }
        Message2 message = new Message2(content, attachment, contact, timestamp, from, progress);
        if (TYPE_REMOTE_REPLY.equals(contact)) {
            message.status = STATUS_SENT;
        } else {
            message.status = json.optString(KEY_STATUS, STATUS_FAILED);
        }
        return message;
    }

    public JSONObject toJson() {
        JSONObject json = null;
        try {
            json = new JSONObject();
            json.put(KEY_CONTENT, content);
            json.put(KEY_ATTACHMENT, attachmentPath);
            json.put(KEY_CONTACT, type);
            json.put(KEY_TIMESTAMP, timestamp);
            json.put(KEY_STATUS, status);
            json.put(KEY_FROM, from);
            json.put(KEY_PROGRESS, progress);
        } catch (JSONException e) {
            e.printStackTrace();
            json = null;
        }
        return json;
    }

    public int compareByTime(Message2 that) {
        long millis = this.timestamp - that.timestamp;
        return millis > 0 ? 1 : (millis == 0 ? 0 : -1);
    }

    @Override
    public String toString() {
        return toJson().toString();
    }
}
