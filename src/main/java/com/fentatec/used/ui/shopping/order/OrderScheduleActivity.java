/*
 * Shows one order's detail and progress as a single-item list, loads it from the order service and
 * turns the order state and the viewer's role into labels, countdowns and button actions. Creating
 * the list's only holder binds the detail views and starts the first load. Each successful load
 * fills the detail, replaces the countdown subscribers and then redraws the state area. Button
 * taps are routed by button id and current state to dialogs, other screens or order service calls,
 * most of which reload afterwards. A static list of weak references plus a per-screen resumed flag
 * lets launchOrResume reuse or replace an open screen for the same order, and bus events trigger
 * rebinds or reloads.
 */
package com.fentatec.used.ui.shopping.order;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.rxjava.rxlibrary.rxjava.RxCountdown;
import com.rxjava.rxlibrary.rxjava.subscriber.RxSubscriber;
import com.rxjava.rxlibrary.ui.loading.ILoadingListener;
import com.fentatec.used.R;
import com.fentatec.used.network.ProgressCallback;
import com.fentatec.used.network.model.ImgBean;
import com.fentatec.used.network.model.JsonModelMapper;
import com.fentatec.used.network.model.OrderAddressBean;
import com.fentatec.used.network.model.OrderDetailBean;
import com.fentatec.used.network.model.ProductBean;
import com.fentatec.used.network.model.message.IMConversation;
import com.fentatec.used.support.otto.BusProvider;
import com.fentatec.used.support.otto.OrderChangeEvent;
import com.fentatec.used.support.otto.OrderStateEvent;
import com.fentatec.used.support.otto.PayEvent;
import com.fentatec.used.support.utils.DialogUtils;
import com.fentatec.used.support.utils.DisplayUtils;
import com.fentatec.used.support.utils.ImgLoader;
import com.fentatec.used.support.utils.TimeUtils;
import com.fentatec.used.ui.base.BaseActivity;
import com.fentatec.used.ui.common.EditPriceActivity;
import com.fentatec.used.ui.common.webBrowser.WebBrowserHelper;
import com.fentatec.used.ui.message.ChatActivity;
import com.fentatec.used.ui.shopping.FaceReceiveActivity;
import com.fentatec.used.ui.shopping.judge.LookJudgeActivity;
import com.fentatec.used.ui.shopping.refund.ApplyRefundActivity;
import com.fentatec.used.ui.shopping.refund.RefundInfoActivity;
import com.squareup.otto.Subscribe;
import com.trello.rxlifecycle.ActivityEvent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

public class OrderScheduleActivity extends BaseActivity {
    /**
     * Order states are used both as switch cases and as indexes into statusIcons, so they must
     * stay 0 to 7 in this order; states 0 to 3 also drive the four-step progress row.
     */
    public static final int STATE_UNPAID = 0;
    public static final int STATE_PAID = 1;
    public static final int STATE_SHIPPED = 2;
    public static final int STATE_RECEIVED = 3;
    public static final int STATE_REFUNDING = 4;
    public static final int STATE_REFUNDED = 5;
    public static final int STATE_DEALT = 6;
    public static final int STATE_CANCELLED = 7;
    public static final String EXTRA_ORDER_ID = "order_id";

    /**
     * Opens a screen without checking whether one is already open for the order; initView reads
     * the id back through EXTRA_ORDER_ID.
     */
    public static void start(Context context, int orderId){
        Intent intent = new Intent(context, OrderScheduleActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        context.startActivity(intent);
    }

    /**
     * Weak references to every screen created by initView, so launchOrResume can find them without
     * keeping finished screens alive; cleared entries stay in the list and are skipped.
     */
    public static ArrayList<WeakReference<OrderScheduleActivity>> activityStack = new ArrayList<>();

    // Reloads an already open, resumed screen for the order; otherwise closes it and opens a fresh one.
    public static void launchOrResume(Context context, int orderId){
        // A matching screen that is still resumed just reloads and no new screen starts; a
        // matching but stopped one is removed and finished, then the loop breaks so a fresh screen
        // opens below. Removing inside the loop is only sound because of that break.
        for(int i = 0; i < activityStack.size(); i++){
            if(activityStack.get(i) == null || activityStack.get(i).get() == null){
                continue;
            }
            final OrderScheduleActivity activity = activityStack.get(i).get();
            if(orderId == activity.state.orderId){
                if(activity.state.resumed){
                    activity.onReload();
                }else{
                    activityStack.remove(i);
                    activity.finish();
                    break;
                }
                return;
            }
        }

        Intent intent = new Intent(context, OrderScheduleActivity.class);
        intent.putExtra(EXTRA_ORDER_ID, orderId);
        // NEW_TASK lets this start from a context that is not an activity, which Android otherwise
        // rejects.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    /**
     * Order being shown, read from the intent in initView and sent with every order service call.
     */
    int orderId;
    /**
     * Role and state pick every label and button action in bindState and onClick; orderState
     * starts unpaid and dealPay moves it to paid.
     */
    int orderState = STATE_UNPAID;
    boolean isSeller = false;

    /**
     * Bottom bar with the cancel and confirm buttons, sized in initView, plus the wide largeTv
     * button; bindState sets their labels and visibility.
     */
    @BindView(R.id.bottom_out) RelativeLayout bottomOut;
    @BindView(R.id.cancel_tv) TextView cancelTv;
    @BindView(R.id.confirm_tv) TextView confirmTv;
    @BindView(R.id.large_tv) TextView largeTv;
    @BindView(R.id.common_rv) UltimateRecyclerView recyclerView;

    /**
     * Holder for the single list item; its constructor publishes the bound view wrapper to the
     * activity before starting the first load, so bindDetail and bindState never run before
     * customView exists.
     */
    class OrderViewHolder extends RecyclerView.ViewHolder{
        CumstomView customView;
        public OrderViewHolder(View itemView) {
            super(itemView);
            OrderScheduleActivity.this.customView = new CumstomView(itemView);
            customView = OrderScheduleActivity.this.customView;
            onReload();
        }
    }

    /**
     * Wraps the views of the item layout; the express row and the chat button read orderDetail, so
     * they only work after a load has filled it.
     */
    class CumstomView{
        View rootView;
        @BindView(R.id.order_state_tv) TextView orderStateTv;
        @BindView(R.id.express_content_tv) TextView expressContentTv;
        @BindView(R.id.express_time_tv) TextView expressTimeTv;
        @BindView(R.id.contact_seller_tv) TextView contactSellerTv;

        @BindView(R.id.order_state_out) LinearLayout orderStateOut;
        @BindView(R.id.express_out) RelativeLayout expressOut;

        @OnClick(R.id.express_out) public void lookExpress(){
            ExpressDetailActivity.start(OrderScheduleActivity.this, orderDetail.getId());
        }

        @OnClick(R.id.contact_seller_tv) public void doChat(){
            // The chat partner is the order's buyer fields for a seller and the product owner's
            // fields for a buyer; the order id travels as a string.
            IMConversation.IMUser user = new IMConversation.IMUser(isSeller ? orderDetail.getUserId() : orderDetail.getProduct().getUserId(),
                    isSeller ? orderDetail.getNickName() : orderDetail.getProduct().getNickName(),
                    isSeller ? orderDetail.getAvatar() : orderDetail.getProduct().getAvatar());
            ChatActivity.start(OrderScheduleActivity.this, orderDetail.getProduct(), user, String.valueOf(orderDetail.getId()));
        }

        public CumstomView(View itemView) {
            rootView = itemView;
            // Binding must come first: the status fields are null until ButterKnife fills them,
            // and statusViews then copies them into the activity's array in step order.
            ButterKnife.bind(this, itemView);
            statusViews[0] = beatTv;
            statusViews[1] = payTv;
            statusViews[2] = sendTv;
            statusViews[3] = getTv;
        }

        @BindView(R.id.user_avar_img) ImageView userAvarImg;
        @BindView(R.id.user_name_tv) TextView userNameTv;

        @BindView(R.id.receiver_name_tv) TextView receiverNameTv;
        @BindView(R.id.receive_phone_tv) TextView receivePhoneTv;
        @BindView(R.id.receiver_addr_tv) TextView receiverAddrTv;

        @BindView(R.id.shop_img) ImageView shopImg;
        @BindView(R.id.shop_introduce_tv) TextView shopIntroduceTv;

        @BindView(R.id.produce_cost_tv) TextView produceCostTv;
        @BindView(R.id.express_cost_tv) TextView expressCostTv;
        @BindView(R.id.all_cost_tip) TextView allCostTip;
        @BindView(R.id.all_cost_tv) TextView allCostTv;
        @BindView(R.id.final_cost_tv) TextView finalCostTv;
        @BindView(R.id.pay_type_tip) TextView payTypeTip;
        @BindView(R.id.pay_type_tv) TextView payTypeTv;
        @BindView(R.id.pay_time_tip) TextView payTimeTip;
        @BindView(R.id.pay_time_tv) TextView payTimeTv;
        @BindView(R.id.order_time_tip) TextView orderTimeTip;
        @BindView(R.id.order_time_tv) TextView orderTimeTv;
        @BindView(R.id.order_type_tip) TextView orderTypeTip;
        @BindView(R.id.order_type_tv) TextView orderTypeTv;



        @BindView(R.id.beat_tv) TextView beatTv;
        @BindView(R.id.pay_tv) TextView payTv;
        @BindView(R.id.send_tv) TextView sendTv;
        @BindView(R.id.get_tv) TextView getTv;

    }

    /**
     * The four progress labels, filled by the CumstomView constructor, one per step.
     */
    TextView[] statusViews = new TextView[4];
    /**
     * One icon per order state, indexed by orderState in bindState, so it needs exactly eight
     * entries; paid and shipped share an icon.
     */
    int[] statusIcons = {
            R.drawable.order_bided,
            R.drawable.order_sended,
            R.drawable.order_sended,
            R.drawable.order_received,
            R.drawable.order_refundding,
            R.drawable.order_refunded,
            R.drawable.order_dealed,
            R.drawable.order_cancel
    };

    /**
     * Two labels per progress step: the even entry for a step not reached yet and the odd one for
     * a reached step, as read by updateStatusViews.
     */
    int[] statusTexts = {
            R.string.order_order_unbeat,
            R.string.order_order_beated,
            R.string.order_order_unpay,
            R.string.order_order_payed,
            R.string.order_order_unsend,
            R.string.order_order_sended,
            R.string.order_order_unget,
            R.string.order_order_getted,
    };

    @Override
    protected int getLayoutResId() {
        return R.layout.activity_order_schedule;
    }

    /**
     * Always one item with no headers, footers or binding work, because the holder fills itself
     * through onReload when it is created.
     */
    UltimateViewAdapter adapter = new UltimateViewAdapter<RecyclerView.ViewHolder>() {

        @Override
        public RecyclerView.ViewHolder newHeaderHolder(View view) {
            return null;
        }

        @Override
        public RecyclerView.ViewHolder newFooterHolder(View view) {
            return null;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent) {
            View activityView = LayoutInflater.from(OrderScheduleActivity.this).inflate(R.layout.view_order_schedule, parent, false);
            return new OrderViewHolder(activityView);
        }

        @Override
        public int getAdapterItemCount() {
            return 1;
        }

        @Override
        public long generateHeaderId(int position) {
            return 0;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        }

        @Override
        public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
            return null;
        }

        @Override
        public void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position) {

        }
    };

    @Override
    protected void initView() {
        reloadEnabled = true;
        // The id defaults to 0 when the extra is missing.
        orderId = getIntent().getIntExtra(EXTRA_ORDER_ID, 0);
        initTitle(getString(R.string.order_detail_title), true, false);

        // Each bottom button gets half the screen width minus 25 dp so both fit on one row; if 25
        // dp converts to 75 px, a 1080 px screen gives 540 - 75 = 465 px each.
        int width = DisplayUtils.getScreenWidth() / 2 - DisplayUtils.dip2px(this, 25.0F);
        cancelTv.setWidth(width);
        confirmTv.setWidth(width);

        layoutManager = new LinearLayoutManager(this);

        recyclerView.setLayoutManager(layoutManager);

        adapter.enabled_custom_load_more_view = false;

        setRefreshListener();

        recyclerView.setAdapter(adapter);

        // The state object is what launchOrResume matches and what onResume and onStop update, so
        // it must exist before the screen resumes and before it joins activityStack.
        state = new ScheduleState();
        state.orderId = orderId;

        activityStack.add(new WeakReference<>(this));
    }

    @Subscribe
    public void dealRefundChange(OrderStateEvent event){
        // Reloads only for type 0 or 3 events whose isMeSend flag is false; all other events are
        // ignored here.
        if(!event.isMeSend && (event.type == 0 || event.type == 3)){
            onReload();
        }
    }

    LinearLayoutManager layoutManager;
    private void setRefreshListener() {

        // Pull to refresh reloads through the same path as onReload.
        recyclerView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                loadDetail(true);
            }
        });
    }

    /**
     * The flag only decides whether progress is shown through loadingListener; both callers pass
     * true. On success the order matters: bindDetail sets orderDetail, resetSubscriptions stops
     * the running countdowns and builds new subscribers, and only then bindState reads orderDetail
     * and subscribes them, so each countdown gets a fresh subscriber and old ones stop writing the
     * text.
     */
    private void loadDetail(final boolean cache) {
        final ProgressCallback<JsonModelMapper<OrderDetailBean>> callback = new ProgressCallback<JsonModelMapper<OrderDetailBean>>(this, cache ? loadingListener : null) {
            @Override
            public void onSuccess(final JsonModelMapper<OrderDetailBean> content) {
                bindDetail(content.getData());
                resetSubscriptions();
                bindState();
                // Stops the pull-to-refresh spinner once the new detail is shown.
                recyclerView.setRefreshing(false);
            }
        };
        subscribe(getApiManager().getOrderService().getOrderDetail(orderId), callback);
    }

    OrderDetailBean orderDetail;
    public ScheduleState state;

    /**
     * Holds the order id and whether the screen is between onResume and onStop, read by
     * launchOrResume.
     */
    static class ScheduleState{
        public int orderId;
        public boolean resumed;
    }

    @Subscribe
    public void dealPay(PayEvent event){
        // Hides progress for any result; on success the countdowns restart for the paid state and
        // two bus events announce the change. It relies on orderDetail already being loaded, since
        // bindState reads it for the ship countdown.
        hideProgress();
        if(event.suc){
            resetSubscriptions();
            orderState = STATE_PAID;
            bindState();
            BusProvider.post(new OrderStateEvent(2, orderId, 2));
            BusProvider.post(new OrderChangeEvent(orderState, 1));
        }
    }



    @Override
    public void onReload() {
        loadDetail(true);
    }

    EditPriceActivity.PriceBean priceBean;
    /**
     * Fills every detail view from one order and keeps it in orderDetail for bindState and the
     * click handlers. Price, fee and quantity arrive as strings and are parsed with
     * Integer.valueOf, which throws NumberFormatException on non-numeric text.
     */
    private void bindDetail(OrderDetailBean detail){
        orderDetail = detail;
        final ProductBean product = detail.getProduct();

        // priceBean seeds the price editor opened by changePrice; express type "0" marks free
        // postage.
        priceBean = new EditPriceActivity.PriceBean();
        priceBean.price = Integer.valueOf(detail.getPrice());
        priceBean.origin = product.getOprice();
        priceBean.isPostage = detail.getExpressType().equals("0");
        priceBean.translation = product.getExpressFee();

        final OrderAddressBean address = detail.getAddress();

        // The shown party is the buyer for a seller and the product owner for a buyer, matching
        // doChat.
        ImgLoader.loadAvatar(this, customView.userAvarImg, isSeller ? detail.getAvatar() : product.getAvatar());
        customView.userNameTv.setText(isSeller ? detail.getNickName() : product.getNickName());

        String receiverName = address.getConsignee();
        String receiverPhone = address.getMobile();
        String receiverAddr = concat(address.getLocationAreaName(), " ", address.getAddress()).toString();

        // The seller sees the receiver's details masked until the order is paid
        if(isSeller && orderState == STATE_UNPAID){
            // Keeps the first three characters and everything from index 7 on, so 12345678901
            // becomes 123****8901; a number shorter than seven characters or an empty name throws
            // StringIndexOutOfBoundsException. A name like Anna becomes A*, and the address keeps
            // only its area name.
            receiverPhone = receiverPhone.substring(0, 3) + "****" +
                    receiverPhone.substring(7, receiverPhone.length());
            receiverAddr = concat(address.getLocationAreaName(), " ****").toString();
            receiverName = receiverName.substring(0, 1) + "*";
        }

        customView.receiverNameTv.setText(getString(R.string.order_receive_user, receiverName));
        customView.receivePhoneTv.setText(receiverPhone);
        customView.receiverAddrTv.setText(getString(R.string.order_receive_addr,
                receiverAddr));

        // Shows the first product image, or loads an empty URL when the product has no images.
        ImgLoader.load(customView.shopImg, product.getImages().size() > 0 ? ((ImgBean) product.getImages().get(0)).getUrl() : "");
        customView.shopIntroduceTv.setText(product.getDescription());

        // Unit price followed by X and the quantity.
        customView.produceCostTv.setText(concat(getString(R.string.order_produce_cost_num, orderDetail.getPrice()), " X ",
                detail.getNumber()));

        // Express type "1" shows the fee, "0" a free-shipping label and any other value a
        // to-be-agreed label.
        customView.expressCostTv.setText(detail.getExpressType().equals("1") ?
                getString(R.string.order_express_cost_num, detail.getExpressFee()) :
                detail.getExpressType().equals("0") ? "快递：包邮" : "快递：待议");

        // Unit price times quantity plus the fee, with no fee for free postage: price 20, quantity
        // 3 and fee 5 with type "1" give 65, and with type "0" give 60.
        int cost = Integer.valueOf(orderDetail.getPrice());
        int allCost = Integer.valueOf(detail.getExpressType().equals("0") ? "0" : detail.getExpressFee());
        cost *= Integer.valueOf(detail.getNumber());
        allCost += cost;
        customView.allCostTv.setText(getString(R.string.order_all_cost_num, String.valueOf(allCost)));

        // The final amount is shown as the server sends it rather than computed here.
        customView.finalCostTv.setText(getString(R.string.order_final_cost_num, detail.getTotalPrice()));
        customView.payTypeTv.setText(detail.getPayName());
        customView.payTimeTv.setText(detail.getPayAt() == null ? "" : detail.getPayAt());
        customView.orderTimeTv.setText(detail.getCreatedAt());
        customView.orderTypeTv.setText(detail.getSn());

        // The payment time label and value only appear once a payment time is set.
        customView.payTimeTip.setVisibility(detail.getPayAt() == null || detail.getPayAt().equals("") ?
                View.GONE : View.VISIBLE);
        customView.payTimeTv.setVisibility(detail.getPayAt() == null || detail.getPayAt().equals("") ?
                View.GONE : View.VISIBLE);
    }

    CumstomView customView;
    /**
     * Redraws the state area and bottom bar from orderState, isSeller and orderDetail; it must
     * follow bindDetail, and each countdown it starts uses the subscribers built by the last
     * resetSubscriptions. Every countdown is tied to the destroy event through bindUntilEvent, so
     * it stops when the screen is destroyed.
     */
    final void bindState(){

        customView.contactSellerTv.setText(isSeller ? R.string.order_contact_buyer : R.string.order_contact_seller);
        // States 0 to 3 show the progress row; later states hide it with INVISIBLE, which keeps
        // its space in the layout.
        if(orderState <= STATE_RECEIVED){
            customView.orderStateOut.setVisibility(View.VISIBLE);
            updateStatusViews(orderState);
        }else{
            customView.orderStateOut.setVisibility(View.INVISIBLE);
        }
        // orderState must be 0 to 7 here or the icon lookup throws. setCompoundDrawables draws
        // with the drawable's own bounds, so they are set to its minimum size first.
        Drawable drawableTop=getResources().getDrawable(statusIcons[orderState]);
        drawableTop.setBounds(0, 0, drawableTop.getMinimumWidth(), drawableTop.getMinimumHeight());
        customView.orderStateTv.setCompoundDrawables(null, drawableTop, null, null);

        // The bar starts visible on every rebind; the refunding and cancelled cases below hide it
        // again when needed.
        bottomOut.setVisibility(View.VISIBLE);

        // The tracking row needs both a status and a time to show.
        if(orderDetail.getExpressStatus() == null || orderDetail.getExpressStatus().equals("")
                || orderDetail.getExpressTime() == null || orderDetail.getExpressTime().equals("")){
            customView.expressOut.setVisibility(View.GONE);
        }else{
            customView.expressOut.setVisibility(View.VISIBLE);
            customView.expressContentTv.setText(orderDetail.getExpressStatus());
            customView.expressTimeTv.setText(orderDetail.getExpressTime());
        }


        customView.expressOut.setVisibility(orderDetail.getCompanyId() != 0 ? View.VISIBLE : View.GONE);
        switch (orderState){
            case STATE_UNPAID:
                largeTv.setVisibility(View.GONE);
                cancelTv.setText(R.string.order_cancel_order);
                confirmTv.setText(isSeller ? R.string.order_change_price : R.string.order_confirm_pay);
                // Unpaid: the seller sees the change-price label and the buyer the pay label; the
                // pay countdown writes the remaining time into the state text and reloads when it
                // ends.
                RxCountdown.countdown(orderDetail.getPayTimeLeft()).compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(payTimeSubscription);
                break;
            case STATE_PAID:
                largeTv.setVisibility(View.GONE);
                cancelTv.setText(isSeller ? R.string.order_cancel_order : R.string.order_apply_refund);
                confirmTv.setText(isSeller ? R.string.order_confirm_send : R.string.order_remind_send);
                customView.orderStateTv.setText(R.string.order_payed_wait_send);
                // Paid: the ship countdown updates the state text each tick and reloads when it
                // runs out.
                RxCountdown.countdown(orderDetail.getShipTimeLeft()).compose(bindUntilEvent(ActivityEvent.DESTROY))
                        .subscribe(shipTimeSubscription);
                break;
            case STATE_SHIPPED:
                largeTv.setVisibility(View.GONE);
                // Shipped: company id 0 picks order_face_shipment_tip1 and any other id
                // order_shipment_tip1, then the remaining receive time is appended in orange
                // before the second tip; the span covers only the time, not the trailing space.
                customView.orderStateTv.setText(orderDetail.getCompanyId() == 0 ?
                        R.string.order_face_shipment_tip1 : R.string.order_shipment_tip1);
                String timeLeft = TimeUtils.formatTimeLeft(orderDetail.getReceiveTimeLeft());
                SpannableStringBuilder spannableString = new SpannableStringBuilder(timeLeft.concat(" "));
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(this, R.color.text_orange)),0, timeLeft.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                customView.orderStateTv.append(spannableString);
                customView.orderStateTv.append(getString(R.string.order_shipment_tip2));
                // When the receive countdown ends it calls onReceiveTimeout, which sends the
                // receipt request; the seller gets only the wide reminder button, the buyer the
                // refund and receive buttons.
                RxCountdown.countdown(orderDetail.getReceiveTimeLeft()).compose(bindUntilEvent(ActivityEvent.DESTROY))
                    .subscribe(receiveTimeSubscription);
                if(isSeller){
                    largeTv.setVisibility(View.VISIBLE);
                    largeTv.setText(R.string.order_remind_receive);
                }else {
                    largeTv.setVisibility(View.GONE);
                    cancelTv.setText(R.string.order_apply_refund);
                    confirmTv.setText(R.string.order_confirm_receive);
                }
                break;
            case STATE_RECEIVED:
                largeTv.setVisibility(View.GONE);
                cancelTv.setText(R.string.order_look_judge);
                confirmTv.setText(R.string.order_look_money_go_tip);
                // Received: rate status 0 to 3 picks one of four tips and any other value leaves
                // the previous text; the status is then posted with the buyer flag.
                if(orderDetail.getRateStatus() == 0){
                    customView.orderStateTv.setText(R.string.order_recived_tip1);
                }else if(orderDetail.getRateStatus() == 1){
                    customView.orderStateTv.setText(R.string.order_recived_tip2);
                }else if(orderDetail.getRateStatus() == 2){
                    customView.orderStateTv.setText(R.string.order_recived_tip3);
                }else if(orderDetail.getRateStatus() == 3){
                    customView.orderStateTv.setText(R.string.order_recived_tip4);
                }
                BusProvider.post(new OrderStateEvent(1, orderId, orderDetail.getRateStatus(), !isSeller));
                break;
            case STATE_REFUNDING:
                // Refunding: a countdown runs only while time is left, and its ticks overwrite the
                // wide button label and the state text. Refund status 5, 6 or 7 switches to the
                // refund-result label and role-specific text, 9 and 10 hide the bottom bar, and
                // other values keep the look-apply label.
                if(orderDetail.getRefundTimeLeft() > 0) {
                    RxCountdown.countdown(orderDetail.getRefundTimeLeft()).compose(bindUntilEvent(ActivityEvent.DESTROY))
                            .subscribe(refundTimeSubscription);
                }
                largeTv.setVisibility(View.VISIBLE);
                largeTv.setText(R.string.order_look_apply_tip);
                customView.orderStateTv.setText(R.string.order_refund_tip1);
                if(orderDetail.getRefundStatus() == 5 || orderDetail.getRefundStatus() == 6
                        || orderDetail.getRefundStatus() == 7){
                    largeTv.setVisibility(View.VISIBLE);
                    bottomOut.setVisibility(View.VISIBLE);
                    largeTv.setText(R.string.order_look_refund_money_go_tip);
                    if (!isSeller) {
                        customView.orderStateTv.setText(R.string.order_refund_state_tip2);
                    }else {
                        customView.orderStateTv.setText(R.string.refund_suc_tip);
                    }
                }else if(orderDetail.getRefundStatus() == 9){
                    bottomOut.setVisibility(View.GONE);
                    customView.orderStateTv.setText(R.string.order_refund_involving_tip);
                }else if(orderDetail.getRefundStatus() == 10){
                    bottomOut.setVisibility(View.GONE);
                    customView.orderStateTv.setText(R.string.order_refund_involved_tip);
                }
                break;
            case STATE_REFUNDED:
                if(!isSeller){
                    customView.orderStateTv.setText(R.string.order_refund_state_tip2);
                }else {
                    customView.orderStateTv.setText(R.string.refund_suc_tip);
                }
                largeTv.setVisibility(View.VISIBLE);
                largeTv.setText(R.string.order_look_refund_money_go_tip);
                break;
            case STATE_DEALT:
                largeTv.setVisibility(View.GONE);
                cancelTv.setText(R.string.order_look_judge);
                confirmTv.setText(R.string.order_look_money_go_tip);
                customView.orderStateTv.setText(R.string.order_deal_tip);
                break;
            case STATE_CANCELLED:
                largeTv.setVisibility(View.VISIBLE);
                // Cancelled: the bar and wide button stay only when a payment time exists; the
                // state text includes the cancel reason.
                if(orderDetail.getPayAt() == null || orderDetail.getPayAt().equals("")){
                    bottomOut.setVisibility(View.GONE);
                    largeTv.setVisibility(View.GONE);
                }
                largeTv.setText(R.string.order_look_refund_money_go_tip);
                customView.orderStateTv.setText(getString(R.string.refund_cancel_reason_tip, orderDetail.getCancelReason()));
                break;
        }
    }

    /**
     * Marks each step up to and including orderState as reached: for state 1, steps 0 and 1 turn
     * orange with texts 1 and 3, and steps 2 and 3 stay black with texts 4 and 6. The indexes i *
     * 2 and i * 2 + 1 always fall within the eight texts.
     */
    private void updateStatusViews(int orderState){
        for(int i = 0; i < statusViews.length; i++){
            statusViews[i].setTextColor(getResources().getColor(i <= orderState ? R.color.text_orange : R.color.text_black));
            statusViews[i].setText(i <= orderState ?
                    statusTexts[i * 2 + 1] :
                    statusTexts[i * 2]);
        }
    }

    private void setPrimaryButton(TextView textView, int text){
        setButton(textView, text, R.drawable.shape_red_btn_bg);
    }

    private void setSecondaryButton(TextView textView, int text){
        setButton(textView, text, R.drawable.shape_white_btn_bg);
    }

    private void setButton(TextView textView, int text, int resId){
        textView.setBackgroundResource(resId);
        textView.setText(text);
    }

    private void openJudge(){
        LookJudgeActivity.start(this, orderDetail.getId());
    }

    Dialog dialog;
    /**
     * Buyers choose from four reasons and sellers from three; the chosen label is not passed on,
     * so any choice just sends the cancel request.
     */
    private void showRefundDialog(){
        if(!isSeller){
            dialog = DialogUtils.createReasonDialog(this, new int[]{
                    R.string.refund_reason1,
                    R.string.refund_reason2,
                    R.string.refund_reason3,
                    R.string.refund_reason4,
            }, new DialogUtils.LabelListener() {
                @Override
                public void onLabelSelected(int titleRes) {
                    requestCancel();
                }
            });
        }else{
            dialog = DialogUtils.createReasonDialog(this, new int[]{
                    R.string.refund_seller_reason1,
                    R.string.refund_seller_reason2,
                    R.string.refund_seller_reason3,
            }, new DialogUtils.LabelListener() {
                @Override
                public void onLabelSelected(int titleRes) {
                    requestCancel();
                }
            });
        }
        dialog.show();
    }

    private void cancelOrder(){
        requestCancel();
    }

    /**
     * A finished pay or ship countdown reloads so the screen shows the state the server now
     * reports; a finished receive countdown sends the receipt request instead.
     */
    private void onPayTimeout(){
        onReload();
    }

    private void onReceiveTimeout(){
        confirmReceipt();
    }

    private void onShipTimeout(){
        onReload();
    }

    private void sendProduct(){
        SendProductActivity.start(this, orderId, 0);
    }

    private void applyRefund(){
        ApplyRefundActivity.start(this, orderDetail);
    }

    private void viewRefundInfo(){
        RefundInfoActivity.start(this, orderDetail);
    }

    private void openOrderPage(View view){
        WebBrowserHelper.open(view, !isSeller);
    }

    private void openRefundPage(View view){
        WebBrowserHelper.open(view, !isSeller);
    }

    private void changePrice(){
        EditPriceActivity.start(this, priceBean);
    }

    /**
     * Routes each bottom button by the current state; a state a switch does not list makes that
     * button do nothing. While refunding, status 5, 6 or 7 opens the refund page, matching the
     * label bindState set for them, and other statuses open the refund info screen.
     */
    @OnClick({R.id.cancel_tv, R.id.confirm_tv, R.id.large_tv}) public void onClick(View view){
        switch (view.getId()){
            case R.id.cancel_tv:
                switch (orderState){
                    case STATE_UNPAID:
                        showRefundDialog();
                        break;
                    case STATE_PAID:
                        if(isSeller){
                            showRefundDialog();
                        }else{
                            applyRefund();
                        }
                        break;
                    case STATE_SHIPPED:
                        applyRefund();
                        break;
                    case STATE_RECEIVED:
                        openJudge();
                        break;
                    case STATE_DEALT:
                        openJudge();
                        break;
                }
                break;
            case R.id.confirm_tv:
                switch (orderState){
                    case STATE_UNPAID:
                        if(isSeller){
                            changePrice();
                        }else{
                            cancelOrder();
                        }
                        break;
                    case STATE_PAID:
                        if(isSeller){
                            sendProduct();
                        }else{
                            confirmReceipt();
                        }
                        break;
                    case STATE_SHIPPED:
                        shipOrder();
                        break;
                    case STATE_RECEIVED:
                    case STATE_REFUNDED:
                        openOrderPage(view);
                        break;
                    case STATE_DEALT:
                        openOrderPage(view);
                        break;
                }
                break;
            case R.id.large_tv:
                switch (orderState){
                    case STATE_SHIPPED:
                        onReceiveTimeout();
                        break;
                    case STATE_REFUNDING:
                        if(orderDetail.getRefundStatus() == 5 || orderDetail.getRefundStatus() == 6
                                || orderDetail.getRefundStatus() == 7){
                            openRefundPage(view);
                        }else{
                            viewRefundInfo();
                        }
                        break;
                    case STATE_REFUNDED:
                        openRefundPage(view);
                        break;
                    case STATE_RECEIVED:
                        openRefundPage(view);
                        break;
                    case STATE_CANCELLED:
                        openRefundPage(view);
                        break;
                }
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if(resultCode == RESULT_OK){
            if(requestCode == 4556){
                if(EditPriceActivity.getPriceBean(data) != null){
                    priceBean = EditPriceActivity.getPriceBean(data);
                    submitPriceChange();
                }
            }else if(requestCode == 2536){
                onReload();
            }else if(requestCode == 5448){
                orderDetail.setRateStatus(data.getIntExtra("state", orderDetail.getRateStatus()));
                bindState();
            }else if(requestCode == 8941){
                onReload();
            }else if(requestCode == RefundInfoActivity.REQUEST_CODE){
                onReload();
            }else if(requestCode == 3361){
                onReload();
            }
        }
    }

    /**
     * Lets loadDetail show and hide the activity's progress indicator through the
     * ProgressCallback.
     */
    ILoadingListener loadingListener = new ILoadingListener() {
        @Override
        public void showLoading() {
            showProgress();
        }

        @Override
        public void hideLoading() {
            hideProgress();
        }
    };

    /**
     * Sends the edited price. The postage flag is 0 for free postage, 2 when no fee was entered
     * and 1 otherwise, and the fee is sent only when non-empty: a fee of "8" sends 1 and "8", an
     * empty fee sends 2 and null. Success reloads the order.
     */
    private void submitPriceChange() {
        showProgress();
        ProgressCallback<JsonModelMapper<Object>> callback = new ProgressCallback<JsonModelMapper<Object>>(this) {
            @Override
            public void onSuccess(JsonModelMapper<Object> content) {
                onReload();
            }
        };

        int isChangePostage = priceBean.isPostage ? 0 : TextUtils.isEmpty(priceBean.translation) ? 2 : 1;

        subscribe(getApiManager().getOrderService().updateOrder(orderId, "changePrice",
                priceBean.price,
                isChangePostage,
                TextUtils.isEmpty(priceBean.translation) ? null : priceBean.translation),
                callback);
    }

    /**
     * Sends the receipt request and reloads on success; also reached when the receive countdown
     * ends or the wide button is tapped while shipped.
     */
    private void confirmReceipt() {
        showProgress();
        ProgressCallback<JsonModelMapper<Object>> callback = new ProgressCallback<JsonModelMapper<Object>>(this) {
            @Override
            public void onSuccess(JsonModelMapper<Object> content) {
                onReload();
            }
        };
        subscribe(getApiManager().getOrderService().remindOrder(orderId), callback);
    }

    private void shipOrder() {
        // With a company id the receipt is confirmed directly with no extra data; with company id
        // 0 the flow moves to FaceReceiveActivity instead.
        if(orderDetail.getCompanyId() != 0){
            showProgress();
            ProgressCallback<JsonModelMapper<Object>> callback = new ProgressCallback<JsonModelMapper<Object>>(this) {
                @Override
                public void onSuccess(JsonModelMapper<Object> content) {
                    onReload();
                }
            };
            subscribe(getApiManager().getOrderService().confirmReceive(orderId, null),
                    callback);
        }else{
            FaceReceiveActivity.start(this, orderDetail);
        }
    }

    /**
     * Reached from the reason dialog and cancelOrder; shows progress, sends the request through
     * payOrder and reloads on success.
     */
    private void requestCancel() {
        showProgress();
        ProgressCallback<JsonModelMapper<Object>> callback = new ProgressCallback<JsonModelMapper<Object>>(this) {
            @Override
            public void onSuccess(JsonModelMapper<Object> content) {
                onReload();
            }
        };
        subscribe(getApiManager().getOrderService().payOrder(orderId), callback);
    }

    /**
     * One subscriber per countdown, replaced together by resetSubscriptions and handed to
     * RxCountdown in bindState.
     */
    RxSubscriber<Integer> payTimeSubscription;
    RxSubscriber<Integer> receiveTimeSubscription;
    RxSubscriber<Integer> shipTimeSubscription;
    RxSubscriber<Integer> refundTimeSubscription;

    @Override
    protected void onDestroy() {
        // Stopping the countdowns before the base teardown keeps their callbacks from writing to
        // views after destroy.
        resetSubscriptions();
        super.onDestroy();
    }

    /**
     * Unsubscribes whichever countdowns exist, then builds four new subscribers; none runs until
     * bindState subscribes it. The null checks cover the first call, before any subscriber exists.
     */
    final void resetSubscriptions(){
        if(payTimeSubscription != null){
            payTimeSubscription.unsubscribe();
        }
        if(receiveTimeSubscription != null){
            receiveTimeSubscription.unsubscribe();
        }
        if(shipTimeSubscription != null){
            shipTimeSubscription.unsubscribe();
        }
        if(refundTimeSubscription != null){
            refundTimeSubscription.unsubscribe();
        }

        payTimeSubscription = new RxSubscriber<Integer>() {
            @Override
            public void onSucceed(Integer data) {
                // Each tick receives the remaining time, formatted by TimeUtils into the state
                // text.
                customView.orderStateTv.setText(getString(R.string.order_cancel_tip,
                        TimeUtils.formatTimeLeft(data)));
            }

            @Override
            public void onFinish() {
                onPayTimeout();
            }
        };

        receiveTimeSubscription = new RxSubscriber<Integer>() {
            @Override
            public void onSucceed(Integer data) {
                // Same orange time span as the shipped case in bindState, but it replaces the text
                // instead of appending to it.
                String timeLeft = TimeUtils.formatTimeLeft(data);
                SpannableStringBuilder spannableString = new SpannableStringBuilder(timeLeft.concat(" "));
                spannableString.setSpan(new ForegroundColorSpan(ContextCompat.getColor(OrderScheduleActivity.this,
                        R.color.text_orange)),0, timeLeft.length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
                customView.orderStateTv.setText(spannableString);
                customView.orderStateTv.append(getString(R.string.order_shipment_tip2));
            }

            @Override
            public void onFinish() {
                onReceiveTimeout();
            }
        };

        shipTimeSubscription = new RxSubscriber<Integer>() {
            @Override
            public void onSucceed(Integer data) {
                customView.orderStateTv.setText(getString(R.string.order_cancel_tip2,
                        TimeUtils.formatTimeLeft(data)));
            }

            @Override
            public void onFinish() {
                onShipTimeout();
            }
        };

        refundTimeSubscription = new RxSubscriber<Integer>() {
            @Override
            public void onSucceed(Integer data) {
                // Refund ticks change the wide button label and the state text; the end of this
                // countdown does nothing, so the screen waits for a reload.
                largeTv.setText(R.string.order_apply_refunding_tip);
                customView.orderStateTv.setText(getString(R.string.order_refound_tip, TimeUtils.formatTimeLeft(data)));
            }

            @Override
            public void onFinish() {
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // resumed is what launchOrResume checks; it clears in onStop rather than onPause, so a
        // paused but still visible screen reloads in place.
        state.resumed = true;
    }

    @Override
    protected void onStop() {
        super.onStop();
        state.resumed = false;
    }
}
