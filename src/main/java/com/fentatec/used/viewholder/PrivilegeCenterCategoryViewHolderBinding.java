package com.fentatec.used.viewholder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.strings.crypto.runtime.codec.StringDecoder;
import com.fentatec.used.R;

public class PrivilegeCenterCategoryViewHolderBinding<T extends PrivilegeCenterCategoryViewHoder> implements Unbinder {
    protected T target;

    public PrivilegeCenterCategoryViewHolderBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.mTvTitle = finder.findRequiredViewAsType(source, R.id.redbag_categry_title,StringDecoder.decode(""), TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException(StringDecoder.decode(""));

        target.mTvTitle = null;

        this.target = null;
    }
}
