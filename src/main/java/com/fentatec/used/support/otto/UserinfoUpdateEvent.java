/*
 * Carries either one changed value tagged by an int, or a whole Userinfo. Each constructor leaves
 * the other form's fields at null or zero.
 */
package com.fentatec.used.support.otto;

import com.fentatec.used.network.model.Userinfo;

/**
 * 用户信息更新
 */
public class UserinfoUpdateEvent {

    public String value;
    public int tag;

    public Userinfo info;

    public UserinfoUpdateEvent(String value, int tag) {
        this.value = value;
        this.tag = tag;
    }

    public UserinfoUpdateEvent(Userinfo info) {
        this.info = info;
    }
}
