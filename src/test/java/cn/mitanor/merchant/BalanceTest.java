/*
 * Drives the balance screens under Robolectric against the backend served by Backend: the totals
 * and ledger, withdrawal and its records, the bank card and the pay password. Each test logs in,
 * opens a screen with the intent its own newIntent builds or the one a screen started, waits for
 * answers, and reads requests back through query and sent. BalanceActivity withdraws only once it
 * has read the bound card into its own field, so tests poll that field through reflection before
 * tapping withdraw. Failing answers are set with Backend.answer. Backend.reset and Backend.clear
 * then restore the default answers and drop the recorded requests before the retry.
 */
package cn.mitanor.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import backend.Backend;

import cn.mitanor.merchant.view.activity.shopping.my.BalanceActivity;
import cn.mitanor.merchant.view.activity.shopping.my.BalanceBankCardActivity;
import cn.mitanor.merchant.view.activity.shopping.my.MentionNowActivity;
import cn.mitanor.merchant.view.activity.shopping.my.MyBankCardActivity;
import cn.mitanor.merchant.view.activity.shopping.my.PayPasswordManagementActivity;
import cn.mitanor.merchant.view.activity.shopping.my.WithdrawalsRecordActivity;
import cn.mitanor.merchant.view.dialog.dg.shopping.WithdrawalDialog;

import java.lang.reflect.Field;
import java.time.Duration;

import okhttp3.HttpUrl;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** Balance: totals and ledger, withdrawal and its records, the bank card, the pay password. */
public class BalanceTest extends AppTest {

    /**
     * A successful card list answer with an empty info. The screens treat it as no card bound:
     * withdrawing offers the add-card dialog, and the card screen shows its add label with no
     * rows.
     */
    private static final String NO_CARD = "{\"code\":1,\"msg\":\"成功\",\"info\":{}}";

    /** The card the balance screen has read (it withdraws only once this is in). */
    private static Object cardOf(BalanceActivity balance) {
        // Reads the private bankCard field by reflection. A missing field fails at once as an
        // AssertionError rather than letting until(cardOf != null) wait out its ten seconds.
        try {
            Field card = BalanceActivity.class.getDeclaredField("bankCard");
            card.setAccessible(true);
            return card.get(balance);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Opens the balance screen and returns once its ledger adapter holds the two default rows.
     */
    private static BalanceActivity balance() {
        BalanceActivity balance = open(BalanceActivity.class, BalanceActivity::newIntent);
        list(balance, R.id.balance_recycler, 2);
        return balance;
    }

    /**
     * The request can be read without waiting because balance() has already waited for the ledger
     * that its answer fills.
     */
    @Test
    public void balanceShowsTheTotalsAndTheLedger() {
        login();
        BalanceActivity balance = balance();
        HttpUrl url = Backend.lastRequest("/agent/balance/list").getRequestUrl();
        assertEquals(USER, url.queryParameter("userId"));
        assertEquals("1", url.queryParameter("pageNum"));
        assertEquals("10", url.queryParameter("pageSize"));
        // With no dates picked, both times go out as the literal text "null". The type starts at
        // 1.
        assertEquals("null", url.queryParameter("startTime"));
        assertEquals("null", url.queryParameter("endTime"));
        assertEquals("1", url.queryParameter("type"));
        // The totals arrive with the ledger answer. Expenditure and income get two decimals and a
        // currency prefix, while balance and points show as the answer gives them.
        assertEquals("支出￥120.00", text(balance, R.id.expenditureMoney));
        assertEquals("收入￥1288.50", text(balance, R.id.incomeMoney));
        assertEquals("356.8", text(balance, R.id.balanceMoney));
        assertEquals("520.0", text(balance, R.id.integral));

        RecyclerView ledger = balance.findViewById(R.id.balance_recycler);
        assertEquals("西湖楼外楼餐厅", text(row(ledger, 0), R.id.balanceType));
        assertEquals("推荐奖励", text(row(ledger, 0), R.id.expenditureType));
        assertEquals("+12.5", text(row(ledger, 0), R.id.balanceMoney));
        assertEquals("2024-05-18 12:30:00", text(row(ledger, 0), R.id.balanceTiem));
        assertEquals("提现", text(row(ledger, 1), R.id.expenditureType));
        assertEquals("-100.00", text(row(ledger, 1), R.id.balanceMoney));
    }

    /**
     * Each date pick sends a new request carrying both bounds. The month argument is zero-based,
     * so 4 is sent as month "05" and 11 as "12". Picking the start alone leaves the end as "null".
     */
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
        // The type popup's contact entry closes the popup, relabels the type view and sends type
        // 3, keeping the picked end date.
        click(balance.findViewById(R.id.allRe));
        PopupWindow types = popup();
        click(types.getContentView().findViewById(R.id.contact));
        assertFalse(types.isShowing());
        assertEquals("支出", text(balance, R.id.all));
        assertEquals("3", query("/agent/balance/list", "type"));
        assertEquals("2024-12-31", query("/agent/balance/list", "endTime"));

        Backend.clear();
        // Loading more widens the page size to 20 and keeps type 3. The refresh that follows drops
        // back to ten.
        pull(balance.findViewById(R.id.balance_swipe), false);
        assertEquals("20", query("/agent/balance/list", "pageSize"));
        assertEquals("3", query("/agent/balance/list", "type"));
        Backend.clear();
        pull(balance.findViewById(R.id.balance_swipe), true);
        assertEquals("10", query("/agent/balance/list", "pageSize"));

        // An empty ledger shows the empty state in place of the list.
        Backend.answer("/agent/balance/list", "{\"code\":1,\"msg\":\"成功\",\"info\":{\"consume\":0,\"income\":0,"
                + "\"drawMoney\":0,\"integral\":0,\"pageInfo\":[]}}");
        // A refresh with an empty pageInfo shows the empty-state layout and hides the list layout.
        pull(balance.findViewById(R.id.balance_swipe), true);
        until(() -> balance.findViewById(R.id.wushujuLinear).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, balance.findViewById(R.id.youLinear).getVisibility());
    }

    @Test
    public void withdrawingTakesAnAmountAndThePayPasswordToTheBoundCard() throws Exception {
        login();
        BalanceActivity balance = balance();
        // Without this wait the tap could take the no-card path, which opens the add-card dialog
        // instead of the withdrawal screen.
        until(() -> cardOf(balance) != null);
        click(balance.findViewById(R.id.mentionNow));
        // The withdrawal screen is opened with the intent the balance screen started. Its card
        // text ends with the last four digits of the bound card.
        MentionNowActivity mention = open(MentionNowActivity.class, started(balance, MentionNowActivity.class));
        assertEquals("将提现至您绑定的中国工商银行(4567)", text(mention, R.id.isBankCard));

        Backend.clear();
        click(mention.findViewById(R.id.withdrawalsRecord));
        started(mention, WithdrawalsRecordActivity.class);
        click(mention.findViewById(R.id.forget));
        started(mention, PayPasswordManagementActivity.class);

        // An empty amount is refused with a toast before any request is made.
        click(mention.findViewById(R.id.mentionButton));
        toast("提现金额不可为空！");
        assertNull(Backend.lastRequest("/agent/draw/balance"));

        type(mention, R.id.mentionMoney, "100");
        type(mention, R.id.payPassword, "123456");
        // A code 0 answer has its message shown as a toast, and the withdrawal screen stays open.
        Backend.answer("/agent/draw/balance", "{\"code\":0,\"msg\":\"支付密码错误\"}");
        click(mention.findViewById(R.id.mentionButton));
        toast("支付密码错误");
        assertFalse(mention.isFinishing());

        // reset brings the default success answer back, and clear drops the failed request so that
        // sent() reads only the retry.
        Backend.reset();
        Backend.clear();
        click(mention.findViewById(R.id.mentionButton));
        String sent = sent("/agent/draw/balance");
        // The form carries the user, the amount and the pay password as typed.
        assertTrue(sent, sent.contains("userId=" + USER) && sent.contains("money=100") && sent.contains("payPassword=123456"));
        toast("提现申请已提交");
        assertTrue(mention.isFinishing());
    }

    @Test
    public void withdrawalRecordsGoByDate() {
        login();
        WithdrawalsRecordActivity records = open(WithdrawalsRecordActivity.class, WithdrawalsRecordActivity::newIntent);
        RecyclerView list = list(records, R.id.withdrawals_recycler, 2);
        assertEquals("-100.00", text(row(list, 0), R.id.withdrawalsMoney));
        assertEquals("2024-05-15 09:00", text(row(list, 0), R.id.withdrawalsTiem));
        // The records start with no date bounds. Picking only the end date sends month index 8 as
        // "09" and leaves the start as "null". Loading more keeps that end date at a page size of
        // 20.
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
        // With no card bound, withdrawing opens the WithdrawalDialog. Its button closes it and
        // starts the card screen with type "add".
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
    public void aCardRemovedWhileAwayIsForgottenOnReturn() {
        login();
        // Built through a controller so that the screen can be paused and resumed.
        ActivityController<BalanceActivity> controller =
                Robolectric.buildActivity(BalanceActivity.class, started(BalanceActivity::newIntent)).setup();
        BalanceActivity balance = controller.get();
        until(() -> cardOf(balance) != null);
        // Once a card has been read, the card list is swapped for the empty answer and the
        // requests are cleared. The check below then proves the resume fetched the list again.
        Backend.answer("/accounts/cards/list", NO_CARD);
        Backend.clear();
        controller.pause().resume();
        until(() -> Backend.lastRequest("/accounts/cards/list") != null);
        // Both waits are needed: the request must have gone out and its answer must have been
        // handled before the tap reads the card field.
        httpDone();
        click(balance.findViewById(R.id.mentionNow));
        assertTrue("withdrawing asks to add a card", ShadowDialog.getLatestDialog() instanceof WithdrawalDialog);
        // Nothing is started, so withdrawing did not reach the withdrawal screen with the card
        // read before.
        assertNull(shadowOf(balance).getNextStartedActivity());
    }

    @Test
    public void theBoundCardIsShownAndModifiedWithItsHolderLocked() throws Exception {
        login();
        BalanceActivity balance = balance();
        click(balance.findViewById(R.id.balanceBankCard));
        MyBankCardActivity cards = open(MyBankCardActivity.class, started(balance, MyBankCardActivity.class));
        RecyclerView list = list(cards, R.id.bankCard_recycler, 1);
        assertEquals("中国工商银行", text(row(list, 0), R.id.bankName));
        assertEquals("储蓄卡", text(row(list, 0), R.id.bankType));
        assertEquals("修改银行卡", text(cards, R.id.modifyText));

        // Modify starts the card screen with type "modify". That screen fills the holder and id
        // number from the card, and the holder field takes no focus.
        click(cards.findViewById(R.id.modify));
        Intent intent = started(cards, BalanceBankCardActivity.class);
        assertEquals("modify", intent.getStringExtra("type"));
        BalanceBankCardActivity modify = open(BalanceBankCardActivity.class, intent);
        assertEquals("修改银行卡", text(modify, R.id.title));
        assertEquals("王小明", text(modify, R.id.addName));
        assertEquals("330106199001011234", text(modify, R.id.addId));
        assertFalse(modify.findViewById(R.id.addName).isFocusable());
        // The card number is typed with spaces and the phone with dashes. The PUT form carries
        // both with those stripped, plus the holder and id number as shown.
        type(modify, R.id.addCard, "6222 0212 0200 7654 321");
        type(modify, R.id.addPhone, "138-0013-8000");
        click(modify.findViewById(R.id.addButton));
        String sent = sent("/accounts/cards/updatebankcards");
        assertEquals("PUT", Backend.lastRequest("/accounts/cards/updatebankcards").getMethod());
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
        until(() -> "添加银行卡".equals(text(cards, R.id.modifyText)) && Backend.lastRequest("/accounts/cards/list") != null);
        // The card list request has been answered with no rows, so the adapter is empty and the
        // modify view shows the add label.
        assertEquals(0, cards.<RecyclerView>findViewById(R.id.bankCard_recycler).getAdapter().getItemCount());
        click(cards.findViewById(R.id.modify));
        BalanceBankCardActivity add = open(BalanceBankCardActivity.class, started(cards, BalanceBankCardActivity.class));
        assertEquals("添加银行卡", text(add, R.id.title));

        // With every field empty, the card number is checked first: its toast shows and no add
        // request is sent.
        click(add.findViewById(R.id.addButton));
        toast("卡号不可为空！");
        assertNull(Backend.lastRequest("/accounts/cards/addbankcards"));
        type(add, R.id.addCard, "6222021202001234567");
        type(add, R.id.addName, "王小明");
        type(add, R.id.addId, "330106199001011234");
        type(add, R.id.addPhone, "13800138000");

        // A code 0 answer shows its message and keeps the add screen open. The retry after reset
        // and clear is read alone and finishes the screen on success.
        Backend.answer("/accounts/cards/addbankcards", "{\"code\":0,\"msg\":\"银行卡号有误\"}");
        click(add.findViewById(R.id.addButton));
        toast("银行卡号有误");
        assertFalse(add.isFinishing());
        Backend.reset();
        Backend.clear();
        click(add.findViewById(R.id.addButton));
        String sent = sent("/accounts/cards/addbankcards");
        assertTrue(sent, sent.contains("userId=" + USER) && sent.contains("bankCard=6222021202001234567"));
        toast("添加成功");
        assertTrue(add.isFinishing());
    }

    @Test
    public void thePayPasswordIsSetWithACodeSentToTheStoredPhone() throws Exception {
        login();
        PayPasswordManagementActivity pay = open(PayPasswordManagementActivity.class, PayPasswordManagementActivity::newIntent);
        assertEquals("验证码将发送至13800138000", text(pay, R.id.sendToPhone));
        TextView getCode = pay.findViewById(R.id.getCode);
        // The code request carries the user. After the toast the button stops taking clicks and
        // counts down. Idling the looper 61 seconds runs the count out, so the button shows its
        // retry label and is clickable again.
        click(getCode);
        assertTrue(sent("/app/paypasswordcode").contains("userId=" + USER));
        toast("验证码已发送");
        until(() -> !getCode.isClickable());
        assertTrue(text(getCode), text(getCode).endsWith("秒后重新获取"));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新验证", text(getCode));
        assertTrue(getCode.isClickable());

        // An empty verification code is refused with a toast. The filled form then sends the
        // password, its confirmation, the code and the user.
        click(pay.findViewById(R.id.payPasswordButton));
        toast("验证码不可为空！");
        type(pay, R.id.payPhoneCode, "1234");
        type(pay, R.id.newPassword, "123456");
        type(pay, R.id.resetNewPassword, "123456");
        click(pay.findViewById(R.id.payPasswordButton));
        String sent = sent("/app/addpaypassword");
        assertTrue(sent, sent.contains("payPassword=123456") && sent.contains("confirmPayPassword=123456")
                && sent.contains("validateCode=1234") && sent.contains("userId=" + USER));
        toast("支付密码设置成功");
        assertTrue(pay.isFinishing());
    }
}
