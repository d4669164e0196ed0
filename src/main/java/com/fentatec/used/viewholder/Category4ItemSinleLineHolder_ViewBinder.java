/*
 * Butter Knife binder for Category4ItemSinleLineHolder. bind delegates to createUnbinder, which
 * returns a new Category4ItemHolderBinder built from the holder, the finder and the source.
 */
package com.fentatec.used.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class Category4ItemSinleLineHolder_ViewBinder implements ViewBinder<Category4ItemSinleLineHolder> {
  @Override
  public Unbinder bind(Finder finder, Category4ItemSinleLineHolder target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, Category4ItemSinleLineHolder target,
      Object source) {
    return new Category4ItemHolderBinder<>(target, finder, source);
  }
}
