/*
 * Shows the details and progress of one order refund. newIntent passes the ids. initViews binds
 * the views and gives the adapter the shared mdetailsRefundDatas list. initData starts two
 * presenter requests: the refund details and the refund help text. The details callback fills the
 * amount, channel and arrival-time views and rebuilds the adapter's rows from a list of progress
 * beans. The help callback stores text in refundStr, which the help button later opens in
 * InvitationCodeActivity.
 */
package cn.mitanor.merchant.view.activity.shopping.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.shopping.OrderRefundDetailsBean;
import cn.mitanor.merchant.bean.shopping.OrderRefundProgressBean;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetRefundHelp;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_OrderRefundDetails;
import cn.mitanor.merchant.presenter.sign.shopping.GetRefundHelpPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.OrderRefundDetailsPersenter;
import cn.mitanor.merchant.view.adapter.shopping.DetailsRefundAdapter;
import cn.mitanor.merchant.view.web.InvitationCodeActivity;

import com.my.fakerti.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 *  退款详情
 */
public class DetailsRefundActivity extends BaseActivity implements View.OnClickListener, V_GetRefundHelp, V_OrderRefundDetails {


    private ImageView returns;
    private TextView money,channelType,latestTime;
    List<OrderRefundProgressBean> list;
    private List<Map<String, Object>> mdetailsRefundDatas;
    OrderRefundDetailsPersenter orderRefundDetailsPersenter;
    RelativeLayout refund;
    private static final String ORDERID = "orderId";
    private static final String URL = "url";
    private static final String ORDERREFUNDID = "orderRefundId";
    private  String orderid;
    GetRefundHelpPersenter getRefundHelpPersenter;
    String refundStr;


    private RecyclerView detailsRefundRecyclerView;
    private DetailsRefundAdapter detailsRefundAdapter;


    /**
     * Puts three string extras on the intent. Only ORDERID and ORDERREFUNDID are read back in this
     * class; URL is never read here.
     */
    public static void newIntent(Context context, String orderId, String orderRefundId, String url) {
        Intent intent = new Intent(context, DetailsRefundActivity.class);
        intent.putExtra(ORDERID, orderId);
        intent.putExtra(ORDERREFUNDID, orderRefundId);
        intent.putExtra(URL, url);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_details_refund);

    }

    @Override
    public void initViews() {
        returns = findViewById(R.id.returns);
        returns.setOnClickListener(this);//返回
        money = findViewById(R.id.money);
        channelType = findViewById(R.id.channelType);
        latestTime = findViewById(R.id.latestTime);
        refund = findViewById(R.id.refund);//退款
        refund.setOnClickListener(this);//退款帮助
        list = new ArrayList<>();
        mdetailsRefundDatas = new ArrayList<>();
        detailsRefundRecyclerView = findViewById(R.id.detailsRefundRecycler);
        // The adapter holds a reference to mdetailsRefundDatas, so later updates must change that
        // same list in place rather than replace it. Row clicks do nothing.
        detailsRefundAdapter = new DetailsRefundAdapter(this, mdetailsRefundDatas, new DetailsRefundAdapter.Click() {
            @Override
            public void onClick(View view, int position) {
            }
        });
        detailsRefundRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        detailsRefundRecyclerView.setAdapter(detailsRefundAdapter);

    }

    @Override
    public void initData() {
        // One progress dialog covers both requests. Each of the four presenter callbacks dismisses
        // it, so whichever returns first closes it.
        showProgressDialog(getString(R.string.progress), true);
        orderRefundDetailsPersenter = new OrderRefundDetailsPersenter(this);
        // Prefers the order id and falls back to the refund id only when the order id extra is an
        // empty string. For example, orderId "" and orderRefundId "R1" send "R1" to the presenter.
        if(!getIntent().getStringExtra(ORDERID).equals("")){
            orderid = getIntent().getStringExtra(ORDERID);
        }else{
            orderid = getIntent().getStringExtra(ORDERREFUNDID);
        }


        // Both requests are started back to back without waiting, so their callbacks may arrive in
        // either order.
        orderRefundDetailsPersenter.getOrderRefundDetails(orderid) ;

        getRefundHelpPersenter = new GetRefundHelpPersenter(this);
        getRefundHelpPersenter.getGetRefundHelp();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.returns://返回
                finish();
                break;
            case R.id.refund://退款帮助
                // Passes refundStr, which stays null until getGetRefundHelp_success has stored a
                // non-null result.
                InvitationCodeActivity.newIntent(this,refundStr,"退款帮助");
                break;
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        //监听键盘
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Closes the screen on the back key, then still hands the event to the superclass.
            finish();
        }
        return super.onKeyDown(keyCode, event);

    }

    @Override
    public void user_token(int errorcode, String message) {

    }


    @Override
    public void getOrderRefundDetails_success(OrderRefundDetailsBean ls_bean) {
        dismissProgressDialog();
        if (ls_bean != null ) {//获取退款详情
            if(String.valueOf(ls_bean.getRefundAmount())!=null){
                money.setText(String.valueOf(ls_bean.getRefundAmount()) + "元");
            }
            String ct = "";

            // Channel "1" means Alipay and "2" means WeChat; any other non-null value means
            // balance. ct reuses that label in the progress texts. A null channel leaves ct empty
            // and the channel view unchanged.
            if(ls_bean.getChannelType()!=null){
                if (ls_bean.getChannelType().equals("1")) {
                    channelType.setText("退回账号  支付宝支付账号");
                    ct = "支付宝支付账号";
                } else if(ls_bean.getChannelType().equals("2")){
                    channelType.setText("退回账号  微信支付账号");
                    ct = "微信支付账号";
                }else {
                    channelType.setText("退回账号  余额支付");
                    ct = "余额支付";
                }
            }
            String tiem;
            // Uses refundNewTime when present. Otherwise it builds an estimate from getLatestTime;
            // for example, 3 gives "预计最晚3日到账". The same text becomes the time of the final
            // progress row.
            if(ls_bean.getRefundNewTime()!=null){
                tiem = ls_bean.getRefundNewTime();
            }else {
                tiem = "预计最晚" + ls_bean.getLatestTime() + "日到账";
            }
            latestTime.setText("到账时间  " + tiem);
            // Two fixed progress entries are always built, both stamped with the apply time.
            OrderRefundProgressBean r = new OrderRefundProgressBean();
            r.setTitle("审核通过");
            r.setDetail(String.valueOf(ls_bean.getRefundAmount()) +"元的退款申请已提交至"+ ct);
            r.setTime(ls_bean.getApplyTime());
            OrderRefundProgressBean r1 = new OrderRefundProgressBean();
            r1.setTitle(ct + "正在处理您的退款");
            r1.setDetail("预计退款会在1天内处理完成,如未到账请联系客服");
            r1.setTime(ls_bean.getApplyTime());

            list.add(r);
            list.add(r1);
            // Status "2" adds a completed row and "3" adds a failed row. Any other status leaves
            // only the two fixed rows. For example, status "3" gives three rows, the last one
            // being 退款失败.
            if(ls_bean.getRefundStatus().equals("2")){
                OrderRefundProgressBean r2 = new OrderRefundProgressBean();
                r2.setTitle("退款已完成");
                r2.setDetail("退款已完成,如未到账请联系客服");
                r2.setTime(tiem);
                list.add(r2);
            }else if(ls_bean.getRefundStatus().equals("3")){
                OrderRefundProgressBean r2 = new OrderRefundProgressBean();
                r2.setTitle("退款失败");
                r2.setDetail("退款失败,如已到账,可忽略;如未到账请联系客服");
                r2.setTime(tiem);
                list.add(r2);
            }

            // Clears the adapter's data, then copies each bean into a map under the keys
            // refundState, refundContext and refundTiem, in list order.
            mdetailsRefundDatas.clear();
            for (int i = 0; i < list.size(); i++) {
                OrderRefundProgressBean data = list.get(i);

                Map<String, Object> map = new HashMap<>();

                map.put("refundState", data.getTitle());
                map.put("refundContext", data.getDetail());
                map.put("refundTiem", data.getTime());
                mdetailsRefundDatas.add(map);
            }

            // Redraws the RecyclerView from the rebuilt maps.
            detailsRefundAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void getOrderRefundDetails_fail(int errorcode, String message) {
        // On failure the text views keep whatever the layout set.
        dismissProgressDialog();
    }

    @Override
    public void getGetRefundHelp_success(String ls_bean) {
        dismissProgressDialog();
        // Keeps the help text for the refund-help button. A null result leaves refundStr as it
        // was.
        if (ls_bean != null) {//退款帮助
            refundStr = ls_bean;
        }
    }

    @Override
    public void getGetRefundHelp_fail(int errorcode, String message) {
        dismissProgressDialog();
    }
}
