package com.fentatec.used.ui.common.editPrice;

import android.content.Intent;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.guard.strings.codec.util.StringDecoder;
import com.fentatec.used.R;
import com.fentatec.used.support.utils.UiUtils;
import com.fentatec.used.ui.base.BaseActivity;

import java.io.Serializable;

public abstract class EditPriceActivity extends BaseActivity {

    public static final String EXTRA_PRICE = StringDecoder.decode("");
    public static final int REQUEST_CODE_PRICE = 4556;

    @BindView(R.id.et_sell_price)
    EditText mSellPriceEt;
    @BindView(R.id.et_translation)
    EditText mTranslationEt;
    @BindView(R.id.tv_postage)
    TextView mPostageTv;
    @BindView(R.id.layout_transFee)
    LinearLayout mTransFeeLayout;
    @BindView(R.id.btn_ok)
    Button mOkBtn;

    PriceBean priceBean;

    @Override
    protected void initViews() {
        getRootLayout().setBackgroundResource(R.color.transparent);
        priceBean = (PriceBean) getIntent().getSerializableExtra(EXTRA_PRICE);
        if (priceBean == null) {
            priceBean = new PriceBean();
        }
        if (priceBean.price == 0) {
            mSellPriceEt.setText("");
        } else {
            mSellPriceEt.setText(String.valueOf(priceBean.price));
            mSellPriceEt.setSelection(String.valueOf(priceBean.price).length());
        }
        mSellPriceEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                updateOkButton();
            }
        });
        mTranslationEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                updateOkButton();
            }
        });
    }

    @OnClick(R.id.tv_postage)
    void clickPostage() {
        if (mPostageTv.isSelected() == false) {
            mPostageTv.setSelected(true);
            mTranslationEt.clearFocus();
            mTranslationEt.setText("");
        }
        updateOkButton();
    }

    @OnClick(R.id.btn_ok)
    void completed() {
        UiUtils.hideSoftInput(this, mSellPriceEt);
        PriceBean price = buildPriceBean();
        Intent data = new Intent();
        data.putExtra(EXTRA_PRICE, price);
        setResult(RESULT_OK, data);
        finish();
    }

    protected void updateOkButton() {
        PriceBean priceBean = buildPriceBean();
        boolean enable = priceBean != null && priceBean.price != 0;
        if (PriceBean.TRANS_TYPE_FEE.equals(priceBean.transType)) {
            try {
                if (TextUtils.isEmpty(priceBean.translation) || Integer.parseInt(priceBean.translation) == 0) {
                    enable = false;
                }
            } catch (NumberFormatException e) {
                enable = false;
            }
        }
        if (enable) {
            mOkBtn.setEnabled(true);
        } else {
            mOkBtn.setEnabled(false);
        }
    }

    protected abstract String getOrigin();

    protected abstract String getTransType();

    private PriceBean buildPriceBean() {
        PriceBean price = new PriceBean();
        String sellPriceFen = mSellPriceEt.getText().toString().trim();
        String originFen = getOrigin();
        String translationFen = mTranslationEt.getText().toString().trim();
        try {
            price.price = TextUtils.isEmpty(sellPriceFen) == true ? 0 : Integer.parseInt(sellPriceFen);
            price.origin = originFen;
            price.translation = translationFen;
            price.transType = getTransType();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return price;
    }

    public static PriceBean getPriceFromIntent(Intent data) {
        return (PriceBean) data.getSerializableExtra(EXTRA_PRICE);
    }

    public static class PriceBean implements Serializable {
        public static String TRANS_TYPE_POSTAGE = StringDecoder.decode("");
        public static String TRANS_TYPE_FEE = StringDecoder.decode("");
        public static String TRANS_TYPE_DISCUSSING = StringDecoder.decode("");
        public int price; // 卖出价
        public String origin = ""; // 原价
        public String transType; // 运费类型
        public String translation = "";

        public PriceBean() {
        }

        public PriceBean(int price, String origin, String translation, String transType) {
            this.price = price;
            this.origin = origin;
            this.translation = translation;
            this.transType = transType;
        }
    }
}
