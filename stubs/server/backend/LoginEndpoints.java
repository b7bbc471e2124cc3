/*
 * Part of the backend stand-in (see Backend): the endpoints of sign-in: phone login and guest accounts.
 */
package backend;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.Map;

class LoginEndpoints {

    static void register(final Backend backend) {
        // The app reads errcode, errmsg and account at the top level.
        backend.on("phone_user_login", params -> {
            for (JsonElement each : backend.list("users")) {
                JsonObject user = each.getAsJsonObject();
                if (user.has("mobile") && user.get("mobile").getAsString().equals(params.get("mobile"))
                        && user.get("password").getAsString().equals(params.get("password"))) {
                    Map<String, Object> answer = Backend.fail(0, "");
                    answer.put("account", user.get("account").getAsString());
                    return answer;
                }
            }
            return Backend.fail(1, "手机号或密码错误");
        });
        // A new guest user each time; the app reads account at the top level.
        backend.on("create_ios_guest", params -> Collections.singletonMap("account",
                backend.newUser("guest" + (backend.list("users").size() + 1001)).get("account").getAsString()));
    }
}
