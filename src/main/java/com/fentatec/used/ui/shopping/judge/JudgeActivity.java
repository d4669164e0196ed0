package com.fentatec.used.ui.shopping.judge;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.secure.text.codec.runtime.StringDecoder;
import com.rxjava.rxlibrary.model.BaseModel;
import com.fentatec.used.R;
import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.support.otto.BusProvider;
import com.fentatec.used.support.otto.OrderStateEvent;
import com.fentatec.used.support.rx.ViewSubscriber;
import com.fentatec.used.support.view.customEditText.DefaultEditText;
import com.fentatec.used.ui.base.BaseActivity;

public class JudgeActivity extends BaseActivity {

    //评价成功后的返回
    public static final int REQUEST_CODE = 5336;
    int orderId;

    //需要展示的提示信息
    @BindView(R.id.tip)
    TextView tipTv;
    TextView titleTv;
    @BindView(R.id.satisfaty_img)
    ImageView satisfatyImg;
    @BindView(R.id.satisfaty_out)
    RelativeLayout satisfatyOut;
    @BindView(R.id.unsatisfaty_img)
    ImageView unsatisfatyImg;
    @BindView(R.id.unsatisfaty_out)
    RelativeLayout unsatisfatyOut;
    @BindView(R.id.content_et)
    DefaultEditText contentEt;
    boolean isSeller;
    int orderState;
    //评价 1满意 2不满意
    int rating = -1;

    public static void start(Activity activity, int id, boolean isSeller, int orderState) {
        Intent intent = new Intent(activity, JudgeActivity.class);
        intent.putExtra(StringDecoder.decode(""), id);
        intent.putExtra(StringDecoder.decode(""), isSeller);
        intent.putExtra(StringDecoder.decode(""), orderState);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_judge;
    }

    @Override
    protected void initViews() {
        orderId = getIntent().getIntExtra(StringDecoder.decode(""), 0);
        isSeller = getIntent().getBooleanExtra(StringDecoder.decode(""), true);
        orderState = getIntent().getIntExtra(StringDecoder.decode(""), 0);
        setTitle(getString(R.string.sayjudge_title), true, false);

        contentEt.setHint(isSeller ? R.string.sayjudge_seller_tip : R.string.sayjudge_buyer_tip);
        tipTv.setHint(isSeller ? R.string.sayjudge_tip_buyer : R.string.sayjudge_tip_seller);

    }

    /**
     * 两个评价的点击
     *
     * @param view
     */
    @OnClick({R.id.satisfaty_out, R.id.unsatisfaty_out})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.satisfaty_out:
                rating = 1;
                satisfatyOut.setBackgroundResource(R.color.divider);
                unsatisfatyOut.setBackgroundResource(R.color.transparent);
                break;
            case R.id.unsatisfaty_out:
                rating = 2;
                satisfatyOut.setBackgroundResource(R.color.transparent);
                unsatisfatyOut.setBackgroundResource(R.color.divider);
                break;
        }
    }

    @OnClick(R.id.btn_submit)
    public void submit() {
        if (rating == -1) {
            showToast(R.string.judge_empty_tip1);
            return;
        } else if (contentEt.getText().equals("")) {
            showToast(R.string.judge_empty_tip2);
            return;
        }

        showProgressDialog();
        ViewSubscriber<BaseModel> subscriber = new ViewSubscriber<BaseModel>(this) {
            @Override
            public void onResult(BaseModel ordersResult) {
                dismissProgressDialog();

                setResult(RESULT_OK);
                showToast(R.string.sayjudge_suc);
                //操作成功后广播出去
                if ((isSeller && orderState == 2) || (!isSeller && orderState == 1)) {
                    //对方已评价 双方评价完成
                    orderState = 3;
                } else if (isSeller) {
                    orderState = 1;
                } else if (!isSeller) {
                    orderState = 2;
                }
                BusProvider.post(new OrderStateEvent(1, orderId, orderState, isSeller));
                finish();
            }

            @Override
            public void onError(Throwable e) {
                dismissProgressDialog();
                super.onError(e);
            }
        };
        subscribeResponse(ApiManager.getInstance().getOrder().rateOrder(orderId, rating, contentEt.getText()), subscriber);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        backgroundColorRes = R.color.main_bg;
        super.onCreate(savedInstanceState);
    }
}
