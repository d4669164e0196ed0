package com.fentatec.used.ui.shopping;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.text.codec.base.strings.StringDecoder;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.fentatec.used.R;

public class CategoryIndexBinder<T extends CategoryIndexFragment> implements Unbinder {
    protected T target;

    public CategoryIndexBinder(T target, Finder finder, Object source) {
        this.target = target;

        target.commonRv = finder.findRequiredViewAsType(source, R.id.common_rv, StringDecoder.decode(""), UltimateRecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        this.target = null;

        target.commonRv = null;
    }
}
