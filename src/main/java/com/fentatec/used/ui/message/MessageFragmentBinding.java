package com.fentatec.used.ui.message;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.protection.strings.codec.runtime.StringDecoder;
import com.marshalchen.ultimaterecyclerview.UltimateRecyclerView;
import com.fentatec.used.R;

/**
 * Binds the views of {@link MessageFragment}.
 */
public class MessageFragmentBinding<T extends MessageFragment> implements Unbinder {

    protected T target;

    public MessageFragmentBinding(final T target, final Finder finder, Object source) {
        this.target = target;

        target.mRecyclerView = finder.findRequiredViewAsType(source, R.id.common_rv, StringDecoder.decode(""), UltimateRecyclerView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException(StringDecoder.decode(""));

        target.mRecyclerView = null;

        this.target = null;
    }

}
