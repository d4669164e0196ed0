package com.fentatec.used.viewholder;

import android.text.Spannable;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.hyphenate.chat.EMMessage;
import com.fentatec.used.R;
import com.fentatec.used.adapter.BaseListAdapter;
import com.fentatec.used.network.model.message.IMConversation;
import com.fentatec.used.support.utils.ImgLoader;
import com.fentatec.used.support.utils.account.ConversationTypes;
import used.senba.com.thridlibrary.EaseChat.emojicon.EmojiconHelper;

public class ConversationHolder extends BaseViewHolder
{
  ImageView ivPoint;
  ImageView ivPortrait;
  ImageView ivProduct;
  TextView tvContent;
  TextView tvName;
  
  @Override
  public void setDate(Object data, int row, int flag)
  {
    bindConversation((IMConversation)data, row, flag);
  }
  
  public ConversationHolder(int rowId, View paraView, BaseListAdapter adapter, int type)
  {
    super(rowId, paraView, adapter, type);
    this.ivPortrait = ((ImageView)findView(R.id.iv_portrait));
    this.ivProduct = ((ImageView)findView(R.id.iv_product));
    this.tvName = ((TextView)findView(R.id.tv_name));
    this.tvContent = ((TextView)findView(R.id.tv_content));
    this.ivPoint = ((ImageView)findView(R.id.iv_point));
  }
  
  public void bindConversation(IMConversation conversation, int xPos, int yPos)
  {
    ImgLoader.loadWithDefault(this.ivPortrait, conversation.toUser.avatar, R.drawable.default_av);
    ImgLoader.load(getContext(), this.ivProduct, conversation.productImage);
    this.tvName.setText(conversation.toUser.nickname);
    if (conversation.emConversation != null)
    {
      String summary = ConversationTypes.getMessageSummary(conversation.emConversation.getLastMessage(), getContext());
      if (conversation.emConversation.getLastMessage().getType().equals(EMMessage.Type.TXT))
      {
          Spannable span = EmojiconHelper.toSpannable(getContext(), summary);
          this.tvContent.setText(span, TextView.BufferType.SPANNABLE);
      }
      //表情显示
      else {
      	tvContent.setText(summary);
      }
    }
    if (conversation.emConversation != null && conversation.emConversation.getUnreadMsgCount() > 0)
    {
      this.ivPoint.setVisibility(View.VISIBLE);
      return;
    }
    this.ivPoint.setVisibility(View.GONE);
  }
}
