package com.fentatec.used.ui.shopping;

import android.content.res.Resources;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;

import com.text.codec.base.strings.StringDecoder;
import com.fentatec.used.R;
import com.fentatec.used.support.view.SelectView;
import com.fentatec.used.support.view.customRecycleView.PublishImgView;

public class ReportProductBinder<T extends ReportProductActivity> implements Unbinder {
    protected T target;

    public ReportProductBinder(T target, Finder finder, Object source, Resources res) {
        this.target = target;

        target.productImg = finder.findRequiredViewAsType(source, R.id.product_img, StringDecoder.decode(""), ImageView.class);
        target.descTv = finder.findRequiredViewAsType(source, R.id.desc_tv, StringDecoder.decode(""), TextView.class);
        target.selectView = finder.findRequiredViewAsType(source, R.id.select_view, StringDecoder.decode(""), SelectView.class);
        target.contentEt = finder.findRequiredViewAsType(source, R.id.content_et, StringDecoder.decode(""), EditText.class);
        target.addView = finder.findRequiredViewAsType(source, R.id.add_view, StringDecoder.decode(""), PublishImgView.class);
        target.textTipTv = finder.findRequiredViewAsType(source, R.id.text_tip_tv, StringDecoder.decode(""), TextView.class);

        target.res_reason_list = res.getStringArray(R.array.list_report_reason);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) {
            throw new IllegalStateException(StringDecoder.decode(""));
        }
        this.target = null;

        target.productImg = null;
        target.descTv = null;
        target.selectView = null;
        target.contentEt = null;
        target.addView = null;
        target.textTipTv = null;
    }
}
