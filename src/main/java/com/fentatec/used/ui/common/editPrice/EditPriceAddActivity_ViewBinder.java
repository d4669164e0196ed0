package com.fentatec.used.ui.common.editPrice;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class EditPriceAddActivity_ViewBinder implements ViewBinder<EditPriceAddActivity> {
    @Override
    public Unbinder bind(Finder finder, EditPriceAddActivity target, Object source) {
        return new EditPriceAddActivityUnbinder<>(target, finder, source);
    }
}
