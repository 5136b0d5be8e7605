/*
 * Shares a group-buying product screenshot to WeChat and records any agent discount that follows.
 * Tapping a share button stores the target in type and asks the server for share info. The share
 * image is then loaded with Glide and handed to the UMeng share SDK, either as a mini-program card
 * or as a composed picture. A completed share triggers the discount query, and its success writes
 * the "type" preference. Alongside this, each onResume opens an OkHttp WebSocket keyed by device
 * address, goods and user. Every click and every received message sends something on that socket.
 */
package cn.mitanor.merchant.view.activity.shopping.shopping.shopList;

import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.shopping.GetAgentShareMoneyBean;
import cn.mitanor.merchant.bean.shopping.GetAgentShareReductionBean;
import cn.mitanor.merchant.bean.shopping.GetShareGroupBean;
import cn.mitanor.merchant.bean.shopping.MyInfoBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.configure.UserToken;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetAgentShareMoney;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetAgentShareReduction;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetShareGroup;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_MyInfo;
import cn.mitanor.merchant.presenter.sign.shopping.GetAgentShareMoneyPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.GetAgentShareReductionPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.GetShareGroupPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.MyInfoPersenter;
import cn.mitanor.merchant.view.fragment.FragmentMain;
import cn.mitanor.utils.BitMapUtil;
import cn.mitanor.utils.ImageUtil;
import cn.mitanor.utils.T;
import cn.mitanor.utils.UM.Defaultcontent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.my.fakerti.base.activity.BaseActivity;
import com.my.fakerti.util.ToastUtility;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import java.io.File;
import java.net.NetworkInterface;
import java.net.SocketException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

/**
 * 拼团商品分享赚钱（同 SaveMoneyActivity 之于店铺）：把商品页截图分享给微信好友（小程序卡片）或朋友圈（截图拼小程序码），
 * 分享后查代理减免，可减免时写 type = "1"，GroupBuyingDetailsActivity 回来后按减免后的价格显示和下单。
 */
public class SaveMoneyGroupActivity extends BaseActivity implements View.OnClickListener, V_MyInfo, V_GetShareGroup,
        V_GetAgentShareMoney, V_GetAgentShareReduction {
    private static final String GOODSID = "goodsId";
    /**
     * 拼团 id（GroupBuyingDetailsActivity 用的就是这个键）
     */
    private static final String GROUPID = "gorudId";
    private ImageView returns;
    private ImageView picture;
    private ImageView shareInfo;
    private LinearLayout lin, lin1;
    private TextView shareMoney;
    private TextView sharehaoyoou, sharepengyouquan;

    private String goodsId, groupId;
    /**
     * "1" 分享给微信好友，"2" 分享到朋友圈，"3" 已调起分享（之后到的分享图不再分享）
     */
    private String type;
    /**
     * 商品页截图（小程序卡片封面，也是朋友圈图片的上半部分）
     */
    private Bitmap saveBitmap;
    private String path, titleUM, userName;
    /**
     * Time of the last accepted click in milliseconds; it starts at 0, so the first click always
     * passes the one-second check in onClick.
     */
    private long lastClick;

    private GetShareGroupPersenter shareGroupPersenter;
    private GetAgentShareMoneyPersenter shareMoneyPersenter;
    private GetAgentShareReductionPersenter shareReductionPersenter;
    private MyInfoPersenter myInfoPersenter;

    /**
     * A fresh client is built on every connect; mWebSocket is the live socket or null once closed,
     * and mMainHandler carries socket messages to the main thread.
     */
    private OkHttpClient mOkHttpClient;
    private WebSocket mWebSocket;
    private Handler mMainHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_money_group);
        // Created in onCreate, so it runs on the main looper. Socket messages arrive with what
        // left at 0 by Message.obtain, so each one schedules a "收到" reply ten seconds later. The
        // null check drops that reply if the socket was closed in the meantime.
        mMainHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (mWebSocket != null) {
                                    mWebSocket.send("收到");
                                }
                            }
                        }, 10000);
                        break;
                }
            }
        };
    }

    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);
        //进来先清掉上次分享的减免状态
        SharedPreferences userInfo1 = getSharedPreferences("type", 0);
        SharedPreferences.Editor editor1 = userInfo1.edit();
        // The file is opened in mode 0 (MODE_PRIVATE), and commit writes synchronously, so the
        // reset is stored before any later discount write.
        editor1.putString("type", "0");
        editor1.commit();
        goodsId = getIntent().getStringExtra(GOODSID);
        groupId = getIntent().getStringExtra(GROUPID);
        //商品页截图：读出后删掉文件
        File filePath = getFileStreamPath(getIntent().getStringExtra("picture"));
        // If the named file is missing or unreadable, decodeFile returns null and no picture is
        // shown. Because the file is deleted right after reading, a second read for the same
        // intent finds nothing.
        saveBitmap = BitmapFactory.decodeFile(filePath.toString());
        filePath.delete();

        picture = (ImageView) findViewById(R.id.picture);
        picture.setImageBitmap(saveBitmap);
        shareInfo = (ImageView) findViewById(R.id.shareInfo);
        lin = (LinearLayout) findViewById(R.id.lin);
        lin1 = (LinearLayout) findViewById(R.id.lin1);
        shareMoney = (TextView) findViewById(R.id.shareMoney);
        sharehaoyoou = (TextView) findViewById(R.id.sharehaoyoou);
        sharehaoyoou.setOnClickListener(this);
        sharepengyouquan = (TextView) findViewById(R.id.sharepengyouquan);
        sharepengyouquan.setOnClickListener(this);
    }

    @Override
    public void initData() {
        shareGroupPersenter = new GetShareGroupPersenter(this);
        shareMoneyPersenter = new GetAgentShareMoneyPersenter(this);
        shareReductionPersenter = new GetAgentShareReductionPersenter(this);
        myInfoPersenter = new MyInfoPersenter(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only the first: the socket is reopened and the share amount
        // and user type are fetched again whenever the page returns to the foreground.
        webSocketConnect();
        shareMoneyPersenter.getGetAgentShareMoney(goodsId, FragmentMain.userId);
        myInfoPersenter.setMyInfo(FragmentMain.userId);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pauses the application-scoped Glide request manager, then closes the socket with
        // normal-closure code 1000. Clearing the field means a pending delayed reply finds null
        // and sends nothing.
        Glide.with(getApplicationContext()).pauseRequests();
        if (mWebSocket != null) {
            mWebSocket.close(1000, "再见");
            mWebSocket = null;
        }
    }

    @Override
    public void onClick(View view) {
        // Every click reports "2,<userId>" on the socket before the debounce check, including the
        // back button and clicks later refused as too fast.
        if (mWebSocket != null) {
            mWebSocket.send("2," + FragmentMain.userId);
        }
        // A click within 1000 ms of the last accepted one is refused and does not move lastClick.
        // For example, after a click accepted at 5000 ms, a tap at 5800 is refused and a tap at
        // 6001 is accepted.
        if (System.currentTimeMillis() - lastClick <= 1000) {
            ToastUtility.showToast("不要点那么快");
            return;
        }
        lastClick = System.currentTimeMillis();
        switch (view.getId()) {
            case R.id.returns:
                finish();
                break;
            case R.id.sharehaoyoou:
                // type must be set before share(), because the image callback reads it to choose
                // the platform.
                type = "1";
                share();
                break;
            case R.id.sharepengyouquan:
                type = "2";
                share();
                break;
        }
    }

    /**
     * Needs a logged-in user. The dialog shown here is closed when the share-info call fails, when
     * the image load finishes or fails, or when the share SDK reports back.
     */
    private void share() {
        if (TextUtils.isEmpty(FragmentMain.userId)) {
            T.show(this, "请登录账号！");
            return;
        }
        showProgressDialog(getString(R.string.progress), true);
        shareGroupPersenter.getGetShareGroup(FragmentMain.userId, groupId, goodsId);
    }

    @Override
    public void getMyInfo_success(MyInfoBean ls_bean) {
        // Only "1" hides both lin rows and uses the first caption image; any other non-null type
        // shows them, and a null type leaves the layout as inflated.
        String userType = ls_bean.getUserType();
        if (userType != null) {
            if (userType.equals("1")) {
                shareInfo.setImageResource(R.mipmap.lj_wenzi);
                lin.setVisibility(View.GONE);
                lin1.setVisibility(View.GONE);
            } else {
                shareInfo.setImageResource(R.mipmap.lj_wenzi1);
                lin.setVisibility(View.VISIBLE);
                lin1.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void getMyInfo_fail(int errorcode, String message) {

    }

    @Override
    public void getGetAgentShareMoney_success(GetAgentShareMoneyBean ls_bean) {
        // Shows the server amount as returned after a yen sign, with no number formatting applied
        // here.
        shareMoney.setText("¥" + ls_bean.getMoney());
    }

    @Override
    public void getGetAgentShareMoney_fail(int errorcode, String message) {

    }

    /**
     * 取到分享信息后加载分享图（sharePicture，为空时用 image），图到了再分享
     */
    @Override
    public void getGetShareGroup_success(GetShareGroupBean ls_bean) {
        // Each value is overwritten only when the response carries it, so a missing one keeps
        // whatever an earlier share in this activity stored.
        if (ls_bean.getPath() != null) {
            path = ls_bean.getPath();
        }
        if (ls_bean.getTitle() != null) {
            titleUM = ls_bean.getTitle();
        }
        if (ls_bean.getUserName() != null) {
            userName = ls_bean.getUserName();
        }
        // The dedicated share picture wins and the product image is the fallback; with neither,
        // the request ends here with a toast.
        String url = !TextUtils.isEmpty(ls_bean.getSharePicture()) ? ls_bean.getSharePicture() : ls_bean.getImage();
        if (TextUtils.isEmpty(url)) {
            dismissProgressDialog();
            T.show(this, "暂无分享图片");
            return;
        }
        // Returns before Glide.with(this) ties a request to an activity that is already finishing.
        if (isFinishing()) {
            return;
        }
        Glide.with(this).load(url).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                dismissProgressDialog();
                // type is read when the image arrives; once onStart has set it to "3", neither
                // branch runs. In the card, the thumbnail is the page screenshot rather than the
                // loaded image, and the title doubles as the description.
                if (type.equals("1")) {
                    UMMin umMin = new UMMin(Defaultcontent.url);//兼容低版本的网页链接
                    umMin.setThumb(new UMImage(SaveMoneyGroupActivity.this, saveBitmap));// 小程序消息封面图片
                    umMin.setTitle(titleUM);//小程序消息title
                    umMin.setDescription(titleUM);//小程序消息描述
                    umMin.setPath(path);
                    umMin.setUserName(userName);
                    new ShareAction(SaveMoneyGroupActivity.this).withMedia(umMin).setPlatform(SHARE_MEDIA.WEIXIN)
                            .setCallback(shareListener).share();
                } else if (type.equals("2")) {
                    //截图下面拼上带小程序码的底图
                    Bitmap bitmap = BitmapFactory.decodeResource(getResources(), R.mipmap.baidu1);
                    // Passes a third of the base width as both target sizes, for example 300 by
                    // 300 for a 900-pixel-wide base.
                    Bitmap mm = SaveMoneyActivity.imageScale(resource, bitmap.getWidth() / 3, bitmap.getWidth() / 3);
                    // For a 900×300 base and a 300×300 mm, these offsets come out as 75 and 0.
                    Bitmap m1 = ImageUtil.createWaterMaskLeftBottom(bitmap, mm, (bitmap.getWidth() / 2 - mm.getWidth()) / 2, (bitmap.getHeight() - mm.getHeight()) / 2);
                    // The caption goes in with size 16 at position (w/2, h/2), which is (450, 150)
                    // for a 900×300 base.
                    Bitmap m = SaveMoneyActivity.createBitmap(m1, "长按识别，进店去看看", 16, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                    // The compressed card is appended under the screenshot, and the result is used
                    // as both the shared image and its thumbnail.
                    Bitmap compose = newBitmap(saveBitmap, BitMapUtil.ImageCompress(m));
                    UMImage imagelocal = new UMImage(SaveMoneyGroupActivity.this, compose);
                    imagelocal.setThumb(new UMImage(SaveMoneyGroupActivity.this, compose));//缩略图
                    new ShareAction(SaveMoneyGroupActivity.this).withMedia(imagelocal).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setCallback(shareListener).share();
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                // A failed image load only closes the dialog, with no toast, and type keeps its
                // value.
                dismissProgressDialog();
            }
        });
    }

    @Override
    public void getGetShareGroup_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this, message);
    }

    /**
     * 分享完后的代理减免：isDown 1 时写 type = "1"，商品详情回来后按 商品价 − 减免 显示，下单带 isDown 1
     */
    @Override
    public void getGetAgentShareReduction_success(GetAgentShareReductionBean ls_bean) {
        // Any other isDown leaves the preference at the "0" written in initViews.
        if (ls_bean.getIsDown() == 1) {
            SharedPreferences userInfo1 = getSharedPreferences("type", 0);
            SharedPreferences.Editor editor1 = userInfo1.edit();
            editor1.putString("type", "1");
            editor1.commit();
            T.show(this, "分享成功，购买立减¥" + ls_bean.getMoney());
        }
    }

    @Override
    public void getGetAgentShareReduction_fail(int errorcode, String message) {

    }

    @Override
    public void user_token(int errorcode, String message) {
        UserToken.getUserToken(this, errorcode, message);
    }

    /**
     * Only onResult asks the server for a discount, so a cancelled or failed share never writes
     * the preference.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // Set to "3" so a share image arriving later starts no second share; a new button tap
            // sets "1" or "2" again.
            type = "3";
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            dismissProgressDialog();
            shareReductionPersenter.getGetAgentShareReductio(goodsId, FragmentMain.userId);
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            dismissProgressDialog();
            T.show(SaveMoneyGroupActivity.this, "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            dismissProgressDialog();
        }
    };

    /**
     * 两张图上下拼接，下面一张缩放到与上面同宽
     */
    private Bitmap newBitmap(Bitmap bit1, Bitmap bit2) {
        // Uses integer arithmetic and multiplies before dividing. A 1080-wide screenshot over a
        // 540×200 card gives h2 = 200 × 1080 / 540 = 400, so the canvas is 1080 wide and 400
        // taller than the screenshot.
        int bit1W = bit1.getWidth();
        int h2 = bit2.getHeight() * bit1W / bit2.getWidth();
        Bitmap newBit = Bitmap.createBitmap(bit1W, bit1.getHeight() + h2, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(newBit);
        canvas.drawBitmap(bit1, 0, 0, null);
        // The card is resized to exactly the screenshot width and drawn from the screenshot's
        // bottom edge, leaving no gap.
        canvas.drawBitmap(SaveMoneyActivity.getNewSizeBitmap(bit2, bit1W, h2), 0, bit1.getHeight(), null);
        return newBit;
    }

    private void webSocketConnect() {
        // The URL path is the device address, then "/3,", then the goods and user ids. Any
        // previous socket is closed before the new one is opened, so only one stays open per
        // resume.
        mOkHttpClient = new OkHttpClient();
        Request request = new Request.Builder().url(RequestUrl.webSocketUrl + getMacAddress() + "/3," + goodsId + "," + FragmentMain.userId).build();
        if (mWebSocket != null) {
            mWebSocket.close(1000, "再见");
        }
        mWebSocket = mOkHttpClient.newWebSocket(request, new ClientWebSocketListener());
        // shutdown() stops this client's executor from taking new tasks once the submitted ones
        // finish; the client is not reused, as the next connect builds another.
        mOkHttpClient.dispatcher().executorService().shutdown();
    }

    /**
     * 监听WebSocket连接状态
     */
    private final class ClientWebSocketListener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);
            // Sends "收到" as soon as the connection opens; after that, the handler answers each
            // incoming message the same way after ten seconds.
            webSocket.send("收到");
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);
            // OkHttp calls this on its own thread, so the text is posted to mMainHandler rather
            // than touching the activity directly.
            Message message = Message.obtain();
            message.obj = text;
            mMainHandler.sendMessage(message);
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            super.onMessage(webSocket, bytes);
            Message message = Message.obtain();
            // Binary frames are decoded as UTF-8 and then handled like text.
            message.obj = bytes.utf8();
            mMainHandler.sendMessage(message);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            super.onClosing(webSocket, code, reason);
            // Answers the server's close with normal-closure code 1000.
            webSocket.close(1000, "再见");
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
            // Clears the field only if the closed socket is still the current one, so a socket
            // replaced in webSocketConnect cannot null out its successor.
            if (mWebSocket == webSocket) {
                mWebSocket.close(1000, "再见");
                mWebSocket = null;
            }
        }
    }

    /**
     * Tries eth1 first, then wlan0. It returns the fixed fallback string when neither interface
     * exists, when there is no hardware address, or when a SocketException is thrown.
     */
    private String getMacAddress() {
        StringBuffer buf = new StringBuffer();
        try {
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
                // Each byte becomes two upper-case hex digits plus a colon, so bytes 0x0A and 0x1B
                // give "0A:1B:", trimmed to "0A:1B" below. A zero-length address yields an empty
                // string.
                buf.append(String.format("%02X:", b));
            }
            if (buf.length() > 0) {
                buf.deleteCharAt(buf.length() - 1);
            }
            return buf.toString();
        } catch (SocketException e) {
            e.printStackTrace();
            return "02:00:00:00:00:02";
        }
    }
}
