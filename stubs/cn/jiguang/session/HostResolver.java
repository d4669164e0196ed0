/*
 * Stand-in for cn.jiguang.session.HostResolver of the JPush core SDK (jcore), which is not in the
 * project's copy of its internals: looks a host name up on its own thread, so that the caller
 * can stop waiting after a while.
 */
package cn.jiguang.session;

import java.net.InetAddress;

public class HostResolver extends Thread {

    private final String host;
    private volatile InetAddress address;

    public HostResolver(String host) {
        this.host = host;
    }

    @Override
    public void run() {
        try {
            address = InetAddress.getByName(host);
        } catch (Exception e) {
            address = null;
        }
    }

    /** The address found, or null when none was found (yet). */
    public InetAddress getAddress() {
        return address;
    }
}
