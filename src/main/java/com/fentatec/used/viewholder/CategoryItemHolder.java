/*
 * Shows a single category tile. setDate casts the item to Category, and bindCategory sets its name
 * and loads its image through ImgLoader. The holder always uses the item_category layout, the same
 * layout that child tiles inflate.
 */
package com.fentatec.used.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fentatec.used.R;
import com.fentatec.used.adapter.BaseListAdapter;
import com.fentatec.used.network.model.categroy.Category;
import com.fentatec.used.support.utils.ImgLoader;

public class CategoryItemHolder extends BaseViewHolder {

    @BindView(R.id.img)
    ImageView img;
    @BindView(R.id.name)
    TextView name;

    @Override
    public void setDate(Object data, int position, int type) {

        bindCategory((Category) data, position, type);
    }

    public CategoryItemHolder(int layoutId, View itemView, BaseListAdapter adapter, int viewType) {
        super(R.layout.item_category, itemView, adapter, viewType);
    }


    public void bindCategory(final Category category, int pos, int type) {

        name.setText(category.name);
        ImgLoader.load(img, category.getImage());
    }
}
