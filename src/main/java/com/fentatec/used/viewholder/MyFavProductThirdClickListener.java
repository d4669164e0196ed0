package com.fentatec.used.viewholder;

import android.view.View;

final class MyFavProductThirdClickListener implements View.OnClickListener {
    private final MyFavProductHolder holder;

    private MyFavProductThirdClickListener(MyFavProductHolder holder) {
        this.holder = holder;
    }

    @Override
    public void onClick(View view) {
        holder.onDeleteClick(view);
    }

    public static View.OnClickListener create(MyFavProductHolder holder) {
        return new MyFavProductThirdClickListener(holder);
    }

    private static View.OnClickListener newListener(MyFavProductHolder holder) {
        return new MyFavProductThirdClickListener(holder);
    }
}
