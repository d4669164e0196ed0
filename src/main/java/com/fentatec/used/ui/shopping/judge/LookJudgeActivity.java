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
import com.rxjava.rxlibrary.ui.progress.ProgressHandler;
import com.fentatec.used.R;
import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.network.model.OrderCommentBean;
import com.fentatec.used.network.model.OrderStateBean;
import com.fentatec.used.support.rx.ViewSubscriber;
import com.fentatec.used.support.utils.ImgLoader;
import com.fentatec.used.support.utils.SessionUtils;
import com.fentatec.used.ui.base.BaseActivity;
import com.fentatec.used.ui.my.info.EveRes;

public class LookJudgeActivity extends BaseActivity {

    public static final int REQUEST_CODE = 5448;

    int orderId;
    @BindView(R.id.product_img)
    ImageView productImg;
    @BindView(R.id.order_num_tv)
    TextView orderNumTv;
    @BindView(R.id.order_time_tv)
    TextView orderTimeTv;
    @BindView(R.id.pay_time_tv)
    TextView payTimeTv;
    @BindView(R.id.order_complete_tv)
    TextView orderCompleteTv;
    @BindView(R.id.buyer_avar_img)
    ImageView buyerAvarImg;
    @BindView(R.id.buyer_user_name_tv)
    TextView buyerUserNameTv;
    @BindView(R.id.buyer_time_tv)
    TextView buyerTimeTv;
    @BindView(R.id.buyer_tip)
    TextView buyerTip;
    @BindView(R.id.buyer_judge_tv)
    TextView buyerJudgeTv;
    @BindView(R.id.buyer_content_tv)
    TextView buyerContentTv;
    @BindView(R.id.buyer_out)
    RelativeLayout buyerOut;
    @BindView(R.id.seller_avar_img)
    ImageView sellerAvarImg;
    @BindView(R.id.seller_user_name_tv)
    TextView sellerUserNameTv;
    @BindView(R.id.seller_time_tv)
    TextView sellerTimeTv;
    @BindView(R.id.seller_tip)
    TextView sellerTip;
    @BindView(R.id.seller_judge_tv)
    TextView sellerJudgeTv;
    @BindView(R.id.seller_content_tv)
    TextView sellerContentTv;
    @BindView(R.id.seller_out)
    RelativeLayout sellerOut;
    @BindView(R.id.go_judge_tv)
    TextView goJudgeTv;

    /**
     * 当前用户是否是买家（或者只需要前去评价
     */
    boolean isBuyer = true;

    OrderCommentBean comment;

    //评价的情感信息
    EveRes evaluationRes;

    ProgressHandler callback = new ProgressHandler() {
        @Override
        public void show() {
        }

        @Override
        public void showCancelable() {
            showLoading();
        }

        @Override
        public void dismissWithMessage(String message) {
            showError(message);
        }

        @Override
        public void dismiss() {
            hideLoadState();
        }
    };

    public static void start(Activity activity, int id) {
        Intent intent = new Intent(activity, LookJudgeActivity.class);
        intent.putExtra(StringDecoder.decode(""), id);
        activity.startActivityForResult(intent, REQUEST_CODE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_look_judge;
    }

    @Override
    protected void initViews() {
        evaluationRes = new EveRes(this);
        orderId = getIntent().getIntExtra(StringDecoder.decode(""), 0);
        setTitle(getString(R.string.judge_title), true, false);
        onReload();
    }

    @Override
    public void onReload() {
        ViewSubscriber subscriber = new ViewSubscriber<OrderCommentBean>(this,callback) {
            @Override
            public void onResult(OrderCommentBean data) {
                showComment(data);
            }
        };
        subscribeResponse(ApiManager.getInstance().getOrder().getOrderRate(orderId), subscriber);
    }

    /**
     * 展示评价信息
     *
     * @param comment
     */
    private void showComment(OrderCommentBean comment) {
        this.comment = comment;
        goJudgeTv.setVisibility(View.GONE);
        //买家和卖家的头像
        ImgLoader.loadAvatar(this, sellerAvarImg, comment.getSellerAvatar());
        ImgLoader.loadAvatar(this, buyerAvarImg, comment.getBuyerAvatar());
        OrderStateBean order = comment.getOrder();
        //商品照片
        ImgLoader.load(productImg, order.getProductImage());
        //买家和卖家昵称
        sellerUserNameTv.setText(comment.getSellerNickName());
        buyerUserNameTv.setText(comment.getBuyerNickName());
        //订单编号
        orderNumTv.setText(order.getSn());
        orderTimeTv.setText(order.getCreatedAt());
        payTimeTv.setText(order.getPayAt());
        orderCompleteTv.setText(order.getUpdatedAt());

        //显示买家的评价
        if (comment.getBuyerRateRemark() != null) {
            buyerOut.setVisibility(View.VISIBLE);
            buyerContentTv.setText(comment.getBuyerRateRemark());
            buyerTimeTv.setText(comment.getBuyerRateTime());
            if (comment.getBuyerRate().equals(StringDecoder.decode(""))) {
                buyerJudgeTv.setCompoundDrawables(evaluationRes.drawable_satisfied, null, null, null);
                buyerJudgeTv.setText(evaluationRes.str_good);
            } else {
                buyerJudgeTv.setCompoundDrawables(evaluationRes.drawable_unsatisfied, null, null, null);
                buyerJudgeTv.setText(evaluationRes.str_bad);
            }
        } else {
            //如果买家还未做出评价 需要展示去评价入口(该入口可能是给卖家展示买家没有评价信息，或者是买家需要去评论的按钮)
            if (SessionUtils.getCurrentUser(this).getUid().equals(comment.getOrder().getUserId())) {
                //如果当前用户是买家
                goJudgeTv.setVisibility(comment.getOrder().getStatus().equals(StringDecoder.decode("")) ? View.GONE : View.VISIBLE);
                isBuyer = true;
            }
            buyerOut.setVisibility(View.GONE);
        }

        //显示卖家的评价
        if (comment.getSellerRateRemark() != null) {
            sellerOut.setVisibility(View.VISIBLE);
            sellerContentTv.setText(comment.getSellerRateRemark());
            sellerTimeTv.setText(comment.getSellerRateTime());
            if (comment.getSellerRate().equals(StringDecoder.decode(""))) {
                sellerJudgeTv.setCompoundDrawables(evaluationRes.drawable_satisfied, null, null, null);
                sellerJudgeTv.setText(evaluationRes.str_good);
            } else {
                sellerJudgeTv.setCompoundDrawables(evaluationRes.drawable_unsatisfied, null, null, null);
                sellerJudgeTv.setText(evaluationRes.str_bad);
            }
        } else {
            //如果卖家还未做出评价 当前用户是卖家时展示去评价入口
            if (SessionUtils.getCurrentUser(this).getUid().equals(comment.getOrder().getProductUserId())) {
                goJudgeTv.setVisibility(comment.getOrder().getStatus().equals(StringDecoder.decode("")) ? View.GONE : View.VISIBLE);
                isBuyer = false;
            }
            sellerOut.setVisibility(View.GONE);
        }

        Intent intent = new Intent();
        //返回双方的评价状态
        int judgeState = 0;
        if (comment.getSellerRateRemark() != null) {
            judgeState = 2;
        }
        if (comment.getBuyerRateRemark() != null) {
            judgeState = judgeState == 2 ? 3 : 1;
        }
        intent.putExtra(StringDecoder.decode(""), judgeState);
        setResult(RESULT_OK, intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        backgroundColorRes = R.color.main_bg;
        super.onCreate(savedInstanceState);
    }

    @OnClick(R.id.go_judge_tv)
    public void onClick() {
        int judgeState = 0;
        if (comment.getSellerRateRemark() != null) {
            judgeState = 2;
        }
        if (comment.getBuyerRateRemark() != null) {
            judgeState = judgeState == 2 ? 3 : 1;
        }
        if (comment.getBuyerRateRemark() != null && comment.getSellerRateRemark() != null) {
            judgeState = 3;
        }

        JudgeActivity.start(this, orderId, isBuyer, judgeState);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == RESULT_OK && requestCode == JudgeActivity.REQUEST_CODE) {
            onReload();
        }
    }
}
