/*
 * Renders a favourited-product row from a ProductDetailBean. setDate casts the item and delegates
 * to bindProduct, which sets the seller info, prices, counts and a status badge, and toggles the
 * buy button. doMoreWhenNew wires the delete, buy and contact buttons so each forwards the clicked
 * view and the unadjusted adapter position through notifyEvent. The receiver tells the three apart
 * by the view. The status is decided in two passes: first a chain on the status code, then an
 * isSold override.
 */
package com.fentatec.used.viewholder;

import android.graphics.Paint;
import android.support.annotation.DrawableRes;
import android.support.annotation.LayoutRes;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.guard.runtime.strings.codec.StringDecoder;
import com.fentatec.used.R;
import com.fentatec.used.adapter.BaseListAdapter;
import com.fentatec.used.network.model.ProductDetailBean;
import com.fentatec.used.support.utils.ImgLoader;
import com.fentatec.used.support.utils.ValidateUtils;

public class MyFavProductHolder extends BaseViewHolder {
    @BindView(R.id.seller_av)
    ImageView sellerAv;
    @BindView(R.id.seller_name)
    TextView sellerName;
    @BindView(R.id.seller_price)
    TextView sellerPrice;
    @BindView(R.id.money_code)
    TextView moneyCode;
    @BindView(R.id.seller_ori_price)
    TextView sellerOriPrice;
    @BindView(R.id.identify)
    ImageView identify;
    @BindView(R.id.contact_seller_tv)
    TextView contactSellerTv;
    @BindView(R.id.seller_product_content_tv)
    TextView product_content;
    @BindView(R.id.seller_product_iv)
    ImageView sellerProductIv;
    @BindView(R.id.btn_del)
    TextView btnDel;
    @BindView(R.id.btn_buy)
    TextView btnBuy;
    @BindView(R.id.seller_read_want_note)
    TextView sellerReadWantNote;
    @BindView(R.id.iv_state)
    ImageView iv_status;


    @Override
    public void setDate(Object data, int position, int viewType) {
        bindProduct((ProductDetailBean) data, position, viewType);
    }

    public MyFavProductHolder(@LayoutRes int layoutResId, View itemView,
                              BaseListAdapter adapter, int theme) {
        super(layoutResId, itemView, adapter, theme);
    }


    @Override
    public void doMoreWhenNew() {
        super.doMoreWhenNew();
        // The lambdas call the final handlers below. Unlike the home row, no header offset is
        // subtracted from the position.
        btnDel.setOnClickListener(view -> onDeleteClick(view));
        btnBuy.setOnClickListener(view -> onBuyClick(view));
        contactSellerTv.setOnClickListener(view -> onContactClick(view));
    }

    final void onContactClick(View view) {
        // All three handlers are identical; only the view argument distinguishes contact, buy and
        // delete.
        notifyEvent(view, getAdapterPosition());
    }

    final void onBuyClick(View view) {
        notifyEvent(view, getAdapterPosition());
    }

    final void onDeleteClick(View view) {
        notifyEvent(view, getAdapterPosition());
    }

    public void bindProduct(ProductDetailBean bean, int position, int viewType) {
        // The product image is loaded only when the image list has an element. Otherwise
        // sellerProductIv is left as it was.
        ImgLoader.loadAvatar(getContext(), sellerAv, bean.getAvatar());
        if (!ValidateUtils.isListEmpty(bean.getImages())) {
            ImgLoader.load(getContext(), sellerProductIv, bean.getImages().get(0).getUrl());
        }

        sellerName.setText(bean.getNickName());

        sellerPrice.setText(bean.getPrice());

        // Status 0 colors both the price and the currency sign orange; every other status colors
        // them grey.
        sellerPrice.setTextColor(getResources().getColor(bean.getStatus() == 0
                ? R.color.text_orange : R.color.text_grey));
        moneyCode.setTextColor(getResources().getColor(bean.getStatus() == 0
                ? R.color.text_orange : R.color.text_grey));

        // The original price is shown only when it is non-empty and differs from the decoded
        // constant. Anti-aliasing is enabled after setFlags, because setFlags would otherwise
        // clear it.
        if (!TextUtils.isEmpty(bean.getOprice()) && !bean.getOprice().equals(StringDecoder.decode("Yg=="))) {
            sellerOriPrice.setVisibility(View.VISIBLE);
            sellerOriPrice.setText(getContext().getString(R.string.format_price, bean.getOprice()));
            sellerOriPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//中划线
            sellerOriPrice.getPaint().setAntiAlias(true);
        } else {
            sellerOriPrice.setVisibility(View.GONE);
        }

        product_content.setText(bean.getDescription());

        // A null user hides the badge, and the constant-first equals lets a null iszm hide it as
        // well.
        if (bean.getUser() != null) {
            identify.setVisibility(StringDecoder.decode("Yw==").equals((bean.getUser().getIszm()))
                    ? View.VISIBLE : View.GONE);
        } else {
            identify.setVisibility(View.GONE);
        }
        // The template receives hits, likes and messages in that order.
        sellerReadWantNote.setText(String.format(
                getContext().getString(R.string.my_product_read_want_note),
                bean.getHits(),
                bean.getLikes(),
                bean.getMessages()));

        // Status 0 means on sale, with no badge and the buy button visible. Status 2 or 4 shows
        // the sold badge, and 3 shows the deleted badge. Any other value, for example 1, shows the
        // stock badge. The buy button is hidden for every status except 0.
        if (bean.getStatus() == 0) {
            //上架中
            iv_status.setVisibility(View.GONE);
            btnBuy.setVisibility(View.VISIBLE);
        } else if (bean.getStatus() == 2 || bean.getStatus() == 4) {
            //已被购买
            setStatusImage(R.drawable.product_list_state_ready_sold);
            btnBuy.setVisibility(View.GONE);
        } else if (bean.getStatus() == 3) {
            //被删除
            setStatusImage(R.drawable.product_list_state_deled);
            btnBuy.setVisibility(View.GONE);
        } else {
            //已下架
            setStatusImage(R.drawable.product_list_state_stock);
            btnBuy.setVisibility(View.GONE);
        }
        // This runs after the status chain, so isSold equal to 1 overrides it. For example, status
        // 0 with isSold 1 ends with the sold badge and the buy button hidden.
        if (bean.getIsSold() == 1) {
            //已被购买
            setStatusImage(R.drawable.product_list_state_ready_sold);
            btnBuy.setVisibility(View.GONE);
        }
    }

    /**
     * Makes the badge visible and sets its image. The on-sale branch is the only path that hides
     * the badge again.
     */
    void setStatusImage(@DrawableRes int id) {
        iv_status.setVisibility(View.VISIBLE);
        iv_status.setImageResource(id);
    }
}
