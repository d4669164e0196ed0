package com.fentatec.used.viewholder;

import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.strings.crypto.runtime.codec.StringDecoder;
import com.fentatec.used.R;
import com.fentatec.used.support.view.customRecycleView.ImgDisplayView;

public class HomeViewHolderBinding<T extends HomeViewHolder> implements Unbinder {
    protected T target;

    public HomeViewHolderBinding(T target, Finder finder, Object source) {
        this.target = target;
        //$UX  头像
        target.avarImg = finder.findRequiredViewAsType(source, R.id.avar_img,StringDecoder.decode(""), ImageView.class);
        target.nameTv = finder.findRequiredViewAsType(source, R.id.name_tv, StringDecoder.decode(""), TextView.class);
        target.imgRv = finder.findRequiredViewAsType(source, R.id.img_rv, StringDecoder.decode(""), ImgDisplayView.class);
        //$UX  金额
        target.curMoneyTv = finder.findRequiredViewAsType(source, R.id.cur_money_tv,StringDecoder.decode(""), TextView.class);
        //$UX  原价
        target.originalMoneyTv = finder.findRequiredViewAsType(source, R.id.original_money_tv,  StringDecoder.decode(""), TextView.class);
        target.curAmountTv = finder.findRequiredViewAsType(source, R.id.cur_amount_tv, StringDecoder.decode("") , TextView.class);
        target.contentTv = finder.findRequiredViewAsType(source, R.id.content_tv, StringDecoder.decode("") , TextView.class);
        //$UX  地址
        target.locTv = finder.findRequiredViewAsType(source, R.id.loc_tv, StringDecoder.decode("") , TextView.class);
        //$UX  留言
        target.messageTv = finder.findRequiredViewAsType(source, R.id.message_tv, StringDecoder.decode("") , TextView.class);
        //$UX 收藏
        target.collectTv = finder.findRequiredViewAsType(source, R.id.collect_tv, StringDecoder.decode("") , TextView.class);
        //$UX  认证
        target.identified = finder.findRequiredViewAsType(source, R.id.identified,  StringDecoder.decode("") , ImageView.class);
        //$UX  发布时间
        target.publishTiemTv = finder.findRequiredViewAsType(source, R.id.publish_time_tv,StringDecoder.decode("") , TextView.class);
        //$UX  快递
        target.expressTv = finder.findRequiredViewAsType(source, R.id.express_tv,StringDecoder.decode("") , TextView.class);
        //$UX  标题布局
        target.titleLayout = finder.findRequiredViewAsType(source, R.id.ll_title,StringDecoder.decode("") , LinearLayout.class);
        //$UX new标记
        target.newTv = finder.findRequiredViewAsType(source, R.id.new_tv, StringDecoder.decode("") , TextView.class);
        //$UX  标题名称
        target.titleTv = finder.findRequiredViewAsType(source, R.id.title_tv,StringDecoder.decode("") , TextView.class);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException(StringDecoder.decode(""));
        target.avarImg = null;
        target.nameTv = null;
        target.imgRv = null;
        target.curMoneyTv = null;
        target.originalMoneyTv = null;
        target.curAmountTv = null;
        target.contentTv = null;
        target.locTv = null;
        target.messageTv = null;
        target.collectTv = null;
        target.identified = null;
        target.publishTiemTv = null;
        target.expressTv = null;
        target.titleLayout = null;
        target.newTv = null;
        target.titleTv = null;

        this.target = null;
    }
}
