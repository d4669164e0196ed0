/*
 * Declares Retrofit endpoints for shared lookups: product categories, areas, image upload, update
 * checks and several config reads. Each method returns an RxJava 1 Observable of a ResponseJson
 * envelope around its payload, and the request is issued when that Observable is subscribed. Paths
 * are relative, so they resolve against the base URL of the Retrofit from RetrofitManager.
 */
package com.fentatec.used.network.api;

import com.rxjava.rxlibrary.model.BaseModel;
import com.rxjava.rxlibrary.model.ResponseJson;
import com.fentatec.used.network.model.AppUpdate;
import com.fentatec.used.network.model.AreaData;
import com.fentatec.used.network.model.ConfigH5;
import com.fentatec.used.network.model.IMConfig;
import com.fentatec.used.network.model.RightAgeData;
import com.fentatec.used.network.model.UploadImgData;
import com.fentatec.used.network.model.categroy.CategoryListData;

import okhttp3.MultipartBody;

import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Query;
import retrofit2.http.Url;

import rx.Observable;

public interface CommonApi {

    @GET("v14/product-category")
    Observable<ResponseJson<CategoryListData>> getProductCategories();

    /**
     * Same path as getProductCategories. The primitive long means timeStamp is always sent, even
     * when it is 0.
     */
    @GET("v14/product-category")
    Observable<ResponseJson<CategoryListData>> getProductCategoriesSince(@Query("timeStamp") long timeStamp);

    /**
     * A boxed Long, so a null timeStamp drops the query parameter and the request matches a plain
     * GET of area.
     */
    @GET("area")
    Observable<ResponseJson<AreaData>> getAreas(@Query("timeStamp") Long timeStamp);

    @GET
    Observable<ResponseJson<Integer>> fetchIntegerFromUrl(@Url String url);

    @Multipart
    @POST("general/image")
    Observable<ResponseJson<UploadImgData>> uploadImage(@Query("type") String type, @Part MultipartBody.Part image);

    /**
     * 获取合适年龄配置
     */
    @GET("suitable-age")
    Observable<ResponseJson<RightAgeData>> getSuitableAge();

    /**
     * 获取用户芝麻分信息
     */
    @GET("getZmScore")
    Observable<ResponseJson<Integer>> getUserZmScore(@Query("userId") String userId);

    @GET("checkUpdate")
    Observable<ResponseJson<AppUpdate>> checkUpdate();

    /**
     * 获取需要配置的h5页面
     */
    @GET("config")
    Observable<ResponseJson<ConfigH5>> getH5Config();

    @GET("user/customerServices")
    Observable<ResponseJson<IMConfig>> getImConfig();

    @GET("zmxy")
    Observable<ResponseJson<String>> getZmxy();

    @GET("removeZmAuth")
    Observable<ResponseJson<BaseModel>> removeZmAuth();

    /**
     * Same path as getUserZmScore but sends no userId query.
     */
    @GET("getZmScore")
    Observable<ResponseJson<Integer>> getZmScore();
}
