package com.fentatec.used.viewholder;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.strings.crypto.runtime.codec.StringDecoder;
import com.fentatec.used.R;
import com.fentatec.used.adapter.BaseListAdapter;
import com.fentatec.used.network.model.message.PushMessage;
import com.fentatec.used.support.utils.ImgLoader;
import com.fentatec.used.support.utils.SystemUtils;
import com.fentatec.used.support.utils.TimeUtils;

public class PushMessageViewHolder<T extends PushMessage> extends BaseViewHolder {

    ImageView ivPortrait = (ImageView) $(R.id.iv_portrait);

    ImageView ivPoint = (ImageView) $(R.id.iv_point);

    TextView tvName = (TextView) $(R.id.tv_name);

    TextView tvTime = (TextView) $(R.id.tv_time);

    TextView tvContent = (TextView) $(R.id.tv_content);

    RelativeLayout layoutRoot = (RelativeLayout) $(R.id.layout_root);

    public PushMessageViewHolder(int layoutId, View v, BaseListAdapter adapter, int memoryCacheSize) {
        super(layoutId, v, adapter, memoryCacheSize);
    }

    @Override
    public void setDate(Object data, int position, int subPosition) {
        bindMessage((T)data,position,subPosition);
    }

    public void bindMessage(T message, int position, int index) {
        if(position == 0){
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = SystemUtils.dpToPx(getContext(),9);
            layoutParams.bottomMargin = 0;
            layoutRoot.setLayoutParams(layoutParams);
        }else{
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,RelativeLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.topMargin = 0;
            layoutRoot.setLayoutParams(layoutParams);
        }
        ImgLoader.loadImage(getContext(),ivPortrait,message.image);
        if(message.status.equals(StringDecoder.decode("Yg=="))){
            ivPoint.setVisibility(View.VISIBLE);
        }else{
            ivPoint.setVisibility(View.GONE);
        }
        tvName.setText(message.title);
        String time = TimeUtils.toDateOnlyString(message.createdAt);
        tvTime.setText(time);
        tvContent.setText(message.content);
    }
}
