/*
 * Shows one product's detail screen: a banner header with images, price, seller stats and like
 * count, above a paged list of messages left on the product. initView reads the product id and
 * list position from the arguments, builds the header through getBanner, then calls onReload,
 * which requests the detail and refreshes the message list through loadPage and parseMessages.
 * Actions that need a login pass an ACTION_ code to checkLogin, and afterLogin replays the
 * matching action when a LoginedEvent for this fragment arrives. The fields replyMsg, replyIndex,
 * isSeller, orderId and productDetail are shared by the bottom bar, the reply box, the like toggle
 * and the share, edit and chat actions.
 */
package com.fentatec.used.ui.shopping;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.orhanobut.logger.Logger;
import com.rxjava.rxlibrary.model.ResponseJson;
import com.fentatec.used.R;
import com.fentatec.used.adapter.BaseRecyclerAdapter;
import com.fentatec.used.network.model.AdItemBean;
import com.fentatec.used.network.model.ImgBean;
import com.fentatec.used.network.model.ProductDetailBean;
import com.fentatec.used.network.model.ProductMsgBean;
import com.fentatec.used.network.model.message.IMConversation;
import com.fentatec.used.network.model.structure.PageDataBean;
import com.fentatec.used.support.otto.BusProvider;
import com.fentatec.used.support.otto.LikeEvent;
import com.fentatec.used.support.otto.LoginedEvent;
import com.fentatec.used.support.otto.OrderChangeEvent;
import com.fentatec.used.support.otto.OrderStateEvent;
import com.fentatec.used.support.otto.ProductOrderEvent;
import com.fentatec.used.support.utils.DensityUtils;
import com.fentatec.used.support.utils.DialogUtils;
import com.fentatec.used.support.utils.ImgLoader;
import com.fentatec.used.support.utils.KeyboardUtils;
import com.fentatec.used.support.utils.SpUtils;
import com.fentatec.used.support.utils.UserUtils;
import com.fentatec.used.support.view.TitleBarLayout;
import com.fentatec.used.support.view.VpBanner;
import com.fentatec.used.support.view.customRecycleView.ShopTagView;
import com.fentatec.used.support.view.customTextView.DrawableCenterTextView;
import com.fentatec.used.ui.base.BaseRvFragment;
import com.fentatec.used.ui.base.CommonFragmentActvity;
import com.fentatec.used.ui.common.browser.BrowserImgActivity;
import com.fentatec.used.ui.message.ChatActivity;
import com.fentatec.used.ui.my.trade.MyProductPublishedActivity;
import com.fentatec.used.ui.shopping.order.OrderConfirmActivity;
import com.fentatec.used.ui.shopping.order.OrderScheduleActivity;
import com.fentatec.used.ui.shopping.publish.PublishEditActivity;
import com.fentatec.used.viewholder.ProductDetailViewHolder;
import com.squareup.otto.Subscribe;
import com.umeng.socialize.UMShareAPI;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class BaseShopDetailFrag extends BaseRvFragment {
    /**
     * Codes passed to checkLogin and read back from LoginedEvent.type in afterLogin, so each value
     * must stay distinct and have its own case there.
     */
    static final int ACTION_SEND_MSG = 1;
    static final int ACTION_LIKE = 2;
    static final int ACTION_REPORT = 3;
    static final int ACTION_RELOAD = 4;
    static final int ACTION_CHAT = 5;
    static final int ACTION_LEAVE_MSG = 6;
    static final int ACTION_REPLY = 7;

    /**
     * Id given to the title bar's share icon; the TitleActionListener set in initView receives it.
     */
    static final int SHARE_ACTION_ID = 102305;

    @BindView(R.id.buy_now_tv) TextView buyNowTv;
    @BindView(R.id.delete) TextView delete;
    @BindView(R.id.input_et) EditText inputEt;
    @BindView(R.id.leave_msg_tv) DrawableCenterTextView leaveMsgTv;
    @BindView(R.id.private_msg_tv) DrawableCenterTextView privateMsgTv;
    @BindView(R.id.common_rv) UltimateRecyclerView recyclerView;
    @BindView(R.id.seller_out) LinearLayout sellerOut;
    @BindView(R.id.send_tv) TextView sendTv;
    @BindView(R.id.state_out) LinearLayout stateOut;
    @BindView(R.id.write) TextView write;

    /**
     * Message being replied to. When null, sendMessage sends 0 as the reply target.
     * setMsgVisible(false) clears it.
     */
    ProductMsgBean replyMsg;
    ProductDetailBean productDetail;
    Dialog shareDialog;
    /**
     * Set only for an on-sale product whose order id is neither "" nor "0"; the "look order"
     * button opens that order.
     */
    int orderId;
    int productId;
    /**
     * Row position in the calling list, carried in the LikeEvent that bindDetail posts.
     */
    int position;

    /**
     * Header views, looked up once inside getBanner from the banner layout; they stay null until
     * getBanner has run.
     */
    TextView curPriceTv;
    TextView prePriceTv;
    TextView amountTv;
    TextView expressTv;
    TextView contentTv;
    TextView watchNumTv;
    TextView collectTv;
    TextView locTv;
    ImageView avatarImg;
    ImageView identifyImg;
    TextView userNameTv;
    TextView userIdTv;
    TextView dealSucTv;
    TextView receiveJudgeTv;
    TextView goodPercentTv;
    TextView zimaLookTv;
    ShopTagView tagView;
    View headerView;

    VpBanner banner;
    /**
     * Decides which bottom bar setMsgVisible restores when the input box closes.
     */
    boolean isSeller = false;
    /**
     * Adapter index of the tapped message; -1 until the first tap. showReplyBox reads it, also
     * when afterLogin replays ACTION_REPLY.
     */
    int replyIndex = -1;

    BrowserImgActivity.ImgClickListener imageListener = new ImgBrowseListener(this);

    com.rxjava.rxlibrary.ui.common.ResultCallback resultCallback = new DetailResultCallback(this);

    @Override
    protected ProductDetailViewHolder newViewHolder(View itemView, BaseRecyclerAdapter adapter, int viewType) {
        // View type 0 gets the message row layout; any other type gets the report row layout.
        if (viewType == 0) {
            return new ProductDetailViewHolder(R.layout.adapter_shop_detail_msg, itemView, adapter, viewType);
        } else {
            return new ProductDetailViewHolder(R.layout.layout_shop_detail_report, itemView, adapter, viewType);
        }
    }

    @Override
    protected List<ProductMsgBean> parseMessages(PageDataBean<ProductMsgBean> pageDataBean) {
        // Only the first page resizes the header's spacer view: 0 px high when that page has no
        // messages, 10 dp otherwise. Later pages leave it as it is.
        if (pageDataBean.getCurrent_page() == 1) {
            if (pageDataBean.getData() == null || pageDataBean.getData().size() == 0) {
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) headerView.getLayoutParams();
                layoutParams1.height = 0;
                headerView.setLayoutParams(layoutParams1);
            } else {
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) headerView.getLayoutParams();
                layoutParams1.height = DensityUtils.dp2px(getActivity(), 10.0F);
                headerView.setLayoutParams(layoutParams1);
            }
        }
        return pageDataBean.getData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.frag_base_shop_detail;
    }

    @Override
    protected void initView() {
        registerBus = true;
        setBackgroundRes(R.color.white);
        // The keys are written by start and startFresh; if a key is missing, getInt returns 0.
        productId = getArguments().getInt(PRODUCT_ID_KEY);
        position = getArguments().getInt(POSITION_KEY);
        getStateView().setStateIcon(0);
        getStateView().setEmptyTip(getString(R.string.state_empty_comment), 0);
        super.initView();
        inputEt.addTextChangedListener(new MsgInputWatcher(this));
        initBanner();

        // The share icon is only added when the host is a CommonFragmentActvity, which is the host
        // that start and startFresh open.
        if (getActivity() instanceof CommonFragmentActvity) {
            TitleBarLayout titleBar = ((CommonFragmentActvity) getActivity()).getTitleBar();
            titleBar.addIconAction(R.drawable.share, SHARE_ACTION_ID, true);
            titleBar.setActionListener(new TitleActionListener(this));
        }

        // Loads the detail and the first message page; the list mode is set afterwards.
        onReload();
        setListMode(2, 1);
    }

    @Override
    public boolean onBackPressed() {
        // While the input box is open, back clears the text, closes the box and drops the reply
        // target, then returns false; otherwise it returns true.
        if (inputEt.getVisibility() == View.VISIBLE) {
            inputEt.setText("");
            setMsgVisible(false);
            return false;
        }
        return true;
    }

    @Override
    protected void onItemClick(View v, int position, int action) {
        // action 100 comes from the report row
        if (action == 100) {
            // ACTION_REPORT lets afterLogin open the report screen once login completes.
            if (checkLogin(ACTION_REPORT)) {
                // Uses the first banner image, or an empty path when the product has no images.
                ReportProductActivity.start(getActivity(), productId, firstImagePath(), contentTv.getText().toString());
            }
        } else {
            // Stored before the login check, so an ACTION_REPLY replay after login opens the reply
            // box for the same row.
            replyIndex = position;
            if (checkLogin(ACTION_REPLY)) {
                showReplyBox();
            }
        }
    }

    private String firstImagePath() {
        // Path of the first banner item, or "" when the banner list is null or empty.
        return banner.getList_bannner() == null || banner.getList_bannner().isEmpty() ? "" : banner.getList_bannner().get(0).getPath();
    }

    private void showReplyBox() {
        // The cast assumes the row at replyIndex is a ProductMsgBean.
        ProductMsgBean msg = (ProductMsgBean) adapter.getDatas().get(replyIndex);
        inputEt.setHint(getString(R.string.shop_detail_reply_tip, msg.getNickName()));
        this.replyMsg = msg;
        setMsgVisible(true);
        sendTv.setEnabled(false);
        KeyboardUtils.showKeyboard(getActivity(), inputEt);
    }

    @Override
    protected Observable<ResponseJson<PageDataBean<ProductMsgBean>>> loadPage(int pageNo) {
        // Requests one page of messages for the current product; parseMessages handles the result.
        return getApi().getShopService().getMessages(productId, pageNo);
    }

    private void setMsgVisible(boolean visible) {
        inputEt.setVisibility(visible ? View.VISIBLE : View.GONE);
        sendTv.setVisibility(visible ? View.VISIBLE : View.GONE);
        Logger.b("touch setMsgVisible " + visible + " " + isSeller);
        // While the box is open, both bars are INVISIBLE, which keeps their layout space. Once it
        // closes, the seller bar shows if isSeller is true, and the buyer state bar shows
        // otherwise.
        stateOut.setVisibility(visible ? View.INVISIBLE : isSeller ? View.INVISIBLE : View.VISIBLE);
        sellerOut.setVisibility(visible ? View.INVISIBLE : isSeller ? View.VISIBLE : View.INVISIBLE);
        if (!visible) {
            // Dropping the reply target here stops a later top-level message from being sent as a
            // reply.
            this.replyMsg = null;
        }
    }

    /**
     * Opens this fragment in CommonFragmentActvity with an empty title. startFresh passes the same
     * bundle but uses the host's startFresh.
     */
    public static void start(Context context, int productId, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt(PRODUCT_ID_KEY, productId);
        bundle.putInt(POSITION_KEY, position);
        CommonFragmentActvity.start(context, BaseShopDetailFrag.class.getName(), "", bundle);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        registerBus = true;
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // Binds the @BindView fields and @OnClick handlers to the inflated view; those fields are
        // null before this call.
        ButterKnife.bind(this, view);
        return view;
    }

    @Subscribe
    public void afterLogin(LoginedEvent event) {
        // Only events addressed to this fragment (isMe) replay an action; the type is the code
        // that was given to checkLogin.
        if (event.isMe(this)) {
            switch (event.type) {
                case ACTION_SEND_MSG:
                    sendMessage();
                    break;
                case ACTION_LIKE:
                    toggleLike();
                    break;
                case ACTION_REPORT:
                    ReportProductActivity.start(getActivity(), productId, firstImagePath(), contentTv.getText().toString());
                    break;
                case ACTION_RELOAD:
                    onReload();
                    break;
                case ACTION_CHAT:
                    openChat();
                    break;
                case ACTION_LEAVE_MSG:
                    showMsgBox();
                    break;
                case ACTION_REPLY:
                    showReplyBox();
                    break;
            }
        }
    }

    @Override
    public void onReload() {
        // The detail request and the message list refresh are started one after the other, without
        // waiting for each other.
        subscribe(getApi().getShopService().getDetail(productId), new DetailSubscriber(this, getActivity(), resultCallback));

        recyclerView.setFocusable(true);
        refreshList();
    }

    private void sendMessage() {
        showProgressDialog();
        // The reply target's user id is parsed with Integer.valueOf, so it must be numeric; it is
        // 0 when not replying.
        subscribe(getApi().getShopService().sendMessage(productId, inputEt.getText().toString(), replyMsg == null ? 0 : Integer.valueOf(replyMsg.getUserId())),
                new SendMsgSubscriber(this, getActivity())
        );
    }

    private void bindDetail(ProductDetailBean bean) {
        receiveJudgeTv.setText(bean.getUser().getEvaluate());
        dealSucTv.setText(bean.getUser().getTrading());
        // expressType "0" and "2" each select a fixed string; any other value shows the formatted
        // express fee.
        if (bean.getExpressType().equals("0")) {
            expressTv.setText(R.string.shop_detail_express_fee_0);
        } else if (bean.getExpressType().equals("2")) {
            expressTv.setText(R.string.shop_detail_express_fee_unknow);
        } else {
            expressTv.setText(getString(R.string.shop_detail_express_fee, bean.getExpressFee()));
        }
        // Praise divided by trading count, truncated to a whole percent: praise "7" and trading
        // "8" give 0.875, which becomes "87%". A trading count of "0" skips the division.
        if (bean.getUser().getTrading().equals("0")) {
            goodPercentTv.setText("0%");
        } else {
            float percent = Float.valueOf(bean.getUser().getPraise()) / Float.valueOf(bean.getUser().getTrading());
            goodPercentTv.setText(concat(String.format("%d", (int) (percent * 100)), "%"));//0~1
        }

        // Only iszm "1" shows the identified icon; any other value shows the unidentified one.
        if (bean.getUser().getIszm().equals("1")) {
            identifyImg.setImageResource(R.drawable.identified);
        } else {
            identifyImg.setImageResource(R.drawable.unidentified);
        }

        List<ImgBean> list = bean.getImages();
        // The banner list is replaced only when the product has images, and auto-scroll is stopped
        // each time it is set.
        if (list != null && list.size() > 0) {
            ArrayList<AdItemBean> imgList = new ArrayList<>();
            for (int i = 0; i < list.size(); i++) {
                imgList.add(new AdItemBean(list.get(i).getUrl(), ""));
            }
            banner.setList_bannner(imgList);
            banner.vp.stopAutoScroll();
        }

        ImgLoader.loadAvatar(getActivity(), avatarImg, bean.getAvatar());
        userNameTv.setText(bean.getNickName());

        // The buy button starts orange; every branch below except the two on-sale ones with stock
        // turns it grey.
        buyNowTv.setBackgroundResource(R.color.text_orange);
        // Tags come as a comma-separated string, so "a,b" gives two tags; an empty string hides
        // the tag view.
        if (!bean.getTags().equals("")) {
            String[] tagArr = bean.getTags().split(",");
            ArrayList<String> stringArrayList = new ArrayList<>();
            for (int i = 0; i < tagArr.length; i++) {
                stringArrayList.add(tagArr[i]);
            }
            tagView.setDatas(stringArrayList);
        } else {
            tagView.setVisibility(View.GONE);
        }
        // Status 0 is on sale; 1, 2 and any other value each show a greyed button with their own
        // label.
        int status = bean.getStatus();
        if (0 == status) {//在售
            sellerOut.setVisibility(View.GONE);
            stateOut.setVisibility(View.VISIBLE);
            // With stock "0" the button is greyed. With an existing order it becomes "look order"
            // and stores orderId. Otherwise it shows "buy now".
            if (bean.getNumber().equals("0")) {
                buyNowTv.setBackgroundResource(R.color.divider);
                buyNowTv.setText(R.string.shop_detail_was_order);
            } else if (!bean.getOrderId().equals("") && !bean.getOrderId().equals("0")) {
                buyNowTv.setText(R.string.shop_detail_look_order);
                orderId = Integer.valueOf(bean.getOrderId());
            } else {
                buyNowTv.setText(R.string.shop_detail_buy_now);
            }
        } else if (status == 1) {//下架
            buyNowTv.setBackgroundResource(R.color.divider);
            buyNowTv.setText(R.string.shop_detail_down_already);
        } else if (status == 2) {
            buyNowTv.setBackgroundResource(R.color.divider);
            buyNowTv.setText(R.string.shop_detail_but_not_num);
        } else {
            buyNowTv.setBackgroundResource(R.color.divider);
            buyNowTv.setText(R.string.shop_detail_deleted);
        }
        // The viewer counts as the seller only when the stored uid is non-empty and equals the
        // product's user id; then the seller bar replaces the state bar.
        String uid = SpUtils.getPreferences(getActivity()).getString("uid", "");

        if (!uid.equals("") && uid.equals(bean.getUserId())) {
            isSeller = true;
            sellerOut.setVisibility(View.VISIBLE);
            stateOut.setVisibility(View.GONE);
        } else {
            isSeller = false;
        }

        curPriceTv.setText(getString(R.string.home_money_tip, bean.getPrice()));
        prePriceTv.setText(getString(R.string.shop_detail_original_money_tip, bean.getOprice()));
        // The original price is hidden when it is "0" but keeps its space (INVISIBLE).
        prePriceTv.setVisibility(bean.getOprice().equals("0") ? View.INVISIBLE : View.VISIBLE);
        amountTv.setText(getString(R.string.shop_detail_amount_tip, bean.getNumber()));
        contentTv.setText(bean.getDescription());
        watchNumTv.setText(getString(R.string.shop_detail_watched_tip, bean.getHits()));
        locTv.setText(bean.getLocationAreaName());
        userIdTv.setText(getString(R.string.shop_detail_user_id_tip, bean.getUserId()));

        // Posts the current like state and count along with position and productId; the like count
        // string must be numeric.
        BusProvider.post(new LikeEvent(position, productId, bean.isLike() == 1, false, Integer.valueOf(bean.getLikes())));

        Drawable drawable = ContextCompat.getDrawable(getContext(), bean.isLike() == 1 ? R.drawable.collected : R.drawable.collect);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        collectTv.setText(bean.getLikes());
        collectTv.setCompoundDrawables(drawable, null, null, null);
        // The tag holds the liked flag as a Boolean. toggleLike unboxes it, so bindDetail must
        // have run before any like click.
        collectTv.setTag(bean.isLike() == 1);
        collectTv.setOnClickListener(new CollectClickListener(this));

    }

    final void toggleLike() {
        // A false tag sends a like request, and a true tag sends an unlike; each shows the
        // progress dialog first.
        if (!(Boolean) collectTv.getTag()) {
            showProgressDialog();
            subscribe(getApi().getShopService().like(productId), new LikeSubscriber(this, getActivity()));
        } else {
            showProgressDialog();
            subscribe(getApi().getShopService().unlike(productId), new UnlikeSubscriber(this, getActivity()));
        }
    }

    private void updateLikeState(boolean like) {
        collectTv.setTag(like);
        productDetail.setLike(like ? 1 : 0);
        // Adjusts the count locally instead of reloading: with likes "5", liking gives "6" and
        // unliking gives "4". productDetail must be set and its count numeric.
        productDetail.setLikes(String.valueOf((like ? 1 : -1) + Integer.valueOf(productDetail.getLikes())));
        collectTv.setText(productDetail.getLikes());
        Drawable drawable = ContextCompat.getDrawable(getContext(), like ? R.drawable.collected : R.drawable.collect);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        collectTv.setCompoundDrawables(drawable, null, null, null);
    }

    private void initBanner() {
        banner = getBanner();
    }

    @Override
    protected BaseRecyclerAdapter getAdapter() {
        // Created once and reused on later calls.
        if (adapter == null) {
            adapter = new ProductDetailAdapter(this, getActivity(), this);
        }
        return adapter;
    }

    @Override
    protected View getHeaderView() {
        // The list header is the banner's view, built on first use.
        initBanner();
        return banner.getView();
    }

    public VpBanner getBanner() {
        // Built only once. All header view fields and click listeners are set in this branch, so
        // later calls return the same banner with nothing re-queried.
        if (banner == null) {
            banner = new VpBanner(getActivity(), R.layout.layout_shop_detail_banner, recyclerView);
            View view = banner.getView();
            curPriceTv = (TextView) view.findViewById(R.id.cur_price_tv);
            prePriceTv = (TextView) view.findViewById(R.id.pre_price_tv);
            amountTv = (TextView) view.findViewById(R.id.amount_tv);
            expressTv = (TextView) view.findViewById(R.id.express_tv);
            contentTv = (TextView) view.findViewById(R.id.content_tv);
            watchNumTv = (TextView) view.findViewById(R.id.watch_num_tv);
            collectTv = (TextView) view.findViewById(R.id.collect_tv);
            locTv = (TextView) view.findViewById(R.id.loc_tv);
            avatarImg = (ImageView) view.findViewById(R.id.zima_avar_img);
            identifyImg = (ImageView) view.findViewById(R.id.identify_img);
            userNameTv = (TextView) view.findViewById(R.id.user_name_tv);
            userIdTv = (TextView) view.findViewById(R.id.user_id_tv);
            dealSucTv = (TextView) view.findViewById(R.id.deal_suc_tv);
            receiveJudgeTv = (TextView) view.findViewById(R.id.receive_judge_tv);
            goodPercentTv = (TextView) view.findViewById(R.id.good_percent_tv);
            zimaLookTv = (TextView) view.findViewById(R.id.zima_look_tv);
            tagView = (ShopTagView) view.findViewById(R.id.tag_rv);
            headerView = view.findViewById(R.id.textView);

            // Draws the original price with a strike-through line.
            prePriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

            // Banner height equals screen width, giving a square image area.
            banner.setHeight(DensityUtils.getScreenWidth());
            banner.setOnItemClickListener(new BannerItemClickListener(this));
            view.findViewById(R.id.user_out).setOnClickListener(new UserClickListener(this));
            view.findViewById(R.id.zima_out).setOnClickListener(new ZimaClickListener(this));
        }
        return banner;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Forwards activity results to the share API as well, so it receives the results of share
        // flows started from this screen.
        UMShareAPI.get(getActivity()).onActivityResult(requestCode, resultCode, data);
    }

    private static final String PRODUCT_ID_KEY = "productId";
    private static final String POSITION_KEY = "position";

    /**
     * Any of these order events reloads the detail and the message list, which refreshes the buy
     * button state.
     */
    @Subscribe
    public void dealProductOrder(ProductOrderEvent event) {
        onReload();
    }

    @Subscribe
    public void dealOrderChange(OrderChangeEvent event) {
        onReload();
    }

    @Subscribe
    public void dealChange(OrderStateEvent event) {
        onReload();
    }

    public static void startFresh(Context context, int productId, int position) {
        Bundle bundle = new Bundle();
        bundle.putInt(PRODUCT_ID_KEY, productId);
        bundle.putInt(POSITION_KEY, position);
        CommonFragmentActvity.startFresh(context, BaseShopDetailFrag.class.getName(), "", bundle);
    }

    @OnClick({R.id.leave_msg_tv, R.id.private_msg_tv, R.id.buy_now_tv, R.id.send_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.leave_msg_tv:
                if (checkLogin(ACTION_LEAVE_MSG)) {
                    showMsgBox();
                }
                break;
            case R.id.private_msg_tv:
                if (checkLogin(ACTION_CHAT)) {
                    openChat();
                }
                break;
            case R.id.buy_now_tv:
                // The action depends on the button's current label text, so labels set in
                // bindDetail decide it; labels that match none of these, such as sold out or
                // deleted, do nothing.
                String text = buyNowTv.getText().toString();
                if (text.equals(getString(R.string.shop_detail_look_order))) {
                    OrderScheduleActivity.start(getActivity(), orderId);
                } else if (text.equals(getString(R.string.shop_detail_buy_now))) {
                    // When login is needed, ACTION_RELOAD makes afterLogin reload the detail
                    // rather than open order confirmation.
                    if (checkLogin(ACTION_RELOAD)) {
                        OrderConfirmActivity.start(getActivity(), productId);
                    }
                } else if (text.equals(getString(R.string.shop_detail_look_product))) {
                    startActivity(new Intent(getActivity(), MyProductPublishedActivity.class));
                }
                break;
            case R.id.send_tv:
                if (checkLogin(ACTION_SEND_MSG)) {
                    sendMessage();
                }
                break;
        }

    }

    /**
     * Starts a top-level message: clears the text, sets the generic hint and opens the box with
     * send disabled.
     */
    private void showMsgBox() {
        inputEt.setText("");
        inputEt.setHint(R.string.shop_detail_msg_tip);
        setMsgVisible(true);
        sendTv.setEnabled(false);
        KeyboardUtils.showKeyboard(getActivity(), inputEt);
    }

    private void openChat() {
        // Chat opens only when the product's owner differs from the current uid; otherwise a toast
        // explains that you cannot chat with yourself.
        if (!productDetail.getUserId().equals(UserUtils.getUid())) {
            IMConversation.IMUser imUser = new IMConversation.IMUser(productDetail.getUserId(), productDetail.getNickName(), productDetail.getAvatar());
            ChatActivity.start(getContext(), productDetail, imUser, productDetail.getOrderId());
        } else {
            showToast(R.string.shop_detail_can_not_chat_youself);
        }
    }

    public void showShare() {
        // Does nothing until productDetail is set. The dialog is built from the share info on
        // first use and reused after that.
        if (productDetail != null) {
            if (shareDialog == null) {
                shareDialog = DialogUtils.createShareDialog(getActivity(), productDetail.getShareInfo(), null);
            }
            shareDialog.show();
        }
    }

    @OnClick({R.id.delete, R.id.write})
    public void onSellerClick(View view) {
        switch (view.getId()) {
            case R.id.delete:
                confirmDelete();
                break;
            case R.id.write:
                // Opens the edit screen with the current productDetail.
                PublishEditActivity.start(getActivity(), productDetail);
                break;
        }
    }

    private void confirmDelete() {
        // The delete itself runs in DeleteConfirmListener once the user confirms.
        DialogUtils.createConfirmDialog(getActivity(), R.string.shop_detail_delete_product_tip, R.string.dialog_confirm, new DeleteConfirmListener(this)).show();
    }
}
