/*
 * Factory used with OrderBySelectView targets that returns the binding which attaches the three
 * sort-option click listeners.
 */
package com.fentatec.used.support.view;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class OrderBySelectView_ViewBinder implements ViewBinder<OrderBySelectView> {
  @Override public Unbinder bind(Finder finder, OrderBySelectView target, Object source) {
    return new OrderBySelectView_ViewBinding<>(target, finder, source);
  }
}
