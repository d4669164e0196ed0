package com.fentatec.used.viewholder;

import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.obfuscator.strings.runtime.decoder.StringDecoder;
import com.fentatec.used.R;

public class EveViewHolderBinder<T extends EveViewHolder> implements Unbinder {
	protected T target;

	public EveViewHolderBinder(T target, Finder finder,
			Object source) {
		this.target = target;
		target.buyerAvarImg = finder.findRequiredViewAsType(
				source, R.id.buyer_avar_img,
				StringDecoder.decode(""), ImageView.class);
		target.buyerUserNameTv = finder
				.findRequiredViewAsType(source, R.id.buyer_user_name_tv,
						StringDecoder.decode(""),
						TextView.class);
		target.buyerTimeTv = finder.findRequiredViewAsType(
				source, R.id.buyer_time_tv,
				StringDecoder.decode(""), TextView.class);
		target.buyerTip = finder.findRequiredViewAsType(
				source, R.id.buyer_tip, StringDecoder.decode(""),
				TextView.class);
		target.buyerJudgeTv = finder.findRequiredViewAsType(
				source, R.id.buyer_judge_tv,
				StringDecoder.decode(""), TextView.class);
		target.buyerContentTv = finder
				.findRequiredViewAsType(source, R.id.buyer_content_tv,
						StringDecoder.decode(""),
						TextView.class);
		target.buyerOut = finder
				.findRequiredViewAsType(source, R.id.buyer_out,
						StringDecoder.decode(""), RelativeLayout.class);
	}

	@Override
	public void unbind() {
		T target = this.target;
		if (target == null)
			throw new IllegalStateException(
					StringDecoder.decode(""));
		target.buyerAvarImg = null;
		target.buyerUserNameTv = null;
		target.buyerTimeTv = null;
		target.buyerTip = null;
		target.buyerJudgeTv = null;
		target.buyerContentTv = null;
		target.buyerOut = null;
		this.target = null;
	}
}
