/*
 * Base for the app's RecyclerView list adapters built on UltimateViewAdapter. It holds the data
 * list, routes holder creation to the subclass's getViewHolder, and binds items while allowing for
 * an optional custom header. View types 0 to 6 are left to the library. Any other type, such as
 * TYPE_SELECTED or a subclass's own, is stored in curType by onCreateViewHolder(parent, viewType)
 * and read back by onCreateViewHolder(parent), so those two calls must run in that order. It also
 * offers toast and reusable string-builder helpers.
 */
package com.fentatec.used.adapter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;
import com.fentatec.used.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseListAdapter<T, VH extends BaseViewHolder<T>> extends UltimateViewAdapter<VH> {
    protected ArrayList<T> datas = new ArrayList<T>();
    public static final int TYPE_SELECTED = 7;
    /**
     * Written just before the one-argument onCreateViewHolder reads it; it is not tied to any
     * single item.
     */
    int curType;

    Context context;

    private OnItemClickListener onItemClickListener;

    Toast toast;

    public BaseListAdapter(Context context, OnItemClickListener listener) {
        this.context = context;
        this.onItemClickListener = listener;
    }

    public ArrayList<T> getDatas() {
        return datas;
    }

    public void enbleLoadMore(boolean enable) {
        this.enabled_custom_load_more_view = enable;
    }

    /**
     * Factory for every holder kind. curType is 0 for the custom header (with a null view), 2 for
     * footers, 3 for headers, or else the item type.
     */
    public abstract VH getViewHolder(View view, BaseListAdapter adapter, int curType);

    /**
     * If you don't use custom header view, return 0;
     * If you use custom header view , please return item view id if the adapter has custom header view.
     */
    public int getHeaderViewId() {
        return 0;
    }

    @Override
    public VH newFooterHolder(View view) {
        return getViewHolder(view, this, 2);
    }

    @Override
    public VH newHeaderHolder(View view) {
        return getViewHolder(view, this, 3);
    }


    public int getMyItemViewType(int position) {
        return 0;
    }

    @Override
    public final int getItemViewType(int position) {
        // A nonzero type from the library is kept, and only 0 is handed to getMyItemViewType. The
        // method is final, so subclasses override getMyItemViewType instead.
        int r = super.getItemViewType(position);
        return r == 0 ? getMyItemViewType(position) : r;
    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent) {
        // Every holder built here gets the adapter's click listener.
        BaseViewHolder<T> ret = (BaseViewHolder<T>) getViewHolder(parent, this, curType);
        ret.setOnItemClickListener(this.onItemClickListener);
        return (VH) ret;
    }


    @Override
    public void onBindViewHolder(VH holder, int position) {
        // With a header, adapter position p shows datas[p - 1] and position 0 is the header
        // itself; for example, position 3 binds datas[2] with index 2. Without a header, p maps to
        // datas[p], and positions at or past the size are skipped.
        if (position > getAdapterItemCount())
            return;
        if(customHeaderView != null ){
            if(position > datas.size())
                return;
        }else if(position >= datas.size()){
            return;
        }

        if(customHeaderView != null && position <= 0)
            return;

        holder.setDate(datas.get(customHeaderView == null ? position : position - 1), customHeaderView != null ? position - 1 : position, holder.type);

    }

    public boolean hasHeader() {
        return customHeaderView != null;
    }

    @Override
    public RecyclerView.ViewHolder onCreateHeaderViewHolder(ViewGroup parent) {
        // Only a nonzero getHeaderViewId asks the subclass for a header holder (type 0, no view);
        // otherwise the library gets null.
        return getHeaderViewId() != 0 ? getViewHolder(null, this, 0) : null;
    }

    @Override
    public void onBindHeaderViewHolder(RecyclerView.ViewHolder viewHolder, int position) {

    }

    @Override
    public VH onCreateViewHolder(ViewGroup parent, int viewType) {
        VH ret;
        // Types outside 0 to 6 belong to this app: they go through the subclass factory and get
        // the listener. Types inside that range use the library's path, and curType is reset to 0
        // so a stale custom type is not reused.
        if (viewType > 6 || viewType < 0) {
            this.curType = viewType;
            ret = onCreateViewHolder(parent);
        } else {
            this.curType = 0;
            ret = super.onCreateViewHolder(parent, viewType);
        }
        return ret;
    }

    @Override
    public int getAdapterItemCount() {
        return datas == null ? 0 : datas.size();
    }

    @Override
    public long generateHeaderId(int pos) {
        return 0;
    }

    public T getItem(int position) {
        // Indexes datas directly, with no header offset, and returns null outside the list.
        return position >= 0 && position < datas.size() ? datas.get(position) : null;
    }

    public int getDataListRealCount() {
        return getAdapterItemCount();
    }

    public Context getContext() {
        return context;
    }

    public void showToast(final String string) {
        if (getContext() != null) {
            // Toasts must be made on the main thread, so calls from other threads are posted
            // there. Either way the previous toast is cancelled first, so only the newest one
            // shows.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                Handler handler = new Handler(Looper.getMainLooper());
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (toast != null) {
                            toast.cancel();
                        }

                        toast = Toast.makeText(getContext(), string, Toast.LENGTH_SHORT);
                        toast.show();
                    }
                });
            } else {
                if (toast != null) {
                    toast.cancel();
                }

                toast = Toast.makeText(getContext(), string, Toast.LENGTH_SHORT);
                toast.show();
            }
        }
    }

    public void showToast(int id) {
        if (getContext() != null) {
            // Resolves the string resource, then behaves like showToast(String); nothing happens
            // without a context.
            showToast(getContext().getResources().getString(id));
        }
    }

    StringBuilder stringBuilder;

    protected void clearSb() {
        if (stringBuilder != null) {
            stringBuilder.delete(0, stringBuilder.length());
        }
    }

    /**
     * One builder is reused for every call, so the returned object is cleared and refilled by the
     * next call. Callers must read it before calling again. Items are appended in their string
     * form with no separator; for example, newString("a", 1) gives "a1".
     */
    protected StringBuilder newString(Object... items) {
        if (stringBuilder == null)
            stringBuilder = new StringBuilder();
        clearSb();
        for (Object i : items) {
            stringBuilder.append(i);
        }
        return stringBuilder;
    }


    public void itemClick(int position) {
    }

    public static interface OnItemClickListener {
        void OnItemClick(View view, int position, int type);

        void EventNotify(View view, int what, Object... arg2);
    }

    public void insert(List<T> data) {
        // Hands the new items and this adapter's own list to the inherited insertInternal.
        insertInternal(data, this.datas);
    }

    public void removeAll() {
        clearInternal(datas);
    }
}
