/*
 * Builds one shared Retrofit implementation of XynApi on first request. Gson turns the JSON
 * answers into the result models, and the RxJava adapter makes each endpoint return an Observable.
 * Those Observables are cold: a request goes out only when something subscribes.
 */
package com.hx.modao.network;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 接口工厂。HOST 是接口地址，也是图片地址的前缀，可由系统属性 modao.host 指定。
 */
public class ApiFactory {

    /**
     * A modao.host value must end in "/", because Retrofit's baseUrl rejects a base path without a
     * trailing slash; every XynApi path is appended after it.
     */
    public static final String HOST = System.getProperty("modao.host", "http://203.0.113.10:8080/hundreds/");

    private static XynApi sXynApi;

    /**
     * synchronized keeps the null check and the build together, so threads arriving first at the
     * same moment still share one instance.
     */
    public static synchronized XynApi getXynSingleton() {
        if (sXynApi == null) {
            sXynApi = new Retrofit.Builder()
                    .baseUrl(HOST)
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .addConverterFactory(GsonConverterFactory.create())
                    .build()
                    .create(XynApi.class);
        }
        return sXynApi;
    }
}
