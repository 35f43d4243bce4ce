/*
 * Wraps one named SharedPreferences file. Each getter reads a fixed key with a default of "" or
 * false, so it never returns null. setifTask uses apply(), which returns before the write reaches
 * disk.
 */
package cn.obvato.util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The signed-in user and the app's flags, kept in the app's SharedPreferences.
 */
public class PreferencesUtil {

    /**
     * The file name. The screen tests open the same name to sign a user in, so renaming it breaks
     * them.
     */
    public static final String NAME = "manman";

    private final SharedPreferences preferences;

    public PreferencesUtil(Context context) {
        preferences = context.getSharedPreferences(NAME, Context.MODE_PRIVATE);
    }

    /** "" or "0" until the task list has been loaded, "1" after. */
    public String getifTask() {
        return preferences.getString("ifTask", "");
    }

    public void setifTask(String ifTask) {
        preferences.edit().putString("ifTask", ifTask).apply();
    }

    public boolean getIsLog() {
        return preferences.getBoolean("isLog", false);
    }

    public String getaccess_token() {
        return preferences.getString("access_token", "");
    }

    public String getUid() {
        return preferences.getString("uid", "");
    }

    public String getUsername() {
        return preferences.getString("username", "");
    }

    public String getNickname() {
        return preferences.getString("nickname", "");
    }
}
