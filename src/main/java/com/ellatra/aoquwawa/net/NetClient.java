/*
 * Holds one Retrofit set up with Gson on MyApi.PREFIX and hands out MainApi and PayApi instances
 * built from it. With no call adapter added, their methods return plain Call objects, whose
 * enqueue callbacks pass through the executor below.
 */
package com.ellatra.aoquwawa.net;

import android.os.Handler;
import android.os.Looper;

import com.ellatra.aoquwawa.main.net_result.MainApi;
import com.ellatra.aoquwawa.network.MyApi;
import com.ellatra.aoquwawa.pay.net_result.PayApi;

import java.util.concurrent.Executor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Retrofit Call APIs on MyApi.PREFIX. Callbacks come on the main thread, as they do on Android.
 */
public class NetClient {
    private static NetClient netClient;
    private final Retrofit retrofit;

    private NetClient() {
        final Handler handler = new Handler(Looper.getMainLooper());
        retrofit = new Retrofit.Builder()
                .baseUrl(MyApi.PREFIX)
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new Executor() {
                    @Override
                    public void execute(Runnable command) {
                        handler.post(command);
                    }
                })
                .build();
    }

    /**
     * Synchronized lazy creation, so concurrent first calls still build a single client.
     */
    public static synchronized NetClient getNetClient() {
        if (netClient == null) {
            netClient = new NetClient();
        }
        return netClient;
    }

    /**
     * Each call builds a fresh interface proxy over the shared Retrofit; callers may keep one.
     */
    public MainApi getMainNet() {
        return retrofit.create(MainApi.class);
    }

    public PayApi payApi() {
        return retrofit.create(PayApi.class);
    }
}
