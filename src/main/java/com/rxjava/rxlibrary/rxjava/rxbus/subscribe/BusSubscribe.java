package com.rxjava.rxlibrary.rxjava.rxbus.subscribe;

import android.support.annotation.NonNull;

import com.rxjava.rxlibrary.rxjava.rxbus.event.EventThread;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.METHOD)
public @interface BusSubscribe {
    //code值
    @NonNull int code();

    /**
     * 执行的线程
     */
    EventThread thread() default EventThread.MAIN_THREAD;
}
