/*
 * Holds the single Otto Bus for the process. post and register forward to it, and the private
 * constructor prevents instances.
 */
package com.fentatec.used.support.otto;

import com.squareup.otto.Bus;

public class BusProvider {

    private static final Bus BUS = new Bus();

    public static Bus getInstance() {
        return BUS;
    }

    private BusProvider() {
    }

    public static void post(Object object) {
        BUS.post(object);
    }

    public static void register(Object object) {
        BUS.register(object);
    }

}
