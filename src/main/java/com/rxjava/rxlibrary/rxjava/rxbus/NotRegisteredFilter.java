/*
 * Filter in RxBus.register that passes only while the bound target has no entry in the bus's
 * subscription map. The emitted value is ignored by the check, so registering the same object
 * twice adds nothing.
 */
package com.rxjava.rxlibrary.rxjava.rxbus;

import rx.functions.Func1;

/**
 * 检查事件订阅是否注册
 *
 */
final class NotRegisteredFilter implements Func1 {

	private final RxBus bus;
	private final Object target;

	private NotRegisteredFilter(RxBus bus, Object target) {
		this.bus = bus;
		this.target = target;
	}

	public static Func1 create(RxBus bus, Object target) {
		return new NotRegisteredFilter(bus, target);
	}

	private static Func1 createCopy(RxBus bus, Object target) {
		return new NotRegisteredFilter(bus, target);
	}

	@Override
	public Object call(Object o) {
		return bus.isNotRegistered(target, o);
	}
}
