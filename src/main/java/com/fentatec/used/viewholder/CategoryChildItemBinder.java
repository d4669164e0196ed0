package com.fentatec.used.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obfuscator.strings.runtime.decoder.StringDecoder;
import com.fentatec.used.R;

public class CategoryChildItemBinder<T extends Category4ItemSinleLineHolder.CategoryChildItem>
  implements Unbinder {
	protected T target;

	public CategoryChildItemBinder(T target, Finder finder,
			Object source) {
		this.target = target;
		target.img = finder.findRequiredViewAsType(
				source, R.id.img, StringDecoder.decode(""),
				ImageView.class);
		target.name = finder.findRequiredViewAsType(
				source, R.id.name, StringDecoder.decode(""),
				TextView.class);
		target.ll_item = finder.findRequiredView(source,
				R.id.ll_item, StringDecoder.decode(""));
	}

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null)
			throw new IllegalStateException(
					StringDecoder.decode(""));
		target.img = null;
		target.name = null;
		target.ll_item = null;
		this.target = null;
	}
}
