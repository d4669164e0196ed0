/*
 * ButterKnife binder for MyPublishProductHolder: bind delegates to createUnbinder, which wraps the
 * target, finder and source in a new MyPublishProductHolderBinding and returns it as the Unbinder
 * for that holder.
 */
package com.fentatec.used.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyPublishProductHolder_ViewBinder implements ViewBinder<MyPublishProductHolder> {
    @Override
    public Unbinder bind(Finder finder, MyPublishProductHolder target, Object source) {
        return createUnbinder(finder, target, source);
    }

    public Unbinder createUnbinder(Finder finder, MyPublishProductHolder target, Object source) {
        return new MyPublishProductHolderBinding<>(target, finder, source);
    }
}
