package com.rxjava.rxlibrary.rxjava.transform;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * 简单调度类
 * <p>
 * 处理线程调度的工具
 */

public class RxSchedulers {

    /**
     * One shared raw transformer serves every T through an unchecked conversion.
     */
    public static <T> Observable.Transformer<T, T> ioToMain() {
        return SchedulerTransformer.getInstance();
    }

    /**
     * 设置调度
     * 在子线程中对其调度 在放回主线程
     *
     * @param observable 需要调度的事件流
     * @return 调度后的事件流
     */
    static Observable transform(Observable observable) {
        // Upstream work is subscribed on the io scheduler and results are delivered on the
        // Android main thread.
        return observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread());
    }
}
