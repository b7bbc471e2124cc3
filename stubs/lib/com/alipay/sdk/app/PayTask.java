/*
 * Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app), a billing service that is not
 * rebuilt here. Every payment answers unpaid (resultStatus 6001, cancelled) unless a test's own
 * call to setPaidForTest says otherwise.
 */
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static boolean paid;

    public PayTask(Activity activity) {
    }

    /** For tests only. */
    public static void setPaidForTest(boolean isPaid) {
        paid = isPaid;
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "6001");
        result.put("result", paid ? orderInfo : "");
        result.put("memo", paid ? "" : "用户取消");
        return result;
    }
}
