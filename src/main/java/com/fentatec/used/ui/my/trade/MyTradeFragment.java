package com.fentatec.used.ui.my.trade;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindArray;
import butterknife.BindView;

import com.text.codec.util.core.StringDecoder;
import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.squareup.otto.Subscribe;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.orhanobut.logger.Logger;
import com.rxjava.rxlibrary.model.BaseModel;
import com.rxjava.rxlibrary.model.ResponseJson;
import com.fentatec.used.R;
import com.fentatec.used.adapter.BaseListAdapter;
import com.fentatec.used.chat.KefuHelper;
import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.network.model.GetPayBean;
import com.fentatec.used.network.model.OrderDetailBean;
import com.fentatec.used.network.model.ProductDetailBean;
import com.fentatec.used.network.model.message.IMConversation;
import com.fentatec.used.network.model.message.NormalMessage;
import com.fentatec.used.network.model.structure.PageDataBean;
import com.fentatec.used.support.pay.PayHelper;
import com.fentatec.used.support.otto.OrderStateEvent;
import com.fentatec.used.support.otto.PayEvent;
import com.fentatec.used.support.otto.PriceChangeEvent;
import com.fentatec.used.support.otto.ReceiveMessageEvent;
import com.fentatec.used.support.list.ListHandler;
import com.fentatec.used.support.rx.ViewSubscriber;
import com.fentatec.used.support.utils.DialogHelper;
import com.fentatec.used.support.view.customRecycleView.DividerItemDecoration;
import com.fentatec.used.ui.base.BaseRvFragment;
import com.fentatec.used.ui.common.editPrice.EditPriceActivity;
import com.fentatec.used.ui.common.editPrice.EditPriceUpdateActivity;
import com.fentatec.used.ui.common.webBrowser.H5Launcher;
import com.fentatec.used.ui.message.ChatActivity;
import com.fentatec.used.ui.shopping.FaceReceiveActivity;
import com.fentatec.used.ui.shopping.judge.LookJudgeActivity;
import com.fentatec.used.ui.shopping.order.ExpressDetailActivity;
import com.fentatec.used.ui.shopping.order.SendProductActivity;
import com.fentatec.used.ui.shopping.order.orderSchedule.view.OrderScheduleMVPActivity;
import com.fentatec.used.ui.shopping.refund.ApplyRefundActivity;
import com.fentatec.used.ui.shopping.refund.RefundInfoActivity;
import com.fentatec.used.viewholder.BaseViewHolder;
import com.fentatec.used.viewholder.MyTradeViewHolder;

import java.util.List;

import rx.Observable;

public class MyTradeFragment extends BaseRvFragment {

    @BindArray(R.array.dialog_seller_order_cancel)
    String[] res_seller_cancel;
    @BindView(R.id.common_rv)
    protected UltimateRecyclerView recyclerView;

    OrderDetailBean order;
    private int position;
    EditPriceActivity.PriceBean priceBean;
    private Dialog refundDialog;
    boolean buyer = true;
    TradeStatus tradeStatus;
    private Dialog sellerCancelDialog;
    private boolean payPending;

    @Override
    protected BaseViewHolder createViewHolder(View view, BaseListAdapter adapter, int type) {
        return newViewHolder(view, adapter, type);
    }

    @Override
    protected List convertData(Object data) {
        return getOrders((PageDataBean<OrderDetailBean>) data);
    }

    @Override
    protected void initViews() {
        super.initViews();
        getOrCreateHelper().setEmptyState(buyer ? getString(R.string.state_empty_buy) : getString(R.string.state_empty_sold),
                buyer ? R.drawable.empty_buy : R.drawable.empty_sell);
        recyclerView.addItemDecoration(new DividerItemDecoration(getActivity(), 1, R.drawable.divider_margin));
        onLoadPage(ListHandler.MSG_REFRESH_LIST, 1);
    }

    public TradeStatus getTradeStatus() {
        if (tradeStatus == null) {
            tradeStatus = new TradeStatus(buyer, getActivity());
        }
        return tradeStatus;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        eventBusRegistered = true;
        super.onCreate(savedInstanceState);
        buyer = getArguments().get(StringDecoder.decode("")).equals(StringDecoder.decode(""));
    }

    @Override
    protected Observable<ResponseJson<PageDataBean<OrderDetailBean>>> requestPage(int pageIndex) {
        return ApiManager.getInstance().getUser().getOrders(pageIndex, buyer ? StringDecoder.decode("") : StringDecoder.decode(""));
    }

    protected List<OrderDetailBean> getOrders(PageDataBean<OrderDetailBean> data) {
        return data.getData();
    }

    protected MyTradeViewHolder newViewHolder(View view, BaseListAdapter adapter, int type) {
        return new MyTradeViewHolder(getTradeStatus(), R.layout.adapter_my_trade, view, adapter, type);
    }

    @Override
    public void onItemEvent(View itemView, int position, Object... datas) {
        int code = (int) datas[0];
        this.position = position;
        order = (OrderDetailBean) createAdapter().getDatas().get(position);
        switch (code) {
            case 0:
                LookJudgeActivity.start(getActivity(), order.getId());
                break;

            case 1:
                H5Launcher.openMoneygo(itemView, buyer);
                break;

            case 2://查看物流（ExpressDetailActivity 读的是 int 订单 id）
                ExpressDetailActivity.start(getActivity(), order.getId());
                break;

            case 3:
                LookJudgeActivity.start(getActivity(), order.getId());
                break;

            case 4://确认收货
                showConfirmReceiveDialog();
                break;

            case 5://申请退款
                if (order.getStatus() == 1) {
                    showRefundDialog();
                } else {
                    ApplyRefundActivity.start(getActivity(), order);
                }
                break;

            case 6:
                startDetailActivity(ApplyRefundActivity.class, order);
                break;

            case 7://支付
                payOrder();
                break;

            case 8://改价
                openPriceEdit();
                break;

            case 9: {//联系卖家
                ProductDetailBean product = order.getProduct();
                if (product != null) {
                    IMConversation.IMUser other = new IMConversation.IMUser(product.getUserId(), product.getNickName(), product.getAvatar());
                    ChatActivity.start(getActivity(), product, other, String.valueOf(order.getId()));
                }
                break;
            }

            case 10: {//联系买家
                IMConversation.IMUser other = new IMConversation.IMUser(order.getUserId(), order.getNickName(), order.getAvatar());
                ChatActivity.start(getActivity(), order.getProduct(), other, String.valueOf(order.getId()));
                break;
            }

            case 11://发货
                SendProductActivity.start(getActivity(), order.getId(), 0);
                break;

            case 12://取消交易
                getSellerCancelDialog().show();
                break;

            case 13://订单进度
                OrderScheduleMVPActivity.start(getActivity(), order.getId());
                break;

            case 17://查看物流（ExpressDetailActivity 读的是 int 订单 id）
                ExpressDetailActivity.start(getActivity(), order.getId());
                break;

            case 18://订单进度
                OrderScheduleMVPActivity.start(getActivity(), order.getId());
                break;

            case 19://申请退款
                ApplyRefundActivity.start(getActivity(), order);
                break;

            case 20://退款进度
                RefundInfoActivity.start(getActivity(), order.getId());
                break;

            case 21: //提醒
                remindOrder(order.getId());
                break;

            case 22: //提醒
                remindOrder(order.getId());
                break;

            case 23: //联系客服
                KefuHelper.getInstance().openKefuChat(itemView, order.getProduct(), String.valueOf(order.getId()));
                break;

            default:
                break;
        }
    }

    private void remindOrder(final int id) {
        showProgressDialog();
        ViewSubscriber subscriber = new ViewSubscriber<BaseModel>(getActivity()) {
            @Override
            public void onResult(BaseModel result) {
                dismissProgressDialog();
                showToast(R.string.order_remind_suc);
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                super.onError(e);
            }
        };
        subscribeResponse(ApiManager.getInstance().getOrder().remindOrder(id), subscriber);
    }

    @Override
    protected void onItemClicked(View itemView, int position, int actionId) {
        this.position = position;
        order = (OrderDetailBean) createAdapter().getDatas().get(position);
        OrderScheduleMVPActivity.start(getActivity(), order.getId());
    }

    private Dialog getSellerCancelDialog() {
        if (sellerCancelDialog == null) {
            sellerCancelDialog = DialogHelper.createOptionsDialog(getContext(), res_seller_cancel, new DialogHelper.ItemSelectCallback() {
                @Override
                public void onItemSelected(boolean isCancel, int index, String itemStr) {
                    if (!isCancel) {
                        cancelOrderAsSeller(res_seller_cancel[index]);
                    }
                }
            });
        }
        return sellerCancelDialog;
    }

    /**
     * 取消订单
     */
    private void cancelOrderAsSeller(String reason) {
        subscribeResponse(ApiManager.getInstance().getOrder().updateOrderStatus(order.getId(), 0, reason), new ViewSubscriber<BaseModel>(getActivity()) {
            @Override
            public void onResult(BaseModel data) {
                order.setStatus(0);
                createAdapter().notifyItemChanged(position);
                sellerCancelDialog.dismiss();
            }
        });
    }

    /**
     * 携带订单跳转到指定页面
     */
    private void startDetailActivity(Class<?> t, OrderDetailBean order) {
        Intent intent = new Intent(getActivity(), t);
        Bundle b = new Bundle();
        b.putSerializable(StringDecoder.decode(""), order);
        intent.putExtras(b);// 将Bundle封装到Intent中
        startActivity(intent);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == EditPriceActivity.REQUEST_CODE_PRICE) {
            if (resultCode == Activity.RESULT_OK) {
                priceBean = EditPriceActivity.getPriceFromIntent(data);
                if (priceBean != null) {
                    updatePrice();
                }
            }
        } else if (requestCode == FaceReceiveActivity.REQUEST_FACE_RECEIVE) {
            if (resultCode == Activity.RESULT_OK) {
                order.setStatus(4);
                createAdapter().notifyItemChanged(position);
            }
        }
    }

    /**
     * 打开改价界面
     */
    private void openPriceEdit() {
        if (priceBean == null) {
            priceBean = new EditPriceActivity.PriceBean();
        }
        priceBean.price = Integer.parseInt(order.getPrice());
        priceBean.origin = order.getPrice();
        priceBean.translation = order.getExpressFee();
        priceBean.transType = order.getExpressType();
        EditPriceUpdateActivity.startFromFragment(this, priceBean);
    }

    /**
     * 改价
     */
    private void updatePrice() {
        subscribeResponse(ApiManager.getInstance().getOrder().updateOrderFee(order.getId(), StringDecoder.decode(""),
                priceBean.price, priceBean.transType,
                TextUtils.isEmpty(priceBean.translation) ? null : priceBean.translation),
                new ViewSubscriber<BaseModel>(getActivity()) {
                    @Override
                    public void onResult(BaseModel data) {
                        order.setPrice(priceBean.price + "");
                        order.setExpressFee(priceBean.translation);
                        order.setExpressType(priceBean.transType);
                        int transCost = TextUtils.isEmpty(priceBean.translation) ? 0 : Integer.parseInt(priceBean.translation);
                        order.setTotalPrice((priceBean.price * Integer.parseInt(order.getNumber()) + transCost) + "");
                        createAdapter().notifyItemChanged(position);
                    }
                });
    }

    /**
     * 确认收货
     */
    private void confirmReceive() {
        if (order.getCompanyId() == 0) {
            FaceReceiveActivity.startFromFragment(MyTradeFragment.this, order);
        } else {
            subscribeResponse(ApiManager.getInstance().getOrder().receiveOrder(order.getId(), null), new ViewSubscriber<BaseModel>(getActivity()) {
                @Override
                public void onResult(BaseModel data) {
                    showToast(StringDecoder.decode(""));
                    order.setStatus(4);
                    order.setRateStatus(0);
                    createAdapter().notifyItemChanged(position);
                }
            });
        }
    }

    /**
     * 支付订单
     */
    private void payOrder() {
        showProgressDialog();
        ViewSubscriber subscriber = new ViewSubscriber<GetPayBean>(getActivity()) {
            @Override
            public void onResult(GetPayBean data) {
                dismissProgressDialog();
                payPending = true;
                PayHelper.pay(data.getPayStr(), MyTradeFragment.this.getActivity());
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                super.onError(e);
            }
        };
        subscribeResponse(ApiManager.getInstance().getOrder().getOrderPayStr(order.getId(), order.getCoupon() != null ? order.getCoupon().getId() : ""), subscriber);
    }

    @Subscribe
    public void payCallBack(PayEvent payEvent) {
        if (!payPending || order == null) {
            return;
        }
        payPending = false;
        if (payEvent.suc) {
            order.setStatus(2);
            createAdapter().notifyItemChanged(position);
        }
    }

    @Subscribe
    public void orderStateUpdate(OrderStateEvent orderStateEvent) {
        Logger.d(StringDecoder.decode("") + orderStateEvent.type + StringDecoder.decode("") + orderStateEvent.state + StringDecoder.decode("") + orderStateEvent.refund_type);
        if (order != null && order.getId() == orderStateEvent.orderId) {
            if (TextUtils.isEmpty(orderStateEvent.couponPrice) || TextUtils.isEmpty(orderStateEvent.payPrice)) {
                if (orderStateEvent.type == 0) {//退款
                    order.setRefundStatus(orderStateEvent.state);
                    order.setRefundType(orderStateEvent.refund_type);
                    order.setStatus(-1);
                    order.setRateStatus(-1);
                } else if (orderStateEvent.type == 2) {//订单
                    order.setStatus(orderStateEvent.state);
                    order.setRateStatus(-1);
                    order.setRefundStatus(-1);
                } else if (orderStateEvent.type == 1) {//评价
                    order.setRateStatus(orderStateEvent.state);
                    order.setStatus(-1);
                    order.setRefundStatus(-1);
                }
            } else {
                order.setStatus(orderStateEvent.state);
                order.setRateStatus(-1);
                order.setRefundStatus(-1);
                order.setPayPrice(orderStateEvent.payPrice);
                order.setCouponPrice(orderStateEvent.couponPrice);
                order.setCoupon(orderStateEvent.coupon);
            }
            createAdapter().notifyItemChanged(position);
        }
    }

    public void showRefundDialog() {
        refundDialog = DialogHelper.createOptionsDialog(getActivity(), new int[]{R.string.refund_reason1, R.string.refund_reason2, R.string.refund_reason3, R.string.refund_reason4}, new DialogHelper.ItemSelectCallback() {
            @Override
            public void onItemSelected(boolean isCanceled, int optionIndex, String content) {
                refundDialog.dismiss();
                if (!isCanceled) {
                    showProgressDialog();
                    ViewSubscriber subscriber = new ViewSubscriber<BaseModel>(getActivity()) {
                        @Override
                        public void onResult(BaseModel result) {
                            showToast(R.string.order_cancel_order_suc);
                            dismissProgressDialog();
                            order.setStatus(0);
                            createAdapter().notifyItemChanged(position);
                        }

                        @Override
                        public void onError(Throwable e) {
                            dismissProgressDialog();
                            super.onError(e);
                        }
                    };
                    subscribeResponse(ApiManager.getInstance().getOrder().updateOrderStatus(order.getId(), 0, content), subscriber);
                }
            }
        });
        refundDialog.show();
    }

    @Subscribe
    public void eventUpdatePrice(PriceChangeEvent priceChangeEvent) {
        if (priceChangeEvent != null && priceChangeEvent.priceBean != null) {
            refreshData();
        }
    }

    @Subscribe
    public void recivePushEvent(ReceiveMessageEvent receiveMessageEvent) {
        if (receiveMessageEvent.type == 1) {
            NormalMessage msg = (NormalMessage) receiveMessageEvent.message;
            int orderId = Integer.parseInt(msg.orderId);
            for (int i = 0; i < createAdapter().getDatas().size(); i++) {
                OrderDetailBean order = (OrderDetailBean) createAdapter().getDatas().get(i);
                if (orderId == order.getId()) {
                    refreshData();
                }
            }
        }
    }

    /**
     * 确认收货对话框
     */
    private void showConfirmReceiveDialog() {
        new MaterialDialog.Builder(getActivity())
                .title(R.string.order_confirm_receive_dialog_title)
                .content(R.string.order_confirm_receive_dialog_content)
                .cancelable(false)
                .positiveText(R.string.dialog_confirm)
                .negativeText(R.string.dialog_cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        confirmReceive();
                        dialog.dismiss();
                    }
                })
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(MaterialDialog dialog, DialogAction which) {
                        dialog.dismiss();
                    }
                })
                .build()
                .show();
    }

}
