/*
 * Lets ButterKnife bind this category holder's title view by returning a
 * PrivilegeCenterCategoryViewHolderBinding built from the target, finder and source.
 */
package com.fentatec.used.viewholder;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class PrivilegeCenterCategoryViewHoder_ViewBinder implements ViewBinder<PrivilegeCenterCategoryViewHoder> {
    @Override
    public Unbinder bind(Finder finder, PrivilegeCenterCategoryViewHoder target, Object source) {
        return new PrivilegeCenterCategoryViewHolderBinding<>(target, finder, source);
    }
}
