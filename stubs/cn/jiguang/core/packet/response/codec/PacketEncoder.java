/*
 * Stand-in for cn.jiguang.core.packet.response.codec.PacketEncoder of the JPush core SDK (jcore),
 * which is not in the project's copy of its internals. The SDK's packet encryption is not
 * rebuilt: the packet (whose header the caller has written: length, version, command, ids)
 * goes out as it is.
 */
package cn.jiguang.core.packet.response.codec;

public class PacketEncoder {

    /** The packet to send for the body; null when there is no body. */
    public static byte[] encode(byte[] body, int mode) {
        return body == null ? null : body.clone();
    }
}
