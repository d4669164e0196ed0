package com.fentatec.used.ui.shopping;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.text.codec.base.strings.StringDecoder;
import com.fentatec.used.R;

public class SearchBinder<T extends SearchActivity> implements Unbinder {
    protected T target;

    private View viewBackImg;
    private View viewSearchTv;
    private View viewClearHistoryImg;

    public SearchBinder(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        view = finder.findRequiredView(source, R.id.back_img, StringDecoder.decode(""));
        target.backImg = finder.castView(view, R.id.back_img, StringDecoder.decode(""), ImageView.class);
        viewBackImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.searchEt = finder.findRequiredViewAsType(source, R.id.search_et, StringDecoder.decode(""), EditText.class);
        target.historyRv = finder.findRequiredViewAsType(source, R.id.history_rv, StringDecoder.decode(""), FrameLayout.class);
        view = finder.findRequiredView(source, R.id.search_tv, StringDecoder.decode(""));
        viewSearchTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = finder.findRequiredView(source, R.id.clear_history_img, StringDecoder.decode(""));
        viewClearHistoryImg = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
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

        target.backImg = null;
        target.searchEt = null;
        target.historyRv = null;

        viewBackImg.setOnClickListener(null);
        viewBackImg = null;
        viewSearchTv.setOnClickListener(null);
        viewSearchTv = null;
        viewClearHistoryImg.setOnClickListener(null);
        viewClearHistoryImg = null;
    }
}
