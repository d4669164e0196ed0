package com.rxjava.rxlibrary.network.download;

/**
 * 系统异常
 */
public class CustomizeException extends RuntimeException {

    public CustomizeException(String detailMessage, Throwable throwable) {
        super(detailMessage, throwable);
    }

}
