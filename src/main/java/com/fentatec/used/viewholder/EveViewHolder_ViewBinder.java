/*
 * Butter Knife binder for EveViewHolder. bind delegates to createUnbinder, which returns a new
 * EveViewHolderBinder built from the holder, the finder and the source.
 */
package com.fentatec.used.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class EveViewHolder_ViewBinder implements ViewBinder<EveViewHolder> {
  @Override
  public Unbinder bind(Finder finder, EveViewHolder target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, EveViewHolder target, Object source) {
    return new EveViewHolderBinder<>(target, finder, source);
  }
}
