/*
 * Static helpers that read and write single string, boolean and int values in a named
 * SharedPreferences file. Each call opens the file by name in private mode.
 */
package cn.mitanor.utils.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 按文件名读写 SharedPreferences
 */
public class SpFileUtil {

    private static SharedPreferences getSp(Context context, String fileName) {
        // MODE_PRIVATE limits the file to this app.
        return context.getSharedPreferences(fileName, Context.MODE_PRIVATE);
    }

    public static String getString(Context context, String fileName, String key, String defValue) {
        // Returns defValue when the key is missing. A key stored with a different type makes
        // SharedPreferences throw ClassCastException.
        return getSp(context, fileName).getString(key, defValue);
    }

    public static void saveString(Context context, String fileName, String key, String value) {
        // commit writes to disk on the calling thread before returning. Its success flag is
        // ignored here.
        getSp(context, fileName).edit().putString(key, value).commit();
    }

    public static boolean getBoolean(Context context, String fileName, String key, boolean defValue) {
        return getSp(context, fileName).getBoolean(key, defValue);
    }

    public static void saveBoolean(Context context, String fileName, String key, boolean value) {
        // Each save opens its own editor, so writing several keys means one disk commit per key.
        getSp(context, fileName).edit().putBoolean(key, value).commit();
    }

    public static int getInt(Context context, String fileName, String key, int defValue) {
        return getSp(context, fileName).getInt(key, defValue);
    }

    public static void saveInt(Context context, String fileName, String key, int value) {
        getSp(context, fileName).edit().putInt(key, value).commit();
    }
}
