/*
 * Screen for applying for a refund on an order. On each resume it asks ApplyInfoPersenter for the
 * order's unit amount and coupon codes, lists the codes, and lets the user tick coupons and up to
 * three fixed reasons. The ticked coupon ids in list and the unit amount in amounts drive the
 * shown total, which iv_1 and iv_2 recompute as unit amount times count. Submitting checks that a
 * reason and a coupon are chosen, joins each with commas and sends them with the amount to
 * ApplyPersenter. On success it requests the returned url and, once that answers, opens
 * DetailsRefundActivity for the new refund id.
 */
package cn.mitanor.merchant.view.activity.shopping.order;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.shopping.ApplyBean;
import cn.mitanor.merchant.bean.shopping.ApplyInfoBean;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_Apply;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_ApplyInfo;
import cn.mitanor.merchant.presenter.sign.shopping.ApplyInfoPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.ApplyPersenter;
import cn.mitanor.merchant.view.adapter.shopping.ItemRefundAdapter;
import cn.mitanor.utils.T;

import com.my.fakerti.base.activity.BaseActivity;
import com.my.fakerti.net.HttpHelper;

import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

/**
 * 申请退款
 */
public class RefundActivity extends BaseActivity implements View.OnClickListener, V_ApplyInfo, V_Apply {

    private static final String ORDERID = "orderId";

    private static final String TYPE = "type";

    private ImageView returns;  //返回键

    private TextView amount;    //退款金额

    private Button RefundSubmission;    //提交

    private ImageView image1, image2, image3;  //退款原因选中框  1,2,3

    String couponId;

    private int type = 1;

    /**
     * 适配器
     */
    private ItemRefundAdapter adapter;
    private List<Map<String, Object>> mDatas;
    private RecyclerView recyclerView;

    private int page = 10;

    int num1 = 1;

    private double totalPrice = 0;

    private int totalCount = 0;

    private double amounts;//统一单价
    /**
     * Each reason holds its fixed text while ticked and the empty string while unticked; reason1
     * starts ticked with its text, so submission passes the reason check until the user unticks
     * it.
     */
    String money, reason1 ="预约不上", reason2="", reason3="";

    /**
     * Coupon ids the user has ticked, in tick order and without duplicates because onClick1
     * toggles on contains; its size is the multiplier for the shown total.
     */
    List<String> list = new ArrayList<>();  //优惠券

    /**
     * orderId is read back from the intent on every info load and again when the refund is
     * submitted.
     */
    public static void newIntent(Context mContext, String orderId, String type) {

        Intent intent = new Intent(mContext, RefundActivity.class);
        intent.putExtra(ORDERID, orderId);
        intent.putExtra(TYPE, type);
        mContext.startActivity(intent);

    }

    ApplyInfoPersenter infoPersenter;
    ApplyPersenter applyPersenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_refund);
    }

    @Override
    public void initViews() {

        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);

        amount = (TextView) findViewById(R.id.amount);
        // This reads the amount text before any data has loaded; submission reads it again, so
        // this early value is replaced before it is used.
        money = amount.getText().toString().trim().replace(" ", "").replace("-", "");


        RefundSubmission = (Button) findViewById(R.id.RefundSubmission);
        RefundSubmission.setOnClickListener(this);

        image1 = (ImageView) findViewById(R.id.image1);
        image2 = (ImageView) findViewById(R.id.image2);
        image3 = (ImageView) findViewById(R.id.image3);
        image1.setOnClickListener(this);
        image2.setOnClickListener(this);
        image3.setOnClickListener(this);

        /**
         * 适配器
         */
        mDatas = new ArrayList<>();
        recyclerView = (RecyclerView) findViewById(R.id.refund_recycler);
        adapter = new ItemRefundAdapter(this, mDatas, new ItemRefundAdapter.Click() {
            @Override
            public void onClick(View v, int position) {

            }

            @Override
            public void onClick1(View v, int position) {
                // Toggles the row's couponId in list and refreshes the total, so ticking a row
                // twice removes it again; with amounts 12.5 and two ids ticked the text becomes
                // ￥25.00.
                String str = mDatas.get(position).get("couponId").toString();
                if (list.contains(str)) {
                    list.remove(str);
                iv_1();
                } else {
                    list.add(str);
                iv_2();
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, so returning to the screen reloads the order's info; the success
        // callback clears mDatas first, so rows are not duplicated.
        infoPersenter = new ApplyInfoPersenter(this);
        infoPersenter.setApplyInfo(getIntent().getStringExtra(ORDERID));

        applyPersenter = new ApplyPersenter(this);
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.returns:
                finish();
                break;

            case R.id.RefundSubmission:
                // The progress dialog is shown before validation, so each early break below
                // dismisses it itself.
                showProgressDialog(getString(R.string.progress), true);

                //得到退款原因
                String res = "";
                // At least one reason must be ticked. The ticked texts are joined in order with
                // commas, and a leading comma left when reason1 is unticked is dropped, so ticking
                // only reasons 2 and 3 gives "商家营业但不接单,店内活动更优惠".
                if (reason1.equals("") && reason2.equals("") && reason3.equals("")) {
                    T.show(this, "请选择退款原因");
                    dismissProgressDialog();
                    break;
                } else {
                    if (!reason1.equals("")) {
                        res = res + reason1;
                    }

                    if (!reason2.equals("")) {
                        res = res + "," + reason2;
                    }

                    if (!reason3.equals("")) {
                        res = res + "," + reason3;
                    }

                    if (res.startsWith(",")) {
                        res = res.substring(1);
                    }

                }

                //得到金额
                money = amount.getText().toString().trim().replace(" ", "").replace("-", "");


                //优惠券id
                String coup = "";
                // A coupon must be ticked. Ids are joined with a trailing comma that is then cut,
                // so ids 7 and 9 give "7,9".
                if (list.size() == 0) {
                    dismissProgressDialog();
                    T.show(this, "请选择优惠劵");
                    break;
                } else {
                    for (int i = 0; i < list.size(); i++) {
                        String s = list.get(i);
                        coup = coup + s + ",";
                    }

                    if(coup.endsWith(",")){
                        coup = coup.substring(0, coup.length()-1);
                    }
                }

                // Drops the leading ￥ added by iv_1, so "￥25.00" is sent as "25.00"; text without
                // ￥ is sent as it is.
                String m = "";
                if(money.contains("￥")){
                    m = money.substring(1);
                } else {
                    m = money;
                }
                applyPersenter.setApply(getIntent().getStringExtra(ORDERID), coup, res, m);
                break;

            case R.id.image1: //退款原因1
                // Each reason image toggles. An empty reason gets its text and the ticked icon,
                // and a set one is cleared and its image removed with resource 0.
                if (reason1.equals("")) {
                    reason1 = "预约不上";
                    image1.setImageResource(R.mipmap.sqtk_xuanzhong);
                } else {
                    reason1 = "";
                    image1.setImageResource(0);
                }

                break;

            case R.id.image2: //退款原因2
                if (reason2.equals("")) {
                    reason2 = "商家营业但不接单";
                    image2.setImageResource(R.mipmap.sqtk_xuanzhong);
                } else {
                    reason2 = "";
                    image2.setImageResource(0);
                }

                break;

            case R.id.image3: //退款原因3
                if (reason3.equals("")) {
                    reason3 = "店内活动更优惠";
                    image3.setImageResource(R.mipmap.sqtk_xuanzhong);
                } else {
                    reason3 = "";
                    image3.setImageResource(0);
                }
                break;

        }

    }

    @Override
    public void user_token(int errorcode, String message) {

    }

    @Override
    public void getApplyInfo_success(ApplyInfoBean ls_bean) {
        dismissProgressDialog();
        mDatas.clear();
        // amounts is the per-coupon unit price that iv_1/iv_2 multiply by the selection count. The
        // raw value is shown unformatted while no coupon is selected.
        amounts = ls_bean.getAmount();
        amount.setText(String.valueOf(ls_bean.getAmount()));
        // Coupons still ticked from before this reload keep their total, recomputed with the new
        // unit amount.
        if (list.size() > 0) {
            iv_1();
        }
        // With no coupons the list is shown empty. Each coupon becomes a row map whose couponId
        // key is what onClick1 reads back.
        if(ls_bean.getCoupon() == null || ls_bean.getCoupon().size() == 0){
            adapter.notifyDataSetChanged();
            return;
        }

        for (int i = 0; i < ls_bean.getCoupon().size(); i++) {
            Map<String, Object> mm = new HashMap<>();
            mm.put("refundName", "核销码");
            mm.put("refundContext", ls_bean.getCoupon().get(i).getCouponCode());
            mm.put("couponId", ls_bean.getCoupon().get(i).getCouponId());
            mDatas.add(mm);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getApplyInfo_fail(int errorcode, String message) {
        dismissProgressDialog();
    }
    public void iv_1() {
        // Total is unit amount times ticked count, formatted with two decimals after ￥; with
        // nothing ticked it shows ￥0.00.
        totalPrice = amounts * list.size();
        DecimalFormat myformat = new DecimalFormat("0.00");
        String str = myformat.format(totalPrice);
        amount.setText("￥" + str);
    }

    public void iv_2() {
        // Same computation as iv_1, called after an id is added.
        totalPrice = amounts * list.size();
        DecimalFormat myformat = new DecimalFormat("0.00");
        String str = myformat.format(totalPrice);
        amount.setText("￥" + str);
    }

    @Override
    public void getApply_success(ApplyBean ls_bean) {
        dismissProgressDialog();
        T.show(this, "申请成功！");

        // Captured as final so the callback below can pass it to DetailsRefundActivity.
        final String orderRefundId = ls_bean.getOrderRefundId();


        // The details screen opens only after the returned url answers; with a null url only the
        // success toast is shown. Both callbacks switch to the UI thread before touching the
        // screen.
        if(ls_bean.getUrl() != null){
            String url = ls_bean.getUrl();
            HttpHelper.requestGetBySyn(url, null, new Callback() {
                @Override
                public void onFailure(Call call, IOException e) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            T.show(RefundActivity.this, "失败，请重试！");
                        }
                    });
                }

                @Override
                public void onResponse(Call call, Response response) throws IOException {
                    // The body is closed unread; any response, whatever its content, leads to the
                    // details screen.
                    response.body().close();
                    //退款跳转
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            DetailsRefundActivity.newIntent(RefundActivity.this, "", orderRefundId, "");
                        }
                    });
                }
            });
        }

    }

    @Override
    public void getApply_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this, message);
    }
}
