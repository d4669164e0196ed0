package com.fentatec.used.ui.shopping.refund;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.strings.encoded.codec.util.StringDecoder;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.rxjava.rxlibrary.model.BaseModel;
import com.rxjava.rxlibrary.rxjava.CountdownUtils;
import com.rxjava.rxlibrary.rxjava.subscriber.SimpleSubscriber;
import com.rxjava.rxlibrary.ui.progress.ProgressHandler;
import com.fentatec.used.R;
import com.fentatec.used.network.api.ApiManager;
import com.fentatec.used.chat.KefuHelper;
import com.fentatec.used.network.model.AddressBean;
import com.fentatec.used.network.model.ImgBean;
import com.fentatec.used.network.model.OrderDetailBean;
import com.fentatec.used.network.model.RefundBean;
import com.fentatec.used.network.model.RefundInfoBean;
import com.fentatec.used.network.model.RefundOperatesBean;
import com.fentatec.used.support.otto.BusProvider;
import com.fentatec.used.support.otto.OrderStateEvent;
import com.fentatec.used.support.rx.ViewSubscriber;
import com.fentatec.used.support.utils.DialogHelper;
import com.fentatec.used.support.utils.SessionUtils;
import com.fentatec.used.support.utils.SystemUtils;
import com.fentatec.used.support.utils.TimeUtils;
import com.fentatec.used.support.view.customRecycleView.RefundImgDisplayView;
import com.fentatec.used.ui.base.BaseActivity;
import com.fentatec.used.ui.common.browser.BrowserImgActivity;
import com.fentatec.used.ui.my.info.MyAddressEditFragment;
import com.fentatec.used.ui.shopping.order.ExpressDetailActivity;
import com.fentatec.used.ui.shopping.order.SendProductActivity;
import com.trello.rxlifecycle.ActivityEvent;

import java.util.ArrayList;
import java.util.List;

/**
 * 申请退款的查看
 */
public class RefundInfoActivity extends BaseActivity {
  public static int requestCode = 6934;
  public static int invokeTimeHours = 24;
  static class RefundState {
    //  当前订单id
    public int orderId;
    //  当前活动是否可见
    public boolean resumed;
  }

  public RefundState state;

  @BindView(R.id.common_rv)
  UltimateRecyclerView recyclerView;
  LinearLayoutManager layoutManager;

  @BindView(R.id.bottom_out)
  RelativeLayout bottomOut;
  @BindView(R.id.cancel_apply_tv)
  TextView fristBtn;
  @BindView(R.id.back_product_tv)
  TextView secondBtn;
  @BindView(R.id.apply_involved_tv)
  TextView threeBtn;
  int orderId;
  int refundId;
  int refundStatus;
  OrderDetailBean order;
  RefundInfoBean refundInfo;
  //  用户是否是订单的主人
  boolean isOwner;
  //  商品主人是否是申请人
  boolean isApplicant;
  //  右上角的帮助按钮
  TextView helpActionView;
  private Dialog dialog;

  public static void start(Context context, int orderId) {
    Intent intent = new Intent(context, RefundInfoActivity.class);
    intent.putExtra(StringDecoder.decode(""), orderId);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
    if (context instanceof Activity) {
      ((Activity) context).startActivityForResult(intent, requestCode);
    } else {
      context.startActivity(intent);
    }
  }

  @Override protected void onNewIntent(Intent intent) {
    super.onNewIntent(intent);
    orderId = intent.getIntExtra(StringDecoder.decode(""), 0);
    onReload();
  }

  @Override protected int getLayoutId() {
    return R.layout.activity_refund_info;
  }

  /**
   * 退款信息布局中的控件
   */
  class CumstomView {
    @BindView(R.id.platform_warn_out)
    RelativeLayout platformWarnOut;
    @BindView(R.id.platform_content_tv)
    TextView platformContentTv;
    @BindView(R.id.apply_refund_out)
    RelativeLayout applyRefundOut;
    @BindView(R.id.apply_refund_time_tv)
    TextView applyRefundTimeTv;
    @BindView(R.id.apply_refund_tip)
    TextView applyRefundTip;
    @BindView(R.id.out)
    LinearLayout out;
    @BindView(R.id.apply_price_tv)
    TextView applyPriceTv;
    @BindView(R.id.apply_reason_tv)
    TextView applyReasonTv;
    @BindView(R.id.apply_receiver_tip)
    TextView applyReceiverTip;
    @BindView(R.id.apply_receiver_tv)
    TextView applyReceiverTv;
    @BindView(R.id.apply_explain_tv)
    TextView applyExplainTv;
    @BindView(R.id.remianing_time_tv)
    TextView remianingTimeTv;
    @BindView(R.id.refund_imgs)
    RefundImgDisplayView imgDisplayView;
    View rootView;

    public CumstomView(View rootView) {
      this.rootView = rootView;
      ButterKnife.bind(this, rootView);
    }
  }

  class RefundInfoViewHolder extends RecyclerView.ViewHolder {
    CumstomView content;

    public RefundInfoViewHolder(View itemView) {
      super(itemView);
      contentView2 = new CumstomView(itemView);
      content = contentView2;
      onReload();
    }
  }


  CumstomView contentView2;

  @Override protected void initViews() {
    orderId = getIntent().getIntExtra(StringDecoder.decode(""), 0);
    setTitle(getString(R.string.refund_info_title), true, false);

    //  帮助按钮
    titleBarLayout.addTextAction(getString(R.string.refund_help), 123, true);
    titleBarLayout.setActionListener(this);
    helpActionView = (TextView) titleBarLayout.findActionViewById(123);
    helpActionView.setTextColor(getResources().getColor(R.color.text_orange));
    helpActionView.setVisibility(View.INVISIBLE);

    //  初始化recycleView
    layoutManager = new LinearLayoutManager(this);
    recyclerView.setLayoutManager(layoutManager);
    //  禁用加载更多
    operateAdapter.enabled_custom_load_more_view = false;
    //  下拉刷新
    setupRefresh();
    //  绑定数据
    recyclerView.setAdapter(operateAdapter);

    state = new RefundState();
    state.orderId = orderId;
  }

  private void setupRefresh() {
    recyclerView.setDefaultOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
      @Override public void onRefresh() {
        recyclerView.postDelayed(new Runnable() {
          @Override public void run() {
            loadRefundInfo(false);
          }
        }, 1000);
      }
    });
  }

  private void loadRefundInfo (boolean showProgress) {
    //  使用ProgressHandler显式显示Progress
    ViewSubscriber subscriber = new ViewSubscriber<RefundInfoBean>(this, showProgress ? progressHandler : null) {
      @Override public void onResult(RefundInfoBean obj) {
        recyclerView.setRefreshing(false);
        bindRefundInfo(obj);
      }

      @Override public void onError(Throwable e) {
        recyclerView.setRefreshing(false);
        super.onError(e);
      }
    };
    subscribeResponse(ApiManager.getInstance().getOrder().getRefundInfo(orderId), subscriber);
  }

  @Override public void onReload() {
    loadRefundInfo(true);
  }

  //  默认加载一条数据，其他数据统一扔到一个列表里
  UltimateViewAdapter operateAdapter = new UltimateViewAdapter() {

    @Override public RefundInfoViewHolder onCreateViewHolder(ViewGroup parent) {
      //  传入的XML的顶部属性无用
      View rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.layout_refund_info, null);
      return new RefundInfoViewHolder(rootView);
    }

    @Override public RefundInfoViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
      return null;
    }

    @Override public RefundInfoViewHolder newHeaderHolder(View v) {
      return null;
    }

    @Override public RefundInfoViewHolder newFooterHolder(View v) {
      return null;
    }

    @Override public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
      RefundInfoViewHolder holder1 = (RefundInfoViewHolder) holder;
      bindItem(holder1, position);
    }

    @Override public void onBindHeaderViewHolder(RecyclerView.ViewHolder headerViewHolder, int position) {
    }

    public void bindItem(RefundInfoViewHolder holder1, int position) {
    }

    @Override public long generateHeaderId(int position) {
      return 0;
    }

    @Override public int getAdapterItemCount() {
      //  固定只有一条数据，其他动态生成的数据，重新绑定进自定义的View中去
      return 1;
    }
  };
  //  剩余时间倒计时
  SimpleSubscriber<Integer> countdownSubscriber = new SimpleSubscriber<Integer>() {
    @Override public void onNext(Integer integer) {
      updateRemainingTime(integer);
    }

    @Override public void onCompleted() {
      //  倒计时结束，重新刷新页面
      onReload();
    }

    public void updateRemainingTime(Integer leftSecond) {
      contentView2.remianingTimeTv.setText(getString(R.string.refund_limit_time_tip, TimeUtils.formatCountdown(leftSecond)));
    }
  };

  //  加载进度的界面回调
  ProgressHandler progressHandler = new ProgressHandler() {
    @Override public void show() {
    }

    @Override public void showCancelable() {
      showLoading();
    }

    @Override public void dismissWithMessage(String message) {
      showError(message);
    }

    @Override public void dismiss() {
      hideLoadState();
    }
  };

  private void bindRefundInfo(RefundInfoBean refundInfo) {
    //  通知订单状态变化
    BusProvider.post(new OrderStateEvent(0, orderId, refundInfo.getRefund().getStatus()));
    //  显示平台信息
    contentView2.platformWarnOut.setVisibility(View.VISIBLE);
    this.refundInfo = refundInfo;
    order = refundInfo.getOrder();
    isOwner = order.getProductUserId().equals(SessionUtils.getCurrentUser(this).getUid());
    isApplicant = order.getProductUserId().equals(this.refundInfo.getRefund().getUserId());
    refundId = this.refundInfo.getRefund().getId();
    //  第一个用户填写的退款信息
    RefundBean refund = refundInfo.getRefund();
    refundStatus = refund.getStatus();
    contentView2.applyRefundTip.setText(refund.getFrom().equals(StringDecoder.decode("")) ? (refund.getType().equals(StringDecoder.decode("")) ? R.string.refund_buyer_apply_back_product1
        : R.string.refund_buyer_apply_back_product2) : R.string.refund_seller_apply_back_product);
    contentView2.applyRefundTimeTv.setText(refund.getCreatedAt());
    contentView2.applyPriceTv.setText(getString(R.string.refund_cost_num, refund.getPrice()));
    contentView2.applyReasonTv.setText(refund.getReason());
    if (TextUtils.isEmpty(refund.getExpressStatus())) {
      //  收货状态，空
      contentView2.applyReceiverTip.setVisibility(View.GONE);
      contentView2.applyReceiverTv.setVisibility(View.GONE);
    } else {
      contentView2.applyReceiverTip.setVisibility(View.VISIBLE);
      contentView2.applyReceiverTv.setVisibility(View.VISIBLE);
      contentView2.applyReceiverTv.setText(refund.getExpressStatus().equals(StringDecoder.decode("")) ? R.string.refund_unreceived : R.string.refund_received);
    }
    contentView2.applyExplainTv.setText((refund.getRemark() == null || refund.getRemark().equals("")) ?
        getString(R.string.refund_buyer_empty) : refund.getRemark());
    //  每次重新设置倒计时
    if (countdownSubscriber != null) {
      countdownSubscriber.unsubscribe();
      countdownSubscriber = new SimpleSubscriber<Integer>() {
        @Override public void onNext(Integer integer) {
          updateRemainingTime(integer);
        }

        @Override public void onCompleted() {
          //  倒计时结束，重新刷新页面
          onReload();
        }

        public void updateRemainingTime(Integer leftSecond) {
          contentView2.remianingTimeTv.setText(getString(R.string.refund_limit_time_tip, TimeUtils.formatCountdown(leftSecond)));
        }
      };
    }
    if (refund.getTimeLeft() != 0) {
      contentView2.remianingTimeTv.setVisibility(View.VISIBLE);
      contentView2.remianingTimeTv.setText(getString(R.string.refund_limit_time_tip, TimeUtils.formatCountdown(refund.getTimeLeft())));
      CountdownUtils.countdown(refund.getTimeLeft()).compose(bindUntilEvent(ActivityEvent.DESTROY)).subscribe(countdownSubscriber);
    } else {
      contentView2.remianingTimeTv.setVisibility(View.GONE);
    }
    //  平台信息
    if (refundInfo.getNotice() != null) {
      contentView2.platformContentTv.setText(refundInfo.getNotice());
    }
    //  申请时附带的图片
    bindImages(refund.getImgs(), contentView2.imgDisplayView);

    //  下面几步是动态的显示信息
    List<RefundOperatesBean> operates = refundInfo.getOperates();
    if (operates != null) {
      contentView2.out.removeAllViews();
      //  Dynamic View
      for (int i = 0; i < operates.size(); i++) {
        final RefundOperatesBean operate = operates.get(i);
        if (operate.getAction().equals(StringDecoder.decode(""))) {
          if (refundInfo.getRefund().getType().equals(StringDecoder.decode(""))) {
            View agreeRefundLayout = LayoutInflater.from(this).inflate(R.layout.layout_refund_agree, null);
            //  默认属性
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams1.topMargin = SystemUtils.dpToPx(this, 10);

            //  同意时间
            TextView agreeBackTimeTv = (TextView) agreeRefundLayout.findViewById(R.id.agree_back_time_tv);
            agreeBackTimeTv.setText(operate.getCreatedAt());

            //  寄回提示
            TextView backTip = (TextView) agreeRefundLayout.findViewById(R.id.express_back_tip);
            //  物流收件人信息
            TextView backExpressTv = (TextView) agreeRefundLayout.findViewById(R.id.express_back_tv);
            TextView receiverTv = (TextView) agreeRefundLayout.findViewById(R.id.express_receiver_tv);
            TextView receiverPhoneTv = (TextView) agreeRefundLayout.findViewById(R.id.express_phone_tv);
            //  没有收件地址
            if (operate.getAddress() == null) {
              backExpressTv.setVisibility(View.GONE);
              receiverTv.setVisibility(View.GONE);
              receiverPhoneTv.setVisibility(View.GONE);
              backTip.setVisibility(View.GONE);
            } else {
              backExpressTv.setText(formatAddress(operate.getAddress()));
              receiverTv.setText(getString(R.string.refund_receiver, operate.getAddress().getConsignee()));
              receiverPhoneTv.setText(getString(R.string.refund_phone, operate.getAddress().getMobile()));
            }

            //  添加到布局里
            contentView2.out.addView(agreeRefundLayout, layoutParams1);
          } else {
            View moneyAgreeRefundLayout = LayoutInflater.from(this).inflate(R.layout.layout_refund_money_agree, null);
            //  默认属性
            LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams1.topMargin = SystemUtils.dpToPx(this, 10);
            //  同意时间
            TextView agreeBackTimeTv = (TextView) moneyAgreeRefundLayout.findViewById(R.id.agree_back_time_tv);
            agreeBackTimeTv.setText(operate.getCreatedAt());
            //  添加到布局里
            contentView2.out.addView(moneyAgreeRefundLayout, layoutParams1);
          }
        } else if (operate.getAction().equals(StringDecoder.decode(""))) {
          View refuseRefundLayout = LayoutInflater.from(this).inflate(R.layout.layout_refund_reject, null);

          //  默认属性
          LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT);
          layoutParams1.topMargin = SystemUtils.dpToPx(this, 10);
          //  拒绝时间
          TextView refundTimeTv = (TextView) refuseRefundLayout.findViewById(R.id.reject_refund_time_tv);
          refundTimeTv.setText(operate.getCreatedAt());
          //  拒绝原因
          TextView reasonTipTv = (TextView) refuseRefundLayout.findViewById(R.id.reject_reason_tip);
          reasonTipTv.setText(getString(R.string.refund_info_reason_tip, operate.getReason()));
          //  备注
          TextView reasonExplainTv = (TextView) refuseRefundLayout.findViewById(R.id.reject_explain_tv);
          //  画廊view显示图片
          RefundImgDisplayView sellerImgs = (RefundImgDisplayView) refuseRefundLayout.findViewById(R.id.refund_imgs_seller);
          bindImages(operate.getImgs(), sellerImgs);

          reasonExplainTv.setText(operate.getRemark().equals("") ? getString(R.string.refund_info_empty_tip) : operate.getRemark());
          //  添加到布局里
          contentView2.out.addView(refuseRefundLayout, layoutParams1);
        } else if (operate.getAction().equals(StringDecoder.decode(""))) {
          View backProductLayout = LayoutInflater.from(this).inflate(R.layout.layout_refund_send_back, null);
          //  默认属性
          LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT);
          layoutParams1.topMargin = SystemUtils.dpToPx(this, 10);

          //  时间
          TextView refundTimeTv = (TextView) backProductLayout.findViewById(R.id.apply_back_time_tv);
          refundTimeTv.setText(operate.getCreatedAt());
          //  订单号
          TextView expressNumTv = (TextView) backProductLayout.findViewById(R.id.express_num_tv);
          expressNumTv.setText(operate.getExpressCode());
          //  物流公司
          TextView expressComTv = (TextView) backProductLayout.findViewById(R.id.express_com_tv);
          expressComTv.setText(operate.getExpressName());
          //  物流详细
          View expressDetailTv = backProductLayout.findViewById(R.id.express_detail_tv);
          expressDetailTv.setOnClickListener(new View.OnClickListener() {
            @Override public void onClick(View v) {
              ExpressDetailActivity.start(RefundInfoActivity.this, orderId, operate.getExpressCode(), operate.getExpressCompanyId());
            }
          });

          //  添加到布局里
          contentView2.out.addView(backProductLayout, layoutParams1);
        } else if (operate.getAction().equals(StringDecoder.decode(""))) {
          View confirmLayout = LayoutInflater.from(this).inflate(R.layout.layout_refund_confirm, null);
          //  默认属性
          LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT);
          layoutParams1.topMargin = SystemUtils.dpToPx(this, 10);

          TextView refundTimeTv = (TextView) confirmLayout.findViewById(R.id.receive_time_tv);
          refundTimeTv.setText(operate.getCreatedAt());

          //  收货提示，显示商品发布者的昵称
          TextView receiveTipTv = (TextView) confirmLayout.findViewById(R.id.receive_tip);
          receiveTipTv.setText(getString(R.string.refund_seller_receive_tip, refundInfo.getOrder().getProduct().getNickName()));
          //  添加到布局里
          contentView2.out.addView(confirmLayout, layoutParams1);
        } else if (operate.getAction().equals(StringDecoder.decode("")) && operate.getReApply() != null) {
          View applyLayout = LayoutInflater.from(this).inflate(R.layout.layout_refund_apply, null);
          //  默认属性
          LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT);
          layoutParams1.topMargin = SystemUtils.dpToPx(this, 10);

          //  申请时间
          TextView reApplyTimeTv = (TextView) applyLayout.findViewById(R.id.apply_refund_time_tv);
          reApplyTimeTv.setText(operate.getCreatedAt());
          //  申请类型
          TextView reApplyTv = (TextView) applyLayout.findViewById(R.id.apply_refund_tip);
          reApplyTv.setText(operate.getReApply().getType().equals(StringDecoder.decode("")) ? R.string.refund_apply_agin : R.string.refund_apply_agin2);
          //  费用
          TextView priceTv = (TextView) applyLayout.findViewById(R.id.apply_price_tv);
          priceTv.setText(getString(R.string.refund_cost_num, operate.getReApply().getPrice()));
          //  原因
          TextView reasonTv = (TextView) applyLayout.findViewById(R.id.apply_reason_tv);
          String reason = operate.getReApply().getReason();
          if (reason == null || reason.equals("")) reason = getString(R.string.refund_buyer_empty);
          reasonTv.setText(reason);
          //  说明
          TextView explainTv = (TextView) applyLayout.findViewById(R.id.apply_explain_tv);
          String explain = operate.getReApply().getRemark();
          if (explain == null || explain.equals("")) explain = getString(R.string.refund_buyer_empty);
          explainTv.setText(explain);
          //  收货情况
          TextView receiverTipTv = (TextView) applyLayout.findViewById(R.id.apply_receiver_tip);
          TextView receiverTv = (TextView) applyLayout.findViewById(R.id.apply_receiver_tv);
          if (TextUtils.isEmpty(operate.getReApply().getExpressStatus())) {
            //  收货状态，空
            receiverTipTv.setVisibility(View.GONE);
            receiverTv.setVisibility(View.GONE);
          } else {
            receiverTipTv.setVisibility(View.VISIBLE);
            receiverTv.setVisibility(View.VISIBLE);
            receiverTv.setText(operate.getReApply().getExpressStatus().equals(StringDecoder.decode("")) ? R.string.refund_unreceived : R.string.refund_received);
          }
          //  图片
          RefundImgDisplayView imgDisplay = (RefundImgDisplayView) applyLayout.findViewById(R.id.refund_imgs);
          if (operate.getReApply() != null) bindImages(operate.getReApply().getImgs(), imgDisplay);
          //  添加到布局里
          contentView2.out.addView(applyLayout, layoutParams1);
        } else if (operate.getAction().equals(StringDecoder.decode(""))) {
          View agreeRefundLayout = LayoutInflater.from(this).inflate(R.layout.layout_refund_money_agree, null);
          //  默认属性
          LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT);
          layoutParams1.topMargin = SystemUtils.dpToPx(this, 10);
          //  同意时间
          TextView agreeBackTimeTv = (TextView) agreeRefundLayout.findViewById(R.id.agree_back_time_tv);
          agreeBackTimeTv.setText(operate.getCreatedAt());
          //  同意提示
          TextView agreeTip = (TextView) agreeRefundLayout.findViewById(R.id.agree_back_tip);
          agreeTip.setText(R.string.refund_agree_time_out);

          agreeRefundLayout.findViewById(R.id.express_back_tip).setVisibility(View.GONE);
          agreeRefundLayout.findViewById(R.id.divider3).setVisibility(View.GONE);
          //  添加到布局里
          contentView2.out.addView(agreeRefundLayout, layoutParams1);
        } else if (operate.getAction().equals(StringDecoder.decode(""))) {
          View agreeRefundLayout = LayoutInflater.from(this).inflate(R.layout.layout_refund_money_agree, null);
          //  默认属性
          LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT);
          layoutParams1.topMargin = SystemUtils.dpToPx(this, 10);
          //  同意时间
          TextView agreeBackTimeTv = (TextView) agreeRefundLayout.findViewById(R.id.agree_back_time_tv);
          agreeBackTimeTv.setText(operate.getCreatedAt());
          //  同意提示
          TextView agreeTip = (TextView) agreeRefundLayout.findViewById(R.id.agree_back_tip);
          agreeTip.setText(R.string.refund_ship_time_out);

          agreeRefundLayout.findViewById(R.id.express_back_tip).setVisibility(View.GONE);
          agreeRefundLayout.findViewById(R.id.divider3).setVisibility(View.GONE);
          //  添加到布局里
          contentView2.out.addView(agreeRefundLayout, layoutParams1);
        } else if (operate.getAction().equals(StringDecoder.decode(""))) {
          View agreeRefundLayout = LayoutInflater.from(this).inflate(R.layout.layout_refund_money_agree, null);
          //  默认属性
          LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT);
          layoutParams1.topMargin = SystemUtils.dpToPx(this, 10);
          //  同意时间
          TextView agreeBackTimeTv = (TextView) agreeRefundLayout.findViewById(R.id.agree_back_time_tv);
          agreeBackTimeTv.setText(operate.getCreatedAt());
          //  同意提示
          TextView agreeTip = (TextView) agreeRefundLayout.findViewById(R.id.agree_back_tip);
          agreeTip.setText(R.string.refund_confirm_time_out);

          agreeRefundLayout.findViewById(R.id.express_back_tip).setVisibility(View.GONE);
          agreeRefundLayout.findViewById(R.id.divider3).setVisibility(View.GONE);
          //  添加到布局里
          contentView2.out.addView(agreeRefundLayout, layoutParams1);
        } else if (operate.getAction().equals(StringDecoder.decode(""))) {
          View agreeRefundLayout = LayoutInflater.from(this).inflate(R.layout.layout_refund_money_agree, null);
          //  默认属性
          LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT);
          layoutParams1.topMargin = SystemUtils.dpToPx(this, 10);
          //  同意时间
          TextView agreeBackTimeTv = (TextView) agreeRefundLayout.findViewById(R.id.agree_back_time_tv);
          agreeBackTimeTv.setText(operate.getCreatedAt());
          //  同意提示
          TextView agreeTip = (TextView) agreeRefundLayout.findViewById(R.id.agree_back_tip);
          agreeTip.setText(R.string.refund_refund_time_out);

          agreeRefundLayout.findViewById(R.id.express_back_tip).setVisibility(View.GONE);
          agreeRefundLayout.findViewById(R.id.divider3).setVisibility(View.GONE);
          //  添加到布局里
          contentView2.out.addView(agreeRefundLayout, layoutParams1);
        } else if (operate.getAction().equals(StringDecoder.decode(""))) {
          View arbirateLayout = LayoutInflater.from(this).inflate(R.layout.layout_refund_money_agree, null);
          //  默认属性
          LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT);
          layoutParams1.topMargin = SystemUtils.dpToPx(this, 10);
          //  同意时间
          TextView agreeBackTimeTv = (TextView) arbirateLayout.findViewById(R.id.agree_back_time_tv);
          agreeBackTimeTv.setText(operate.getCreatedAt());
          //  同意提示
          TextView agreeTip = (TextView) arbirateLayout.findViewById(R.id.agree_back_tip);
          agreeTip.setText(R.string.refund_info_involed_tip);

          arbirateLayout.findViewById(R.id.express_back_tip).setVisibility(View.GONE);
          arbirateLayout.findViewById(R.id.divider3).setVisibility(View.GONE);
          //  添加到布局里
          contentView2.out.addView(arbirateLayout, layoutParams1);
        } else if (operate.getAction().equals(StringDecoder.decode(""))) {
          View closeLayout = LayoutInflater.from(this).inflate(R.layout.layout_refund_money_agree, null);
          //  默认属性
          LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT);
          layoutParams1.topMargin = SystemUtils.dpToPx(this, 10);
          //  同意时间
          TextView agreeBackTimeTv = (TextView) closeLayout.findViewById(R.id.agree_back_time_tv);
          agreeBackTimeTv.setText(operate.getCreatedAt());
          //  同意提示
          TextView agreeTip = (TextView) closeLayout.findViewById(R.id.agree_back_tip);
          agreeTip.setText(R.string.refund_refund_buyer_cancel);

          closeLayout.findViewById(R.id.express_back_tip).setVisibility(View.GONE);
          closeLayout.findViewById(R.id.divider3).setVisibility(View.GONE);
          //  添加到布局里
          contentView2.out.addView(closeLayout, layoutParams1);
        } else if (operate.getAction().equals(StringDecoder.decode(""))) {
          View closeLayout = LayoutInflater.from(this).inflate(R.layout.layout_refund_money_agree, null);
          //  默认属性
          LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT);
          layoutParams1.topMargin = SystemUtils.dpToPx(this, 10);
          //  同意时间
          TextView agreeBackTimeTv = (TextView) closeLayout.findViewById(R.id.agree_back_time_tv);
          agreeBackTimeTv.setText(operate.getCreatedAt());
          //  同意提示
          TextView agreeTip = (TextView) closeLayout.findViewById(R.id.agree_back_tip);
          agreeTip.setText(R.string.refund_buyer_interved);
          //  提示信息
          TextView dividerIntervedTv = (TextView) closeLayout.findViewById(R.id.express_back_tip);
          dividerIntervedTv.setText(isApplicant ? R.string.refund_interved_seller_info_tip : R.string.refund_interved_buyer_info_tip);
          closeLayout.findViewById(R.id.divider3).setVisibility(View.GONE);
          //  添加到布局里
          contentView2.out.addView(closeLayout, layoutParams1);
        } else {
          //  其他操作，直接显示操作名
          View agreeRefundLayout = LayoutInflater.from(this).inflate(R.layout.layout_refund_money_agree, null);
          //  默认属性
          LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
              ViewGroup.LayoutParams.WRAP_CONTENT);
          layoutParams1.topMargin = SystemUtils.dpToPx(this, 10);
          //  同意时间
          TextView agreeBackTimeTv = (TextView) agreeRefundLayout.findViewById(R.id.agree_back_time_tv);
          agreeBackTimeTv.setText(operate.getCreatedAt());
          //  同意提示
          TextView agreeTip = (TextView) agreeRefundLayout.findViewById(R.id.agree_back_tip);
          agreeTip.setText(operate.getAction());

          agreeRefundLayout.findViewById(R.id.express_back_tip).setVisibility(View.GONE);
          agreeRefundLayout.findViewById(R.id.divider3).setVisibility(View.GONE);
          //  添加到布局里
          contentView2.out.addView(agreeRefundLayout, layoutParams1);
        }
      }

    }

    //  显示按钮
    switch (refund.getStatus()) {
      case 1:
        bottomOut.setVisibility(View.VISIBLE);
        fristBtn.setVisibility(View.VISIBLE);
        secondBtn.setVisibility(isOwner ? View.VISIBLE : View.GONE);
        threeBtn.setVisibility(View.VISIBLE);
        //  按钮文字
        fristBtn.setText(isOwner ? R.string.refund_back_agree : R.string.refund_cancel_refund);
        secondBtn.setText(R.string.refund_back_disagree);
        break;
      case 2:
        bottomOut.setVisibility(View.VISIBLE);
        fristBtn.setVisibility(isOwner ? View.GONE : View.VISIBLE);
        secondBtn.setVisibility(isOwner ? View.GONE : View.VISIBLE);
        threeBtn.setVisibility(View.VISIBLE);
        if (!isOwner) {
          fristBtn.setText(R.string.refund_cancel_refund);
          secondBtn.setText(R.string.refund_back_prodeuct);
        }
        break;
      case 3:
        bottomOut.setVisibility(View.VISIBLE);
        fristBtn.setVisibility(isOwner ? View.VISIBLE : View.GONE);
        secondBtn.setVisibility(isOwner ? View.GONE : View.GONE);
        threeBtn.setVisibility(View.VISIBLE);
        fristBtn.setText(R.string.refund_back_agree_refund);
        break;
      case 4:
        //  隐藏button bottom layout
        bottomOut.setVisibility(View.GONE);
        fristBtn.setVisibility(isOwner ? View.VISIBLE : View.GONE);
        secondBtn.setVisibility(isOwner ? View.GONE : View.GONE);
        threeBtn.setVisibility(View.VISIBLE);
        fristBtn.setText(R.string.refund_back_agree_refund);
        if (!isOwner) {
          contentView2.platformWarnOut.setVisibility(View.GONE);
          DialogHelper.createSimpleDialog(this, R.string.refund_agree_apply_refund_tip,
              R.string.refund_refund_i_know, new View.OnClickListener() {
                @Override public void onClick(View v) {
                  finish();
                }
              }).show();
        }
        break;
      case 5:
      case 6:
        bottomOut.setVisibility(View.GONE);
        fristBtn.setVisibility(View.GONE);
        secondBtn.setVisibility(View.GONE);
        threeBtn.setVisibility(View.VISIBLE);
        contentView2.platformWarnOut.setVisibility(View.GONE);
        if (!isOwner) {
          contentView2.platformWarnOut.setVisibility(View.GONE);
          DialogHelper.createSimpleDialog(this, R.string.refund_agree_apply_refund_tip,
              R.string.dialog_confirm, new View.OnClickListener() {
                @Override public void onClick(View v) {
                  finish();
                }
              }).show();
        }
        break;
      case 7:
        bottomOut.setVisibility(View.GONE);
        contentView2.platformWarnOut.setVisibility(View.GONE);
        if (!isOwner) {
          DialogHelper.createSimpleDialog(this, R.string.refund_agree_apply_refund_tip,
              R.string.dialog_confirm, new View.OnClickListener() {
                @Override public void onClick(View v) {
                  finish();
                }
              }).show();
        }
        break;
      case 8:
        bottomOut.setVisibility(View.VISIBLE);
        fristBtn.setVisibility(View.VISIBLE);
        secondBtn.setVisibility(isOwner ? View.GONE : View.VISIBLE);
        threeBtn.setVisibility(View.VISIBLE);
        if (!isOwner) {
          fristBtn.setText(R.string.refund_rerefund);
          secondBtn.setText(R.string.refund_cancel_refund);
        } else {
          fristBtn.setText(R.string.refund_back_agree);
        }
        break;
      case 9:
        bottomOut.setVisibility(View.VISIBLE);
        fristBtn.setVisibility(View.GONE);
        secondBtn.setVisibility(View.GONE);
        threeBtn.setVisibility(View.VISIBLE);
        threeBtn.setText(R.string.refund_info_invole_tip);
        break;
      case 10:
        bottomOut.setVisibility(View.GONE);
        break;
      case 11:
        bottomOut.setVisibility(View.GONE);
        break;
      default:
        break;
    }
  }

  /**
   * 画廊显示图片
   */
  private void bindImages(List<ImgBean> imgs, RefundImgDisplayView view) {
    final ArrayList<String> urls = new ArrayList<>();
    if (imgs == null || imgs.size() == 0) {
      view.setVisibility(View.GONE);
    } else {
      urls.clear();
      for (int i = 0; i < imgs.size(); i++) {
        urls.add(imgs.get(i).getUrl());
      }
      view.setDatas(urls);
      view.setVisibility(View.VISIBLE);
    }
    //  图片点击事件
    view.setImgClickListener(new RefundImgDisplayView.OnImgClickListener() {
      @Override public void imgClick(RefundImgDisplayView view, ImageView imageView, int position) {
        if (urls == null || urls.size() == 0) {
        } else {
          BrowserImgActivity.startViewerSimple(RefundInfoActivity.this, null, urls, position);
        }
      }
    });
  }

  private String formatAddress(AddressBean address) {
    StringBuffer buffer = new StringBuffer();
    if (address != null) {
      buffer.append(address.getAreaName());
      buffer.append(" ");
      buffer.append(address.getAddress());
    }
    return buffer.toString();
  }

  private void cancelRefund() {
    showProgressDialog();
    ViewSubscriber subscriber1 = new ViewSubscriber<BaseModel>(this) {
      @Override public void onResult(BaseModel obj) {
        dismissProgressDialog();
        setResult(RESULT_OK);
        showToast(R.string.refund_cancel_suc_tip);
        BusProvider.post(
            new OrderStateEvent(3, orderId, -1));
        finish();
      }

      @Override public void onError(Throwable e) {
        dismissProgressDialog();
        super.onError(e);
      }
    };
    subscribeResponse(ApiManager.getInstance().getOrder().operateRefundWithExpress(refundId, StringDecoder.decode(""), null, 0, null, null), subscriber1);
  }

  private void agreeRefund() {
    final List<RefundOperatesBean> refundOperatesBeen = refundInfo.getOperates();
    if (refundOperatesBeen != null && refundOperatesBeen.size() != 0 && refundOperatesBeen.get(refundOperatesBeen.size() - 1).getAction().equals(StringDecoder.decode(""))) {
      if (refundOperatesBeen.get(refundOperatesBeen.size() - 1).getReApply() != null &&
        refundOperatesBeen.get(refundOperatesBeen.size() - 1).getReApply().getType().equals(StringDecoder.decode("")) && order.getCompanyId() != 0) {
        MyAddressEditFragment.startForId(RefundInfoActivity.this, refundId);
      } else {
        showProgressDialog();
        ViewSubscriber subscriber1 = new ViewSubscriber<BaseModel>(this) {
          @Override public void onResult(BaseModel obj) {
            dismissProgressDialog();
            RefundInfoActivity.this.showToast(R.string.refund_money_agree_suc);
            onReload();
          }

          @Override public void onError(Throwable e) {
            dismissProgressDialog();
            super.onError(e);
          }
        };
        subscribeResponse(ApiManager.getInstance().getOrder().operateRefundWithExpress(refundId, StringDecoder.decode(""), null, 0, null, null), subscriber1);
      }
    } else {
      if (
        refundInfo.getRefund().getType().equals(StringDecoder.decode("")) && order.getCompanyId() != 0) {
        MyAddressEditFragment.startForId(RefundInfoActivity.this, refundId);
      } else {
        showProgressDialog();
        ViewSubscriber subscriber1 = new ViewSubscriber<BaseModel>(this) {
          @Override public void onResult(BaseModel obj) {
            dismissProgressDialog();
            RefundInfoActivity.this.showToast(R.string.refund_money_agree_suc);
            onReload();
          }

          @Override public void onError(Throwable e) {
            dismissProgressDialog();
            super.onError(e);
          }
        };
        subscribeResponse(ApiManager.getInstance().getOrder().operateRefundWithExpress(refundId, StringDecoder.decode(""), null, 0, null, null), subscriber1);
      }
    }
  }

  private void confirmRefund() {
    showProgressDialog();
    ViewSubscriber subscriber1 = new ViewSubscriber<BaseModel>(this) {
      @Override public void onResult(BaseModel obj) {
        dismissProgressDialog();
        onReload();
        finish();
      }

      @Override public void onError(Throwable e) {
        dismissProgressDialog();
        super.onError(e);
      }
    };
    subscribeResponse(ApiManager.getInstance().getOrder().operateRefundWithExpress(refundId, StringDecoder.decode(""), null, 0, null, null), subscriber1);
  }

  //  卖家同意or卖家确认退款
  private void onConfirmClicked() {
    confirmRefund();
  }

  private void rejectRefund() {
    RejectRefundActivity.start(this, refundId);
  }

  private void sendProduct() {
    SendProductActivity.start(this, refundId, 1);
  }

  private void applyAgain() {
    ApplyRefundActivity.start(this, order, refundInfo.getRefund().getId());
  }

  @OnClick(R.id.cancel_apply_tv)
  public void doFristBtn() {
    switch (refundStatus) {
      case 1:
        if (isOwner) {
          agreeRefund();
        } else {
          //  买家取消申请
          cancelRefund();
        }
        break;
      case 2:
        if (isOwner) {
          //  卖家确认退款
          confirmRefund();
        } else {
          //  买家取消申请
          cancelRefund();
        }
        break;
      case 4:
        onConfirmClicked();
        break;
      case 8:
        if (isOwner) {
          agreeRefund();
        } else {
          //  申请新的退款
          applyAgain();
        }
        break;
      case 3:
        agreeRefundMoney();
        break;
    }
  }

  /**
   * 同意退款给买家
   */
  private void agreeRefundMoney() {
    if (order.getCompanyId() != 0 && refundInfo.getRefund().getType().equals(StringDecoder.decode(""))) {
      dialog = DialogHelper.createTwoButtonDialog(this, getString(R.string.refund_agrre_refundmoney),
          getString(R.string.dialog_confirm), getString(R.string.dialog_cancel), new View.OnClickListener() {
            @Override public void onClick(View v) {
              confirmRefund();
              dialog.dismiss();
            }
          }, null);
      dialog.show();
    } else confirmRefund();
  }

  @OnClick(R.id.back_product_tv)
  public void doSecondBtn() {
    switch (refundStatus) {
      case 1:
        //  拒绝退款
        rejectRefund();
        break;
      case 2:
        //  发货
        if (!isOwner) sendProduct();
        break;
      case 8:
        //  取消申请
        if (!isOwner) cancelRefund();
        break;
    }
  }

  /**
   * 平台干预的时候
   */
  @OnClick(R.id.apply_involved_tv)
  public void doThreeBtn(View view) {
    //  若处于协商期内，不允许进行申请干涉，若超过协商期，允许申请干涉
    if (refundStatus == 9) {
      contactService(view);
    } else {
      long leftSeconds = TimeUtils.secondsSinceParsed(refundInfo.getRefund().getCreatedAt(), StringDecoder.decode(""));
      if (leftSeconds != -1L && leftSeconds >= invokeTimeHours * 60 * 60) {
        InvolvedActivity.start(RefundInfoActivity.this, order, refundId);
      } else {
        DialogHelper.showMaterialDialog(this, R.string.refund_apply_invoke_time_tip, R.string.ok);
      }
    }
  }

  public void contactService(View view) {
    KefuHelper.getInstance().openKefuChat(view, order.getProduct(), String.valueOf(order.getId()));
  }

  @Override protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    if (resultCode == RESULT_OK) {
      //  申请完成
      if (requestCode == ApplyRefundActivity.REQUEST_CODE_REFUND) {
        showToast(R.string.refund_apply_suc);
        onReload();
      } else if (requestCode == 8524) {
        showToast(R.string.refund_send_agree_suc);
        onReload();
      } else if (requestCode == RejectRefundActivity.REQUEST_CODE) {
        showToast(R.string.refund_back_disagree_suc);
        onReload();
      } else if (requestCode == SendProductActivity.REQUEST_SEND_PRODUCT) {
        showToast(R.string.refund_send_suc_tip);
        onReload();
      } else if (requestCode == 6985) {
        showToast(R.string.refund_send_suc_tip);
        onReload();
      } else onReload();
    }
  }

  @Override protected void onDestroy() {
    super.onDestroy();
    if (countdownSubscriber != null) countdownSubscriber.unsubscribe();
  }

  @Override protected void onCreate(Bundle savedInstanceState) {
    backgroundColorRes = R.color.main_bg;
    super.onCreate(savedInstanceState);
  }

  @Override protected void onResume() {
    super.onResume();
    state.resumed = true;
  }

  @Override protected void onStop() {
    super.onStop();
    state.resumed = false;
  }
}
