package com.fentatec.used.support.view;

import android.content.Context;
import android.content.res.Resources;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.ViewBinder;

public final class SearchFilterView_ViewBinder implements ViewBinder<SearchFilterView> {
    @Override
    public Unbinder bind(Finder finder, SearchFilterView target, Object source) {
        Context context = finder.getContext(source);
        Resources res = context.getResources();
        return new SearchFilterView_ViewBinding<>(target, finder, source, res);
    }
}
