/*
 * A screen for picking a location entry, with three ways to choose: a province list loaded by
 * ProvinceClubPersenter, the entry found from the device's current position, or a search popup
 * backed by SeachCityClubPersenter. A location fix from MapLocationHelper feeds latitude and
 * longitude to CityLocationPersenter, whose reply fills the header row and the citycode field.
 * Every choice writes "city", "adCode" and "citycode" extras (and "lat"/"lng" on some paths) into
 * the intent taken in inifView, sets RESULT_OK and finishes. Presenter callbacks close the shared
 * progress dialog, so one dialog may be closed by a reply from another request.
 */
package cn.mitanor.merchant.view.activity.shopping.shopping.city;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.CityClubBean;
import cn.mitanor.merchant.bean.CityLocationBean;
import cn.mitanor.merchant.bean.ProvinceClubBean;
import cn.mitanor.merchant.bean.SeachCityClubBean;
import cn.mitanor.merchant.presenter.sign.CityClubPersenter;
import cn.mitanor.merchant.presenter.sign.CityLocationPersenter;
import cn.mitanor.merchant.presenter.sign.ProvinceClubPersenter;
import cn.mitanor.merchant.presenter.sign.SeachCityClubPersenter;
import cn.mitanor.merchant.presenter.sign.V.V_CityClub;
import cn.mitanor.merchant.presenter.sign.V.V_CityLocation;
import cn.mitanor.merchant.presenter.sign.V.V_ProvinceClub;
import cn.mitanor.merchant.presenter.sign.V.V_SeachCityClub;
import cn.mitanor.merchant.view.BaseActivity;
import cn.mitanor.merchant.view.adapter.ProvinceCityAdapter;
import cn.mitanor.merchant.view.adapter.SeachCityAdapter;
import cn.mitanor.utils.T;

import com.amap.api.location.AMapLocation;

import java.util.ArrayList;
import java.util.List;

/**
 * Serves as the callback target for the location helper and for four presenter views, so its state
 * changes as replies come in rather than in a fixed order.
 */
public class CityPickerActivity extends BaseActivity implements MapLocationHelper.LocationCallBack,
        V_ProvinceClub, V_CityClub, V_CityLocation, View.OnClickListener, V_SeachCityClub {
    @BindView(R.id.returns)
    ImageView returns;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.home_seach)
    EditText homeSeach;
    private RecyclerView recyclerView;
    private int GPS_REQUEST_CODE = 1;
    private LinearLayout wushujuLinear,youLinear;
    /**
     * The launching intent, captured in inifView; every selection path adds its extras to this
     * object before passing it to setResult.
     */
    private Intent intent;
    private ProvinceCityAdapter adapter;//省份集合适配器
    private List<ProvinceClubBean> provinceList;//省份集合
    private TextView item_header_city_dw;
    private ProvinceClubPersenter provinceClubPersenter;
    private CityClubPersenter cityClubPersenter;
    private TextView relocate;
    /**
     * Latitude and longitude stay 0.0 until onCallLocationSuc stores a fix.
     */
    double lng;
    double lat;
    private CityLocationPersenter cityLocationPersenter;
    /**
     * Null until getCityLocation_success runs; the header-row selection sends whatever value it
     * holds at that moment.
     */
    private String citycode;
    private String adCode;
    int selectIndex;
    private TextView quxiao;
    private RecyclerView city_recyclerview;
    private EditText home_seach;
    private Button search_btn;
    private PopupWindow mPopWindow1;
    private String pname;
    private SeachCityClubPersenter seachCityClubPersenter;
    private SeachCityAdapter seachCityAdapter;//搜索结果适配器
    private List<SeachCityClubBean> seachList;//搜索结果集合
    private String cityAdders;

    public static void newIntent(Context activity) {
        Intent intent = new Intent(activity, CityPickerActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_city_picker);
        ButterKnife.bind(this);
        // Starts a location request as soon as the screen is created, without the permission check
        // that the relocate button performs; the fix arrives in onCallLocationSuc.
        MapLocationHelper mapLocationHelper = new MapLocationHelper(CityPickerActivity.this, CityPickerActivity.this);
        mapLocationHelper.startMapLocation();
        inifView();
    }

    void inifView() {
        // This dialog is closed by getProvinceClub_success or getProvinceClub_fail, or earlier by
        // any other callback that calls dismissProgressDialog.
        showProgressDialog(getString(R.string.progress), true);
        provinceClubPersenter = new ProvinceClubPersenter(this);
        provinceClubPersenter.getProvinceClub();
        cityClubPersenter = new CityClubPersenter(this);
        seachCityClubPersenter = new SeachCityClubPersenter(this);
        // Must be assigned before any adapter or click callback runs, because they all write
        // extras into this intent.
        intent = getIntent();
        wushujuLinear=findViewById(R.id.wushujuLinear);
        youLinear=findViewById(R.id.youLinear);
        relocate = (TextView) findViewById(R.id.relocate);
        relocate.setOnClickListener(this);
        item_header_city_dw = (TextView) findViewById(R.id.item_header_city_dw);
        item_header_city_dw.setOnClickListener(this);

        recyclerView = findViewById(R.id.city_recycler);
        //省份集合
        provinceList = new ArrayList<>();
        //初始适配器
        adapter = new ProvinceCityAdapter(this, provinceList, new ProvinceCityAdapter.Click() {
            @Override
            public void onClick(View view, int position) {
                // Records the tapped row. The list is redrawn only when that province has a
                // non-empty city list, so tapping a province without cities changes nothing on
                // screen.
                selectIndex = position;
                ProvinceClubBean provice = provinceList.get(position);
                if (provice.getCity() != null && provice.getCity().size() > 0) {
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onClickCity(View view, int position) {
                // Reads the top-level entry at position from provinceList, not a nested city, and
                // returns its name, adcode and id.
                intent.putExtra("city", provinceList.get(position).getName());
                intent.putExtra("adCode", provinceList.get(position).getAdcode());
                intent.putExtra("citycode", provinceList.get(position).getId());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }

            @Override
            public void onCityCode(View view, int position, String city, String lat, String lng, String adCode, String citycode) {
                intent.putExtra("city", city);
                intent.putExtra("lat", lat);
                intent.putExtra("lng", lng);
                intent.putExtra("adCode", adCode);
                intent.putExtra("citycode", citycode);
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
    }

    @Override
    public void initViews() {

    }

    /**
     * Tapping the search field does not edit it in place; it opens the search popup. A tap on the
     * linear container does nothing.
     */
    @OnClick({R.id.returns, R.id.home_seach,R.id.linear})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.returns:
                finish();
                break;
            case R.id.home_seach:
                showPopupWindow();
                break;
            case R.id.linear:
                break;
        }
    }

    /**
     * 显示popupWindow
     */
    private void showPopupWindow() {
        //设置contentView
        View contentView = LayoutInflater.from(this).inflate(R.layout.seach_dialog, null);
        // A full-screen, focusable popup, so its own EditText can take keyboard input.
        mPopWindow1 = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // The popup layout reuses the returns id for its cancel control, which only dismisses the
        // popup and does not finish the activity.
        quxiao = (TextView) contentView.findViewById(R.id.returns);
        quxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow1.dismiss();
            }
        });
        city_recyclerview = (RecyclerView) contentView.findViewById(R.id.city_recyclerview);
        home_seach = (EditText) contentView.findViewById(R.id.home_seach);
        search_btn = (Button) contentView.findViewById(R.id.search_btn);
        search_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Normalises the query by trimming and then removing every space and hyphen, so "
                // ab-c d " becomes "abcd". Input made only of those characters is rejected before
                // any request is sent.
                String names = home_seach.getText().toString().trim();
                names = names.replace(" ", "");
                names = names.replace("-", "");
                if (TextUtils.isEmpty(names)) {
                    T.show(CityPickerActivity.this, "输入你想要的商会！");
                    return;
                }
                // Closed again in getSeachCityClub_success or getSeachCityClub_fail.
                showProgressDialog(getString(R.string.permission), true);
                seachCityClubPersenter.getSeachCityClub(names);
            }
        });
        //搜索结果集合
        seachList = new ArrayList<>();
        //初始适配器
        seachCityAdapter = new SeachCityAdapter(this, seachList, new SeachCityAdapter.Click() {
            @Override
            public void onClick(View view, int position) {
                // Search results return name, adcode and id but no coordinates.
                intent.putExtra("city", seachList.get(position).getName());
                intent.putExtra("adCode", seachList.get(position).getAdcode());
                intent.putExtra("citycode", seachList.get(position).getId());
                setResult(Activity.RESULT_OK, intent);
                finish();
            }
        });
        city_recyclerview.setLayoutManager(new LinearLayoutManager(this));
        city_recyclerview.setAdapter(seachCityAdapter);
        mPopWindow1.setContentView(contentView);
        // Gives the popup a background, which PopupWindow needs on older Android releases for
        // outside touches to dismiss it.
        mPopWindow1.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow1.setFocusable(true);
        //设置点击外部消失
        mPopWindow1.setOutsideTouchable(true);
        mPopWindow1.update();
        //显示PopupWindow
        View rootview1 = LayoutInflater.from(this).inflate(R.layout.activity_city_picker, null);
        mPopWindow1.showAtLocation(rootview1, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.item_header_city_dw:
                // Sends the header text exactly as shown, which may still be the placeholder if no
                // lookup has succeeded. Coordinates go as strings, for example "0.0" before any
                // fix.
                intent.putExtra("city", item_header_city_dw.getText());
                intent.putExtra("citycode", citycode);
                intent.putExtra("lat", String.valueOf(lat));
                intent.putExtra("lng", String.valueOf(lng));
                intent.putExtra("adCode", adCode);
                setResult(Activity.RESULT_OK, intent);
                finish();
                break;
            case R.id.relocate:
                // Relocating checks fine-location permission first. Request code 200 must match
                // the case in onRequestPermissionsResult.
                int checkPermission = ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION);
                if (checkPermission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 200);
                } else {
                    // The dialog is closed when onCallLocationSuc receives the fix.
                    showProgressDialog(getString(R.string.progress), true);
                    MapLocationHelper mapLocationHelper = new MapLocationHelper(CityPickerActivity.this, CityPickerActivity.this);
                    mapLocationHelper.startMapLocation();
                }
                break;
        }

    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permission, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permission, grantResults);
        switch (requestCode) {
            case 200:
                // An empty result array, which Android returns when the request was interrupted,
                // is treated like a grant and still starts location. Only an explicit denial shows
                // the toast.
                if (grantResults.length > 0) {
                    if ((grantResults[0] == PackageManager.PERMISSION_GRANTED)) {
                        MapLocationHelper mapLocationHelper = new MapLocationHelper(CityPickerActivity.this, CityPickerActivity.this);
                        mapLocationHelper.startMapLocation();
                    } else {
                        Toast.makeText(this, "未开启定位权限,请手动到设置去开启权限", Toast.LENGTH_LONG).show();
                    }
                } else {
                    MapLocationHelper mapLocationHelper = new MapLocationHelper(CityPickerActivity.this, CityPickerActivity.this);
                    mapLocationHelper.startMapLocation();
                }
                break;
        }
    }

    @Override
    public void onCallLocationSuc(AMapLocation amapLocation) {
        // Stores the fix and sends it as strings to CityLocationPersenter; the matching entry
        // arrives in getCityLocation_success.
        dismissProgressDialog();
        lat = amapLocation.getLatitude();
        lng = amapLocation.getLongitude();
        cityLocationPersenter = new CityLocationPersenter(this);
        cityLocationPersenter.getCityLocation(String.valueOf(lat), String.valueOf(lng));
    }

    @Override
    public void getCityLocation_success(CityLocationBean data) {
        dismissProgressDialog();
        if (data != null) {
            // A null name keeps the previous header text, while citycode below is overwritten even
            // then, possibly with null.
            if (data.getName() != null) {
                item_header_city_dw.setText(data.getName());
            }
            citycode = data.getId();
            // Picks the colour by comparing the shown text with the placeholder string, so the
            // placeholder keeps color69 and any real name gets color_383838.
            if (item_header_city_dw.getText().toString().equals("定位当前商会")) {
                item_header_city_dw.setTextColor(getResources().getColor(R.color.color69));
            } else {
                item_header_city_dw.setTextColor(getResources().getColor(R.color.color_383838));
            }
        }
    }

    @Override
    public void getCityLocation_fail(int code, String msg) {
        dismissProgressDialog();
        T.show(this, msg);
    }

    @Override
    public void getProvinceClub_success(List<ProvinceClubBean> data) {
        dismissProgressDialog();
        // The field is replaced and the same list object is handed to the adapter, so the click
        // callbacks index the list the adapter shows. An empty list, like a failure, shows the
        // no-data layout instead.
        if (data.size() != 0) {
            provinceList = data;
            adapter.setProvinceList(provinceList);
            adapter.notifyDataSetChanged();
            wushujuLinear.setVisibility(View.GONE);
            youLinear.setVisibility(View.VISIBLE);
        } else {
            wushujuLinear.setVisibility(View.VISIBLE);
            youLinear.setVisibility(View.GONE);
        }
    }

    @Override
    public void getProvinceClub_fail(int code, String msg) {
        dismissProgressDialog();
        wushujuLinear.setVisibility(View.VISIBLE);
        youLinear.setVisibility(View.GONE);
    }

    @Override
    public void getCityClub_success(List<CityClubBean> data) {
    }

    @Override
    public void getCityClub_fail(int code, String msg) {
        dismissProgressDialog();
    }

    @Override
    public void getSeachCityClub_success(List<SeachCityClubBean> data) {
        dismissProgressDialog();
        // An empty reply leaves the previous results on screen, because the list is replaced only
        // when data is non-empty.
        if (data.size() != 0) {
            seachList = data;
            seachCityAdapter.setProvinceList(seachList);
            seachCityAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getSeachCityClub_fail(int code, String msg) {
        dismissProgressDialog();
    }
}
