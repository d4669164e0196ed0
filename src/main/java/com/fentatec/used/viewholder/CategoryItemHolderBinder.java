package com.fentatec.used.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obfuscator.strings.runtime.decoder.StringDecoder;
import com.fentatec.used.R;

public class CategoryItemHolderBinder<T extends CategoryItemHolder> implements
		Unbinder {
	protected T target;

	public CategoryItemHolderBinder(T target, Finder finder,
			Object source) {
		this.target = target;
		target.img = finder.findRequiredViewAsType(
				source, R.id.img, StringDecoder.decode(""),
				ImageView.class);
		target.name = finder.findRequiredViewAsType(
				source, R.id.name, StringDecoder.decode(""),
				TextView.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null)
			throw new IllegalStateException(
					StringDecoder.decode(""));
		target.img = null;
		target.name = null;
		this.target = null;
	}
}
