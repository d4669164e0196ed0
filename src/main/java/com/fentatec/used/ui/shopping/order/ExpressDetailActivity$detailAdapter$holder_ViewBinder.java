package com.fentatec.used.ui.shopping.order;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ExpressDetailActivity$detailAdapter$holder_ViewBinder implements ViewBinder<ExpressDetailActivity.detailAdapter.holder> {
  @Override
  public Unbinder bind(Finder finder, ExpressDetailActivity.detailAdapter.holder target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(
      Finder finder, ExpressDetailActivity.detailAdapter.holder target, Object source) {
    return new ExpressDetailHolderUnbinder<>(target, finder, source);
  }
}
