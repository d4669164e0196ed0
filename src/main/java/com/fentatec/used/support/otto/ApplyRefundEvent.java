/*
 * Bus event carrying whether a refund application succeeded.
 */
package com.fentatec.used.support.otto;

public class ApplyRefundEvent {

    public boolean suc;

    public ApplyRefundEvent(boolean suc) {
        this.suc = suc;
    }
}
