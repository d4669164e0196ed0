package com.fentatec.used.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class TradeDetailViewHolder_ViewBinder implements ViewBinder<TradeDetailViewHolder> {
  @Override public Unbinder bind(Finder finder, TradeDetailViewHolder target, Object source) {
    return new TradeDetailHolderBinder<>(target, finder, source);
  }
}
