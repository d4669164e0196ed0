/*
 * Bus event for an incoming push message, with an int type and a command string. The no-argument
 * constructor leaves all three fields unset for direct assignment.
 */
package com.fentatec.used.support.otto;

import com.fentatec.used.network.model.message.PushMessage;

public class ReceiveMessageEvent {

    public PushMessage message;
    public int type;
    public String cmd;

    public ReceiveMessageEvent() {
    }

    public ReceiveMessageEvent(int type, PushMessage message, String cmd) {
        this.type = type;
        this.message = message;
        this.cmd = cmd;
    }
}
