package com.rxjava.rxlibrary.rxjava.subscriber;

/**
 * 订阅者的配置
 */
public class SubscriberConfig {
}
