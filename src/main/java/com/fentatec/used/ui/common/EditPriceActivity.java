/*
 * Edits a selling price, an original price, a translation field and a postage toggle, returning
 * the result to the caller as a PriceBean. A caller opens it with start and, for
 * REQUEST_CODE_PRICE, reads the bean back with parsePrice. initViews fills the fields from the
 * bean in the launch intent, or from defaults when there is none. Pressing Done in any of the
 * three edit fields builds a new bean with collectPriceInput. A zero price shows a toast and keeps
 * the screen open; any other price sets RESULT_OK and finishes. Selecting postage clears and
 * disables the translation field.
 */
package com.fentatec.used.ui.common;

import android.app.Activity;
import android.content.Intent;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentatec.used.R;
import com.fentatec.used.ui.base.BaseActivity;

import java.io.Serializable;

public class EditPriceActivity extends BaseActivity implements TextView.OnEditorActionListener {

    /**
     * Request code passed by start; the caller's onActivityResult compares against it before
     * calling parsePrice.
     */
    public static final int REQUEST_CODE_PRICE = 4556;

    /**
     * Key for both the incoming bean and the returned one.
     */
    public static final String EXTRA_PRICE = "price";

    @BindView(R.id.et_origin_price)
    EditText mOriginPriceEt;

    @BindView(R.id.et_sell_price)
    EditText mSellPriceEt;

    @BindView(R.id.tv_postage)
    TextView mPostageTv;

    @BindView(R.id.et_translation)
    EditText mTranslationEt;

    /**
     * Read only in initViews; onEditorAction builds a fresh bean instead of updating this one.
     */
    PriceBean priceBean;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_edit_price;
    }

    @Override
    protected void initViews() {
        getRootLayout().setBackgroundResource(R.color.transparent);

        priceBean = (PriceBean) getIntent().getSerializableExtra(EXTRA_PRICE);
        if (priceBean == null) {
            priceBean = new PriceBean();
        }

        // A zero price shows an empty field rather than "0". Otherwise the caret goes to the end:
        // for price 150, the text "150" gets selection 3.
        if (priceBean.price == 0) {
            mSellPriceEt.setText("");
        } else {
            String strPrice = String.valueOf(priceBean.price);
            mSellPriceEt.setText(strPrice);
            mSellPriceEt.setSelection(strPrice.length());
        }
        mOriginPriceEt.setText(priceBean.origin);
        mTranslationEt.setText(priceBean.translation);

        mSellPriceEt.setOnEditorActionListener(this);
        mOriginPriceEt.setOnEditorActionListener(this);
        mTranslationEt.setOnEditorActionListener(this);

        // With postage already selected, the translation field is disabled but still shows any
        // loaded text.
        mPostageTv.setSelected(priceBean.isPostage);
        if (priceBean.isPostage) {
            mTranslationEt.setEnabled(false);
        }
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Only the Done action is handled, and every path returns false, so the event is never
        // consumed.
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            PriceBean priceBean = collectPriceInput();
            Intent returnIntent = new Intent();
            returnIntent.putExtra(EXTRA_PRICE, priceBean);
            if (priceBean == null) {
                setResult(RESULT_CANCELED, returnIntent);
            } else {
                // An empty price field also parses to 0, so a blank price gets this toast and the
                // activity stays open.
                if (priceBean.price == 0) {
                    showToast(R.string.price_err_zero_price);
                    return false;
                }
                setResult(RESULT_OK, returnIntent);
            }
            finish();
        }
        return false;
    }

    @OnClick(R.id.tv_postage)
    void clickPostage() {
        mPostageTv.setSelected(!mPostageTv.isSelected());

        mTranslationEt.setEnabled(!mPostageTv.isSelected());
        if (mPostageTv.isSelected()) {
            // Clearing on select means that unselecting postage later re-enables an empty
            // translation field.
            mTranslationEt.setText("");
        }
    }

    /**
     * Reads the trimmed text of each field. On a NumberFormatException (for example "12a", or
     * "3000000000", which is beyond int range) price stays 0 and the remaining assignments are
     * skipped. origin and translation then stay "" and isPostage stays false, so onEditorAction
     * shows the zero-price toast.
     */
    private PriceBean collectPriceInput() {
        PriceBean priceBean = new PriceBean();

        String strPrice = mSellPriceEt.getText().toString().trim();
        String strOrigin = mOriginPriceEt.getText().toString().trim();
        String strTranslation = mTranslationEt.getText().toString().trim();
        boolean isPostage = mPostageTv.isSelected();

        try {
            priceBean.price = TextUtils.isEmpty(strPrice) ? 0 : Integer.parseInt(strPrice);
            priceBean.origin = strOrigin;
            priceBean.translation = strTranslation;
            priceBean.isPostage = isPostage;
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }

        return priceBean;
    }

    public static void start(Activity startingActivity, PriceBean priceBean) {
        Intent intent = new Intent(startingActivity, EditPriceActivity.class);
        intent.putExtra(EXTRA_PRICE, priceBean);
        startingActivity.startActivityForResult(intent, EditPriceActivity.REQUEST_CODE_PRICE);
    }

    /**
     * 解析返回的Intent 获取编辑的价格
     */
    public static PriceBean parsePrice(Intent intentResult) {
        // Returns null when the result intent carries no price extra.
        return (PriceBean) intentResult.getSerializableExtra(EXTRA_PRICE);
    }

    /**
     * Serializable so it can travel as an intent extra in both directions.
     */
    public static class PriceBean implements Serializable {
        public int price;
        public String origin = "";
        public String translation = "";
        public boolean isPostage = false;

        public PriceBean() {

        }

        /**
         * The parameter order (price, isPostage, translation, origin) differs from the field
         * order, so callers must pass the arguments in that order.
         */
        public PriceBean(int price, boolean isPostage, String translation, String origin) {
            this.price = price;
            this.isPostage = isPostage;
            this.translation = translation;
            this.origin = origin;
        }
    }
}
