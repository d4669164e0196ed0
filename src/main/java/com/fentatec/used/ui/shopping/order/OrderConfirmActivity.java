package com.fentatec.used.ui.shopping.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.orhanobut.logger.Logger;
import com.rxjava.rxlibrary.ui.progress.ProgressHandler;
import com.fentatec.used.R;
import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.network.model.AddressBean;
import com.fentatec.used.network.model.ImgBean;
import com.fentatec.used.network.model.OrderAddressBean;
import com.fentatec.used.network.model.OrderBean;
import com.fentatec.used.network.model.OrderConfirmBean;
import com.fentatec.used.network.model.OrderPayBean;
import com.fentatec.used.network.model.ProductDetailBean;
import com.fentatec.used.support.otto.AddressUpdateEvent;
import com.fentatec.used.support.otto.BusProvider;
import com.fentatec.used.support.otto.ProductOrderEvent;
import com.fentatec.used.support.rx.ViewSubscriber;
import com.fentatec.used.support.utils.ImgLoader;
import com.fentatec.used.support.utils.SpanUtils;
import com.fentatec.used.support.utils.SystemUtils;
import com.fentatec.used.support.view.AmountChoseView;
import com.fentatec.used.ui.base.BaseActivity;
import com.fentatec.used.ui.common.editPrice.EditPriceActivity;
import com.fentatec.used.ui.my.info.MyAddressListFragment;
import com.fentatec.used.ui.shopping.order.orderSchedule.view.OrderScheduleMVPActivity;
import com.squareup.otto.Subscribe;
import com.strings.runtime.codec.decode.StringDecoder;

import java.util.List;

/**
 * 订单确认页
 */

public class OrderConfirmActivity extends BaseActivity {

    public static final String EXTRA_PRODUCT_ID = StringDecoder.decode("");
    public static final String EXTRA_PRODUCT_SKU = StringDecoder.decode("");
    public static final String EXTRA_PRODUCT_REMARK = StringDecoder.decode("");

    int productId;
    String sku;
    String remark;
    @BindView(R.id.all_cost_tip)
    TextView allCostTip;
    @BindView(R.id.pay_type_tv)
    TextView payTypeTv;
    int addressId = -1;
    int payTypeId = 1;

    public static void start(Context context, int productId) {
        Intent intent = new Intent(context, OrderConfirmActivity.class);
        intent.putExtra(EXTRA_PRODUCT_ID, productId);
        context.startActivity(intent);
    }

    public static void startWithDetails(Context context, int productId, String sku, String remark) {
        Intent intent = new Intent(context, OrderConfirmActivity.class);
        intent.putExtra(EXTRA_PRODUCT_ID, productId);
        intent.putExtra(EXTRA_PRODUCT_SKU, sku);
        intent.putExtra(EXTRA_PRODUCT_REMARK, remark);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_confirm;
    }

    @Override
    protected void initViews() {
        eventBusRegistered = true;
        productId = getIntent().getIntExtra(EXTRA_PRODUCT_ID, 0);
        sku = getIntent().getStringExtra(EXTRA_PRODUCT_SKU);
        remark = getIntent().getStringExtra(EXTRA_PRODUCT_REMARK);
        setTitle(getString(R.string.order_receive_title), true, false);
        int margin = SystemUtils.getScreenWidth() / 2 - SystemUtils.dpToPx(this, 25.0F);
        orderConfirmTv.setWidth(margin);
        onReload();
    }

    @Override
    public void onReload() {
        ViewSubscriber<OrderConfirmBean> viewSubscriber = new ViewSubscriber<OrderConfirmBean>(this, loadCallback) {
            @Override
            public void onResult(OrderConfirmBean orderConfirmBean) {
                bindOrder(orderConfirmBean);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                finish();
            }
        };

        subscribeResponse(ApiManager.getInstance().getOrder().getOrderCreateInfo(productId), viewSubscriber);
    }

    @BindView(R.id.shop_img)
    ImageView shopImg;
    @BindView(R.id.shop_introduce_tv)
    TextView shopIntroduceTv;
    @BindView(R.id.original_price_tv)
    TextView originalPriceTv;
    @BindView(R.id.cur_price_tv)
    TextView curPriceTv;
    @BindView(R.id.not_addr_tv)
    TextView notAddrTv;
    @BindView(R.id.info_edit_out)
    RelativeLayout infoEditOut;
    @BindView(R.id.receive_user_tv)
    TextView receiveUserTv;
    @BindView(R.id.receive_phone_tv)
    TextView receivePhoneTv;
    @BindView(R.id.receive_addr_tv)
    TextView receiveAddrTv;
    @BindView(R.id.amount_chose_view)
    AmountChoseView amountChoseView;
    @BindView(R.id.express_cost_tv)
    TextView expressCostTv;
    @BindView(R.id.all_cost_tv)
    TextView allCostTv;
    @BindView(R.id.order_confirm_tv)
    TextView orderConfirmTv;

    @BindView(R.id.user_avar_img)
    ImageView userAvarImg;
    @BindView(R.id.user_name_tv)
    TextView userNameTv;
    @BindView(R.id.imageView)
    ImageView imageView;

    private void bindOrder(OrderConfirmBean orderConfirmBean) {
        final ProductDetailBean product = orderConfirmBean.getProduct();
        OrderAddressBean addressBean = orderConfirmBean.getAddress();
        List<OrderPayBean> pays = orderConfirmBean.getPay();
        originalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        final String price = product.getActive() == 1 ? product.getActivityPrice() : product.getPrice();
        curPriceTv.setText(getString(R.string.home_money_tip, price));
        if (product.getOprice().equals(StringDecoder.decode(""))) {
            originalPriceTv.setVisibility(View.INVISIBLE);
        } else {
            originalPriceTv.setVisibility(View.VISIBLE);
            originalPriceTv.setText(getString(R.string.home_money_tip, product.getOprice()));
        }
        shopIntroduceTv.setText(product.getDescription());
        userNameTv.setText(product.getNickName());
        ImgLoader.loadAvatar(this, userAvarImg, product.getAvatar());
        String imgUrl = product.getImages() == null || product.getImages().size() == 0 ? "" :
                ((ImgBean) product.getImages().get(0)).getUrl();
        ImgLoader.loadImage(shopImg, imgUrl);
        amountChoseView.setMaxLimit(product.getActive() == 1 ? 1 : Integer.valueOf(product.getNumber()));
        amountChoseView.setChangeListener(new AmountChoseView.AmountChangeListener() {
            @Override
            public void amountChange(int oldLimit, int newAmount, int oldAmount) {
                int expressFee = product.getExpressType().equals(StringDecoder.decode("")) ? 0 : Integer.valueOf(product.getExpressFee());
                allCostTv.setText(SpanUtils.createSizedText(OrderConfirmActivity.this, String.valueOf(expressFee + Integer.valueOf(price) * newAmount)));
            }
        });
        if (product.getExpressType().equals(EditPriceActivity.PriceBean.TRANS_TYPE_POSTAGE)) {
            expressCostTv.setText(getString(R.string.order_express_cost2));
        } else if (product.getExpressType().equals(EditPriceActivity.PriceBean.TRANS_TYPE_FEE)) {
            expressCostTv.setText(getString(R.string.order_express_cost, product.getExpressFee()));
        } else {
            expressCostTv.setText(getString(R.string.order_express_cost3));
        }
        int expressFee = product.getExpressType().equals(EditPriceActivity.PriceBean.TRANS_TYPE_POSTAGE) ? 0 : Integer.valueOf(product.getExpressFee());
        allCostTv.setText(SpanUtils.createSizedText(this, String.valueOf(expressFee + Integer.valueOf(price))));
        payTypeTv.setText(pays.get(0).getName());
        payTypeId = Integer.valueOf(pays.get(0).getId());

        if (addressBean != null) {
            addressId = addressBean.getId();
            setAddressVisible(true);
            receiveUserTv.setText(getString(R.string.order_receive_user, addressBean.getConsignee()));
            receivePhoneTv.setText(addressBean.getMobile());
            receiveAddrTv.setText(getString(R.string.order_receive_addr, addressBean.getAddress()));
        } else {
            setAddressVisible(false);
        }
    }

    private void setAddressVisible(boolean haveAddressBean) {
        infoEditOut.setVisibility(haveAddressBean ? View.VISIBLE : View.INVISIBLE);
        notAddrTv.setVisibility(haveAddressBean ? View.INVISIBLE : View.VISIBLE);
    }

    @Subscribe
    public void dealAddressUpdate(AddressUpdateEvent addressUpdateEvent) {
        if (!addressUpdateEvent.isDel) {
            addressId = Integer.valueOf(addressUpdateEvent.addressBean.getAddressID());
            setAddressVisible(true);
            receiveUserTv.setText(getString(R.string.order_receive_user, addressUpdateEvent.addressBean.getConsignee()));
            receivePhoneTv.setText(addressUpdateEvent.addressBean.getMobile());
            receiveAddrTv.setText(getString(R.string.order_receive_addr, addressUpdateEvent.addressBean.getAddress()));
        } else {
            addressId = -1;
            setAddressVisible(false);
        }

    }

    ProgressHandler loadCallback = new ProgressHandler() {
        @Override
        public void showCancelable() {
            showLoading();
        }

        @Override
        public void show() {

        }

        @Override
        public void dismissWithMessage(String content) {
            showError(content);
        }

        @Override
        public void dismiss() {
            hideLoadState();
        }
    };

    private void submitOrder() {
        if (addressId == -1) {
            showToast(R.string.order_add_address_tip);
        } else {
            showProgressDialog();
            // 购买产品
            ViewSubscriber<OrderBean> vs = new ViewSubscriber<OrderBean>(this) {
                @Override
                public void onResult(OrderBean orderBean) {
                    dismissProgressDialog();
                    showToast(R.string.order_suc_tip);
                    BusProvider.post(new ProductOrderEvent());
                    OrderScheduleMVPActivity.start(OrderConfirmActivity.this, orderBean.getId());
                    finish();
                }

                @Override
                public void onError(Throwable e) {
                    dismissProgressDialog();
                    super.onError(e);
                }
            };
            subscribeResponse(ApiManager.getInstance().getOrder().createOrder(productId, addressId, payTypeId, amountChoseView.getCurAmount(), sku, remark), vs);
        }
    }

    @OnClick({R.id.info_edit_out, R.id.order_confirm_tv, R.id.not_addr_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.info_edit_out:
            case R.id.not_addr_tv:
                MyAddressListFragment.launchAddressListAt(this, false, addressId);
                break;
            case R.id.order_confirm_tv:
                submitOrder();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Logger.e(StringDecoder.decode("") + resultCode, new Object[0]);
        if (resultCode == MyAddressListFragment.RESULT_ADDRESS_CHANGED) {
            addressId = -1;
            setAddressVisible(false);
        } else if (resultCode == RESULT_OK) {
            AddressBean addressBean = data.getParcelableExtra(StringDecoder.decode(""));
            addressId = addressBean.getAddressID();
            setAddressVisible(true);
            receiveUserTv.setText(getString(R.string.order_receive_user, addressBean.getConsignee()));
            receivePhoneTv.setText(addressBean.getMobile());
            receiveAddrTv.setText(getString(R.string.order_receive_addr, addressBean.getAddress()));
        }
    }
}
