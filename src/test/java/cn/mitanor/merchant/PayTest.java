/*
 * Robolectric tests that drive a store coupon order from the confirm screen through each payment
 * channel to its outcome, and then the purchase-success and review screens. storeOrder logs in,
 * seeds the "code" preferences that WXPayEntryActivity reads and writes, and waits for
 * OrderConfirmActivity to load the shop. payWith, enterPassword and notice then step through the
 * payment popup, PayDialog and WXDialog in that order. fromWeChat and payResp build the intents
 * WeChat would send back. A test that needs a different server reply registers it through
 * Backend.answer before it acts, and sent reads back the request body for a path.
 */
package cn.mitanor.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import backend.Backend;

import cn.mitanor.merchant.view.MainActivity;
import cn.mitanor.merchant.view.activity.shopping.my.AgentPurchaseActivity;
import cn.mitanor.merchant.view.activity.shopping.my.PayPasswordManagementActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.confirm.OrderConfirmActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.confirm.OrderRedList2Activity;
import cn.mitanor.merchant.view.activity.shopping.shopping.confirm.PurchaseSuccessActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.groupBuying.GroupBuyingOrderConfirmActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.groupBuying.ShoppingCartOrderConfirmActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.WriteSuccessActivity;
import cn.mitanor.merchant.view.dialog.dg.shopping.PayDialog;
import cn.mitanor.merchant.view.dialog.dg.shopping.WXDialog;
import cn.mitanor.merchant.view.fragment.FragmentMain;
import cn.mitanor.merchant.wxapi.WXPayEntryActivity;

import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Store order: confirm, red envelope, points, submit, pay by channel; purchase success; review; WeChat's answer. */
public class PayTest extends AppTest {
    /**
     * Expected order id: the tests look for it in the PurchaseSuccessActivity extras and in the
     * alipay and weixinpay initPay forms.
     */
    static final String ORDER = "o20240518123000001";

    /** Opens the confirm screen as StoreDetailsInIfActivity does: one coupon at 80.00, WeChat's way back a = 1. */
    private ActivityController<OrderConfirmActivity> storeOrder(String isTour) {
        // errCode -1 clears any earlier WeChat result. a = 1 makes WXPayEntryActivity route back
        // to OrderConfirmActivity, index 1 of the screens array in
        // weChatAnswersGoBackToTheScreenThePreferenceNames.
        login();
        RuntimeEnvironment.getApplication().getSharedPreferences("code", 0).edit()
                .putInt("errCode", -1).putInt("a", 1).commit();
        // isTour is passed through so that aTourCouponNeedsTheTravellerAndSaysSoAfterPaying can
        // open the same screen with "1" and get the traveller fields.
        Intent intent = started(store -> OrderConfirmActivity.newIntent(store, "xiangqing", "1", "", SHOP,
                "uc1", "3", "80.00", "", isTour, "", "", "", "", "", "", "0", "0"));
        ActivityController<OrderConfirmActivity> order = Robolectric.buildActivity(OrderConfirmActivity.class, intent).setup();
        // Waits for the shop name, the visible points checkbox and the envelope count, so no click
        // lands before the server replies have filled the screen.
        until(() -> "西湖楼外楼餐厅".equals(text(order.get(), R.id.orderBusinessName))
                && order.get().findViewById(R.id.ckAll).getVisibility() == View.VISIBLE
                && text(order.get(), R.id.orderRed).endsWith("张可用"));
        return order;
    }

    /** The payment popup, once its channels are in: picks the channel of the given row. */
    static void payWith(int row) {
        // Each channel test pays in one of three rows: row 0 is balance, row 1 Alipay and row 2
        // WeChat.
        until(() -> popup() != null && popup().isShowing());
        View content = popup().getContentView();
        RecyclerView channels = content.findViewById(R.id.pay_recycler);
        until(() -> channels.getAdapter().getItemCount() == 3);
        // Forces a layout pass; without it findViewHolderForAdapterPosition can return null for a
        // row that has not been laid out.
        laidOut(content);
        // Row 0 is not clicked, because the flows that pay by balance reach the balance endpoint
        // with the first channel left as it is.
        if (row > 0) {
            click(channels.findViewHolderForAdapterPosition(row).itemView.findViewById(R.id.check1));
        }
        click(content.findViewById(R.id.orderSubmissionPop));
    }

    /** Balance: the pay password dialog takes six digits and confirms. */
    static void enterPassword(String path) {
        // Waits for the password dialog, since it opens only after the popup's submit has been
        // handled.
        until(() -> ShadowDialog.getLatestDialog() instanceof PayDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The dialog wraps its content: 忘记密码 and 确定 lie inside the window.
        View button = dialog.findViewById(R.id.dialog_btn);
        // Checks that the bottom edge of 确定 falls within the decor view, so the button is not
        // clipped off the dialog.
        int[] at = new int[2];
        button.getLocationInWindow(at);
        assertTrue(at[1] + button.getHeight() <= dialog.getWindow().getDecorView().getHeight());
        ((EditText) ((ViewGroup) dialog.findViewById(R.id.ppet)).getChildAt(0)).setText("123456");
        click(button);
        // The confirm request must carry the entered password.
        assertTrue(sent(path).contains("123456"));
    }

    /** The payment notice once it shows, checked to say the text. */
    static Dialog notice(String text) {
        // Waits until the WXDialog is actually showing; finding the instance alone is not enough.
        until(() -> ShadowDialog.getLatestDialog() instanceof WXDialog && ShadowDialog.getLatestDialog().isShowing());
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals(text, text(dialog.findViewById(R.id.text)));
        return dialog;
    }

    @Test
    public void storeOrderPaidWithBalanceOpensPurchaseSuccess() {
        OrderConfirmActivity order = storeOrder("0").get();
        // One tap of the add button raises the coupon count from 1 to 2, so 2 × 80.00 gives
        // 160.00.
        click(order.findViewById(R.id.activity_add));
        assertEquals("2", text(order, R.id.activity_text));
        assertEquals("￥160.00", text(order, R.id.actualAmount));

        click(order.findViewById(R.id.orderSubmission));
        String form = sent("/accounts/orders/initOrder");
        // The init form must carry the raised count, the doubled total and the shop.
        assertTrue(form, form.contains("couponNumber=2") && form.contains("totalAmount=160.00") && form.contains("shopId=" + SHOP));
        payWith(0);
        enterPassword("/accounts/payments/balance/confirmPay");
        // The success screen opens only after the confirmPay reply, so the test waits for it
        // before reading the intent.
        until(() -> shadowOf(order).peekNextStartedActivity() != null);
        Intent success = started(order, PurchaseSuccessActivity.class);
        assertEquals(ORDER, success.getStringExtra("orderId"));
        assertEquals(SHOP, success.getStringExtra("shopId"));
        assertTrue(order.isFinishing());
    }

    @Test
    public void redEnvelopeAndPointsTakeOffTheCurrentAmount() {
        OrderConfirmActivity order = storeOrder("0").get();
        // Two envelopes are available for the 80.00 shown at load.
        assertEquals("2张可用", text(order, R.id.orderRed));
        click(order.findViewById(R.id.activity_add));
        click(order.findViewById(R.id.orderRedLin));
        Intent pick = shadowOf(order).getNextStartedActivity();
        // The envelope list receives the current amount after the add, 160.00, and not the unit
        // price.
        assertEquals("160.00", pick.getStringExtra("mon"));
        assertEquals("e4a1b2c3d4e54f6a7b8c9d0e1f2a3b41", pick.getStringExtra("typeID"));

        OrderRedList2Activity list = open(OrderRedList2Activity.class, pick);
        RecyclerView envelopes = list.findViewById(R.id.orderRed_recycler);
        // Waits for both the adapter count and the attached rows, because getChildAt needs rows
        // that are laid out.
        until(() -> envelopes.getAdapter().getItemCount() == 2 && envelopes.getChildCount() == 2);
        click(envelopes.getChildAt(0).findViewById(R.id.re));
        Intent picked = shadowOf(list).getResultIntent();
        assertEquals("10", picked.getStringExtra("money"));
        // Hands the list's result back with request code 1. Taking off the picked envelope's 10
        // turns 160.00 into 150.0, shown with one decimal.
        shadowOf(order).receiveResult(pick, 1, picked);
        assertEquals("150.0", text(order, R.id.actualAmount));

        // Points: 1% of the amount comes off, and unticking gives back the amount before points.
        click(order.findViewById(R.id.ckAll));
        assertEquals("148.5", text(order, R.id.actualAmount));
        click(order.findViewById(R.id.ckAll));
        assertEquals("150.0", text(order, R.id.actualAmount));

        click(order.findViewById(R.id.orderSubmission));
        String form = sent("/accounts/orders/initOrder");
        // Points end up unticked, so integral is 0.0 and the total stays at the amount after the
        // envelope.
        assertTrue(form, form.contains("envelopeId=" + picked.getStringExtra("id")) && form.contains("totalAmount=150.0")
                && form.contains("integral=0.0"));
    }

    @Test
    public void anEnvelopeBelowItsThresholdOrForAnotherTypeCannotBePicked() {
        login();
        // An amount of 40 and a foreign type, sent straight to the list without the confirm
        // screen.
        Intent pick = new Intent(RuntimeEnvironment.getApplication(), OrderRedList2Activity.class)
                .putExtra("mon", "40").putExtra("typeID", "other").putExtra("shopid", SHOP);
        OrderRedList2Activity list = open(OrderRedList2Activity.class, pick);
        RecyclerView envelopes = list.findViewById(R.id.orderRed_recycler);
        until(() -> envelopes.getChildCount() == 2);
        // Both rows must read 不可用, and tapping them must not return a pick; a finishing list would
        // mean one was chosen.
        for (int i = 0; i < 2; i++) {
            assertEquals("不可用", text(envelopes.getChildAt(i).findViewById(R.id.immediate)));
            click(envelopes.getChildAt(i).findViewById(R.id.re));
        }
        assertFalse(list.isFinishing());
    }

    @Test
    public void anUnpaidAlipayAnswerIsToldAndBalanceWithoutAPasswordOpensItsSetting() {
        // A balance initPay answer with status 0 is what later sends the balance path to the
        // password setting screen.
        Backend.answer("/accounts/payments/balance/initPay", "{\"code\":1,\"msg\":\"\",\"info\":{\"status\":0}}");
        OrderConfirmActivity order = storeOrder("0").get();
        click(order.findViewById(R.id.orderSubmission));
        payWith(1);
        assertTrue(sent("/accounts/payments/alipay/initPay").contains("orderId=" + ORDER));
        // The Alipay answer in this backend leaves the order unpaid, so the notice shows and no
        // screen is started.
        Dialog notice = notice("支付未完成，订单尚未付款");
        assertNull(shadowOf(order).getNextStartedActivity());
        // Dismissing the notice leaves the confirm screen open, so the same order can be submitted
        // again with another channel.
        click(notice.findViewById(R.id.removal));
        assertFalse(order.isFinishing());

        click(order.findViewById(R.id.orderSubmission));
        // Balance with status 0 never shows PayDialog; it starts PayPasswordManagementActivity
        // instead.
        payWith(0);
        until(() -> shadowOf(order).peekNextStartedActivity() != null);
        started(order, PayPasswordManagementActivity.class);
    }

    /** WeChat calls WXPayEntryActivity with the SDK's own intent: a checked message carrying the response. */
    static Intent fromWeChat(BaseResp resp) {
        // toBundle writes the response's fields as extras, which the entry activity reads back
        // into a response object.
        android.os.Bundle extras = new android.os.Bundle();
        resp.toBundle(extras);
        String content = "weixin://sendresp";
        // The checksum is computed by the SDK's own function from the same content, version and
        // package values put in the intent. If any of the three differ, the message does not match
        // its checksum.
        return new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(extras)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", 638058496)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, 638058496, "com.tencent.mm"));
    }

    /**
     * Only errCode is set; the tests use 0 for a paid answer and -2 for the routing case.
     */
    static PayResp payResp(int errCode) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        return resp;
    }

    @Test
    public void weChatAnswersGoBackToTheScreenThePreferenceNames() {
        // The array index is the "a" preference value, so this order must match the routing inside
        // WXPayEntryActivity.
        Class<?>[] screens = {GroupBuyingOrderConfirmActivity.class, OrderConfirmActivity.class, MainActivity.class,
                ShoppingCartOrderConfirmActivity.class, AgentPurchaseActivity.class};
        for (int a = 0; a < screens.length; a++) {
            RuntimeEnvironment.getApplication().getSharedPreferences("code", 0).edit()
                    .putInt("errCode", -1).putInt("a", a).commit();
            // Each answer must start the screen that a names, finish the entry and store its
            // errCode.
            WXPayEntryActivity entry = open(WXPayEntryActivity.class, fromWeChat(payResp(-2)));
            started(entry, screens[a]);
            assertTrue(entry.isFinishing());
            // The default of 9 cannot pass for a stored -2, so this proves the entry wrote the
            // code.
            assertEquals(-2, RuntimeEnvironment.getApplication().getSharedPreferences("code", 0).getInt("errCode", 9));
        }
        // Not a payment answer (a login): nothing is routed.
        SendAuth.Resp login = new SendAuth.Resp();
        // A login response is not a PayResp, so the entry starts nothing.
        WXPayEntryActivity entry = open(WXPayEntryActivity.class, fromWeChat(login));
        assertNull(shadowOf(entry).getNextStartedActivity());
    }

    @Test
    public void aPaidWeChatAnswerBringsTheStoreOrderToPurchaseSuccess() {
        ActivityController<OrderConfirmActivity> controller = storeOrder("0");
        OrderConfirmActivity order = controller.get();
        click(order.findViewById(R.id.orderSubmission));
        // Row 2 is WeChat, and its init request carries the order id.
        payWith(2);
        assertTrue(sent("/accounts/payments/weixinpay/initPay").contains("orderId=" + ORDER));

        // Pausing mirrors leaving the app for WeChat. The entry's started intent, aimed at
        // OrderConfirmActivity because a = 1, is delivered through newIntent before resume, as a
        // real return would be.
        controller.pause();
        WXPayEntryActivity entry = open(WXPayEntryActivity.class, fromWeChat(payResp(0)));
        controller.newIntent(shadowOf(entry).getNextStartedActivity()).resume();
        Intent success = started(order, PurchaseSuccessActivity.class);
        assertEquals(ORDER, success.getStringExtra("orderId"));
    }

    @Test
    public void aTourCouponNeedsTheTravellerAndSaysSoAfterPaying() {
        OrderConfirmActivity order = storeOrder("1").get();
        // With isTour "1" the traveller block is shown.
        assertEquals(View.VISIBLE, order.findViewById(R.id.confirmLin).getVisibility());
        click(order.findViewById(R.id.orderSubmission));
        // An empty phone stops submission before any init request is sent.
        assertEquals("手机号不可为空！", ShadowToast.getTextOfLatestToast());
        assertNull(Backend.lastRequest("/accounts/orders/initOrder"));

        type(order, R.id.confirmEditPhone, "13800138000");
        type(order, R.id.confirmEditName, "王小明");
        type(order, R.id.registrationNumber, "330106199001011234");
        click(order.findViewById(R.id.confirmDateEdit));
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Accepting the picker's default date fills the field as yyyy-MM-dd; the form then carries
        // it without dashes.
        click(date.getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(text(order, R.id.confirmDateEdit).matches("\\d{4}-\\d{2}-\\d{2}"));
        click(order.findViewById(R.id.orderSubmission));
        String form = sent("/accounts/orders/initOrder");
        assertTrue(form, form.contains("tourPhone=13800138000") && form.contains("name=王小明")
                && form.contains("date=" + text(order, R.id.confirmDateEdit).replace("-", "")));
        payWith(0);
        enterPassword("/accounts/payments/balance/confirmPay");
        // For a tour coupon the order just finishes with an SMS notice and opens no
        // purchase-success screen.
        until(order::isFinishing);
        assertEquals("请注意查收短信", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(order).getNextStartedActivity());
    }

    @Test
    public void purchaseSuccessShowsTheCouponCodeAndAsksTheServerAboutIt() {
        login();
        PurchaseSuccessActivity success = open(PurchaseSuccessActivity.class, order -> PurchaseSuccessActivity.newIntent(order, ORDER, SHOP, ""));
        // The coupon code is shown in groups of three digits, behind the label 劵码.
        until(() -> "劵码: 832 715 604 921".equals(text(success, R.id.textView)));
        assertEquals("西湖楼外楼餐厅", text(success, R.id.orderBusinessName));
        assertEquals("￥80.00", text(success, R.id.purchaseAmount));
        assertNotNull(((android.widget.ImageView) success.findViewById(R.id.i_vx)).getDrawable());
        // The query goes over the frame channel, not an HTTP form. The frame holds 6, the
        // logged-in user's id and an id string, comma-joined.
        until(() -> Backend.frames().contains("6," + FragmentMain.userId + ",uc1a2b3c4d5e64f7a8b9c0d1e2f3a4b1"));

        click(success.findViewById(R.id.couponLin));
        // Tapping the coupon row opens a popup listing exactly one code.
        assertEquals(1, ((RecyclerView) popup().getContentView().findViewById(R.id.code_recycler)).getAdapter().getItemCount());
    }

    @Test
    public void aReviewNeedsAScoreThenSendsTextAmountAndPhoto() throws Exception {
        login();
        WriteSuccessActivity review = open(WriteSuccessActivity.class,
                success -> WriteSuccessActivity.newIntent(success, ORDER, SHOP, "chk1", "西湖楼外楼餐厅"));
        assertEquals("西湖楼外楼餐厅", text(review, R.id.textView3));
        // Publishing with no score is refused with a toast.
        click(review.findViewById(R.id.publishComments));
        assertEquals("您宝贵的评分能帮助其他小伙伴呦", ShadowToast.getTextOfLatestToast());

        click(review.findViewById(R.id.scoreRe5));
        assertEquals(View.VISIBLE, review.findViewById(R.id.scoreImage5).getVisibility());
        type(review, R.id.act_reply, "味道很好");
        type(review, R.id.successMoney, "80");

        RecyclerView photos = review.findViewById(R.id.main_recyclerview);
        // Tapping the first photo row starts the picker; once dish.png is chosen, the adapter
        // grows to two rows.
        click(row(photos, 0).findViewById(R.id.item_root));
        pickPhoto(review, "dish.png");
        until(() -> photos.getAdapter().getItemCount() == 2);

        click(review.findViewById(R.id.publishComments));
        String upload = sent("/cms/comment/savecomment");
        // The upload is multipart: the score field, the text and the photo as image0 named
        // dish.png.
        assertTrue(upload, upload.contains("name=\"score\"") && upload.contains("味道很好")
                && upload.contains("name=\"image0\"; filename=\"dish.png\""));
        until(() -> shadowOf(review).peekNextStartedActivity() != null);
        // On success the review returns to MainActivity with a toast.
        started(review, MainActivity.class);
        assertEquals("评价成功！", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void aReviewTheServerDidNotSaveStaysOnTheScreen() {
        // A reply with code 0 stands for a save that failed.
        Backend.answer("/cms/comment/savecomment", "{\"code\":0,\"msg\":\"评价失败\"}");
        login();
        WriteSuccessActivity review = open(WriteSuccessActivity.class,
                success -> WriteSuccessActivity.newIntent(success, ORDER, SHOP, "chk1", "西湖楼外楼餐厅"));
        click(review.findViewById(R.id.scoreRe5));
        type(review, R.id.act_reply, "味道很好");
        click(review.findViewById(R.id.publishComments));
        sent("/cms/comment/savecomment");
        // Lets the reply be handled before the screen is checked; otherwise the asserts could run
        // before any answer arrived.
        httpDone();
        // A failed save starts nothing and keeps the review screen open, so the user can retry.
        assertNull(shadowOf(review).getNextStartedActivity());
        assertFalse(review.isFinishing());
        assertEquals("失败，请重试！", ShadowToast.getTextOfLatestToast());
    }
}
