/*
 * Butter Knife entry point for AddressHolder. bind simply delegates to createUnbinder, which
 * returns a new AddressUnbinder built from the target holder, the finder and the source.
 */
package com.fentatec.used.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

// Generated code from Butter Knife. Do not modify!
public final class AddressHolder_ViewBinder implements ViewBinder<AddressHolder> {
  @Override
  public Unbinder bind(Finder finder, AddressHolder target, Object source) {
    return createUnbinder(finder, target, source);
  }

  public Unbinder createUnbinder(Finder finder, AddressHolder target, Object source) {
    return new AddressUnbinder<>(target, finder, source);
  }
}
