package com.fentatec.used.viewholder;

import android.view.View;

final class MyFavProductFirstClickListener implements View.OnClickListener {
    private final MyFavProductHolder holder;

    private MyFavProductFirstClickListener(MyFavProductHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.onContactClick(view);
    }

    public static View.OnClickListener create(MyFavProductHolder holder) {
        return new MyFavProductFirstClickListener(holder);
    }

    private static View.OnClickListener newListener(MyFavProductHolder holder) {
        return new MyFavProductFirstClickListener(holder);
    }
}
