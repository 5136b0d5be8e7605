/*
 * Exercises the store page and the bargain flow: buying a chosen coupon, collecting, complaining,
 * reviews, share to earn, calling the merchant, and starting, sharing and buying a bargain. The
 * tests log in wherever a tap needs a user, then assert on request parameters recorded by Backend
 * and on the intents the screens start. The order confirmation screen is identified only by its
 * class name through MallTest.name. Both buy paths also leave 1 under key a in the code
 * preferences, which the tests check.
 */
package cn.mitanor.merchant;

import static cn.mitanor.merchant.MallTest.name;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.widget.CheckBox;
import android.widget.TextView;

import backend.Backend;

import cn.mitanor.merchant.view.activity.shopping.my.MyBargainActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.StoreCutPriceDetailsActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.StoreDetailsInIfActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.UserCommentsActivity;
import cn.mitanor.merchant.view.dialog.dg.shopping.IsLoginDialog;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The store page and the bargain store page. */
public class StoreTest extends AppTest {

    /**
     * Each call opens a new store page; the collect test calls it twice, once before login and
     * once after.
     */
    private static StoreDetailsInIfActivity store() {
        return open(StoreDetailsInIfActivity.class, h -> StoreDetailsInIfActivity.newIntent(h, SHOP, "0"));
    }

    @Test
    public void theStorePageShowsItsCouponsAndBuysTheChosenOne() {
        login();
        StoreDetailsInIfActivity store = store();
        RecyclerView coupons = list(store.getWindow().getDecorView(), R.id.coupon_recycler, 2);
        until(() -> "西湖楼外楼餐厅".equals(text(store, R.id.shopName)));
        assertEquals(SHOP, query("/ui/mall/getcoupondetail", "merchantId"));

        // Nothing chosen yet: a hint, no order.
        store.findViewById(R.id.rushToBuy).performClick();
        assertEquals("请先选择要购买的优惠券", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(store).getNextStartedActivity());

        // Checking the second coupon sets the pay amount; the order then carries that coupon's id
        // and 88.00 as buy_money.
        row(coupons, 1).findViewById(R.id.check1).performClick();
        until(() -> "¥88.00".equals(text(store, R.id.payMoney)));
        store.findViewById(R.id.rushToBuy).performClick();
        Intent order = shadowOf(store).getNextStartedActivity();
        assertEquals("OrderConfirmActivity", name(order));
        assertEquals("c1a2b3c4d5e64f7a8b9c0d1e2f3a4b52", order.getStringExtra("ucouponId"));
        assertEquals("88.00", order.getStringExtra("buy_money"));
        // A plain store purchase sends both shareStatus and isTour as "0".
        assertEquals("0", order.getStringExtra("shareStatus"));
        assertEquals("0", order.getStringExtra("isTour"));
        // A WeChat payment comes back to the order confirmation.
        assertEquals(1, store.getSharedPreferences("code", Context.MODE_PRIVATE).getInt("a", 0));
    }

    @Test
    public void theStorePageCollectsComplainsAndShowsAllReviews() {
        // While logged out, tapping collect shows the login dialog instead and leaves the box
        // unchecked.
        StoreDetailsInIfActivity loggedOut = store();
        loggedOut.findViewById(R.id.storeCollection).performClick();
        assertTrue(ShadowDialog.getLatestDialog() instanceof IsLoginDialog);
        assertFalse(((CheckBox) loggedOut.findViewById(R.id.storeCollection)).isChecked());

        login();
        StoreDetailsInIfActivity store = store();
        until(() -> Backend.lastRequest("/ui/mall/ifcollection") != null);
        // Its answer (not collected yet) sets the box: let it land before the taps.
        httpDone();
        // The first tap collects (type=1) and the second uncollects (type=0); clearing between
        // them makes the second wait see only the new request.
        store.findViewById(R.id.storeCollection).performClick();
        until(() -> sent("/ui/mall/shopcollection").contains("type=1"));
        Backend.clear();
        store.findViewById(R.id.storeCollection).performClick();
        until(() -> sent("/ui/mall/shopcollection").contains("type=0"));

        store.findViewById(R.id.complain).performClick();
        Dialog complaint = ShadowDialog.getLatestDialog();
        // Sending an empty complaint shows a hint; once text is entered, sending posts the content
        // and the dialog closes.
        complaint.findViewById(R.id.cat_reply_btn).performClick();
        assertEquals("请输入投诉内容", ShadowToast.getTextOfLatestToast());
        ((TextView) complaint.findViewById(R.id.act_reply)).setText("菜里有头发");
        complaint.findViewById(R.id.cat_reply_btn).performClick();
        assertTrue(sent("/ui/mall/complain").contains("content=菜里有头发"));
        until(() -> !complaint.isShowing());

        // The page shows two reviews; the all-reviews screen requests them ten per page for this
        // shop.
        RecyclerView reviews = list(store.getWindow().getDecorView(), R.id.userReviews_recycler, 2);
        assertEquals("李小姐", text(row(reviews, 0).findViewById(R.id.eva_user_name)));
        store.findViewById(R.id.userComments).performClick();
        UserCommentsActivity all = open(UserCommentsActivity.class, shadowOf(store).getNextStartedActivity());
        list(all.getWindow().getDecorView(), R.id.comments_recycler, 2);
        assertEquals("10", query("/cms/comment/getcomment", "pageSize"));
        assertEquals(SHOP, query("/cms/comment/getcomment", "shopId"));
    }

    @Test
    public void theStorePageSharesAndCallsTheMerchant() {
        login();
        StoreDetailsInIfActivity store = store();
        until(() -> "西湖楼外楼餐厅".equals(text(store, R.id.shopName)));
        // getAgent saves a page screenshot and starts share to earn, passing the file name as
        // picture, the same extra that ShareTest's picture() prepares.
        store.findViewById(R.id.getAgent).performClick();
        Intent share = shadowOf(store).getNextStartedActivity();
        assertEquals("SaveMoneyActivity", name(share));
        assertEquals(SHOP, share.getStringExtra("shopId"));
        assertTrue(store.getFileStreamPath(share.getStringExtra("picture")).exists());

        store.findViewById(R.id.contact).performClick();
        // The contact popup's own contact button, which shares its id with the page's button,
        // dials the merchant's number.
        popup().getContentView().findViewById(R.id.contact).performClick();
        assertEquals("tel:0571-87969023", shadowOf(store).getNextStartedActivity().getData().toString());
    }

    @Test
    public void aBargainStartsThenIsSharedAndBoughtAtItsPrice() {
        login();
        MyBargainActivity mine = open(MyBargainActivity.class, MyBargainActivity::newIntent);
        RecyclerView bargains = list(mine.getWindow().getDecorView(), R.id.bargain_recycler, 2);
        // The bargain list is requested for the logged-in user.
        assertEquals(USER, query("/accounts/orders/getbargainorder", "userId"));
        assertEquals("西湖楼外楼餐厅", text(row(bargains, 0), R.id.bargainContext));
        assertEquals("80.00", text(row(bargains, 0), R.id.bargainMoney));
        row(bargains, 0).findViewById(R.id.bargainList).performClick();
        // The bargain detail opens from the intent that the tapped list row started.
        StoreCutPriceDetailsActivity cut = open(StoreCutPriceDetailsActivity.class, shadowOf(mine).getNextStartedActivity());
        until(() -> "¥128.00".equals(text(cut, R.id.bargainPrice)));
        assertEquals(SHOP, query("/ui/mall/getbargaindetail", "merchantId"));

        // Not started yet: nothing to buy.
        cut.findViewById(R.id.rushToBuy).performClick();
        assertEquals("请先发起砍价", ShadowToast.getTextOfLatestToast());

        assertEquals("发起砍价", text(cut, R.id.cutBtn));
        // Starting sends the full 128.00 as totalAmount, after which the shown price becomes
        // 96.00.
        cut.findViewById(R.id.cutBtn).performClick();
        assertTrue(sent("/accounts/orders/initBargainOrder").contains("totalAmount=128.00"));
        until(() -> "¥96.00".equals(text(cut, R.id.bargainPrice)));
        list(cut.getWindow().getDecorView(), R.id.cut_recycler, 2);
        // The bargain helpers are then requested by the order id of the bargain just started.
        assertEquals("o20240518140000003", query("/accounts/bargain/getuserbargain", "orderId"));

        // After the start, the same button invites friends: it opens the share popup, and the
        // friends choice requests a bargain share for the order.
        assertEquals("邀请好友帮砍", text(cut, R.id.cutBtn));
        cut.findViewById(R.id.cutBtn).performClick();
        popup().getContentView().findViewById(R.id.weixinghaoyou).performClick();
        assertEquals("o20240518140000003", query("/share/getShareBargain", "orderId"));

        // The share sheet comes up once the share picture has loaded.
        Intent[] sheet = new Intent[1];
        // The one-element array lets the lambda keep the intent it polls for, because
        // getNextStartedActivity consumes it and a second call could not return it again.
        until(() -> (sheet[0] = shadowOf(cut).getNextStartedActivity()) != null);
        assertEquals(Intent.ACTION_CHOOSER, sheet[0].getAction());

        // Buying now goes through as a bargain order with storeType kanjia, the bargain's order id
        // and the cut price of 96.00.
        cut.findViewById(R.id.rushToBuy).performClick();
        Intent order = shadowOf(cut).getNextStartedActivity();
        assertEquals("OrderConfirmActivity", name(order));
        assertEquals("kanjia", order.getStringExtra("storeType"));
        assertEquals("o20240518140000003", order.getStringExtra("orderId"));
        assertEquals("96.00", order.getStringExtra("buy_money"));
        assertEquals(1, RuntimeEnvironment.getApplication().getSharedPreferences("code", Context.MODE_PRIVATE).getInt("a", 0));
    }
}
