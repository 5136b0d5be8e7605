/*
 * Exercises the group-buying goods page, the group order it opens, the address book and editor,
 * and the shopping cart with its own order, against Backend. Most tests log in, open a screen
 * through a helper that waits until Backend's answers are shown, then click through and check the
 * form fields sent, the toasts and the intents started. Payment steps reuse PayTest's helpers to
 * pick a method, enter the balance password or replay a WeChat response. Clicks on the goods page
 * go through tap, which keeps the shared lastTap time so that no two land within a second.
 */
package cn.mitanor.merchant;

import static cn.mitanor.merchant.PayTest.enterPassword;
import static cn.mitanor.merchant.PayTest.fromWeChat;
import static cn.mitanor.merchant.PayTest.notice;
import static cn.mitanor.merchant.PayTest.payResp;
import static cn.mitanor.merchant.PayTest.payWith;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;
import android.widget.TextView;

import backend.Backend;

import cn.mitanor.merchant.view.activity.shopping.shopping.confirm.OrderRedList2Activity;
import cn.mitanor.merchant.view.activity.shopping.shopping.groupBuying.AddressManagementActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.groupBuying.AddressModifyActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.groupBuying.GroupBuyingDetailsActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.groupBuying.GroupBuyingOrderConfirmActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.groupBuying.GroupSuccessfulPaymentActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.groupBuying.ShoppingCartOrderConfirmActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.groupBuying.shopp.ShoppingCartActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.SaveMoneyGroupActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.SourceMaterialGroupActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.UserCommentsActivity;
import cn.mitanor.merchant.view.dialog.dg.shopping.IsLoginDialog;
import cn.mitanor.merchant.view.dialog.dg.shopping.WXDialog;
import cn.mitanor.merchant.view.web.H5Activity;

import com.my.fakerti.widget.view.dialog.PhotoDialog;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Group goods, the group order with its address, the cart and its order. */
public class GroupBuyingTest extends AppTest {
    /**
     * ADDRESS is the address the goods page passes on to the order after loading addresses.
     * ADDRESS2 is the second row in the address book.
     */
    static final String ADDRESS = "ad01b2c3d4e5f6a7b8c9d0e1f2a3b4c1";
    static final String ADDRESS2 = "ad02c3d4e5f6a7b8c9d0e1f2a3b4c5d2";
    /**
     * Both cart ids joined with a comma, the form the cart sends as ids and as cartId.
     */
    static final String CARTS = "ct1a2b3c4d5e64f7a8b9c0d1e2f3a4b1,ct2b3c4d5e6f74a8b9c0d1e2f3a4b5c2";

    /** The goods page as NearbyFragment opens it. */
    private GroupBuyingDetailsActivity details() {
        // Opened with the same goods and group ids the nearby list passes.
        GroupBuyingDetailsActivity page = open(GroupBuyingDetailsActivity.class,
                nearby -> GroupBuyingDetailsActivity.newIntent(nearby, GOODS, GROUP));
        // Waits for both the goods name and the address request, because buying passes on the
        // address id that request returns.
        until(() -> "五常稻花香大米 5kg".equals(text(page, R.id.shopName)) && Backend.lastRequest("/shipAdress/") != null);
        return page;
    }

    /**
     * Wall-clock time of the last tap. It is static, so every test in this class shares it, and it
     * is 0 before the first tap.
     */
    private static long lastTap;

    /** The page takes one click a second (its own throttle, on the wall clock). */
    private static void tap(View view) {
        // Busy-waits until more than a second has passed since the last tap. A sooner click would
        // be dropped by the page's throttle.
        until(() -> System.currentTimeMillis() - lastTap > 1000);
        click(view);
        // Stamped after the click so that the next wait counts from when this click was handled.
        lastTap = System.currentTimeMillis();
    }

    /**
     * Logged in, the page shows price, stock, a three-image banner and a countdown. It then
     * collects, adds to the cart, and opens comments, material, sharing and the earn page. The
     * more button shows a popup, and the web view's image bridge opens a photo dialog.
     */
    @Test
    public void theGoodsPageShowsItselfAndLeadsToCommentsMaterialSharingTheCartAndCollects() {
        login();
        GroupBuyingDetailsActivity page = details();
        assertEquals("¥ 59.9", text(page, R.id.presentPrice));
        assertEquals("剩余：146份", text(page, R.id.surplus));
        assertEquals(3, ((ViewPager) ((ViewGroup) page.findViewById(R.id.recycler_banner)).getChildAt(0)).getAdapter().getCount());
        // The countdown, share price, two reviews and three nearby goods are waited for together
        // rather than asserted at once.
        until(() -> text(page, R.id.second).matches("\\d\\d") && "¥ 5.0".equals(text(page, R.id.sharePrice))
                && ((RecyclerView) page.findViewById(R.id.userReviews_recycler)).getAdapter().getItemCount() == 2
                && page.findViewById(R.id.nearbyRecycler) != null
                && ((RecyclerView) page.findViewById(R.id.nearbyRecycler)).getAdapter().getItemCount() == 3);
        // Hours left are days times 24 plus the hours field. With a day to go, 0 days and 23 hours
        // gives 23, while 1 day and 0 hours gives 24, so either passes.
        int hoursLeft = Integer.parseInt(text(page, R.id.day)) * 24 + Integer.parseInt(text(page, R.id.time));
        assertTrue("a day left (utime 86400 s) in any time zone", hoursLeft == 23 || hoursLeft == 24);

        tap(page.findViewById(R.id.storeCollection));
        assertTrue(sent("/cms/goodscomment/savecollection").contains("type=1"));
        toast("收藏成功");
        assertTrue(((android.widget.CheckBox) page.findViewById(R.id.shouchengImg)).isChecked());

        tap(page.findViewById(R.id.addtocart));
        String cart = sent("/shopping/cart/save");
        // The cart entry carries the group and the price 59.9 shown above as ¥ 59.9.
        assertTrue(cart, cart.contains("groupId=" + GROUP) && cart.contains("goodsPrice=59.9"));
        toast("已加入购物车");

        tap(page.findViewById(R.id.userComments));
        Intent comments = started(page, UserCommentsActivity.class);
        assertEquals(GOODS, comments.getStringExtra("goodsId"));
        tap(page.findViewById(R.id.iv_material));
        started(page, SourceMaterialGroupActivity.class);
        tap(page.findViewById(R.id.shopSharing));
        Intent share = started(page, H5Activity.class);
        // Only the end of the URL is checked, from port 27001 on, with the user id as its last
        // parameter.
        assertTrue(share.getStringExtra("url").endsWith(":27001/share/page/getAgentCode?userId=" + USER));
        tap(page.findViewById(R.id.getAgent));
        Intent earn = started(page, SaveMoneyGroupActivity.class);
        assertEquals(GROUP, earn.getStringExtra("gorudId"));
        // The picture extra names a file in the app's private files directory, which must already
        // exist when the page starts.
        assertTrue(page.getFileStreamPath(earn.getStringExtra("picture")).exists());

        page.findViewById(R.id.more).performClick();
        assertTrue(popup().isShowing());
        WebView account = page.findViewById(R.id.account);
        ((GroupBuyingDetailsActivity.JavaScriptInterface) shadowOf(account).getJavascriptInterface("imagelistner")).openImage(IMAGE);
        until(() -> ShadowDialog.getLatestDialog() instanceof PhotoDialog);
    }

    @Test
    public void theNearbyGoodsShowHowManyAreTaken() {
        GroupBuyingDetailsActivity page = details();
        // The nearby list view is awaited before list() looks it up, since it may not yet be in
        // the layout.
        until(() -> page.findViewById(R.id.nearbyRecycler) != null);
        RecyclerView nearby = list(page, R.id.nearbyRecycler, 3);
        // 200 in all with 146 left: 54 taken. The tea has all 50 left: none taken, not sold out.
        assertEquals("54", text(row(nearby, 0).findViewById(R.id.leftsum)));
        View tea = row(nearby, 2);
        assertEquals("0", text(tea.findViewById(R.id.leftsum)));
        assertEquals(View.GONE, tea.findViewById(R.id.yijieshu).getVisibility());
    }

    /**
     * Logged out, buying shows the login dialog and collecting sends nothing. Logged in, buying
     * starts the group order with the page's price and address, and writes a = 0 to the code
     * preferences. With a goods answer of status 2, the same tap toasts the ended-campaign message
     * and starts nothing.
     */
    @Test
    public void buyingNeedsALoginAndARunningCampaignThenOpensTheGroupOrder() {
        GroupBuyingDetailsActivity page = details();
        tap(page.findViewById(R.id.rushToBuy));
        assertTrue(ShadowDialog.getLatestDialog() instanceof IsLoginDialog);
        tap(page.findViewById(R.id.shouchengImg));
        assertNull(Backend.lastRequest("/cms/goodscomment/savecollection"));

        login();
        tap(page.findViewById(R.id.rushToBuy));
        Intent order = started(page, GroupBuyingOrderConfirmActivity.class);
        assertEquals("xiangqing", order.getStringExtra("orderId"));
        assertEquals("59.9", order.getStringExtra("goodsPrice"));
        assertEquals(ADDRESS, order.getStringExtra("addressId"));
        // 9 is only the fallback for a missing key, so reading 0 shows that the page wrote it.
        assertEquals(0, page.getSharedPreferences("code", 0).getInt("a", 9));

        // Status 2 with an empty album. A second page is opened so that it reads this answer.
        Backend.answer("/merchant/goods/getcoupondetail", "{\"code\":1,\"msg\":\"\",\"info\":{\"goods\":{\"name\":\"五常稻花香大米 5kg\","
                + "\"leaveNum\":146,\"status\":2,\"present\":59.9},\"goodsAlbum\":[]}}");
        GroupBuyingDetailsActivity ended = details();
        tap(ended.findViewById(R.id.rushToBuy));
        assertEquals("活动已结束,请选择其他活动", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(ended).getNextStartedActivity());
    }

    /** The group order as the goods page opens it. */
    private ActivityController<GroupBuyingOrderConfirmActivity> groupOrder() {
        login();
        // Seeds the code preferences as a goods-page purchase leaves them: a = 0, as the buying
        // test asserts, and errCode -1.
        RuntimeEnvironment.getApplication().getSharedPreferences("code", 0).edit()
                .putInt("errCode", -1).putInt("a", 0).commit();
        // Built through a controller rather than open() so that the WeChat test can pause it and
        // hand it a new intent later.
        ActivityController<GroupBuyingOrderConfirmActivity> order = Robolectric.buildActivity(GroupBuyingOrderConfirmActivity.class,
                started(goods -> GroupBuyingOrderConfirmActivity.newIntent(goods, GOODS, GROUP, "五常稻花香大米 5kg", "59.9",
                        "xiangqing", "", ADDRESS, "0", "5.0"))).setup();
        // The order is ready once the address name, the ￥59.90 amount and the points box are all
        // shown.
        until(() -> "王小明".equals(text(order.get(), R.id.addressName)) && "￥59.90".equals(text(order.get(), R.id.paymentAmount))
                && order.get().findViewById(R.id.ckAll).getVisibility() == View.VISIBLE);
        return order;
    }

    /**
     * Count 2 doubles 59.9 to 119.80, a 10 envelope brings the goods amount to 109.8, and checking
     * points makes the payment 118.6. The form sends goods with count -2, the address and integral
     * 1.2, then pays by balance.
     */
    @Test
    public void aGroupOrderWithCountEnvelopeAndPointsIsPaidWithBalance() {
        GroupBuyingOrderConfirmActivity order = groupOrder().get();
        click(order.findViewById(R.id.activity_add));
        assertEquals("2", text(order, R.id.activity_text));
        assertEquals("119.80", text(order, R.id.paymentAmount));
        // A red envelope comes off the goods amount.
        click(order.findViewById(R.id.orderRedLin));
        Intent envelopes = started(order, OrderRedList2Activity.class);
        // Feeds back the envelope screen's result as if envelope e1, worth 10, was picked.
        shadowOf(order).receiveResult(envelopes, 1, new Intent().putExtra("money", "10").putExtra("id", "e1"));
        httpDone();
        // 109.8 is 119.80 less the 10 envelope.
        assertEquals("109.8", text(order, R.id.actualAmount));
        assertEquals("10元", text(order, R.id.orderRed));
        click(order.findViewById(R.id.ckAll));
        assertEquals("118.6", text(order, R.id.paymentAmount));

        click(order.findViewById(R.id.orderSubmission));
        String form = sent("/accounts/group/initOrderGruop");
        // A goods id carries its count after a dash, here GOODS-2, the same form the cart sends.
        assertTrue(form, form.contains("goodsId=" + GOODS + "-2") && form.contains("adressId=" + ADDRESS) && form.contains("integral=1.2"));
        // Index 0 pays by balance, 1 by Alipay and 2 by WeChat, as the tests' names bear out.
        payWith(0);
        enterPassword("/accounts/payments/balance/confirmGroupPay");
        until(() -> shadowOf(order).peekNextStartedActivity() != null);
        started(order, GroupSuccessfulPaymentActivity.class);
        // The new order's id is kept in the order_Id preferences.
        assertEquals("g20240518120000002", order.getSharedPreferences("order_Id", 0).getString("orderId", ""));
    }

    /**
     * Backend gives 1.0 points at scale 0.1. The deduction stops at the 1.0 held, so the payment
     * is 59.9 − 1.0 = 58.9 and the form sends integral=1.0.
     */
    @Test
    public void pointsTakeOffNoMoreThanTheUserHolds() {
        Backend.answer("/agent/balance/integral", "{\"code\":1,\"msg\":\"\",\"info\":{\"integral\":1.0,\"scale\":0.1}}");
        GroupBuyingOrderConfirmActivity order = groupOrder().get();
        click(order.findViewById(R.id.ckAll));
        assertEquals("58.9", text(order, R.id.paymentAmount));
        assertEquals("当前积分为0.0 可抵扣1.0", text(order, R.id.integraltext));
        click(order.findViewById(R.id.orderSubmission));
        String form = sent("/accounts/group/initOrderGruop");
        assertTrue(form, form.contains("integral=1.0"));
    }

    /**
     * After WeChat is chosen the order is paused and WXPayEntryActivity is built from a cancel
     * response (-2). The intent it starts is delivered to the order as a new intent. The order
     * then shows WXDialog, and dismissing it finishes the order with nothing started.
     */
    @Test
    public void aCancelledWeChatPaymentOfAGroupOrderIsTold() {
        ActivityController<GroupBuyingOrderConfirmActivity> controller = groupOrder();
        GroupBuyingOrderConfirmActivity order = controller.get();
        click(order.findViewById(R.id.orderSubmission));
        payWith(2);
        assertTrue(sent("/accounts/payments/weixinpay/initGroupPay").contains("orderId=g20240518120000002"));
        // Paused so that the entry's intent reaches the order through a new intent and a resume.
        controller.pause();
        Activity entry = Robolectric.buildActivity(cn.mitanor.merchant.wxapi.WXPayEntryActivity.class, fromWeChat(payResp(-2))).setup().get();
        controller.newIntent(shadowOf(entry).getNextStartedActivity()).resume();
        Dialog notice = ShadowDialog.getLatestDialog();
        assertTrue(notice instanceof WXDialog && notice.isShowing());
        assertEquals("您取消了订单!", text(notice.findViewById(R.id.text)));
        click(notice.findViewById(R.id.removal));
        assertTrue(order.isFinishing());
        assertNull(shadowOf(order).getNextStartedActivity());
    }

    /**
     * The order's address row opens the book. There, the second row is set default and the first
     * is deleted and edited, and adding opens the editor with type 1. Choosing the second row
     * finishes the book with a result that the order shows and uses to ask for its confirm data
     * again.
     */
    @Test
    public void theOrderAddressIsChosenEditedAddedAndSetDefault() {
        GroupBuyingOrderConfirmActivity order = groupOrder().get();
        click(order.findViewById(R.id.item_cart));
        Intent choose = shadowOf(order).getNextStartedActivity();
        AddressManagementActivity book = open(AddressManagementActivity.class, choose);
        RecyclerView rows = book.findViewById(R.id.address_recycler);
        until(() -> rows.getChildCount() == 2);
        click(rows.getChildAt(1).findViewById(R.id.setDefaultLin));
        assertTrue(sent("/shipAdress/setDefault").contains("id=" + ADDRESS2));
        click(rows.getChildAt(0).findViewById(R.id.delete));
        assertTrue(sent("/shipAdress/removeShipAdress").contains("id=" + ADDRESS));
        click(rows.getChildAt(0).findViewById(R.id.modify));
        assertEquals(ADDRESS, shadowOf(book).getNextStartedActivity().getStringExtra("id"));
        click(book.findViewById(R.id.alsoParticipated));
        // type 1 is the add mode, the same "1" the editor test opens with empty fields.
        assertEquals("1", shadowOf(book).getNextStartedActivity().getStringExtra("type"));

        click(rows.getChildAt(1).findViewById(R.id.addressRe));
        assertTrue(book.isFinishing());
        // Robolectric does not pass results between separately built activities, so the book's
        // result is handed to the order by hand.
        shadowOf(order).receiveResult(choose, Activity.RESULT_OK, shadowOf(book).getResultIntent());
        assertEquals("浙江省宁波市鄞州区天童南路 588 号 宁波文化广场 3 座", text(order, R.id.addressContext));
        // The order asked for itself with the first address already: wait for it to ask again.
        until(() -> sent("/accounts/group/getConfirmOrder").contains("adressId=" + ADDRESS2));
    }

    /**
     * In add mode (type 1) the editor refuses an empty name, then takes its region from the picker
     * dialog's confirm button. In edit mode (type 0) it sends the id and region it was opened
     * with, and status 0 when not set default.
     */
    @Test
    public void anAddressIsAddedWithThePickedRegionAndEditedWithItsOwn() {
        login();
        AddressModifyActivity add = open(AddressModifyActivity.class,
                book -> AddressModifyActivity.newIntent(book, "1", "", "", "", "", "", "", "", ""));
        click(add.findViewById(R.id.alsoParticipated));
        assertEquals("收货人姓名不可为空！", ShadowToast.getTextOfLatestToast());

        type(add, R.id.addressNameEdit, "王小明");
        type(add, R.id.addressPhoneEdit, "13800138000");
        type(add, R.id.addressDetailedEdit, "经十路 1 号");
        // The picker's confirm button is found by its label and accepted without scrolling, which
        // fills the region shown below.
        click(add.findViewById(R.id.addressDetailedLin));
        click(withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定"));
        assertEquals("山东省-济南市-历城区", text(add, R.id.address));
        // Ticking default makes the form send status=1.
        click(add.findViewById(R.id.setDefaultLin));
        click(add.findViewById(R.id.alsoParticipated));
        String form = sent("/shipAdress/addShipAdress");
        assertTrue(form, form.contains("province=山东省") && form.contains("city=济南市") && form.contains("area=历城区")
                && form.contains("status=1") && form.contains("adress=经十路 1 号"));
        // After the add request, the editor is expected to finish itself.
        until(add::isFinishing);

        AddressModifyActivity edit = open(AddressModifyActivity.class,
                book -> AddressModifyActivity.newIntent(book, "0", "王小明", "13900139000", "浙江省", "宁波市", "鄞州区", "天童南路", "0", ADDRESS2));
        click(edit.findViewById(R.id.alsoParticipated));
        form = sent("/shipAdress/updateShipAdress");
        assertTrue(form, form.contains("id=" + ADDRESS2) && form.contains("city=宁波市") && form.contains("status=0"));
    }

    /**
     * Depth-first search from root for the first TextView whose text equals the given one,
     * returning null if none matches. Here it finds a dialog button by its label.
     */
    static View withText(View root, String text) {
        // A matching TextView is returned before any children would be searched. Button extends
        // TextView, so buttons match too.
        if (root instanceof TextView && text.equals(text(root))) {
            return root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        // Reached for a leaf that does not match, or for a group with no match inside.
        return null;
    }

    /**
     * The confirm answer puts the address in a different city from the goods' city. Submitting
     * therefore toasts the same-city rule and sends no order.
     */
    @Test
    public void anOrderToAnotherCityIsRefused() {
        Backend.answer("/accounts/group/getConfirmOrder", "{\"code\":1,\"msg\":\"\",\"info\":{\"shipAdress\":{\"id\":\"" + ADDRESS2
                + "\",\"name\":\"王小明\",\"phone\":\"1\",\"province\":\"浙江省\",\"city\":\"宁波市\",\"area\":\"\",\"adress\":\"x\"},"
                + "\"goods\":[{\"name\":\"米\",\"presentPrice\":59.9,\"goodsNum\":1,\"leaveNum\":5,\"freight\":0,\"city\":\"杭州市\"}]}}");
        GroupBuyingOrderConfirmActivity order = groupOrder().get();
        click(order.findViewById(R.id.orderSubmission));
        assertEquals("该商品仅限同城购买,请重新选择收货地址！", ShadowToast.getTextOfLatestToast());
        assertNull(Backend.lastRequest("/accounts/group/initOrderGruop"));
    }

    /**
     * Opens the cart logged in and waits for three adapter rows, three laid-out rows and the
     * address request, so that row views and the settle address are both ready.
     */
    private ShoppingCartActivity cart() {
        login();
        ShoppingCartActivity cart = open(ShoppingCartActivity.class, ShoppingCartActivity::newIntent);
        ListView rows = cart.findViewById(R.id.list_shopping_cart);
        until(() -> rows.getAdapter().getCount() == 3 && rows.getChildCount() == 3 && Backend.lastRequest("/shipAdress/") != null);
        return cart;
    }

    @Test
    public void theCartCountsSelectsDeletesAndSettles() {
        ShoppingCartActivity cart = cart();
        ListView rows = cart.findViewById(R.id.list_shopping_cart);
        // Select all on Backend's default cart gives 207.80. Row 0's r2 control sends an update
        // with type=1 and raises the total by 59.90 to 267.70.
        click(cart.findViewById(R.id.ck_all));
        assertEquals("207.80", text(cart, R.id.totalAmount));
        click(rows.getChildAt(0).findViewById(R.id.r2));
        assertTrue(sent("/shopping/cart/update").contains("type=1"));
        assertEquals("267.70", text(cart, R.id.totalAmount));
        // Row 1's r0 control leaves the total at 267.70.
        click(rows.getChildAt(1).findViewById(R.id.r0));
        assertEquals("267.70", text(cart, R.id.totalAmount));

        // Settling passes id-count pairs joined by commas (GOODS-3 after the raise), both cart ids
        // and the address, and writes a = 3 to the code preferences.
        click(cart.findViewById(R.id.settlement));
        Intent order = started(cart, ShoppingCartOrderConfirmActivity.class);
        assertEquals(GOODS + "-3,g2e3d4c5b6a74f8e9d0c1b2a3f4e5d62-1", order.getStringExtra("goods"));
        assertEquals(CARTS, order.getStringExtra("cartId"));
        assertEquals(ADDRESS, order.getStringExtra("addressId"));
        assertEquals(3, cart.getSharedPreferences("code", 0).getInt("a", 9));

        // Deleting asks for confirmation. The positive button then sends the remove with both cart
        // ids.
        click(cart.findViewById(R.id.cartDelete));
        click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
        assertTrue(sent("/shopping/cart/remove").contains("ids=" + CARTS));
    }

    /**
     * With one row of status 2 and one of status 1, settling with nothing chosen is refused for a
     * zero amount. After select all it is refused because a chosen goods has expired, and no order
     * page starts.
     */
    @Test
    public void settlingNeedsAChosenRunningGoods() {
        Backend.answer("/shopping/cart/getcartlist", "{\"code\":1,\"msg\":\"\",\"info\":[{\"id\":\"c9\",\"goodsId\":\"g9\",\"name\":\"旧\","
                + "\"present\":\"10.00\",\"goodsNum\":\"1\",\"status\":\"2\"},{\"id\":\"c8\",\"goodsId\":\"g8\",\"name\":\"新\","
                + "\"present\":\"5.00\",\"goodsNum\":\"1\",\"status\":\"1\"}]}");
        ShoppingCartActivity cart = cart();
        click(cart.findViewById(R.id.settlement));
        assertEquals("订单实付金额必须大于 0,请选择其他商品！", ShadowToast.getTextOfLatestToast());
        click(cart.findViewById(R.id.ck_all));
        click(cart.findViewById(R.id.settlement));
        assertEquals("您选择的商品已过期,请选择其他商品！", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(cart).getNextStartedActivity());
    }

    /**
     * Paying by Alipay (1) leaves the order unpaid: a notice shows and nothing starts. After it is
     * dismissed, a second submit paid by balance reaches the success page.
     */
    @Test
    public void theCartOrderIsUnpaidByAlipayThenPaidWithBalance() {
        login();
        ShoppingCartOrderConfirmActivity order = open(ShoppingCartOrderConfirmActivity.class,
                cart -> ShoppingCartOrderConfirmActivity.newIntent(cart, "207.80", GOODS + "-2", CARTS, ADDRESS));
        until(() -> "王小明".equals(text(order, R.id.addressName)));
        click(order.findViewById(R.id.orderSubmission));
        String form = sent("/accounts/group/initOrderGruop");
        assertTrue(form, form.contains("cartId=" + CARTS) && form.contains("goodsId=" + GOODS + "-2"));
        payWith(1);
        Dialog notice = notice("支付未完成!");
        assertNull(shadowOf(order).getNextStartedActivity());

        click(notice.findViewById(R.id.removal));
        click(order.findViewById(R.id.orderSubmission));
        payWith(0);
        enterPassword("/accounts/payments/balance/confirmGroupPay");
        until(() -> shadowOf(order).peekNextStartedActivity() != null);
        started(order, GroupSuccessfulPaymentActivity.class);
    }
}
