/*
 * Renders one message in a product's message list and reports avatar taps. bindMessage recomputes
 * lastPosition from the adapter count, and on row 0 shows the title (formatted with that count)
 * and its divider. It loads the avatar with a 1dp border and writes the name, time and content. A
 * reply prefixes the content with the addressed nickname in grey. The user id stored by the last
 * bind goes to notifyEvent with clickType when the avatar is tapped.
 */
package com.fentatec.used.viewholder;

import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.fentatec.used.R;
import com.fentatec.used.adapter.BaseListAdapter;
import com.fentatec.used.network.model.ProductMsgBean;
import com.fentatec.used.support.utils.ImgLoader;
import com.fentatec.used.support.utils.SystemUtils;
import com.fentatec.used.support.utils.TimeUtils;

import com.encoded.strings.codec.util.StringDecoder;

/**
 * @Description :详情页
 */

public class ProductDetailViewHolder extends BaseViewHolder {

    @BindView(R.id.msg_title_tv)
    TextView msgTitleTv;
    @BindView(R.id.msg_avar_img)
    ImageView msgAvarImg;
    @BindView(R.id.msg_name_tv)
    TextView msgNameTv;
    @BindView(R.id.msg_time_tv)
    TextView msgTimeTv;
    @BindView(R.id.msg_content_tv)
    TextView msgContentTv;

    /**
     * Public, static and mutable, so it is shared by every instance. It is sent in place of an
     * adapter position in the avatar event.
     */
    public static int clickType = 119;

    /**
     * Taken from the adapter's count, minus one, at construction and again at each bind.
     */
    private int lastPosition;
    @BindView(R.id.divider)
    View divider;
    @BindView(R.id.title_divider)
    View titledivider;
    private String userId;

    public ProductDetailViewHolder(int type, View itemView, BaseListAdapter baseListAdapter, int eventId) {
        super(type, itemView, baseListAdapter, eventId);
        // A null adapter leaves lastPosition at 0 until a bind finds an adapter.
        if (baseListAdapter != null) {
            lastPosition = baseListAdapter.getAdapterItemCount() - 1;
        }

    }

    @Override
    public void setDate(Object data, int position, int type) {
        bindMessage((ProductMsgBean) data, position, type);
    }

    public void bindMessage(ProductMsgBean data, int position, int type) {
        if (adapter != null) {
            lastPosition = adapter.getAdapterItemCount() - 1;
        }

        // Example: with 5 adapter items, lastPosition is 4, and that 4 is the number formatted
        // into the title.
        if (position == 0) {
            msgTitleTv.setVisibility(View.VISIBLE);
            msgTitleTv.setText(getContext().getString(R.string.shop_detail_msg_title, lastPosition));
            titledivider.setVisibility(View.VISIBLE);
        } else {
            msgTitleTv.setVisibility(View.GONE);
            titledivider.setVisibility(View.GONE);
        }
        ImgLoader.loadWithBorder(getContext(), msgAvarImg, data.getAvatar(), SystemUtils.dpToPx(getContext(), 1.0F), Color.parseColor(StringDecoder.decode("cRQYIwMEFA==")));
        msgNameTv.setText(data.getNickName());
        msgTimeTv.setText(TimeUtils.formatLeaveMessageTime(data.getCreatedAt()));
        // A null or empty nickname means a plain message, shown as content only.
        if (data.getToNickName() == null || data.getToNickName().equals("")) {
            msgContentTv.setText(data.getContent());
        } else {
            // Replaces the text with the reply prefix, then appends the nickname, greyed over
            // exactly its length, plus a decoded suffix and the content.
            msgContentTv.setText(R.string.shop_detail_reply_tip2);
            SpannableStringBuilder span = new SpannableStringBuilder(data.getToNickName().concat(StringDecoder.decode("ve3A"))
            );
            span.setSpan(new ForegroundColorSpan(ContextCompat.getColor(getContext(), R.color.text_grey)), 0, data.getToNickName().length(), Spanned.SPAN_INCLUSIVE_INCLUSIVE);
            msgContentTv.append(span);
            msgContentTv.append(data.getContent());
        }
        // Example: with 5 items, lastPosition is 4, so only position 3 hides its divider; it stays
        // INVISIBLE rather than GONE to keep the row height.
        divider.setVisibility(position == lastPosition - 1 ? View.INVISIBLE : View.VISIBLE);
        // Kept for onAvatarClick, so a tap reports the user of the most recent bind.
        userId = data.getUserId();
    }

    @Override
    public void doMoreWhenNew() {
        super.doMoreWhenNew();
        msgAvarImg.setOnClickListener(this::onAvatarClick);
    }

    final void onAvatarClick(View view) {
        notifyEvent(view, clickType, userId);
    }

}
