/*
 * Base for ActiveAndroid models that are also Serializable, adding one msg string with a plain
 * getter and setter.
 */
package com.rxjava.rxlibrary.model;

import com.activeandroid.Model;

import java.io.Serializable;

/**
 * 可存入数据库的数据模型基类, 携带接口返回的提示信息 msg (不存入数据库)
 */
public class BaseDBModel extends Model implements Serializable {

    private String msg;

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }
}
