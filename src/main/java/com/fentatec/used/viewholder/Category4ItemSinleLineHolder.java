/*
 * Renders a parent category row with a title, a "check more" text, a colour stripe and up to three
 * child category tiles in one LinearLayout. setDate casts the item to CategoryParent, and
 * bindParent rebuilds the child tiles, then sets the texts and picks the stripe colour from the
 * row position. Each tile is a CategoryChildItem that inflates its own view, sized from the shared
 * CategoryIndexFragment.Res, and reports taps through the outer holder's notifyEvent with the
 * tapped Category as payload. The "check more" tap reports the view's tag instead.
 * Category4ItemTwoLineHolder reuses this flow and overrides only addChildItems.
 */
package com.fentatec.used.viewholder;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fentatec.used.R;
import com.fentatec.used.adapter.BaseListAdapter;
import com.fentatec.used.network.model.categroy.Category;
import com.fentatec.used.network.model.categroy.CategoryParent;
import com.fentatec.used.support.utils.ImgLoader;
import com.fentatec.used.ui.shopping.CategoryIndexFragment;

import java.util.ArrayList;
import java.util.List;

public class Category4ItemSinleLineHolder extends BaseViewHolder {

    @BindView(R.id.tv_category_parent)
    TextView tvCategoryParent;
    @BindView(R.id.tv_check_more)
    TextView tvCheckMore;
    @BindView(R.id.ll_child)
    LinearLayout llChild;

    @BindView(R.id.tv_color)
    View tv_color;

    /**
     * The child tiles currently shown; the list is rebuilt from scratch on every bind.
     */
    List<CategoryChildItem> children = new ArrayList<>();
    /**
     * Supplies the layout params and the divider factory. It must be set before the first bind,
     * because addChildItems and createItemView both read it.
     */
    CategoryIndexFragment.Res res;

    @Override
    public void setDate(Object data, int position, int type) {

        bindParent((CategoryParent) data, position, type);
    }

    public Category4ItemSinleLineHolder(int layoutId, CategoryIndexFragment.Res res, View itemView, BaseListAdapter adapter, int viewType) {
        super(layoutId, itemView, adapter, viewType);

        this.res = res;
    }

    public Category4ItemSinleLineHolder(CategoryIndexFragment.Res res, View itemView, BaseListAdapter adapter, int viewType) {
        super(R.layout.adapter_category_4_item_single_line, itemView, adapter, viewType);
        this.res = res;
    }


    /**
     * Sends the tapped view's tag as the event payload alongside the adapter position.
     */
    final void notifyWithTag(View v) {
        notifyEvent(v, getAdapterPosition(), v.getTag());
    }

    public void bindParent(final CategoryParent categoryP, int pos, int type) {

        // As in the other holders, the views are bound lazily when construction did not bind them;
        // llChild serves as the marker.
        if(llChild == null) {
            bindNormal();
        }

        addChildItems(categoryP);

        tvCategoryParent.setText(categoryP.name);
        // The listener is replaced on every bind, so a recycled row never keeps an older one.
        tvCheckMore.setOnClickListener(v -> notifyWithTag(v));
        // The stripe colour cycles every four rows: position 5 gives 5 % 4 = 1, which selects
        // cat_tv_color2. The default branch is reached only for a negative position, where Java's
        // % yields a negative remainder.
        switch (pos%4) {
            case 0:
                tv_color.setBackgroundResource(R.color.cat_tv_color1);
                break;
            case 1:
                tv_color.setBackgroundResource(R.color.cat_tv_color2);
                break;
            case 2:
                tv_color.setBackgroundResource(R.color.cat_tv_color3);
                break;
            case 3:
                tv_color.setBackgroundResource(R.color.cat_tv_color4);
                break;
            default:
                tv_color.setBackgroundResource(R.color.cat_tv_color1);
                break;
        }

        tvCheckMore.setText(categoryP.description);
    }

    // child item
    class CategoryChildItem {

        @BindView(R.id.ll_item)
        View ll_item;
        @BindView(R.id.img)
        ImageView img;
        @BindView(R.id.name)
        TextView name;

        private View itemView;

        public CategoryChildItem() {
        }

        /**
         * Inflates and binds the tile only once, then returns the cached view on later calls. A
         * true argument picks the list-row params with the small square image, and false picks the
         * half-width params with the full square image.
         */
        public View createItemView(boolean list) {

            if(itemView == null) {
                itemView = LayoutInflater.from(getContext()).inflate(R.layout.item_category, null);
                ButterKnife.bind(this, itemView);

                if(list) {
                    itemView.setLayoutParams(res.itemParams);
                    img.setLayoutParams(res.smallSquareParams);
                } else {
                    itemView.setLayoutParams(res.halfParams);
                    img.setLayoutParams(res.squareParams);
                }
            }

            return itemView;
        }

        /**
         * The listener captures this category and sends it with the outer holder's adapter
         * position at the time of the tap.
         */
        public void bindCategory(final Category category) {
            name.setText(category.name);
            ImgLoader.load(img, category.getImage());
            ll_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Category4ItemSinleLineHolder.this.notifyEvent(v, getAdapterPosition(), category);
                }
            });
        }
    }


    protected void addChildItems(CategoryParent categoryP) {

        // The layout and the list are both cleared first, so a recycled row keeps no tiles from
        // its previous parent. A null child list leaves the row empty.
        llChild.removeAllViews();
        children.clear();

        if (categoryP.getChilds() != null) {
            // Shows at most three tiles. A divider follows each tile except the one at index 2.
            // With two children, indices 0 and 1 add tiles and index 2 is skipped, giving tile,
            // divider, tile, divider.
            for (int i = 0; i < 3; i++) {
                if (i < categoryP.getChilds().size() && children.size() != 3) {

                    CategoryChildItem item = new CategoryChildItem();
                    llChild.addView(item.createItemView(true));

                    if (i != 2) {
                        llChild.addView(res.createDividerView());
                    }

                    item.bindCategory(categoryP.getChilds().get(i));
                    children.add(item);
                }
            }
        }

    }
}
