/*
 * Fills one home-list row from a ProductBean. setDate casts the adapter's item and passes it to
 * bindProduct, which writes text, avatar, image list, visibility and the collect icon into the
 * views that the BindView fields receive. doMoreWhenNew builds two click listeners once per holder
 * and attaches them, so later rebinds reuse them. Both listeners report through notifyEvent with a
 * code (0 for an image tap, 1 for the collect view) and a position lowered by one when the adapter
 * has a header. The strike-through on the original price is set once there, not on every bind.
 */
package com.fentatec.used.viewholder;

import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.support.annotation.LayoutRes;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.guard.runtime.strings.codec.StringDecoder;
import com.fentatec.used.R;
import com.fentatec.used.adapter.BaseListAdapter;
import com.fentatec.used.network.model.ProductBean;
import com.fentatec.used.support.utils.ImgLoader;
import com.fentatec.used.support.utils.SystemUtils;
import com.fentatec.used.support.utils.TimeUtils;
import com.fentatec.used.support.view.customRecycleView.ImgDisplayView;
import com.fentatec.used.ui.common.editPrice.EditPriceActivity;

import java.util.ArrayList;

public class HomeViewHolder extends BaseViewHolder {
    @BindView(R.id.avar_img)
    ImageView avarImg;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.cur_money_tv)
    TextView curMoneyTv;
    @BindView(R.id.content_tv)
    TextView contentTv;
    @BindView(R.id.collect_tv)
    TextView collectTv;
    @BindView(R.id.message_tv)
    TextView messageTv;
    @BindView(R.id.title_tv)
    TextView titleTv;
    @BindView(R.id.loc_tv)
    TextView locTv;
    @BindView(R.id.original_money_tv)
    TextView originalMoneyTv;
    @BindView(R.id.cur_amount_tv)
    TextView curAmountTv;
    @BindView(R.id.express_tv)
    TextView expressTv;
    @BindView(R.id.img_rv)
    ImgDisplayView imgRv;
    @BindView(R.id.new_tv)
    TextView newTv;
    @BindView(R.id.publish_time_tv)
    TextView publishTiemTv;
    @BindView(R.id.ll_title)
    LinearLayout titleLayout;
    @BindView(R.id.identified)
    ImageView identified;

    /**
     * Created lazily in doMoreWhenNew and kept for the holder's lifetime; it reports image taps as
     * event code 0.
     */
    ImgDisplayView.OnImgClickListener imgClickListener;

    /**
     * Created lazily in doMoreWhenNew and attached only to collectTv; it reports event code 1.
     */
    View.OnClickListener clickListener;

    @Override
    public void setDate(Object data, int position, int viewType) {
        // The cast throws ClassCastException if the adapter hands this holder anything other than
        // a ProductBean.
        bindProduct((ProductBean) data, position, viewType);
    }

    public HomeViewHolder(@LayoutRes int layoutResId, View itemView,
                          BaseListAdapter adapter, int theme) {
        super(layoutResId, itemView, adapter, theme);
    }

    /**
     * position and viewType are not read here. The bean must carry non-null oprice, expressType,
     * messages, likes and images, because each is dereferenced without a check; only the area name
     * and iszm are null-checked.
     */
    public void bindProduct(ProductBean bean, int position, int viewType) {
        //发布时间
        String t = TimeUtils.formatPublishTime(bean.getEditAt());
        publishTiemTv.setText(t);

        contentTv.setText(bean.getDescription());
        // The avatar gets a 1dp border whose color comes from a decoded constant string parsed by
        // Color.parseColor.
        ImgLoader.loadWithBorder(getContext(), avarImg, bean.getAvatar(),
                SystemUtils.dpToPx(getContext(), 1f), Color.parseColor(StringDecoder.decode("cRQYIwMEFA==")));
        nameTv.setText(bean.getNickName());
        curAmountTv.setText(getResources().getString(R.string.home_amount_tip, bean.getNumber()));
        curMoneyTv.setText(getResources().getString(R.string.home_money_tip, bean.getPrice()));
        // The original-price view is hidden when oprice equals a decoded constant. Otherwise it is
        // made visible again, which a recycled row needs, and the value is formatted into the tip
        // string.
        if (bean.getOprice().equals(StringDecoder.decode("Yg=="))) {
            originalMoneyTv.setVisibility(View.GONE);
        } else {
            originalMoneyTv.setVisibility(View.VISIBLE);
            originalMoneyTv.setText(getResources().getString(R.string.home_original_money_tip, bean.getOprice()));
        }

        // There are three express cases: the postage type shows the fixed zero-fee string, the
        // discussing type shows the unknown-fee string, and any other type formats expressFee into
        // the fee template.
        if (bean.getExpressType().equals(EditPriceActivity.PriceBean.TRANS_TYPE_POSTAGE)) {
            expressTv.setText(R.string.shop_detail_express_fee_0);
        } else if (bean.getExpressType().equals(EditPriceActivity.PriceBean.TRANS_TYPE_DISCUSSING)) {
            expressTv.setText(R.string.shop_detail_express_fee_unknow);
        } else {
            expressTv.setText(getContext().getString(R.string.shop_detail_express_fee,
                    bean.getExpressFee()));
        }

        // Putting the constant first in equals means a null isNew simply hides the badge.
        newTv.setVisibility(StringDecoder.decode("Yw==").equals(bean.getIsNew()) ? View.VISIBLE : View.GONE);
        titleTv.setText(bean.getTitle());
        // A null or empty title hides the title view. The text is still set first, so a reshown
        // view never keeps a previous row's title.
        titleTv.setVisibility(TextUtils.isEmpty(bean.getTitle()) ? View.GONE : View.VISIBLE);
        // A null area name becomes an empty string, so a recycled row does not keep another
        // product's location.
        locTv.setText(bean.getLocationAreaName() == null ? "" : bean.getLocationAreaName());
        // When the message count equals the decoded constant, the tip string is shown instead of
        // the raw value.
        messageTv.setText(bean.getMessages().equals(StringDecoder.decode("Yg==")) ?
                getContext().getString(R.string.shop_detail_message_tip) : bean.getMessages());
        // Image URLs are copied in list order. They reach imgRv only after the collect view has
        // been updated.
        ArrayList<String> imgs = new ArrayList<>();
        for (int i = 0; i < bean.getImages().size(); i++) {
            imgs.add(bean.getImages().get(i).getUrl());
        }

        //是否有意
        collectTv.setText(bean.getLikes().equals(StringDecoder.decode("Yg==")) ?
                getContext().getString(R.string.shop_detail_wanna_tip) :
                bean.getLikes());
        // The tag stores the liked state as a Boolean, so a click handler can read it from the
        // view without the bean.
        collectTv.setTag(bean.isLike() == 1);
        // isLike equal to 1 picks the collected drawable; any other value picks the outline
        // drawable.
        Drawable drawable = ContextCompat.getDrawable(getContext(),
                bean.isLike() == 1 ? R.drawable.collected : R.drawable.collect);
        // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds are set
        // to its minimum size first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        collectTv.setCompoundDrawables(drawable, null, null, null);

        imgRv.setDatas(imgs);

        //是否认证
        if (bean.getIszm() != null &&
                bean.getIszm().equals(StringDecoder.decode("Yw=="))) {
            identified.setVisibility(View.VISIBLE);
            identified.setImageResource(R.drawable.identified);
        } else {
            identified.setVisibility(View.GONE);
        }

    }

    @Override
    public void doMoreWhenNew() {
        // The null checks keep a single instance of each listener even if doMoreWhenNew runs again
        // on this holder.
        if (imgClickListener == null) {
            imgClickListener = new ImgDisplayView.OnImgClickListener() {
                @Override
                public void imgClick(ImgDisplayView parent, ImageView iv, int position) {
                    // The position is read at click time, so it reflects the adapter's current
                    // contents. With a header, a tap at adapter position 3 reports data index 2.
                    int pos = getAdapterPosition();
                    notifyEvent(parent, 0, adapter.hasHeader() ? pos - 1 : pos);
                }
            };
        }
        if (clickListener == null) {
            clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int pos = getAdapterPosition();
                    notifyEvent(v, 1, adapter.hasHeader() ? pos - 1 : pos);
                }
            };
        }
        imgRv.setImgClickListener(imgClickListener);
        collectTv.setOnClickListener(clickListener);

        // Paint.setFlags replaces the whole flag set rather than adding to it, so afterwards only
        // the strike-through flag is set.
        originalMoneyTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
    }
}
