/*
 * Stand-in for cn.jiguang.core.packet.response.LoginResponse of the JPush core SDK (jcore), which
 * is not in the project's copy of its internals: the server's answer to registration
 * (command 0), read by PacketDecoder.
 */
package cn.jiguang.core.packet.response;

import cn.jiguang.api.BaseResponse;

public class LoginResponse extends BaseResponse {

    private final long juid;
    private final String token;
    private final String registrationId;
    private final String random;

    public LoginResponse(int code, long juid, String token, String registrationId, String random) {
        super(0);
        this.code = code;
        this.juid = juid;
        this.token = token;
        this.registrationId = registrationId;
        this.random = random;
    }

    public long getJuid() {
        return juid;
    }

    public String getToken() {
        return token;
    }

    public String getRegistrationId() {
        return registrationId;
    }

    public String getRandom() {
        return random;
    }
}
