/*
 * Shows a banner carousel and a filterable list of shops for one tab, filled by presenters that
 * call back into the view-interface methods below. onCreateView inflates the layout once and reads
 * tabID, tabTitle and id from the arguments, onActivityCreated wires up the views, and fetchData
 * calls initData, which creates the presenters and requests the banners and the first page of
 * shops. The filter state (conditionID, labels, adderss and page) lives in fields and goes out
 * with every list request, so each popup changes only its own field and then requests again. The
 * address and label popups build fresh list fields each time they open, and the matching success
 * callbacks write into those fields. One Handler drives banner autoplay through run, which reposts
 * itself every 2 s until onDestroy removes it.
 */
package cn.mitanor.merchant.view.activity.shopping.shopping.shopList.fragment;

import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.shopping.GetMallAdvertismentBean;
import cn.mitanor.merchant.bean.shopping.GetallcltybycitycodeBean;
import cn.mitanor.merchant.bean.shopping.GetalllabelsBean;
import cn.mitanor.merchant.bean.shopping.GetlistmerchantBean;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetMallAdvertisment;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_Getallcltybycitycode;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_Getalllabels;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetlistmerchantInfo;
import cn.mitanor.merchant.presenter.sign.shopping.GetMallAdvertismentPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.GetallcltybycitycodePersenter;
import cn.mitanor.merchant.presenter.sign.shopping.GetalllabelsPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.GetlistmerchantInfoPersneter;
import cn.mitanor.merchant.view.activity.shopping.shopping.recycler.HeaderRecyclerView;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.MerchantListMeiShiActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.StoreDetailsActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.StoreDetailsInIfActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.mclass.PopActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.mclass.bean.AddressBean;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.mclass.bean.BeanList;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.mclass.bean.ColligateBean;
import cn.mitanor.merchant.view.adapter.shopping.BannerAdapter;
import cn.mitanor.merchant.view.adapter.shopping.MerchantMeiShiAdapter;
import cn.mitanor.merchant.view.adapter.shopping.ScreenAdderssPopupAdapter;
import cn.mitanor.merchant.view.adapter.shopping.ScreenPopupAdapter;
import cn.mitanor.merchant.view.dialog.dg.MProgressDiolog;
import cn.mitanor.merchant.view.fragment.FragmentMain;
import cn.mitanor.merchant.view.web.InvitationCodeActivity;
import cn.mitanor.utils.T;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MerchanMeiShitFragment extends BaseLazyFragment implements View.OnClickListener, V_Getalllabels, V_Getallcltybycitycode, V_GetlistmerchantInfo, V_GetMallAdvertisment {

    private static final String TAG = "MerchanMeiShitFragment";
    GetalllabelsPersenter getalllabelsPersenter;//标签列表获取
    GetallcltybycitycodePersenter getallcltybycitycodePersenter; //所有城市获取

    GetlistmerchantInfoPersneter getlistmerchantPersneter; //获取店铺列表
    GetMallAdvertismentPersenter mallAdvertismentPersenter;//商家轮播图

    List<GetalllabelsBean> labelList;   //标签集合
    List<GetallcltybycitycodeBean> adderssList;  //地址集合

    MProgressDiolog progressDialog;//加载进度条
    private View myView;
    private FrameLayout mian_fl;    //装小圆点的容器
    private TextView mian_oval;     //小圆点
    private LinearLayout main_ll;   //轮播图小圆点集合容器
    private ViewPager mian_viewpager;   //轮播图
    private List<Map<String, String>> mBannerDatas;   //轮播图数据
    private BannerAdapter bannerAdapter;  //轮播图适配器
    private Handler handlers;
    /**
     * Set while a finger is down or moving on the banner; run skips advancing the dots and pager
     * while it is true.
     */
    private boolean isStop = false;
    /**
     * Last non-zero page index reported by onPageSelected; run moves the pager to this value plus
     * one, or to count when it equals 99.
     */
    private int mBannerPosition = 0;

    /**
     * Comma-joined ids of the selected labels, built by the label popup's confirm button; empty
     * means no label filter.
     */
    String labels = "";
    String conditionID = "1";   //综合排序默认是1
    /**
     * Item name chosen in the address popup; that popup's reset button sets it back to empty.
     */
    String adderss = "";

    private LinearLayout screenAll; // 区域
    private CheckBox screenAllCheck; //区域选择框

    private LinearLayout screenAddress; // 地点
    private CheckBox screenAddressCheck; //地点选择框

    private LinearLayout screenColligate; // 综合排序
    private CheckBox screenColligateCheck; //综合排序选择框

    private LinearLayout lowPrice; //低价优先

    private LinearLayout screen; // 筛选

    private TwinklingRefreshLayout mTwinklingRefreshLayout;//下拉刷新
    private RecyclerView mShopRecyclerView;   //店铺列表
    private List<Map<String, Object>> mShopDatas;
    private MerchantMeiShiAdapter mShopAdapter;

    private PopupWindow mPopWindow1;
    private PopupWindow mPopWindow2;

    private PopActivity basesActivity;
    private PopupWindow mPopWindow;
    private List<AddressBean> mPopAddress = new ArrayList<>();
    private List<BeanList> mAll = new ArrayList<>();
    private List<ColligateBean> mColligate = new ArrayList<>();
    /**
     * Set to 1 by pull-to-refresh and to 2 by load more.
     */
    private int type = 1;
    /**
     * Sent as the fifth list-request argument, after the fixed "1". It starts at 10, refresh
     * resets it to 10 and each load more adds 10 (10, 20, 30). Each response replaces the whole
     * list rather than appending to it.
     */
    private int page = 10;
    private HeaderRecyclerView screenRecycler;
    private Button orderSubmissionPop;

    /**
     * Number of banners in the last advertisement response. It sets how many dots are created and
     * is the modulus for dot positions; run and onPageSelected leave the dots alone while it is 0.
     */
    private int count = 0;
    private List<Map<String, Object>> mScreenPopupDatas;//筛选列表数据
    private ScreenPopupAdapter screenPopupAdapter;//筛选适配器

    private List<Map<String, Object>> mScreenAddressPopupDatas;//筛选列表数据
    private ScreenAdderssPopupAdapter screenAddresPopupAdapter;//筛选适配器
    private HeaderRecyclerView screenAddressRecycler;

    /**
     * The five sort options in the sort popup; each is reassigned every time that popup opens.
     */
    TextView t1, t2, t3, t4, t5;
    private String bundle_tabID;
    private String bundle_tabTitle;
    /**
     * Sent as the parameter of the label request in showPopupWindow.
     */
    private String id;
    /**
     * Index of the highlighted dot in main_ll, kept in the range 0 to count - 1 by the modulo
     * steps in run and onPageSelected.
     */
    private int currentPosition = 0;
    /**
     * Empty-state and content containers for the shop list; the 2 pair belongs to the address
     * popup and the 3 pair to the label popup. Each callback shows one of a pair and hides the
     * other.
     */
    private LinearLayout wushujuLinear;
    private LinearLayout youLinear;
    private LinearLayout wushujuLinear2;
    private LinearLayout youLinear2;
    private LinearLayout wushujuLinear3;
    private LinearLayout youLinear3;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates and reads arguments only the first time, so later calls return the same view
        // with its state. The fragment must be created with an arguments bundle, because
        // getArguments is read without a null check.
        if (myView == null) {
            myView = inflater.inflate(R.layout.fragment_web_meishi, container, false);
            Bundle bundle = getArguments();
            bundle_tabID = bundle.getString("tabID");
            bundle_tabTitle = bundle.getString("tabTitle");
            id = bundle.getString("id");
        }
        // A reused view may still be attached to its previous container. Detaching it first
        // matters because returning a view that already has a parent makes the framework throw
        // when it adds the view again.
        ViewGroup parent = (ViewGroup) myView.getParent();
        if (parent != null) {
            parent.removeView(myView);
        }
        return myView;

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Runs on every activity creation, so the data lists, listeners and shop adapter are
        // rebuilt over the reused view each time.
        initView();
        initEvent();
        super.onActivityCreated(savedInstanceState);

    }

    /**
     * Hook from the lazy-loading base class and the only caller of initData in this class. Until
     * it runs, all four presenters are null.
     */
    @Override
    public void fetchData() {
        initData();

    }

    public void initData() {
        // The dialog opened here is closed by the list callbacks; the banner callbacks do not
        // close it.
        showProgressDialog(getString(R.string.progress), true);

        mallAdvertismentPersenter = new GetMallAdvertismentPersenter(this);
        // Banner request for the shared city id and this tab; the reply arrives in
        // getGetMallAdvertisment_success or getGetMallAdvertisment_fail.
        mallAdvertismentPersenter.getGetMallAdvertisment(FragmentMain.cityId, bundle_tabID);

        getlistmerchantPersneter = new GetlistmerchantInfoPersneter(this);
        // Arguments in order: user id, latitude and longitude as strings, a fixed "1", page, tab
        // id, conditionID, labels, adderss and an empty last value. Every list request in this
        // class has this shape; only the filter fields vary.
        getlistmerchantPersneter.setGetlistmerchantInfo(FragmentMain.userId, FragmentMain.lat + "", FragmentMain.lng + "", "1", page + "", bundle_tabID,
                conditionID, labels, adderss, "");

        // The label and city presenters send nothing here; their requests go out only when the
        // filter or address popup opens.
        getalllabelsPersenter = new GetalllabelsPersenter(this);

        getallcltybycitycodePersenter = new GetallcltybycitycodePersenter(this);
    }

    private void initView() {

        // Only the shop-list empty and content pair can be found in the fragment layout; the other
        // two pairs come from popup layouts.
        wushujuLinear = myView.findViewById(R.id.wushujuLinear);
        youLinear = myView.findViewById(R.id.youLinear);

        // One handler for the fragment's life, so a rebuilt view can still remove the task
        // posted for the old one.
        if (handlers == null) {
            handlers = new Handler();
        }
        // A new empty list on each initView. initHeaderView later builds the banner adapter over
        // whichever list is current at that moment.
        mBannerDatas = new ArrayList<>();
        mian_viewpager = myView.findViewById(R.id.mian_viewpager);
        mian_fl = myView.findViewById(R.id.mian_fl);
        main_ll = myView.findViewById(R.id.main_ll);
        mian_oval = myView.findViewById(R.id.mian_oval);


        screenAddress = myView.findViewById(R.id.screenAddress);
        screenAddress.setOnClickListener(this);
        screenAddressCheck = myView.findViewById(R.id.screenAddressCheck);

        screenAll = myView.findViewById(R.id.screenAll);
        screenAll.setOnClickListener(this);
        screenAllCheck = myView.findViewById(R.id.screenAllCheck);

        screenColligate = myView.findViewById(R.id.screenColligate);
        screenColligate.setOnClickListener(this);
        screenColligateCheck = myView.findViewById(R.id.screenColligateCheck);

        lowPrice = myView.findViewById(R.id.lowPrice);
        lowPrice.setOnClickListener(this);

        screen = myView.findViewById(R.id.screen);
        screen.setOnClickListener(this);

        mShopDatas = new ArrayList<>();
        mTwinklingRefreshLayout = myView.findViewById(R.id.nearbyShop_swipe);
        // Pull-down header with a custom arrow and an opaque ARGB text color, plus a loading
        // footer for load more.
        SinaRefreshView headerView = new SinaRefreshView(getActivity());
        headerView.setArrowResource(R.mipmap.arrow);
        headerView.setTextColor(0xff745D5C);
        mTwinklingRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(getActivity());
        mTwinklingRefreshLayout.setBottomView(loadingView);
        mTwinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {

                // Pull-down goes back to the first request shape and sends the current sort, label
                // and address filters again.
                type = 1;
                page = 10;
                showProgressDialog(getString(R.string.progress), true);
                getlistmerchantPersneter.setGetlistmerchantInfo(FragmentMain.userId, FragmentMain.lat + "", FragmentMain.lng + "", "1",
                        page + "", bundle_tabID, conditionID, labels, adderss, "");

                // A separate Handler closes the header after 2 s. The success and fail callbacks
                // also finish it, whichever happens first.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {

                // Load more widens page by 10 and asks again. The success callback clears
                // mShopDatas first, so the list shows the larger result in place of the old one.
                type = 2;
                page = page + 10;
                showProgressDialog(getString(R.string.progress), true);
                getlistmerchantPersneter.setGetlistmerchantInfo(FragmentMain.userId, FragmentMain.lat + "", FragmentMain.lng + "", "1",
                        page + "", bundle_tabID, conditionID, labels, adderss, "");

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });

        mShopRecyclerView = myView.findViewById(R.id.nearbyShop_recycler);

        // Row clicks open store details with that row's merchantId, taken from the map built in
        // getGetlistmerchantInfo_success, plus a fixed "0".
        mShopAdapter = new MerchantMeiShiAdapter(getActivity(), mShopDatas, new MerchantMeiShiAdapter.Click() {
            @Override
            public void onClick(View view, int position) {
                StoreDetailsInIfActivity.newIntent(getActivity(), mShopDatas.get(position).get("merchantId").toString(), "0");
            }
        });

        mShopRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));

        mShopRecyclerView.setAdapter(mShopAdapter);

    }


    @Override
    public void onClick(View view) {
        // Opens the popup for the tapped filter bar: address, sort, or label filter.
        switch (view.getId()) {

            case R.id.screenAddress:
                screenAddress();
                break;
            case R.id.screenColligate:
                nearbyCheckBox();
                break;
            case R.id.screen:
                showPopupWindow();
                break;
        }
    }

    @Override
    public void getGetlistmerchantInfo_success(GetlistmerchantBean ls_bean) {
        // Stops the dialog and both refresh indicators, then rebuilds mShopDatas from scratch with
        // one map per shop, in response order.
        dismissProgressDialog();
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        mShopDatas.clear();
        // A non-empty response fills the rows and shows the list container. An empty one shows the
        // empty-state container instead.
        if (ls_bean.getList().size() != 0) {
            for (int i = 0; i < ls_bean.getList().size(); i++) {
                Map<String, Object> map = new HashMap<>();
                // Bargain fields are filled only when a bargain id exists, with minmoney as
                // cutMoney and maxmoney as originalPrice. Otherwise they are empty strings, so
                // every map has the same keys either way.
                if (ls_bean.getList().get(i).getBargainId() != null) {
                    map.put("bargainId", ls_bean.getList().get(i).getBargainId());
                    map.put("cutMoney", String.valueOf(ls_bean.getList().get(i).getMinmoney()));
                    map.put("originalPrice", String.valueOf(ls_bean.getList().get(i).getMaxmoney()));
                } else {
                    map.put("bargainId", "");
                    map.put("cutMoney", "");
                    map.put("originalPrice", "");
                }

                // Coupon fields follow the same rule: real values when a coupon id exists, empty
                // strings otherwise.
                if (ls_bean.getList().get(i).getCouponId() != null) {
                    map.put("couponId", ls_bean.getList().get(i).getCouponId());

                    // The offsetmoney check keeps the divisor above zero. With zero or less the
                    // discount text is empty.
                    if (ls_bean.getList().get(i).getOffsetmoney() > 0) {
                        // Discount is buymoney divided by offsetmoney, times 10. For example,
                        // buymoney 20 and offsetmoney 10 give 2 × 10 = 20.
                        double max = (ls_bean.getList().get(i).getBuymoney() / ls_bean.getList().get(i).getOffsetmoney()) * 10;

                        // The "0.0" pattern always gives exactly one decimal digit, so 20 is
                        // formatted as "20.0".
                        DecimalFormat myformat = new DecimalFormat("0.0");

                        String str = myformat.format(max);

                        // DecimalFormat uses the default locale's symbols. If that locale's
                        // decimal separator is not '.', the string has no '.' and is stored as
                        // formatted.
                        if (str.contains(".")) {
                            // Strips trailing zeros one at a time; j only bounds the number of
                            // passes. The '.' stops the loop before it reaches the integer part,
                            // so "20.0" becomes "20." and not "2". "7.5" is left unchanged.
                            for (int j = 1; j < str.length(); j++) {
                                if (str.endsWith("0")) {
                                    str = str.substring(0, str.length() - 1);
                                } else {
                                    break;
                                }
                            }

                            // Drops a bare trailing separator, so "20." becomes "20".
                            if (str.endsWith(".")) {
                                str = str.substring(0, str.length() - 1);
                            }

                            map.put("couponDiscount", str);
                        } else {
                            map.put("couponDiscount", str);
                        }
                    } else {
                        map.put("couponDiscount", "");
                    }
                    // couponMoney holds the buy amount and maxMoeny the offset amount, both as
                    // strings.
                    map.put("couponMoney", String.valueOf(ls_bean.getList().get(i).getBuymoney()));
                    map.put("maxMoeny", String.valueOf(ls_bean.getList().get(i).getOffsetmoney()));

                } else {
                    map.put("couponId", "");
                    map.put("couponMoney", "");
                    map.put("couponDiscount", "");
                    map.put("maxMoeny", "");
                }
                map.put("shopImage", ls_bean.getList().get(i).getIcon());
                // Despite the key name, this slot holds the shop's total score.
                map.put("item_frag_recommend_name", ls_bean.getList().get(i).getTotal_score());
                map.put("shopName", ls_bean.getList().get(i).getName());
                map.put("shopBrandText", ls_bean.getList().get(i).getBoard());
                map.put("shopType", ls_bean.getList().get(i).getTypeName());
                // shopXing holds the sales count as a string.
                map.put("shopXing", String.valueOf(ls_bean.getList().get(i).getSalesNum()));
                map.put("cityName", ls_bean.getList().get(i).getCityName());
                map.put("shopDistance", ls_bean.getList().get(i).getDistance());
                // merchantId is read back by the row click handler in initView.
                map.put("merchantId", ls_bean.getList().get(i).getMerchantId());
                map.put("status", String.valueOf(ls_bean.getList().get(i).getStatus()));
                mShopDatas.add(map);
            }
            // The adapter is notified only after the whole list has been rebuilt.
            mShopAdapter.notifyDataSetChanged();
            wushujuLinear.setVisibility(View.GONE);
            youLinear.setVisibility(View.VISIBLE);
        } else {
            wushujuLinear.setVisibility(View.VISIBLE);
            youLinear.setVisibility(View.GONE);
        }

    }

    @Override
    public void getGetlistmerchantInfo_fail(int errorcode, String message) {
        // Failure shows the empty-state container. Rows from the previous response stay in
        // mShopDatas but are hidden along with youLinear.
        dismissProgressDialog();
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        wushujuLinear.setVisibility(View.VISIBLE);
        youLinear.setVisibility(View.GONE);
    }

    /**
     * 地点筛选
     */
    private void screenAddress() {
        // Asks for the areas of the shared city, then builds a new popup, list and adapter.
        // getGetallcltybycitycode_success writes into these fields, so it fills the popup opened
        // most recently.
        getallcltybycitycodePersenter.getallcltybycitycode(FragmentMain.cityId);

        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.screen_address, null);

        // Full width and as tall as its content; the last argument makes the popup focusable.
        mPopWindow2 = new PopupWindow(contentView, RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT, true);
        mPopWindow2.setContentView(contentView);

        wushujuLinear2 = contentView.findViewById(R.id.wushujuLinear1);
        youLinear2 = contentView.findViewById(R.id.youLinear1);

        // The "view" element inside the popup closes it when tapped.
        View view = contentView.findViewById(R.id.view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow2.dismiss();
            }
        });

        mScreenAddressPopupDatas = new ArrayList<>();
        screenAddressRecycler = contentView.findViewById(R.id.screen_recycler1);
        screenAddresPopupAdapter = new ScreenAdderssPopupAdapter(getActivity(), mScreenAddressPopupDatas, new ScreenAdderssPopupAdapter.Click() {
            @Override
            public void onClick(View view, int position) {

            }

            @Override
            public void onClicLable(View view, int position, int positionLabel, String name, String itemName) {
                screenAddressCheck.setText(name);
                adderss = itemName;
                getlistmerchantPersneter.setGetlistmerchantInfo(FragmentMain.userId, FragmentMain.lat + "", FragmentMain.lng + "", "1",
                        page + "", bundle_tabID, conditionID, labels, adderss, "");
                mPopWindow2.dismiss();
            }
        });

        screenAddressRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        screenAddressRecycler.setAdapter(screenAddresPopupAdapter);

        orderSubmissionPop = contentView.findViewById(R.id.orderSubmissionPop);
        // Reset clears the address filter, puts the default text back on the bar and asks again.
        orderSubmissionPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                screenAddressCheck.setText("全部");
                adderss = "";
                getlistmerchantPersneter.setGetlistmerchantInfo(FragmentMain.userId, FragmentMain.lat + "", FragmentMain.lng + "", "1",
                        page + "", bundle_tabID, conditionID, labels, adderss, "");
                mPopWindow2.dismiss();
            }
        });


        // A background drawable together with outside touch lets taps outside the popup dismiss
        // it, which older Android versions require.
        mPopWindow2.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow2.setFocusable(true);
        mPopWindow2.setOutsideTouchable(true);
        mPopWindow2.update();

        View rootview1 = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_nearby, null);
        mPopWindow2.showAtLocation(rootview1, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 附近筛选框
     */
    private void nearbyCheckBox() {
        // Sort popup filling the screen; unlike the other two popups it needs no server data.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.region_pop, null);

        mPopWindow1 = new PopupWindow(contentView, RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.MATCH_PARENT, true);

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
        t1 = contentView.findViewById(R.id.t1);
        t2 = contentView.findViewById(R.id.t2);
        t3 = contentView.findViewById(R.id.t3);
        t4 = contentView.findViewById(R.id.t4);
        t5 = contentView.findViewById(R.id.t5);

        // Each option sets conditionID from "1" to "5" and shows its own text on the sort bar with
        // spaces and hyphens removed, so "a - b" appears as "ab". Other filters and page stay as
        // they are.
        t1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                screenColligateCheck.setText(t1.getText().toString().trim().replace(" ", "").replace("-", ""));
                conditionID = "1";
                getlistmerchantPersneter.setGetlistmerchantInfo(FragmentMain.userId, FragmentMain.lat + "", FragmentMain.lng + "", "1",
                        page + "", bundle_tabID, conditionID, labels, adderss, "");
                mPopWindow1.dismiss();
            }
        });
        t2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                conditionID = "2";
                screenColligateCheck.setText(t2.getText().toString().trim().replace(" ", "").replace("-", ""));
                getlistmerchantPersneter.setGetlistmerchantInfo(FragmentMain.userId, FragmentMain.lat + "", FragmentMain.lng + "", "1",
                        page + "", bundle_tabID, conditionID, labels, adderss, "");
                mPopWindow1.dismiss();
            }
        });
        t3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                conditionID = "3";
                screenColligateCheck.setText(t3.getText().toString().trim().replace(" ", "").replace("-", ""));
                getlistmerchantPersneter.setGetlistmerchantInfo(FragmentMain.userId, FragmentMain.lat + "", FragmentMain.lng + "", "1",
                        page + "", bundle_tabID, conditionID, labels, adderss, "");

                mPopWindow1.dismiss();
            }
        });
        t4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                screenColligateCheck.setText(t4.getText().toString().trim().replace(" ", "").replace("-", ""));
                conditionID = "4";
                getlistmerchantPersneter.setGetlistmerchantInfo(FragmentMain.userId, FragmentMain.lat + "", FragmentMain.lng + "", "1",
                        page + "", bundle_tabID, conditionID, labels, adderss, "");
                mPopWindow1.dismiss();
            }
        });
        t5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                screenColligateCheck.setText(t5.getText().toString().trim().replace(" ", "").replace("-", ""));
                conditionID = "5";
                getlistmerchantPersneter.setGetlistmerchantInfo(FragmentMain.userId, FragmentMain.lat + "", FragmentMain.lng + "", "1",
                        page + "", bundle_tabID, conditionID, labels, adderss, "");
                mPopWindow1.dismiss();
            }
        });

        orderSubmissionPop = contentView.findViewById(R.id.orderSubmissionPop);
        // The confirm button here only closes the popup. Sorting has already been applied by the
        // option taps.
        orderSubmissionPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                mPopWindow1.dismiss();

            }
        });
        View rootview1 = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_nearby, null);
        mPopWindow1.showAtLocation(rootview1, Gravity.BOTTOM, 0, 0);

    }

    /**
     * 筛选框
     */

    private void showPopupWindow() {
        // Requests the label groups for id, then builds a new popup, list and adapter that
        // getGetalllabels_success fills.
        getalllabelsPersenter.getalllabels(id);

        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.nearby_screen, null);

        mPopWindow = new PopupWindow(contentView, RecyclerView.LayoutParams.MATCH_PARENT, RecyclerView.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(contentView);

        wushujuLinear3 = contentView.findViewById(R.id.wushujuLinear);
        youLinear3 = contentView.findViewById(R.id.youLinear);

        View view = contentView.findViewById(R.id.view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
            }
        });

        mScreenPopupDatas = new ArrayList<>();
        screenRecycler = contentView.findViewById(R.id.screen_recycler);
        screenPopupAdapter = new ScreenPopupAdapter(getActivity(), mScreenPopupDatas, new ScreenPopupAdapter.Click() {
            @Override
            public void onClick(View view, int position) {

            }

            @Override
            public void onClicLable(View view, int position, int positionLabel, CheckBox itemName) {

                // The selection is kept on the label bean inside labelList, not in the view, and
                // the confirm button reads it back from there. position indexes labelList, which
                // matches the rows because mScreenPopupDatas is built from that same list.
                List<GetalllabelsBean.MerchantLabelListBean> list = labelList.get(position).getMerchantLabelList();
                GetalllabelsBean.MerchantLabelListBean bean = list.get(positionLabel);
                // Toggles the bean's select flag between 1 and 0 and keeps the checkbox in step
                // with it.
                if (bean.getSelect() == 1) {
                    bean.setSelect(0);
                    itemName.setChecked(false);
                } else {
                    bean.setSelect(1);
                    itemName.setChecked(true);
                }


            }
        });

        screenRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        screenRecycler.setAdapter(screenPopupAdapter);
        final Button colar = contentView.findViewById(R.id.colar);
        // Asks again using the labels string already applied. Toggles made in this popup are not
        // joined into labels by this button.
        colar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getlistmerchantPersneter.setGetlistmerchantInfo(FragmentMain.userId, FragmentMain.lat + "", FragmentMain.lng + "", "1",
                        page + "", bundle_tabID, conditionID, labels, adderss, "");
                mPopWindow.dismiss();
            }
        });

        orderSubmissionPop = contentView.findViewById(R.id.orderSubmissionPop);
        orderSubmissionPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Joins the ids of all beans with select 1 across all groups. With ids 3 and 7
                // selected the loop builds ",3,7", and stripping the leading comma gives "3,7".
                // With none selected, labels becomes empty and the label filter is cleared.
                String atr = "";
                // Nothing is joined until the labels have loaded.
                for (int i = 0; labelList != null && i < labelList.size(); i++) {
                    for (int j = 0; j < labelList.get(i).getMerchantLabelList().size(); j++) {
                        if (labelList.get(i).getMerchantLabelList().get(j).getSelect() == 1) {
                            atr = atr + "," + labelList.get(i).getMerchantLabelList().get(j).getId();
                        }
                    }
                }

                if (atr.startsWith(",")) {
                    atr = atr.substring(1);
                }

                labels = atr;

                getlistmerchantPersneter.setGetlistmerchantInfo(FragmentMain.userId, FragmentMain.lat + "", FragmentMain.lng + "", "1",
                        page + "", bundle_tabID, conditionID, labels, adderss, "");

                mPopWindow.dismiss();
            }
        });


        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setFocusable(true);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.update();

        View rootview1 = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_nearby, null);
        mPopWindow.showAtLocation(rootview1, Gravity.BOTTOM, 0, 0);

    }

//*********************所有标签获取***********************************

    @Override
    public void getGetalllabels_success(List<GetalllabelsBean> ls_bean) {
        // Label callbacks also stop the shop list's refresh indicators.
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        // Writes into the list and adapter of the filter popup opened most recently, with one row
        // per label group, named from getContent.
        mScreenPopupDatas.clear();
        if (ls_bean.size() != 0) {
            // labelList is replaced only by a non-empty response. An empty one leaves the previous
            // groups in place for the confirm button to read.
            labelList = ls_bean;
            screenPopupAdapter.setLs_bean(ls_bean, true);

            for (int i = 0; i < ls_bean.size(); i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("name", ls_bean.get(i).getContent());
                mScreenPopupDatas.add(map);
            }
            screenPopupAdapter.notifyDataSetChanged();
            wushujuLinear3.setVisibility(View.GONE);
            youLinear3.setVisibility(View.VISIBLE);
        } else {
            wushujuLinear3.setVisibility(View.VISIBLE);
            youLinear3.setVisibility(View.GONE);
        }

    }

    @Override
    public void getGetalllabels_fail(int errorcode, String message) {
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        wushujuLinear3.setVisibility(View.VISIBLE);
        youLinear3.setVisibility(View.GONE);
    }

//*********************所有城市获取***********************************

    @Override
    public void getGetallcltybycitycode_success(List<GetallcltybycitycodeBean> ls_bean) {
        // Same pattern as the label callback, for the address popup's list and adapter.
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        mScreenAddressPopupDatas.clear();
        if (ls_bean.size() != 0) {
            // adderssList is replaced only when the response is non-empty.
            adderssList = ls_bean;
            screenAddresPopupAdapter.setLs_bean(ls_bean, true);

            for (int i = 0; i < ls_bean.size(); i++) {
                Map<String, Object> map = new HashMap<>();
                // Each row keeps its name, city code and id for the address adapter.
                map.put("name", ls_bean.get(i).getName());
                map.put("citycode", ls_bean.get(i).getCitycode());
                map.put("id", ls_bean.get(i).getId());
                mScreenAddressPopupDatas.add(map);
            }
            screenAddresPopupAdapter.notifyDataSetChanged();
            wushujuLinear2.setVisibility(View.GONE);
            youLinear2.setVisibility(View.VISIBLE);
        } else {
            wushujuLinear2.setVisibility(View.VISIBLE);
            youLinear2.setVisibility(View.GONE);
        }

    }

    @Override
    public void getGetallcltybycitycode_fail(int errorcode, String message) {
        // On failure the address popup shows its empty state; rows from an earlier open are not
        // cleared here.
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        wushujuLinear2.setVisibility(View.VISIBLE);
        youLinear2.setVisibility(View.GONE);
    }

    @Override
    public void getGetMallAdvertisment_success(List<GetMallAdvertismentBean> bannerList) {
        // Banner callbacks do not close the progress dialog; only the list callbacks do.
        mTwinklingRefreshLayout.onFinishLoadMore();
        mTwinklingRefreshLayout.onFinishRefresh();

        // Old banners are cleared only when the new response is non-empty. An empty response adds
        // nothing and keeps the old entries, while count drops to 0.
        if (bannerList.size() != 0) {
            if (mBannerDatas != null && mBannerDatas.size() != 0) {
                mBannerDatas.clear();
            }
        }
        for (GetMallAdvertismentBean pic : bannerList) {
            Map<String, String> map = new HashMap<>();
            map.put("path", pic.getImage());
            map.put("url", pic.getUrl());
            map.put("titile", pic.getTitle());
            map.put("id", pic.getId());
            map.put("type", String.valueOf(pic.getType()));
            map.put("classisId", pic.getClassisId());
            map.put("shopId", pic.getShopId());
            mBannerDatas.add(map);
        }

        // count has to be set before initHeaderView, because initDatas loops count times and run
        // and onPageSelected use it as a modulus.
        count = bannerList.size();
        initHeaderView();
    }

    @Override
    public void getGetMallAdvertisment_fail(int errorcode, String message) {
        mTwinklingRefreshLayout.onFinishLoadMore();
        mTwinklingRefreshLayout.onFinishRefresh();
        // Failure shows the server message and leaves the current banners and count as they are.
        T.show(getActivity(), message);
    }

    //轮播图设置
    private void initHeaderView() {
        // Adds count dots to main_ll before the adapter is set.
        initDatas();
        //通过 handler 来实现循环
        handlers.removeCallbacks(run);
        // Removing first keeps a single pending tick, even when banners load more than once.
        handlers.postDelayed(run, 2000);

        // The click handler opens a page based on the row's type string, and only when the value
        // that type needs is present. Any other type does nothing.
        bannerAdapter = new BannerAdapter(getActivity(), mian_viewpager, mBannerDatas, new BannerAdapter.OnBannerClick() {
            @Override
            public void onBannerItemClick(View view, int position) {
                if (mBannerDatas.get(position).get("type") != null) {
                    if (mBannerDatas.get(position).get("type").equals("1")) { //活动页面，（url）
                        if (mBannerDatas.get(position).get("url") != null) {
                            InvitationCodeActivity.newIntent(getActivity(), mBannerDatas.get(position).get("url").toString(), "");
                        }
                    } else if (mBannerDatas.get(position).get("type").equals("2")) {   //类目列表，（classisId）
                        if (mBannerDatas.get(position).get("classisId") != null) {
                            MerchantListMeiShiActivity.newIntent(getActivity(), mBannerDatas.get(position).get("classisId").toString());
                        }
                    } else if (mBannerDatas.get(position).get("type").equals("3")) {   //商家详情，（shopId）
                        if (mBannerDatas.get(position).get("shopId") != null) {
                            StoreDetailsActivity.newIntent(getActivity(), mBannerDatas.get(position).get("shopId").toString());
                        }
                    }
                }
            }
        });


        mian_viewpager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {

                // Down and move set isStop and cancel the pending tick so autoplay does not fight
                // a drag; up or cancel clears it and schedules the next tick 2 s later.
                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        isStop = true;
                        // 取消
                        handlers.removeCallbacks(run);
                        break;
                    case MotionEvent.ACTION_MOVE:
                        isStop = true;
                        // 取消
                        handlers.removeCallbacks(run);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        isStop = false;
                        // 从新开始
                        handlers.postDelayed(run, 2000);
                        break;
                }
                // Returning false leaves the event to the ViewPager, so dragging still works
                // alongside the pause logic.
                return false;
            }
        });


        mian_viewpager.setAdapter(bannerAdapter);

        mian_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {


            //设置 banner 的滑动监听实现小圆点随着 banner 的改变而改变
            @Override
            public void onPageSelected(int position) {

                // Position 0 is ignored. Otherwise the old dot is dimmed and dot position % count
                // is lit; with count 3, page 4 lights dot 1. mBannerPosition records the page for
                // the next autoplay tick.
                if (position != 0 && count > 0) {
                    mBannerPosition = position;
                    FrameLayout fll = (FrameLayout) main_ll.getChildAt(currentPosition);
                    TextView unselected = (TextView) fll.getChildAt(0);
                    unselected.setBackgroundResource(R.drawable.shape_unoval);

                    int index = position % count;
                    FrameLayout flLayout = (FrameLayout) main_ll.getChildAt(index);
                    TextView oval = (TextView) flLayout.getChildAt(0);
                    oval.setBackgroundResource(R.drawable.shape_oval);
                    currentPosition = index;
                }

            }

            @Override
            public void onPageScrolled(int positions, float v, int i1) {


            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

    }

    /**
     * 设置 banner 自动轮播
     */
    private Runnable run = new Runnable() {
        @Override
        public void run() {
            // 没有轮播图时不切换小圆点
            if (!isStop && count > 0) {

                FrameLayout fl = (FrameLayout) main_ll.getChildAt(currentPosition);
                TextView unselected = (TextView) fl.getChildAt(0);
                unselected.setBackgroundResource(R.drawable.shape_unoval);

                // Moves the highlight to the next dot and wraps around: with count 3, dot 2 goes
                // to dot 0.
                currentPosition = (currentPosition + 1) % count;
                FrameLayout flLayout = (FrameLayout) main_ll.getChildAt(currentPosition);
                TextView oval = (TextView) flLayout.getChildAt(0);
                oval.setBackgroundResource(R.drawable.shape_oval);

                // The pager moves to count when mBannerPosition is 99, and to one page past the
                // last selected page otherwise.
                if (mBannerPosition == 99) {
                    mian_viewpager.setCurrentItem(count);
                } else {
                    mian_viewpager.setCurrentItem(mBannerPosition + 1);
                }
            }
            // Reposts itself every time, even while paused or with no banners. Only a touch-down
            // or onDestroy removes the pending tick.
            handlers.postDelayed(run, 2000);
        }
    };

    //动态创建小圆点
    private void initDatas() {


        // Copies the sizes from the template container mian_fl and template dot mian_oval in the
        // layout, so each new dot matches the designed one.
        LinearLayout.LayoutParams lpFl = (LinearLayout.LayoutParams) mian_fl.getLayoutParams();

        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mian_oval.getLayoutParams();

        for (int i = 0; i < count; i++) {

            FrameLayout fl = new FrameLayout(getActivity());

            fl.setLayoutParams(lpFl);

            TextView tv = new TextView(getActivity());

            // The first dot gets the selected drawable to match currentPosition; later dots get
            // the unselected one and a right margin of 100.
            if (i == 0) {

                tv.setLayoutParams(lp);
                tv.setBackgroundResource(R.drawable.shape_oval);

            } else {

                lp.rightMargin = 100;
                tv.setLayoutParams(lp);
                tv.setBackgroundResource(R.drawable.shape_unoval);

            }

            fl.addView(tv);
            main_ll.addView(fl);
        }


    }

    @Override
    public void onInvisible() {
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Stops the autoplay chain. Without this, run would keep reposting itself and changing
        // views after the fragment is destroyed.
        if (handlers != null) {
            handlers.removeCallbacks(run);
        }
        super.onDestroy();
    }


    private void initEvent() {
    }


    @Override
    public void user_token(int errorcode, String message) {

    }

    /**
     * Each call builds and shows a new dialog and stores it in progressDialog;
     * dismissProgressDialog closes only the one stored last.
     */
    public final void showProgressDialog(@NonNull String message, @NonNull boolean iscancelable) {
        progressDialog = new MProgressDiolog(getActivity(), iscancelable);
        progressDialog.setText(message);
        progressDialog.show();
    }

    public final void dismissProgressDialog() {
        // The null check and reset mean a second dismiss call does nothing, because both list
        // callbacks may dismiss.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

}
