/*
 * Stand-in for com.umeng.socialize.net.base.RequestExecutor of the Umeng share SDK, which is
 * not served. The SDK's statistics server is not rebuilt: a request is prepared, nothing is
 * sent, and there is no answer (null, as when the SDK's request fails).
 */
package com.umeng.socialize.net.base;

public class RequestExecutor {

    public BaseResponse execute(SocializeRequest request) {
        request.onPrepareRequest();
        return null;
    }
}
