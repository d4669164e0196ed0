/*
 * Response model for invite screens: invite count and reward texts, rule HTML, a nested
 * ShareInfoBean, free text and a list of invited users.
 */
package com.fentatec.used.network.model;

import com.rxjava.rxlibrary.model.BaseModel;

import java.util.List;

public class InviteBean extends BaseModel {

    public String inviteNumber;
    public String rewardTotal;
    public String reward;
    public String ruleHtml;
    public ShareInfoBean share;
    public String text;
    public List<InviteUser> inviteUser;

    /**
     * Each invited user is kept as three strings, with the coupon held as text rather than a
     * number.
     */
    public static class InviteUser {
        public String nickname;
        public String coupon;
        public String avatar;

    }
}
