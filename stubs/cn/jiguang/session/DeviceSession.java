/*
 * Stand-in for cn.jiguang.session.DeviceSession of the JPush core SDK (jcore), which is not in
 * the project's copy of its internals: the sequence numbers of the packets the device sends,
 * and the core SDK's version.
 */
package cn.jiguang.session;

public class DeviceSession {

    /** The version of the core SDK this stand-in plays. */
    private static final String SDK_VERSION = "1.1.2";

    private static final DeviceSession instance = new DeviceSession();

    private short sequence;

    public static DeviceSession getInstance() {
        return instance;
    }

    public synchronized short getSequence() {
        return sequence;
    }

    /** Moves to the next sequence number (after 32767 back to 0) and returns it. */
    public synchronized short nextSequence() {
        sequence = (short) (sequence == Short.MAX_VALUE ? 0 : sequence + 1);
        return sequence;
    }

    public String getSdkVersion() {
        return SDK_VERSION;
    }
}
