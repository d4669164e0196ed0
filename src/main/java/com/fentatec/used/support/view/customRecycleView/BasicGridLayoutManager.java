package com.fentatec.used.support.view.customRecycleView;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;

import com.marshalchen.ultimaterecyclerview.UltimateViewAdapter;

/**
 * A grid for an UltimateViewAdapter: the header and load-more footer rows take the whole width,
 * each data item one cell.
 */
public class BasicGridLayoutManager extends GridLayoutManager {

    public BasicGridLayoutManager(Context context, int spanCount, final UltimateViewAdapter adapter) {
        super(context, spanCount);
        setSpanSizeLookup(new SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Header and footer take getSpanCount cells, so they fill a whole row. Every other
                // view type takes one cell; with 3 columns, an item row holds 3 items.
                int type = adapter.getItemViewType(position);
                return type == UltimateViewAdapter.VIEW_TYPES.HEADER || type == UltimateViewAdapter.VIEW_TYPES.FOOTER
                        ? getSpanCount() : 1;
            }
        });
    }
}
