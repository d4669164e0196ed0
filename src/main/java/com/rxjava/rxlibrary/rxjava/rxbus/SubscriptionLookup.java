/*
 * Used in RxBus.unregister to map an object to its CompositeSubscription from the bus's map. It
 * yields null for an object that was never registered, and the next filter drops that null.
 */
package com.rxjava.rxlibrary.rxjava.rxbus;

import rx.functions.Func1;

/**
 * 获取对象对应的订阅
 *
 */
final class SubscriptionLookup implements Func1 {

	private final RxBus manager;

	private SubscriptionLookup(RxBus manager) {
		this.manager = manager;
	}

	public static Func1 create(RxBus manager) {
		return new SubscriptionLookup(manager);
	}

	private static Func1 createCopy(RxBus manager) {
		return new SubscriptionLookup(manager);
	}

	@Override
	public Object call(Object target) {
		return manager.getSubscription(target);
	}
}
