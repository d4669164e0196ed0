package com.fentatec.used.ui.shopping.refund;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.jakewharton.rxbinding.widget.RxTextView;
import com.jakewharton.rxbinding.widget.TextViewTextChangeEvent;
import com.rxjava.rxlibrary.model.BaseModel;
import com.fentatec.used.R;
import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.network.model.ImgBean;
import com.fentatec.used.network.model.ImgChoseBean;
import com.fentatec.used.network.model.OrderDetailBean;
import com.fentatec.used.network.model.UploadImgData;
import com.fentatec.used.network.repository.ImageUploader;
import com.fentatec.used.support.otto.ApplyRefundEvent;
import com.fentatec.used.support.otto.BusProvider;
import com.fentatec.used.support.rx.ViewSubscriber;
import com.fentatec.used.support.utils.DialogHelper;
import com.fentatec.used.support.utils.FormUtils;
import com.fentatec.used.support.utils.ImgLoader;
import com.fentatec.used.support.utils.ImagePicker;
import com.fentatec.used.support.utils.SessionUtils;
import com.fentatec.used.support.view.customRecycleView.PublishImgView;
import com.fentatec.used.ui.base.BaseActivity;
import com.fentatec.used.support.utils.ValidateUtils;
import com.strings.codec.runtime.support.StringDecoder;

import java.util.List;

import rx.functions.Action1;

public class InvolvedActivity extends BaseActivity {
    public static int REQUEST_CODE_INVOLVED = 8026;
    @BindView(R.id.order_img)
    ImageView orderImg;
    @BindView(R.id.order_num_tv)
    TextView orderNumTv;
    @BindView(R.id.order_bit_tv)
    TextView orderBitTv;
    @BindView(R.id.order_pay_tv)
    TextView orderPayTv;
    @BindView(R.id.add_view)
    PublishImgView addView;
    @BindView(R.id.question_tv)
    EditText questionTv;
    @BindView(R.id.limit_tv)
    TextView limitTv;
    @BindView(R.id.phone_et)
    EditText phoneEt;
    OrderDetailBean order;
    int orderId;
    boolean isSeller;
    int refundType;
    TextView submitButton;

    public static void start(Activity act, OrderDetailBean order, int refundType) {
        Intent i = new Intent(act, InvolvedActivity.class);
        i.putExtra(StringDecoder.decode(""), order);
        i.putExtra(StringDecoder.decode(""), order.getId());
        boolean isSeller = order.getProduct().getUserId().equals(SessionUtils.getCurrentUser(act).getUid());
        i.putExtra(StringDecoder.decode(""), isSeller);
        i.putExtra(StringDecoder.decode(""), refundType);
        act.startActivityForResult(i, REQUEST_CODE_INVOLVED);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_involved;
    }

    @Override
    protected void initViews() {
        this.order = (OrderDetailBean) getIntent().getSerializableExtra(StringDecoder.decode(""));
        this.orderId = getIntent().getIntExtra(StringDecoder.decode(""), 0);
        this.isSeller = getIntent().getBooleanExtra(StringDecoder.decode(""), false);
        this.refundType = getIntent().getIntExtra(StringDecoder.decode(""), 0);
        setTitle(getString(R.string.involve_title), true, false);
        titleBarLayout.addTextAction(getString(R.string.refund_commit_tip), 123, true);
        submitButton = (TextView) titleBarLayout.findActionViewById(123);
        addView.init();
        if (!ValidateUtils.isListEmpty(order.getProduct().getImages())) {
            ImgLoader.loadImage(orderImg, ((ImgBean) order.getProduct().getImages().get(0)).getUrl());
        }
        orderNumTv.setText(order.getSn());
        orderBitTv.setText(order.getCreatedAt());
        orderPayTv.setText(order.getPayAt());
        RxTextView.textChangeEvents(questionTv).subscribe(
                new Action1() {
                                                    @Override
                                                    public void call(Object o) {

                                                        onTextChanged((TextViewTextChangeEvent) o);
                                                    }

                                                    public void onTextChanged(TextViewTextChangeEvent data) {
                                                        int counter = questionTv.getText().toString().length();
                                                        limitTv.setText(buildString(counter, StringDecoder.decode("")));
                                                    }
                                                }
        );
    }

    @Override
    public void onActionPerformed(int actionId) {
        super.onActionPerformed(actionId);

        if (questionTv.getText().toString().equals("")) {
            showToast(R.string.involve_question_empty_tip);
        } else if (phoneEt.getText().toString().equals("")) {
            showToast(R.string.involve_phone_empty_tip);
        } else if (!FormUtils.isValidInput(phoneEt.getText().toString())) {
            showToast(R.string.involve_phone_error_tip);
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
                        submitInvolved(ids);
                    }
                }

                @Override
                public void onFinished(int total, int uploaded, List<UploadImgData.UploadImgBean> suc) {
                    dismissProgressDialog();
                    DialogHelper.createTwoButtonDialog(InvolvedActivity.this, getString(R.string.img_upload_failed_tip),
                            getString(R.string.img_upload_continue),
                            getString(R.string.img_upload_cancel),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dismissProgressDialog();
                                    ImageUploader.retryFailed();
                                }
                            },
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ImageUploader.reset();
                                    dismissProgressDialog();
                                }
                            }).show();
                }
            });
        } else {
            submitInvolved("");
        }
    }

    private void submitInvolved(String ids) {
        dismissProgressDialog();
        showProgressDialog();
        ViewSubscriber<BaseModel> s = new ViewSubscriber<BaseModel>(this) {
            @Override
            public void onResult(BaseModel data) {
                dismissProgressDialog();
                showToast(R.string.involve_suc_tip);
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
        subscribeResponse(
                ApiManager.getInstance().getOrder().operateRefundMobile(refundType, StringDecoder.decode(""), questionTv.getText().toString(), phoneEt.getText().toString(),
                        ids
                ), s);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK) {
            ImgChoseBean bean = ImagePicker.parseResult(requestCode, resultCode, data);
            addView.addImg(bean);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        backgroundColorRes = R.color.main_bg;
        super.onCreate(savedInstanceState);
    }
}
