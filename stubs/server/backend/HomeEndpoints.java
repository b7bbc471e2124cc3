/*
 * Part of the backend stand-in (see Backend): the endpoints of the home screen: creating and
 * logging in users, the index, the room list, user info and sign-in.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

class HomeEndpoints {

    static void register(final Backend backend) {
        // A third-party sign-in: the user of that uid, made on first sight.
        backend.on("create_user", params -> {
            String uid = params.get("weixin_uid");
            if (uid == null || uid.isEmpty()) {
                return Backend.fail(1, "no uid");
            }
            JsonObject user = null;
            for (JsonElement each : backend.list("users")) {
                if (uid.equals(value(each.getAsJsonObject(), "weixin_uid"))) {
                    user = each.getAsJsonObject();
                }
            }
            if (user == null) {
                user = backend.newUser("wx_" + uid);
                user.addProperty("weixin_uid", uid);
            }
            Map<String, Object> answer = Backend.fail(0, "");
            answer.put("account", user.get("account").getAsString());
            return answer;
        });
        backend.on("user_login", params -> {
            JsonObject user = backend.user(params.get("account"));
            return user == null ? Backend.fail(1, "no such account") : Backend.ok(user);
        });
        backend.on("get_user_info", params -> {
            JsonObject user = backend.user(params.get("account"));
            if (user == null) {
                return Backend.fail(1, "no such account");
            }
            Map<String, Object> info = new LinkedHashMap<>();
            info.put("coins", user.get("coins").getAsInt());
            return Backend.ok(info);
        });
    }

    private static String value(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsString() : null;
    }
}
