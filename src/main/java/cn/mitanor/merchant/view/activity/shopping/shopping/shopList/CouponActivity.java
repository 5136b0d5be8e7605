/*
 * Shows a list of merchants with their coupons. It lets the user reload the list, page further,
 * and filter it by area or sort order. initViews wires the refresh layout, the list and the filter
 * buttons, and initData creates both presenters and asks for the first batch. Every merchant
 * request carries the current page size, condition, labels and the location and city read from
 * FragmentMain, and its success callback replaces the whole list. The area popup asks a second
 * presenter for areas of the current city, and picking one writes FragmentMain.cityId and reloads.
 * The sort popup sets condition to one of "1" to "5" and reloads.
 */
package cn.mitanor.merchant.view.activity.shopping.shopping.shopList;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.shopping.GetallcltybycitycodeBean;
import cn.mitanor.merchant.bean.shopping.GetlistmerchantBean;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_Getallcltybycitycode;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_Getlistmerchant;
import cn.mitanor.merchant.presenter.sign.shopping.GetallcltybycitycodePersenter;
import cn.mitanor.merchant.presenter.sign.shopping.GetlistmerchantPersneter;
import cn.mitanor.merchant.view.activity.shopping.shopping.recycler.HeaderRecyclerView;
import cn.mitanor.merchant.view.adapter.shopping.NearbyShopCouponAdapter;
import cn.mitanor.merchant.view.adapter.shopping.ScreenAdderssPopupAdapter;
import cn.mitanor.merchant.view.fragment.FragmentMain;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.my.fakerti.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 优惠券的搜索
 */
public class CouponActivity extends BaseActivity implements View.OnClickListener, V_Getlistmerchant, V_Getallcltybycitycode {
    private ImageView returns;

    /*0.操作布局*/
    private LinearLayout wushujuLinear;
    private LinearLayout youLinear;
    /**
     * wushujuLinear1 is the empty-state view of the merchant list and youLinear1 is its content
     * view; the merchant callbacks always show exactly one of the two.
     */
    private LinearLayout wushujuLinear1;
    private LinearLayout youLinear1;
    /**
     * This pair is not in the activity layout; screenAddress looks it up inside each newly
     * inflated area popup, and the area callbacks toggle it.
     */
    private LinearLayout wushujuLinear2;
    private LinearLayout youLinear2;
    private LinearLayout wushujuLinear3;
    private LinearLayout youLinear3;

    /*1.地址*/
    private LinearLayout screenAddress;
    /**
     * Its text is replaced with the name of the area picked in the area popup.
     */
    private CheckBox screenAddressCheck;
    /*3.筛选*/
    private LinearLayout screenAll;
    /*2.综合分类*/
    private LinearLayout screenColligate;
    /**
     * Its text is replaced with the cleaned-up text of the sort option picked in the sort popup.
     */
    private CheckBox screenColligateCheck;

    /*共用*/
    private TwinklingRefreshLayout mTwinklingRefreshLayout;

    //****************附近门店****************
    private List<Map<String, Object>> mShopDatas;
    private RecyclerView mShopRecyclerView;
    /**
     * Rows come from mShopDatas, which the success callback clears and refills in place, so the
     * adapter keeps the same list instance.
     */
    private NearbyShopCouponAdapter mShopAdapter;

    //地址
    private List<Map<String, Object>> mScreenAddressPopupDatas;

    /**
     * 条件类型
     */
    private int type = 1;

    /**
     * 分页
     */
    private int page = 10;
    /**
     * 分类标签
     */
    private String labels = "";
    /**
     * 排序条件
     */
    private String condition = "1";



    /**
     * 启动这个Activity
     */
    public static void newIntent(Context context) {
        Intent intent = new Intent(context, CouponActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here; view lookup, listeners and the first request live in
        // initViews and initData.
        setContentView(R.layout.activity_coupon);

    }

    @Override
    public void initViews() {
        /*顶部*/
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);

        /*操作布局*/
        wushujuLinear = (LinearLayout) findViewById(R.id.wushujuLinear);
        youLinear = (LinearLayout) findViewById(R.id.youLinear);
        wushujuLinear1 = (LinearLayout) findViewById(R.id.wushujuLinear1);
        youLinear1 = (LinearLayout) findViewById(R.id.youLinear1);


        //1地址
        screenAddress = (LinearLayout) findViewById(R.id.screenAddress);
        screenAddress.setOnClickListener(this);
        screenAddressCheck = (CheckBox) findViewById(R.id.screenAddressCheck);
        //3筛选
        screenAll = (LinearLayout) findViewById(R.id.screenAll);
        screenAll.setOnClickListener(this);

        //2综合分类
        screenColligate = (LinearLayout) findViewById(R.id.screenColligate);
        screenColligate.setOnClickListener(this);
        screenColligateCheck = (CheckBox) findViewById(R.id.screenColligateCheck);






        //附近门店
        mShopDatas = new ArrayList<>();
        // The same refresh layout serves pull-to-refresh and load-more, which is why both merchant
        // callbacks finish both states.
        mTwinklingRefreshLayout = (TwinklingRefreshLayout) findViewById(R.id.nearbyShop_swipe);
        SinaRefreshView headerView1 = new SinaRefreshView(this);
        headerView1.setArrowResource(R.mipmap.arrow);
        headerView1.setTextColor(0xff745D5C);
        mTwinklingRefreshLayout.setHeaderView(headerView1);
        LoadingView loadingView1 = new LoadingView(this);
        mTwinklingRefreshLayout.setBottomView(loadingView1);
        mTwinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // A pull back to the top resets the page size to its starting value of 10.
                type = 1;
                page = 10;
                // The page argument is always "1" and the size is page, so one request fetches
                // every row shown so far. This listener uses getlistmerchantPersneter, which
                // initData creates, so it relies on initData having run before the first pull.
                getlistmerchantPersneter.setGetlistmerchant(FragmentMain.userId, String.valueOf(FragmentMain.lat), String.valueOf(FragmentMain.lng), "1", String.valueOf(page), condition, labels, FragmentMain.cityId, "0");
                // The spinner is closed after a fixed 2000 ms whether or not a reply has come; the
                // success and fail callbacks may close it earlier.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                type = 2;
                // Load-more asks for a bigger first page instead of the next one: starting at 10,
                // two load-mores give 30, so one request returns up to 30 rows and the list is
                // rebuilt from them.
                page = page + 10;
                getlistmerchantPersneter.setGetlistmerchant(FragmentMain.userId, String.valueOf(FragmentMain.lat), String.valueOf(FragmentMain.lng), "1", String.valueOf(page), condition, labels, FragmentMain.cityId, "0");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });

        mShopRecyclerView = (RecyclerView) findViewById(R.id.nearbyShop_recycler);
        // A row click opens the store detail screen with the merchantId string that the success
        // callback stored in that row's map.
        mShopAdapter = new NearbyShopCouponAdapter(this, mShopDatas, new NearbyShopCouponAdapter.Click() {
            @Override
            public void onClick(View view, int position) {
                StoreDetailsActivity.newIntent(CouponActivity.this,mShopDatas.get(position).get("merchantId").toString());
            }
        });
        mShopRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mShopRecyclerView.setHasFixedSize(true);
        // Nested scrolling is switched off so the list scroll does not fight the enclosing refresh
        // layout's pull gestures.
        mShopRecyclerView.setNestedScrollingEnabled(false);
        mShopRecyclerView.setAdapter(mShopAdapter);
    }

    @Override
    public void initData() {
        // The presenter is kept in a field because the refresh listener, the area popup and the
        // sort options all reuse it with the current filter values.
        getlistmerchantPersneter = new GetlistmerchantPersneter(this);
        getlistmerchantPersneter.setGetlistmerchant(FragmentMain.userId, String.valueOf(FragmentMain.lat), String.valueOf(FragmentMain.lng), "1", String.valueOf(page), condition, labels, FragmentMain.cityId, "0");
        //附近区域
        getallcltybycitycodePersenter = new GetallcltybycitycodePersenter(this);
    }

    @Override
    public void onClick(View view) {
        // Ids with no case here fall through and do nothing.
        switch (view.getId()) {
            case R.id.returns:
                finish();
                break;
            case R.id.screenAddress:
                screenAddress();
                break;
            case R.id.screenColligate:
                nearbyCheckBox();
                break;
        }
    }

    @Override
    public void user_token(int errorcode, String message) {

    }

    // 1.获取商家信息
    private Button orderSubmissionPop;
    GetlistmerchantPersneter getlistmerchantPersneter;

    @Override
    public void getGetlistmerchant_success(GetlistmerchantBean ls_bean) {
        // Both finish calls are made because this callback answers refresh, load-more and filter
        // requests alike, and it cannot tell which one was pending.
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        // The list is cleared before it is filled, so each reply replaces the rows instead of
        // adding to them.
        mShopDatas.clear();
        if (ls_bean.getList().size() != 0) {
            for (int i = 0; i < ls_bean.getList().size(); i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("shopImage", ls_bean.getList().get(i).getIcon());
                map.put("shopCouponName", ls_bean.getList().get(i).getProName());//显示优惠券的名称
                map.put("shopName", ls_bean.getList().get(i).getName());
                map.put("shopScore", String.valueOf(ls_bean.getList().get(i).getTotal_score()));
                map.put("shopType", ls_bean.getList().get(i).getTypeName());
                map.put("shopBrandText", ls_bean.getList().get(i).getBoard());
                // City name and distance are joined with the fixed label in between, e.g. a city
                // "A" with distance "1.2km" gives "A·距离1.2km".
                map.put("shopDistance", ls_bean.getList().get(i).getCityName() + "·距离" + ls_bean.getList().get(i).getDistance());
                map.put("lng", ls_bean.getList().get(i).getLng());
                map.put("lat", ls_bean.getList().get(i).getLat());
                // Numeric fields are stored as strings, so the adapter reads every value except
                // the coordinates as text.
                map.put("isRecommed", String.valueOf(ls_bean.getList().get(i).getIsRecommed()));
                map.put("status", String.valueOf(ls_bean.getList().get(i).getStatus()));
                map.put("merchantId", ls_bean.getList().get(i).getMerchantId());
                mShopDatas.add(map);
            }
            mShopAdapter.notifyDataSetChanged();

            // With at least one merchant, the content view is shown and the empty view is hidden.
            wushujuLinear1.setVisibility(View.GONE);
            youLinear1.setVisibility(View.VISIBLE);

        } else {
            // An empty reply leaves mShopDatas cleared but does not call notifyDataSetChanged, and
            // it shows the empty-state view over the list.
            wushujuLinear1.setVisibility(View.VISIBLE);
            youLinear1.setVisibility(View.GONE);
        }
    }

    @Override
    public void getGetlistmerchant_fail(int errorcode, String message) {
        // A failed request leaves the old rows in mShopDatas and only switches to the empty-state
        // view.
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        wushujuLinear1.setVisibility(View.VISIBLE);
        youLinear1.setVisibility(View.GONE);
    }

    //地址初始化
    GetallcltybycitycodePersenter getallcltybycitycodePersenter;
    private ScreenAdderssPopupAdapter screenAddresPopupAdapter;
    private HeaderRecyclerView screenAddressRecycler;

    private PopupWindow mPopWindow2;

    private void screenAddress() {
        //获取筛选信息
        getallcltybycitycodePersenter.getallcltybycitycode(FragmentMain.cityId);
        View contentView = LayoutInflater.from(this).inflate(R.layout.screen_address, null);
        // A new popup and a new data list are made on every tap, so state from an earlier opening
        // is not reused.
        mPopWindow2 = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow2.setContentView(contentView);

        // The popup layout reuses the ids wushujuLinear1 and youLinear1, but here they are looked
        // up inside contentView, not in the activity.
        wushujuLinear2 = (LinearLayout) contentView.findViewById(R.id.wushujuLinear1);
        youLinear2 = (LinearLayout) contentView.findViewById(R.id.youLinear1);

        View view = contentView.findViewById(R.id.view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow2.dismiss();
            }
        });

        //地址列表
        mScreenAddressPopupDatas = new ArrayList<>();
        // The area list gets a fresh backing list; getGetallcltybycitycode_success fills this same
        // instance.
        screenAddressRecycler = (HeaderRecyclerView) contentView.findViewById(R.id.screen_recycler1);
        screenAddresPopupAdapter = new ScreenAdderssPopupAdapter(this, mScreenAddressPopupDatas, new ScreenAdderssPopupAdapter.Click() {
            @Override
            public void onClick(View view, int position) {

            }

            @Override
            public void onClicLable(View view, int position, int positionLabel, String name, String itemName) {
                // The tapped area's display name becomes the label of the address filter button.
                screenAddressCheck.setText(name);

                // The area value is written to the shared FragmentMain.cityId, so the reload below
                // and any later request that reads that field use the new area.
                FragmentMain.cityId = itemName;
                // The reload keeps the current page size, condition and labels, and only the area
                // changes.
                getlistmerchantPersneter.setGetlistmerchant(FragmentMain.userId, String.valueOf(FragmentMain.lat), String.valueOf(FragmentMain.lng), "1", String.valueOf(page), condition, labels, FragmentMain.cityId, "0");
                mPopWindow2.dismiss();
            }
        });
        screenAddressRecycler.setLayoutManager(new LinearLayoutManager(this));
        screenAddressRecycler.setAdapter(screenAddresPopupAdapter);

        orderSubmissionPop = (Button) contentView.findViewById(R.id.orderSubmissionPop);
        orderSubmissionPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow2.dismiss();
            }
        });

        // With a background drawable set and outside touches enabled, a tap outside the popup
        // dismisses it.
        mPopWindow2.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow2.setFocusable(true);
        mPopWindow2.setOutsideTouchable(true);
        mPopWindow2.update();

        View rootview1 = LayoutInflater.from(this).inflate(R.layout.fragment_nearby, null);
        // The popup spans the width of the screen and sits at the bottom of the window.
        mPopWindow2.showAtLocation(rootview1, Gravity.BOTTOM, 0, 0);
    }


    /**
     * 地址的获取成功
     */
    List<GetallcltybycitycodeBean> adderssList;

    @Override
    public void getGetallcltybycitycode_success(List<GetallcltybycitycodeBean> ls_bean) {
        // The refresh layout is finished here as well, so a pull that is still open ends when the
        // area list arrives.
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        mScreenAddressPopupDatas.clear();
        if (ls_bean.size() != 0) {
            // The raw bean list is handed to the adapter as well as being turned into name,
            // citycode and id maps below.
            adderssList = ls_bean;
            screenAddresPopupAdapter.setLs_bean(ls_bean, true);
            for (int i = 0; i < ls_bean.size(); i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("name", ls_bean.get(i).getName());
                map.put("citycode", ls_bean.get(i).getCitycode());
                map.put("id", ls_bean.get(i).getId());
                mScreenAddressPopupDatas.add(map);
            }
            screenAddresPopupAdapter.notifyDataSetChanged();
            wushujuLinear2.setVisibility(View.GONE);
            youLinear2.setVisibility(View.VISIBLE);
        } else {
            // No areas for the city shows the popup's empty-state view.
            wushujuLinear2.setVisibility(View.VISIBLE);
            youLinear2.setVisibility(View.GONE);
        }

    }

    @Override
    public void getGetallcltybycitycode_fail(int errorcode, String message) {
        // On failure the popup's empty-state view is shown, and any old rows stay in
        // mScreenAddressPopupDatas.
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        wushujuLinear2.setVisibility(View.VISIBLE);
        youLinear2.setVisibility(View.GONE);
    }


    private PopupWindow mPopWindow1;
    private TextView t1;
    private TextView t2;
    private TextView t3;
    private TextView t4;
    private TextView t5;

    private void nearbyCheckBox() {
        View contentView = LayoutInflater.from(this).inflate(R.layout.region_pop, null);
        // Unlike the area popup, this one fills the whole screen, and the R.id.view area below
        // acts as a tap-to-close backdrop.
        mPopWindow1 = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);

        View view = contentView.findViewById(R.id.view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow1.dismiss();
            }
        });
        mPopWindow1.setContentView(contentView);

        mPopWindow1.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow1.setFocusable(true);
        mPopWindow1.setOutsideTouchable(true);
        mPopWindow1.update();

        // The five options t1 to t5 each set condition to their own value, "1" to "5", and then
        // reload.
        t1 = (TextView) contentView.findViewById(R.id.t1);
        t2 = (TextView) contentView.findViewById(R.id.t2);
        t3 = (TextView) contentView.findViewById(R.id.t3);
        t4 = (TextView) contentView.findViewById(R.id.t4);
        t5 = (TextView) contentView.findViewById(R.id.t5);

        t1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // "1" is also the condition the screen starts with, so picking t1 returns to the
                // default ordering.
                condition = "1";
                // The option text is trimmed and stripped of spaces and hyphens before it becomes
                // the button label, e.g. " - Nearest - " becomes "Nearest".
                screenColligateCheck.setText(t1.getText().toString().trim().replace(" ", "").replace("-", ""));
                // Like the area reload, this keeps the current page size, labels and city, and
                // only the condition changes.
                getlistmerchantPersneter.setGetlistmerchant(FragmentMain.userId, String.valueOf(FragmentMain.lat), String.valueOf(FragmentMain.lng), "1", String.valueOf(page), condition, labels, FragmentMain.cityId, "0");
                mPopWindow1.dismiss();
            }
        });
        t2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                condition = "2";
                screenColligateCheck.setText(t2.getText().toString().trim().replace(" ", "").replace("-", ""));
                getlistmerchantPersneter.setGetlistmerchant(FragmentMain.userId, String.valueOf(FragmentMain.lat), String.valueOf(FragmentMain.lng), "1", String.valueOf(page), condition, labels, FragmentMain.cityId, "0");
                mPopWindow1.dismiss();

            }
        });
        t3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                condition = "3";
                screenColligateCheck.setText(t3.getText().toString().trim().replace(" ", "").replace("-", ""));
                getlistmerchantPersneter.setGetlistmerchant(FragmentMain.userId, String.valueOf(FragmentMain.lat), String.valueOf(FragmentMain.lng), "1", String.valueOf(page), condition, labels, FragmentMain.cityId, "0");
                mPopWindow1.dismiss();
            }
        });
        t4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                condition = "4";
                screenColligateCheck.setText(t4.getText().toString().trim().replace(" ", "").replace("-", ""));
                getlistmerchantPersneter.setGetlistmerchant(FragmentMain.userId, String.valueOf(FragmentMain.lat), String.valueOf(FragmentMain.lng), "1", String.valueOf(page), condition, labels, FragmentMain.cityId, "0");
                mPopWindow1.dismiss();
            }
        });
        t5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                condition = "5";
                screenColligateCheck.setText(t5.getText().toString().trim().replace(" ", "").replace("-", ""));
                getlistmerchantPersneter.setGetlistmerchant(FragmentMain.userId, String.valueOf(FragmentMain.lat), String.valueOf(FragmentMain.lng), "1", String.valueOf(page), condition, labels, FragmentMain.cityId, "0");
                mPopWindow1.dismiss();

            }
        });


        // orderSubmissionPop is shared with the area popup, so the field ends up holding whichever
        // popup's button was bound last.
        orderSubmissionPop = (Button) contentView.findViewById(R.id.orderSubmissionPop);
        orderSubmissionPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow1.dismiss();

            }
        });

        View rootview1 = LayoutInflater.from(this).inflate(R.layout.fragment_nearby, null);
        // The sort popup is shown at the bottom in the same way as the area popup.
        mPopWindow1.showAtLocation(rootview1, Gravity.BOTTOM, 0, 0);
    }
}
