package com.fentatec.used.ui.shopping.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.rxjava.rxlibrary.model.BaseModel;
import com.fentatec.used.R;
import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.support.otto.BusProvider;
import com.fentatec.used.support.otto.OrderStateEvent;
import com.fentatec.used.support.rx.ViewSubscriber;
import com.fentatec.used.support.utils.DialogHelper;
import com.fentatec.used.ui.base.BaseActivity;
import com.strings.runtime.codec.decode.StringDecoder;

/**
 * 发货页
 */

public class SendProductActivity extends BaseActivity {

    public static final int REQUEST_SEND_PRODUCT = 2536;

    public static final int TYPE_FACE = 0;
    public static final int TYPE_EXPRESS = 1;

    int orderId;
    @BindView(R.id.express_tv)
    TextView expressTv;
    @BindView(R.id.face_tv)
    TextView faceTv;

    int sendType = TYPE_FACE;

    public static void start(Activity context, int orderId, int type) {
        if (TYPE_EXPRESS == type) {
            ExpressChoseActivity.start(context, orderId, type);
        } else {
            Intent intent = new Intent(context, SendProductActivity.class);
            intent.putExtra(StringDecoder.decode(""), orderId);
            intent.putExtra(StringDecoder.decode(""), type);
            context.startActivityForResult(intent, REQUEST_SEND_PRODUCT);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_send_product;
    }

    @Override
    protected void initViews() {
        orderId = getIntent().getIntExtra(StringDecoder.decode(""), 0);
        sendType = getIntent().getIntExtra(StringDecoder.decode(""), TYPE_FACE);
        setTitle(getString(R.string.send_product_title), true, false);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        backgroundColorRes = R.color.main_bg;
        super.onCreate(savedInstanceState);
    }

    Dialog faceDialog;

    @OnClick({R.id.express_tv, R.id.face_tv})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.express_tv:
                ExpressChoseActivity.start(this, orderId, sendType);
                break;
            case R.id.face_tv:
                if (faceDialog == null) {
                    faceDialog = DialogHelper.createTwoButtonDialog(this, getString(R.string.express_chose_face_tip), null, getString(R.string.dialog_cancel),
                            new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    faceDialog.dismiss();
                                    submitSend(0, null);
                                }
                            }, null);
                }
                faceDialog.show();
                break;
        }
    }

    private void submitSend(int expressId, String number) {
        showProgressDialog();
        ViewSubscriber<BaseModel> vs;
        if (sendType == TYPE_FACE) {
            vs = new ViewSubscriber<BaseModel>(this) {
                @Override
                public void onResult(BaseModel o) {
                    dismissProgressDialog();
                    setResult(RESULT_OK);
                    BusProvider.post(new OrderStateEvent(2, orderId, 3));
                    SendProductActivity.this.finish();
                }

                @Override
                public void onError(Throwable e) {
                    dismissProgressDialog();
                    super.onError(e);
                }
            };
            subscribeResponse(ApiManager.getInstance().getOrder().submitExpress(orderId, expressId, number), vs);
        } else {
            vs = new ViewSubscriber<BaseModel>(this) {
                @Override
                public void onResult(BaseModel o) {
                    dismissProgressDialog();
                    setResult(RESULT_OK);
                    SendProductActivity.this.finish();
                }

                @Override
                public void onError(Throwable e) {
                    dismissProgressDialog();
                    super.onError(e);
                }
            };
            subscribeResponse(ApiManager.getInstance().getOrder().operateRefundExpress(orderId, StringDecoder.decode(""), expressId, number), vs);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == 6985) {
            setResult(RESULT_OK);
            BusProvider.post(new OrderStateEvent(2, orderId, 3));
            SendProductActivity.this.finish();
        }
    }
}
