package cn.mitanor.merchant;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import backend.Backend;

import cn.mitanor.merchant.configure.UserId;
import cn.mitanor.merchant.view.fragment.FragmentMain;

import com.my.fakerti.net.HttpHelper;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Base of the tests: the server stand-in runs, and the main looper is idled while a test waits. */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {

    @BeforeClass
    public static void startBackend() {
        Backend.start();
    }

    /** The app keeps the user in static fields, which outlive a test: every test starts logged out. */
    @Before
    public void loggedOut() {
        FragmentMain.userId = "";
        UserId.userIdFeng = "";
        UserId.ID = "";
    }

    /** Keeps a user as LoginActivity does after a login (FragmentMain reads it back on resume). */
    public static void login() {
        RuntimeEnvironment.getApplication().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit()
                .putString("userId", "6d2f8a41c3b94e0f9a7e5b1c2d3f4a5b").putString("phone", "13800138000").commit();
        FragmentMain.userId = "6d2f8a41c3b94e0f9a7e5b1c2d3f4a5b";
        FragmentMain.phone = "13800138000";
        UserId.userIdFeng = FragmentMain.userId;
    }

    /** Answers still on their way belong to this test: they land before the next test starts. */
    @After
    public void resetBackend() {
        httpDone();
        Backend.reset();
        Backend.clear();
    }

    /**
     * Waits until the app's HTTP client has had no call waiting or running at two checks in a row, with
     * the main looper idled between them: every answer has been handled, and what it posted has run.
     */
    public static void httpDone() {
        Dispatcher calls;
        try {
            Field field = HttpHelper.class.getDeclaredField("client");
            field.setAccessible(true);
            calls = ((OkHttpClient) field.get(null)).dispatcher();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        boolean[] quiet = {false};
        until(() -> {
            boolean before = quiet[0];
            quiet[0] = calls.runningCallsCount() == 0 && calls.queuedCallsCount() == 0;
            return before && quiet[0];
        });
    }

    /** Idles the main looper until the condition holds (answers arrive on OkHttp's threads). */
    public static void until(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            assertTrue("timed out waiting", System.currentTimeMillis() < end);
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new RuntimeException(e);
            }
        }
    }
}
