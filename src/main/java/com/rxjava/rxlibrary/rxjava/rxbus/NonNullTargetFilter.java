/*
 * Shared filter in RxBus.unregister that drops a null object before its subscriptions are looked
 * up.
 */
package com.rxjava.rxlibrary.rxjava.rxbus;

import rx.functions.Func1;

/**
 * 判断一个任务是否为空
 *
 */
final class NonNullTargetFilter implements Func1 {

	private static final NonNullTargetFilter instance = new NonNullTargetFilter();

	private NonNullTargetFilter() {
	}

	public static Func1 getInstance() {
		return instance;
	}

	@Override
	public Object call(Object o) {
		return RxBus.isNonNullTarget(o);
	}
}
