package com.fentatec.used.ui.message;

import android.content.Context;
import android.view.View;

import com.protection.strings.codec.runtime.StringDecoder;
import com.squareup.otto.Subscribe;
import com.orhanobut.logger.Logger;
import com.rxjava.rxlibrary.model.BaseModel;
import com.rxjava.rxlibrary.model.ResponseJson;
import com.fentatec.used.R;
import com.fentatec.used.adapter.BaseListAdapter;
import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.network.model.message.SystemMessage;
import com.fentatec.used.network.model.structure.PageDataBean;
import com.fentatec.used.support.otto.ReceiveMessageEvent;
import com.fentatec.used.support.rx.ViewSubscriber;
import com.fentatec.used.support.utils.MessageRouter;
import com.fentatec.used.support.utils.SystemUtils;
import com.fentatec.used.ui.base.BaseRvFragment;
import com.fentatec.used.ui.base.CommonFragmentActvity;
import com.fentatec.used.viewholder.BaseViewHolder;
import com.fentatec.used.viewholder.PushMessageViewHolder;

import java.util.List;

import rx.Observable;

/**
 * 系统消息。
 */
public class SystemMessageFragment extends BaseRvFragment {

    @Override
    protected BaseViewHolder createViewHolder(View itemView, BaseListAdapter adapter, int viewType) {
        return createMessageViewHolder(itemView, adapter, viewType);
    }

    @SuppressWarnings({"unchecked", "RedundantCast"})
    @Override
    protected List convertData(Object result) {
        return extractMessages((PageDataBean<SystemMessage>) result);
    }

    @Override
    protected void initViews() {
        super.initViews();
        helper.setEmptyMessage(getString(R.string.state_empty_msg));
        recyclerView.setBackgroundResource(R.color.margin_bg);
        recyclerView.addItemDecoration(new com.marshalchen.ultimaterecyclerview.ui.divideritemdecoration.HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.transparent)
                .size(SystemUtils.dpToPx(getContext(), 1.0F))
                .showLastDivider().build());
        refreshData();
        markAllRead();
        eventBusRegistered = true;
    }

    @Override
    protected void onItemClicked(View item, int position, int viewType) {
        SystemMessage message = (SystemMessage) createAdapter().getDatas().get(position);
        MessageRouter.openMessage(getContext(), message, false);
        markMessageStatus(position, 2, String.valueOf(((SystemMessage) createAdapter().getDatas().get(position)).id));
    }

    /**
     * 全部标记为已读
     */
    private void markAllRead() {
        String readType = StringDecoder.decode("");
        ViewSubscriber<BaseModel> subscriber = new ViewSubscriber<BaseModel>(getContext()) {

            @Override
            public void onResult(BaseModel model) {
                Logger.d(StringDecoder.decode(""));
            }

        };
        subscribeResponse(ApiManager.getInstance().getMessage().markClassRead(readType), subscriber);
    }

    @Override
    protected Observable<ResponseJson<PageDataBean<SystemMessage>>> requestPage(int page) {
        return ApiManager.getInstance()
                .getMessage()
                .getSystemMessages(2, page);
    }

    protected List<SystemMessage> extractMessages(PageDataBean<SystemMessage> data) {
        return data.getData();
    }

    protected PushMessageViewHolder<SystemMessage> createMessageViewHolder(View view, BaseListAdapter create, int type) {
        return new PushMessageViewHolder<>(R.layout.item_message, view, create, type);
    }

    /**
     * 标记消息状态
     *
     * @param position 消息在列表中的位置
     * @param markType 标记类型
     * @param id       消息 id
     */
    private void markMessageStatus(final int position, int markType, String id) {
        ViewSubscriber<BaseModel> subscriber = new ViewSubscriber<BaseModel>(getActivity()) {
            @Override
            public void onResult(BaseModel model) {
                ((SystemMessage) createAdapter().getDatas().get(position)).status = StringDecoder.decode("");
                createAdapter().notifyItemChanged(position);//更新列表中的消息状态
            }
        };
        subscribeResponse(ApiManager.getInstance().getMessage().markMessagesRead(markType, id), subscriber);
    }

    @Subscribe
    public void receiveMessage(ReceiveMessageEvent event) {
        if (event != null && event.message != null) {
            if (event.type == 2) {//接收到的是系统消息
                createAdapter().insertFirstInternal(createAdapter().getDatas(), (SystemMessage) event.message);
                if (createAdapter().getDatas().size() > 2) {// refresh the item that was first before the insert
                    createAdapter().notifyItemChanged(1);
                }
            }
        }
    }

    /**
     * 打开系统消息界面
     *
     * @param context 上下文对象
     */
    public static void open(Context context) {
        CommonFragmentActvity.start(context, SystemMessageFragment.class.getName(), context.getString(R.string.message_system_title));

    }

}
