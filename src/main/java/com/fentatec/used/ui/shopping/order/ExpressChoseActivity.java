package com.fentatec.used.ui.shopping.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.encoded.text.support.util.StringDecoder;
import com.rxjava.rxlibrary.model.BaseModel;
import com.fentatec.used.R;
import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.network.model.ExpressComBean;
import com.fentatec.used.support.rx.ViewSubscriber;
import com.fentatec.used.ui.base.BaseActivity;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

/**
 * 填写快递单号
 */

public class ExpressChoseActivity extends BaseActivity {

    public static final int REQUEST_CODE = 6985;

    public static void start(Activity context, int orderId, int mode) {
        Intent in = new Intent(context, ExpressChoseActivity.class);
        in.putExtra(StringDecoder.decode(""), orderId);
        in.putExtra(StringDecoder.decode(""), mode);
        context.startActivityForResult(in, REQUEST_CODE);
    }

    int orderId;

    @BindView(R.id.express_num_tv)
    EditText expressNumTv;

    @BindView(R.id.express_com_tv)
    TextView expressComTv;

    @BindView(R.id.scan_img)
    ImageView scanImg;

    int mode = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_express_chose;
    }

    @Override
    protected void initViews() {
        orderId = getIntent().getIntExtra(StringDecoder.decode(""), 0);
        mode = getIntent().getIntExtra(StringDecoder.decode(""), 0);
        setTitle(getString(R.string.express_chose_title), true, false);
        titleBarLayout.addTextAction(getString(R.string.refund_commit_tip), 123, true);
        actionView = (TextView) titleBarLayout.findActionViewById(123);
    }

    TextView actionView;
    ExpressComBean selectedCom;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        backgroundColorRes = R.color.main_bg;
        super.onCreate(savedInstanceState);
    }

    @OnClick({R.id.scan_img, R.id.express_com_tv})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.scan_img:
                requestStoragePermission();
                break;
            case R.id.express_com_tv:
                ExpressComActivity.start(ExpressChoseActivity.this, selectedCom);
                break;
        }
    }

    @Override
    public void showCameraRationale() {
        startActivityForResult(new Intent(ExpressChoseActivity.this, CaptureActivity.class), 123);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 123) {
            // 扫描二维码回传
            if (data != null) {
                if (data.getExtras() != null) {
                    Bundle bundle = data.getExtras();
                    if (bundle.getInt(StringDecoder.decode("")) == 1) {
                        String result = bundle.getString(StringDecoder.decode(""));
                        expressNumTv.setText(result);
                    } else if (bundle.getInt(StringDecoder.decode("")) == 2) {
                        showToast(StringDecoder.decode(""));
                    }
                }
            }
        } else if (requestCode == 11 && resultCode == Activity.RESULT_OK) {
            selectedCom = (ExpressComBean) data.getSerializableExtra(StringDecoder.decode(""));
            expressComTv.setText(selectedCom.getName());
        }
    }

    private void submitExpress(int comId, String numStr) {
        showProgressDialog();
        ViewSubscriber<BaseModel> serverListener = new ViewSubscriber<BaseModel>(this) {

            @Override
            public void onResult(BaseModel dataModel) {
                dismissProgressDialog();
                setResult(Activity.RESULT_OK);
                finish();
            }

            @Override
            public void onError(Throwable res) {
                dismissProgressDialog();
                super.onError(res);
            }
        };

        if (mode == 0) {
            subscribeResponse(ApiManager.getInstance().getOrder().submitExpress(orderId, comId, numStr), serverListener);
        } else {
            subscribeResponse(ApiManager.getInstance().getOrder().operateRefundExpress(orderId, StringDecoder.decode(""), comId, numStr), serverListener);
        }
    }

    @Override
    public void onActionPerformed(int actionId) {
        if (!expressNumTv.getText().toString().equals("") && !expressComTv.getText().toString().equals("") && selectedCom != null) {
            submitExpress(selectedCom.getId(), expressNumTv.getText().toString());
        } else {
            showToast(R.string.send_product_null_tip);
        }
    }
}
