package com.fentatec.used.ui.shopping.refund;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.stringguard.runtime.codec.util.StringDecoder;
import com.fentatec.used.R;

public class ReceiveAddrActivityBinding<T extends ReceiveAddrActivity> implements Unbinder {
  protected T target;

  private View addrOutView;

  public ReceiveAddrActivityBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.receiveEt = finder.findRequiredViewAsType(source, R.id.receive_et, StringDecoder.decode(""), EditText.class);
    target.phoneEt = finder.findRequiredViewAsType(source, R.id.phone_et, StringDecoder.decode(""), EditText.class);
    target.yzEt = finder.findRequiredViewAsType(source, R.id.yz_et, StringDecoder.decode(""), EditText.class);
    target.addrEt = finder.findRequiredViewAsType(source, R.id.addr_et, StringDecoder.decode(""), TextView.class);
    target.actAddrEt = finder.findRequiredViewAsType(source, R.id.act_addr_et, StringDecoder.decode(""), EditText.class);
    view = finder.findRequiredView(source, R.id.addr_out, StringDecoder.decode(""));
    addrOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException(StringDecoder.decode(""));

    target.receiveEt = null;
    target.phoneEt = null;
    target.yzEt = null;
    target.addrEt = null;
    target.actAddrEt = null;

    addrOutView.setOnClickListener(null);
    addrOutView = null;

    this.target = null;
  }
}
