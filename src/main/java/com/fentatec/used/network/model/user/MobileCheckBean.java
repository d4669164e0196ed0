package com.fentatec.used.network.model.user;

/**
 * Response carrying a ticket from a mobile-number check.
 */
public class MobileCheckBean {
    private String ticket;

    public String getTicket() {
        return ticket;
    }
}
