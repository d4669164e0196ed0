package com.fentatec.used.ui.shopping;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.text.codec.base.strings.StringDecoder;
import com.fentatec.used.R;

public class HeadViewBinder<T extends CategoryIndexFragment.HeadView> implements Unbinder {
    protected T target;

    private View viewEtSearch;

    public HeadViewBinder(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        view = finder.findRequiredView(source, R.id.et_search, StringDecoder.decode(""));
        target.tv = finder.castView(view, R.id.et_search, StringDecoder.decode(""), TextView.class);
        viewEtSearch = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clickSearchEt();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        this.target = null;

        target.tv = null;

        viewEtSearch.setOnClickListener(null);
        viewEtSearch = null;
    }
}
