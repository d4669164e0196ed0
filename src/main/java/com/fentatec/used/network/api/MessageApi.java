/*
 * Declares message-centre and IM-conversation endpoints as RxJava 1 Observables of ResponseJson
 * envelopes. Reads are GETs with query parameters. Marking messages read and creating a
 * conversation are form-encoded POSTs, so their arguments travel as body pairs.
 */
package com.fentatec.used.network.api;

import com.rxjava.rxlibrary.model.BaseModel;
import com.rxjava.rxlibrary.model.ResponseJson;
import com.fentatec.used.network.model.ConversationProductListBean;
import com.fentatec.used.network.model.message.LastMessageBean;
import com.fentatec.used.network.model.message.NormalMessage;
import com.fentatec.used.network.model.message.SystemMessage;
import com.fentatec.used.network.model.structure.PageDataBean;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

/**
 * 消息相关接口
 */

public interface MessageApi {
    @GET("user/imConversation")
    Observable<ResponseJson<ConversationProductListBean>> getImConversations();

    /**
     * Same path and queries as getSystemMessages; the two differ only in the element type the page
     * is decoded into. Both always send type and page, because both are primitive ints.
     */
    @GET("user/messageCenter")
    Observable<ResponseJson<PageDataBean<NormalMessage>>> getMessageCenter(@Query("type") int type,
            @Query("page") int page);

    /**
     * ids is a single string field, so joining several ids into it is left to the caller.
     */
    @FormUrlEncoded
    @POST("user/messageCenter/read")
    Observable<ResponseJson<BaseModel>> markMessagesRead(@Field("type") int type,
            @Field("ids") String ids);

    @FormUrlEncoded
    @POST("user/messageCenter/classRead")
    Observable<ResponseJson<BaseModel>> markClassRead(@Field("type") String type);

    /**
     * POSTs to the same path that getImConversations reads with GET. A null id or type is left out
     * of the body.
     */
    @FormUrlEncoded
    @POST("user/imConversation")
    Observable<ResponseJson<BaseModel>> createImConversation(@Field("toUserId") String toUserId,
            @Field("type") String type,
            @Field("id") String id);

    @GET("user/messageCenter/getLastMessageByType")
    Observable<ResponseJson<LastMessageBean>> getLastMessageByType();

    @GET("user/messageCenter")
    Observable<ResponseJson<PageDataBean<SystemMessage>>> getSystemMessages(@Query("type") int type,
            @Query("page") int page);
}
