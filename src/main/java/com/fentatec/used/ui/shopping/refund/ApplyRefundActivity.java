package com.fentatec.used.ui.shopping.refund;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.ViewSwitcher;

import butterknife.BindView;
import butterknife.OnClick;

import com.rxjava.rxlibrary.model.BaseModel;
import com.fentatec.used.R;
import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.network.model.ImgChoseBean;
import com.fentatec.used.network.model.OrderDetailBean;
import com.fentatec.used.network.model.UploadImgData;
import com.fentatec.used.network.repository.ImageUploader;
import com.fentatec.used.support.otto.ApplyRefundEvent;
import com.fentatec.used.support.otto.BusProvider;
import com.fentatec.used.support.otto.OrderChangeEvent;
import com.fentatec.used.support.otto.OrderStateEvent;
import com.fentatec.used.support.rx.ViewSubscriber;
import com.fentatec.used.support.utils.DialogHelper;
import com.fentatec.used.support.utils.ImagePicker;
import com.fentatec.used.support.utils.UiUtils;
import com.fentatec.used.support.view.customRecycleView.PublishImgView;
import com.fentatec.used.ui.base.BaseActivity;
import com.strings.codec.runtime.support.StringDecoder;

import java.util.List;

public class ApplyRefundActivity extends BaseActivity {
    public static final int REQUEST_CODE_REFUND = 8941;
    public static final int REQUEST_CODE_COMMIT = 123;
    @BindView(R.id.price_tip_tv)
    TextView priceTipTv;
    @BindView(R.id.type_tip_tv)
    TextView typeTipTv;
    @BindView(R.id.add_view)
    PublishImgView addView;
    @BindView(R.id.edit_limit_tv)
    TextView editLimitTv;
    @BindView(R.id.vs_container)
    ViewSwitcher mViewSwitcher;
    @BindView(R.id.reason_out)
    RelativeLayout reasonOut;
    @BindView(R.id.btn_submit)
    Button mSubmitBtn;
    @BindView(R.id.price_out)
    RelativeLayout priceOut;
    @BindView(R.id.refund_price_tv)
    TextView refundPriceTv;
    @BindView(R.id.refund_reason_tv)
    TextView refundReasonTv;
    @BindView(R.id.explainEt)
    EditText explainEt;
    @BindView(R.id.refund_type_tv)
    TextView refundTypeTv;
    @BindView(R.id.refund_state_tv)
    TextView refundStateTv;
    @BindView(R.id.type_out)
    RelativeLayout typeOut;
    @BindView(R.id.state_out)
    RelativeLayout stateOut;
    @BindView(R.id.refund_money_out)
    RelativeLayout refundMoneyOut;
    @BindView(R.id.refund_both_out)
    RelativeLayout refundBothOut;
    OrderDetailBean order;
    Dialog reasonDialog;
    Dialog stateDialog;
    Dialog inputDialog;
    int refundType;

    public static void start(Activity act, OrderDetailBean order) {
        start(act, order, 0);
    }

    public static void start(Activity act, OrderDetailBean order, int refundType) {
        Intent i = new Intent(act, ApplyRefundActivity.class);
        i.putExtra(StringDecoder.decode(""), order);
        i.putExtra(StringDecoder.decode(""), refundType);
        act.startActivityForResult(i, REQUEST_CODE_REFUND);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_apply_refund;
    }


    @Override
    protected void initViews() {
        this.order = (OrderDetailBean) getIntent().getSerializableExtra(StringDecoder.decode(""));
        this.refundType = getIntent().getIntExtra(StringDecoder.decode(""), 0);
        order.getProduct();
        setTitle(getString(R.string.refund_title), true, false);
    }

    @Override
    public void onActionPerformed(int actionId) {
        switch (actionId) {
            case REQUEST_CODE_COMMIT:
                refundCommit();
                break;
        }
    }

    @OnClick(R.id.btn_submit)
    public void refundCommit() {
        if (refundReasonTv.getText().toString().equals("")) {
            showToast(R.string.refund_reason_unwrite_tip);
        } else if (stateOut.getVisibility() == View.VISIBLE && refundTypeTv.getText().toString().equals(getString(R.string.refund_only_money_tip1))
                && refundStateTv.getText().toString().equals("")) {
            showToast(R.string.refund_receive_state_unwrite_tip);
        } else if (addView.getImgList().size() > 0) {
            showProgressDialog(R.string.img_uploading_tip);
            ImageUploader.uploadFiles(this, StringDecoder.decode(""), addView.getImgList(), true, new ImageUploader.UploadProgressListener() {
                @Override
                public void onProgress(int total, int uploaded, List<UploadImgData.UploadImgBean> suc) {
                    showProgressDialog(buildString(getString(R.string.img_upload_tip), uploaded, StringDecoder.decode(""), total).toString());
                    if (total == uploaded) {
                        String ids = "";
                        for (int i = 0; i < suc.size(); i++) {
                            ids = buildString(ids, i == 0 ? "" : StringDecoder.decode(""), suc.get(i).id).toString();
                        }
                        submitRefund(ids);
                    }
                }

                @Override
                public void onFinished(int total, int uploaded, List<UploadImgData.UploadImgBean> suc) {
                    dismissProgressDialog();
                    DialogHelper.showImgUploadFailedDialog(ApplyRefundActivity.this);
                }
            });
        } else {
            submitRefund("");
        }
    }

    private void submitRefund(String ids) {
        dismissProgressDialog();
        showProgressDialog();
        ViewSubscriber<BaseModel> s = new ViewSubscriber<BaseModel>(this) {
            @Override
            public void onResult(BaseModel data) {
                dismissProgressDialog();
                if (order.getStatus() == 2) {
                    showToast(R.string.refund_apply_refund_suc2);
                    BusProvider.post(new OrderStateEvent(0, order.getId(), 7, refundTypeTv.getText().toString().equals(getString(R.string.refund_only_money_tip1)) ? 0 : 1));
                } else {
                    showToast(R.string.refund_apply_refund_suc);
                    BusProvider.post(new OrderStateEvent(0, order.getId(), 1, refundTypeTv.getText().toString().equals(getString(R.string.refund_only_money_tip1)) ? 0 : 1));
                }
                BusProvider.post(new ApplyRefundEvent(true));
                BusProvider.post(new OrderChangeEvent(0, 0));
                setResult(RESULT_OK);
                finish();
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                BusProvider.post(new ApplyRefundEvent(false));
                super.onError(e);
            }
        };
        float price = Float.valueOf(order.getPayPrice());
        subscribeResponse(
                ApiManager.getInstance().getOrder().refundOrder(order.getId(), refundTypeTv.getText().toString().equals(getString(R.string.refund_only_money_tip1)) ? 0 : 1, refundStateTv.getText().toString().equals(getString(R.string.refund_state_geted)) ? 1 : 0, (int) price, refundReasonTv.getText().toString(), explainEt.getText().toString(), ids,
                        refundType
                ), s);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        backgroundColorRes = R.color.main_bg;
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.refund_money_out)
    public void onClickRefundMoneyOut() {
        refundTypeTv.setText(R.string.refund_only_money_tip1);
        priceTipTv.setVisibility(View.GONE);
        if (order.getStatus() == 2) {
            stateOut.setVisibility(View.GONE);
        } else {
            stateOut.setVisibility(View.VISIBLE);
        }
        typeTipTv.setVisibility(order.getStatus() == 3 ? View.GONE : View.VISIBLE);
        switchPage();
    }

    @OnClick(R.id.refund_both_out)
    public void onClickRefundBothOut() {
        if (order.getStatus() == 2) {
            showToast(R.string.refund_only_money_tip);
        } else {
            refundTypeTv.setText(R.string.refund_both_money_tip1);
            priceTipTv.setVisibility(View.VISIBLE);
            typeTipTv.setVisibility(View.VISIBLE);
            stateOut.setVisibility(View.GONE);
            switchPage();
        }
    }

    private void switchPage() {
        mViewSwitcher.showNext();
        initView();
    }

    @OnClick(R.id.reason_out)
    public void popReason() {
        if (reasonDialog == null) {
            reasonDialog = DialogHelper.createOptionsDialog(this, new int[]{R.string.refund_reason1, R.string.refund_reason2, R.string.refund_reason3, R.string.refund_reason4}, new DialogHelper.ItemSelectCallback() {
                @Override
                public void onItemSelected(boolean isCancel, int position, String item) {
                    reasonDialog.dismiss();
                    if (!isCancel)
                        refundReasonTv.setText(item);
                }
            });
        }
        reasonDialog.show();
    }

    @OnClick(R.id.state_out)
    public void popState() {
        if (stateDialog == null) {
            stateDialog = DialogHelper.createOptionsDialog(this, new int[]{R.string.refund_state_unget, R.string.refund_state_geted}, new DialogHelper.ItemSelectCallback() {
                @Override
                public void onItemSelected(boolean isCancel, int position, String item) {
                    stateDialog.dismiss();
                    if (!isCancel)
                        refundStateTv.setText(item);
                }
            });
        }
        stateDialog.show();
    }

    @OnClick(R.id.price_out)
    public void popInput() {
        if (order.getStatus() == 2 || !order.getCouponPrice().equals(StringDecoder.decode(""))) {
            return;
        }
        Dialog dialog = DialogHelper.createInputDialog(this, getString(R.string.refund_change_price_tip), order.getPayPrice(), null, StringDecoder.decode(""), new DialogHelper.InputCallback() {
            @Override
            public boolean onConfirm(String content, boolean isCancel) {
                boolean pass = false;
                if (TextUtils.isEmpty(content))
                    content = StringDecoder.decode("");
                if (content.length() > 7) {
                    showToast(R.string.refund_price_to_long);
                } else {
                    int newPrice = (int) Float.parseFloat(content);
                    if (newPrice == 0){
                        //0 no price action
                        showToast(R.string.refund_price_zero_tip);
                    }else {
                        order.setPayPrice(String.valueOf(newPrice));
                        refundPriceTv.setText(getString(R.string.refund_money_tip, String.valueOf(newPrice)));
                        pass = true;
                    }
                }
                return pass;
            }
        });
        dialog.show();
        UiUtils.showSoftInput2(this, dialog.findViewById(R.id.input_et));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            ImgChoseBean bean = ImagePicker.parseResult(requestCode, resultCode, data);
            addView.addImg(bean);
        }
    }

    private void initView() {
        addView.init();
        refundPriceTv.setText(getString(R.string.refund_money_tip, order.getPayPrice()));
        if (order.getStatus() < 3) {
            refundPriceTv.setCompoundDrawables(null, null, null, null);
        }
        explainEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                editLimitTv.setText(buildString(s.toString().length(), StringDecoder.decode("")));
            }
        });
    }

    @Override
    protected void finishActivity() {
        if (mViewSwitcher.getDisplayedChild() == 1) {
            mViewSwitcher.showPrevious();
        } else {
            super.finishActivity();
        }
    }
}
