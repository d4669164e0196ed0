/*
 * Stand-in for cn.jiguang.core.packet.response.LogResponse of the JPush core SDK (jcore), which
 * is not in the project's copy of its internals: the server's answer to login (command 1): the
 * session id and the heartbeat interval in seconds. Read by PacketDecoder.
 */
package cn.jiguang.core.packet.response;

import cn.jiguang.api.BaseResponse;

public class LogResponse extends BaseResponse {

    private final int sid;
    private final int interval;

    public LogResponse(int code, int sid, int interval) {
        super(1);
        this.code = code;
        this.sid = sid;
        this.interval = interval;
    }

    public int getSid() {
        return sid;
    }

    public int getInterval() {
        return interval;
    }
}
