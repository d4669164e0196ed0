/*
 * Names the threads an event can be delivered on and maps each one to an RxJava Scheduler through
 * getScheduler.
 */
package com.rxjava.rxlibrary.rxjava.rxbus.event;

import rx.Scheduler;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 事件执行的线程
 */
public enum EventThread {
    /** Android 主线程 */
    MAIN_THREAD,
    /** 每个事件一个新线程 */
    NEW_THREAD,
    /** io 线程池 */
    IO,
    /** 计算线程池 */
    COMPUTATION,
    /** 当前线程, 排队执行 */
    TRAMPOLINE,
    /** 当前线程, 立即执行 */
    IMMEDIATE;

    public static Scheduler getScheduler(EventThread thread) {
        // A null thread throws NullPointerException at the switch, and MAIN_THREAD, like any value
        // not listed, gets the Android main-thread scheduler.
        switch (thread) {
            case NEW_THREAD:
                return Schedulers.newThread();
            case IO:
                return Schedulers.io();
            case COMPUTATION:
                return Schedulers.computation();
            case TRAMPOLINE:
                return Schedulers.trampoline();
            case IMMEDIATE:
                return Schedulers.immediate();
            case MAIN_THREAD:
            default:
                return AndroidSchedulers.mainThread();
        }
    }
}
