/*
 * Event bus built on a serialized PublishSubject. post wraps data and an integer code in an
 * EventWrapper, and observe yields the data of events whose code matches and whose type fits.
 * register scans a subscriber's declared methods for BusSubscribe, makes each one accessible and
 * subscribes it to observe(code, first parameter type) on the annotation's scheduler. Those
 * subscriptions are collected per subscriber in a map, and unregister cancels that collection and
 * removes the entry. The small Func1 and Action1 classes of this package each forward to one
 * method here.
 */
package com.rxjava.rxlibrary.rxjava.rxbus;

import com.encoded.strings.runtime.support.StringDecoder;
import com.rxjava.rxlibrary.rxjava.rxbus.subscribe.BusSubscribe;
import com.rxjava.rxlibrary.rxjava.rxbus.event.EventThread;
import com.rxjava.rxlibrary.rxjava.rxbus.wrapper.EventWrapper;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

import rx.Observable;
import rx.Subscription;
import rx.functions.Func1;
import rx.subjects.PublishSubject;
import rx.subjects.SerializedSubject;
import rx.subjects.Subject;
import rx.subscriptions.CompositeSubscription;

public class RxBus {
	public final static int DEFAULT_CODE = 0;
	public final static int UNSPECIFIED_CODE = -1;
	/**
	 * RxBus 实例
	 */
	private static RxBus instance;

	/**
	 * Keyed by subscriber object through its equals and hashCode; one CompositeSubscription holds
	 * every method subscription of that subscriber.
	 */
	private Map<Object, CompositeSubscription> subscriptions = new HashMap<>();

	private final Subject subject;

	/**
	 * 获取RxBus 实例
	 *
	 * @return RxBus 实例
	 */
	public static RxBus getInstance() {
		if (instance == null) {
			synchronized (RxBus.class) {
				if (instance == null) {
					instance = new RxBus();
				}
			}
		}
		return instance;
	}

	/**
	 * 构造函数 初始化
	 */
	public RxBus() {

		// The serialized wrapper lets post be called from several threads. A PublishSubject
		// delivers only events posted after a subscription starts, so earlier events are never
		// replayed.
		subject = new SerializedSubject<>(PublishSubject.create());
	}

	/**
	 * 发送事件 实际
	 *
	 * @param WhatCode 事件码
	 * @param datas    需要传递的数据
	 */
	public void post(int WhatCode, Object datas) {

		/* 发送事件 筛选事件 */
		subject.onNext(new EventWrapper(WhatCode, datas));
	}

	/**
	 * 发送事件
	 *
	 * @param data 需要传递的数据
	 */
	public void post(Object data) {
		// Uses code 0, so the event reaches only observers and methods whose code is DEFAULT_CODE.
		post(DEFAULT_CODE, data);
	}

	public Observable<Object> observeAll() {

		// Matches only events posted with DEFAULT_CODE, since observe(Class) fixes the code to 0.
		return observe(Object.class);
	}

	/**
	 * 观察
	 *
	 * @param clazz 接受到event的数据类型
	 */
	public <T> Observable<T> observe(Class<T> clazz) {

		return observe(DEFAULT_CODE, clazz);
	}

	/**
	 * 观察
	 *
	 * @param WhatCode 接受到event的code
	 */
	public <T> Observable observe(final int WhatCode, final Class<T> clazz) {

		return subject.ofType(EventWrapper.class)
				/* 根据接受到的事件码 筛选事件  判断是否是真的订阅事件*/
				.filter(new Func1<EventWrapper, Boolean>() {
					@Override
					public Boolean call(EventWrapper eventWrapper) {
						return eventWrapper.code == WhatCode;
					}
				}).map(new Func1<EventWrapper, Object>() {
					@Override
					public Object call(EventWrapper eventWrapper) {
						return eventWrapper.data;
					}
				}).filter(new Func1<Object, Boolean>() {
					@Override
					public Boolean call(Object data) {
						// Null data passes this check and is delivered as null. Any other value
						// must be an instance of clazz, so observing Object.class accepts every
						// value with the matching code.
						return data == null || clazz.isInstance(data);
					}
				}).cast(clazz);
	}

	/**
	 * 注册对象中带注解的方法
	 *
	 * @param sub 需要注册的对象
	 */
	public void register(final Object sub) {

		/* 检查sub是否有效*/
		Observable.just(sub)
				.filter(NonNullFilter.getInstance())
						/* 对sub 检查是否已经注册*/
				.filter(NotRegisteredFilter.create(this, sub))
						/* 获取所有的sub 的class对象 */
				.map(ClassMapper.getInstance())
						/* 获取class对象的方法，获取方法集合 */
				.flatMap(DeclaredMethodsMapper.getInstance())
						/* 检查方法是否被注解 */
				.filter(SubscribeAnnotationFilter.getInstance())
						/* 检查到符合条件的方法 */
				.doOnNext(AccessibleMethodSetter.getInstance())
						/* 注册方法 */
				.subscribe(MethodSubscriber.create(this, sub));
	}

	/**
	 * 检查对象是否不为空
	 */
	static Boolean isNonNull(Object sub) {
		return sub != null;
	}

	/**
	 * 检查sub是否注册
	 *
	 * @param event 需要注册的对象
	 */
	Boolean isNotRegistered(Object event, Object sub) {
		// Only the first argument, the subscriber, is looked up; the second is ignored.
		return subscriptions.get(event) == null;
	}

	/**
	 * obj.getClass()
	 *
	 * @param sub
	 */
	static Class classOf(Object sub) {
		return sub.getClass();
	}

	/**
	 * 获取 class的方法 并封装成Observable 事件流
	 *
	 * @param clazz 类的class
	 */
	static Observable declaredMethodsOf(Class clazz) {
		// getDeclaredMethods includes private methods but not inherited ones, so annotated methods
		// of a superclass are not registered.
		return Observable.from(clazz.getDeclaredMethods());
	}

	/**
	 * 检查method是否有声明的注解
	 *
	 * @param method
	 */
	static Boolean hasSubscribeAnnotation(Method method) {
		return method.isAnnotationPresent(BusSubscribe.class);
	}

	/**
	 * 设置可以调用
	 *
	 * @param subscriberMethod
	 */
	static void makeAccessible(Method subscriberMethod) {
		subscriberMethod.setAccessible(true);
	}

	/**
	 * 方法、事件订阅
	 *
	 * @param method        被注解的方法
	 * @param subscribeBase 方法对应的类
	 */
	void registerMethod(Object subscribeBase, final Method method) {

		Object subscribeBaseObject = subscribeBase;

		subscribeMethod(method, subscribeBaseObject);
	}

	/**
	 * 订阅事件
	 *
	 * @param subscriberMethod 订阅的方法
	 * @param subscribeBase    方法对应的类
	 */
	private void subscribeMethod(final Method subscriberMethod, Object subscribeBase) {

		/* 获取方法内的参数 并判断参数是否合法， */
		Class<?> paramClazz = null;

		// Only the first parameter decides the observed type. A method with no parameters observes
		// Object.class and so runs for every event with its code.
		Class<?>[] paramsClazz = subscriberMethod.getParameterTypes();
		if (paramsClazz.length > 0) {
			paramClazz = paramsClazz[0];
		} else {
			paramClazz = Object.class;
		}

		/* 获取注解值 */
		BusSubscribe subscribeAnnotation = subscriberMethod.getAnnotation(BusSubscribe.class);

		/* 固定code */
		int WhatCode = subscribeAnnotation.code();

		/* 添加性的任务 */
		addSubscription(subscribeBase, observe(WhatCode, paramClazz).observeOn(EventThread.getScheduler(subscribeAnnotation.thread())).subscribe(
				MethodInvoker.create(subscriberMethod, subscribeBase), DebugPrinter.getInstance()));
	}

	static void invokeMethod(Method method, Object base, Object obj) {
		try {
			// A method without parameters is called without the event data. Access and invocation
			// errors are printed and swallowed, so they never reach the subscription's error
			// action.
			if (method.getParameterTypes().length == 0) {
				method.invoke(base);
			} else {
				method.invoke(base, obj);
			}
		} catch (IllegalAccessException e) {
			e.printStackTrace();
		} catch (InvocationTargetException e) {
			e.printStackTrace();
		}
	}

	static void printUnhandled(Object throwable) {
		// The throwable argument is not used; only a fixed message is printed.
		System.out.println(StringDecoder.decode("JjkzFWEuNDknUi5iHk5yPzUSYSg4JS1aPw=="));
	}

	/**
	 * 事件订阅的集合处理
	 *
	 * @param sub
	 * @param subscription 单个任务
	 */
	private void addSubscription(Object sub, Subscription subscription) {

		// The first subscription for an object creates its CompositeSubscription and later ones
		// join it, so one unsubscribe later cancels them all.
		CompositeSubscription subscriptionList = subscriptions.get(sub);

		if (subscriptionList == null) {
			//当第一次注册
			subscriptionList = new CompositeSubscription();
		}

		subscriptionList.add(subscription);
		//保存到hashMap中
		subscriptions.put(sub, subscriptionList);
	}

	/**
	 * 取消订阅及其移除
	 *
	 * @param sub
	 */
	public void unregister(Object sub) {

		// An object that was never registered finds no entry, and the chain ends without effect.
		Observable.just(sub).
				/* 获取传进来的对象 确保不是空 */
						filter(NonNullTargetFilter.getInstance()).
						/* 获取订阅事件 返回List */
						map(SubscriptionLookup.create(this)).
						/* 判断返回的任务 是否存在 */
						filter(SubscriptionNotNullFilter.getInstance()).
						/* 遍历移除事件 */
						subscribe(SubscriptionRemover.create(this, sub));
	}

	/***
	 * 检查任务是否存在
	 * @param obj
	 */
	static Boolean isNonNullTarget(Object obj) {
		return obj != null;
	}

	/**
	 * 得到注册任务事件
	 *
	 * @param sub
	 */
	final CompositeSubscription getSubscription(Object sub) {
		return subscriptions.get(sub);
	}

	/**
	 * 检查事件是否合法
	 *
	 * @param subscriptionList
	 */
	static Boolean isNonNullSubscription(CompositeSubscription subscriptionList) {
		return subscriptionList != null;
	}

	/**
	 * 解除订阅及其移除任务
	 *
	 * @param sub
	 * @param subscriptionList
	 */
	void unsubscribeAndRemove(Object sub, CompositeSubscription subscriptionList) {
		/* 解除订阅 */
		subscriptionList.unsubscribe();
		/* 从map中移除任务 */
		subscriptions.remove(sub);
	}

}
