package com.fentatec.used.ui.shopping.refund;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.encrypted.strings.runtime.codec.StringDecoder;
import com.rxjava.rxlibrary.model.BaseModel;
import com.fentatec.used.R;
import com.fentatec.used.support.rx.ViewSubscriber;
import com.fentatec.used.support.utils.FormUtils;
import com.fentatec.used.support.view.AreaSelectorView;
import com.fentatec.used.ui.base.BaseActivity;
import com.fentatec.used.ui.common.SelectAreaActivity;

public class ReceiveAddrActivity extends BaseActivity {
    public static final int REQUEST_CODE = 8524;

    @BindView(R.id.receive_et)
    EditText receiveEt;
    @BindView(R.id.phone_et)
    EditText phoneEt;

    @BindView(R.id.addr_et)
    TextView addrEt;
    @BindView(R.id.act_addr_et)
    EditText actAddrEt;
    @BindView(R.id.yz_et)
    EditText yzEt;
    int sourceId;
    TextView rightTv;

    public static void start(Activity activity, int sourceId) {
        Intent intent = new Intent(activity, ReceiveAddrActivity.class);
        intent.putExtra(StringDecoder.decode(""),sourceId);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }
    @Override
    protected int getLayoutId() {
        return R.layout.activity_receive_addr;
    }

    @Override
    protected void initViews() {
        sourceId = getIntent().getIntExtra(StringDecoder.decode(""),0);
        setTitle(getString(R.string.refund_send_addr_title), true, false);
        titleBarLayout.addTextAction(getString(R.string.refund_commit_tip), 123, true);
        rightTv = (TextView) titleBarLayout.findActionViewById(123);
    }

    @Override
    public void onActionPerformed(int actionId) {
        //提交
        if (receiveEt.getText().toString().equals("")) {
            showToast(R.string.refund_receive_empty_tip);
        } else if (phoneEt.getText().toString().equals("")) {
            showToast(R.string.refund_phone_empty_tip);
        } else if (!FormUtils.isValidInput(phoneEt.getText().toString())) {
            showToast(R.string.involve_phone_error_tip);
        } else if (addrEt.getText().toString().equals("")) {
            showToast(R.string.refund_addr_empty_tip);
        } else if (actAddrEt.getText().toString().equals("")) {
            showToast(R.string.refund_act_addr_empty_tip);
        } else {
            showProgressDialog();
            new ViewSubscriber<BaseModel>(this) {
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
        }
    }

    @OnClick(R.id.addr_et)
    public void onClick() {
        SelectAreaActivity.start(this, StringDecoder.decode(""));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 地区选择返回
        if (resultCode == RESULT_OK && requestCode == SelectAreaActivity.REQUEST_CODE) {
            AreaSelectorView.SelectArea selectedArea = SelectAreaActivity.getSelectedArea(requestCode, resultCode, data);
            if (selectedArea != null) {
                addrEt.setTag(selectedArea.countyArea.adcode);
                addrEt.setText(buildString(selectedArea.provinceArea.name, " ", selectedArea.countyArea.name));
            }
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

}
