/*
 * Shows a pull-to-refresh list of bargain merchants for one tab, under an auto-rotating
 * advertisement banner, with sort, address and label filters that open as bottom popups. fetchData
 * creates the presenters and fires the banner request and the first list request. The presenters
 * are handed this fragment and report back through the _success and _fail methods, which rebuild
 * map-based row data and switch between the empty and content layouts. Filter state lives in the
 * conditionID, labels and adderss fields, and every list request (refresh, load-more or popup)
 * sends them together with page. The shared run task on handlers advances the banner dots and
 * pager, reposting itself every 2000 ms until onDestroy removes it.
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
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.StoreCutPriceDetailsActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.StoreDetailsActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.mclass.PopActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.mclass.bean.AddressBean;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.mclass.bean.BeanList;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.mclass.bean.ColligateBean;
import cn.mitanor.merchant.view.adapter.shopping.BannerAdapter;
import cn.mitanor.merchant.view.adapter.shopping.MerchantCutAdapter;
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

/**
 * 进店 - 店铺砍价 - 店铺列表 fragment
 *
 * 包含轮播图
 */
public class MerchanCutFragment extends BaseLazyFragment implements View.OnClickListener, V_Getalllabels, V_Getallcltybycitycode, V_GetlistmerchantInfo, V_GetMallAdvertisment {
    private static final String TAG = "MerchanMeiShitFragment";
    private View myView;
    private CheckBox screenAddressCheck, screenAllCheck, screenColligateCheck;
    private List<AddressBean> mPopAddress = new ArrayList<>();
    private List<BeanList> mAll = new ArrayList<>();
    private List<ColligateBean> mColligate = new ArrayList<>();
    /**
     * These are the label filter, sort and address popups, in that order. Each is rebuilt from its
     * layout every time its bar is tapped, so the field only refers to the most recent instance.
     */
    private PopupWindow mPopWindow,mPopWindow1,mPopWindow2;
    private MerchantCutAdapter mShopAdapter;
    private RecyclerView mShopRecyclerView;
    /**
     * Row data for the merchant list, one map per merchant. The adapter and the row click listener
     * hold this same list instance, so responses clear and refill it rather than assigning a new
     * one.
     */
    private List<Map<String, Object>> mShopDatas;
    private TwinklingRefreshLayout mTwinklingRefreshLayout;
    private Button orderSubmissionPop;
    private int type = 1;
    /**
     * Sent as the fifth argument of every list request, right after a fixed "1". It starts at 10,
     * returns to 10 on refresh and grows by 10 per load-more, so after two load-mores it is 30.
     * Each success replaces all rows with whatever that response holds.
     */
    private int page = 10;
    /**
     * Read from the fragment arguments only on the first inflation. bundle_tabID goes into both
     * the banner request and every list request.
     */
    private String bundle_tabID, bundle_tabTitle;
    private HeaderRecyclerView screenRecycler;//筛选弹框
    private List<Map<String, Object>> mScreenPopupDatas;
    private ScreenPopupAdapter screenPopupAdapter;
    private HeaderRecyclerView screenAddressRecycler;
    private List<Map<String, Object>> mScreenAddressPopupDatas;
    private ScreenAdderssPopupAdapter screenAddresPopupAdapter;
    TextView t1;
    TextView t2;
    TextView t3;
    TextView t4;
    TextView t5;
    private PopActivity basesActivity;
    /**
     * The unsuffixed pair toggles the main list, the 2 pair the address popup and the 3 pair the
     * label popup. Each success or fail callback shows exactly one layout of its pair.
     */
    private LinearLayout wushujuLinear1,wushujuLinear2,wushujuLinear3,wushujuLinear;
    private LinearLayout youLinear1,youLinear2,youLinear3,youLinear;
    /**
     * All four presenters are created in initData. The refresh listener and the filter popups
     * therefore depend on fetchData having run before they are used.
     */
    GetalllabelsPersenter getalllabelsPersenter;
    GetallcltybycitycodePersenter getallcltybycitycodePersenter;
    GetlistmerchantInfoPersneter getlistmerchantPersneter;
    GetMallAdvertismentPersenter mallAdvertismentPersenter;
    MProgressDiolog progressDialog;
    /**
     * Also read from the arguments; passed to the label request when the filter popup opens.
     */
    private String id;
    /**
     * Holds the label groups from the last non-empty label response. The select flags on its
     * nested beans keep the filter choices until the confirm button joins them into labels.
     */
    List<GetalllabelsBean> labelList;
    List<GetallcltybycitycodeBean> adderssList;
    /**
     * These filters are sent with every list request. labels is a comma-joined id list,
     * conditionID is the chosen sort option from 1 to 5, and adderss is the value handed back by
     * the address adapter, or empty after choosing all.
     */
    String labels="";
    String conditionID="1";
    String adderss="";

    //轮播图
    private LinearLayout main_ll;
    private ViewPager mian_viewpager;
    private FrameLayout mian_fl;
    private BannerAdapter bannerAdapter;
    private TextView mian_oval;
    /**
     * Banner maps with path, url, titile, id, type, classisId and shopId keys, handed to
     * BannerAdapter and read again by the banner click router.
     */
    private List<Map<String,String>> mBannerDatas;
    private LinearLayout screen, lowPrice;
    private LinearLayout screenAddress, screenAll, screenColligate;
    private Handler handlers;
    /**
     * Index of the highlighted indicator dot, kept within 0 to count-1 by the modulo steps in run
     * and onPageSelected.
     */
    private int currentPosition=0;
    /**
     * Number of banners in the last advertisement response, which is also how many dots initDatas
     * appends.
     */
    private int count=0;
    /**
     * True while a finger is on the pager. run then skips advancing but still reschedules itself.
     */
    private boolean isStop=false;
    /**
     * Last pager position other than 0 reported by onPageSelected; run advances the pager from
     * here.
     */
    private int mBannerPosition =0;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated view is cached in myView, so a recreated fragment view reuses it and the
        // arguments are read only once. The arguments must be set before the first onCreateView.
        if (myView == null) {
            myView = inflater.inflate(R.layout.fragment_web_cut, container, false);
            Bundle bundle = getArguments();
            bundle_tabID = bundle.getString("tabID");
            bundle_tabTitle = bundle.getString("tabTitle");
            id=bundle.getString("id");
        }
        // A cached view can still be attached to the container from a previous pass. It is
        // detached first because a View can have only one parent, and adding it again would throw.
        ViewGroup parent = (ViewGroup) myView.getParent();
        if (parent != null) {
            parent.removeView(myView);
        }
        return myView;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // initView runs before the superclass call, so the views, the handler and the list adapter
        // already exist when the superclass's onActivityCreated runs.
        initView();
        initEvent();
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void fetchData() {
        // Data loading happens in this lazy hook rather than in onActivityCreated.
        initData();
    }

    /**
     * 获取数据
     */
    public void initData() {
        // Shows the progress dialog, then starts the banner request and the first merchant
        // request. The label and address presenters are only constructed here; they are called
        // later, when their popups open.
        showProgressDialog(getString(R.string.progress), true);
        mallAdvertismentPersenter = new GetMallAdvertismentPersenter(this);
        mallAdvertismentPersenter.getGetMallAdvertisment(FragmentMain.cityId, bundle_tabID);
        getlistmerchantPersneter = new GetlistmerchantInfoPersneter(this);
        // Location comes from static FragmentMain values and the rest from this fragment's state.
        // The same argument list is repeated by every later list request.
        getlistmerchantPersneter.setGetlistmerchantInfo(FragmentMain.userId, FragmentMain.lat+"", FragmentMain.lng+"", "1", page+"", bundle_tabID, conditionID,labels,adderss,"1");
        getalllabelsPersenter = new GetalllabelsPersenter(this);
        getallcltybycitycodePersenter = new GetallcltybycitycodePersenter(this);
    }

    /**
     * 初始化View
     */
    private void initView() {
        wushujuLinear=(LinearLayout)myView.findViewById(R.id.wushujuLinear);
        youLinear=(LinearLayout)myView.findViewById(R.id.youLinear);

        // One handler for the fragment's life, so a rebuilt view can still remove the task
        // posted for the old one.
        if (handlers == null) {
            handlers = new Handler();
        }
        // A fresh banner list per initView call. The banner response fills it and initHeaderView
        // hands it to the pager adapter.
        mBannerDatas = new ArrayList<>();
        mian_viewpager = (ViewPager) myView.findViewById(R.id.mian_viewpager);
        mian_fl = (FrameLayout) myView.findViewById(R.id.mian_fl);
        main_ll = (LinearLayout) myView.findViewById(R.id.main_ll);
        mian_oval = (TextView) myView.findViewById(R.id.mian_oval);

        //地址
        screenAddress = (LinearLayout) myView.findViewById(R.id.screenAddress);
        screenAddress.setOnClickListener(this);
        screenAddressCheck = (CheckBox) myView.findViewById(R.id.screenAddressCheck);
        //全部
        screenAll = (LinearLayout) myView.findViewById(R.id.screenAll);
        screenAll.setOnClickListener(this);
        screenAllCheck = (CheckBox) myView.findViewById(R.id.screenAllCheck);
        //综合排序
        screenColligate = (LinearLayout) myView.findViewById(R.id.screenColligate);
        screenColligate.setOnClickListener(this);
        screenColligateCheck = (CheckBox) myView.findViewById(R.id.screenColligateCheck);
        //低价好货
        lowPrice = (LinearLayout) myView.findViewById(R.id.lowPrice);
        lowPrice.setOnClickListener(this);
        //筛选
        screen = (LinearLayout) myView.findViewById(R.id.screen);
        screen.setOnClickListener(this);

        //店铺砍价列表数据
        mShopDatas = new ArrayList<>();

        //下啦刷新控件
        mTwinklingRefreshLayout = (TwinklingRefreshLayout) myView.findViewById(R.id.nearbyShop_swipe);
        //设置Headerrefresh
        SinaRefreshView headerView = new SinaRefreshView(getActivity());
        headerView.setArrowResource(R.mipmap.arrow);
        headerView.setTextColor(0xFF745D5C);
        mTwinklingRefreshLayout.setHeaderView(headerView);
        //设置Bottomrefresh
        LoadingView loadingView = new LoadingView(getActivity());
        mTwinklingRefreshLayout.setBottomView(loadingView);
        //刷新监听
        mTwinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Pull-to-refresh resets page to 10 and re-requests with the current filters.
                type = 1;
                page=10;
                showProgressDialog(getString(R.string.progress), true);
                getlistmerchantPersneter.setGetlistmerchantInfo(FragmentMain.userId, FragmentMain.lat+"", FragmentMain.lng+"", "1", page+"", bundle_tabID, conditionID,labels,adderss,"1");
                // The refresh indicator is closed after 2000 ms whatever the response. The
                // response callbacks also finish it, whichever happens first.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //刷新完毕调用
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // Load-more widens page by 10 (10, 20, 30 and so on) and re-requests. The success
                // handler then replaces the rows with the larger response instead of appending to
                // them.
                type = 2;
                page = page+10;
                showProgressDialog(getString(R.string.progress), true);
                getlistmerchantPersneter.setGetlistmerchantInfo(FragmentMain.userId, FragmentMain.lat+"", FragmentMain.lng+"", "1", page+"", bundle_tabID, conditionID,labels,adderss,"1");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        //加载完毕后调用
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });
        mShopRecyclerView = (RecyclerView) myView.findViewById(R.id.nearbyShop_recycler);
        // Tapping a row opens the bargain detail screen for that row's merchantId.
        mShopAdapter = new MerchantCutAdapter(getActivity(), mShopDatas, new MerchantCutAdapter.Click() {
            @Override
            public void onClick(View view, int position) {
                StoreCutPriceDetailsActivity.newIntent(getActivity(),mShopDatas.get(position).get("merchantId").toString());
            }
        });
        mShopRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
        mShopRecyclerView.setAdapter(mShopAdapter);

    }

    @Override
    public void onClick(View view) {
        // Only the filter, address and sort bars react. lowPrice and screenAll are registered but
        // fall through to default.
        switch (view.getId()) {
            //筛选
            case R.id.screen:
                showPopupWindow();
                break;
            case R.id.screenAddress:
                screenAddress();//地址选择
                break;
            case R.id.screenColligate:
                nearbyCheckBox();//综合排序
                break;
            default:
                break;
        }

    }

    @Override
    public void getGetlistmerchantInfo_success(GetlistmerchantBean ls_bean) {
        // Converts each merchant in the response into a row map. The dialog and both refresh
        // indicators are closed first, and the old rows are cleared so that refresh, load-more and
        // filter results all replace rather than append.
        dismissProgressDialog();
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        mShopDatas.clear();
        if (ls_bean.getList().size()!=0) {
            for (int i = 0; i < ls_bean.getList().size(); i++) {
                Map<String, Object> map = new HashMap<>();
                // Bargain fields are filled only when the merchant has a bargainId. Otherwise they
                // are empty strings and no cutDiscount key is written.
                if (ls_bean.getList().get(i).getBargainId()!=null){
                    map.put("bargainId", ls_bean.getList().get(i).getBargainId());
                    map.put("cutMoney", ls_bean.getList().get(i).getMinmoney()+"");
                    map.put("originalPrice", ls_bean.getList().get(i).getMaxmoney()+"");
                    if (ls_bean.getList().get(i).getMaxmoney()>0){
                        // The discount is minmoney divided by maxmoney, times ten, formatted with
                        // one decimal: a ratio of 0.85 gives 8.5, kept as "8.5". The maxmoney > 0
                        // guard keeps the divisor away from zero.
                        double max=(( ls_bean.getList().get(i).getMinmoney()/ls_bean.getList().get(i).getMaxmoney())*10);
                        DecimalFormat myformat=new DecimalFormat("0.0");
                        String  str= myformat.format(max);
                        // Trailing zeros, then a trailing point, are stripped. "8.0" becomes "8."
                        // and then "8". "10.0" stops at "10." because its new last character is
                        // not a zero, then loses the point to give "10".
                        if(str.contains(".")){
                            for(int a=1;a<str.length();a++){
                                if(str.endsWith("0")){
                                    str = str.substring(0,str.length()-1);
                                }else{
                                    break;
                                }
                            }
                            if(str.endsWith(".")){
                                str=str.substring(0,str.length()-1);
                                map.put("cutDiscount",str);
                            }else{
                                map.put("cutDiscount",str);
                            }
                        }else{
                            map.put("cutDiscount",str);
                        }

                    }else{
                        // With no positive maximum price, the discount is left empty.
                        map.put("cutDiscount","");
                    }

                }else{
                    map.put("bargainId","");
                    map.put("cutMoney","");
                    map.put("originalPrice","");
                }
                // Full-reduction coupon fields come from buymoney and offsetmoney when a couponId
                // is present. The empty branch also writes a couponDiscount key, which the filled
                // branch never sets.
                if (ls_bean.getList().get(i).getCouponId()!=null){//满减
                    map.put("couponId", ls_bean.getList().get(i).getCouponId());
                    map.put("couponMoney", ls_bean.getList().get(i).getBuymoney()+"");
                    map.put("maxMoeny", ls_bean.getList().get(i).getOffsetmoney()+"");
                }else{
                    map.put("couponId","");
                    map.put("couponMoney","");
                    map.put("couponDiscount","");
                    map.put("maxMoeny","");
                }
                // These keys are copied for every merchant whether or not it has a bargain or
                // coupon. Numeric values are turned into strings by concatenation.
                map.put("shopImage", ls_bean.getList().get(i).getIcon());
                map.put("item_frag_recommend_name", ls_bean.getList().get(i).getTotal_score());
                map.put("shopName", ls_bean.getList().get(i).getName());
                map.put("shopBrandText", ls_bean.getList().get(i).getBoard());
                map.put("shopType", ls_bean.getList().get(i).getTypeName());
                map.put("shopXing", ls_bean.getList().get(i).getSalesNum()+"");
                map.put("cityName", ls_bean.getList().get(i).getCityName());
                map.put("shopDistance", ls_bean.getList().get(i).getDistance());
                map.put("merchantId", ls_bean.getList().get(i).getMerchantId());
                map.put("couponName", ls_bean.getList().get(i).getProName());
                map.put("status", ls_bean.getList().get(i).getStatus()+"");
                mShopDatas.add(map);
            }
            // On an empty response the cleared list is not re-notified; the content layout is
            // simply hidden in favour of the empty one.
            mShopAdapter.notifyDataSetChanged();
            wushujuLinear.setVisibility(View.GONE);
            youLinear.setVisibility(View.VISIBLE);
        }else{
            wushujuLinear.setVisibility(View.VISIBLE);
            youLinear.setVisibility(View.GONE);
        }
    }

    @Override
    public void getGetlistmerchantInfo_fail(int errorcode, String message) {
        // Any failure hides the content layout and shows the empty one, leaving the existing rows
        // in place behind it.
        dismissProgressDialog();
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        wushujuLinear.setVisibility(View.VISIBLE);
        youLinear.setVisibility(View.GONE);
    }

    @Override
    public void getGetalllabels_success(List<GetalllabelsBean> ls_bean) {
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        // mScreenPopupDatas, screenPopupAdapter and the 3 pair of layouts are assigned in
        // showPopupWindow, so this callback depends on that popup having been built. Each group
        // becomes a map holding only its content as name, while the full beans reach the adapter
        // through setLs_bean.
        mScreenPopupDatas.clear();
        if (ls_bean.size()!=0) {
            // labelList is replaced only on a non-empty response, so an empty one keeps the
            // earlier groups and their selections.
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
        }else{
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

    @Override
    public void getGetallcltybycitycode_success(List<GetallcltybycitycodeBean> ls_bean) {
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        // Fills the address popup the same way, from the fields built in screenAddress. Each row
        // map carries name, citycode and id, and adderssList is replaced only when the response is
        // non-empty.
        mScreenAddressPopupDatas.clear();
        if (ls_bean.size()!=0) {
            adderssList = ls_bean;
            screenAddresPopupAdapter.setLs_bean(ls_bean, true);
            for (int i = 0; i < ls_bean.size(); i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("name", ls_bean.get(i).getName());
                map.put("citycode",ls_bean.get(i).getCitycode());
                map.put("id",ls_bean.get(i).getId());
                mScreenAddressPopupDatas.add(map);
            }
            screenAddresPopupAdapter.notifyDataSetChanged();
            wushujuLinear2.setVisibility(View.GONE);
            youLinear2.setVisibility(View.VISIBLE);
        }else{
            wushujuLinear2.setVisibility(View.VISIBLE);
            youLinear2.setVisibility(View.GONE);
        }

    }

    @Override
    public void getGetallcltybycitycode_fail(int errorcode, String message) {
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        wushujuLinear2.setVisibility(View.VISIBLE);
        youLinear2.setVisibility(View.GONE);
    }

    @Override
    public void getGetMallAdvertisment_success(List<GetMallAdvertismentBean> bannerList) {
        mTwinklingRefreshLayout.onFinishLoadMore();
        mTwinklingRefreshLayout.onFinishRefresh();
        // Old banners are dropped only when the new response has items. An empty response adds
        // nothing and keeps the previous list.
        if (bannerList.size()!=0 && mBannerDatas!=null && mBannerDatas.size()!=0){
            mBannerDatas.clear();
        }
        for(GetMallAdvertismentBean pic:bannerList){
            Map<String,String> map=new HashMap<>();
            map.put("path", pic.getImage());
            map.put("url", pic.getUrl());
            map.put("titile", pic.getTitle());
            map.put("id", pic.getId());
            map.put("type", pic.getType()+"");
            map.put("classisId", pic.getClassisId());
            map.put("shopId", pic.getShopId());
            mBannerDatas.add(map);
        }
        // count drives the number of dots and the modulo in run. An empty response sets it to 0,
        // so run and onPageSelected stop advancing while run keeps rescheduling itself.
        count = bannerList.size();
        initHeaderView();
    }

    @Override
    public void onInvisible() {
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onDestroy() {
        // Removes the pending auto-advance. Because run reposts itself, it would otherwise keep
        // firing after the fragment is gone.
        if (handlers != null) {
            handlers.removeCallbacks(run);
        }
        super.onDestroy();
    }
    //地址筛选
    private void screenAddress(){
        // Starts the address request for the current city before building the popup. The success
        // callback fills the adapter and layouts created below.
        getallcltybycitycodePersenter.getallcltybycitycode(FragmentMain.cityId);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.screen_address, null);
        // Passing true for focusable lets the popup take touch and back-key input. The
        // BitmapDrawable background set below lets outside touches dismiss it.
        mPopWindow2 = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow2.setContentView(contentView);
        wushujuLinear2=(LinearLayout)contentView.findViewById(R.id.wushujuLinear1);
        youLinear2=(LinearLayout)contentView.findViewById(R.id.youLinear1);
        View view =contentView.findViewById(R.id.view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow2.dismiss();
            }
        });
        mScreenAddressPopupDatas = new ArrayList<>();
        screenAddressRecycler = (HeaderRecyclerView) contentView.findViewById(R.id.screen_recycler1);

        screenAddresPopupAdapter=new ScreenAdderssPopupAdapter(getActivity(), mScreenAddressPopupDatas, new ScreenAdderssPopupAdapter.Click() {
            @Override
            public void onClick(View view, int position) {
            }

            @Override
            public void onClicLable(View view,int position, int positionLabel, String name,String itemName) {
                // Choosing an entry shows its name on the address bar and stores itemName as the
                // address filter. It then re-requests with page, sort and labels unchanged.
                screenAddressCheck.setText(name);
                adderss=itemName;
                getlistmerchantPersneter.setGetlistmerchantInfo(FragmentMain.userId, FragmentMain.lat+"", FragmentMain.lng+"", "1", page+"", bundle_tabID, conditionID,labels,adderss,"1");
                mPopWindow2.dismiss();
            }
        });
        screenAddressRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        screenAddressRecycler.setAdapter(screenAddresPopupAdapter);
        orderSubmissionPop = (Button) contentView.findViewById(R.id.orderSubmissionPop);
        orderSubmissionPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The reset button clears the address filter to empty and labels the bar with the
                // all text.
                screenAddressCheck.setText("全部");
                adderss="";
                getlistmerchantPersneter.setGetlistmerchantInfo(FragmentMain.userId, FragmentMain.lat+"", FragmentMain.lng+"", "1", page+"", bundle_tabID, conditionID,labels,adderss,"1");
                mPopWindow2.dismiss();
            }
        });
        mPopWindow2.setBackgroundDrawable(new BitmapDrawable());//点击正常范围外消失
        mPopWindow2.setFocusable(true);
        mPopWindow2.setOutsideTouchable(true);
        mPopWindow2.update();
        View rootview1 = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_nearby, null);
        // Shown at the bottom of the screen; a freshly inflated layout serves only as the
        // showAtLocation parent.
        mPopWindow2.showAtLocation(rootview1, Gravity.BOTTOM, 0, 0);
    }

    //筛选综合排序
    private void nearbyCheckBox(){
        // Unlike the other two popups, the sort popup needs no request. Its five options are fixed
        // in the region_pop layout and map to conditionID 1 to 5.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.region_pop, null);
        mPopWindow1 = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View view =contentView.findViewById(R.id.view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow1.dismiss();
            }
        });
        mPopWindow1.setContentView(contentView);
        mPopWindow1.setBackgroundDrawable(new BitmapDrawable());//点击正常范围外消失
        mPopWindow1.setFocusable(true);
        mPopWindow1.setOutsideTouchable(true);
        mPopWindow1.update();
        t1 = (TextView) contentView.findViewById(R.id.t1);
        t2 = (TextView) contentView.findViewById(R.id.t2);
        t3 = (TextView) contentView.findViewById(R.id.t3);
        t4 = (TextView) contentView.findViewById(R.id.t4);
        t5 = (TextView) contentView.findViewById(R.id.t5);
        t1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The option's text, with spaces and hyphens removed, becomes the sort bar's label
                // before the list is re-requested.
                screenColligateCheck.setText(t1.getText().toString().trim().replace(" ","").replace("-",""));
                conditionID="1";
                getlistmerchantPersneter.setGetlistmerchantInfo(FragmentMain.userId, FragmentMain.lat+"", FragmentMain.lng+"", "1", page+"", bundle_tabID, conditionID,labels,adderss,"1");
                mPopWindow1.dismiss();
            }
        });
        // The other options follow the same pattern with conditionID 2 to 5. Setting the label
        // before or after conditionID makes no difference, because both happen before the request.
        t2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                conditionID="2";
                screenColligateCheck.setText(t2.getText().toString().trim().replace(" ","").replace("-",""));
                getlistmerchantPersneter.setGetlistmerchantInfo(FragmentMain.userId, FragmentMain.lat+"", FragmentMain.lng+"", "1", page+"", bundle_tabID, conditionID,labels,adderss,"1");
                mPopWindow1.dismiss();
            }
        });
        t3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                conditionID="3";
                screenColligateCheck.setText(t3.getText().toString().trim().replace(" ","").replace("-",""));
                getlistmerchantPersneter.setGetlistmerchantInfo(FragmentMain.userId, FragmentMain.lat+"", FragmentMain.lng+"", "1", page+"", bundle_tabID, conditionID,labels,adderss,"1");
                mPopWindow1.dismiss();
            }
        });
        t4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                screenColligateCheck.setText(t4.getText().toString().trim().replace(" ","").replace("-",""));
                conditionID="4";
                getlistmerchantPersneter.setGetlistmerchantInfo(FragmentMain.userId, FragmentMain.lat+"", FragmentMain.lng+"", "1", page+"", bundle_tabID, conditionID,labels,adderss,"1");
                mPopWindow1.dismiss();
            }
        });
        t5 .setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                screenColligateCheck.setText(t5.getText().toString().trim().replace(" ","").replace("-",""));
                conditionID="5";
                getlistmerchantPersneter.setGetlistmerchantInfo(FragmentMain.userId, FragmentMain.lat+"", FragmentMain.lng+"", "1", page+"", bundle_tabID, conditionID,labels,adderss,"1");
                mPopWindow1.dismiss();
            }
        });
        // In this popup the submit button only closes it and leaves the sort unchanged.
        orderSubmissionPop = (Button) contentView.findViewById(R.id.orderSubmissionPop);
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
     * 筛选的popupWindow
     */
    private void showPopupWindow() {
        // Requests the label groups for this fragment's id, then builds the popup whose adapter,
        // list and empty/content layouts the label callback fills.
        getalllabelsPersenter.getalllabels(id);
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.nearby_screen, null);
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(contentView);
        wushujuLinear3=(LinearLayout)contentView.findViewById(R.id.wushujuLinear);
        youLinear3=(LinearLayout)contentView.findViewById(R.id.youLinear);
        View view =contentView.findViewById(R.id.view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
            }
        });
        mScreenPopupDatas = new ArrayList<>();
        screenRecycler = (HeaderRecyclerView) contentView.findViewById(R.id.screen_recycler);

        screenPopupAdapter=new ScreenPopupAdapter(getActivity(), mScreenPopupDatas, new ScreenPopupAdapter.Click() {
            @Override
            public void onClick(View view, int position) {
            }

            @Override
            public void onClicLable(View view,int position, int positionLabel,CheckBox itemName) {
                // Tapping a label flips the select flag on the matching bean in labelList between
                // 1 and 0 and mirrors it on the checkbox. Nothing is sent until confirm is
                // pressed.
                List<GetalllabelsBean.MerchantLabelListBean> list=labelList.get(position).getMerchantLabelList();
                GetalllabelsBean.MerchantLabelListBean bean=list.get(positionLabel);
                if(bean.getSelect()==1){
                    bean.setSelect(0);
                    itemName.setChecked(false);
                }else{
                    bean.setSelect(1);
                    itemName.setChecked(true);
                }
            }
        });
        screenRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        screenRecycler.setAdapter(screenPopupAdapter);
        Button colar = (Button) contentView.findViewById(R.id.colar);
        colar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This button re-requests with the labels already stored, so flags toggled in this
                // popup since the last confirm are not sent.
                getlistmerchantPersneter.setGetlistmerchantInfo(FragmentMain.userId, FragmentMain.lat+"", FragmentMain.lng+"", "1", page+"", bundle_tabID, conditionID,labels,adderss,"1");
                mPopWindow.dismiss();
            }
        });
        orderSubmissionPop = (Button) contentView.findViewById(R.id.orderSubmissionPop);
        orderSubmissionPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Collects the id of every selected label across all groups into a comma-joined
                // string. Selections 3 and 7 build ",3,7", and the leading comma is then cut to
                // give "3,7"; with none selected, labels becomes empty.
                String atr="";
                for(int i=0;labelList!=null&&i<labelList.size();i++){
                    for(int j=0;j<labelList.get(i).getMerchantLabelList().size();j++){
                        if(labelList.get(i).getMerchantLabelList().get(j).getSelect()==1){
                            atr=atr+","+labelList.get(i).getMerchantLabelList().get(j).getId();
                        }
                    }
                }
                if(atr.startsWith(",")){
                    atr=atr.substring(1);
                }
                labels=atr;
                getlistmerchantPersneter.setGetlistmerchantInfo(FragmentMain.userId, FragmentMain.lat+"", FragmentMain.lng+"", "1", page+"", bundle_tabID, conditionID,labels,adderss,"1");
                mPopWindow.dismiss();
            }
        });
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());//点击正常范围外消失
        mPopWindow.setFocusable(true);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.update();
        View rootview1 = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_nearby, null);
        mPopWindow.showAtLocation(rootview1, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void getGetMallAdvertisment_fail(int errorcode, String message) {
        mTwinklingRefreshLayout.onFinishLoadMore();
        mTwinklingRefreshLayout.onFinishRefresh();
        // Unlike the list failures, a banner failure is shown to the user as a toast carrying the
        // presenter's message.
        T.show(getActivity(),message);
    }

    @Override
    public void user_token(int errorcode, String message) {

    }

    /**
     * 初始化轮播图
     */
    private void initHeaderView(){
        // Adds the dots first, then restarts the timer. Removing before posting keeps this path
        // from stacking a second pending run when banners reload.
        initDatas();
        handlers.removeCallbacks(run);
        handlers.postDelayed(run, 2000);
        bannerAdapter=new BannerAdapter(getActivity(), mian_viewpager, mBannerDatas, new BannerAdapter.OnBannerClick() {
            @Override
            public void onBannerItemClick(View view, int position) {
                // Routes by the banner's type string. "1" opens the url in the web screen, "2"
                // opens the merchant list for classisId and "3" opens store details for shopId;
                // other types, or a missing target, do nothing.
                if(mBannerDatas.get(position).get("type")!=null){
                    if(mBannerDatas.get(position).get("type").equals("1")){//H5  type为 1的
                        if( mBannerDatas.get(position).get("url")!=null){
                             InvitationCodeActivity.newIntent(getActivity(), mBannerDatas.get(position).get("url"+"").toString(),"");
                        }
                    }else if(mBannerDatas.get(position).get("type").equals("2")){//美食 type为 2的
                        if(mBannerDatas.get(position).get("classisId")!=null){
                            MerchantListMeiShiActivity.newIntent(getActivity(),mBannerDatas.get(position).get("classisId").toString());
                        }
                    }else if(mBannerDatas.get(position).get("type").equals("3")){//门店 type为 3的
                        if(mBannerDatas.get(position).get("shopId")!=null){
                            StoreDetailsActivity.newIntent(getActivity(),mBannerDatas.get(position).get("shopId").toString());
                        }
                    }
                }
            }
        });
        //触摸viewpager停止滑动
        mian_viewpager.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Auto-advance is paused while a finger is down or moving and is resumed 2000 ms
                // after it lifts or the gesture is cancelled. Returning false lets the ViewPager
                // still handle the swipe itself.
                switch (motionEvent.getAction()){
                    case MotionEvent.ACTION_DOWN:
                    case MotionEvent.ACTION_MOVE:
                        isStop=true;
                        handlers.removeCallbacks(run);
                        break;
                    case MotionEvent.ACTION_UP:
                    case MotionEvent.ACTION_CANCEL:
                        isStop=false;
                        handlers.postDelayed(run, 2000);
                        break;
                }
                return false;
            }
        });

        mian_viewpager.setAdapter(bannerAdapter);
        mian_viewpager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Position 0 is ignored. Any other position becomes the base for run's next
                // advance and, reduced modulo count, picks the dot to highlight: with 3 banners,
                // position 7 clears the previously lit dot and lights dot 1.
                if(position!=0&&count>0){
                    mBannerPosition = position;
                    ((TextView) ((FrameLayout) main_ll.getChildAt(currentPosition)).getChildAt(0)).setBackgroundResource(R.drawable.shape_unoval);
                        int i1 = position % count;
                        ((TextView) ((FrameLayout) main_ll.getChildAt(i1)).getChildAt(0)).setBackgroundResource(R.drawable.shape_oval);
                        currentPosition=i1;
                }

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initDatas() {
        FrameLayout fl=null;
        TextView tv=null;
        LinearLayout.LayoutParams lpFl = (LinearLayout.LayoutParams) mian_fl.getLayoutParams();
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) mian_oval.getLayoutParams();
        // Appends one FrameLayout holding a TextView per banner, copying the layout params of the
        // mian_fl and mian_oval templates. The first dot starts highlighted, matching
        // currentPosition's initial value of 0.
        for(int i=0; i<count; ++i){
            fl=new FrameLayout(getActivity());
            fl.setLayoutParams(lpFl);
            tv=new TextView(getActivity());
            if (i==0){
                tv.setLayoutParams(lp);
                tv.setBackgroundResource(R.drawable.shape_oval);
            }else{
                // All dots share the single params object taken from mian_oval, so setting
                // rightMargin to 100 here changes that shared object.
                lp.rightMargin=100;
                tv.setLayoutParams(lp);
                tv.setBackgroundResource(R.drawable.shape_unoval);
            }
            fl.addView(tv);
            main_ll.addView(fl);
        }
    }

    private Runnable run = new Runnable() {
        @Override
        public void run() {
            // Each tick moves the highlight to the next dot, wrapping with modulo: with 3 banners,
            // dot 2 goes to dot 0. The pager moves to mBannerPosition + 1, or to count when
            // mBannerPosition is 99. The step is skipped while isStop is true or there are no
            // banners.
            if (!isStop && count > 0) {
                ((TextView) ((FrameLayout) main_ll.getChildAt(currentPosition)).getChildAt(0)).setBackgroundResource(R.drawable.shape_unoval);
                currentPosition = (currentPosition + 1) % count;
                ((TextView) ((FrameLayout) main_ll.getChildAt(currentPosition)).getChildAt(0)).setBackgroundResource(R.drawable.shape_oval);
                if (mBannerPosition==99){
                    mian_viewpager.setCurrentItem( count);
                }else{
                    mian_viewpager.setCurrentItem( mBannerPosition + 1);
                }
            }
            // Reposting unconditionally keeps the loop alive through touches and empty data; only
            // removeCallbacks stops it.
            handlers.postDelayed(run, 2000);
        }
    };

    private void initEvent() {

    }

    /**
     * 显示加载框
     *
     * @param message  提示框打开后显示的内容
     */
    public final void showProgressDialog(@NonNull String message,@NonNull boolean iscancelable ) {
        // Each call creates and shows a new dialog and stores only that one in progressDialog,
        // which dismissProgressDialog later closes.
        progressDialog = new MProgressDiolog(getActivity(),iscancelable);
        progressDialog.setText(message);
        progressDialog.show();
    }
    /**
     * 关闭加载框
     */
    public final void dismissProgressDialog() {
        // The null check lets the list callbacks call this even when the request was started
        // without a dialog, as the popup filter requests are. Clearing the field makes a second
        // call do nothing.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

}
