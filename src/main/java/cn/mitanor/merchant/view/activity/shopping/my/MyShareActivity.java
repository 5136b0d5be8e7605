/*
 * Shows a list of merchants for the current user and location, with pull-to-refresh, load-more, a
 * label filter popup and an address filter popup. initData creates the three presenters and sends
 * the first list request. getGetmerchantList_success rebuilds mDatas from the beans and notifies
 * the adapter, which shares that same list. Every list request sends the current page, adderss and
 * labels fields, so a refresh, load-more or filter change keeps the other two values. The label
 * and address callbacks write into lists and views that exist only after their popup has been
 * opened, so each popup method sends its request and then builds those views.
 */
package cn.mitanor.merchant.view.activity.shopping.my;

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
import cn.mitanor.merchant.bean.shopping.GetalllabelsBean;
import cn.mitanor.merchant.bean.shopping.GetmerchantListBean;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_Getallcltybycitycode;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_Getalllabels;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetmerchantList;
import cn.mitanor.merchant.presenter.sign.shopping.GetallcltybycitycodePersenter;
import cn.mitanor.merchant.presenter.sign.shopping.GetalllabelsPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.GetmerchantListPersenter;
import cn.mitanor.merchant.view.activity.shopping.shopping.recycler.HeaderRecyclerView;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.SourceMaterialActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.StoreDetailsInIfActivity;
import cn.mitanor.merchant.view.adapter.shopping.MyShareAdapter;
import cn.mitanor.merchant.view.adapter.shopping.ScreenAdderssPopupAdapter;
import cn.mitanor.merchant.view.adapter.shopping.ScreenPopupAdapter;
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
 * 我要发圈界面
 */

public class MyShareActivity extends BaseActivity implements View.OnClickListener, V_Getalllabels, V_GetmerchantList , V_Getallcltybycitycode {

    /**
     * Every list request passes this field as its page size, always starting from 10 and
     * growing in steps of 10.
     */
    private MyShareAdapter adapter;

    /**
     * Back arrow. onClick routes its id to finish().
     */
    private ImageView returns;

    /**
     * Pull-to-refresh container. initViews installs a listener on it that resends the list request
     * for both pull-down and load-more.
     */
    private TwinklingRefreshLayout mTwinklingRefreshLayout;
    private RecyclerView recyclerView;

    /**
     * Created in initData. Every list request in this class goes through it, and its results come
     * back to getGetmerchantList_success or getGetmerchantList_fail.
     */
    GetmerchantListPersenter listPersenter;
    /**
     * One map per merchant, keyed by bean field names such as "merchantId", "type" and "variety".
     * MyShareAdapter holds this same list object, so the success callback refills it in place and
     * only calls notifyDataSetChanged. The adapter's click positions index straight into it.
     */
    private List<Map<String, Object>> mDatas;


    /**
     * Set to 1 by pull-down refresh and to 2 by load-more. The share click handler declares a
     * local String with the same name, which hides this field inside that handler.
     */
    private int type = 1;
    /**
     * Sent as the fifth argument of every list request. It starts at 10, pull-down sets it back to
     * 10, and each load-more adds 10. Filter changes send whatever value it holds at that moment.
     */
    private int page = 10;


    /**
     * Empty-state view and list view of the main screen. The list callbacks always show exactly
     * one of the two.
     */
    private LinearLayout wushujuLinear, youLinear;
    /**
     * The same pair inside the label popup. showPopupWindow assigns them again on every open, and
     * the label callbacks toggle them.
     */
    private LinearLayout wushujuLinear3, youLinear3;

    //筛选按钮
    private LinearLayout screen;
    //筛选地址
    private LinearLayout mScreenAddress;
    /**
     * Created in initData. showPopupWindow calls it each time the label popup opens.
     */
    private GetalllabelsPersenter getalllabelsPersenter;
    /**
     * Latest non-empty label response. Its beans carry select flags that the popup toggles and the
     * submit button reads, so selections last until a new response replaces this list.
     */
    private List<GetalllabelsBean> labelList;
    /**
     * Comma-joined ids of the selected labels, sent as the last argument of every list request. It
     * starts empty and changes only when the label popup is submitted.
     */
    private String labels = "";//标签类型
    /**
     * Value taken from the chosen address item and sent as the sixth list-request argument. It
     * starts empty.
     */
    private String adderss = "";//地址链接名称
    private ScreenPopupAdapter screenPopupAdapter;
    private HeaderRecyclerView screenRecycler;
    private List<Map<String, Object>> mScreenPopupDatas;//筛选适配器数据
    private List<Map<String, Object>> mScreenAddressPopupDatas;//地址筛选适配器数据


    //地址筛选弹窗
    private LinearLayout wushujuLinear2, youLinear2;
    /**
     * Both popups assign this field, so it holds the submit button of whichever popup was opened
     * most recently.
     */
    private Button orderSubmissionPop;

    /**
     * Each popup method replaces its PopupWindow with a new instance on every open. Only the
     * latest one is reachable from here.
     */
    private PopupWindow mPopWindow, mPopWindow2;


    private HeaderRecyclerView screenAddressRecycler;
    /**
     * Shows the name of the chosen address item on the main screen.
     */
    private CheckBox screenAddressCheck;
    private ScreenAdderssPopupAdapter screenAddresPopupAdapter;

    private GetallcltybycitycodePersenter getallcltybycitycodePersenter;
    /**
     * Latest non-empty address response.
     */
    private List<GetallcltybycitycodeBean> adderssList;

    private TextView myShare;


    /**
     * Starts the screen with no extras. Everything it requests comes from FragmentMain's static
     * fields.
     */
    public static void newIntent(Context context) {
        Intent intent = new Intent(context, MyShareActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_share);
    }




    @Override
    public void initViews() {
        // Binds the main-screen views, sets up the refresh layout and builds the list adapter over
        // mDatas.
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);
        wushujuLinear = (LinearLayout) findViewById(R.id.wushujuLinear);
        youLinear = (LinearLayout) findViewById(R.id.youLinear);

        screenAddressCheck = (CheckBox) findViewById(R.id.screenAddressCheck);

        mScreenAddress = (LinearLayout) findViewById(R.id.screenAddress);
        mScreenAddress.setOnClickListener(this);

        screen = (LinearLayout) findViewById(R.id.screen);
        screen.setOnClickListener(this);

        mDatas = new ArrayList<Map<String, Object>>();

        //刷新加载控件
        mTwinklingRefreshLayout = (TwinklingRefreshLayout) findViewById(R.id.material_swipe);
        // Arrow header for pull-down, and a loading footer for load-more.
        SinaRefreshView headerView1 = new SinaRefreshView(this);
        headerView1.setArrowResource(R.mipmap.arrow);
        headerView1.setTextColor(0xff745D5C);
        mTwinklingRefreshLayout.setHeaderView(headerView1);
        LoadingView loadingView1 = new LoadingView(this);
        mTwinklingRefreshLayout.setBottomView(loadingView1);


        mTwinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {

            // Pull-down resets the page size to 10, so the list is rebuilt from the
            // shortest result.
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                type = 1;
                page = 10;
                // Shows a progress dialog that either list callback dismisses.
                showProgressDialog(getString(R.string.progress), true);
                listPersenter.getGetmerchantList(FragmentMain.userId, FragmentMain.lat + "", FragmentMain.lng + "", "1", page + "", adderss, labels);
                // The refresh indicator stops after a fixed 2 seconds, whether or not the response
                // has arrived.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }

            // Load-more does not append. It grows the page size by 10 and sends the fourth
            // argument as "1" again, and the success callback clears mDatas before filling it.
            // After two load-mores the request carries "1" and "30", and the list is replaced by
            // that whole result.
            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                // With page at 20, one load-more sends "1" and "30". The new result then replaces
                // the whole list.
                type = 2;
                page = page + 10;
                showProgressDialog(getString(R.string.progress), true);
                listPersenter.getGetmerchantList(FragmentMain.userId, FragmentMain.lat + "", FragmentMain.lng + "", "1", page + "", adderss, labels);
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.material_recycler);

        // Row taps open the store details with the row's merchantId and "0". Share taps branch on
        // the row's "type" and "variety" values.
        adapter = new MyShareAdapter(this, mDatas, new MyShareAdapter.Click() {

            @Override
            public void onClick(View view, final int position) {
                StoreDetailsInIfActivity.newIntent(MyShareActivity.this,mDatas.get(position).get("merchantId").toString(),"0");
            }

            @Override
            public void onClickShare(View view, final int p) {
                // Null map values stay null here, so a row without a type does nothing on share.
                final String type = mDatas.get(p).get("type") != null ? mDatas.get(p).get("type").toString() : null;
                final String variety = mDatas.get(p).get("variety") != null ? mDatas.get(p).get("variety").toString() : null;

                if (type != null) {
                    // Rows of type "0" let the user pick between two entries, which pass "1" or
                    // "0" as the third argument. Any other type passes the row's variety, if it has
                    // one, straight through without a dialog.
                    if (type.equals("0")) {
                        MaterialDialog materialDialog = new MaterialDialog(MyShareActivity.this);
                        materialDialog.show(new MaterialDialog.PicturePickerCallBack() {
                            @Override
                            public void onPhotoClick() {
                                SourceMaterialActivity.newIntent(MyShareActivity.this, mDatas.get(p).get("merchantId").toString(), "1","0");
                            }

                            @Override
                            public void onAlbumClick() {
                                SourceMaterialActivity.newIntent(MyShareActivity.this, mDatas.get(p).get("merchantId").toString(), "0","0");
                            }
                        });
                    } else if (variety != null) {
                        SourceMaterialActivity.newIntent(MyShareActivity.this, mDatas.get(p).get("merchantId").toString(), variety,"0");
                    }
                }
            }
        });


        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onClick(View view) {
        // Routes clicks from the filter bar, the back arrow and the address bar to their handlers.
        switch (view.getId()) {

            //筛选
            case R.id.screen:
                showPopupWindow();
                break;
            //返回
            case R.id.returns:
                finish();
                break;
            //地址筛选
            case R.id.screenAddress:
                screenAddress();
                break;

        }
    }

    @Override
    public void initData() {
        // The progress dialog shown here is dismissed by either list callback.
        showProgressDialog(getString(R.string.progress), true);
        getallcltybycitycodePersenter = new GetallcltybycitycodePersenter(this);
        listPersenter = new GetmerchantListPersenter(this);
        getalllabelsPersenter = new GetalllabelsPersenter(this);
        // The first request uses page 10 with an empty address and empty labels.
        listPersenter.getGetmerchantList(FragmentMain.userId, FragmentMain.lat + "", FragmentMain.lng + "", "1", page + "", adderss, labels);

    }

    @Override
    public void getGetmerchantList_success(List<GetmerchantListBean> ls_bean) {
        dismissProgressDialog();

        // Clearing first makes each response replace the list rather than add to it. This matches
        // load-more sending ever larger page sizes from the start.
        mDatas.clear();
        if (ls_bean.size() != 0) {
            for (int i = 0; i < ls_bean.size(); i++) {
                Map<String, Object> map = new HashMap<String, Object>();

                // A missing bargainId or couponId is stored as an empty string. All other fields
                // are copied as they come, nulls included.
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
            // On an empty result, mDatas is already cleared above but the adapter is not notified.
            // Only the visibility of the two views changes.
            wushujuLinear.setVisibility(View.VISIBLE);
            youLinear.setVisibility(View.GONE);
        }
    }

    @Override
    public void getGetmerchantList_fail(int errorcode, String message) {
        // On failure the rows in mDatas stay as they were. Only the empty-state view is brought
        // forward.
        dismissProgressDialog();
        wushujuLinear.setVisibility(View.VISIBLE);
        youLinear.setVisibility(View.GONE);
    }

    /**
     * 筛选弹窗
     */
    private void showPopupWindow() {
        // The request goes out before the popup is built. Its callback fills mScreenPopupDatas and
        // toggles wushujuLinear3 and youLinear3, all of which are assigned further down in this
        // method.
        getalllabelsPersenter.getalllabels("");//接口请求 获取标签类型
        View contentView = LayoutInflater.from(this).inflate(R.layout.nearby_screen, null);
        mPopWindow = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow.setContentView(contentView);

        wushujuLinear3 = (LinearLayout) contentView.findViewById(R.id.wushujuLinear);
        youLinear3 = (LinearLayout) contentView.findViewById(R.id.youLinear);

        View view = contentView.findViewById(R.id.view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow.dismiss();
            }
        });

        // A fresh list on each open. The label callback clears and fills it, and the adapter
        // receives it here.
        mScreenPopupDatas = new ArrayList<Map<String, Object>>();
        screenRecycler = (HeaderRecyclerView) contentView.findViewById(R.id.screen_recycler);
        screenPopupAdapter = new ScreenPopupAdapter(this, mScreenPopupDatas, new ScreenPopupAdapter.Click() {
            @Override
            public void onClick(View view, int position) {

            }

            @Override
            public void onClicLable(View view, int position, int positionLabel, CheckBox itemName) {//多选，标签操作
                // Flips the select flag on the bean inside labelList itself, so the state stays
                // until submit reads it or a new label response replaces labelList.
                List<GetalllabelsBean.MerchantLabelListBean> list = labelList.get(position).getMerchantLabelList();
                GetalllabelsBean.MerchantLabelListBean bean = list.get(positionLabel);

                if (bean.getSelect() == 1) {
                    bean.setSelect(0);
                    itemName.setChecked(false);
                } else {
                    bean.setSelect(1);
                    itemName.setChecked(true);
                }
            }
        });

        screenRecycler.setLayoutManager(new LinearLayoutManager(this));
        screenRecycler.setAdapter(screenPopupAdapter);

        Button colar = (Button) contentView.findViewById(R.id.colar);
        colar.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Resends the list request with the current labels, so toggles that were never
                // submitted do not change the list. They do stay set in labelList.
                listPersenter.getGetmerchantList(FragmentMain.userId, FragmentMain.lat + "", FragmentMain.lng + "", "1", page + "", adderss, labels);
                mPopWindow.dismiss();
            }
        });
        //提交
        orderSubmissionPop = (Button) contentView.findViewById(R.id.orderSubmissionPop);
        orderSubmissionPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Joins the ids of every selected label. For example, if ids 3 and 7 are selected,
                // atr becomes ",3,7" and then "3,7" after the leading comma is removed. If none
                // are selected, atr stays "" and that clears the label filter.
                String atr = "";
                // 标签尚未加载时跳过拼接
                if (labelList != null) {
                    for (int i = 0; i < labelList.size(); i++) {

                        for (int j = 0; j < labelList.get(i).getMerchantLabelList().size(); j++) {
                            if (labelList.get(i).getMerchantLabelList().get(j).getSelect() == 1) {
                                atr += "," + labelList.get(i).getMerchantLabelList().get(j).getId();
                            }
                        }
                    }
                }
                if (atr.startsWith(",")) {
                    atr = atr.substring(1);
                }
                labels = atr;//将拼接的标签赋值给labels
                listPersenter.getGetmerchantList(FragmentMain.userId, FragmentMain.lat + "", FragmentMain.lng + "", "1", page + "", adderss, labels);
                mPopWindow.dismiss();
            }
        });

        // A background drawable combined with outside-touchable lets a tap outside the popup
        // dismiss it.
        mPopWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow.setFocusable(true);
        mPopWindow.setOutsideTouchable(true);
        mPopWindow.update();

        // Pinned to the bottom with zero offsets. The anchor is a newly inflated view of
        // fragment_nearby.
        View rootview1 = LayoutInflater.from(this).inflate(R.layout.fragment_nearby, null);
        mPopWindow.showAtLocation(rootview1, Gravity.BOTTOM, 0, 0);
    }

    /**
     * 地址弹出框
     */
    private void screenAddress() {
        // Asks for the address entries of FragmentMain.cityId. The callback fills
        // mScreenAddressPopupDatas and the wushujuLinear2/youLinear2 pair, both assigned later in
        // this method.
        getallcltybycitycodePersenter.getallcltybycitycode(FragmentMain.cityId);

        View contentView = LayoutInflater.from(this).inflate(R.layout.screen_address, null);
        mPopWindow2 = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        mPopWindow2.setContentView(contentView);

        wushujuLinear2 = (LinearLayout) contentView.findViewById(R.id.wushujuLinear1);
        youLinear2 = (LinearLayout) contentView.findViewById(R.id.youLinear1);

        View view = contentView.findViewById(R.id.view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow2.dismiss();
            }
        });

        // A fresh list on each open. getGetallcltybycitycode_success clears and fills it.
        mScreenAddressPopupDatas = new ArrayList<Map<String, Object>>();
        screenAddressRecycler = (HeaderRecyclerView) contentView.findViewById(R.id.screen_recycler1);

        screenAddresPopupAdapter = new ScreenAdderssPopupAdapter(this, mScreenAddressPopupDatas, new ScreenAdderssPopupAdapter.Click() {
            @Override
            public void onClick(View view, int position) {

            }

            @Override
            public void onClicLable(View view, int position, int positionLabel, String name, String itemName) {
                // The display name goes to the check box, and the item value becomes the address
                // filter. The list is then requested again with the current page and labels, and
                // the popup closes.
                screenAddressCheck.setText(name);
                adderss = itemName;

                //重新请求数据
                listPersenter.getGetmerchantList(FragmentMain.userId, FragmentMain.lat + "", FragmentMain.lng + "", "1", page + "", adderss, labels);
                mPopWindow2.dismiss();
            }
        });
        screenAddressRecycler.setLayoutManager(new LinearLayoutManager(this));
        screenAddressRecycler.setAdapter(screenAddresPopupAdapter);

        orderSubmissionPop = (Button) contentView.findViewById(R.id.orderSubmissionPop);
        // The submit button here only closes the popup. The address filter changes solely through
        // an item tap.
        orderSubmissionPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPopWindow2.dismiss();
            }
        });
        // Same dismissal setup as the label popup: a tap outside closes it.
        mPopWindow2.setBackgroundDrawable(new BitmapDrawable());
        mPopWindow2.setFocusable(true);
        mPopWindow2.setOutsideTouchable(true);
        mPopWindow2.update();

        View rootview1 = LayoutInflater.from(this).inflate(R.layout.fragment_nearby, null);
        mPopWindow2.showAtLocation(rootview1, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void getGetallcltybycitycode_success(List<GetallcltybycitycodeBean> ls_bean) {
        // Hands the beans to the adapter and also rebuilds the map rows from each bean's name,
        // citycode and id. On an empty response the rows stay cleared and only the empty-state
        // view is shown.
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

            wushujuLinear2.setVisibility(View.GONE);
            youLinear2.setVisibility(View.VISIBLE);
        } else {
            wushujuLinear2.setVisibility(View.VISIBLE);
            youLinear2.setVisibility(View.GONE);
        }
    }

    @Override
    public void getGetallcltybycitycode_fail(int errorcode, String message) {
        // On failure the popup shows its empty state. The address filter keeps its current value.
        wushujuLinear2.setVisibility(View.VISIBLE);
        youLinear2.setVisibility(View.GONE);
    }


    @Override
    public void getGetalllabels_success(List<GetalllabelsBean> ls_bean) {
        // Replaces labelList only when the response is non-empty, which also discards earlier
        // select flags. Each map row carries the label group's content as "name".
        mScreenPopupDatas.clear();
        if (ls_bean.size() != 0) {
            labelList = ls_bean;
            screenPopupAdapter.setLs_bean(ls_bean, true);
            for (int i = 0; i < ls_bean.size(); i++) {
                Map<String, Object> map = new HashMap<String, Object>();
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
        // On failure the label popup shows its empty state. labelList and any selections in it are
        // kept.
        wushujuLinear3.setVisibility(View.VISIBLE);
        youLinear3.setVisibility(View.GONE);
    }

    /**
     * Token errors get no handling on this screen.
     */
    @Override
    public void user_token(int errorcode, String message) {

    }
}
