package com.fentatec.used.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obfuscator.strings.runtime.decoder.StringDecoder;
import com.fentatec.used.R;

public class UserHomePageHolderBinder<T extends UserHomePageHolder> implements
		Unbinder {
	protected T target;

	public UserHomePageHolderBinder(T target, Finder finder,
			Object source) {
		this.target = target;
		target.productIv = finder.findRequiredViewAsType(
				source, R.id.product_iv,
				StringDecoder.decode(""), ImageView.class);
		target.productTitleTv = finder.findRequiredViewAsType(
				source, R.id.product_title_tv,
				StringDecoder.decode(""), TextView.class);
		target.productPriceTv = finder.findRequiredViewAsType(
				source, R.id.product_price_tv,
				StringDecoder.decode(""), TextView.class);
		target.productOriPriceTv = finder
				.findRequiredViewAsType(source, R.id.product_ori_price_tv,
						StringDecoder.decode(""),
						TextView.class);
		target.productLocTv = finder.findRequiredViewAsType(
				source, R.id.product_loc_tv,
				StringDecoder.decode(""), TextView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null)
			throw new IllegalStateException(
					StringDecoder.decode(""));
		target.productIv = null;
		target.productTitleTv = null;
		target.productPriceTv = null;
		target.productOriPriceTv = null;
		target.productLocTv = null;
		this.target = null;
	}
}
