package cn.mitanor.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import backend.Backend;

import cn.mitanor.merchant.view.LoginActivity;
import cn.mitanor.merchant.view.activity.shopping.my.BalanceActivity;
import cn.mitanor.merchant.view.activity.shopping.my.BalanceBankCardActivity;
import cn.mitanor.merchant.view.activity.shopping.my.MentionNowActivity;
import cn.mitanor.merchant.view.activity.shopping.my.MyBankCardActivity;
import cn.mitanor.merchant.view.activity.shopping.my.PayPasswordManagementActivity;
import cn.mitanor.merchant.view.activity.shopping.my.WithdrawalsRecordActivity;
import cn.mitanor.merchant.view.dialog.dg.shopping.WithdrawalDialog;

import java.lang.reflect.Field;
import java.net.URLDecoder;
import java.time.Duration;
import java.util.function.Consumer;

import okhttp3.HttpUrl;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Balance: totals and ledger, withdrawal and its records, the bank card, the pay password. */
public class BalanceTest extends AppTest {

    static final String USER = "6d2f8a41c3b94e0f9a7e5b1c2d3f4a5b";
    private static final String NO_CARD = "{\"code\":1,\"msg\":\"成功\",\"info\":{}}";

    /** The intent the screen's newIntent builds for a caller. */
    static Intent intent(Class<?> screen, Consumer<Activity> newIntent) {
        Activity caller = Robolectric.buildActivity(Activity.class).create().get();
        newIntent.accept(caller);
        return started(caller, screen);
    }

    static <T extends Activity> T open(Class<T> screen, Consumer<Activity> newIntent) {
        return Robolectric.buildActivity(screen, intent(screen, newIntent)).setup().get();
    }

    static Intent started(Activity activity, Class<?> screen) {
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    static void click(View view) {
        view.performClick();
        until(() -> true);
    }

    static void type(Activity activity, int id, String text) {
        ((EditText) activity.findViewById(id)).setText(text);
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    static void toast(String text) {
        until(() -> text.equals(ShadowToast.getTextOfLatestToast()));
    }

    static RecyclerView list(Activity activity, int id, int rows) {
        RecyclerView recycler = activity.findViewById(id);
        until(() -> recycler.getAdapter().getItemCount() == rows
                && (rows == 0 || recycler.findViewHolderForAdapterPosition(rows - 1) != null));
        return recycler;
    }

    static String row(RecyclerView recycler, int position, int id) {
        return text(recycler.findViewHolderForAdapterPosition(position).itemView.findViewById(id));
    }

    /** The next request to the path (call Backend.clear() before the action that sends it). */
    static RecordedRequest next(String path) {
        until(() -> Backend.lastRequest(path) != null);
        return Backend.lastRequest(path);
    }

    static String query(String path, String name) {
        return next(path).getRequestUrl().queryParameter(name);
    }

    static String form(String path) throws Exception {
        return URLDecoder.decode(next(path).getBody().readUtf8(), "UTF-8");
    }

    /** Picks a date in the picker the view opens, as its OK button does. */
    static void pickDate(View opener, int year, int month, int day) {
        click(opener);
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(year, month, day);
        click(picker.getButton(DialogInterface.BUTTON_POSITIVE));
    }

    /** Drags the refresh layout down (refresh) or up (load more) past its header/footer and lets go. */
    static void pull(View layout, boolean down) {
        // The layout takes no pull while the last one is still loading: its answer must be in.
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

    /** The card the balance screen has read (it withdraws only once this is in). */
    private static Object cardOf(BalanceActivity balance) {
        try {
            Field card = BalanceActivity.class.getDeclaredField("bankCard");
            card.setAccessible(true);
            return card.get(balance);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    private static BalanceActivity balance() {
        BalanceActivity balance = open(BalanceActivity.class, BalanceActivity::newIntent);
        list(balance, R.id.balance_recycler, 2);
        return balance;
    }

    @Test
    public void balanceShowsTheTotalsAndTheLedger() {
        login();
        BalanceActivity balance = balance();
        HttpUrl url = Backend.lastRequest("/agent/balance/list").getRequestUrl();
        assertEquals(USER, url.queryParameter("userId"));
        assertEquals("1", url.queryParameter("pageNum"));
        assertEquals("10", url.queryParameter("pageSize"));
        assertEquals("null", url.queryParameter("startTime"));
        assertEquals("null", url.queryParameter("endTime"));
        assertEquals("1", url.queryParameter("type"));
        assertEquals("支出￥120.00", text(balance.findViewById(R.id.expenditureMoney)));
        assertEquals("收入￥1288.50", text(balance.findViewById(R.id.incomeMoney)));
        assertEquals("356.8", text(balance.findViewById(R.id.balanceMoney)));
        assertEquals("520.0", text(balance.findViewById(R.id.integral)));

        RecyclerView ledger = balance.findViewById(R.id.balance_recycler);
        assertEquals("西湖楼外楼餐厅", row(ledger, 0, R.id.balanceType));
        assertEquals("推荐奖励", row(ledger, 0, R.id.expenditureType));
        assertEquals("+12.5", row(ledger, 0, R.id.balanceMoney));
        assertEquals("2024-05-18 12:30:00", row(ledger, 0, R.id.balanceTiem));
        assertEquals("提现", row(ledger, 1, R.id.expenditureType));
        assertEquals("-100.00", row(ledger, 1, R.id.balanceMoney));
    }

    @Test
    public void theLedgerGoesByDateRangeAndTypeAndPagesByWideningTheFirstPage() {
        login();
        BalanceActivity balance = balance();
        Backend.clear();
        pickDate(balance.findViewById(R.id.startTime), 2024, 4, 1);
        assertEquals("2024-05-01", query("/agent/balance/list", "startTime"));
        assertEquals("null", query("/agent/balance/list", "endTime"));

        Backend.clear();
        pickDate(balance.findViewById(R.id.endTime), 2024, 11, 31);
        assertEquals("2024-05-01", query("/agent/balance/list", "startTime"));
        assertEquals("2024-12-31", query("/agent/balance/list", "endTime"));

        Backend.clear();
        click(balance.findViewById(R.id.allRe));
        PopupWindow types = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        click(types.getContentView().findViewById(R.id.contact));
        assertFalse(types.isShowing());
        assertEquals("支出", text(balance.findViewById(R.id.all)));
        assertEquals("3", query("/agent/balance/list", "type"));
        assertEquals("2024-12-31", query("/agent/balance/list", "endTime"));

        Backend.clear();
        pull(balance.findViewById(R.id.balance_swipe), false);
        assertEquals("20", query("/agent/balance/list", "pageSize"));
        assertEquals("3", query("/agent/balance/list", "type"));
        Backend.clear();
        pull(balance.findViewById(R.id.balance_swipe), true);
        assertEquals("10", query("/agent/balance/list", "pageSize"));

        // An empty ledger shows the empty state in place of the list.
        Backend.answer("/agent/balance/list", "{\"code\":1,\"msg\":\"成功\",\"info\":{\"consume\":0,\"income\":0,"
                + "\"drawMoney\":0,\"integral\":0,\"pageInfo\":[]}}");
        pull(balance.findViewById(R.id.balance_swipe), true);
        until(() -> balance.findViewById(R.id.wushujuLinear).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, balance.findViewById(R.id.youLinear).getVisibility());
    }

    @Test
    public void withdrawingTakesAnAmountAndThePayPasswordToTheBoundCard() throws Exception {
        login();
        BalanceActivity balance = balance();
        until(() -> cardOf(balance) != null);
        click(balance.findViewById(R.id.mentionNow));
        MentionNowActivity mention = Robolectric.buildActivity(MentionNowActivity.class,
                started(balance, MentionNowActivity.class)).setup().get();
        assertEquals("将提现至您绑定的中国工商银行(4567)", text(mention.findViewById(R.id.isBankCard)));

        Backend.clear();
        click(mention.findViewById(R.id.withdrawalsRecord));
        started(mention, WithdrawalsRecordActivity.class);
        click(mention.findViewById(R.id.forget));
        started(mention, PayPasswordManagementActivity.class);

        click(mention.findViewById(R.id.mentionButton));
        toast("提现金额不可为空！");
        type(mention, R.id.mentionMoney, "100");
        click(mention.findViewById(R.id.mentionButton));
        toast("密码不可为空！");
        assertNull(Backend.lastRequest("/agent/draw/balance"));

        type(mention, R.id.payPassword, "123456");
        Backend.answer("/agent/draw/balance", "{\"code\":0,\"msg\":\"支付密码错误\"}");
        click(mention.findViewById(R.id.mentionButton));
        toast("支付密码错误");
        assertFalse(mention.isFinishing());

        Backend.reset();
        Backend.clear();
        click(mention.findViewById(R.id.mentionButton));
        String sent = form("/agent/draw/balance");
        assertTrue(sent, sent.contains("userId=" + USER) && sent.contains("money=100") && sent.contains("payPassword=123456"));
        toast("提现申请已提交");
        assertTrue(mention.isFinishing());
    }

    @Test
    public void withdrawalRecordsGoByDate() {
        login();
        WithdrawalsRecordActivity records = open(WithdrawalsRecordActivity.class, WithdrawalsRecordActivity::newIntent);
        RecyclerView list = list(records, R.id.withdrawals_recycler, 2);
        assertEquals("-100.00", row(list, 0, R.id.withdrawalsMoney));
        assertEquals("2024-05-15 09:00", row(list, 0, R.id.withdrawalsTiem));
        assertEquals("null", query("/agent/draw/balance/list", "startTime"));

        Backend.clear();
        pickDate(records.findViewById(R.id.endTime), 2024, 8, 9);
        assertEquals("null", query("/agent/draw/balance/list", "startTime"));
        assertEquals("2024-09-09", query("/agent/draw/balance/list", "endTime"));
        Backend.clear();
        pull(records.findViewById(R.id.withdrawals_swipe), false);
        assertEquals("20", query("/agent/draw/balance/list", "pageSize"));
        assertEquals("2024-09-09", query("/agent/draw/balance/list", "endTime"));
    }

    @Test
    public void withNoCardWithdrawingOffersToAddOne() {
        login();
        Backend.answer("/accounts/cards/list", NO_CARD);
        BalanceActivity balance = balance();
        click(balance.findViewById(R.id.mentionNow));
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof WithdrawalDialog && dialog.isShowing());
        click(dialog.findViewById(R.id.removal));
        assertFalse(dialog.isShowing());
        assertEquals("add", started(balance, BalanceBankCardActivity.class).getStringExtra("type"));
    }

    @Test
    public void theBoundCardIsShownAndModifiedWithItsHolderLocked() throws Exception {
        login();
        BalanceActivity balance = balance();
        click(balance.findViewById(R.id.balanceBankCard));
        MyBankCardActivity cards = Robolectric.buildActivity(MyBankCardActivity.class,
                started(balance, MyBankCardActivity.class)).setup().get();
        RecyclerView list = list(cards, R.id.bankCard_recycler, 1);
        assertEquals("中国工商银行", row(list, 0, R.id.bankName));
        assertEquals("储蓄卡", row(list, 0, R.id.bankType));
        assertEquals("修改银行卡", text(cards.findViewById(R.id.modifyText)));

        click(cards.findViewById(R.id.modify));
        Intent intent = started(cards, BalanceBankCardActivity.class);
        assertEquals("modify", intent.getStringExtra("type"));
        BalanceBankCardActivity modify = Robolectric.buildActivity(BalanceBankCardActivity.class, intent).setup().get();
        assertEquals("修改银行卡", text(modify.findViewById(R.id.title)));
        assertEquals("王小明", text(modify.findViewById(R.id.addName)));
        assertEquals("330106199001011234", text(modify.findViewById(R.id.addId)));
        assertFalse(modify.findViewById(R.id.addName).isFocusable());
        type(modify, R.id.addCard, "6222 0212 0200 7654 321");
        type(modify, R.id.addPhone, "138-0013-8000");
        click(modify.findViewById(R.id.addButton));
        RecordedRequest put = next("/accounts/cards/updatebankcards");
        assertEquals("PUT", put.getMethod());
        String sent = URLDecoder.decode(put.getBody().readUtf8(), "UTF-8");
        assertTrue(sent, sent.contains("bankCard=6222021202007654321") && sent.contains("realName=王小明")
                && sent.contains("cardNo=330106199001011234") && sent.contains("mobile=13800138000"));
        toast("修改成功");
        assertTrue(modify.isFinishing());
    }

    @Test
    public void addingACardChecksEachFieldInTurn() throws Exception {
        login();
        Backend.answer("/accounts/cards/list", NO_CARD);
        MyBankCardActivity cards = open(MyBankCardActivity.class, MyBankCardActivity::newIntent);
        until(() -> "添加银行卡".equals(text(cards.findViewById(R.id.modifyText))) && Backend.lastRequest("/accounts/cards/list") != null);
        assertEquals(0, cards.<RecyclerView>findViewById(R.id.bankCard_recycler).getAdapter().getItemCount());
        click(cards.findViewById(R.id.modify));
        BalanceBankCardActivity add = Robolectric.buildActivity(BalanceBankCardActivity.class,
                started(cards, BalanceBankCardActivity.class)).setup().get();
        assertEquals("添加银行卡", text(add.findViewById(R.id.title)));

        Object[][] fields = {{R.id.addCard, "6222021202001234567", "卡号不可为空！"}, {R.id.addName, "王小明", "姓名不可为空！"},
                {R.id.addId, "330106199001011234", "身份证号不可为空！"}, {R.id.addPhone, "13800138000", "手机号不可为空！"}};
        for (Object[] field : fields) {
            click(add.findViewById(R.id.addButton));
            toast((String) field[2]);
            type(add, (Integer) field[0], (String) field[1]);
        }
        assertNull(Backend.lastRequest("/accounts/cards/addbankcards"));

        Backend.answer("/accounts/cards/addbankcards", "{\"code\":0,\"msg\":\"银行卡号有误\"}");
        click(add.findViewById(R.id.addButton));
        toast("银行卡号有误");
        assertFalse(add.isFinishing());
        Backend.reset();
        Backend.clear();
        click(add.findViewById(R.id.addButton));
        String sent = form("/accounts/cards/addbankcards");
        assertTrue(sent, sent.contains("userId=" + USER) && sent.contains("bankCard=6222021202001234567"));
        toast("添加成功");
        assertTrue(add.isFinishing());
    }

    @Test
    public void thePayPasswordIsSetWithACodeSentToTheStoredPhone() throws Exception {
        login();
        PayPasswordManagementActivity pay = open(PayPasswordManagementActivity.class, PayPasswordManagementActivity::newIntent);
        assertEquals("验证码将发送至13800138000", text(pay.findViewById(R.id.sendToPhone)));
        TextView getCode = pay.findViewById(R.id.getCode);
        click(getCode);
        assertTrue(form("/app/paypasswordcode").contains("userId=" + USER));
        toast("验证码已发送");
        until(() -> !getCode.isClickable());
        assertTrue(text(getCode), text(getCode).endsWith("秒后重新获取"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新验证", text(getCode));
        assertTrue(getCode.isClickable());

        click(pay.findViewById(R.id.payPasswordButton));
        toast("验证码不可为空！");
        type(pay, R.id.payPhoneCode, "1234");
        click(pay.findViewById(R.id.payPasswordButton));
        toast("支付密码不可为空！");
        type(pay, R.id.newPassword, "123456");
        click(pay.findViewById(R.id.payPasswordButton));
        toast("确认支付密码不可为空！");
        type(pay, R.id.resetNewPassword, "123456");
        click(pay.findViewById(R.id.payPasswordButton));
        String sent = form("/app/addpaypassword");
        assertTrue(sent, sent.contains("payPassword=123456") && sent.contains("confirmPayPassword=123456")
                && sent.contains("validateCode=1234") && sent.contains("userId=" + USER));
        toast("支付密码设置成功");
        assertTrue(pay.isFinishing());
    }

    @Test
    public void anExpiredLoginWhileSettingThePayPasswordGoesToTheLogin() {
        login();
        PayPasswordManagementActivity pay = open(PayPasswordManagementActivity.class, PayPasswordManagementActivity::newIntent);
        Backend.answer("/app/addpaypassword", "{\"code\":401,\"msg\":\"token失效\"}");
        type(pay, R.id.payPhoneCode, "1234");
        type(pay, R.id.newPassword, "123456");
        type(pay, R.id.resetNewPassword, "123456");
        click(pay.findViewById(R.id.payPasswordButton));
        until(() -> shadowOf(pay).peekNextStartedActivity() != null);
        started(pay, LoginActivity.class);
        assertEquals("", RuntimeEnvironment.getApplication().getSharedPreferences("user_info", 0).getString("userId", null));
    }
}
