package com.fentatec.used.viewholder;

import android.view.View;

final class MyTradeThirdClickListener implements View.OnClickListener {
    private final MyTradeViewHolder holder;

    private MyTradeThirdClickListener(MyTradeViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.onContactClick(view);
    }

    public static View.OnClickListener create(MyTradeViewHolder holder) {
        return new MyTradeThirdClickListener(holder);
    }

    private static View.OnClickListener newListener(MyTradeViewHolder holder) {
        return new MyTradeThirdClickListener(holder);
    }
}
