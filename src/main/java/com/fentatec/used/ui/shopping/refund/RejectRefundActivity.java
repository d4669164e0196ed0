package com.fentatec.used.ui.shopping.refund;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.encrypted.strings.runtime.codec.StringDecoder;
import com.rxjava.rxlibrary.model.BaseModel;
import com.fentatec.used.R;
import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.network.model.ImgChoseBean;
import com.fentatec.used.network.model.UploadImgData;
import com.fentatec.used.network.repository.ImageUploader;
import com.fentatec.used.support.rx.ViewSubscriber;
import com.fentatec.used.support.utils.DialogHelper;
import com.fentatec.used.support.utils.ImagePicker;
import com.fentatec.used.support.view.customEditText.DefaultEditText;
import com.fentatec.used.support.view.customRecycleView.PublishImgView;
import com.fentatec.used.ui.base.BaseActivity;

import java.util.List;

public class RejectRefundActivity extends BaseActivity {
    public static final int REQUEST_CODE = 1985;
    @BindView(R.id.reason_et)
    TextView reasonEt;
    @BindView(R.id.content_et)
    DefaultEditText contentEt;
    @BindView(R.id.add_view)
    PublishImgView addView;
    @BindView(R.id.reason_layout)
    LinearLayout reasonContainer;
    TextView rightTv;
    int sourceId;
    Dialog reasonDialog;

    public static void start(Activity activity, int sourceId) {
        Intent intent = new Intent(activity, RejectRefundActivity.class);
        intent.putExtra(StringDecoder.decode(""), sourceId);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_reject_refund;
    }

    @Override
    protected void initViews() {
        sourceId = getIntent().getIntExtra(StringDecoder.decode(""), 0);
        setTitle(getString(R.string.reject_title), true, false);
        titleBarLayout.addTextAction(getString(R.string.refund_commit_tip), 123, true);
        rightTv = (TextView) titleBarLayout.findActionViewById(123);
        addView.init();
        reasonContainer.setOnClickListener(this::showReasonDialog);
    }


    /**
     * 原因选择框
     */
    void showReasonDialog(View v) {
        if (reasonDialog == null) {
            reasonDialog = DialogHelper.createOptionsDialog(this, new int[]{
                    R.string.refund_reject_reason_1, R.string.refund_reject_reason_2,
                    R.string.refund_reject_reason_3, R.string.refund_reject_reason_4
            }, this::updateReason);
        }
        reasonDialog.show();
    }


    /**
     * 选择了选项
     */
    void updateReason(boolean cancel, int pos, String value) {
        reasonDialog.dismiss();
        if (!cancel) {
            reasonEt.setText(value);
        }
    }


    @Override
    public void onActionPerformed(int actionId) {
        if (reasonEt.getText().toString().equals("")) {
            showToast(R.string.reject_reason_empty_tip);
        } else if (addView.getImgList().size() > 0) {
            showProgressDialog(R.string.img_uploading_tip);
            ImageUploader.uploadFiles(this, StringDecoder.decode(""), addView.getImgList(), true, new ImageUploader.UploadProgressListener() {
                @Override
                public void onProgress(int uploadCount, int totalCount, List<UploadImgData.UploadImgBean> successList) {
                    showProgressDialog(buildString(getString(R.string.img_upload_tip), totalCount, StringDecoder.decode(""), uploadCount).toString());
                    if (uploadCount == totalCount) {
                        String imageIds = "";
                        for (int i = 0; i < successList.size(); i++) {
                            imageIds = buildString(imageIds, (i == 0 ? "" : StringDecoder.decode("")), successList.get(i).id).toString();
                        }
                        submitReject(imageIds);
                    }

                }

                @Override
                public void onFinished(int uploadCount, int totalCount, List<UploadImgData.UploadImgBean> successList) {
                    dismissProgressDialog();
                    DialogHelper.createTwoButtonDialog(RejectRefundActivity.this,
                            getString(R.string.img_upload_failed_tip),
                            getString(R.string.img_upload_continue),
                            getString(R.string.img_upload_cancel), new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    dismissProgressDialog();
                                    ImageUploader.retryFailed();
                                }
                            }, new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    ImageUploader.reset();
                                    dismissProgressDialog();
                                }
                            }).show();
                }
            });
        } else {
            submitReject("");
        }

    }

    /**
     * 提交拒绝信息
     *
     * @param imgs 图片id,逗号分隔
     */
    private void submitReject(String imgs) {
        dismissProgressDialog();
        showProgressDialog();
        ViewSubscriber<BaseModel> subscriber = new ViewSubscriber<BaseModel>(this) {
            @Override
            public void onResult(BaseModel data) {
                dismissProgressDialog();
                setResult(-1);
                finish();
            }

            @Override
            public void onError(Throwable t) {
                dismissProgressDialog();
                super.onError(t);
            }
        };
        subscribeResponse(ApiManager.getInstance().getOrder().operateRefundReason(sourceId, StringDecoder.decode(""), reasonEt.getText().toString(), contentEt.getText(), imgs), subscriber);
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
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }


}
