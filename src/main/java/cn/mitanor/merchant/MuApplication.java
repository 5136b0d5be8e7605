/*
 * Initialises app-wide helpers and the JPush SDK, then counts the activities that are currently
 * started, so any code can ask whether the app is in the background. onCreate resets the static
 * counter and registers lifecycle callbacks. Only the start and stop callbacks change the counter,
 * and isAppBackground reads it; the whole process shares this one value.
 */
package cn.mitanor.merchant;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.my.fakerti.util.PreferencesUtility;
import com.my.fakerti.util.ToastUtility;

import cn.jpush.android.api.JPushInterface;

/**
 * 应用入口：初始化工具类和推送，并记录前台（已 start）页面的数量。
 */
public class MuApplication extends Application {

    /**
     * Number of activities between onStart and onStop.
     */
    private static int startedCount = 0;

    @Override
    public void onCreate() {
        super.onCreate();
        // Reset before the callbacks are registered, so the count starts at 0 and isAppBackground
        // reports true until the first activity reaches onStart.
        startedCount = 0;
        ToastUtility.init(this);
        PreferencesUtility.init(this);
        //极光推送
        JPushInterface.init(this);
        registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks() {
            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
                // When one activity opens another, Android starts the new one before it stops the
                // old one, so the count goes 1, 2, 1 and never reaches 0 during the switch.
                startedCount++;
            }

            @Override
            public void onActivityResumed(Activity activity) {
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
                startedCount--;
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
            }
        });
    }

    /**
     * 应用是否在后台：冷启动时和没有页面可见时为 true。
     */
    public static boolean isAppBackground() {
        return startedCount <= 0;
    }
}
