package com.fentatec.used.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.internal.Finder;

import com.strings.crypto.runtime.codec.StringDecoder;
import com.fentatec.used.R;

public class MyPublishProductSoldOutHolderBinding<T extends MyPublishProductSoldOutHolder> extends MyPublishProductHolderBinding<T> {
    public MyPublishProductSoldOutHolderBinding(T target, Finder finder, Object source) {
        super(target, finder, source);

        target.myProductDel = finder.findRequiredViewAsType(source, R.id.my_product_del,StringDecoder.decode(""), TextView.class);
        target.myProductEdit = finder.findRequiredViewAsType(source, R.id.my_product_edit, StringDecoder.decode(""), TextView.class);
        target.myProductUpAgin = finder.findRequiredViewAsType(source, R.id.my_product_up_agin, StringDecoder.decode(""), TextView.class);
        target.iv_state = finder.findRequiredViewAsType(source, R.id.iv_state, StringDecoder.decode(""), ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;

        super.unbind();

        target.myProductDel = null;
        target.myProductEdit = null;
        target.myProductUpAgin = null;
        target.iv_state = null;
    }
}
