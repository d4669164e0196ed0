package com.rxjava.rxlibrary.network.util;

import com.rxjava.rxlibrary.model.BaseDBModel;
import com.rxjava.rxlibrary.model.BaseModel;
import com.rxjava.rxlibrary.model.ResponseJson;
import com.rxjava.rxlibrary.network.api.ApiException;
import com.strings.cipher.core.codec.StringDecoder;

import rx.Observable;
import rx.Subscriber;

public class ResponseTransformer {
    static String lastMessage = StringDecoder.decode("");

    //----------------------------------------------------------------------------
    // 空包裹
    //----------------------------------------------------------------------------

    /** 空包裹; 最简单的解析 */
    public static <T> Observable.Transformer<ResponseJson<T>, T> transformResponse() {
        return ErrorHandlerFunc.getInstance();
    }
    /** 空包裹 错误全部处理 */
    static Observable<?> wrapErrorHandler(Observable<ResponseJson<?>> responseJsonObservable) {
        return responseJsonObservable.flatMap(ResponseDataFunc.getInstance());
    }

    // 空包裹 响应json
    static Observable<?> handleResponseJson(ResponseJson responseJson) {
        if (responseJson != null) {
            lastMessage = responseJson.getMsg();
            // data 是 BaseModel 子类
            if (responseJson.getData() instanceof BaseModel) {
                ((BaseModel) responseJson.getData()).setMsg(responseJson.getMsg());
            } else if (responseJson.getData() instanceof BaseDBModel) {
                ((BaseDBModel) responseJson.getData()).setMsg(responseJson.getMsg());
            } else if (responseJson.getData() == null && responseJson.getStatus() == 0) {// data == null 添加提示信息
                return toObservable(new BaseModel(responseJson.getMsg()));
            }

            return responseJson.getStatus() == 0 ?
                    toObservable(responseJson.getData()) :
                    Observable.error(new ApiException(responseJson.getStatus(), lastMessage));
        }
        return Observable.error(new Throwable(lastMessage));
    }


    //----------------------------------------------------------------------------
    // 普通包裹
    //----------------------------------------------------------------------------

    /** 普通包裹 数据只剩data */
    /** 并没有对缓存处理 */
    public static <T> Observable.Transformer<ResponseJson<T>, T> transformResponseObject() {
        return ObservableWrapFunc.getInstance();

    }

    static Observable<?> wrapPassthroughHandler(Observable<ResponseJson<?>> responseJsonObservable) {
        return responseJsonObservable.flatMap(ResponseJsonFunc.getInstance());
    }

    // 普通包裹 响应json
    static Observable<?> handleResponseJsonSimple(ResponseJson responseJson) {
        if (responseJson != null) {
            lastMessage = responseJson.getMsg();
            return responseJson.getStatus() == 0 ?
                    toObservable(responseJson.getData()) :
                    Observable.error(new ApiException(responseJson.getStatus(), lastMessage));
        }
        return Observable.error(new Throwable(lastMessage));
    }

    private static <T> Observable<T> toObservable(T response) {
        return Observable.create(ValueEmitter.create(response));
    }

    static void emitValue(Object value, Subscriber subscriber) {
        subscriber.onNext(value);
        subscriber.onCompleted();
    }
}
