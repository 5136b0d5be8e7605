/*
 * Shows a nearby group-buy list and a scrolling ticker of recent purchases, fed by two presenters
 * and a WebSocket. onActivityCreated first builds mMainHandler and then binds the views; each
 * onResume opens a new socket and asks the presenters for the ticker data and for the list of
 * FragmentMain.cityId. The presenters call back into the success and fail methods: the list
 * callbacks refill mListDatas for NearbyCutAdapter, and the ticker callbacks install a fresh
 * MyLimitScrollTopAdapter. Socket frames arrive on OkHttp threads and are passed through
 * mMainHandler, which inserts each one into the ticker at the visible position. onPause cancels
 * the socket and onDestroy closes it.
 */
package cn.mitanor.merchant.view.activity.shopping.shopping;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.shopping.DataBean;
import cn.mitanor.merchant.bean.shopping.GetPayOrderBean;
import cn.mitanor.merchant.bean.shopping.GoodsisHomeListBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetPayOrder;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GoodsisHomeList;
import cn.mitanor.merchant.presenter.sign.shopping.GetPayOrderPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.GoodsisHomeListPersenter;
import cn.mitanor.merchant.view.activity.shopping.shopping.groupBuying.AllNearbyActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.groupBuying.GroupBuyingDetailsActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.view.LimitScrollerView;
import cn.mitanor.merchant.view.adapter.shopping.NearbyCutAdapter;
import cn.mitanor.merchant.view.fragment.FragmentMain;
import cn.mitanor.utils.CircleImageView;
import cn.mitanor.utils.GlideRoundTransform;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

/*
*附近团
* */
public class NearbyFragment extends Fragment implements View.OnClickListener,V_GetPayOrder, V_GoodsisHomeList {

    /**
     * Recreated on every onResume, with this fragment as the view that receives its callbacks.
     */
    private GoodsisHomeListPersenter homeListPersenter;
    public boolean isIsLastPage;
    private RelativeLayout all;


    //消息线程
    private OkHttpClient mOkHttpClient;
    /**
     * Set by webSocketConnect and again in onOpen; cleared in onPause, onClosed and onDestroy. The
     * handler's delayed send checks it for null before use.
     */
    private WebSocket mWebSocket;
    /**
     * Built with the no-argument Handler constructor in onActivityCreated, so it runs on the
     * thread that created it, which is the main thread here. The socket listener posts every frame
     * to it.
     */
    private Handler mMainHandler;
    /*
      rl_marquee_view是否隐藏标识
     */
    private RelativeLayout rl_marquee_view;
    private TextView nearby_tt;
    private View view;
    public NearbyCutAdapter mShopAdapter;//适配器


    /**
     * Each map holds headImage, goodsId, groupId, name, totalNum, leaveNum, original, present and
     * status. NearbyCutAdapter is given this same list object, so it is cleared and refilled in
     * place rather than replaced.
     */
    private List<Map<String, Object>> mListDatas;
    private RecyclerView nearbyRecycler;
    private ScrollView nearbyScrollView;

    /**
     * Null until the first getPayOrder callback; while it is null, incoming socket messages are
     * dropped by the handler.
     */
    private MyLimitScrollTopAdapter rushCouponAdapterTop;
    private LimitScrollerView limitScrollerViewTop;


    public TextView recommendAll;

    /**
     * Index of the ticker row currently visible, kept up to date by the ticker's listener.
     * Incoming messages are inserted here.
     */
    int visibleIndex = 0;
    private GetPayOrderPersenter ruleListPersnerter;


    public NearbyFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        view = inflater.inflate(R.layout.fragment_nearby, container, false);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        mMainHandler = new Handler() {
            public void handleMessage(android.os.Message msg) {
                // The listener obtains messages without setting what, so they all carry what 0 and
                // land in case 0.
                switch (msg.what) {
                    case 0:
                        // Each received message schedules one reply of "收到" ten seconds later,
                        // sent only if a socket is still held at that time.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mWebSocket != null) {
                                    mWebSocket.send("收到");
                                }

                            }
                        }, 10000);

                        // The text must hold at least three comma-separated parts, or it is
                        // dropped; any extra parts are ignored. For example, "a.png,Li,Tea" gives
                        // head "a.png", name "Li" and couponName "Tea".
                        String strMessage = msg.obj.toString();
                        if (strMessage != null) {
                            String[] ss = strMessage.split(",");
                            if (ss.length > 2) {
                                String head = ss[0];
                                String name = ss[1];
                                String couponName = ss[2];
                                // Same argument order as in getGetPayOrder_success, where the
                                // first value is the head image that getView loads as the icon.
                                DataBean d = new DataBean(head, name, couponName);
                                if (rushCouponAdapterTop != null) {
                                    if (rushCouponAdapterTop.getDatas() != null) {
                                        limitScrollerViewTop.setVisibility(android.view.View.VISIBLE);//显示数据
                                        rl_marquee_view.setVisibility(android.view.View.VISIBLE);
                                        // 在当前可见位置插入新消息并重建滚动条的条目
                                        List<DataBean> datasTop = rushCouponAdapterTop.getDatas();
                                        // The insert requires visibleIndex to be no greater than
                                        // the list size. For example, with 3 rows and visibleIndex
                                        // 1, the new row becomes index 1 and the old row 1 moves
                                        // to 2.
                                        datasTop.add(visibleIndex, d);
                                        rushCouponAdapterTop.setDatas(datasTop);
                                        limitScrollerViewTop.ll_down.removeAllViews();
                                        // Refills ll_down with limit rows starting at dataIndex
                                        // and wrapping to 0 past the end. For example, with limit
                                        // 2, count 4 and dataIndex 3, rows 3 and then 0 are added
                                        // and dataIndex ends at 1.
                                        for (int i = 0; i < limitScrollerViewTop.limit; i++) {
                                            if (limitScrollerViewTop.dataIndex >= limitScrollerViewTop.adapter.getCount()) {
                                                limitScrollerViewTop.dataIndex = 0;
                                            }
                                            android.view.View view = limitScrollerViewTop.adapter.getView(limitScrollerViewTop.dataIndex);
                                            limitScrollerViewTop.ll_down.addView(view);
                                            limitScrollerViewTop.dataIndex++;
                                        }

                                    } else {
                                        // Reached when an adapter exists but has no data list set.
                                        limitScrollerViewTop.setVisibility(View.GONE);
                                    }
                                }
                            }
                        }
                        break;
                }
            }
        };
        // Must run after onCreateView has stored the view, since every lookup goes through it.
        inifView();
    }

    @Override
    public void onResume() {
        super.onResume();
        //连接sockect
        webSocketConnect();
        //滚动条持续现实滚动过程中的消息
        ruleListPersnerter = new GetPayOrderPersenter(this);
        // The ticker data is requested again on every resume; the answer replaces the ticker
        // adapter.
        ruleListPersnerter.getGetPayOrder("");
        //v_groupBuying列表
        homeListPersenter = new GoodsisHomeListPersenter(this);
        // cityId is read at resume time, so a city change shows after the next resume.
        homeListPersenter.setGoodsisHomeList(FragmentMain.cityId);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The socket is dropped while paused; onResume opens a new one.
        if (mWebSocket != null) {
            // cancel drops the connection at once, without a close handshake.
            mWebSocket.cancel();
            mWebSocket = null;
        }
    }

    /**
     * Binds the views, resets the ticker adapter and wires the click and visibility listeners. It
     * also sets up the recycler over mListDatas, which stays empty until the list callback fills
     * it.
     */
    public void inifView() {
        nearby_tt = (TextView) view.findViewById(R.id.nearby_tt);

        //全部
        all = (RelativeLayout) view.findViewById(R.id.all);
        all.setOnClickListener(this);

        /*
        rl_marquee_view是否隐藏标识
         */
        rl_marquee_view = (RelativeLayout) view.findViewById(R.id.rl_marquee_view);

        /*
        getPay数据
         */
        limitScrollerViewTop = (LimitScrollerView) view.findViewById(R.id.limitScrollTop);
        // A new view has no adapter until its getPayOrder answer; the previous view's one goes.
        rushCouponAdapterTop = null;

        // Keeps visibleIndex in step with the row the ticker shows.
        limitScrollerViewTop.setCurrentVisibleListener(new LimitScrollerView.setCurrentVisibleListener() {
            @Override
            public void visibleListener(int index) {
                visibleIndex = index;
            }
        });
        //设置item点击事件
        limitScrollerViewTop.setOnItemClickListener(new LimitScrollerView.OnItemClickListener() {
            @Override
            public void onItemClick(Object object) {
                if (object instanceof DataBean) {
                    DataBean data = (DataBean) object;
                    String text = data.getText();
                    String icon = data.getIcon();
                }
            }
        });

        //附近团
        nearbyRecycler = (RecyclerView) view.findViewById(R.id.nearbyRecycler);
        mListDatas = new ArrayList<>();
        // A tap opens the details screen with the goodsId and groupId that
        // getGoodsisHomeList_success stored for that row.
        mShopAdapter = new NearbyCutAdapter(getActivity(), mListDatas, new NearbyCutAdapter.Click() {
            @Override
            public void onClick(View view, int position) {
                GroupBuyingDetailsActivity.newIntent(getActivity(),
                        mListDatas.get(position).get("goodsId").toString(), mListDatas.get(position).get("groupId").toString());
            }
        });
        nearbyRecycler.setLayoutManager(new LinearLayoutManager(getActivity()));
        // Declares that the recycler's size does not change with its content, so adapter changes
        // don't relayout its parent.
        nearbyRecycler.setHasFixedSize(true);
        // The recycler then does not take part in nested scrolling and moves with its scrolling
        // parent.
        nearbyRecycler.setNestedScrollingEnabled(false);
        nearbyRecycler.setAdapter(mShopAdapter);
    }

    @Override
    public void onClick(View view) {
        // Only the "all" entry is handled; it opens the full nearby list.
        switch (view.getId()) {

            case R.id.all:
                //全部
                AllNearbyActivity.newIntent(getActivity());
                break;
        }
    }

    @Override
    public void getGoodsisHomeList_fail(int errorcode, String message) {

    }
    /*
    *附近团
    * */
    @Override
    public void getGoodsisHomeList_success(List<GoodsisHomeListBean> ls_bean) {
        // Cleared first, so a null answer leaves an empty list on screen.
        mListDatas.clear();

        if (ls_bean != null) {
            for (int i = 0; i < ls_bean.size(); i++) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("headImage", ls_bean.get(i).getHeadImage());
                map.put("goodsId", ls_bean.get(i).getGoodsId());
                map.put("groupId", ls_bean.get(i).getGroupId());
                map.put("name", ls_bean.get(i).getName());
                int totalNum = ls_bean.get(i).getTotalNum();
                int leaveNum = ls_bean.get(i).getLeaveNum();
                // The value stored under "leaveNum" is the sold count as a string: with totalNum
                // 10 and leaveNum 3 it holds "7", while "totalNum" keeps the int.
                int num = totalNum - leaveNum;
                map.put("totalNum", ls_bean.get(i).getTotalNum());
                map.put("leaveNum", num + "");
                map.put("original", ls_bean.get(i).getOriginal());
                map.put("present", ls_bean.get(i).getPresent());
                map.put("status", ls_bean.get(i).getStatus());
                mListDatas.add(map);
            }
        }
        // A full refresh, since every row may have changed.
        mShopAdapter.notifyDataSetChanged();

    }

    //getPayList
    @Override
    public void getGetPayOrder_fail(int errorcode, String message) {
        // Even on failure, a fresh adapter with an empty, non-null list is installed. A later
        // socket message therefore passes the handler's null checks, is inserted, and makes the
        // ticker visible again.
        rushCouponAdapterTop = new MyLimitScrollTopAdapter(getActivity());

        limitScrollerViewTop.setDataAdapter(rushCouponAdapterTop);

        List<DataBean> datasTop = new ArrayList<>();

        rushCouponAdapterTop.setDatas(datasTop);

        limitScrollerViewTop.setVisibility(android.view.View.GONE);

        rl_marquee_view.setVisibility(View.GONE);
    }

    @Override
    public void getGetPayOrder_success(List<GetPayOrderBean> ls_bean) {
        // GetPayOrderPersenter turns an empty answer into getGetPayOrder_fail, so a list that
        // reaches this method has entries.
        if (ls_bean != null) {
            limitScrollerViewTop.setVisibility(android.view.View.VISIBLE);//显示数据

            rl_marquee_view.setVisibility(android.view.View.VISIBLE);

            // Each success replaces the previous adapter, so rows the handler inserted earlier are
            // discarded.
            rushCouponAdapterTop = new MyLimitScrollTopAdapter(getActivity());

            limitScrollerViewTop.setDataAdapter(rushCouponAdapterTop);

            List<DataBean> datasTop = new ArrayList<>();

            for (int i = 0; i < ls_bean.size(); i++) {
                String head = ls_bean.get(i).getHeadImage();
                String name = ls_bean.get(i).getNickNime();
                String couponName = ls_bean.get(i).getGoodsName();
                datasTop.add(new DataBean(head, name, couponName));

                // The same list object is handed over on each pass, so the adapter ends up holding
                // every row.
                rushCouponAdapterTop.setDatas(datasTop);
            }
        } else {
            // A null answer hides the ticker and keeps whatever adapter was there before, which is
            // null right after inifView.
            limitScrollerViewTop.setVisibility(android.view.View.GONE);

            rl_marquee_view.setVisibility(View.GONE);

        }
    }

    @Override
    public void user_token(int errorcode, String message) {

    }


    /*
     *单独创建个消息通道
     *
     */
    private void webSocketConnect() {
        // The device's hardware address becomes part of the socket URL, together with
        // FragmentMain.userId.
        String mac = getMacAddress();
        mOkHttpClient = new OkHttpClient();

        Request request = new Request.Builder()
                .url(RequestUrl.webSocketUrl + mac + "/2,APP_KEY_PLACEHOLDER," + FragmentMain.userId)
                .build();

        ClientWebSocketListener clientWebSocketListener = new ClientWebSocketListener();
        // The connection is made asynchronously; the listener's callbacks run on OkHttp threads,
        // not on the main thread.
        mWebSocket = mOkHttpClient.newWebSocket(request, clientWebSocketListener);

        // A new client is built on every connect, and the connect has already been handed to the
        // dispatcher, so shutting its executor only stops later async calls on this client.
        mOkHttpClient.dispatcher().executorService().shutdown();

    }

    /**
     * Turns socket events into main-thread messages and answers the close handshake.
     */
    private final class ClientWebSocketListener extends WebSocketListener {

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);
            // mWebSocket is also set by webSocketConnect, so onPause and onDestroy can end the
            // socket before it opens.
            mWebSocket = webSocket;
            // One "收到" is sent right after opening; later replies come from the handler, one per
            // message.
            webSocket.send("收到");
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);
            // what is left at its default of 0, which is the only case the handler handles.
            Message message = Message.obtain();
            message.obj = text;

            mMainHandler.sendMessage(message);
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            super.onMessage(webSocket, bytes);
            Message message = Message.obtain();
            // Binary frames are decoded as UTF-8 and follow the same path as text frames.
            message.obj = bytes.utf8();
            mMainHandler.sendMessage(message);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            super.onClosing(webSocket, code, reason);
            // Answers the peer's close with the normal-closure code 1000.
            webSocket.close(1000, "再见");
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
            // Clearing the field makes the handler's delayed reply skip sending.
            if (mWebSocket != null) {
                mWebSocket.close(1000, "再见");
                mWebSocket = null;
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            // A failure only reaches the base class and does not reconnect; the next onResume
            // opens a new socket.
            super.onFailure(webSocket, t, response);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A graceful close with code 1000, unlike the cancel in onPause.
        if (mWebSocket != null) {
            mWebSocket.close(1000, "再见");
            mWebSocket = null;
        }
    }

    /**
     * 获取mac地址
     *
     * @return
     */
    public String getMacAddress() {
        String macAddress = "";
        try {
            StringBuffer buf = new StringBuffer();
            NetworkInterface networkInterface = NetworkInterface.getByName("eth1");
            if (networkInterface == null) {
                networkInterface = NetworkInterface.getByName("wlan0");
            }
            if (networkInterface == null) {
                return "02:00:00:00:00:02";
            }
            byte[] addr = networkInterface.getHardwareAddress();
            if (addr == null) {
                return "02:00:00:00:00:02";
            }
            for (byte b : addr) {
                // For a byte argument, %02X prints negative values as unsigned: the byte -1
                // becomes "FF:".
                buf.append(String.format("%02X:", b));
            }
            if (buf.length() > 0) {
                // Removes the trailing colon, so {0x0A, 0x1B} yields "0A:1B".
                buf.deleteCharAt(buf.length() - 1);
            }
            macAddress = buf.toString();
        } catch (SocketException e) {
            e.printStackTrace();
            return "02:00:00:00:00:02";
        }
        return macAddress;
    }

    /**
     * 滚动条实现类
     */
    class MyLimitScrollTopAdapter implements LimitScrollerView.LimitScrollAdapter {

        private Context mContext;
        private List<DataBean> datas;


        public MyLimitScrollTopAdapter(Context context) {
            super();
            this.mContext = context;
        }

        /**
         * 设置数据集
         *
         * @param datas
         */
        public void setDatas(List<DataBean> datas) {
            this.datas = datas;
        }

        public List<DataBean> getDatas() {
            return datas;
        }

        /**
         * 获取显示数量
         */
        @Override
        public int getCount() {
            // Gives 0 when no list has been set.
            return datas == null ? 0 : datas.size();
        }

        /**
         * 根据当前下表获取数据集中的数据并显示到适当的位置
         */
        @Override
        public android.view.View getView(int position) {
            // Inflates a new view on every call, through the activity rather than mContext.
            android.view.View item = LayoutInflater.from(getActivity()).inflate(R.layout.item_rush_top_buying, null,
                    false);
            CircleImageView iv_icon = (CircleImageView) item.findViewById(R.id.circleImageView);
            TextView tv_text = (TextView) item.findViewById(R.id.content);
            TextView name = (TextView) item.findViewById(R.id.name);//name
            // position must be below the list size; the handler's rebuild wraps dataIndex before
            // calling here.
            DataBean bean = datas.get(position);
            item.setTag(bean);
            // The image load is skipped once the activity is finishing.
            if (!getActivity().isFinishing()) {
                Glide.with(mContext)
                        .load(bean.getIcon())
                        .asBitmap()//强制Glide返回一个Bitmap对象
                        .skipMemoryCache(true)//跳过内存缓存
                        .diskCacheStrategy(DiskCacheStrategy.ALL)//缓存全尺寸
                        .transform(new BitmapTransformation[]{new CenterCrop(getActivity()),
                                new GlideRoundTransform(getActivity(), 4)})
                        .error(R.mipmap.hongbailogo)
                        .into(iv_icon);
            }
            name.setText(bean.getText());
            tv_text.setText(bean.getTextContext());
            // Scrolling is started on every getView call, but only when there are at least two
            // rows to rotate.
            if (datas.size() > 1) {
                limitScrollerViewTop.startScroll();
            }
            return item;
        }


    }
}
