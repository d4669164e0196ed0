/*
 * Holds one product message: its id, the product id, the author's id, nickname and avatar, an
 * addressee id and nickname, the text and the creation time. Every field has both a getter and a
 * setter, so a message can be put together field by field in code. LeaveMsgBean has the same
 * fields but is read-only.
 */
package com.fentatec.used.network.model;

/**
 * 商品留言
 */
public class ProductMsgBean {

    private String id;
    private String productId;
    private String userId;
    private String nickName;
    private String avatar;
    /**
     * toUserId and toNickName hold a reply's addressee, and nothing here checks that the two match
     * each other.
     */
    private String toUserId;
    private String toNickName;
    private String content;
    /**
     * createdAt is free text, and setCreatedAt accepts any string without parsing it.
     */
    private String createdAt;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getProductId() {
        return productId;
    }

    public void setProductId(String productId) {
        this.productId = productId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getToUserId() {
        return toUserId;
    }

    public void setToUserId(String toUserId) {
        this.toUserId = toUserId;
    }

    public String getToNickName() {
        return toNickName;
    }

    public void setToNickName(String toNickName) {
        this.toNickName = toNickName;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }
}
