/*
 * Stand-in for cn.jiguang.handler.ConnectionState of the JPush core SDK (jcore), which is not in
 * the project's copy of its internals: the state of one connection attempt of the core service,
 * which the service marks stopped when it gives the attempt up.
 */
package cn.jiguang.handler;

public class ConnectionState {

    private volatile boolean stopped;

    public boolean isStopped() {
        return stopped;
    }
}
