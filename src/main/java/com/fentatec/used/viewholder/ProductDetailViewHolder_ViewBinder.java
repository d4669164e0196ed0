package com.fentatec.used.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class ProductDetailViewHolder_ViewBinder implements ViewBinder<ProductDetailViewHolder> {
  @Override public Unbinder bind(Finder finder, ProductDetailViewHolder target, Object source) {
    return new ProductDetailUnbinder<>(target, finder, source);
  }
}
