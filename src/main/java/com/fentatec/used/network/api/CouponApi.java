/*
 * Declares one endpoint returning a paged RedBagFormatBean list. Its leading slash resolves from
 * the host root, dropping any path in the base URL.
 */
package com.fentatec.used.network.api;

import com.rxjava.rxlibrary.model.ResponseJson;
import com.fentatec.used.network.model.structure.PageDataBean;
import com.fentatec.used.network.model.user.RedBagFormatBean;

import retrofit2.http.GET;

import rx.Observable;

public interface CouponApi {
    @GET("/coupon")
    Observable<ResponseJson<PageDataBean<RedBagFormatBean>>> getCoupons();
}
