/*
 * Runs a shopping home screen with five sections: a banner carousel, a category grid, up to four
 * recommended shops, typed merchant sections and a nearby-merchant list. Each section is filled by
 * its own presenter callback. onActivityCreated binds the views and builds every adapter around an
 * empty list. Once FragmentMain.cityId is set, onResume creates the presenters and sends all
 * requests, and each success callback clears its list, refills it with key/value maps and notifies
 * its adapter. Two popups let the user pick a city area or a sort condition, and both reload the
 * merchant list with the shared static page, condition and labels values.
 */
package cn.mitanor.merchant.view.activity.shopping.shopping;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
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
import cn.mitanor.merchant.bean.shopping.FindhomecategoryBean;
import cn.mitanor.merchant.bean.shopping.GetBannerBean;
import cn.mitanor.merchant.bean.shopping.GetMerchantListTotTypeBean;
import cn.mitanor.merchant.bean.shopping.GetallcltybycitycodeBean;
import cn.mitanor.merchant.bean.shopping.GetalllabelsBean;
import cn.mitanor.merchant.bean.shopping.GetlistmerchantBean;
import cn.mitanor.merchant.bean.shopping.GetlistrecommedBean;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_Findhomecategory;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetBanner;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetHomePage;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetMerchantListTotType;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_Getallcltybycitycode;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_Getlistmerchant;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_Getlistrecommed;
import cn.mitanor.merchant.presenter.sign.shopping.FindhomecategoryPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.GetBannerPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.GetHomePagePersenter;
import cn.mitanor.merchant.presenter.sign.shopping.GetMerchantListTotTypePersenter;
import cn.mitanor.merchant.presenter.sign.shopping.GetallcltybycitycodePersenter;
import cn.mitanor.merchant.presenter.sign.shopping.GetlistmerchantPersneter;
import cn.mitanor.merchant.presenter.sign.shopping.GetlistrecommedPersneter;
import cn.mitanor.merchant.view.activity.shopping.shopping.recycler.HeaderRecyclerView;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.MerchantListCouponActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.MerchantListCutActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.MerchantListMeiShiActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.StoreDetailsInIfActivity;
import cn.mitanor.merchant.view.adapter.shopping.DiscountAdapter;
import cn.mitanor.merchant.view.adapter.shopping.NearbyFourAdapter;
import cn.mitanor.merchant.view.adapter.shopping.NearbyShopAdapter;
import cn.mitanor.merchant.view.adapter.shopping.RecyclerViewTestAdapter;
import cn.mitanor.merchant.view.adapter.shopping.ScreenAdderssPopupAdapter;
import cn.mitanor.merchant.view.adapter.shopping.ScreenPopupAdapter;
import cn.mitanor.merchant.view.dialog.dg.MProgressDiolog;
import cn.mitanor.merchant.view.fragment.FragmentMain;
import cn.mitanor.merchant.view.web.InvitationCodeActivity;
import cn.mitanor.utils.GlideRoundTransform;
import cn.mitanor.utils.T;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements one view callback interface per presenter it creates, so each presenter reports back
 * through the matching success or fail method on this fragment.
 */
public class DiscountFragment extends Fragment implements View.OnClickListener, V_Getlistrecommed, V_Findhomecategory, V_GetHomePage, V_GetBanner, V_GetMerchantListTotType, V_Getlistmerchant, V_Getallcltybycitycode {
    //推荐-更多
    public TextView recommendAll;
    //提交
    private Button orderSubmissionPop;
    //筛选条件
    private LinearLayout screenAddress, screenColligate;
    private CheckBox screenAddressCheck, screenColligateCheck;
    //筛选弹出框
    private PopupWindow mPopWindow1, mPopWindow2;
    private View view;
    //排序选项
    private TextView t1, t2, t3, t4, t5;
    MProgressDiolog progressDialog;
    //数据
    private List<GetallcltybycitycodeBean> adderssList;
    private List<GetalllabelsBean> labelList;
    private List<Map<String, Object>> mScreenAddressPopupDatas;
    private List<Map<String, Object>> mScreenPopupDatas;
    /**
     * mListDatas, mFourDatas, mDatas and mRecyclerViewDatas are handed to their adapters in
     * inifView and afterwards only cleared and refilled, never reassigned, so the click handlers
     * that index into them read the current rows.
     */
    private List<Map<String, Object>> mListDatas;
    private List<Map<String, Object>> mFourDatas;
    private List<Map<String, Object>> mDatas;
    private List<Map<String, Object>> mRecyclerViewDatas;
    /**
     * Parallel to mRecyclerViewDatas: index i of typeAdvertisment, merchantList and
     * mRecyclerViewDatas all come from the same section bean of the type-list response.
     */
    private List<List<GetMerchantListTotTypeBean.TypeAdvertismentBean>> typeAdvertisment;
    private List<List<GetMerchantListTotTypeBean.MerchantListBean>> merchantList;
    //筛选
    private ScreenPopupAdapter screenPopupAdapter;
    private ScreenAdderssPopupAdapter screenAddresPopupAdapter;
    //筛选列表
    private HeaderRecyclerView screenRecycler, screenAddressRecycler;
    //附近商家适配器
    public static NearbyShopAdapter mShopAdapter;
    private NearbyFourAdapter nearbyFourAdapter;
    //适配器
    private RecyclerViewTestAdapter adapter;
    private DiscountAdapter discountAdapter;
    //列表
    private RecyclerView mRecyclerView;
    private RecyclerView recyclerView;
    private RecyclerView recyclerFourView;
    private RecyclerView recyclerList_view;
    //banner
    private Banner bannerView;
    //Presenter
    private GetlistrecommedPersneter getlistrecommedPersneter;
    private GetallcltybycitycodePersenter getallcltybycitycodePersenter;
    /**
     * Static for the same reason as mShopAdapter, since ff() and both popups call it; it stays
     * null until onResume runs with a city id.
     */
    public static GetlistmerchantPersneter getlistmerchantPersneter;
    private FindhomecategoryPersenter findhomecategoryPersenter;
    private GetBannerPersenter bannerPersenter;
    private GetHomePagePersenter homePagePersenter;
    private GetMerchantListTotTypePersenter listTotTypePersenter;

    private SharedPreferences sharedPreferences;
    private LinearLayout ite_coupon, ite_cut;
    //推荐列表页码
    private int type = 1;
    private String homePage;
    private LinearLayout bannerLin;

    /**
     * Set by the recommend callback and read by the more button to choose between advancing and
     * wrapping to page 1.
     */
    public boolean isIsLastPage;
    //接口参数
    private static int page = 10;//默认page
    public static String labels = "";//默认lables标签
    /**
     * condition holds the option picked in the sort popup, "1" to "5" for its five entries; being
     * static, the choice outlives this fragment and is reused by ff() and the area filter, while
     * labels is sent unchanged with every merchant-list request.
     */
    public static String condition = "1";//筛选标签 默认打开为1



    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated root is kept in view because inifView looks up every child through it, so
        // onCreateView must have run before inifView.
        view = inflater.inflate(R.layout.fragment_discount, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Views and adapters are built here, before onResume, so the callbacks of the requests
        // sent from onResume find their lists and adapters in place.
        inifView();

    }


    @Override
    public void onResume() {
        super.onResume();
        // Presenters are created only here, and only once FragmentMain.cityId is set. The click
        // and popup handlers below call them; until this has run, the address filter and
        // recommend-more taps do nothing. Each resume builds new presenters and reloads every
        // section.
        if (FragmentMain.cityId != null) {
            findhomecategoryPersenter = new FindhomecategoryPersenter(this);
            findhomecategoryPersenter.getFindhomecategory(FragmentMain.cityId);
            getlistrecommedPersneter = new GetlistrecommedPersneter(this);
            bannerPersenter = new GetBannerPersenter(this);
            homePagePersenter = new GetHomePagePersenter(this);
            homePagePersenter.getGetHomePage();
            getallcltybycitycodePersenter = new GetallcltybycitycodePersenter(this);

            bannerPersenter.getGetBanner(FragmentMain.cityId);//轮播
            // The recommend request sends the current type rather than 1, so a resume reloads the
            // recommend page last shown, four entries per request.
            getlistrecommedPersneter.setGetlistrecommed(FragmentMain.cityId, String.valueOf(FragmentMain.lat), String.valueOf(FragmentMain.lng), "2", String.valueOf(type), "4");//推荐
            getlistmerchantPersneter = new GetlistmerchantPersneter(this);//商家列表
            // The merchant list goes out with the static page, condition and labels, so a sort
            // choice or page value set earlier survives the reload.
            getlistmerchantPersneter.setGetlistmerchant(FragmentMain.userId, String.valueOf(FragmentMain.lat), String.valueOf(FragmentMain.lng), "1", String.valueOf(page), condition, labels, FragmentMain.cityId, "");
            listTotTypePersenter = new GetMerchantListTotTypePersenter(this);
            listTotTypePersenter.getMerchantListTotType(FragmentMain.userId, String.valueOf(FragmentMain.lat), String.valueOf(FragmentMain.lng), FragmentMain.cityId);
        }
    }

    private TwinklingRefreshLayout mTwinklingRefreshLayout;

    /**
     * Binds the filter bar and the recommend button to onClick and wires four RecyclerViews to
     * adapters over new empty lists; it sends no requests itself.
     */
    public void inifView() {
        //推荐 更多
        recommendAll = (TextView) view.findViewById(R.id.recommendAll);
        recommendAll.setOnClickListener(this);
        //筛选框
        screenAddress = (LinearLayout) view.findViewById(R.id.screenAddress);
        screenAddress.setOnClickListener(this);
        screenAddressCheck = (CheckBox) view.findViewById(R.id.screenAddressCheck);
        screenColligate = (LinearLayout) view.findViewById(R.id.screenColligate);
        screenColligate.setOnClickListener(this);
        screenColligateCheck = (CheckBox) view.findViewById(R.id.screenColligateCheck);


        //附近商家
        recyclerList_view = (RecyclerView) view.findViewById(R.id.recyclerList_view);
        mListDatas = new ArrayList<>();
        // Tapping a nearby shop opens its store details with the merchantId from that row's map
        // and the fixed flag "0"; the position indexes mListDatas, which the success callback
        // rebuilds in place.
        mShopAdapter = new NearbyShopAdapter(getActivity(), mListDatas, new NearbyShopAdapter.Click() {
            @Override
            public void onClick(View view, int position) {
                StoreDetailsInIfActivity.newIntent(getActivity(), mListDatas.get(position).get("merchantId").toString(), "0");
            }
        });
        recyclerList_view.setLayoutManager(new LinearLayoutManager(getActivity()));
        recyclerList_view.setHasFixedSize(true);
        // Nested scrolling is off so this list moves with its scrolling parent instead of
        // scrolling on its own.
        recyclerList_view.setNestedScrollingEnabled(false);
        recyclerList_view.setAdapter(mShopAdapter);

        //每日福利
        mRecyclerViewDatas = new ArrayList<>();
        typeAdvertisment = new ArrayList<>();
        merchantList = new ArrayList<>();
        mRecyclerView = (RecyclerView) view.findViewById(R.id.recycler_view);
        // The section adapter gets three lists that the type-list callback keeps index-aligned.
        adapter = new RecyclerViewTestAdapter(getActivity(), mRecyclerViewDatas, typeAdvertisment, merchantList);
        mRecyclerView.setAdapter(adapter);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mRecyclerView.setLayoutManager(layoutManager);


        //banner 广告
        bannerView = (Banner) view.findViewById(R.id.recycler_banner);
        bannerLin = (LinearLayout) view.findViewById(R.id.bannerLin);
        //推荐
        mFourDatas = new ArrayList<>();
        recyclerFourView = (RecyclerView) view.findViewById(R.id.nearby_four_recycler);
        nearbyFourAdapter = new NearbyFourAdapter(getActivity(), mFourDatas, new NearbyFourAdapter.Click() {
            @Override
            public void onClick(View view, int position) {
                // Like the nearby list, a recommended tap opens store details for the merchantId
                // kept in the tapped row's map.
                StoreDetailsInIfActivity.newIntent(getActivity(), mFourDatas.get(position).get("merchantId").toString(), "0");

            }
        });
        // Recommended shops sit two per row; since the recommend callback keeps at most four
        // entries, this gives at most two rows.
        recyclerFourView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerFourView.setHasFixedSize(true);
        recyclerFourView.setNestedScrollingEnabled(false);
        recyclerFourView.setAdapter(nearbyFourAdapter);

        //人群分类
        mDatas = new ArrayList<>();
        recyclerView = (RecyclerView) view.findViewById(R.id.discount_recycler);
        // Category taps dispatch on the id stored in the tapped map: two fixed ids open the coupon
        // and cut merchant lists, and an id that matches none of the three constants opens the
        // general merchant list filtered by that id.
        discountAdapter = new DiscountAdapter(getActivity(), mDatas, new DiscountAdapter.Click() {
            @Override
            public void onClick(View view, int position) {
                String id = mDatas.get(position).get("id").toString();
                if (id != null) {
                    if (id.equals("e59ed63456f249618aeaf10257d04813")) {
                        MerchantListCouponActivity.newIntent(getActivity(), id);
                    } else if (id.equals("9aa9578f22774465bb9546fd881bbece")) {
                        MerchantListCutActivity.newIntent(getActivity(), id);
                    } else if (id.equals("90003513931b4d489849a2dd98bb3b44")) {
                        if (homePage != null && !homePage.equals("")) {
                        }
                    } else {
                        MerchantListMeiShiActivity.newIntent(getActivity(), id);
                    }
                }
            }
        });

        // Categories fill a four-column grid, one cell per map in mDatas.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(discountAdapter);


    }


    /**
     * Reloads the merchant list with page raised by 10, e.g. from 10 to 20 on the first call,
     * keeping the current condition, labels and city; it must only be called after onResume has
     * set the static presenter and inifView has set the static adapter.
     */
    public static void ff() {
        page += 10;
        getlistmerchantPersneter.setGetlistmerchant(FragmentMain.userId, String.valueOf(FragmentMain.lat), String.valueOf(FragmentMain.lng), "1", String.valueOf(page), condition, labels, FragmentMain.cityId, "");
        // The adapter is notified right away over the old rows; the new rows appear when
        // getGetlistmerchant_success rebuilds mListDatas and notifies again.
        mShopAdapter.notifyDataSetChanged();
    }


    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            //地址筛选
            case R.id.screenAddress:
                // Ignored until onResume has created the area presenter.
                if (getallcltybycitycodePersenter == null) {
                    break;
                }
                // Either area callback closes this dialog, and the success callback fills the list
                // and adapter that screenAddress1 creates.
                showProgressDialog(getString(R.string.progress), true);
                getallcltybycitycodePersenter.getallcltybycitycode(FragmentMain.cityId);//筛选城市
                screenAddress1();
                break;
            case R.id.screenColligate:
                nearbyCheckBox();
                break;

            //推荐类型
            case R.id.recommendAll:
                // Ignored until onResume has created the recommend presenter.
                if (getlistrecommedPersneter == null) {
                    break;
                }
                // Example: with type at 2 and the last response not the last page, a tap requests
                // page 3; once a response marks the last page or comes back empty, the next tap
                // requests page 1, so the button cycles through the pages.
                if (!isIsLastPage) {
                    type += 1;
                    getlistrecommedPersneter.setGetlistrecommed(FragmentMain.cityId, String.valueOf(FragmentMain.lat), String.valueOf(FragmentMain.lng), "2", String.valueOf(type), "4");//推荐
                } else {
                    type = 1;
                    getlistrecommedPersneter.setGetlistrecommed(FragmentMain.cityId, String.valueOf(FragmentMain.lat), String.valueOf(FragmentMain.lng), "2", String.valueOf(type), "4");//推荐
                }

                break;

            default:
                break;
        }
    }

    //附近商家
    @Override
    public void getGetlistmerchant_success(GetlistmerchantBean ls_bean) {
        // Rows are rebuilt from scratch on each response, so a request replaces the list rather
        // than appending to it; an empty response leaves the list empty and still notifies the
        // adapter.
        mListDatas.clear();
        if (ls_bean.getList().size() != 0) {
            for (int i = 0; i < ls_bean.getList().size(); i++) {
                Map<String, Object> map = new HashMap<String, Object>();

                // Bargain fields are filled only when the row has a bargain id; otherwise empty
                // strings are stored so every map carries the same keys for the adapter.
                if (ls_bean.getList().get(i).getBargainId() != null) {
                    map.put("bargainId", ls_bean.getList().get(i).getBargainId());
                    map.put("cutMoney", String.valueOf(ls_bean.getList().get(i).getMinmoney()));//砍价最小值
                    map.put("originalPrice", String.valueOf(ls_bean.getList().get(i).getMaxmoney()));//砍价最大值
                } else {
                    map.put("bargainId", "");
                    map.put("cutMoney", "");//砍价最小值
                    map.put("originalPrice", "");//砍价最大值
                }
                // couponMoney holds buymoney and maxMoeny holds offsetmoney, while couponDiscount
                // is derived from both below; rows without a coupon id get empty strings for all
                // four keys.
                if (ls_bean.getList().get(i).getCouponId() != null) {
                    map.put("couponId", ls_bean.getList().get(i).getCouponId());
                    // A zero or negative offsetmoney skips the division and stores an empty
                    // discount.
                    if (ls_bean.getList().get(i).getOffsetmoney() > 0) {
                        // The discount is buymoney divided by offsetmoney, times 10, formatted to
                        // one decimal and then stripped of a trailing zero and dot. Example:
                        // buymoney 20 and offsetmoney 10 give 20, formatted "20.0", trimmed to
                        // "20." and then to "20"; a result of 9.5 stays "9.5".
                        double discount= ((ls_bean.getList().get(i).getBuymoney() / ls_bean.getList().get(i).getOffsetmoney()) * 10);
                        DecimalFormat myformat= new DecimalFormat("0.0");

                        String s = myformat.format(discount);
                        if (s.contains(".")) {//说明带有小数位
                            //从小数位最后一位开始判断是否为0
                            for (int j = 1; j < s.length(); j++) {
                                // The "0.0" pattern leaves one digit after the dot, so the loop
                                // drops that digit when it is a zero and breaks on the next pass,
                                // once the dot is last; the loop bound is re-read as s shrinks.
                                if (s.endsWith("0")) {
                                    //如果是0则截掉最后一位
                                    s = s.substring(0, s.length() - 1);
                                } else {
                                    //如果不是0！则跳出循环 返回新的字符串
                                    break;
                                }
                            }
                            //判断小数位是否被除没之后变为了...,如果以这个结尾，那么截掉之后小数位就也没有了
                            if (s.endsWith(".")) {
                                // Removes the dot left behind when the decimal digit was zero.
                                s = s.substring(0, s.length() - 1);
                            }
                            map.put("couponDiscount",s);
                        }else {
                            map.put("couponDiscount",s);
                        }

                    } else {
                        map.put("couponDiscount", "");//折扣比例
                    }

                    map.put("couponMoney", String.valueOf(ls_bean.getList().get(i).getBuymoney()) );//优惠金额
                    map.put("maxMoeny", String.valueOf(ls_bean.getList().get(i).getOffsetmoney()));//优惠价
                } else {
                    map.put("couponId", "");
                    map.put("couponMoney", "");//优惠金额
                    map.put("couponDiscount", "");//折扣比例
                    map.put("maxMoeny", "");//优惠价
                }

                map.put("shopImage", ls_bean.getList().get(i).getIcon());//图片
                map.put("item_frag_recommend_name", ls_bean.getList().get(i).getTotal_score());//评分
                map.put("shopName", ls_bean.getList().get(i).getName());//商家名称
                map.put("shopBrandText", ls_bean.getList().get(i).getBoard());//是否品牌
                map.put("shopType", ls_bean.getList().get(i).getTypeName());//类型
                map.put("shopXing", String.valueOf(ls_bean.getList().get(i).getSalesNum()));//销量
                map.put("cityName", ls_bean.getList().get(i).getCityName());//所在城市
                map.put("shopDistance", ls_bean.getList().get(i).getDistance());//相聚距离
                map.put("merchantId", ls_bean.getList().get(i).getMerchantId());
                map.put("status", String.valueOf(ls_bean.getList().get(i).getStatus()));//营业状态
                mListDatas.add(map);

            }
        }
        // Notified even when the response was empty, so the cleared list is shown.
        mShopAdapter.notifyDataSetChanged();
    }

    @Override
    public void getGetlistmerchant_fail(int errorcode, String message) {
    }

    //分类列表
    @Override
    public void getGetMerchantListTotType_success(List<GetMerchantListTotTypeBean> ls_bean) {
        // All three parallel lists are cleared together before refilling so their indexes stay
        // aligned; a null response leaves them empty without notifying the adapter.
        mRecyclerViewDatas.clear();
        typeAdvertisment.clear();
        merchantList.clear();
        if (ls_bean != null) {
            for (int i = 0; i < ls_bean.size(); i++) {
                List<GetMerchantListTotTypeBean.TypeAdvertismentBean> Advertisment = ls_bean.get(i).getTypeAdvertisment();
                typeAdvertisment.add(Advertisment);
                List<GetMerchantListTotTypeBean.MerchantListBean> merchant = ls_bean.get(i).getMerchantList();
                merchantList.add(merchant);

                Map<String, Object> map = new HashMap<String, Object>();
                map.put("name", ls_bean.get(i).getName());//名字
                map.put("layout", ls_bean.get(i).getLayout());
                map.put("id", ls_bean.get(i).getId());
                mRecyclerViewDatas.add(map);

            }
            // Notified once, after every section has been added to all three lists.
            adapter.notifyDataSetChanged();

        }
    }

    @Override
    public void getGetMerchantListTotType_fail(int errorcode, String message) {

    }

    @Override
    public void getGetlistrecommed_success(GetlistrecommedBean ls_bean) {
        // Rows are replaced, not appended, so each tap of the more button shows only the newly
        // requested page.
        mFourDatas.clear();
        if (ls_bean.getList().size() != 0) {
            // isIsLastPage follows the response when it has entries. An empty response is treated
            // as the last page, and the adapter is notified either way.
            isIsLastPage = ls_bean.isIsLastPage();
            for (int i = 0; i < ls_bean.getList().size(); i++) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("recommendedShopName", ls_bean.getList().get(i).getName());//商家名字
                map.put("recommendedShopDiscounts", ls_bean.getList().get(i).getProName());//商家商品
                map.put("recommendedImage", ls_bean.getList().get(i).getIcon());//图片
                map.put("merchantId", ls_bean.getList().get(i).getMerchantId());//id
                mFourDatas.add(map);
                // Keeps at most four recommended shops even if the response holds more.
                if (mFourDatas.size() == 4) {
                    break;
                }
            }
        } else {
            isIsLastPage = true;
        }
        // Notified even for an empty response, which clears the recommended slots.
        nearbyFourAdapter.notifyDataSetChanged();
    }

    @Override
    public void getGetlistrecommed_fail(int errorcode, String message) {
    }

    @Override
    public void getFindhomecategory_success(List<FindhomecategoryBean> ls_bean) {
        // Each category becomes a map with image, text and id keys; the id is what the click
        // handler in inifView dispatches on.
        mDatas.clear();
        if (ls_bean.size() != 0) {
            for (int i = 0; i < ls_bean.size(); i++) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("image", ls_bean.get(i).getLogo());
                map.put("text", ls_bean.get(i).getName());
                map.put("id", ls_bean.get(i).getId());
                mDatas.add(map);

            }
        }
        discountAdapter.notifyDataSetChanged();
    }


    @Override
    public void getFindhomecategory_fail(int errorcode, String message) {
        // This fail callback shows its message to the user; the other fail callbacks here leave
        // the message unused.
        T.show(getActivity(), message);

    }

    @Override
    public void getGetBanner_success(final List<GetBannerBean> bannerList) {
        // A non-empty response shows the banner container and restarts the carousel with the new
        // image paths; an empty one hides the whole container.
        if (bannerList.size() != 0) {


            bannerLin.setVisibility(View.VISIBLE);
            List<String> iamgelist = new ArrayList();
            for (int i = 0; i < bannerList.size(); i++) {
                GetBannerBean bean = bannerList.get(i);
                iamgelist.add(bean.getImage());
            }
            //设置图片加载器
            bannerView.setImageLoader(new ImageLoader() {
                @Override
                public void displayImage(Context context, Object path, ImageView imageView) {
                    Glide.with(getActivity()).load(path).asBitmap().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).
                            transform(new CenterCrop(getActivity()), new GlideRoundTransform(getActivity(), 4)).error(R.mipmap.hongbailogo).into(imageView);
                }
            });
            // The size check keeps a click position beyond the current bannerList from being used
            // as an index.
            bannerView.setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    if (bannerList.size() > position) {
                        GetBannerBean bb = bannerList.get(position);
                        // The type is compared as a string: 1 opens the url in
                        // InvitationCodeActivity with the title, 2 opens the merchant list for
                        // classisId, 3 opens store details for shopId; a missing target or any
                        // other type does nothing.
                        if (String.valueOf(bb.getType()).equals("1")) {
                            if (bb.getUrl() != null) {
                                InvitationCodeActivity.newIntent(getActivity(), bb.getUrl(), bb.getTitle());
                            }
                        } else if (String.valueOf(bb.getType()).equals("2")) {
                            if (bb.getClassisId() != null) {
                                MerchantListMeiShiActivity.newIntent(getActivity(), bb.getClassisId());
                            }
                        } else if (String.valueOf(bb.getType()).equals("3")) {
                            if (bb.getShopId() != null) {
                                StoreDetailsInIfActivity.newIntent(getActivity(), bb.getShopId(), "0");
                            }
                        }
                    }

                }
            });
            //设置轮播时间
            bannerView.setDelayTime(2000);
            //设置图片集合
            bannerView.setImages(iamgelist);

            //banner设置方法全部调用完毕时最后调用
            bannerView.start();


        } else {

            // The container is hidden, so the carousel keeps its earlier images but is not
            // visible.
            bannerLin.setVisibility(View.GONE);
        }


    }

    @Override
    public void getGetBanner_fail(int errorcode, String message) {

    }

    /**
     * 筛选地址
     */
    private void screenAddress1() {

        // Builds a new area popup on every tap, with a new empty list and adapter that the
        // city-area success callback fills in.
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.screen_address, null);

        mPopWindow2 = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow2.setContentView(contentView);
        View view = contentView.findViewById(R.id.view);
        // Tapping this view or the submit button only dismisses the popup; the filter is applied
        // by picking an area.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                mPopWindow2.dismiss();
            }
        });

        mScreenAddressPopupDatas = new ArrayList<>();
        screenAddressRecycler = (HeaderRecyclerView) contentView.findViewById(R.id.screen_recycler1);
        screenAddresPopupAdapter = new ScreenAdderssPopupAdapter(getActivity(), mScreenAddressPopupDatas, new ScreenAdderssPopupAdapter.Click() {
            @Override
            public void onClick(View view, int position) {

            }

            @Override
            public void onClicLable(View view, int position, int positionLabel, String name, String itemName) {
                // Picking an area shows its name in the filter bar and writes itemName into the
                // shared FragmentMain.cityId, so every later request, including the reloads in
                // onResume, uses the new id; only the merchant list reloads now, with the current
                // page, condition and labels.
                screenAddressCheck.setText(name);
                FragmentMain.cityId = itemName;
                getlistmerchantPersneter.setGetlistmerchant(FragmentMain.userId,
                        String.valueOf(FragmentMain.lat), String.valueOf(FragmentMain.lng), "1",
                        String.valueOf(page), condition,
                        labels, FragmentMain.cityId, "");
                mPopWindow2.dismiss();
            }
        });
        screenAddressRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        screenAddressRecycler.setAdapter(screenAddresPopupAdapter);


        //提交
        orderSubmissionPop = (Button) contentView.findViewById(R.id.orderSubmissionPop);
        orderSubmissionPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow2.dismiss();
            }
        });
        // A background drawable together with focusable and outside-touchable lets a touch outside
        // the popup dismiss it.
        mPopWindow2.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow2.setFocusable(true); // 设置PopupWindow可获得焦点
        mPopWindow2.setOutsideTouchable(true); // 设置PopupWindow外部可触摸
        mPopWindow2.update();
        View rootview1 = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_discount, null);
        mPopWindow2.showAtLocation(rootview1, Gravity.BOTTOM, 0, 0);

    }


    private void nearbyCheckBox() {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.region_pop, null);
        // The sort popup fills the screen in both directions, unlike the area popup, which wraps
        // its content height; it is rebuilt on every tap.
        mPopWindow1 = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        View view = contentView.findViewById(R.id.view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow1.dismiss();
            }
        });
        mPopWindow1.setContentView(contentView);
        mPopWindow1.setBackgroundDrawable(new BitmapDrawable());
        // 设置PopupWindow可获得焦点
        mPopWindow1.setFocusable(true);
        // 设置PopupWindow外部可触摸
        mPopWindow1.setOutsideTouchable(true);
        //刷新状态
        mPopWindow1.update();

        t1 = (TextView) contentView.findViewById(R.id.t1);
        t2 = (TextView) contentView.findViewById(R.id.t2);
        t3 = (TextView) contentView.findViewById(R.id.t3);
        t4 = (TextView) contentView.findViewById(R.id.t4);
        t5 = (TextView) contentView.findViewById(R.id.t5);

        // Each of t1 to t5 sets condition to its own number, shows that option's text in the
        // filter bar, reloads the merchant list and closes the popup.
        t1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                condition = "1";
                // The shown text drops surrounding whitespace and every space and hyphen, e.g. " A
                // - B " becomes "AB".
                screenColligateCheck.setText(t1.getText().toString().trim().replace(" ", "").replace("-", ""));
                getlistmerchantPersneter.setGetlistmerchant(FragmentMain.userId, String.valueOf(FragmentMain.lat), String.valueOf(FragmentMain.lng), "1", String.valueOf(page), condition, labels, FragmentMain.cityId, "");
                mPopWindow1.dismiss();
            }
        });
        t2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                condition = "2";
                screenColligateCheck.setText(t2.getText().toString().trim().replace(" ", "").replace("-", ""));
                getlistmerchantPersneter.setGetlistmerchant(FragmentMain.userId, String.valueOf(FragmentMain.lat), String.valueOf(FragmentMain.lng), "1", String.valueOf(page), condition, labels, FragmentMain.cityId, "");
                mPopWindow1.dismiss();
            }
        });
        t3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                condition = "3";
                screenColligateCheck.setText(t3.getText().toString().trim().replace(" ", "").replace("-", ""));
                getlistmerchantPersneter.setGetlistmerchant(FragmentMain.userId, String.valueOf(FragmentMain.lat), String.valueOf(FragmentMain.lng), "1", String.valueOf(page), condition, labels, FragmentMain.cityId, "");
                mPopWindow1.dismiss();
            }
        });
        t4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                condition = "4";
                screenColligateCheck.setText(t4.getText().toString().trim().replace(" ", "").replace("-", ""));
                getlistmerchantPersneter.setGetlistmerchant(FragmentMain.userId, String.valueOf(FragmentMain.lat), String.valueOf(FragmentMain.lng), "1", String.valueOf(page), condition, labels, FragmentMain.cityId, "");
                mPopWindow1.dismiss();
            }
        });
        t5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                condition = "5";
                screenColligateCheck.setText(t5.getText().toString().trim().replace(" ", "").replace("-", ""));
                getlistmerchantPersneter.setGetlistmerchant(FragmentMain.userId, String.valueOf(FragmentMain.lat), String.valueOf(FragmentMain.lng), "1", String.valueOf(page), condition, labels, FragmentMain.cityId, "");
                mPopWindow1.dismiss();
            }
        });


        //提交
        orderSubmissionPop = (Button) contentView.findViewById(R.id.orderSubmissionPop);
        // The submit button only closes the popup, because tapping an option has already applied
        // the sort.
        orderSubmissionPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow1.dismiss();
            }
        });


        View rootview1 = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_discount, null);
        mPopWindow1.showAtLocation(rootview1, Gravity.BOTTOM, 0, 0);


    }


    /**
     * The carousel autoplays only between onStart and onStop, so it pauses while the fragment is
     * not visible.
     */
    @Override
    public void onStart() {
        super.onStart();
        //开始轮播
        bannerView.startAutoPlay();
    }

    @Override
    public void onStop() {
        super.onStop();
        //结束轮播
        bannerView.stopAutoPlay();
    }

    @Override
    public void user_token(int errorcode, String message) {
    }

    @Override
    public void getGetHomePage_success(String ls_bean) {
        // A null value keeps the previous homePage; the category click handler is the only reader
        // of the stored value.
        if (ls_bean != null) {
            homePage = ls_bean;
        }
    }

    @Override
    public void getGetHomePage_fail(int errorcode, String message) {

    }

    @Override
    public void getGetallcltybycitycode_success(List<GetallcltybycitycodeBean> ls_bean) {
        // The dialog opened by the area filter tap is closed first, whatever the response holds.
        dismissProgressDialog();

        // An empty response leaves the popup list cleared and unnotified; a non-empty one goes to
        // the adapter both as raw beans through setLs_bean and as maps with name, citycode and id
        // keys.
        mScreenAddressPopupDatas.clear();
        if (ls_bean.size() != 0) {
            adderssList = ls_bean;
            screenAddresPopupAdapter.setLs_bean(ls_bean, true);
            for (int i = 0; i < ls_bean.size(); i++) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("name", ls_bean.get(i).getName());
                map.put("citycode", ls_bean.get(i).getCitycode());
                map.put("id", ls_bean.get(i).getId());

                mScreenAddressPopupDatas.add(map);
            }
            screenAddresPopupAdapter.notifyDataSetChanged();
        }

    }

    @Override
    public void getGetallcltybycitycode_fail(int errorcode, String message) {
        // A failure still closes the dialog and leaves the popup list empty.
        dismissProgressDialog();

    }

    /**
     * 显示数据加载框
     */
    public final void showProgressDialog(@NonNull String message, @NonNull boolean iscancelable) {
        // Each call builds a new dialog and overwrites the field, so dismissProgressDialog can
        // reach only the latest one.
        progressDialog = new MProgressDiolog(getActivity(), iscancelable);
        progressDialog.setText(message);
        progressDialog.show();
    }

    /**
     * 关闭数据加载框
     */
    public final void dismissProgressDialog() {
        // The null check and reset turn a second dismiss, such as one from a later callback, into
        // a no-op.
        if (progressDialog != null) {
            progressDialog.dismiss();
            progressDialog = null;
        }
    }

}
