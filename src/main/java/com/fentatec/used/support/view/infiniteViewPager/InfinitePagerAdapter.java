package com.fentatec.used.support.view.infiniteViewPager;

import android.view.View;
import android.view.ViewGroup;

public abstract class InfinitePagerAdapter extends RecyclingPagerAdapter {


    /**
     * Warning: InfinitePagerAdapter already implement this method.
     */
    @Override
    public final int getCount() {
        // One item stays at 1 so it does not scroll; otherwise the count is five times the real
        // count, e.g. 3 items give 15 pages.
        return (getItemCount() == 1) ? 1 : getItemCount() * 5;
    }

    // maps the virtual position onto the real item range
    @Override
    @Deprecated
    protected View getViewInternal(int position, View convertView, ViewGroup container) {
        // Zero items give null instead of a modulo by zero.
        return (getItemCount() == 0) ? null : getView(position % getItemCount(), convertView, container);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        // Subclasses override this to supply the real view.
        return null;
    }

    /**
     * Get count of pager items
     */
    abstract public int getItemCount();
}
