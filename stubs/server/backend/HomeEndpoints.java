/*
 * Part of the backend stand-in (see Backend): the endpoints of the home screen: creating and
 * logging in users, the index, the room list, user info and sign-in.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

class HomeEndpoints {
    private static final int PAGE_SIZE = 7;

    static void register(final Backend backend) {
        // Notices, nav row, rooms, sign-in days and the app-wide parts of the login answer.
        final JsonObject home = Backend.load("home.json");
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
            if (user == null) {
                return Backend.fail(1, "no such account");
            }
            // The dialogs a login asks for: first login, sign-in not yet done today, the notice
            // not yet shown to this user.
            JsonObject answer = user.deepCopy();
            answer.addProperty("first_login", flag(user, "logged_in") ? "0" : "1");
            answer.addProperty("first_login_msg", home.get("first_login_msg").getAsString());
            answer.addProperty("qd_state", flag(user, "qd_today") ? 0 : 1);
            answer.addProperty("qd_day", user.has("qd_day") ? user.get("qd_day").getAsInt() : 0);
            answer.addProperty("qd_word", home.get("qd_word").getAsString());
            answer.addProperty("show_notice", flag(user, "notice_seen") ? 0 : 1);
            answer.add("show_score_notice", home.get("show_score_notice"));
            answer.add("newVersion", home.get("newVersion"));
            answer.add("apkurl", home.get("apkurl"));
            user.addProperty("logged_in", true);
            user.addProperty("notice_seen", true);
            return Backend.ok(answer);
        });
        backend.on("index", params -> {
            if (backend.user(params.get("account")) == null) {
                return Backend.fail(1, "no such account");
            }
            Map<String, Object> index = new LinkedHashMap<>();
            index.put("notice", home.get("notices"));
            index.put("mac_list", new JsonArray());
            index.put("navArr", home.get("nav"));
            return Backend.ok(index);
        });
        // Pages count from 1.
        backend.on("get_room_list", params -> {
            return Backend.ok(Backend.page(home.getAsJsonArray("rooms"), Integer.parseInt(params.get("page")), PAGE_SIZE));
        });
        backend.on("get_qd_list", params -> Backend.ok(home.get("qd_list")));
        // Signs today's day in: its coins are added; a second sign-in on one day fails.
        backend.on("get_qd_coins", params -> {
            JsonObject user = backend.user(params.get("account"));
            if (user == null || flag(user, "qd_today")) {
                return Backend.fail(1, "already signed in today");
            }
            JsonArray days = home.getAsJsonArray("qd_list");
            int day = user.has("qd_day") ? user.get("qd_day").getAsInt() : 0;
            int coins = days.get(day % days.size()).getAsJsonObject().get("gift_coins").getAsInt();
            user.addProperty("coins", user.get("coins").getAsInt() + coins);
            user.addProperty("qd_day", day + 1);
            user.addProperty("qd_today", true);
            return Backend.ok(coins);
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

    private static boolean flag(JsonObject object, String key) {
        return object.has(key) && object.get(key).getAsBoolean();
    }

    private static String value(JsonObject object, String key) {
        return object.has(key) ? object.get(key).getAsString() : null;
    }
}
