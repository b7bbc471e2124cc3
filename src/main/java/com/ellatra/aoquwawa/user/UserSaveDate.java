package com.ellatra.aoquwawa.user;

import android.content.Context;
import android.content.SharedPreferences;

import com.ellatra.aoquwawa.MyApplication;

/**
 * The signed-in user's values and the game settings, kept in SharedPreferences. An unset value
 * reads as "" (or false).
 */
public class UserSaveDate {
    private static UserSaveDate saveDate;
    private final SharedPreferences user;
    private final SharedPreferences game;

    private UserSaveDate(Context context) {
        user = context.getSharedPreferences("user", Context.MODE_PRIVATE);
        game = context.getSharedPreferences("game_setting", Context.MODE_PRIVATE);
    }

    public static synchronized UserSaveDate getSaveDate() {
        if (saveDate == null) {
            saveDate = new UserSaveDate(MyApplication.getContext());
        }
        return saveDate;
    }

    public String getDate(String key) {
        return user.getString(key, "");
    }

    public void setDate(String key, String value) {
        user.edit().putString(key, value).apply();
    }

    public boolean getGameSetting(String key) {
        return game.getBoolean(key, false);
    }

    public void setGameSetting(String key, boolean value) {
        game.edit().putBoolean(key, value).apply();
    }

    public void setGameInt(String key, int value) {
        game.edit().putInt(key, value).apply();
    }
}
