/*
 * Stand-in for cn.jiguang.core.host.HostInfo of the JPush core SDK (jcore), which is not in the
 * project's copy of its internals: one service record (target host and port).
 */
package cn.jiguang.core.host;

public class HostInfo {

    private final String target;
    private final int port;

    public HostInfo(String target, int port) {
        this.target = target;
        this.port = port;
    }

    public String getTarget() {
        return target;
    }

    public int getPort() {
        return port;
    }
}
