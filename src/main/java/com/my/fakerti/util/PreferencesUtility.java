/*
 * Reads and writes int values in the app's default SharedPreferences through a statically held
 * context; init must run before any read or write, since the context is null until then.
 */
package com.my.fakerti.util;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

/**
 * 应用默认 SharedPreferences 的读写（Context 由 MuApplication 设置）。
 */
public class PreferencesUtility {

    private static Context context;

    public static void init(Context context) {
        // The application context is kept so the static field does not hold an activity alive.
        PreferencesUtility.context = context.getApplicationContext();
    }

    private static SharedPreferences getPreferences() {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Returns 0 when the key was never set.
     */
    public static int getPreferencesAsInt(String key) {
        return getPreferences().getInt(key, 0);
    }

    public static void setPreferencesField(String key, int value) {
        // commit writes synchronously on the calling thread, unlike apply.
        getPreferences().edit().putInt(key, value).commit();
    }
}
