/*
 * Serializable base for pushed messages, holding the fields they share: status, image, unread
 * count, timestamps, id, title, url type and content. It also defines four int message-type codes,
 * numbered 0 to 3.
 */
package com.fentatec.used.network.model.message;

import java.io.Serializable;

public class PushMessage implements Serializable {
    public static final int MESSAGE_TYPE_LEAVE = 0;
    public static final int MESSAGE_TYPE_ORDER = 1;
    public static final int MESSAGE_TYPE_SYSTEM = 2;
    public static final int MESSAGE_TYPE_CMD = 3;

    public String status;

    public String image;

    /**
     * A primitive int, so it reads 0 when no value is set.
     */
    public int unReadNumber;

    public String updatedAt;

    public String createdAt;

    public int id;

    public String showRed;

    public String title;

    public String urlType;

    public String content;
}
