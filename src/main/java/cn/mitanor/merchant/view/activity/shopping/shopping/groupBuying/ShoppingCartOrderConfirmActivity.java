/*
 * Confirms and pays for an order made of several cart items. The intent carries the cart total,
 * the goods string, the cart ids and an address id. initData asks the server for the confirmed
 * address and goods and for the user's points, and both callbacks fill the page and recompute
 * amounts through showAmounts. Submitting places the order once, stores its id in preferences for
 * the success page, then opens a payment sheet whose channel list arrives asynchronously. Alipay,
 * WeChat and balance payment each go through their own presenter and callbacks, and the static
 * helpers take the activity as a parameter.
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
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.BalanceIntegralBean;
import cn.mitanor.merchant.bean.shopping.ChannelListBean;
import cn.mitanor.merchant.bean.shopping.GetConfirmOrderBean;
import cn.mitanor.merchant.bean.shopping.InitGroupPayBean;
import cn.mitanor.merchant.bean.shopping.InitOrderGruopBean;
import cn.mitanor.merchant.bean.shopping.WeiCinPayInitGroupPayBean;
import cn.mitanor.merchant.bean.shopping.WeixinpayInitPayBean;
import cn.mitanor.merchant.configure.UserToken;
import cn.mitanor.merchant.presenter.sign.BalanceIntegralPersenter;
import cn.mitanor.merchant.presenter.sign.V.V_BalanceIntegral;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_AliPayInitGroupPay;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_ChannelList;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_ConfirmGroupPay;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetConfirmOrder;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_InitGroupPay;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_InitOrderGruop;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_WeiCinPayInitGroupPay;
import cn.mitanor.merchant.presenter.sign.shopping.AliPayInitGroupPayPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.ChannelListPersneter;
import cn.mitanor.merchant.presenter.sign.shopping.ConfirmGroupPayPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.GetConfirmOrderPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.InitGroupPayPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.InitOrderGruopPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.WeiCinPayInitGroupPayPersenter;
import cn.mitanor.merchant.view.BaseActivity;
import cn.mitanor.merchant.view.activity.shopping.my.PayPasswordManagementActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.confirm.pay.PayResult;
import cn.mitanor.merchant.view.adapter.shopping.PayAdapter;
import cn.mitanor.merchant.view.adapter.shopping.ShoppingCartOrderAdapter;
import cn.mitanor.merchant.view.dialog.dg.shopping.PayDialog;
import cn.mitanor.merchant.view.dialog.dg.shopping.WXDialog;
import cn.mitanor.merchant.view.fragment.FragmentMain;
import cn.mitanor.utils.T;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购物车确认订单: 购物车选中的商品一起下单并支付
 */
public class ShoppingCartOrderConfirmActivity extends BaseActivity implements View.OnClickListener,
        V_GetConfirmOrder, V_InitOrderGruop, V_ChannelList, V_AliPayInitGroupPay, V_WeiCinPayInitGroupPay,
        V_InitGroupPay, V_ConfirmGroupPay, V_BalanceIntegral {
    private static final String TOTAL = "total";//购物车里算的合计
    private static final String GOODS = "goods";//"goodsId-数量,goodsId-数量"
    private static final String CARTID = "cartId";//"购物车id,购物车id"
    private static final String ADDRESS = "addressId";
    /**
     * 支付宝结果发给 Handler 时的 what
     */
    public static final int SDK_PAY_FLAG = 1001;
    private static final String WXAPPID = "YOUR_WX_APP_ID";

    private ImageView returns;
    /*----地址-----*/
    private RelativeLayout itemwe, addressRe;//无地址/有地址
    private TextView addressName, addressContext, addressPhone;
    /**
     * Empty until an address is known; a non-empty value is required to submit, and it is sent
     * with every confirm request.
     */
    private String addressId = "";
    /**
     * City of the confirmed address, compared with each item's city on submit.
     */
    private String city;
    /*----商品-----*/
    private RecyclerView recyclerView;
    private ShoppingCartOrderAdapter adapter;
    /**
     * Display rows for the adapter, one map per item with its amounts already formatted as
     * strings.
     */
    private List<Map<String, Object>> mDatas;
    /**
     * One entry per confirmed item, in list order; the same-city check on submit skips null
     * entries.
     */
    private List<String> goodsCities = new ArrayList<>();
    private TextView goodsAmount, freight, paymentAmount, integraltext;
    private CheckBox ckAll;//是否使用积分
    private Button orderSubmission;
    private double goodsTotal = 0;//商品总价
    private double freightTotal = 0;//运费
    /**
     * The points balance and deduction ratio come from getBalanceIntegral_success; both stay 0
     * until then, so earlier showAmounts calls deduct nothing.
     */
    private double integral;//积分
    private double scale;//积分抵扣比例
    private double integralType = 0;//抵扣的积分, 默认为0
    /**
     * Two decimals for every displayed amount and for the payable sum sent on submit;
     * DecimalFormat rounds half-even by default.
     */
    private DecimalFormat df = new DecimalFormat("0.00");
    /*----支付-----*/
    private PayAdapter payAdapter;
    /**
     * Rows of the payment sheet, rebuilt each time the sheet opens and filled by showChannels.
     */
    private List<Map<String, Object>> payDatas;
    private String channelType;//渠道类型(1:支付宝,2:微信支付,其它:余额)
    /**
     * Replaced by the channel-list balance when the reply has one; compared with amount only for
     * balance payment.
     */
    private String balance = "0";//余额
    /**
     * Null until the order is placed; once it is set, submit skips validation and reopens the
     * payment sheet for the same order.
     */
    private String orderId;
    private String amount;//订单金额
    /**
     * Kept so that the confirm callbacks can dismiss the password dialog.
     */
    private PayDialog payDialog1;
    /**
     * Reused across notices; showPayNotice creates it on first use.
     */
    private WXDialog wxDialog;

    GetConfirmOrderPersenter orderPersenter;
    InitOrderGruopPersenter initOrderGruopPersenter;
    ChannelListPersneter channelListPersneter;
    AliPayInitGroupPayPersenter aliPayInitGroupPayPersenter;
    WeiCinPayInitGroupPayPersenter weiCinPayInitGroupPayPersenter;
    InitGroupPayPersenter initGroupPayPersenter;
    ConfirmGroupPayPersenter confirmGroupPayPersenter;
    BalanceIntegralPersenter balanceIntegralPersenter;

    /**
     * All four extras are strings; total is shown only until the server reply replaces it, and
     * goods is sent unchanged with both the confirm and order requests.
     */
    public static void newIntent(Context context, String total, String goods, String cartIds, String addressId) {
        Intent intent = new Intent(context, ShoppingCartOrderConfirmActivity.class);
        intent.putExtra(TOTAL, total);
        intent.putExtra(GOODS, goods);
        intent.putExtra(CARTID, cartIds);
        intent.putExtra(ADDRESS, addressId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_shopping_cart_order_confirm);
    }

    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);

        //收货地址
        itemwe = (RelativeLayout) findViewById(R.id.itemwe);
        itemwe.setOnClickListener(this);
        addressRe = (RelativeLayout) findViewById(R.id.addressRe);
        addressRe.setOnClickListener(this);
        addressName = (TextView) findViewById(R.id.addressName);
        addressContext = (TextView) findViewById(R.id.addressContext);
        addressPhone = (TextView) findViewById(R.id.addressPhone);

        //商品
        mDatas = new ArrayList<>();
        // Item clicks are ignored; the adapter reads mDatas, which the confirm callback rebuilds
        // in place.
        recyclerView = (RecyclerView) findViewById(R.id.cart_order_recycler);
        adapter = new ShoppingCartOrderAdapter(this, mDatas, new ShoppingCartOrderAdapter.Click() {
            @Override
            public void onClick(View view, int pot) {
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setNestedScrollingEnabled(false);
        recyclerView.setAdapter(adapter);

        goodsAmount = (TextView) findViewById(R.id.goodsAmount);// 商品总价
        freight = (TextView) findViewById(R.id.freight);// 运费
        paymentAmount = (TextView) findViewById(R.id.paymentAmount);// 实付金额
        integraltext = (TextView) findViewById(R.id.integraltext);// 积分
        ckAll = (CheckBox) findViewById(R.id.ckAll);
        ckAll.setOnClickListener(this);
        orderSubmission = (Button) findViewById(R.id.orderSubmission);// 提交订单
        orderSubmission.setOnClickListener(this);

        // A missing extra leaves addressId empty, and that empty value is what the first confirm
        // request sends.
        if (getIntent().getStringExtra(ADDRESS) != null) {
            addressId = getIntent().getStringExtra(ADDRESS);
        }
        //服务器算好之前先显示购物车的合计
        if (getIntent().getStringExtra(TOTAL) != null) {
            // The raw cart total fills both amount lines until showAmounts replaces them.
            goodsAmount.setText("￥" + getIntent().getStringExtra(TOTAL));
            paymentAmount.setText("￥" + getIntent().getStringExtra(TOTAL));
        }
    }

    @Override
    public void initData() {
        // Only the confirm-order callbacks dismiss this dialog; the points request runs alongside
        // it without a dialog of its own.
        showProgressDialog(getString(R.string.progress), true);
        orderPersenter = new GetConfirmOrderPersenter(this);//商品确认订单
        initOrderGruopPersenter = new InitOrderGruopPersenter(this);//下单
        channelListPersneter = new ChannelListPersneter(this);//支付渠道
        aliPayInitGroupPayPersenter = new AliPayInitGroupPayPersenter(this);//支付宝
        weiCinPayInitGroupPayPersenter = new WeiCinPayInitGroupPayPersenter(this);//微信
        initGroupPayPersenter = new InitGroupPayPersenter(this);//余额支付: 是否设了支付密码
        confirmGroupPayPersenter = new ConfirmGroupPayPersenter(this);//余额支付: 确认
        balanceIntegralPersenter = new BalanceIntegralPersenter(this);//积分
        orderPersenter.getGetConfirmOrder(FragmentMain.userId, getIntent().getStringExtra(GOODS), addressId);
        balanceIntegralPersenter.getBalanceIntegral(FragmentMain.userId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first, so a result left in the code preferences is
        // acted on whenever the page returns to the front.
        WXCode();// 微信支付回调
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.returns:
                finish();
                break;
            case R.id.itemwe:
            case R.id.addressRe:
                //选收货地址
                startActivityForResult(new Intent(this, AddressManagementActivity.class), 4);
                break;
            case R.id.ckAll:
                // showAmounts reads the checkbox state itself, so each toggle recomputes the
                // deduction.
                showAmounts();
                break;
            case R.id.orderSubmission:// 提交订单
                if (orderId != null) {
                    //已下单, 直接付款
                    showPopupWindow();
                    return;
                }
                // Example: goods 100.00, freight 10.00 and 11.0 points deducted give pay 99.00,
                // which passes the check and is sent formatted as 99.00.
                double pay = goodsTotal + freightTotal - integralType;
                if (mDatas.size() == 0 || pay <= 0) {
                    T.show(this, "订单实付金额必须大于 0！");
                    return;
                }
                if (TextUtils.isEmpty(addressId)) {
                    T.show(this, "请添加收货地址！");
                    return;
                }
                // Every item that has a city must match the address city; a single mismatch blocks
                // the order.
                for (int i = 0; i < goodsCities.size(); i++) {
                    if (goodsCities.get(i) != null && !goodsCities.get(i).equals(city)) {
                        T.show(this, "该商品仅限同城购买,请重新选择收货地址！");
                        return;
                    }
                }
                showProgressDialog(getString(R.string.progress), true);
                // Sends the goods string, the payable sum, the cart ids, the address, a fixed "0"
                // and the points deducted; the order callbacks dismiss the dialog.
                initOrderGruopPersenter.setInitOrderGruop(FragmentMain.userId, getIntent().getStringExtra(GOODS),
                        df.format(pay), getIntent().getStringExtra(CARTID), addressId, "0", String.valueOf(integralType));
                break;
        }
    }

    /**
     * 商品总价、运费、积分抵扣和实付金额
     */
    private void showAmounts() {
        // Called after the confirm reply, after the points reply and on each checkbox click, so
        // either reply may still be missing, and its values are then 0.
        double total = goodsTotal + freightTotal;
        goodsAmount.setText("￥" + df.format(goodsTotal));
        freight.setText("￥" + df.format(freightTotal));
        if (ckAll.isChecked() && integral > 0) {
            DecimalFormat myformat = new DecimalFormat("0.0");
            // The deduction is total times scale rounded to one decimal, capped by the points
            // held: a total of 110.00 at scale 0.1 gives 11.0, and with 5 points held it becomes
            // 5.
            integralType = Math.min(Double.parseDouble(myformat.format(total * scale)), integral);//抵扣多少积分
            integraltext.setText("当前积分为" + (integral - integralType) + " 可抵扣" + integralType);
        } else {
            // An unchecked box or no points clears the deduction, so submit then sends 0.
            integralType = 0;
            if (integral <= 0) {
                integraltext.setText("当前积分为" + integral + "不可使用");
            } else {
                integraltext.setText("当前积分为" + integral);
            }
        }
        // Points are subtracted one for one as currency, the same way the pay sum is computed on
        // submit.
        paymentAmount.setText("￥" + df.format(total - integralType));
    }

    //确认订单: 地址和商品
    @Override
    public void getGetConfirmOrder_success(GetConfirmOrderBean ls_bean) {
        dismissProgressDialog();
        // The server's address replaces the current one, so a reply without an address also clears
        // addressId and shows the add-address row.
        if (ls_bean.getShipAdress() != null) {
            GetConfirmOrderBean.ShipAdressBean adress = ls_bean.getShipAdress();
            addressRe.setVisibility(View.VISIBLE);
            itemwe.setVisibility(View.GONE);
            addressId = adress.getId();
            city = adress.getCity();
            addressName.setText(adress.getName());
            addressPhone.setText(adress.getPhone());
            // The shown line joins province, city, area and street with no separators.
            addressContext.setText(adress.getProvince() + adress.getCity() + adress.getArea() + adress.getAdress());
        } else {
            addressRe.setVisibility(View.GONE);
            itemwe.setVisibility(View.VISIBLE);
            addressId = "";
        }

        // The lists and sums are reset before rebuilding, because this callback also runs after
        // each address change.
        mDatas.clear();
        goodsCities.clear();
        goodsTotal = 0;
        freightTotal = 0;
        if (ls_bean.getGoods() != null) {
            for (int i = 0; i < ls_bean.getGoods().size(); i++) {
                GetConfirmOrderBean.GoodsBean goods = ls_bean.getGoods().get(i);
                // The line price is unit price times count, and freight is added once per line
                // rather than per unit: 2 items at 12.50 with 5.00 freight give 25.00 and a
                // subtotal of 30.00.
                double price = goods.getPresentPrice() * goods.getGoodsNum();
                goodsTotal += price;
                freightTotal += goods.getFreight();
                goodsCities.add(goods.getCity());
                Map<String, Object> map = new HashMap<>();
                map.put("name", goods.getName());
                map.put("headImage", goods.getHeadImage());
                map.put("goodsNum", goods.getGoodsNum());
                map.put("presentPrice", df.format(goods.getPresentPrice()));
                map.put("freight", "￥" + df.format(goods.getFreight()));
                map.put("totalPriceFreight", df.format(price + goods.getFreight()));//小计
                mDatas.add(map);
            }
        }
        adapter.notifyDataSetChanged();
        showAmounts();
    }

    @Override
    public void getGetConfirmOrder_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this, message);
    }

    //积分
    @Override
    public void getBalanceIntegral_success(BalanceIntegralBean ls_bean) {
        // Setting scale here and then recomputing lets a deduction appear even when the confirm
        // reply arrived first.
        integral = ls_bean.getIntegral();
        scale = ls_bean.getScale();
        ckAll.setVisibility(integral <= 0 ? View.GONE : View.VISIBLE);
        showAmounts();
    }

    @Override
    public void getBalanceIntegral_fail(int errorcode, String message) {
        T.show(this, message);
    }

    //下单
    @Override
    public void getInitOrderGruop_success(InitOrderGruopBean ls_bean) {
        dismissProgressDialog();
        // The order id marks the order as placed, and the server's total becomes the amount
        // compared with the balance.
        orderId = ls_bean.getOrderId();
        amount = ls_bean.getTotalAmount();
        //支付成功页读这个订单号
        SharedPreferences userInfo = getSharedPreferences("order_Id", 0);
        SharedPreferences.Editor editor = userInfo.edit();
        editor.putString("orderId", orderId);
        // commit writes synchronously, so the id is stored before the success page can read it.
        editor.commit();
        showPopupWindow();
    }

    @Override
    public void getInitOrderGruop_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this, message);
    }

    /*------支付方式------*/
    private void showPopupWindow() {
        // The row list and adapter are recreated on each opening, and the sheet stays empty until
        // getChannelList_success fills them.
        payDatas = new ArrayList<>();
        payAdapter = new PayAdapter(this, payDatas, new PayAdapter.Click() {
            @Override
            public void onClick(View v, int position) {
                // Picking a row records its channel type, which is read only when the confirm
                // button is pressed.
                channelType = payDatas.get(position).get("channelType").toString();
            }
        });
        showPayPopup(this, payAdapter, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A null channel means no channel was chosen or the balance was short, and then no
                // request is sent.
                String channel = payChannel(ShoppingCartOrderConfirmActivity.this, channelType, balance, amount);
                if ("1".equals(channel)) {
                    aliPayInitGroupPayPersenter.setAliPayInitGroupPay(orderId);
                } else if ("2".equals(channel)) {
                    weiCinPayInitGroupPayPersenter.getWeiCinPayInitGroupPay(orderId);
                } else if (channel != null) {
                    initGroupPayPersenter.getInItGroupPay(orderId);
                }
            }
        });
        // The channel request goes out after the sheet is shown, so its rows appear when the reply
        // lands.
        channelListPersneter.setChannelList(FragmentMain.userId);
    }

    /**
     * 支付方式弹窗（payment_method，从底部弹出）：adapter 显示渠道，点空白处关闭，点确认支付时关闭后调 submit
     */
    public static void showPayPopup(BaseActivity activity, PayAdapter adapter, final View.OnClickListener submit) {
        View contentView = LayoutInflater.from(activity).inflate(R.layout.payment_method, null);
        final PopupWindow popupWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        View view = contentView.findViewById(R.id.view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popupWindow.dismiss();
            }
        });
        // A background drawable is set so that touches outside can dismiss the popup.
        popupWindow.setBackgroundDrawable(new BitmapDrawable());
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.update();
        RecyclerView payRecyclerView = (RecyclerView) contentView.findViewById(R.id.pay_recycler);
        payRecyclerView.setLayoutManager(new LinearLayoutManager(activity));
        payRecyclerView.setAdapter(adapter);
        Button orderSubmissionPop = (Button) contentView.findViewById(R.id.orderSubmissionPop);
        orderSubmissionPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The sheet closes before submit runs, so a check that fails in the caller leaves
                // no sheet open.
                popupWindow.dismiss();
                submit.onClick(v);
            }
        });
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }

    /**
     * 确认支付时用的渠道（1:支付宝, 2:微信支付, 其它:余额）：没选渠道或余额不足（提示）时为 null，否则显示进度框后返回它
     */
    public static String payChannel(BaseActivity activity, String channelType, String balance, String amount) {
        if (channelType == null) {
            return null;
        }
        // Only the balance channel is checked against the amount, compared as floats: a balance of
        // 50.00 against an amount of 80.00 fails with a notice.
        if (!channelType.equals("1") && !channelType.equals("2")
                && Float.parseFloat(balance) < Float.parseFloat(amount)) {
            T.show(activity, "余额不足！");
            return null;
        }
        // The success or failure callback of the request that the caller sends next dismisses this
        // dialog.
        activity.showProgressDialog(activity.getString(R.string.progress), true);
        return channelType;
    }

    /**
     * 渠道列表放进 datas（每项带上余额）并刷新 adapter；返回默认渠道（第一个）的类型，没有渠道时返回原来的 channelType
     */
    public static String showChannels(ChannelListBean bean, String balance, List<Map<String, Object>> datas,
            PayAdapter adapter, String channelType) {
        // The list is cleared even when no channels arrive, so the sheet then shows nothing.
        datas.clear();
        if (bean.getChannel() != null && bean.getChannel().size() != 0) {
            for (int i = 0; i < bean.getChannel().size(); i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("channelName", bean.getChannel().get(i).getChannelName());
                map.put("channelLogo", bean.getChannel().get(i).getChannelLogo());
                map.put("channelId", bean.getChannel().get(i).getChannelId());
                // This is the value that payChannel and the click handler compare with "1" and
                // "2".
                map.put("channelType", bean.getChannel().get(i).getChannelType());
                map.put("balance", balance);
                datas.add(map);
            }
            //默认第一个渠道
            channelType = bean.getChannel().get(0).getChannelType();
        }
        adapter.notifyDataSetChanged();
        return channelType;
    }

    /**
     * 余额支付：未设支付密码（status 0）先去设置，否则弹出支付密码框，输入后交给 confirm；返回弹出的框（没弹时为原来的 dialog）
     */
    public static PayDialog askPayPassword(BaseActivity activity, int status, PayDialog dialog,
            PayDialog.MyListener confirm) {
        if (status == 0) {
            PayPasswordManagementActivity.newIntent(activity);
            return dialog;
        }
        // A new dialog is made each time a password is needed.
        dialog = new PayDialog(activity, confirm);
        dialog.show();
        return dialog;
    }

    /**
     * 子线程里调起支付宝，结果以 what = SDK_PAY_FLAG 发给 handler
     */
    public static void aliPay(final BaseActivity activity, final String orderInfo, final Handler handler) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(activity);
                // payV2 blocks until the Alipay flow ends, which is why it runs off the main
                // thread; true asks the SDK to show its loading view.
                Map<String, String> result = alipay.payV2(orderInfo, true);
                Message msg = new Message();
                msg.what = SDK_PAY_FLAG;
                msg.obj = result;
                // The handler passed in hands the result to its own thread, where handleMessage
                // can update the UI.
                handler.sendMessage(msg);
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 写 "code"：errCode 置为 -1，a 为微信支付完成后 WXPayEntryActivity 回到的页面
     * （0 拼团确认，1 确认订单，3 购物车确认，4 购买代理）
     */
    public static void wxReturnTo(BaseActivity activity, int a) {
        // Resetting errCode to -1 makes WXCode ignore old results until a new one is written.
        SharedPreferences userInfo = activity.getSharedPreferences("code", 0);
        SharedPreferences.Editor editor = userInfo.edit();
        editor.putInt("errCode", -1);
        editor.putInt("a", a);
        editor.commit();
    }

    /**
     * 子线程里调起微信支付
     */
    public static void wxPay(BaseActivity activity, WeixinpayInitPayBean bean) {
        // The same app id creates the API, registers it and goes into the request.
        final IWXAPI api = WXAPIFactory.createWXAPI(activity, WXAPPID, true);
        api.registerApp(WXAPPID);
        final PayReq request = new PayReq();
        request.appId = WXAPPID;
        request.partnerId = bean.getPartnerid();
        request.prepayId = bean.getPrepayid();
        // The package value is the fixed string the WeChat SDK expects for app payment.
        request.packageValue = "Sign=WXPay";
        request.nonceStr = bean.getNoncestr();
        request.timeStamp = bean.getTimestamp();
        request.sign = bean.getSign();
        // sendReq opens WeChat; the payment result does not come back here but through WXCode when
        // the page resumes.
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                api.sendReq(request);//调起微信支付
            }
        };
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }

    /**
     * 支付结果提示，点按钮关掉提示，close 时再关掉本页；dialog 为空时新建，返回用到的提示框
     */
    public static WXDialog showPayNotice(final BaseActivity activity, WXDialog dialog, String text,
            final boolean close) {
        if (dialog == null) {
            dialog = new WXDialog(activity);
        }
        // The listener is set again on every call, so a reused dialog follows the latest close
        // flag.
        final WXDialog notice = dialog;
        notice.setOnClickDialog(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                notice.dismiss();
                if (close) {
                    activity.finish();
                }
            }
        });
        notice.showPublicNoticeDialog(text);
        notice.show();
        return notice;
    }

    //渠道列表
    @Override
    public void getChannelList_success(ChannelListBean ls_bean) {
        // A missing balance keeps the last value, which starts at "0".
        if (ls_bean.getBalance() != null) {
            balance = ls_bean.getBalance();
        }
        // The default becomes the first channel and replaces any earlier pick.
        channelType = showChannels(ls_bean, balance, payDatas, payAdapter, channelType);
    }

    @Override
    public void getChannelList_fail(int errorcode, String message) {
        T.show(this, message);
    }

    //余额支付: 未设支付密码先去设置, 否则输入支付密码
    @Override
    public void getInitGroupPay_success(InitGroupPayBean ls_bean) {
        dismissProgressDialog();
        payDialog1 = askPayPassword(this, ls_bean.getStatus(), payDialog1, new PayDialog.MyListener() {
            @Override
            public void onClick(View view, String pad) {
                showProgressDialog(getString(R.string.progress), true);
                // The entered password goes with the order id to confirm the balance payment.
                confirmGroupPayPersenter.setConfirmGroupPay(orderId, pad);
            }
        });
    }

    @Override
    public void getInitGroupPay_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this, message);
    }

    @Override
    public void getConfirmGroupPay_success(String ls_bean) {
        dismissProgressDialog();
        payDialog1.dismiss();
        T.show(this, ls_bean);
        GroupSuccessfulPaymentActivity.newIntent(this);
        // Finishing removes the confirm page, so back from the success page does not land on a
        // paid order.
        finish();
    }

    @Override
    public void getConfirmGroupPay_fail(int errorcode, String message) {
        dismissProgressDialog();
        payDialog1.dismiss();
        T.show(this, message);
    }

    /*------支付宝支付------*/
    @Override
    public void getAliPayInitGroupPay_success(String orderInfo) {
        dismissProgressDialog();
        // The Alipay result comes back later through mHandler.
        aliPay(this, orderInfo, mHandler);
    }

    @Override
    public void getAliPayInitGroupPay_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this, message);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            if (msg.what == SDK_PAY_FLAG) {
                // msg.obj is the map that payV2 returned, as posted by aliPay.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // resultStatus 为 9000 才是支付成功
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    GroupSuccessfulPaymentActivity.newIntent(ShoppingCartOrderConfirmActivity.this);
                    finish();
                } else {
                    // A payment that did not go through leaves the page open, so the user can pay
                    // the same order again.
                    wxDialog = showPayNotice(ShoppingCartOrderConfirmActivity.this, wxDialog, "支付未完成!", false);
                }
            }
        }
    };

    /*------微信支付 (ShoppingCartActivity 已写 "code": a=3, WXPayEntryActivity 回到本页)------*/
    @Override
    public void geWeiCinPayInitGroupPay_success(WeiCinPayInitGroupPayBean ls_bean) {
        dismissProgressDialog();
        // The result comes back through WXCode on a later resume.
        wxPay(this, ls_bean);
    }

    @Override
    public void geWeiCinPayInitGroupPay_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this, message);
    }

    /**
     * 微信支付之后的回调: WXPayEntryActivity 把 errCode 写进 "code" 后回到本页
     */
    private void WXCode() {
        // The default -1 and every other code leave the page as it is.
        SharedPreferences sp = getSharedPreferences("code", 0);
        switch (sp.getInt("errCode", -1)) {
            case -2:// 用户取消
                // Cancelling shows a notice whose button also closes this page.
                wxDialog = showPayNotice(this, wxDialog, "您取消了订单!", true);
                break;
            case 0:// 支付成功
                dismissProgressDialog();
                GroupSuccessfulPaymentActivity.newIntent(this);
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 4) {
            // 选了地址就用它, 否则按原地址(或默认地址)重新确认
            if (data != null && data.getStringExtra("id") != null && data.getStringExtra("id").length() != 0) {
                addressId = data.getStringExtra("id");
            }
            // Confirming again reruns the server calculation, which resets the goods, the amounts
            // and the same-city data for the new address.
            showProgressDialog(getString(R.string.progress), true);
            orderPersenter.getGetConfirmOrder(FragmentMain.userId, getIntent().getStringExtra(GOODS), addressId);
        }
    }

    @Override
    public void user_token(int errorcode, String message) {
        // Token errors reported to this view are handed to UserToken.
        UserToken.getUserToken(this, errorcode, message);
    }
}
