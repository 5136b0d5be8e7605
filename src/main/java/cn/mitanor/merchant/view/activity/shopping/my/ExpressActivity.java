/*
 * Lets the user enter shipping details for an order: the recipient's address is loaded by goods
 * id, a courier company is picked on a second screen, and a tracking number is typed in. Launch it
 * with newIntent, which packs the order fields into extras. The two presenters report back through
 * the success and fail callbacks below. The picked company arrives in onActivityResult and fills
 * both the visible name and the code field. The submit click then sends the order id, the cleaned
 * number and that code.
 */
package cn.mitanor.merchant.view.activity.shopping.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.shopping.GetReceivingAddressBean;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_CourierNumber;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetReceivingAddress;
import cn.mitanor.merchant.presenter.sign.shopping.CourierNumberPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.GetReceivingAddressPersenter;
import cn.mitanor.merchant.view.BaseActivity;
import cn.mitanor.utils.T;

/**
 * packageName：cn.mitanor.merchant.view.activity.shopping.my
 * 物流信息填写
 */

public class ExpressActivity extends BaseActivity implements View.OnClickListener,
        V_CourierNumber,V_GetReceivingAddress{

    CourierNumberPersenter courierNumberPersenter;
    GetReceivingAddressPersenter addressPersenter;
    private ImageView returns;
    private LinearLayout expressLin;//快递公司
    private Button alsoParticipated;//确认
    private EditText expressNumber;//快递编号
    private TextView expressConsignee;//收货人
    private TextView expressPhone;//电话
    private TextView expressAddressee;//寄件地址
    private TextView expressName;//快递公司

    /**
     * 传递id   goodsName|headImage|goodsNum|payPrice|goodsId|statusName
     *
     * @param context
     */
    public static void newIntent(Context context, String id, String goodsName, String headImage,
                                 String goodsNum, String payPrice,String goodsId,String statusName) {
        // Keys come from the constants declared below; "id" is written as a literal that equals
        // ID.
        Intent intent = new Intent(context, ExpressActivity.class);
        intent.putExtra("id", id);
        intent.putExtra(GOODSNAME, goodsName);
        intent.putExtra(HEADIMAGE, headImage);
        intent.putExtra(GOODSNUM, goodsNum);
        intent.putExtra(PAYPRICE, payPrice);
        intent.putExtra(GOODSID, goodsId);
        intent.putExtra(STATUSNAME, statusName);
        context.startActivity(intent);
    }

    private static final String ID = "id";
    private static final String GOODSNAME = "goodsName";
    private static final String HEADIMAGE = "headImage";
    private static final String GOODSNUM = "goodsNum";
    private static final String PAYPRICE = "payPrice";
    private static final String GOODSID = "goodsId";
    private static final String STATUSNAME = "statusName";
    /**
     * Company code from the picker screen; it stays null until a company with a non-empty code is
     * returned, and only a null check guards submission.
     */
    private String code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express);
    }

    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);
        expressLin = (LinearLayout) findViewById(R.id.expressLin);
        expressLin.setOnClickListener(this);
        alsoParticipated = (Button) findViewById(R.id.alsoParticipated);
        alsoParticipated.setOnClickListener(this);
        expressNumber = (EditText) findViewById(R.id.expressNumber);
        expressConsignee = (TextView) findViewById(R.id.expressConsignee);
        expressPhone = (TextView) findViewById(R.id.expressPhone);
        expressAddressee = (TextView) findViewById(R.id.expressAddressee);
        expressName = (TextView) findViewById(R.id.expressName);//快递公司
    }

    @Override
    public void initData() {
        // This dialog is dismissed by whichever address callback arrives.
        showProgressDialog(getString(R.string.progress), true);
        courierNumberPersenter = new CourierNumberPersenter(this);
        addressPersenter = new GetReceivingAddressPersenter(this);

        // The address is requested only when the goodsId extra is present.
        if (getIntent().getStringExtra(GOODSID) != null) {
            addressPersenter.getGetReceivingAddress(getIntent().getStringExtra(GOODSID));
        }
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.returns:
                finish();
                break;
            case R.id.alsoParticipated://确认
                // Spaces and hyphens are stripped after trimming, e.g. " SF-123 456 " becomes
                // "SF123456"; the name is only checked for emptiness, never sent.
                String companyName = expressName.getText().toString().trim().replace(" ", "").replace("-","");//快递公司
                if (TextUtils.isEmpty(companyName)) {
                    T.show(this, "请选择快递公司");
                    return;
                }
                String expressNumberText = expressNumber.getText().toString().trim().replace(" ", "").replace("-", "");//编号
                if (TextUtils.isEmpty(expressNumberText)) {
                    T.show(this, "快递编号不可为空！");
                    return;
                }
                // Both the order id extra and a picked company code are required; if either is
                // null, the click passes validation but sends nothing and shows no dialog.
                if (getIntent().getStringExtra("id") != null && code != null) {
                    showProgressDialog(getString(R.string.progress), true);
                    // The company is sent as its code, not its displayed name.
                    courierNumberPersenter.setCourierNumber(getIntent().getStringExtra("id"),
                            expressNumberText,code);
                }
                break;
            case R.id.expressLin://快递公司
                // Request code 10 must match the case handled in onActivityResult.
                startActivityForResult(new Intent(ExpressActivity.this,ExpressListActivity.class),10);
                break;
            default:
                break;

        }
    }

    @Override
    public void getCourierNumber_success(String ls_bean) {
        // On success the server message is shown and the screen closes; the fail callback below
        // keeps it open so the user can edit and resubmit.
        dismissProgressDialog();
        T.show(this, ls_bean);
        finish();
    }

    @Override
    public void getCourierNumber_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this, message);
    }

    @Override
    public void getGetReceivingAddress_success(GetReceivingAddressBean ls_bean) {
        dismissProgressDialog();
        // Each line is written only when its field is non-null, so missing fields keep whatever
        // text the layout had.
        if (ls_bean != null) {
            if (ls_bean.getName() != null) {
                expressConsignee.setText("收件人: "+ls_bean.getName());
            }
            if (ls_bean.getPhone() != null) {
                expressPhone.setText("电话: "+ls_bean.getPhone());
            }
            if (ls_bean.getAddress() != null) {
                expressAddressee.setText("邮寄地址: "+ls_bean.getAddress());
            }
        }

    }

    @Override
    public void getGetReceivingAddress_fail(int errorcode, String message) {
        // A failed address lookup only ends the progress dialog and leaves the address views
        // unchanged.
        dismissProgressDialog();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick, such as backing out of the list, leaves any earlier name and code in
        // place.
        if (resultCode == RESULT_OK) {
            switch (requestCode){
                case 10:
                    // Name and code are checked separately, so a result carrying only one of them
                    // updates only that one.
                    if(data.getStringExtra("name")!=null&&data.getStringExtra("name").length()!=0){
                        expressName.setText(data.getExtras().getString("name"));
                    }
                    if(data.getStringExtra("code")!=null&&data.getStringExtra("code").length()!=0){
                        code = data.getExtras().getString("code");
                    }
                    break;
            }
        }
    }

    @Override
    public void user_token(int errorcode, String message) {

    }
}
