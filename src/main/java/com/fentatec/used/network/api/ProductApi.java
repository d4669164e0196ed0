/*
 * Declares product endpoints: listing and search, detail, creation and update, likes, messages,
 * reports, banners and recommendations. Lists decode into PageDataBean pages, banners into
 * ListData and recommendations into a bare List. Unversioned paths sit beside v14 ones.
 * getProducts and getProductsWithFilters share their first eight queries, but only the v14 call
 * adds is_new, express_fee, price_min, price_max and age_tag.
 */
package com.fentatec.used.network.api;

import com.rxjava.rxlibrary.model.BaseModel;
import com.rxjava.rxlibrary.model.ResponseJson;
import com.fentatec.used.network.model.BannerBean;
import com.fentatec.used.network.model.LeaveMsgBean;
import com.fentatec.used.network.model.ProductBean;
import com.fentatec.used.network.model.ProductDetailBean;
import com.fentatec.used.network.model.ProductMsgBean;
import com.fentatec.used.network.model.structure.ListData;
import com.fentatec.used.network.model.structure.PageDataBean;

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

public interface ProductApi {
    /**
     * Like and unlike use the same product/{id}/like path, told apart by POST versus DELETE.
     */
    @POST("product/{id}/like")
    Observable<ResponseJson<BaseModel>> likeProduct(@Path("id") int id);

    /**
     * page is a primitive int, so every request names a page.
     */
    @GET("product/{id}/message")
    Observable<ResponseJson<PageDataBean<ProductMsgBean>>> getProductMessages(@Path("id") int id, @Query("page") int page);


    /**
     * The parameter toUserid is sent as toUserId. Because it is an int it is always present, so 0
     * still goes out.
     */
    @FormUrlEncoded
    @POST("product/{id}/message")
    Observable<ResponseJson<LeaveMsgBean>> leaveProductMessage(@Path("id") int id,
            @Field("content") String content,
            @Field("toUserId") int toUserid);

    /**
     * activity_id and source are optional query strings. For example, (5, null, null) requests
     * v14/product/5 with no query at all.
     */
    @GET("v14/product/{id}")
    Observable<ResponseJson<ProductDetailBean>> getProductDetail(@Path("id") int id,
            @Query("activityId") String activity_id,
            @Query("source") String source);

    /**
     * The wire key is productID, capitalised, unlike the productId keys in OrderApi. All images
     * travel in one string field.
     */
    @FormUrlEncoded
    @POST("product-report")
    Observable<ResponseJson<BaseModel>> reportProduct(@Field("productID") int productId,
            @Field("reportReason") String reportReason,
            @Field("describe") String describe,
            @Field("images") String imageString);

    /**
     * Null strings drop out of the query, while locationId, an int, is always sent. For example,
     * (1, null, "toy", null, null, null, null, 0) requests
     * product/?page=1&keyword=toy&location_id=0.
     */
    @GET("product/")
    Observable<ResponseJson<PageDataBean<ProductBean>>> getProducts(@Query("page") int page,
            @Query("category_id") String categoryId,
            @Query("keyword") String keyword,
            @Query("tags") String tag,
            @Query("orderby") String sortType,
            @Query("user_id") String userId,
            @Query("type") String type,
            @Query("location_id") int locationId);

    /**
     * The five extra filters, price_min and price_max included, are strings. Passing null for any
     * of them leaves it out of the URL.
     */
    @GET("v14/product/")
    Observable<ResponseJson<PageDataBean<ProductBean>>> getProductsWithFilters(
            @Query("page") int page,
            @Query("category_id") String categoryId,
            @Query("keyword") String keyword,
            @Query("tags") String tag,
            @Query("orderby") String sortType,
            @Query("user_id") String userId,
            @Query("type") String type,
            @Query("location_id") int locationId,
            @Query("is_new") String isNew,
            @Query("express_fee") String expressFee,
            @Query("price_min") String priceLow,
            @Query("price_max") String priceHigh,
            @Query("age_tag") String ageTag);

    /**
     * A null bannerId requests banner with no query.
     */
    @GET("banner")
    Observable<ResponseJson<ListData<BannerBean>>> getBanners(@Query("bannerId") String bannerId);

    /**
     * Sends the whole listing as form fields. price and number are ints and always sent; oprice,
     * express_fee and the other strings are omitted when null.
     */
    @FormUrlEncoded
    @POST("v14/product")
    Observable<ResponseJson<ProductDetailBean>> createProduct(@Field("category_id") String categoryId,
            @Field("images") String imageString,
            @Field("description") String description,
            @Field("location_id") String locationCode,
            @Field("price") int price,
            @Field("oprice") String oprice,
            @Field("number") int number,
            @Field("express_type") String expressType,
            @Field("express_fee") String expressFee,
            @Field("location") String location,
            @Field("longitude") String longitude,
            @Field("latitude") String latitude,
            @Field("tag_list") String tagList,
            @Field("title") String title,
            @Field("is_new") String isNew,
            @Field("ages") String ages);

    /**
     * productId is a String path value here, unlike the int ids elsewhere in this interface. The
     * body matches createProduct minus location, longitude and latitude.
     */
    @FormUrlEncoded
    @PUT("v14/product/{id}")
    Observable<ResponseJson<ProductDetailBean>> updateProduct(@Path("id") String productId,
            @Field("category_id") String categoryId,
            @Field("images") String imageString,
            @Field("description") String description,
            @Field("location_id") String locationCode,
            @Field("price") int price,
            @Field("oprice") String oprice,
            @Field("number") int number,
            @Field("express_type") String expressType,
            @Field("express_fee") String expressFee,
            @Field("tag_list") String tagList,
            @Field("title") String title,
            @Field("is_new") String isNew,
            @Field("ages") String ages);

    /**
     * 取消喜欢商品
     */
    @DELETE("product/{id}/like")
    Observable<ResponseJson<BaseModel>> unlikeProduct(@Path("id") int productId);

    /**
     * Same path and keys as getProducts, but as a form-encoded POST, so the values travel in the
     * body instead of the URL.
     */
    @FormUrlEncoded
    @POST("product/")
    Observable<ResponseJson<PageDataBean<ProductBean>>> searchProducts(@Field("page") int page,
            @Field("category_id") String category_id,
            @Field("keyword") String keyword,
            @Field("tags") String tags,
            @Field("orderby") String orderby,
            @Field("user_id") String user_id,
            @Field("type") String type,
            @Field("location_id") int location_id);
    /**
     * Takes no page parameter and gets back a bare List rather than a PageDataBean.
     */
    @GET("product/{id}/recommends")
    Observable<ResponseJson<List<ProductBean>>> getRecommendedProducts(@Path("id")int id);
}
