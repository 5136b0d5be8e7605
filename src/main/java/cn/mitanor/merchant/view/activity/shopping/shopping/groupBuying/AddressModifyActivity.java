/*
 * Form that either adds a new shipping address or edits an existing one; the "type" extra chooses
 * the mode. With "0" the form edits, and initViews fills the fields from the extras; any other
 * value adds. initData creates the add and update presenters. A click on the submit button cleans
 * and checks the fields, then sends one of the two requests. The region sent comes from the
 * province, city and district fields, which the city picker or the edit prefill sets. Either
 * success shows the server's message and finishes the screen; the address list then reloads in its
 * onResume.
 */
package cn.mitanor.merchant.view.activity.shopping.shopping.groupBuying;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_AddShipAdress;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_UpdateShipAdress;
import cn.mitanor.merchant.presenter.sign.shopping.AddShipAdressPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.UpdateShipAdressPersenter;
import cn.mitanor.merchant.view.BaseActivity;
import cn.mitanor.merchant.view.fragment.FragmentMain;
import cn.mitanor.utils.T;

import com.lljjcoder.citypickerview.widget.CityPicker;

public class AddressModifyActivity extends BaseActivity implements View.OnClickListener, V_AddShipAdress, V_UpdateShipAdress {
    /**
     * Extra keys; newIntent writes them and initViews and onClick read them back.
     */
    private static final String TYPE = "type";
    private static final String NAME = "name";
    private static final String CITYS = "city";
    private static final String AREA = "area";
    private static final String ISDEFAULT = "isDefault";
    private static final String ADRESS = "adress";
    private static final String PHONE = "phone";
    private static final String PROVINCES = "province";
    private static final String ID = "id";
    private ImageView returns;
    private LinearLayout setDefaultLin;
    private CheckBox setDefault;
    private EditText addressNameEdit;
    private EditText addressPhoneEdit;
    private EditText addressZipEdit;
    private EditText addressDetailedEdit;
    private TextView address;
    private LinearLayout addressDetailedLin;
    private Button alsoParticipated;
    /**
     * Null until the picker or the edit prefill sets them. Submission falls back to a fixed region
     * when province is still null.
     */
    private String province;
    private String city;
    private String district;
    /**
     * "1" marks the address as default and "0" does not. It is kept in step with the setDefault
     * checkbox and sent as is.
     */
    private String status = "0";
    private String addressName;
    private String addressPhone;
    private String addressDetailed;
    private String addressText;
    private String addressZip;
    AddShipAdressPersenter addShipAdressPersenter;
    UpdateShipAdressPersenter updateShipAdressPersenter;

    /**
     * Every field is passed as a string. The address list calls this with type "0" and the row's
     * values to edit, or with "1" and empty strings to add.
     */
    public static void newIntent(Context context, String type
            , String name
            , String phone
            , String province
            , String city
            , String area
            , String adress
            , String isDefault, String id) {
        Intent intent = new Intent(context, AddressModifyActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(NAME, name);
        intent.putExtra(PHONE, phone);
        intent.putExtra(PROVINCES, province);
        intent.putExtra(CITYS, city);
        intent.putExtra(AREA, area);
        intent.putExtra(ADRESS, adress);
        intent.putExtra(ISDEFAULT, isDefault);
        intent.putExtra(ID, id);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_address_modify);
    }

    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);
        setDefaultLin = (LinearLayout) findViewById(R.id.setDefaultLin);
        setDefaultLin.setOnClickListener(this);
        setDefault = (CheckBox) findViewById(R.id.setDefault);
        addressNameEdit = (EditText) findViewById(R.id.addressNameEdit);
        addressPhoneEdit = (EditText) findViewById(R.id.addressPhoneEdit);
        addressZipEdit = (EditText) findViewById(R.id.addressZipEdit);
        addressDetailedEdit = (EditText) findViewById(R.id.addressDetailedEdit);
        address = (TextView) findViewById(R.id.address);
        addressDetailedLin = (LinearLayout) findViewById(R.id.addressDetailedLin);
        addressDetailedLin.setOnClickListener(this);
        alsoParticipated = (Button) findViewById(R.id.alsoParticipated);
        alsoParticipated.setOnClickListener(this);
        // equals is called on the extra directly, so the screen must be started with a type extra,
        // for example through newIntent.
        if (getIntent().getStringExtra(TYPE).equals("0")) {
            addressNameEdit.setText(getIntent().getStringExtra(NAME));
            addressPhoneEdit.setText(getIntent().getStringExtra(PHONE));
            // Shows the three region names joined by hyphens, in the same form the picker writes.
            address.setText(getIntent().getStringExtra(PROVINCES) + "-" + getIntent().getStringExtra(CITYS) + "-" + getIntent().getStringExtra(AREA));
            addressDetailedEdit.setText(getIntent().getStringExtra(ADRESS));
            // 编辑时保留原有地区，未重新选择则按原地区提交
            if (getIntent().getStringExtra(PROVINCES) != null && getIntent().getStringExtra(CITYS) != null
                    && getIntent().getStringExtra(AREA) != null) {
                province = getIntent().getStringExtra(PROVINCES);
                city = getIntent().getStringExtra(CITYS);
                district = getIntent().getStringExtra(AREA);
            }
            // Only "1" checks the box; any other isDefault value leaves it unchecked. The extra
            // must be present, because equals is called on it.
            if (getIntent().getStringExtra(ISDEFAULT).equals("1")) {
                setDefault.setChecked(true);
                status = "1";
            } else {
                setDefault.setChecked(false);
                status = "0";
            }

        }


    }

    @Override
    public void initData() {
        // The submit branch of onClick uses both presenters, so they must exist before the user
        // can submit.
        addShipAdressPersenter = new AddShipAdressPersenter(this);
        updateShipAdressPersenter = new UpdateShipAdressPersenter(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.returns:
                this.finish();
                break;
            case R.id.alsoParticipated:
                // Spaces and hyphens are removed anywhere in the text, not just at the ends. For
                // example, "138-0000 0000" becomes "13800000000". The same cleaning is applied to
                // every field except the detailed address, which is only trimmed.
                addressName = addressNameEdit.getText().toString().trim().replace(" ", "").replace("-", "");
                // The check runs after cleaning, so input made only of spaces and hyphens counts
                // as empty.
                if (TextUtils.isEmpty(addressName)) {
                    T.show(this, "收货人姓名不可为空！");
                    return;
                }
                addressPhone = addressPhoneEdit.getText().toString().trim().replace(" ", "").replace("-", "");
                if (TextUtils.isEmpty(addressPhone)) {
                    T.show(this, "收货人手机号不可为空！");
                    return;
                }
                // Submission stops while the region field still holds this prompt string. The
                // prompt has no spaces or hyphens, so cleaning does not change the match.
                addressText = address.getText().toString().trim().replace(" ", "").replace("-", "");
                if (addressText.equals("请选择收货地址")) {
                    T.show(this, "请选择收货地区！");
                    return;
                }
                addressDetailed = addressDetailedEdit.getText().toString().trim();
                if (TextUtils.isEmpty(addressDetailed)) {
                    T.show(this, "详情地区不可为空！");
                    return;
                }
                // Any type other than "0" sends an add request; "0" sends an update that also
                // carries the ID extra.
                if (!getIntent().getStringExtra(TYPE).equals("0")) {
                    showProgressDialog(getString(R.string.progress), true);
                    // province is only ever set together with city and district, by the picker or
                    // by the prefill, so city and district are not null in this branch.
                    if (province != null) {
                        addShipAdressPersenter.getAddShipAdress(FragmentMain.userId
                                , addressName
                                , addressPhone
                                , province.trim()
                                , city.trim()
                                , district.trim()
                                , addressDetailed
                                , status);
                    } else {
                        // Uses the same fixed province, city and district that the picker starts
                        // on.
                        addShipAdressPersenter.getAddShipAdress(FragmentMain.userId
                                , addressName
                                , addressPhone
                                , "山东省"
                                , "济南市"
                                , "历城区"
                                , addressDetailed
                                , status);
                    }
                } else {
                    showProgressDialog(getString(R.string.progress), true);
                    if (province != null) {
                        updateShipAdressPersenter.getUpdateShipAdress(FragmentMain.userId
                                , addressName
                                , addressPhone
                                , province.trim()
                                , city.trim()
                                , district.trim()
                                , addressDetailed
                                , status
                                , getIntent().getStringExtra(ID));
                    } else {
                        // Same fallback region as the add branch; the ID extra tells the server
                        // which address to update.
                        updateShipAdressPersenter.getUpdateShipAdress(FragmentMain.userId
                                , addressName
                                , addressPhone
                                , "山东省"
                                , "济南市"
                                , "历城区"
                                , addressDetailed
                                , status
                                , getIntent().getStringExtra(ID));
                    }
                }
                break;
            case R.id.addressDetailedLin:
                selectAddress();
                break;
            case R.id.setDefaultLin:
                // Changes the checkbox and status together, so the value sent always matches what
                // the user sees.
                if (setDefault.isChecked()) {
                    setDefault.setChecked(false);
                    status = "0";
                } else {
                    setDefault.setChecked(true);
                    status = "1";
                }
                break;
        }
    }

    /**
     * Opens a three-level province, city and district picker that starts on a fixed region. Each
     * wheel is cyclic and shows seven items.
     */
    private void selectAddress() {
        CityPicker cityPicker = new CityPicker.Builder(AddressModifyActivity.this)
                .textSize(14)
                .title("地址选择")
                .titleBackgroundColor("#FFFFFF")
                .confirTextColor("#696969")
                .cancelTextColor("#696969")
                .textColor(Color.parseColor("#000000"))
                .province("山东省")
                .city("济南市")
                .district("历城区")
                .provinceCyclic(true)
                .cityCyclic(true)
                .districtCyclic(true)
                .visibleItemsCount(7)
                .itemPadding(20)
                .onlyShowProvinceAndCity(false)
                .build();
        cityPicker.show();
        // The picker passes the chosen names to onSelected. These stored fields, not the text in
        // the address view, are what onClick submits.
        cityPicker.setOnCityItemClickListener(new CityPicker.OnCityItemClickListener() {
            @Override
            public void onSelected(String... citySelected) {
                //省份
                province = citySelected[0];
                //城市
                city = citySelected[1];
                //区县
                district = citySelected[2];
                //邮编
                String code = citySelected[3];
                //为TextView赋值
                address.setText(province.trim() + "-" + city.trim() + "-" + district.trim());
            }

            @Override
            public void onCancel() {
            }
        });
    }

    @Override
    public void getAddShipAdress_success(String ls_bean) {
        dismissProgressDialog();
        T.show(this, ls_bean);
        this.finish();
    }

    @Override
    public void getAddShipAdress_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this, message);
    }

    @Override
    public void getUpdateShipAdress_success(String ls_bean) {
        dismissProgressDialog();
        T.show(this, ls_bean);
        this.finish();
    }

    @Override
    public void getUpdateShipAdress_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this, message);
    }

    @Override
    public void user_token(int errorcode, String message) {

    }
}
