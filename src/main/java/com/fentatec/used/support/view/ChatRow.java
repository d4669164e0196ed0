package com.fentatec.used.support.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.fentatec.used.R;
import com.fentatec.used.adapter.ChatAdapter;
import com.fentatec.used.network.model.message.IMMessage;
import com.fentatec.used.support.utils.ImgLoader;
import com.fentatec.used.support.utils.TimeUtils;
import com.fentatec.used.support.utils.account.ConversationTypes;
import com.hyphenate.chat.EMImageMessageBody;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.chat.EMTextMessageBody;

import used.senba.com.thridlibrary.EaseChat.emojicon.EmojiconHelper;

/**
 * One row of the chat list: the time above (when the message's timeRegulation gives a format),
 * the sender's picture, and the message as text (emoji codes drawn as pictures), as a picture,
 * or as its summary for other kinds. A sent row has the picture on the right, a received one on
 * the left.
 */
public class ChatRow extends LinearLayout {

    private final TextView timeTv;
    private final ImageView avatarIv;
    private final TextView contentTv;
    private final ImageView imageIv;

    /**
     * isSend fixes the layout once. A row never changes sides, so sent and received messages must
     * come from different view types.
     */
    public ChatRow(Context context, boolean isSend, ChatAdapter adapter) {
        super(context);
        setOrientation(VERTICAL);
        // The list's LayoutManager would give the row WRAP_CONTENT; it spans the list's width so
        // that sent messages sit on the right.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));
        LayoutInflater.from(context).inflate(isSend ? R.layout.chat_row_send : R.layout.chat_row_receive, this);
        timeTv = (TextView) findViewById(R.id.tv_chat_time);
        avatarIv = (ImageView) findViewById(R.id.iv_chat_avatar);
        contentTv = (TextView) findViewById(R.id.tv_chat_content);
        imageIv = (ImageView) findViewById(R.id.iv_chat_image);
    }

    public void setUpView(IMMessage message, int position) {
        EMMessage emMessage = message.message;
        // Visibility is set in both branches because rows are recycled and may last have shown
        // another message.
        if (TextUtils.isEmpty(message.timeRegulation)) {
            timeTv.setVisibility(View.GONE);
        } else {
            timeTv.setVisibility(View.VISIBLE);
            timeTv.setText(TimeUtils.formatTimestamp(emMessage.getMsgTime(), message.timeRegulation));
        }

        // With no user, null is passed and the default avatar shows.
        ImgLoader.loadAvatar(getContext(), avatarIv, message.user == null ? null : message.user.avatar);

        if (emMessage.getType() == EMMessage.Type.IMAGE) {
            contentTv.setVisibility(View.GONE);
            imageIv.setVisibility(View.VISIBLE);
            // The picture is loaded from the body's local file path.
            ImgLoader.load(getContext(), imageIv, ((EMImageMessageBody) emMessage.getBody()).getLocalUrl());
        } else {
            imageIv.setVisibility(View.GONE);
            contentTv.setVisibility(View.VISIBLE);
            if (emMessage.getType() == EMMessage.Type.TXT) {
                // SPANNABLE keeps the emoji picture spans that toSpannable builds.
                contentTv.setText(EmojiconHelper.toSpannable(getContext(),
                        ((EMTextMessageBody) emMessage.getBody()).getMessage()), TextView.BufferType.SPANNABLE);
            } else {
                // Any type other than IMAGE or TXT shows only its summary text.
                contentTv.setText(ConversationTypes.getMessageSummary(emMessage, getContext()));
            }
        }
    }
}
