package com.fentatec.used.viewholder;

import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.strings.crypto.runtime.codec.StringDecoder;
import com.fentatec.used.R;

public class MyFavProductHolderBinding<T extends MyFavProductHolder> implements Unbinder {
    protected T target;

    public MyFavProductHolderBinding(T target, Finder finder, Object source) {
        this.target = target;

        target.sellerProductIv = finder.findRequiredViewAsType(source, R.id.seller_product_iv, StringDecoder.decode(""), ImageView.class);
        target.sellerAv = finder.findRequiredViewAsType(source, R.id.seller_av,StringDecoder.decode(""), ImageView.class);
        target.identify = finder.findRequiredViewAsType(source, R.id.identify,StringDecoder.decode(""), ImageView.class);
        target.sellerName = finder.findRequiredViewAsType(source, R.id.seller_name, StringDecoder.decode(""), TextView.class);
        target.moneyCode = finder.findRequiredViewAsType(source, R.id.money_code, StringDecoder.decode(""), TextView.class);
        target.sellerPrice = finder.findRequiredViewAsType(source, R.id.seller_price, StringDecoder.decode(""), TextView.class);
        target.sellerOriPrice = finder.findRequiredViewAsType(source, R.id.seller_ori_price, StringDecoder.decode(""), TextView.class);
        target.sellerReadWantNote = finder.findRequiredViewAsType(source, R.id.seller_read_want_note, StringDecoder.decode(""), TextView.class);
        target.contactSellerTv = finder.findRequiredViewAsType(source, R.id.contact_seller_tv, StringDecoder.decode(""), TextView.class);
        target.btnDel = finder.findRequiredViewAsType(source, R.id.btn_del, StringDecoder.decode(""), TextView.class);
        target.btnBuy = finder.findRequiredViewAsType(source, R.id.btn_buy, StringDecoder.decode(""), TextView.class);
        target.product_content = finder.findRequiredViewAsType(source, R.id.seller_product_content_tv, StringDecoder.decode(""), TextView.class);
        target.iv_status = finder.findRequiredViewAsType(source, R.id.iv_state, StringDecoder.decode(""), ImageView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException(StringDecoder.decode(""));

        target.sellerProductIv = null;
        target.sellerAv = null;
        target.identify = null;
        target.sellerName = null;
        target.moneyCode = null;
        target.sellerPrice = null;
        target.sellerOriPrice = null;
        target.sellerReadWantNote = null;
        target.contactSellerTv = null;
        target.btnDel = null;
        target.btnBuy = null;
        target.product_content = null;
        target.iv_status = null;
        this.target = null;
    }
}
