/*
 * Shows a city's group-buying goods in a refreshable list, grouped into ended, running and
 * upcoming tabs, with a countdown clock and a scrolling ticker of recent purchases. onResume loads
 * the ticker and the goods list through presenters, whose results come back through the V_*
 * callbacks below. It also opens a WebSocket whose messages the main-thread handler adds to the
 * ticker. The shared fields typeList and page decide which list the refresh, load-more, tab and
 * countdown-expiry paths ask for.
 */
package cn.mitanor.merchant.view.activity.shopping.shopping.groupBuying;

import android.content.Context;
import android.content.Intent;
import android.icu.util.TimeZone;
import android.net.ParseException;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.shopping.DataBean;
import cn.mitanor.merchant.bean.shopping.GetPayOrderBean;
import cn.mitanor.merchant.bean.shopping.GoodsListBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetPayOrder;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GoodsList;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_SubscribeGroup;
import cn.mitanor.merchant.presenter.sign.shopping.GetPayOrderPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.GoodsListPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.SubscribeGroupPersenter;
import cn.mitanor.merchant.view.BaseActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.view.LimitScrollerView;
import cn.mitanor.merchant.view.adapter.shopping.AllNearbyAdapter;
import cn.mitanor.merchant.view.fragment.FragmentMain;
import cn.mitanor.utils.CircleImageView;
import cn.mitanor.utils.GlideRoundTransform;
import cn.mitanor.utils.T;
import cn.mitanor.utils.tiem.CustomDigitalClock;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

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
 * Acts as the view for three presenters: the pay-order callbacks feed the ticker, the goods-list
 * callbacks feed the RecyclerView and countdown, and the subscribe-group callbacks report a
 * reservation result.
 */
public class AllNearbyActivity extends BaseActivity implements View.OnClickListener, V_GetPayOrder, V_SubscribeGroup, V_GoodsList {

    private ImageView returns;
    private TwinklingRefreshLayout mTwinklingRefreshLayout;
    private int type = 1;
    /**
     * The last argument sent with every goods-list request. Refresh resets it to 10 and each
     * load-more adds 10, so two load-mores send "30"; tab switches and countdown reloads reuse
     * whatever value it has.
     */
    private int page = 10;
    private RecyclerView recyclerView;
    /**
     * One map per goods item, filled by getGoodsList_success under the keys the adapter and the
     * click handlers read, such as "goodsId" and "groupId".
     */
    private List<Map<String, Object>> mDatas;
    private AllNearbyAdapter adapter;
    public CustomDigitalClock remainTime;
    public TextView day;
    public TextView time;
    public TextView min;
    public TextView second;
    private LinearLayout wushujuLinear, youLinear;
    private LinearLayout l1, l2, l3;
    private TextView rushEndText;
    private TextView rushEndImage;
    private TextView beingRushText;
    private TextView beingRushImage;
    private TextView startText;
    private TextView startImage;
    //跑马灯滚动
    private LimitScrollerView limitScrollerViewTop;
    private RelativeLayout rl_marquee_view;
    /**
     * Stays null until a pay-order callback builds it; the socket handler checks for null before
     * inserting ticker items.
     */
    private MyLimitScrollTopAdapter rushCouponAdapterTop;
    private GetPayOrderPersenter ruleListPersnerter;
    //商品列表
    private GoodsListPersenter goodsListPersenter;
    /**
     * Which tab's list to request: "0" is the ended tab (l1), "1" running (l2) and "2" not started
     * (l3).
     */
    private String typeList = "1";
    public boolean isIsLastPage;
    public TextView recommendAll;
    public RelativeLayout customDigitalClock;

    //用来获取可见item的IDjson;
    int visibleIndex = 0;
    private static final String ID = "id";

    //拼商预约
    SubscribeGroupPersenter groupPersenter;

    /***
     * 跳转action
     */
    public static void newIntent(Context context) {
        // Starts this screen from any Context without extra data.
        Intent intent = new Intent(context, AllNearbyActivity.class);
        context.startActivity(intent);
    }

    /***
     * 初始化method
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_all_nearby);


        // Created on the main thread, so WebSocket messages forwarded from OkHttp's thread are
        // handled here, where views may be touched.
        mMainHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Message.obtain leaves what at 0 and the listener never sets it, so every
                // forwarded socket message takes case 0.
                switch (msg.what) {
                    case 0:
                        // Sends the "收到" reply to the server ten seconds after each message, but
                        // only if a socket is still open at that moment.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mWebSocket != null){
                                    mWebSocket.send("收到");
                                }
                            }
                        },10 * 1000);

                        String text = msg.obj.toString();
                        if (text != null) {
                            // A message needs at least three comma-separated parts: "a,b,c" gives
                            // three, and any parts after the third are dropped.
                            String[] split = text.split(",");
                            if(split.length > 2){
                                String text1 = split[0];
                                String text2 = split[1];
                                String text3 = split[2];
                                // Built with the same field order as getGetPayOrder_success uses,
                                // so the ticker shows socket items like the loaded ones.
                                DataBean mDB = new DataBean(text1, text2, text3);
                                if (rushCouponAdapterTop != null) {
                                    // getDatas is null only when the pay-order success returned an
                                    // empty list; the failure path sets an empty list, so socket
                                    // items can still appear after a failed load.
                                    if (rushCouponAdapterTop.getDatas() != null) {
                                        limitScrollerViewTop.setVisibility(View.VISIBLE);
                                        rl_marquee_view.setVisibility(View.VISIBLE);
                                        List<DataBean> datas = rushCouponAdapterTop.getDatas();
                                        // Inserts the new item at the position the ticker last
                                        // reported as visible, so it is the next thing shown
                                        // rather than waiting for a full cycle.
                                        datas.add(visibleIndex, mDB);
                                        rushCouponAdapterTop.setDatas(datas);
                                        // Rebuilds the ticker's lower row at once: limit views are
                                        // added from dataIndex, wrapping to 0 past the end. With
                                        // limit 2, count 3 and dataIndex 2, it adds items 2 and 0
                                        // and leaves dataIndex at 1.
                                        limitScrollerViewTop.ll_down.removeAllViews();
                                        for (int i = 0; i < limitScrollerViewTop.limit; i++) {
                                            if (limitScrollerViewTop.dataIndex >= limitScrollerViewTop.adapter.getCount()) {
                                                limitScrollerViewTop.dataIndex = 0;
                                            }
                                            final View vi = limitScrollerViewTop.adapter.getView(limitScrollerViewTop.dataIndex);
                                            limitScrollerViewTop.ll_down.addView(vi);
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
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);

        wushujuLinear = (LinearLayout) findViewById(R.id.wushujuLinear);
        youLinear = (LinearLayout) findViewById(R.id.youLinear);

        //获取控件
        remainTime = (CustomDigitalClock) findViewById(R.id.remainTime);
        day = (TextView) findViewById(R.id.day);
        time = (TextView) findViewById(R.id.time);
        min = (TextView) findViewById(R.id.min);
        second = (TextView) findViewById(R.id.second);

        //倒计时布局
        customDigitalClock = (RelativeLayout) findViewById(R.id.customDigitalClock);
        // The running tab is selected at start, so the countdown area is visible from the first
        // layout.
        customDigitalClock.setVisibility(View.VISIBLE);

        mDatas = new ArrayList<>();
        mTwinklingRefreshLayout = (TwinklingRefreshLayout) findViewById(R.id.all_nearby_swipe);

        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.mipmap.arrow);
        headerView.setTextColor(0xff745D5C);
        mTwinklingRefreshLayout.setHeaderView(headerView);

        LoadingView loadingView = new LoadingView(this);
        mTwinklingRefreshLayout.setBottomView(loadingView);

        // Pull-down resets paging to the first 10 items; pull-up widens the request by 10. Either
        // way the success callback clears and refills the whole list.
        mTwinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                type = 1;
                page = 10;
                showProgressDialog(getString(R.string.progress), true);
                goodsListPersenter.setGoodsList(FragmentMain.cityId, typeList, "1", String.valueOf(page));

                // Ends the pull animation after two seconds whether or not the request has
                // returned; the goods callbacks also finish it when they arrive.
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
                page += 10;

                showProgressDialog(getString(R.string.progress), true);
                goodsListPersenter.setGoodsList(FragmentMain.cityId, typeList, "1", String.valueOf(page));

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });

        //获取recyclerView
        recyclerView = (RecyclerView) findViewById(R.id.all_nearby_recycler);
        adapter = new AllNearbyAdapter(this, mDatas, new AllNearbyAdapter.Click() {

            @Override
            public void onClick(View view, int position) {
                // Opens the detail screen with the ids stored for that row by
                // getGoodsList_success.
                GroupBuyingDetailsActivity.newIntent(AllNearbyActivity.this, mDatas.get(position).get("goodsId").toString(),mDatas.get(position).get("groupId").toString());
            }

            @Override
            public void onClickmashangyuyue(View view, int position) {
                showProgressDialog(getString(R.string.progress), true);
                // Reserves the group for the current user; the result is reported by
                // getSubscribeGroup_success or _fail, which close this progress dialog.
                groupPersenter.getSubscribeGroup(FragmentMain.userId, mDatas.get(position).get("groupId").toString(),mDatas.get(position).get("goodsId").toString());
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

        //抢购情况
        l1 = (LinearLayout) findViewById(R.id.l1);
        l1.setOnClickListener(this);
        l2 = (LinearLayout) findViewById(R.id.l2);
        l2.setOnClickListener(this);
        l3 = (LinearLayout) findViewById(R.id.l3);
        l3.setOnClickListener(this);

        rushEndText = (TextView) findViewById(R.id.rushEndText);
        rushEndImage = (TextView) findViewById(R.id.rushEndImage);
        beingRushText = (TextView) findViewById(R.id.beingRushText);
        beingRushImage = (TextView) findViewById(R.id.beingRushImage);
        // Highlights the running tab to match the initial typeList value "1".
        beingRushText.setTextColor(getResources().getColor(R.color.vip_top));
        beingRushImage.setVisibility(View.VISIBLE);
        startText = (TextView) findViewById(R.id.startText);
        startImage = (TextView) findViewById(R.id.startImage);


        //跑马灯滚动
        rl_marquee_view = (RelativeLayout) findViewById(R.id.rl_marquee_view);
        limitScrollerViewTop = (LimitScrollerView) findViewById(R.id.limitScrollTop);
        //设置当前position回调
        limitScrollerViewTop.setCurrentVisibleListener(new LimitScrollerView.setCurrentVisibleListener() {

            @Override
            public void visibleListener(int index) {
                // Kept so the socket handler can insert new items at the currently shown position.
                visibleIndex = index;
            }
        });
        //点击事件监听
        limitScrollerViewTop.setOnItemClickListener(new LimitScrollerView.OnItemClickListener() {
            @Override
            public void onItemClick(Object object) {
                // The clicked item is only cast; no action follows.
                if (object instanceof DataBean) {
                    DataBean testBean = (DataBean) object;

                }
            }
        });
    }

    /***
     * 处理数据
     */
    @Override
    public void initData() {

    }

    /***
     * point回调method
     */
    @Override
    public void onResume() {
        super.onResume();

        // Runs on every resume: the previous socket is closed and a new connection is made, and
        // the ticker and goods list are requested again.
        webSocketConnect();
        ruleListPersnerter = new GetPayOrderPersenter(this);
        ruleListPersnerter.getGetPayOrder("");

        goodsListPersenter = new GoodsListPersenter(this);
        goodsListPersenter.setGoodsList(FragmentMain.cityId, typeList, "1", String.valueOf(page));

        // Created here, so the reserve button in the list depends on onResume having run.
        groupPersenter = new SubscribeGroupPersenter(this);
    }

    /***
     * 控制点击事件
     *
     * @param view 控件
     */
    @Override
    public void onClick(View view) {
        // Each tab click sets typeList, reloads the list with the current page, colours the chosen
        // tab with vip_top and shows its indicator, and greys out and hides the other two.
        switch (view.getId()) {
            case R.id.returns:
                finish();
                break;

            case R.id.l1://结束
                // The ended tab hides the countdown; getGoodsList_success also skips setting the
                // clock while typeList is "0".
                customDigitalClock.setVisibility(View.GONE);
                showProgressDialog(getString(R.string.progress), true);
                typeList = "0";
                goodsListPersenter.setGoodsList(FragmentMain.cityId, typeList, "1", String.valueOf(page));
                rushEndText.setTextColor(getResources().getColor(R.color.vip_top));
                rushEndImage.setVisibility(View.VISIBLE);
                beingRushText.setTextColor(getResources().getColor(R.color.color_383838));
                beingRushImage.setVisibility(View.INVISIBLE);
                startText.setTextColor(getResources().getColor(R.color.color_383838));
                startImage.setVisibility(View.INVISIBLE);
                break;

            case R.id.l2://进行
                customDigitalClock.setVisibility(View.VISIBLE);
                showProgressDialog(getString(R.string.progress), true);
                typeList = "1";
                goodsListPersenter.setGoodsList(FragmentMain.cityId, typeList, "1", String.valueOf(page));
                rushEndText.setTextColor(getResources().getColor(R.color.color_383838));
                rushEndImage.setVisibility(View.INVISIBLE);
                beingRushText.setTextColor(getResources().getColor(R.color.vip_top));
                beingRushImage.setVisibility(View.VISIBLE);
                startText.setTextColor(getResources().getColor(R.color.color_383838));
                startImage.setVisibility(View.INVISIBLE);
                break;

            case R.id.l3://未开始
                customDigitalClock.setVisibility(View.VISIBLE);
                showProgressDialog(getString(R.string.progress), true);
                typeList = "2";
                goodsListPersenter.setGoodsList(FragmentMain.cityId, typeList, "1", String.valueOf(page));
                rushEndText.setTextColor(getResources().getColor(R.color.color_383838));
                rushEndImage.setVisibility(View.INVISIBLE);
                beingRushText.setTextColor(getResources().getColor(R.color.color_383838));
                beingRushImage.setVisibility(View.INVISIBLE);
                startText.setTextColor(getResources().getColor(R.color.vip_top));
                startImage.setVisibility(View.VISIBLE);
                break;
        }
    }

    /***
     * 商品列表回调
     *
     * @param ls_bean 返回s
     */
    @Override
    public void getGoodsList_success(List<GoodsListBean> ls_bean) {
        // Closes the dialog and both pull animations before handling the data.
        dismissProgressDialog();
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        // The list is always replaced, not appended, so load-more relies on the larger page size
        // to return the earlier items again.
        mDatas.clear();
        if (ls_bean != null) {
            // Only the first item's utime drives the shared countdown, and only on the running or
            // upcoming tab when the list has items.
            if(!typeList.equals("0") && !ls_bean.isEmpty()){
                //现在时间:
                long utime = ls_bean.get(0).getUtime();

                // Formatting and then reparsing with dateToStamp in the same GMT+8 zone gives the
                // current instant cut to whole seconds: a time 750 ms past a second comes back as
                // that second's start.
                SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                sdf.setTimeZone(java.util.TimeZone.getTimeZone("GMT+8"));
                Date date = new Date(System.currentTimeMillis());
                String currentTime = sdf.format(date);
                String longNow = dateToStamp(currentTime);
                long nowTime = Long.valueOf(longNow);
                //接口返回的时间
                long backTime = utime * 1000;
                //倒计时= 接口时间+现在时间
                long remainTime1 = nowTime + backTime;
                // utime is multiplied by 1000 before the addition, so a utime of 3600 puts the end
                // time one hour after the current second.
                remainTime.setEndTime(remainTime1);
                // When the clock runs out, the same list is requested again and the countdown is
                // rebuilt. Each tick hands back day, hour, minute and second strings for the four
                // text views.
                remainTime.setClockListener(new CustomDigitalClock.ClockListener() {
                    @Override
                    public void timeEnd() {
                        showProgressDialog(getString(R.string.progress), true);
                        goodsListPersenter.setGoodsList(FragmentMain.cityId, typeList, "1", String.valueOf(page));
                        adapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onClick(String day1, String time1, String min1, String second1) {
                        day.setText(day1);
                        time.setText(time1);
                        min.setText(min1);
                        second.setText(second1);
                    }

                    @Override
                    public void remainFiveMinutes() {

                    }
                });
            }

            for (int i = 0; i < ls_bean.size(); i++) {

                Map<String, Object> map = new HashMap<>();
                map.put("utime", ls_bean.get(i).getUtime());
                map.put("headImage", ls_bean.get(i).getHeadImage());
                map.put("goodsId", ls_bean.get(i).getGoodsId());
                map.put("groupId", ls_bean.get(i).getGroupId());
                map.put("name", ls_bean.get(i).getName());
                int totalNum = ls_bean.get(i).getTotalNum();
                int leaveNum = ls_bean.get(i).getLeaveNum();
                // Stored under "leaveNum" is the number taken, not the number left: total 50 with
                // 12 left gives "38".
                int dest = totalNum - leaveNum;
                map.put("totalNum",ls_bean.get(i).getTotalNum());
                map.put("leaveNum", String.valueOf(dest));
                map.put("original",ls_bean.get(i).getOriginal());
                map.put("present",ls_bean.get(i).getPresent());
                map.put("status",ls_bean.get(i).getStatus());

                mDatas.add(map);
            }
            // A non-null but empty list still shows the list area, empty; only a null list shows
            // the no-data layout.
            adapter.notifyDataSetChanged();
            wushujuLinear.setVisibility(View.GONE);
            youLinear.setVisibility(View.VISIBLE);

        } else {
            wushujuLinear.setVisibility(View.VISIBLE);
            youLinear.setVisibility(View.GONE);
        }
    }

    @Override
    public void getGoodsList_fail(int errorcode, String message) {
        // A failed request clears the pull animations and shows the no-data layout but leaves the
        // old rows in mDatas.
        dismissProgressDialog();
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        wushujuLinear.setVisibility(View.VISIBLE);
        youLinear.setVisibility(View.GONE);
    }

    /**
     * 获取可见列表
     *
     * @param ls_bean
     */
    @Override
    public void getGetPayOrder_success(List<GetPayOrderBean> ls_bean) {
        // A new adapter is built on each success. If the list is empty, setDatas is never called,
        // so the adapter's data stays null and the socket handler later hides the ticker.
        if (ls_bean != null) {

            limitScrollerViewTop.setVisibility(View.VISIBLE);
            rl_marquee_view.setVisibility(View.VISIBLE);
            rushCouponAdapterTop = new MyLimitScrollTopAdapter(this);
            limitScrollerViewTop.setDataAdapter(rushCouponAdapterTop);
            List<DataBean> datas = new ArrayList<>();

            for (int i = 0; i < ls_bean.size(); i++) {
                String text1 = ls_bean.get(i).getHeadImage();
                String text2 = ls_bean.get(i).getNickNime();
                String text3 = ls_bean.get(i).getGoodsName();

                DataBean mDataBean = new DataBean(text1, text2, text3);
                datas.add(mDataBean);
                // The same list object is set on every pass, so the adapter ends up holding all
                // items.
                rushCouponAdapterTop.setDatas(datas);
            }

        } else {

            limitScrollerViewTop.setVisibility(View.GONE);
            rl_marquee_view.setVisibility(View.GONE);
        }
    }

    @Override
    public void getGetPayOrder_fail(int errorcode, String message) {
        // On failure the ticker is hidden, but the adapter gets an empty, non-null list so socket
        // messages can still fill and show it.
        rushCouponAdapterTop = new MyLimitScrollTopAdapter(this);
        limitScrollerViewTop.setDataAdapter(rushCouponAdapterTop);
        List<DataBean> datas = new ArrayList<>();
        rushCouponAdapterTop.setDatas(datas);

        limitScrollerViewTop.setVisibility(View.GONE);
        rl_marquee_view.setVisibility(View.GONE);
    }

    //上下滚动数据适配器
    class MyLimitScrollTopAdapter implements LimitScrollerView.LimitScrollAdapter {
        /**
         * Held for Glide loading; inflation uses the activity directly.
         */
        private Context mContext;
        private List<DataBean> datas;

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
            // Reports zero until setDatas is called, so the ticker has nothing to show.
            return datas == null ? 0 : datas.size();
        }

        @Override
        public View getView(int index) {
            // Each call inflates a fresh row; nothing is recycled.
            View view = LayoutInflater.from(AllNearbyActivity.this).inflate(R.layout.item_rush_top_buying, null, false);
            CircleImageView iv_icon = (CircleImageView) view.findViewById(R.id.circleImageView);
            TextView tv_text = (TextView) view.findViewById(R.id.content);
            TextView name = (TextView) view.findViewById(R.id.name);
            DataBean data = datas.get(index);
            // The bean is stored as the row's tag, tying the row to its data.
            view.setTag(data);
            // Skips the image load while the activity is finishing; Glide is given a Context that
            // may be about to go away.
            if (!AllNearbyActivity.this.isFinishing()) {

                Glide.with(mContext).load(data.getIcon())
                        .asBitmap()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new CenterCrop(AllNearbyActivity.this), new GlideRoundTransform(AllNearbyActivity.this, 4))
                        .error(R.mipmap.hongbailogo)
                        .into(iv_icon);
            }

            name.setText(data.getText());
            tv_text.setText(data.getTextContext());

            // Called from every getView, so scrolling starts once at least two items exist; a
            // single item stays still.
            if (datas.size() > 1) {
                limitScrollerViewTop.startScroll();
            }

            return view;
        }
    }

    /**
     * Set only in onOpen and cleared on close or destroy; the handler and lifecycle methods check
     * it for null.
     */
    private WebSocket mWebSocket;
    private OkHttpClient mOkHttpClient;
    private Handler mMainHandler;

    /***
     * 启动webSocket
     */
    private void webSocketConnect() {
        // Closes any earlier socket with code 1000, the normal-closure code of the WebSocket
        // standard, so repeated resumes do not leave several connections open.
        if (mWebSocket != null) {
            mWebSocket.close(1000, "再见");
            mWebSocket = null;
        }
        String macAddress = getMacAddress();
        mOkHttpClient = new OkHttpClient();
        // The server path is this device's MAC address followed by a comma-separated segment
        // ending in the user id.
        Request request = new Request.Builder()
                .url(RequestUrl.webSocketUrl + macAddress + "/2,YOUR_APP_ID," + FragmentMain.userId)
                .build();
        ClientWebSocketListener socketListener = new ClientWebSocketListener();
        mOkHttpClient.newWebSocket(request, socketListener);
        // A new client is made on every connect, and its dispatcher executor is shut down right
        // after starting the connection.
        mOkHttpClient.dispatcher().executorService().shutdown();
    }

    /**
     * 获取服务器返回的消息
     */
    private final class ClientWebSocketListener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);
            // Saved only once the handshake succeeds, and an acknowledgement is sent at once.
            mWebSocket = webSocket;
            webSocket.send("收到");
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);

            // Listener callbacks run on OkHttp's thread, so text is handed to mMainHandler rather
            // than applied to views here.
            Message message = Message.obtain();
            message.obj = text;
            mMainHandler.sendMessage(message);
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            super.onMessage(webSocket, bytes);
            Message message = Message.obtain();
            // Binary frames are decoded as UTF-8 and then take the same path as text frames.
            message.obj = bytes.utf8();
            mMainHandler.sendMessage(message);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            super.onClosing(webSocket, code, reason);
            // Answers the server's close with a normal close to finish the closing handshake.
            webSocket.close(1000, "再见");
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
            // Clears the field only if it still refers to this socket, so an older socket closing
            // after a reconnect leaves the new one in place.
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

    /**
     * 在服务器关闭连接
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Closes the socket when the screen is destroyed so no more messages are posted to its
        // handler.
        if (mWebSocket != null) {
            mWebSocket.close(1000, "再见");
            mWebSocket = null;
        }
    }

    /***
     * 获取MAC地址
     *
     * @return MAC地址
     */
    public String getMacAddress() {
        // Returned unchanged when neither interface exists, the hardware address is null, or a
        // SocketException occurs.
        String macAddress = "02:00:00:00:00:02";
        StringBuffer buf = new StringBuffer();
        NetworkInterface networkInterface = null;
        try {
            // Tries eth1 first and falls back to wlan0.
            networkInterface = NetworkInterface.getByName("eth1");
            if (networkInterface == null) {
                networkInterface = NetworkInterface.getByName("wlan0");
            }
            if (networkInterface == null) {
                return macAddress;
            }
            byte[] addr = networkInterface.getHardwareAddress();
            if (addr == null) {
                return macAddress;
            }
            // Each byte becomes two upper-case hex digits and a colon; Formatter treats negative
            // bytes as unsigned, so bytes 0x0A and 0xFF give "0A:FF:".
            for (byte b : addr) {
                buf.append(String.format("%02X:", b));
            }
            // Removes the trailing colon, turning "0A:FF:" into "0A:FF".
            if (buf.length() > 0) {
                buf.deleteCharAt(buf.length() - 1);
            }
            macAddress = buf.toString();
        } catch (SocketException e) {
            e.printStackTrace();

        }
        return macAddress;

    }

    @Override
    public void getSubscribeGroup_success(String ls_bean) {
        // Closes the dialog opened by the reserve button and passes the server's text to T.show.
        dismissProgressDialog();
        T.show(this,ls_bean);
    }

    @Override
    public void getSubscribeGroup_fail(int errorcode, String message) {
        // On failure the server message is passed to T.show instead.
        dismissProgressDialog();
        T.show(this,message);
    }

    /**
     * 抽取的token接口
     *
     * @param errorcode
     * @param message
     */
    @Override
    public void user_token(int errorcode, String message) {

    }

    /***
     * 时间:戳
     *
     * @param s 时间
     * @return 时间:戳
     * @throws ParseException 错误
     */
    public static String dateToStamp(String s) throws ParseException {
        // Turns a "yyyy-MM-dd HH:mm:ss" string read as GMT+8 into epoch milliseconds written in
        // decimal; its only caller here passes a string formatted with the same pattern and zone.
        String res;
        //设置时间格式
        android.icu.text.SimpleDateFormat simpleDateFormat = new android.icu.text.SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            // The zone must match the one used to format the input, or the result is off by the
            // zone difference.
            simpleDateFormat.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            date = simpleDateFormat.parse(s);
        } catch (java.text.ParseException e) {
            e.printStackTrace();
        }

        // If parsing failed, the exception is only printed and date is still null at this point.
        long ts = date.getTime();
        res = String.valueOf(ts);
        return res;
    }
}
