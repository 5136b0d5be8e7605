// Stand-in for JPush (cn.jpush.android.api.JPushInterface): not served by any registry here; only the members this app calls.
package cn.jpush.android.api;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;

import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;
import java.util.UUID;

/**
 * A push service that keeps a registration id and the tags in memory and sends nothing anywhere
 * (the alias and tags would only matter to the push server). The app's receiver gets the same
 * broadcasts (action, extras, category = the app's package) that the push service would send;
 * init() sends the registration one.
 */
public class JPushInterface {
    public static final String ACTION_REGISTRATION_ID = "cn.jpush.android.intent.REGISTRATION";
    public static final String ACTION_MESSAGE_RECEIVED = "cn.jpush.android.intent.MESSAGE_RECEIVED";
    public static final String ACTION_NOTIFICATION_RECEIVED = "cn.jpush.android.intent.NOTIFICATION_RECEIVED";
    public static final String ACTION_NOTIFICATION_OPENED = "cn.jpush.android.intent.NOTIFICATION_OPENED";

    public static final String EXTRA_REGISTRATION_ID = "cn.jpush.android.REGISTRATION_ID";
    public static final String EXTRA_MESSAGE = "cn.jpush.android.MESSAGE";
    public static final String EXTRA_EXTRA = "cn.jpush.android.EXTRA";
    public static final String EXTRA_ALERT = "cn.jpush.android.ALERT";

    private static String registrationId = "";
    private static Set<String> tags = Collections.emptySet();

    /**
     * Gives this installation a registration id (once per process) and tells the app's receiver.
     */
    public static void init(Context context) {
        if (registrationId.length() == 0) {
            registrationId = UUID.randomUUID().toString().replace("-", "").substring(0, 19);
        }
        Intent intent = new Intent(ACTION_REGISTRATION_ID);
        intent.putExtra(EXTRA_REGISTRATION_ID, registrationId);
        sendToApp(context, intent);
    }

    /**
     * Reports the alias as set (code 0) on the main thread.
     */
    public static void setAlias(Context context, final String newAlias, final TagAliasCallback callback) {
        if (callback != null) {
            final Set<String> current = tags;
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    callback.gotResult(0, newAlias, current);
                }
            });
        }
    }

    public static void setAlias(Context context, int sequence, String newAlias) {
    }

    public static void setTags(Context context, int sequence, Set<String> newTags) {
        tags = newTags == null ? Collections.<String>emptySet() : new LinkedHashSet<>(newTags);
    }

    /**
     * Broadcasts to the app's own package only, as the push service does for its receiver.
     */
    private static void sendToApp(Context context, Intent intent) {
        Context app = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        intent.addCategory(app.getPackageName());
        intent.setPackage(app.getPackageName());
        app.sendBroadcast(intent);
    }
}
