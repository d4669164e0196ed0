package com.fentatec.used.ui.shopping.order.orderSchedule.view;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.app.security.strings.codec.StringDecoder;
import com.squareup.otto.Subscribe;
import com.hyphenate.util.DensityUtil;
import com.fentatec.used.R;
import com.fentatec.used.chat.KefuHelper;
import com.fentatec.used.network.model.ImgBean;
import com.fentatec.used.network.model.OrderAddressBean;
import com.fentatec.used.network.model.OrderDetailBean;
import com.fentatec.used.network.model.ProductBean;
import com.fentatec.used.network.model.message.IMConversation;
import com.fentatec.used.network.model.user.RedBagBean;
import com.fentatec.used.support.otto.BusProvider;
import com.fentatec.used.support.otto.OrderChangeEvent;
import com.fentatec.used.support.otto.OrderStateEvent;
import com.fentatec.used.support.otto.PayEvent;
import com.fentatec.used.support.otto.ReceiveMessageEvent;
import com.fentatec.used.support.utils.DialogHelper;
import com.fentatec.used.support.utils.ImgLoader;
import com.fentatec.used.support.utils.SystemUtils;
import com.fentatec.used.support.utils.TimeUtils;
import com.fentatec.used.ui.base.BaseActivity;
import com.fentatec.used.ui.common.editPrice.EditPriceActivity;
import com.fentatec.used.ui.message.ChatActivity;
import com.fentatec.used.ui.my.wallet.MyRedBagFragment;
import com.fentatec.used.ui.shopping.FaceReceiveActivity;
import com.fentatec.used.ui.shopping.judge.LookJudgeActivity;
import com.fentatec.used.ui.shopping.order.ExpressDetailActivity;
import com.fentatec.used.ui.shopping.order.SendProductActivity;
import com.fentatec.used.ui.shopping.order.orderSchedule.presenter.OrderSchedulePresenter;
import com.fentatec.used.ui.shopping.refund.ApplyRefundActivity;
import com.fentatec.used.ui.shopping.refund.RefundInfoActivity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class OrderScheduleMVPActivity extends BaseActivity implements OrderScheduleView {
    public static final int STATE_BIDDED = 0;
    public static final int STATE_PAID = 1;
    public static final int STATE_SHIPPED = 2;
    public static final int STATE_RECEIVED = 3;
    public static final int STATE_REFUNDING = 4;
    public static final int STATE_REFUNDED = 5;
    public static final int STATE_DEALT = 6;
    public static final int STATE_CANCELLED = 7;
    public static final String EXTRA_ORDER_ID = StringDecoder.decode("");
    @BindView(R.id.order_scrollview)
    ScrollView scroollView;
    @BindView(R.id.order_content)
    FrameLayout contentOut;
    @BindView(R.id.swipe_refresh_out)
    SwipeRefreshLayout swiprefeshOut;
    @BindView(R.id.bottom_out)
    RelativeLayout bottomOut;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.confirm_tv)
    TextView confirmTv;
    @BindView(R.id.large_tv)
    TextView largeTv;
    @BindView(R.id.send_redbag)
    ImageView sendRedbag;

    int[] stateIcons = {
            R.drawable.order_bided,
            R.drawable.order_sended,
            R.drawable.order_sended,
            R.drawable.order_received,
            R.drawable.order_refundding,
            R.drawable.order_refunded,
            R.drawable.order_dealed,
            R.drawable.order_cancel
    };
    int[] stateTexts = {
            R.string.order_order_unbeat,
            R.string.order_order_beated,
            R.string.order_order_unpay,
            R.string.order_order_payed,
            R.string.order_order_unsend,
            R.string.order_order_sended,
            R.string.order_order_unget,
            R.string.order_order_getted};
    TextView[] stepTextViews;
    public ViewState state;
    private int orderId;
    private int orderState;
    private boolean isSeller;
    private Dialog redBagDialog;
    private String couponId;
    private OrderDetailBean orderDetail;
    com.fentatec.used.ui.shopping.order.orderSchedule.presenter.OrderScheduleView presenter;

    final int initialState = 1;

    private OrderCustomView orderCustomView;

    public static ArrayList<WeakReference<OrderScheduleMVPActivity>> INSTANCES =
            new ArrayList<>();

    public static void start(Context context, int orderId) {
        Intent intent = new Intent(context, OrderScheduleMVPActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        context.startActivity(intent);
    }

    public static void startOrReload(Context context, int orderId) {
        for (int i = 0; i < INSTANCES.size(); i++) {
            if (INSTANCES.get(i) == null || INSTANCES.get(i).get() == null) continue;
            OrderScheduleMVPActivity activity = INSTANCES.get(i).get();
            if (orderId == activity.state.orderId) {
                if (activity.state.shouldReload) {
                    activity.onReload();
                    return;
                } else {
                    INSTANCES.remove(i);
                    activity.finish();
                    break;
                }
            }
        }
        Intent intent = new Intent(context, OrderScheduleMVPActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    static class ViewState {
        public int orderId;
        public boolean shouldReload;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_schedule;
    }

    @Override
    protected void initViews() {
        eventBusRegistered = true;
        orderId = getIntent().getIntExtra(EXTRA_ORDER_ID, 0);
        initHeader();
        initSwipeRefresh();

        int btnWidth = SystemUtils.getScreenWidth() / 2 - SystemUtils.dpToPx(this, 25);
        cancelTv.setWidth(btnWidth);
        confirmTv.setWidth(btnWidth);

        if (orderCustomView == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.order_state_layout, null);
            orderCustomView = new OrderCustomView(view);
        }

        stepTextViews = orderCustomView.getButtons();
        contentOut.addView(orderCustomView.rootView);

        state = new ViewState();
        state.orderId = orderId;
        INSTANCES.add(new WeakReference<OrderScheduleMVPActivity>(this));

        presenter = new OrderSchedulePresenter(this, this, orderId);

        onReload();
    }

    @Override
    public void onReload() {
        presenter.setLoading(true);
    }

    private void initHeader() {
        setTitle(getString(R.string.order_detail_title), true, false);
        titleBarLayout.addTextAction(getString(R.string.order_detail_right_title),
                1, true);
        titleBarLayout.setActionListener(this);
        titleBarLayout.setActionLayoutState(View.GONE);
        ((TextView) titleBarLayout.findActionViewById(1))
                .setTextColor(getResources().getColor(R.color.theme_pink));
    }

    private void initSwipeRefresh() {
        swiprefeshOut.setColorSchemeResources(android.R.color.holo_blue_bright,
                android.R.color.holo_green_light, android.R.color.holo_orange_light,
                android.R.color.holo_red_light);
        swiprefeshOut.setEnabled(true);
        swiprefeshOut.setOnRefreshListener(() -> refreshDetail());
    }

    final void refreshDetail() {
        presenter.setLoading(false);
    }

    /**
     * 显示订单内容
     *
     * @param detail
     */
    @Override
    public void showOrderDetail(OrderDetailBean detail) {
        scroollView.scrollTo(0, 0);
        swiprefeshOut.setRefreshing(false);
        orderDetail = detail;
        orderState = presenter.getPosition();
        isSeller = presenter.isReady();
        updateActionLayout();
        presenter.reset();
        bindOrderDetail(detail);
        updateOrderState(detail);

        BusProvider.post(new OrderChangeEvent(orderState, orderState));
        if (detail.getStatus() == 6) {
            OrderStateEvent event = new OrderStateEvent(0, orderId,
                    detail.getRefundStatus(), detail.getRefundType());
            event.isMeSend = true;
            BusProvider.post(event);
        } else if (detail.getStatus() == 4) {
            BusProvider.post(new OrderStateEvent(1, orderId, detail
                    .getRateStatus()));
        } else {
            BusProvider.post(new OrderStateEvent(2, orderId, detail.getStatus()));
        }
    }

    /**
     * 更新标题右上方的按钮
     */
    private void updateActionLayout() {
        titleBarLayout.setActionLayoutState(orderState == STATE_SHIPPED ?
                View.VISIBLE : View.GONE);
    }

    private void bindOrderDetail(OrderDetailBean detail) {
        orderDetail = detail;
        // 加载并显示订单详情
        if (orderDetail == null) return;
        ProductBean product = detail.getProduct();
        OrderAddressBean address = detail.getAddress();
        ImgLoader.loadAvatar(this, orderCustomView.userAvarImg,
                isSeller ? detail.getAvatar() : product.getAvatar());
        orderCustomView.userNameTv.setText(isSeller ? detail.getNickName() : product.getNickName());
        // private info
        {
            String name = address.getConsignee();
            String phone = address.getMobile();
            String location = buildString(address.getProvince(), " ", address.getLocationAreaName()
                    , " ", address.getAddress()).toString();
            if (isSeller && orderState == STATE_BIDDED) {
                phone = phone.substring(0, 3) + StringDecoder.decode("") + phone.substring(7
                        , phone.length());
                location = buildString(address.getLocationAreaName(), StringDecoder.decode("")).toString();
                name = name.substring(0, 1) + StringDecoder.decode("");
            }
            orderCustomView.receiverNameTv.setText(getString(R.string.order_receive_user, name));
            orderCustomView.receivePhoneTv.setText(phone);
            orderCustomView.receiverAddrTv.setText(getString(R.string.order_receive_addr, location));
        }
        // shop info
        {
            ImgLoader.loadImage(orderCustomView.shopImg,
                    product.getImages().size() > 0 ? ((ImgBean) product.getImages().get(0)).getUrl() : "");
            orderCustomView.shopIntroduceTv.setText(product.getDescription());
        }
        // order info
        {
            orderCustomView.produceCostTv.setText(getString(R.string.order_produce_cost_num,
                    orderDetail.getPrice()));
            orderCustomView.produceNumberTv.setText(getString(R.string.order_produce_number_num,
                    detail.getNumber()));
            orderCustomView.expressCostTv.setText(detail.getExpressType().equals(StringDecoder.decode("")) ?
                    getString(R.string.order_express_cost_num, detail.getExpressFee()) :
                    detail.getExpressType().equals(StringDecoder.decode("")) ?
                            StringDecoder.decode("") : StringDecoder.decode(""));
            int cost = Integer.valueOf(orderDetail.getPrice());
            int totalCost = cost * Integer.valueOf(detail.getNumber());
            totalCost += Integer.valueOf(detail.getExpressType().equals(StringDecoder.decode("")) ? StringDecoder.decode("") : detail.getExpressFee());
            orderCustomView.allCostTv.setText(getString(R.string.order_all_cost_num,
                    String.valueOf(totalCost)));

            if (detail.getCoupon() == null || isSeller) {
                showFinalCost(Integer.parseInt(detail.getTotalPrice()));
            } else {
                showFinalCost(Integer.parseInt(detail.getTotalPrice()) - Integer.parseInt(detail
                        .getCoupon().getAmount()));
            }
            orderCustomView.payTypeTv.setText(detail.getPayName());
            orderCustomView.payTimeTv.setText(detail.getPayAt() == null ? "" : detail.getPayAt());
            orderCustomView.orderTimeTv.setText(detail.getCreatedAt());
            orderCustomView.orderTypeTv.setText(detail.getSn());
            orderCustomView.payTimeTip.setVisibility(detail.getPayAt() == null ||
                    detail.getPayAt().equals("") ? View.GONE : View.VISIBLE);
            orderCustomView.payTimeTv.setVisibility(detail.getPayAt() == null ||
                    detail.getPayAt().equals("") ? View.GONE : View.VISIBLE);
            // redbag info
            if (detail.getCoupon() == null) {
                orderCustomView.redbagOut.setEnabled(false);
                orderCustomView.redbagPrice.setText(getString(R.string.no_available_redbag));
                orderCustomView.redbagPrice.setTextColor(Color.parseColor(StringDecoder.decode("")));
            } else {
                couponId = detail.getCoupon().getId();
                orderCustomView.redbagPrice.setTextColor(Color.parseColor(StringDecoder.decode("")));
                orderCustomView.redbagPrice.setText(getString(R.string.redbag_privilege,
                        detail.getCoupon().getAmount()));
                if (detail.getIsUsedCoupon() == 0) {
                    orderCustomView.redbagOut.setEnabled(true);
                } else {
                    orderCustomView.redbagOut.setEnabled(false);
                }
            }
            orderCustomView.redbagOut.setOnClickListener(v -> openRedBagList(v));
            orderCustomView.expressOut.setOnClickListener(v -> openExpressDetail(v));
            orderCustomView.contactSellerTv.setOnClickListener(v -> openChat(v));
            orderCustomView.redbagOut.setVisibility(!isSeller ? View.VISIBLE : View.GONE);
        }
    }

    void openRedBagList(View v) {
        MyRedBagFragment.launchWithFilter(this, "" + orderId);
    }

    void openExpressDetail(View v) {
        ExpressDetailActivity.start(this, orderDetail.getId());
    }

    void openChat(View v) {
        // create IMUser
        IMConversation.IMUser user = new IMConversation.IMUser(isSeller ?
                orderDetail.getUserId() : orderDetail.getProduct().getUserId(),
                isSeller ? orderDetail.getNickName() : orderDetail.getProduct().getNickName(),
                isSeller ? orderDetail.getAvatar() : orderDetail.getProduct().getAvatar());
        ChatActivity.start(this, orderDetail.getProduct(), user,
                String.valueOf(orderDetail.getId()));
    }

    private void showFinalCost(int price) {
        SpannableString price1 = new SpannableString(
                getString(R.string.order_final_cost_num, price));
        price1.setSpan(new AbsoluteSizeSpan(12, true), 4, 9, Spannable
                .SPAN_EXCLUSIVE_EXCLUSIVE);
        price1.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.text_orange)),
                10, price1.length(), Spannable
                        .SPAN_EXCLUSIVE_EXCLUSIVE);
        price1.setSpan(new AbsoluteSizeSpan(SystemUtils.dpToPx(this, 14)), 10, 11,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        price1.setSpan(new AbsoluteSizeSpan(SystemUtils.dpToPx(this, 22)), 11,
                price1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        orderCustomView.finalCostTv.setText(price1);
    }

    /**
     * 更新底部的状态栏:确定当前所处阶段的订单视图
     *
     * @param detail
     */
    private void updateOrderState(OrderDetailBean detail) {
        orderState = presenter.getPosition();
        orderCustomView.contactSellerTv.setText(isSeller ? R.string.order_contact_buyer : R
                .string.order_contact_seller);
        orderCustomView.redbagArrow.setVisibility(orderState == STATE_BIDDED && detail.getIsUsedCoupon() == 0 ? View.VISIBLE : View.INVISIBLE);
        //设置红包右边的padding值
        orderCustomView.redbagPrice.setPadding(0, 0, DensityUtil.dip2px(this, orderState == STATE_BIDDED && detail.getIsUsedCoupon() == 0 ? 14 : 0), 0);

        if (detail.getCouponShare() != null && !isSeller) {
            sendRedbag.setVisibility(View.VISIBLE);
        } else {
            sendRedbag.setVisibility(View.GONE);
        }

        if (orderState <= STATE_RECEIVED) {
            orderCustomView.orderStateOut.setVisibility(View.VISIBLE);
            updateSteps(orderState);
        } else {
            orderCustomView.orderStateOut.setVisibility(View.GONE);
        }
        // 流程指示
        Drawable drawable = getResources().getDrawable(stateIcons[orderState]);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        orderCustomView.orderStateTv.setCompoundDrawables(null, drawable, null, null);
        // 底部状态栏, 有些状态下需要隐藏
        bottomOut.setVisibility(View.VISIBLE);

        if (detail.getExpressStatus() == null || detail.getExpressStatus().equals("") || detail
                .getExpressTime() == null || detail.getExpressTime().equals("")) {
            orderCustomView.expressOut.setVisibility(View.GONE);
        } else {
            orderCustomView.expressOut.setVisibility(View.VISIBLE);
            orderCustomView.expressContentTv.setText(detail.getExpressStatus());
            orderCustomView.expressTimeTv.setText(detail.getExpressTime());
        }
        orderCustomView.expressOut.setVisibility(detail.getCompanyId() != 0 ?
                View.VISIBLE : View.GONE);

        switch (orderState) {
            case STATE_BIDDED:
                largeTv.setVisibility(View.GONE);
                cancelTv.setText(R.string.order_cancel_order);
                confirmTv.setText(isSeller ? R.string.order_change_price : R.string.order_confirm_pay);
                presenter.bindCounter(presenter.getPriceStream(), detail.getPayTimeLeft());
                break;
            case STATE_PAID:
                largeTv.setVisibility(View.GONE);
                cancelTv.setText(isSeller ? R.string.order_cancel_order : R.string
                        .order_apply_refund);
                confirmTv.setText(isSeller ? R.string.order_confirm_send : R.string
                        .order_remind_send);
                orderCustomView.orderStateTv.setText(R.string.order_payed_wait_send);
                presenter.bindCounter(presenter.getTotalStream(), detail.getShipTimeLeft());
                break;
            case STATE_SHIPPED:
                largeTv.setVisibility(View.GONE);
                String tip1 = detail.getCompanyId() == 0 ? getString(R.string
                        .order_face_shipment_tip1) : getString(R.string.order_shipment_tip1);

                orderCustomView.orderStateTv.setText(tip1);
                String time = TimeUtils.formatRemainingTime(detail.getReceiveTimeLeft());
                SpannableStringBuilder builder = new SpannableStringBuilder(time.concat(" "));
                builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color
                        .text_orange)), 0, time.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                orderCustomView.orderStateTv.append(builder);
                String tip2 = getString(R.string.order_shipment_tip2);
                orderCustomView.orderStateTv.append(tip2);
                presenter.bindCounter(presenter.getQuantityStream(), detail.getReceiveTimeLeft());
                if (isSeller) {
                    largeTv.setVisibility(View.VISIBLE);
                    largeTv.setText(R.string.order_remind_receive);

                } else {
                    largeTv.setVisibility(View.GONE);
                    cancelTv.setText(R.string.order_apply_refund);
                    confirmTv.setText(R.string.order_confirm_receive);

                }
                break;
            case STATE_RECEIVED:
                largeTv.setVisibility(View.GONE);
                cancelTv.setText(R.string.order_look_judge);
                confirmTv.setText(R.string.order_look_money_go_tip);
                if (detail.getRateStatus() == 0) {
                    orderCustomView.orderStateTv.setText(R.string.order_recived_tip1);
                } else if (detail.getRateStatus() == 1) {
                    orderCustomView.orderStateTv.setText(R.string.order_recived_tip2);
                } else if (detail.getRateStatus() == 2) {
                    orderCustomView.orderStateTv.setText(R.string.order_recived_tip3);
                } else if (detail.getRateStatus() == 3) {
                    orderCustomView.orderStateTv.setText(R.string.order_recived_tip4);
                }
                BusProvider.post(new OrderStateEvent(1, orderId,
                        orderDetail.getRateStatus(), isSeller ? false : true));
                break;
            case STATE_REFUNDING:
                if(detail.getRefundTimeLeft() > 0) {
                    presenter.bindCounter(presenter.getCostStream(), detail.getRefundTimeLeft());
                }
                largeTv.setVisibility(View.VISIBLE);
                largeTv.setText(R.string.order_look_apply_tip);
                orderCustomView.orderStateTv.setText(R.string.order_refund_tip1);
                if (detail.getRefundStatus() == 5 ||
                        orderDetail.getRefundStatus() == 6 ||
                        orderDetail.getRefundStatus() == 7) {
                    largeTv.setVisibility(View.VISIBLE);
                    bottomOut.setVisibility(View.VISIBLE);
                    largeTv.setText(R.string.order_look_refund_money_go_tip);
                    if (!isSeller) {
                        orderCustomView.orderStateTv.setText(R.string.order_refund_state_tip2);
                    } else {
                        orderCustomView.orderStateTv.setText(R.string.refund_suc_tip);
                    }
                } else if (detail.getRefundStatus() == 9) {
                    bottomOut.setVisibility(View.VISIBLE);
                    orderCustomView.orderStateTv.setText(R.string.order_refund_involving_tip);
                } else if (detail.getRefundStatus() == 10) {
                    bottomOut.setVisibility(View.GONE);
                    orderCustomView.orderStateTv.setText(R.string.order_refund_involved_tip);
                }
                break;
            case STATE_REFUNDED:
                if (!isSeller) {
                    orderCustomView.orderStateTv.setText(R.string.order_refund_state_tip2);
                } else {
                    orderCustomView.orderStateTv.setText(R.string.refund_suc_tip);
                }
                largeTv.setVisibility(View.VISIBLE);
                largeTv.setText(R.string.order_look_refund_money_go_tip);
                break;
            case STATE_DEALT:
                largeTv.setVisibility(View.GONE);
                cancelTv.setText(R.string.order_look_judge);
                confirmTv.setText(R.string.order_look_money_go_tip);
                orderCustomView.orderStateTv.setText(R.string.order_deal_tip);
                break;
            case STATE_CANCELLED:

                largeTv.setVisibility(View.VISIBLE);
                if (detail.getPayAt() == null || detail.getPayAt().equals("")) {
                    bottomOut.setVisibility(View.GONE);
                    largeTv.setVisibility(View.GONE);
                }
                largeTv.setText(R.string.order_look_refund_money_go_tip);

                int reason;
                if (detail.getCancelIssys().equals(StringDecoder.decode(""))) {
                    reason = detail.getProduct().getUserId().equals(detail.getCancelUserId()) ?
                            R.string.refund_seller_cancel_reason_tip :
                            R.string.refund_buyer_cancel_reason_tip;
                } else {
                    reason = R.string.refund_system_cancel_reason_tip;
                }

                orderCustomView.orderStateTv.setText(getString(reason, detail.getCancelReason()));
                break;
        }
    }

    @Override
    public void onActionPerformed(int actionType) {
        switch (actionType) {
            case 1:
                KefuHelper.getInstance().openKefuChat(getRootLayout(), orderDetail.getProduct(), String.valueOf
                        (orderDetail.getId()));
                break;
        }
    }

    private void updateSteps(int position) {
        for (int i = 0; i < stepTextViews.length; i++) {
            stepTextViews[i].setTextColor(getResources().getColor(i <= position ? R.color
                    .theme_pink : R.color.text_black));
            stepTextViews[i].setText(i <= position ? stateTexts[i * 2 + 1] : stateTexts[i *
                    2]);
        }
    }

    @OnClick(R.id.cancel_tv)
    public void dealClickCancelTv() {
        switch (orderState) {
            case STATE_BIDDED:
                presenter.refresh();
                break;
            case STATE_PAID:
                if (isSeller) {
                    presenter.refresh();
                } else {
                    presenter.showProgress();
                }
                break;
            case STATE_SHIPPED:
                presenter.showProgress();
                break;
            case STATE_RECEIVED:
                presenter.hideProgress();
                break;
            case STATE_DEALT:
                presenter.hideProgress();
                break;
        }
    }

    @OnClick(R.id.confirm_tv)
    public void dealClickConfirmTv(View view) {
        switch (orderState) {
            case STATE_BIDDED:
                if (isSeller) {
                    presenter.showEmpty();
                } else {
                    presenter.payOrder();
                }
                break;
            case STATE_PAID:
                if (isSeller) {
                    presenter.enableSubmit();
                } else {
                    presenter.disableSubmit();
                }
                break;
            case STATE_SHIPPED:
                presenter.openPayPage();
                break;
            case STATE_RECEIVED:
                presenter.onViewClick(view);
                break;
            case STATE_REFUNDED:
                presenter.onViewClick(view);
                break;
            case STATE_DEALT:
                presenter.onViewClick(view);
                break;
        }
    }

    @OnClick(R.id.large_tv)
    public void dealClickLargeTv(View view) {
        switch (orderState) {
            case STATE_SHIPPED:
                presenter.updateTotal();
                break;
            case STATE_RECEIVED:
                presenter.onViewLongClick(view);
                break;
            case STATE_REFUNDED:
                presenter.onViewLongClick(view);
                break;
            case STATE_REFUNDING:
                if (orderDetail.getRefundStatus() == 5 ||
                        orderDetail.getRefundStatus() == 6 ||
                        orderDetail.getRefundStatus() == 7) {
                    presenter.onViewLongClick(view);
                } else {
                    presenter.closePayPage();
                }
                break;
            case STATE_CANCELLED:
                presenter.onViewLongClick(view);
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            if (requestCode == EditPriceActivity.REQUEST_CODE_PRICE) {
                if (EditPriceActivity.getPriceFromIntent(data) != null) {
                    presenter.hideEmpty(data);
                }
            } else if (requestCode == SendProductActivity.REQUEST_SEND_PRODUCT) {
                onReload();
            } else if (requestCode == LookJudgeActivity.REQUEST_CODE) {
                orderDetail.setRateStatus(data.getIntExtra(StringDecoder.decode(""), orderDetail.getRateStatus()));
                updateOrderState(orderDetail);
            } else if (requestCode == ApplyRefundActivity.REQUEST_CODE_REFUND) {
                onReload();
            } else if (requestCode == RefundInfoActivity.requestCode) {
                onReload();
            } else if (requestCode == FaceReceiveActivity.REQUEST_FACE_RECEIVE) {
                onReload();
            } else if (requestCode == MyRedBagFragment.REQUEST_CODE_REDBAG) {
                if (data != null) {
                    presenter.showIntent(data);
                }
            }
        }
    }

    @Subscribe
    public void dealPay(PayEvent event) {
        presenter.onPayEvent(event);
    }

    @Subscribe
    public void receivePushEvent(ReceiveMessageEvent event) {
        presenter.onReceiveMessage(event);
    }

    @Override
    protected void onDestroy() {
        presenter.reset();
        super.onDestroy();
    }

    @OnClick(R.id.send_redbag)
    public void doSendRedBag(View view) {
        // show share dialog
        if (redBagDialog == null && orderDetail != null && orderDetail.getCouponShare() != null) {
            redBagDialog = DialogHelper.createRedBagShareDialog(this, orderDetail
                    .getCouponShare(), null);
        }
        redBagDialog.show();
    }

    @Override
    public void finishRefresh() {
        showLoading();
    }

    @Override
    public void showMessage(String message) {
        showError(message);
    }

    @Override
    public void dismissDialog() {
        hideLoadState();
    }

    @Override
    public void showEmpty() {
        dismissProgressDialog();
    }

    @Override
    public void showNetworkError() {
        showProgressDialog();
    }

    @Override
    public void setRedBagEnabled(boolean enabled) {
        orderCustomView.redbagOut.setEnabled(enabled);
        orderCustomView.redbagArrow.setVisibility(enabled ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void showRedBag(RedBagBean redBag, int finalCost) {
        orderCustomView.redbagPrice.setText(getString(R.string.redbag_privilege,
                redBag.getAmount()));
        showFinalCost(finalCost);
    }

    @Override
    public void setRefreshing(boolean refreshing) {
        swiprefeshOut.setRefreshing(refreshing);
    }

    @Override
    public void showPayCountdown(Integer integer) {
        int res1 = R.string.order_bited_tip1;
        int res2 = R.string.order_bited_tip2;
        showStateText(integer, res1, res2);
    }

    @Override
    public void showShipmentCountdown(Integer integer) {
        int res1 = orderDetail.getCompanyId() == 0 ? R.string.order_face_shipment_tip1 : R.string
                .order_shipment_tip1;
        int res2 = R.string.order_shipment_tip2;
        showStateText(integer, res1, res2);
    }

    @Override
    public void showExpressStatus(Integer integer) {
        int res1 = R.string.order_payed_wait_send;
        int res2 = R.string.order_payed_wait_send1;
        showStateText(integer, res1, res2);
    }

    @Override
    public void showPriceTotal(Integer integer) {
        int res1 = R.string.order_refund_tip1;
        int res2 = R.string.order_refund_tip2;
        showStateText(integer, res1, res2);
    }

    @Override
    public void updateOrderDetail(OrderDetailBean orderDetail) {
        updateOrderState(orderDetail);
    }

    @Override
    public void showPageIndex(int index) {
        showToast(index);
    }

    // 显示文字和时间
    private void showStateText(Integer integer, int res1, int res2) {
        orderCustomView.orderStateTv.setText(res1);
        String time = TimeUtils.formatRemainingTime(integer);
        SpannableStringBuilder builder = new SpannableStringBuilder(time.concat(" "));
        builder.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.theme_pink)
                ), 0, time.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
        orderCustomView.orderStateTv.append(builder);
        String text1 = getString(res2);
        orderCustomView.orderStateTv.append(text1);
    }
}
