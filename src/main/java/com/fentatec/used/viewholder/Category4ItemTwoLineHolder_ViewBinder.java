/*
 * Butter Knife binder for Category4ItemTwoLineHolder. bind delegates to createUnbinder, which
 * returns a new Category4ItemTwoLineHolderBinder built from the holder, the finder and the source.
 */
package com.fentatec.used.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class Category4ItemTwoLineHolder_ViewBinder implements ViewBinder<Category4ItemTwoLineHolder> {
  @Override
  public Unbinder bind(Finder finder, Category4ItemTwoLineHolder target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, Category4ItemTwoLineHolder target,
      Object source) {
    return new Category4ItemTwoLineHolderBinder<>(target, finder, source);
  }
}
