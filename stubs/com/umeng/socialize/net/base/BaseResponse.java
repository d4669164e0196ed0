/*
 * Stand-in for com.umeng.socialize.net.base.BaseResponse of the Umeng share SDK, which is not
 * served: an answer of the SDK's server, with its status ("st", 200 = ok) and message ("msg").
 */
package com.umeng.socialize.net.base;

import org.json.JSONObject;

public class BaseResponse {

    public int statusCode = -1;
    public String message = "";

    public BaseResponse(JSONObject rawData) {
        if (rawData != null) {
            statusCode = rawData.optInt("st", -1);
            message = rawData.optString("msg", "");
        }
    }

    public boolean isOk() {
        return statusCode == 200;
    }
}
