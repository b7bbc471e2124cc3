/*
 * Part of the backend stand-in (see Backend): the endpoints of the screens the main tab opens: category rooms, a room's catch records and doll details.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

class RoomEndpoints {
    static final int PAGE_SIZE = 2;

    static void register(Backend backend) {
        final JsonObject rooms = Backend.load("rooms.json");
        // The rooms of a class, PAGE_SIZE a page from page 1; past the end, an empty page.
        backend.on("get_classroom_data", params -> {
            int page;
            try {
                page = Integer.parseInt(params.get("page"));
            } catch (NumberFormatException e) {
                return Backend.fail(1, "bad page");
            }
            return Backend.ok(Backend.page(byKey(rooms, "classrooms", params.get("classid")), page, PAGE_SIZE));
        });
        backend.on("get_success_records_in_room", params -> Backend.ok(byKey(rooms, "records", params.get("mac_addr"))));
        backend.on("get_good_data", params -> {
            JsonElement good = rooms.getAsJsonObject("goods").get(params.get("goodid"));
            return good == null ? Backend.fail(1, "no such good") : Backend.ok(good);
        });
    }

    /** The list under key in the named map of the seed, or an empty one. */
    private static JsonArray byKey(JsonObject rooms, String map, String key) {
        JsonElement list = rooms.getAsJsonObject(map).get(key);
        return list == null ? new JsonArray() : list.getAsJsonArray();
    }
}
