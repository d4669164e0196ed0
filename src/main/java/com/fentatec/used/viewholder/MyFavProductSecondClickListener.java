package com.fentatec.used.viewholder;

import android.view.View;

final class MyFavProductSecondClickListener implements View.OnClickListener {
    private final MyFavProductHolder holder;

    private MyFavProductSecondClickListener(MyFavProductHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.onBuyClick(view);
    }

    public static View.OnClickListener create(MyFavProductHolder holder) {
        return new MyFavProductSecondClickListener(holder);
    }

    private static View.OnClickListener newListener(MyFavProductHolder holder) {
        return new MyFavProductSecondClickListener(holder);
    }
}
