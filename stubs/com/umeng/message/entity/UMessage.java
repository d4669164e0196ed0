/*
 * Stand-in for com.umeng.message.entity.UMessage of the Umeng push SDK, which is not served.
 * One push message as the SDK's JSON carries it; the app reads its custom content.
 */
package com.umeng.message.entity;

import org.json.JSONException;
import org.json.JSONObject;

public class UMessage {

    public String msg_id;
    public String display_type;
    public String custom;

    public UMessage(JSONObject json) throws JSONException {
        msg_id = json.optString("msg_id");
        display_type = json.optString("display_type");
        JSONObject body = json.optJSONObject("body");
        custom = body == null ? "" : body.optString("custom");
    }
}
