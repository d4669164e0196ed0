/*
 * A variant of the single-line category row that lays out up to four child tiles as two rows of
 * two, in llChild and ll_child2, using half-width tiles. Only addChildItems changes. Titles,
 * stripe colour and click reporting come from the parent's bindParent.
 */
package com.fentatec.used.viewholder;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.fentatec.used.R;
import com.fentatec.used.adapter.BaseListAdapter;
import com.fentatec.used.network.model.categroy.CategoryParent;
import com.fentatec.used.ui.shopping.CategoryIndexFragment;

public class Category4ItemTwoLineHolder extends Category4ItemSinleLineHolder {

    public Category4ItemTwoLineHolder(CategoryIndexFragment.Res res, View itemView, BaseListAdapter adapter, int viewType) {
        super(R.layout.adapter_category_4_item_two_line, res, itemView, adapter, viewType);
        this.res = res;
    }


    /**
     * The second tile row, holding the children at indices 2 and 3.
     */
    @BindView(R.id.ll_child2)
    LinearLayout ll_child2;

    /**
     * Like the parent version this clears previous views and leaves the row empty for a null child
     * list.
     */
    @Override
    protected void addChildItems(CategoryParent categoryP) {
        llChild.removeAllViews();
        ll_child2.removeAllViews();
        children.clear();
        if (categoryP.getChilds() == null) {
            return;
        }

        // Indices 0 and 1 go into the first row and indices 2 and 3 into the second. A divider
        // sits only between the two tiles of each row, after index 0 and after index 2. Three
        // children give tile, divider, tile in row one and tile, divider in row two.
        for (int i = 0; i < 4; i++) {
            if (i < categoryP.getChilds().size() && children.size() != 4) {
                CategoryChildItem item = new CategoryChildItem();
                if (i <= 1) {
                    llChild.addView(item.createItemView(false));
                } else {
                    ll_child2.addView(item.createItemView(false));
                }

                if (i == 0) {
                    llChild.addView(res.createDividerView());
                } else if (i == 2) {
                    ll_child2.addView(res.createDividerView());
                }

                item.bindCategory(categoryP.getChilds().get(i));
                children.add(item);
            }
        }
    }
}
