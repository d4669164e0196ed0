package com.fentatec.used.viewholder;

import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obfuscator.strings.runtime.decoder.StringDecoder;
import com.fentatec.used.R;

public class TradeDetailHolderBinder<T extends TradeDetailViewHolder> implements Unbinder {
	protected T target;

	public TradeDetailHolderBinder(T target, Finder finder,
			Object source) {
		this.target = target;
		target.myBillTimeTv = finder.findRequiredViewAsType(
				source, R.id.my_bill_time_tv,
				StringDecoder.decode(""), TextView.class);
		target.myBillSpend = finder.findRequiredViewAsType(
				source, R.id.my_bill_spend,
				StringDecoder.decode(""), TextView.class);
		target.myBillTitleTv = finder.findRequiredViewAsType(
				source, R.id.my_bill_title_tv,
				StringDecoder.decode(""), TextView.class);
		target.myBillTitleContent = finder
				.findRequiredViewAsType(source,
						R.id.my_bill_title_content,
						StringDecoder.decode(""),
						TextView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null)
			throw new IllegalStateException(
					StringDecoder.decode(""));
		target.myBillTimeTv = null;
		target.myBillSpend = null;
		target.myBillTitleTv = null;
		target.myBillTitleContent = null;
		this.target = null;
	}
}
