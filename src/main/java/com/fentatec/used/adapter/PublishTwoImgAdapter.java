/*
 * List adapter for publish images that builds ImagePickerHolder items on the item_publish_two_img
 * layout, with editing switched by the flag passed in.
 */
package com.fentatec.used.adapter;

import android.content.Context;
import android.view.View;

import com.fentatec.used.R;
import com.fentatec.used.viewholder.BaseViewHolder;
import com.fentatec.used.viewholder.ImagePickerHolder;

public class PublishTwoImgAdapter extends BaseListAdapter {

    public PublishTwoImgAdapter(Context context, OnItemClickListener listener,boolean enableEdit){
        super(context,listener);
        // The field initializer runs before this body, so this argument replaces the default of
        // true.
        this.enableEdit = enableEdit;
    }

    @Override
    public BaseViewHolder getViewHolder(View view, BaseListAdapter adapter, int curType) {
        return createPublishTwoHolder(view, adapter, curType);
    }

    boolean enableEdit = true;

    public ImagePickerHolder createPublishTwoHolder(View view,BaseListAdapter adapter,int curType){
        return new ImagePickerHolder(R.layout.item_publish_two_img,view,adapter,curType,enableEdit);
    }
}
