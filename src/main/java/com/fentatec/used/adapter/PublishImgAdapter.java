/*
 * List adapter for the publish screen's images. Every holder is an ImagePickerHolder on the
 * item_publish_img layout, with editing switched by the flag passed in.
 */
package com.fentatec.used.adapter;

import android.content.Context;
import android.view.View;

import com.fentatec.used.R;
import com.fentatec.used.viewholder.BaseViewHolder;
import com.fentatec.used.viewholder.ImagePickerHolder;

public class PublishImgAdapter extends BaseListAdapter {

    public PublishImgAdapter(Context context, OnItemClickListener listener,boolean enableEdit){
        super(context,listener);
        // The field initializer runs before this body, so the argument overrides the default of
        // true.
        this.enableEdit = enableEdit;
    }

    @Override
    public BaseViewHolder getViewHolder(View view, BaseListAdapter adapter, int curType) {
        return createPublishHolder(view, adapter, curType);
    }

    boolean enableEdit = true;

    public ImagePickerHolder createPublishHolder(View view,BaseListAdapter adapter,int curType){
        return new ImagePickerHolder(R.layout.item_publish_img,view,adapter,curType,enableEdit);
    }
}
