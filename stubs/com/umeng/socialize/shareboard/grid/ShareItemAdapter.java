/*
 * Stand-in for com.umeng.socialize.shareboard.grid.ShareItemAdapter of the Umeng share SDK,
 * which is not served: what the share board's grid asks of its items.
 */
package com.umeng.socialize.shareboard.grid;

import android.view.View;
import android.view.ViewGroup;

public abstract class ShareItemAdapter {

    public abstract int getCount();

    public abstract Object getItem(int position);

    public abstract View getView(int position, ViewGroup parent);
}
