/*
 * Builds one-second countdowns on Android's main thread from Observable.interval. Each tick index
 * is subtracted from the start value, so the stream counts down to zero and then completes; a
 * negative start is treated as 0.
 */
package com.rxjava.rxlibrary.rxjava;

import java.util.concurrent.TimeUnit;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.functions.Func1;

/**
 * use Rxjava to do countdown
 * <p>
 */

public class CountdownUtils {

    /**
     * countdown.
     *
     * @param count times.
     * @return observable.
     */
    public static Observable<Integer> countdown(int count) {
        if (count < 0) {
            count = 0;
        }

        final int start = count;
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                // 在主线程中开始执行
                .subscribeOn(AndroidSchedulers.mainThread())
                // 在主线程中执行！
                .observeOn(AndroidSchedulers.mainThread())
                // 每秒发出的数换算成剩余的计数
                .map(new Func1<Long, Integer>() {
                    @Override
                    public Integer call(Long increaseNumber) {
                        // With count 3, ticks 0 to 3 give 3, 2, 1, 0, and take(count + 1) below
                        // stops after that fourth value; a count of 0 emits just 0.
                        return start - increaseNumber.intValue();
                    }
                })
                .take(count + 1);
    }

    public static Observable<Long> countdown(long countdownTotal) {
        if (countdownTotal < 0) {
            countdownTotal = 0;
        }
        final long start = countdownTotal;
        return Observable.interval(0, 1, TimeUnit.SECONDS)
                .subscribeOn(AndroidSchedulers.mainThread())
                .observeOn(AndroidSchedulers.mainThread())
                .map(new Func1<Long, Long>() {
                    @Override
                    public Long call(Long increaseNumber) {
                        return start - increaseNumber.intValue();
                    }
                })
                .takeUntil(new Func1<Long, Boolean>() {
                    @Override
                    public Boolean call(Long remaining) {
                        // takeUntil emits the value that meets the test before completing, so a
                        // start of 2 emits 2, 1, 0 and a start of 0 emits only 0.
                        return remaining <= 0;
                    }
                });
    }
}
