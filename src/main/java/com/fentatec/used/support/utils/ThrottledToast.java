package com.fentatec.used.support.utils;

import android.content.Context;
import android.os.Handler;
import android.widget.Toast;

public class ThrottledToast {

    boolean shown = false;
    int lastId = -1;
    Toast toast;
    String message = "";

    final Runnable hideRunnable = new Runnable() {
        @Override
        public void run() {
            shown = false;
        }
    };

    static final int DELAY_MS = 2000;

    Context context;

    Handler handler;

    public ThrottledToast(Context context, String msg) {
        this.context = context;
        this.message = msg;
        handler = new Handler();
        toast = Toast.makeText(context, this.message, Toast.LENGTH_SHORT);
    }

    public boolean showOrCancel() {
        boolean rs = true;

        if (!shown) {
            shown = true;

            toast.show();
            handler.postDelayed(hideRunnable, DELAY_MS);
            rs = false;
        } else {
            toast.cancel();
        }

        return rs;
    }

    public boolean showOrCancel(int id) {
        boolean canceled = false;

        if (lastId != id) {
            lastId = id;
            handler.removeCallbacks(hideRunnable);
            shown = false;
        }

        if (!shown) {
            shown = true;
            toast.cancel();
            toast = Toast.makeText(context, message, Toast.LENGTH_SHORT);
            toast.show();
            handler.postDelayed(hideRunnable, DELAY_MS);
        } else {
            shown = false;
            toast.cancel();
            canceled = true;
        }

        return canceled;
    }
}
