package com.fentatec.used.support.otto;

public class MessageTagEvent {

    public int unReadMessageNum;

    /**
     * Stores the unread count as given, without a range check.
     */
    public MessageTagEvent(int unReadMessageNum) {
        this.unReadMessageNum = unReadMessageNum;
    }
}
