/*
 * Part of the backend stand-in (see Backend): the endpoints of the other version's main screen: creating a WeChat user and its main data.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class WawaEndpoints {

    static void register(final Backend backend) {
        final JsonObject main = Backend.load("wawa.json");
        // The user of that WeChat uid, made on first sight; its profile is taken from the request.
        backend.on("create_wx_user", params -> {
            String uid = params.get("weixin_uid");
            if (uid == null || uid.isEmpty()) {
                return Backend.fail(1, "no uid");
            }
            JsonObject user = null;
            for (JsonElement each : backend.list("users")) {
                JsonElement known = each.getAsJsonObject().get("weixin_uid");
                if (known != null && uid.equals(known.getAsString())) {
                    user = each.getAsJsonObject();
                }
            }
            if (user == null) {
                user = backend.newUser("wx_" + uid);
                user.addProperty("weixin_uid", uid);
            }
            user.addProperty("name", params.get("name"));
            user.addProperty("sex", params.get("gender"));
            user.addProperty("headimg", params.get("headimg"));
            Map<String, Object> answer = Backend.fail(0, "");
            answer.put("account", user.get("account").getAsString());
            return answer;
        });
        backend.on("main", params -> backend.user(params.get("account")) == null ? Backend.fail(1, "no such account") : Backend.ok(main));
    }
}
