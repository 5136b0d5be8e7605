/*
 * Shows the payment success screen with the stored order number and offers three ways out: back,
 * the order list, or the main screen. The order id comes from the order_Id preferences rather than
 * the intent, so it is whichever order was last saved there. initViews must run before initData,
 * because initData writes into the orderNumber view that initViews finds.
 */
package cn.mitanor.merchant.view.activity.shopping.shopping.groupBuying;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.view.MainActivity;
import cn.mitanor.merchant.view.activity.my.MyOrderActivity;

import com.my.fakerti.base.activity.BaseActivity;

/**
 * Function: 团购支付成功页面
 */
public class GroupSuccessfulPaymentActivity extends BaseActivity implements View.OnClickListener {

    private ImageView returns;
    private TextView orderNumber;
    private Button lookOrder, goHome;

    /**
     * No extras: the order just paid is the one GroupBuyingOrderConfirmActivity stored in prefs
     * "order_Id" under "orderId" before starting this page.
     */
    public static void newIntent(Context context) {
        Intent intent = new Intent(context, GroupSuccessfulPaymentActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_successful_payment);
    }

    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);
        orderNumber = (TextView) findViewById(R.id.orderNumber);
        lookOrder = (Button) findViewById(R.id.lookOrder);
        lookOrder.setOnClickListener(this);
        goHome = (Button) findViewById(R.id.goHome);
        goHome.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Mode 0 is the private mode, and this is the same file and key that the confirm pages
        // write.
        SharedPreferences sharedPreferences = getSharedPreferences("order_Id", 0);
        String orderId = sharedPreferences.getString("orderId", "");
        // Without a stored order the number line stays hidden.
        if (!TextUtils.isEmpty(orderId)) {
            // The id is passed as the format argument of the screens_web_order_id string.
            orderNumber.setText(getString(R.string.screens_web_order_id, orderId));
            orderNumber.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks from all three controls arrive here and are told apart by view id.
        switch (v.getId()) {
            case R.id.returns:
                finish();
                break;
            case R.id.lookOrder://查看订单
                // The success page closes after opening the order list, so pressing back from
                // there skips it.
                MyOrderActivity.newIntent(this);
                finish();
                break;
            case R.id.goHome://返回首页
                // Same way home as GroupBuyingDetailsActivity's go_shouye: MainActivity with the
                // RESULT extra of the confirm page.
                Intent intent = new Intent(this, MainActivity.class);
                // The key and the value of the extra are both the RESULT constant.
                intent.putExtra(GroupBuyingOrderConfirmActivity.RESULT, GroupBuyingOrderConfirmActivity.RESULT);
                startActivity(intent);
                finish();
                break;
        }
    }
}
