/*
 * Stand-in for cn.jiguang.core.packet.response.codec.PacketDecoder of the JPush core SDK (jcore),
 * which is not in the project's copy of its internals. It reads an answer with the header the
 * requests carry (short length, byte version, byte command, long id, int session, long juid)
 * and, big-endian, for command 0 (registration): short code, long juid and the token,
 * registration id and random as short-length-prefixed UTF-8; for command 1 (login): short code,
 * int session id, int heartbeat seconds. Other commands give a bare response with the code.
 */
package cn.jiguang.core.packet.response.codec;

import java.nio.ByteBuffer;

import cn.jiguang.api.BaseResponse;
import cn.jiguang.core.packet.response.LogResponse;
import cn.jiguang.core.packet.response.LoginResponse;

public class PacketDecoder {

    /** The answer held in the bytes, or null when they cannot be read. */
    public static BaseResponse decode(byte[] data) {
        try {
            ByteBuffer buffer = ByteBuffer.wrap(data);
            buffer.getShort();
            buffer.get();
            int command = buffer.get();
            buffer.getLong();
            buffer.getInt();
            buffer.getLong();
            int code = buffer.getShort();
            if (command == 0) {
                long juid = buffer.getLong();
                return new LoginResponse(code, juid, readString(buffer), readString(buffer), readString(buffer));
            }
            if (command == 1) {
                return new LogResponse(code, buffer.getInt(), buffer.getInt());
            }
            BaseResponse response = new BaseResponse(command);
            response.code = code;
            return response;
        } catch (RuntimeException e) {
            return null;
        }
    }

    private static String readString(ByteBuffer buffer) throws RuntimeException {
        byte[] bytes = new byte[buffer.getShort()];
        buffer.get(bytes);
        try {
            return new String(bytes, "UTF-8");
        } catch (java.io.UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
