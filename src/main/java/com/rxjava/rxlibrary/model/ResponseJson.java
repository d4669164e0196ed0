/*
 * Generic envelope of an API reply holding a status code, a message and a payload of type T,
 * exposed only through getters.
 */
package com.rxjava.rxlibrary.model;

/**
 * 接口返回的统一包裹: {"status":int,"msg":String,"data":T}; status 为 0 表示成功
 */
public class ResponseJson<T> {

    private int status;
    private String msg;
    private T data;

    public int getStatus() {
        return status;
    }

    public String getMsg() {
        return msg;
    }

    public T getData() {
        return data;
    }
}
