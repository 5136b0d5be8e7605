/*
 * Shows short toasts through a statically held application context; init must run first, and
 * showToast needs a thread with a Looper.
 */
package com.my.fakerti.util;

import android.content.Context;
import android.widget.Toast;

/**
 * 全局 toast，使用应用的 Context（由 MuApplication 设置）。
 */
public class ToastUtility {

    private static Context context;

    public static void init(Context context) {
        ToastUtility.context = context.getApplicationContext();
    }

    public static void showToast(String message) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }
}
