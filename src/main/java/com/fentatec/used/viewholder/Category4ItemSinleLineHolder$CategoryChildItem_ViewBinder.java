/*
 * Butter Knife binder for the inner CategoryChildItem of Category4ItemSinleLineHolder. bind
 * delegates to createUnbinder, which returns a new CategoryChildItemBinder built from the item,
 * the finder and the source view.
 */
package com.fentatec.used.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class Category4ItemSinleLineHolder$CategoryChildItem_ViewBinder implements ViewBinder<Category4ItemSinleLineHolder.CategoryChildItem> {
  @Override
  public Unbinder bind(Finder finder, Category4ItemSinleLineHolder.CategoryChildItem target,
      Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder,
      Category4ItemSinleLineHolder.CategoryChildItem target, Object source) {
    return new CategoryChildItemBinder<>(target, finder, source);
  }
}
