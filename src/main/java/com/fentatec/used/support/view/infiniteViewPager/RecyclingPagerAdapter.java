package com.fentatec.used.support.view.infiniteViewPager;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayDeque;

/**
 * A PagerAdapter whose pages are plain views that are reused: a page the pager drops is kept
 * and handed back as the convertView of the next page it asks for, as a ListAdapter does.
 */
public abstract class RecyclingPagerAdapter extends PagerAdapter {

    /** Pages the pager has dropped, waiting to be reused. */
    private final ArrayDeque<View> scrapViews = new ArrayDeque<>();

    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        // poll returns null when no dropped page is waiting, and getView then gets a null
        // convertView. Dropped pages are shared by all positions.
        View view = getViewInternal(position, scrapViews.poll(), container);
        container.addView(view);
        return view;
    }

    @Override
    public final void destroyItem(ViewGroup container, int position, Object object) {
        View view = (View) object;
        container.removeView(view);
        // The dropped page joins the queue, and instantiateItem takes the oldest page first.
        scrapViews.add(view);
    }

    @Override
    public final boolean isViewFromObject(View view, Object object) {
        // The page object returned by instantiateItem is the view itself.
        return view == object;
    }

    /**
     * Every page is built again from the data after notifyDataSetChanged, so changed data never
     * leaves an old page on screen.
     */
    @Override
    public int getItemPosition(Object object) {
        // After notifyDataSetChanged, every page is destroyed and built again, so the pages pass
        // through scrapViews again.
        return POSITION_NONE;
    }

    /** Builds the page at a pager position; by default the position goes to getView unchanged. */
    protected View getViewInternal(int position, View convertView, ViewGroup container) {
        // A subclass can override this to turn a pager position into another position before
        // getView.
        return getView(position, convertView, container);
    }

    /**
     * Returns the page for a position, filling convertView (a dropped page, or null) when given.
     */
    public abstract View getView(int position, View convertView, ViewGroup container);
}
