/*
 * Lets ButterKnife bind the activity's CumstomView: bind hands the target, finder and source to
 * the matching ViewBinding class and returns that object as the Unbinder.
 */
package com.fentatec.used.ui.shopping.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderScheduleActivity$CumstomView_ViewBinder implements ViewBinder<OrderScheduleActivity.CumstomView> {
  @Override
  public Unbinder bind(Finder finder, OrderScheduleActivity.CumstomView target, Object source) {
    return new OrderScheduleActivity$CumstomView_ViewBinding<>(target, finder, source);
  }
}
