package com.fentatec.used.ui.shopping.order;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.encoded.text.support.util.StringDecoder;
import com.fentatec.used.R;
import com.fentatec.used.ui.base.BaseActivity;

/**
 * 填写其他快递公司名称
 */

public class ExpressInputActivity extends BaseActivity {

    public static void start(Activity context) {
        Intent in = new Intent(context, ExpressInputActivity.class);
        context.startActivityForResult(in, 22);
    }

    public static final String EXTRA_INPUT = StringDecoder.decode("");

    TextView actionView;

    @BindView(R.id.input_et)
    EditText inputEt;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_express_input;
    }

    @Override
    protected void initViews() {
        setTitle(getString(R.string.expresscom_title), true, false);
        titleBarLayout.addTextAction(getString(R.string.expresscom_chose_tip), 123, true);
        actionView = (TextView) titleBarLayout.findActionViewById(123);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        backgroundColorRes = R.color.main_bg;
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActionPerformed(int actionId) {
        String input = inputEt.getText().toString();
        if (input.equals("")) {
            showToast(R.string.expresscom_input_hint_tip);
        } else {
            Intent intent = new Intent();
            intent.putExtra(EXTRA_INPUT, input);
            setResult(Activity.RESULT_OK, intent);
            finish();
        }
    }
}
