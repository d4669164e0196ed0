package com.fentatec.used.viewholder;

import android.view.View;

final class CategoryClickListener implements View.OnClickListener {
	private final Category4ItemSinleLineHolder holder;

	private CategoryClickListener(Category4ItemSinleLineHolder holder) {
		this.holder = holder;
	}

	public static View.OnClickListener create(
			Category4ItemSinleLineHolder holder) {
		return new CategoryClickListener(holder);
	}

	private static View.OnClickListener newInstance(
			Category4ItemSinleLineHolder holder) {
		return new CategoryClickListener(holder);
	}

	@Override
	public void onClick(View view) {
		// Forwards the click to the holder's own click handling
		this.holder.notifyWithTag(view);
	}
}
