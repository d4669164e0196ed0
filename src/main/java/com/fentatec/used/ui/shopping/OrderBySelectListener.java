package com.fentatec.used.ui.shopping;

import com.fentatec.used.support.view.OrderBySelectView;

final class OrderBySelectListener implements OrderBySelectView.SelectListener {
  private final CategoryFragment fragment;

  private OrderBySelectListener(CategoryFragment fragment) {
    this.fragment = fragment;
  }

  @Override public void selected(String order, String text) {
    fragment.onOrderSelected(order, text);
  }

  public static OrderBySelectView.SelectListener create(CategoryFragment fragment) {
    return new OrderBySelectListener(fragment);
  }
}
