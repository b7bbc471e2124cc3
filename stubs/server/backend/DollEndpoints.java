/*
 * Part of the backend stand-in (see Backend): the endpoints of the user's dolls and their postage.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;

class DollEndpoints {
    static final int PAGE = 10;

    static void register(final Backend backend) {
        final JsonObject state = Backend.load("dolls.json");
        // The user's dolls a page at a time, each with sum: all the dolls the user has caught.
        backend.on("get_my_wawa", params -> {
            JsonArray dolls = state.getAsJsonObject("dolls").getAsJsonArray(params.get("account"));
            int pageNo = number(params.get("page"));
            int from = (pageNo - 1) * PAGE;
            if (dolls == null || from < 0 || from >= dolls.size()) {
                return Backend.fail(1, "没有更多了");
            }
            int sum = 0;
            for (JsonElement doll : dolls) {
                sum += doll.getAsJsonObject().get("total").getAsInt();
            }
            JsonArray page = new JsonArray();
            for (JsonElement each : Backend.page(dolls, pageNo, PAGE)) {
                JsonObject doll = each.getAsJsonObject().deepCopy();
                doll.addProperty("sum", sum);
                page.add(doll);
            }
            return Backend.ok(page);
        });
        // Postage for num dolls, free from freeFrom dolls on.
        backend.on("get_post_coins", params -> {
            int num = number(params.get("num"));
            if (backend.user(params.get("account")) == null || num < 1) {
                return Backend.fail(1, "参数错误");
            }
            return Backend.ok(Collections.singletonMap("coins", num >= state.get("freeFrom").getAsInt() ? 0 : state.get("postage").getAsInt()));
        });
    }

    private static int number(String value) {
        try {
            return Integer.parseInt(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
