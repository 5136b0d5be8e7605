/*
 * Shows the customer service hotline and lets the user open the phone dialer on it. initData asks
 * a ServicePersenter for the number. getService_success stores it in shopHhone and writes it into
 * usPhone after a hotline label, while getService_fail shows the server message as a toast through
 * T. Tapping call does nothing until a number has arrived, then starts ACTION_DIAL, which only
 * pre-fills the dialer.
 */
package cn.mitanor.merchant.view.activity.shopping.my;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_Service;
import cn.mitanor.merchant.presenter.sign.shopping.ServicePersenter;
import cn.mitanor.merchant.view.BaseActivity;
import cn.mitanor.utils.T;

/**
 * 我的客服
 */
public class MyCustomerActivity extends BaseActivity implements View.OnClickListener,V_Service {
    private ImageView returns;
    private TextView usPhone, call;
    /**
     * Hotline number from the server; it stays null until getService_success receives a non-null
     * value, and the call button checks it.
     */
    private String shopHhone;
    ServicePersenter servicePersenter;//客服热线/商户热线

    public static void newIntent(Context context) {
        Intent intent = new Intent(context, MyCustomerActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_customer);
    }

    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);
        usPhone = (TextView) findViewById(R.id.usPhone);
        call = (TextView) findViewById(R.id.call);
        call.setOnClickListener(this);
    }

    @Override
    public void initData() {

        servicePersenter = new ServicePersenter(this);
        servicePersenter.getService();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.returns:
                finish();
                break;
            case R.id.call: {
                // Covers a tap before the reply arrives or after a failure, when there is no
                // number to dial.
                if (shopHhone == null) {
                    break;
                }
                Intent intent = new Intent(Intent.ACTION_DIAL);
                // A number 4001234567, for example, becomes the URI tel:4001234567.
                Uri data = Uri.parse("tel:" + shopHhone);
                intent.setData(data);
                startActivity(intent);
            }
            break;

        }
    }

    @Override
    public void user_token(int errorcode, String token) {

    }

    @Override
    public void getService_success(String list) {

        // Both outcomes dismiss the progress dialog before anything else; a null number leaves the
        // label unchanged.
        dismissProgressDialog();
        if (list != null) {
            shopHhone = list;
            usPhone.setText("客服热线："+shopHhone);
        }

    }

    @Override
    public void getService_fail(int errorcode, String message) {

        dismissProgressDialog();
        T.show(this, message);
    }
}
