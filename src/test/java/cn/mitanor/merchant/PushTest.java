/*
 * Checks that push broadcasts addressed to the app's package reach its receiver, which the tests
 * read through the static MyReceiver.MESSAGE field. It also checks that an opened notification
 * starts MainActivity carrying the push extras, and that both WeChat callback activities are
 * exported so another app can start them.
 */
package cn.mitanor.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;

import cn.jpush.android.api.JPushInterface;
import cn.mitanor.merchant.jpush.MyReceiver;
import cn.mitanor.merchant.view.MainActivity;
import cn.mitanor.merchant.wxapi.WXEntryActivity;
import cn.mitanor.merchant.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

/** Push messages reach the app's receiver; WeChat can call its entries back. */
public class PushTest extends AppTest {

    /**
     * Builds a broadcast restricted to the app's package and tagged with the package name as its
     * category; callers chain the action's extras onto it.
     */
    private static Intent push(String action) {
        return new Intent(action).addCategory("cn.mitanor.merchant").setPackage("cn.mitanor.merchant");
    }

    @Test
    public void pushActionsReachTheReceiver() {
        Application app = RuntimeEnvironment.getApplication();
        app.sendBroadcast(push(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_MESSAGE, "今日特惠"));
        // Broadcast delivery is asynchronous, so the test waits for MESSAGE rather than asserting
        // at once; the notification's alert text then overwrites the earlier message.
        until(() -> "今日特惠".equals(MyReceiver.MESSAGE));
        app.sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_RECEIVED).putExtra(JPushInterface.EXTRA_ALERT, "订单已发货"));
        until(() -> "订单已发货".equals(MyReceiver.MESSAGE));

        app.sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, "{\"orderId\":\"8\"}"));
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = started(app, MainActivity.class);
        assertEquals("{\"orderId\":\"8\"}", opened.getStringExtra(JPushInterface.EXTRA_EXTRA));
    }

    @Test
    public void weChatCanCallItsEntriesBack() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (Class<?> entry : new Class<?>[]{WXEntryActivity.class, WXPayEntryActivity.class}) {
            // exported must be true, or the system refuses to start the activity from another app.
            assertTrue(entry.getSimpleName(), app.getPackageManager().getActivityInfo(new ComponentName(app, entry), 0).exported);
        }
    }
}
