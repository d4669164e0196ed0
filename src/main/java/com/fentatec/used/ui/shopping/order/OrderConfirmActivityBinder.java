package com.fentatec.used.ui.shopping.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.text.encoded.strings.decoder.StringDecoder;
import com.fentatec.used.R;
import com.fentatec.used.support.view.AmountChoseView;

/**
 * Binds the views and click listeners of {@link OrderConfirmActivity}.
 */
public class OrderConfirmActivityBinder<T extends OrderConfirmActivity> implements Unbinder{
  protected T target;

  private View infoEditOutView;

  private View notAddrView;

  private View orderConfirmView;

  public OrderConfirmActivityBinder(final T target, Finder finder, Object source) {
    this.target = target;

    target.receiveUserTv = finder.findRequiredViewAsType(source, R.id.receive_user_tv, StringDecoder.decode(""), TextView.class);
    target.receivePhoneTv = finder.findRequiredViewAsType(source, R.id.receive_phone_tv, StringDecoder.decode(""), TextView.class);
    target.receiveAddrTv = finder.findRequiredViewAsType(source, R.id.receive_addr_tv, StringDecoder.decode(""), TextView.class);
    target.imageView = finder.findRequiredViewAsType(source, R.id.imageView, StringDecoder.decode(""), ImageView.class);
    View view;
    view = finder.findRequiredView(source, R.id.info_edit_out, StringDecoder.decode(""));
    target.infoEditOut = finder.castView(view, R.id.info_edit_out, StringDecoder.decode(""), RelativeLayout.class);
    infoEditOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = finder.findRequiredView(source, R.id.not_addr_tv, StringDecoder.decode(""));
    target.notAddrTv = finder.castView(view, R.id.not_addr_tv, StringDecoder.decode(""), TextView.class);
    notAddrView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.userAvarImg = finder.findRequiredViewAsType(source, R.id.user_avar_img, StringDecoder.decode(""), ImageView.class);
    target.userNameTv = finder.findRequiredViewAsType(source, R.id.user_name_tv, StringDecoder.decode(""), TextView.class);
    target.shopImg = finder.findRequiredViewAsType(source, R.id.shop_img, StringDecoder.decode(""), ImageView.class);
    target.shopIntroduceTv = finder.findRequiredViewAsType(source, R.id.shop_introduce_tv, StringDecoder.decode(""), TextView.class);
    target.curPriceTv = finder.findRequiredViewAsType(source, R.id.cur_price_tv, StringDecoder.decode(""), TextView.class);
    target.originalPriceTv = finder.findRequiredViewAsType(source, R.id.original_price_tv, StringDecoder.decode(""), TextView.class);
    target.amountChoseView = finder.findRequiredViewAsType(source, R.id.amount_chose_view, StringDecoder.decode(""), AmountChoseView.class);
    target.expressCostTv = finder.findRequiredViewAsType(source, R.id.express_cost_tv, StringDecoder.decode(""), TextView.class);
    target.payTypeTv = finder.findRequiredViewAsType(source, R.id.pay_type_tv, StringDecoder.decode(""), TextView.class);
    target.allCostTip = finder.findRequiredViewAsType(source, R.id.all_cost_tip, StringDecoder.decode(""), TextView.class);
    target.allCostTv = finder.findRequiredViewAsType(source, R.id.all_cost_tv, StringDecoder.decode(""), TextView.class);
    view = finder.findRequiredView(source, R.id.order_confirm_tv, StringDecoder.decode(""));
    target.orderConfirmTv = finder.castView(view, R.id.order_confirm_tv, StringDecoder.decode(""), TextView.class);
    orderConfirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) {
      throw new IllegalStateException(StringDecoder.decode(""));
    }

    target.receiveUserTv = null;
    target.receivePhoneTv = null;
    target.receiveAddrTv = null;
    target.imageView = null;
    target.infoEditOut = null;
    target.notAddrTv = null;
    target.userAvarImg = null;
    target.userNameTv = null;
    target.shopImg = null;
    target.shopIntroduceTv = null;
    target.curPriceTv = null;
    target.originalPriceTv = null;
    target.amountChoseView = null;
    target.expressCostTv = null;
    target.payTypeTv = null;
    target.allCostTip = null;
    target.allCostTv = null;
    target.orderConfirmTv = null;

    infoEditOutView.setOnClickListener(null);
    infoEditOutView = null;

    notAddrView.setOnClickListener(null);
    notAddrView = null;

    orderConfirmView.setOnClickListener(null);
    orderConfirmView = null;

    this.target = null;
  }
}
