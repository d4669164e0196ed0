/*
 * Stand-in for cn.jiguang.api.BaseResponse of the JPush core SDK (jcore), which is not in the
 * project's copy of its internals: a packet the server sent, with its command and result code.
 */
package cn.jiguang.api;

public class BaseResponse {

    /** The result code (0 = done); the readers set 10000 when the packet cannot be read. */
    public int code;

    private final int command;

    public BaseResponse(int command) {
        this.command = command;
    }

    public int getCommand() {
        return command;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[command=" + command + ", code=" + code + "]";
    }
}
