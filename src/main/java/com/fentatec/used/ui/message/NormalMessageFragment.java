package com.fentatec.used.ui.message;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.squareup.otto.Subscribe;
import com.marshalchen.ultimaterecyclerview.ui.divideritemdecoration.HorizontalDividerItemDecoration;
import com.orhanobut.logger.Logger;
import com.rxjava.rxlibrary.model.BaseModel;
import com.rxjava.rxlibrary.model.ResponseJson;
import com.fentatec.used.R;
import com.fentatec.used.adapter.BaseListAdapter;
import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.network.model.message.NormalMessage;
import com.fentatec.used.network.model.structure.PageDataBean;
import com.fentatec.used.support.otto.ReceiveMessageEvent;
import com.fentatec.used.support.rx.ViewSubscriber;
import com.fentatec.used.support.utils.SystemUtils;
import com.fentatec.used.ui.base.BaseRvFragment;
import com.fentatec.used.ui.base.CommonFragmentActvity;
import com.fentatec.used.ui.shopping.detail.view.BaseShopDetailViewFrag;
import com.fentatec.used.ui.shopping.order.orderSchedule.view.OrderScheduleMVPActivity;
import com.fentatec.used.viewholder.BaseViewHolder;
import com.fentatec.used.viewholder.PushMessageViewHolder;
import com.text.codec.core.util.StringDecoder;

import java.util.List;

import rx.Observable;

/**
 * 一般消息列表
 *  - 留言
 *  - 订单
 */
public class NormalMessageFragment extends BaseRvFragment {
    private static final String ARG_TYPE = StringDecoder.decode("");

	private int messageType = 0;

	@Override
	protected BaseViewHolder createViewHolder(View view, BaseListAdapter adapter, int rule) {
		return createMessageViewHolder(view, adapter, rule);
	}

	@Override
	protected List convertData(Object data) {
		return extractMessages(((PageDataBean<NormalMessage>)data));
	}

	@Override
	protected void initViews() {
		super.initViews();

		helper.setEmptyMessage(getString(R.string.state_empty_msg));

		messageType = getArguments().getInt(ARG_TYPE);
		recyclerView.setBackgroundResource(R.color.margin_bg);

        recyclerView.addItemDecoration(new HorizontalDividerItemDecoration.Builder(getContext())
                .colorResId(R.color.transparent)
                .size(SystemUtils.dpToPx(getContext(), 1.0F))
                .showLastDivider()
                .build());
		refreshData();
		markAllRead();
		eventBusRegistered = true;
	}

	@Override
	protected void onItemClicked(View v, int position, int type) {
		if(messageType == 0) {
			String pid = ((NormalMessage) createAdapter().getDatas().get(position)).productId;
			int id = Integer.parseInt(pid);
			BaseShopDetailViewFrag.launchWithTag(getContext(), id, 0, StringDecoder.decode(""));
		} else if(messageType == 1) {
			String orderId = ((NormalMessage) createAdapter().getDatas().get(position)).orderId;
			int id = Integer.parseInt(orderId);
            OrderScheduleMVPActivity.start(getContext(), id);
		}
		markAsRead(position, messageType, String.valueOf(((NormalMessage) createAdapter().getDatas().get(position)).id));
	}

	@Override
	protected Observable<ResponseJson<PageDataBean<NormalMessage>>> requestPage(int page) {
		return ApiManager.getInstance().getMessage().getMessageCenter(messageType, page);
	}

	protected List<NormalMessage> extractMessages(PageDataBean<NormalMessage> messages ) {
		return messages.getData();
	}

	protected PushMessageViewHolder<NormalMessage> createMessageViewHolder(View view,
																			   BaseListAdapter adapter,
																			   int rule) {
		return new PushMessageViewHolder<NormalMessage>(R.layout.item_message, view, adapter, rule);
	}

    private void markAsRead(final int position, int type, String id) {
        ViewSubscriber<BaseModel> subscriber = new ViewSubscriber<BaseModel>(getActivity()) {
            @Override
            public void onResult(BaseModel jsonObject) {
                ((NormalMessage) createAdapter().getDatas().get(position)).status = StringDecoder.decode("");
                createAdapter().notifyItemChanged(position);
            }

            @Override
            public void onError(Throwable e) {
				super.onError(e);
            }
        };
        subscribeResponse(ApiManager.getInstance().getMessage().markMessagesRead(type, id), subscriber);
    }

	private void markAllRead() {
		String mark = "";
		if(messageType == 0) {
			mark = StringDecoder.decode("");
		} else if(messageType == 1) {
			mark = StringDecoder.decode("");
		}
		ViewSubscriber<BaseModel> subscriber = new ViewSubscriber<BaseModel>(getContext()) {
			@Override
			public void onResult(BaseModel jsonObject) {
				Logger.d((Object) StringDecoder.decode(""));
			}
		};
		subscribeResponse(ApiManager.getInstance().getMessage().markClassRead(mark), subscriber);
	}

	@Subscribe
	public void receiveMessage(final ReceiveMessageEvent event) {
		if(event != null && event.message != null && (event.type == 0 || event.type == 1)) {	//留言或者是订单才需要实时更新消息列表
			createAdapter().insertFirstInternal(createAdapter().getDatas(), (NormalMessage) event.message);
			if(createAdapter().getDatas().size() > 2) {
				createAdapter().notifyItemChanged(1);
			}
		}
	}

	public static void launch(Context context, int type) {
		String title = "";
		if(type == 0) {
			title = context.getString(R.string.message_leave_title);
		} else if(type == 1) {
			title = context.getString(R.string.message_order_title);
		}
		Bundle bundle = new Bundle();
		bundle.putInt(ARG_TYPE, type);
		CommonFragmentActvity.startWithArguments(context, NormalMessageFragment.class.getName(), title, bundle);
	}
}
