/*
 * Shows a pull-to-refresh list of merchants fetched through GetlistmerchantPersneter, with two
 * bottom popups that change the request: one lists areas of the current city from
 * GetallcltybycitycodePersenter and switches FragmentMain.cityId, the other picks a sort condition
 * from "1" to "5". Every merchant request is built from the same fields (page, condition, labels)
 * plus the location and city held in FragmentMain's static fields, so a change made in one place
 * carries into every later refresh, load-more or filter reload. The presenters answer through the
 * V_ interface methods, which rebuild the row maps for the adapters and switch each list between
 * its empty-state and data containers. Tapping a row opens StoreCutPriceDetailsActivity with that
 * row's merchantId.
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
 * Acts as the click listener for its own header views and as the view callback for both
 * presenters, which are passed this in initData.
 */
public class CutActivity extends BaseActivity implements View.OnClickListener, V_Getlistmerchant, V_Getallcltybycitycode {
    private RecyclerView mShopRecyclerView;
    private NearbyShopCouponAdapter mShopAdapter;
    /**
     * Rows backing mShopAdapter, one map per merchant; the same list object is handed to the
     * adapter, so it is cleared and refilled in place rather than replaced.
     */
    private List<Map<String, Object>> mShopDatas;
    private TwinklingRefreshLayout mTwinklingRefreshLayout;
    /**
     * Created in initData; the refresh, load-more and popup handlers all call it, so they need
     * initData to have run first.
     */
    GetlistmerchantPersneter getlistmerchantPersneter;
    GetallcltybycitycodePersenter getallcltybycitycodePersenter;
    private ImageView returns;
    private LinearLayout wushujuLinear, youLinear, wushujuLinear1, youLinear1, wushujuLinear2, youLinear2,
            wushujuLinear3, youLinear3, screenAddress, screenAll, screenColligate;
    private CheckBox screenAddressCheck, screenColligateCheck;
    private HeaderRecyclerView screenAddressRecycler;
    private ScreenAdderssPopupAdapter screenAddresPopupAdapter;
    /**
     * Rebuilt as a new list each time the area popup opens, together with a new adapter that
     * receives it.
     */
    private List<Map<String, Object>> mScreenAddressPopupDatas;//地址数据
    private Button orderSubmissionPop;
    List<GetallcltybycitycodeBean> adderssList;
    /**
     * mPopWindow1 is the sort popup and mPopWindow2 the area popup; each is replaced by a new
     * window every time its trigger is tapped.
     */
    private PopupWindow mPopWindow1, mPopWindow2;

    /**
     * Starts this screen with no extras; all its request parameters come from this class's fields
     * and FragmentMain's static fields.
     */
    public static void newIntent(Context context) {
        Intent intent = new Intent(context, CutActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here; views and listeners are bound in initViews and the first
        // request is sent from initData.
        setContentView(R.layout.activity_cup);

    }

    /**
     * Binds the header filters, configures the refresh layout and wires the shop list to its
     * adapter.
     */
    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);
        wushujuLinear = (LinearLayout) findViewById(R.id.wushujuLinear);
        youLinear = (LinearLayout) findViewById(R.id.youLinear);
        wushujuLinear1 = (LinearLayout) findViewById(R.id.wushujuLinear1);
        youLinear1 = (LinearLayout) findViewById(R.id.youLinear1);
        screenAddress = (LinearLayout) findViewById(R.id.screenAddress);
        screenAddress.setOnClickListener(this);
        screenAddressCheck = (CheckBox) findViewById(R.id.screenAddressCheck);
        screenAll = (LinearLayout) findViewById(R.id.screenAll);
        screenAll.setOnClickListener(this);
        screenColligate = (LinearLayout) findViewById(R.id.screenColligate);
        screenColligate.setOnClickListener(this);
        screenColligateCheck = (CheckBox) findViewById(R.id.screenColligateCheck);
        mShopDatas = new ArrayList<>();
        mTwinklingRefreshLayout = (TwinklingRefreshLayout) findViewById(R.id.nearbyShop_swipe);
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.mipmap.arrow);
        // Fully opaque ARGB colour for the pull-down header text.
        headerView.setTextColor(0xff745D5C);
        mTwinklingRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(this);
        mTwinklingRefreshLayout.setBottomView(loadingView);
        // Refresh and load-more both resend the merchant request with the current condition,
        // labels and city; only page differs between them.
        mTwinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                type = 1;
                // Pulling down resets page to 10, so the next load-more asks for 20.
                page = 10;
                getlistmerchantPersneter.setGetlistmerchant(FragmentMain.userId, String.valueOf(FragmentMain.lat), String.valueOf(FragmentMain.lng), "1", String.valueOf(page),
                        condition, labels, FragmentMain.cityId, "1");

                // Ends the pull-down animation after two seconds whether or not the response has
                // arrived; the success and failure callbacks also end it.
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
                // Grows page by 10 each time, for example 10, 20, 30; since the success handler
                // clears mShopDatas before adding rows, the list is replaced by whatever the
                // larger response holds rather than appended to.
                page = page + 10;
                getlistmerchantPersneter.setGetlistmerchant(FragmentMain.userId, String.valueOf(FragmentMain.lat), String.valueOf(FragmentMain.lng), "1", String.valueOf(page),
                        condition, labels, FragmentMain.cityId, "1");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });
        mShopRecyclerView = (RecyclerView) findViewById(R.id.nearbyShop_recycler);
        // Row clicks look up the tapped map by adapter position and pass its "merchantId" on, so
        // the position must still index mShopDatas.
        mShopAdapter = new NearbyShopCouponAdapter(this, mShopDatas, new NearbyShopCouponAdapter.Click() {
            @Override
            public void onClick(View view, int position) {
                StoreCutPriceDetailsActivity.newIntent(CutActivity.this, mShopDatas.get(position).get("merchantId").toString());
            }
        });
        mShopRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Tells the RecyclerView that item changes do not alter its own size, so it need not
        // remeasure itself on each update.
        mShopRecyclerView.setHasFixedSize(true);
        // Turns off nested scrolling so this list does not pass scroll events up to an enclosing
        // scrolling parent.
        mShopRecyclerView.setNestedScrollingEnabled(false);
        mShopRecyclerView.setAdapter(mShopAdapter);
    }

    /**
     * Creates both presenters and sends the first merchant request with the field defaults: page
     * 10, condition "1", empty labels.
     */
    @Override
    public void initData() {
        getlistmerchantPersneter = new GetlistmerchantPersneter(this);
        getlistmerchantPersneter.setGetlistmerchant(FragmentMain.userId, String.valueOf(FragmentMain.lat), String.valueOf(FragmentMain.lng), "1", String.valueOf(page),
                condition, labels, FragmentMain.cityId, "1");
        getallcltybycitycodePersenter = new GetallcltybycitycodePersenter(this);
    }

    /**
     * Field initialisers run when the object is built, before onCreate, so these defaults are in
     * place for initViews and initData despite being declared below them.
     */
    private int type = 1, page = 10;
    /**
     * Never reassigned in this class, so every request sends it empty.
     */
    private String labels = "";//筛选类型
    /**
     * Sort condition sent with each request; set to "1" through "5" by the options t1 to t5 in the
     * sort popup.
     */
    private String condition = "1";

    /**
     * Dispatches the header clicks: back closes the screen, the area filter opens the area popup,
     * the sort filter opens the sort popup.
     */
    @Override
    public void onClick(View view) {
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

    /**
     * Left empty, so a token callback has no effect on this screen.
     */
    @Override
    public void user_token(int errorcode, String message) {

    }

    /**
     * Converts each merchant in the response into a row map under fixed keys, then shows either
     * the list or the empty-state container.
     */
    @Override
    public void getGetlistmerchant_success(GetlistmerchantBean ls_bean) {
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        // Old rows are dropped first, so each response fully replaces what is shown.
        mShopDatas.clear();
        if (ls_bean.getList().size() != 0) {
            for (int i = 0; i < ls_bean.getList().size(); i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("shopImage", ls_bean.getList().get(i).getIcon());//图标
                map.put("shopCouponName", ls_bean.getList().get(i).getProName());//商品名称
                map.put("shopName", ls_bean.getList().get(i).getName());//店名称
                map.put("shopScore", String.valueOf(ls_bean.getList().get(i).getTotal_score()));//评分
                map.put("shopType", ls_bean.getList().get(i).getTypeName());
                map.put("shopBrandText", ls_bean.getList().get(i).getBoard());//品牌
                // Joins city name, the literal "·距离" and the distance into one display string.
                map.put("shopDistance", ls_bean.getList().get(i).getCityName() + "·距离" + ls_bean.getList().get(i).getDistance());
                map.put("lng", ls_bean.getList().get(i).getLng());
                map.put("lat", ls_bean.getList().get(i).getLat());
                map.put("isRecommed", String.valueOf(ls_bean.getList().get(i).getIsRecommed()));
                map.put("status", String.valueOf(ls_bean.getList().get(i).getStatus()));
                map.put("merchantId", ls_bean.getList().get(i).getMerchantId());
                mShopDatas.add(map);
            }
            // Swaps the empty-state container for the data container once rows exist.
            mShopAdapter.notifyDataSetChanged();
            wushujuLinear1.setVisibility(View.GONE);
            youLinear1.setVisibility(View.VISIBLE);
        } else {
            // On an empty response the rows are cleared and the data container is hidden in favour
            // of the empty-state one.
            wushujuLinear1.setVisibility(View.VISIBLE);
            youLinear1.setVisibility(View.GONE);
        }
    }

    /**
     * Ends both refresh animations and shows the empty-state container; rows loaded earlier stay
     * in mShopDatas but are hidden.
     */
    @Override
    public void getGetlistmerchant_fail(int errorcode, String message) {
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        wushujuLinear1.setVisibility(View.VISIBLE);
        youLinear1.setVisibility(View.GONE);
    }

    /**
     * Sends the area request for the current city, then builds and shows the area popup whose list
     * that response fills.
     */
    private void screenAddress() {
        //查询集合
        getallcltybycitycodePersenter.getallcltybycitycode(FragmentMain.cityId);
        //获取popupWindow布局
        View contentView = LayoutInflater.from(this).inflate(R.layout.screen_address, null);
        // Full width, content height; the final true makes the popup focusable so it takes key and
        // touch input.
        mPopWindow2 = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow2.setContentView(contentView);
        // The popup layout reuses the ids wushujuLinear1 and youLinear1, but these views are the
        // popup's own and are stored separately in wushujuLinear2 and youLinear2.
        wushujuLinear2 = (LinearLayout) contentView.findViewById(R.id.wushujuLinear1);
        youLinear2 = (LinearLayout) contentView.findViewById(R.id.youLinear1);

        View view = contentView.findViewById(R.id.view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow2.dismiss();
            }
        });
        //地址RecyclerView
        mScreenAddressPopupDatas = new ArrayList<>();
        // getGetallcltybycitycode_success and _fail write to the list, adapter and containers
        // assigned here, so their response must arrive after this method has finished assigning
        // them.
        screenAddressRecycler = (HeaderRecyclerView) contentView.findViewById(R.id.screen_recycler1);
        // Only the label click does anything; the plain item click is empty.
        screenAddresPopupAdapter = new ScreenAdderssPopupAdapter(this, mScreenAddressPopupDatas, new ScreenAdderssPopupAdapter.Click() {
            @Override
            public void onClick(View view, int position) {

            }

            @Override
            public void onClicLable(View view, int position, int positionLabel, String name, String itemName) {
                // Shows the chosen area's name on the area filter.
                screenAddressCheck.setText(name);
                // Writes to FragmentMain's static field, so the new area is used by every later
                // request from this screen and by any other code reading that field.
                FragmentMain.cityId = (itemName);
                // Reloads merchants for the new area with the current page and condition, then
                // closes the popup.
                getlistmerchantPersneter.setGetlistmerchant(FragmentMain.userId, String.valueOf(FragmentMain.lat), String.valueOf(FragmentMain.lng), "1", String.valueOf(page),
                        condition, labels, FragmentMain.cityId, "1");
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
        // A non-null background together with setOutsideTouchable lets a touch outside the popup
        // dismiss it.
        mPopWindow2.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow2.setFocusable(true);
        mPopWindow2.setOutsideTouchable(true);
        mPopWindow2.update();
        // A fresh, unattached inflation of fragment_nearby is passed as the anchor; the popup is
        // placed at the bottom of the window with zero offsets.
        View rootview1 = LayoutInflater.from(this).inflate(R.layout.fragment_nearby, null);
        mPopWindow2.showAtLocation(rootview1, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Keeps the returned list, hands it to the area adapter, and also builds name, citycode and id
     * maps in mScreenAddressPopupDatas before showing the data container.
     */
    @Override
    public void getGetallcltybycitycode_success(List<GetallcltybycitycodeBean> ls_bean) {
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        // Clears the rows first, so each response replaces the previous area list.
        mScreenAddressPopupDatas.clear();
        if (ls_bean.size() != 0) {
            adderssList = ls_bean;
            screenAddresPopupAdapter.setLs_bean(ls_bean, true);
            for (int i = 0; i < ls_bean.size(); i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("name", ls_bean.get(i).getName());//地区名称
                map.put("citycode", ls_bean.get(i).getCitycode());
                map.put("id", ls_bean.get(i).getId());
                mScreenAddressPopupDatas.add(map);
            }
            screenAddresPopupAdapter.notifyDataSetChanged();
            wushujuLinear2.setVisibility(View.GONE);
            youLinear2.setVisibility(View.VISIBLE);
        } else {
            // An empty response shows the popup's empty-state container instead of its list.
            wushujuLinear2.setVisibility(View.VISIBLE);
            youLinear2.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the popup's empty-state container; it also ends the shop list's refresh animations, as
     * the success handler does.
     */
    @Override
    public void getGetallcltybycitycode_fail(int errorcode, String message) {
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        wushujuLinear2.setVisibility(View.VISIBLE);
        youLinear2.setVisibility(View.GONE);
    }

    /**
     * The five sort options of the sort popup, reassigned each time it opens.
     */
    private TextView t1, t2, t3, t4, t5;

    /**
     * Builds and shows a full-screen popup of five sort options, each of which sets condition,
     * relabels the sort filter, reloads merchants and closes the popup.
     */
    private void nearbyCheckBox() {
        //获取popupWindow布局
        View contentView = LayoutInflater.from(this).inflate(R.layout.region_pop, null);
        // Matches the parent in both directions so the popup's background view covers the screen;
        // tapping that view dismisses it.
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
        // Bound before their listeners below are set, because each listener reads its own
        // TextView's text.
        t1 = (TextView) contentView.findViewById(R.id.t1);
        t2 = (TextView) contentView.findViewById(R.id.t2);
        t3 = (TextView) contentView.findViewById(R.id.t3);
        t4 = (TextView) contentView.findViewById(R.id.t4);
        t5 = (TextView) contentView.findViewById(R.id.t5);
        // Option t1 restores condition "1", the same value the screen starts with.
        t1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                condition = "1";
                // Strips surrounding whitespace, then every space and hyphen from the option text,
                // so " A - B " becomes "A-B" and then "AB".
                screenColligateCheck.setText(t1.getText().toString().trim().replace(" ", "").replace("-", ""));
                // Keeps the current page, so after two load-mores a new sort asks for 30.
                getlistmerchantPersneter.setGetlistmerchant(FragmentMain.userId, String.valueOf(FragmentMain.lat), String.valueOf(FragmentMain.lng), "1", String.valueOf(page),
                        condition, labels, FragmentMain.cityId, "1");
                mPopWindow1.dismiss();
            }
        });
        t2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                condition = "2";
                screenColligateCheck.setText(t2.getText().toString().trim().replace(" ", "").replace("-", ""));
                getlistmerchantPersneter.setGetlistmerchant(FragmentMain.userId, String.valueOf(FragmentMain.lat), String.valueOf(FragmentMain.lng), "1", String.valueOf(page),
                        condition, labels, FragmentMain.cityId, "1");
                mPopWindow1.dismiss();
            }
        });
        t3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                condition = "3";
                screenColligateCheck.setText(t3.getText().toString().trim().replace(" ", "").replace("-", ""));
                getlistmerchantPersneter.setGetlistmerchant(FragmentMain.userId, String.valueOf(FragmentMain.lat), String.valueOf(FragmentMain.lng), "1", String.valueOf(page),
                        condition, labels, FragmentMain.cityId, "1");
                mPopWindow1.dismiss();
            }
        });
        t4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                condition = "4";
                screenColligateCheck.setText(t4.getText().toString().trim().replace(" ", "").replace("-", ""));
                getlistmerchantPersneter.setGetlistmerchant(FragmentMain.userId, String.valueOf(FragmentMain.lat), String.valueOf(FragmentMain.lng), "1", String.valueOf(page),
                        condition, labels, FragmentMain.cityId, "1");
                mPopWindow1.dismiss();
            }
        });
        t5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                condition = "5";
                screenColligateCheck.setText(t5.getText().toString().trim().replace(" ", "").replace("-", ""));
                getlistmerchantPersneter.setGetlistmerchant(FragmentMain.userId, String.valueOf(FragmentMain.lat), String.valueOf(FragmentMain.lng), "1", String.valueOf(page),
                        condition, labels, FragmentMain.cityId, "1");
                mPopWindow1.dismiss();
            }
        });
        // Replaces the area popup's button reference in the shared orderSubmissionPop field; here
        // it only closes the sort popup.
        orderSubmissionPop = (Button) contentView.findViewById(R.id.orderSubmissionPop);
        orderSubmissionPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow1.dismiss();
            }
        });
        // Anchored the same way as the area popup: a freshly inflated fragment_nearby, bottom
        // gravity, no offset.
        View rootview1 = LayoutInflater.from(this).inflate(R.layout.fragment_nearby, null);
        mPopWindow1.showAtLocation(rootview1, Gravity.BOTTOM, 0, 0);
    }
}
