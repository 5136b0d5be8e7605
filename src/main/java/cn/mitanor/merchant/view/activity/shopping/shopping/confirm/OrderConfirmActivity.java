/*
 * Builds the order confirmation screen for one shop product, then places the order and pays for it
 * by Alipay, WeChat or account balance. Intent extras set the starting amount and mode. Quantity
 * buttons, a red envelope picked in another activity and an optional points deduction then rewrite
 * actualAmount, whose text several handlers read back as the amount due. Submitting calls the
 * order presenter, which opens a payment popup fed by the channel list. Each payment success path
 * ends the same way: a brandId redirect, a tour SMS notice or the purchase success screen, plus a
 * "3,<userId>" notice sent over a WebSocket that is reopened on every resume.
 */
package cn.mitanor.merchant.view.activity.shopping.shopping.confirm;

import android.annotation.SuppressLint;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.BalanceIntegralBean;
import cn.mitanor.merchant.bean.shopping.ChannelListBean;
import cn.mitanor.merchant.bean.shopping.ConfirmorderBean;
import cn.mitanor.merchant.bean.shopping.GetDiscountTopListBean;
import cn.mitanor.merchant.bean.shopping.InitOrderBean;
import cn.mitanor.merchant.bean.shopping.InitPayBean;
import cn.mitanor.merchant.bean.shopping.UserEnvelopes2Bean;
import cn.mitanor.merchant.bean.shopping.WeixinpayInitPayBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.configure.UserId;
import cn.mitanor.merchant.configure.UserToken;
import cn.mitanor.merchant.presenter.sign.BalanceIntegralPersenter;
import cn.mitanor.merchant.presenter.sign.V.V_BalanceIntegral;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_AlipayInitPay;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_ChannelList;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_Confirmorder;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetDiscountTopList;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_InItOrder;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_InifConfirmPay;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_InitPay;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_UserEnvelopes2;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_WeixinpayInitPay;
import cn.mitanor.merchant.presenter.sign.shopping.AlipayInitPayPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.ChannelListPersneter;
import cn.mitanor.merchant.presenter.sign.shopping.ConfirmorderPersneter;
import cn.mitanor.merchant.presenter.sign.shopping.GetDiscountTopListPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.InItOrderPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.InifConfirmPayPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.UserEnvelopes2Persenter;
import cn.mitanor.merchant.presenter.sign.shopping.WeixinpayInitPayPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.initPayPersnenter;
import cn.mitanor.merchant.view.activity.shopping.my.PayPasswordManagementActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.confirm.pay.PayResult;
import cn.mitanor.merchant.view.adapter.shopping.CouponLableAdapter;
import cn.mitanor.merchant.view.adapter.shopping.PayAdapter;
import cn.mitanor.merchant.view.dialog.dg.shopping.PayDialog;
import cn.mitanor.merchant.view.dialog.dg.shopping.WXDialog;
import cn.mitanor.merchant.view.fragment.FragmentMain;
import cn.mitanor.merchant.view.web.InvitationCodeActivity;
import cn.mitanor.utils.GlideRoundTransform;
import cn.mitanor.utils.T;

import com.alipay.sdk.app.PayTask;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.my.fakerti.base.activity.BaseActivity;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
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
 * 功能：确认订单
 */
public class OrderConfirmActivity extends BaseActivity implements View.OnClickListener,
        V_UserEnvelopes2, V_WeixinpayInitPay, V_AlipayInitPay, V_InifConfirmPay,
        V_Confirmorder, V_InItOrder, V_ChannelList, V_InitPay, V_GetDiscountTopList, V_BalanceIntegral {
    private ImageView returns;
    /**
     * actualAmount's text is the running amount due, sometimes with a leading "￥", which the click
     * handlers strip before parsing.
     */
    private TextView orderBusinessName, orderNumber, orderCoupons, activity_text, activity_jian, activity_add,orderRed, actualAmount;
    private ImageView icon;
    private Button orderSubmission, orderSubmissionPop;
    private LinearLayout zhifubaoLin, weixinLin, orderRedLin, yueLin,confirmLin;
    private CheckBox check1, check2, check3;
    CheckBox ckAll;
    /**
     * One map per product label under the key "trademark", refilled in getConfirmorder_success and
     * drawn by couponLabelAdapter.
     */
    private List<Map<String, Object>> mcouponLabelDatas;
    private RecyclerView couponLabelRecyclerView, recyclerView;
    private CouponLableAdapter couponLabelAdapter;
    private Calendar cal;
    /**
     * Captured once by getDate during initViews and used to seed the date picker; month is
     * zero-based as Calendar returns it.
     */
    private int year, month, day;
    private TextView confirmDateEdit;
    TextView integraltext;
    private EditText confirmEditPhone, confirmEditName, registrationNumber;
    /**
     * oneUse caps the quantity in iv_2; orderId is set when an order is created or the popup
     * opens; couponNumber holds the quantity text sent with the order; envelopeId stays "" until
     * the envelope picker returns an id; typeID comes from the confirm-order response and is
     * matched against envelope type ids.
     */
    private String oneUse, orderId, couponNumber, envelopeId = "", typeID,status;
    private UserEnvelopes2Persenter envelopesPersenter;//查询红包

    InItOrderPersenter inItOrderPersenter;//下单
    private InifConfirmPayPersenter confirmPayPersenter;//支付密码
    /**
     * Current quantity, parsed again from activity_text on every plus or minus tap.
     */
    int num1 = 1;
    private int type = 1;
    private int page = 10;
    /**
     * channelId and channelType are set by tapping a row in the payment popup. channelType also
     * defaults to the first channel when the list loads. "1" routes to Alipay, "2" to WeChat and
     * anything else to balance payment.
     */
    private String channelId,amount;
    ConfirmorderPersneter confirmorderPersneter;//确认订单
    private ChannelListPersneter channelListPersneter;//支付方式列表
    private initPayPersnenter payPersnenter;//余额支付
    private ImageView i_vx;
    private GetDiscountTopListPersenter discountTopListPersenter;
    private String channelType;


    private PayAdapter adapter;
    /**
     * Rows of the payment popup, rebuilt for each popup and filled asynchronously by
     * getChannelList_success.
     */
    private List<Map<String, Object>> mDatas;
    private PopupWindow mPopWindow1;
    WXDialog wxDialog;
    /**
     * Unit price times quantity, recomputed by iv_1 and iv_2 before any share deduction.
     */
    private double totalPrice = 0;
    private IWXAPI api;
    public static final String APPID = "YOUR_ALIPAY_APP_ID";
    /**
     * Last copy of actualAmount's text; the balance branch of the popup parses it as the order
     * amount.
     */
    private String price;
    private AlipayInitPayPersenter alipayInitPayPersenter;//支付宝
    private WeixinpayInitPayPersenter weixinpayInitPayPersenter;//微信
    /**
     * Extra keys shared by newIntent and the readers below; initViews and the payment handlers
     * also read some of them by equal literal strings such as "isTour" and "tourPhone".
     */
    private static final String GOTIME = "goTime";
    private static final String CARDID = "cardId";
    private static final String TOURPHONE = "tourPhone";
    private static final String TOURNAME = "tourName";
    private static final String ISTOUR = "isTour";
    private final static String WXAPPID = "YOUR_WX_APP_ID";
    private static final String ONEUSE = "oneUse";
    private static final String CODE = "code";
    private static final String BRANDID = "brandId";
    private static final String STORETYPE = "storeType";
    private static final String BUY_MONEY = "buy_money";
    private static final String ORDERID = "orderId";
    private static final String TYPE = "type";
    private static final String ORDERNUMBER = "orderNumber";
    private static final String UCOUPONID = "ucouponId";
    private static final String SHOPID = "shopId";//获取商家ID所需要的键值
    private static final String SHARESTATUS = "shareStatus";
    private static final String SHARESYSTEMMONEY = "shareMoney";
    private TextView yueMoney;
    private SharedPreferences sharedPreferences;
    private String str;

    /**
     * Account balance from the channel list response, parsed as a float and compared with the
     * order amount before a balance payment.
     */
    private String balance;

    /**
     * The socket of the latest resume; it is replaced on every onResume and set to null when it
     * closes or the activity is destroyed.
     */
    private WebSocket mWebSocket;
    /**
     * Receives each incoming socket message. Message.obtain leaves what at 0, so every message
     * schedules another acknowledgement.
     */
    private Handler mMainHandler;
    private OkHttpClient mOkHttpClient;
    private int totalCount = 0;
    /**
     * Amount after quantity and share deduction but before envelope or points; the base for the
     * envelope and points recalculations, reset whenever the quantity changes.
     */
    private String payAmountText="";
    /**
     * Face value of the chosen red envelope, 0 when none is chosen; it is reset after each order
     * attempt and each quantity change.
     */
    private double upMoney;
    /**
     * what value that routes the Alipay result map to mHandler.
     */
    private static final int SDK_PAY_FLAG = 1001;

    //ALI的
    public String RSA2_PRIVATE = "YOUR_RSA2_PRIVATE_KEY";

    /**
     * Packs the 17 string arguments into extras. type "dingdan" pays an existing order, storeType
     * "kanjia" fixes the quantity, isTour "1" shows the traveller form, and shareStatus "1"
     * subtracts shareMoney from buy_money.
     */
    public static void newIntent(Context context, String type, String orderNumber, String orderId,
                                 String shopId, String ucouponId, String oneUse, String buy_money,
                                 String code, String isTour, String tourPhone, String tourName,
                                 String cardId, String goTime, String storeType,String brandId,
                                 String shareStatus,String shareMoney) {
        Intent intent = new Intent(context, OrderConfirmActivity.class);
        intent.putExtra(SHOPID, shopId);
        intent.putExtra(UCOUPONID, ucouponId);
        intent.putExtra(ONEUSE, oneUse);
        intent.putExtra(ORDERID, orderId);
        intent.putExtra(BUY_MONEY, buy_money);
        intent.putExtra(CODE, code);
        intent.putExtra(TYPE, type);
        intent.putExtra(ORDERNUMBER, orderNumber);
        intent.putExtra(ISTOUR, isTour);
        intent.putExtra(TOURPHONE, tourPhone);
        intent.putExtra(TOURNAME, tourName);
        intent.putExtra(CARDID, cardId);
        intent.putExtra(GOTIME, goTime);
        intent.putExtra(STORETYPE, storeType);
        intent.putExtra(BRANDID, brandId);
        intent.putExtra(SHARESTATUS, shareStatus);
        intent.putExtra(SHARESYSTEMMONEY, shareMoney);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_confirm);
        // Runs on the main thread; case 0 is the only case, and it covers the messages that
        // ClientWebSocketListener posts.
        mMainHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        // The acknowledgement "收到" is posted 10 seconds later. If the socket has
                        // been closed and set to null by then, nothing is sent.
                        Handler handler = new Handler();
                        handler.postDelayed(new Runnable() {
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
        returns = findViewById(R.id.returns);
        returns.setOnClickListener(this);
        getDate();

        activity_text =findViewById(R.id.activity_text);

        activity_jian =findViewById(R.id.activity_jian);
        activity_jian.setOnClickListener(this);
        activity_add =findViewById(R.id.activity_add);
        activity_add.setOnClickListener(this);

        integraltext=findViewById(R.id.integraltext);
        ckAll=findViewById(R.id.ckAll);
        ckAll.setOnClickListener(this);

        orderBusinessName = findViewById(R.id.orderBusinessName);
        orderCoupons = findViewById(R.id.orderCoupons);
        icon = findViewById(R.id.icon);
        orderRed = findViewById(R.id.orderRed);
        actualAmount = findViewById(R.id.actualAmount);
        // Sets the first amount. With buy_money "100", shareStatus "1" and shareMoney "15", the
        // screen shows "85.0" and price and payAmountText become "85.0". If shareStatus is absent,
        // nothing is set, so payAmountText stays "".
        if(getIntent().getStringExtra(BUY_MONEY)!=null) {
            if (getIntent().getStringExtra(SHARESTATUS)!=null) {
                if (getIntent().getStringExtra(SHARESTATUS).equals("1")) {
                    double money = Double.parseDouble(getIntent().getStringExtra(BUY_MONEY)) - Double.parseDouble(getIntent().getStringExtra(SHARESYSTEMMONEY));
                    actualAmount.setText(money+"");

                    price = actualAmount.getText().toString();

                    payAmountText =money+"";

                } else{
                    actualAmount.setText(getIntent().getStringExtra(BUY_MONEY));
                    price = actualAmount.getText().toString();
                    payAmountText = getIntent().getStringExtra(BUY_MONEY);
                }
            }
        }else{
            T.show(this,"实付金额不可为空!");
        }
        orderNumber = findViewById(R.id.orderNumber);
        orderSubmission = findViewById(R.id.orderSubmission);
        orderSubmission.setOnClickListener(this);

        orderRedLin = findViewById(R.id.orderRedLin);
        orderRedLin.setOnClickListener(this);

        mcouponLabelDatas = new ArrayList<>();
        couponLabelRecyclerView = findViewById(R.id.couponLabel_recycler);
        // Tapping a label does nothing.
        couponLabelAdapter = new CouponLableAdapter(this, mcouponLabelDatas, new CouponLableAdapter.Click() {
            @Override
            public void onClick(View view, int position) {

            }
        });
        // Labels are laid out in three vertical columns.
        StaggeredGridLayoutManager layoutManager = new StaggeredGridLayoutManager(3, LinearLayoutManager.VERTICAL);
        couponLabelRecyclerView.setLayoutManager(layoutManager);
        couponLabelRecyclerView.setAdapter(couponLabelAdapter);

        confirmEditPhone = findViewById(R.id.confirmEditPhone);
        confirmEditName = findViewById(R.id.confirmEditName);
        registrationNumber = findViewById(R.id.registrationNumber);
        confirmDateEdit = findViewById(R.id.confirmDateEdit);
        confirmDateEdit.setOnClickListener(this);
        confirmLin = findViewById(R.id.confirmLin);
        // The traveller section stays hidden unless isTour is "1" below.
        confirmLin.setVisibility(View.GONE);


        // In "dingdan" mode the quantity shows the orderNumber extra and the traveller fields
        // can't be focused by touch. The envelope row is hidden. onClick also ignores quantity
        // taps in this mode and sends submission straight to the payment popup.
        if (getIntent().getStringExtra(TYPE) != null) {
            if (getIntent().getStringExtra(TYPE).equals("dingdan")) {
                activity_text.setText(getIntent().getStringExtra(ORDERNUMBER));
                confirmEditPhone.setFocusableInTouchMode(false);
                confirmEditName.setFocusableInTouchMode(false);
                registrationNumber.setFocusableInTouchMode(false);
                confirmDateEdit.setFocusableInTouchMode(false);
                orderRedLin.setVisibility(View.GONE);
            }
        }
        if(getIntent().getStringExtra(STORETYPE)!=null) {
            // A "kanjia" store shows the same fixed quantity but disables the plus and minus
            // buttons instead of the traveller fields.
            if (getIntent().getStringExtra(STORETYPE).equals("kanjia")) {
                activity_text.setText(getIntent().getStringExtra(ORDERNUMBER));
                orderRedLin.setVisibility(View.GONE);
                activity_jian.setEnabled(false);
                activity_add.setEnabled(false);
            }
        }
        // Prefills the traveller fields with any values already passed in, so a resumed order
        // keeps its data.
        if (getIntent().getStringExtra("isTour") != null) {
            if (getIntent().getStringExtra("isTour").equals("1")) {
                confirmLin.setVisibility(View.VISIBLE);
                if (getIntent().getStringExtra("tourPhone")!=null) {
                    confirmEditPhone.setText(getIntent().getStringExtra("tourPhone"));
                }
                if (getIntent().getStringExtra("tourName")!=null) {
                    confirmEditName.setText(getIntent().getStringExtra("tourName"));
                }
                if (getIntent().getStringExtra("cardId")!=null) {
                    registrationNumber.setText(getIntent().getStringExtra("cardId"));
                }
                if (getIntent().getStringExtra("goTime")!=null) {
                    confirmDateEdit.setText(getIntent().getStringExtra("goTime"));
                }
            }
        }
    }

    private void webSocketConnect() {
        String mac = getMacAddress();
        mOkHttpClient = new OkHttpClient();
        // Example: a MAC "0A:1B:2C:3D:4E:5F", shop "12" and user "7" give webSocketUrl +
        // "0A:1B:2C:3D:4E:5F/1,12,7".
        Request request = new Request.Builder().url(RequestUrl.webSocketUrl + mac + "/1," + getIntent().getStringExtra(SHOPID) + "," + FragmentMain.userId + "").build();
        //new ClientWebSocketListener是WebSocket的监听器
        ClientWebSocketListener listener = new ClientWebSocketListener();
        // The socket of an earlier resume is closed. The new one is held at once, so the
        // payment notice that WXCode sends right after this is queued until it opens.
        if (mWebSocket != null) {
            mWebSocket.close(1000, "再见");
        }
        mWebSocket = mOkHttpClient.newWebSocket(request, listener);
        // shutdown() still lets the connect task already submitted by newWebSocket run but refuses
        // new tasks. A new client is built on every connect, so this one is never reused for
        // calls.
        mOkHttpClient.dispatcher().executorService().shutdown();
    }

    /**
     * On open it adopts the socket and sends "收到". Each text or binary frame becomes a what-0
     * message for mMainHandler, which answers 10 seconds later.
     */
    private final class ClientWebSocketListener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);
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
            // Binary frames are decoded as UTF-8, so the handler always gets a String in obj.
            message.obj = bytes.utf8();
            mMainHandler.sendMessage(message);

        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String
                reason) {
            super.onClosing(webSocket, code, reason);
            // Answers a close started by the server with the normal status 1000.
            webSocket.close(1000, "再见");
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
            // The field is cleared only if it still holds this socket, so when a socket replaced
            // on an earlier resume closes, the newer one is kept.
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




    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pauses Glide loads for the application context and closes the socket, so no
        // acknowledgement or payment notice goes out after the screen is gone.
        Glide.with(getApplicationContext()).pauseRequests();
        if (mWebSocket != null) {
            mWebSocket.close(1000, "再见");
            mWebSocket = null;
        }
    }


    //获取手机的mac地址

    public String getMacAddress() {
        String macAddress;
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
            if (addr == null) {
                return "02:00:00:00:00:02";
            }
            for (byte b : addr) {
                buf.append(String.format("%02X:", b));
            }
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


    @Override
    public void initData() {
        // Starts the confirm-order and points requests. The envelope presenter is created only
        // once confirm order succeeds, so the quantity and envelope handlers that refresh
        // envelopes rely on that response having arrived.
        showProgressDialog(getString(R.string.progress), true);
        inItOrderPersenter = new InItOrderPersenter(OrderConfirmActivity.this);//下单
        confirmorderPersneter = new ConfirmorderPersneter(this);//确认订单
        confirmorderPersneter.setConfirmorder(getIntent().getStringExtra(SHOPID), getIntent().getStringExtra(UCOUPONID));
        channelListPersneter = new ChannelListPersneter(this);//支付方式列表
        payPersnenter = new initPayPersnenter(this);//支付密码状态1.获取余额
        confirmPayPersenter = new InifConfirmPayPersenter(this);//2.支付
        alipayInitPayPersenter = new AlipayInitPayPersenter(this);//支付宝支付
        weixinpayInitPayPersenter = new WeixinpayInitPayPersenter(this);//微信支付
        discountTopListPersenter = new GetDiscountTopListPersenter(this);//获取推荐商家的二维码地址
        balanceIntegralPersenter = new BalanceIntegralPersenter(this);//积分比例

        balanceIntegralPersenter.getBalanceIntegral(UserId.ID);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reconnecting first means WXCode's payment notice goes through the socket of this resume.
        webSocketConnect();
        WXCode();
    }


    /**
     * Counts usable envelopes: the amount must reach the envelope's reductionMoney. A non-empty
     * typeId must equal typeID; otherwise a non-empty shopId must equal the shop extra. Example:
     * amount "￥120.00", threshold "100", empty typeId and shopId "12" matching, so it is counted.
     * An empty list leaves the label untouched.
     */
    @Override
    public void getUserEnvelopes2_success(List<UserEnvelopes2Bean> ls_bean) {
        dismissProgressDialog();
        if (ls_bean.size() != 0) {
            int canUseCount = 0;
            for (int i = 0; i < ls_bean.size(); i++) {
                price = actualAmount.getText().toString();
                if (!price.equals("")) {
                    String shifu;
                    if (price.contains("￥")) {
                        shifu = price.substring(1);
                    } else {
                        shifu = price;
                    }
                    int ret_code = 0;
                    double mon = Double.parseDouble(shifu);
                    double conditionRed = Double.parseDouble(ls_bean.get(i).getReductionMoney());
                    if (mon >= conditionRed) {
                        ret_code = 1;

                        if (ls_bean.get(i).getTypeId().length() > 0) {//判断是不是符合购买商品类型
                            if (ls_bean.get(i).getTypeId().equals(typeID)) {
                                ret_code = 1;
                            } else {
                                ret_code = 0;
                            }
                        } else if (ls_bean.get(i).getShopId().length() > 0) {//判断是不是符合购买商品
                            if (ls_bean.get(i).getShopId().equals(getIntent().getStringExtra(SHOPID))) {
                                ret_code = 1;
                            } else {
                                ret_code = 0;
                            }
                        }
                    }
                    if (ret_code == 1) canUseCount++;

                } else {
                    T.show(this, "实付金额不可为空!");
                }
            }
            // The count replaces the label only when no envelope is applied; once one is chosen,
            // the label keeps its value such as "10元".
            if (upMoney == 0) {
                if (canUseCount > 0) {
                    orderRed.setText(String.valueOf(canUseCount) + "张可用");
                } else {
                    orderRed.setText("暂无可用红包");
                }
            }
        }
    }

    @Override
    public void getUserEnvelopes2_fail(int errorcode, String message) {
        dismissProgressDialog();
    }

    /**
     * integral is the user's points and scale is the points-per-amount ratio. integralType is the
     * points actually deducted, sent with the order, and is 0 when the box is unchecked.
     */
    private double integral,scale;
    double integralType=0;
    BalanceIntegralPersenter balanceIntegralPersenter;
    private void getDate() {
        cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        Log.i("wxy",("year"+year));
        month = cal.get(Calendar.MONTH);   //获取到的月份是从0开始计数
        day = cal.get(Calendar.DATE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.returns:
                finish();
                break;
            case R.id.activity_jian://减
                // Quantity taps need the type extra to be non-null, because equals is called on
                // it; "dingdan" orders ignore them.
                if (!getIntent().getStringExtra(TYPE).equals("dingdan")) {
                    if (!getIntent().getStringExtra(BUY_MONEY).equals("")) {
                        iv_1();
                    } else {
                        T.show(this, "实付金额不可为空");
                    }
                }
                break;

            case R.id.activity_add://加
                if (!getIntent().getStringExtra(TYPE).equals("dingdan")) {
                    if (!getIntent().getStringExtra(BUY_MONEY).equals("")) {
                        iv_2();
                    } else {
                        T.show(this, "实付金额不可为空");
                    }
                }
                break;
            // Opens the envelope picker with request code 1, passing the amount without "￥",
            // typeID and the shop id. The choice comes back in onActivityResult.
            case R.id.orderRedLin://红包
                couponNumber = activity_text.getText().toString();

                if (TextUtils.isEmpty(couponNumber)) {
                    T.show(this, "实付金额不可为空！");
                    return;
                }
                price = actualAmount.getText().toString();
                String str;
                if (price.contains("￥")) {
                    str = price.substring(1);
                } else {
                    str = price;
                }
                Intent intent3 = new Intent();
                intent3.setClass(this, OrderRedList2Activity.class);
                intent3.putExtra("mon", str);
                intent3.putExtra("typeID", typeID);
                intent3.putExtra("shopid", getIntent().getStringExtra(SHOPID));
                startActivityForResult(intent3, 1);
                break;
            case R.id.ckAll:
                if (ckAll.isChecked()) {
                    // If points and ratio are both 0, checking only shows the points and restores
                    // payAmountText minus upMoney, floored at 0.
                    if (integral==0&&scale==0&&scale==0){
                        integralType=0;
                        integraltext.setText("当前积分为" + integral );
                        actualAmount.setText(String.valueOf(Math.max(Double.parseDouble(payAmountText) - upMoney, 0)));
                    }else {
                        // Deduction = min(amount × scale rounded to one decimal, points). With
                        // amount "85.0", scale 0.1 and 5 points, 8.5 is capped to 5, 0 points
                        // remain and "80.0" is shown. The amount is read from the current display.
                        String mLal = String.valueOf(integral);
                        price = actualAmount.getText().toString();
                        String strs;
                        if (price.contains("￥")) {
                            strs = price.substring(1);
                        } else {
                            strs = price;
                        }
                        // DecimalFormat rounds half-even by default, so 8.25 formats as "8.2".
                        DecimalFormat myformat = new DecimalFormat("0.0");
                        double mMoney = Double.parseDouble(strs);
                        double mScale = scale;
                        double e = mMoney * mScale;
                        double decimal = Math.min(Double.parseDouble(myformat.format(e)), integral);
                        double mIntegral = integral - decimal;
                        integralType=decimal;
                        integraltext.setText("当前积分为" + mIntegral + " 可抵扣" + decimal);
                        double v = Double.parseDouble(strs) - decimal;
                        actualAmount.setText(myformat.format(v));
                    }
                } else {
                    // Unchecking drops the deduction and rebuilds the amount from payAmountText
                    // and the envelope value, floored at 0.
                    integralType=0;
                    integraltext.setText("当前积分为" + integral);
                    actualAmount.setText(String.valueOf(Math.max(Double.parseDouble(payAmountText) - upMoney, 0)));
                }
                break;
            case R.id.orderSubmission://提交
                // Existing orders and "kanjia" items skip order creation and pay the order id
                // passed in. When the type isn't "dingdan", the storeType extra must be present,
                // because equals runs on it.
                if (getIntent().getStringExtra(TYPE).equals("dingdan")||getIntent().getStringExtra(STORETYPE).equals("kanjia")) {
                    showPopupWindow(getIntent().getStringExtra(ORDERID));
                    return;
                }
                showProgressDialog(getString(R.string.progress), true);
                couponNumber = activity_text.getText().toString();
                price = actualAmount.getText().toString();
                String strs;
                if (price.contains("￥")) {
                    strs = price.substring(1);
                } else {
                    strs = price;
                }

                if (TextUtils.isEmpty(strs)) {
                    dismissProgressDialog();
                    T.show(this, "实付金额不可为空！");
                    return;
                }
                // The amount must parse to more than 0. A large envelope can bring it to 0, and
                // the order is then refused.
                if (Double.parseDouble(strs) <= 0) {
                    dismissProgressDialog();
                    T.show(this, "订单实付金额必须大于 0,请选择其他红包金额使用！");
                    return;
                }

                // An order is created only when the isTour extra is present. Traveller inputs lose
                // spaces and hyphens, so a date shown as YYYY-MM-DD is sent as YYYYMMDD.
                if (getIntent().getStringExtra(ISTOUR) != null) {
                    if (getIntent().getStringExtra(ISTOUR).equals("1")) {
                        String mPhone = confirmEditPhone.getText().toString().trim().replace(" ", "").replace("-", "");
                        if (TextUtils.isEmpty(mPhone)) {
                            dismissProgressDialog();
                            T.show(this, "手机号不可为空！");
                            return;
                        }
                        String mName = confirmEditName.getText().toString().trim().replace(" ", "").replace("-", "");
                        if (TextUtils.isEmpty(mName)) {
                            dismissProgressDialog();
                            T.show(this, "姓名不可为空！");
                            return;
                        }
                        String mID = registrationNumber.getText().toString().trim().replace(" ", "").replace("-", "");
                        if (TextUtils.isEmpty(mID)) {
                            dismissProgressDialog();
                            T.show(this, "身份证号不可为空！");
                            return;
                        }
                        String mDate = confirmDateEdit.getText().toString().trim().replace(" ", "").replace("-", "");
                        if (TextUtils.isEmpty(mDate)) {
                            dismissProgressDialog();
                            T.show(this, "出行日期不可为空！");
                            return;
                        }
                        inItOrderPersenter.getInItOrder(UserId.userIdFeng,
                                getIntent().getStringExtra(SHOPID),
                                getIntent().getStringExtra(UCOUPONID),
                                couponNumber, envelopeId,
                                strs,
                                mPhone, mName, mID, mDate,
                                getIntent().getStringExtra(SHARESTATUS),
                                String.valueOf(integralType));
                    } else {
                        // Non-tour orders send null for phone, name, id number and date.
                        inItOrderPersenter.getInItOrder(UserId.userIdFeng,
                                getIntent().getStringExtra(SHOPID),
                                getIntent().getStringExtra(UCOUPONID),
                                couponNumber, envelopeId,
                                strs, null, null,null,null,
                                getIntent().getStringExtra(SHARESTATUS),
                                String.valueOf(integralType));
                    }
                }
                break;

            case R.id.confirmDateEdit://出行日期
                //日期格式YYYY-MM-dd
                DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker dp, int year, int month, int dayOfMonth) {
                        // The picker month is zero-based: month 8 becomes "09" and month 9 becomes
                        // "10"; days below 10 get a leading zero.
                        String mm = String.valueOf(month + 1);
                        if (month < 9) {
                            mm = "0" + (month + 1);
                        }
                        String dd = String.valueOf(dayOfMonth);
                        if (dayOfMonth < 10) {
                            dd = "0" + dayOfMonth;
                        }
                        confirmDateEdit.setText(year + "-" + mm + "-" + dd);
                        String s = confirmDateEdit.getText().toString().replace(" ", "");
                    }
                };

                final DatePickerDialog dialog1 = new DatePickerDialog(this, 3, listener, year, month,day + 2);

                // Limits the choice to the current day-of-month plus 1 through plus 5.
                // Date.setDate rolls past the month's end into the next month, so the range stays
                // tomorrow to five days ahead.
                if (Build.VERSION.SDK_INT >= 11) {
                    DatePicker datePicker = dialog1.getDatePicker();
                    Date date0 = new Date();
                    date0.setDate(day+1);
                    long dateF = date0.getTime();
                    Date date1 = new Date();
                    date1.setDate(day+5);
                    long dateE = date1.getTime();
                    datePicker.setMinDate(dateF);
                    datePicker.setMaxDate(dateE);
                }
                dialog1.show();
                break;
        }
    }

    @Override
    public void getBalanceIntegral_success(BalanceIntegralBean ls_bean) {
        dismissProgressDialog();
        // Hides the points checkbox when the user has no positive balance; the ratio is stored
        // either way.
        if(ls_bean!=null){
            integral = ls_bean.getIntegral();
            if(integral<=0){
                ckAll.setVisibility(View.GONE);
                integraltext.setText("当前积分为" + integral+"不可使用");
            }else {
                ckAll.setVisibility(View.VISIBLE);
                integraltext.setText("当前积分为" + integral);
            }
            scale = ls_bean.getScale();
        }
    }

    @Override
    public void getBalanceIntegral_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this,message);
    }

    @Override
    public void getInItOrder_success(InitOrderBean ls_bean) {
        dismissProgressDialog();
        // Records "下单成功" under "type", saves the new order id to storage, keeps the server total
        // in amount and opens the payment popup.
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
        // The envelope label and value are cleared even when the bean is null.
        orderRed.setText("");
        upMoney=0;
    }

    /**
     * Stores the order id in "order_Id" with a synchronous commit. The Alipay and WeChat success
     * paths read it back from there instead of from the field.
     */
    private void WriteUserInfo(String s) {
        dismissProgressDialog();
        SharedPreferences userInfo = getSharedPreferences("order_Id", 0);
        SharedPreferences.Editor editor = userInfo.edit();
        editor.putString("orderId", s);
        editor.commit();
    }

    @Override
    public void getInItOrder_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(OrderConfirmActivity.this, message);
        orderRed.setText("");
        upMoney =0;
    }

    @Override
    public void getConfirmorder_success(ConfirmorderBean ls_bean) {
        dismissProgressDialog();
        mcouponLabelDatas.clear();
        // Fills the header from the response. oneUse must arrive here before iv_2 can parse it as
        // the maximum quantity.
        if (ls_bean != null) {
            if (ls_bean.getIcon() != null) {
                Glide.with(this).load(ls_bean.getIcon())
                        .asBitmap().skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new BitmapTransformation[]{new CenterCrop(this),
                                new GlideRoundTransform(this, 4)})
                        .error(R.mipmap.hongbailogo)
                        .into(icon);
            }
            if (ls_bean.getOneUse() != null) {
                oneUse = ls_bean.getOneUse();
                orderNumber.setText(oneUse);
            }
            if (ls_bean.getProName() != null) {
                orderCoupons.setText(ls_bean.getProName());
            }
            if (ls_bean.getName() != null) {
                orderBusinessName.setText(ls_bean.getName());
            }
            if (ls_bean.getTypeId() != null) {
                typeID = ls_bean.getTypeId();
            }
            if (ls_bean.getLableName() != null && ls_bean.getLableName().size() != 0) {
                for (int i = 0; i < ls_bean.getLableName().size(); i++) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("trademark", ls_bean.getLableName().get(i).getLableName());
                    mcouponLabelDatas.add(map);
                }
                couponLabelAdapter.notifyDataSetChanged();
            }
        }
        // The envelope query starts even when the bean is null, and this is where
        // envelopesPersenter is first created.
        envelopesPersenter = new UserEnvelopes2Persenter(this);//查询红包
        envelopesPersenter.getUserEnvelopes2(UserId.userIdFeng);

    }

    @Override
    public void getConfirmorder_fail(int errorcode, String message) {
        dismissProgressDialog();
        if (getIntent().getStringExtra(SHOPID) != null) {
            T.show(this, message);
        }
    }

    //支付方式弹窗
    private void showPopupWindow(String s) {
        // Saves the order id and requests the channel list, which fills mDatas asynchronously; the
        // popup opens before the rows arrive.
        orderId = s;
        WriteUserInfo(s);
        channelListPersneter.setChannelList(UserId.userIdFeng);

        View contentView = LayoutInflater.from(this).inflate(R.layout.payment_method, null);
        //处理popWindow 显示内容
        mPopWindow1 = new PopupWindow(contentView,
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);//创建PopupWindow实例,,LayoutParams.MATCH_PARENT 全屏
        // 点击空白处时，隐藏掉pop窗口
        View view = contentView.findViewById(R.id.view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow1.dismiss();
            }
        });
        mPopWindow1.setContentView(contentView);
        mPopWindow1.setBackgroundDrawable(new BitmapDrawable());
        //设置SelectPicPopupWindow弹出窗体可点击
        mPopWindow1.setFocusable(true);
        mPopWindow1.setOutsideTouchable(true);
        mPopWindow1.update();


        //支付方式列表
        mDatas = new ArrayList<>();
        recyclerView = (RecyclerView) contentView.findViewById(R.id.pay_recycler);
        adapter = new PayAdapter(this, mDatas, new PayAdapter.Click() {
            @Override
            public void onClick(View view, final int position) {
                // Tapping a row only records its channel; payment starts from the popup's button.
                channelId = mDatas.get(position).get("channelId").toString();
                channelType = mDatas.get(position).get("channelType").toString();
            }
        });

        orderSubmissionPop = contentView.findViewById(R.id.orderSubmissionPop);
        orderSubmissionPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mPopWindow1.dismiss();

                // With no channel type, nothing happens. "1" asks the server for Alipay order info
                // and "2" for WeChat parameters.
                if (channelType != null) {
                    if (channelType.equals("1")) {
                        showProgressDialog(getString(R.string.progress), true);
                        alipayInitPayPersenter.setAlipayInitPay(orderId);
                    } else if (channelType.equals("2")) {
                        showProgressDialog(getString(R.string.progress), true);
                        weixinpayInitPayPersenter.getWeixinpayInitPay(orderId);
                    } else {
                        String str;
                        if (price.contains("￥")) {
                            str = price.substring(1);
                        } else {
                            str = price;
                        }
                        // Balance payment compares the order amount from price with the loaded
                        // balance. If the balance is lower, a toast is shown. Otherwise the
                        // password status is requested through setInitPay.
                        float f = Float.parseFloat(str);//你的订单金额
                        float bf = Float.parseFloat(balance);//你的余额
                        if (bf < f) {
                            T.show(OrderConfirmActivity.this, "余额不足！");
                        } else {
                            showProgressDialog(getString(R.string.progress), true);
                            payPersnenter.setInitPay(orderId);
                        }

                    }
                }
            }
        });

        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        View rootview1 = LayoutInflater.from(this).inflate(R.layout.activity_order_confirm, null);
        mPopWindow1.showAtLocation(rootview1, Gravity.BOTTOM, 0, 0);

    }


    //购物车减数
    public void iv_1() {
        // Lowers the quantity, never below 1, and recomputes unit × quantity, minus shareMoney
        // when shareStatus is "1". Unit "30", quantity 3→2 and shareMoney "5" give "￥55.00". The
        // display changes only when the shareStatus extra is present.
        num1 = Integer.parseInt(activity_text.getText().toString());
        if(num1>1){
            num1--;
            String unitPrices;
            if(getIntent().getStringExtra(BUY_MONEY).contains("￥")){
                unitPrices=getIntent().getStringExtra(BUY_MONEY).substring(1);
            }else {
                unitPrices=getIntent().getStringExtra(BUY_MONEY);
            }
            Double price = Double.parseDouble(unitPrices);
            totalPrice = price * num1;
            if (getIntent().getStringExtra(SHARESTATUS)!=null) {
                if (getIntent().getStringExtra(SHARESTATUS).equals("1")) {
                    double money = totalPrice - Double.parseDouble(getIntent().getStringExtra(SHARESYSTEMMONEY));
                    DecimalFormat myformat = new DecimalFormat("0.00");
                    str = myformat.format(money);
                    payAmountText = str;
                    activity_text.setText(Integer.toString(num1));
                    actualAmount.setText("￥" + str);
                    // A new quantity cancels the applied envelope and requests the envelope list
                    // again, so the usable count is refreshed for the new amount.
                    envelopesPersenter.getUserEnvelopes2(UserId.userIdFeng);
                    orderRed.setText("");
                    upMoney=0;
                } else {
                    DecimalFormat myformat = new DecimalFormat("0.00");
                    str = myformat.format(totalPrice);
                    payAmountText = str;
                    activity_text.setText(Integer.toString(num1));
                    actualAmount.setText("￥" + str);
                    envelopesPersenter.getUserEnvelopes2(UserId.userIdFeng);
                    orderRed.setText("");
                    upMoney=0;
                }
            }
        }
    }


    //购物车加数
    public void iv_2() {
        // Raises the quantity up to oneUse and recomputes the amount the same way as iv_1. Unit
        // "30" at quantity 2→3 with no share gives "￥90.00".
        num1 = Integer.parseInt(activity_text.getText().toString());
        if (num1 < Integer.parseInt(oneUse)) {
            num1++;
            String unitPrices;
            if(getIntent().getStringExtra(BUY_MONEY).contains("￥")){
                unitPrices=getIntent().getStringExtra(BUY_MONEY).substring(1);
            }else {
                unitPrices=getIntent().getStringExtra(BUY_MONEY);
            }
            Double price = Double.parseDouble(unitPrices);
            totalPrice = price * num1;
            if (getIntent().getStringExtra(SHARESTATUS)!=null) {
                if (getIntent().getStringExtra(SHARESTATUS).equals("1")) {
                    double money = totalPrice - Double.parseDouble(getIntent().getStringExtra(SHARESYSTEMMONEY));
                    DecimalFormat myformat = new DecimalFormat("0.00");
                    str = myformat.format(money);
                    payAmountText = str;
                    activity_text.setText(Integer.toString(num1));
                    actualAmount.setText("￥" + str);
                    envelopesPersenter.getUserEnvelopes2(UserId.userIdFeng);
                    orderRed.setText("");
                    upMoney=0;
                } else {
                    DecimalFormat myformat = new DecimalFormat("0.00");
                    str = myformat.format(totalPrice);
                    payAmountText = str;
                    activity_text.setText(Integer.toString(num1));
                    actualAmount.setText("￥" + str);
                    envelopesPersenter.getUserEnvelopes2(UserId.userIdFeng);
                    orderRed.setText("");
                    upMoney=0;
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request 1 is the envelope picker; its result carries "money" (face value) and "id".
        switch (requestCode) {
            case 1:
                if (data != null) {
                    if(data.getStringExtra("money")!=null&&data.getStringExtra("money").length()!=0) {
                        upMoney = Double.parseDouble(data.getStringExtra("money"));
                        orderRed.setText(data.getStringExtra("money") + "元");


                        couponNumber = activity_text.getText().toString();

                        if (TextUtils.isEmpty(couponNumber)) {
                            T.show(this, "实付金额不可为空！");
                            return;
                        }

                        // 实付金额减去红包面值，最低为 0
                        if (getIntent().getStringExtra(SHARESTATUS)!=null) {
                            if (getIntent().getStringExtra(SHARESTATUS).equals("1")) {
                                double money = Double.parseDouble(payAmountText);
                                double m=money-upMoney;
                                if (m>0){
                                }else m=0;
                                actualAmount.setText(String.valueOf(m));
                                envelopesPersenter.getUserEnvelopes2(UserId.userIdFeng);
                            } else if (payAmountText != null) {
                                double m=Double.parseDouble(payAmountText)- upMoney;
                                if (m>0){
                                }else m=0;
                                actualAmount.setText(String.valueOf(m));
                                envelopesPersenter.getUserEnvelopes2(UserId.userIdFeng);
                            }
                        }

                    }
                    // The envelope id is kept for the order request even if no money value came
                    // back.
                    if(data.getStringExtra("id")!=null&&data.getStringExtra("id").length()!=0){
                        envelopeId = data.getStringExtra("id");
                    }
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void getAlipayInitPay_success(String ls_bean) {
        dismissProgressDialog();
        // The string from the server is passed whole to PayTask.payV2, which blocks until the
        // Alipay flow ends. Its result map is posted to mHandler with SDK_PAY_FLAG, so it is
        // handled on the main thread.
        final String orderInfo = ls_bean;
        Runnable payRunnable = new Runnable() {

            @Override
            public void run() {
                PayTask alipay = new PayTask(OrderConfirmActivity.this);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Log.i("msp", result.toString());
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                mHandler.sendMessage(msg);
            }
        };
        // 必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @Override
    public void getWeixinpayInitPay_success(WeixinpayInitPayBean ls_bean) {
        dismissProgressDialog();
        final String noncestr, partnerid, prepayid, timestamp, sign;
        // The request is built from server-signed fields with packageValue "Sign=WXPay". The
        // outcome is not returned here; WXCode reads errCode from the "code" preferences on the
        // next resume.
        api = WXAPIFactory.createWXAPI(this, WXAPPID, true);
        api.registerApp(WXAPPID);
        noncestr = ls_bean.getNoncestr();
        partnerid = ls_bean.getPartnerid();
        prepayid = ls_bean.getPrepayid();
        timestamp = ls_bean.getTimestamp();
        sign = ls_bean.getSign();

        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayReq reqs = new PayReq();
                reqs.appId = WXAPPID;
                reqs.partnerId = partnerid;
                reqs.prepayId = prepayid;
                reqs.packageValue = "Sign=WXPay";
                reqs.nonceStr = noncestr;
                reqs.timeStamp = timestamp;
                reqs.sign = sign;
                api.sendReq(reqs);

            }
        };
        //必须异步调用
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG:{
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    /**
                     * 对于支付结果，请商户依赖服务端的异步通知结果。同步通知结果，仅作为支付结束的通知。
                     */

                    String resultInfo = payResult.getResult();// 同步返回需要验证的信息
                    String resultStatus = payResult.getResultStatus();


                    // Only resultStatus "9000" counts as success. Any other status shows WXDialog,
                    // whose button just closes it and leaves the user on this screen.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        dismissProgressDialog();
                        Toast.makeText(OrderConfirmActivity.this, "支付成功", Toast.LENGTH_SHORT).show();
                        if (mWebSocket != null) {
                            // Sends "3,<userId>" so the socket peer learns the payment succeeded.
                            mWebSocket.send("3"+","+FragmentMain.userId);
                        }
                        sharedPreferences = getSharedPreferences("order_Id",0);
                        orderId = sharedPreferences.getString("orderId","");
                        //二维码标识
                        if(getIntent().getStringExtra(OrderConfirmActivity.BRANDID)!=null&&!getIntent().getStringExtra(OrderConfirmActivity.BRANDID).equals("")) {
                            showProgressDialog(getString(R.string.progress), true);
                            discountTopListPersenter.getDetailsTopList(orderId);
                            return;
                        }
                        // A tour order finishes with an SMS notice; any other isTour value opens
                        // the purchase success screen. With no isTour extra, the screen stays
                        // open.
                        if (getIntent().getStringExtra("isTour") != null) {
                            if (getIntent().getStringExtra("isTour").equals("1")) {
                                finish();
                                T.show(OrderConfirmActivity.this, "请注意查收短信");
                            } else {
                                PurchaseSuccessActivity.newIntent(OrderConfirmActivity.this, orderId, getIntent().getStringExtra(SHOPID),"");
                                finish();
                            }
                        }
                    } else {
                        if (wxDialog == null) {
                            wxDialog = new WXDialog(OrderConfirmActivity.this);
                        }
                        wxDialog.setOnClickDialog(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                dismissProgressDialog();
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
        };
    };

    /**
     * errCode defaults to -1, which does nothing, and other values are also ignored. -2 shows
     * WXDialog, whose button closes this screen. 0 runs the same success path as Alipay, with an
     * extra socket notice in both isTour branches.
     */
    private void WXCode() {
        sharedPreferences = getSharedPreferences(CODE,0);
        int errCode = sharedPreferences.getInt("errCode",-1);
        switch (errCode){
            case -2://用户取消
                // 引导弹窗
                if (wxDialog == null) {
                    wxDialog = new WXDialog(this);
                }
                wxDialog.setOnClickDialog(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        wxDialog.dismiss();
                        finish();
                    }
                });
                wxDialog.show();

                break;
            case 0://支付成功
                dismissProgressDialog();
                Toast.makeText(this, "支付成功！", Toast.LENGTH_SHORT).show();
                if (mWebSocket != null) {
                    mWebSocket.send("3"+","+FragmentMain.userId);
                }
                sharedPreferences = getSharedPreferences("order_Id",0);
                orderId = sharedPreferences.getString("orderId","");
                if(getIntent().getStringExtra(OrderConfirmActivity.BRANDID)!=null&&!getIntent().getStringExtra(OrderConfirmActivity.BRANDID).equals("")) {
                    showProgressDialog(getString(R.string.progress), true);
                    discountTopListPersenter.getDetailsTopList(orderId);
                    return;
                }
                if (getIntent().getStringExtra("isTour") != null) {
                    if (getIntent().getStringExtra("isTour").equals("1")) {
                        if (mWebSocket != null) {
                            mWebSocket.send("3"+","+FragmentMain.userId);
                        }
                        finish();
                        T.show(this, "请注意查收短信");
                    } else {
                        if (mWebSocket != null) {
                            mWebSocket.send("3"+","+FragmentMain.userId);
                        }
                        PurchaseSuccessActivity.newIntent(this, orderId, getIntent().getStringExtra(SHOPID),"");
                        finish();
                    }
                }
                break;
        }
    }

    @Override
    public void getWeixinpayInitPay_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(OrderConfirmActivity.this, message);
    }

    @Override
    public void getAlipayInitPay_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(OrderConfirmActivity.this, message);
    }
    @Override
    public void getChannelList_success(ChannelListBean ls_bean) {
        dismissProgressDialog();
        // The balance is copied into every row. channelType defaults to the first channel so the
        // pay button works without a tap; channelId has no default. An empty list keeps the
        // previous channelType.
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
        T.show(this, message);
    }

    //获取支付密码状态
    private PayDialog payDialog1;
    @Override
    public void getInitPay_success(InitPayBean ls_bean) {
        dismissProgressDialog();
        if (ls_bean != null) {
            if (String.valueOf(ls_bean.getStatus()) != null) {
                status = String.valueOf(ls_bean.getStatus());
                // Status "0" sends the user to set up a payment password. Any other status opens
                // PayDialog, whose entered password s is sent with the order id to confirm the
                // balance payment.
                if (String.valueOf(status).equals("0")) {
                    PayPasswordManagementActivity.newIntent(OrderConfirmActivity.this);
                } else {

                    payDialog1 = new PayDialog(this,
                            new PayDialog.MyListener() {
                                @Override
                                public void onClick(View v, String s) {
                                    showProgressDialog(getString(R.string.progress), true);
                                    confirmPayPersenter.setInifConfirmPay(orderId, s);
                                }
                            });
                    payDialog1.show();
                }
            }
        }
    }

    @Override
    public void getInitPay_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this, message);
    }

    @Override
    public void getInifConfirmPay_success(String ls_bean) {
        // Same ending as the other success paths, but orderId comes from the field instead of
        // storage. The socket notice is sent only in the isTour branches, not on the brandId
        // redirect.
        dismissProgressDialog();
        payDialog1.dismiss();
        if(getIntent().getStringExtra(OrderConfirmActivity.BRANDID)!=null&&!getIntent().getStringExtra(OrderConfirmActivity.BRANDID).equals("")) {
            showProgressDialog(getString(R.string.progress), true);
            discountTopListPersenter.getDetailsTopList(orderId);
            return;
        }
        if (getIntent().getStringExtra(ISTOUR) != null) {
            if (getIntent().getStringExtra(ISTOUR).equals("1")) {
                if (mWebSocket != null) {
                    mWebSocket.send("3"+","+FragmentMain.userId);
                }
                finish();
                T.show(OrderConfirmActivity.this, "请注意查收短信");
            } else {
                if (mWebSocket != null) {
                    mWebSocket.send("3"+","+FragmentMain.userId);
                }
                PurchaseSuccessActivity.newIntent(OrderConfirmActivity.this, orderId, getIntent().getStringExtra(SHOPID),"");
                finish();
            }
        }

    }

    @Override
    public void getInifConfirmPay_fail(int errorcode, String message) {
        dismissProgressDialog();
        // Closes the password dialog and shows the server message; the order stays open for
        // another attempt.
        payDialog1.dismiss();
        T.show(OrderConfirmActivity.this, message);
    }

    @Override
    public void user_token(int errorcode, String message) {
        dismissProgressDialog();
        // Token errors go to UserToken with the code and message.
        UserToken.getUserToken(this, errorcode, message);
    }

    @Override
    public void getGetDiscountTopList_success(GetDiscountTopListBean ls_bean) {
        dismissProgressDialog();
        if(ls_bean!=null){
            // Opens the returned URL in InvitationCodeActivity and closes this screen. A null URL
            // shows a toast and keeps the screen open.
            if (ls_bean.getUrl()!=null){
                String url = ls_bean.getUrl();
                InvitationCodeActivity.newIntent(this,url,"");
                finish();
            }else {
                T.show(this,"URL为空！");
            }
        }
    }

    @Override
    public void getGetDiscountTopList_fail(int errorcode, String message) {
        // Only the progress dialog is closed, so a failed lookup leaves the user on this screen
        // after paying.
        dismissProgressDialog();
    }

}
