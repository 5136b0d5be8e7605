/*
 * Shows one group-buying goods item and lets the user collect it, add it to the cart, buy it,
 * share it or open the earn-by-sharing page. The goodsId and groupId intent extras key every
 * request: initData starts the presenters, and each V_* callback fills its part of the page. That
 * includes the countdown, prices, photo banner, HTML description, up to five comments, the nearby
 * list and two scrolling lists of recent buyers. On each onResume a WebSocket is opened; its text
 * messages reach the UI thread through mMainHandler and are inserted into both buyer lists. Prices
 * move between screens through the "type" and "money" SharedPreferences files. Sharing sets
 * typeShare first, then asks for share data, and getGetShareGroup_success builds and sends the
 * share.
 */
package cn.mitanor.merchant.view.activity.shopping.shopping.groupBuying;

import android.Manifest;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.icu.util.TimeZone;
import android.media.MediaActionSound;
import android.net.ParseException;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewStub;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.shopping.DataBean;
import cn.mitanor.merchant.bean.shopping.GetAgentShareMoneyBean;
import cn.mitanor.merchant.bean.shopping.GetCouponDetailBean;
import cn.mitanor.merchant.bean.shopping.GetPayOrderBean;
import cn.mitanor.merchant.bean.shopping.GetShareGroupBean;
import cn.mitanor.merchant.bean.shopping.GetShipAdressByUserIdBean;
import cn.mitanor.merchant.bean.shopping.GoodsCommentBean;
import cn.mitanor.merchant.bean.shopping.GoodsisHomeListBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_Complain;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetAgentShareMoney;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetCouponDetail;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetPayOrder;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetShareGroup;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetShipAdressByUserId;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GoodsComment;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GoodsisHomeList;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_SaveCollection;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_Service;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_ShoppingCartSave;
import cn.mitanor.merchant.presenter.sign.shopping.GetAgentShareMoneyPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.GetCouponDetailPersnenter;
import cn.mitanor.merchant.presenter.sign.shopping.GetPayOrderPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.GetShareGroupPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.GetShipAdressByUserIdPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.GoodsCommentPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.GoodsisHomeListPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.SaveCollectionPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.ServicePersenter;
import cn.mitanor.merchant.presenter.sign.shopping.ShoppingCartSavePersnerter;
import cn.mitanor.merchant.view.BaseActivity;
import cn.mitanor.merchant.view.LoginActivity;
import cn.mitanor.merchant.view.MainActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.city.CommonPopWindow;
import cn.mitanor.merchant.view.activity.shopping.shopping.city.MapLocationHelper;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.SaveMoneyGroupActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.SourceMaterialGroupActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.UserCommentsActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.view.LimitScrollerView;
import cn.mitanor.merchant.view.adapter.shopping.GroupBuyingStoreEvaluationAdapter;
import cn.mitanor.merchant.view.adapter.shopping.NearbyCutAdapter;
import cn.mitanor.merchant.view.adapter.shopping.StroePhotoAdapter;
import cn.mitanor.merchant.view.dialog.dg.shopping.ComplaintDialog;
import cn.mitanor.merchant.view.dialog.dg.shopping.IsLoginDialog;
import cn.mitanor.merchant.view.dialog.dg.shopping.PublictwoNoticeDialog;
import cn.mitanor.merchant.view.fragment.FragmentMain;
import cn.mitanor.merchant.view.web.InvitationCodeActivity;
import cn.mitanor.merchant.view.web.TextActivity;
import cn.mitanor.utils.AutoFitTextView;
import cn.mitanor.utils.BitMapUtil;
import cn.mitanor.utils.CircleImageView;
import cn.mitanor.utils.GlideRoundTransform;
import cn.mitanor.utils.ImageUtil;
import cn.mitanor.utils.RewritePopwindow;
import cn.mitanor.utils.T;
import cn.mitanor.utils.UM.Defaultcontent;
import cn.mitanor.utils.tiem.CustomDigitalClock;
import cn.mitanor.utils.util.scroll.MyScrollView;
import cn.mitanor.utils.util.scroll.ScreenUtil;

import com.amap.api.location.AMapLocation;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.my.fakerti.util.ToastUtility;
import com.my.fakerti.widget.view.dialog.PhotoDialog;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;
import com.youth.banner.Banner;
import com.youth.banner.loader.ImageLoader;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

/**
 * 拼团详情
 */

public class GroupBuyingDetailsActivity extends BaseActivity implements View.OnClickListener, MapLocationHelper.LocationCallBack, CommonPopWindow.ViewClickListener,
        V_Complain, V_Service, V_GetPayOrder, V_GoodsisHomeList, V_GetCouponDetail,V_ShoppingCartSave,
        V_GoodsComment,V_SaveCollection,V_GetShareGroup,V_GetAgentShareMoney,V_GetShipAdressByUserId {


    /**
     * Back arrow; its listener only finishes the activity.
     */
    private ImageView returns;
    /**
     * The four TextViews below receive the day, hour, minute and second strings that the countdown
     * listener pushes on every tick.
     */
    public TextView day;
    public TextView time;
    public TextView min;
    public TextView second;
    /**
     * Countdown widget armed in getGetCouponDetail_success with an absolute end time in
     * milliseconds.
     */
    public CustomDigitalClock remainTime;
    public NearbyCutAdapter mShopAdapter;
    ImageView iv_material;
    private Banner bannerView;
    TextView presentPrice;
    TextView sharePrice;
    private RelativeLayout userComments;
    private RelativeLayout addtocart;
    private ImageView shopSharing;//分享
    private RelativeLayout rushToBuy;//立即抢购
    CheckBox shouchengImg;
    private CheckBox storeCollection;//收藏
    private ImageView more;
    /**
     * Latitude, longitude and address are written by onCallLocationSuc each time a location fix
     * arrives.
     */
    private double LngMap;
    private double latMap;
    private String address;

    /**
     * Extra keys written by newIntent. The rest of the activity reads the literal strings
     * "goodsId" and "groupId", so these values must stay equal to them.
     */
    private static final String GOODSID = "goodsId";
    private static final String GROUPID = "groupId";

    private OkHttpClient mOkHttpClient;

    /**
     * Live socket, set only in onOpen and cleared on close. While it is null, every send in this
     * class is skipped.
     */
    private WebSocket mWebSocket;
    //监听回调 Handler
    private Handler mMainHandler;
    /**
     * Time in milliseconds of the last click that passed the one-second debounce in onClick. It
     * starts at 0, so the first click always passes.
     */
    long lastClick;

    /**
     * Starts this screen for one goods item. Both ids are passed as string extras and later feed
     * every presenter call and the socket URL.
     */
    public static void newIntent(Context context, String goodsId, String groupId) {
        Intent intent = new Intent(context, GroupBuyingDetailsActivity.class);
        intent.putExtra(GOODSID, goodsId);
        intent.putExtra(GROUPID, groupId);
        context.startActivity(intent);
    }

    public static final String RESULT = "order";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // All view binding happens elsewhere. onCreate only sets the layout and builds the handler
        // that carries socket messages onto the UI thread.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_buying_details);
        // Handles messages built by ClientWebSocketListener. Message.obtain leaves what at 0,
        // which is why case 0 is the only branch. A message needs at least three comma-separated
        // parts, icon, name and coupon text. For example "a,b,c" becomes DataBean("a","b","c"),
        // and shorter messages are dropped.
        mMainHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        // Each message schedules one fixed reply on the socket ten seconds later.
                        // If the socket has been closed and cleared by then, the reply is skipped.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mWebSocket != null) {
                                    mWebSocket.send("收到");
                                }
                            }
                        }, 10000);
                        String text = msg.obj.toString();
                        if (text != null) {
                            String[] str = text.split(",");
                            if (str.length > 2) {
                                String head = str[0];
                                String name = str[1];
                                String couponName = str[2];
                                DataBean bean = new DataBean(head, name, couponName);
                                // The adapter is null until getGetPayOrder_success or its fail
                                // callback has run. Messages that arrive before that update
                                // nothing.
                                if (rushCouponAdapter != null) {
                                    if (rushCouponAdapter.getDatas() != null) {
                                        limitScrollerViewTop.setVisibility(View.VISIBLE);
                                        limitScrollerView.setVisibility(View.VISIBLE);
                                        rl_marquee_view.setVisibility(View.VISIBLE);
                                        List<DataBean> datas = rushCouponAdapter.getDatas();
                                        // The new buyer goes in at visibleIndex, the index
                                        // reported last by either scroller, so the two lists share
                                        // one position. The index must not exceed the list size,
                                        // or the insertion throws.
                                        datas.add(visibleIndex, bean);
                                        rushCouponAdapter.setDatas(datas);
                                        // Rebuilds the visible rows at once instead of waiting for
                                        // the next scroll step. It shows limit items from
                                        // dataIndex and wraps to 0 at the end. With limit 3, five
                                        // items and dataIndex 4, items 4, 0 and 1 are shown and
                                        // dataIndex ends at 2.
                                        limitScrollerView.ll_down.removeAllViews();
                                        for (int i = 0; i < limitScrollerView.limit; i++) {
                                            if (limitScrollerView.dataIndex >= limitScrollerView.adapter.getCount()) {//数据循环显示
                                                limitScrollerView.dataIndex = 0;
                                            }
                                            View view = limitScrollerView.adapter.getView(limitScrollerView.dataIndex);
                                            view.setClickable(true);
                                            // Row views are routed to the activity's onClick.
                                            // Their ids match no case there, but each tap still
                                            // passes the debounce and resets lastClick.
                                            view.setOnClickListener(GroupBuyingDetailsActivity.this);
                                            limitScrollerView.ll_down.addView(view);
                                            limitScrollerView.dataIndex++;
                                        }
                                    } else {
                                        limitScrollerView.setVisibility(View.GONE);
                                    }
                                }
                                // Same insertion and rebuild for the top scroller. Both adapters
                                // hold their own lists, so each one gets its own copy of the new
                                // entry.
                                if (rushCouponAdapterTop != null) {
                                    if (rushCouponAdapterTop.getDatas() != null) {
                                        limitScrollerViewTop.setVisibility(View.VISIBLE);
                                        limitScrollerView.setVisibility(View.VISIBLE);
                                        rl_marquee_view.setVisibility(View.VISIBLE);
                                        List<DataBean> datasTop = rushCouponAdapterTop.getDatas();
                                        datasTop.add(visibleIndex, bean);
                                        rushCouponAdapterTop.setDatas(datasTop);
                                        limitScrollerViewTop.ll_down.removeAllViews();
                                        for (int i = 0; i < limitScrollerViewTop.limit; i++) {
                                            if (limitScrollerViewTop.dataIndex >= limitScrollerViewTop.adapter.getCount()) {//数据循环显示
                                                limitScrollerViewTop.dataIndex = 0;
                                            }
                                            View view = limitScrollerViewTop.adapter.getView(limitScrollerViewTop.dataIndex);
                                            view.setClickable(true);
                                            view.setOnClickListener(GroupBuyingDetailsActivity.this);
                                            limitScrollerViewTop.ll_down.addView(view);
                                            limitScrollerViewTop.dataIndex++;
                                        }
                                    } else {
                                        limitScrollerViewTop.setVisibility(View.GONE);
                                    }
                                }

                            }
                        }
                        break;
                }
            }

        };


    }

    @Override
    public void onStart() {
        super.onStart();
        // Needs initViews to have bound the banner and both scrollers before onStart runs. onStop
        // reverses each of these three calls.
        bannerView.startAutoPlay();
        limitScrollerView.startScroll();
        limitScrollerViewTop.startScroll();

    }

    @Override
    public void onStop() {
        super.onStop();
        bannerView.stopAutoPlay();
        limitScrollerView.cancel();
        limitScrollerViewTop.cancel();
    }

    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Countdown digits; their text is set only by the clock listener.
        remainTime = (CustomDigitalClock) findViewById(R.id.remainTime);
        day = (TextView) findViewById(R.id.day);
        time = (TextView) findViewById(R.id.time);
        min = (TextView) findViewById(R.id.min);
        second = (TextView) findViewById(R.id.second);
        iv_material = (ImageView) findViewById(R.id.iv_material);
        iv_material.setOnClickListener(this);
        presentPrice = (TextView) findViewById(R.id.presentPrice);
        sharePrice = (TextView) findViewById(R.id.sharePrice);
        userComments = (RelativeLayout) findViewById(R.id.userComments);
        userComments.setOnClickListener(this);
        addtocart = (RelativeLayout) findViewById(R.id.addtocart);
        addtocart.setOnClickListener(this);
        shopSharing = (ImageView) findViewById(R.id.shopSharing);
        shopSharing.setOnClickListener(this);
        rushToBuy = (RelativeLayout) findViewById(R.id.rushToBuy);
        rushToBuy.setOnClickListener(this);
        shouchengImg = (CheckBox) findViewById(R.id.shouchengImg);
        shouchengImg.setOnClickListener(this);
        storeCollection = (CheckBox) findViewById(R.id.storeCollection);
        storeCollection.setOnClickListener(this);
        more = (ImageView) findViewById(R.id.more);
        go_shouye = (RelativeLayout) findViewById(R.id.go_shouye);
        go_shouye.setOnClickListener(this);
        go_shouchang = (RelativeLayout) findViewById(R.id.go_shouchang);
        go_shouchang.setOnClickListener(this);
        locationAdderess = (TextView) findViewById(R.id.locationAdderess);
        lin = (LinearLayout) findViewById(R.id.lin);
        re = (RelativeLayout) findViewById(R.id.re);
        shopName = (TextView) findViewById(R.id.shopName);
        score = (TextView) findViewById(R.id.score);
        surplus = (TextView) findViewById(R.id.surplus);
        typeName = (TextView) findViewById(R.id.typeName);
        present = (TextView) findViewById(R.id.present);
        leaveNum = (TextView) findViewById(R.id.leaveNum);

        shopHours = (TextView) findViewById(R.id.shopHours);
        shopM = (TextView) findViewById(R.id.shopM);

        account = (WebView) findViewById(R.id.account);
        getAgent = (RelativeLayout) findViewById(R.id.getAgent);
        getAgent.setOnClickListener(this);
        //new MediaActionSound类的对象用于播放默认的拍照声音
        mCameraSound = new MediaActionSound();
        mCameraSound.load(MediaActionSound.SHUTTER_CLICK);

        iamge = (ImageView) findViewById(R.id.iamge);
        iamge1 = (ImageView) findViewById(R.id.iamge1);
        bottom = (LinearLayout) findViewById(R.id.bottom);
        bottom.setOnClickListener(this);
        //商品图片
        bannerView = (Banner) findViewById(R.id.recycler_banner);
        myScrollView = (MyScrollView) findViewById(R.id.myScrollView);

        // Starts the page at the top of the scroll view.
        myScrollView.fullScroll(ScrollView.FOCUS_UP);

        ivReturnTop = (ImageView) findViewById(R.id.iv_return_top);
        //设置掉到顶部的图标
        myScrollView.setImgeViewOnClickGoToFirst(ivReturnTop);
        //获取屏幕的高度
        int screenHeight = ScreenUtil.getScreenSize(getApplicationContext())[1];
        myScrollView.setScreenHeight(screenHeight);
        // On every scroll step two checks run. One shows or hides the floating tab bar, and the
        // other moves the tab highlight between description and reviews by where the review block
        // now sits.
        myScrollView.setScrollViewListener(new MyScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(MyScrollView scrollView, int x, int y, int oldx, int oldy) {

                //下拉漂浮视图
                setFloatingWindow();
                //根据位置切换评价标签
                userReviewsWindow();

            }
        });
        //店铺简介
        platformReasons = (TextView) findViewById(R.id.platformReasons);
        // The description tab starts selected. platform() and userReviews() switch the highlight
        // later.
        platformReasons.setOnClickListener(this);
        platformReasons.setTextColor(getResources().getColor(R.color.vip_top));
        platformReasons.setBackgroundResource(R.drawable.store_details);
        //店铺评论
        userReviews = (TextView) findViewById(R.id.userReviews);
        userReviews.setOnClickListener(this);
        //下拉平台介绍
        platformReasons2 = (TextView) findViewById(R.id.platformReasons2);
        platformReasons2.setOnClickListener(this);
        //下拉店铺评论
        userReviews2 = (TextView) findViewById(R.id.userReviews2);
        userReviews2.setOnClickListener(this);

        d_tv = (TextView) findViewById(R.id.d_tv);
        linGone = (LinearLayout) findViewById(R.id.linGone);
        linYongHu = (LinearLayout) findViewById(R.id.linYongHu);

        pingTai = (TextView) findViewById(R.id.pingTai);

        viewStub = (ViewStub) findViewById(R.id.view_stub);

        // Waits 100 ms on a worker thread, then inflates the nearby-goods stub on the UI thread.
        // mShopAdapter and mListDatas stay null until stub runs, and the nearby request is started
        // inside stub so that its callback never finds them null.
        new Thread() {
            @Override
            public void run() {
                super.run();
                try {
                    Thread.sleep(100);
                    //在这里执行耗时操作
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            //完成Ui操作
                            View view = viewStub.inflate();
                            stub(view);

                        }
                    });
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }.start();

        limitScrollerView = (LimitScrollerView) findViewById(R.id.limitScroll);
        // Both scrollers write the same visibleIndex field, so it holds the index from whichever
        // scroller reported last.
        limitScrollerView.setCurrentVisibleListener(new LimitScrollerView.setCurrentVisibleListener() {
            @Override
            public void visibleListener(int index) {
                visibleIndex = index;
            }
        });

        //如果需要设置点击事件则实现你需要的接口类型并实现接口方法并设置监听
        limitScrollerView.setOnItemClickListener(new LimitScrollerView.OnItemClickListener() {
            @Override
            public void onItemClick(Object obj) {
                if (obj instanceof DataBean) {
                    DataBean bean = (DataBean) obj;
                }
            }
        });
        rl_marquee_view = (RelativeLayout) findViewById(R.id.rl_marquee_view);
        limitScrollerViewTop = (LimitScrollerView) findViewById(R.id.limitScrollTop);
        limitScrollerViewTop.setCurrentVisibleListener(new LimitScrollerView.setCurrentVisibleListener() {
            @Override
            public void visibleListener(int index) {
                visibleIndex = index;
            }
        });

        //如果需要设置点击事件则实现你需要的接口类型并实现接口方法并设置监听
        limitScrollerViewTop.setOnItemClickListener(new LimitScrollerView.OnItemClickListener() {
            @Override
            public void onItemClick(Object obj) {
                if (obj instanceof DataBean) {
                    DataBean bean = (DataBean) obj;

                }
            }
        });

        wushujuLinear1 = (LinearLayout) findViewById(R.id.wushujuLinear1);
        youLinear1 = (RelativeLayout) findViewById(R.id.youLinear1);
        //以下是用户评价
        mUserReviewsDatas = new ArrayList<>();
        imageBeans = new ArrayList<>();
        userReviewsRecyclerView = (RecyclerView) findViewById(R.id.userReviews_recycler);
        userReviewsRecyclerView.setNestedScrollingEnabled(false);
        userReviewsCouponAdapter = new GroupBuyingStoreEvaluationAdapter(this, imageBeans, mUserReviewsDatas, new StroePhotoAdapter.PhotoListener() {
            @Override
            public void photoOnclickListener(String photoPath, View v) {
                // The photo dialog is made on the first tap and reused. An empty path only shows a
                // toast.
                if (!TextUtils.isEmpty(photoPath)) {
                    if (dialog == null) {
                        dialog = new PhotoDialog(GroupBuyingDetailsActivity.this);
                    }
                    dialog.setPhotoPath(GroupBuyingDetailsActivity.this, photoPath);
                    dialog.show();
                } else {
                    T.show(GroupBuyingDetailsActivity.this, "图片暂时无法预览");
                }

            }
        }, new GroupBuyingStoreEvaluationAdapter.Click() {
            @Override
            public void onClick1(View v, int position) {

            }
        });

        userReviewsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        userReviewsRecyclerView.setAdapter(userReviewsCouponAdapter);

    }


    //收藏
    private SaveCollectionPersenter collectionPersenter;
    //分享
    public GetShareGroupPersenter shareGroupPersenter;

    /**
     * Binds the inflated nearby section and starts its data request. This runs once, on the UI
     * thread, after the delayed stub inflation in initViews.
     */
    public void stub(View view) {
        nearby_tt = (TextView) view.findViewById(R.id.nearby_tt);
        all = (RelativeLayout) view.findViewById(R.id.all);
        all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AllNearbyActivity.newIntent(GroupBuyingDetailsActivity.this);
            }
        });
        nearbyRecycler = (RecyclerView) view.findViewById(R.id.nearbyRecycler);
        mListDatas = new ArrayList<>();
        // A tap on a nearby row opens a new instance of this screen for that row. Its goodsId and
        // groupId map values must be non-null, because toString is called on them.
        mShopAdapter = new NearbyCutAdapter(this, mListDatas, new NearbyCutAdapter.Click() {
            @Override
            public void onClick(View v, int position) {
                GroupBuyingDetailsActivity.newIntent(GroupBuyingDetailsActivity.this,
                        mListDatas.get(position).get("goodsId").toString(),
                        mListDatas.get(position).get("groupId").toString());
            }
        });
        nearbyRecycler.setLayoutManager(new LinearLayoutManager(this));
        nearbyRecycler.setHasFixedSize(true);//保持大小不变
        nearbyRecycler.setNestedScrollingEnabled(false);//禁止滑动
        nearbyRecycler.setAdapter(mShopAdapter);

        homeListPersenter = new GoodsisHomeListPersenter(this);
        // Nearby goods are requested for FragmentMain.cityId. The reply lands in
        // getGoodsisHomeList_success.
        homeListPersenter.setGoodsisHomeList(FragmentMain.cityId);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Reconnects the socket on every resume. webSocketConnect closes the previous socket
        // first.
        webSocketConnect();

        // The "type" preference carries price state back from other screens. "下单成功" sets isDown to
        // 0 and restores the prices saved in the "money" file. "1" sets isDown to 1 and shows
        // goodsPrice minus shareMoney; for example 99.0 and 10.0 give "¥89.0".
        sharedPreferences = getSharedPreferences("type", MODE_PRIVATE);
        String type = "";
        type = (sharedPreferences.getString("type", ""));
        if (type.equals("下单成功")) {
            isDown = 0;
            sharedPreferences = getSharedPreferences("money", MODE_PRIVATE);
            presentPrice.setText("¥" + sharedPreferences.getString("goodsPrice", ""));
            sharePrice.setText("¥" + sharedPreferences.getString("sharePrice", ""));
        } else if (type.equals("1")) {
            if (goodsPrice != null && shareMoney != null) {
                isDown = 1;
                double money = Double.parseDouble(goodsPrice) - Double.parseDouble(shareMoney);
                presentPrice.setText("¥" + money);
            }
        }
    }

    @Override
    public void initData() {
        //分享
        shareGroupPersenter = new GetShareGroupPersenter(this);
        //联系商家
        servicePersenter = new ServicePersenter(this);
        //收藏
        collectionPersenter = new SaveCollectionPersenter(this);
        //联系商家
        servicePersenter.getService();

        // Without the goodsId extra none of these presenters is created. The click paths that use
        // them depend on this extra being present.
        if (getIntent().getStringExtra("goodsId") != null) {
            //拼团规则
            ruleListPersnerter = new GetPayOrderPersenter(this);
            ruleListPersnerter.getGetPayOrder(getIntent().getStringExtra("goodsId"));
            //列表商品详情
            couponDetailPersnenter = new GetCouponDetailPersnenter(this);
            couponDetailPersnenter.getGetCouponDetail(FragmentMain.userId, getIntent().getStringExtra("goodsId"),getIntent().getStringExtra("groupId") );
            //添加商品信息
            cartSavePersnerter = new ShoppingCartSavePersnerter(this);
            //评价
            commentPersenter = new GoodsCommentPersenter(this);
            // Asks for comments with the arguments "1" and "10". The success callback keeps at
            // most five of them.
            commentPersenter.setGoodsComment(getIntent().getStringExtra("goodsId"), "1", "10");
            //获取代理分享赚钱信息
            shareMoneyPersenter = new GetAgentShareMoneyPersenter(this);
            // The agent share amount arrives in getGetAgentShareMoney_success and is saved to the
            // "money" preferences for onResume.
            shareMoneyPersenter.getGetAgentShareMoney(getIntent().getStringExtra("goodsId"), FragmentMain.userId);
            //获取用户收货地址服务
            adressByUserIdPersenter = new GetShipAdressByUserIdPersenter(this);
            // The address list chooses addressId, which rushToBuy passes on to the order
            // confirmation.
            adressByUserIdPersenter.getGetShipAdressByUserId(FragmentMain.userId);
        }

    }

    //商品数量
    private int num;
    //活动状态
    private int status = 0;
    /**
     * 1 when the shown price has the share amount taken off, 0 otherwise. It is passed as a string
     * to the order confirmation screen.
     */
    private int isDown;
    private GetPayOrderPersenter ruleListPersnerter;
    private GetCouponDetailPersnenter couponDetailPersnenter;
    private ShoppingCartSavePersnerter cartSavePersnerter;
    private String shopHhone;
    public ServicePersenter servicePersenter;
    private String goodsName;
    private String goodsPrice;
    private String shareMoney;
    private ViewStub viewStub;
    private ImageView iamge;
    private ImageView iamge1;
    private PhotoDialog dialog;

    private MediaActionSound mCameraSound;

    @Override
    public void onClick(View v) {
        // One-second debounce for all clicks sent to this listener. With clicks at 5000 ms and
        // 5600 ms, the second one only shows a toast. mView keeps the last accepted view so the
        // share handler can anchor its popup to it.
        if (System.currentTimeMillis() - lastClick > 1000) {
            lastClick = System.currentTimeMillis();
            mView = v;
            switch (mView.getId()) {
                // A CheckBox has already flipped its checked state when onClick runs. A checked
                // box therefore sends "1", and an unchecked one sends "0". The other collection
                // box is set to match, so both stay in step.
                case R.id.storeCollection://收藏
                    if (!FragmentMain.userId.equals("")) {
                        if (storeCollection.isChecked()) {
                            showProgressDialog(getString(R.string.progress), true);
                            collectionPersenter.getSaveCollection(FragmentMain.userId, getIntent().getStringExtra("goodsId"), getIntent().getStringExtra("groupId"), "1");
                            storeCollection.setChecked(true);
                            shouchengImg.setChecked(true);
                        } else {
                            showProgressDialog(getString(R.string.progress), true);
                            collectionPersenter.getSaveCollection(FragmentMain.userId, getIntent().getStringExtra("goodsId"), getIntent().getStringExtra("groupId"), "0");
                            storeCollection.setChecked(false);
                            shouchengImg.setChecked(false);
                        }
                    } else {
                        storeCollection.setChecked(false);
                        shouchengImg.setChecked(false);
                        if (loginDialog == null)
                            loginDialog = new IsLoginDialog(this);
                        loginDialog.setOnClickDialog(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                LoginActivity.newIntent(GroupBuyingDetailsActivity.this);
                            }
                        });
                        loginDialog.show();
                    }
                    break;
                case R.id.shopSharing:// 分享
                    // Builds the promotion page URL from the configured base, a fixed port and
                    // path, and the current userId, then opens it in the invitation screen.
                    String url_ = RequestUrl.myurl + ":27001/share/page/getAgentCode?userId=" + FragmentMain.userId;
                    InvitationCodeActivity.newIntent(GroupBuyingDetailsActivity.this, url_, "推广");
                    break;
                case R.id.platformReasons2://下拉之平台介绍
                    platform();
                    // Posted so the scroll happens after layout. It scrolls to 1200 px below
                    // pingTai's top, not to pingTai itself.
                    myScrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            myScrollView.scrollTo(0, pingTai.getTop() + 1200);
                        }
                    });
                    break;
                case R.id.userReviews2://下拉之用户评论

                    // Posted so linYongHu has its final top before the scroll. The tab highlight
                    // is switched after the scroll has been made.
                    myScrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            myScrollView.scrollTo(0, linYongHu.getTop());
                            userReviews();
                        }
                    });
                    break;
                // Requires login and the detail's status. Only status 1 sends the cart request,
                // with goodsPrice as the price.
                case R.id.addtocart://加入购物车
                    if (!FragmentMain.userId.equals("")) {
                        if (status == 1) {
                            showProgressDialog(getString(R.string.progress), true);
                            cartSavePersnerter.getShoppingCartSave(getIntent().getStringExtra("goodsId"), getIntent().getStringExtra("groupId"), FragmentMain.userId, goodsPrice);
                        } else if (status == 2) {
                            ToastUtility.showToast("活动已结束,请选择其他活动");
                        } else if (status == 3) {
                            ToastUtility.showToast("活动尚未开始,敬请期待");
                        }
                    } else {
                        if (loginDialog == null)
                            loginDialog = new IsLoginDialog(this);
                        loginDialog.setOnClickDialog(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                LoginActivity.newIntent(GroupBuyingDetailsActivity.this);
                            }
                        });
                        loginDialog.show();
                    }

                    break;
                case R.id.platformReasons://平台简介
                    platform();
                    break;
                case R.id.userReviews://用户评价
                    myScrollView.post(new Runnable() {
                        @Override
                        public void run() {
                            myScrollView.scrollTo(0, linYongHu.getTop());
                            userReviews();
                        }
                    });
                    break;
                case R.id.userComments:
                    String shop = "all";
                    // Opens the full comment list with "all" and an empty second argument for this
                    // goods item.
                    UserCommentsActivity.newIntent(GroupBuyingDetailsActivity.this, shop, "", getIntent().getStringExtra("goodsId"));
                    break;
                case R.id.iv_material://素材
                    if (!FragmentMain.userId.equals("")){
                        // Requires login and opens the material screen for this group and goods
                        // with a fixed image address.
                        SourceMaterialGroupActivity.newIntent(GroupBuyingDetailsActivity.this, getIntent().getStringExtra("groupId"), getIntent().getStringExtra("goodsId"),"https://images.shop.example:9443/images/8a70295b31d34512a318ba1417bdeae5.png");

                    }else {
                        if (loginDialog == null)
                            loginDialog = new IsLoginDialog(this);
                        loginDialog.setOnClickDialog(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                LoginActivity.newIntent(GroupBuyingDetailsActivity.this);
                            }
                        });
                        loginDialog.show();
                    }

                    break;
                case R.id.go_shouye://home
                    Intent intent3 = new Intent(GroupBuyingDetailsActivity.this, MainActivity.class);
                    // Returns to the main screen with the "order" extra set.
                    intent3.putExtra("order", "order");
                    startActivity(intent3);
                    break;
                case R.id.shouchengImg://收藏
                    if (!FragmentMain.userId.equals("")) {
                        if (shouchengImg.isChecked()) {
                            showProgressDialog(getString(R.string.progress), true);
                            collectionPersenter.getSaveCollection(FragmentMain.userId, getIntent().getStringExtra("goodsId"), getIntent().getStringExtra("groupId"), "1");
                            storeCollection.setChecked(true);
                            shouchengImg.setChecked(true);
                        } else {
                            showProgressDialog(getString(R.string.progress), true);
                            collectionPersenter.getSaveCollection(FragmentMain.userId, getIntent().getStringExtra("goodsId"), getIntent().getStringExtra("groupId"), "0");
                            storeCollection.setChecked(false);
                            shouchengImg.setChecked(false);
                        }
                    } else {
                        storeCollection.setChecked(false);
                        shouchengImg.setChecked(false);
                        if (loginDialog == null)
                            loginDialog = new IsLoginDialog(this);
                        loginDialog.setOnClickDialog(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                LoginActivity.newIntent(GroupBuyingDetailsActivity.this);
                            }
                        });
                        loginDialog.show();
                    }
                    break;
                // Buying requires login, a remaining quantity above zero and status 1, checked in
                // that order. Each failed check shows its own toast, or the login dialog.
                case R.id.rushToBuy://直接购买
                    //判断登录没
                    if (!FragmentMain.userId.equals("")) {
                        if (num > 0) {
                            if (status == 1) {
                                //心跳机制提示有用户拼团
                                if (mWebSocket != null){
                                    // Tells the socket server that this user started a group
                                    // purchase, if a socket is open.
                                    mWebSocket.send("1,"+FragmentMain.userId);}

                                if (addressId != null){
                                    // Passes name, price, the "xiangqing" source tag, an empty
                                    // string, addressId, isDown and shareMoney to the confirmation
                                    // screen, in the order its newIntent expects.
                                    GroupBuyingOrderConfirmActivity.newIntent(this, getIntent().getStringExtra("goodsId"), getIntent().getStringExtra("groupId"), goodsName, goodsPrice, "xiangqing", "", addressId,String.valueOf(isDown),shareMoney);

                                    //重置 code 中的 errCode 为 -1
                                    SharedPreferences userInfo = getSharedPreferences("code", 0);
                                    SharedPreferences.Editor editor = userInfo.edit();
                                    editor.putInt("errCode", -1);
                                    editor.putInt("a",0);
                                    editor.commit();
                                }


                            } else if (status == 2) {
                                dismissProgressDialog();
                                ToastUtility.showToast("活动已结束,请选择其他活动");
                            } else if (status == 3) {
                                dismissProgressDialog();
                                ToastUtility.showToast("活动尚未开始,敬请期待");
                            }
                        } else {
                            dismissProgressDialog();
                            ToastUtility.showToast("商品数量不足,暂无法购买");
                        }
                    } else {
                        if (loginDialog == null)
                            loginDialog = new IsLoginDialog(this);
                        loginDialog.setOnClickDialog(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                LoginActivity.newIntent(GroupBuyingDetailsActivity.this);
                            }
                        });
                        loginDialog.show();
                    }
                    break;

                //去赚钱
                case R.id.getAgent:
                    if (!FragmentMain.userId.equals("")) {
                        if (mWebSocket != null){
                            mWebSocket.send("2,"+FragmentMain.userId);}

                        screenshot();
                        screenshot1();
                        BitmapDrawable bmpDraw = (BitmapDrawable) iamge1.getDrawable();
                        Bitmap bmp = bmpDraw.getBitmap();

                        //定义一个ByteArrayOutputStream
                        ByteArrayOutputStream baos = new ByteArrayOutputStream();
                        // 压缩图片
                        bmp.compress(Bitmap.CompressFormat.PNG, 100, baos);
                        // 转换为字节数组
                        byte[] b = baos.toByteArray();

                        String fileName = "picture.png";

                        // 打开输出流将图片数据填入文件中

                        FileOutputStream fileOutStream = null;
                        try {
                            fileOutStream = openFileOutput(fileName, Context.MODE_PRIVATE);
                            fileOutStream.write(b);
                        } catch (IOException e) {
                            e.printStackTrace();
                        } finally {
                            if (fileOutStream != null) {
                                try {
                                    fileOutStream.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                            }
                        }

                        // The next screen gets the file name and reads the file itself. The group
                        // id goes under the key "gorudId", and the receiver must read that exact
                        // key.
                        Intent intent = new Intent(this, SaveMoneyGroupActivity.class);
                        intent.putExtra("picture", fileName);
                        intent.putExtra("goodsId", getIntent().getStringExtra("goodsId"));
                        intent.putExtra("gorudId", getIntent().getStringExtra("groupId"));
                        startActivity(intent);
                    }
                    break;


            }
        } else {
            ToastUtility.showToast("不要点那么快");
        }
    }

    String addressId="";
    //获取用户默认地址
    GetShipAdressByUserIdPersenter adressByUserIdPersenter;
    /**
     * Chooses the first address whose isDefault is 1, and otherwise the first address. For [A(0),
     * B(1)] the loop stores A and then returns with B. For [A(0), C(0)] it ends with A. An empty
     * list leaves addressId unchanged.
     */
    @Override
    public void getGetShipAdressByUserId_success(List<GetShipAdressByUserIdBean> ls_bean) {
        dismissProgressDialog();
        if (ls_bean.size() != 0) {
            for (int i = 0; i < ls_bean.size(); i++) {
                if (ls_bean.get(i).getIsDefault()==1) {
                    addressId=ls_bean.get(i).getId();
                    return;
                }else {
                    addressId=ls_bean.get(0).getId();
                }
            }
        }

    }

    @Override
    public void getGetShipAdressByUserId_fail(int errorcode, String message) {
        dismissProgressDialog();


    }

    int fontSize = 1;
    private List<Map<String, Object>> mUserReviewsDatas;
    List<List<GoodsCommentBean.ImageBean>> imageBeans;
    private GoodsCommentPersenter commentPersenter;

    /**
     * Rebuilds the comment rows from the reply, keeping at most five. With eight comments the loop
     * stops once the fifth map is added, and imageBeans also gets five entries. An empty reply
     * shows the no-data layout instead.
     */
    @Override
    public void getGoodsComment_success(List<GoodsCommentBean> ls_bean) {
        dismissProgressDialog();
        mUserReviewsDatas.clear();
        if (ls_bean.size() != 0) {

            for (int i = 0; i < ls_bean.size(); i++) {
                List<GoodsCommentBean.ImageBean> bean = ls_bean.get(i).getImage();
                imageBeans.add(bean);
                // The map keys are the ones GroupBuyingStoreEvaluationAdapter reads for each
                // comment row.
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("circleImageView", ls_bean.get(i).getHeadImage());
                map.put("eva_user_name", ls_bean.get(i).getNickName());
                map.put("replyTiem", ls_bean.get(i).getCreateTime());
                map.put("eva_context", ls_bean.get(i).getCommentContent());
                map.put("id", ls_bean.get(i).get_id());
                map.put("quality", ls_bean.get(i).getQuality());
                mUserReviewsDatas.add(map);
                if (mUserReviewsDatas.size() == 5) {
                    break;
                }

            }
            userReviewsCouponAdapter.notifyDataSetChanged();
            wushujuLinear1.setVisibility(View.GONE);
            youLinear1.setVisibility(View.VISIBLE);
        } else {
            wushujuLinear1.setVisibility(View.VISIBLE);
            youLinear1.setVisibility(View.GONE);
        }
    }

    @Override
    public void getGoodsComment_fail(int errorcode, String message) {
        dismissProgressDialog();
        wushujuLinear1.setVisibility(View.VISIBLE);
        youLinear1.setVisibility(View.GONE);

    }

    //分享代理赚钱
    private GetAgentShareMoneyPersenter shareMoneyPersenter;

    /**
     * Fills the page from the detail reply. It sets both collection boxes, arms the countdown,
     * stores num, status, shareMoney and goodsPrice for the click handlers, and then loads the
     * banner and the HTML description.
     */
    @Override
    public void getGetCouponDetail_success(GetCouponDetailBean ls_bean) {
        dismissProgressDialog();
        if (ls_bean != null) {
            if (ls_bean.getGoods() != null) {

                if (!ls_bean.getGoods().isCollection()) {
                    storeCollection.setChecked(false);
                } else {
                    storeCollection.setChecked(true);
                }
                if (!ls_bean.getGoods().isCollection()) {

                    shouchengImg.setChecked(false);
                } else {
                    shouchengImg.setChecked(true);

                }

                //结束时间（秒）
                long utime = ls_bean.getGoods().getUtime();
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                sdf.setTimeZone(java.util.TimeZone.getTimeZone("GMT+8"));
                Date date = new Date(System.currentTimeMillis());
                long a = Long.valueOf(dateToStamp(sdf.format(date))) + utime * 1000;

                remainTime.setEndTime(a);
                remainTime.setClockListener(new CustomDigitalClock.ClockListener() {
                    @Override
                    public void remainFiveMinutes() {

                    }

                    @Override
                    public void timeEnd() {

                    }

                    // Called for every countdown tick with ready-made strings, which are copied
                    // straight into the four digit views.
                    @Override
                    public void onClick(String dayStr, String hoursStr, String minutesStr, String secondStr) {
                        day.setText(dayStr);
                        time.setText(hoursStr);
                        min.setText(minutesStr);
                        second.setText(secondStr);
                    }
                });
                if (ls_bean.getGoods().getName() != null) {
                    goodsName = ls_bean.getGoods().getName();
                    shopName.setText(ls_bean.getGoods().getName());
                }
                // num and status gate the cart and buy clicks in onClick.
                num = ls_bean.getGoods().getLeaveNum();
                status = ls_bean.getGoods().getStatus();

                if (String.valueOf(ls_bean.getGoods().getShareMoney()) != null) {
                    shareMoney=String.valueOf(ls_bean.getGoods().getShareMoney());
                }

                if (String.valueOf(ls_bean.getGoods().getScore()) != null) {
                    score.setText("评分：" + String.valueOf(ls_bean.getGoods().getScore()));
                }
                if (ls_bean.getGoods().getTypename() != null) {
                    typeName.setText(ls_bean.getGoods().getTypename());
                }


                if (String.valueOf(ls_bean.getGoods().getOriginal()) != null) {
                    leaveNum.setText("原价 ¥ ：" + String.valueOf(ls_bean.getGoods().getOriginal()));
                    // Adds the strike-through flag to the existing paint flags with OR, so the
                    // other flags stay as they are.
                    leaveNum.getPaint().setFlags(leaveNum.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线
                }

                if (String.valueOf(ls_bean.getGoods().getPresent()) != null) {
                    // goodsPrice is kept as the string form of the present price. onResume and the
                    // share callback parse it back to a double.
                    goodsPrice = String.valueOf(ls_bean.getGoods().getPresent());
                    presentPrice.setText("¥ " + goodsPrice);
                    present.setText("¥ " + String.valueOf(ls_bean.getGoods().getPresent()));
                }
                // Saves goodsPrice so a later onResume can restore it after an order has been
                // placed.
                SharedPreferences userInfo = getSharedPreferences("money", MODE_PRIVATE);
                SharedPreferences.Editor editor = userInfo.edit();
                editor.putString("goodsPrice", goodsPrice);
                editor.commit();

                if (String.valueOf(ls_bean.getGoods().getLeaveNum()) != null) {
                    surplus.setText("剩余：" + String.valueOf(ls_bean.getGoods().getLeaveNum()) + "份");
                }
            }

            // Passes the album URLs to the banner, which loads each one with Glide and moves on
            // every 2000 ms.
            if (ls_bean.getGoodsAlbum().size() != 0) {
                List<String> iamgelist = new ArrayList<>();
                for (int i = 0; i < ls_bean.getGoodsAlbum().size(); i++) {
                    iamgelist.add(ls_bean.getGoodsAlbum().get(i).getUrl());

                }

                bannerView.setImageLoader(new ImageLoader() {
                    @Override
                    public void displayImage(Context context, Object path, ImageView imageView) {
                        Glide.with(GroupBuyingDetailsActivity.this).load(path).into(imageView);
                    }
                });
                bannerView.setDelayTime(2000);
                bannerView.setImages(iamgelist);
                bannerView.start();
            }


            if (ls_bean.getGoodsEvaluation() != null && ls_bean.getGoodsEvaluation().getAccount() != null) {
                //自适应屏幕大小
                account.setWebViewClient(new MyWebViewClient());
                account.addJavascriptInterface(new JavaScriptInterface(this), "imagelistner");
                account.getSettings().setJavaScriptEnabled(true);
                account.getSettings().setSupportZoom(true);
                account.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
//               禁止webview的滑动的方法
                account.setOnTouchListener(new View.OnTouchListener() {
                    @Override
                    public boolean onTouch(View v, MotionEvent event) {
                        return true;
                    }
                });
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    account.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                }
                // Maps the WebView text size to fontSize, from 1 for SMALLEST to 5 for LARGEST.
                // Any other value leaves it unchanged.
                if (account.getSettings().getTextSize() == WebSettings.TextSize.SMALLEST) {
                    fontSize = 1;
                } else if (account.getSettings().getTextSize() == WebSettings.TextSize.SMALLER) {
                    fontSize = 2;
                } else if (account.getSettings().getTextSize() == WebSettings.TextSize.NORMAL) {
                    fontSize = 3;
                } else if (account.getSettings().getTextSize() == WebSettings.TextSize.LARGER) {
                    fontSize = 4;
                } else if (account.getSettings().getTextSize() == WebSettings.TextSize.LARGEST) {
                    fontSize = 5;
                }
                // Loads the description HTML with no base URL, as UTF-8 text.
                account.loadDataWithBaseURL(null, ls_bean.getGoodsEvaluation().getAccount(), "text/html", "utf-8", null);
            }
        }
    }

    @Override
    public void getGetCouponDetail_fail(int errorcode, String message) {
        dismissProgressDialog();

    }

    private List<Map<String, Object>> mListDatas;

    /**
     * Replaces the nearby rows with one map per item in the keys NearbyCutAdapter reads. A null
     * reply clears the list without telling the adapter.
     */
    @Override
    public void getGoodsisHomeList_success(List<GoodsisHomeListBean> ls_bean) {
        mListDatas.clear();
        if (ls_bean != null) {
            for (int i = 0; i < ls_bean.size(); i++) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("headImage", ls_bean.get(i).getHeadImage());
                map.put("goodsId", ls_bean.get(i).getGoodsId());
                map.put("groupId", ls_bean.get(i).getGroupId());
                map.put("name", ls_bean.get(i).getName());
                map.put("totalNum", ls_bean.get(i).getTotalNum());
                // As in NearbyFragment, "leaveNum" holds the number taken (total minus left), which
                // NearbyCutAdapter shows after 已抢 and compares with totalNum for 已抢光.
                map.put("leaveNum", String.valueOf(ls_bean.get(i).getTotalNum() - ls_bean.get(i).getLeaveNum()));
                map.put("original", ls_bean.get(i).getOriginal());
                map.put("status", ls_bean.get(i).getStatus());
                mListDatas.add(map);
            }
            mShopAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getGoodsisHomeList_fail(int errorcode, String message) {

    }


    //附近商品数据
    private GoodsisHomeListPersenter homeListPersenter;

    /**
     * Opens the live-activity socket. The path is the device MAC, then "/3,", then the goods id,
     * then the user id, for example "<base>0A:1B:2C:3D:4E:5F/3,g1,u1". This runs on every
     * onResume; the socket left from the last one is closed first, and each call builds a new
     * OkHttpClient.
     */
    private void webSocketConnect() {
        // Closing with code 1000 before dropping the reference ends the previous session. The
        // listener's onClosed skips it, because mWebSocket no longer points to it.
        if (mWebSocket != null) {
            mWebSocket.close(1000, "再见");
            mWebSocket = null;
        }
        String mac = getMacAddress();

        // The full URL is the configured base, the MAC text, "/3," and the goods and user ids.
        // mWebSocket stays null until onOpen, so sends made while the socket connects are skipped.
        mOkHttpClient = new OkHttpClient();
        final Request request = new Request.Builder()
                .url(RequestUrl.webSocketUrl + mac + "/3," + getIntent().getStringExtra("goodsId") + "," + FragmentMain.userId)

                .build();
        ClientWebSocketListener listener = new ClientWebSocketListener();
        mOkHttpClient.newWebSocket(request, listener);
        // Shutting down the dispatcher's executor lets the connect task that was already queued
        // run, but this client accepts no new tasks. The next call builds a fresh client.
        mOkHttpClient.dispatcher().executorService().shutdown();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closing here ends the session when the screen is destroyed, so later messages and
        // delayed replies find no socket.
        if (mWebSocket != null) {
            mWebSocket.close(1000, "再见");
            mWebSocket = null;
        }
    }

    //获取设备MAC地址，取不到时使用默认值
    public String getMacAddress() {
        // Tries eth1 and then wlan0, and formats each hardware byte as two uppercase hex digits
        // joined by colons. For example {0x0A, -1} gives "0A:FF", since a negative byte is
        // formatted as its unsigned value. With no interface or no address it falls back to a
        // fixed string.
        StringBuffer buf = new StringBuffer();
        String macAddress;
        try {
            NetworkInterface networkInterface = NetworkInterface.getByName("eth1");
            if (networkInterface == null) {
                networkInterface = NetworkInterface.getByName("wlan0");
            }
            byte[] addr = networkInterface == null ? null : networkInterface.getHardwareAddress();
            if (addr == null) {
                macAddress = "02:00:00:00:00:02";
            } else {
                for (byte b : addr) {
                    buf.append(String.format("%02X:", b));
                }
                // Removes the trailing colon left by the loop.
                if (buf.length() > 0) {
                    buf.deleteCharAt(buf.length() - 1);
                }
                macAddress = buf.toString();
            }
        } catch (SocketException e) {
            e.printStackTrace();
            macAddress = "02:00:00:00:00:02";
        }
        return macAddress;
    }

    /**
     * Runs on OkHttp's threads. Nothing here touches views; each message is handed to mMainHandler
     * instead.
     */
    private final class ClientWebSocketListener extends WebSocketListener {
        //连接成功
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);

            // The socket is published only now, so sends are skipped until the connection is open.
            // The first frame sends "5," and the user id.
            mWebSocket = webSocket;
            webSocket.send("5," + FragmentMain.userId);
        }

        //收到消息
        @Override
        public void onMessage(WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);
            //客户端收到消息（来自服务端)
            Message message = Message.obtain();
            message.obj = text;
            mMainHandler.sendMessage(message);
        }

        //收到消息
        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            super.onMessage(webSocket, bytes);

            Message message = Message.obtain();
            // Binary frames are decoded as UTF-8 and handled exactly like text frames.
            message.obj = bytes.utf8();
            mMainHandler.sendMessage(message);
        }


        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            super.onClosing(webSocket, code, reason);
            // Answers the server's close with normal code 1000, so the close handshake can finish.
            webSocket.close(1000, "再见");
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
            // Clears the field once the server has closed, so later sends and delayed
            // acknowledgements are skipped. A socket already replaced leaves the field alone.
            if (mWebSocket == webSocket) {
                mWebSocket.close(1000, "再见");
                mWebSocket = null;
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            super.onFailure(webSocket, t, response);

        }

    }


    //刷新跑马灯
    @Override
    public void getGetPayOrder_success(List<GetPayOrderBean> ls_bean) {
        // Builds both buyer scrollers from the same records, each with its own list. setDatas runs
        // on every loop pass with the same list, so the end state is the full list. A null reply
        // hides the section; an empty one still shows it with no rows.
        if (ls_bean != null) {
            limitScrollerViewTop.setVisibility(View.VISIBLE);
            limitScrollerView.setVisibility(View.VISIBLE);
            rl_marquee_view.setVisibility(View.VISIBLE);

            // The adapter is attached before it has data. The list it keeps is the same one the
            // socket handler later adds to.
            rushCouponAdapter = new MyLimitScrollAdapter(this);
            limitScrollerView.setDataAdapter(rushCouponAdapter);
            List<DataBean> datas = new ArrayList<>();
            for (int i = 0; i < ls_bean.size(); i++) {
                String head = ls_bean.get(i).getHeadImage();
                String couponName = ls_bean.get(i).getGoodsName();
                String name = ls_bean.get(i).getNickNime();
                datas.add(new DataBean(head, name, couponName));
                rushCouponAdapter.setDatas(datas);
            }

            rushCouponAdapterTop = new MyLimitScrollTopAdapter(this);
            limitScrollerViewTop.setDataAdapter(rushCouponAdapterTop);

            List<DataBean> datasTop = new ArrayList<>();
            for (int i = 0; i < ls_bean.size(); i++) {
                String head = ls_bean.get(i).getHeadImage();
                String couponName = ls_bean.get(i).getGoodsName();
                String name = ls_bean.get(i).getNickNime();
                datasTop.add(new DataBean(head, name, couponName));
                rushCouponAdapterTop.setDatas(datasTop);

            }

        } else {
            limitScrollerViewTop.setVisibility(View.GONE);
            limitScrollerView.setVisibility(View.GONE);
            rl_marquee_view.setVisibility(View.GONE);
        }

    }

    @Override
    public void getGetPayOrder_fail(int errorcode, String message) {
        dismissProgressDialog();
        // Gives each scroller an empty list so socket messages can still be inserted, then hides
        // the section.
        rushCouponAdapter = new MyLimitScrollAdapter(this);
        limitScrollerView.setDataAdapter(rushCouponAdapter);
        List<DataBean> datas = new ArrayList<>();

        rushCouponAdapter.setDatas(datas);

        rushCouponAdapterTop = new MyLimitScrollTopAdapter(this);
        limitScrollerViewTop.setDataAdapter(rushCouponAdapterTop);

        List<DataBean> datasTop = new ArrayList<>();

        rushCouponAdapterTop.setDatas(datasTop);

        limitScrollerViewTop.setVisibility(View.GONE);
        limitScrollerView.setVisibility(View.GONE);
        rl_marquee_view.setVisibility(View.GONE);

    }

    @Override
    public void getGetShareGroup_success(GetShareGroupBean ls_bean) {
        //修改价格之后，恢复保存状态
        SharedPreferences userInfo_ = getSharedPreferences("type", MODE_PRIVATE);
        SharedPreferences.Editor editor = userInfo_.edit();
        editor.putString("type", "");
        editor.commit();

        if (ls_bean != null) {
            // The server's isDown replaces the local value. When it is 1, the price shown is
            // goodsPrice minus shareMoney, if both are known.
            isDown = ls_bean.getIsDown();
            if (isDown==1){
                if (goodsPrice != null && shareMoney != null) {
                    double money = Double.parseDouble(goodsPrice) - Double.parseDouble(shareMoney);
                    presentPrice.setText("¥" + money);
                }
            }




            // Title, path and user name are kept for the mini-program share built below.
            if (ls_bean.getPath() != null) {
                path = ls_bean.getPath();
            }
            if (ls_bean.getTitle() != null) {
                titleUM = ls_bean.getTitle();
            }
            if (ls_bean.getUserName() != null) {
                userName = ls_bean.getUserName();
            }
            // Image choice: an empty sharePicture falls back to getImage, a non-empty one is
            // loaded itself, and a null one also falls back to getImage. With no image to load,
            // only the progress dialog is dismissed.
            if (ls_bean.getSharePicture() != null) {
                if (ls_bean.getSharePicture().equals("")) {
                    if (ls_bean.getImage() != null) {
                        Glide.with(this).load(ls_bean.getImage()).asBitmap().into(new SimpleTarget<Bitmap>() {
                            @Override
                            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                dismissProgressDialog();
                                image = resource;
                                // typeShare "1" shares a mini-program card to the WEIXIN platform
                                // with the page screenshot as thumbnail. "2" builds a poster for
                                // WEIXIN_CIRCLE. "3", set by the share listener, only stores the
                                // loaded image.
                                if (typeShare.equals("1")) {
                                    dismissProgressDialog();
                                    UMMin umMin = new UMMin(Defaultcontent.url);
                                    //小程序头像
                                    /*注意：图片不能大于128k*/
                                    umMin.setThumb(new UMImage(GroupBuyingDetailsActivity.this, saveBitmap));
                                    //标题
                                    umMin.setTitle(titleUM);
                                    //描述
                                    umMin.setDescription(titleUM);
                                    //路径
                                    umMin.setPath(path);
                                    //小程序原始id,在微信平台查询
                                    umMin.setUserName(userName);
                                    new ShareAction(GroupBuyingDetailsActivity.this).withMedia(umMin)
                                            .setPlatform(SHARE_MEDIA.WEIXIN)
                                            .setCallback(shareListener).share();
                                } else if (typeShare.equals("2")) {
                                    dismissProgressDialog();
                                    // Poster layout: the loaded image is scaled to a square one
                                    // third of the background's width. For a 900x1200 background
                                    // it is 300x300, placed at x (450-300)/2 = 75 and y
                                    // (1200-300)/2 = 450. The text is drawn at (450, 600).
                                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.baidu1);
                                    if (image != null && !image.equals("")) {
                                        Bitmap mm = imageScale(image, bitmap.getWidth() / 3, bitmap.getWidth() / 3);

                                        Bitmap m1 = ImageUtil.createWaterMaskLeftBottom(bitmap, mm, (bitmap.getWidth() / 2 - mm.getWidth()) / 2, (bitmap.getHeight() - mm.getHeight()) / 2);
                                        Bitmap m = createBitmap(m1, "长按识别，进店去看看", 16, bitmap.getWidth() / 2, bitmap.getHeight() / 2);


                                        //拼接
                                        UMImage imagelocal = new UMImage(GroupBuyingDetailsActivity.this, newBitmap(saveBitmap1, BitMapUtil.ImageCompress(m)));

                                        imagelocal.setThumb(new UMImage(GroupBuyingDetailsActivity.this, newBitmap(saveBitmap1, BitMapUtil.ImageCompress(m))));

                                        new ShareAction(GroupBuyingDetailsActivity.this).withMedia(imagelocal)
                                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                                .setCallback(shareListener).share();
                                    }

                                }
                            }

                            @Override
                            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                dismissProgressDialog();
                            }
                        });
                    } else {
                        dismissProgressDialog();
                    }
                } else if (ls_bean.getSharePicture() != null) {
                    // Same share flow as above, using the dedicated share picture.
                    Glide.with(this).load(ls_bean.getSharePicture()).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            dismissProgressDialog();
                            image = resource;
                            if (typeShare.equals("1")) {
                                dismissProgressDialog();
                                UMMin umMin = new UMMin(Defaultcontent.url);
                                //小程序头像
                                /*注意：图片不能大于128k*/
                                umMin.setThumb(new UMImage(GroupBuyingDetailsActivity.this, saveBitmap));
                                //标题
                                umMin.setTitle(titleUM);
                                //描述
                                umMin.setDescription(titleUM);
                                //路径
                                umMin.setPath(path);
                                //小程序原始id,在微信平台查询
                                umMin.setUserName(userName);
                                new ShareAction(GroupBuyingDetailsActivity.this).withMedia(umMin)
                                        .setPlatform(SHARE_MEDIA.WEIXIN)
                                        .setCallback(shareListener).share();

                            } else if (typeShare.equals("2")) {
                                dismissProgressDialog();
                                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.baidu1);
                                if (image != null && !image.equals("")) {
                                    Bitmap mm = imageScale(image, bitmap.getWidth() / 3, bitmap.getWidth() / 3);

                                    Bitmap m1 = ImageUtil.createWaterMaskLeftBottom(bitmap, mm, (bitmap.getWidth() / 2 - mm.getWidth()) / 2, (bitmap.getHeight() - mm.getHeight()) / 2);
                                    Bitmap m = createBitmap(m1, "长按识别，进店去看看", 16, bitmap.getWidth() / 2, bitmap.getHeight() / 2);

                                    //拼接
                                    UMImage imagelocal = new UMImage(GroupBuyingDetailsActivity.this, newBitmap(saveBitmap1, BitMapUtil.ImageCompress(m)));

                                    imagelocal.setThumb(new UMImage(GroupBuyingDetailsActivity.this, newBitmap(saveBitmap1, BitMapUtil.ImageCompress(m))));

                                    new ShareAction(GroupBuyingDetailsActivity.this).withMedia(imagelocal)
                                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                            .setCallback(shareListener).share();
                                }

                            }
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            dismissProgressDialog();
                        }
                    });
                }
            } else {
                if (ls_bean.getImage() != null) {
                    // Same share flow as above, using the general image because there is no share
                    // picture field.
                    Glide.with(this).load(ls_bean.getImage()).asBitmap().into(new SimpleTarget<Bitmap>() {
                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            dismissProgressDialog();
                            image = resource;
                            if (typeShare.equals("1")) {
                                dismissProgressDialog();
                                UMMin umMin = new UMMin(Defaultcontent.url);
                                //小程序头像
                                /*注意：图片不能大于128k*/
                                umMin.setThumb(new UMImage(GroupBuyingDetailsActivity.this, saveBitmap));
                                //标题
                                umMin.setTitle(titleUM);
                                //描述
                                umMin.setDescription(titleUM);
                                //路径
                                umMin.setPath(path);
                                //小程序原始id,在微信平台查询
                                umMin.setUserName(userName);
                                new ShareAction(GroupBuyingDetailsActivity.this).withMedia(umMin)
                                        .setPlatform(SHARE_MEDIA.WEIXIN)
                                        .setCallback(shareListener).share();
                            } else if (typeShare.equals("2")) {
                                dismissProgressDialog();
                                Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.baidu1);
                                if (image != null && !image.equals("")) {
                                    Bitmap mm = imageScale(image, bitmap.getWidth() / 3, bitmap.getWidth() / 3);

                                    Bitmap m1 = ImageUtil.createWaterMaskLeftBottom(bitmap, mm, (bitmap.getWidth() / 2 - mm.getWidth()) / 2, (bitmap.getHeight() - mm.getHeight()) / 2);
                                    Bitmap m = createBitmap(m1, "长按识别，进店去看看", 16, bitmap.getWidth() / 2, bitmap.getHeight() / 2);

                                    //拼接
                                    UMImage imagelocal = new UMImage(GroupBuyingDetailsActivity.this, newBitmap(saveBitmap1, BitMapUtil.ImageCompress(m)));

                                    imagelocal.setThumb(new UMImage(GroupBuyingDetailsActivity.this, newBitmap(saveBitmap1, BitMapUtil.ImageCompress(m))));

                                    new ShareAction(GroupBuyingDetailsActivity.this).withMedia(imagelocal)
                                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                            .setCallback(shareListener).share();
                                }

                            }
                        }

                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            dismissProgressDialog();
                        }
                    });
                } else {
                    dismissProgressDialog();
                }
            }

        }
    }

    @Override
    public void getGetShareGroup_fail(int errorcode, String message) {
        dismissProgressDialog();

    }

    /**
     * Shows the server's message for the collection change. The checkboxes were already updated in
     * onClick.
     */
    @Override
    public void getSaveCollection_success(String ls_bean) {
        dismissProgressDialog();
        T.show(GroupBuyingDetailsActivity.this, ls_bean);

    }

    @Override
    public void getSaveCollection_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(GroupBuyingDetailsActivity.this, message);

    }

    /**
     * Runs in the loaded page: limits every img to the view's width and keeps its aspect ratio.
     */
    private void imgReset() {
        account.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); "
                + "for(var i=0;i<objs.length;i++)  "
                + "{"
                + "var img = objs[i];       "
                + "img.style.maxWidth = '100%'; img.style.height = 'auto';  "
                + "}" + "})()");
    }

    /**
     * Runs in the loaded page: makes each img call openImage on the object registered as
     * "imagelistner", passing its own src.
     */
    private void addImageClickListner() {
        account.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); "
                + "for(var i=0;i<objs.length;i++)  " + "{" + "    objs[i].onclick="
                + "function()  " + "    {  "
                + "        window.imagelistner.openImage(this.src);  " + "    }" + "  }"
                + "})()");
    }

    //商家客服电话
    private PublictwoNoticeDialog publictwoNoticeDialog;
    private ComplaintDialog complaintDialog;

    //投诉
    @Override
    public void getComplain_success(String ls_bean) {
        // Shows the result and closes the complaint dialog, which must have been created before
        // this callback arrives.
        dismissProgressDialog();
        T.show(GroupBuyingDetailsActivity.this, ls_bean);
        complaintDialog.dismiss();

    }

    @Override
    public void getComplain_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(GroupBuyingDetailsActivity.this, message);
        complaintDialog.dismiss();

    }

    //联系商家客服
    @Override
    public void getService_success(String ls_bean) {
        // Keeps the service phone number for the call button in the contact popup.
        dismissProgressDialog();
        if (ls_bean != null) {
            shopHhone = ls_bean;
        }

    }

    @Override
    public void getService_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(GroupBuyingDetailsActivity.this, message);

    }

    @Override
    public void getShoppingCartSave_success(String ls_bean) {
        dismissProgressDialog();
        T.show(GroupBuyingDetailsActivity.this, ls_bean);

    }

    @Override
    public void getShoppingCartSave_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(GroupBuyingDetailsActivity.this, message);

    }

    @Override
    public void getGetAgentShareMoney_success(GetAgentShareMoneyBean ls_bean) {
        dismissProgressDialog();
        if (ls_bean != null) {
            // agent is the amount this call returned. It is shown as the share price and saved for
            // onResume. shareMoney, from the goods detail, is what gets subtracted from the price.
            agent = ls_bean.getMoney();
            sharePrice.setText("¥ " + agent);
            SharedPreferences userInfo = getSharedPreferences("money", MODE_PRIVATE);
            SharedPreferences.Editor editor = userInfo.edit();
            editor.putString("sharePrice", "" + agent);
            editor.commit();
        }
    }

    @Override
    public void getGetAgentShareMoney_fail(int errorcode, String message) {
        dismissProgressDialog();
    }

    @Override
    public void user_token(int errorcode, String message) {

    }

    //联系商家弹窗
    public void showDownPopClick(View view) {
        // Only logged-in users get the popup. The activity is its view listener, so getChildView
        // binds the contact button.
        if (!FragmentMain.userId.equals("")) {
            CommonPopWindow.newBuilder()
                    .setView(R.layout.pop_right_or_left)
                    .setViewOnClickListener(this)
                    .build(this)
                    .showAsDown(view);
        } else {
            if (loginDialog == null)
                loginDialog = new IsLoginDialog(this);
            loginDialog.setOnClickDialog(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    LoginActivity.newIntent(GroupBuyingDetailsActivity.this);
                }
            });
            loginDialog.show();
        }
    }

    @Override
    public void getChildView(PopupWindow mPopupWindow, View view, int mLayoutResId) {
        // Binds the controls inside the popup layout. Only the contact layout has a case.
        switch (mLayoutResId) {
            case R.layout.pop_right_or_left:
                TextView contact = (TextView) view.findViewById(R.id.contact);
                contact.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //拨打商家客服电话
                        if (shopHhone == null) {
                            return;
                        }
                        Intent intent = new Intent(Intent.ACTION_CALL);
                        Uri data = Uri.parse("tel:" + shopHhone);
                        intent.setData(data);
                        if (ActivityCompat.checkSelfPermission(GroupBuyingDetailsActivity.this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                            startActivity(intent);
                        }
                    }
                });
                break;
            default:
                break;
        }
    }

    /**
     * Marks the description tab as selected in both tab bars, the one in the page and the floating
     * one.
     */
    private void platform() {

        platformReasons.setTextColor(getResources().getColor(R.color.vip_top));
        platformReasons.setBackgroundResource(R.drawable.store_details);
        userReviews.setTextColor(getResources().getColor(R.color.color_383838));
        userReviews.setBackgroundResource(R.drawable.store_details_fff);

        platformReasons2.setTextColor(getResources().getColor(R.color.vip_top));
        platformReasons2.setBackgroundResource(R.drawable.store_details);
        userReviews2.setTextColor(getResources().getColor(R.color.color_383838));
        userReviews2.setBackgroundResource(R.drawable.store_details_fff);
    }

    /**
     * Marks the reviews tab as selected in both tab bars.
     */
    private void userReviews() {
        userReviews.setTextColor(getResources().getColor(R.color.vip_top));
        userReviews.setBackgroundResource(R.drawable.store_details);
        platformReasons.setTextColor(getResources().getColor(R.color.color_383838));
        platformReasons.setBackgroundResource(R.drawable.store_details_fff);

        //下拉
        userReviews2.setTextColor(getResources().getColor(R.color.vip_top));
        userReviews2.setBackgroundResource(R.drawable.store_details);
        platformReasons2.setTextColor(getResources().getColor(R.color.color_383838));
        platformReasons2.setBackgroundResource(R.drawable.store_details_fff);
    }

    /**
     * Sets all four tabs to the unselected style.
     */
    private void businessDetails() {

        userReviews.setTextColor(getResources().getColor(R.color.color_383838));
        userReviews.setBackgroundResource(R.drawable.store_details_fff);
        platformReasons.setTextColor(getResources().getColor(R.color.color_383838));
        platformReasons.setBackgroundResource(R.drawable.store_details_fff);
        //下拉
        userReviews2.setTextColor(getResources().getColor(R.color.color_383838));
        userReviews2.setBackgroundResource(R.drawable.store_details_fff);
        platformReasons2.setTextColor(getResources().getColor(R.color.color_383838));
        platformReasons2.setBackgroundResource(R.drawable.store_details_fff);

    }

    /**
     * Selects the reviews tab once the review block's top is within 300 px of the window's top,
     * and the description tab otherwise.
     */
    public void userReviewsWindow() {
        int[] location = new int[2];

        linYongHu.getLocationInWindow(location); //获取在当前窗口内的绝对坐标

        if (location[1] <= 300) {
            userReviews();
        } else {
            platform();
        }
    }

    RelativeLayout go_shouye;
    RelativeLayout go_shouchang;
    private LinearLayout lin;
    private RelativeLayout re;
    private TextView shopName;
    private TextView score;
    private TextView surplus;
    private TextView typeName;
    private TextView present;
    private TextView leaveNum;
    private TextView shopHours;
    private TextView shopM;
    private WebView account;
    private RelativeLayout getAgent;

    //底部
    private LinearLayout bottom;
    private TextView locationAdderess;
    //滚动窗口
    private MyScrollView myScrollView;
    private ImageView ivReturnTop;
    //商家简介等文字
    private TextView platformReasons;
    private TextView userReviews;
    private TextView d_tv;
    private TextView platformReasons2;
    private TextView userReviews2;

    private LinearLayout linGone;

    private LinearLayout linYongHu;
    private TextView pingTai;

    private RecyclerView userReviewsRecyclerView;
    private GroupBuyingStoreEvaluationAdapter userReviewsCouponAdapter;

    private RelativeLayout youLinear1;
    private TextView nearby_tt;
    private RelativeLayout all;
    private RecyclerView nearbyRecycler;
    private double agent;

    private LinearLayout wushujuLinear1;


    private LimitScrollerView limitScrollerView;
    private LimitScrollerView limitScrollerViewTop;
    private MyLimitScrollAdapter rushCouponAdapter;//滚动公告
    private MyLimitScrollTopAdapter rushCouponAdapterTop;//滚动公告

    private RelativeLayout rl_marquee_view;
    /**
     * Index of the row each scroller last reported as visible. The socket handler inserts new
     * buyers at this index.
     */
    int visibleIndex = 0;
    /**
     * Screenshots taken by screenshot and screenshot1. The shorter one, saveBitmap1, sits above
     * the poster in moment shares.
     */
    private Bitmap saveBitmap;
    private Bitmap saveBitmap1;

    private String path;
    private String titleUM;
    /**
     * Pending share target: "1" WEIXIN, "2" WEIXIN_CIRCLE, "3" none. The share callback decides
     * what to build from its value when the image is ready.
     */
    private String typeShare = "3";
    private Bitmap image;
    private String userName;
    private SharedPreferences sharedPreferences;
    private RewritePopwindow mPopwindow;
    private View mView;

    //分享
    private Handler handler = new Handler() {
        // Message 1 opens the share menu for logged-in users, anchored to mView, the last view
        // accepted by onClick. Both screenshots are taken first, because the share builders use
        // them.
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 1:
                    //分享图片
                    if (!FragmentMain.userId.equals("")) {
                        screenshot();
                        screenshot1();
                        mPopwindow = new RewritePopwindow(GroupBuyingDetailsActivity.this, itemsOnClick);
                        mPopwindow.showAtLocation(mView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                    } else {
                        if (loginDialog == null)
                            loginDialog = new IsLoginDialog(GroupBuyingDetailsActivity.this);
                        loginDialog.setOnClickDialog(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                LoginActivity.newIntent(GroupBuyingDetailsActivity.this);
                            }
                        });
                        loginDialog.show();

                    }
                    break;
            }
        }
    };

    //分享图片
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            // Closes the menu and restores the window's alpha, then records the target. The share
            // itself is built only after the share data request succeeds.
            mPopwindow.dismiss();
            mPopwindow.backgroundAlpha(GroupBuyingDetailsActivity.this, 1f);
            switch (v.getId()) {
                case R.id.weixinghaoyou://微信好友-
                    typeShare = "1";
                    if (getIntent().getStringExtra("groupId") != null && getIntent().getStringExtra("goodsId") != null) {
                        showProgressDialog(getString(R.string.progress), true);
                        shareGroupPersenter.getGetShareGroup(FragmentMain.userId, getIntent().getStringExtra("groupId"), getIntent().getStringExtra("goodsId"));

                    }
                    break;

                case R.id.pengyouquan://朋友圈
                    typeShare = "2";
                    if (getIntent().getStringExtra("groupId") != null && getIntent().getStringExtra("goodsId") != null) {
                        showProgressDialog(getString(R.string.progress), true);
                        shareGroupPersenter.getGetShareGroup(FragmentMain.userId, getIntent().getStringExtra("groupId"), getIntent().getStringExtra("goodsId"));

                    }

                    break;
                default:
                    break;
            }


        }
    };


    /**
     * Every outcome resets typeShare to "3" and asks for share data again. The reply then
     * refreshes isDown and the price without starting another share.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */


        @Override
        public void onStart(SHARE_MEDIA platform) {
            typeShare = "3";
            shareGroupPersenter.getGetShareGroup(FragmentMain.userId, getIntent().getStringExtra("groupId"), getIntent().getStringExtra("goodsId"));

        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            typeShare = "3";
            shareGroupPersenter.getGetShareGroup(FragmentMain.userId, getIntent().getStringExtra("groupId"), getIntent().getStringExtra("goodsId"));
            Toast.makeText(GroupBuyingDetailsActivity.this, "成功了", Toast.LENGTH_LONG).show();

        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            typeShare = "3";
            shareGroupPersenter.getGetShareGroup(FragmentMain.userId, getIntent().getStringExtra("groupId"), getIntent().getStringExtra("goodsId"));

            Toast.makeText(GroupBuyingDetailsActivity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();

        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            typeShare = "3";
            shareGroupPersenter.getGetShareGroup(FragmentMain.userId, getIntent().getStringExtra("groupId"), getIntent().getStringExtra("goodsId"));

            Toast.makeText(GroupBuyingDetailsActivity.this, "取消了", Toast.LENGTH_LONG).show();

        }
    };


    /**
     * webView加载图片方法
     */
    //hml标签url
    public static class JavaScriptInterface {

        private Context context;

        public JavaScriptInterface(Context context) {
            this.context = context;
        }

        /**
         * Called from page script when an image is tapped, and hands the URL to TextActivity's
         * interface.
         */
        @JavascriptInterface
        public void openImage(String img) {
            Log.i("TAG", "响应点击事件!");
            new TextActivity.JavaScriptInterface(context).openImage(img);

        }

    }

    /**
     * Client for the description WebView. Every finished page gets image resizing and tap binding,
     * and links open outside the app.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Both scripts need the page's img elements, so they run only after the page has
            // finished loading.
            imgReset();
            //给html中的图片添加点击事件
            addImageClickListner();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            Uri uri = Uri.parse(url);
            String scheme = uri.getScheme();
            // http and https links open in an external browser. Returning true for every URL keeps
            // the WebView on the description, and other schemes are dropped.
            if ("http".equalsIgnoreCase(scheme) || "https".equalsIgnoreCase(scheme)) {
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                intent.addCategory(Intent.CATEGORY_BROWSABLE);
                try {
                    startActivity(intent);
                } catch (ActivityNotFoundException e) {
                    e.printStackTrace();
                }
            }

            return true;
        }
    }


    /**
     * Captures the window and cuts off the status bar and the top bar re. On a 1080x1920 screen
     * with a 60 px status bar and a 120 px re, the crop starts at y 180 and is 1740 px tall. A
     * crop out of bounds throws, is caught, and leaves the earlier image in place.
     */
    private void screenshot() {
        View dView = getWindow().getDecorView();
        dView.setDrawingCacheEnabled(true);
        dView.buildDrawingCache();
        Bitmap bmp = dView.getDrawingCache();
        if (bmp != null) {
            try {
                Rect rect = new Rect();

                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                // 获取状态栏高度
                int statusBarHeights = rect.top;
                Display display = getWindowManager().getDefaultDisplay();
                // 获取屏幕宽和高
                int widths = display.getWidth();
                int heights = display.getHeight();

                // 去掉状态栏
                saveBitmap = Bitmap.createBitmap(dView.getDrawingCache(), 0, re.getHeight() + statusBarHeights,
                        widths, heights - statusBarHeights - re.getHeight());
                iamge.setImageBitmap(saveBitmap);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Same capture as screenshot, but it also removes the bottom bar's height. With a 140 px bar,
     * the example above gives 1600 px.
     */
    private void screenshot1() {
        View dView = getWindow().getDecorView();
        dView.setDrawingCacheEnabled(true);
        dView.buildDrawingCache();
        Bitmap bmp = dView.getDrawingCache();
        if (bmp != null) {
            try {
                Rect rect = new Rect();

                getWindow().getDecorView().getWindowVisibleDisplayFrame(rect);
                // 获取状态栏高度
                int statusBarHeights = rect.top;
                Display display = getWindowManager().getDefaultDisplay();
                // 获取屏幕宽和高
                int widths = display.getWidth();
                int heights = display.getHeight();

                // 去掉状态栏
                saveBitmap1 = Bitmap.createBitmap(dView.getDrawingCache(), 0, re.getHeight() + statusBarHeights,
                        widths, heights - statusBarHeights - re.getHeight() - bottom.getHeight());
                iamge1.setImageBitmap(saveBitmap1);

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 两张图片拼接成一张
     * Bitmap1:需要拼接的图片1
     * Bitmap2:需要拼接的图片2
     */
    public Bitmap newBitmap(Bitmap Bitmap1, Bitmap Bitmap2) {

        // Stacks Bitmap2 under Bitmap1 on a new ARGB canvas. If the widths differ, Bitmap2 is
        // scaled to Bitmap1's width with its aspect kept. With w1 1080 and a 540x600 Bitmap2, h2 =
        // 600*1080/540 = 1200. The multiplication comes before the integer division so that
        // precision is kept.
        final int w1 = Bitmap1.getWidth();
        Bitmap newBit;
        if (Bitmap2.getWidth() != w1) {
            int w2 = Bitmap2.getWidth();
            int h2 = Bitmap2.getHeight();
            h2 = h2 * w1 / w2;
            newBit = Bitmap.createBitmap(w1, Bitmap1.getHeight() + h2, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(newBit);
            Bitmap newSizeBitmap2 = getNewSizeBitmap(Bitmap2, w1, h2);
            canvas.drawBitmap(Bitmap1, 0, 0, null);
            canvas.drawBitmap(newSizeBitmap2, 0, Bitmap1.getHeight(), null);
        } else {
            newBit = Bitmap.createBitmap(w1, Bitmap1.getHeight() + Bitmap2.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(newBit);
            canvas.drawBitmap(Bitmap1, 0, 0, null);
            canvas.drawBitmap(Bitmap2, 0, Bitmap1.getHeight(), null);
        }
        return newBit;
    }

    /**
     * 获取指定大小的图片
     */
    public static Bitmap getNewSizeBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        // Scales width and height by separate factors, so the aspect ratio changes unless the two
        // ratios are equal.
        float scaleWidth = newWidth * 1.0f / bitmap.getWidth();
        float scaleHeight = newHeight * 1.0f / bitmap.getHeight();

        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap bit1Scale = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return bit1Scale;
    }

    /**
     * 对图片进行缩放
     *
     * @param bitmap
     * @param dst_w
     * @param dst_h
     */
    public static Bitmap imageScale(Bitmap bitmap, int dst_w, int dst_h) {
        // Non-uniform scale to an exact size. 600x400 to 300x300 uses 0.5 across and 0.75 down.
        int src_w = bitmap.getWidth();
        int src_h = bitmap.getHeight();
        float scale_w = ((float) dst_w) / src_w;
        float scale_h = ((float) dst_h) / src_h;

        Matrix matrix = new Matrix();
        matrix.postScale(scale_w, scale_h);
        Bitmap dstbmp = Bitmap.createBitmap(bitmap, 0, 0, src_w, src_h, matrix, true);

        return dstbmp;
    }


    /**
     * 在图片上绘制文字
     */

    public static Bitmap createBitmap(Bitmap src, String str, float fontSize, float textX, float textY) {

        // Copies src onto a new ARGB bitmap of the same size and draws str in black at fontSize.
        // textY is the text baseline, not its top.
        int w = src.getWidth();
        int h = src.getHeight();

        Bitmap bmpTemp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmpTemp);
        Paint p = new Paint();
        p.setColor(0xff000000);
        p.setTextSize(2.1313646E9F);

        p.setTextSize(fontSize);

        canvas.drawBitmap(src, 0, 0, p);
        canvas.drawText(str, textX, textY, p);
        canvas.save(Canvas.ALL_SAVE_FLAG);
        canvas.restore();
        return bmpTemp;
    }

    public void setFloatingWindow() {
        int[] location = new int[2];

        // Shows the floating tab bar once d_tv's top is within 200 px of the window's top.
        d_tv.getLocationInWindow(location); //获取在当前窗口内的绝对坐标

        if (location[1] <= 200) {
            linGone.setVisibility(View.VISIBLE);
        } else {
            linGone.setVisibility(View.GONE);
        }
    }


    @Override
    public void onCallLocationSuc(AMapLocation location) {

        latMap = location.getLatitude();//获取纬度
        LngMap = location.getLongitude();//获取经度
        address = location.getAddress();
    }

    /**
     * 将时间转换为时间戳
     */
    public static String dateToStamp(String s) throws ParseException {
        // Parses "yyyy-MM-dd HH:mm:ss" as GMT+8 time and returns its epoch milliseconds as a
        // decimal string. "1970-01-01 08:00:01" gives "1000".
        String res;
        android.icu.text.SimpleDateFormat simpleDateFormat = new android.icu.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            //设置时区
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            date = simpleDateFormat.parse(s);
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }
        long ts = date.getTime();
        res = String.valueOf(ts);
        return res;
    }

    private IsLoginDialog loginDialog;//登录

    /**
     * Adapter for the lower buyer scroller. It reads whatever list setDatas was given, so changes
     * to that list show up on the next rebuild.
     */
    class MyLimitScrollAdapter implements LimitScrollerView.LimitScrollAdapter {

        private List<DataBean> datas;
        private Context mContext;

        public MyLimitScrollAdapter(Context context) {
            this.mContext = context;
        }

        public void setDatas(List<DataBean> datas) {
            this.datas = datas;
        }

        public List<DataBean> getDatas() {
            return datas;
        }

        @Override
        public int getCount() {
            // A null list counts as empty, so the scroller can run before any data has arrived.
            return datas == null ? 0 : datas.size();
        }

        @Override
        public View getView(int index) {
            // A new row view is made on every call. The DataBean is stored as the tag, which is
            // what the scroller's item click receives.
            View itemView = LayoutInflater.from(GroupBuyingDetailsActivity.this).inflate(R.layout.item_rush_buying, null, false);
            CircleImageView iv_icon = (CircleImageView) itemView.findViewById(R.id.circleImageView);
            AutoFitTextView tv_text = (AutoFitTextView) itemView.findViewById(R.id.userName);
            TextView rushCoupon = (TextView) itemView.findViewById(R.id.rushCoupon);
            DataBean data = datas.get(index);
            itemView.setTag(data);
            // Skips the image request while the activity is finishing.
            if (!isFinishing()) {
                Glide.with(mContext)
                        .load(data.getIcon())
                        .asBitmap()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new CenterCrop(GroupBuyingDetailsActivity.this), new GlideRoundTransform(GroupBuyingDetailsActivity.this, 4))
                        .error(R.mipmap.hongbailogo)
                        .into(iv_icon);
            }

            tv_text.setText(data.getText());
            rushCoupon.setText(data.getTextContext());
            // Restarts scrolling when there are more than three items.
            if (datas.size() > 3) {
                limitScrollerView.startScroll();
            }
            return itemView;
        }
    }

    /**
     * Adapter for the top buyer scroller, with the same list sharing as the lower one.
     */
    class MyLimitScrollTopAdapter implements LimitScrollerView.LimitScrollAdapter {

        private List<DataBean> datas;
        private Context mContext;

        public MyLimitScrollTopAdapter(Context context) {
            this.mContext = context;
        }

        public void setDatas(List<DataBean> datas) {
            this.datas = datas;
        }

        public List<DataBean> getDatas() {
            return datas;
        }

        @Override
        public int getCount() {
            return datas == null ? 0 : datas.size();
        }

        @Override
        public View getView(int index) {
            View itemView = LayoutInflater.from(GroupBuyingDetailsActivity.this).inflate(R.layout.item_rush_top_buying, null, false);
            CircleImageView iv_icon = (CircleImageView) itemView.findViewById(R.id.circleImageView);
            TextView tv_text = (TextView) itemView.findViewById(R.id.content);
            TextView name = (TextView) itemView.findViewById(R.id.name);
            DataBean data = datas.get(index);
            itemView.setTag(data);
            if (!isFinishing()) {
                Glide.with(mContext)
                        .load(data.getIcon())
                        .asBitmap()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new CenterCrop(GroupBuyingDetailsActivity.this), new GlideRoundTransform(GroupBuyingDetailsActivity.this, 4))
                        .error(R.mipmap.hongbailogo)
                        .into(iv_icon);
            }
            name.setText(data.getText());
            tv_text.setText(data.getTextContext());
            // The top scroller scrolls whenever it has more than one item.
            if (datas.size() > 1) {
                limitScrollerViewTop.startScroll();
            }
            return itemView;
        }
    }
}
