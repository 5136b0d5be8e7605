package cn.mitanor.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;

import cn.jpush.android.api.JPushInterface;
import cn.mitanor.merchant.jpush.MyReceiver;
import cn.mitanor.merchant.jpush.NotificationClickReceiver;
import cn.mitanor.merchant.jpush.PushService;
import cn.mitanor.merchant.view.MainActivity;
import cn.mitanor.merchant.wxapi.WXEntryActivity;
import cn.mitanor.merchant.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/** Push messages reach the app's receiver; WeChat's entries are registered and start. */
public class PushTest extends AppTest {

    private static Intent push(String action) {
        return new Intent(action).addCategory("cn.mitanor.merchant").setPackage("cn.mitanor.merchant");
    }

    @Test
    public void pushActionsReachTheReceiver() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // the push service registers when the app starts, and the receiver hears of it
        String id = JPushInterface.getRegistrationID(app);
        until(() -> ShadowLog.getLogsForTag("LYL").stream().anyMatch(log -> log.msg.endsWith(id)));

        app.sendBroadcast(push(JPushInterface.ACTION_MESSAGE_RECEIVED).putExtra(JPushInterface.EXTRA_MESSAGE, "今日特惠"));
        until(() -> "今日特惠".equals(MyReceiver.MESSAGE));
        app.sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_RECEIVED).putExtra(JPushInterface.EXTRA_ALERT, "订单已发货"));
        until(() -> "订单已发货".equals(MyReceiver.MESSAGE));

        app.sendBroadcast(push(JPushInterface.ACTION_NOTIFICATION_OPENED).putExtra(JPushInterface.EXTRA_EXTRA, "{\"orderId\":\"8\"}"));
        until(() -> shadowOf(app).peekNextStartedActivity() != null);
        Intent opened = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals("{\"orderId\":\"8\"}", opened.getStringExtra(JPushInterface.EXTRA_EXTRA));

        PackageManager packages = app.getPackageManager();
        packages.getReceiverInfo(new ComponentName(app, NotificationClickReceiver.class), 0);
        packages.getServiceInfo(new ComponentName(app, PushService.class), 0);
    }

    @Test
    public void weChatStartsItsEntries() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (Class<?> entry : new Class<?>[]{WXEntryActivity.class, WXPayEntryActivity.class}) {
            assertTrue(entry.getSimpleName(), app.getPackageManager().getActivityInfo(new ComponentName(app, entry), 0).exported);
        }
        // a share's answer: the entry closes itself
        WXEntryActivity share = Robolectric.buildActivity(WXEntryActivity.class, new Intent()).setup().get();
        assertTrue(share.isFinishing());
    }
}
