/*
 * Identifies one chat account by user id, with the nickname and avatar shown for it. All three
 * fields are read-only.
 */
package com.fentatec.used.network.model;

/**
 * 客服账号
 */
public class IMConfig {

    private String userId;
    private String nickName;
    private String avatar;

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }
}
