/*
 * Collects a merchant's application to join an activity: the area picked from a city screen,
 * business name, contact, phone, service types and a description. It hands them to
 * ApplicationIssuancePersenter and waits for its callback. The submit branch of onClick validates
 * the text fields, joins the labels of the ticked service checkboxes into one comma-separated
 * string and shows a progress dialog before the request. The presenter answers through
 * getApplicationIssuance_success, which closes the screen, or getApplicationIssuance_fail, which
 * leaves it open. The city picker's result fills the area field and also static location fields
 * shared by every instance of the class.
 */
package cn.mitanor.merchant.view.activity.shopping.shopping.shopList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_ApplicationIssuance;
import cn.mitanor.merchant.presenter.sign.shopping.ApplicationIssuancePersenter;
import cn.mitanor.merchant.view.activity.shopping.shopping.city.CityPickerActivity;
import cn.mitanor.utils.T;

import com.my.fakerti.base.activity.BaseActivity;

/**
 * 我要参加活动
 */
public class AlsoParticipatedActivity extends BaseActivity implements View.OnClickListener,V_ApplicationIssuance {
    /**
     * Created in initData; the submit branch of onClick calls it without a null check, so initData
     * must have run before the button is pressed.
     */
    ApplicationIssuancePersenter issuancePersenter;
    private ImageView returns;
    TextView fieldsOperationEdit;//活动地区
    EditText businessNameEdit;//商家名称
    EditText contactsEdit;//联系人
    EditText contactsphoneEdit;//联系电话
    EditText RecommenderEdit;//推荐人
    EditText alsoEdit;
    Button also_btn;
    // 纬度
    public static double lat = 0.0;
    // 经度
    public static double lng = 0.0;

    /**
     * cityId, adCode, province and city are static, so they outlive this screen and are shared by
     * every instance. onActivityResult writes each only when the matching extra is non-empty, so
     * an older value survives a result that lacks it.
     */
    public static String cityId;// 城市ID
    public static String adCode;
    public static String phone;
    public static String province;
    public static String city;

    public static String userId ;
    public static String userType;
    String mFO;//活动地区
    String mBN;//商家名称
    String mC;//联系人
    String mCP;//联系电话
    String mRD;//推荐人
    String mAE;
    CheckBox service1;// 可五折
    CheckBox service2;// 可团购
    CheckBox service3;// 可免费
    CheckBox service4;// 其他
    String serviceType;
    /**
     * Each of these four holds its checkbox's label while ticked and "" otherwise, and the submit
     * joins them in this order. wuzhe starts with its label, so the first option counts as
     * selected until service1 is clicked off.
     */
    String wuzhe = "可五折";
    String tuangou ="";
    String mianfei ="";
    String qita ="";

    //跳转
    public static void newIntent(Context context){
        Intent intent=new Intent(context, AlsoParticipatedActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_also_participated);
    }

    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);

        fieldsOperationEdit = (TextView) findViewById(R.id.fieldsOperationEdit);
        // The area is not typed: tapping it opens the city picker, and the chosen city comes back
        // through onActivityResult.
        fieldsOperationEdit.setOnClickListener(this);
        businessNameEdit = (EditText) findViewById(R.id.businessNameEdit);
        contactsEdit = (EditText) findViewById(R.id.contactsEdit);
        contactsphoneEdit = (EditText) findViewById(R.id.contactsphoneEdit);
        RecommenderEdit = (EditText) findViewById(R.id.RecommenderEdit);
        // Hooks the four service checkboxes so that each click updates its label string.
        setCheckBox();
        alsoEdit = (EditText) findViewById(R.id.alsoEdit);
        serviceType = "1";
        also_btn = (Button) findViewById(R.id.also_btn);
        also_btn.setOnClickListener(this);
    }

    @Override
    public void initData() {
        issuancePersenter = new ApplicationIssuancePersenter(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.returns: //返回
                finish();
                break;
            case R.id.fieldsOperationEdit: // 所在城市
                // Request code 1 is the code onActivityResult matches to read the picked city.
                Intent intent=new Intent(AlsoParticipatedActivity.this, CityPickerActivity.class);
                startActivityForResult(intent,1);
                break;
            case R.id.also_btn: //申请发布活动
                // Trims every field; the area and phone also lose every space and hyphen, so
                // "138-0000 1111" becomes "13800001111". Input that is blank after this counts as empty. Fields are
                // checked in this order, and the first empty one stops the submit with its own
                // message.
                mFO = fieldsOperationEdit.getText().toString().trim().replace(" ", "").replace("-", "");//活动地区
                if (TextUtils.isEmpty(mFO)) {
                    T.show(this, "活动地区不可为空！");
                    return;
                }
                mBN = businessNameEdit.getText().toString().trim();//商家名称
                if (TextUtils.isEmpty(mBN)) {
                    T.show(this, "商家名称不可为空！");
                    return;
                }
                mC = contactsEdit.getText().toString().trim();//联系人
                if (TextUtils.isEmpty(mC)) {
                    T.show(this, "联系人不可为空！");
                    return;
                }
                mCP = contactsphoneEdit.getText().toString().trim().replace(" ", "").replace("-", "");//联系电话
                if (TextUtils.isEmpty(mCP)) {
                    T.show(this, "联系电话不可为空！");
                    return;
                }
                // The description is optional and sent even when empty. It is only trimmed.
                mAE = alsoEdit.getText().toString().trim();//更多描述
                // Builds the type list by appending each non-empty label after a comma. The
                // leading comma left when wuzhe is empty is then cut. For example, only service2
                // and service3 ticked gives ",可团购,可免费", then "可团购,可免费"; all four ticked gives
                // "可五折,可团购,可免费,其他".
                String typeCheck ="";
                if(!wuzhe.equals("")){
                    typeCheck = wuzhe;
                }
                if(!tuangou.equals("")){
                    typeCheck = typeCheck+","+tuangou;
                }
                if(!mianfei.equals("")){
                    typeCheck = typeCheck+","+mianfei;
                }
                if(!qita.equals("")){
                    typeCheck = typeCheck+","+qita;
                }
                if(typeCheck.startsWith(",")){
                    typeCheck = typeCheck.substring(1);
                }
                // Having no service selected blocks the submit with its own message, just as an
                // empty field does.
                if(typeCheck.equals("")){
                    T.show(this, "请选择服务类型！");
                    return;
                }
                // The dialog stays up until one of the two presenter callbacks dismisses it.
                showProgressDialog(getString(R.string.progress), true);
                issuancePersenter.getApplicationIssuance(mFO, mBN, mC, mCP, typeCheck,mAE);
                break;
        }
    }

    @Override
    public void getApplicationIssuance_success(String ls_bean) {
        // Shows the text the presenter passes on success, then closes the form.
        dismissProgressDialog();
        T.show(this,ls_bean);
        finish();
    }

    @Override
    public void getApplicationIssuance_fail(int errorcode, String message) {
        // Leaves the form and its inputs in place so the user can submit again; errorcode is not
        // used.
        dismissProgressDialog();
        T.show(this,message);
    }

    /**
     * Gives each checkbox a click listener that reads the box's state after the click. It sets the
     * matching string to the box's label or to "", which keeps the four strings in step with the
     * boxes for the join in onClick.
     */
    private  void setCheckBox() {
        service1 = (CheckBox) findViewById(R.id.service1);
        service1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (service1.isChecked()) {
                    service1.setChecked(true);
                    wuzhe = "可五折";
                } else {
                    service1.setChecked(false);
                    wuzhe = "";
                }
            }
        });
        service2 = (CheckBox) findViewById(R.id.service2);
        service2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (service2.isChecked()) {
                    service2.setChecked(true);
                    tuangou = "可团购";
                } else {
                    service2.setChecked(false);
                    tuangou = "";
                }
            }
        });
        service3 = (CheckBox) findViewById(R.id.service3);
        service3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (service3.isChecked()) {
                    service3.setChecked(true);
                    mianfei = "可免费";
                } else {
                    service3.setChecked(false);
                    mianfei = "";
                }
            }
        });
        service4 = (CheckBox) findViewById(R.id.service4);

        service4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (service4.isChecked()) {
                    service4.setChecked(true);
                    qita = "其他";
                } else {
                    service4.setChecked(false);
                    qita = "";
                }
            }
        });
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker closed with any result other than RESULT_OK changes nothing.
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case 1:

                    // Only the city name is shown in the area field, so that name, after the
                    // submit strips spaces and hyphens, is what is sent as the area.
                    if (data.getStringExtra("pname") != null && data.getStringExtra("pname").length() != 0) {
                        province = data.getExtras().getString("pname");
                    }
                    if (data.getStringExtra("city") != null && data.getStringExtra("city").length() != 0) {
                        city = data.getExtras().getString("city");
                        fieldsOperationEdit.setText(city);
                    }
                    if (data.getStringExtra("adCode") != null && data.getStringExtra("adCode").length() != 0) {
                        adCode = data.getExtras().getString("adCode");
                    }
                    if (data.getStringExtra("citycode") != null && data.getStringExtra("citycode").length() != 0) {
                        cityId = data.getExtras().getString("citycode");
                    }
                    if (data.getStringExtra("lat") != null && data.getStringExtra("lat").length() != 0) {
                        // lat and lng arrive as strings and are parsed here. A non-empty value
                        // that is not a number makes Double.parseDouble throw
                        // NumberFormatException.
                        lat = Double.parseDouble(data.getExtras().getString("lat"));
                    }
                    if (data.getStringExtra("lng") != null && data.getStringExtra("lng").length() != 0) {
                        lng = Double.parseDouble(data.getExtras().getString("lng"));
                    }
                    break;
            }
        }
    }

    @Override
    public void user_token(int errorcode, String message) {

    }
}
