/*
 * Butter Knife binder for CategoryItemHolder. bind delegates to createUnbinder, which returns a
 * new CategoryItemHolderBinder built from the holder, the finder and the source view.
 */
package com.fentatec.used.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class CategoryItemHolder_ViewBinder implements ViewBinder<CategoryItemHolder> {
  @Override
  public Unbinder bind(Finder finder, CategoryItemHolder target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, CategoryItemHolder target, Object source) {
    return new CategoryItemHolderBinder<>(target, finder, source);
  }
}
