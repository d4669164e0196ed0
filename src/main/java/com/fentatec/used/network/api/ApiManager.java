/*
 * Hands out Retrofit proxies for the six endpoint interfaces from one lazily created ApiManager.
 * Each getter passes its interface class and matching field to createService. createService
 * returns that field when it is non-null; otherwise it asks the Retrofit held by RetrofitManager
 * to build a proxy.
 */
package com.fentatec.used.network.api;

import com.rxjava.rxlibrary.network.api.RetrofitManager;

public class ApiManager {

    private static ApiManager instance;
    private CommonApi common;
    private UserApi user;
    private ProductApi product;
    private OrderApi order;
    private MessageApi message;
    private CouponApi coupon;

    public static ApiManager getInstance() {
        // The outer null check skips the lock once an instance exists. The inner check stops a
        // thread that waited on the lock from building a second manager.
        if (instance == null) {
            synchronized (ApiManager.class) {
                if (instance == null) {
                    instance = new ApiManager();
                }
            }
        }
        return instance;
    }


    @SuppressWarnings("unchecked")
    private  <T> T createService(Class<T> service , T api) {
        return  api == null ? RetrofitManager.getInstance().getRetrofit().create(service) : api;
    }

    public CommonApi getCommon() {
       return   createService(CommonApi.class , common);
    }

    public UserApi getUser() {
        return   createService(UserApi.class , user);
    }

    public ProductApi getProduct() {

        return  createService(ProductApi.class , product);
    }

    public OrderApi getOrder() {
        return  createService(OrderApi.class , order);
    }

    public MessageApi getMessage() {
        return  createService(MessageApi.class , message);
    }
    public CouponApi getCoupon() {

        return  createService(CouponApi.class , coupon);
    }
}
