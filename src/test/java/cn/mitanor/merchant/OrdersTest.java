/*
 * Robolectric tests for a logged-in user's orders: the coupon and group tabs of MyOrderActivity,
 * order details, coupon refunds and their progress, evaluations with photos, goods returns and the
 * return shipment. Each test opens a screen with open, follows the intents it starts with started,
 * and checks what reached Backend. query reads GET parameters, sent reads form bodies, and part
 * reads one multipart field. The @Before login puts USER into the requests asserted below.
 * wxReturn reads a preference the pay buttons write, which shows whether a coupon payment or a
 * group payment was started.
 */
package cn.mitanor.merchant;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;

import backend.Backend;

import cn.mitanor.merchant.view.activity.my.MyOrderActivity;
import cn.mitanor.merchant.view.activity.shopping.my.ExpressActivity;
import cn.mitanor.merchant.view.activity.shopping.my.ExpressListActivity;
import cn.mitanor.merchant.view.activity.shopping.my.MyReturnGoodsActivity;
import cn.mitanor.merchant.view.activity.shopping.my.ReturnGoodsDetailsActivity;
import cn.mitanor.merchant.view.activity.shopping.order.DetailsRefundActivity;
import cn.mitanor.merchant.view.activity.shopping.order.OrderDetailsActivity;
import cn.mitanor.merchant.view.activity.shopping.order.OrderEvaluateActivity1;
import cn.mitanor.merchant.view.activity.shopping.order.RefundActivity;
import cn.mitanor.merchant.view.activity.shopping.order.ReturnGoodsActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.confirm.OrderConfirmActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.groupBuying.FroupBuyingOrderDetailsActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.groupBuying.GroupBuyingOrderConfirmActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.groupBuying.GroupBuyingViewLogisticsActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.StoreDetailsActivity;
import cn.mitanor.merchant.view.web.H5Activity;

import com.my.fakerti.widget.view.dialog.PhotoDialog;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** My orders (coupon and group), order details, refund, evaluation, returns and their shipment. */
public class OrdersTest extends AppTest {

    /**
     * Id of the first coupon order in the list. The refund, details and evaluation tests all use
     * it.
     */
    private static final String COUPON_ORDER = "o20240518123000001";
    /**
     * Id of the rice row of the first group order. Confirming receipt sends it as groupId, and the
     * details and return pages request it as id.
     */
    private static final String RICE_ROW = "go1a2b3c4d5e64f7a8b9c0d1e2f3a4b1";

    @Before
    public void user() {
        login();
    }

    /** The value of one field of the last multipart request to the path. */
    private static String part(String path, String name) {
        // The body is read from a clone, so the recorded buffer stays readable for later calls;
        // one test reads the same body again to check an image.
        until(() -> Backend.lastRequest(path) != null);
        String body = Backend.lastRequest(path).getBody().clone().readUtf8();
        // Finds the part's header by its quoted name. A missing field fails with the whole body as
        // the message.
        int field = body.indexOf("name=\"" + name + "\"");
        assertTrue(body, field >= 0);
        // The value starts after the blank line, which is four characters, CR LF CR LF. It ends at
        // the next CR LF, so only the value's first line is returned.
        int start = body.indexOf("\r\n\r\n", field) + 4;
        return body.substring(start, body.indexOf("\r\n", start));
    }

    private static int wxReturn() {
        // Reads int "a" from the preferences file "code", giving -9 if it was never written. The 1
        // and 0 asserted below therefore show that a pay button wrote it.
        return RuntimeEnvironment.getApplication().getSharedPreferences("code", 0).getInt("a", -9);
    }

    private static MyOrderActivity myOrders() {
        return open(MyOrderActivity.class, MyOrderActivity::newIntent);
    }

    /** My orders on the group tab, with its three orders listed. */
    private static RecyclerView groupOrders(MyOrderActivity orders) {
        // Switches to the group tab and expects three group orders.
        click(orders.findViewById(R.id.groupOrder));
        return list(orders, R.id.order_recycler, 3);
    }

    /** Adds a photo to the grid: its "+" cell, then the photo dialog's album. */
    private static void addPhoto(Activity screen, RecyclerView grid, String name) throws Exception {
        // The last cell of the photo grid is the add cell, so index cells - 1 is tapped. The wait
        // for one more cell shows the picked photo was added.
        int cells = grid.getAdapter().getItemCount();
        click(row(grid, cells - 1).findViewById(R.id.item_root));
        pickPhoto(screen, name);
        until(() -> grid.getAdapter().getItemCount() == cells + 1);
    }

    @Test
    public void couponOrdersAreListedByStateWithTheActionsOfEach() throws Exception {
        MyOrderActivity orders = myOrders();
        // The coupon tab lists four orders, requested with status 0 for the user; rows 0 to 2 are
        // usable, awaiting evaluation and unpaid.
        RecyclerView list = list(orders, R.id.order_recycler, 4);
        assertEquals("可使用", text(row(list, 0), R.id.orderState));
        assertEquals(USER, query("/accounts/orders/orderList", "userId"));
        assertEquals("0", query("/accounts/orders/orderList", "status"));
        assertEquals("待评价", text(row(list, 1), R.id.orderState));
        assertEquals("待付款", text(row(list, 2), R.id.orderState));
        assertEquals("￥128.00", text(row(list, 2), R.id.orderMoney));

        // Each button opens OrderDetailsActivity with a type that matches the row's state:
        // shiyong, wancheng or pingjia. The finished row hides its refund button.
        click(row(list, 0).findViewById(R.id.refund));
        assertEquals(COUPON_ORDER, started(orders, RefundActivity.class).getStringExtra("orderId"));
        click(row(list, 0).findViewById(R.id.orderUse));
        assertEquals("shiyong", started(orders, OrderDetailsActivity.class).getStringExtra("type"));
        assertEquals(View.GONE, row(list, 3).findViewById(R.id.refund).getVisibility());
        click(row(list, 3).findViewById(R.id.orderUse));
        assertEquals("wancheng", started(orders, OrderDetailsActivity.class).getStringExtra("type"));
        click(row(list, 1).findViewById(R.id.shopRe));
        assertEquals("pingjia", started(orders, OrderDetailsActivity.class).getStringExtra("type"));
        click(row(list, 1).findViewById(R.id.orderEvaluate));
        Intent evaluate = started(orders, OrderEvaluateActivity1.class);
        assertEquals("悦容美发沙龙", evaluate.getStringExtra("shopName"));
        // A coupon order is evaluated per shop, so the goods id is empty.
        assertEquals("", evaluate.getStringExtra("goodsId"));

        click(row(list, 2).findViewById(R.id.payment));
        Intent pay = started(orders, OrderConfirmActivity.class);
        // The unpaid order goes to OrderConfirmActivity as dingdan, carrying its id, amount and
        // number. Starting it writes 1 to the pay preference.
        assertEquals("dingdan", pay.getStringExtra("type"));
        assertEquals("o20240520090000003", pay.getStringExtra("orderId"));
        assertEquals("128.00", pay.getStringExtra("buy_money"));
        assertEquals("2", pay.getStringExtra("orderNumber"));
        assertEquals(1, wxReturn());

        // Clearing first means the wait below can only be met by the list reload that the cancel
        // triggers.
        Backend.clear();
        click(row(list, 2).findViewById(R.id.orderCancel));
        assertEquals("orderId=o20240520090000003", sent("/accounts/orders/cancel"));
        toast("订单已取消");
        until(() -> Backend.lastRequest("/accounts/orders/orderList") != null);

        Backend.clear();
        // Tab 1, labelled 待付款, requests status 1.
        click(orders.findViewById(R.id.stateTab1));
        assertEquals("1", query("/accounts/orders/orderList", "status"));
        assertEquals("待付款", text(orders, R.id.stateTab1));
    }

    @Test
    public void groupOrdersAreListedByStateWithTheActionsOfEach() throws Exception {
        MyOrderActivity orders = myOrders();
        RecyclerView list = groupOrders(orders);
        // The group tab requests status 0, and its tab 2 reads 待发货. Row 0 awaits receipt and shows
        // logistics but no refund; row 1 is unpaid; row 2 can be evaluated.
        assertEquals("0", query("/accounts/group/orderGroupList", "status"));
        assertEquals("待发货", text(orders, R.id.stateTab2));
        View receiving = row(list, 0);
        assertEquals(View.VISIBLE, receiving.findViewById(R.id.logistics).getVisibility());
        assertEquals(View.GONE, receiving.findViewById(R.id.refund).getVisibility());
        RecyclerView goods = list(receiving, R.id.recycler, 1);
        assertEquals("待收货", text(row(goods, 0), R.id.orderState));
        View unpaid = row(list, 1);
        assertEquals("应付款: ¥ 88.00", text(unpaid, R.id.jiaoyiType));
        View toEvaluate = row(list, 2);
        assertEquals(View.VISIBLE, toEvaluate.findViewById(R.id.orderEvaluate).getVisibility());

        click(row(list, 0).findViewById(R.id.logistics));
        GroupBuyingViewLogisticsActivity logistics = open(GroupBuyingViewLogisticsActivity.class,
                started(orders, GroupBuyingViewLogisticsActivity.class));
        assertEquals("快件已到达【杭州西湖营业点】", text(row(list(logistics, R.id.logistics_recycler, 3), 0), R.id.logisticsContext));
        assertEquals("顺丰速运  SF1234567890123", text(logistics, R.id.companyName));
        // The logistics screen requests the tracking number and shows the carrier and the number
        // together.
        assertEquals("SF1234567890123", query("/accounts/group/logistic", "shipNum"));
        assertEquals("五常稻花香大米 5kg", text(logistics, R.id.goodsName));
        click(row(list, 1).findViewById(R.id.payment));
        // The unpaid group order goes to GroupBuyingOrderConfirmActivity with its order id, group
        // id and goods count. This pay button writes 0, unlike the coupon one.
        Intent pay = started(orders, GroupBuyingOrderConfirmActivity.class);
        assertEquals("g20240518120000002", pay.getStringExtra("orderId"));
        assertEquals("go2b3c4d5e6f74a8b9c0d1e2f3a4b5c2", pay.getStringExtra("groupId"));
        assertEquals("1", pay.getStringExtra("goodsNum"));
        assertEquals(0, wxReturn());
        click(row(list, 2).findViewById(R.id.refund));
        Intent refund = started(orders, ReturnGoodsActivity.class);
        assertEquals("g20240508080000003", refund.getStringExtra("orderId"));
        assertEquals("go3c4d5e6f7a84b9c0d1e2f3a4b5c6d3", refund.getStringExtra("groupId"));
        click(row(list, 2).findViewById(R.id.orderEvaluate));
        assertEquals("g3d4c5b6a7f84e9d0c1b2a3f4e5d6c73", started(orders, OrderEvaluateActivity1.class).getStringExtra("goodsId"));

        // The button with id cancel confirms receipt of row 0; the form sends the rice row, the
        // goods and the user.
        click(row(list, 0).findViewById(R.id.cancel));
        String form = sent("/accounts/group/confirmReceiving");
        assertTrue(form, form.contains("groupId=" + RICE_ROW) && form.contains("goodsId=" + GOODS) && form.contains("userId=" + USER));
        toast("确认收货成功");

        // The receipt reloads the list (status 0) on its own: the tab's own request comes after it.
        httpDone();
        // Clearing means the status read next belongs to tab 3's request.
        Backend.clear();
        click(orders.findViewById(R.id.stateTab3));
        assertEquals("3", query("/accounts/group/orderGroupList", "status"));
    }

    @Test
    public void emptyOrFailedListsShowNoOrders() {
        // An empty info list shows the no-data view and hides the list.
        Backend.answer("/accounts/orders/orderList", "{\"code\":1,\"msg\":\"成功\",\"info\":[]}");
        MyOrderActivity orders = myOrders();
        until(() -> orders.findViewById(R.id.wushujuLinear).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, orders.findViewById(R.id.youLinear).getVisibility());
        // The group tab has orders, so the list comes back. A failed answer with code 0 then shows
        // the no-data view again.
        groupOrders(orders);
        assertEquals(View.VISIBLE, orders.findViewById(R.id.youLinear).getVisibility());
        Backend.answer("/accounts/group/orderGroupList", "{\"code\":0,\"msg\":\"服务器繁忙\"}");
        click(orders.findViewById(R.id.stateTab1));
        until(() -> orders.findViewById(R.id.wushujuLinear).getVisibility() == View.VISIBLE);
    }

    @Test
    public void couponOrderDetailsShowTheOrderAndLeadToTheStoreTheCallAndTheRefund() {
        // With CALL_PHONE granted, tapping the phone number starts ACTION_CALL directly with the
        // shop's tel: URI.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CALL_PHONE);
        OrderDetailsActivity details = open(OrderDetailsActivity.class,
                h -> OrderDetailsActivity.newIntent(h, "shiyong", COUPON_ORDER));
        // The shop name appearing marks the details answer as loaded; the other fields are read
        // after it.
        until(() -> "西湖楼外楼餐厅".equals(text(details, R.id.orderBusinessName)));
        assertEquals(COUPON_ORDER, query("/accounts/orders/getorderDetails", "orderId"));
        assertEquals("双人精品套餐", text(details, R.id.orderCoupons));
        assertEquals("订单号:" + COUPON_ORDER, text(details, R.id.orderNumder));
        assertEquals("¥80.00", text(details, R.id.orderMoney));
        assertEquals("有效期:2024-05-18 至 2024-08-18  节假日可用", text(details, R.id.valid));
        assertEquals(1, ((RecyclerView) details.findViewById(R.id.detailsCouponRecycler)).getAdapter().getItemCount());
        assertEquals(2, ((RecyclerView) details.findViewById(R.id.serviceRecycler)).getAdapter().getItemCount());

        click(details.findViewById(R.id.shopLin));
        assertEquals(SHOP, started(details, StoreDetailsActivity.class).getStringExtra("shopId"));
        click(details.findViewById(R.id.telePhone));
        Intent call = shadowOf(details).getNextStartedActivity();
        assertEquals(Intent.ACTION_CALL, call.getAction());
        assertEquals("tel:0571-87969023", call.getDataString());
        assertEquals("申请退款", text(details, R.id.orderButton));
        click(details.findViewById(R.id.orderButton));
        assertEquals(COUPON_ORDER, started(details, RefundActivity.class).getStringExtra("orderId"));
        // The rule WebView exposes an interface named imagelistner. Calling openImage the way the
        // page's script would opens a PhotoDialog.
        WebView rule = details.findViewById(R.id.rule);
        ((OrderDetailsActivity.JavaScriptInterface) shadowOf(rule).getJavascriptInterface("imagelistner")).openImage(IMAGE);
        until(() -> ShadowDialog.getLatestDialog() instanceof PhotoDialog);
    }

    @Test
    public void anOrderEvaluatedFromItsDetailsIsSavedForThatOrderAndStore() throws Exception {
        OrderDetailsActivity details = open(OrderDetailsActivity.class,
                h -> OrderDetailsActivity.newIntent(h, "pingjia", COUPON_ORDER));
        until(() -> "西湖楼外楼餐厅".equals(text(details, R.id.orderBusinessName)));
        // With type pingjia, the bottom button reads 去评价 and opens the evaluation for this order's
        // shop.
        assertEquals("去评价", text(details, R.id.orderButton));
        click(details.findViewById(R.id.orderButton));
        OrderEvaluateActivity1 evaluate = open(OrderEvaluateActivity1.class, started(details, OrderEvaluateActivity1.class));
        assertEquals("西湖楼外楼餐厅", text(evaluate, R.id.title));
        // The fourth score cell sends score 4, and successMoney is sent as perCapita.
        click(evaluate.findViewById(R.id.scoreRe4));
        type(evaluate, R.id.act_reply, "东坡肉很好吃");
        type(evaluate, R.id.successMoney, "80");
        click(evaluate.findViewById(R.id.publishComments));
        String path = "/cms/comment/savecomment";
        // The comment is posted as multipart, so each field is read with part.
        assertEquals(COUPON_ORDER, part(path, "orderId"));
        assertEquals(SHOP, part(path, "shopId"));
        assertEquals("4", part(path, "score"));
        assertEquals("80", part(path, "perCapita"));
        assertEquals("东坡肉很好吃", part(path, "commentContent"));
        toast("评价成功！");
        assertTrue(evaluate.isFinishing());
    }

    @Test
    public void aRefundNeedsACouponAndAReasonThenShowsItsProgressAndHelp() throws Exception {
        RefundActivity refund = open(RefundActivity.class, h -> RefundActivity.newIntent(h, COUPON_ORDER, "0"));
        RecyclerView coupons = list(refund, R.id.refund_recycler, 1);
        View coupon = row(coupons, 0);
        assertEquals(COUPON_ORDER, query("/accounts/repayments/info", "orderId"));
        // The coupon code is shown in groups of three digits.
        assertEquals("832 715 604 921", text(coupon, R.id.refundContext));
        // Without a coupon, the submit asks for one. After picking the coupon, the amount is
        // ￥80.00.
        click(refund.findViewById(R.id.RefundSubmission));
        toast("请选择优惠劵");
        click(coupon.findViewById(R.id.refundCheck));
        assertEquals("￥80.00", text(refund, R.id.amount));
        // A tap on the first reason leaves its check image empty, and the submit still asks for a
        // reason without sending anything.
        click(refund.findViewById(R.id.image1));
        assertNull(((ImageView) refund.findViewById(R.id.image1)).getDrawable());
        click(refund.findViewById(R.id.RefundSubmission));
        toast("请选择退款原因");
        assertNull(Backend.lastRequest("/accounts/repayments/apply"));

        // The two reasons picked are joined with a comma in the form, which also carries the
        // coupon id and the amount 80.00.
        click(refund.findViewById(R.id.image2));
        click(refund.findViewById(R.id.image3));
        click(refund.findViewById(R.id.RefundSubmission));
        String form = sent("/accounts/repayments/apply");
        assertTrue(form, form.contains("orderId=" + COUPON_ORDER) && form.contains("couponId=uc1a2b3c4d5e64f7a8b9c0d1e2f3a4b1")
                && form.contains("reason=商家营业但不接单,店内活动更优惠") && form.contains("amount=80.00"));
        toast("申请成功！");
        // The progress screen starts after the success toast, so the test waits for it before
        // taking it.
        until(() -> shadowOf(refund).peekNextStartedActivity() != null);
        DetailsRefundActivity progress = open(DetailsRefundActivity.class, started(refund, DetailsRefundActivity.class));
        // The progress page requests the refund id returned by the apply call; it shows the amount
        // as 80.0元 and three steps, the last one done.
        assertEquals("r20240519100000001", query("/accounts/repayments/OrderRefundDetails", "orderRefundId"));
        until(() -> "80.0元".equals(text(progress, R.id.money)));
        assertEquals("退回账号  支付宝支付账号", text(progress, R.id.channelType));
        View done = row(list(progress, R.id.detailsRefundRecycler, 3), 2);
        assertEquals("退款已完成", text(done, R.id.refundState));
        // The help URL loads separately; the button opens H5Activity with it only after that load
        // has finished.
        until(() -> Backend.lastRequest("/web/getRefundHelp") != null);
        httpDone();
        until(() -> true);
        click(progress.findViewById(R.id.refund));
        Intent help = started(progress, H5Activity.class);
        assertEquals("http://127.0.0.1:27001/share/page/refund/help", help.getStringExtra("url"));
    }

    @Test
    public void twoCouponsPickedKeepTheirAmountWhenTheScreenComesBack() {
        // Two coupons and an amount of 80.0. Picking both shows 2 × 80.00 = ￥160.00.
        Backend.answer("/accounts/repayments/info", "{\"code\":1,\"msg\":\"\",\"info\":{\"amount\":80.0,\"coupon\":["
                + "{\"couponId\":\"uc1\",\"couponCode\":\"832715604921\"},{\"couponId\":\"uc2\",\"couponCode\":\"832715604922\"}]}}");
        ActivityController<RefundActivity> controller = Robolectric.buildActivity(RefundActivity.class,
                started(h -> RefundActivity.newIntent(h, COUPON_ORDER, "0"))).setup();
        RefundActivity refund = controller.get();
        RecyclerView coupons = list(refund, R.id.refund_recycler, 2);
        click(row(coupons, 0).findViewById(R.id.refundCheck));
        click(row(coupons, 1).findViewById(R.id.refundCheck));
        assertEquals("￥160.00", text(refund, R.id.amount));

        // Pause and resume reload the coupon info. The query call waits for that reload, and
        // httpDone lets it finish before submitting.
        httpDone();
        Backend.clear();
        controller.pause().resume();
        query("/accounts/repayments/info", "orderId");
        httpDone();
        click(refund.findViewById(R.id.RefundSubmission));
        String form = sent("/accounts/repayments/apply");
        // Both picks survive the reload: the ids are sent joined as uc1,uc2 with the amount
        // 160.00.
        assertTrue(form, form.contains("couponId=uc1,uc2") && form.contains("amount=160.00"));
    }

    @Test
    public void aRefundWhoseProgressCannotBeReachedSaysSoOnTheScreen() {
        // The apply answer succeeds, but its progress URL points at port 1 on the local host.
        Backend.answer("/accounts/repayments/apply",
                "{\"code\":1,\"msg\":\"成功\",\"info\":{\"orderRefundId\":\"r1\",\"url\":\"http://127.0.0.1:1/refund\"}}");
        RefundActivity refund = open(RefundActivity.class, h -> RefundActivity.newIntent(h, COUPON_ORDER, "0"));
        click(row(list(refund, R.id.refund_recycler, 1), 0).findViewById(R.id.refundCheck));
        click(refund.findViewById(R.id.RefundSubmission));
        // When the progress cannot be loaded, a failure toast is shown and no screen is started.
        toast("失败，请重试！");
        assertNull(shadowOf(refund).getNextStartedActivity());
    }

    @Test
    public void goodsAreEvaluatedWithScoreTextAndPhotos() throws Exception {
        OrderEvaluateActivity1 evaluate = open(OrderEvaluateActivity1.class,
                h -> OrderEvaluateActivity1.newIntent(h, "g20240508080000003", "", "", "", GOODS));
        // With no score the submit asks for one. With score 5 and no text it asks for the text.
        click(evaluate.findViewById(R.id.publishComments));
        toast("您宝贵的评分能帮助其他小伙伴呦");
        click(evaluate.findViewById(R.id.scoreRe5));
        assertEquals(View.VISIBLE, evaluate.findViewById(R.id.scoreImage5).getVisibility());
        click(evaluate.findViewById(R.id.publishComments));
        toast("您宝贵的评价能帮助其他小伙伴呦");
        RecyclerView photos = evaluate.findViewById(R.id.main_recyclerview);
        addPhoto(evaluate, photos, "rice.png");
        type(evaluate, R.id.act_reply, "米很香");

        // A failed answer shows the failure toast and keeps the screen open. After Backend.reset
        // the same publish succeeds.
        Backend.answer("/cms/goodscomment/savecomment", "{\"code\":0,\"msg\":\"评价失败\"}");
        click(evaluate.findViewById(R.id.publishComments));
        toast("失败，请重试！");
        assertFalse(evaluate.isFinishing());

        Backend.reset();
        click(evaluate.findViewById(R.id.publishComments));
        toast("评价成功！");
        String path = "/cms/goodscomment/savecomment";
        assertEquals(GOODS, part(path, "goodsId"));
        assertEquals("5", part(path, "score"));
        assertEquals("米很香", part(path, "commentContent"));
        // The photo is sent as part image0 with its file name.
        assertTrue(Backend.lastRequest(path).getBody().clone().readUtf8().contains("name=\"image0\"; filename=\"rice.png\""));
        assertTrue(evaluate.isFinishing());
    }

    @Test
    public void groupOrderDetailsShowTheOrderAndConfirmReceiptOrPay() {
        MyOrderActivity orders = myOrders();
        RecyclerView list = groupOrders(orders);
        // The goods item of group row 0 opens the details for the rice row.
        click(row(list(row(list, 0), R.id.recycler, 1), 0).findViewById(R.id.item));
        FroupBuyingOrderDetailsActivity details = open(FroupBuyingOrderDetailsActivity.class,
                started(orders, FroupBuyingOrderDetailsActivity.class));
        until(() -> "¥119.80".equals(text(details, R.id.actualPayment)));
        assertEquals(RICE_ROW, query("/accounts/group/orderGroupDetails", "id"));
        assertEquals("王小明", text(details, R.id.addressName));
        assertEquals("待收货", text(details, R.id.orderState));
        assertEquals("交易成功", text(details, R.id.jiaoyiType));
        // An order awaiting receipt shows the confirm button and hides payment. Confirming
        // finishes the details screen.
        assertEquals(View.VISIBLE, details.findViewById(R.id.cancel).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.payment).getVisibility());
        click(details.findViewById(R.id.cancel));
        until(() -> Backend.lastRequest("/accounts/group/confirmReceiving") != null);
        toast("确认收货成功");
        assertTrue(details.isFinishing());

        // The unpaid order shows the pay button once loaded, and paying from details also writes
        // 0.
        click(row(list(row(list, 1), R.id.recycler, 1), 0).findViewById(R.id.item));
        FroupBuyingOrderDetailsActivity unpaid = open(FroupBuyingOrderDetailsActivity.class,
                started(orders, FroupBuyingOrderDetailsActivity.class));
        until(() -> unpaid.findViewById(R.id.payment).getVisibility() == View.VISIBLE);
        click(unpaid.findViewById(R.id.payment));
        Intent pay = started(unpaid, GroupBuyingOrderConfirmActivity.class);
        assertEquals("g20240518120000002", pay.getStringExtra("orderId"));
        assertEquals(0, wxReturn());
    }

    @Test
    public void aReturnSubmitsItsReasonAndOnlyThePhotosStillShown() throws Exception {
        ReturnGoodsActivity ret = open(ReturnGoodsActivity.class,
                h -> ReturnGoodsActivity.newIntent(h, "g20240508080000003", RICE_ROW, GOODS));
        // The return page requests the rice row; it shows 119.80 and a count of x2.
        until(() -> "119.80".equals(text(ret, R.id.money)));
        assertEquals(RICE_ROW, query("/accounts/group/getRefundPage", "id"));
        assertEquals("x2", text(ret, R.id.goodCount));
        // With no reason written, the submit shows a toast.
        click(ret.findViewById(R.id.publishComments));
        toast("您宝贵的评价能帮助其他小伙伴呦");

        RecyclerView photos = ret.findViewById(R.id.main_recyclerview);
        String upload = "/cms/comment/upload";
        // Each added photo uploads right away, and the upload answer gives its URL. The answer is
        // switched between the two adds so they get first.png and second.png.
        Backend.answer(upload, "{\"code\":1,\"msg\":\"上传成功\",\"url\":\"http://127.0.0.1:27001/images/first.png\"}");
        addPhoto(ret, photos, "box.png");
        assertTrue(sent(upload).contains("name=\"filePath\"; filename=\"box.png\""));
        httpDone();
        Backend.answer(upload, "{\"code\":1,\"msg\":\"上传成功\",\"url\":\"http://127.0.0.1:27001/images/second.png\"}");
        // Clearing lets the wait below see the second upload on its own.
        Backend.clear();
        addPhoto(ret, photos, "bag.png");
        until(() -> Backend.lastRequest(upload) != null);
        httpDone();
        // Two photos plus the add cell make three cells; deleting the first photo leaves 2. Only
        // the URL of the remaining photo is then sent.
        click(row(photos, 0).findViewById(R.id.item_del));
        assertEquals(2, photos.getAdapter().getItemCount());

        type(ret, R.id.act_reply, "包装破损");
        click(ret.findViewById(R.id.publishComments));
        String form = sent("/group/refund/apply");
        assertTrue(form, form.contains("reason=包装破损") && form.contains("groupId=" + RICE_ROW) && form.contains("userId=" + USER));
        assertTrue(form, form.contains("image=http://127.0.0.1:27001/images/second.png") && !form.contains("first.png"));
        toast("退款申请已提交");
        assertTrue(ret.isFinishing());
    }

    @Test
    public void myReturnsListEachApplicationWithItsStateAndDetails() {
        MyReturnGoodsActivity returns = open(MyReturnGoodsActivity.class, MyReturnGoodsActivity::newIntent);
        // My returns requests status 5 and lists two applications: one still waiting for the
        // goods, one refunded.
        RecyclerView list = list(returns, R.id.return_goods_recycler, 2);
        assertEquals("商家尚未收到货物", text(row(list, 0), R.id.orderState));
        View refunded = row(list, 1);
        assertEquals("退款成功", text(refunded, R.id.orderState));
        assertEquals("5", query("/accounts/group/orderGroupRefundList", "status"));
        // The refunded row opens its details, which request that refund's id. The waiting row
        // opens the shipment screen instead.
        click(refunded.findViewById(R.id.itemGoods));
        ReturnGoodsDetailsActivity details = open(ReturnGoodsDetailsActivity.class,
                started(returns, ReturnGoodsDetailsActivity.class));
        until(() -> "退款原因: 商品与描述不符".equals(text(details, R.id.expressFailure)));
        assertEquals("rf2b3c4d5e6f74a8b9c0d1e2f3a4b5c2", query("/accounts/group/orderGroupRefundDetails", "id"));
        assertEquals("退款成功", text(details, R.id.expressResult));
        // The refund amount is shown with one decimal, as 88.0.
        assertEquals("退款金额: ¥ 88.0", text(details, R.id.expressMoney));
        assertEquals("申请件数: 1", text(details, R.id.expressNum));
        click(row(list, 0).findViewById(R.id.itemGoods));
        started(returns, ExpressActivity.class);
    }

    @Test
    public void theReturnShipmentIsSentWithTheCarrierPickedFromTheList() throws Exception {
        MyReturnGoodsActivity returns = open(MyReturnGoodsActivity.class, MyReturnGoodsActivity::newIntent);
        click(row(list(returns, R.id.return_goods_recycler, 2), 0).findViewById(R.id.itemGoods));
        ExpressActivity express = open(ExpressActivity.class, started(returns, ExpressActivity.class));
        until(() -> "收件人: 五常米业售后部".equals(text(express, R.id.expressConsignee)));
        assertEquals(GOODS, query("/accounts/group/getReceivingAddress", "goodsId"));
        // Submitting with no carrier asks for one.
        click(express.findViewById(R.id.alsoParticipated));
        toast("请选择快递公司");

        click(express.findViewById(R.id.expressLin));
        // The carrier list is started for a result. Picking a carrier sets RESULT_OK and finishes
        // that list, and the result is delivered back by hand with receiveResult.
        ShadowActivity.IntentForResult pick = shadowOf(express).getNextStartedActivityForResult();
        assertEquals(ExpressListActivity.class.getName(), pick.intent.getComponent().getClassName());
        ExpressListActivity carriers = open(ExpressListActivity.class, pick.intent);
        click(row(list(carriers, R.id.expressList_recycler, 3), 1).findViewById(R.id.expressName));
        assertEquals(Activity.RESULT_OK, shadowOf(carriers).getResultCode());
        assertTrue(carriers.isFinishing());
        shadowOf(express).receiveResult(pick.intent, Activity.RESULT_OK, shadowOf(carriers).getResultIntent());
        assertEquals("中通快递", text(express, R.id.expressName));
        click(express.findViewById(R.id.alsoParticipated));
        // With a carrier but no number, the submit asks for the number.
        toast("快递编号不可为空！");

        // Spaces and hyphens are removed from the number, so "ZT 7788-9900" is sent as ZT77889900.
        // The picked 中通快递 is sent as courier ZTO.
        type(express, R.id.expressNumber, "ZT 7788-9900");
        click(express.findViewById(R.id.alsoParticipated));
        String form = sent("/accounts/group/courierNumber");
        assertTrue(form, form.contains("id=rf1a2b3c4d5e64f7a8b9c0d1e2f3a4b1") && form.contains("number=ZT77889900")
                && form.contains("courier=ZTO"));
        toast("物流单号已提交");
        assertTrue(express.isFinishing());
    }
}
