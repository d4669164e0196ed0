package com.fentatec.used.ui.shopping;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.text.codec.base.strings.StringDecoder;
import com.fentatec.used.R;

public class FaceReceiveBinder<T extends FaceReceiveActivity> implements Unbinder {
    protected T target;

    private View viewResendTv;
    private View viewCloseImg;

    public FaceReceiveBinder(final T target, Finder finder, Object source) {
        this.target = target;

        View view;
        target.contentTv = finder.findRequiredViewAsType(source, R.id.content_tv, StringDecoder.decode(""), TextView.class);
        view = finder.findRequiredView(source, R.id.resend_tv, StringDecoder.decode(""));
        target.resendTv = finder.castView(view, R.id.resend_tv, StringDecoder.decode(""), TextView.class);
        viewResendTv = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        target.inputEt = finder.findRequiredViewAsType(source, R.id.input_et, StringDecoder.decode(""), EditText.class);
        view = finder.findRequiredView(source, R.id.close_img, StringDecoder.decode(""));
        target.closeImg = finder.castView(view, R.id.close_img, StringDecoder.decode(""), ImageView.class);
        viewCloseImg = view;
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

        target.contentTv = null;
        target.resendTv = null;
        target.inputEt = null;
        target.closeImg = null;

        viewResendTv.setOnClickListener(null);
        viewResendTv = null;
        viewCloseImg.setOnClickListener(null);
        viewCloseImg = null;
    }
}
