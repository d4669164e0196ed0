package com.rxjava.rxlibrary.rxjava.rxbus.wrapper;

public class EventWrapper {
    public int code;
    public Object data;

    public EventWrapper(int code, Object data) {
        this.code = code;
        this.data = data;
    }

}
