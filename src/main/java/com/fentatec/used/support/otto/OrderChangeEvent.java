package com.fentatec.used.support.otto;

public class OrderChangeEvent {

    public int newState;
    public int oldState;

    /**
     * Takes oldState before newState, the reverse of the field order.
     */
    public OrderChangeEvent(int oldState, int newState) {
        this.oldState = oldState;
        this.newState = newState;
    }
}
