package com.umeng.fb.data;

import android.text.TextUtils;

import com.encoded.text.runtime.util.StringDecoder;
import com.umeng.fb.util.LogUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Map.Entry;

import org.json.JSONException;
import org.json.JSONObject;

public class Profile {

    private final static String TAG = Profile.class.getName();

    int version = -1;
    String name = "";
    Map<String, String> contact;
    Map<String, String> extra;

    public Profile() {
        contact = new HashMap<String, String>();
        extra = new HashMap<String, String>();
    }

    Profile(JSONObject source) throws JSONException {
        version = source.optInt(StringDecoder.decode(""), -1);
        name = source.optString(StringDecoder.decode(""), "");
        contact = new HashMap<String, String>();
        extra = new HashMap<String, String>();
        JSONObject contactJson = source.optJSONObject(StringDecoder.decode(""));
        if (contactJson != null) {
            Iterator<String> iter = contactJson.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                contact.put(key, contactJson.getString(key));
            }
        }
        JSONObject extraJson = source.optJSONObject(StringDecoder.decode(""));
        LogUtils.debug(TAG, "" + extraJson);
        if (extraJson != null) {
            Iterator<String> iter = extraJson.keys();
            while (iter.hasNext()) {
                String key = iter.next();
                extra.put(key, extraJson.getString(key));
            }
        }
    }

    public JSONObject toJson() {
        JSONObject result = new JSONObject();
        try {
            if (version > -1) {
                result.put(StringDecoder.decode(""), version);
            }
            if (!TextUtils.isEmpty(name)) {
                result.put(StringDecoder.decode(""), name);
            }
            if (contact != null && contact.size() > 0) {
                JSONObject contactJson = new JSONObject();
                for (Entry<String, String> entry : contact.entrySet()) {
                    contactJson.put(entry.getKey(), entry.getValue());
                }
                result.put(StringDecoder.decode(""), contactJson);
            }
            if (extra != null && extra.size() > 0) {
                JSONObject extaJson = new JSONObject();
                for (Entry<String, String> entry : extra.entrySet()) {
                    extaJson.put(entry.getKey(), entry.getValue());
                }
                result.put(StringDecoder.decode(""), extaJson);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        return result;
    }

    public JSONObject extraToJson() {
        JSONObject extaJson = null;
        if (extra != null && extra.size() > 0) {
            try {
                extaJson = new JSONObject();
                for (Entry<String, String> entry : extra.entrySet()) {
                    extaJson.put(entry.getKey(), entry.getValue());
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        return extaJson;
    }

    public int getVersion() {
        return version;
    }

    public void setVersion(int version) {
        this.version = version;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public Map<String, String> getContact() {
        return contact;
    }

    public void setContact(Map<String, String> contact) {
        this.contact = contact;
    }

    public Map<String, String> getExtra() {
        return extra;
    }

    public void setExtra(Map<String, String> extra) {
        this.extra = extra;
    }
}
