/*
 * Shows one category heading in a coupon list: setDate casts the item to RedBagBean, and
 * bindCategory writes its category title.
 */
package com.fentatec.used.viewholder;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.fentatec.used.R;
import com.fentatec.used.adapter.BaseListAdapter;
import com.fentatec.used.network.model.user.RedBagBean;

public class PrivilegeCenterCategoryViewHoder extends BaseViewHolder {
    @BindView(R.id.redbag_categry_title)
    TextView mTvTitle;

    public PrivilegeCenterCategoryViewHoder(int type, View itemView, BaseListAdapter baseListAdapter, int eventId) {
        super(type, itemView, baseListAdapter, eventId);
    }

    @Override
    public void setDate(Object data, int position, int type) {
        bindCategory((RedBagBean) data, position, type);
    }

    /**
     * If the title view is still null, bindNormal runs first. A null item skips the update and
     * leaves the previous title in place.
     */
    public void bindCategory(RedBagBean data, int position, int type) {
        if (mTvTitle == null) {
            bindNormal();
        }
        if (data != null)
            mTvTitle.setText(data.getCategoryTitle());
    }


}
