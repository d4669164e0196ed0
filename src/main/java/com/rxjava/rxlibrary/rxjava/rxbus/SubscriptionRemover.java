/*
 * Last step of RxBus.unregister, bound to the object being removed. It cancels all of that
 * object's method subscriptions at once and deletes its map entry, so a later register can
 * subscribe the object again.
 */
package com.rxjava.rxlibrary.rxjava.rxbus;

import rx.functions.Action1;
import rx.subscriptions.CompositeSubscription;

/**
 * 遍历移除订阅的方法，并解除订阅
 */
final class SubscriptionRemover implements Action1 {

	private final RxBus bus;
	private final Object target;

	private SubscriptionRemover(RxBus bus, Object target) {
		this.bus = bus;
		this.target = target;
	}

	public static Action1 create(RxBus bus, Object target) {
		return new SubscriptionRemover(bus, target);
	}

	private static Action1 createCopy(RxBus bus, Object target) {
		return new SubscriptionRemover(bus, target);
	}

	@Override
	public void call(Object o) {
		bus.unsubscribeAndRemove(target, (CompositeSubscription) o);
	}
}
