/*
 * Reads the display size in pixels from the context's resources and the app's versionName from the
 * package manager, fresh on each call.
 */
package com.my.fakerti.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.util.DisplayMetrics;

/**
 * 屏幕尺寸和版本号
 */
public class CustomUtility {

    /**
     * 屏幕宽度（像素）
     */
    public static int getWindowWidth(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.widthPixels;
    }

    /**
     * 屏幕高度（像素）
     */
    public static int getWindowHeight(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return dm.heightPixels;
    }

    /**
     * 当前版本名（versionName）
     */
    public static String getPackageVersion(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            // An empty string instead of null lets callers show or compare the result without a
            // null check.
            return "";
        }
    }
}
