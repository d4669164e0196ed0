package com.fentatec.used.ui.my.wallet;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.guard.strings.codec.runtime.StringDecoder;
import com.fentatec.used.R;

public class WalletBaseBinder<T extends BaseWalletFragment> implements Unbinder {
    private View clickableView;
    protected T target;

    public WalletBaseBinder(final T target, Finder finder, Object source) {
        this.target = target;
        target.myWeChatName = (TextView)
                finder.findRequiredViewAsType(source, R.id.tv_wechat_nickname, StringDecoder.decode(""), TextView.class);
        target.myWeChatAv = finder.findRequiredViewAsType(source, R.id.iv_wechat_account_av, StringDecoder.decode(""), ImageView.class);
        View view = finder.findRequiredView(source, R.id.ll_have_accout, StringDecoder.decode(""));
        target.ll_have_accout = view;
        this.clickableView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.toManageAccount();
            }
        });
        target.ll_need_setting_account =
                finder.findRequiredView(source, R.id.ll_need_setting_account, StringDecoder.decode(""));
        target.accountRightArrow = finder.findRequiredView(source, R.id.right_arrow2, StringDecoder.decode(""));
        target.accountSelectRb = finder.findRequiredView(source, R.id.rb_select, StringDecoder.decode(""));
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        target.myWeChatName = null;
        target.myWeChatAv = null;
        target.ll_have_accout = null;
        target.ll_need_setting_account = null;
        target.accountRightArrow = null;
        target.accountSelectRb = null;
        this.clickableView.setOnClickListener(null);
        this.clickableView = null;
        this.target = null;
    }
}
