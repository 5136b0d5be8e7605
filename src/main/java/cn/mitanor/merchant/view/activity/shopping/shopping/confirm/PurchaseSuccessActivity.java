/*
 * Shows the result of a purchase. Each time the screen resumes, it fetches the order's coupons
 * through ConponPersenter, fills in the shop name, amount and coupon count, and shows the first
 * coupon's code as a text label and as a QR bitmap. When that coupon has an id, a WebSocket is
 * opened with the device hardware address, shop id and user id in its URL, and it sends a poll
 * carrying the user and coupon ids. Each reply goes to the main-thread handler, which schedules
 * the next poll five seconds later; a reply containing the redeem-success text closes the socket
 * and opens WriteSuccessActivity. mWebSocket is the shared state: callbacks from any socket other
 * than the current one are ignored, and the coupon popup changes which code is shown and polled.
 */
package cn.mitanor.merchant.view.activity.shopping.shopping.confirm;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.OvershootInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.shopping.ConponBean;
import cn.mitanor.merchant.bean.shopping.ShareEnvelopeBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_Conpon;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_ShareEnvelope;
import cn.mitanor.merchant.presenter.sign.shopping.ConponPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.ShareEnvelopePersenter;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.WriteSuccessActivity;
import cn.mitanor.merchant.view.adapter.shopping.CouponCodeAdapter;
import cn.mitanor.merchant.view.fragment.FragmentMain;
import cn.mitanor.utils.ButtonUtils;
import cn.mitanor.utils.RewritePopwindow;
import cn.mitanor.utils.T;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.my.fakerti.base.activity.BaseActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

/**
 * Function: 购买成功页面
 */

public class PurchaseSuccessActivity extends BaseActivity implements View.OnClickListener, V_ShareEnvelope, V_Conpon {

    /**
     * Extra keys written by newIntent and read back through getIntent() in the lookups below.
     */
    private static final String ORDERID = "orderId";
    private static final String SHOPID = "shopId";
    private static final String CHECKID = "checkId";

    private ImageView returns;
    private ImageView grabRedEnvelope;
    private ImageView i_vx;
    private ImageView icon;
    private TextView cuccess, orderCoupons, orderBusinessName, purchaseAmount, common,textCode;
    private PopupWindow popup;
    private RewritePopwindow mPopwindow;
    private ShareEnvelopePersenter envelopePersenter;
    /**
     * These start empty so a share link can still be built when the response lacks a field, and a
     * field keeps the last non-null value from an earlier response.
     */
    private String title = "";
    private String url = "";
    private String description = "";
    private String shopName;

    /**
     * The order id is used for the coupon lookup and the envelope request, and the shop id goes
     * into the socket URL and to the success screen.
     */
    public static void newIntent(Context context, String orderId, String shopId, String checkId) {
        Intent intent = new Intent(context, PurchaseSuccessActivity.class);
        intent.putExtra(ORDERID, orderId);
        intent.putExtra(SHOPID, shopId);
        intent.putExtra(CHECKID, checkId);
        context.startActivity(intent);
    }

    private ConponPersenter conponPersenter;
    private LinearLayout couponLin;
    /**
     * Holds the coupons from the latest successful fetch and stays null until then, so a popup
     * opened earlier lists nothing.
     */
    private List<ConponBean.CouponBean> bean;

    @Override

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Socket callbacks post here with Message.obtain(), whose what field is left at 0, so case
        // 0 handles every reply on the main thread.
        mMainHandler = new Handler() {
            @Override
            public void handleMessage(final Message msg) {
                switch (msg.what) {
                    case 0:
                        // Each reply schedules exactly one resend after 5000 ms, so polling
                        // continues as long as the server answers. The runnable reads mWebSocket
                        // and couponId only when it fires, so a closed socket or a newly picked
                        // coupon takes effect.
                        mMainHandler.postDelayed(new Runnable() {
                            public void run() {
                                if (mWebSocket != null) {
                                    mWebSocket.send("6," + FragmentMain.userId + "," + couponId);
                                }
                            }
                        }, 5000);
                        String text = msg.obj.toString();
                        // The socket is closed and the field is nulled before anything else, so
                        // the resend scheduled just above finds null and sends nothing.
                        if (text != null && text.contains("核销成功")) {
                            if (mWebSocket != null) {
                                mWebSocket.close(1000, "再见");
                                mWebSocket = null;
                            }
                            T.show(PurchaseSuccessActivity.this, "核销成功");
                            // The reply is split on commas and its second piece is passed on, e.g.
                            // "核销成功,42" gives xiaoxi "42". Without a comma, only the toast is
                            // shown.
                            String[] split = text.split(",");
                            String xiaoxi = "";
                            if (split.length > 1) {
                                xiaoxi = split[1];
                                WriteSuccessActivity.newIntent(PurchaseSuccessActivity.this, getIntent().getStringExtra(ORDERID), getIntent().getStringExtra(SHOPID), xiaoxi, shopName);
                            }
                        }
                        break;
                }
            }
        };
        // The handler is created before the content view, so it exists before onResume can start a
        // connection that posts to it.
        setContentView(R.layout.activity_purchase_success);
    }

    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);
        grabRedEnvelope = (ImageView) findViewById(R.id.grabRedEnvelope);
        grabRedEnvelope.setOnClickListener(this);

        // A horizontal shift of -5 px over 200 ms, reversed and repeated forever, makes the
        // red-envelope button shake.
        TranslateAnimation rotateAnimation = new TranslateAnimation(0, -5, 0, 0);
        rotateAnimation.setInterpolator(new OvershootInterpolator());
        rotateAnimation.setDuration(200);    //设置动画时间
        rotateAnimation.setRepeatCount(Animation.INFINITE);  //设置动画无限循环
        rotateAnimation.setRepeatMode(Animation.REVERSE);
        grabRedEnvelope.startAnimation(rotateAnimation);

        i_vx = (ImageView) findViewById(R.id.i_vx);
        icon = (ImageView) findViewById(R.id.icon);

        orderCoupons = (TextView) findViewById(R.id.orderCoupons);
        orderBusinessName = (TextView) findViewById(R.id.orderBusinessName);
        purchaseAmount = (TextView) findViewById(R.id.purchaseAmount);
        common = (TextView) findViewById(R.id.common);
        // This label shows the spaced coupon code and is rewritten by getConpon_success and by a
        // popup selection.
        textCode = (TextView) findViewById(R.id.textView);

        couponLin = (LinearLayout) findViewById(R.id.couponLin);
        couponLin.setOnClickListener(this);

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume recreates both presenters and fetches the coupons again; the success
        // callback then reconnects, so coming back to the screen restarts polling.
        showProgressDialog(getString(R.string.progress), true);
        conponPersenter = new ConponPersenter(this);
        conponPersenter.getConpon(getIntent().getStringExtra(ORDERID));
        envelopePersenter = new ShareEnvelopePersenter(this);
    }

    //-------------------------------------------------------------OKHttp
    private volatile WebSocket mWebSocket;
    private OkHttpClient mOkHttpClient;
    private Handler mMainHandler;
    // websocket


    private void webSocketConnect() {
        // The URL ends with the address, then "/1," and the shop and user ids, e.g. mac "0A:FF",
        // shop "S1", user "U1" give "...0A:FF/1,S1,U1".
        String mac = getMacAddress();
        mOkHttpClient = new OkHttpClient();
        Request request = new Request.Builder()
                .url(RequestUrl.webSocketUrl + mac + "/1," + getIntent().getStringExtra(SHOPID) + "," + FragmentMain.userId)
                .build();
        ClientWebSocketListener webScoketListener = new ClientWebSocketListener();
        // A socket left from an earlier resume is closed and its pending resend dropped, so only
        // one connection is polled at a time.
        if (mWebSocket != null) {
            mWebSocket.close(1000, "再见");
            mWebSocket = null;
        }
        // Dropping every pending callback and message clears the resends and replies that are
        // still queued for the previous socket.
        mMainHandler.removeCallbacksAndMessages(null);
        mWebSocket = mOkHttpClient.newWebSocket(request, webScoketListener);
        mOkHttpClient.dispatcher().executorService().shutdown();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Closes with the normal-closure code 1000; resends still queued later find the field null
        // and send nothing.
        if (mWebSocket != null) {
            mWebSocket.close(1000, "再见");
            mWebSocket = null;
        }
    }

    /**
     * Forwards text and binary replies from the current socket to mMainHandler, answers a server
     * close with its own close, and clears the field when the current socket has closed.
     */
    private final class ClientWebSocketListener extends WebSocketListener {

        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);
            // The field is set when the connection is started. A socket replaced by a later one
            // sends nothing; one closed when the screen went away has its send refused.
            if (mWebSocket != null && webSocket != mWebSocket) {
                return;
            }
            webSocket.send("6," + FragmentMain.userId + "," + couponId);
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);
            // After a redeem success or a reconnect, mWebSocket no longer refers to this socket,
            // so late replies are dropped instead of starting more polls.
            if (webSocket != mWebSocket) {
                return;
            }
            Message message = Message.obtain();
            message.obj = text;
            mMainHandler.sendMessage(message);
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            super.onMessage(webSocket, bytes);
            if (webSocket != mWebSocket) {
                return;
            }
            Message message = Message.obtain();
            // Binary frames are decoded as UTF-8 so the handler always receives a String in
            // msg.obj.
            message.obj = bytes.utf8();
            mMainHandler.sendMessage(message);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            super.onClosing(webSocket, code, reason);
            // Answers the server's closing handshake with the normal-closure code.
            webSocket.close(1000, "再见");
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
            // Only the current socket clears the field, so a replaced socket that closes late
            // leaves the newer connection untouched.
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
     * 获取mac地址
     */
    public String getMacAddress() {
        String strMacAddr;
        try {
            // 获取网络接口
            NetworkInterface netInterface = null;
            // Tries "eth1" first and then "wlan0". The fixed fallback string is used when neither
            // interface exists, when the interface reports no hardware address, or when the lookup
            // throws.
            netInterface = NetworkInterface.getByName("eth1");
            if (netInterface == null) {
                netInterface = NetworkInterface.getByName("wlan0");
            }
            if (netInterface == null) {
                strMacAddr = "02:00:00:00:00:02";
            } else {
                byte[] addr = netInterface.getHardwareAddress();
                if (addr == null) {
                    strMacAddr = "02:00:00:00:00:02";
                } else {
                    StringBuffer buf = new StringBuffer();
                    for (byte b : addr) {
                        // Each byte becomes two uppercase hex digits and a colon, and Formatter
                        // treats a negative byte as unsigned: {0x0A, (byte) 0xFF} gives "0A:FF:",
                        // and the trailing colon is then removed to give "0A:FF".
                        buf.append(String.format("%02X:", b));
                    }
                    if (buf.length() > 0) {
                        buf.deleteCharAt(buf.length() - 1);
                    }
                    strMacAddr = buf.toString();
                }
            }
        } catch (SocketException e) {
            e.printStackTrace();
            strMacAddr = "02:00:00:00:00:02";
        }
        return strMacAddr;
    }


    @Override
    public void initData() {


    }

    /*
     *
     * 点击事件
     * */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.returns:
                finish();
                break;
            case R.id.grabRedEnvelope: //领取大红包
                // The envelope request is sent only when ButtonUtils.isFastClick() returns true.
                if (ButtonUtils.isFastClick()) {
                    envelopePersenter.getShareEnvelope(getIntent().getStringExtra(ORDERID));
                }
                break;
            case R.id.couponLin:

                // Passes the current coupon list, which may still be null if the coupons have not
                // loaded yet.
                showPopupWindow(bean);
                break;

        }
    }
    private String couponId;

    @Override
    public void getConpon_success(ConponBean ls_bean) {
        dismissProgressDialog();
        String couponName = "";
        String couponNumber = "";
        // Each shop field is applied only when it is non-null; otherwise the layout keeps its
        // existing text or image.
        if (ls_bean.getShop() != null) {
            if (ls_bean.getShop().getShopId() != null) {
                shopId = ls_bean.getShop().getShopId();
            }
            if (ls_bean.getShop().getCouponName() != null) {
                couponName = ls_bean.getShop().getCouponName();
                orderCoupons.setText(couponName);
            }
            if (ls_bean.getShop().getCouponNumber() != null) {
                couponNumber = ls_bean.getShop().getCouponNumber();
                // For example, a count of "3" shows "共3张".
                common.setText("共" + couponNumber + "张");
            }
            if (ls_bean.getShop().getHeadImage() != null) {
                Glide.with(this).
                        load(ls_bean.getShop().getHeadImage())
                        .diskCacheStrategy(DiskCacheStrategy.ALL) //设置缓存策略
                        .into(icon);
            }
            if (ls_bean.getShop().getShopName() != null) {
                shopName = ls_bean.getShop().getShopName();
                orderBusinessName.setText(shopName);
            }
            if (ls_bean.getShop().getTotalAmount() != null) {
                String totalAmount = ls_bean.getShop().getTotalAmount();
                purchaseAmount.setText("￥" + totalAmount);
            }
        }

        // The first coupon is shown and polled by default. The code label and QR image are drawn
        // even when its id is null; only the socket is skipped.
        if (ls_bean.getCoupon().size() != 0) {
            bean = ls_bean.getCoupon();
            String couponCode = bean.get(0).getCouponCode();
            couponId = bean.get(0).getCouponId();
            if (couponId != null) {
                webSocketConnect();
            }
            // The regex puts a space after every full group of three characters except one that
            // ends the string: "123456789" becomes "123 456 789", and "12345678" becomes "123 456
            // 78".
            textCode.setText("劵码: "+couponCode.replaceAll(".{3}(?!$)", "$0 "));
            createQRImage(couponCode);
        }

    }
    private List<Map<String, Object>> mDatas;
    private PopupWindow mPopWindow1;
    private RecyclerView recyclerView;
    private CouponCodeAdapter adapter;
    private Button orderSubmissionPop;

    @Override
    public void getShareEnvelope_success(ShareEnvelopeBean ls_bean) {
        dismissProgressDialog();
        if (ls_bean != null) {
            if (ls_bean.getContent() != null) {
                description = ls_bean.getContent();
            }
            if (ls_bean.getTitle() != null) {
                title = ls_bean.getTitle();
            }
            if (ls_bean.getUrl() != null) {
                url = ls_bean.getUrl();
            }

        }
        // Builds the share link from the latest title, URL and description with a local thumbnail,
        // and shares it to SHARE_MEDIA.WEIXIN; shareListener reports the outcome.
        UMWeb web = new UMWeb(url);
        web.setTitle(title);//标题
        web.setThumb(new UMImage(this, R.mipmap.hongbailogo));  //缩略图
        web.setDescription(description);//描述

        new ShareAction(PurchaseSuccessActivity.this).withMedia(web)
                .setPlatform(SHARE_MEDIA.WEIXIN)
                .setCallback(shareListener).share();
    }

    @Override
    public void getShareEnvelope_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this, message);
    }

    private void showPopupWindow(List<ConponBean.CouponBean> bean) {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(PurchaseSuccessActivity.this).inflate(
                R.layout.purchase_success, null);
        // A full-screen, focusable popup; the R.id.view area and the orderSubmissionPop button
        // each dismiss it.
        mPopWindow1 = new PopupWindow(contentView, ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT, true);
        mPopWindow1.setContentView(contentView);
        mPopWindow1.setFocusable(true);
        mPopWindow1.setOutsideTouchable(true);
        mPopWindow1.update();
        mPopWindow1.setBackgroundDrawable(new BitmapDrawable());
        //数据
        mDatas = new ArrayList<Map<String, Object>>();
        View view = contentView.findViewById(R.id.view);
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow1.dismiss();
            }
        });

        recyclerView = (RecyclerView) contentView.findViewById(R.id.code_recycler);
        adapter = new CouponCodeAdapter(this, mDatas, new CouponCodeAdapter.Click() {
            @Override
            public void onClick(View view, int position) {
                // Picking a code redraws the QR image and switches couponId, which the next
                // polling message uses. The text label shows the picked coupon's code.
                textCode.setText("劵码: "+mDatas.get(position).get("code").toString().replaceAll(".{3}(?!$)", "$0 "));
                createQRImage(mDatas.get(position).get("code").toString());
                // Switching couponId changes what the next scheduled resend sends over the same
                // socket; the socket URL stays the same.
                couponId=mDatas.get(position).get("couponId").toString();
                mPopWindow1.dismiss();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(PurchaseSuccessActivity.this));
        recyclerView.setAdapter(adapter);
        // When the list is null or empty, no rows are added and the adapter shows nothing.
        if (bean != null && bean.size() != 0) {
            for (int i=0;i<bean.size();i++){
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("code",  bean.get(i).getCouponCode());
                map.put("couponId",  bean.get(i).getCouponId());
                mDatas.add(map);
            }
            adapter.notifyDataSetChanged();

        }
        orderSubmissionPop = (Button) contentView.findViewById(R.id.orderSubmissionPop);
        orderSubmissionPop.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPopWindow1.dismiss();
            }
        });

        View rootview1 = LayoutInflater.from(PurchaseSuccessActivity.this).inflate(R.layout.activity_order_confirm, null);
        // Opens the popup anchored to the bottom with no offset.
        mPopWindow1.showAtLocation(rootview1, Gravity.BOTTOM, 0, 0);
    }

    @Override
    public void getConpon_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this, message);
    }

    private String shopId;

    @Override
    public void user_token(int errorcode, String message) {

    }

    /**
     * Does nothing for null or empty text; otherwise it encodes the text as a 300x300 QR code
     * using UTF-8 and zero margin, and shows it in i_vx.
     */
    public void createQRImage(String url) {
        try {
            if (url == null || "".equals(url) || url.length() < 1) {
                return;
            }

            Hashtable<EncodeHintType, Object> hints = new Hashtable<EncodeHintType, Object>();
            hints.put(EncodeHintType.CHARACTER_SET, "utf-8");
            hints.put(EncodeHintType.MARGIN, 0);
            BitMatrix bitMatrix = new QRCodeWriter().encode(url,
                    BarcodeFormat.QR_CODE, 300, 300, hints);
            int[] pixels = new int[300 * 300];
            for (int y = 0; y < 300; y++) {
                for (int x = 0; x < 300; x++) {
                    if (bitMatrix.get(x, y)) {
                        // Pixels are stored row by row at y*300+x, e.g. x=5, y=2 gives index 605.
                        // Set modules are opaque black and all others opaque white.
                        pixels[y * 300 + x] = 0xff000000;
                    } else {
                        pixels[y * 300 + x] = 0xffffffff;
                    }
                }
            }
            Bitmap bitmap = Bitmap.createBitmap(300, 300,
                    Bitmap.Config.ARGB_8888);
            bitmap.setPixels(pixels, 0, bitmap.getWidth(), 0, 0,
                    bitmap.getWidth(), bitmap.getHeight());
            i_vx.setImageBitmap(bitmap);
        } catch (WriterException e) {
            e.printStackTrace();
        }
    }

    //回调监听
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrip 分享开始的回调
         * @param 平台类型 share_media
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        /**
         * @descrip 分享成功的回调
         * @param 平台类型 share_media
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            // A successful share shows a long toast; onError adds the throwable's message,
            // onCancel shows its own toast, and onStart does nothing.
            Toast.makeText(PurchaseSuccessActivity.this, "成功了", Toast.LENGTH_LONG).show();
        }

        /**
         * @descrip 分享失败的回调
         * @param 平台类型 share_media
         * @param 错误原因 throwable
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(PurchaseSuccessActivity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        /**
         * @descrip 分享取消的回调
         * @param 平台类型 share_media
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(PurchaseSuccessActivity.this, "取消了", Toast.LENGTH_LONG).show();

        }
    };


}
