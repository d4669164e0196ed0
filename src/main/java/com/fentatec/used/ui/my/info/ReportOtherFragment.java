/*
 * Lets the user report another user: the screen reuses the product-report layout with its product
 * parts hidden, and offers a fixed reason list, a free-text note with a live character count and
 * optional images. The title-bar submit action requires a chosen reason, then either submits at
 * once or first uploads every picked image and submits once all uploads succeed. The report text
 * is the reason plus the trimmed note, and the uploaded image ids travel as one comma-separated
 * string.
 */
package com.fentatec.used.ui.my.info;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindArray;
import butterknife.BindView;
import butterknife.BindViews;

import com.rxjava.rxlibrary.model.BaseModel;
import com.fentatec.used.R;
import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.network.model.ImgChoseBean;
import com.fentatec.used.network.model.UploadImgData;
import com.fentatec.used.network.repository.ImageUploader;
import com.fentatec.used.support.rx.ViewSubscriber;
import com.fentatec.used.support.utils.DialogHelper;
import com.fentatec.used.support.utils.ImagePicker;
import com.fentatec.used.support.view.SelectView;
import com.fentatec.used.support.view.customRecycleView.PublishImgView;
import com.fentatec.used.ui.base.BaseFragment;
import com.fentatec.used.ui.base.CommonFragmentActvity;

import java.util.List;

/**
 * 举报用户：选原因、补充说明、附图（先上传），提交到 user-report。
 * 布局与举报商品相同，商品相关的部分（hideViews）隐藏。
 */
public class ReportOtherFragment extends BaseFragment {

    static final String ARG_USER_ID = "userId";
    /**
     * Id of the title-bar submit action view, looked up only after setupTitleAction().
     */
    private static final int ACTION_SUBMIT = 123;

    @BindView(R.id.ll_product)
    View ll_product;
    @BindView(R.id.select_view)
    SelectView selectView;
    @BindView(R.id.content_et)
    EditText contentEt;
    @BindView(R.id.add_view)
    PublishImgView addView;
    @BindView(R.id.text_tip_tv)
    TextView textTipTv;
    @BindView(R.id.tv_title)
    TextView tv_title;
    /**
     * ll_product is also bound singly above; this list is only used to hide both views at once.
     */
    @BindViews({R.id.tv_why_report, R.id.ll_product})
    List<View> hideViews;
    @BindArray(R.array.list_report_other_reason)
    String[] res_report;

    private String userId;

    public static void start(Activity activity, String userId) {
        Bundle args = new Bundle();
        args.putString(ARG_USER_ID, userId);
        CommonFragmentActvity.startWithArguments(activity, ReportOtherFragment.class.getName(),
                activity.getString(R.string.my_report_user), args);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_report_other;
    }

    @Override
    protected void initViews() {
        userId = getArguments().getString(ARG_USER_ID);
        for (View view : hideViews) {
            view.setVisibility(View.GONE);
        }
        tv_title.setText(R.string.my_report_user_reason);
        selectView.setDatas(res_report);
        addView.init(this);
        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Shows the note's current length, counting characters before any trimming.
                textTipTv.setText(String.valueOf(s.length()));
            }
        });
        setupTitleAction();
        ((CommonFragmentActvity) getActivity()).getTitleBarView().findActionViewById(ACTION_SUBMIT)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // getCurSelect() returning -1 means no reason has been picked; nothing is
                        // sent then.
                        if (selectView.getCurSelect() == -1) {
                            showToast(R.string.shop_detail_report_empty_tip);
                        } else {
                            uploadImagesAndSubmit();
                        }
                    }
                });
    }

    @Override
    protected String getTitleActionText() {
        return getString(R.string.refund_commit_tip);
    }

    private void uploadImagesAndSubmit() {
        // With no images, the report goes out at once with an empty image-id string.
        if (addView.getImgList().size() == 0) {
            submitReport("");
            return;
        }
        showProgressDialog(R.string.img_uploading_tip);
        ImageUploader.uploadFiles(getActivity(), null, addView.getImgList(), true, new ImageUploader.UploadProgressListener() {
            @Override
            public void onProgress(int total, int success, List<UploadImgData.UploadImgBean> results) {
                // Submits only when every file has succeeded; partial progress calls fall through
                // without sending anything.
                if (total == success) {
                    StringBuilder imgIds = new StringBuilder();
                    // Joins ids with commas and no trailing separator: results with ids 41, 42 and
                    // 43 give "41,42,43".
                    for (int i = 0; i < results.size(); i++) {
                        if (i > 0) {
                            imgIds.append(',');
                        }
                        imgIds.append(results.get(i).id);
                    }
                    submitReport(imgIds.toString());
                }
            }

            @Override
            public void onFinished(int total, int success, List<UploadImgData.UploadImgBean> results) {
                // Closes the upload progress dialog and shows the image-upload failure dialog.
                dismissProgressDialog();
                DialogHelper.showImgUploadFailedDialog(getActivity());
            }
        });
    }

    private void submitReport(String imgIds) {
        // Both paths into here, with or without images, open the progress dialog for the report
        // request.
        showProgressDialog();
        String content = contentEt.getText().toString().trim();
        String reason = selectView.getCurSelectStr();
        if (!TextUtils.isEmpty(content)) {
            // The note goes on its own line: reason "Spam" with note "posted twice" becomes
            // "Spam\nposted twice"; an empty note sends the reason alone.
            reason = reason + '\n' + content;
        }
        subscribeResponse(ApiManager.getInstance().getUser().reportUser(userId, reason, imgIds),
                new ViewSubscriber<BaseModel>(getActivity()) {
                    @Override
                    public void onResult(BaseModel result) {
                        dismissProgressDialog();
                        // Shows the server's message rather than a fixed string, then closes the
                        // screen.
                        showToast(result.getMsg());
                        getActivity().finish();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        dismissProgressDialog();
                    }
                });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored; only RESULT_OK is parsed into an image and added
        // to the view.
        if (resultCode == Activity.RESULT_OK) {
            ImgChoseBean imgChoseBean = ImagePicker.parseResult(requestCode, resultCode, data);
            addView.addImg(imgChoseBean);
        }
    }
}
