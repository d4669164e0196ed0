package com.fentatec.used.viewholder;

import android.widget.LinearLayout;

import butterknife.internal.Finder;

import com.obfuscator.strings.runtime.decoder.StringDecoder;
import com.fentatec.used.R;

public class Category4ItemTwoLineHolderBinder<T extends Category4ItemTwoLineHolder>
  extends Category4ItemHolderBinder<T> {
	public Category4ItemTwoLineHolderBinder(T target, Finder finder,
			Object source) {
		super(target, finder, source);
		target.ll_child2 = finder.findRequiredViewAsType(
				source, R.id.ll_child2,
				StringDecoder.decode(""), LinearLayout.class);
	}

	@Override
	public void unbind() {
		Category4ItemTwoLineHolder target = (Category4ItemTwoLineHolder) this.target;
		super.unbind();
		target.ll_child2 = null;
	}
}
