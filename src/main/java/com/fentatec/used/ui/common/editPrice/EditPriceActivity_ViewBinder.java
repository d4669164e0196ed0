package com.fentatec.used.ui.common.editPrice;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditPriceActivity_ViewBinder implements ViewBinder<EditPriceActivity> {
    @Override
    public Unbinder bind(Finder finder, EditPriceActivity target, Object source) {
        return new EditPriceActivityUnbinder<>(target, finder, source);
    }
}
