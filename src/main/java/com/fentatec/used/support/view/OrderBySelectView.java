/*
 * Row of three sort options. A tap reports the tapped option's trimmed label, together with one of
 * three sort keys, to the registered listener. ButterKnife.bind wires the three views' clicks to
 * selectOrder.
 */
package com.fentatec.used.support.view;

import android.content.Context;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.app.strings.codec.StringDecoder;
import com.fentatec.used.R;

/**
 * 排序方案选择
 */
public class OrderBySelectView extends LinearLayout {

    public interface SelectListener{
        void selected(String name,String attr);
    }

    private SelectListener listener;
    public void setListener(SelectListener listeners) {
        listener = listeners;
    }

    /**
     * Sort keys handed to the listener, produced by StringDecoder when the class loads.
     */
    private static final String ORDER_TIME_NEW = StringDecoder.decode("Jjg3Ax4lMyAh");
    private static final String ORDER_PRICE_ASC = StringDecoder.decode("IiMzBSQeNyAh");
    private static final String ORDER_PRICE_DESC = StringDecoder.decode("IiMzBSQeMjYxUg==");

    public OrderBySelectView(Context context) {
        super(context);
        inflate(context,R.layout.view_select_order,this);
        ButterKnife.bind(this);
    }

    @OnClick({R.id.order_by_new,R.id.order_by_price_asc,R.id.order_by_price_des})
    void selectOrder(View view){
        // The default means an id outside the three cases still reports ORDER_TIME_NEW.
        String attr = ORDER_TIME_NEW;
        switch (view.getId()){
            case R.id.order_by_new:
                attr = ORDER_TIME_NEW;
                break;
            case R.id.order_by_price_asc:
                attr = ORDER_PRICE_ASC;
                break;
            case R.id.order_by_price_des:
                attr = ORDER_PRICE_DESC;
                break;
        }
        if (listener!=null){
            // The cast requires every clickable option to be a TextView; when no listener is set,
            // the tap is ignored.
            listener.selected(((TextView)view).getText().toString().trim(),attr);
        }
    }

}
