/*
 * Shows a short toast built from an inflated layout whose text view gets the given message,
 * stretched across the screen width. createToastConfig lazily makes another instance and keeps it
 * in this object's field.
 */
package com.fentatec.used.support.view;

import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.fentatec.used.R;
import com.fentatec.used.support.utils.SystemUtils;

public class TipToast {
    private Toast toast;
    private TipToast toastCommom;

    public TipToast createToastConfig() {
        // Double-checked creation under a class-level lock; the cached instance belongs to the
        // object the method is called on.
        if (toastCommom == null) { //防止线程竞争
            synchronized (TipToast.class) {
                if (toastCommom == null) {
                    toastCommom = new TipToast();
                }
            }
        }
        return toastCommom;

    }

    public void ToastShow(Context context, ViewGroup viewGroup, String promptText) {
        // A non-null viewGroup only supplies layout params; the inflated root is returned without
        // being attached to it.
        View layout = LayoutInflater.from(context).inflate(R.layout.layout_tiptoast, viewGroup, false);

        TextView text = (TextView) layout.findViewById(R.id.text);
        text.setText(promptText);

        // A new Toast is made on each call; the previous one is only dropped from the field, not
        // cancelled.
        toast = new Toast(context);
        toast.setDuration(Toast.LENGTH_SHORT);
        toast.setView(layout);
        // With TOP gravity the offset counts from the top edge, so the toast starts 118dp above
        // the bottom of the reported screen height.
        toast.setGravity(Gravity.FILL_HORIZONTAL | Gravity.TOP, 0, SystemUtils.getScreenHeight() - SystemUtils.dpToPx(context,118));
        toast.show();
    }
}
