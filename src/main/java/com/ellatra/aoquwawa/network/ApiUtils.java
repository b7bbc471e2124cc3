/*
 * Lazily builds a single MyApi.Api from Retrofit with Gson and the RxJava2 call adapter, so its
 * methods yield Observables that ApiDeliver subscribes to; synchronized so concurrent first
 * callers share one instance.
 */
package com.ellatra.aoquwawa.network;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class ApiUtils {
    private static MyApi.Api api;

    public static synchronized MyApi.Api getApi() {
        if (api == null) {
            api = new Retrofit.Builder()
                    .baseUrl(MyApi.PREFIX)
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                    .build()
                    .create(MyApi.Api.class);
        }
        return api;
    }
}
