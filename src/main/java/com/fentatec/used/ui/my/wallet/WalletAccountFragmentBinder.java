package com.fentatec.used.ui.my.wallet;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.guard.strings.codec.runtime.StringDecoder;
import com.fentatec.used.R;

public class WalletAccountFragmentBinder<T extends MyWalletAccountFragment> implements Unbinder {
    private View unbindView;
    protected T target;

    public WalletAccountFragmentBinder(final T target, Finder finder, Object source) {
        this.target = target;
        target.rightArrow = finder.findRequiredView(source, R.id.right_arrow2, StringDecoder.decode(""));
        target.MyWcName = (TextView)
                finder.findRequiredViewAsType(source, R.id.tv_wechat_nickname, StringDecoder.decode(""), TextView.class);
        View view = finder.findRequiredView(source, R.id.tv_unbind, StringDecoder.decode(""));
        this.unbindView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.unBindAccount();
            }
        });
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        target.rightArrow = null;
        target.MyWcName = null;
        this.unbindView.setOnClickListener(null);
        this.unbindView = null;
        this.target = null;
    }
}
