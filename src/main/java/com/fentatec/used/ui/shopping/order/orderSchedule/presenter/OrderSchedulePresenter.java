/*
 * Runs an order-progress screen: setLoading fetches the order detail, bindOrderDetail stores it,
 * decides whether the signed-in user is the seller and maps the server status to a local STATE_*
 * value, and then the view shows it. The remaining overrides react to user actions. Some open
 * another screen for the loaded order; others send a request (cancel, price change, pay, confirm
 * receipt, remind) that calls view.showNetworkError before it and view.showEmpty after it, and
 * report changes through BusProvider events. orderDetail, isSeller, orderState and priceBean are
 * filled by a successful load, so actions that read them need one first. Four countdown
 * subscribers are rebuilt by reset, started by bindCounter and handed out by the stream getters.
 */
package com.fentatec.used.ui.shopping.order.orderSchedule.presenter;

import android.app.Dialog;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.app.security.strings.codec.StringDecoder;
import com.rxjava.rxlibrary.model.BaseModel;
import com.rxjava.rxlibrary.rxjava.CountdownUtils;
import com.rxjava.rxlibrary.rxjava.subscriber.SimpleSubscriber;
import com.rxjava.rxlibrary.ui.progress.ProgressHandler;
import com.fentatec.used.R;
import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.network.model.GetPayBean;
import com.fentatec.used.network.model.OrderDetailBean;
import com.fentatec.used.network.model.message.NormalMessage;
import com.fentatec.used.network.model.user.RedBagBean;
import com.fentatec.used.support.otto.BusProvider;
import com.fentatec.used.support.otto.OrderChangeEvent;
import com.fentatec.used.support.otto.OrderStateEvent;
import com.fentatec.used.support.otto.PayEvent;
import com.fentatec.used.support.otto.PriceChangeEvent;
import com.fentatec.used.support.otto.ReceiveMessageEvent;
import com.fentatec.used.support.pay.PayHelper;
import com.fentatec.used.support.rx.ViewSubscriber;
import com.fentatec.used.support.utils.DialogHelper;
import com.fentatec.used.support.utils.SessionUtils;
import com.fentatec.used.ui.common.editPrice.EditPriceActivity;
import com.fentatec.used.ui.common.editPrice.EditPriceUpdateActivity;
import com.fentatec.used.ui.common.webBrowser.H5Launcher;
import com.fentatec.used.ui.shopping.FaceReceiveActivity;
import com.fentatec.used.ui.shopping.judge.LookJudgeActivity;
import com.fentatec.used.ui.shopping.order.SendProductActivity;
import com.fentatec.used.ui.shopping.order.orderSchedule.view.OrderScheduleMVPActivity;
import com.fentatec.used.ui.shopping.order.orderSchedule.view.OrderScheduleView;
import com.fentatec.used.ui.shopping.refund.ApplyRefundActivity;
import com.fentatec.used.ui.shopping.refund.RefundInfoActivity;
import com.trello.rxlifecycle.ActivityEvent;

public class OrderSchedulePresenter implements com.fentatec.used.ui.shopping.order.orderSchedule.presenter.OrderScheduleView {
    /**
     * Local display states kept in orderState; they are not the server's status codes, which
     * mapOrderState translates (server 0, for example, becomes STATE_CANCELLED, 7).
     */
    public static final int STATE_UNPAID = 0;
    public static final int STATE_PAID = 1;
    public static final int STATE_SHIPPED = 2;
    public static final int STATE_RECEIVED = 3;
    public static final int STATE_COMPLETED = 4;
    public static final int STATE_REFUNDING = 5;
    public static final int STATE_REFUND_REQUESTED = 6;
    public static final int STATE_CANCELLED = 7;
    private OrderScheduleMVPActivity activity;
    private OrderScheduleView view;
    /**
     * Last order delivered by setLoading; null until the first successful load, and most actions
     * below dereference it.
     */
    private OrderDetailBean orderDetail;
    /**
     * True when the product owner's id equals the signed-in user's uid; it picks the cancel
     * reasons in refresh and is returned by isReady.
     */
    private boolean isSeller;
    private int orderState;
    private int orderId;
    /**
     * The cancel-reasons dialog built by refresh; its item callbacks close it through this field.
     */
    private Dialog dialog;
    /**
     * Price, original price, express type and fee copied from the order; sent to the price editor
     * and replaced by its result in hideEmpty.
     */
    private EditPriceActivity.PriceBean priceBean;
    /**
     * Red bag picked on another screen and read in showIntent; when set, payOrder prefers it over
     * the order's own coupon.
     */
    private RedBagBean redBag;
    /**
     * Coupon id sent with the pay request; with neither a red bag nor an order coupon it keeps its
     * previous value, initially null.
     */
    private String couponId;
    /**
     * Set once a red bag is picked, so payOrder's result posts the discounted total.
     */
    private boolean redBagUsed = false;

    /**
     * Each flag lets its countdown's completion reload the order only once; reset does not clear
     * them, so a later completion of the same countdown does not reload again.
     */
    private boolean payReloadDone = false;
    private boolean receiveReloadDone = false;
    private boolean refundReloadDone = false;

    /**
     * Subscribers for the four countdowns; null until reset builds them, and bindCounter starts
     * them.
     */
    SimpleSubscriber<Integer> countdownSubscription;
    SimpleSubscriber<Integer> payCountdownSubscription;
    SimpleSubscriber<Integer> receiveCountdownSubscription;
    SimpleSubscriber<Integer> refundCountdownSubscription;
    /**
     * Passed to the detail request only by setLoading(true): showCancelable ends pull-to-refresh,
     * dismissWithMessage shows the text, dismiss closes the view's dialog and show does nothing.
     */
    ProgressHandler loadingCallback = new ProgressHandler() {
        @Override
        public void show() {

        }

        @Override
        public void showCancelable() {
            view.finishRefresh();
        }

        @Override
        public void dismissWithMessage(String msg) {
            view.showMessage(msg);
        }

        @Override
        public void dismiss() {
            view.dismissDialog();
        }
    };

    /**
     * i is the order id sent with every request and compared with incoming messages.
     */
    public OrderSchedulePresenter(com.fentatec.used.ui.shopping.order.orderSchedule.view.OrderScheduleView view, OrderScheduleMVPActivity activity, int i) {
        this.view = view;
        this.activity = activity;
        orderId = i;
    }

    @Override
    public int getPosition() {
        // Returns the local STATE_* value, not the server status.
        return orderState;
    }

    @Override
    public boolean isReady() {
        // False until a load has found the current user to be the product owner.
        return isSeller;
    }

    @Override
    public void setLoading(boolean loading) {
        // loading chooses whether loadingCallback reports progress; reloads after a countdown ends
        // or a price change pass false and so stay silent.
        ViewSubscriber<OrderDetailBean> subscriber = new ViewSubscriber<OrderDetailBean>(activity, loading ? loadingCallback : null) {
            @Override
            public void onResult(OrderDetailBean bean) {
                view.setRefreshing(false);
                // A null bean only ends the refresh and keeps the stored order.
                if (view != null && bean != null) {
                    bindOrderDetail(bean);
                }
            }

            @Override
            public void onError(Throwable error) {
                super.onError(error);
                view.setRefreshing(false);
            }
        };
        activity.subscribeResponse(ApiManager.getInstance().getOrder().getOrderDetail(orderId), subscriber);
    }

    private void bindOrderDetail(OrderDetailBean orderDetail) {
        this.orderDetail = orderDetail;
        // equals is called on the product's user id, so that id must be non-null for the load to
        // succeed.
        isSeller = orderDetail.getProduct().getUserId().equals(SessionUtils.getCurrentUser(activity).getUid());
        priceBean = new EditPriceActivity.PriceBean();
        // The price string is parsed with Integer.valueOf; a non-numeric price throws
        // NumberFormatException before the state is mapped or the view updated.
        priceBean.price = Integer.valueOf(orderDetail.getPrice());
        priceBean.origin = orderDetail.getProduct().getOprice();
        priceBean.transType = orderDetail.getExpressType();
        priceBean.translation = orderDetail.getProduct().getExpressFee();
        // The state is mapped before the view is told to show the order, so getPosition and
        // isReady already describe this order by then.
        mapOrderState(orderDetail);
        view.showOrderDetail(orderDetail);
    }

    // Maps the server's order status to the local display state.
    private void mapOrderState(OrderDetailBean orderDetail) {
        // A status outside 0 to 7 leaves orderState unchanged, which is STATE_UNPAID (0) before
        // any mapping. Example: server status 5 gives STATE_REFUND_REQUESTED, 6.
        switch (orderDetail.getStatus()) {
            case 0:
                orderState = STATE_CANCELLED;
                break;
            case 1:
                orderState = STATE_UNPAID;
                break;
            case 2:
                orderState = STATE_PAID;
                break;
            case 3:
                orderState = STATE_SHIPPED;
                break;
            case 4:
                orderState = STATE_RECEIVED;
                break;
            case 5:
                orderState = STATE_REFUND_REQUESTED;
                break;
            case 6:
                orderState = STATE_COMPLETED;
                break;
            case 7:
                orderState = STATE_REFUNDING;
                break;
        }
    }

    @Override
    public void refresh() {
        // Buyers and sellers get different cancel reasons, and the buyer's first reason depends on
        // whether the order is still unpaid.
        if (!isSeller) {
            dialog = DialogHelper.createOptionsDialog(activity, new int[]{
                    orderState == STATE_UNPAID ? R.string.refund_reason0 : R.string.refund_reason1,
                    R.string.refund_reason2,
                    R.string.refund_reason3,
                    R.string.refund_reason4,
            }, new DialogHelper.ItemSelectCallback() {
                @Override
                public void onItemSelected(boolean isDismiss, int position, final String content) {
                    // The dialog closes in both cases; isDismiss means no reason was chosen, so no
                    // request is sent.
                    dialog.dismiss();
                    if (isDismiss) {
                        return;
                    }
                    view.showNetworkError();
                    ViewSubscriber<BaseModel> subscriber = new ViewSubscriber<BaseModel>(activity) {

                        @Override
                        public void onResult(BaseModel baseModel) {
                            view.showEmpty();
                            // The event carries the old state, so it is posted before orderState
                            // is overwritten below.
                            BusProvider.post(new OrderChangeEvent(orderState, STATE_CANCELLED));
                            // A buyer's cancel stops the pay countdown, so its completion cannot
                            // cancel the order locally a second time.
                            if (countdownSubscription != null) {
                                countdownSubscription.unsubscribe();
                            }
                            orderState = STATE_CANCELLED;
                            orderDetail.setCancelReason(content);
                            // The buyer is recorded as the canceller through the order's user id;
                            // the seller branch records the product owner instead.
                            orderDetail.setCancelUserId(orderDetail.getUserId());
                            view.updateOrderDetail(orderDetail);
                            view.showPageIndex(R.string.order_cancel_order_suc);
                            BusProvider.post(new OrderStateEvent(2, orderId, 0));
                        }

                        @Override
                        public void onError(Throwable error) {
                            view.showEmpty();
                            super.onError(error);
                        }
                    };
                    // Status 0 is the code mapOrderState reads as STATE_CANCELLED; the chosen
                    // reason text goes with it.
                    activity.subscribeResponse(ApiManager.getInstance().getOrder().updateOrderStatus(orderId, 0, content), subscriber);
                }
            });
        } else {
            dialog = DialogHelper.createOptionsDialog(activity, new int[]{
                    R.string.refund_seller_reason1,
                    R.string.refund_seller_reason2,
                    R.string.refund_seller_reason3
            }, new DialogHelper.ItemSelectCallback() {
                @Override
                public void onItemSelected(boolean isDismiss, int position, final String content) {
                    dialog.dismiss();
                    if (isDismiss) {
                        return;
                    }

                    view.showNetworkError();
                    ViewSubscriber<BaseModel> subscriber = new ViewSubscriber<BaseModel>(activity) {

                        @Override
                        public void onResult(BaseModel baseModel) {
                            view.showEmpty();
                            BusProvider.post(new OrderChangeEvent(orderState, STATE_CANCELLED));
                            // A seller's cancel stops the receive countdown rather than the pay
                            // countdown.
                            if (receiveCountdownSubscription != null) {
                                receiveCountdownSubscription.unsubscribe();
                            }

                            orderState = STATE_CANCELLED;
                            orderDetail.setCancelReason(content);
                            orderDetail.setCancelUserId(orderDetail.getProductUserId());
                            view.updateOrderDetail(orderDetail);
                            view.showPageIndex(R.string.order_cancel_order_suc);
                            BusProvider.post(new OrderStateEvent(2, orderId, 0));
                        }

                        @Override
                        public void onError(Throwable error) {
                            view.showEmpty();
                            super.onError(error);
                        }
                    };
                    activity.subscribeResponse(ApiManager.getInstance().getOrder().updateOrderStatus(orderId, 0, content), subscriber);
                }
            });
        }
        // Both branches assign dialog before this call, so the callbacks' dialog.dismiss finds it.
        dialog.show();
    }

    @Override
    public void reset() {
        // Running countdowns are stopped and their subscribers replaced, because an RxJava
        // subscriber that has been unsubscribed receives no further events and cannot be started
        // again.
        if (countdownSubscription != null) {
            countdownSubscription.unsubscribe();
        }
        if (payCountdownSubscription != null) {
            payCountdownSubscription.unsubscribe();
        }
        if (receiveCountdownSubscription != null) {
            receiveCountdownSubscription.unsubscribe();
        }
        if (refundCountdownSubscription != null) {
            refundCountdownSubscription.unsubscribe();
        }

        // Pay countdown: ticks above zero update the pay timer; completion marks the order
        // cancelled locally and posts the same OrderStateEvent as a manual cancel, without any
        // server call.
        countdownSubscription = new SimpleSubscriber() {
            @Override
            public void onNext(Object o) {
                onValue((Integer) o);
            }

            @Override
            public void onCompleted() {
                orderState = STATE_CANCELLED;
                orderDetail.setCancelReason(StringDecoder.decode("uuffgNb3s9zU1+zK"));
                view.updateOrderDetail(orderDetail);
                BusProvider.post(new OrderStateEvent(2, orderId, 0));
            }

            public void onValue(Integer bean) {
                // Values not above zero are skipped, so the view never shows a zero or negative
                // remainder.
                if (bean > 0) {
                    view.showPayCountdown(bean);
                }
            }
        };

        // Ticks go to showShipmentCountdown; completion reloads the order silently, at most once
        // per presenter because of payReloadDone.
        payCountdownSubscription = new SimpleSubscriber() {
            @Override
            public void onNext(Object object) {
                onValue((Integer) object);
            }

            @Override
            public void onCompleted() {
                if (!payReloadDone) {
                    setLoading(false);
                    payReloadDone = true;
                }
            }

            public void onValue(Integer bean) {
                if (bean > 0) {
                    view.showShipmentCountdown(bean);
                }
            }
        };

        // Ticks go to showExpressStatus; completion reloads once, guarded by receiveReloadDone.
        receiveCountdownSubscription = new SimpleSubscriber() {
            @Override
            public void onNext(Object object) {
                onValue((Integer) object);
            }

            @Override
            public void onCompleted() {
                if (!receiveReloadDone) {
                    setLoading(false);
                    receiveReloadDone = true;
                }
            }

            public void onValue(Integer bean) {
                if (bean > 0) {
                    view.showExpressStatus(bean);
                }
            }
        };

        // Ticks go to showPriceTotal; completion reloads once, guarded by refundReloadDone.
        refundCountdownSubscription = new SimpleSubscriber() {
            @Override
            public void onNext(Object object) {
                onValue((Integer) object);
            }

            @Override
            public void onCompleted() {
                if (!refundReloadDone) {
                    setLoading(false);
                    refundReloadDone = true;
                }
            }

            public void onValue(Integer bean) {
                if (bean > 0) {
                    view.showPriceTotal(bean);
                }
            }
        };
    }

    @Override
    public void bindCounter(SimpleSubscriber<Integer> subscription, int countdown) {
        // The ticks come from CountdownUtils and stop when the activity is destroyed; subscription
        // should come from a getter after reset, since before reset the getters return null.
        CountdownUtils.countdown(countdown).compose(activity.<Integer>bindUntilEvent(ActivityEvent.DESTROY)).subscribe(subscription);
    }

    @Override
    public SimpleSubscriber<Integer> getPriceStream() {
        // The getters map to the pay countdown here, then the shipment, receive and showPriceTotal
        // countdowns in that order.
        return countdownSubscription;
    }

    @Override
    public SimpleSubscriber<Integer> getQuantityStream() {
        return payCountdownSubscription;
    }

    @Override
    public SimpleSubscriber<Integer> getTotalStream() {
        return receiveCountdownSubscription;
    }

    @Override
    public SimpleSubscriber<Integer> getCostStream() {
        return refundCountdownSubscription;
    }

    @Override
    public void showProgress() {
        // Like the navigation methods below, this reads orderDetail, so a load must have
        // completed.
        ApplyRefundActivity.start(activity, orderDetail);
    }

    @Override
    public void hideProgress() {
        LookJudgeActivity.start(activity, orderDetail.getId());
    }

    @Override
    public void showEmpty() {
        // Opens the price editor with the current priceBean; the edited values come back through
        // hideEmpty.
        EditPriceUpdateActivity.start(activity, priceBean);
    }

    @Override
    public void hideEmpty(Intent intent) {
        // The edited price replaces priceBean before updatePrice reads it, and the
        // PriceChangeEvent posted later carries this new value.
        priceBean = EditPriceActivity.getPriceFromIntent(intent);
        updatePrice();
    }

    private void updatePrice() {
        // Sends price, express type and fee, with an empty fee sent as null; success posts
        // PriceChangeEvent and reloads the order silently so the shown detail matches the server.
        view.showNetworkError();

        ViewSubscriber<BaseModel> subscriber = new ViewSubscriber<BaseModel>(activity) {

            @Override
            public void onResult(BaseModel baseModel) {
                view.showEmpty();
                view.showPageIndex(R.string.order_change_price_suc);

                BusProvider.post(new PriceChangeEvent(priceBean));
                setLoading(false);
            }

            @Override
            public void onError(Throwable error) {
                view.showEmpty();
                super.onError(error);
            }
        };
        activity.subscribeResponse(ApiManager.getInstance().getOrder().updateOrderFee(orderId,
                StringDecoder.decode("MTk7CCYkBiErUj8="),
                priceBean.price,
                priceBean.transType,
                TextUtils.isEmpty(priceBean.translation) ? null : priceBean.translation), subscriber);
    }

    @Override
    public void enableSubmit() {
        SendProductActivity.start(activity, orderId, 0);
    }

    @Override
    public void disableSubmit() {
        // disableSubmit and updateTotal send the same remind request.
        sendRemindRequest();
    }

    @Override
    public void openPayPage() {
        // Receipt is only submitted after the user confirms in this dialog.
        showReceiveDialog();
    }

    @Override
    public void payOrder() {
        // A red bag from showIntent wins over the order's own coupon; with neither, couponId keeps
        // its previous value.
        if (redBag != null) {
            couponId = redBag.getId();
        } else if (orderDetail.getCoupon() != null) {
            couponId = orderDetail.getCoupon().getId();
        }
        view.showNetworkError();

        ViewSubscriber<GetPayBean> subscriber = new ViewSubscriber<GetPayBean>(activity) {
            @Override
            public void onResult(GetPayBean getPayBean) {
                view.showEmpty();
                // Example: total price "100" and amount "20" give 80, posted as "80" and "20" with
                // the red bag; afterwards the red bag control is disabled.
                if (redBagUsed) {
                    int red;
                    if (redBag != null) {
                        red = Integer.parseInt(redBag.getAmount());
                    } else {
                        red = Integer.parseInt(orderDetail.getCoupon().getAmount());
                    }
                    int total = Integer.parseInt(orderDetail.getTotalPrice()) - red;
                    BusProvider.post(new OrderStateEvent(2, orderId, 1, "" + total, "" + red, redBag));
                    view.setRedBagEnabled(false);
                }
                // The server's pay string is handed to PayHelper to start the payment.
                PayHelper.pay(getPayBean.getPayStr(), activity);
            }

            @Override
            public void onError(Throwable error) {
                view.showEmpty();
                super.onError(error);
            }
        };
        activity.subscribeResponse(ApiManager.getInstance().getOrder().getOrderPayStr(orderId, couponId), subscriber);
    }

    @Override
    public void onPayEvent(PayEvent event) {
        // The waiting state from payOrder closes on any result; only success changes the order
        // state.
        view.showEmpty();

        if (event.suc) {
            // reset stops the pay countdown, so its completion cannot cancel the paid order, and
            // leaves fresh subscribers that run only once bindCounter starts them.
            reset();
            // Posted before orderState changes so the event carries the old state.
            BusProvider.post(new OrderChangeEvent(orderState, STATE_PAID));
            orderState = STATE_PAID;
            view.updateOrderDetail(orderDetail);
        }
    }

    @Override
    public void onReceiveMessage(ReceiveMessageEvent event) {
        // Only type 1 events carry a NormalMessage; its order id string must parse as an integer,
        // and a match reloads the order with progress shown.
        if (event.type == 1) {
            NormalMessage normalMessage = (NormalMessage) event.message;
            if (Integer.parseInt(normalMessage.orderId) == orderId) {
                setLoading(true);
            }
        }
    }

    @Override
    public void onViewClick(View view) {
        // The flag is true when the current user is the buyer.
        H5Launcher.openMoneygo(view, !isSeller);
    }

    @Override
    public void onViewLongClick(View view) {
        H5Launcher.openMoneygo(view, !isSeller);
    }

    @Override
    public void closePayPage() {
        RefundInfoActivity.start(activity, orderDetail.getId());
    }

    @Override
    public void updateTotal() {
        sendRemindRequest();
    }

    @Override
    public void showIntent(Intent intent) {
        // Without the extra, redBag becomes null and the shown price stays unchanged.
        redBag = (RedBagBean) intent.getParcelableExtra(StringDecoder.decode("ABQJMw0VCRcDZRs="));
        if (redBag != null) {
            redBagUsed = true;
            // Example: total price "100" and a red bag of "20" show 80; both strings must parse as
            // integers.
            int price = Integer.parseInt(orderDetail.getTotalPrice()) - Integer.parseInt(redBag.getAmount());
            view.showRedBag(redBag, price);
        }
    }

    private void sendRemindRequest() {
        // Asks the server to remind about this order; errors close the waiting state and then go
        // to ViewSubscriber's own onError.
        view.showNetworkError();
        ViewSubscriber<BaseModel> subscriber = new ViewSubscriber<BaseModel>(activity) {
            @Override
            public void onResult(BaseModel baseModel) {
                view.showEmpty();
                view.showPageIndex(R.string.order_remind_suc);
            }

            @Override
            public void onError(Throwable error) {
                view.showEmpty();
                super.onError(error);
            }
        };
        activity.subscribeResponse(ApiManager.getInstance().getOrder().remindOrder(orderId), subscriber);
    }

    private void showReceiveDialog() {
        // The dialog cannot be cancelled, so only its buttons close it: confirm reaches
        // onReceiveConfirmed through ReceiveConfirmListener, cancel reaches dismissDialog through
        // DismissClickListener.
        new MaterialDialog.Builder(activity)
                .title(R.string.order_confirm_receive_dialog_title)
                .content(R.string.order_confirm_receive_dialog_content)
                .cancelable(false)
                .positiveText(R.string.dialog_confirm)
                .negativeText(R.string.dialog_cancel)
                .onPositive(ReceiveConfirmListener.create(this))
                .onNegative(DismissClickListener.getInstance())
                .build()
                .show();
    }

    final void onReceiveConfirmed(MaterialDialog dialog, DialogAction which) {
        // receiveOrder only starts a request or opens another screen, so the dialog is closed at
        // once without waiting for the result.
        receiveOrder();
        dialog.dismiss();
    }

    static void dismissDialog(MaterialDialog dialog, DialogAction which) {
        dialog.dismiss();
    }

    private void receiveOrder() {
        // A nonzero company id is confirmed directly with the server and then reloaded with
        // progress; with company id 0, FaceReceiveActivity takes over instead.
        if (orderDetail.getCompanyId() != 0) {
            view.showNetworkError();
            ViewSubscriber<BaseModel> subscriber = new ViewSubscriber<BaseModel>(activity) {
                @Override
                public void onResult(BaseModel baseModel) {
                    view.showEmpty();
                    view.showPageIndex(R.string.order_receive_suc);
                    setLoading(true);
                }

                @Override
                public void onError(Throwable error) {
                    view.showEmpty();
                    super.onError(error);
                }
            };
            activity.subscribeResponse(ApiManager.getInstance().getOrder().receiveOrder(orderId, null), subscriber);
        } else {
            FaceReceiveActivity.startFromActivity(activity, orderDetail);
        }
    }
}
