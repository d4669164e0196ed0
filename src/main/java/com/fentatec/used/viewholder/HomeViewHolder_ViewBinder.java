/*
 * ButterKnife entry point for HomeViewHolder: bind forwards to createUnbinder, which returns a new
 * HomeViewHolderBinding built from the target, finder and source, and that binding serves as the
 * Unbinder.
 */
package com.fentatec.used.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class HomeViewHolder_ViewBinder implements ViewBinder<HomeViewHolder> {
  @Override
  public Unbinder bind(Finder finder, HomeViewHolder target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, HomeViewHolder target, Object source) {
    return new HomeViewHolderBinding<>(target, finder, source);
  }
}
