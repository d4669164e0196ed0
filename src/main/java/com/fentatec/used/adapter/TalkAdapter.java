/*
 * Conversation list adapter whose holders are all ConversationHolder items on the
 * item_message_talk layout.
 */
package com.fentatec.used.adapter;

import android.content.Context;
import android.view.View;

import com.fentatec.used.R;
import com.fentatec.used.viewholder.BaseViewHolder;
import com.fentatec.used.viewholder.ConversationHolder;

public class TalkAdapter extends BaseListAdapter{


    public TalkAdapter(Context context, OnItemClickListener listener){
        super(context,listener);
    }

    @Override
    public BaseViewHolder getViewHolder(View view, BaseListAdapter adapter, int curType) {
        return createTalkHolder(view, adapter, curType);
    }

    public ConversationHolder createTalkHolder(View view,BaseListAdapter adapter,int curType){
        // Passes this adapter, not the adapter argument; when the base class calls in, the two are
        // the same object.
        return new ConversationHolder(R.layout.item_message_talk,view,this,curType);
    }
}
