package com.fentatec.used.ui.shopping.order.orderSchedule.view;

import android.support.v4.widget.SwipeRefreshLayout;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.strings.codec.runtime.decode.StringDecoder;
import com.fentatec.used.R;

public class OrderScheduleUnbinder<T extends OrderScheduleMVPActivity> implements Unbinder {
  protected T target;

  private View cancelView;
  private View confirmView;
  private View largeView;
  private View sendRedbagView;

  public OrderScheduleUnbinder(T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.cancel_tv, StringDecoder.decode(""));
    target.cancelTv = finder.castView(view, R.id.cancel_tv, StringDecoder.decode(""), TextView.class);
    cancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.dealClickCancelTv();
      }
    });
    view = finder.findRequiredView(source, R.id.confirm_tv, StringDecoder.decode(""));
    target.confirmTv = finder.castView(view, R.id.confirm_tv, StringDecoder.decode(""), TextView.class);
    confirmView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.dealClickConfirmTv(clicked);
      }
    });
    view = finder.findRequiredView(source, R.id.large_tv, StringDecoder.decode(""));
    target.largeTv = finder.castView(view, R.id.large_tv, StringDecoder.decode(""), TextView.class);
    largeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.dealClickLargeTv(clicked);
      }
    });
    target.bottomOut = finder.findRequiredViewAsType(source, R.id.bottom_out, StringDecoder.decode(""), RelativeLayout.class);
    target.contentOut = finder.findRequiredViewAsType(source, R.id.order_content, StringDecoder.decode(""), FrameLayout.class);
    target.swiprefeshOut = finder.findRequiredViewAsType(source, R.id.swipe_refresh_out, StringDecoder.decode(""), SwipeRefreshLayout.class);
    target.scroollView = finder.findRequiredViewAsType(source, R.id.order_scrollview, StringDecoder.decode(""), ScrollView.class);
    view = finder.findRequiredView(source, R.id.send_redbag, StringDecoder.decode(""));
    target.sendRedbag = finder.castView(view, R.id.send_redbag, StringDecoder.decode(""), ImageView.class);
    sendRedbagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.doSendRedBag(clicked);
      }
    });
  }

  @Override public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));

    target.cancelTv = null;
    target.confirmTv = null;
    target.largeTv = null;
    target.bottomOut = null;
    target.contentOut = null;
    target.swiprefeshOut = null;
    target.scroollView = null;
    target.sendRedbag = null;

    cancelView.setOnClickListener(null);
    cancelView = null;
    confirmView.setOnClickListener(null);
    confirmView = null;
    largeView.setOnClickListener(null);
    largeView = null;
    sendRedbagView.setOnClickListener(null);
    sendRedbagView = null;

    this.target = null;
  }
}
