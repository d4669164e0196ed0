/*
 * Chat message list that shows each IMMessage as a sent or received row. getMyItemViewType picks
 * TYPE_SEND or TYPE_RECEIVE from the message direction. Both values are above 6, so the base class
 * routes them through getViewHolder, which builds a ChatRowHolder around a new ChatRow for that
 * side.
 */
package com.fentatec.used.adapter;

import android.content.Context;
import android.view.View;

import com.encoded.strings.support.codec.StringDecoder;
import com.hyphenate.chat.EMMessage;
import com.fentatec.used.network.model.message.IMMessage;
import com.fentatec.used.support.view.ChatRow;
import com.fentatec.used.viewholder.BaseViewHolder;
import com.fentatec.used.viewholder.ChatRowHolder;

public class ChatAdapter extends BaseListAdapter {

    public static final int TYPE_RECEIVE = 8;
    public static final int TYPE_SEND = 9;
    ChatRow sendRow;
    ChatRow receiveRow;

    public ChatAdapter(Context context, OnItemClickListener listener){
        super(context,listener);
    }

    @Override
    public BaseViewHolder getViewHolder(View view, BaseListAdapter adapter, int curType) {
        return createChatHolder(view, adapter, curType);
    }

    @Override
    public int getMyItemViewType(int position) {
        // Assumes every datum is an IMMessage, and uses the position as a plain list index.
        if(((IMMessage)getDatas().get(position)).message.direct() == EMMessage.Direct.SEND){
            return TYPE_SEND;
        }else {
            return TYPE_RECEIVE;
        }
    }

    public ChatRowHolder createChatHolder(View view,BaseListAdapter adapter,int curType){
        // Each holder gets its own new ChatRow, with true for the sending side. Any other type,
        // including the 2 and 3 the base class passes for footer and header holders, throws.
        if(curType == TYPE_RECEIVE){
            if(receiveRow == null)
                receiveRow = new ChatRow(getContext(),false,this);
            return new ChatRowHolder(new ChatRow(getContext(),false,this),view,this,curType);
        }else if(curType == TYPE_SEND){
            if(sendRow == null)
                sendRow = new ChatRow(getContext(),true,this);
            return new ChatRowHolder(new ChatRow(getContext(),true,this),view,this,curType);
        }else {
            throw new RuntimeException(StringDecoder.decode(""));
        }
    }
}
