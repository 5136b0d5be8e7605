/*
 * Searches merchants by a typed keyword and shows the results in a pull-to-refresh list. initData
 * creates the presenter, and three paths send requests through it: the search button, pull-down
 * refresh and pull-up load-more. Each path cleans the EditText text and, only when something is
 * left, sends it with FragmentMain.lat and lng, a fixed "1" and the page count. The presenter
 * answers through getGetlistmerchant1_success or getGetlistmerchant1_fail. Both end any running
 * refresh or load-more, then either rebuild mShopDatas and show youLinear, or show wushujuLinear.
 * Tapping a row opens StoreDetailsInIfActivity for that row's merchantId.
 */
package cn.mitanor.merchant.view.activity.shopping.shopping.shopList;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.shopping.Getlistmerchant1Bean;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_Getlistmerchant1;
import cn.mitanor.merchant.presenter.sign.shopping.Getlistmerchant1Persneter;
import cn.mitanor.merchant.view.BaseActivity;
import cn.mitanor.merchant.view.adapter.shopping.MerchantMeiShiAdapter;
import cn.mitanor.merchant.view.fragment.FragmentMain;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class HomeSeachActivity extends BaseActivity implements View.OnClickListener, V_Getlistmerchant1 {
    /**
     * Puts no extras on the Intent, because the keyword is always read from the EditText.
     */
    public static void newIntent(Context context){

        Intent intent=new Intent(context,HomeSeachActivity.class);
        context.startActivity(intent);
    }
    private TwinklingRefreshLayout mTwinklingRefreshLayout;
    private RecyclerView mShopRecyclerView;
    /**
     * Each row is a map with string keys built in getGetlistmerchant1_success; the adapter was
     * given this list instance, which is cleared and refilled in place rather than replaced.
     */
    private List<Map<String, Object>> mShopDatas;
    private MerchantMeiShiAdapter mShopAdapter;
    private LinearLayout wushujuLinear,youLinear;
    private Button search_btn;
    private EditText home_seach;
    private ImageView returns;
    /**
     * Set to 1 by refresh and to 2 by load-more.
     */
    private int type=1;
    /**
     * Count sent as the fourth request argument: refresh resets it to 10 and each load-more adds
     * 10, giving 10, 20, 30 in turn. Because success clears the list before filling it, each
     * response replaces what is shown.
     */
    private int page=10;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_seach);
    }

    @Override
    public void initViews() {
        search_btn = (Button) findViewById(R.id.search_btn);
        search_btn.setOnClickListener(this);
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        wushujuLinear = (LinearLayout) findViewById(R.id.wushujuLinear);
        youLinear = (LinearLayout) findViewById(R.id.youLinear);
        home_seach = (EditText) findViewById(R.id.home_seach);
        // home_seach is registered with onClick, but onClick only handles search_btn, so a tap on
        // the box runs no code of its own.
        home_seach.setOnClickListener(this);
        mShopDatas = new ArrayList<>();
        mTwinklingRefreshLayout = (TwinklingRefreshLayout) findViewById(R.id.nearbyShop_swipe);
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.mipmap.arrow);
        headerView.setTextColor(0xff745D5C);
        mTwinklingRefreshLayout.setHeaderView(headerView);
        LoadingView footerView= new LoadingView(this);
        mTwinklingRefreshLayout.setBottomView(footerView);
        mTwinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh( TwinklingRefreshLayout refreshLayout) {
                // Refresh starts over from the first count of 10.
                type = 1;
                page = 10;
                // Keyword cleanup trims the text, then drops every space and hyphen, e.g. " a-b c
                // " becomes "abc".
                seach=home_seach.getText().toString().trim().replace(" ","").replace("-","");
                if(!TextUtils.isEmpty(seach)){
                    getlistmerchant1Persneter.setGetlistmerchant1(String.valueOf(FragmentMain.lat),String.valueOf(FragmentMain.lng),"1",String.valueOf(page),seach);
                }else {
                    // With no keyword no request is sent, and only the success and fail callbacks
                    // end the spinner otherwise, so it is stopped here.
                    mTwinklingRefreshLayout.onFinishRefresh();
                }


            }

            @Override
            public void onLoadMore( TwinklingRefreshLayout refreshLayout) {
                type = 2;
                // Load-more widens the count by 10 and fetches again with the same fixed "1".
                page+=10;
                seach=home_seach.getText().toString().trim().replace(" ","").replace("-","");
                if(!TextUtils.isEmpty(seach)){
                    getlistmerchant1Persneter.setGetlistmerchant1(String.valueOf(FragmentMain.lat),String.valueOf(FragmentMain.lng),"1",String.valueOf(page),seach);
                }else {
                    // As with refresh, an empty keyword ends the load-more at once without a
                    // request.
                    mTwinklingRefreshLayout.onFinishLoadMore();
                }


            }
        });
        mShopRecyclerView = (RecyclerView) findViewById(R.id.nearbyShop_recycler);
        mShopAdapter = new MerchantMeiShiAdapter(this,mShopDatas,new MerchantMeiShiAdapter.Click() {
            @Override
            public void onClick(View view, int position) {
                // Reads back the merchantId stored in the row map; a row whose map has no
                // merchantId would make toString throw a NullPointerException.
                StoreDetailsInIfActivity.newIntent(HomeSeachActivity.this,mShopDatas.get(position).get("merchantId").toString(),"0");
            }

        });
        mShopRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mShopRecyclerView.setAdapter(mShopAdapter);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.search_btn:
                // Same cleanup as the refresh path; the button sends page as it stands, so after
                // several load-mores it asks for that larger count.
                seach=home_seach.getText().toString().trim().replace(" ","").replace("-","");
                if(!TextUtils.isEmpty(seach)){
                    // The progress dialog is shown only on this path; success and fail both
                    // dismiss it.
                    showProgressDialog(getString(R.string.progress), true);
                    getlistmerchant1Persneter.setGetlistmerchant1(String.valueOf(FragmentMain.lat),String.valueOf(FragmentMain.lng),"1",String.valueOf(page),seach);
                }
                break;
        }
    }
    /**
     * Created in initData; every request path above dereferences it, so initData must run before
     * any click or pull.
     */
    Getlistmerchant1Persneter getlistmerchant1Persneter;
    private String seach;
    @Override
    public void initData() {
        getlistmerchant1Persneter=new Getlistmerchant1Persneter(this);
    }

    @Override
    public void user_token(int errorcode, String message) {

    }

    @Override
    public void getGetlistmerchant1_success(Getlistmerchant1Bean ls_bean) {
        dismissProgressDialog();
        // Calling both finish methods ends whichever of refresh or load-more started this request.
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();

        // Old rows are dropped first, so the list holds only this response's rows.
        mShopDatas.clear();
        if(ls_bean.getList().size()!=0){
            for (int i = 0; i < ls_bean.getList().size(); i++) {
                Map<String, Object> map = new HashMap<>();
                // Rows without a bargain still get the three bargain keys as empty strings, so
                // every map carries the same keys.
                if(ls_bean.getList().get(i).getBargainId()!=null){
                    map.put("bargainId", ls_bean.getList().get(i).getBargainId());     //立即砍优惠券id
                    map.put("cutMoney", String.valueOf(ls_bean.getList().get(i).getMinmoney()));
                    map.put("originalPrice", String.valueOf(ls_bean.getList().get(i).getMaxmoney()));
                }else {
                    map.put("bargainId", "");
                    map.put("cutMoney", "");
                    map.put("originalPrice","");
                }
                // Rows without a coupon likewise get all four coupon keys as empty strings.
                if(ls_bean.getList().get(i).getCouponId()!=null){
                    map.put("couponId", ls_bean.getList().get(i).getCouponId());     //买单优惠券id

                    //折扣 = 10 * 实付金额 / 最大抵用金额


                 //买单 = 10 * 优惠卷实付金额 / 最大抵用金额）


                    if(ls_bean.getList().get(i).getOffsetmoney()>0){
                        double discount=ls_bean.getList().get(i).getBuymoney()/ls_bean.getList().get(i).getOffsetmoney()*10;
                        // One decimal place: a ratio of 8.0 formats as "8.0" and 8.5 as "8.5".
                        DecimalFormat myformat = new DecimalFormat("0.0");
                        String result=myformat.format(discount);

                        if( result.contains(".")){
                            // Strips trailing zeros and then a bare dot: "8.0" becomes "8." and
                            // then "8", and "10.0" becomes "10", while "8.5" is kept.
                            for(int j=1;j<result.length();j++){
                                if(result.endsWith("0")){
                                    result = result.substring(0, result.length()-1);
                                }
                            }
                            if(result.endsWith(".")){
                                result = result.substring(0, result.length()-1);
                            }
                            map.put("couponDiscount", result);
                        }else {
                            map.put("couponDiscount", result);
                        }

                    }else {
                        map.put("couponDiscount", "");
                    }



                    map.put("couponMoney", String.valueOf(ls_bean.getList().get(i).getBuymoney()));
                    map.put("maxMoeny", String.valueOf(ls_bean.getList().get(i).getOffsetmoney()));
                }else {
                    map.put("couponId", "");     //买单优惠券id
                    map.put("couponMoney", "");
                    map.put("couponDiscount", "");
                    map.put("maxMoeny", "");
                }

                map.put("shopImage", ls_bean.getList().get(i).getIcon());
                map.put("item_frag_recommend_name", ls_bean.getList().get(i).getTotal_score());
                map.put("shopName", ls_bean.getList().get(i).getName());
                map.put("shopBrandText", ls_bean.getList().get(i).getBoard());
                map.put("shopType", ls_bean.getList().get(i).getTypeName());
                map.put("shopXing",String.valueOf( ls_bean.getList().get(i).getSalesNum()));

                map.put("cityName", ls_bean.getList().get(i).getCityName());
                map.put("shopDistance", ls_bean.getList().get(i).getDistance());
                // This is the value the row click reads back when opening store details.
                map.put("merchantId", ls_bean.getList().get(i).getMerchantId());
                map.put("status", String.valueOf(ls_bean.getList().get(i).getStatus()));
                mShopDatas.add(map);
            }
            mShopAdapter.notifyDataSetChanged();
            wushujuLinear.setVisibility(View.GONE);
            youLinear.setVisibility(View.VISIBLE);
        }else {
            // An empty result shows the wushujuLinear view and hides the youLinear list area.
            wushujuLinear.setVisibility(View.VISIBLE);
            youLinear.setVisibility(View.GONE);
        }
    }

    @Override
    public void getGetlistmerchant1_fail(int errorcode, String message) {
        dismissProgressDialog();
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        // Failure keeps the previous mShopDatas but hides it behind the wushujuLinear view.
        wushujuLinear.setVisibility(View.VISIBLE);
        youLinear.setVisibility(View.GONE);
    }
}
