/*
 * Declares account endpoints: mobile and social binding, logins, profile, addresses, wallet,
 * bills, coupons, invites, reports, and listings of products and orders. Each call returns an
 * RxJava 1 Observable of a ResponseJson envelope, issued on subscription. Several paths are
 * repeated with different parameters: GET product/ three times, GET user/coupon three times, and
 * PUT product/{id} twice. PUT order/{id} is also used by OrderApi.
 */
package com.fentatec.used.network.api;

import com.rxjava.rxlibrary.model.BaseModel;
import com.rxjava.rxlibrary.model.ResponseJson;
import com.fentatec.used.network.model.AddressBean;
import com.fentatec.used.network.model.EveBean;
import com.fentatec.used.network.model.H5GetInfoBean;
import com.fentatec.used.network.model.InviteBean;
import com.fentatec.used.network.model.OrderDetailBean;
import com.fentatec.used.network.model.ProductBean;
import com.fentatec.used.network.model.ProductDetailBean;
import com.fentatec.used.network.model.UserBillBean;
import com.fentatec.used.network.model.Userinfo;
import com.fentatec.used.network.model.structure.DeckData;
import com.fentatec.used.network.model.structure.PageDataBean;
import com.fentatec.used.network.model.user.DataUserBalance;
import com.fentatec.used.network.model.user.MobileCheckBean;
import com.fentatec.used.network.model.user.RedBagFormatBean;
import com.fentatec.used.network.model.user.TradeDetailBean;
import com.fentatec.used.network.model.user.UserBindBean;

import java.util.List;

import retrofit2.http.DELETE;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface UserApi {
    /**
     * A bare POST with no arguments, so no form body is declared.
     */
    @POST("bind/delmobile")
    Observable<ResponseJson<BaseModel>> deleteBindMobile();

    @DELETE("address/{id}")
    Observable<ResponseJson<BaseModel>> deleteAddress(@Path("id") int id);

    /**
     * Retrofit binds by annotation, not position, so the second parameter still fills {id}. This
     * variant sends reason, where OrderApi.updateOrderStatus sends cancelReason.
     */
    @FormUrlEncoded
    @PUT("order/{id}")
    Observable<ResponseJson<BaseModel>> updateOrderStatusReason(@Field("status") int status,
            @Path("id") int orderId,
            @Field("reason") String reason);

    /**
     * Builds the same request as getProductDetailsByType, and both decode ProductDetailBean pages.
     * getProductsByUser decodes ProductBean instead and adds user_id.
     */
    @GET("product/")
    Observable<ResponseJson<PageDataBean<ProductDetailBean>>> getProductDetailsPage(
            @Query("page") int page,
            @Query("type") String type);

    @GET("product/")
    Observable<ResponseJson<PageDataBean<ProductBean>>> getProductsByUser(@Query("page") int page,
            @Query("type") String type,
            @Query("user_id") String userId);

    /**
     * Keys follow the annotations: fullName goes as consignee, addressLine as address, code as
     * zipCode and phoneNumber as mobile. isDefault is an int and always sent.
     */
    @FormUrlEncoded
    @PUT("address/{id}")
    Observable<ResponseJson<BaseModel>> updateAddress(@Path("id") int id,
            @Field("consignee") String fullName,
            @Field("adCode") String adCode,
            @Field("address") String addressLine,
            @Field("zipCode") String code,
            @Field("mobile") String phoneNumber,
            @Field("is_default") int isDefault);

    /**
     * Wraps Userinfo in DeckData. A null userId drops the id query.
     */
    @GET("user/info")
    Observable<ResponseJson<DeckData<Userinfo>>> getUserInfo(@Query("id") String userId);

    /**
     * Shares PUT product/{id} with updateProductAction; this one sends an int status, that one a
     * string action.
     */
    @FormUrlEncoded
    @PUT("product/{id}")
    Observable<ResponseJson<BaseModel>> updateProductStatus(@Path("id") String productId, @Field(
            "status") int status);

    /**
     * A GET asking for a captcha for a mobile, with type as a query. bindMobile, checkBindMobile,
     * unbindMobile, loginWithMobile and withdraw each send a captcha field.
     */
    @GET("general/mcaptcha")
    Observable<ResponseJson<BaseModel>> sendCaptcha(@Query("mobile") String mobile,
            @Query("type") String type);

    /**
     * The jpushRegID parameter goes out as registration_id, the same key that loginWithMobile and
     * testLogin send.
     */
    @FormUrlEncoded
    @POST("user/login")
    Observable<ResponseJson<Userinfo>> loginWithToken(@Field("access_token") String accessToken,
            @Field("openid") String openID,
            @Field("registration_id") String jpushRegID);

    /**
     * Same keys as updateAddress, but posted to address/ and answered with the created
     * AddressBean.
     */
    @FormUrlEncoded
    @POST("address/")
    Observable<ResponseJson<AddressBean>> createAddress(@Field("consignee") String name,
            @Field("adCode") String adCode,
            @Field("address") String address,
            @Field("zipCode") String zipCode,
            @Field("mobile") String mobile,
            @Field("is_default") int isDefault
    );

    @GET("address/")
    Observable<ResponseJson<List<AddressBean>>> getAddresses();

    @GET("user/bills")
    Observable<ResponseJson<UserBillBean>> getUserBills(@Query("page") int page);

    @GET("product/")
    Observable<ResponseJson<PageDataBean<ProductDetailBean>>> getProductDetailsByType(@Query(
            "page") int page,
            @Query("type") String type);

    /**
     * Three GETs hit user/coupon. getCoupons sends only page, getCouponsByOrder adds orderId, and
     * this one also adds type. Because null strings fall out, (1, null, null) here sends the same
     * query as getCoupons(1).
     */
    @GET("user/coupon")
    Observable<ResponseJson<PageDataBean<RedBagFormatBean>>> getCouponsForOrder(@Query("page") int page,
            @Query("type") String type,
            @Query("orderId") String orderId);

    /**
     * DELETE with a String id on the same product/{id} path as the two PUT calls.
     */
    @DELETE("product/{id}")
    Observable<ResponseJson<BaseModel>> deleteProduct(@Path("id") String productId);

    /**
     * mobile and captcha are form fields; a null one is left out of the body.
     */
    @FormUrlEncoded
    @POST("bind/mobile")
    Observable<ResponseJson<BaseModel>> bindMobile(@Field("mobile") String mobile,
            @Field("captcha") String captcha);

    /**
     * Sends mobile, captcha and registration_id in the form body and is answered with Userinfo.
     */
    @FormUrlEncoded
    @POST("user/mlogin")
    Observable<ResponseJson<Userinfo>> loginWithMobile(@Field("mobile") String mobile,
            @Field("captcha") String captcha,
            @Field("registration_id") String jpushId);

    @GET("user/infoForH5")
    Observable<ResponseJson<H5GetInfoBean>> getH5UserInfo();

    @GET("user/wallet/records")
    Observable<ResponseJson<PageDataBean<TradeDetailBean>>> getWalletRecords(@Query("page") int page);

    /**
     * Paged OrderDetailBean list; the same bean decodes a single order in OrderApi.getOrderDetail.
     */
    @GET("order/")
    Observable<ResponseJson<PageDataBean<OrderDetailBean>>> getOrders(@Query("page") int page,
            @Query(
                    "type") String type);

    @GET("user/{id}/rate ")
    Observable<ResponseJson<List<EveBean>>> getUserRates(@Path("id") String userId);

    /**
     * GET that sends only a mobile and registration_id; unlike loginWithMobile, it sends no
     * captcha.
     */
    @GET("testlogin")
    Observable<ResponseJson<Userinfo>> testLogin(@Query("mobile") String mobile,
            @Query("registration_id") String rid);

    /**
     * Posts mobile, captcha and a ticket string to bind/remobile.
     */
    @FormUrlEncoded
    @POST("bind/remobile")
    Observable<ResponseJson<BaseModel>> unbindMobile(@Field("mobile") String mobile,
            @Field("captcha") String captcha,
            @Field("ticket") String ticket);

    @GET("user/wallet/balance")
    Observable<ResponseJson<DataUserBalance>> getWalletBalance();

    @GET("user/coupon")
    Observable<ResponseJson<PageDataBean<RedBagFormatBean>>> getCoupons(@Query("page") int page);

    @GET("user/coupon")
    Observable<ResponseJson<PageDataBean<RedBagFormatBean>>> getCouponsByOrder(@Query("page") int page,
            @Query("orderId") String orderId);

    /**
     * A POST to user/coupon that returns one RedBagFormatBean, where the GET variants return
     * pages.
     */
    @FormUrlEncoded
    @POST("user/coupon")
    Observable<ResponseJson<RedBagFormatBean>> sendCoupon(@Field("sendCouponId") String sendCouponId);

    /**
     * Posts mobile and captcha to bind/check and decodes the answer as MobileCheckBean.
     */
    @FormUrlEncoded
    @POST("bind/check")
    Observable<ResponseJson<MobileCheckBean>> checkBindMobile(@Field("mobile") String mobile,
            @Field("captcha") String captcha);

    /**
     * The key is reportUserID. Like ProductApi.reportProduct, it also sends reportReason and
     * images.
     */
    @FormUrlEncoded
    @POST("user-report")
    Observable<ResponseJson<BaseModel>> reportUser(@Field("reportUserID") String userId,
            @Field("reportReason") String reportReason,
            @Field("images") String images);

    @GET("user/invite")
    Observable<ResponseJson<InviteBean>> getInvite();

    @DELETE("bind/wxPay")
    Observable<ResponseJson<BaseModel>> unbindWxPay(@Query("bindId") String bindId,
            @Query("captcha") String captcha);

    /**
     * A null nickname or sex is left out of the form body.
     */
    @FormUrlEncoded
    @PUT("user/{id}")
    Observable<ResponseJson<Userinfo>> updateUserProfile(@Path("id") String userId,
            @Field("nickname") String nickname,
            @Field("sex") String sex);

    /**
     * Sends the same openid and access_token keys as bindWx, but to bind/wxPay. unbindWxPay
     * DELETEs that same path.
     */
    @FormUrlEncoded
    @POST("bind/wxPay")
    Observable<ResponseJson<UserBindBean>> bindWxPay(@Field("openid") String openId,
            @Field("access_token") String accessToken);

    /**
     * amount is sent as a string exactly as given, so any formatting is up to the caller.
     */
    @FormUrlEncoded
    @POST("user/wallet/withdraw")
    Observable<ResponseJson<BaseModel>> withdraw(@Field("account") String account,
            @Field("amount") String amount,
            @Field("captcha") String captcha);

    @FormUrlEncoded
    @POST("bind/wx")
    Observable<ResponseJson<UserBindBean>> bindWx(@Field("openid") String openId,
            @Field("access_token") String accessToken);

    /**
     * action is a string; a null action leaves the PUT body empty.
     */
    @FormUrlEncoded
    @PUT("product/{id}")
    Observable<ResponseJson<BaseModel>> updateProductAction(@Path("id") String productId,
                                                         @Field("action") String action);


}
