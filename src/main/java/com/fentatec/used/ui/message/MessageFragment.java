package com.fentatec.used.ui.message;

import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.squareup.otto.Subscribe;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.ui.divideritemdecoration.HorizontalDividerItemDecoration;
import com.orhanobut.logger.Logger;
import com.fentatec.used.App;
import com.fentatec.used.R;
import com.fentatec.used.adapter.BaseListAdapter;
import com.fentatec.used.adapter.TalkAdapter;
import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.network.model.ConversationProductBean;
import com.fentatec.used.network.model.message.IMConversation;
import com.fentatec.used.network.model.message.LastMessageBean;
import com.fentatec.used.network.model.message.NormalMessage;
import com.fentatec.used.network.model.message.PushMessage;
import com.fentatec.used.network.model.message.SystemMessage;
import com.fentatec.used.support.otto.BusProvider;
import com.fentatec.used.support.otto.MessageTagEvent;
import com.fentatec.used.support.otto.ReceiveMessageEvent;
import com.fentatec.used.support.rx.ViewSubscriber;
import com.fentatec.used.support.utils.PreferenceUtils;
import com.fentatec.used.support.utils.SystemUtils;
import com.fentatec.used.support.utils.account.ConversationTypes;
import com.fentatec.used.ui.base.BaseFragment;
import com.text.codec.core.util.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MessageFragment extends BaseFragment implements View.OnClickListener , BaseListAdapter.OnItemClickListener{

    @BindView(R.id.common_rv)
    UltimateRecyclerView mRecyclerView;
    View headerView;
    TalkAdapter adapter;

    TextView announcementView;
    LinearLayout leaveLayout;
    LinearLayout orderLayout;
    LinearLayout systemLayout;
    TextView leaveContent;
    TextView orderContent;
    TextView systemContent;
    ImageView leavePoint;
    ImageView orderPoint;
    ImageView systemPoint;

    LastMessageBean lastMessage;

    EMMessageListener messageListener = new EMMessageListener() {
        /**
         * 收到新消息
         * @param messages 消息列表
         */
        @Override
        public void onMessageReceived(final List<EMMessage> messages) {
            //收到消息
            getActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    App.instance.helper.handleNewMessages(messages);
                    refreshConversations();
                }
            });
        }

        /**
         * 收到新的CMD消息
         * @param messages 消息列表
         */
        @Override
        public void onCmdMessageReceived(List<EMMessage> messages) {
            Logger.d((Object) StringDecoder.decode(""));
            Logger.d(messages);
        }

        /**
         * 收到消息已读回执
         * @param messages 消息列表
         */
        @Override
        public void onMessageRead(List<EMMessage> messages) {}

        /**
         * 收到消息已送达回执
         * @param messages 消息列表
         */
        @Override
        public void onMessageDelivered(List<EMMessage> messages) {}

        /**
         * 消息状态变化回调
         * @param message 改变的消息
         * @param change 变化内容
         */
        @Override
        public void onMessageChanged(EMMessage message, Object change) {
            Logger.d((Object) StringDecoder.decode(""));
            Logger.d(message);
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_message;
    }

    @Override
    protected void initViews() {
        mRecyclerView.mRecyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        int padding = SystemUtils.dpToPx(getContext(), 12.0F);
        mRecyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.divider)
                .size(1)
                .margin(padding, padding)
                .build());
        mRecyclerView.mRecyclerView.setItemAnimator(null);

        if(headerView == null) {
            initHeaderView();
            mRecyclerView.setNormalHeader(headerView);
        }
        adapter = new TalkAdapter(getContext(), this);
        mRecyclerView.setAdapter(adapter);
        EMClient.getInstance().chatManager().addMessageListener(messageListener);
        eventBusRegistered = true;
    }

    private void initHeaderView() {
        headerView = LayoutInflater.from(getActivity()).inflate(R.layout.view_message_system, null);

        announcementView = findHeaderView(R.id.announcement);
        leaveLayout = findHeaderView(R.id.layout_leave);
        orderLayout = findHeaderView(R.id.layout_order);
        systemLayout = findHeaderView(R.id.layout_system);
        leaveContent = findHeaderView(R.id.tv_leave_content);
        orderContent = findHeaderView(R.id.tv_order_content);
        systemContent = findHeaderView(R.id.tv_system_content);
        leavePoint = findHeaderView(R.id.iv_leave_point);
        orderPoint = findHeaderView(R.id.iv_order_point);
        systemPoint = findHeaderView(R.id.iv_system_point);

        leaveLayout.setOnClickListener(this);
        orderLayout.setOnClickListener(this);
        systemLayout.setOnClickListener(this);
        announcementView.setSelected(true);
    }

    private  <T extends View> T findHeaderView(int id) {
        return headerView.findViewById(id);
    }

    @Override
    public void onResume() {
        super.onResume();
        if(PreferenceUtils.isLoggedIn(getActivity())) {
            loadConversations();
        }
        announcementView.requestFocus();
        announcementView.requestFocusFromTouch();
        loadLastMessages();
        App.instance.helper.onMessagePageShown();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
    }

    private void loadConversations() {
        Map<String, EMConversation> conversationMap = EMClient.getInstance().chatManager().getAllConversations();
        List<IMConversation> conversationList = new ArrayList<>();
        for(EMConversation conversation : conversationMap.values()) {
            IMConversation imConversation = ConversationTypes.buildConversation(getActivity(), conversation.getLastMessage());
            if(imConversation != null) {
                imConversation.emConversation = conversation;
                conversationList.add(imConversation);
            }
        }
        adapter.getDatas().clear();
        adapter.getDatas().addAll(conversationList);
        adapter.notifyDataSetChanged();
        mRecyclerView.hideEmptyView();
        postUnreadCount();
    }

    private void refreshConversations() {
        loadConversations();
    }


    private void loadLastMessages() {
        ViewSubscriber<LastMessageBean> subscriber = new ViewSubscriber<LastMessageBean>(getContext()) {
            @Override
            public void onResult(LastMessageBean jsonObject) {
                lastMessage = jsonObject;
                NormalMessage leaveMessage = jsonObject.product;
                //留言
                showLeaveMessage(leaveMessage);

                //订单
                NormalMessage orderMessage = jsonObject.order;
                showOrderMessage(orderMessage);

                //系统
                SystemMessage systemMessage = jsonObject.notice;
                showSystemMessage(systemMessage);

                List<NormalMessage> announcement = jsonObject.announcement;
                showAnnouncement(announcement);

                postUnreadCount();
            }

            @Override
            public void onError(Throwable e) {

            }
        };

        subscribeResponse(ApiManager.getInstance().getMessage().getLastMessageByType(), subscriber);
    }

    private void showAnnouncement(List<NormalMessage> announcement) {
        if(announcement == null || announcement.size() == 0) {
            announcementView.setVisibility(View.GONE);
        } else {
            StringBuffer sb = new StringBuffer();
            for(NormalMessage message : announcement) {
                sb.append(message.title);
                sb.append("        ");
            }
            announcementView.setText(sb.toString());
            announcementView.setVisibility(View.VISIBLE);
        }
    }

    private void showLeaveMessage(NormalMessage leaveMessage) {
        bindMessage(leaveMessage, leaveContent, leavePoint, R.string.message_no_leave);
    }

    private void showOrderMessage(NormalMessage orderMessage) {
        bindMessage(orderMessage, orderContent, orderPoint, R.string.message_no_order);
    }

    private void showSystemMessage(SystemMessage systemMessage) {
        bindMessage(systemMessage, systemContent, systemPoint, R.string.message_no_system);
    }

    private void bindMessage(PushMessage leaveMessage, TextView contentView, ImageView redPoint, int noMessageText) {
        if(TextUtils.isEmpty(leaveMessage.title)) {
            contentView.setText(noMessageText);
            redPoint.setVisibility(View.GONE);
        } else {
            contentView.setText(leaveMessage.content);
            if(StringDecoder.decode("").equals(leaveMessage.showRed)) {
                redPoint.setVisibility(View.VISIBLE);
            } else {
                redPoint.setVisibility(View.GONE);
            }
        }
    }

    private Map<String, ConversationProductBean> mapProductsByUser(List<ConversationProductBean> products) {
        Map<String, ConversationProductBean> productBeanMap = new HashMap<>();
        for(ConversationProductBean bean : products) {
            productBeanMap.put(StringDecoder.decode("") + bean.toUserId, bean);
        }
        return productBeanMap;
    }

    @Override
    public void OnItemClick(View v, int position, int type) {
        IMConversation conversations = (IMConversation) adapter.getDatas().get(position);
        ChatActivity.start(getContext(), conversations.getProductBean(), conversations.toUser, conversations.bindOrderId);
    }

    @Override
    public void EventNotify(View v, int type, Object... obj) {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_leave:
                NormalMessageFragment.launch(getContext(), 0);
                break;

            case R.id.layout_order:
                NormalMessageFragment.launch(getContext(), 1);
                break;

            case R.id.layout_system:
                SystemMessageFragment.open(getContext());
                break;
        }
    }

    @Subscribe
    public void receviceMessage(final ReceiveMessageEvent event) {
        if(event != null && event.message != null) {
            event.message.unReadNumber = 1;

            if(event.type == 0) {
                if (lastMessage != null) {
                    lastMessage.product.unReadNumber ++;
                    lastMessage.product.showRed = StringDecoder.decode("");
                    lastMessage.product.content = event.message.content;
                    showLeaveMessage(lastMessage.product);
                }
            } else if(event.type == 1) {
                if (lastMessage != null) {
                    lastMessage.order.unReadNumber ++;
                    lastMessage.order.showRed = StringDecoder.decode("");
                    lastMessage.order.content = event.message.content;
                    showOrderMessage(lastMessage.order);
                }
            } else if(event.type == 2) {
                if (lastMessage != null) {
                    lastMessage.notice.unReadNumber ++;
                    lastMessage.notice.showRed = StringDecoder.decode("");
                    lastMessage.notice.content = event.message.content;
                    showSystemMessage(lastMessage.notice);
                }
            }
            postUnreadCount();
        }
    }

    private void postUnreadCount() {
        int unreadCount = 0;
        for(IMConversation conversation : (List<IMConversation>) adapter.getDatas()) {
            unreadCount += conversation.emConversation.getUnreadMsgCount();
        }
        if(lastMessage != null) {
            try {
                unreadCount += Integer.parseInt(lastMessage.notice.showRed);
                unreadCount += Integer.parseInt(lastMessage.order.showRed);
                unreadCount += Integer.parseInt(lastMessage.product.showRed);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        }
        BusProvider.post(new MessageTagEvent(unreadCount));
    }
}
