/*
 * Declares order endpoints: creation, payment string, status and fee updates, receipt, rating,
 * shipping, reminders and refunds. @Path fills the {id} segment, @Query adds URL parameters, and
 * form-encoded calls send their @Field pairs in the body. Several methods share one path and
 * differ only in the fields they send, notably five variants posting to order/refund/{id}/operate
 * and two PUTs to order/{id}.
 */
package com.fentatec.used.network.api;

import com.rxjava.rxlibrary.model.BaseModel;
import com.rxjava.rxlibrary.model.ResponseJson;
import com.fentatec.used.network.model.ExpressComBean;
import com.fentatec.used.network.model.ExpressDetailOutBean;
import com.fentatec.used.network.model.GetPayBean;
import com.fentatec.used.network.model.OrderBean;
import com.fentatec.used.network.model.OrderCommentBean;
import com.fentatec.used.network.model.OrderConfirmBean;
import com.fentatec.used.network.model.OrderDetailBean;
import com.fentatec.used.network.model.RefundInfoBean;
import com.fentatec.used.network.model.SellerMobileBean;

import java.util.List;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.PUT;
import retrofit2.http.Path;
import retrofit2.http.Query;

import rx.Observable;

public interface OrderApi {
    /**
     * Returns a bare List rather than a paged wrapper.
     */
    @GET("expressCompany")
    Observable<ResponseJson<List<ExpressComBean>>> getExpressCompanies();

    /**
     * 获取订单创建信息
     */
    @GET("v14/order/create")
    Observable<ResponseJson<OrderConfirmBean>> getOrderCreateInfo(@Query("productId") int productId);

    /**
     * 创建订单
     */

    @FormUrlEncoded
    @POST("v14/order/")
    Observable<ResponseJson<OrderBean>> createOrder(@Field("productId") int productId,
            @Field("addressId") int addressId,
            @Field("payType") int payType,
            @Field("number") int number,
            @Field("activityId") String activityId,
            @Field("source") String source);

    /**
     * expressStatus, price and refundId are ints, so they are always sent, 0 included. reason,
     * remark and images are dropped from the body when null. The parameter named img goes out
     * under the key images.
     */
    @FormUrlEncoded
    @POST("order/{id}/refund")
    Observable<ResponseJson<BaseModel>> refundOrder(@Path("id") int orderId,
            @Field("type") int type,
            @Field("expressStatus") int expressStatus,
            @Field("price") int price,
            @Field("reason") String reason,
            @Field("remark") String remark,
            @Field("images") String img,
            @Field("refundId") int refundId);

    /**
     * Shares PUT order/{id} with updateOrderFee and with UserApi.updateOrderStatusReason. This
     * variant sends status and cancelReason, while the UserApi one sends reason.
     */
    @FormUrlEncoded
    @PUT("order/{id}")
    Observable<ResponseJson<BaseModel>> updateOrderStatus(@Path("id") int orderId,
            @Field("status") int status,
            @Field("cancelReason") String cancelReason);

    /**
     * code is a form field, so a null code is omitted rather than sent empty.
     */
    @FormUrlEncoded
    @POST("order/{id}/receive")
    Observable<ResponseJson<BaseModel>> receiveOrder(@Path("id") int orderId,
            @Field("code") String code);

    /**
     * First of five methods posting to order/refund/{id}/operate. Each sends an action string plus
     * its own set of fields; this one adds expressCompanyId, always present as an int, and
     * expressCode.
     */
    @FormUrlEncoded
    @POST("order/refund/{id}/operate")
    Observable<ResponseJson<BaseModel>> operateRefundExpress(@Path("id") int id,
            @Field("action") String action,
            @Field("expressCompanyId") int expressCompanyId,
            @Field("expressCode") String expressCode);

    /**
     * Keys come from the annotations, not the parameter names. For example, updateOrderFee(7, "a",
     * 1000, "b", "12") sends PUT order/7 with action=a, price=1000, express_type=b and
     * express_fee=12.
     */
    @FormUrlEncoded
    @PUT("order/{id}")
    Observable<ResponseJson<BaseModel>> updateOrderFee(@Path("id") int id ,
                                                                                @Field("action") String updatePrice ,
                                                                                @Field("price") int actualPrice ,
                                                                                @Field("express_type") String type ,
                                                                                @Field("express_fee") String price);
    /**
     * Operate variant that adds remark and images to the express fields of operateRefundExpress.
     * Null strings are left out of the body, but the int expressCompanyId never is.
     */
    @FormUrlEncoded
    @POST("order/refund/{id}/operate")
    Observable<ResponseJson<BaseModel>> operateRefundWithExpress(@Path("id") int id,
            @Field("action") String action,
            @Field("remark") String remark,
            @Field("expressCompanyId") int expressCompanyId,
            @Field("expressCode") String expressCode,
            @Field("images") String images);

    /**
     * Operate variant carrying reason, remark and images, with no express fields.
     */
    @FormUrlEncoded
    @POST("order/refund/{id}/operate")
    Observable<ResponseJson<BaseModel>> operateRefundReason(@Path("id") int id,
            @Field("action") String action,
            @Field("reason") String reason,
            @Field("remark") String remark,
            @Field("images") String images);

    /**
     * Operate variant sending an address block. Its keys match UserApi.createAddress except that
     * is_default is absent.
     */
    @FormUrlEncoded
    @POST("order/refund/{id}/operate")
    Observable<ResponseJson<BaseModel>> operateRefundAddress(@Path("id") int id,
            @Field("action") String action,
            @Field("consignee") String consignee,
            @Field("adCode") String adCode,
            @Field("address") String address,
            @Field("zipCode") String zipCode,
            @Field("mobile") String mobile);

    /**
     * Looks up express detail by company and code as query strings, while getOrderExpress fetches
     * it by order id. Both decode to ExpressDetailOutBean.
     */
    @GET("express")
    Observable<ResponseJson<ExpressDetailOutBean>> getExpressDetail(@Query("company_id") String company_id,
            @Query("code") String code);

    @GET("order/{id}")
    Observable<ResponseJson<OrderDetailBean>> getOrderDetail(@Path("id") int orderId);

    @FormUrlEncoded
    @POST("order/{id}/rate")
    Observable<ResponseJson<BaseModel>> rateOrder(@Path("id") int id,
            @Field("rate") int rate,
            @Field("remark") String remark);

    /**
     * couponId is a nullable query string. Calling with null requests order/{id}/getOrderPayStr
     * with no couponId parameter.
     */
    @GET("order/{id}/getOrderPayStr")
    Observable<ResponseJson<GetPayBean>> getOrderPayStr(@Path("id") int id,
            @Query("couponId") String couponId);

    /**
     * Operate variant carrying remark, mobile and images.
     */
    @FormUrlEncoded
    @POST("order/refund/{id}/operate")
    Observable<ResponseJson<BaseModel>> operateRefundMobile(@Path("id") int id,
            @Field("action") String action,
            @Field("remark") String remark,
            @Field("mobile") String mobile,
            @Field("images") String images);

    /**
     * GET on the same path that rateOrder posts to, decoded as OrderCommentBean.
     */
    @GET("order/{id}/rate")
    Observable<ResponseJson<OrderCommentBean>> getOrderRate(@Path("id") int id);

    /**
     * companyId is an int and always sent; a null code is left out.
     */
    @FormUrlEncoded
    @POST("order/{id}/express")
    Observable<ResponseJson<BaseModel>> submitExpress(@Path("id") int id,
            @Field("companyId") int companyId,
            @Field("code") String code);

    /**
     * POST with no fields and no form encoding, so only the path carries data.
     */
    @POST("order/{id}/remind")
    Observable<ResponseJson<BaseModel>> remindOrder(@Path("id") int orderId);

    @GET("order/{id}/express")
    Observable<ResponseJson<ExpressDetailOutBean>> getOrderExpress(@Path("id") int orderId);

    @GET("order/{id}/refund")
    Observable<ResponseJson<RefundInfoBean>> getRefundInfo(@Path("id") int id);

    @GET("order/{id}/sellerMobile")
    Observable<ResponseJson<SellerMobileBean>> getSellerMobile(@Path("id") int orderId);

}
