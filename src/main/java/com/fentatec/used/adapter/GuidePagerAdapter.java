/*
 * Pager for a guide sequence. It inflates one page per image resource up front, loads each image
 * with Glide, and shows a button only on the last page. Pressing that button writes a preference
 * flag, opens MainActivity and finishes the hosting activity. Pages stay in a list for the
 * adapter's lifetime and are only attached to or detached from the pager container.
 */
package com.fentatec.used.adapter;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.encoded.strings.support.codec.StringDecoder;
import com.fentatec.used.R;
import com.fentatec.used.support.utils.PreferenceUtils;
import com.fentatec.used.ui.MainActivity;

import java.util.ArrayList;

public class GuidePagerAdapter extends PagerAdapter {

	private int[] images;
	private ImageView[] imageViews;
	private ArrayList<View> views;
	private Activity activity;
	private int lastPosition;

	public GuidePagerAdapter(Activity activity, int[] imgIdArray) {

		this.activity = activity;
		this.images = imgIdArray;
		// A null or empty array leaves views unbuilt. getCount then reads images.length, so a null
		// array fails there while an empty one yields zero pages.
		if (imgIdArray != null && imgIdArray.length > 0) {
			imageViews = new ImageView[imgIdArray.length];
			initViews();
		}
	}

	private void  initViews() {
		views = new ArrayList<View>();
		for (int i = 0, length = images.length; i < length; i++) {
			View view = LayoutInflater.from(activity).inflate(
					R.layout.item_guide, null);
			final ImageView iv = (ImageView) view.findViewById(R.id.guide_iv);
			ImageButton ib = (ImageButton) view.findViewById(R.id.guide_btn);


			Glide.with(activity)
					.fromResource()
					.load(images[i])
					.into(iv);
			// Only the last page shows the button; with 3 images, that is index 2.
			if(i == images.length -1)
				ib.setVisibility(View.VISIBLE);
			else
				ib.setVisibility(View.GONE);
			ib.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					// The flag is written before the activity switch, and finish then removes the
					// guide from the back stack.
					PreferenceUtils.setTrue(activity, StringDecoder.decode(""));
					activity.startActivity(new Intent(activity, MainActivity.class));
					activity.finish();
				}
			});


			Glide.with(activity).load(images[i]).into(iv);
			imageViews[i] = iv;
			views.add(view);
		}
	}

	@Override
	public int getCount() {
		return images.length;
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		// The page view itself serves as the key object, which isViewFromObject compares by
		// identity.
		container.addView(views.get(position));
		return views.get(position);
	}

	@Override
	public void finishUpdate(ViewGroup container) {
		super.finishUpdate(container);
	}

	@Override
	public void destroyItem(ViewGroup container, int position, Object index) {
		// The page is detached but kept in views, so the same view can be added back later.
		container.removeView(views.get(position));
	}

	@Override
	public boolean isViewFromObject(View v, Object index) {
		return v == index;
	}
}
