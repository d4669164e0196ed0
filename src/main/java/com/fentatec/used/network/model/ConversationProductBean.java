/*
 * Plain record of one product in a conversation: its ids, image, description, type, price text,
 * and the other user's id, nickname and avatar.
 */
package com.fentatec.used.network.model;

public class ConversationProductBean {

    public int id;
    public String pid;
    public String productImage;
    public String productDescription;
    public String type;
    public String productPrice;
    public String toUserId;
    public String toNickName;
    public String toAvatar;
}
