package com.fentatec.used.ui.common.editPrice;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.fentatec.used.R;

public class EditPriceAddActivity extends EditPriceActivity {
    @BindView(R.id.et_origin_price)
    EditText mOriginPriceEt;
    @BindView(R.id.tv_discussing)
    TextView mDiscusssingTv;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_add_edit_price;
    }

    @Override
    protected void initViews() {
        super.initViews();
        setTitle(getString(R.string.price_add_title), true, false);
        mOriginPriceEt.setText(priceBean.origin);
        if (PriceBean.TRANS_TYPE_FEE.equals(priceBean.transType)) {
            mTranslationEt.setText(priceBean.translation);
        } else if (PriceBean.TRANS_TYPE_POSTAGE.equals(priceBean.transType)) {
            mPostageTv.setSelected(true);
        } else if (PriceBean.TRANS_TYPE_DISCUSSING.equals(priceBean.transType)) {
            mDiscusssingTv.setSelected(true);
        }

        mTranslationEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mPostageTv.setSelected(false);
                    mDiscusssingTv.setSelected(false);
                    updateOkButton();
                }
            }
        });
        updateOkButton();
    }

    @Override
    void clickPostage() {
        super.clickPostage();
        if (mPostageTv.isSelected() == true) {
            // 选中邮费选项时取消面议
            mDiscusssingTv.setSelected(false);
        }
    }

    @OnClick(R.id.tv_discussing)
    void clickDiscussing() {
        if (mDiscusssingTv.isSelected() == false) {
            mDiscusssingTv.setSelected(true);
            mTranslationEt.clearFocus();
            mTranslationEt.setText("");
            mPostageTv.setSelected(false);
        }
        updateOkButton();
    }

    @Override
    protected String getOrigin() {
        return mOriginPriceEt.getText().toString().trim();
    }

    @Override
    protected String getTransType() {
        return mPostageTv.isSelected() ? PriceBean.TRANS_TYPE_POSTAGE : mDiscusssingTv.isSelected() ? PriceBean.TRANS_TYPE_DISCUSSING : PriceBean.TRANS_TYPE_FEE;
    }

    public static void start(Activity activity, PriceBean currentSelected) {
        Intent intent = new Intent(activity, EditPriceAddActivity.class);
        intent.putExtra(EXTRA_PRICE, currentSelected);
        activity.startActivityForResult(intent, REQUEST_CODE_PRICE);
    }

}
