package com.fentatec.used.ui.common.editPrice;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.View;

import com.fentatec.used.R;

public class EditPriceUpdateActivity extends EditPriceActivity {

    @Override
    protected void initViews() {
        super.initViews();
        setTitle(getString(R.string.price_update_title), true, false);
        if (PriceBean.TRANS_TYPE_FEE.equals(priceBean.transType)) {
            mTranslationEt.setText(priceBean.translation);
        } else if (PriceBean.TRANS_TYPE_POSTAGE.equals(priceBean.transType)) {
            mPostageTv.setSelected(true);
        }

        mTranslationEt.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus) {
                    mPostageTv.setSelected(false);
                    updateOkButton();
                }
            }
        });
        updateOkButton();
    }

    @Override
    protected String getOrigin() {
        return priceBean.origin;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_update_price;
    }

    public static void start(Activity activity, PriceBean currentSelected) {
        Intent intent = new Intent(activity, EditPriceUpdateActivity.class);
        intent.putExtra(EditPriceActivity.EXTRA_PRICE, currentSelected);
        activity.startActivityForResult(intent, REQUEST_CODE_PRICE);
    }

    public static void startFromFragment(Fragment fragment, PriceBean currentSelected) {
        Intent intent = new Intent(fragment.getActivity(), EditPriceUpdateActivity.class);
        intent.putExtra(EditPriceActivity.EXTRA_PRICE, currentSelected);
        fragment.startActivityForResult(intent, REQUEST_CODE_PRICE);
    }

    @Override
    protected String getTransType() {
        return mPostageTv.isSelected() ? PriceBean.TRANS_TYPE_POSTAGE : PriceBean.TRANS_TYPE_FEE;
    }
}
