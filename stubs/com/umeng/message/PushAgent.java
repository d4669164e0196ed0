/*
 * Stand-in for com.umeng.message.PushAgent of the Umeng push SDK, which is not served. The push
 * service is not rebuilt: the handler and the aliases are kept, no message arrives.
 */
package com.umeng.message;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public class PushAgent {

    private static PushAgent instance;

    private UmengMessageHandler messageHandler;
    private final Map<String, String> aliases = new HashMap<String, String>();

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent();
        }
        return instance;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        this.messageHandler = handler;
    }

    /** Binds the alias of the given type to this device; true when done. */
    public synchronized boolean addAlias(String alias, String type) {
        aliases.put(type, alias);
        return true;
    }
}
