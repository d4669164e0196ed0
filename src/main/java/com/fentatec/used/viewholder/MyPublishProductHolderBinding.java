package com.fentatec.used.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.strings.crypto.runtime.codec.StringDecoder;
import com.fentatec.used.R;

public class MyPublishProductHolderBinding<T extends MyPublishProductHolder> implements Unbinder {
    protected T target;

    public MyPublishProductHolderBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.myProductIv = finder.findRequiredViewAsType(source, R.id.my_product_iv, StringDecoder.decode(""), ImageView.class);
        target.myProductContractSeller = finder.findRequiredViewAsType(source, R.id.my_product_contract_seller,StringDecoder.decode(""), TextView.class);
        target.myProductPrice = finder.findRequiredViewAsType(source, R.id.my_product_price, StringDecoder.decode(""), TextView.class);
        target.myProductOriPrice = finder.findRequiredViewAsType(source, R.id.my_product_ori_price, StringDecoder.decode(""), TextView.class);
        target.llPrice = finder.findRequiredViewAsType(source, R.id.ll_price, StringDecoder.decode(""), LinearLayout.class);
        target.myProductMore = finder.findRequiredViewAsType(source, R.id.my_product_more, StringDecoder.decode(""), TextView.class);
        target.myProductTitle = finder.findRequiredViewAsType(source, R.id.my_product_title,StringDecoder.decode(""), TextView.class);
        target.myProductWatchedTv = finder.findRequiredViewAsType(source, R.id.my_product_watched_tv, StringDecoder.decode(""), TextView.class);
        target.myProductShare = finder.findRequiredViewAsType(source, R.id.my_product_share, StringDecoder.decode(""), TextView.class);
        target.llCount = finder.findRequiredViewAsType(source, R.id.ll_count,StringDecoder.decode(""), RelativeLayout.class);
        target.myProductBtn2 = finder.findRequiredViewAsType(source, R.id.my_product_btn_2, StringDecoder.decode(""), TextView.class);
        target.myProductBtn1 = finder.findRequiredViewAsType(source, R.id.my_product_btn_1, StringDecoder.decode(""), TextView.class);
        target.myProductLightBtn = finder.findRequiredViewAsType(source, R.id.my_product_light, StringDecoder.decode(""), TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException(StringDecoder.decode(""));

        target.myProductIv = null;
        target.myProductContractSeller = null;
        target.myProductPrice = null;
        target.myProductOriPrice = null;
        target.llPrice = null;
        target.myProductMore = null;
        target.myProductTitle = null;
        target.myProductWatchedTv = null;
        target.myProductShare = null;
        target.llCount = null;
        target.myProductBtn2 = null;
        target.myProductBtn1 = null;
        target.myProductLightBtn = null;
        this.target = null;
    }
}
