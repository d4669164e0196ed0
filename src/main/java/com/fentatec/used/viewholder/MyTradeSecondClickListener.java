package com.fentatec.used.viewholder;

import android.view.View;

final class MyTradeSecondClickListener implements View.OnClickListener {
    private final MyTradeViewHolder holder;

    private MyTradeSecondClickListener(MyTradeViewHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.onBtn2Click(view);
    }

    public static View.OnClickListener create(MyTradeViewHolder holder) {
        return new MyTradeSecondClickListener(holder);
    }

    private static View.OnClickListener newListener(MyTradeViewHolder holder) {
        return new MyTradeSecondClickListener(holder);
    }
}
