package com.fentatec.used.viewholder;

import android.view.View;

final class MyTradeFirstClickListener implements View.OnClickListener {
    private final MyTradeViewHolder holder;

    private MyTradeFirstClickListener(MyTradeViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.onBtn1Click(view);
    }

    public static View.OnClickListener create(MyTradeViewHolder holder) {
        return new MyTradeFirstClickListener(holder);
    }

    private static View.OnClickListener newListener(MyTradeViewHolder holder) {
        return new MyTradeFirstClickListener(holder);
    }
}
