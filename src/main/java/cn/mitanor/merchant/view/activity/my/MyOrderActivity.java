/*
 * Shows the user's orders in two kinds, coupon and group-buy, each filtered by five state tabs.
 * The list is re-fetched on resume, tab change, pull-to-refresh and load-more. loadOrders picks
 * the presenter by kind and sends the state index and row count. The matching success callback
 * rebuilds couponDatas or groupDatas as string-keyed maps, which the adapters show and the row
 * handlers read back by key. Cancel and confirm-receipt go through their own presenters and reload
 * the list on success. The empty and data panels change only when a response matches the current
 * kind.
 */
package cn.mitanor.merchant.view.activity.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.shopping.OrderGroupListBean;
import cn.mitanor.merchant.bean.shopping.OrderListBean;
import cn.mitanor.merchant.configure.UserToken;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_ConfirmReceiving;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_OrderGroupList;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_OrderList;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_OrdersCancel;
import cn.mitanor.merchant.presenter.sign.shopping.ConfirmReceivingPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.OrderGroupListPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.OrderListPersenteer;
import cn.mitanor.merchant.presenter.sign.shopping.OrdersCancelPersenter;
import cn.mitanor.merchant.view.BaseActivity;
import cn.mitanor.merchant.view.activity.shopping.order.OrderDetailsActivity;
import cn.mitanor.merchant.view.activity.shopping.order.OrderEvaluateActivity1;
import cn.mitanor.merchant.view.activity.shopping.order.RefundActivity;
import cn.mitanor.merchant.view.activity.shopping.order.ReturnGoodsActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.confirm.OrderConfirmActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.groupBuying.FroupBuyingOrderDetailsActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.groupBuying.GroupBuyingOrderConfirmActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.groupBuying.GroupBuyingViewLogisticsActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.groupBuying.ShoppingCartOrderConfirmActivity;
import cn.mitanor.merchant.view.adapter.shopping.OrderDetailsAdapter;
import cn.mitanor.merchant.view.adapter.shopping.OrderDetailsDirectAdapter;
import cn.mitanor.merchant.view.fragment.FragmentMain;
import cn.mitanor.utils.T;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的订单: 优惠券订单和拼团订单, 按状态分页查看, 付款/取消/使用/评价/退款/查看物流/确认收货
 */
public class MyOrderActivity extends BaseActivity implements View.OnClickListener, V_OrderList, V_OrderGroupList,
        V_OrdersCancel, V_ConfirmReceiving {
    /**
     * Selects which presenter loadOrders calls, which adapter is attached and which tab names are
     * shown.
     */
    private static final int KIND_COUPON = 0;//优惠券订单
    private static final int KIND_GROUP = 1;//拼团订单
    /**
     * A tab's index in this array is the state value sent to the server, and showKind reads the
     * same index from the name arrays, so each array needs at least five names.
     */
    private static final int[] STATE_TAB_IDS = {R.id.stateTab0, R.id.stateTab1, R.id.stateTab2, R.id.stateTab3, R.id.stateTab4};

    private ImageView returns;
    private RelativeLayout couponOrder, groupOrder;
    private TextView couponOrderText, couponOrderBack, groupOrderText, groupOrderBack;
    private TextView[] stateTabs = new TextView[STATE_TAB_IDS.length];
    private LinearLayout wushujuLinear, youLinear;//无数据/数据展示
    private TwinklingRefreshLayout orderRefreshLayout;
    private RecyclerView orderRecyclerView;
    private OrderDetailsAdapter couponAdapter;
    private OrderDetailsDirectAdapter groupAdapter;
    /**
     * One map per row; some values may be null, which text reads as an empty string, while
     * couponDetailsType checks refundStatus and couponStatus for null directly.
     */
    private List<Map<String, Object>> couponDatas;
    /**
     * Each map also holds the order's goods under goodsBean, stored as a list that is never null.
     */
    private List<Map<String, Object>> groupDatas;

    /**
     * Both lists keep their rows across kind switches; only the attached adapter changes.
     */
    private int kind = KIND_COUPON;
    /**
     * 状态页的序号, 也是请求的 status. 优惠券订单: 全部/待付款/可使用/待评价/退款 (R.array.screens_order_coupon_tabs);
     * 拼团订单: 全部/待付款/待发货/待收货/待评价 (R.array.screens_order_group_tabs), 退款/售后在"我的退货"
     */
    private int state = 0;
    /**
     * 每次请求的条数: 刷新回到 10, 加载更多加 10, 每次返回替换整个列表 (与其它列表页相同)
     */
    private int page = 10;

    /**
     * Each is given this as its view, and loadOrders and the row handlers use them, so initData
     * must have created them first.
     */
    OrderListPersenteer orderListPersenteer;
    OrderGroupListPersenter groupListPersenter;
    OrdersCancelPersenter ordersCancelPersenter;
    ConfirmReceivingPersenter receivingPersenter;

    /**
     * No extras are passed, so the page opens on coupon orders with the first state tab.
     */
    public static void newIntent(Context context) {
        Intent intent = new Intent(context, MyOrderActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_order);
    }

    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);

        //优惠券订单/拼团订单
        couponOrder = (RelativeLayout) findViewById(R.id.couponOrder);
        couponOrder.setOnClickListener(this);
        couponOrderText = (TextView) findViewById(R.id.couponOrderText);
        couponOrderBack = (TextView) findViewById(R.id.couponOrderBack);
        groupOrder = (RelativeLayout) findViewById(R.id.groupOrder);
        groupOrder.setOnClickListener(this);
        groupOrderText = (TextView) findViewById(R.id.groupOrderText);
        groupOrderBack = (TextView) findViewById(R.id.groupOrderBack);

        //状态页
        for (int i = 0; i < STATE_TAB_IDS.length; i++) {
            stateTabs[i] = (TextView) findViewById(STATE_TAB_IDS[i]);
            stateTabs[i].setOnClickListener(this);
        }

        wushujuLinear = (LinearLayout) findViewById(R.id.wushujuLinear);
        youLinear = (LinearLayout) findViewById(R.id.youLinear);

        orderRefreshLayout = (TwinklingRefreshLayout) findViewById(R.id.order_swipe);
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.mipmap.arrow);
        headerView.setTextColor(0xff745D5C);
        orderRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(this);
        orderRefreshLayout.setBottomView(loadingView);
        // Both directions re-fetch the whole list; only the row count in page differs.
        orderRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                page = 10;
                loadOrders();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                // Example: after a refresh and two load-mores, page is 30, so one request for 30
                // rows replaces the list.
                page = page + 10;
                loadOrders();
            }
        });

        orderRecyclerView = (RecyclerView) findViewById(R.id.order_recycler);
        orderRecyclerView.setLayoutManager(new LinearLayoutManager(this));

        //优惠券订单
        couponDatas = new ArrayList<>();
        // The pos given to each handler indexes couponDatas, which must still match what the
        // adapter shows.
        couponAdapter = new OrderDetailsAdapter(this, couponDatas, new OrderDetailsAdapter.Click() {
            // The details page gets the same type code that decides this row's buttons, so both
            // show the same actions.
            @Override
            public void onClick(View v, int pos) {
                //订单详情
                OrderDetailsActivity.newIntent(MyOrderActivity.this, couponDetailsType(couponDatas.get(pos)),
                        text(couponDatas.get(pos), "orderId"));
            }

            @Override
            public void onClickRefund(View v, int pos) {
                RefundActivity.newIntent(MyOrderActivity.this, text(couponDatas.get(pos), "orderId"), "0");
            }

            // Using the coupon opens the same details page, where the code is shown.
            @Override
            public void onClickUse(View v, int pos) {
                //详情里出示券码
                OrderDetailsActivity.newIntent(MyOrderActivity.this, couponDetailsType(couponDatas.get(pos)),
                        text(couponDatas.get(pos), "orderId"));
            }

            // orderId is passed both first and third.
            @Override
            public void onClickEvaluate(View v, int pos) {
                Map<String, Object> map = couponDatas.get(pos);
                OrderEvaluateActivity1.newIntent(MyOrderActivity.this, text(map, "orderId"), text(map, "shopId"),
                        text(map, "orderId"), text(map, "shopName"), "");
            }

            @Override
            public void onClickPayment(View v, int pos) {
                Map<String, Object> map = couponDatas.get(pos);
                //微信支付后回到 OrderConfirmActivity
                //WXPayEntryActivity 按 "code" 的 a 回到付款页: 1 优惠券确认页
                ShoppingCartOrderConfirmActivity.wxReturnTo(MyOrderActivity.this, 1);
                // A missing or null isTour reads as an empty string here, so it is replaced by
                // "0".
                String isTour = text(map, "isTour").equals("") ? "0" : text(map, "isTour");
                OrderConfirmActivity.newIntent(MyOrderActivity.this, "dingdan", text(map, "orderNumber"),
                        text(map, "orderId"), text(map, "shopId"), text(map, "ucouponId"), "",
                        text(map, "orderMoney"), "", isTour, "", "", "", "", "", text(map, "brandId"), "0", "0");
            }

            // The progress dialog is closed by either cancel callback; only success reloads the
            // list.
            @Override
            public void onClickCancel(View v, int pos) {
                showProgressDialog(getString(R.string.progress), true);
                ordersCancelPersenter.getOrdersCancel(text(couponDatas.get(pos), "orderId"));
            }
        });

        //拼团订单
        groupDatas = new ArrayList<>();
        // Handlers receive the goods' own id and goodsId rather than a row map.
        groupAdapter = new OrderDetailsDirectAdapter(this, groupDatas, new OrderDetailsDirectAdapter.Click() {
            @Override
            public void onClick(View v, int position, String id, String goodsId, String goodsNum, String goodsName,
                                String goodsPrice, String freight) {
                //position 是商品在订单内的位置, 按商品 id 找订单
                for (Map<String, Object> order : groupDatas) {
                    // Scans every order's goods for the clicked id; the first match opens its
                    // details and return ends both loops; no match does nothing.
                    for (OrderGroupListBean.GoodsBean goods : goodsOf(order)) {
                        if (id.equals(goods.getId())) {
                            // Gives the status text and button code for the details page from the
                            // order's pay, ship, receipt and comment flags.
                            String[] status = groupStatus(order);
                            FroupBuyingOrderDetailsActivity.newIntent(MyOrderActivity.this, id, text(order, "orderId"),
                                    status[0], status[1], text(order, "payStatus"), nonNull(goods.getCourierNum()),
                                    nonNull(goods.getShipNumber()), goodsId);
                            return;
                        }
                    }
                }
            }

            // Despite its name, this handler confirms receipt of the clicked goods for the current
            // user.
            @Override
            public void onClickCancel(View v, int position, String id, String goodsId, String goodsNum,
                                      String goodsName, String goodsPrice, String freight) {
                //确认收货
                showProgressDialog(getString(R.string.progress), true);
                receivingPersenter.setConfirmReceiving(id, goodsId, FragmentMain.userId);
            }

            @Override
            public void onClickPayment(View v, int position, String id, String goodsId, String goodsNum,
                                       String goodsName, String goodsPrice, String freight) {
                //微信支付后回到 GroupBuyingOrderConfirmActivity
                //0 拼团确认页
                ShoppingCartOrderConfirmActivity.wxReturnTo(MyOrderActivity.this, 0);
                GroupBuyingOrderConfirmActivity.newIntent(MyOrderActivity.this, goodsId, id, goodsName, goodsPrice,
                        text(groupDatas.get(position), "orderId"), goodsNum, "", "", "");
            }

            @Override
            public void onClickLogistics(View v, int position, String id, String goodsId, String goodsNum,
                                         String goodsName, String goodsPrice, String freight, String headImage,
                                         String isFree) {
                // Courier data comes from the order's first goods, so an order whose goods list is
                // empty would make get(0) throw.
                OrderGroupListBean.GoodsBean goods = goodsOf(groupDatas.get(position)).get(0);
                GroupBuyingViewLogisticsActivity.newIntent(MyOrderActivity.this, id, goodsId, goodsName, headImage,
                        goodsNum, goodsPrice, nonNull(goods.getCourierNum()), nonNull(goods.getShipNumber()), isFree);
            }

            @Override
            public void onClickEvaluate(View v, int position, String id, String goodsId, String goodsNum,
                                        String goodsName, String goodsPrice, String freight) {
                OrderEvaluateActivity1.newIntent(MyOrderActivity.this, text(groupDatas.get(position), "orderId"),
                        "", "", "", goodsId);
            }

            @Override
            public void onClickRefund(View v, int position, String id, String goodsId, String goodsNum,
                                      String goodsName, String goodsPrice, String freight) {
                ReturnGoodsActivity.newIntent(MyOrderActivity.this, text(groupDatas.get(position), "orderId"), id,
                        goodsId);
            }
        });

        // Run last, once both adapters exist, because showKind attaches one of them to the
        // RecyclerView.
        showKind();
    }

    @Override
    public void initData() {
        // Each presenter takes this as its view, so its results come back through the matching
        // callbacks below.
        orderListPersenteer = new OrderListPersenteer(this);
        groupListPersenter = new OrderGroupListPersenter(this);
        ordersCancelPersenter = new OrdersCancelPersenter(this);
        receivingPersenter = new ConfirmReceivingPersenter(this);
    }

    @Override
    protected void onResume() {
        // kind, state and page are kept, so the same kind, tab and row count are requested again.
        super.onResume();
        //从详情/支付/评价/退款回来时重新加载当前页
        loadOrders();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.returns:
                finish();
                break;
            case R.id.couponOrder:
                // Picking the kind already shown does nothing; a switch resets to the first tab
                // and 10 rows before reloading.
                if (kind != KIND_COUPON) {
                    kind = KIND_COUPON;
                    state = 0;
                    page = 10;
                    showKind();
                    loadOrders();
                }
                break;
            case R.id.groupOrder:
                if (kind != KIND_GROUP) {
                    kind = KIND_GROUP;
                    state = 0;
                    page = 10;
                    showKind();
                    loadOrders();
                }
                break;
            default:
                // Any other ID is matched against the state tabs; picking the current tab again
                // still reloads, and an unmatched ID does nothing.
                for (int i = 0; i < STATE_TAB_IDS.length; i++) {
                    if (v.getId() == STATE_TAB_IDS[i]) {
                        state = i;
                        page = 10;
                        showStateTabs();
                        loadOrders();
                    }
                }
                break;
        }
    }

    /**
     * 切换订单种类: 标题页、状态页文字和列表
     */
    private void showKind() {
        // Highlights the chosen kind's title and underline and dims the other, then renames the
        // tabs and swaps the adapter.
        boolean coupon = kind == KIND_COUPON;
        couponOrderText.setTextColor(getResources().getColor(coupon ? R.color.vip_top : R.color.color_383838));
        couponOrderBack.setVisibility(coupon ? View.VISIBLE : View.INVISIBLE);
        groupOrderText.setTextColor(getResources().getColor(coupon ? R.color.color_383838 : R.color.vip_top));
        groupOrderBack.setVisibility(coupon ? View.INVISIBLE : View.VISIBLE);
        // The two arrays give the same five tab positions different names, so one state index
        // means different filters per kind.
        String[] names = getResources().getStringArray(coupon ? R.array.screens_order_coupon_tabs : R.array.screens_order_group_tabs);
        for (int i = 0; i < stateTabs.length; i++) {
            stateTabs[i].setText(names[i]);
        }
        showStateTabs();
        // The cast gives both branches the common RecyclerView.Adapter type.
        orderRecyclerView.setAdapter(coupon ? (RecyclerView.Adapter) couponAdapter : groupAdapter);
    }

    /**
     * Only the tab whose index equals state is highlighted.
     */
    private void showStateTabs() {
        for (int i = 0; i < stateTabs.length; i++) {
            stateTabs[i].setTextColor(getResources().getColor(i == state ? R.color.vip_top : R.color.color_383838));
        }
    }

    /**
     * Example: group kind, third tab, after one load-more, this calls getOrderGroupList(userId,
     * "2", "1", "20").
     */
    private void loadOrders() {
        showProgressDialog(getString(R.string.progress), true);
        if (kind == KIND_COUPON) {
            orderListPersenteer.getOrderList(FragmentMain.userId, String.valueOf(state), "1", String.valueOf(page));
        } else {
            groupListPersenter.getOrderGroupList(FragmentMain.userId, String.valueOf(state), "1", String.valueOf(page));
        }
    }

    /**
     * Exactly one of the two panels is visible after each call.
     */
    private void showList(boolean hasData) {
        wushujuLinear.setVisibility(hasData ? View.GONE : View.VISIBLE);
        youLinear.setVisibility(hasData ? View.VISIBLE : View.GONE);
    }

    /**
     * Ends both the header and footer animations, so callers need not know which gesture started
     * the load.
     */
    private void finishRefresh() {
        orderRefreshLayout.finishRefreshing();
        orderRefreshLayout.finishLoadmore();
    }

    /**
     * 详情页的按钮与 OrderDetailsAdapter 这一行的按钮相同: fukuan 待付款 (无按钮), shiyong 可退款 (申请退款),
     * pingjia 待评价 (去评价), wancheng 其它 (无按钮)
     */
    private String couponDetailsType(Map<String, Object> map) {
        // Any non-null refundStatus, even an empty one, ends here with no buttons.
        if (map.get("refundStatus") != null) {
            return "wancheng";
        }
        String orderState = text(map, "orderState");
        // Order state "1" means unpaid; state "2" is read further through the coupon flags.
        if (orderState.equals("1")) {
            return "fukuan";
        } else if (orderState.equals("2")) {
            // A paid order with no coupon status is still given the unpaid type.
            if (map.get("couponStatus") == null) {
                return "fukuan";
            }
            String couponStatus = text(map, "couponStatus");
            boolean commented = text(map, "commentStatus").equals("2");
            // Example: couponStatus "0", empty brandId and isRefund "0" give "shiyong"; with a
            // brandId the row goes to "pingjia" unless commentStatus is "2".
            if (couponStatus.equals("0")) {
                if (!text(map, "brandId").equals("")) {
                    return commented ? "wancheng" : "pingjia";
                }
                return text(map, "isRefund").equals("1") ? "wancheng" : "shiyong";
            } else if (couponStatus.equals("2")) {
                return commented ? "wancheng" : "pingjia";
            }
        }
        // Any other order state or coupon status ends with no buttons.
        return "wancheng";
    }

    /**
     * 拼团订单的状态文字和 FroupBuyingOrderDetailsActivity 的按钮状态:
     * 1 待发货(退款), 2 待收货(物流/确认收货), 3 待付款, 4 发货中(确认收货), 5 待评价(退款/评价), 6 已完成
     */
    private String[] groupStatus(Map<String, Object> map) {
        // Flags are read through text, so a missing flag is an empty string and matches none of
        // the specific values.
        String payStatus = text(map, "payStatus");
        String isShip = text(map, "isShip");
        String isReceipt = text(map, "isReceipt");
        String isComment = text(map, "isComment");
        // The checks run in order, so the first match wins; pay status "0" or "1" is unpaid
        // whatever the ship flags say.
        if (payStatus.equals("0") || payStatus.equals("1")) {
            return new String[]{"待付款", "3"};
        } else if (payStatus.equals("2") && isShip.equals("0")) {
            return new String[]{"待发货", "1"};
        } else if (payStatus.equals("2") && isShip.equals("1")) {
            return new String[]{"发货中", "4"};
        } else if (payStatus.equals("2") && isShip.equals("2") && !isReceipt.equals("2")) {
            // Shipped but not received comes before the comment check, so an unreceived order
            // never reaches "待评价".
            return new String[]{"待收货", "2"};
        } else if (payStatus.equals("2") && isShip.equals("2") && isComment.equals("0")) {
            // Example: pay "2", ship "2", receipt "2" and comment "0" give 待评价 "5"; with any other
            // comment flag the order falls through to 已完成 "6".
            return new String[]{"待评价", "5"};
        }
        // Also covers unknown pay statuses and pay "2" with an unknown ship flag.
        return new String[]{"已完成", "6"};
    }

    /**
     * The cast depends on getOrderGroupList_success storing a list of goods beans under goodsBean
     * for every row.
     */
    @SuppressWarnings("unchecked")
    private List<OrderGroupListBean.GoodsBean> goodsOf(Map<String, Object> order) {
        return (List<OrderGroupListBean.GoodsBean>) order.get("goodsBean");
    }

    /**
     * A missing key and a null value both become "", so callers compare strings without null
     * checks.
     */
    private static String text(Map<String, Object> map, String key) {
        return map.get(key) != null ? map.get(key).toString() : "";
    }

    private static String nonNull(String s) {
        return s != null ? s : "";
    }

    //优惠券订单列表
    @Override
    public void getOrderList_success(List<OrderListBean> ls_bean) {
        // Runs the same way for every load, whatever kind is shown.
        dismissProgressDialog();
        finishRefresh();
        // The list is replaced, not appended, because page already counts every row wanted.
        couponDatas.clear();
        for (int i = 0; i < ls_bean.size(); i++) {
            OrderListBean bean = ls_bean.get(i);
            Map<String, Object> map = new HashMap<>();
            map.put("orderId", bean.getOrderId());
            map.put("shopId", bean.getShopId());
            map.put("shopImage", bean.getHeadImage());
            map.put("shopName", bean.getShopName());
            map.put("shopCoupon", bean.getCouponName());
            map.put("orderNumber", bean.getCouponNumber());
            map.put("usableTime", bean.getUsableTime());
            map.put("orderMoney", bean.getTotalAmount());
            // isRefund and brandId become empty strings when null, but refundStatus and
            // couponStatus are stored as-is because couponDetailsType checks them for null.
            map.put("isRefund", nonNull(bean.getIsRefund()));
            map.put("orderState", bean.getOrderStatus());
            map.put("refundStatus", bean.getRefundStatus());
            map.put("couponStatus", bean.getCouponStatus());
            map.put("brandId", nonNull(bean.getBrandId()));
            map.put("commentStatus", bean.getCommentStatus());
            map.put("ucouponId", bean.getUcouponId());
            map.put("isTour", bean.getIsTour());
            couponDatas.add(map);
        }
        couponAdapter.notifyDataSetChanged();
        // A response for coupon orders that arrives after a switch to group orders updates its
        // list but leaves the panels alone.
        if (kind == KIND_COUPON) {
            showList(couponDatas.size() != 0);
        }
    }

    @Override
    public void getOrderList_fail(int errorcode, String message) {
        dismissProgressDialog();
        finishRefresh();
        // The old rows stay in couponDatas; only the panel switches to the empty view.
        if (kind == KIND_COUPON) {
            showList(false);
        }
    }

    //拼团订单列表
    @Override
    public void getOrderGroupList_success(List<OrderGroupListBean> ls_bean) {
        dismissProgressDialog();
        finishRefresh();
        groupDatas.clear();
        for (int i = 0; i < ls_bean.size(); i++) {
            OrderGroupListBean bean = ls_bean.get(i);
            Map<String, Object> map = new HashMap<>();
            map.put("orderId", bean.getOrderId());
            // payStatus is stored non-null; the ship, receipt and comment flags may be null, which
            // text turns into empty strings.
            map.put("payStatus", nonNull(bean.getPayStatus()));
            map.put("payPrice", nonNull(bean.getPayPrice()));
            map.put("createTime", nonNull(bean.getCreateTime()));
            map.put("isShip", bean.getIsShip());
            map.put("isReceipt", bean.getIsReceipt());
            map.put("isComment", bean.getIsComment());
            // An empty list replaces a null one, so goodsOf never returns null.
            map.put("goodsBean", bean.getGoods() != null ? bean.getGoods() : new ArrayList<OrderGroupListBean.GoodsBean>());
            groupDatas.add(map);
        }
        groupAdapter.notifyDataSetChanged();
        // As with coupon orders, a late response for the other kind leaves the panels as they are.
        if (kind == KIND_GROUP) {
            showList(groupDatas.size() != 0);
        }
    }

    @Override
    public void getOrderGroupList_fail(int errorcode, String message) {
        dismissProgressDialog();
        finishRefresh();
        // The group rows are not cleared; only the empty view is shown.
        if (kind == KIND_GROUP) {
            showList(false);
        }
    }

    //取消订单
    @Override
    public void getOrdersCancel_success(String result) {
        dismissProgressDialog();
        // The server's result text is shown as-is before the list reloads to show the new state.
        T.show(this, result);
        loadOrders();
    }

    @Override
    public void getOrdersCancel_fail(int errorcode, String message) {
        // On failure the list is not reloaded, so rows stay as they were.
        dismissProgressDialog();
        T.show(this, message);
    }

    //确认收货
    @Override
    public void getConfirmReceiving_success(String result) {
        dismissProgressDialog();
        // Reloading refreshes the order's flags, which groupStatus reads.
        T.show(this, result);
        loadOrders();
    }

    @Override
    public void getConfirmReceiving_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this, message);
    }

    @Override
    public void user_token(int errorcode, String message) {
        // Token notices from all four presenters arrive here and are passed on with their code and
        // message.
        UserToken.getUserToken(this, errorcode, message);
    }
}
