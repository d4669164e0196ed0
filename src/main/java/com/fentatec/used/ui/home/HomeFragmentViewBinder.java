package com.fentatec.used.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.fentatec.used.R;
import com.fentatec.used.ui.base.BaseRvFragmentUnbinder;

import com.strings.protect.runtime.codec.StringDecoder;

public class HomeFragmentViewBinder<T extends HomeFragment> extends BaseRvFragmentUnbinder<T> {

    private View searchLayoutView;

    public HomeFragmentViewBinder(final T target, Finder finder, Object source) {
        super(target, finder, source);

        View view;
        view = finder.findRequiredView(source, R.id.layout_search, StringDecoder.decode(""));
        target.mSearchLayout = finder.castView(view, R.id.layout_search, StringDecoder.decode(""), RelativeLayout.class);
        searchLayoutView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        target.mIvHomeUp = finder.findRequiredViewAsType(source, R.id.home_iv_up, StringDecoder.decode(""), ImageView.class);
        target.mRlTitleOut = finder.findRequiredViewAsType(source, R.id.home_search_out, StringDecoder.decode(""), RelativeLayout.class);
        target.mVSearchBg = finder.findRequiredView(source, R.id.search_bg, StringDecoder.decode(""));
    }

    @Override
    public void unbind() {
        HomeFragment target = (HomeFragment) this.target;


        super.unbind();

        target.mSearchLayout = null;
        target.mIvHomeUp = null;
        target.mRlTitleOut = null;
        target.mVSearchBg = null;
        searchLayoutView.setOnClickListener(null);
        searchLayoutView = null;
    }
}
