package com.fentatec.used.ui.home;

import android.widget.LinearLayout;

import butterknife.internal.Finder;

import com.fentatec.used.R;
import com.fentatec.used.ui.base.BaseRvFragmentUnbinder;

import com.strings.protect.runtime.codec.StringDecoder;

public class InviteFriendFragmentViewBinder<T extends InviteFriendFragment> extends BaseRvFragmentUnbinder<T> {

    public InviteFriendFragmentViewBinder(final T target, Finder finder, Object source) {
        super(target, finder, source);

        target.mRootView = finder.findRequiredViewAsType(source, R.id.invite_root, StringDecoder.decode(""), LinearLayout.class);
    }

    @Override
    public void unbind() {

        InviteFriendFragment target = (InviteFriendFragment) this.target;

        super.unbind();

        target.mRootView = null;
    }
}
