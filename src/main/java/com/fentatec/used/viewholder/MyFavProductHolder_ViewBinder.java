/*
 * Connects MyFavProductHolder to ButterKnife: bind forwards to createUnbinder, which returns a new
 * MyFavProductHolderBinding built from the target, finder and source, and that binding acts as the
 * returned Unbinder.
 */
package com.fentatec.used.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyFavProductHolder_ViewBinder implements ViewBinder<MyFavProductHolder> {
    @Override
    public Unbinder bind(Finder finder, MyFavProductHolder target, Object source) {
        return createUnbinder(finder, target, source);
    }

    public Unbinder createUnbinder(Finder finder, MyFavProductHolder target, Object source) {
        return new MyFavProductHolderBinding<>(target, finder, source);
    }
}
