/*
 * Bus event carrying whether a payment succeeded.
 */
package com.fentatec.used.support.otto;

public class PayEvent {

    public boolean suc;

    public PayEvent(boolean suc) {
        this.suc = suc;
    }
}
