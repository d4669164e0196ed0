/*
 * Base class for data models that carry the message text msg returned by an API, set through the
 * constructor or the setter.
 */
package com.rxjava.rxlibrary.model;

/**
 * 数据模型基类, 携带接口返回的提示信息 msg
 */
public class BaseModel {

    private String msg;

    public BaseModel() {
    }

    public BaseModel(String msg) {
        this.msg = msg;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
