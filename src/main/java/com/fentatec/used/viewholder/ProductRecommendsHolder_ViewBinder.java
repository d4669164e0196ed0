package com.fentatec.used.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductRecommendsHolder_ViewBinder implements ViewBinder<ProductRecommendsHolder> {
  @Override public Unbinder bind(Finder finder, ProductRecommendsHolder target, Object source) {
    return new ProductRecommendsUnbinder<>(target, finder, source);
  }
}
