package com.fentatec.used.ui.my.info;

import android.content.res.Resources;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Finder;
import butterknife.internal.Utils;

import com.strings.codec.runtime.util.StringDecoder;
import com.fentatec.used.R;
import com.fentatec.used.support.view.SelectView;
import com.fentatec.used.support.view.customRecycleView.PublishImgView;

public class ReportOtherViewBinder<T extends ReportOtherFragment> implements Unbinder {
    protected T target;

    public ReportOtherViewBinder(T target, Finder finder, Object source, Resources res) {
        this.target = target;

        target.ll_product = finder.findRequiredView(source, R.id.ll_product, StringDecoder.decode(""));
        target.selectView = finder.findRequiredViewAsType(source, R.id.select_view, StringDecoder.decode(""), SelectView.class);
        target.contentEt = finder.findRequiredViewAsType(source, R.id.content_et, StringDecoder.decode(""), EditText.class);
        target.addView = finder.findRequiredViewAsType(source, R.id.add_view, StringDecoder.decode(""), PublishImgView.class);
        target.textTipTv = finder.findRequiredViewAsType(source, R.id.text_tip_tv, StringDecoder.decode(""), TextView.class);
        target.tv_title = finder.findRequiredViewAsType(source, R.id.tv_title, StringDecoder.decode(""), TextView.class);
        target.hideViews = Utils.listOf(
                finder.findRequiredView(source, R.id.tv_why_report, StringDecoder.decode("")),
                finder.findRequiredView(source, R.id.ll_product, StringDecoder.decode(""))
        );

        target.res_report = res.getStringArray(R.array.list_report_other_reason);
    }

    @Override
    public void unbind() {
        T target = this.target;
        if (target == null) throw new IllegalStateException(StringDecoder.decode(""));

        target.ll_product = null;
        target.selectView = null;
        target.contentEt = null;
        target.addView = null;
        target.textTipTv = null;
        target.tv_title = null;
        target.hideViews = null;

        this.target = null;
    }
}
