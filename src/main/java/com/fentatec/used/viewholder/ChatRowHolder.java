package com.fentatec.used.viewholder;

import android.view.View;

import com.fentatec.used.adapter.BaseListAdapter;
import com.fentatec.used.network.model.message.IMMessage;
import com.fentatec.used.support.view.ChatRow;

public class ChatRowHolder extends BaseViewHolder
{
  ChatRow chatRow;
  
  @Override
  public void setDate(Object data, int row, int tag)
  {
    bindMessage((IMMessage)data, row, tag);
  }
  
  public ChatRowHolder(ChatRow chatRow, View view, BaseListAdapter adapter, int type)
  {
    super(chatRow, view, adapter, type);
    this.chatRow = chatRow;
  }
  
  public void bindMessage(IMMessage message, int x, int y)
  {
    this.chatRow.setUpView(message, x);
  }
}
