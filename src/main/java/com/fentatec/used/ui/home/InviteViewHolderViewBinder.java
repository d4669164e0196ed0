package com.fentatec.used.ui.home;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.fentatec.used.R;

import com.strings.protect.runtime.codec.StringDecoder;

public class InviteViewHolderViewBinder<T extends InviteFriendFragment.InviteViewHolder> implements Unbinder {
    protected T target;

    public InviteViewHolderViewBinder(final T target, Finder finder, Object source) {

        this.target = target;

        target.mRoot = finder.findRequiredViewAsType(source, R.id.item_root, StringDecoder.decode(""), RelativeLayout.class);
        target.avarIv = finder.findRequiredViewAsType(source, R.id.avar_img, StringDecoder.decode(""), ImageView.class);
        target.nameTv = finder.findRequiredViewAsType(source, R.id.tv_name, StringDecoder.decode(""), TextView.class);
        target.gotTv = finder.findRequiredViewAsType(source, R.id.tv_got, StringDecoder.decode(""), TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException(StringDecoder.decode(""));

        target.mRoot = null;
        target.avarIv = null;
        target.nameTv = null;
        target.gotTv = null;

        this.target = null;
    }
}
