/*
 * Stand-in for cn.jiguang.network.HttpResponse of the JPush core SDK (jcore), which is not in the
 * project's copy of its internals: what network.HttpUtils got back: status (or one of its error
 * codes 2998-3007), body and some headers.
 */
package cn.jiguang.network;

import java.util.HashMap;
import java.util.Map;

public class HttpResponse {

    private final String url;
    private int responseCode;
    private String responseBody;
    private final Map<String, String> headers = new HashMap<String, String>();

    public HttpResponse(String url) {
        this.url = url;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public void setResponseCode(int responseCode) {
        this.responseCode = responseCode;
    }

    public String getResponseBody() {
        return responseBody;
    }

    public void setResponseBody(String responseBody) {
        this.responseBody = responseBody;
    }

    public void putHeader(String key, String value) {
        headers.put(key, value);
    }
}
