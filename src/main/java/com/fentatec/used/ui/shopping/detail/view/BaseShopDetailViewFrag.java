package com.fentatec.used.ui.shopping.detail.view;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.orhanobut.logger.Logger;
import com.rxjava.rxlibrary.model.ResponseJson;
import com.rxjava.rxlibrary.rxjava.CountdownUtils;
import com.rxjava.rxlibrary.rxjava.subscriber.SimpleSubscriber;
import com.rxjava.rxlibrary.ui.progress.ProgressHandler;
import com.fentatec.used.App;
import com.fentatec.used.R;
import com.fentatec.used.adapter.BaseListAdapter;
import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.network.model.AdItemBean;
import com.fentatec.used.network.model.ImgBean;
import com.fentatec.used.network.model.ProductBean;
import com.fentatec.used.network.model.ProductDetailBean;
import com.fentatec.used.network.model.ProductMsgBean;
import com.fentatec.used.network.model.categroy.CategoryTag;
import com.fentatec.used.network.model.structure.ListData;
import com.fentatec.used.network.model.structure.PageDataBean;
import com.fentatec.used.support.otto.LoginedEvent;
import com.fentatec.used.support.otto.OrderChangeEvent;
import com.fentatec.used.support.otto.OrderStateEvent;
import com.fentatec.used.support.otto.ProductEditEvent;
import com.fentatec.used.support.otto.ProductOrderEvent;
import com.fentatec.used.support.utils.DialogHelper;
import com.fentatec.used.support.utils.ImgLoader;
import com.fentatec.used.support.utils.PreferenceUtils;
import com.fentatec.used.support.utils.CommonUtils;
import com.fentatec.used.support.utils.TimeUtils;
import com.fentatec.used.support.utils.SystemUtils;
import com.fentatec.used.support.utils.UiUtils;
import com.fentatec.used.support.utils.ValidateUtils;
import com.fentatec.used.support.view.Tags.CategoryTagsView;
import com.fentatec.used.support.view.TitleBarLayout;
import com.fentatec.used.support.view.VpBanner;
import com.fentatec.used.support.view.customTextView.DrawableCenterTextView;
import com.fentatec.used.ui.MainActivity;
import com.fentatec.used.ui.base.BaseRvFragment;
import com.fentatec.used.ui.base.CommonFragmentActvity;
import com.fentatec.used.ui.common.editPrice.EditPriceActivity;
import com.fentatec.used.ui.my.info.OtherHomePageFragment;
import com.fentatec.used.ui.shopping.detail.presenter.ShopDetailContract;
import com.fentatec.used.ui.shopping.detail.presenter.ShopDetailPresenter;
import com.fentatec.used.viewholder.BaseViewHolder;
import com.fentatec.used.viewholder.ProductDetailViewHolder;
import com.squareup.otto.Subscribe;
import com.string.encryption.runtime.core.StringDecoder;
import com.trello.rxlifecycle.FragmentEvent;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class BaseShopDetailViewFrag extends BaseRvFragment implements ShopDetailView {
    private final static int ACTION_SHARE = 102305;
    private final static int ACTION_REPORT = 102306;

    /***
     * extra参数.
     */
    private static final String ARG_PRODUCT_ID = StringDecoder.decode("");
    private static final String ARG_TYPE = StringDecoder.decode("");
    private static final String ARG_SOURCE = StringDecoder.decode("");
    private static final String ARG_FROM = StringDecoder.decode("");
    private static final String ARG_TAG = StringDecoder.decode("");

    public static final String VALUE_SCROLL_TO_COMMENT = StringDecoder.decode("");


    ImageView avatarImg;
    ImageView identifyImg;

    CategoryTagsView tagsView;

    VpBanner BannerView;

    String argSource, argFrom, argTag;
    int argType, productId, orderId;
    boolean isSeller;
    SimpleSubscriber<Integer> payCountdownSub, buyCountdownSub;
    View spacerView;
    private ShopDetailContract presenter;
    private TitleBarLayout titleBar;

    /***
     * 底部内容.
     */
    @BindView(R.id.buy_now_tv)
    TextView buyNowTv;
    @BindView(R.id.delete)
    TextView delete;
    @BindView(R.id.input_et)
    EditText inputEt;

    /*****
     * 头部内容.
     ****/
    TextView curPriceTv;
    TextView sellPriceTv;
    TextView prePriceTv;
    @BindView(R.id.leave_msg_tv)
    DrawableCenterTextView leaveMsgTv;
    TextView amountTv;
    TextView expressTv;
    TextView titleTv;
    TextView contentTv;
    @BindView(R.id.private_msg_tv)
    DrawableCenterTextView privateMsgTv;
    TextView watchNumTv;
    TextView collectTv;
    @BindView(R.id.common_rv)
    UltimateRecyclerView recyclerView;
    TextView locTv;
    @BindView(R.id.seller_out)
    LinearLayout sellerOut;
    @BindView(R.id.send_tv)
    TextView sendTv;
    @BindView(R.id.state_out)
    LinearLayout stateOut;
    TextView userNameTv;
    @BindView(R.id.tv_tip)
    TextView tipSellOverTv;
    TextView userIdTv;
    TextView dealSucTv;
    TextView receiveJudgeTv;
    @BindView(R.id.write)
    TextView write;
    TextView goodPercentTv;
    TextView zimaLookTv;

    /*****
     * 轮播图content
     *****/
    TextView tagSellOverTv;

    boolean isInputHidden=true;

    public ProgressHandler progressHandler = new ProgressHandler() {
        @Override
        public void showCancelable() {
        }

        @Override
        public void dismiss() {
            BaseShopDetailViewFrag.this.hideLoadState();
        }

        @Override
        public void dismissWithMessage(String msg) {
            Logger.e(StringDecoder.decode("") + msg);
            BaseShopDetailViewFrag.this.showError(R.drawable.loading_net_err, msg);
        }

        @Override
        public void show() {
            BaseShopDetailViewFrag.this.showNetError();
        }
    };


    @Override
    protected List convertData(Object o) {
        return handlePageData((PageDataBean) o);
    }

    public static void launch(Context context, int productId, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_PRODUCT_ID, productId);
        bundle.putInt(ARG_TYPE, type);
        CommonFragmentActvity.startWithArguments(context, BaseShopDetailViewFrag.class.getName(), "", bundle);
    }

    public static void launchForResult(Context context, int productId, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_PRODUCT_ID, productId);
        bundle.putInt(ARG_TYPE, type);
        CommonFragmentActvity.startNewTask(context, BaseShopDetailViewFrag.class.getName(), "", bundle);
    }

    public static void launchById(Context context, int productId) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_PRODUCT_ID, productId);
        CommonFragmentActvity.startWithArguments(context, BaseShopDetailViewFrag.class.getName(), "", bundle);
    }

    public static void launchWithTag(Context context, int productId, int type, String tag) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_PRODUCT_ID, productId);
        bundle.putInt(ARG_TYPE, type);
        bundle.putString(ARG_TAG, tag);
        CommonFragmentActvity.startWithArguments(context, BaseShopDetailViewFrag.class.getName(), "", bundle);
    }

    public static void launchWithInfo(Context context, int productId, String source, String from, int type) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_PRODUCT_ID, productId);
        bundle.putInt(ARG_TYPE, type);
        bundle.putString(ARG_SOURCE, source);
        bundle.putString(ARG_FROM, from);
        CommonFragmentActvity.startWithArguments(context, BaseShopDetailViewFrag.class.getName(), "", bundle);
    }

    boolean scrollToCommentPending = false;

    @Override
    protected int getLayoutId() {
        return R.layout.frag_base_shop_detail;
    }

    @Override
    protected void initViews() {
        presenter = new ShopDetailPresenter(this, this);
        this.eventBusRegistered = true;
        setBackgroundColorRes(R.color.white);
        readArguments();
        if (argTag != null) {
            if (argTag.equals(VALUE_SCROLL_TO_COMMENT)) {
                scrollToCommentPending = true;
            }
        }
        // getOrCreateHelper().setEmptyViewPosition(0): RecyclerController always puts the empty view right below the header
        getOrCreateHelper().setEmptyState(getString(R.string.state_empty_comment), 0);
        getOrCreateHelper().setListener(this::scrollToFirstItem);

        super.initViews();
        initBanner();

        if (getActivity() instanceof CommonFragmentActvity) {
            titleBar = ((CommonFragmentActvity) getActivity()).getTitleBar();
            titleBar.addIconAction(R.drawable.report, ACTION_REPORT, true);
            titleBar.addIconAction(R.drawable.share, ACTION_SHARE, true);
            titleBar.setActionListener(this::onActionClick);
        }
        onReload();
    }

    // Scrolls once to the comments when the page was opened for them.
    void scrollToFirstItem(List list) {
        if (scrollToCommentPending) {
            recyclerView.scrollVerticallyToPosition(1);
            scrollToCommentPending = false;
        }
    }

    final void onActionClick(int action) {
        if (action == ACTION_SHARE) {
            presenter.onShareClick();
        }
        if (action == ACTION_REPORT) {
            String imgPath = "";
            if (BannerView != null) {
                if (BannerView.getList_bannner() != null) {
                    if (BannerView.getList_bannner().get(0) != null) {
                        AdItemBean adItemBean = BannerView.getList_bannner().get(0);
                        imgPath = adItemBean.getPath();
                    }
                }
            }
            presenter.onReport(imgPath, contentTv.getText().toString());
        }
    }

    private void readArguments() {
        if (getArguments() != null) {
            productId = getArguments().getInt(ARG_PRODUCT_ID);
            argType = getArguments().getInt(ARG_TYPE);
            argTag = getArguments().getString(ARG_TAG);
            argSource = getArguments().getString(ARG_SOURCE);
            argFrom = getArguments().getString(ARG_FROM);
            presenter.setProductArgs(productId, argType, argTag, argSource, argFrom);
        }
    }

    private void initBanner() {
        BannerView = getOrCreateBanner();
    }

    public VpBanner getOrCreateBanner() {
        if (BannerView == null) {
            BannerView = new VpBanner(getActivity(), R.layout.layout_shop_detail_banner, recyclerView);
            View view = BannerView.getView();
            tagSellOverTv = (TextView) view.findViewById(R.id.tag_sell_over);
            curPriceTv = (TextView) view.findViewById(R.id.cur_price_tv);
            sellPriceTv = (TextView) view.findViewById(R.id.sell_price_tv);
            prePriceTv = (TextView) view.findViewById(R.id.pre_price_tv);
            amountTv = (TextView) view.findViewById(R.id.amount_tv);
            expressTv = (TextView) view.findViewById(R.id.express_tv);
            titleTv = (TextView) view.findViewById(R.id.title_tv);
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
            tagsView = (CategoryTagsView) view.findViewById(R.id.tag_rv);
            spacerView = view.findViewById(R.id.textView);
            prePriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            sellPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//设置为删除线(中划线)方式
            BannerView.setHeight(SystemUtils.getScreenWidth());
            bindListeners(view);
        }

        return BannerView;
    }


    public void bindListeners(View view) {
        BannerView.setOnItemClickListener(this::handleBannerClick);

        view.findViewById(R.id.user_out).setOnClickListener(this::onRefreshClick);
        view.findViewById(R.id.zima_out).setOnClickListener(this::onCommentClick);
        view.findViewById(R.id.warn_tv).setOnClickListener(this::showTipDialog);
    }


    void handleBannerClick(View view, AdItemBean adItemBean, int position) {
        presenter.onBannerClick(BannerView, view, adItemBean, position);
    }

    void onRefreshClick(View view) {
        presenter.onUserHomeClick();
    }

    /*****
     * 芝麻信用
     *****/
    void onCommentClick(View view) {
        presenter.onZmxyScoreClick();
    }

    /***
     * warn.
     **/
    void showTipDialog(View view) {
        DialogHelper.createAssuranceDialog(getActivity()).show();
    }

    @Override
    protected void onItemClicked(View view, int position, int id) {
        presenter.onItemClick(view, position, id);
    }

    @Override
    protected Observable<ResponseJson<PageDataBean<ProductMsgBean>>> requestPage(int page) {
        return ApiManager.getInstance().getProduct().getProductMessages(productId, page);
    }

    protected List<ProductMsgBean> handlePageData(PageDataBean<ProductMsgBean> pageData) {
        // 第一页.
        if (pageData.getCurrent_page() == 1) {
            if (getActivity() != null) {
                if (pageData.getData() == null || pageData.getData().size() == 0) {
                    RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) spacerView.getLayoutParams();
                    p.height = 0;
                    spacerView.setLayoutParams(p);
                } else {
                    RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) spacerView.getLayoutParams();
                    p.height = SystemUtils.dpToPx(getActivity(), 10f);
                    spacerView.setLayoutParams(p);
                }
            }
        }
        return pageData.getData();
    }


    @Override
    public void onLoadPage(int action, int position) {
        if (action == 2) {
            refreshPresenter();
        }
        super.onLoadPage(action, position);
    }

    private void refreshPresenter() {
        presenter.refreshProductDetail();
    }

    @Override
    protected BaseViewHolder createViewHolder(View holder, BaseListAdapter adapter, int viewType) {
        return presenter.getViewHolder2(holder, adapter, viewType);
    }

    @Override
    protected BaseListAdapter createAdapter() {
        return presenter.getMsgAdapter();
    }

    @Override
    public void onReload() {
        presenter.loadProductDetail();
    }

    @Override
    protected View getHeaderView() {
        initBanner();
        return BannerView.getView();
    }

    @Override
    public void showProductDetail(ProductDetailBean productDetailBean) {
        bindDetail(productDetailBean);
    }

    @Override
    public void showLoading2() {
        showProgressDialog();
    }

    @Override
    public void hideLoading() {
        dismissProgressDialog();
    }

    /**
     * 收藏操作后的显示.
     */
    @Override
    public void showResult(boolean hasCollected, String collectTxt) {

        collectTv.setTag(hasCollected);

        collectTv.setText(collectTxt);
        Drawable drawable = ContextCompat.getDrawable(getContext(), hasCollected ? R.drawable.shop_collected : R.drawable.shop_collect);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        collectTv.setCompoundDrawables(drawable, null, null, null);
    }

    private void bindDetail(final ProductDetailBean product) {

        if (product.getUser() != null) {
            receiveJudgeTv.setText(product.getUser().getEvaluate());
            dealSucTv.setText(product.getUser().getTrading());

            if (TextUtils.isEmpty(product.getTitle())) {
                titleTv.setVisibility(View.GONE);
            } else {
                titleTv.setText(product.getTitle());

            }

            if (product.getExpressType().equals(EditPriceActivity.PriceBean.TRANS_TYPE_POSTAGE)) {
                expressTv.setText(R.string.shop_detail_express_fee_0);
            } else if (product.getExpressType().equals(EditPriceActivity.PriceBean.TRANS_TYPE_DISCUSSING)) {
                expressTv.setText(R.string.shop_detail_express_fee_unknow);
            } else {
                expressTv.setText(getString(R.string.shop_detail_express_fee, product.getExpressFee()));
            }


            if (StringDecoder.decode("").equals(product.getUser().getTrading())) {
                goodPercentTv.setText(StringDecoder.decode(""));
            } else {
                int praise = (int) (100 * (Float.valueOf(product.getUser().getPraise()) / Float.valueOf(product.getUser().getEvaluate())));
                goodPercentTv.setText(buildString(String.format(StringDecoder.decode(""), praise), StringDecoder.decode("")));
            }


            if (StringDecoder.decode("").equals(product.getUser().getIszm())) {
                identifyImg.setImageResource(R.drawable.identified);
                identifyImg.setVisibility(View.VISIBLE);
            } else {
                identifyImg.setVisibility(View.INVISIBLE);
            }

        }

        List<ImgBean> imgBeanList = product.getImages();
        if (!ValidateUtils.isListEmpty(imgBeanList)) {
            ArrayList<AdItemBean> list_afb = new ArrayList<>();
            for (int i = 0; i < imgBeanList.size(); i++) {
                list_afb.add(new AdItemBean(imgBeanList.get(i).getUrl(), ""));
            }
            BannerView.setList_bannner(list_afb);
            BannerView.vp.stopAutoScroll();
        }


        ImgLoader.loadCircleWithBorder(getContext(), avatarImg, product.getAvatar(), SystemUtils.dpToPx(getContext(), 1), Color.parseColor(StringDecoder.decode("")));
        userNameTv.setText(product.getNickName());
        buyNowTv.setBackgroundResource(R.color.theme_pink);
        List<CategoryTag> labelList = buildTagList(product);
        if (!ValidateUtils.isListEmpty(labelList)) {
            tagsView.setBackGround(R.drawable.shape_shop_label_bg);
            tagsView.setTextColor(R.color.white);
            tagsView.setData(labelList);
            tagsView.setSelectEnable(false);
            tagsView.setVisibility(View.VISIBLE);
        } else {
            tagsView.setVisibility(View.GONE);
        }

        this.tagSellOverTv.setVisibility(product.getNumber().equals(StringDecoder.decode("")) ? View.VISIBLE : View.GONE);
        String userId = PreferenceUtils.getPreferences(getContext()).getString(StringDecoder.decode(""), "");
        if (!userId.equals("") && userId.equals(product.getUserId())) {// 购买按钮是否显示.
            isSeller = true;
            sellerOut.setVisibility(View.VISIBLE);
            stateOut.setVisibility(View.GONE);
        } else {
            isSeller = false;
        }
        updateBuyButton(product);

        if (product.getActive() == 1) {
            curPriceTv.setText(getString(R.string.home_money_tip, product.getActivityPrice()));
            sellPriceTv.setText(getString(R.string.shop_detail_sell_money_tip, product.getPrice()));
            sellPriceTv.setVisibility(View.VISIBLE);
        } else {
            curPriceTv.setText(getString(R.string.home_money_tip, product.getPrice()));
            sellPriceTv.setVisibility(View.GONE);
        }
        prePriceTv.setText(getString(R.string.shop_detail_original_money_tip, product.getOprice()));
        prePriceTv.setVisibility(product.getOprice().equals(StringDecoder.decode("")) ? View.GONE : View.VISIBLE);
        amountTv.setText(getString(R.string.shop_detail_amount_tip, product.getNumber()));
        contentTv.setText(product.getDescription());
        watchNumTv.setText(getString(R.string.shop_detail_watched_tip, product.getHits()));
        locTv.setText(product.getLocationAreaName());
        userIdTv.setText(getString(R.string.shop_detail_user_id_tip, product.getUserId()));
        Drawable drawable = ContextCompat.getDrawable(getContext(), product.isLike() == 1 ? R.drawable.shop_collected : R.drawable.shop_collect);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(),
                drawable.getMinimumHeight());
        collectTv.setText(product.getLikes());
        collectTv.setCompoundDrawables(drawable, null, null, null);
        collectTv.setTag(product.isLike() == 1 ? true : false);
        collectTv.setOnClickListener(this::onCallClick);
        setInputMode(isInputHidden?false:true);

    }

    void onCallClick(View view) {
        presenter.onLikeClick();
    }

    private List<CategoryTag> buildTagList(ProductDetailBean productDetail) {
        List<CategoryTag> labelList = new ArrayList<>();
        if (StringDecoder.decode("").equals(productDetail.getIsNew())) {
            labelList.add(new CategoryTag("", getString(R.string.shop_detail_new), ""));
        }
        if (!TextUtils.isEmpty(productDetail.getAges())) {
            for (String ageName : productDetail.getAgesName().split(StringDecoder.decode(""))) {
                if (!TextUtils.isEmpty(ageName)) {
                    labelList.add(new CategoryTag("", getString(R.string.shop_detail_age_tag, ageName), ""));

                }
            }

        }
        labelList.addAll(productDetail.getTagList());
        return labelList;
    }

    private void updateBuyButton(ProductDetailBean product) {
        int status = product.getStatus();
        if (status != 2) {
            hideTip();
        }
        if (status == 0) {
            sellerOut.setVisibility(View.GONE);
            stateOut.setVisibility(View.VISIBLE);
            // 在售
            if (product.getNumber().equals(StringDecoder.decode(""))) {
                buyNowTv.setBackgroundResource(R.color.divider);
                buyNowTv.setText(R.string.shop_detail_was_order);
            } else {
                //对用户是否订单购买了物品
                if (product.getOrderId().equals("") || product.getOrderId().equals(StringDecoder.decode(""))) {

                    if (product.getActive() == 1) {
                        if (product.getCanBuy() == 1) {// 能买
                            if (product.getStartSell() == 1) {
                                buyNowTv.setText(R.string.shop_detail_buy_now);
                            } else {// 倒计时买
                                buyNowTv.setText(getString(R.string.shop_detail_countdown_buy, product.getLastTime()));
                                buyNowTv.setBackgroundResource(R.color.divider);
                                startBuyCountdown();
                                CountdownUtils.countdown(TimeUtils.parseDurationToSeconds(product.getLastTime())).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(buyCountdownSub);
                            }
                        } else { // 不能买
                            buyNowTv.setBackgroundResource(R.color.divider);
                            buyNowTv.setText(R.string.shop_detail_buy_now);
                        }
                    } else {
                        buyNowTv.setText(R.string.shop_detail_buy_now);
                    }
                } else {//如果购买，订单已经存在
                    buyNowTv.setText(R.string.shop_detail_look_order);
                    orderId = Integer.valueOf(product.getOrderId());
                }
            }
        } else if (status == 1) {// 已下架
            buyNowTv.setBackgroundResource(R.color.divider);
            buyNowTv.setText(R.string.shop_detail_down_already);
        } else if (status != 2 && status != 4) {
            buyNowTv.setBackgroundResource(R.color.divider);
            buyNowTv.setText(R.string.shop_detail_deleted);
        } else {
            if (product.getOrderId().equals("") || product.getOrderId().equals(StringDecoder.decode(""))) {
                if (isSeller) {// 是本人
                    hideTip();
                } else {
                    if (status == 4 && product.getPayLeftTime() != 0) {// 未支付订单
                        startPayCountdown();
                        CountdownUtils.countdown(product.getPayLeftTime()).compose(bindUntilEvent(FragmentEvent.DESTROY)).subscribe(payCountdownSub);
                        showTip(getString(R.string.shop_detail_nopay_product_tip, product.getPayLeftTime() / 60));
                    } else if (status == 2) { // 已卖完
                        showTip(getString(R.string.shop_detail_over_product_tip));
                    }
                }
                buyNowTv.setBackgroundResource(R.color.divider);
                buyNowTv.setText(R.string.shop_detail_buy_now);
            } else {
                buyNowTv.setText(R.string.shop_detail_look_order);
                orderId = Integer.valueOf(product.getOrderId());
                hideTip();
            }
        }
    }


    @OnTextChanged(R.id.input_et)
    public void inputEtTextChanged(CharSequence s) {
        sendTv.setEnabled(s.toString().length() != 0);
    }

    /**
     * 点击留言传递事件
     */
    @OnClick(R.id.leave_msg_tv)
    public void dealClickLeaveMsgTv() {
        presenter.onMoreClick();
    }

    /**
     * 点击回复
     */
    @OnClick(R.id.send_tv)
    public void dealClickSendTv() {
        presenter.onLeaveMsgSubmit(inputEt.getText().toString().trim());
    }

    /**
     * 点击私聊
     */
    @OnClick(R.id.private_msg_tv)
    public void dealClickPrivateMsgTv() {
        presenter.onChatClick();
    }

    /**
     * 点击购买按钮
     */
    @OnClick(R.id.buy_now_tv)
    public void dealClickBuyNowTV() {
        presenter.onActionButtonClick(buyNowTv.getText().toString());
    }

    /**
     * 编辑
     */
    @OnClick(R.id.write)
    public void doEidtProduct() {
        presenter.onEditProductClick();
    }


    /**
     * 删除
     */
    @OnClick(R.id.delete)
    public void doDeleteProduct() {
        presenter.onDeleteProductClick();
    }


    @Override
    public boolean isAutoLoadEnabled() {
        boolean copy = false;
        if (inputEt.getVisibility() == View.VISIBLE) {
            inputEt.setText("");
            setInputMode(false);
        } else {
            // 返回到首页逻辑
            goHome();
            copy = true;
        }

        return copy;
    }

    private void goHome() {
        if (!CommonUtils.isActivityRunning(getContext(), MainActivity.class)) {
            startActivity(new Intent(getContext(), MainActivity.class));
        }
    }

    @Override
    public void showEmptyState() {
        inputEt.setText("");
        inputEt.setHint(R.string.shop_detail_msg_tip);
        setInputMode(true);
        sendTv.setEnabled(false);

        UiUtils.showSoftInput2(getActivity(), inputEt);
    }

    @Override
    public void showReplyInput(String nickName) {
        inputEt.setHint(getString(R.string.shop_detail_reply_tip, nickName));
        setInputMode(true);
        sendTv.setEnabled(false);

        UiUtils.showSoftInput2(getActivity(), inputEt);
    }

    /*** 展示商品列表 ***/
    @Override
    public void showProductList(ListData<ProductBean> listData) {
    }

    @Override
    public void showNetworkError() {
        titleBar.getRightLayout().setVisibility(View.INVISIBLE);
        showError(R.drawable.empty_product_detail, StringDecoder.decode(""));
    }

    @Override
    public void finishPage() {
        inputEt.setText("");
        setInputMode(false);
        RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) spacerView.getLayoutParams();
        p.height = SystemUtils.dpToPx(getActivity(), 10f);
        spacerView.setLayoutParams(p);
        refreshData();
    }


    private void setInputMode(boolean needInput) {
        isInputHidden=!needInput;
        inputEt.setVisibility(needInput ? View.VISIBLE : View.GONE);
        sendTv.setVisibility(needInput ? View.VISIBLE : View.GONE);

        Logger.e(StringDecoder.decode("") + needInput  +" " + isSeller);
        stateOut.setVisibility(needInput ? View.INVISIBLE : (isSeller ? View.INVISIBLE : View.VISIBLE));
        sellerOut.setVisibility((!needInput && isSeller) ? View.VISIBLE : View.INVISIBLE);
        if (!needInput) {
            presenter.setSelectedMsg(null);
        }
    }

    private void startBuyCountdown() {
        if (buyCountdownSub != null) {
            buyCountdownSub.unsubscribe();
        }
        buyCountdownSub = new SimpleSubscriber() {
            @Override
            public void onNext(Object o) {
                onTick((Integer) o);
            }

            @Override
            public void onCompleted() {
            }

            public void onTick(final Integer second) {
                if (second == 0) {
                    onReload();
                    if (buyCountdownSub != null) {
                        buyCountdownSub.unsubscribe();
                    }
                } else {
                    final String timeTx = TimeUtils.formatSecondsToClock(second);
                    buyNowTv.setText(getString(R.string.shop_detail_countdown_buy, timeTx));
                }
            }
        };
    }

    private void startPayCountdown() {
        if (payCountdownSub != null) {
            payCountdownSub.unsubscribe();
        }
        payCountdownSub = new SimpleSubscriber() {
            @Override
            public void onNext(Object o) {
                onTick((Integer) o);
            }

            @Override
            public void onCompleted() {
            }

            public void onTick(final Integer second) {
                if (second == 0) {
                    onReload();
                    if (payCountdownSub != null) {
                        payCountdownSub.unsubscribe();
                    }
                } else {
                    // Under a minute still shows one minute left.
                    final Integer newsec = second < 60 && second >= 1 ? 60 : second;
                    showTip(getString(R.string.shop_detail_nopay_product_tip, newsec / 60));
                }
            }
        };
    }

    // region < Otto 订阅 >

    /**
     * 发布编辑的商品.
     */
    @Subscribe
    public void refreshAfterEdit(ProductEditEvent event) {
        presenter.onProductEditEvent(event);
    }

    /**
     * 购买了商品之后.
     */
    @Subscribe
    public void dealProductOrder(ProductOrderEvent e) {
        onReload();
    }

    /**
     * 订单状态有变化的情况
     */
    @Subscribe
    public void dealOrderChange(OrderChangeEvent e) {
        onReload();
    }

    @Subscribe
    public void dealChange(OrderStateEvent e) {
        onReload();
    }

    @Subscribe
    public void afterLogin(final LoginedEvent event) {
        presenter.onLoginedEvent(event);
    }

    // endregion

    private void showTip(String text) {
        tipSellOverTv.setText(text);
        tipSellOverTv.setVisibility(View.VISIBLE);
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
        params.setMargins(0, 0, 0, SystemUtils.dpToPx(getContext(), 49 + SystemUtils.pxToDp(getContext(), tipSellOverTv.getHeight())));
        recyclerView.setLayoutParams(params);
    }

    private void hideTip() {
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) recyclerView.getLayoutParams();
        params.setMargins(0, 0, 0, SystemUtils.dpToPx(App.instance, 49));
        recyclerView.setLayoutParams(params);
        tipSellOverTv.setVisibility(View.GONE);
    }

    @Override
    public void onItemEvent(View view, int what, Object... values) {
        if (what == ProductDetailViewHolder.clickType) {
            String userId = (String) values[0];
            OtherHomePageFragment.launchOtherHomePage(getContext(), "", userId);
        }
    }
}
