/*
 * Drives a region-based home screen: it finds the device's city, resolves it to a server region,
 * then loads category tiles, an introduction text, a news list and a banner carousel for that
 * region. onCreateView binds views and starts map location; onCallLocationSuc stores the location
 * in static fields and asks the city presenter to resolve it, and getCityLocation_success then
 * fires the four region requests. Picking a city through CityPickerActivity fires the same four.
 * onResume reloads user info, registers push alias and tags, rebuilds every presenter and asks for
 * a version check; each presenter reports back through the matching _success or _fail method.
 */
package cn.mitanor.merchant.view.fragment;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import cn.jpush.android.api.JPushInterface;
import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.CityLocationBean;
import cn.mitanor.merchant.bean.ClubDetailBean;
import cn.mitanor.merchant.bean.ClubIntroduceBean;
import cn.mitanor.merchant.bean.DetailBanneBean;
import cn.mitanor.merchant.bean.HomeNewsBean;
import cn.mitanor.merchant.bean.shopping.GetBannerBean;
import cn.mitanor.merchant.bean.shopping.GetVersionBean;
import cn.mitanor.merchant.configure.ShowAuth;
import cn.mitanor.merchant.configure.UserId;
import cn.mitanor.merchant.presenter.sign.AddReadPersenter;
import cn.mitanor.merchant.presenter.sign.CityLocationPersenter;
import cn.mitanor.merchant.presenter.sign.ClubDetailPensenter;
import cn.mitanor.merchant.presenter.sign.ClubIntroducePersenter;
import cn.mitanor.merchant.presenter.sign.DetailBannerPersenter;
import cn.mitanor.merchant.presenter.sign.GetClibBannerPersenter;
import cn.mitanor.merchant.presenter.sign.HomeNewsPersenter;
import cn.mitanor.merchant.presenter.sign.V.V_AddRead;
import cn.mitanor.merchant.presenter.sign.V.V_CityLocation;
import cn.mitanor.merchant.presenter.sign.V.V_ClubDetail;
import cn.mitanor.merchant.presenter.sign.V.V_ClubIntroduce;
import cn.mitanor.merchant.presenter.sign.V.V_DetailBanner;
import cn.mitanor.merchant.presenter.sign.V.V_HomeNews;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetBanner;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetVersion;
import cn.mitanor.merchant.presenter.sign.shopping.GetVersionPersenter;
import cn.mitanor.merchant.view.activity.shopping.shopping.city.CityPickerActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.city.MapLocationHelper;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.MerchantListMeiShiActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.StoreDetailsInIfActivity;
import cn.mitanor.merchant.view.adapter.MainTypeAdapter;
import cn.mitanor.merchant.view.adapter.RecyclerViewTestAdapter;
import cn.mitanor.merchant.view.dialog.dg.shopping.PublictwoNoticeDialog2;
import cn.mitanor.merchant.view.dialog.dg.shopping.PublictwoNoticeDialog3;
import cn.mitanor.merchant.view.web.InvitationCodeActivity;
import cn.mitanor.merchant.view.web.TextActivity;
import cn.mitanor.utils.AutoFitTextView;
import cn.mitanor.utils.T;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.my.fakerti.util.CustomUtility;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class FragmentMain extends Fragment implements
        MapLocationHelper.LocationCallBack, V_CityLocation, V_ClubDetail, V_ClubIntroduce, V_HomeNews, V_GetBanner, V_AddRead, V_DetailBanner, V_GetVersion {
    Unbinder unbinder;
    @BindView(R.id.statusAddress)
    AutoFitTextView statusAddress;
    /**
     * Holds the introduction text from getClubIntroduce_success; a null or empty value makes the
     * introduction tile show a prompt instead of opening the page.
     */
    public String content;// 商会简介内容
    public String detailBanneContent;// 富文本内容
    @BindView(R.id.typeRecyclerview1)
    RecyclerView typeRecyclerview1;
    @BindView(R.id.title)
    AutoFitTextView title;
    @BindView(R.id.m_location)
    LinearLayout mLocation;
    @BindView(R.id.typeRecyclerview2)
    RecyclerView typeRecyclerview2;

    /**
     * Static, so these values are shared by every instance of this fragment and outlive its view;
     * city, cityId and adCode are written by both the location callback and the city picker
     * result, and cityId can be replaced again by the server's region id.
     */
    public static String city, cityId, province, adCode, userId, phone;
    public static double lat, lng;

    MainTypeAdapter mainTypeAdapter;
    RecyclerViewTestAdapter recyclerViewTestAdapter;
    private List<Map<String, String>> mDatas;
    private List<Map<String, Object>> mMainTypeDatas;
    private List<Map<String, Object>> mViewTestDatas;
    private String videoUrl = "http://203.0.113.26/See%20You%20Again.mp4";
    private int type = 1;
    private int page = 10;
    /**
     * Backing list for the news adapter; getHomeNews_success swaps in the list from the response,
     * and getHomeNews_fail clears whichever list is current at that moment.
     */
    List<HomeNewsBean.ListBean> homeNews;

    /**
     * Every presenter is rebuilt on each onResume, so callbacks that call into them depend on
     * onResume having run at least once.
     */
    public CityLocationPersenter cityLocationPersenter;
    public ClubDetailPensenter clubDetailPensenter;
    public ClubIntroducePersenter clubIntroducePersenter;
    public HomeNewsPersenter homeNewsPersenter;
    public GetClibBannerPersenter getClibBannerPersenter;
    public AddReadPersenter addReadPersenter;
    public DetailBannerPersenter detailBannerPersenter;
    GetVersionPersenter versionPersenter;
    /**
     * Keeps the last non-null download address from the version reply; the dialog click handlers
     * read this field when tapped, not when they are built.
     */
    String url;//版本更新新下载地址

    @BindView(R.id.recyclerBanner)
    Banner recyclerBanner;

    @BindView(R.id.youLinear)
    LinearLayout youLinear;
    @BindView(R.id.wushiju)
    ImageView wushiju;
    @BindView(R.id.wushujuLinear)
    LinearLayout wushujuLinear;
    @BindView(R.id.youLinear1)
    LinearLayout youLinear1;
    @BindView(R.id.wushiju1)
    ImageView wushiju1;
    @BindView(R.id.wushujuLinear1)
    LinearLayout wushujuLinear1;
    private SharedPreferences sharedPreferences;
    PublictwoNoticeDialog2 publictwoNoticeDialog2;
    PublictwoNoticeDialog3 publictwoNoticeDialog3;
    /**
     * Dialog text from the version reply; like url it keeps its previous value when a reply has no
     * content.
     */
    String context;//弹框内容

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_fragment_main, container, false);
        unbinder = ButterKnife.bind(this, inflate);

        // Location starts here, before onResume, and its result arrives in onCallLocationSuc,
        // which uses cityLocationPersenter created in onResume.
        MapLocationHelper locationHelper = new MapLocationHelper(getActivity(), this);
        locationHelper.startMapLocation();
        return inflate;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Adapters and their lists are built here, after the views are bound, so the presenter
        // callbacks that fire after onResume find them ready.
        inifView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Missing keys read back as an empty string rather than null, so userId and phone are
        // non-null here; the same user id is then copied into both UserId fields.
        sharedPreferences = getActivity().getSharedPreferences("user_info", Context.MODE_PRIVATE);
        userId = sharedPreferences.getString("userId", "");
        phone = sharedPreferences.getString("phone", "");
        UserId.userIdFeng = userId;
        UserId.ID = userId;
        // Push alias and tags are sent again on every resume; the tags come from the static cityId
        // and adCode as they stand at this moment, which may still be unset before the first
        // location result.
        JPushInterface.setAlias(getActivity(), 0, userId);
        JPushInterface.setTags(getActivity(), 0, setUserTags());

        cityLocationPersenter = new CityLocationPersenter(this);
        clubDetailPensenter = new ClubDetailPensenter(this);
        clubIntroducePersenter = new ClubIntroducePersenter(this);
        homeNewsPersenter = new HomeNewsPersenter(this);
        getClibBannerPersenter = new GetClibBannerPersenter(this);
        addReadPersenter = new AddReadPersenter(this);
        detailBannerPersenter = new DetailBannerPersenter(this);
        versionPersenter = new GetVersionPersenter(this);
        // The version check runs on every resume, and its reply in getGetVersion_success may show
        // an update dialog each time.
        versionPersenter.setGetVersion("1", "1", CustomUtility.getPackageVersion(getActivity()));//安卓-app-获取版本更新

    }

    /**
     * Builds the push tag set from cityId and adCode; being a set, equal values collapse, so
     * cityId "A" and adCode "A" give a single tag.
     */
    private static Set<String> setUserTags() {
        Set<String> tags = new HashSet<>();
        tags.add(cityId);//区域
        tags.add(adCode);//区域
        return tags;
    }

    void inifView() {
        mMainTypeDatas = new ArrayList<>();
        // Tile clicks branch on the item id: three fixed ids open the introduction, style and
        // expert pages (types 14, 12 and 13), and any other id opens a category page (type 15)
        // with that tile's id and name.
        mainTypeAdapter = new MainTypeAdapter(getActivity(), mMainTypeDatas, new MainTypeAdapter.Click() {
            @Override
            public void onClick(View view, int position) {
                if (mMainTypeDatas.get(position).get("id").toString() != null) {
                    // The introduction opens with text already fetched; nothing is fetched on tap,
                    // so it works only after getClubIntroduce_success has filled content.
                    if (mMainTypeDatas.get(position).get("id").toString().equals("745e6f11a1724b5795b68a65a566dfca")) {//商会简介
                        if (content != null && !content.isEmpty()) {
                            ShowAuth.showAuth(getActivity(), "14", userId, cityId, title.getText().toString(), content, "", "", "");//跳商会简介
                            // Cleared after opening and requested again, so later taps show the
                            // prompt until getClubIntroduce_success fills it again.
                            content = "";
                            clubIntroducePersenter.getClubIntroduce(cityId);// 简介
                        } else {
                            T.show(getActivity(), "请添加商会简介内容");
                        }
                    } else if (mMainTypeDatas.get(position).get("id").toString().equals("31cd6d9eb0594740bfb4107c97ed3b48")) {//商会风采
                        ShowAuth.showAuth(getActivity(), "12", userId, cityId, title.getText().toString(), "", "", "", "");//跳商会风采
                    } else if (mMainTypeDatas.get(position).get("id").toString().equals("e10261c4a6fd42f78760b4ba81f312a1")) {//商会专家
                        ShowAuth.showAuth(getActivity(), "13", userId, cityId, title.getText().toString(), "", "", "", "");//跳商会专家
                    } else {//首页分类
                        //跳首页模块详情
                        ShowAuth.showAuth(getActivity(), "15", userId, cityId, "", "", mMainTypeDatas.get(position).get("id").toString(), "0", mMainTypeDatas.get(position).get("name").toString());
                    }
                }
            }
        });
        // 创建一个 整个recyclerview分3个占比
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
        // 给RecyclerView 添加一个gridLayoutManager
        typeRecyclerview1.setLayoutManager(gridLayoutManager);
        // 设置适配器
        typeRecyclerview1.setAdapter(mainTypeAdapter);

        // 行业资讯
        mViewTestDatas = new ArrayList<>();
        // homeNews must exist before the adapter is created because the adapter is handed this
        // list; later replies hand it a new one through setHomeNews.
        homeNews = new ArrayList<>();
        recyclerViewTestAdapter = new RecyclerViewTestAdapter(getActivity(), homeNews);

        // 线性布局，上下滑动
        LinearLayoutManager llm3 = new LinearLayoutManager(getActivity());
        // 设置布局管理器
        typeRecyclerview2.setLayoutManager(llm3);
        typeRecyclerview2.setAdapter(recyclerViewTestAdapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }


    @OnClick({R.id.m_location})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.m_location://所选地点
                Intent intent = new Intent(getActivity(), CityPickerActivity.class);
                startActivityForResult(intent, 2);
                break;
        }
    }


    @Override
    public void getHomeNews_success(HomeNewsBean ls_bean) {
        mViewTestDatas.clear();
        if (ls_bean != null) {
            // A null reply leaves the previous news on screen; otherwise the adapter gets the
            // reply's list and redraws.
            homeNews = ls_bean.getList();
            recyclerViewTestAdapter.setHomeNews(homeNews);
            recyclerViewTestAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getHomeNews_fail(int errorcode, String message) {
        // A message of "[]" counts as an empty result and is not toasted; any other message is
        // shown, and the list is emptied in both cases.
        if (!message.equals("[]")) {
            T.show(getActivity(), message);
        }
        homeNews.clear();
        recyclerViewTestAdapter.notifyDataSetChanged();
    }

    @Override
    public void getClubDetail_success(List<ClubDetailBean> ls_bean) {
        // Tiles are cleared first, so a null or empty reply leaves the grid empty after the notify
        // below.
        mMainTypeDatas.clear();
        if (ls_bean != null && ls_bean.size() != 0) {
            // Column count follows the item count: 2 or 4 items use 2 columns, 3, 5 or 6 use 3,
            // and 7 or 8 use 4; one item or more than eight keep whatever layout manager is
            // already set. For example 5 items give a 3-column grid of two rows.
            if (ls_bean.size() != 2 && ls_bean.size() != 4) {
                if (ls_bean.size() != 3 && ls_bean.size() != 5 && ls_bean.size() != 6) {
                    if (ls_bean.size() == 7 || ls_bean.size() == 8) {
                        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL);
                        typeRecyclerview1.setLayoutManager(gridLayoutManager);
                    }
                } else {
                    StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL);
                    typeRecyclerview1.setLayoutManager(gridLayoutManager);
                }
            } else {
                StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
                typeRecyclerview1.setLayoutManager(gridLayoutManager);
            }

            // Each bean becomes a map with name, id and pic keys, the same keys the tile click
            // handler reads back by position.
            for (int i = 0; i < ls_bean.size(); i++) {//首页
                Map<String, Object> map = new HashMap<>();
                map.put("name", ls_bean.get(i).getName());
                map.put("id", ls_bean.get(i).getId());
                map.put("pic", ls_bean.get(i).getPic());
                mMainTypeDatas.add(map);
            }

        }
        mainTypeAdapter.notifyDataSetChanged();

    }

    @Override
    public void getClubDetail_fail(int errorcode, String message) {
        if (!message.equals("[]")) {
            T.show(getActivity(), message);
        }
        mMainTypeDatas.clear();
        mainTypeAdapter.notifyDataSetChanged();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Only RESULT_OK replies are handled, so a cancelled picker leaves the region and title
        // unchanged.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                // Request code 1 is accepted, but nothing is done with its context extra.
                case 1:// 搜索 资讯搜索
                    if (data != null && data.getStringExtra("context") != null && data.getStringExtra("context").length() != 0) {

                    }
                    break;
                // Request code 2 matches the city picker started in onViewClicked; each extra is
                // applied only when present and non-empty, so a partial reply keeps the older
                // values.
                case 2:// 区域选中
                    if (data.getStringExtra("city") != null && data.getStringExtra("city").length() != 0) {
                        city = data.getExtras().getString("city");
                        title.setText(city);
                    }
                    if (data.getStringExtra("adCode") != null && data.getStringExtra("adCode").length() != 0) {
                        adCode = data.getExtras().getString("adCode");
                    }
                    if (data.getStringExtra("citycode") != null && data.getStringExtra("citycode").length() != 0) {
                        cityId = data.getExtras().getString("citycode");
                        // The region reload runs only when a city code arrives; here cityId is the
                        // picker's code itself, without the server lookup that follows a location
                        // fix.
                        WriteUserInfo();
                        // Content is cleared before the new introduction request so the tile
                        // cannot open the previous region's text while the reply is pending.
                        content = "";
                        clubDetailPensenter.getClubDetail(cityId);// 热点区域
                        clubIntroducePersenter.getClubIntroduce(cityId);// 简介
                        homeNewsPersenter.getHomeNews(cityId);//首页资讯
                        getClibBannerPersenter.getGetBanner(cityId);//轮播图
                    }
                    break;
            }
        }
    }

    @Override
    public void user_token(int errorcode, String message) {

    }

    @Override
    public void onCallLocationSuc(AMapLocation aMapLocation) {
        // Every location field is overwritten from the map result; cityId is then persisted and
        // the coordinates are sent as strings to resolve the server region.
        city = aMapLocation.getCity();
        cityId = aMapLocation.getCityCode();
        province = aMapLocation.getProvince();
        lat = aMapLocation.getLatitude();
        lng = aMapLocation.getLongitude();
        adCode = aMapLocation.getAdCode();
        WriteUserInfo();
        // 地址回调成功
        cityLocationPersenter.getCityLocation(String.valueOf(lat), String.valueOf(lng));
    }

    private void WriteUserInfo() {//区域
        // commit writes synchronously, and only cityId is stored, in the same user_info file that
        // onResume reads.
        SharedPreferences.Editor editor = getActivity().getSharedPreferences("user_info", Context.MODE_PRIVATE).edit();
        editor.putString("cityId", cityId);
        editor.commit();
    }

    @Override
    public void getCityLocation_success(CityLocationBean ls_bean) {
        // The title check skips replies that arrive after onDestroyView, when ButterKnife's unbind
        // has cleared the bound views.
        if (ls_bean != null && title != null) {
            if (ls_bean.getName() != null) {
                title.setText(ls_bean.getName());//名称
            } else {
                title.setText("首页");
            }
            // A server id replaces the map city code; without one, the four requests below use the
            // code from the location or picker.
            if (ls_bean.getId() != null) {
                cityId = ls_bean.getId();
            }

            clubDetailPensenter.getClubDetail(cityId);// 热点区域
            clubIntroducePersenter.getClubIntroduce(cityId);// 简介
            homeNewsPersenter.getHomeNews(cityId);//首页资讯
            getClibBannerPersenter.getGetBanner(cityId);//轮播图
        }
    }

    @Override
    public void getCityLocation_fail(int errorcode, String message) {
        if (!message.equals("[]")) {
            T.show(getActivity(), message);
        }
    }

    @Override
    public void getClubIntroduce_success(ClubIntroduceBean ls_bean) {//商会简介
        // A reply without content leaves the old value in place, which may be empty after a tap or
        // a region change.
        if (ls_bean != null) {
            if (ls_bean.getContent() != null) {
                content = ls_bean.getContent();//内容
            }
        }
    }

    @Override
    public void getClubIntroduce_fail(int errorcode, String message) {
        if (!message.equals("[]")) {
            T.show(getActivity(), message);
        }
    }

    @Override
    public void getGetBanner_success(final List<GetBannerBean> ls_bean) {//轮播图
        // Image paths are collected in reply order, so banner positions line up with indexes in
        // ls_bean.
        List<String> iamgelist = new ArrayList<>();
        if (ls_bean.size() != 0) {
            for (int i = 0; i < ls_bean.size(); i++) {
                GetBannerBean bean = ls_bean.get(i);
                iamgelist.add(bean.getImage());
            }

        }
        // Loader and click listener are set again on every reply; the listener captures this
        // reply's list, so clicks map to the newest banners.
        recyclerBanner.setImageLoader(new ImageLoader() {
            @Override
            public void displayImage(Context context, Object path, ImageView imageView) {
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Glide.with(getActivity()).load(path).into(imageView);
            }
        });
        recyclerBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // Type is compared as a string whatever its declared type: 1 opens a web page, 2 a
                // category list, 3 a shop, and 4 fetches rich text that opens through
                // getDetailBanne_success; any other type does nothing.
                if (ls_bean.size() > position) {
                    GetBannerBean bb = ls_bean.get(position);
                    if (String.valueOf(bb.getType()).equals("1")) {//url链接
                        if (bb.getUrl() != null) {
                            InvitationCodeActivity.newIntent(getActivity(), bb.getUrl(), bb.getTitle());
                        }
                    } else if (String.valueOf(bb.getType()).equals("2")) {//返回分类列表
                        if (bb.getClassisId() != null) {
                            MerchantListMeiShiActivity.newIntent(getActivity(), bb.getClassisId());
                        }
                    } else if (String.valueOf(bb.getType()).equals("3")) {//返回shopsID
                        if (bb.getShopId() != null) {
                            StoreDetailsInIfActivity.newIntent(getActivity(), bb.getShopId(), "0");
                        }
                    } else if (String.valueOf(bb.getType()).equals("4")) {//返回富文本内容
                        if (bb.getNewsId() != null) {
                            detailBannerPersenter.getDetailBanner(bb.getNewsId());
                        }
                    }
                }
            }
        });
        // Slides advance every 2000 ms.
        recyclerBanner.setDelayTime(2000);

        // A non-empty list sets the images and starts the carousel; an empty one calls update, so
        // the earlier images are replaced by an empty set.
        if (iamgelist.size() > 0) {
            recyclerBanner.setImages(iamgelist);//轮播图设置
            recyclerBanner.start();
        } else {
            recyclerBanner.update(iamgelist);
        }

    }

    @Override
    public void getGetBanner_fail(int errorcode, String message) {
    }

    @Override
    public void getAddRead_success(String ls_bean) {
    }

    @Override
    public void getAddRead_fail(int errorcode, String message) {
    }

    @Override
    public void getDetailBanne_success(DetailBanneBean ls_bean) {
        // The rich text page opens only when content is non-null; the text is also kept in
        // detailBanneContent.
        if (ls_bean != null) {
            if (ls_bean.getContent() != null) {
                detailBanneContent = ls_bean.getContent();//富文本内容
                TextActivity.newIntent(getActivity(), detailBanneContent, ls_bean.getTitle());
            }
        }
    }

    @Override
    public void getDetailBanne_fail(int errorcode, String message) {
    }

    @Override
    public void getGetVersion_success(GetVersionBean ls_bean) {
        if (ls_bean != null) {

            // Content and url keep their earlier values when a reply omits them, so a dialog may
            // show text from an older reply.
            if (ls_bean.getContent() != null) {
                context = ls_bean.getContent();
            }
            if (ls_bean.getUrl() != null) {
                url = ls_bean.getUrl();
            }
            if (ls_bean.getStatus() != null) {
                // Status 1 shows its dialog even without a url, and the tap then does nothing;
                // status 2 shows only when a url is known; any other status shows nothing.
                if (ls_bean.getStatus().equals("1")) {//1.更新提示下载
                    // Each dialog is created once per fragment and reused across resumes, with its
                    // click listener replaced every time.
                    if (publictwoNoticeDialog2 == null) {
                        publictwoNoticeDialog2 = new PublictwoNoticeDialog2(getActivity());
                    }
                    publictwoNoticeDialog2.showPublicNoticeDialog(context);
                    publictwoNoticeDialog2.ssetOnClickDialog(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (!TextUtils.isEmpty(url)) {
                                Uri uri = Uri.parse(url);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                // The download address is opened with ACTION_VIEW, so the app that
                                // handles that URI does the download.
                                startActivity(intent);
                            }
                        }
                    });
                    publictwoNoticeDialog2.show();
                } else if (ls_bean.getStatus().equals("2")) {//	2.版本升级提示下载
                    if (!TextUtils.isEmpty(url)) {
                        if (publictwoNoticeDialog3 == null) {
                            publictwoNoticeDialog3 = new PublictwoNoticeDialog3(getActivity());
                        }
                        publictwoNoticeDialog3.showPublicNoticeDialog(context);
                        publictwoNoticeDialog3.ssetOnClickDialog(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                Uri uri = Uri.parse(url);
                                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                                startActivity(intent);
                            }
                        });
                        publictwoNoticeDialog3.show();
                    }
                }
            }

        }
    }

    @Override
    public void getGetVersion_fail(int errorcode, String message) {
    }


}
