/*
 * Stand-in for com.sina.weibo.sdk.exception.WeiboException of the Weibo SDK, which is not
 * served: a failed Weibo request.
 */
package com.sina.weibo.sdk.exception;

public class WeiboException extends RuntimeException {

    public WeiboException(String message) {
        super(message);
    }

    public WeiboException(Throwable cause) {
        super(cause);
    }
}
