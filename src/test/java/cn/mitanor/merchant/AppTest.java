package cn.mitanor.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import backend.Backend;

import cn.mitanor.merchant.configure.UserId;
import cn.mitanor.merchant.view.MainActivity;
import cn.mitanor.merchant.view.fragment.FragmentMain;

import com.my.fakerti.net.HttpHelper;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.time.Duration;
import java.util.Base64;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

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
                .putString("userId", USER).putString("phone", "13800138000").commit();
        FragmentMain.userId = USER;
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

    /** The user that AppTest.login() keeps, and the stand-in's first store, goods and group. */
    static final String USER = "6d2f8a41c3b94e0f9a7e5b1c2d3f4a5b";
    static final String SHOP = "a3c1e5f7b9d24a6c8e0f1b3d5a7c9e21";
    static final String GOODS = "g1f2e3d4c5b64a7f8e9d0c1b2a3f4e51";
    static final String GROUP = "p9a8b7c6d5e44f3a2b1c0d9e8f7a6b51";
    /** A picture that the stand-in serves, as a page's image. */
    static final String IMAGE = "http://127.0.0.1:27001/images/news1.png";
    private static final String PNG = "iVBORw0KGgoAAAANSUhEUgAAABAAAAAQCAIAAACQkWg2AAAAFklEQVR42mM4ce0pSYhhVMOohuGrAQC3uIMfz/1YwAAAAABJRU5ErkJggg==";

    /** The intent that a caller's code (a screen's newIntent) starts from a plain activity. */
    static Intent started(Consumer<Activity> caller) {
        Activity host = Robolectric.buildActivity(Activity.class).create().get();
        caller.accept(host);
        return shadowOf(host).getNextStartedActivity();
    }

    /** The next screen the activity (or the app) started, checked to be of the class. */
    static Intent started(ContextWrapper context, Class<?> screen) {
        Intent next = shadowOf(context).getNextStartedActivity();
        assertNotNull("nothing started, expected " + screen.getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** MainActivity as the launcher opens it; what it starts on its own (its permission request) is cleared. */
    static ActivityController<MainActivity> main() {
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class).setup();
        until(() -> true);
        shadowOf(main.get()).clearNextStartedActivities();
        return main;
    }

    /** MainActivity on the tab of the button, with nothing started yet. */
    static ActivityController<MainActivity> main(int tabButton) {
        ActivityController<MainActivity> main = main();
        click(main.get().findViewById(tabButton));
        shadowOf(main.get()).clearNextStartedActivities();
        return main;
    }

    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    /** The screen, opened with the intent that its caller's code starts. */
    static <T extends Activity> T open(Class<T> screen, Consumer<Activity> caller) {
        return open(screen, started(caller));
    }

    /** Clicks, then lets the main looper run what the click posted. */
    static void click(View view) {
        view.performClick();
        until(() -> true);
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static String text(View root, int id) {
        return text(root.findViewById(id));
    }

    static String text(Activity activity, int id) {
        return text(activity.findViewById(id));
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static void toast(String text) {
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    /** The list once its adapter holds the given number of rows. */
    static RecyclerView list(View root, int id, int rows) {
        RecyclerView list = root.findViewById(id);
        until(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == rows);
        return list;
    }

    static RecyclerView list(Activity activity, int id, int rows) {
        return list(activity.getWindow().getDecorView(), id, rows);
    }

    /** The row at the position, once laid out (scrolled to if need be). */
    static View row(RecyclerView list, int position) {
        until(() -> {
            if (list.findViewHolderForAdapterPosition(position) == null) {
                list.scrollToPosition(position);
            }
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A query parameter of the last request to the path, once there is one. */
    static String query(String path, String name) {
        until(() -> Backend.lastRequest(path) != null);
        return Backend.lastRequest(path).getRequestUrl().queryParameter(name);
    }

    /** What the last request to the path carried, once there is one: its form (or query) decoded, a multipart body raw. */
    static String sent(String path) {
        until(() -> Backend.lastRequest(path) != null);
        RecordedRequest request = Backend.lastRequest(path);
        String body = request.getBody().clone().readUtf8();
        if (String.valueOf(request.getHeader("Content-Type")).startsWith("multipart")) {
            return body;
        }
        try {
            return URLDecoder.decode(body.isEmpty() ? request.getPath() : body, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new AssertionError(e);
        }
    }

    static PopupWindow popup() {
        until(() -> true);
        return shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
    }

    /** Lays a popup's content out at the screen's size (a shown popup is not laid out under Robolectric). */
    static View laidOut(View content) {
        content.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.AT_MOST));
        content.layout(0, 0, content.getMeasuredWidth(), content.getMeasuredHeight());
        return content;
    }

    /** Drags the refresh layout down (refresh) or up (load more) past its header/footer and lets go. */
    static void pull(View layout, boolean down) {
        // The layout takes no pull while its last load is still on: that answer must be in.
        httpDone();
        until(() -> ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        float x = layout.getWidth() / 2f;
        float y = layout.getHeight() / 2f;
        float distance = down ? 600 : -600;
        long t = SystemClock.uptimeMillis();
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            layout.dispatchTouchEvent(MotionEvent.obtain(t, t + i, MotionEvent.ACTION_MOVE, x, y + distance * i / 10, 0));
        }
        layout.dispatchTouchEvent(MotionEvent.obtain(t, t + 11, MotionEvent.ACTION_UP, x, y + distance, 0));
        until(() -> true);
    }

    /** Picks a date in the picker the view opens, as its OK button does. */
    static void pickDate(View opener, int year, int month, int day) {
        click(opener);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Takes the album in the photo dialog that is up, and answers the system picker with a small PNG file. */
    static void pickPhoto(Activity screen, String name) throws IOException {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.tv_album));
        ShadowActivity.IntentForResult pick = shadowOf(screen).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // It is on the list of started screens too: off it, so the next one is what the screen starts later.
        shadowOf(screen).getNextStartedActivity();
        File file = new File(screen.getCacheDir(), name);
        try (FileOutputStream out = new FileOutputStream(file)) {
            out.write(Base64.getDecoder().decode(PNG));
        }
        shadowOf(screen).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(file)));
    }
}
