/*
 * Butter Knife binder for BillHolder. bind hands off to createUnbinder, which returns a new
 * BillHolderBinder wrapping the holder, the finder and the source.
 */
package com.fentatec.used.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class BillHolder_ViewBinder implements ViewBinder<BillHolder> {
  @Override
  public Unbinder bind(Finder finder, BillHolder target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, BillHolder target, Object source) {
    return new BillHolderBinder<>(target, finder, source);
  }
}
