/*
 * Stores small settings in a preferences file named meg_idcard_quality through SpFileUtil: a
 * random identifier created once and then reused, a vertical flag that defaults to true, and an
 * int card side that defaults to 1.
 */
package cn.mitanor.utils.utils;

import android.content.Context;
import android.util.Base64;

import java.util.UUID;

public class Configuration {
    public static String getUUID(Context context) {
        String uuid = SpFileUtil.getString(context, "meg_idcard_quality", "key_uuid", ""); // 获取uuid
        if ("".equals(uuid)) { // 判断uuid是否为空
            // A fresh random UUID string is Base64-encoded and saved, so later calls return this
            // same value; Base64.DEFAULT may append a line break.
            uuid = Base64.encodeToString(UUID.randomUUID().toString().getBytes(), Base64.DEFAULT);
            SpFileUtil.saveString(context, "meg_idcard_quality", "key_uuid", uuid);
        }
        return uuid;
    }

    public static void setIsVertical(Context context, boolean ISVertical) {
        SpFileUtil.saveBoolean(context, "meg_idcard_quality", "ISVERTICAL", ISVertical);
    }

    public static boolean getIsVertical(Context context) {
        return SpFileUtil.getBoolean(context, "meg_idcard_quality", "ISVERTICAL", true);
    }

    public static void setCardType(Context context, int cardside) {
        SpFileUtil.saveInt(context, "meg_idcard_quality", "CARDSIDE", cardside);
    }

    public static int getCardType(Context context) {
        return SpFileUtil.getInt(context, "meg_idcard_quality", "CARDSIDE", 1);
    }
}
