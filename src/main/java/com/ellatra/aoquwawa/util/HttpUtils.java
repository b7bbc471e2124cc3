/*
 * Sends GET requests and form-encoded POST requests through one shared OkHttpClient. Each call is
 * enqueued, so the method returns at once and the answer or the failure reaches the given Callback
 * later.
 */
package com.ellatra.aoquwawa.util;

import java.util.Map;

import okhttp3.Callback;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Plain OkHttp calls. The callback runs on OkHttp's thread.
 */
public class HttpUtils {
    private static final OkHttpClient client = new OkHttpClient();

    public static void doGet(String url, Callback callback) {
        client.newCall(new Request.Builder().url(url).build()).enqueue(callback);
    }

    public static void doPost(String url, Map<String, String> params, Callback callback) {
        FormBody.Builder body = new FormBody.Builder();
        // Each map entry becomes one form field; params must not be null.
        for (Map.Entry<String, String> entry : params.entrySet()) {
            body.add(entry.getKey(), entry.getValue());
        }
        client.newCall(new Request.Builder().url(url).post(body.build()).build()).enqueue(callback);
    }
}
