/*
 * Shows two lists of shareable material behind two tabs and leads on to the detail and share
 * screens. The first tab (typeLin1) fills mDatas from getlistmerchantmaterialPersenter with the
 * position from FragmentMain, the city id in adderss and the label ids in labels; two popups set
 * those two filters. The second tab (typeLin2) fills mDatas1 page by page from materiaPersenter
 * for FragmentMain.cityId. Each presenter answers through the matching _success or _fail method,
 * which rebuilds the map rows and switches between a no-data view and the list. Both tabs' refresh
 * handlers change the shared page field, and sharing a group row takes two calls, with groupId and
 * goodsId held in fields until the share response comes back.
 */
package cn.mitanor.merchant.view.activity.shopping.my;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.shopping.GetFindallcityBean;
import cn.mitanor.merchant.bean.shopping.GetShareGroupBean;
import cn.mitanor.merchant.bean.shopping.GetlistmerchantmaterialBean;
import cn.mitanor.merchant.bean.shopping.GetmerchanttypeBean;
import cn.mitanor.merchant.bean.shopping.GtallMateriaBean;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetFindallcity;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetShareGroup;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_Getlistmerchantmaterial;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_Getmerchanttype;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GtallMateria;
import cn.mitanor.merchant.presenter.sign.shopping.GetFindallcityPersneter;
import cn.mitanor.merchant.presenter.sign.shopping.GetShareGroupPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.GetlistmerchantmaterialPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.GetmerchanttypePersenter;
import cn.mitanor.merchant.presenter.sign.shopping.GtallMateriaPersenter;
import cn.mitanor.merchant.view.activity.shopping.shopping.groupBuying.GroupBuyingDetailsActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.recycler.HeaderRecyclerView;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.SourceMaterialActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.SourceMaterialGroupActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.StoreDetailsInIfActivity;
import cn.mitanor.merchant.view.adapter.shopping.MaterialAdderssPopupAdapter;
import cn.mitanor.merchant.view.adapter.shopping.MaterialPopupAdapter;
import cn.mitanor.merchant.view.adapter.shopping.MyMaterialAdapter;
import cn.mitanor.merchant.view.adapter.shopping.MyMaterialGroupAdapter;
import cn.mitanor.merchant.view.dialog.dg.shopping.MaterialDialog;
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
 * Acts as the view for five presenters at once. Each callback updates only its own list and its
 * own pair of no-data and list views, so a reply for the tab that is not shown still updates that
 * tab's views.
 */
public class MyMaterialActivity extends BaseActivity implements View.OnClickListener, V_Getmerchanttype,
        V_Getlistmerchantmaterial, V_GetFindallcity, V_GtallMateria, V_GetShareGroup {

    private ImageView returns;
    private LinearLayout typeLin1;//附近优惠
    private LinearLayout typeLin2;//群素材
    private RelativeLayout nearbyDiscount;//附近优惠
    private TextView nearbyDiscountText;
    private TextView nearbyDiscountBack;//底部横线
    private RelativeLayout wholeNetwork;//全平台
    private TextView wholeNetworkText;
    private TextView wholeNetworkBack;//底部横线
    private LinearLayout Lin1;
    private LinearLayout Lin2;
    private LinearLayout wushujuLinear;//列表无数据
    private LinearLayout youLinear;//列表有数据
    private LinearLayout wushujuLinear1;//群素材列表无数据
    private LinearLayout youLinear1;//群素材列表有数据
    private TextView myShare;//我分享的
    private LinearLayout screen, screen1;//筛选
    private LinearLayout mScreenAddress;//地址筛选
    private LinearLayout mScreenAddress1;//地址筛选
    private HeaderRecyclerView screenRecycler;//筛选recycler
    /**
     * Rows of the nearby list, one map per merchant. The success handler clears and refills this
     * list and then notifies adapter, which was built with it.
     */
    private List<Map<String, Object>> mDatas;
    /**
     * Rows of the group list. Null until the whole-network tab is first opened, and replaced by a
     * new list each time that tab is opened.
     */
    private List<Map<String, Object>> mDatas1;
    private RecyclerView recyclerView;
    private RecyclerView recyclerView1;
    private MyMaterialAdapter adapter;
    private MyMaterialGroupAdapter adapter1;

    private TwinklingRefreshLayout mTwinklingRefreshLayout;
    private TwinklingRefreshLayout mTwinklingRefreshLayout1;

    private int type = 1;
    /**
     * Count sent with each nearby-list request beside the fixed "1". It is 10 at start and after
     * either refresh, and grows by 10 on each load-more of either tab: 10, then 20, then 30.
     */
    private int page = 10;
    /**
     * Page number of the group material list: its first load and a refresh ask page 1, each
     * load-more the next page, whose rows go below the ones shown.
     */
    private int groupPage = 1;

    /**
     * Image address from the last share response, passed on to the group share screen.
     */
    private String imageUrl;

    /*标签*/
    private GetmerchanttypePersenter getmerchanttypePersenter;//获取标签
    /**
     * Label beans from the last label reply that had rows. Their select flags hold the user's
     * picks and are read when the filter is confirmed; null until such a reply arrives.
     */
    List<GetmerchanttypeBean> labelsBean;//标签
    private PopupWindow mPopWindow;//弹框选项
    private LinearLayout wushujuLinear3;//列表无数据
    private LinearLayout youLinear3;//列表有数据
    private List<Map<String, Object>> mScreenPopupDatas;//筛选弹出
    private MaterialPopupAdapter screenPopupAdapter;//筛选适配器
    private Button orderSubmissionPop;
    /**
     * Selected label ids joined by commas, sent with every nearby request; "" when none is picked.
     */
    private String labels = "";

    /*地址*/
    private PopupWindow mPopWindow2;//弹框选项
    private LinearLayout wushujuLinear2;//列表无数据
    private LinearLayout youLinear2;//列表有数据
    private List<Map<String, Object>> mScreenAddressPopupDatas;//筛选弹出
    private HeaderRecyclerView screenAddressRecycler;//筛选recycler
    private MaterialAdderssPopupAdapter screenAddresPopupAdapter;//筛选适配器
    private CheckBox screenAddressCheck;//地址 全部内容
    private CheckBox screenAddressCheck1;//地址 全部内容

    /**
     * City id picked in the address popup, sent with every nearby request; "" before any pick and
     * after a reset.
     */
    private String adderss = "";


    /*获取附近商家*/
    private GetlistmerchantmaterialPersenter getlistmerchantmaterialPersenter;

    /*获热门城市*/
    private GetFindallcityPersneter findallcityPersneter;

    /*获取群素材*/
    private GtallMateriaPersenter materiaPersenter;

    /**
     * Starts this screen with no extras; position, city and user all come from FragmentMain's
     * static fields.
     */
    public static void newIntent(Context context) {
        Intent intent = new Intent(context, MyMaterialActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_material);
    }

    /**
     * Binds the views, marks the nearby tab as selected and builds that tab's refresh handlers and
     * adapter; the group tab's list is built later, in setWholeNetwork. The listeners call
     * getlistmerchantmaterialPersenter, which initData creates, so initData must have run before
     * the first pull or tap.
     */
    @Override
    public void initViews() {
        returns = findViewById(R.id.returns);
        returns.setOnClickListener(this);
        typeLin1 = findViewById(R.id.typeLin1);
        typeLin2 = findViewById(R.id.typeLin2);
        Lin1 = findViewById(R.id.Lin1);
        Lin2 = findViewById(R.id.Lin2);
        Lin2.setVisibility(View.GONE);
        nearbyDiscount = findViewById(R.id.nearbyDiscount);
        nearbyDiscount.setOnClickListener(this);
        nearbyDiscountText = findViewById(R.id.nearbyDiscountText);
        nearbyDiscountBack = findViewById(R.id.nearbyDiscountBack);

        wholeNetwork = findViewById(R.id.wholeNetwork);
        wholeNetwork.setOnClickListener(this);
        wholeNetworkText = findViewById(R.id.wholeNetworkText);
        wholeNetworkBack = findViewById(R.id.wholeNetworkBack);

        // Same colors and underline as setNearbyDiscount sets, so the screen opens on the nearby
        // tab.
        nearbyDiscountText.setTextColor(getResources().getColor(R.color.vip_top));
        nearbyDiscountBack.setVisibility(View.VISIBLE);
        wholeNetworkText.setTextColor(getResources().getColor(R.color.color_383838));
        wholeNetworkBack.setVisibility(View.INVISIBLE);

        wushujuLinear = findViewById(R.id.wushujuLinear);
        youLinear = findViewById(R.id.youLinear);
        wushujuLinear1 = findViewById(R.id.wushujuLinear1);
        youLinear1 = findViewById(R.id.youLinear1);

        screenAddressCheck = findViewById(R.id.screenAddressCheck);
        screenAddressCheck1 = findViewById(R.id.screenAddressCheck1);

        myShare = findViewById(R.id.myShare);
        myShare.setOnClickListener(this);
        mScreenAddress = findViewById(R.id.screenAddress);
        mScreenAddress.setOnClickListener(this);
        mScreenAddress1 = findViewById(R.id.screenAddress1);
        mScreenAddress1.setOnClickListener(this);
        screen = findViewById(R.id.screen);
        screen.setOnClickListener(this);
        screen1 = findViewById(R.id.screen1);
        screen1.setOnClickListener(this);
        mDatas = new ArrayList<>();
        mTwinklingRefreshLayout = findViewById(R.id.material_swipe);

        final SinaRefreshView headerView1 = new SinaRefreshView(this);
        headerView1.setArrowResource(R.mipmap.arrow);
        headerView1.setTextColor(0xff745D5C);
        mTwinklingRefreshLayout.setHeaderView(headerView1);
        final LoadingView loadingView1 = new LoadingView(this);
        mTwinklingRefreshLayout.setBottomView(loadingView1);
        // Refresh and load-more both ask again with the fixed "1" and the count in page, and the
        // reply replaces mDatas rather than being added to it. Only the growing count differs
        // between the two requests.
        mTwinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                type = 1;
                page = 10;
                showProgressDialog(getString(R.string.progress), true);
                getlistmerchantmaterialPersenter.getGetlistmerchantmaterial(String.valueOf(FragmentMain.lat),
                        String.valueOf(FragmentMain.lng), adderss, "1", String.valueOf(page), labels);
                // The spinner stops on a fixed 2000 ms timer, whether or not the reply has come
                // back; the success or fail handler closes the progress dialog.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                type = 2;
                page = page + 10;
                showProgressDialog(getString(R.string.progress), true);
                getlistmerchantmaterialPersenter.getGetlistmerchantmaterial(String.valueOf(FragmentMain.lat),
                        String.valueOf(FragmentMain.lng), adderss, "1", String.valueOf(page), labels);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });
        recyclerView = findViewById(R.id.material_recycler);
        adapter = new MyMaterialAdapter(this, mDatas, new MyMaterialAdapter.Click() {
            @Override
            public void onClick(View view, int position) {
                // toString is called on merchantId, so each row needs a non-null merchantId.
                StoreDetailsInIfActivity.newIntent(MyMaterialActivity.this,mDatas.get(position).get("merchantId").toString(),
                        "0");
            }

            @Override
            public void onClickShare(View view, int p) {
                // This local type hides the type field, so the branch tests the row's own "type"
                // value. The success handler stores type and variety as given, so either can be
                // null: a row without a type, or one that needs its variety and has none, opens
                // nothing. Only bargainId and couponId get "" defaults.
                String type = mDatas.get(p).get("type") != null ? mDatas.get(p).get("type").toString() : null;
                final String variety = mDatas.get(p).get("variety") != null ? mDatas.get(p).get("variety").toString() : null;
                if (type != null) {
                    if (type.equals("0")) {
                        // Rows of type "0" let the user choose in a dialog: the photo choice
                        // passes "1" and the album choice passes "0" as the argument after
                        // merchantId.
                        MaterialDialog materialDialog = new MaterialDialog(MyMaterialActivity.this);
                        materialDialog.show(new MaterialDialog.PicturePickerCallBack() {
                            @Override
                            public void onPhotoClick() {
                                SourceMaterialActivity.newIntent(MyMaterialActivity.this, mDatas.get(p).get("merchantId").toString(),
                                        "1", "0");
                            }

                            @Override
                            public void onAlbumClick() {
                                SourceMaterialActivity.newIntent(MyMaterialActivity.this, mDatas.get(p).get("merchantId").toString(),
                                        "0", "0");
                            }
                        });
                    } else if (variety != null) {
                        // Any other type passes the row's variety in that same place.
                        SourceMaterialActivity.newIntent(MyMaterialActivity.this, mDatas.get(p).get("merchantId").toString(),
                                variety, "0");
                    }
                }
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The nearby-list success or fail handler closes the dialog opened here.
        showProgressDialog(getString(R.string.progress), true);
        // Creates all five presenters with this activity as their view. Only the nearby list is
        // requested now; labels, cities and group rows load when their popup or tab is opened.
        getmerchanttypePersenter = new GetmerchanttypePersenter(this);
        getlistmerchantmaterialPersenter = new GetlistmerchantmaterialPersenter(this);
        getlistmerchantmaterialPersenter.getGetlistmerchantmaterial(String.valueOf(FragmentMain.lat),
                String.valueOf(FragmentMain.lng), adderss, "1", String.valueOf(page), labels);
        findallcityPersneter = new GetFindallcityPersneter(this);
        materiaPersenter = new GtallMateriaPersenter(this);
        shareGroupPersenter = new GetShareGroupPersenter(this);
    }

    @Override
    public void onClick(View v) {
        // screen and screenAddress open the label and city popups, nearbyDiscount and wholeNetwork
        // switch tabs, and myShare opens the user's own shares.
        switch (v.getId()) {
            case R.id.screen:
                showPopupWindow();
                break;
            case R.id.returns:
                finish();
                break;
            case R.id.screenAddress:
                screenAddress();
                break;
            case R.id.nearbyDiscount:
                setNearbyDiscount();
                break;
            case R.id.wholeNetwork:
                setWholeNetwork();
                break;
            case R.id.myShare:
                MyShareActivity.newIntent(this);
                break;
        }
    }

    /*附近商家*/
    private void setNearbyDiscount() {

        // Asks with the current page, which a load-more on either tab may have raised. No progress
        // dialog is shown for this request, though its handlers still dismiss one.
        getlistmerchantmaterialPersenter.getGetlistmerchantmaterial(String.valueOf(FragmentMain.lat),
                String.valueOf(FragmentMain.lng), adderss, "1", String.valueOf(page), labels);
        nearbyDiscountText.setTextColor(getResources().getColor(R.color.vip_top));
        nearbyDiscountBack.setVisibility(View.VISIBLE);
        wholeNetworkText.setTextColor(getResources().getColor(R.color.color_383838));
        wholeNetworkBack.setVisibility(View.INVISIBLE);

        // Only the two containers change visibility; mDatas and its adapter stay as they were.
        typeLin1.setVisibility(View.VISIBLE);
        typeLin2.setVisibility(View.GONE);
    }

    /*全平台*/
    private void setWholeNetwork() {

        // Every switch to this tab starts again from page 1 and builds a new list, adapter and
        // refresh listener, so earlier group rows are dropped.
        groupPage = 1;
        // The request goes out before mDatas1 and adapter1 are built below.
        // getGtallMateria_success uses both, so its reply has to arrive after this method returns.
        materiaPersenter.setGtallMateria(FragmentMain.cityId, "1");
        wholeNetworkText.setTextColor(getResources().getColor(R.color.vip_top));
        wholeNetworkBack.setVisibility(View.VISIBLE);
        nearbyDiscountText.setTextColor(getResources().getColor(R.color.color_383838));
        nearbyDiscountBack.setVisibility(View.INVISIBLE);

        typeLin1.setVisibility(View.GONE);
        typeLin2.setVisibility(View.VISIBLE);

        mDatas1 = new ArrayList<>();
        mTwinklingRefreshLayout1 = findViewById(R.id.material_swipe1);

        final SinaRefreshView headerView1 = new SinaRefreshView(this);
        headerView1.setArrowResource(R.mipmap.arrow);
        headerView1.setTextColor(0xff745D5C);
        mTwinklingRefreshLayout1.setHeaderView(headerView1);
        final LoadingView loadingView1 = new LoadingView(this);
        mTwinklingRefreshLayout1.setBottomView(loadingView1);
        mTwinklingRefreshLayout1.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                // type and page belong to the nearby tab, so a refresh here also resets the count
                // the nearby list sends.
                type = 1;
                page = 10;
                groupPage = 1;
                showProgressDialog(getString(R.string.progress), true);
                materiaPersenter.setGtallMateria(FragmentMain.cityId, "1");
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                type = 2;
                // page rises here as well: after two group load-mores the nearby tab asks with 30.
                // Only groupPage drives this tab's own request.
                page = page + 10;
                groupPage = groupPage + 1;
                showProgressDialog(getString(R.string.progress), true);
                // Sends the raised page number, e.g. "2" after the first load-more. Because
                // groupPage is then no longer 1, the success handler appends.
                materiaPersenter.setGtallMateria(FragmentMain.cityId, String.valueOf(groupPage));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });
        recyclerView1 = findViewById(R.id.material_recycler1);
        adapter1 = new MyMaterialGroupAdapter(this, mDatas1, new MyMaterialGroupAdapter.Click() {
            @Override
            public void onClick(View view, int position) {
                // toString is called on goodsId and groupId, so each group row needs both.
                GroupBuyingDetailsActivity.newIntent(MyMaterialActivity.this,
                        mDatas1.get(position).get("goodsId").toString(), mDatas1.get(position).get("groupId").toString());

            }

            @Override
            public void onClickShare(View view, int p) {

                // The share response carries only an image, so the ids are kept in fields for
                // getGetShareGroup_success. A second tap before that reply overwrites them, and
                // the screen then opens with the newer pair.
                groupId = mDatas1.get(p).get("groupId").toString();
                goodsId = mDatas1.get(p).get("goodsId").toString();
                shareGroupPersenter.getGetShareGroup(FragmentMain.userId, groupId, goodsId);
            }
        });
        recyclerView1.setLayoutManager(new LinearLayoutManager(this));
        recyclerView1.setAdapter(adapter1);
    }

    @Override
    public void getGetlistmerchantmaterial_success(List<GetlistmerchantmaterialBean> ls_bean) {
        // The list is cleared before the size check, so an empty reply drops the old rows and
        // shows the no-data view instead. ls_bean itself must not be null.
        dismissProgressDialog();
        mDatas.clear();
        if (ls_bean.size() != 0) {
            for (int i = 0; i < ls_bean.size(); i++) {
                Map<String, Object> map = new HashMap<>();
                // Only bargainId and couponId fall back to ""; every other field is stored exactly
                // as the bean gives it, null included.
                if (ls_bean.get(i).getBargainId() != null) {
                    map.put("bargainId", ls_bean.get(i).getBargainId());

                } else {
                    map.put("bargainId", "");
                }
                if (ls_bean.get(i).getCouponId() != null) {
                    map.put("couponId", ls_bean.get(i).getCouponId());
                } else {
                    map.put("couponId", "");
                }
                map.put("merchantId", ls_bean.get(i).getMerchantId());
                map.put("distance", ls_bean.get(i).getDistance());
                map.put("icon", ls_bean.get(i).getIcon());
                map.put("name", ls_bean.get(i).getName());
                map.put("cityName", ls_bean.get(i).getCityName());
                map.put("board", ls_bean.get(i).getBoard());
                map.put("type", ls_bean.get(i).getType());
                map.put("variety", ls_bean.get(i).getVariety());
                mDatas.add(map);
            }

            adapter.notifyDataSetChanged();
            wushujuLinear.setVisibility(View.GONE);
            youLinear.setVisibility(View.VISIBLE);
        } else {
            wushujuLinear.setVisibility(View.VISIBLE);
            youLinear.setVisibility(View.GONE);
        }

    }

    @Override
    public void getGtallMateria_success(GtallMateriaBean ls_bean) {
        dismissProgressDialog();
        // Page 1 replaces the rows; a later page adds its rows to them.
        if (groupPage == 1) {
            mDatas1.clear();
        }
        // getList() must not be null. An empty first page shows the no-data view, the same as a
        // failed request.
        if (ls_bean.getList().size() != 0) {
            for (int i = 0; i < ls_bean.getList().size(); i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("name", ls_bean.getList().get(i).getName());
                map.put("headImage", ls_bean.getList().get(i).getHead_image());  //分享时的头像
                map.put("present", ls_bean.getList().get(i).getPresent_price());
                map.put("groupId", ls_bean.getList().get(i).getGroupId());  // 分享时的群id
                map.put("goodsId", ls_bean.getList().get(i).getGoodsId()); //分享时的商品id
                mDatas1.add(map);
            }

            adapter1.notifyDataSetChanged();
            wushujuLinear1.setVisibility(View.GONE);
            youLinear1.setVisibility(View.VISIBLE);
        } else if (groupPage == 1) {
            wushujuLinear1.setVisibility(View.VISIBLE);
            youLinear1.setVisibility(View.GONE);
        }
    }

    @Override
    public void getGtallMateria_fail(int errorcode, String message) {
        // Failure shows the no-data view but leaves the earlier rows in mDatas1. A later page
        // that fails leaves the rows shown.
        dismissProgressDialog();
        if (groupPage == 1) {
            wushujuLinear1.setVisibility(View.VISIBLE);
            youLinear1.setVisibility(View.GONE);
        }
    }

    @Override
    public void getGetlistmerchantmaterial_fail(int errorcode, String message) {
        dismissProgressDialog();
        // A failure leaves mDatas and the adapter as they were and only shows the no-data view.
        wushujuLinear.setVisibility(View.VISIBLE);
        youLinear.setVisibility(View.GONE);
    }


    /*查询分享群的 信息*/
    public GetShareGroupPersenter shareGroupPersenter;
    private String groupId;
    private String goodsId;

    /**
     * Token errors reported through this view are ignored here.
     */
    @Override
    public void user_token(int errorcode, String message) {

    }

    @Override
    public void getGetShareGroup_success(GetShareGroupBean ls_bean) {
        // Opens the group share screen only when the reply and its image are both non-null.
        // groupId and goodsId come from the last share tap; otherwise nothing opens.
        if (ls_bean != null) {
            if (ls_bean.getImage() != null) {
                imageUrl = ls_bean.getImage();
                SourceMaterialGroupActivity.newIntent(MyMaterialActivity.this, groupId, goodsId,
                        imageUrl);


            }
        }
    }

    @Override
    public void getGetShareGroup_fail(int errorcode, String message) {
        // Closes the progress dialog and opens nothing.
        dismissProgressDialog();
    }

    /*弹框*/
    private void showPopupWindow() {
        // The label request goes out before the list, adapter and no-data views below are built.
        // getGetmerchanttype_success fills them, so its reply has to arrive after this method
        // returns.
        getmerchanttypePersenter.getGetmerchanttype();
        View contentView = LayoutInflater.from(this).inflate(R.layout.nearby_screen, null);
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(contentView);
        wushujuLinear3 = contentView.findViewById(R.id.wushujuLinear);
        youLinear3 = contentView.findViewById(R.id.youLinear);
        View view = contentView.findViewById(R.id.view);
        // Tapping the R.id.view area closes the popup and leaves both filters unchanged.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow.dismiss();
            }
        });

        // Each opening builds a new list and adapter, and labels are fetched again each time.
        mScreenPopupDatas = new ArrayList<>();
        screenRecycler = contentView.findViewById(R.id.screen_recycler);
        screenPopupAdapter = new MaterialPopupAdapter(this, mScreenPopupDatas, new MaterialPopupAdapter.Click() {
            @Override
            public void onClicLable(View view, int position, CheckBox itemName) {
                // position indexes labelsBean directly. The two lists line up because
                // getGetmerchanttype_success builds mScreenPopupDatas from the same reply in the
                // same order. A pick is kept in the bean's select flag: 1 picked, 0 not.
                if (labelsBean.get(position).getSelect() == 1) {
                    labelsBean.get(position).setSelect(0);
                    itemName.setChecked(false);
                } else {
                    labelsBean.get(position).setSelect(1);
                    itemName.setChecked(true);
                }
            }
        });

        screenRecycler.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        screenRecycler.setAdapter(screenPopupAdapter);

        orderSubmissionPop = contentView.findViewById(R.id.orderSubmissionPop);
        orderSubmissionPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gives each selected id a leading comma and then strips the first one: ids 3 and
                // 7 give ",3,7" and then "3,7". With no pick atr stays "", and labels becomes "".
                String atr = "";
                // labels may not have been loaded yet
                if (labelsBean != null) {
                    for (int i = 0; i < labelsBean.size(); i++) {
                        if (labelsBean.get(i).getSelect() == 1) {
                            atr = atr + "," + labelsBean.get(i).getId();
                        }
                    }
                }
                if (atr.startsWith(",")) {
                    atr = atr.substring(1);
                }
                labels = atr;

                // The request also sends the city already chosen in adderss.
                showProgressDialog(getString(R.string.progress), true);
                getlistmerchantmaterialPersenter.getGetlistmerchantmaterial(String.valueOf(FragmentMain.lat),
                        String.valueOf(FragmentMain.lng), adderss, "1", String.valueOf(page), labels);
                mPopWindow.dismiss();
            }
        });
        Button colar = contentView.findViewById(R.id.colar);
        colar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clears both the label filter and the city filter before asking again.
                labels = "";
                adderss = "";
                showProgressDialog(getString(R.string.progress), true);
                getlistmerchantmaterialPersenter.getGetlistmerchantmaterial(String.valueOf(FragmentMain.lat),
                        String.valueOf(FragmentMain.lng), adderss, "1", String.valueOf(page), labels);

                mPopWindow.dismiss();
            }
        });

        // Setting a background drawable together with outside-touchable lets a touch outside the
        // popup dismiss it.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setFocusable(true);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.update();

        View rootview1 = LayoutInflater.from(this).inflate(R.layout.fragment_nearby, null);
        // Shows the popup at the bottom of the screen with no offset.
        mPopWindow.showAtLocation(rootview1, Gravity.BOTTOM, 0, 0);

    }

    @Override
    public void getGetmerchanttype_success(List<GetmerchanttypeBean> ls_bean) {
        dismissProgressDialog();
        // The rows are cleared first, but labelsBean is replaced only when the reply has rows. An
        // empty reply keeps the earlier beans while the popup shows no data.
        mScreenPopupDatas.clear();
        if (ls_bean.size() != 0) {
            labelsBean = ls_bean;
            for (int i = 0; i < ls_bean.size(); i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("name", ls_bean.get(i).getName());
                map.put("id", ls_bean.get(i).getId());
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
    public void getGetmerchanttype_fail(int errorcode, String message) {
        dismissProgressDialog();
        // labelsBean is left unchanged, so a confirm still reads the earlier picks.
        wushujuLinear3.setVisibility(View.VISIBLE);
        youLinear3.setVisibility(View.GONE);
    }



    /*搜索热门城市地址*/
    private void screenAddress() {
        // As in the label popup, the city request goes out before the list and the views it fills
        // are built here.
        findallcityPersneter.setFindallcity();
        View contentView = LayoutInflater.from(this).inflate(R.layout.material_screen_address, null);
        mPopWindow2 = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow2.setContentView(contentView);
        // These views use the ids wushujuLinear1 and youLinear1 inside the popup's own layout.
        // They are separate from the activity's fields of those names.
        wushujuLinear2 = contentView.findViewById(R.id.wushujuLinear1);
        youLinear2 = contentView.findViewById(R.id.youLinear1);
        View view = contentView.findViewById(R.id.view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow2.dismiss();
            }
        });

        mScreenAddressPopupDatas = new ArrayList<>();
        screenAddressRecycler = contentView.findViewById(R.id.screen_recycler1);
        screenAddresPopupAdapter = new MaterialAdderssPopupAdapter(this, mScreenAddressPopupDatas, new MaterialAdderssPopupAdapter.Click() {
            @Override
            public void onClick(View view, int position, String name, String nameId) {
                // A pick sets the city filter and the text of screenAddressCheck, then asks for
                // the nearby list at once with the current labels.
                screenAddressCheck.setText(name);
                adderss = nameId;
                showProgressDialog(getString(R.string.progress), true);
                getlistmerchantmaterialPersenter.getGetlistmerchantmaterial(String.valueOf(FragmentMain.lat),
                        String.valueOf(FragmentMain.lng), adderss, "1", String.valueOf(page), labels);
                mPopWindow2.dismiss();
            }
        });
        screenAddressRecycler.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        screenAddressRecycler.setAdapter(screenAddresPopupAdapter);

        // orderSubmissionPop now points to this popup's button. Tapping it resets the city text
        // and clears both filters.
        orderSubmissionPop = contentView.findViewById(R.id.orderSubmissionPop);
        orderSubmissionPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                screenAddressCheck.setText("全部");
                adderss = "";
                labels = "";
                showProgressDialog(getString(R.string.progress), true);
                getlistmerchantmaterialPersenter.getGetlistmerchantmaterial(String.valueOf(FragmentMain.lat),
                        String.valueOf(FragmentMain.lng), adderss, "1", String.valueOf(page), labels);
                mPopWindow2.dismiss();
            }
        });


        mPopWindow2.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow2.setFocusable(true);
        mPopWindow2.setOutsideTouchable(true);
        mPopWindow2.update();

        View rootview1 = LayoutInflater.from(this).inflate(R.layout.fragment_nearby, null);
        mPopWindow2.showAtLocation(rootview1, Gravity.BOTTOM, 0, 0);

    }

    @Override
    public void getFindallcity_success(List<GetFindallcityBean> ls_bean) {
        dismissProgressDialog();
        // Each reply first clears the old cities; an empty reply then shows the no-data view.
        mScreenAddressPopupDatas.clear();
        if (ls_bean.size() != 0) {
            for (int i = 0; i < ls_bean.size(); i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("city", ls_bean.get(i).getName());
                map.put("citycode", ls_bean.get(i).getCitycode());
                map.put("lat", ls_bean.get(i).getLat());
                map.put("lng", ls_bean.get(i).getLng());
                map.put("pname", ls_bean.get(i).getPname());
                map.put("adCode", ls_bean.get(i).getAdcode());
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
    public void getFindallcity_fail(int errorcode, String message) {
        dismissProgressDialog();
        // A failed city request leaves the list as it was and only shows the no-data view.
        wushujuLinear2.setVisibility(View.VISIBLE);
        youLinear2.setVisibility(View.GONE);
    }



}
