/*
 * Part of the backend stand-in (see Backend): the endpoints of recharge: the items, order strings for Alipay and WeChat, and payment state.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

class PayEndpoints {

    static void register(final Backend backend) {
        final JsonObject pay = Backend.load("pay.json");
        backend.on("get_pay_items", params -> backend.user(params.get("account")) == null
                ? Backend.fail(1, "no such account") : Backend.ok(pay.get("items")));
        backend.on("get_aliPay", params -> {
            JsonObject order = order(backend, pay, params);
            // Real Alipay app order strings carry the app id, method, biz content and a signature;
            // this one holds only the order id and price.
            return order == null ? Backend.fail(1, "no such item") : Backend.ok("out_trade_no="
                    + order.get("orderid").getAsString() + "&total_amount=" + order.get("price").getAsString());
        });
        backend.on("get_wechatPay", params -> {
            JsonObject order = order(backend, pay, params);
            if (order == null) {
                return Backend.fail(1, "no such item");
            }
            Map<String, Object> data = new LinkedHashMap<>();
            data.put("appid", "wx0000000000000000");
            data.put("partnerid", "1900000109");
            data.put("prepayid", "wx_" + order.get("orderid").getAsString());
            data.put("noncestr", order.get("orderid").getAsString());
            data.put("timestamp", String.valueOf(System.currentTimeMillis() / 1000));
            data.put("package", "Sign=WXPay");
            data.put("sign", "stand-in");
            return Backend.ok(data);
        });
        // Paid or not: an order is paid once its payment is made outside the app.
        backend.on("get_pay_state", params -> {
            for (JsonElement each : pay.getAsJsonArray("orders")) {
                JsonObject order = each.getAsJsonObject();
                if (order.get("orderid").getAsString().equals(params.get("orderid"))
                        && order.get("account").getAsString().equals(params.get("account"))) {
                    return order.get("paid").getAsBoolean() ? Backend.ok(null) : Backend.fail(2, "unpaid");
                }
            }
            return Backend.fail(1, "no such order");
        });
    }

    /** A new unpaid order of the account for the item, or null where either is unknown. */
    private static JsonObject order(Backend backend, JsonObject pay, Map<String, String> params) {
        if (backend.user(params.get("account")) == null) {
            return null;
        }
        for (JsonElement item : pay.getAsJsonArray("items")) {
            if (item.getAsJsonObject().get("item_id").getAsString().equals(params.get("item_id"))) {
                JsonObject order = item.getAsJsonObject().deepCopy();
                order.addProperty("orderid", "p" + (pay.getAsJsonArray("orders").size() + 1));
                order.addProperty("account", params.get("account"));
                order.addProperty("paid", false);
                pay.getAsJsonArray("orders").add(order);
                return order;
            }
        }
        return null;
    }
}
