/*
 * Stand-in for UltimateRecyclerView's com.marshalchen.ultimaterecyclerview.UltimateViewAdapter
 * (the library is not served): a RecyclerView.Adapter whose rows are an optional header view
 * (position 0), the data items (getAdapterItemCount of them) and, once a load-more view is set,
 * a footer row holding it as the last row. The *Internal helpers change the caller's data list
 * and send the matching notifications, shifted by one when there is a header.
 */
package com.marshalchen.ultimaterecyclerview;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public abstract class UltimateViewAdapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {

    protected View customHeaderView = null;
    protected View customLoadMoreView = null;
    /** Whether the footer row stands for a live load-more; the row is shown either way once set. */
    public boolean enabled_custom_load_more_view = false;

    public static class VIEW_TYPES {
        public static final int NORMAL = 0;
        public static final int HEADER = 1;
        public static final int FOOTER = 2;
    }

    public void setCustomHeaderView(View customHeaderView) {
        this.customHeaderView = customHeaderView;
    }

    public boolean hasHeaderView() {
        return customHeaderView != null;
    }

    public void setCustomLoadMoreView(View customview) {
        customLoadMoreView = customview;
    }

    public View getCustomLoadMoreView() {
        return customLoadMoreView;
    }

    public abstract VH newFooterHolder(View view);

    public abstract VH newHeaderHolder(View view);

    public abstract VH onCreateViewHolder(ViewGroup parent);

    public abstract int getAdapterItemCount();

    public abstract long generateHeaderId(int position);

    public abstract RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent);

    public abstract void onBindHeaderViewHolder(RecyclerView.ViewHolder holder, int position);

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == VIEW_TYPES.HEADER) {
            return newHeaderHolder(detach(customHeaderView));
        }
        if (viewType == VIEW_TYPES.FOOTER) {
            return newFooterHolder(detach(customLoadMoreView));
        }
        return onCreateViewHolder(parent);
    }

    /** A header or footer view may be handed to a new holder: take it out of its old row first. */
    private static View detach(View view) {
        if (view != null && view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        return view;
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0 && hasHeaderView()) {
            return VIEW_TYPES.HEADER;
        }
        if (customLoadMoreView != null && position == getItemCount() - 1) {
            return VIEW_TYPES.FOOTER;
        }
        return VIEW_TYPES.NORMAL;
    }

    @Override
    public int getItemCount() {
        int extra = 0;
        if (hasHeaderView()) {
            extra++;
        }
        if (customLoadMoreView != null) {
            extra++;
        }
        return getAdapterItemCount() + extra;
    }

    public final <T> void insertInternal(List<T> list, T object, int position) {
        list.add(position, object);
        notifyItemInserted(hasHeaderView() ? position + 1 : position);
    }

    public final <T> void insertFirstInternal(List<T> list, T item) {
        insertInternal(list, item, 0);
    }

    public final <T> void insertLastInternal(List<T> list, T item) {
        insertInternal(list, item, list.size());
    }

    /** Appends insert_data to original_list. */
    public final <T> void insertInternal(List<T> insert_data, List<T> original_list) {
        int start = original_list.size() + (hasHeaderView() ? 1 : 0);
        original_list.addAll(insert_data);
        if (!insert_data.isEmpty()) {
            notifyItemRangeInserted(start, insert_data.size());
        }
    }

    /** Removes the item at an adapter position (the header and the footer rows stay). */
    public final <T> void removeInternal(List<T> list, int position) {
        int index = hasHeaderView() ? position - 1 : position;
        if (index < 0 || index >= list.size()) {
            return;
        }
        list.remove(index);
        notifyItemRemoved(position);
    }

    public final <T> void removeFirstInternal(List<T> list) {
        removeInternal(list, hasHeaderView() ? 1 : 0);
    }

    public final <T> void clearInternal(List<T> list) {
        list.clear();
        notifyDataSetChanged();
    }
}
