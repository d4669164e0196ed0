/*
 * Push message that adds product, order and user ids, the sender's id and nickname, and an order
 * status string.
 */
package com.fentatec.used.network.model.message;

public class NormalMessage extends PushMessage {

    public String productId;

    public String userId;

    public String orderId;

    public String fromUserId;

    public String fromUsernickname;

    public String orderStatus;

}
