package com.fentatec.used.viewholder;

import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obfuscator.strings.runtime.decoder.StringDecoder;
import com.fentatec.used.R;

public class Category4ItemHolderBinder<T extends Category4ItemSinleLineHolder>
		implements Unbinder {
	protected T target;

	public Category4ItemHolderBinder(T target, Finder finder,
			Object source) {
		this.target = target;
		target.tvCategoryParent = finder
				.findRequiredViewAsType(source, R.id.tv_category_parent,
						StringDecoder.decode(""),
						TextView.class);
		target.tvCheckMore = finder.findRequiredViewAsType(
				source, R.id.tv_check_more,
				StringDecoder.decode(""), TextView.class);
		target.llChild = finder.findRequiredViewAsType(
				source, R.id.ll_child,
				StringDecoder.decode(""), LinearLayout.class);
		target.tv_color = finder.findRequiredView(source,
				R.id.tv_color, StringDecoder.decode(""));
	}

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null)
			throw new IllegalStateException(
					StringDecoder.decode(""));
		target.tvCategoryParent = null;
		target.tvCheckMore = null;
		target.llChild = null;
		target.tv_color = null;
		this.target = null;
	}
}
