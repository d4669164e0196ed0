package com.fentatec.used.support.utils.account;

import android.content.Context;
import android.text.TextUtils;

import com.hyphenate.EMConnectionListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;
import com.hyphenate.util.EMLog;
import com.hyphenate.util.PathUtil;
import com.orhanobut.logger.Logger;
import com.text.decoder.core.util.StringDecoder;
import com.fentatec.used.R;
import com.fentatec.used.network.model.message.IMConversation;
import used.senba.com.thridlibrary.EaseChat.emojicon.EmojiconHelper;

import java.util.Iterator;

public class ConversationTypes {

    public static final int TYPE_CHAT = 1;

    public static final int TYPE_GROUP = 2;

    public static final int TYPE_CHATROOM = 3;

    /**
     * extend field for EMMessage
     */
    public static final String KEY_VOICE_CALL = StringDecoder.decode("");

    public static final String KEY_VIDEO_CALL = StringDecoder.decode("");

    public static final String KEY_EXPRESSION = StringDecoder.decode("");

    public static String getMessageSummary(EMMessage message, Context context) {
        String strDigest = "";
        switch (message.getType()) {
            case LOCATION: {
                if (message.direct() == EMMessage.Direct.RECEIVE) {
                    strDigest = String.format(getString(context, R.string.location_recv),
                            message.getFrom());
                } else {
                    strDigest = getString(context, R.string.location_prefix);
                }
            }
            break;
            case IMAGE: {
                strDigest = getString(context, R.string.picture);
            }
            break;
            case VOICE: {
                strDigest = getString(context, R.string.voice_prefix);
            }
            break;
            case VIDEO: {
                strDigest = getString(context, R.string.video);
            }
            break;
            case TXT: {
                EMTextMessageBody textBody = (EMTextMessageBody) message.getBody();
                if (message.getBooleanAttribute(KEY_VOICE_CALL, false)) {
                    strDigest = getString(context, R.string.voice_call) + textBody.getMessage();
                } else if (message.getBooleanAttribute(KEY_VIDEO_CALL, false)) {
                    strDigest = getString(context, R.string.video_call) + textBody.getMessage();
                } else if (message.getBooleanAttribute(KEY_EXPRESSION, false)) {
                    strDigest = TextUtils.isEmpty(textBody.getMessage()) ?
                            getString(context, R.string.dynamic_expression) : textBody.getMessage();
                } else {
                    EmojiconHelper.toSpannable(context, textBody.getMessage());
                    strDigest = textBody.getMessage();
                }
            }
            break;
            case FILE: {
                strDigest = getString(context, R.string.file);
            }
            break;
            default: {
                EMLog.e(StringDecoder.decode(""), StringDecoder.decode(""));
                strDigest = "";
            }
        }
        return strDigest;
    }

    public static IMConversation buildConversation(Context context, EMMessage emMessage) {
        IMConversation conversation = new IMConversation();
        if (null == emMessage) {
            return null;
        }
        conversation.pid = emMessage.getStringAttribute(StringDecoder.decode(""), "");
        conversation.productDescription = emMessage.getStringAttribute(StringDecoder.decode(""), "");
        conversation.productImage = emMessage.getStringAttribute(StringDecoder.decode(""), "");
        conversation.productPrice = emMessage.getStringAttribute(StringDecoder.decode(""), "");
        conversation.productActivityId = emMessage.getStringAttribute(StringDecoder.decode(""), "");
        conversation.productSource = emMessage.getStringAttribute(StringDecoder.decode(""), "");
        conversation.bindOrderId = emMessage.getStringAttribute(StringDecoder.decode(""), "");
        String uid = emMessage.getStringAttribute(StringDecoder.decode(""), "");
        String pic = emMessage.getStringAttribute(StringDecoder.decode(""), "");
        String nickname = emMessage.getStringAttribute(StringDecoder.decode(""), "");
        String otherUid = emMessage.getStringAttribute(StringDecoder.decode(""), "");
        String otherPic = emMessage.getStringAttribute(StringDecoder.decode(""), "");
        String otherNickname = emMessage.getStringAttribute(StringDecoder.decode(""), "");

        conversation.initMyUser(context);
        if (null != conversation.myUser) {
            if (!uid.equals(conversation.myUser.userId)) {
                conversation.toUser = new IMConversation.IMUser(uid, nickname, pic);
            } else {
                conversation.toUser = new IMConversation.IMUser(otherUid, otherNickname, otherPic);
            }
            return conversation;
        }
        return null;
    }

    public static EMConversation findConversation(String conversationId) {
        EMConversation conversation = null;
        Iterator<EMConversation> itor = EMClient.getInstance().chatManager().getAllConversations()
                .values().iterator();
        while (itor.hasNext()) {
            EMConversation conv = itor.next();
            if (conv.conversationId().equals(conversationId)) {
                conversation = conv;
                break;
            }
        }
        return conversation;
    }

    public static EMConversation.EMConversationType toConversationType(int type) {
        return (type == TYPE_CHAT ? EMConversation.EMConversationType.Chat :
                (type == TYPE_GROUP ? EMConversation.EMConversationType.GroupChat :
                        EMConversation.EMConversationType.ChatRoom));

    }

    static String getString(Context context, int resId) {
        return context.getResources().getString(resId);
    }

    /**
     * check the extended message
     *
     * @param message
     * @return boolean
     */
    public static boolean isCallMessage(EMMessage message) {
        return message.getBooleanAttribute(StringDecoder.decode(""), false);
    }


    public static void registerConnectionListener(final Context context) {
        EMClient.getInstance().addConnectionListener(new EMConnectionListener() {
            @Override
            public void onConnected() {
                Logger.d((Object) StringDecoder.decode(""));
            }

            @Override
            public void onDisconnected(int error) {
                Logger.d((Object) StringDecoder.decode(""));
                if (error == 201) {
                    AccountLogin.autoLogin(context);
                }
            }
        });
    }

    public static String getImageLocalPath(String imageUrl) {
        String uri;
        int startIndex = imageUrl.lastIndexOf(StringDecoder.decode(""));
        int lastIndex = imageUrl.length();
        String shortUrl = imageUrl.substring(startIndex + 1, lastIndex);
        uri = PathUtil.getInstance().getImagePath() + StringDecoder.decode("") + shortUrl;
        EMLog.d(StringDecoder.decode(""), StringDecoder.decode("") + uri);
        return uri;
    }

    public static String getThumbnailPath(String imageUrl) {
        String uri;
        int startIndex = imageUrl.lastIndexOf(StringDecoder.decode(""));
        int lastIndex = imageUrl.length();
        String shortUrl = imageUrl.substring(startIndex + 1, lastIndex);
        uri = PathUtil.getInstance().getImagePath() + StringDecoder.decode("") + StringDecoder.decode("") + shortUrl;
        EMLog.d(StringDecoder.decode(""), StringDecoder.decode("") + uri);
        return uri;
    }
}
