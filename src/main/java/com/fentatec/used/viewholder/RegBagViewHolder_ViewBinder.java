package com.fentatec.used.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class RegBagViewHolder_ViewBinder implements ViewBinder<RegBagViewHolder> {
  @Override public Unbinder bind(Finder finder, RegBagViewHolder target, Object source) {
    return new RedBagHolderBinder<>(target, finder, source);
  }
}
