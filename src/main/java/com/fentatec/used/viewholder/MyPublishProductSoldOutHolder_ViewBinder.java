/*
 * ButterKnife binder for MyPublishProductSoldOutHolder: bind delegates to createUnbinder, which
 * returns a new MyPublishProductSoldOutHolderBinding built from the target, finder and source, and
 * that binding serves as the Unbinder for the subclass's bound views.
 */
package com.fentatec.used.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class MyPublishProductSoldOutHolder_ViewBinder implements ViewBinder<MyPublishProductSoldOutHolder> {
    @Override
    public Unbinder bind(Finder finder, MyPublishProductSoldOutHolder target, Object source) {
        return createUnbinder(finder, target, source);
    }

    public Unbinder createUnbinder(Finder finder, MyPublishProductSoldOutHolder target, Object source) {
        return new MyPublishProductSoldOutHolderBinding<>(target, finder, source);
    }
}
