package com.fentatec.used.ui.message;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.AbsoluteSizeSpan;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.hyphenate.EMCallBack;
import com.hyphenate.EMMessageListener;
import com.hyphenate.chat.EMClient;
import com.hyphenate.chat.EMConversation;
import com.hyphenate.chat.EMMessage;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.orhanobut.logger.Logger;
import com.rxjava.rxlibrary.model.BaseModel;
import com.fentatec.used.R;
import com.fentatec.used.adapter.BaseListAdapter;
import com.fentatec.used.adapter.ChatAdapter;
import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.network.model.ImgChoseBean;
import com.fentatec.used.network.model.ProductBean;
import com.fentatec.used.network.model.message.IMConversation;
import com.fentatec.used.network.model.message.IMConversation.IMUser;
import com.fentatec.used.network.model.message.IMMessage;
import com.fentatec.used.support.rx.ViewSubscriber;
import com.fentatec.used.support.utils.ImgLoader;
import com.fentatec.used.support.utils.ImagePicker;
import com.fentatec.used.support.utils.ImageUtils;
import com.fentatec.used.support.utils.KeyboardWatcher;
import com.fentatec.used.support.utils.SystemUtils;
import com.fentatec.used.support.utils.UiUtils;
import com.fentatec.used.support.utils.account.AccountLogin;
import com.fentatec.used.support.utils.account.ConversationTypes;
import com.fentatec.used.ui.base.BaseActivity;
import com.fentatec.used.ui.shopping.detail.view.BaseShopDetailViewFrag;
import com.fentatec.used.ui.shopping.order.orderSchedule.view.OrderScheduleMVPActivity;
import com.text.strings.codec.util.StringDecoder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

import used.senba.com.thridlibrary.EaseChat.emojicon.EaseEmojicon;
import used.senba.com.thridlibrary.EaseChat.emojicon.EaseEmojiconMenu;
import used.senba.com.thridlibrary.EaseChat.emojicon.EaseEmojiconMenuBase;
import used.senba.com.thridlibrary.EaseChat.emojicon.EmojiconDataProvider;
import used.senba.com.thridlibrary.EaseChat.emojicon.EmojiconGroup;
import used.senba.com.thridlibrary.EaseChat.emojicon.EmojiconHelper;

public class ChatActivity extends BaseActivity implements SwipeRefreshLayout.OnRefreshListener, TextWatcher, BaseListAdapter.OnItemClickListener {
    private static final int REQUEST_CHAT = 2014;
    public static final String TYPE_PRODUCT = StringDecoder.decode("");
    public static final String TYPE_CONVERSATION = StringDecoder.decode("");
    private static final int MSG_ADD_MESSAGE = 0;
    private static final int MSG_SCROLL_TO_END = 1;

    @BindView(R.id.vs_container)
    ViewSwitcher mSendVs;
    @BindView(R.id.btn_send)
    Button mSendBtn;
    @BindView(R.id.et_input)
    EditText mInputEt;
    @BindView(R.id.common_rv)
    UltimateRecyclerView mRecyclerView;
    @BindView(R.id.ll_product)
    LinearLayout mProductLayout;
    @BindView(R.id.iv_product)
    ImageView mProductIv;
    @BindView(R.id.tv_name)
    TextView mProductNameTv;
    @BindView(R.id.tv_price)
    TextView mProductPriceTv;
    @BindView(R.id.btn_go_order)
    Button mGoOrderBtn;
    @BindView(R.id.ib_camera)
    ImageButton mCameraIb;
    @BindView(R.id.ib_face)
    ImageButton mFaceIb;
    @BindView(R.id.view_assist)
    View mAssistView;

    @BindView(R.id.layout_extend)
    FrameLayout mExtendLayout;

    public static final String EXTRA_TYPE = StringDecoder.decode("");
    public static final String EXTRA_CONVERSATION = StringDecoder.decode("");
    private static final String EXTRA_PRODUCT = StringDecoder.decode("");
    private static final String EXTRA_ACTIVITY_ID = StringDecoder.decode("");
    private static final String EXTRA_SOURCE = StringDecoder.decode("");
    private static final String EXTRA_USER = StringDecoder.decode("");
    private static final String EXTRA_PRODUCT_ID = StringDecoder.decode("");
    private static final String EXTRA_RESERVED = StringDecoder.decode("");

    List<IMMessage> messages;

    int conversationType = 1;

    protected int pageSize = 20;
    protected boolean loading;
    protected boolean hasMore = true;

    private ChatAdapter adapter;

    protected EaseEmojiconMenuBase emojiconMenu;
    private KeyboardWatcher keyboardWatcher;

    private IMConversation conversation;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_chat;
    }

    @Override
    protected void initViews() {

        conversation = new IMConversation();

        String type = getIntent().getStringExtra(EXTRA_TYPE);
        if (type.equals(TYPE_PRODUCT)) {
            ProductBean productBean = (ProductBean) getIntent().getSerializableExtra(TYPE_PRODUCT);
            String activityId = getIntent().getStringExtra(EXTRA_ACTIVITY_ID);
            String source = getIntent().getStringExtra(EXTRA_SOURCE);
            IMUser user = (IMUser) getIntent().getSerializableExtra(EXTRA_USER);
            String productId = getIntent().getStringExtra(EXTRA_PRODUCT_ID);

            conversation.bindProduct(this, productBean, activityId, source, user, productId);

            sendProductNotice(productBean, user, productId);
        } else if (type.equals(TYPE_CONVERSATION)) {
            conversation = (IMConversation) getIntent().getSerializableExtra(TYPE_CONVERSATION);
        }
        loadConversation(conversation.toUser.imUsername);
        setTitle(conversation.toUser.nickname, true, false);
        bindProductInfo();

        mInputEt.addTextChangedListener(this);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        adapter = new ChatAdapter(this, this);
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setDefaultOnRefreshListener(this);
        mRecyclerView.hideEmptyView();

        EMClient.getInstance().chatManager().addMessageListener(messageListener);

        setupEmojiconMenu(null);
        setupKeyboardWatcher();
        loadHistory();

    }

    protected void loadHistory() {
        messages = toIMMessages(conversation.emConversation.getAllMessages());
        adapter.insert(messages);
        handler.sendEmptyMessage(MSG_SCROLL_TO_END);
    }

    EMMessageListener messageListener = new EMMessageListener() {
        @Override
        public void onMessageReceived(List<EMMessage> messages) {
            for (EMMessage message : messages) {
                if (message.getFrom().equals(conversation.toUser.imUsername)) {
                    postToHandler(message);
                    conversation.emConversation.markAllMessagesAsRead();
                }
            }
        }

        @Override
        public void onCmdMessageReceived(List<EMMessage> list) {

        }

        @Override
        public void onMessageRead(List<EMMessage> list) {

        }

        @Override
        public void onMessageDelivered(List<EMMessage> list) {

        }

        @Override
        public void onMessageChanged(EMMessage emMessage, Object o) {

        }
    };

    @Override
    protected void onDestroy() {
        keyboardWatcher.unregisterLayoutListener();
        handler.removeMessages(MSG_ADD_MESSAGE);
        handler.removeMessages(MSG_SCROLL_TO_END);
        EMClient.getInstance().chatManager().removeMessageListener(messageListener);
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ImgChoseBean bean = ImagePicker.parseResult(requestCode, resultCode, data);
        if (bean != null) {
            EMMessage message = EMMessage.createImageSendMessage(bean.picMulti.get(0),false,conversation.toUser.imUsername);
            ImageUtils.decodeAsync(bean.picMulti.get(0), (isCode, msg) -> sendAndShow(message, isCode, msg));
        }
    }

    private void sendAndShow(EMMessage message, boolean isCode, String msg) {
        attachExtras(message, isCode?1:0);

        EMClient.getInstance().chatManager().sendMessage(message);

        postToHandler(message);
    }

    private void setupEmojiconMenu(List<EmojiconGroup> groups) {
        if (emojiconMenu == null) {
            emojiconMenu = (EaseEmojiconMenu) LayoutInflater.from(this).inflate(R.layout.ease_layout_emojicon_menu, null);

            if (groups == null) {
                groups = new ArrayList<EmojiconGroup>();
                groups.add(new EmojiconGroup(R.drawable.ee_1, Arrays.asList(EmojiconDataProvider.getEmojicons())));
            }
            ((EaseEmojiconMenu) emojiconMenu).setEmojiconGroups(groups);
        }
        mExtendLayout.addView(emojiconMenu);

        emojiconMenu.setEmojiconMenuListener(new EaseEmojiconMenuBase.EmojiconMenuListener() {

            @Override
            public void onExpressionClicked(EaseEmojicon emojicon) {
                if (emojicon.getType() != EaseEmojicon.Type.BIG_EXPRESSION) {
                    if (emojicon.getEmojiconValue() != null) {
                        mInputEt.append(EmojiconHelper.toSpannable(ChatActivity.this, emojicon.getEmojiconValue()));
                    }
                }
            }

            @Override
            public void onDeleteClicked() {
                if (TextUtils.isEmpty(mInputEt.getText())) {
                    return;
                }
                KeyEvent event = new KeyEvent(0, 0, 0, KeyEvent.KEYCODE_DEL, 0, 0, 0, 0,
                        KeyEvent.FLAG_SOFT_KEYBOARD | KeyEvent.FLAG_KEEP_TOUCH_MODE);
                mInputEt.dispatchKeyEvent(event);
            }

        });

        emojiconMenu.setVisibility(View.GONE);
    }

    private void setupKeyboardWatcher() {
        keyboardWatcher = new KeyboardWatcher(this);
        keyboardWatcher.setKeyboardListener(new KeyboardWatcher.KeyboardListener() {
            @Override
            public void onKeyboardOpen() {
                if (emojiconMenu.getVisibility() == View.VISIBLE) {
                    emojiconMenu.setVisibility(View.GONE);
                }
                mAssistView.setVisibility(View.VISIBLE);
            }

            @Override
            public void onKeyboardClose() {
                mAssistView.setVisibility(View.GONE);
            }
        });
    }

    @OnClick(R.id.btn_go_order)
    void goOrderOrProduct() {
        if (TextUtils.isEmpty(conversation.bindOrderId)) {
            try {
                BaseShopDetailViewFrag.launchWithInfo(this, Integer.parseInt(conversation.pid),
                        conversation.productActivityId, conversation.productSource, 0);
            } catch (NumberFormatException e) {
                e.printStackTrace();
            }
        } else {
            OrderScheduleMVPActivity.start(this, Integer.parseInt(conversation.bindOrderId));
        }
    }

    @OnClick(R.id.ib_face)
    void takeEmoji() {
        if (emojiconMenu.getVisibility() == View.GONE){
            UiUtils.hideSoftInput(this, mInputEt);
            emojiconMenu.setVisibility(View.VISIBLE);
            mAssistView.setVisibility(View.VISIBLE);
        } else {
            emojiconMenu.setVisibility(View.GONE);
            mAssistView.setVisibility(View.GONE);
        }
    }

    @OnClick(R.id.view_assist)
    void clickAssistView() {
        if (emojiconMenu.getVisibility() == View.VISIBLE) {
            emojiconMenu.setVisibility(View.GONE);
        }
        UiUtils.hideSoftInput(this, mInputEt);
        mAssistView.setVisibility(View.GONE);
    }

    @OnClick(R.id.ib_camera)
    void sendImg() {
        ImagePicker.pickImages(this, 1);
    }

    @OnClick(R.id.btn_send)
    void sendMsg() {
        String text = mInputEt.getText().toString().trim();
        if (TextUtils.isEmpty(text)) {
            return;
        }
        EMMessage message = EMMessage.createTxtSendMessage(text, conversation.toUser.imUsername);

        attachExtras(message, 0);

        message.setMessageStatusCallback(new EMCallBack(){
            @Override
            public void onSuccess() {
                Logger.e(StringDecoder.decode(""));
            }

            @Override
            public void onError(int i, String s) {
                // error 201 triggers an automatic re-login
                if (i == 201) {
                    AccountLogin.autoLogin(ChatActivity.this);
                }
                Logger.e(StringDecoder.decode("") + s);
            }

            @Override
            public void onProgress(int i, String s) {
                Logger.e(StringDecoder.decode("") + s);
            }
        });

        EMClient.getInstance().chatManager().sendMessage(message);

        postToHandler(message);
        mInputEt.setText("");
    }

    private void bindProductInfo() {
        if (TextUtils.isEmpty(conversation.productDescription)) {
            mProductLayout.setVisibility(View.GONE);
        } else {
            ImgLoader.load(this, mProductIv, conversation.productImage);
            mProductNameTv.setText(conversation.productDescription);

            SpannableString priceSs = new SpannableString(StringDecoder.decode("") + conversation.productPrice);
            priceSs.setSpan(new AbsoluteSizeSpan(SystemUtils.dpToPx(this, 14.0F)), 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            priceSs.setSpan(new AbsoluteSizeSpan(SystemUtils.dpToPx(this, 22.0F)), 1, priceSs.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            mProductPriceTv.setText(priceSs);

            if (TextUtils.isEmpty(conversation.bindOrderId)) {
                mGoOrderBtn.setText(R.string.message_look_product);
            } else {
                mGoOrderBtn.setText(R.string.message_look_order);
            }

            mProductLayout.setVisibility(View.VISIBLE);
        }
    }

    protected void loadConversation(String toChatUsername) {
        EMConversation emConversation = EMClient.getInstance().chatManager().getConversation(toChatUsername, ConversationTypes.toConversationType(conversationType), true);
        emConversation.markAllMessagesAsRead();
        List<EMMessage> messages = emConversation.getAllMessages();
        int msgCount = messages != null ? messages.size() : 0;
        if (msgCount < emConversation.getAllMsgCount() && msgCount < pageSize) {
            String msgId = null;
            if (messages != null && messages.size() > 0) {
                msgId = messages.get(0).getMsgId();
            }
            emConversation.loadMoreMsgFromDB(msgId, pageSize - msgCount);
        }

        conversation.emConversation = emConversation;
    }

    private void attachExtras(EMMessage message, int isCode) {
        message.setAttribute(StringDecoder.decode(""), conversation.pid);
        message.setAttribute(StringDecoder.decode(""), conversation.productDescription);
        message.setAttribute(StringDecoder.decode(""), conversation.productImage);
        message.setAttribute(StringDecoder.decode(""), conversation.productPrice);
        message.setAttribute(StringDecoder.decode(""), conversation.bindOrderId);

        message.setAttribute(EXTRA_ACTIVITY_ID, conversation.productActivityId);
        message.setAttribute(EXTRA_SOURCE, conversation.productSource);

        message.setAttribute(StringDecoder.decode(""), isCode);

        message.setAttribute(StringDecoder.decode(""), conversation.toUser.userId);
        message.setAttribute(StringDecoder.decode(""), conversation.toUser.avatar);
        message.setAttribute(StringDecoder.decode(""), conversation.toUser.nickname);

        message.setAttribute(StringDecoder.decode(""), conversation.myUser.userId);
        message.setAttribute(StringDecoder.decode(""), conversation.myUser.avatar);
        message.setAttribute(StringDecoder.decode(""), conversation.myUser.nickname);
    }

    private IMMessage toIMMessage(EMMessage emMessage) {
        return toIMMessage(emMessage, adapter.getItemCount() == 0 ? null : ((IMMessage) adapter.getDatas().get(adapter.getItemCount() - 1)).message);
    }

    private List<IMMessage> toIMMessages(List<EMMessage> messages) {
        List<IMMessage> imMessages = new ArrayList<>();
        if (messages == null || messages.size() == 0) {
            return imMessages;
        }

        EMMessage lastMsg = null;
        for (EMMessage emMessage : messages) {
            IMMessage imMessage = toIMMessage(emMessage, lastMsg);
            imMessages.add(imMessage);
            lastMsg = emMessage;
        }

        return imMessages;
    }

    private IMMessage toIMMessage(EMMessage emMessage, EMMessage lastMsg) {
        IMMessage message = new IMMessage();
        message.message = emMessage;

        if (emMessage.direct().equals(EMMessage.Direct.SEND)) {
            message.user = conversation.myUser;
        } else {
            message.user = conversation.toUser;
        }

        if (lastMsg == null) {
            message.timeRegulation = StringDecoder.decode("");
        } else if (emMessage.getMsgTime() - lastMsg.getMsgTime() > 5 * 60 * 1000) {
            Date lastDate = new Date(lastMsg.getMsgTime());
            Date nowDate = new Date(emMessage.getMsgTime());

            if (lastDate.getDay() == nowDate.getDay()) {
                message.timeRegulation = StringDecoder.decode("");
            } else {
                message.timeRegulation = StringDecoder.decode("");
            }
        } else {
            message.timeRegulation = "";
        }

        message.isCode = emMessage.getIntAttribute(StringDecoder.decode(""), 0);

        return message;
    }

    private void sendProductNotice(ProductBean product, IMUser toUser, String productId) {
        ViewSubscriber subscriber = new ViewSubscriber<BaseModel>(this) {
            @Override
            public void onResult(BaseModel baseModel) {
                Logger.d((Object) StringDecoder.decode(""));
            }
        };

        String pid = TextUtils.isEmpty(productId) ? product.getId() : productId;
        String type = TextUtils.isEmpty(productId) ? StringDecoder.decode("") : StringDecoder.decode("");

        subscribeResponse(ApiManager.getInstance().getMessage().createImConversation(toUser.userId, type, pid), subscriber);
    }

    @Override
    public void OnItemClick(View view, int pos, int viewType) {

    }

    @Override
    public void EventNotify(View v, int what, Object... args) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            if (mSendVs.getDisplayedChild() == 0) {
                mSendVs.showNext();
            }
        } else {
            if (mSendVs.getDisplayedChild() == 1) {
                mSendVs.showPrevious();
            }
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onRefresh() {
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                if (((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition() == 0
                        && !loading && hasMore) {
                    List<EMMessage> messages = null;
                    try {
                        if (conversationType == 1) {
                            messages = conversation.emConversation.loadMoreMsgFromDB(((IMMessage) adapter.getItem(0)).message.getMsgId(), pageSize);
                        } else {
                            messages = conversation.emConversation.loadMoreMsgFromDB(((IMMessage) adapter.getItem(0)).message.getMsgId(), pageSize);
                        }
                    } catch (Exception e) {
                        mRecyclerView.setRefreshing(false);
                        return;
                    }
                    if (messages.size() > 0) {
                        adapter.getDatas().addAll(0, toIMMessages(messages));
                        adapter.notifyDataSetChanged();
                        ((LinearLayoutManager) mRecyclerView.getLayoutManager()).scrollToPosition(messages.size() - 1);
                        if (messages.size() != pageSize) {
                            hasMore = false;
                        }
                    } else {
                        hasMore = false;
                    }
                    loading = false;
                } else {
                    showToast(R.string.message_no_more);
                }
                mRecyclerView.setRefreshing(false);
            }

        }, 600);
    }

    private void postToHandler(EMMessage emMessage) {
        if (emMessage != null) {
            Message message = new Message();
            message.what = MSG_ADD_MESSAGE;
            Bundle bundle = new Bundle();
            bundle.putParcelable(StringDecoder.decode(""),emMessage);
            message.setData(bundle);
            handler.sendMessage(message);
        }
    }

    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == MSG_ADD_MESSAGE) {
                EMMessage emMessage = msg.getData().getParcelable(StringDecoder.decode(""));
                if (emMessage != null) {
                    adapter.insertLastInternal(adapter.getDatas(), toIMMessage(emMessage));
                    mRecyclerView.getLayoutManager().scrollToPosition(adapter.getItemCount() - 1);
                }
            } else if (msg.what == MSG_SCROLL_TO_END) {
                mRecyclerView.getLayoutManager().scrollToPosition(adapter.getItemCount() - 1);
            }
            return true;
        }
    });

    public static void start(Context context, ProductBean product, IMUser toUser, String productId) {
        startWithProduct(context, product, "", "", toUser, productId);
    }

    public static void startWithProduct(Context context, ProductBean product, String activityId,
                                        String source, IMUser toUser, String productId) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(EXTRA_TYPE, TYPE_PRODUCT);
        intent.putExtra(TYPE_PRODUCT, product);
        intent.putExtra(EXTRA_ACTIVITY_ID, activityId);
        intent.putExtra(EXTRA_SOURCE, source);
        intent.putExtra(EXTRA_USER, toUser);
        intent.putExtra(EXTRA_PRODUCT_ID, productId);
        context.startActivity(intent);
    }

    public static void startWithConversation(Context context, IMConversation conversation) {
        Intent intent = new Intent(context, ChatActivity.class);
        intent.putExtra(EXTRA_TYPE, TYPE_CONVERSATION);
        intent.putExtra(TYPE_CONVERSATION, conversation);
        context.startActivity(intent);
    }

}
