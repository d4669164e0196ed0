package com.fentatec.used.support.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.fentatec.used.network.model.PayBean;
import com.fentatec.used.support.otto.BusProvider;
import com.fentatec.used.support.otto.PayEvent;

/**
 * Pays an order: hands the order's pay parameters (payStr of getOrderPayStr) to the payment
 * provider, whose answer reaches the order screens as a {@link PayEvent} on the bus.
 * <p>
 * The payment provider is not rebuilt in this project (no provider SDK is named by the code), so
 * every payment answers unpaid. Whether an order is paid is the server's word: a test may have
 * the server mark the order paid and post its own {@code PayEvent(true)}.
 */
public class PayHelper {

    /**
     * The result is posted rather than sent at once, so a PayEvent arrives only after pay() has
     * returned to its caller.
     */
    public static void pay(PayBean payBean, Activity activity) {
        // the provider answers asynchronously, on the main thread
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // This is always false, so the paid state of an order has to come from the server.
                BusProvider.post(new PayEvent(false));
            }
        });
    }
}
