package com.fentatec.used.ui.shopping.order.orderSchedule.presenter;

import android.content.Intent;
import android.view.View;

import com.rxjava.rxlibrary.rxjava.subscriber.SimpleSubscriber;
import com.fentatec.used.support.otto.PayEvent;
import com.fentatec.used.support.otto.ReceiveMessageEvent;

public interface OrderScheduleView {
  void bindCounter(SimpleSubscriber<Integer> counter, int max);

  void showIntent(Intent intent);

  void onViewClick(View view);

  void onViewLongClick(View view);

  void onReceiveMessage(ReceiveMessageEvent event);

  void onPayEvent(PayEvent payEvent);

  boolean isReady();

  SimpleSubscriber<Integer> getQuantityStream();

  SimpleSubscriber<Integer> getPriceStream();

  SimpleSubscriber<Integer> getCostStream();

  SimpleSubscriber<Integer> getTotalStream();

  void updateTotal();

  void setLoading(boolean active);

  void showEmpty();

  void hideEmpty(Intent intent);

  void enableSubmit();

  void disableSubmit();

  void reset();

  void refresh();

  void showProgress();

  void hideProgress();

  void openPayPage();

  void closePayPage();

  int getPosition();

  void payOrder();
}
