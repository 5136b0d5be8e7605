/*
 * Confirms a group-buying order and takes it through payment. A preview request fills the address,
 * the goods, the freight and the payable amount. The points balance and its deduction ratio are
 * loaded alongside. The buyer can change the quantity, points use, coupon and address. When the
 * "orderId" extra is the literal "xiangqing", submitting first creates an order and then opens the
 * payment-channel popup; any other value is used as an existing order id and opens the popup
 * directly. The chosen channel type routes to Alipay, WeChat or balance-with-password payment.
 * Each success path sends a message over the WebSocket opened in onResume, shows the success
 * screen and finishes, with the order id kept in the "order_Id" preferences between steps.
 */
package cn.mitanor.merchant.view.activity.shopping.shopping.groupBuying;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.BalanceIntegralBean;
import cn.mitanor.merchant.bean.shopping.ChannelListBean;
import cn.mitanor.merchant.bean.shopping.GetConfirmOrderBean;
import cn.mitanor.merchant.bean.shopping.GetShipAdressByUserIdBean;
import cn.mitanor.merchant.bean.shopping.InitGroupPayBean;
import cn.mitanor.merchant.bean.shopping.InitOrderGruopBean;
import cn.mitanor.merchant.bean.shopping.WeiCinPayInitGroupPayBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.configure.UserId;
import cn.mitanor.merchant.presenter.sign.BalanceIntegralPersenter;
import cn.mitanor.merchant.presenter.sign.V.V_BalanceIntegral;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_AliPayInitGroupPay;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_ChannelList;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_ConfirmGroupPay;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetConfirmOrder;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetShipAdressByUserId;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_InitGroupPay;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_InitOrderGruop;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_WeiCinPayInitGroupPay;
import cn.mitanor.merchant.presenter.sign.shopping.AliPayInitGroupPayPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.ChannelListPersneter;
import cn.mitanor.merchant.presenter.sign.shopping.ConfirmGroupPayPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.ConfirmorderPersneter;
import cn.mitanor.merchant.presenter.sign.shopping.GetConfirmOrderPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.GetShipAdressByUserIdPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.InitGroupPayPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.InitOrderGruopPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.UserEnvelopes2Persenter;
import cn.mitanor.merchant.presenter.sign.shopping.WeiCinPayInitGroupPayPersenter;
import cn.mitanor.merchant.view.BaseActivity;
import cn.mitanor.merchant.view.activity.shopping.my.PayPasswordManagementActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.confirm.OrderRedList2Activity;
import cn.mitanor.merchant.view.adapter.shopping.PayAdapter;
import cn.mitanor.merchant.view.adapter.shopping.ShoppingCartAddressAdapter;
import cn.mitanor.merchant.view.dialog.dg.shopping.PayDialog;
import cn.mitanor.merchant.view.dialog.dg.shopping.WXDialog;
import cn.mitanor.merchant.view.fragment.FragmentMain;
import cn.mitanor.utils.GlideRoundTransform;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import cn.mitanor.merchant.view.activity.shopping.shopping.confirm.pay.PayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

/**
 * 开团确认订单
 */
public class GroupBuyingOrderConfirmActivity extends BaseActivity implements View.OnClickListener,
        V_AliPayInitGroupPay, V_ChannelList, V_WeiCinPayInitGroupPay, V_ConfirmGroupPay, V_GetShipAdressByUserId,
        V_GetConfirmOrder, V_InitOrderGruop, V_InitGroupPay, V_BalanceIntegral {
    /**
     * Row shown when the preview returns no shipping address. Tapping it opens address management
     * for a result (request code 4), but only in "xiangqing" mode.
     */
    private RelativeLayout itemwe;
    /**
     * Card holding the current shipping address; the preview callback shows it when an address
     * exists and hides itemwe.
     */
    RelativeLayout item_cart;
    private ImageView returns;
    /**
     * Extra keys written by newIntent. The rest of the class reads the same names as string
     * literals, so renaming a key means changing both places.
     */
    private static final String GOODSID = "goodsId";
    private static final String GROUPID = "groupId";
    private static final String GOODSNAME = "goodsName";
    private static final String GOODSPRICE = "goodsPrice";
    private static final String ORDERID = "orderId";
    private static final String GOODSNUM = "goodsNum";
    private static final String ADDRESS = "addressId";
    private static final String ISDOWN = "isDown";
    private static final String SHOPID = "shopId";
    private static final String SHAREPRIC = "sharePric";
    /**
     * Adapter over maddressDatas; getGetShipAdressByUserId_success clears and refills that list.
     */
    ShoppingCartAddressAdapter addressAdapter;
    private RecyclerView addressRecyclerView;
    private List<Map<String, Object>> maddressDatas;
    /*----地址Textview-----*/
    private RelativeLayout addressRe;//地址
    TextView addressName, addressContext, addressPhone;//姓名/地址/电话
    String id, isDefault;
    /**
     * Address parts returned by address management. city is also set from the preview and is
     * compared with goodsCity on submit.
     */
    String name, phone, province, city, area, adress;
    /*------------支付方式_1-----------*/
    private PayAdapter adapter;
    private RecyclerView recyclerView;
    /**
     * Rows of channel name, logo, id, type and balance. showPopupWindow creates the list anew and
     * getChannelList_success clears and refills it.
     */
    private List<Map<String, Object>> mDatas;
    private PopupWindow mPopWindow1;
    private Button orderSubmission, orderSubmissionPop;
    private LinearLayout orderRedLin;
    /*------支付SDK-----------*/
    public static final String APPID = "YOUR_ALIPAY_APP_ID";
    public String RSA2_PRIVATE = "YOUR_RSA2_PRIVATE_KEY";
    /**
     * Message code that carries the Alipay result from the payment thread to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1001;
    public static final String RESULT = "order";
    /**
     * WeChat API instance, created and registered each time a WeChat payment is initialised.
     */
    private IWXAPI api;
    /**
     * WeChat app id, used both to register the API and as PayReq.appId.
     */
    private static final String WXAPPID = "YOUR_WX_APP_ID";
    /*-------------支付等-------------------*/
    private TextView orderNumber, goodsAmount, orderRed, actualAmount, freight, paymentAmount, orderCoupons;
    TextView integraltext;
    private ImageView icon;
    /*------------支付方式_1------------------*/
    private String amount;//总价
    /**
     * Account balance from the channel list. The balance channel parses it as a float and compares
     * it with the payable amount.
     */
    private String balance;//余额
    /**
     * Id of the last channel row the buyer tapped; it is not preset when the list loads.
     */
    private String channelId;//渠道id
    /**
     * getChannelList_success defaults it to the first channel's type, and a row tap overrides it.
     * The pay button treats "1" as Alipay, "2" as WeChat, and any other non-null value as balance
     * payment.
     */
    private String channelType;//渠道类型(1:支付宝,2:微信支付)
    /**
     * Main-thread handler that receives WebSocket messages and schedules the delayed reply.
     */
    private Handler mMainHandler;
    /**
     * The live socket. Each onResume replaces it, and the listener ignores callbacks from sockets
     * that have already been replaced.
     */
    private WebSocket mWebSocket;
    private OkHttpClient mOkHttpClient;
    /**
     * Password dialog for balance payment; both confirm-pay callbacks dismiss it.
     */
    private PayDialog payDialog1;
    /**
     * s is the goods amount captured when the coupon picker opens, and onActivityResult subtracts
     * the coupon from it. price is the last amount text read from the screen; the balance check in
     * the popup parses it.
     */
    private String s, price;
    private String status;

    InitOrderGruopPersenter initOrderGruopPersenter;
    private ChannelListPersneter channelListPersneter;
    AliPayInitGroupPayPersenter aliPayInitGroupPayPersenter;
    WeiCinPayInitGroupPayPersenter weiCinPayInitGroupPayPersenter;
    InitGroupPayPersenter initGroupPayPersenter;
    ConfirmGroupPayPersenter confirmGroupPayPersenter;
    GetShipAdressByUserIdPersenter adressByUserIdPersenter;
    GetConfirmOrderPersenter orderPersenter;
    ConfirmorderPersneter confirmorderPersneter;
    private SharedPreferences sharedPreferences;
    WXDialog wxDialog;
    private TextView activity_text, activity_jian, activity_add;
    private String str;
    /**
     * Quantity used by the minus and plus handlers. It starts at 1, matching the "-1" quantity in
     * preview requests.
     */
    int num1 = 1;
    private UserEnvelopes2Persenter envelopesPersenter;//优惠券
    BalanceIntegralPersenter balanceIntegralPersenter;//获取积分接口
    CheckBox ckAll;//是否使用积分
    /**
     * Quantity text read from activity_text; order creation sends it as the suffix of goodsId.
     */
    private String couponNumber;// 商品数量
    /**
     * Coupon amount returned by the coupon list. Both order-creation callbacks reset it to 0.
     */
    private double upMoney;
    private String orderId;
    private int goodsNum;
    /**
     * Freight of the first goods item, added to every recomputed total.
     */
    private int yunfei;
    /**
     * City of the goods. When set, submit refuses an address whose city differs.
     */
    String goodsCity;
    /**
     * Coupon id returned by the coupon list.
     */
    private String envelopeId="";
    /**
     * Points balance. The checkbox branch caps the deduction at this value.
     */
    private double integral;//积分
    /**
     * Ratio multiplied by the payable amount to get the largest points deduction.
     */
    private double scale;//积分抵扣比例
    private int type = 1;
    private int page = 10;
    private double totalPrice = 0;
    private int totalCount = 0;
    /**
     * Upper bound for the quantity in iv_2. Until the preview loads it is 0, which blocks any
     * increase.
     */
    private int leaveNum;

    /**
     * Starts this activity with every argument stored as a string extra. An orderId of "xiangqing"
     * means a new order; any other value is taken as an existing order id.
     */
    public static void newIntent(Context context, String goodsId, String groupId, String goodsName, String goodsPrice,
                                 String orderId, String goodsNum, String addressId, String isDown, String sharePrice) {
        Intent intent = new Intent(context, GroupBuyingOrderConfirmActivity.class);
        intent.putExtra(GOODSID, goodsId);
        intent.putExtra(GROUPID, groupId);
        intent.putExtra(GOODSNAME, goodsName);
        intent.putExtra(GOODSPRICE, goodsPrice);
        intent.putExtra(ORDERID, orderId);
        intent.putExtra(GOODSNUM, goodsNum);
        intent.putExtra(ADDRESS, addressId);
        intent.putExtra(ISDOWN, isDown);
        intent.putExtra(SHAREPRIC, sharePrice);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_buying_order_confirm);
        // Created on the main thread, so the listener's background threads can post socket text
        // here safely. The listener's Message.obtain leaves what at 0, so every message takes case
        // 0. The inner Handler is also bound to the main looper. Its null check means no reply is
        // sent once onDestroy has cleared the socket.
        mMainHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        // 发送心跳
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mWebSocket != null) {
                                    mWebSocket.send("收到");
                                }
                            }
                        }, 10000);
                        break;
                }
            }
        };
    }


    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);
        itemwe = (RelativeLayout) findViewById(R.id.itemwe);
        itemwe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The address can only be changed when creating a new order; the chosen address
                // comes back through onActivityResult with code 4.
                if (getIntent().getStringExtra("orderId") != null && getIntent().getStringExtra("orderId").equals("xiangqing")) {
                    startActivityForResult(new Intent(GroupBuyingOrderConfirmActivity.this, AddressManagementActivity.class), 4);
                }
            }
        });
        item_cart = (RelativeLayout) findViewById(R.id.item_cart);
        item_cart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getIntent().getStringExtra("orderId") != null && getIntent().getStringExtra("orderId").equals("xiangqing")) {
                    startActivityForResult(new Intent(GroupBuyingOrderConfirmActivity.this, AddressManagementActivity.class), 4);
                }
            }
        });
        addressName = (TextView) findViewById(R.id.addressName);
        addressContext = (TextView) findViewById(R.id.addressContext);
        addressPhone = (TextView) findViewById(R.id.addressPhone);
        maddressDatas = new ArrayList<>();
        addressRecyclerView = (RecyclerView) findViewById(R.id.address_recycler);
        addressAdapter = new ShoppingCartAddressAdapter(this, maddressDatas, new ShoppingCartAddressAdapter.Click() {
            @Override
            public void onClick(View v, final int p) {
                if (getIntent().getStringExtra("orderId") != null && getIntent().getStringExtra("orderId").equals("xiangqing")) {
                    // Opens address management without asking for a result, so no code-4 data
                    // comes back from this path.
                    AddressManagementActivity.newIntent(GroupBuyingOrderConfirmActivity.this);
                }
            }
        });
        addressRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        addressRecyclerView.setAdapter(addressAdapter);

        orderRedLin = (LinearLayout) findViewById(R.id.orderRedLin);
        orderRedLin.setOnClickListener(this);
        // Starts hidden, and no method in this class makes it visible again.
        orderRedLin.setVisibility(View.GONE);

        orderSubmission = (Button) findViewById(R.id.orderSubmission);// 提交订单
        orderSubmission.setOnClickListener(this);

        icon = (ImageView) findViewById(R.id.icon);// 图标
        orderCoupons = (TextView) findViewById(R.id.orderCoupons);// 商品名字
        goodsAmount = (TextView) findViewById(R.id.goodsAmount);// 商品总价
        orderRed = (TextView) findViewById(R.id.orderRed);// 优惠券
        actualAmount = (TextView) findViewById(R.id.actualAmount);// 商品总价
        freight = (TextView) findViewById(R.id.freight);// 运费
        paymentAmount = (TextView) findViewById(R.id.paymentAmount);// 实付金额
        integraltext = (TextView) findViewById(R.id.integraltext);// 积分

        ckAll = (CheckBox) findViewById(R.id.ckAll);
        ckAll.setOnClickListener(this);

        activity_text = (TextView) findViewById(R.id.activity_text);//数量
        activity_jian = (TextView) findViewById(R.id.activity_jian);//减
        activity_jian.setOnClickListener(this);

        activity_add = (TextView) findViewById(R.id.activity_add);//加
        activity_add.setOnClickListener(this);

        // For an existing order, the quantity and coupon controls are locked and the quantity
        // comes from the "goodsNum" extra. The preview callback only overwrites the quantity in
        // "xiangqing" mode, so this value stays.
        if (getIntent().getStringExtra("orderId") != null && !getIntent().getStringExtra("orderId").equals("xiangqing")) {
            activity_jian.setEnabled(false);
            activity_add.setEnabled(false);
            orderRedLin.setEnabled(false);
            activity_text.setText(getIntent().getStringExtra("goodsNum"));
        }
    }

    @Override
    public void initData() {
        showProgressDialog(getString(R.string.progress), true);//滚轮
        initOrderGruopPersenter = new InitOrderGruopPersenter(this);//获取订初始化单接口
        channelListPersneter = new ChannelListPersneter(this);// 获取渠道列表
        aliPayInitGroupPayPersenter = new AliPayInitGroupPayPersenter(this);//获取支付宝初始化开团支付接口
        weiCinPayInitGroupPayPersenter = new WeiCinPayInitGroupPayPersenter(this);//获取微信初始化开团支付接口
        initGroupPayPersenter = new InitGroupPayPersenter(this);//初始化开团支付
        confirmGroupPayPersenter = new ConfirmGroupPayPersenter(this);//确认开团支付
        adressByUserIdPersenter = new GetShipAdressByUserIdPersenter(this);//通过用户id获取用户的收货地址
        orderPersenter = new GetConfirmOrderPersenter(this);//商品确认订单接口
        // The goods spec is "<goodsId>-<quantity>", the same format used at order creation. For
        // example, goods "88" previews as "88-1".
        orderPersenter.getGetConfirmOrder(FragmentMain.userId, getIntent().getStringExtra("goodsId") + "-1", getIntent().getStringExtra("addressId"));
        //获取积分接口
        balanceIntegralPersenter = new BalanceIntegralPersenter(this);
        balanceIntegralPersenter.getBalanceIntegral(UserId.ID);
    }

    @Override
    protected void onResume() {
        super.onResume();
        webSocketConnect();//连接webSocket
        WXCode();// 微信支付回调
    }

    /**
     * Routes the clicks for back, quantity minus and plus, coupon, points checkbox and submit.
     */
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.returns:
                finish();
                break;
            case R.id.activity_jian:
                //-
                if (!getIntent().getStringExtra("goodsPrice").equals("")) {
                    iv_1();
                } else {
                    cn.mitanor.utils.T.show(GroupBuyingOrderConfirmActivity.this, "商品金额不可为空");
                }
                break;
            case R.id.activity_add:
                //+
                if (!getIntent().getStringExtra("goodsPrice").equals("")) {
                    iv_2();
                } else {
                    cn.mitanor.utils.T.show(GroupBuyingOrderConfirmActivity.this, "商品金额不可为空");
                }
                break;


            case R.id.orderRedLin:// 优惠券
                // Reads the current quantity; an empty quantity aborts before the coupon list
                // opens.
                couponNumber = activity_text.getText().toString();// 商品数量
                if (TextUtils.isEmpty(couponNumber)) {
                    cn.mitanor.utils.T.show(GroupBuyingOrderConfirmActivity.this, "实付金额不可为空！");
                    return;
                }
                price = actualAmount.getText().toString();// 商品实付金额
                String price2;
                // Strips a leading currency sign, so "￥12.00" becomes "12.00" before it is passed
                // as "mon".
                if (price.contains("￥")) {
                    price2 = price.substring(1);
                } else {
                    price2 = price;
                }
                // Keeps the pre-coupon goods amount so that request code 1 in onActivityResult can
                // subtract the chosen coupon from it.
                s = goodsAmount.getText().toString();// 用红包前的商品总价
                Intent intent3 = new Intent();
                intent3.setClass(GroupBuyingOrderConfirmActivity.this, OrderRedList2Activity.class);// 跳转到优惠券列表
                intent3.putExtra("mon", price2);
                intent3.putExtra("typeID", "");
                intent3.putExtra("shopid", getIntent().getStringExtra("shopId"));
                startActivityForResult(intent3, 1);
                break;

            case R.id.ckAll:
                if (ckAll.isChecked()) {
                    // With both points and ratio at zero there is nothing to deduct. The deduction
                    // is reset and the preview reloaded, which restores the server-computed
                    // amount.
                    if (integral == 0 && scale == 0 && scale == 0) {
                        integralType = 0;
                        integraltext.setText("当前积分为" + integral);
                        orderPersenter.getGetConfirmOrder(FragmentMain.userId, getIntent().getStringExtra("goodsId") + "-1", addressId);
                    } else {
                        // Deduction is min(payable × scale rounded to one decimal, points). For
                        // example, payable 50.00, scale 0.1 and points 3 give sum 5.0 and
                        // deduction 3.0, leaving 0.0 points and payment 47.0. integralType carries
                        // the deduction into order creation.
                        String substring;
                        // 实付金额
                        price = paymentAmount.getText().toString();
                        if (price.contains("￥")) {
                            substring = price.substring(1);
                        } else {
                            substring = price;
                        }
                        // The "0.0" pattern is why both the deduction and the reduced payable show
                        // one decimal.
                        DecimalFormat myformat = new DecimalFormat("0.0");
                        double v0 = Double.parseDouble(substring);//总价
                        double v1 = scale;//比例
                        double sum = v0 * v1;
                        double aDouble = Math.min(Double.parseDouble(myformat.format(sum)), integral);//抵扣多少积分
                        double v2 = integral - aDouble;
                        integralType = aDouble;
                        integraltext.setText("当前积分为" + v2 + " " + "可抵扣" + aDouble);
                        double v3 = Double.parseDouble(substring) - aDouble;
                        paymentAmount.setText(myformat.format(v3));
                    }
                } else {
                    // Unchecking clears the deduction and reloads the preview, which rewrites
                    // paymentAmount without the points reduction.
                    integralType = 0;
                    integraltext.setText("当前积分为" + integral);
                    orderPersenter.getGetConfirmOrder(FragmentMain.userId, getIntent().getStringExtra("goodsId") + "-1", addressId);
                }
                break;

            case R.id.orderSubmission:// 提交订单
                // Every early return below must dismiss this wheel again.
                showProgressDialog(getString(R.string.progress), true);//滚轮
                couponNumber = activity_text.getText().toString();// 商品数量

                // paymentAmount may or may not carry the currency sign: the preview writes it with
                // the sign, the quantity handlers without.
                price = paymentAmount.getText().toString();
                String payMent;
                //判断金额里面有没有单位
                if (price.contains("￥")) {
                    payMent = price.substring(1);
                } else {
                    payMent = price;
                }
                if (TextUtils.isEmpty(payMent)) {
                    dismissProgressDialog();
                    cn.mitanor.utils.T.show(GroupBuyingOrderConfirmActivity.this, "实付金额不可为空！");
                    return;
                } else if (Double.parseDouble(payMent) <= 0 || Double.parseDouble(payMent) == 0) {
                    //判断金额是否为0
                    dismissProgressDialog();
                    cn.mitanor.utils.T.show(GroupBuyingOrderConfirmActivity.this, "订单实付金额必须大于 0,请选择其他红包金额使用！");
                    return;
                }

                // "xiangqing" mode creates the order first. Any other orderId extra goes straight
                // to the payment popup for that existing order.
                if (getIntent().getStringExtra("orderId") != null) {
                    if (getIntent().getStringExtra("orderId").equals("xiangqing")) {
                        if (!addressId.equals("")) {
                            if (getIntent().getStringExtra("goodsId") != null) {
                                // Same-city rule. It is checked only when the preview supplied a
                                // goods city, and it compares that city with the city from the
                                // preview or the address pick.
                                if ((goodsCity != null) && !goodsCity.equals(city)) {
                                    dismissProgressDialog();
                                    cn.mitanor.utils.T.show(this, "该商品仅限同城购买,请重新选择收货地址！");
                                    return;
                                }

                                // Creates the order. It sends goodsId-quantity, two fixed
                                // arguments, the address id, the "isDown" extra, and the points
                                // deduction as a decimal string such as "3.0".
                                initOrderGruopPersenter.setInitOrderGruop(FragmentMain.userId, getIntent().getStringExtra("goodsId")
                                        + "-" + couponNumber, "0", "", addressId, getIntent().getStringExtra("isDown"),String.valueOf(integralType));
                            }

                        } else {
                            dismissProgressDialog();
                            cn.mitanor.utils.T.show(GroupBuyingOrderConfirmActivity.this, "请添加收货地址！");
                        }
                    } else {
                        showPopupWindow(getIntent().getStringExtra("orderId"));
                    }
                }

                break;
        }
    }

    //初始化开团
    @Override
    public void getInitOrderGruop_success(InitOrderGruopBean ls_bean) {
        dismissProgressDialog();
        if (ls_bean != null) {
            SharedPreferences userInfo = getSharedPreferences("type", 0);
            SharedPreferences.Editor editor = userInfo.edit();
            editor.putString("type", "下单成功");
            editor.commit();

            orderId = ls_bean.getOrderId();

            WriteUserInfo(orderId);
            amount = ls_bean.getTotalAmount();
            showPopupWindow(orderId);
        }
        orderRed.setText("");
        upMoney = 0;
    }

    @Override
    public void getInitOrderGruop_fail(int errorcode, String message) {
        dismissProgressDialog();
        cn.mitanor.utils.T.show(GroupBuyingOrderConfirmActivity.this, message);
        orderRed.setText("");          //将记录的原功能使用金额重置为0
        upMoney = 0;  //将记录的红包使用金额重置为0
    }

    //初始化开团
    @Override
    public void getInitGroupPay_success(InitGroupPayBean ls_bean) {
        dismissProgressDialog();
        if (ls_bean != null && String.valueOf(ls_bean.getStatus()) != null) {
            status = String.valueOf(ls_bean.getStatus());
            if (String.valueOf(status).equals("0")) {
                PayPasswordManagementActivity.newIntent(this);
            } else {
                payDialog1 = new PayDialog(GroupBuyingOrderConfirmActivity.this, new PayDialog.MyListener() {
                    @Override
                    public void onClick(View view, String pad) {
                        showProgressDialog(getString(R.string.progress), true);
                        confirmGroupPayPersenter.setConfirmGroupPay(orderId, pad);
                    }
                });
                payDialog1.show();
            }
        }
    }

    @Override
    public void getInitGroupPay_fail(int errorcode, String message) {
        dismissProgressDialog();
        cn.mitanor.utils.T.show(GroupBuyingOrderConfirmActivity.this, message);
    }

    //确定开团支付
    @Override
    public void getConfirmGroupPay_success(String ls_bean) {
        dismissProgressDialog();
        payDialog1.dismiss();
        if (mWebSocket != null) {
            mWebSocket.send("3" + "," + FragmentMain.userId);
        }
        cn.mitanor.utils.T.show(GroupBuyingOrderConfirmActivity.this, ls_bean);
        GroupSuccessfulPaymentActivity.newIntent(this);

        finish();
    }

    @Override
    public void getConfirmGroupPay_fail(int errorcode, String message) {
        dismissProgressDialog();
        payDialog1.dismiss();
        cn.mitanor.utils.T.show(GroupBuyingOrderConfirmActivity.this, message);
    }

    /**
     * Shipping address id. It starts empty and is filled by the preview or the address pick;
     * submit in "xiangqing" mode requires it to be non-empty.
     */
    String addressId = "";
    /**
     * Points deduction sent with order creation. The checkbox sets it; unchecking and quantity
     * changes reset it to 0.
     */
    double integralType = 0;// 默认积分为0

    /**
     * 连接webSocket
     */
    private void webSocketConnect() {
        String mac = getMacAddress();
        mOkHttpClient = new OkHttpClient();
        Request request = new Request.Builder().url(RequestUrl.webSocketUrl + mac + "/3" + "," + getIntent().getStringExtra("goodsId") + "," + FragmentMain.userId).build();
        ClientWebSocketListener listener = new ClientWebSocketListener();
        if (mWebSocket != null) {
            mWebSocket.close(1000, "再见");
        }
        mWebSocket = mOkHttpClient.newWebSocket(request, listener);
        mOkHttpClient.dispatcher().executorService().shutdown();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Glide.with(getApplicationContext()).pauseRequests();
        // 销毁连接
        if (mWebSocket != null) {
            mWebSocket.close(1000, "再见");
            mWebSocket = null;
        }
    }

    /**
     * 获取设备Mac地址
     *
     * @return
     */
    public String getMacAddress() {
        String macAddress = "";
        StringBuffer buf = new StringBuffer();
        NetworkInterface networkInterface = null;
        try {
            networkInterface = NetworkInterface.getByName("eth1");
            if (networkInterface == null) {
                networkInterface = NetworkInterface.getByName("wlan0");
            }
            if (networkInterface == null) {
                return "02:00:00:00:00:02";
            }
            byte[] addr = networkInterface.getHardwareAddress();
            // 无权读取硬件地址时使用默认值
            if (addr == null) {
                return "02:00:00:00:00:02";
            }
            for (byte b : addr) {
                buf.append(String.format("%02X:", b));
            }
            // Removes the trailing colon. An empty byte array leaves buf empty, so the result is
            // an empty string.
            if (buf.length() > 0) {
                buf.deleteCharAt(buf.length() - 1);
            }
            macAddress = buf.toString();
        } catch (SocketException e) {
            e.printStackTrace();
            return "02:00:00:00:00:02";
        }
        return macAddress;
    }

    //渠道列表
    @Override
    public void getChannelList_success(ChannelListBean ls_bean) {
        dismissProgressDialog();
        if (ls_bean.getBalance() != null) {
            balance = ls_bean.getBalance();
        }
        mDatas.clear();
        if (ls_bean.getChannel().size() != 0) {
            for (int i = 0; i < ls_bean.getChannel().size(); i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("channelName", ls_bean.getChannel().get(i).getChannelName());
                map.put("channelLogo", ls_bean.getChannel().get(i).getChannelLogo());
                map.put("channelId", ls_bean.getChannel().get(i).getChannelId());
                map.put("channelType", ls_bean.getChannel().get(i).getChannelType());
                map.put("balance", balance);
                mDatas.add(map);
            }
            channelType = ls_bean.getChannel().get(0).getChannelType();
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getChannelList_fail(int errorcode, String message) {
        dismissProgressDialog();
        cn.mitanor.utils.T.show(GroupBuyingOrderConfirmActivity.this, message);
    }

    /*------------本地存储orderId------------------*/
    private void WriteUserInfo(String orderId) {
        dismissProgressDialog();
        SharedPreferences userInfo = getSharedPreferences("order_Id", 0);
        SharedPreferences.Editor editor = userInfo.edit();
        editor.putString("orderId", orderId);
        editor.commit();
    }

    /*------支付方式_1------*/
    private void showPopupWindow(final String id) {
        this.orderId = id;
        WriteUserInfo(orderId);
        channelListPersneter.setChannelList(UserId.userIdFeng);
        View contentView = LayoutInflater.from(this).inflate(R.layout.payment_method, null);
        mPopWindow1 = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        View view = contentView.findViewById(R.id.view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow1.dismiss();
            }
        });
        mPopWindow1.setContentView(contentView);
        // PopupWindow needs a non-null background drawable for outside-touch dismissal to work on
        // older Android versions.
        mPopWindow1.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow1.setFocusable(true);
        mPopWindow1.setOutsideTouchable(true);
        mPopWindow1.update();
        mDatas = new ArrayList<>();
        recyclerView = (RecyclerView) contentView.findViewById(R.id.pay_recycler);
        adapter = new PayAdapter(this, mDatas, new PayAdapter.Click() {
            @Override
            public void onClick(View v, int position) {
                channelId = mDatas.get(position).get("channelId").toString();
                channelType = mDatas.get(position).get("channelType").toString();
            }
        });
        orderSubmissionPop = (Button) contentView.findViewById(R.id.orderSubmissionPop);
        orderSubmissionPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow1.dismiss();
                if (channelType != null) {
                    if (channelType.equals("1")) {
                        showProgressDialog(getString(R.string.progress), true);//滚轮
                        aliPayInitGroupPayPersenter.setAliPayInitGroupPay(orderId);
                    } else if (channelType.equals("2")) {
                        showProgressDialog(getString(R.string.progress), true);//滚轮
                        weiCinPayInitGroupPayPersenter.getWeiCinPayInitGroupPay(orderId);
                    } else {
                        // Balance channel. It compares the balance with price, the payable text
                        // read on submit. For example, balance "20" against payment "35.50" shows
                        // the insufficient-balance toast, and no request is made.
                        String substring;
                        //判断金额
                        if (price.contains("￥")) {
                            substring = price.substring(1);
                        } else {
                            substring = price;
                        }
                        float tvPay = Float.parseFloat(substring);//实付金额
                        float tvBalance = Float.parseFloat(balance);//余额
                        if (tvBalance < tvPay) {
                            cn.mitanor.utils.T.show(GroupBuyingOrderConfirmActivity.this, "余额不足！");
                        } else {
                            showProgressDialog(getString(R.string.progress), true);
                            initGroupPayPersenter.getInItGroupPay(orderId);
                        }
                    }
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        // Shows the popup at the bottom of the screen, passing a freshly inflated layout view as
        // the parent.
        View rootview1 = LayoutInflater.from(this).inflate(R.layout.activity_order_confirm, null);
        mPopWindow1.showAtLocation(rootview1, Gravity.BOTTOM, 0, 0);
    }

    /*-------------支付宝支付------------*/
    @Override
    public void getAliPayInitGroupPay_success(String ls_bean) {
        dismissProgressDialog();
        final String orderInfo = ls_bean;
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(GroupBuyingOrderConfirmActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());

                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void getAliPayInitGroupPay_fail(int errorcode, String message) {
        dismissProgressDialog();
        cn.mitanor.utils.T.show(GroupBuyingOrderConfirmActivity.this, message);
    }

    /**
     * Runs the Alipay result on the main thread. On a success status it notifies the socket,
     * reloads orderId from preferences, opens the success screen and finishes. Any other status
     * shows WXDialog, whose button only dismisses it, so the buyer stays on this screen.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    // 支付宝返回此次支付结果及加签，建议对支付宝签名信息拿签约时支付宝提供的公钥做验签
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        // 返回支付成功页面
                        if (mWebSocket != null) {
                            mWebSocket.send("3" + "," + FragmentMain.userId);
                        }
                        sharedPreferences = getSharedPreferences("order_Id", 0);
                        orderId = sharedPreferences.getString("orderId", "");
                        GroupSuccessfulPaymentActivity.newIntent(GroupBuyingOrderConfirmActivity.this);
                        finish();
                    } else {
                        if (wxDialog == null) {
                            wxDialog = new WXDialog(GroupBuyingOrderConfirmActivity.this);
                        }
                        wxDialog.setOnClickDialog(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                wxDialog.dismiss();
                            }
                        });
                        wxDialog.show();
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /*---------------微信支付------------------*/
    @Override
    public void geWeiCinPayInitGroupPay_success(WeiCinPayInitGroupPayBean ls_bean) {
        dismissProgressDialog();
        api = WXAPIFactory.createWXAPI(GroupBuyingOrderConfirmActivity.this, WXAPPID, true);
        api.registerApp(WXAPPID);
        final String nonceStr = ls_bean.getNoncestr();
        final String partnerId = ls_bean.getPartnerid();
        final String prepayId = ls_bean.getPrepayid();
        final String timeStamp = ls_bean.getTimestamp();
        final String sign = ls_bean.getSign();
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq request = new PayReq();
                request.appId = WXAPPID;
                request.partnerId = partnerId;
                request.prepayId = prepayId;
                request.packageValue = "Sign=WXPay";
                request.nonceStr = nonceStr;
                request.timeStamp = timeStamp;
                request.sign = sign;
                api.sendReq(request);//发起请求，调起微信前去支付
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void geWeiCinPayInitGroupPay_fail(int errorcode, String message) {
        dismissProgressDialog();
        cn.mitanor.utils.T.show(GroupBuyingOrderConfirmActivity.this, message);
    }

    /**
     * WebSocket
     */
    private final class ClientWebSocketListener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);
            // A socket already replaced by a later one is left alone.
            if (mWebSocket != null && mWebSocket != webSocket) {
                return;
            }
            mWebSocket = webSocket;
            webSocket.send("收到");
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);
            Message message = Message.obtain();
            message.obj = text;
            mMainHandler.sendMessage(message);
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            super.onMessage(webSocket, bytes);
            Message message = Message.obtain();
            message.obj = bytes.utf8();
            mMainHandler.sendMessage(message);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            super.onClosing(webSocket, code, reason);
            webSocket.close(1000, "再见");
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
            if (mWebSocket == webSocket) {
                mWebSocket.close(1000, "再见");
                mWebSocket = null;
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            super.onFailure(webSocket, t, response);
        }
    }

    /**
     * 微信支付之后的回调
     */
    private void WXCode() {
        sharedPreferences = getSharedPreferences("code", 0);
        switch (sharedPreferences.getInt("errCode", -1)) {
            case -2:// -2/用户取消
                if (wxDialog == null) {
                    wxDialog = new WXDialog(GroupBuyingOrderConfirmActivity.this);
                }
                wxDialog.setOnClickDialog(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        wxDialog.dismiss();
                        finish();
                    }
                });
                wxDialog.showPublicNoticeDialog("您取消了订单!");
                wxDialog.show();
                break;

            case 0:// 0/支付成功
                dismissProgressDialog();
                sharedPreferences = getSharedPreferences("order_Id", 0);
                orderId = sharedPreferences.getString("orderId", "");
                if (mWebSocket != null) {
                    mWebSocket.send("3" + "," + FragmentMain.userId);
                }
                GroupSuccessfulPaymentActivity.newIntent(GroupBuyingOrderConfirmActivity.this);
                finish();
                break;
            default:
                break;
        }
    }

    //确认下单
    @Override
    public void getGetConfirmOrder_success(GetConfirmOrderBean ls_bean) {
        dismissProgressDialog();
        if (ls_bean != null) {
            if (ls_bean.getShipAdress() != null) {
                item_cart.setVisibility(View.VISIBLE);
                itemwe.setVisibility(View.GONE);
                if (ls_bean.getShipAdress().getCity() != null)
                    city = ls_bean.getShipAdress().getCity();

                if (ls_bean.getShipAdress().getName() != null)
                    addressName.setText(ls_bean.getShipAdress().getName());

                if (ls_bean.getShipAdress().getPhone() != null)
                    addressPhone.setText(ls_bean.getShipAdress().getPhone());

                if (ls_bean.getShipAdress().getId() != null)
                    addressId = ls_bean.getShipAdress().getId();

                // The full address line is only written when the detail address is present,
                // joining province, city, area and address without separators.
                if (ls_bean.getShipAdress().getAdress() != null)
                    addressContext.setText(ls_bean.getShipAdress().getProvince() +
                            ls_bean.getShipAdress().getCity() +
                            ls_bean.getShipAdress().getArea() +
                            ls_bean.getShipAdress().getAdress());

            } else {
                item_cart.setVisibility(View.GONE);
                itemwe.setVisibility(View.VISIBLE);
            }

            if (ls_bean.getGoods() != null && ls_bean.getGoods().size() != 0) {
                goodsTotalPrice = 0.00;// 初始化总价
                yunfei = ls_bean.getGoods().get(0).getFreight();//运费
                goodsTotalPrice += ls_bean.getGoods().get(0).getPresentPrice() * ls_bean.getGoods().get(0).getGoodsNum() + yunfei;
                DecimalFormat df = new DecimalFormat("0.00");//保留两位小数

                // Stock limit that caps the plus button.
                if(String.valueOf(ls_bean.getGoods().get(0).getLeaveNum()) != null){
                	leaveNum = ls_bean.getGoods().get(0).getLeaveNum();
                }

                if (String.valueOf(ls_bean.getGoods().get(0).getGoodsNum()) != null) {
                    goodsNum = ls_bean.getGoods().get(0).getGoodsNum();
                    // Only new orders take the quantity from the server; existing orders keep the
                    // "goodsNum" extra set in initViews.
                    if (getIntent().getStringExtra("orderId") != null && getIntent().getStringExtra("orderId").equals("xiangqing")) {
                        activity_text.setText(String.valueOf(ls_bean.getGoods().get(0).getGoodsNum()));
                    }
                }


                if (df.format(ls_bean.getGoods().get(0).getFreight()) != null) {
                    freight.setText(df.format(ls_bean.getGoods().get(0).getFreight()));
                }
                if (df.format(ls_bean.getGoods().get(0).getPresentPrice()) != null) {
                    goodsAmount.setText(df.format(ls_bean.getGoods().get(0).getPresentPrice()));
                    actualAmount.setText("￥" + df.format(ls_bean.getGoods().get(0).getPresentPrice()));
                }


                // With isDown "1", "sharePric" is subtracted from the total; for example, 57.0 -
                // 10 shows "￥47.00". With no isDown extra, paymentAmount is not written.
                if (getIntent().getStringExtra("isDown") != null) {
                    if (getIntent().getStringExtra("isDown").equals("1")) {
                        double money = goodsTotalPrice - Double.parseDouble(getIntent().getStringExtra("sharePric"));
                        paymentAmount.setText("￥" + df.format(money));
                    } else {
                        paymentAmount.setText("￥" + df.format(goodsTotalPrice));
                    }
                }


                if (ls_bean.getGoods().get(0).getName() != null) {
                    // When the server supplies a name, the label shows the "goodsName" extra
                    // rather than the server's name.
                    orderCoupons.setText(getIntent().getStringExtra("goodsName"));
                }

                if (ls_bean.getGoods().get(0).getCity() != null) {
                    goodsCity = ls_bean.getGoods().get(0).getCity();
                }


                // Loads the head image as a bitmap with no memory cache and full disk caching. It
                // is centre-cropped, then rounded with radius 4, and falls back to the app logo on
                // error.
                if (ls_bean.getGoods().get(0).getHeadImage() != null) {
                    Glide.with(this)
                            .load(ls_bean.getGoods().get(0).getHeadImage())
                            .asBitmap().skipMemoryCache(true)
                            .diskCacheStrategy(DiskCacheStrategy.ALL)
                            .transform(new CenterCrop(this), new GlideRoundTransform(this
                                    , 4))
                            .error(R.mipmap.hongbailogo)
                            .into(icon);
                }


            }
        }
    }

    /**
     * Goods total plus freight. The preview callback and both quantity handlers rebuild it from
     * zero.
     */
    private double goodsTotalPrice = 0.00;//商品总价

    @Override
    public void getGetConfirmOrder_fail(int errorcode, String message) {
        dismissProgressDialog();
    }

    //使用加减的时候
    public void iv_1() {
        num1 = Integer.parseInt(activity_text.getText().toString());
        if (num1 > 1) {
            num1--;

            String goodsPrice2;
            if (getIntent().getStringExtra("goodsPrice").contains("￥")) {
                goodsPrice2 = getIntent().getStringExtra("goodsPrice").substring(1);
            } else {
                goodsPrice2 = getIntent().getStringExtra("goodsPrice");
            }

            Double a = Double.parseDouble(goodsPrice2);
            totalPrice = a * num1;
            DecimalFormat myformat = new DecimalFormat("0.00");
            str = myformat.format(totalPrice);
            goodsAmount.setText(str);
            actualAmount.setText("￥" + str);
            activity_text.setText(Integer.toString(num1));


            goodsTotalPrice = 0.00;
            goodsTotalPrice += a * num1 + yunfei;
            if (ckAll.isChecked()) {
                ckAll.setChecked(false);
                integralType = 0;
                integraltext.setText("当前积分为" + integral);
            }

            if (getIntent().getStringExtra("isDown") != null) {
                if (getIntent().getStringExtra("isDown").equals("1")) {
                    double money = goodsTotalPrice - Double.parseDouble(getIntent().getStringExtra("sharePric"));
                    paymentAmount.setText(myformat.format(money));
                } else {
                    paymentAmount.setText(myformat.format(goodsTotalPrice));
                }
            }

        }
    }

    /**
     * Raises the quantity while it is below leaveNum, then recomputes totals, clears points and
     * writes the payable exactly as iv_1 does.
     */
    public void iv_2() {
        num1 = Integer.parseInt(activity_text.getText().toString());
        if (num1 < leaveNum) {
            num1++;

            String goodsPrice2;
            if (getIntent().getStringExtra("goodsPrice").contains("￥")) {
                goodsPrice2 = getIntent().getStringExtra("goodsPrice").substring(1);
            } else {
                goodsPrice2 = getIntent().getStringExtra("goodsPrice");
            }

            Double a = Double.parseDouble(goodsPrice2);
            totalPrice = a * num1;
            DecimalFormat myformat = new DecimalFormat("0.00");
            str = myformat.format(totalPrice);
            goodsAmount.setText(str);
            actualAmount.setText("￥" + str);

            activity_text.setText(Integer.toString(num1));


            goodsTotalPrice = 0.00;
            goodsTotalPrice += a * num1 + yunfei;
            if (ckAll.isChecked()) {
                ckAll.setChecked(false);
                integralType = 0;
                integraltext.setText("当前积分为" + integral);
            }


            if (getIntent().getStringExtra("isDown") != null) {
                if (getIntent().getStringExtra("isDown").equals("1")) {
                    double money = goodsTotalPrice - Double.parseDouble(getIntent().getStringExtra("sharePric"));
                    paymentAmount.setText(myformat.format(money));
                } else {
                    paymentAmount.setText(myformat.format(goodsTotalPrice));
                }
            }
        }
    }

    @Override
    public void user_token(int errorcode, String message) {
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (data != null) {
            switch (requestCode) {
                case 1:
                    if (data != null) {// 优惠券
                        if (data.getStringExtra("money") != null) {
                            if (data.getStringExtra("money").length() != 0) {
                                upMoney = Double.parseDouble(data.getStringExtra("money"));
                                orderRed.setText(data.getStringExtra("money") + "元");

                                couponNumber = activity_text.getText().toString();// 商品数量
                                if (TextUtils.isEmpty(couponNumber)) {
                                    cn.mitanor.utils.T.show(GroupBuyingOrderConfirmActivity.this, "实付金额不可为空！");
                                    return;
                                }

                                if (s != null) {
                                    // Coupon amount is subtracted from s and floored at 0. For
                                    // example, s "30.00" with coupon 5 shows "25.0" in
                                    // actualAmount, while paymentAmount is left unchanged.
                                    double totalMoney = Double.parseDouble(s) - upMoney;// 实付金额
                                    totalMoney = (totalMoney <= 0) ? 0 : totalMoney;
                                    actualAmount.setText(String.valueOf(totalMoney));
                                }
                            }
                        }

                        if (data.getStringExtra("id") != null) {
                            if (data.getStringExtra("id").length() != 0) {
                                envelopeId = data.getStringExtra("id");
                            }
                        }
                    }
                    break;
                case 4:// 返回 地址的监听
                    if (data.getStringExtra("name") != null) {
                        if (data.getStringExtra("name").length() != 0) {
                            name = data.getExtras().getString("name");
                            addressName.setText(name);
                        }
                    }
                    if (data.getStringExtra("province") != null) {
                        if (data.getStringExtra("province").length() != 0) {
                            province = data.getExtras().getString("province");
                        }
                    }
                    if (data.getStringExtra("area") != null) {
                        if (data.getStringExtra("area").length() != 0) {
                            area = data.getExtras().getString("area");
                        }
                    }
                    if (data.getStringExtra("isDefault") != null) {
                        if (data.getStringExtra("isDefault").length() != 0) {
                            isDefault = data.getExtras().getString("isDefault");
                        }
                    }
                    if (data.getStringExtra("phone") != null) {
                        if (data.getStringExtra("phone").length() != 0) {
                            phone = data.getExtras().getString("phone");
                            addressPhone.setText(phone);
                        }
                    }
                    if (data.getStringExtra("city") != null) {
                        if (data.getStringExtra("city").length() != 0) {
                            city = data.getExtras().getString("city");
                        }
                    }
                    // A picked address id reloads the preview so that freight, amounts and city
                    // match the new address.
                    if (data.getStringExtra("id") != null) {
                        if (data.getStringExtra("id").length() != 0) {
                            addressId = data.getExtras().getString("id");
                            orderPersenter.getGetConfirmOrder(FragmentMain.userId,
                                    getIntent().getStringExtra("goodsId") + "-1", addressId);
                        }
                    }
                    if (data.getStringExtra("adress") != null) {
                        if (data.getStringExtra("adress").length() != 0) {
                            adress = data.getExtras().getString("adress");
                            addressContext.setText(province + city + area + adress);
                        }
                    }

                    break;
            }
        } else {
            orderPersenter.getGetConfirmOrder(FragmentMain.userId, getIntent().getStringExtra("goodsId") + "-1", addressId);
        }
    }


    @Override
    public void getGetShipAdressByUserId_success(List<GetShipAdressByUserIdBean> ls_bean) {
        dismissProgressDialog();
        maddressDatas.clear();
        if (ls_bean.size() != 0) {
            addressRecyclerView.setVisibility(View.VISIBLE);
            itemwe.setVisibility(View.GONE);
            for (int i = 0; i < ls_bean.size(); i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("id", ls_bean.get(i).getId());
                map.put("name", ls_bean.get(i).getName());
                map.put("phone", ls_bean.get(i).getPhone());
                map.put("province", ls_bean.get(i).getProvince());
                map.put("city", ls_bean.get(i).getCity());
                map.put("area", ls_bean.get(i).getArea());
                map.put("adress", ls_bean.get(i).getAdress());
                map.put("isDefault", ls_bean.get(i).getIsDefault());
                if (ls_bean.get(i).getIsDefault() == 1) {
                }
                maddressDatas.add(map);
            }
            addressAdapter.notifyDataSetChanged();
        } else {
            addressRecyclerView.setVisibility(View.GONE);
            itemwe.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void getGetShipAdressByUserId_fail(int errorcode, String message) {
        dismissProgressDialog();

    }

    @Override
    public void getBalanceIntegral_success(BalanceIntegralBean ls_bean) {
        dismissProgressDialog();
        if (ls_bean != null) {
            integral = ls_bean.getIntegral();//积分
            if (integral <= 0) {
                ckAll.setVisibility(View.GONE);
                integraltext.setText("当前积分" + "为" + integral + "不可使用");
            } else {
                ckAll.setVisibility(View.VISIBLE);
                integraltext.setText("当前积分" + "为" + integral);
            }
            scale = ls_bean.getScale();//抵扣比例
        }

    }

    @Override
    public void getBalanceIntegral_fail(int errorcode, String message) {
        dismissProgressDialog();
        cn.mitanor.utils.T.show(GroupBuyingOrderConfirmActivity.this, message);
    }
}
