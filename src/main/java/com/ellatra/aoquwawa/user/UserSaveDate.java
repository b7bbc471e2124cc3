/*
 * Wraps two SharedPreferences files behind one shared instance: "user" for string values and
 * "game_setting" for flags and ints. Every method looks its file up again through MyApplication's
 * context, so the application must exist before any call.
 */
package com.ellatra.aoquwawa.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.ellatra.aoquwawa.MyApplication;

/**
 * The signed-in user's values and the game settings, kept in SharedPreferences. An unset value
 * reads as "" (or false).
 */
public class UserSaveDate {
    /**
     * The instance holds no state; every method works through the static file lookups below.
     */
    private static final UserSaveDate saveDate = new UserSaveDate();

    public static UserSaveDate getSaveDate() {
        return saveDate;
    }

    private static SharedPreferences user() {
        return MyApplication.getContext().getSharedPreferences("user", Context.MODE_PRIVATE);
    }

    private static SharedPreferences game() {
        return MyApplication.getContext().getSharedPreferences("game_setting", Context.MODE_PRIVATE);
    }

    public String getDate(String key) {
        return user().getString(key, "");
    }

    public void setDate(String key, String value) {
        // apply() updates the in-memory values at once and writes to disk in the background, so a
        // read right after the call already sees the new value.
        user().edit().putString(key, value).apply();
    }

    public boolean getGameSetting(String key) {
        return game().getBoolean(key, false);
    }

    public void setGameSetting(String key, boolean value) {
        game().edit().putBoolean(key, value).apply();
    }

    public void setGameInt(String key, int value) {
        game().edit().putInt(key, value).apply();
    }
}
