package com.rxjava.rxlibrary.network.api;

import com.google.gson.GsonBuilder;
import com.strings.cipher.core.codec.StringDecoder;

import java.lang.reflect.Modifier;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * <p>描述：获取Retrofit实例</p>
 */

public class RetrofitManager {

    private static RetrofitManager instance;
    private static String baseUrl;
    Retrofit retrofit;

    public static RetrofitManager getInstance() {
        if (instance == null) {
            synchronized (RetrofitManager.class) {
                if (instance == null) {
                    instance = new RetrofitManager();
                }
            }
        }

        return instance;
    }

    public RetrofitManager setBaseUrl(String baseUrl) {
        RetrofitManager.baseUrl = baseUrl;
        return instance;
    }

    public void initRetrofit(OkHttpClient okHttpClient) {
        if (baseUrl == null) {
            new IllegalAccessException(StringDecoder.decode(""));
        }
        this.retrofit = new Retrofit.Builder()
                .client(okHttpClient)
                .baseUrl(baseUrl)
                .addConverterFactory(GsonConverterFactory.create(
                        new GsonBuilder() //配置你的Gson
                                .serializeNulls()//null字段也要
                                .excludeFieldsWithModifiers(Modifier.FINAL, Modifier.TRANSIENT, Modifier.STATIC)
                                .create()))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }

    public Retrofit getRetrofit() {
        if (retrofit == null) {
            new IllegalAccessException(StringDecoder.decode(""));
        }
        return retrofit;
    }
}
