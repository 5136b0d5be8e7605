/*
 * Shows one tab of coupon merchants: a looping advertisement banner above a filterable,
 * pull-to-refresh merchant list. initData starts the banner and list requests through presenters
 * that call back into this fragment. Each success callback turns beans into string maps for an
 * adapter and switches between the panels for "has data" and "no data". Three popups for address,
 * sort and labels each write one shared filter field (adderss, conditionID, labels) and resend the
 * list request with all three. A single Handler runs a self-reposting task that moves the banner
 * and its dot indicator every 2 seconds.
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
import android.view.WindowManager;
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
import cn.mitanor.merchant.view.adapter.shopping.MerchantCouponAdapter;
import cn.mitanor.merchant.view.adapter.shopping.ScreenAdderssPopupAdapter;
import cn.mitanor.merchant.view.adapter.shopping.ScreenPopupAdapter;
import cn.mitanor.merchant.view.dialog.dg.MProgressDiolog;
import cn.mitanor.merchant.view.fragment.FragmentMain;
import cn.mitanor.merchant.view.web.InvitationCodeActivity;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 优惠券商家
 */
public class MerchanCouponFragment extends BaseLazyFragment implements View.OnClickListener, V_Getalllabels, V_Getallcltybycitycode,  V_GetlistmerchantInfo, V_GetMallAdvertisment {
    /**
     * The TAG text names a different fragment and is not read anywhere in this class.
     */
    private static final String TAG = "MerchanMeiShitFragment";
    /**
     * Holds only the most recent dialog from showProgressDialog; dismissProgressDialog closes that
     * one and clears the field.
     */
    MProgressDiolog progressDialog;
    /**
     * Set once from the arguments in onCreateView; bundle_tabID is sent as the tab filter in every
     * list request and in the banner request.
     */
    private String bundle_tabID;
    private String bundle_tabTitle;
    private View myView;

    private LinearLayout screen;
    private LinearLayout screenAddress, screenAll, screenColligate, lowPrice;
    private CheckBox screenAddressCheck, screenAllCheck, screenColligateCheck;
    private Button orderSubmissionPop;//确定
    private PopupWindow mPopWindow2, mPopWindow1, mPopWindow;
    private HeaderRecyclerView screenRecycler, screenAddressRecycler;

    GetallcltybycitycodePersenter getallcltybycitycodePersenter;
    GetlistmerchantInfoPersneter getlistmerchantPersneter;
    GetalllabelsPersenter getalllabelsPersenter;
    GetMallAdvertismentPersenter mallAdvertismentPersenter;

    private TwinklingRefreshLayout mTwinklingRefreshLayout;
    private RecyclerView mShopRecyclerView;
    private MerchantCouponAdapter mShopAdapter;
    private List<Map<String, Object>> mShopDatas;//商铺数据源

    private List<Map<String, Object>> mScreenPopupDatas;
    private List<Map<String, Object>> mScreenAddressPopupDatas;
    private ScreenPopupAdapter screenPopupAdapter;
    private ScreenAdderssPopupAdapter screenAddresPopupAdapter;
    private LinearLayout wushujuLinear, wushujuLinear1, wushujuLinear2, wushujuLinear3;
    private LinearLayout youLinear, youLinear1, youLinear2, youLinear3;


    private PopActivity basesActivity;
    private List<AddressBean> mPopAddress = new ArrayList<AddressBean>();               //地址
    private List<BeanList> mAll = new ArrayList<BeanList>();                      //筛选
    private List<ColligateBean> mColligate = new ArrayList<ColligateBean>();      //综合
    /**
     * Assigned by the refresh listener but not read anywhere in this class.
     */
    private int type = 1;//1为下拉，2为上拉加载更多
    /**
     * The page size sent with every list request, whose page number is always "1". It starts at
     * 10, pull-down resets it to 10 and each load-more adds 10, so after two load-mores one
     * request for 30 rows replaces the whole list.
     */
    private int page = 10;
    TextView t1, t2, t3, t4, t5;

    private LinearLayout main_ll;
    /**
     * Number of banners from the last banner response; it sets how many dots initDatas adds and is
     * the modulus for dot indexes, and the rotation task does nothing while it is 0.
     */
    private int count = 0;
    /**
     * Index of the dot currently drawn with shape_oval, kept in 0..count-1 by the modulo steps in
     * the rotation task and onPageSelected.
     */
    private int currentPosition = 0;
    /**
     * True while a finger is on the banner; the rotation task skips its step but keeps reposting
     * itself.
     */
    private boolean isStop = false;

    private Handler handlers;
    private ViewPager mian_viewpager;//BannerView
    private FrameLayout mian_fl;
    private TextView mian_oval;

    /**
     * Last page index reported by onPageSelected; the rotation task moves the ViewPager to this
     * value plus one.
     */
    private int mBannerPosition = 0;//广告轮播中掌管第一下标的下标
    private List<Map<String, String>> mBannerDatas;//广告数据源
    private BannerAdapter bannerAdapter;
    /**
     * Kept from the last label response so the labels popup can toggle each label's select flag
     * and its confirm button can collect the selected ids.
     */
    List<GetalllabelsBean> labelList;
    List<GetallcltybycitycodeBean> adderssList;
    private String id;

    /**
     * Comma-separated ids of the selected labels, built by the labels popup; empty means no label
     * filter.
     */
    String labels = "";
    /**
     * Sort choice 1 to 5, set by the rows t1 to t5 of the sort popup; it starts at "1" to match
     * the first row.
     */
    String conditionID = "1";
    /**
     * Area filter set from the address popup; empty means all areas.
     */
    String adderss = "";

    /**
     * Inflates the layout and reads the arguments only the first time, then reuses the same view
     * when the fragment's view is rebuilt. The arguments must hold the keys tabID, tabTitle and
     * id.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        if (myView == null) {
            myView = inflater.inflate(R.layout.fragment_web_coupon, container, false);
            Bundle bundle = getArguments();
            bundle_tabID = bundle.getString("tabID");
            bundle_tabTitle = bundle.getString("tabTitle");
            id = bundle.getString("id");
        }
        // A view can have only one parent, so the cached view is removed from its old container
        // before it is returned for reattachment.
        ViewGroup parent = (ViewGroup) myView.getParent();
        if (parent != null) {
            parent.removeView(myView);
        }
        return myView;
    }

    /**
     * Runs initView on every activity creation, so views, listeners and the list adapter are
     * rebuilt each time while the cached layout stays the same.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        initView();
        initEvent();
        super.onActivityCreated(savedInstanceState);
    }

    /**
     * Hook of BaseLazyFragment; all network loading for this tab starts here through initData.
     */
    @Override
    public void fetchData() {
        initData();
    }


    /**
     * Must run before any filter popup is opened: the label and address presenters are created
     * only here, and screenAddress and showPopupWindow call them right away.
     */
    public void initData() {
        // Dismissed by the merchant list callbacks only; the banner callbacks leave it open.
        showProgressDialog(getString(R.string.progress), true);
        //设置广告信息
        mallAdvertismentPersenter = new GetMallAdvertismentPersenter(this);
        // The banner request uses the shared city id and this tab's id; its result arrives in
        // getGetMallAdvertisment_success.
        mallAdvertismentPersenter.getGetMallAdvertisment(FragmentMain.cityId, bundle_tabID);
        //设置商户信息
        getlistmerchantPersneter = new GetlistmerchantInfoPersneter(this);
        // The initial list request: page "1" with size page (10), plus the current sort, label and
        // area filters; its result arrives in getGetlistmerchantInfo_success.
        getlistmerchantPersneter.setGetlistmerchantInfo(FragmentMain.userId, String.valueOf(FragmentMain.lat), String.valueOf(FragmentMain.lng),
                "1", String.valueOf(page), bundle_tabID, conditionID, labels, adderss, "0");
        //获取标签和地址
        getalllabelsPersenter = new GetalllabelsPersenter(this);
        // The label and area presenters are only created here; their requests are sent when the
        // matching popup opens.
        getallcltybycitycodePersenter = new GetallcltybycitycodePersenter(this);
    }

    //初始化控件
    private void initView() {

//-------------------------------------------有无数据
        wushujuLinear = (LinearLayout) myView.findViewById(R.id.wushujuLinear);//无数据
        // The "no data" and "has data" panels are shown one at a time by the list callbacks.
        youLinear = (LinearLayout) myView.findViewById(R.id.youLinear);//有数据
//---------------------------banner
        // One handler for the fragment's life, so a rebuilt view can still remove the task
        // posted for the old one.
        if (handlers == null) {
            handlers = new Handler();
        }
        // A new banner list on each view build; the banner success callback appends to this list.
        mBannerDatas = new ArrayList<Map<String, String>>();
        mian_viewpager = (ViewPager) myView.findViewById(R.id.mian_viewpager);
        mian_fl = (FrameLayout) myView.findViewById(R.id.mian_fl);
        main_ll = (LinearLayout) myView.findViewById(R.id.main_ll);
        mian_oval = (TextView) myView.findViewById(R.id.mian_oval);

//--------------------------------------------title筛选
        //地址
        screenAddress = (LinearLayout) myView.findViewById(R.id.screenAddress);
        screenAddress.setOnClickListener(this);
        screenAddressCheck = (CheckBox) myView.findViewById(R.id.screenAddressCheck);
        //全部
        screenAll = (LinearLayout) myView.findViewById(R.id.screenAll);
        screenAll.setOnClickListener(this);
        screenAllCheck = (CheckBox) myView.findViewById(R.id.screenAllCheck);
        //综合
        screenColligate = (LinearLayout) myView.findViewById(R.id.screenColligate);
        screenColligate.setOnClickListener(this);
        screenColligateCheck = (CheckBox) myView.findViewById(R.id.screenColligateCheck);
        //离我最近  低价优先
        lowPrice = (LinearLayout) myView.findViewById(R.id.lowPrice);
        lowPrice.setOnClickListener(this);
        //筛选
        screen = (LinearLayout) myView.findViewById(R.id.screen);
        screen.setOnClickListener(this);
//----------------------------------------数据
        mShopDatas = new ArrayList<>();
        /**
         * 下拉更多
         */
        mTwinklingRefreshLayout = (TwinklingRefreshLayout) myView.findViewById(R.id.nearbyShop_swipe);
        SinaRefreshView headerView1 = new SinaRefreshView(getActivity());
        headerView1.setArrowResource(R.mipmap.arrow);
        headerView1.setTextColor(0xFF745D5C);
        mTwinklingRefreshLayout.setHeaderView(headerView1);
        LoadingView loadingView1 = new LoadingView(getActivity());
        mTwinklingRefreshLayout.setBottomView(loadingView1);
        // Both handlers end the refresh animation after a fixed 2 s even if no response has come
        // back; the list callbacks may end it sooner through onFinishRefresh and onFinishLoadMore.
        mTwinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                type = 1;
                // Resets the growing page size so a pull-down shows only the first 10 rows again.
                page = 10;
                showProgressDialog(getString(R.string.progress), true);
                getlistmerchantPersneter.setGetlistmerchantInfo(FragmentMain.userId, String.valueOf(FragmentMain.lat), String.valueOf(FragmentMain.lng),
                        "1", String.valueOf(page), bundle_tabID, conditionID, labels, adderss, "0");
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
                // Load-more asks page "1" again with a larger size instead of the next page,
                // because the success callback clears the list and fills it from the response
                // alone.
                page = page + 10;
                showProgressDialog(getString(R.string.progress), true);
                getlistmerchantPersneter.setGetlistmerchantInfo(FragmentMain.userId, String.valueOf(FragmentMain.lat), String.valueOf(FragmentMain.lng),
                        "1", String.valueOf(page), bundle_tabID, conditionID, labels, adderss, "0");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });
        mShopRecyclerView = (RecyclerView) myView.findViewById(R.id.nearbyShop_recycler);
        // Tapping a row opens the store details with that row's merchantId and the fixed flag "0";
        // the position indexes straight into mShopDatas, which backs this adapter.
        mShopAdapter = new MerchantCouponAdapter(getActivity(), mShopDatas, new MerchantCouponAdapter.Click() {
            @Override
            public void onClick(View view, int position) {
                StoreDetailsInIfActivity.newIntent(getActivity(), mShopDatas.get(position).get("merchantId").toString(), "0");
            }
        });
        mShopRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mShopRecyclerView.setAdapter(mShopAdapter);
    }

    /**
     * 点击事件
     *
     * @param view
     */
    @Override
    public void onClick(View view) {
        // Only the address, sort and labels headers open popups; screenAll and lowPrice are
        // registered with this listener but have no case, so taps on them do nothing.
        switch (view.getId()) {
            case R.id.screen:
                showPopupWindow();
                break;
            case R.id.screenAddress:
                screenAddress();
                break;
            case R.id.screenColligate:
                nearbyCheckBox();//综合
                break;
        }
    }

    /**
     * 获取附近商户信息
     *
     * @param ls_bean
     */
    @Override
    public void getGetlistmerchantInfo_success(GetlistmerchantBean ls_bean) {
        // Rebuilds the whole list from the response, for the first load, a refresh, a load-more
        // and a filter change alike.
        dismissProgressDialog();
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        mShopDatas.clear();
        // On an empty response the list is still cleared, but only the panel visibility changes
        // and the adapter is not notified.
        if (ls_bean.getList().size() != 0) {
            for (int i = 0; i < ls_bean.getList().size(); i++) {
                Map<String, Object> map = new HashMap<>();
                // Merchants without a bargain still get the three bargain keys as empty strings,
                // so the adapter always finds every key.
                if (ls_bean.getList().get(i).getBargainId() != null) {
                    map.put("bargainId", ls_bean.getList().get(i).getBargainId());                                      //砍价id
                    map.put("cutMoney", String.valueOf(ls_bean.getList().get(i).getMinmoney()));                        //砍刀价
                    map.put("originalPrice", String.valueOf(ls_bean.getList().get(i).getMaxmoney()));                   //原价
                } else {
                    map.put("bargainId", "");                                                                           //砍价id
                    map.put("cutMoney", "");                                                                            //砍刀价
                    map.put("originalPrice", "");                                                                       //原价
                }
                // The coupon keys follow the same rule: a null couponId fills all four with empty
                // strings.
                if (ls_bean.getList().get(i).getCouponId() != null) {
                    map.put("couponId", ls_bean.getList().get(i).getCouponId());                                        //优惠券id
                    // The ratio is computed only when the face value is above 0, which also keeps
                    // a zero face value out of the division; otherwise the discount is left empty.
                    if (ls_bean.getList().get(i).getOffsetmoney() > 0) {
                        double money = ls_bean.getList().get(i).getBuymoney() / ls_bean.getList().get(i).getOffsetmoney() * 10;                    //优惠券折扣
                        //保留小数一位
                        DecimalFormat myformat = new DecimalFormat("0.0");
                        // The "0.0" pattern always leaves exactly one decimal digit, so the strip
                        // steps below remove at most one zero and then the dot.
                        String zhekou = myformat.format(money);
                        if (zhekou.contains(".")) {
                            // Removes a trailing zero while the text ends in "0"; a formatted 8.0
                            // becomes "8." here and "8" after the dot check below, while 8.4 stays
                            // "8.4". The loop stops at the dot, so "10.0" ends as "10", not "1".
                            for (int a = 1; a < zhekou.length() && zhekou.endsWith("0"); ) {
                                zhekou = zhekou.substring(0, zhekou.length() - 1);
                                a++;
                            }
                            if (zhekou.endsWith(".")) {
                                zhekou = zhekou.substring(0, zhekou.length() - 1);
                            }
                            map.put("couponDiscount", zhekou);  //优惠券折扣
                        } else {
                            map.put("couponDiscount", zhekou);  //优惠券折扣
                        }
                    } else {
                        map.put("couponDiscount", "");
                    }
                    map.put("couponMoney", String.valueOf(ls_bean.getList().get(i).getBuymoney()));                                        //优惠券售价
                    map.put("maxMoeny", String.valueOf(ls_bean.getList().get(i).getOffsetmoney()));                                        //优惠券面值
                } else {
                    map.put("couponId", "");//优惠券id
                    map.put("couponMoney", "");                                        //优惠券售价
                    map.put("couponDiscount", "");                                        //优惠券折扣
                    map.put("maxMoeny", "");                                        //优惠券面值
                }
                // The fields below are copied as given, with no null replacement, unlike the
                // bargain and coupon keys above.
                map.put("shopImage", ls_bean.getList().get(i).getIcon());                                        //封面图
                map.put("item_frag_recommend_name", ls_bean.getList().get(i).getTotal_score());                                //评分
                map.put("shopName", ls_bean.getList().get(i).getName());                                        //店铺名称
                map.put("shopBrandText", ls_bean.getList().get(i).getBoard());                                        //品牌名称
                map.put("shopType", ls_bean.getList().get(i).getTypeName());                                   //商家类型
                map.put("shopXing", String.valueOf(ls_bean.getList().get(i).getSalesNum()));                                     //月销量
                map.put("cityName", ls_bean.getList().get(i).getCityName());                                   //商圈
                map.put("shopDistance", ls_bean.getList().get(i).getDistance());                                 //商店距离
                map.put("merchantId", ls_bean.getList().get(i).getMerchantId());                                 //商店id
                map.put("couponName", ls_bean.getList().get(i).getProName());                                 //产品名字
                map.put("status", String.valueOf(ls_bean.getList().get(i).getStatus()));                                 //状态  判断营业与否
                mShopDatas.add(map);
            }
            // The adapter is notified only after every row is added, which redraws the list once.
            mShopAdapter.notifyDataSetChanged();
            wushujuLinear.setVisibility(View.GONE);
            youLinear.setVisibility(View.VISIBLE);
        } else {
            wushujuLinear.setVisibility(View.VISIBLE);
            youLinear.setVisibility(View.GONE);
        }
    }

    /**
     * On failure the list keeps its old rows but is hidden behind the "no data" panel.
     */
    @Override
    public void getGetlistmerchantInfo_fail(int errorcode, String message) {
        dismissProgressDialog();
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        wushujuLinear.setVisibility(View.VISIBLE);
        youLinear.setVisibility(View.GONE);
    }

    /**
     * 筛选地址
     */
    private void screenAddress() {
        // The area list for the shared city is requested before the popup is built;
        // getGetallcltybycitycode_success fills mScreenAddressPopupDatas and toggles
        // wushujuLinear2 and youLinear2, which this method assigns below.
        getallcltybycitycodePersenter.getallcltybycitycode(FragmentMain.cityId);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.screen_address, null);
        // A new popup is built on every tap, replacing the one in mPopWindow2.
        mPopWindow2 = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopWindow2.setContentView(contentView);
        //无数据
        wushujuLinear2 = (LinearLayout) contentView.findViewById(R.id.wushujuLinear1);
        youLinear2 = (LinearLayout) contentView.findViewById(R.id.youLinear1);
        //灰色透明布局
        View view = (View) contentView.findViewById(R.id.view);
        // The tinted area outside the content closes the popup without changing the filter.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow2.dismiss();
            }
        });
        //地址列表
        mScreenAddressPopupDatas = new ArrayList<>();
        screenAddressRecycler = (HeaderRecyclerView) contentView.findViewById(R.id.screen_recycler1);
        // Choosing an area shows its name in the header and sends itemName as the area filter,
        // keeping the current sort, labels and page size.
        screenAddresPopupAdapter = new ScreenAdderssPopupAdapter(getActivity(), mScreenAddressPopupDatas, new ScreenAdderssPopupAdapter.Click() {
            @Override
            public void onClick(View view, int position) {
            }

            @Override
            public void onClicLable(View view, int position, int positionLabel, String name, String itemName) {
                screenAddressCheck.setText(name);
                adderss = itemName;
                getlistmerchantPersneter.setGetlistmerchantInfo(FragmentMain.userId, String.valueOf(FragmentMain.lat), String.valueOf(FragmentMain.lng),
                        "1", String.valueOf(page), bundle_tabID, conditionID, labels, adderss, "0");
                mPopWindow2.dismiss();
            }
        });
        screenAddressRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        screenAddressRecycler.setAdapter(screenAddresPopupAdapter);
        //确定
        orderSubmissionPop = (Button) contentView.findViewById(R.id.orderSubmissionPop);
        orderSubmissionPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This button resets the area filter: the header goes back to "全部" and an empty
                // area is sent with the other filters unchanged.
                screenAddressCheck.setText("全部");
                adderss = "";
                getlistmerchantPersneter.setGetlistmerchantInfo(FragmentMain.userId, String.valueOf(FragmentMain.lat), String.valueOf(FragmentMain.lng),
                        "1", String.valueOf(page), bundle_tabID, conditionID, labels, adderss, "0");
                mPopWindow2.dismiss();
            }
        });
        //自定义pop 背景图片
        mPopWindow2.setBackgroundDrawable(new BitmapDrawable());
        // 设置PopupWindow可获得焦点
        mPopWindow2.setFocusable(true);
        // A background drawable together with outside-touchable lets a touch outside the popup
        // close it.
        mPopWindow2.setOutsideTouchable(true);
        // 刷新状态
        mPopWindow2.update();
        // A new, detached copy of fragment_nearby is inflated only to anchor the popup; it is
        // shown at the bottom with no offset.
        View rootview1 = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_nearby, null);
        // 显示在底部
        int xPos = 0;
        mPopWindow2.showAtLocation(rootview1, Gravity.BOTTOM, xPos, 0);
    }

    /**
     * 筛选综合
     */
    private void nearbyCheckBox() {
        // Builds the sort popup; unlike the other two popups it sends no request when it opens.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.region_pop, null);
        // Full-screen size in both directions, so the tinted view can cover the rest of the
        // screen.
        mPopWindow1 = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, true);

        View view = (View) contentView.findViewById(R.id.view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow1.dismiss();
            }
        });
        mPopWindow1.setContentView(contentView);
        //自定义pop 背景图片
        mPopWindow1.setBackgroundDrawable(new BitmapDrawable());
        // 设置PopupWindow可获得焦点
        mPopWindow1.setFocusable(true);
        mPopWindow1.setOutsideTouchable(true);
        // 刷新状态
        mPopWindow1.update();
        // The five rows map to sort ids 1 to 5 in order; each sets conditionID, copies its text
        // without spaces or dashes into the header, resends the list and closes.
        t1 = (TextView) contentView.findViewById(R.id.t1);
        t2 = (TextView) contentView.findViewById(R.id.t2);
        t3 = (TextView) contentView.findViewById(R.id.t3);
        t4 = (TextView) contentView.findViewById(R.id.t4);
        t5 = (TextView) contentView.findViewById(R.id.t5);

        t1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                screenColligateCheck.setText(t1.getText().toString().trim().replace(" ", "").replace("-", ""));
                // For t1 and t4 the header text is set before conditionID, for t2 and t3 after;
                // the order has no effect because the request is sent after both.
                conditionID = "1";
                getlistmerchantPersneter.setGetlistmerchantInfo(FragmentMain.userId, String.valueOf(FragmentMain.lat), String.valueOf(FragmentMain.lng),
                        "1", String.valueOf(page), bundle_tabID, conditionID, labels, adderss, "0");
                mPopWindow1.dismiss();
            }
        });
        t2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                conditionID = "2";
                screenColligateCheck.setText(t2.getText().toString().trim().replace(" ", "").replace("-", ""));
                getlistmerchantPersneter.setGetlistmerchantInfo(FragmentMain.userId, String.valueOf(FragmentMain.lat), String.valueOf(FragmentMain.lng),
                        "1", String.valueOf(page), bundle_tabID, conditionID, labels, adderss, "0");
                mPopWindow1.dismiss();
            }
        });
        t3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                conditionID = "3";
                screenColligateCheck.setText(t3.getText().toString().trim().replace(" ", "").replace("-", ""));
                getlistmerchantPersneter.setGetlistmerchantInfo(FragmentMain.userId, String.valueOf(FragmentMain.lat), String.valueOf(FragmentMain.lng),
                        "1", String.valueOf(page), bundle_tabID, conditionID, labels, adderss, "0");
                mPopWindow1.dismiss();
            }
        });
        t4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                screenColligateCheck.setText(t4.getText().toString().trim().replace(" ", "").replace("-", ""));
                conditionID = "4";
                getlistmerchantPersneter.setGetlistmerchantInfo(FragmentMain.userId, String.valueOf(FragmentMain.lat), String.valueOf(FragmentMain.lng),
                        "1", String.valueOf(page), bundle_tabID, conditionID, labels, adderss, "0");
                mPopWindow1.dismiss();
            }
        });
        t5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                screenColligateCheck.setText(t5.getText().toString().trim().replace(" ", "").replace("-", ""));
                conditionID = "5";
                getlistmerchantPersneter.setGetlistmerchantInfo(FragmentMain.userId, String.valueOf(FragmentMain.lat), String.valueOf(FragmentMain.lng),
                        "1", String.valueOf(page), bundle_tabID, conditionID, labels, adderss, "0");
                mPopWindow1.dismiss();
            }
        });
        // The confirm button here only closes the popup; the sort is sent when a row is tapped.
        orderSubmissionPop = (Button) contentView.findViewById(R.id.orderSubmissionPop);
        orderSubmissionPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow1.dismiss();
            }
        });
        // Anchored the same way as the address popup: a newly inflated fragment_nearby, shown at
        // the bottom.
        View rootview1 = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_nearby, null);
        // 设置好参数之后再show
        int xPos = 0;
        mPopWindow1.showAtLocation(rootview1, Gravity.BOTTOM, xPos, 0);
    }

    /**
     * 筛选
     */
    private void showPopupWindow() {
        // Labels are requested with the id from the arguments before the popup is built;
        // getGetalllabels_success fills mScreenPopupDatas and toggles wushujuLinear3 and
        // youLinear3, which this method assigns below.
        getalllabelsPersenter.getalllabels(id);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.nearby_screen, null);
        // A new popup on each tap; label picks survive reopening only as select flags on the beans
        // in labelList, and a fresh label response replaces those beans.
        mPopWindow = new PopupWindow(contentView, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(contentView);
        //无数据
        wushujuLinear3 = (LinearLayout) contentView.findViewById(R.id.wushujuLinear);
        youLinear3 = (LinearLayout) contentView.findViewById(R.id.youLinear);
        //灰色透明布局
        View view = (View) contentView.findViewById(R.id.view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
            }
        });
        //标签列表
        mScreenPopupDatas = new ArrayList<>();
        screenRecycler = (HeaderRecyclerView) contentView.findViewById(R.id.screen_recycler);
        // The adapter reports a tap on label positionLabel inside group position; the handler
        // flips that bean's select flag between 1 and 0 and sets the check box to match.
        screenPopupAdapter = new ScreenPopupAdapter(getActivity(), mScreenPopupDatas, new ScreenPopupAdapter.Click() {
            @Override
            public void onClick(View view, int position) {
            }

            @Override
            public void onClicLable(View view, int position, int positionLabel, CheckBox itemName) {
                List<GetalllabelsBean.MerchantLabelListBean> it = labelList.get(position).getMerchantLabelList();
                GetalllabelsBean.MerchantLabelListBean bean = it.get(positionLabel);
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
        Button colar = (Button) contentView.findViewById(R.id.colar);
        // This button resends the list with the labels string as it was last built, ignoring flags
        // toggled since the last confirm.
        colar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getlistmerchantPersneter.setGetlistmerchantInfo(FragmentMain.userId, String.valueOf(FragmentMain.lat), String.valueOf(FragmentMain.lng),
                        "1", String.valueOf(page), bundle_tabID, conditionID, labels, adderss, "0");
                mPopWindow.dismiss();
            }
        });
        //确定
        orderSubmissionPop = (Button) contentView.findViewById(R.id.orderSubmissionPop);
        // Confirm builds the label filter from every bean whose select flag is 1, across all
        // groups in order.
        orderSubmissionPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String atr = "";
                // The labelList null check covers a confirm before any label response has arrived;
                // then the filter becomes empty.
                for (int i = 0; labelList != null && i < labelList.size(); i++) {
                    for (int j = 0; j < labelList.get(i).getMerchantLabelList().size(); j++) {
                        if (labelList.get(i).getMerchantLabelList().get(j).getSelect() == 1) {
                            atr = atr + "," + labelList.get(i).getMerchantLabelList().get(j).getId();
                        }
                    }
                }
                // Every id is added with a leading comma, so picks 3 and 7 give ",3,7" and the
                // first comma is removed to leave "3,7"; with no picks the result is "", which
                // clears the label filter.
                if (atr.startsWith(",")) {
                    atr = atr.substring(1);
                }
                labels = atr;
                getlistmerchantPersneter.setGetlistmerchantInfo(FragmentMain.userId, String.valueOf(FragmentMain.lat), String.valueOf(FragmentMain.lng),
                        "1", String.valueOf(page), bundle_tabID, conditionID, labels, adderss, "0");
                mPopWindow.dismiss();
            }
        });
        //自定义pop 背景图片
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        // 设置PopupWindow可获得焦点
        mPopWindow.setFocusable(true);
        mPopWindow.setOutsideTouchable(true);
        // 刷新状态
        mPopWindow.update();
        // 显示在底部
        int xPos = 0;
        View rootview1 = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_nearby, null);
        mPopWindow.showAtLocation(rootview1, Gravity.BOTTOM, xPos, 0);
    }


    /**
     * Each group bean becomes one row holding only its name; the adapter gets the full beans
     * through setLs_bean to draw the labels inside each group.
     */
    @Override
    public void getGetalllabels_success(List<GetalllabelsBean> ls_bean) {
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        // mScreenPopupDatas is created in showPopupWindow, so this callback relies on the labels
        // popup having been opened first.
        mScreenPopupDatas.clear();
        if (ls_bean.size() != 0) {
            // labelList is replaced only by a non-empty response; an empty one keeps the old beans
            // and their select flags for the confirm button.
            labelList = ls_bean;

            screenPopupAdapter.setLs_bean(ls_bean, true);
            //标签类型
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

    /**
     * A failed label request shows the popup's "no data" panel; labelList and labels keep their
     * old values.
     */
    @Override
    public void getGetalllabels_fail(int errorcode, String message) {
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        wushujuLinear3.setVisibility(View.VISIBLE);
        youLinear3.setVisibility(View.GONE);
    }

    /**
     * Each area bean becomes a row with name, citycode and id; mScreenAddressPopupDatas comes from
     * screenAddress, so the address popup must have been opened first.
     */
    @Override
    public void getGetallcltybycitycode_success(List<GetallcltybycitycodeBean> ls_bean) {
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        mScreenAddressPopupDatas.clear();
        if (ls_bean.size() != 0) {
            // As with labels, an empty response keeps the previous area list and only switches the
            // panels.
            adderssList = ls_bean;

            screenAddresPopupAdapter.setLs_bean(ls_bean, true);
            //地址列表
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
            wushujuLinear2.setVisibility(View.VISIBLE);
            youLinear2.setVisibility(View.GONE);
        }
    }

    /**
     * A failed area request shows the popup's "no data" panel; the area filter keeps its value.
     */
    @Override
    public void getGetallcltybycitycode_fail(int errorcode, String message) {
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        wushujuLinear2.setVisibility(View.VISIBLE);
        youLinear2.setVisibility(View.GONE);
    }

    /**
     * Token errors from the presenters get no handling here.
     */
    @Override
    public void user_token(int errorcode, String message) {

    }

    /**
     * 广告信息
     *
     * @param bannerList
     */
    @Override
    public void getGetMallAdvertisment_success(List<GetMallAdvertismentBean> bannerList) {
        // Rebuilds the banner data and restarts the banner from this response.
        mTwinklingRefreshLayout.onFinishLoadMore();
        mTwinklingRefreshLayout.onFinishRefresh();
        // Old entries are cleared only when the new response has banners, so an empty response
        // leaves the old entries in the list.
        if (bannerList.size() != 0 && mBannerDatas != null && mBannerDatas.size() != 0) {
            mBannerDatas.clear();
        }
        // Each banner keeps its image path, link and targets as strings; type is turned into text
        // so the click handler can compare it with "1", "2" and "3".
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
        // count is set to the size of this response, even when it is 0 and older entries were
        // kept.
        count = bannerList.size();
        // Builds the dots and starts the rotation on every banner response.
        initHeaderView();
    }

    /**
     * 广告信息  失败
     *
     * @param errorcode
     * @param message
     */
    @Override
    public void getGetMallAdvertisment_fail(int errorcode, String message) {
        // Only ends the refresh animation and passes the message to T.show; the banner keeps its
        // earlier data.
        mTwinklingRefreshLayout.onFinishLoadMore();
        mTwinklingRefreshLayout.onFinishRefresh();
        cn.mitanor.utils.T.show(getActivity(), message);
    }


    //初始化数据
    private void initHeaderView() {
        // Adds count new dots to main_ll; existing dots are not removed first.
        initDatas();
        // Removing any pending rotation before posting again keeps a single rotation task on the
        // handler, so reloading the banner does not speed it up.
        handlers.removeCallbacks(run);
        handlers.postDelayed(run, 2000);
        // A tap picks its target from the banner's type: "1" opens the url in
        // InvitationCodeActivity, "2" lists merchants of classisId, "3" opens the store shopId;
        // any other type, or a null target, does nothing.
        bannerAdapter = new BannerAdapter(getActivity(), mian_viewpager, mBannerDatas, new BannerAdapter.OnBannerClick() {
            @Override
            public void onBannerItemClick(View view, int position) {
                if (mBannerDatas.get(position).get("type") != null) {
                    if (mBannerDatas.get(position).get("type").equals("1")) {
                        if (mBannerDatas.get(position).get("url") != null) {
                            InvitationCodeActivity.newIntent(getActivity(), mBannerDatas.get(position).get("url").toString(), "");
                        }
                    } else if (mBannerDatas.get(position).get("type").equals("2")) {
                        if (mBannerDatas.get(position).get("classisId") != null) {
                            MerchantListMeiShiActivity.newIntent(getActivity(), mBannerDatas.get(position).get("classisId").toString());
                        }
                    } else if (mBannerDatas.get(position).get("type").equals("3")) {
                        if (mBannerDatas.get(position).get("shopId") != null) {
                            StoreDetailsActivity.newIntent(getActivity(), mBannerDatas.get(position).get("shopId").toString());
                        }
                    }
                }
            }
        });
        //设置广告触摸监听
        mian_viewpager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                switch (event.getAction()) {
                    // Pressing or dragging pauses the rotation, and lifting or a cancel restarts
                    // it after 2 s.
                    // Returning false leaves the event to the ViewPager, so swiping still works.
                    case MotionEvent.ACTION_DOWN://按下
                    case MotionEvent.ACTION_MOVE:
                        //停止轮播
                        isStop = true;
                        //移除回调
                        handlers.removeCallbacks(run);
                        break;
                    case MotionEvent.ACTION_UP://抬起
                    case MotionEvent.ACTION_CANCEL:

                        isStop = false;
                        handlers.postDelayed(run, 2000);
                        break;
                }

                return false;
            }
        });

        // The page listener below keeps mBannerPosition and the white dot in step with the page
        // the user or the rotation task lands on.
        mian_viewpager.setAdapter(bannerAdapter);
        //添加广告监听方法
        mian_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                if (position != 0) {
                    // Page 0 is skipped. Otherwise the dot is position modulo count, so with 4
                    // banners page 6 lights dot 2 and greys the one at currentPosition.
                    if (count > 0) {
                        mBannerPosition = position;
                        //将上一个点置为灰色
                        ((TextView) ((FrameLayout) main_ll.getChildAt(currentPosition)).getChildAt(0)).setBackgroundResource(R.drawable.shape_unoval);
                        //根据索引选择（索引越界）
                        int i1 = position % count;
                        //将当前点置为白色
                        ((TextView) ((FrameLayout) main_ll.getChildAt(i1)).getChildAt(0)).setBackgroundResource(R.drawable.shape_oval);
                        //更改当前索引
                        currentPosition = i1;
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    //给加一个点加的点
    private void initDatas() {
        // The dot layout comes from the layout params of the template views mian_fl and mian_oval.
        LinearLayout.LayoutParams lpFl = (LinearLayout.LayoutParams) mian_fl.getLayoutParams();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mian_oval.getLayoutParams();
        // The first dot is white (shape_oval) and the rest grey, matching currentPosition starting
        // at 0.
        for (int i = 0; i < count; i++) {
            FrameLayout fl = new FrameLayout(getActivity());
            fl.setLayoutParams(lpFl);
            TextView tv = new TextView(getActivity());
            if (i == 0) {
                tv.setLayoutParams(lp);
                tv.setBackgroundResource(R.drawable.shape_oval);
            } else {
                // For the dots after the first, the right margin is set on the same params object
                // taken from mian_oval, so all these dots share one params instance.
                lp.rightMargin = 100;
                tv.setLayoutParams(lp);
                tv.setBackgroundResource(R.drawable.shape_unoval);
            }
            fl.addView(tv);
            main_ll.addView(fl);
        }
    }

    //创建任务
    private Runnable run = new Runnable() {
        // Rotation step, run every 2 s: it moves the white dot ahead one place and turns the
        // ViewPager one page on from mBannerPosition.
        @Override
        public void run() {
            // While the banner is touched or there are no banners the step is skipped, but the
            // repost at the end keeps the loop alive.
            if (!isStop && count > 0) {
                //将当前位置置为灰色
                ((TextView) ((FrameLayout) main_ll.getChildAt(currentPosition)).getChildAt(0)).setBackgroundResource(R.drawable.shape_unoval);

                // The dot index wraps with modulo count, so with 3 banners it runs 0, 1, 2, 0.
                currentPosition = (currentPosition + 1) % count;
                //将当前索引置为白色
                ((TextView) ((FrameLayout) main_ll.getChildAt(currentPosition)).getChildAt(0)).setBackgroundResource(R.drawable.shape_oval);
                // When mBannerPosition is 99 the pager is sent to page count instead of one page
                // on.
                if (mBannerPosition == 99) {
                    mian_viewpager.setCurrentItem(count);
                } else {
                    mian_viewpager.setCurrentItem(mBannerPosition + 1);
                }
            }
            // The task reposts itself unconditionally, so it runs until onDestroy or a touch
            // removes it from handlers.
            handlers.postDelayed(run, 2000);
        }
    };

    /**
     * Nothing is stopped when the tab becomes invisible, so the banner rotation keeps running.
     */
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

    /**
     * Removes the rotation task so the handler no longer posts into this fragment's views after it
     * is destroyed.
     */
    @Override
    public void onDestroy() {
        // handlers is null only when initView never ran.
        if (handlers != null) {
            handlers.removeCallbacks(run);
        }
        super.onDestroy();
    }


    /**
     * Called after initView in onActivityCreated; it does nothing.
     */
    private void initEvent() {
    }

    public final void showProgressDialog(@NonNull String message, @NonNull boolean iscancelable) {
        // Each call builds a new dialog and overwrites the field, so only the dialog from the
        // latest call can be dismissed.
        progressDialog = new MProgressDiolog(getActivity(), iscancelable);
        progressDialog.setText(message);
        progressDialog.show();
    }

    public final void dismissProgressDialog() {
        // The field is cleared after dismissing, so a second call with no dialog shown does
        // nothing.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }
}
