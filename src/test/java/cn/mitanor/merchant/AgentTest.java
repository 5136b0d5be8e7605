/*
 * Drives the agent centre screens under Robolectric against the backend served by Backend,
 * checking both what each screen shows and what it sends. Each test logs in first, opens a screen
 * with the intent its own newIntent builds, and waits through until, list and row for answers that
 * arrive on OkHttp threads. Requests are then read back with query and sent. Backend.answer swaps
 * a path's reply for the rest of one test, and Backend.clear drops recorded requests so that a
 * later read sees only the newer request. The base class undoes both after each test. Payments go
 * through PayTest's payWith, enterPassword and notice helpers.
 */
package cn.mitanor.merchant;

import static cn.mitanor.merchant.PayTest.enterPassword;
import static cn.mitanor.merchant.PayTest.notice;
import static cn.mitanor.merchant.PayTest.payWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;

import backend.Backend;

import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.view.activity.shopping.my.AgentPurchaseActivity;
import cn.mitanor.merchant.view.activity.shopping.my.BalanceActivity;
import cn.mitanor.merchant.view.activity.shopping.my.LookAllProfitActivity;
import cn.mitanor.merchant.view.activity.shopping.my.PayPasswordManagementActivity;
import cn.mitanor.merchant.view.activity.shopping.my.SwitchAgentActivity;
import cn.mitanor.merchant.view.activity.shopping.my.TeamActivity;
import cn.mitanor.merchant.view.web.H5Activity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/** The agent centre: profile and figures, team, all profit, buying an agent level and paying for it. */
public class AgentTest extends AppTest {

    /**
     * The order id that every payment request in these tests is expected to carry as orderId,
     * after the order call has been answered.
     */
    private static final String ORDER = "a20240518130000001";
    /** The channels with a balance that pays any level (the stand-in's balance pays none). */
    private static final String RICH = "{\"code\":1,\"msg\":\"成功\",\"info\":{\"balance\":\"1000.00\",\"channel\":["
            + "{\"channelName\":\"余额支付\",\"channelType\":\"3\"},{\"channelName\":\"支付宝\",\"channelType\":\"1\"},"
            + "{\"channelName\":\"微信\",\"channelType\":\"2\"}]}}";

    /**
     * Opens the agent centre and returns only once the profile answer is on screen, by waiting for
     * the agent name view to hold the name the backend returns. The tests read other figures
     * without waiting, so they rely on this wait.
     */
    private static SwitchAgentActivity agentCentre() {
        SwitchAgentActivity agent = open(SwitchAgentActivity.class, SwitchAgentActivity::newIntent);
        until(() -> "王小明".equals(text(agent, R.id.agentName)));
        return agent;
    }

    /**
     * Each row of shown pairs the expected text with a view id name. The loop resolves the id by
     * name at run time and uses the name as the assert message, so a failure says which view
     * differed.
     */
    @Test
    public void theAgentCentreShowsTheProfileTheTotalsTodayOrYesterdayAndLeadsOn() {
        login();
        SwitchAgentActivity agent = agentCentre();
        // The profile request carries the user that login() stored before the screen opened.
        assertEquals(USER, query("/agent/info", "userId"));
        String[][] shown = {{"城市代理", "agentSwitch"}, {"3", "teamNumber"}, {"356.8", "balanceNumber"},
                {"1288.5", "totalHarvestNumber"}, {"620.0", "recommendNumber"}, {"418.5", "platformNumber"},
                {"250.0", "groupNumber"}, {"2", "masterNumber"}, {"18.5", "incomeMoney"}};
        for (String[] view : shown) {
            assertEquals(view[1], view[0], text(agent, agent.getResources().getIdentifier(view[1], "id", agent.getPackageName())));
        }
        // Waits until the income list holds exactly two rows, then reads the first row's fields
        // and the second row's reward type.
        RecyclerView income = list(agent, R.id.agent_recycler, 2);
        assertEquals("西湖楼外楼餐厅", text(row(income, 0), R.id.agentShopName));
        assertEquals("用户139****1234", text(row(income, 0), R.id.userPhone));
        assertEquals("推荐奖励", text(row(income, 0), R.id.rewardType));
        assertEquals("+12.5", text(row(income, 0), R.id.rewardMoney));
        assertEquals("平台奖励", text(row(income, 1), R.id.rewardType));

        // Clearing the recorded requests before switching to yesterday means the userId check
        // below can only see the request that this click sent.
        Backend.clear();
        click(agent.findViewById(R.id.zuorishuju));
        // The master count going from 2 to 5 marks that yesterday's answer has been drawn. Today's
        // tab then brings it back to 2, with the income back at 18.5.
        until(() -> "5".equals(text(agent, R.id.masterNumber)));
        assertEquals("46.0", text(agent, R.id.incomeMoney));
        assertEquals(USER, query("/agent/info", "userId"));
        click(agent.findViewById(R.id.jinrishuju));
        until(() -> "2".equals(text(agent, R.id.masterNumber)));
        assertEquals("18.5", text(agent, R.id.incomeMoney));

        // The promotion entry starts H5Activity with a URL built from RequestUrl.myurl, port 27001
        // and the user id, plus a title extra.
        click(agent.findViewById(R.id.codeExtension));
        Intent page = started(agent, H5Activity.class);
        assertEquals(RequestUrl.myurl + ":27001/share/page/getAgentCode?userId=" + USER, page.getStringExtra("url"));
        assertEquals("推广", page.getStringExtra("title"));
        // Each entry pairs a view id with the screen its click must start. started() takes the
        // next started intent off the queue, so each click is checked against its own screen, in
        // order.
        Object[][] links = {{R.id.teamRe, TeamActivity.class}, {R.id.balanceRe, BalanceActivity.class},
                {R.id.lookAll, LookAllProfitActivity.class}, {R.id.agentButton, AgentPurchaseActivity.class}};
        for (Object[] link : links) {
            click(agent.findViewById((Integer) link[0]));
            started(agent, (Class<?>) link[1]);
        }
    }

    /**
     * The first load asks for a page size of ten. A pull up (down = false) loads more by asking
     * again with a page size of 20 rather than for a second page. A pull down refreshes at ten
     * again.
     */
    @Test
    public void theTeamShowsItsCountsAndMembersAndPagesByWideningTheFirstPage() {
        login();
        TeamActivity team = open(TeamActivity.class, TeamActivity::newIntent);
        RecyclerView members = list(team, R.id.team_recycler, 3);
        assertEquals("3", text(team, R.id.totalNumber));
        assertEquals("2", text(team, R.id.userNumber));
        assertEquals("1", text(team, R.id.agentNumber));
        assertEquals("赵丽", text(row(members, 0), R.id.teamName));
        assertEquals("139****1234", text(row(members, 0), R.id.teamPhone));
        assertEquals("10", query("/users/agentTeamList", "pageSize"));

        Backend.clear();
        pull(team.findViewById(R.id.team_swipe), false);
        assertEquals("20", query("/users/agentTeamList", "pageSize"));
        // The stand-in records a request before it picks the answer: this one's is in before the answer changes.
        httpDone();
        // An empty team answer replaces the default one only until resetBackend restores it after
        // the test.
        Backend.answer("/users/agentTeamList", "{\"code\":1,\"msg\":\"成功\",\"info\":{\"totalNumber\":0,\"userNumber\":0,"
                + "\"agentNumber\":0,\"pageInfo\":{\"list\":[]}}}");
        Backend.clear();
        pull(team.findViewById(R.id.team_swipe), true);
        assertEquals("10", query("/users/agentTeamList", "pageSize"));
        // With an empty answer the empty-state layout becomes visible, and the total count shows
        // the new answer's zero.
        until(() -> team.findViewById(R.id.wushujuLinear).getVisibility() == View.VISIBLE);
        assertEquals("0", text(team, R.id.totalNumber));
    }

    /**
     * Before any date is picked, the start time goes out as the literal text "null".
     */
    @Test
    public void allProfitGoesByDate() {
        login();
        LookAllProfitActivity profit = open(LookAllProfitActivity.class, LookAllProfitActivity::newIntent);
        RecyclerView list = list(profit, R.id.profit_recycler, 2);
        assertEquals("五常稻花香大米 5kg", text(row(list, 1), R.id.agentShopName));
        assertEquals("+6.0", text(row(list, 1), R.id.rewardMoney));
        assertEquals("null", query("/agent/draw/list", "startTime"));

        Backend.clear();
        // The picker's month is zero-based: month 0 is sent as "01" in the start time, while the
        // end time stays "null".
        pickDate(profit.findViewById(R.id.startTime), 2024, 0, 5);
        assertEquals("2024-01-05", query("/agent/draw/list", "startTime"));
        assertEquals("null", query("/agent/draw/list", "endTime"));
        Backend.clear();
        // Loading more keeps the picked start date while widening the page size to 20.
        pull(profit.findViewById(R.id.profit_swipe), false);
        assertEquals("20", query("/agent/draw/list", "pageSize"));
        assertEquals("2024-01-05", query("/agent/draw/list", "startTime"));
    }

    /**
     * Builds the purchase screen through a controller so that tests can pause and resume it, then
     * waits until the level list holds two rows.
     */
    private static ActivityController<AgentPurchaseActivity> purchase() {
        ActivityController<AgentPurchaseActivity> purchase = Robolectric.buildActivity(AgentPurchaseActivity.class,
                started(AgentPurchaseActivity::newIntent)).setup();
        list(purchase.get(), R.id.agent_recycler, 2);
        return purchase;
    }

    /** Orders the chosen level and pays with the channel of the given row of the payment popup. */
    private static void buyAndPayWith(AgentPurchaseActivity purchase, int channel) {
        // Clearing first lets the order and payment reads that follow see only the requests of
        // this purchase.
        Backend.clear();
        click(purchase.findViewById(R.id.agentButton));
        payWith(channel);
    }

    /**
     * Tapping the second level's row switches the price and the rights list to that level (two
     * rights instead of three) and unchecks the first level's box.
     */
    @Test
    public void aLevelIsChosenOrderedAndPaidWithTheBalanceAndThePayPassword() throws Exception {
        login();
        AgentPurchaseActivity purchase = purchase().get();
        RecyclerView levels = purchase.findViewById(R.id.agent_recycler);
        assertEquals("城市代理", text(row(levels, 0), R.id.levelTwo));
        assertEquals("999.00", text(purchase, R.id.agentMoney));
        RecyclerView rights = list(purchase, R.id.agent_det_recycler, 3);
        assertEquals("分享返佣:", text(row(rights, 0), R.id.name));

        click(row(levels, 1).findViewById(R.id.re1));
        assertEquals("399.00", text(purchase, R.id.agentMoney));
        list(purchase, R.id.agent_det_recycler, 2);
        until(() -> !((CheckBox) row(levels, 0).findViewById(R.id.item_grida_bt)).isChecked());

        // RICH gives a balance large enough for either level. Without it the default balance is
        // refused, as the next test shows.
        Backend.answer("/accounts/payments/channelList", RICH);
        buyAndPayWith(purchase, 0);
        // The order form carries the second level's id, the user and its price. Its order id is
        // then passed to the balance init and confirm calls, the confirm also carrying the typed
        // pay password.
        String order = sent("/accounts/orders/initOrderAgent");
        assertTrue(order, order.contains("agentId=ag2") && order.contains("userId=" + USER) && order.contains("totalAmount=399.00"));
        assertEquals(ORDER, query("/accounts/payments/balance/initAgentPay", "orderId"));
        enterPassword("/accounts/payments/balance/confirmAgentPay");
        assertEquals("123456", query("/accounts/payments/balance/confirmAgentPay", "payPassword"));
        assertEquals(ORDER, query("/accounts/payments/balance/confirmAgentPay", "orderId"));
        toast("支付成功");
        // After the success toast the purchase screen finishes itself.
        assertTrue(purchase.isFinishing());
    }

    /**
     * Tapping the already chosen level's box keeps it checked, and the price stays the first
     * level's.
     */
    @Test
    public void theBalanceChannelNeedsEnoughMoneyAndAPayPassword() {
        login();
        AgentPurchaseActivity purchase = purchase().get();
        CheckBox chosen = row(purchase.findViewById(R.id.agent_recycler), 0).findViewById(R.id.item_grida_bt);
        click(chosen);
        assertTrue("a second tap keeps the level", chosen.isChecked());
        assertEquals("999.00", text(purchase, R.id.agentMoney));

        // With the default channel list the balance cannot pay 999.00. The app shows the refusal
        // toast and never calls the balance init path.
        buyAndPayWith(purchase, 0);
        toast("余额不足！");
        assertNull(Backend.lastRequest("/accounts/payments/balance/initAgentPay"));

        Backend.answer("/accounts/payments/channelList", RICH);
        // A balance init answer with status 0 makes the screen start the pay password management
        // screen, not a password popup. The wait is needed because the start follows an answer
        // handled off the main thread.
        Backend.answer("/accounts/payments/balance/initAgentPay", "{\"code\":1,\"msg\":\"成功\",\"info\":{\"status\":0}}");
        buyAndPayWith(purchase, 0);
        until(() -> shadowOf(purchase).peekNextStartedActivity() != null);
        started(purchase, PayPasswordManagementActivity.class);
    }

    /**
     * With an empty level list nothing is chosen, so the buy button only toasts and no order
     * request is sent.
     */
    @Test
    public void withNoLevelsNothingIsOrdered() {
        login();
        Backend.answer("/accounts/orders/buyagent", "{\"code\":1,\"msg\":\"成功\",\"info\":{\"list\":[]}}");
        AgentPurchaseActivity purchase = open(AgentPurchaseActivity.class, AgentPurchaseActivity::newIntent);
        // Waits for the level request and for the loading dialog to close, so the click below acts
        // on a screen whose answer is already in.
        until(() -> Backend.lastRequest("/accounts/orders/buyagent") != null && !ShadowDialog.getLatestDialog().isShowing());
        click(purchase.findViewById(R.id.agentButton));
        toast("请选择代理等级！");
        assertNull(Backend.lastRequest("/accounts/orders/initOrderAgent"));
    }

    /**
     * Channel row 1 is paid through the alipay init path. Its unpaid notice closes with its
     * button, and the purchase screen stays open.
     */
    @Test
    public void anUnpaidAlipayAnswerIsToldAndTheScreenStays() {
        login();
        AgentPurchaseActivity purchase = purchase().get();
        buyAndPayWith(purchase, 1);
        assertEquals(ORDER, query("/accounts/payments/alipay/initAgentPay", "orderId"));
        Dialog dialog = notice("支付未完成!");
        click(dialog.findViewById(R.id.removal));
        assertFalse(dialog.isShowing());
        assertFalse(purchase.isFinishing());
    }

    /**
     * The "code" preferences carry WeChat's result between screens. Both keys are written as 0
     * first, and a screen opened with that errCode does not take it as a success.
     */
    @Test
    public void weChatPayComesBackHereAndItsAnswerIsRead() {
        login();
        SharedPreferences code = RuntimeEnvironment.getApplication().getSharedPreferences("code", 0);
        code.edit().putInt("a", 0).putInt("errCode", 0).commit();
        ActivityController<AgentPurchaseActivity> cancelled = purchase();
        assertFalse("another screen's answer is not this one's", cancelled.get().isFinishing());
        buyAndPayWith(cancelled.get(), 2);
        assertEquals(ORDER, query("/accounts/payments/weixinpay/initAgentPay", "orderId"));
        // After the WeChat payment starts, the app has written 4 under "a" and -1 under errCode.
        // The resume below acts on whatever errCode holds at that point.
        until(() -> code.getInt("a", 0) == 4);
        assertEquals(-1, code.getInt("errCode", 0));

        // WXPayEntryActivity keeps WeChat's answer and brings this screen back.
        cancelled.pause();
        // An errCode of -2 written while paused makes the resume show the cancelled notice.
        // Closing it finishes the screen and errCode is set back to -1.
        code.edit().putInt("errCode", -2).commit();
        cancelled.resume();
        click(notice("您取消了订单!").findViewById(R.id.removal));
        assertTrue(cancelled.get().isFinishing());
        assertEquals(-1, code.getInt("errCode", 0));

        // A second screen, with errCode 0 written while it is paused, shows the success toast on
        // resume and finishes.
        ActivityController<AgentPurchaseActivity> paid = purchase();
        buyAndPayWith(paid.get(), 2);
        paid.pause();
        code.edit().putInt("errCode", 0).commit();
        paid.resume();
        toast("支付成功");
        assertTrue(paid.get().isFinishing());
    }
}
