package com.fentatec.used.ui.shopping;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;

import com.rxjava.rxlibrary.model.BaseModel;
import com.fentatec.used.R;
import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.network.model.ImgChoseBean;
import com.fentatec.used.network.model.UploadImgData;
import com.fentatec.used.network.repository.ImageUploader;
import com.fentatec.used.support.rx.ViewSubscriber;
import com.fentatec.used.support.utils.DialogHelper;
import com.fentatec.used.support.utils.ImagePicker;
import com.fentatec.used.support.utils.ImgLoader;
import com.fentatec.used.support.view.SelectView;
import com.fentatec.used.support.view.customRecycleView.PublishImgView;
import com.fentatec.used.ui.base.BaseActivity;

import java.util.List;

public class ReportProductActivity extends BaseActivity {
    public static final String EXTRA_PRODUCT_ID = com.text.codec.runtime.util.StringDecoder.decode("");
    public static final String EXTRA_IMAGE_URL = com.text.codec.runtime.util.StringDecoder.decode("");
    public static final String EXTRA_DESCRIPTION = com.text.codec.runtime.util.StringDecoder.decode("");

    @BindView(R.id.product_img)
    ImageView productImg;
    @BindView(R.id.desc_tv)
    TextView descTv;
    @BindView(R.id.content_et)
    EditText contentEt;
    @BindView(R.id.select_view)
    SelectView selectView;
    @BindView(R.id.add_view)
    PublishImgView addView;
    @BindView(R.id.text_tip_tv)
    TextView textTipTv;

    TextView commitTv;

    @BindArray(R.array.list_report_reason)
    String[] res_reason_list;

    public static final int ACTION_SUBMIT = 123;

    int productId;
    String productImageUrl;
    String productDesc;

    public static void start(Context context, int productId, String imageUrl, String description) {
        Intent intent = new Intent(context, ReportProductActivity.class);
        intent.putExtra(EXTRA_PRODUCT_ID, productId);
        intent.putExtra(EXTRA_IMAGE_URL, imageUrl);
        intent.putExtra(EXTRA_DESCRIPTION,description);
        context.startActivity(intent);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_report_product;
    }

    @Override
    protected void initViews() {

        productId = getIntent().getIntExtra(EXTRA_PRODUCT_ID, 0);
        productImageUrl = getIntent().getStringExtra(EXTRA_IMAGE_URL);
        productDesc = getIntent().getStringExtra(EXTRA_DESCRIPTION);

        ImgLoader.load(productImg, productImageUrl);
        descTv.setText(productDesc);

        setTitle(getString(R.string.report_product_title), true ,false);
        titleBarLayout.addTextAction(getString(R.string.refund_commit_tip), ACTION_SUBMIT, true);
        titleBarLayout.setActionListener(this);
        commitTv = (TextView) titleBarLayout.findActionViewById(ACTION_SUBMIT);
        commitTv.setTextColor(ContextCompat.getColor(this, R.color.text_orange));

        selectView.setDatas(res_reason_list);
        addView.init();

        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                int numCount = contentEt.getText().toString().length();
                textTipTv.setText(buildString(numCount, com.text.codec.runtime.util.StringDecoder.decode("")));
            }
        });
    }

    private void uploadImagesAndSubmit() {
        if (addView.getImgList().size() > 0) {
            showProgressDialog(R.string.img_uploading_tip);
            ImageUploader.uploadFiles(this, com.text.codec.runtime.util.StringDecoder.decode(""), addView.getImgList(), true, new ImageUploader.UploadProgressListener() {
                @Override
                public void onProgress(int total, int current, List<UploadImgData.UploadImgBean> resultDatas) {
                    showProgressDialog(buildString(ReportProductActivity.this.getString(R.string.img_upload_tip),
                            current, com.text.codec.runtime.util.StringDecoder.decode(""), total).toString());
                    if (total == current) {
                        String imgIds = "";
                        for (int i = 0; i < resultDatas.size(); i++) {
                            imgIds = buildString(imgIds,
                                    i == 0 ? "" : com.text.codec.runtime.util.StringDecoder.decode(""), resultDatas.get(i).id).toString();
                        }
                        submitReport(imgIds);
                    }
                }

                @Override
                public void onFinished(int successCount, int failureCount, List<UploadImgData.UploadImgBean> resultDatas) {
                    dismissProgressDialog();
                    DialogHelper.showImgUploadFailedDialog(ReportProductActivity.this);
                }
            });

        } else {
            submitReport("");
        }
    }

    private void submitReport(String imgIds) {
        dismissProgressDialog();
        showProgressDialog();
        ViewSubscriber<BaseModel> viewSubscriber = new ViewSubscriber<BaseModel>(this) {
            @Override
            public void onResult(BaseModel baseResult) {
                dismissProgressDialog();
                showToast(baseResult.getMsg());
                finish();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissProgressDialog();
            }
        };
        subscribeResponse(ApiManager.getInstance().getProduct().reportProduct(productId,
                selectView.getCurSelectStr(), contentEt.getText().toString(), imgIds), viewSubscriber);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            ImgChoseBean imgChoseBean = ImagePicker.parseResult(requestCode, resultCode, data);
            addView.addImg(imgChoseBean);
        }
    }

    @Override
    public void onActionPerformed(int action) {
        super.onActionPerformed(action);
        switch (action) {
            case ACTION_SUBMIT:
                if (selectView.getCurSelect() == -1) {
                    showToast(R.string.shop_detail_report_empty_tip);
                } else {
                    uploadImagesAndSubmit();
                }
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        backgroundColorRes = R.color.main_bg;
        super.onCreate(savedInstanceState);
    }
}
