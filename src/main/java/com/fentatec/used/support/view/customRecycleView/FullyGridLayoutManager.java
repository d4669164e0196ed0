package com.fentatec.used.support.view.customRecycleView;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

/**
 * A GridLayoutManager for a grid shown in full inside a scrolling page (the picked images, the
 * age choices): the RecyclerView takes the height of all its rows, so it never scrolls itself.
 * The RecyclerView stand-in already measures every row when its height is not fixed, so the
 * grid layout needs nothing more.
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    /**
     * This adds no behaviour. The grid shows in full only when the RecyclerView's height is
     * wrap_content.
     */
    public FullyGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }
}
