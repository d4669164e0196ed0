package com.fentatec.used.ui.common.imgchoser;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.app.strings.codec.runtime.StringDecoder;
import com.fentatec.used.R;

public class ViewHolderUnbinder<T extends ImgChoseDialog.Adapter.ViewHolder> implements Unbinder {

    protected T target;

    public ViewHolderUnbinder(T target, Finder finder, Object source) {
        this.target = target;
        target.img = finder.findRequiredViewAsType(source, R.id.img, StringDecoder.decode(""), ImageView.class);
        target.name = finder.findRequiredViewAsType(source, R.id.name, StringDecoder.decode(""), TextView.class);
        target.num = finder.findRequiredViewAsType(source, R.id.num, StringDecoder.decode(""), TextView.class);
        target.chose = finder.findRequiredViewAsType(source, R.id.chose, StringDecoder.decode(""), ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
        target.img = null;
        target.name = null;
        target.num = null;
        target.chose = null;

        this.target = null;
    }
}
