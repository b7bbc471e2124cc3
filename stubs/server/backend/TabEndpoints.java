/*
 * Part of the backend stand-in (see Backend): the endpoints of the free, score-shop and ranking tabs and other players' records.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

class TabEndpoints {

    static void register(final Backend backend) {
        final JsonObject tabs = Backend.load("tabs.json");
        backend.on("get_mac_room", params -> answer(backend, params, tabs.get("rooms")));
        backend.on("get_score_store", params -> answer(backend, params, tabs.get("score_dolls")));
        backend.on("get_score_index", params -> answer(backend, params, tabs.get("score_index")));
        // A ranking by its type (the app's status), best first; another player's records by userid.
        backend.on("get_ranking", params -> answer(backend, params, tabs.getAsJsonObject("ranking").get(params.get("type"))));
        backend.on("get_other_play_records", params -> answer(backend, params, tabs.getAsJsonObject("records").get(params.get("userid"))));
    }

    /** The data for a known account (an empty list where there is none); an unknown account is refused. */
    private static Map<String, Object> answer(Backend backend, Map<String, String> params, JsonElement data) {
        if (backend.user(params.get("account")) == null) {
            return Backend.fail(1, "no such account");
        }
        return Backend.ok(data == null ? new JsonArray() : data);
    }
}
