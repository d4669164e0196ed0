/*
 * Holds the message returned after posting on a product: the ids of the message, product and
 * author, the author's nickname and avatar, an addressee, the text and the creation time. It has
 * the same fields as ProductMsgBean, but this class has getters only.
 */
package com.fentatec.used.network.model;

/**
 * 发表留言后返回的留言
 */
public class LeaveMsgBean {

    private String id;
    private String productId;
    private String userId;
    private String nickName;
    private String avatar;
    /**
     * toUserId and toNickName identify the addressee of a reply.
     */
    private String toUserId;
    private String toNickName;
    private String content;
    private String createdAt;

    public String getId() {
        return id;
    }

    public String getProductId() {
        return productId;
    }

    public String getUserId() {
        return userId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getToUserId() {
        return toUserId;
    }

    public String getToNickName() {
        return toNickName;
    }

    public String getContent() {
        return content;
    }

    public String getCreatedAt() {
        return createdAt;
    }
}
