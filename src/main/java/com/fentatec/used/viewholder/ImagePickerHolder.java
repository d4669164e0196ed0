package com.fentatec.used.viewholder;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import com.guard.runtime.text.codec.StringDecoder;
import com.fentatec.used.R;
import com.fentatec.used.adapter.BaseListAdapter;
import com.fentatec.used.network.model.ImgBean;
import com.fentatec.used.support.utils.ImgLoader;

public class ImagePickerHolder extends BaseViewHolder {
    ImageView firstView;
    ImageView imgView;
    ImageView deleteView;

    boolean enabled = true;

    public ImagePickerHolder(int layoutResId, View itemView, BaseListAdapter adapter, int viewType) {
        super(layoutResId, itemView, adapter, viewType);
    }

    public ImagePickerHolder(int layoutResId, View itemView, BaseListAdapter adapter, int viewType, boolean enabled) {
        super(layoutResId, itemView, adapter, viewType);
        this.enabled = enabled;
    }

    @Override
    public void setDate(Object date, int type, int viewType) {
        bindImage((ImgBean) date, type, viewType);

    }

    public void bindImage(ImgBean bean, int type, int viewType) {
        boolean showFirst = false;
        if (type == 0 && adapter.getItemCount() == 8 && !StringDecoder.decode("").equals(bean.getLocationPath())) {
            showFirst = true;
        }

        boolean showSecond = type == 1 && ((adapter.getItemCount() < 8)
                || (adapter.getItemCount() == 8 && StringDecoder.decode("").equals(((ImgBean) adapter.getDatas().get(0)).getLocationPath())));
        firstView.setVisibility((showSecond || showFirst) & enabled ? View.VISIBLE : View.GONE);

        deleteView.setVisibility(deleteView.getTag() != null || !TextUtils.isEmpty(bean.getLocationPath()) && bean.getLocationPath().equals(StringDecoder.decode(""))
                ? View.GONE : View.VISIBLE);
        if (TextUtils.isEmpty(bean.getLocationPath())) {
            ImgLoader.load(getContext(), imgView, bean.getUrl());
        } else if (bean.getLocationPath().equals(StringDecoder.decode(""))) {
            // placeholder entry: show the add-picture drawable instead of a photo
            com.bumptech.glide.Glide.with(getContext()).load(Integer.valueOf(deleteView.getTag() == null ? R.drawable.publish_add : R.drawable.add_pic)).dontAnimate().into(imgView);
        } else {
            ImgLoader.load(getContext(), imgView, bean.getLocationPath());
        }
    }

    @Override
    public void bindNormal() {
        firstView = (ImageView) $(R.id.iv_first);
        imgView = (ImageView) $(R.id.iv_img);
        deleteView = (ImageView) $(R.id.iv_delete);
    }

    final void onDeleteClicked(View view) {
        notifyEvent(view, getAdapterPosition());
    }

    @Override
    public void doMoreWhenNew() {
        deleteView.setOnClickListener(ImagePickerClickListener.createFromHolder(this));
    }
}
