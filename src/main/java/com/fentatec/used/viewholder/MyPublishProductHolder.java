/*
 * Renders a row of the user's own published products from a ProductDetailBean. The constructor
 * picks the sold-out or the regular layout and records soldOut. doMoreWhenNew attaches share, more
 * and light handlers that report the clicked view with the adapter position minus one. bindProduct
 * fills the image, texts, counts and the enabled state of the light button.
 * MyPublishProductSoldOutHolder extends this class and runs this bindProduct before its own badge
 * logic.
 */
package com.fentatec.used.viewholder;

import android.graphics.Paint;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.guard.runtime.strings.codec.StringDecoder;
import com.fentatec.used.R;
import com.fentatec.used.adapter.BaseListAdapter;
import com.fentatec.used.network.model.ProductDetailBean;
import com.fentatec.used.support.utils.ImgLoader;

public class MyPublishProductHolder extends BaseViewHolder {
    @BindView(R.id.my_product_iv)
    ImageView myProductIv;
    @BindView(R.id.my_product_title)
    TextView myProductTitle;
    @BindView(R.id.my_product_price)
    TextView myProductPrice;
    @BindView(R.id.my_product_ori_price)
    TextView myProductOriPrice;
    @BindView(R.id.my_product_watched_tv)
    TextView myProductWatchedTv;
    @BindView(R.id.my_product_share)
    TextView myProductShare;
    @BindView(R.id.my_product_more)
    TextView myProductMore;
    @BindView(R.id.my_product_btn_1)
    TextView myProductBtn1;
    @BindView(R.id.my_product_btn_2)
    TextView myProductBtn2;
    @BindView(R.id.my_product_contract_seller)
    TextView myProductContractSeller;
    @BindView(R.id.my_product_light)
    TextView myProductLightBtn;
    @BindView(R.id.ll_count)
    RelativeLayout llCount;
    @BindView(R.id.ll_price)
    LinearLayout llPrice;

    boolean soldOut = false;

    @Override
    public void setDate(Object data, int position, int viewType) {
        bindProduct((ProductDetailBean) data, position, viewType);
    }

    public MyPublishProductHolder(View itemView,
                                  BaseListAdapter adapter, int theme) {
        // This form always uses the regular layout and leaves soldOut false.
        super(R.layout.adapter_my_published_product, itemView, adapter, theme);
    }

    public MyPublishProductHolder(boolean soldOut, View itemView, BaseListAdapter adapter, int theme) {
        // true selects the sold-out layout, which holds the extra views that the subclass binds.
        super(soldOut ? R.layout.adapter_my_published_sold_out : R.layout.adapter_my_published_product,
                itemView, adapter, theme);
        this.soldOut = soldOut;
    }

    @Override
    public void doMoreWhenNew() {
        super.doMoreWhenNew();

        myProductShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // One is subtracted to turn the adapter position into a data index, so a tap at
                // adapter position 1 reports 0.
                notifyEvent(v, getAdapterPosition() - 1);
            }
        });
        myProductMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyEvent(v, getAdapterPosition() - 1);
            }
        });
        myProductLightBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                notifyEvent(v, getAdapterPosition() - 1);
            }
        });
    }

    /**
     * Despite their names, type and theme receive the position and viewType from setDate, and
     * neither is read. getImages must be non-null because its size is read directly.
     */
    public void bindProduct(ProductDetailBean bean, int type, int theme) {
        // The image is only loaded when one exists; otherwise the view is cleared.
        if (bean.getImages().size() > 0) {
            // Only the first image is shown. Clearing the view in the else branch keeps a recycled
            // row from showing a previous product's picture.
            ImgLoader.load(getContext(), myProductIv, bean.getImages().get(0).getUrl());
        } else {
            myProductIv.setImageDrawable(null);
        }
        myProductTitle.setText(bean.getDescription());
        myProductPrice.setText(bean.getPrice());
        // The original price is always shown here, without the empty or constant check the
        // favourites row uses. Calling setAntiAlias after setFlags keeps both flags set.
        myProductOriPrice.setText(getContext().getString(R.string.format_ori_price, bean.getOprice()));
        myProductOriPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        myProductOriPrice.getPaint().setAntiAlias(true);
        myProductWatchedTv.setText(String.format(getContext().getString(R.string.my_product_read_want_note), bean.getHits(),
                bean.getLikes(), bean.getMessages()));

        // A lightState of 1 disables the button and any other value enables it. Both branches set
        // the same decoded text.
        if (bean.getLightState() == 1) {
            myProductLightBtn.setEnabled(false);
            myProductLightBtn.setText(StringDecoder.decode("tML8gvvv"));
        } else {
            myProductLightBtn.setEnabled(true);
            myProductLightBtn.setText(StringDecoder.decode("tML8gvvv"));
        }
    }
}
