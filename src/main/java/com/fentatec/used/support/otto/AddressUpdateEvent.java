/*
 * Bus event for an address change: it either carries the updated address, or signals a deletion
 * with addressBean left null.
 */
package com.fentatec.used.support.otto;

import com.fentatec.used.network.model.AddressBean;

public class AddressUpdateEvent {

    public AddressBean addressBean;
    /**
     * Stays false when the event is built with an address.
     */
    public boolean isDel = false;

    public AddressUpdateEvent(AddressBean addressBean) {
        this.addressBean = addressBean;
    }

    public AddressUpdateEvent(boolean isDel) {
        this.isDel = isDel;
    }
}
