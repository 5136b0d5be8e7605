/*
 * A purchase page for agent levels. It loads the levels for FragmentMain.userId and shows them as
 * a single-choice list, along with the price and rights of the selected level. The agentButton
 * places an order for the checked level, then opens the shared pay popup from
 * ShoppingCartOrderConfirmActivity and loads the pay channels into it. Confirming the popup routes
 * the orderId to Alipay ("1"), WeChat ("2") or balance payment, which asks for a pay password
 * first. Each presenter reports back through the matching _success or _fail method. The Alipay
 * result arrives in mHandler, and the WeChat result is read from the "code" preferences in
 * onResume. levels, orderId, amount, channelType and balance carry state between these steps.
 */
package cn.mitanor.merchant.view.activity.shopping.my;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.shopping.BuyAgentBean;
import cn.mitanor.merchant.bean.shopping.ChannelListBean;
import cn.mitanor.merchant.bean.shopping.InitAgentPayBean;
import cn.mitanor.merchant.bean.shopping.InitOrderAgentBean;
import cn.mitanor.merchant.bean.shopping.WeixinpayAgentPayBean;
import cn.mitanor.merchant.configure.UserToken;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_AliPayAgent;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_BuyAgent;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_ChannelList;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_ConfirmAgentPay;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_InitAgentPay;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_InitOrderAgent;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_WeiXinAgentPay;
import cn.mitanor.merchant.presenter.sign.shopping.AliPayAgentPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.BuyAgentPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.ChannelListPersneter;
import cn.mitanor.merchant.presenter.sign.shopping.ConfirmAgentPayPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.InitAgentPayPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.InitOrderAgentPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.WeiXinAgentPayPersenter;
import cn.mitanor.merchant.view.BaseActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.confirm.pay.PayResult;
import cn.mitanor.merchant.view.activity.shopping.shopping.groupBuying.ShoppingCartOrderConfirmActivity;
import cn.mitanor.merchant.view.adapter.shopping.AgentAdapter;
import cn.mitanor.merchant.view.adapter.shopping.AgentDetAdapter;
import cn.mitanor.merchant.view.adapter.shopping.PayAdapter;
import cn.mitanor.merchant.view.dialog.dg.shopping.PayDialog;
import cn.mitanor.merchant.view.dialog.dg.shopping.WXDialog;
import cn.mitanor.merchant.view.fragment.FragmentMain;
import cn.mitanor.utils.T;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 购买代理: 选代理等级, 下单, 选支付方式(支付宝/微信/余额)付款
 */
public class AgentPurchaseActivity extends BaseActivity implements View.OnClickListener, V_BuyAgent,
        V_InitOrderAgent, V_ChannelList, V_InitAgentPay, V_ConfirmAgentPay, V_AliPayAgent, V_WeiXinAgentPay {
    /**
     * WXPayEntryActivity 见到 "code" 里 a 为 4 时回到本页
     */
    private static final int WX_RETURN = 4;

    private ImageView returns;
    private TextView agentMoney;
    private Button agentButton;
    /*------代理等级及权益------*/
    private RecyclerView agentRecyclerView, agentDetRecyclerView;
    private AgentAdapter agentAdapter;
    private AgentDetAdapter agentDetAdapter;
    private List<Map<String, Object>> agentDatas;
    private List<Map<String, Object>> detDatas;
    /**
     * Kept index-aligned with agentDatas, so an adapter position is also an index into levels;
     * both lists are rebuilt together in getBuyAgent_success.
     */
    private List<BuyAgentBean.ListBean> levels = new ArrayList<>();
    /*------支付方式------*/
    private PayAdapter adapter;
    private List<Map<String, Object>> mDatas;
    private String channelType;//渠道类型(1:支付宝,2:微信支付,其它:余额)
    /**
     * Stays "0" until a channel-list response carries a non-null balance. A later response with a
     * null balance keeps the last value.
     */
    private String balance = "0";//余额
    private String orderId;
    /**
     * First set to the chosen level's money when the order is placed, then replaced by the order's
     * total amount if the response has one.
     */
    private String amount;//订单金额
    /**
     * Passed to askPayPassword, which gets back the previous dialog and returns the one to keep.
     * Both confirm callbacks dismiss it.
     */
    private PayDialog payDialog1;
    private WXDialog wxDialog;

    /**
     * Each presenter is built in initData with this activity, which implements the matching V_
     * interface; its results land in the _success and _fail methods below.
     */
    BuyAgentPersenter buyAgentPersenter;
    InitOrderAgentPersenter initOrderAgentPersenter;
    ChannelListPersneter channelListPersneter;
    InitAgentPayPersenter initAgentPayPersenter;
    ConfirmAgentPayPersenter confirmAgentPayPersenter;
    AliPayAgentPersenter aliPayAgentPersenter;
    WeiXinAgentPayPersenter weiXinAgentPayPersenter;

    public static void newIntent(Context context) {
        Intent intent = new Intent(context, AgentPurchaseActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here; the views are looked up and wired in initViews.
        setContentView(R.layout.activity_agent_purchase);
    }

    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);
        agentMoney = (TextView) findViewById(R.id.agentMoney);
        agentButton = (Button) findViewById(R.id.agentButton);
        agentButton.setOnClickListener(this);

        //代理等级, 单选, 默认第一个
        agentDatas = new ArrayList<>();
        agentRecyclerView = (RecyclerView) findViewById(R.id.agent_recycler);
        agentAdapter = new AgentAdapter(this, agentDatas, new AgentAdapter.Click() {
            @Override
            public void onClick(View v, int position) {
                //点整行或单选框都选中该等级; 单选, 再点已选中的不取消
                CheckBox checkBox = (CheckBox) (v.getId() == R.id.re1 ? v.findViewById(R.id.item_grida_bt) : v);
                checkBox.setChecked(true);
                // The level shown comes from the adapter's checked position, not from the clicked
                // position parameter.
                showLevel(agentAdapter.getCheckedPosition());
            }
        });
        agentRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        agentRecyclerView.setNestedScrollingEnabled(false);
        agentRecyclerView.setAdapter(agentAdapter);

        //所选等级的权益
        detDatas = new ArrayList<>();
        agentDetRecyclerView = (RecyclerView) findViewById(R.id.agent_det_recycler);
        // Detail rows are display-only; their click handler does nothing.
        agentDetAdapter = new AgentDetAdapter(this, detDatas, new AgentDetAdapter.Click() {
            @Override
            public void onClick(View v, int position) {
            }
        });
        agentDetRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        agentDetRecyclerView.setNestedScrollingEnabled(false);
        agentDetRecyclerView.setAdapter(agentDetAdapter);
    }

    @Override
    public void initData() {
        // Dismissed by getBuyAgent_success or getBuyAgent_fail once the level request below
        // returns.
        showProgressDialog(getString(R.string.progress), true);
        buyAgentPersenter = new BuyAgentPersenter(this);//代理等级
        initOrderAgentPersenter = new InitOrderAgentPersenter(this);//代理下单
        channelListPersneter = new ChannelListPersneter(this);//支付渠道
        initAgentPayPersenter = new InitAgentPayPersenter(this);//余额支付: 是否设了支付密码
        confirmAgentPayPersenter = new ConfirmAgentPayPersenter(this);//余额支付: 确认
        aliPayAgentPersenter = new AliPayAgentPersenter(this);//支付宝
        weiXinAgentPayPersenter = new WeiXinAgentPayPersenter(this);//微信
        buyAgentPersenter.setBuyAgent(FragmentMain.userId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the first one. WXCode does nothing unless the WeChat
        // return marker is set.
        WXCode();// 微信支付回调
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.returns:
                finish();
                break;
            case R.id.agentButton:
                int position = agentAdapter.getCheckedPosition();
                // The checked position can be -1 or stale if the list was reloaded smaller. Either
                // case only shows a toast and sends no order.
                if (position < 0 || position >= levels.size()) {
                    T.show(this, "请选择代理等级！");
                    return;
                }
                showProgressDialog(getString(R.string.progress), true);
                // The level price is used as the order amount; getInitOrderAgent_success may
                // replace it with the server total.
                amount = levels.get(position).getMoney();
                initOrderAgentPersenter.setInitOrderAgent(levels.get(position).getId(), FragmentMain.userId, amount);
                break;
        }
    }

    /**
     * 显示所选等级的价格和权益; -1 为没有选中
     */
    private void showLevel(int position) {
        // Cleared first, so an out-of-range position leaves the rights list empty. For example,
        // showLevel(-1) shows "0.00" and no rows.
        detDatas.clear();
        if (position >= 0 && position < levels.size()) {
            BuyAgentBean.ListBean level = levels.get(position);
            agentMoney.setText(level.getMoney());
            // A level with a null detail list shows its price with no rights rows.
            if (level.getDetail() != null) {
                for (int i = 0; i < level.getDetail().size(); i++) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("name", level.getDetail().get(i).getName());
                    map.put("content", level.getDetail().get(i).getContent());
                    detDatas.add(map);
                }
            }
        } else {
            agentMoney.setText("0.00");
        }
        agentDetAdapter.notifyDataSetChanged();
    }

    //代理等级
    @Override
    public void getBuyAgent_success(BuyAgentBean ls_bean) {
        dismissProgressDialog();
        // Both lists are cleared before refilling, so a repeated load neither duplicates rows nor
        // breaks the index alignment between them.
        agentDatas.clear();
        levels.clear();
        if (ls_bean.getList() != null) {
            levels.addAll(ls_bean.getList());
        }
        for (int i = 0; i < levels.size(); i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("id", levels.get(i).getId());
            map.put("name", levels.get(i).getName());
            map.put("money", levels.get(i).getMoney());
            agentDatas.add(map);
        }
        agentAdapter.notifyDataSetChanged();
        //列表默认选中第一个
        showLevel(levels.size() != 0 ? 0 : -1);
    }

    @Override
    public void getBuyAgent_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this, message);
    }

    //代理下单
    @Override
    public void getInitOrderAgent_success(InitOrderAgentBean ls_bean) {
        dismissProgressDialog();
        // orderId is the key for every payment request that follows: Alipay, WeChat, balance init
        // and balance confirm.
        orderId = ls_bean.getOrderId();
        // Without a total in the response, amount keeps the level price set in onClick.
        if (ls_bean.getTotalAmount() != null) {
            amount = ls_bean.getTotalAmount();
        }
        showPopupWindow();
    }

    @Override
    public void getInitOrderAgent_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this, message);
    }

    /*------支付方式------*/
    private void showPopupWindow() {
        // A fresh list and adapter are built for each popup, but channelType carries over and is
        // handed to showChannels, which returns the value to use.
        mDatas = new ArrayList<>();
        adapter = new PayAdapter(this, mDatas, new PayAdapter.Click() {
            @Override
            public void onClick(View v, int position) {
                // Picking a row stores its channelType string; the confirm button reads it through
                // payChannel.
                channelType = mDatas.get(position).get("channelType").toString();
            }
        });
        ShoppingCartOrderConfirmActivity.showPayPopup(this, adapter, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // payChannel maps channelType, balance and amount to the channel to use. For
                // example, "2" sends a WeChat request. A null result sends nothing.
                String channel = ShoppingCartOrderConfirmActivity.payChannel(AgentPurchaseActivity.this, channelType,
                        balance, amount);
                if ("1".equals(channel)) {
                    aliPayAgentPersenter.setAliPayInitGroupPay(orderId);
                } else if ("2".equals(channel)) {
                    weiXinAgentPayPersenter.getWeixinpayInitPay(orderId);
                } else if (channel != null) {
                    initAgentPayPersenter.getInItAgentPay(orderId);
                }
            }
        });
        // The popup rows are only filled when getChannelList_success runs.
        channelListPersneter.setChannelList(FragmentMain.userId);
    }

    //渠道列表
    @Override
    public void getChannelList_success(ChannelListBean ls_bean) {
        dismissProgressDialog();
        if (ls_bean.getBalance() != null) {
            balance = ls_bean.getBalance();
        }
        // showChannels fills mDatas through the adapter and returns the channelType to keep, which
        // can differ from the one passed in.
        channelType = ShoppingCartOrderConfirmActivity.showChannels(ls_bean, balance, mDatas, adapter, channelType);
    }

    @Override
    public void getChannelList_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this, message);
    }

    //余额支付: 未设支付密码先去设置, 否则输入支付密码
    @Override
    public void getInitAgentPay_success(InitAgentPayBean ls_bean) {
        dismissProgressDialog();
        // The status decides between sending the user to set a pay password and asking for one.
        // The returned dialog replaces payDialog1 so the confirm callbacks can dismiss it.
        payDialog1 = ShoppingCartOrderConfirmActivity.askPayPassword(this, ls_bean.getStatus(), payDialog1,
                new PayDialog.MyListener() {
                    @Override
                    public void onClick(View view, String pad) {
                        showProgressDialog(getString(R.string.progress), true);
                        // The entered password is sent with the current orderId; the progress
                        // dialog is dismissed in getConfirmAgentPay_success or
                        // getConfirmAgentPay_fail.
                        confirmAgentPayPersenter.setConfirmAgentPay(orderId, pad);
                    }
                });
    }

    @Override
    public void getInitAgentPay_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this, message);
    }

    @Override
    public void getConfirmAgentPay_success(String ls_bean) {
        dismissProgressDialog();
        // The password dialog is closed on both outcomes; only success leaves the page.
        payDialog1.dismiss();
        T.show(this, ls_bean);
        finish();
    }

    @Override
    public void getConfirmAgentPay_fail(int errorcode, String message) {
        dismissProgressDialog();
        payDialog1.dismiss();
        T.show(this, message);
    }

    /*------支付宝支付------*/
    @Override
    public void getAliPayAgent_success(String orderInfo) {
        dismissProgressDialog();
        // The SDK result comes back as a message to mHandler below.
        ShoppingCartOrderConfirmActivity.aliPay(this, orderInfo, mHandler);
    }

    @Override
    public void getAliPayAgent_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this, message);
    }

    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unchecked")
        public void handleMessage(Message msg) {
            // Messages with any other what are ignored.
            if (msg.what == ShoppingCartOrderConfirmActivity.SDK_PAY_FLAG) {
                // msg.obj is cast without a check to the Map<String, String> that PayResult reads.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                // resultStatus 为 9000 才是支付成功
                if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                    T.show(AgentPurchaseActivity.this, "支付成功");
                    finish();
                } else {
                    // Any status other than "9000" shows the notice with false and keeps the page
                    // open. The returned dialog is stored for reuse.
                    wxDialog = ShoppingCartOrderConfirmActivity.showPayNotice(AgentPurchaseActivity.this, wxDialog,
                            "支付未完成!", false);
                }
            }
        }
    };

    /*------微信支付------*/
    @Override
    public void getWeixinpayAgentPay_success(WeixinpayAgentPayBean ls_bean) {
        dismissProgressDialog();
        //微信回调 WXPayEntryActivity 后回到本页
        ShoppingCartOrderConfirmActivity.wxReturnTo(this, WX_RETURN);
        ShoppingCartOrderConfirmActivity.wxPay(this, ls_bean);
    }

    @Override
    public void getWeixinpayAgentPay_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this, message);
    }

    /**
     * 微信支付之后的回调: WXPayEntryActivity 把 errCode 写进 "code" 后回到本页; 读过即复位
     */
    private void WXCode() {
        // Mode 0 is Context.MODE_PRIVATE; the same "code" file carries the marker "a" and
        // "errCode".
        SharedPreferences sp = getSharedPreferences("code", 0);
        // A marker other than 4 belongs to another page, so its result is left untouched.
        if (sp.getInt("a", 0) != WX_RETURN) {
            return;
        }
        // -1 is the value when no result is stored; it falls through to the default case.
        int errCode = sp.getInt("errCode", -1);
        // Only -2 and 0 are reset to -1, so they act once. For example, after a 0 the next
        // onResume reads -1 and does nothing. Other codes stay stored, and "a" itself is not reset
        // here.
        if (errCode == -2 || errCode == 0) {
            SharedPreferences.Editor editor = sp.edit();
            editor.putInt("errCode", -1);
            // commit writes synchronously, so the reset is saved before finish runs in the success
            // case.
            editor.commit();
        }
        switch (errCode) {
            case -2:// 用户取消
                wxDialog = ShoppingCartOrderConfirmActivity.showPayNotice(this, wxDialog, "您取消了订单!", true);
                break;
            case 0:// 支付成功
                T.show(this, "支付成功");
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void user_token(int errorcode, String message) {
        // Token errors from any presenter are handed to UserToken along with this activity.
        UserToken.getUserToken(this, errorcode, message);
    }
}
