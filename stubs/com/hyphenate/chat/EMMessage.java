/*
 * Stand-in for com.hyphenate.chat.EMMessage of the Hyphenate (Easemob) IM SDK, which is not
 * served. One chat message: sender, addressee, time, body and extension attributes. It is made
 * with createTxtSendMessage/createImageSendMessage and handed to EMChatManager.sendMessage.
 */
package com.hyphenate.chat;

import android.os.Parcel;
import android.os.Parcelable;

import com.hyphenate.EMCallBack;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicLong;

/**
 * Message ids come from one process-wide counter that starts at the clock's milliseconds times
 * 1000 and goes up by one per message, and a received copy reuses its sender's id. Attributes sit
 * in a plain map, and each getter gives the default unless the stored value has the asked type. A
 * parcel carries the body as one string, and reading it back builds an image body for IMAGE
 * messages and a text body for every other type.
 */
public class EMMessage implements Parcelable {

    public enum Type {TXT, IMAGE, VIDEO, LOCATION, VOICE, FILE, CMD}

    public enum Direct {SEND, RECEIVE}

    public enum Status {SUCCESS, FAIL, INPROGRESS, CREATE}

    private static final AtomicLong lastId = new AtomicLong(System.currentTimeMillis() * 1000);

    String msgId;
    String from;
    String to;
    long msgTime;
    Type type;
    Direct direct;
    Status status = Status.CREATE;
    boolean unread;
    EMMessageBody body;
    final Map<String, Object> attributes = new HashMap<String, Object>();
    transient EMCallBack callback;

    EMMessage(Type type, Direct direct) {
        this.type = type;
        this.direct = direct;
        this.msgId = String.valueOf(lastId.incrementAndGet());
        this.msgTime = System.currentTimeMillis();
    }

    private static EMMessage createSendMessage(Type type, EMMessageBody body, String to) {
        EMMessage message = new EMMessage(type, Direct.SEND);
        message.body = body;
        message.from = EMClient.getInstance().getCurrentUser();
        message.to = to;
        return message;
    }

    public static EMMessage createTxtSendMessage(String content, String username) {
        return createSendMessage(Type.TXT, new EMTextMessageBody(content), username);
    }

    /**
     * This stub ignores sendOriginalImage and always points the body at the file at filePath; the
     * SDK uses that flag to choose between sending the original image and a compressed copy.
     */
    public static EMMessage createImageSendMessage(String filePath, boolean sendOriginalImage, String toChatUsername) {
        return createSendMessage(Type.IMAGE, new EMImageMessageBody(new File(filePath)), toChatUsername);
    }

    /** The copy that lands in the addressee's conversation. */
    EMMessage receivedCopy() {
        EMMessage copy = new EMMessage(type, Direct.RECEIVE);
        copy.msgId = msgId;
        copy.from = from;
        copy.to = to;
        copy.msgTime = msgTime;
        copy.status = Status.SUCCESS;
        copy.unread = true;
        copy.body = body;
        copy.attributes.putAll(attributes);
        return copy;
    }

    public String getMsgId() {
        return msgId;
    }

    public String getFrom() {
        return from;
    }

    public String getTo() {
        return to;
    }

    public long getMsgTime() {
        return msgTime;
    }

    public Type getType() {
        return type;
    }

    public Direct direct() {
        return direct;
    }

    public Status status() {
        return status;
    }

    public EMMessageBody getBody() {
        return body;
    }

    public void setMessageStatusCallback(EMCallBack callback) {
        this.callback = callback;
    }

    public void setAttribute(String attribute, String value) {
        attributes.put(attribute, value);
    }

    public void setAttribute(String attribute, int value) {
        attributes.put(attribute, value);
    }

    public String getStringAttribute(String attribute, String defaultValue) {
        Object value = attributes.get(attribute);
        return value instanceof String ? (String) value : defaultValue;
    }

    public int getIntAttribute(String attribute, int defaultValue) {
        Object value = attributes.get(attribute);
        return value instanceof Integer ? (Integer) value : defaultValue;
    }

    public boolean getBooleanAttribute(String attribute, boolean defaultValue) {
        Object value = attributes.get(attribute);
        return value instanceof Boolean ? (Boolean) value : defaultValue;
    }

    @Override
    public String toString() {
        return "msg{from:" + from + ", to:" + to + " body:" + body + "}";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(msgId);
        dest.writeString(from);
        dest.writeString(to);
        dest.writeLong(msgTime);
        dest.writeString(type.name());
        dest.writeString(direct.name());
        dest.writeString(status.name());
        dest.writeInt(unread ? 1 : 0);
        dest.writeString(body == null ? null : body.content());
        dest.writeMap(attributes);
    }

    public static final Parcelable.Creator<EMMessage> CREATOR = new Parcelable.Creator<EMMessage>() {
        @Override
        public EMMessage createFromParcel(Parcel in) {
            String msgId = in.readString();
            String from = in.readString();
            String to = in.readString();
            long msgTime = in.readLong();
            EMMessage message = new EMMessage(Type.valueOf(in.readString()), Direct.valueOf(in.readString()));
            message.msgId = msgId;
            message.from = from;
            message.to = to;
            message.msgTime = msgTime;
            message.status = Status.valueOf(in.readString());
            message.unread = in.readInt() == 1;
            String content = in.readString();
            if (content != null) {
                message.body = message.type == Type.IMAGE
                        ? new EMImageMessageBody(new File(content)) : new EMTextMessageBody(content);
            }
            in.readMap(message.attributes, EMMessage.class.getClassLoader());
            return message;
        }

        @Override
        public EMMessage[] newArray(int size) {
            return new EMMessage[size];
        }
    };
}
