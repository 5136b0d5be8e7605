/*
 * Runs a shop's agent-earnings screen with a fee list, an HTML header and an autoplaying sample
 * video from one agent request, and sharing to WeChat built from a second share request. onResume
 * opens a WebSocket and starts the agent, user-info and share presenters, and onPause and
 * onDestroy close that socket again. The share buttons set `type` and fetch share data. The
 * image-load callback then picks the WeChat target from `type`, using the `saveBitmap` read in
 * initViews. The share listener sets `type` to "3" and fetches the share data again, so that
 * reload shares nothing.
 */
package cn.mitanor.merchant.view.activity.shopping.shopping.shopList;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.NinePatchDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.VideoView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.shopping.GetAgentBean;
import cn.mitanor.merchant.bean.shopping.GetShareShop;
import cn.mitanor.merchant.bean.shopping.MyInfoBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetAgent1;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetShareShop;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_MyInfo;
import cn.mitanor.merchant.presenter.sign.shopping.GetAgent1Persenter;
import cn.mitanor.merchant.presenter.sign.shopping.GetShareShopPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.MyInfoPersenter;
import cn.mitanor.merchant.view.adapter.shopping.SaveMoneyAdapter;
import cn.mitanor.merchant.view.fragment.FragmentMain;
import cn.mitanor.merchant.view.web.TextActivity;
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

import fm.jiecao.jcvideoplayer_lib.JCUtils;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayer;
import fm.jiecao.jcvideoplayer_lib.JCVideoPlayerStandard;

import java.io.File;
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

/**
 * The presenter-facing interfaces are implemented here, so each request reports back through the
 * matching *_success or *_fail method below, and the fail methods other than the share one do
 * nothing.
 */
public class SaveMoneyActivity extends BaseActivity implements View.OnClickListener, V_MyInfo, V_GetShareShop, V_GetAgent1 {
    private ImageView returns;
    /**
     * The intent extra key under which newIntent stores the shop id; initViews and
     * webSocketConnect read the same key back.
     */
    private static final String SHOPID = "shopId";
    private LinearLayout wushujuLinear, youLinear;
    private TextView sharehaoyoou, sharepengyouquan;
    private JCVideoPlayerStandard playerStandard;
    private List<Map<String, Object>> mDatas;
    private RecyclerView recyclerView;
    private SaveMoneyAdapter adapter;
    private VideoView videoView;
    private WebView webView;
    private TextView textView;
    /**
     * Holds the last video URL from the agent response, so that the share listener can set the
     * player up again after a share; it stays empty until a response carries a URL.
     */
    private String videoUrl = "";
    /**
     * Takes a value from 1 to 5 from the WebView text-size setting, SMALLEST through LARGEST, and
     * keeps 1 until an agent response with HTML arrives.
     */
    int fontSize = 1;
    private GetAgent1Persenter getAgent1Persenter;

    /**
     * The shop id is the only extra set here, so a caller that wants a share cover image must add
     * the "picture" extra on its own.
     */
    public static void newIntent(Context context, String shopId) {
        Intent intent = new Intent(context, SaveMoneyActivity.class);
        intent.putExtra(SHOPID, shopId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_save_money);
        // Built in onCreate on the main thread, so it runs on the main looper and the socket
        // listener can hand frames from OkHttp threads to it.
        mMainHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    // Message.obtain() leaves `what` at 0, so every text or binary frame the
                    // listener forwards lands here and schedules one reply 10 seconds later, if a
                    // socket is still open by then.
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
        // Resets the stored "type" flag to "0" on each view setup; getGetShareShop_success sets it
        // to "1" when the server reports isDown as 1.
        SharedPreferences userInfo1 = getSharedPreferences("type", 0);
        SharedPreferences.Editor editor1 = userInfo1.edit();
        editor1.putString("type", "0");
        editor1.commit();
        shopId = getIntent().getStringExtra(SHOPID);
        // "picture", if present, names a file in the app's private files directory; it is decoded
        // into `saveBitmap`, the cover and top half of every share image.
        String fileName = getIntent().getExtras().getString("picture");
        if (fileName != null) {
            File filePath = getFileStreamPath(fileName);
            Drawable d = Drawable.createFromPath(filePath.toString());
            saveBitmap = drawable2Bitmap(d);
            // The file is deleted once it has been read, so a recreated activity with the same
            // intent finds no file, and drawable2Bitmap then returns null.
            filePath.delete();
        }
        lin = (LinearLayout) findViewById(R.id.lin);
        lin1 = (LinearLayout) findViewById(R.id.lin1);
        shareInfo = (ImageView) findViewById(R.id.shareInfo);
        webView = (WebView) findViewById(R.id.webView);
        textView = (TextView) findViewById(R.id.textView);
        sharehaoyoou = (TextView) findViewById(R.id.sharehaoyoou);
        sharehaoyoou.setOnClickListener(this);
        sharepengyouquan = (TextView) findViewById(R.id.sharepengyouquan);
        sharepengyouquan.setOnClickListener(this);
        mDatas = new ArrayList<Map<String, Object>>();
        recyclerView = (RecyclerView) findViewById(R.id.material_recycler);
        // Row clicks are ignored; the adapter only displays the fee maps built in
        // getGetAgent1_success.
        adapter = new SaveMoneyAdapter(SaveMoneyActivity.this, mDatas, new SaveMoneyAdapter.Click() {
            @Override
            public void onClick(View view, int position) {

            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);


    }

    @Override
    protected void onPause() {
        super.onPause();
        // Closing here and nulling the field pairs with the new connection that onResume opens, so
        // each visible period has one socket of its own.
        if (mWebSocket != null) {
            mWebSocket.close(1000, "再见");
            mWebSocket = null;
        }
        try {
            JCVideoPlayer.releaseAllVideos();
        } catch (Exception e) {
        }
    }

    @Override
    public void onBackPressed() {
        // When the video player handles the back press, for example by leaving full screen, the
        // activity stays open.
        if (JCVideoPlayer.backPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Everything is re-requested on each resume, so returning from the WeChat share screen
        // reconnects the socket and refreshes the list, the video and the user type.
        webSocketConnect();
        getAgent1Persenter = new GetAgent1Persenter(this);
        getAgent1Persenter.getGetAgent1(FragmentMain.userId, shopId);
        getShareShopPersenter = new GetShareShopPersenter(this);
        myInfoPersenter = new MyInfoPersenter(SaveMoneyActivity.this);
        myInfoPersenter.setMyInfo(FragmentMain.userId);

    }

    @Override
    public void initData() {

    }

    private OkHttpClient mOkHttpClient;
    private WebSocket mWebSocket;
    private Handler mMainHandler;

    /**
     * Connects a fresh client to the push endpoint, and the socket is stored right away so that
     * onClick and the delayed reply can use it before it opens.
     */
    private void webSocketConnect() {
        String mac = getMacAddress();
        mOkHttpClient = new OkHttpClient();
        // For example, with mac "0A:1B:2C:3D:4E:5F", shop "7" and user "42", the URL is the
        // configured base followed by "0A:1B:2C:3D:4E:5F/1,7,42".
        Request request = new Request.Builder().url(RequestUrl.webSocketUrl + mac + "/1," + getIntent().getStringExtra("shopId") + "," + FragmentMain.userId).build();
        ClientWebSocketListener listener = new ClientWebSocketListener();
        mWebSocket = mOkHttpClient.newWebSocket(request, listener);
        mOkHttpClient.dispatcher().executorService().shutdown();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        Glide.with(getApplicationContext()).pauseRequests();
        if (mWebSocket != null) {
            mWebSocket.close(1000, "再见");
            mWebSocket = null;
        }
    }

    /**
     * `saveBitmap` comes from the "picture" file; `image` is the last bitmap Glide delivered for a
     * share.
     */
    Bitmap saveBitmap, saveBitmap1, image;
    /**
     * `path`, `titleUM` and `userName` hold the last non-null share fields and fill the WeChat
     * mini-program card.
     */
    String path, titleUM, userName;
    LinearLayout lin, lin1;
    ImageView shareInfo;
    /**
     * `type` chooses the share target once the image loads: "1" sends to a WeChat friend, "2" to
     * WeChat Moments, and "3" shares nothing.
     */
    String shopId, type;
    GetShareShopPersenter getShareShopPersenter;
    /**
     * Time in milliseconds of the last click that got past the one-second throttle.
     */
    long lastClick;

    MyInfoPersenter myInfoPersenter;

    @Override
    public void onClick(View view) {
        // The socket message is sent before the throttle check, so even a click that is rejected
        // as too fast still reaches the server.
        if (mWebSocket != null) {
            mWebSocket.send("2," + FragmentMain.userId);
        }
        // A click within 1000 ms of the last accepted one only shows a toast; e.g. clicks at t=0
        // and t=800 leave lastClick at 0, while a click at t=1200 is accepted.
        if (System.currentTimeMillis() - lastClick <= 1000) {
            ToastUtility.showToast("不要点那么快");
        } else {
            lastClick = System.currentTimeMillis();
            switch (view.getId()) {
                case R.id.returns:
                    finish();
                    break;
                case R.id.sharehaoyoou:

                    // Both share buttons make the same request; only the `type` set first decides
                    // what the image callback does with the result.
                    type = "1";
                    if (FragmentMain.userId != null) {
                        showProgressDialog(SaveMoneyActivity.this.getString(R.string.progress), true);
                        getShareShopPersenter.getShareShop(FragmentMain.userId, shopId);
                    } else {
                        T.show(this, "请登录账号！");
                    }
                    break;
                case R.id.sharepengyouquan:
                    type = "2";
                    if (FragmentMain.userId != null) {
                        showProgressDialog(SaveMoneyActivity.this.getString(R.string.progress), true);
                        getShareShopPersenter.getShareShop(FragmentMain.userId, shopId);
                    } else {
                        T.show(this, "请登录账号！");
                    }

                    break;

            }
        }


    }

    @Override
    public void getMyInfo_success(MyInfoBean ls_bean) {
        // User type "1" hides both linear sections and shows one caption image; any other non-null
        // value shows the sections with the other image, and null leaves the views unchanged.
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
    public void getGetShareShop_success(GetShareShop ls_bean) {
        if (ls_bean != null) {
            int isDown = ls_bean.getIsDown();
            // Only isDown equal to 1 is written, so a later 0 does not clear the stored flag;
            // initViews resets it instead.
            if (isDown == 1) {
                SharedPreferences userInfo1 = getSharedPreferences("type", 0);
                SharedPreferences.Editor editor1 = userInfo1.edit();
                editor1.putString("type", String.valueOf(isDown));
                editor1.commit();
            }

            if (ls_bean.getPath() != null) {
                path = ls_bean.getPath();
            }
            // Picking the image: an empty sharePicture falls back to getImage, a non-empty one is
            // loaded itself, and a null one also falls back to getImage in the outer else branch.
            if (ls_bean.getSharePicture() != null) {
                if (ls_bean.getSharePicture().equals("")) {
                    if (ls_bean.getImage() != null) {
                        if (!isFinishing())
                            Glide.with(this).load(ls_bean.getImage()).asBitmap().
                                    into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                            SaveMoneyActivity.this.dismissProgressDialog();
                                            image = resource;
                                            // A friend share sends a mini-program card with
                                            // `saveBitmap` as the cover, plus the path and user
                                            // name from this or an earlier response.
                                            if (type.equals("1")) {
                                                SaveMoneyActivity.this.dismissProgressDialog();
                                                UMMin umMin = new UMMin(Defaultcontent.url);//兼容低版本的网页链接
                                                umMin.setThumb(new UMImage(SaveMoneyActivity.this, saveBitmap));// 小程序消息封面图片
                                                umMin.setTitle(titleUM);//小程序消息title
                                                umMin.setDescription(titleUM);//小程序消息描述
                                                umMin.setPath(path);
                                                umMin.setUserName(userName);
                                                new ShareAction(SaveMoneyActivity.this).withMedia(umMin).setPlatform(SHARE_MEDIA.WEIXIN).
                                                        setCallback(shareListener).share();
                                            } else
                                            if (type.equals("2")) {
                                                SaveMoneyActivity.this.dismissProgressDialog();
                                                // The Moments image is built on the baidu1 resource:
                                                // for a 900x600 resource, the loaded image is scaled
                                                // to 300x300 and placed at x=(450-300)/2=75 and
                                                // y=(600-300)/2=150.
                                                Bitmap bitmap = BitmapFactory.decodeResource(SaveMoneyActivity.this.getResources(), R.mipmap.baidu1);
                                                if (image != null && !image.equals("")) {
                                                    Bitmap mm = imageScale(image, bitmap.getWidth() / 3, bitmap.getWidth() / 3);
                                                    Bitmap m1 = ImageUtil.createWaterMaskLeftBottom(bitmap, mm, (bitmap.getWidth() / 2 - mm.getWidth()) / 2, (bitmap.getHeight() - mm.getHeight()) / 2);
                                                    // With the same 900x600 resource, the fixed caption
                                                    // is drawn at size 16 from the point (450, 300).
                                                    Bitmap m = createBitmap(m1, "长按识别，进店去看看", 16, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                                                    // The composed picture is stacked under `saveBitmap`
                                                    // by newBitmap, which scales it to the cover's
                                                    // width, and the same stack is built a second time
                                                    // for the thumbnail.
                                                    UMImage imagelocal = new UMImage(SaveMoneyActivity.this, newBitmap(saveBitmap, BitMapUtil.ImageCompress(m)));
                                                    imagelocal.setThumb(new UMImage(SaveMoneyActivity.this, newBitmap(saveBitmap, BitMapUtil.ImageCompress(m))));//缩略图
                                                    new ShareAction(SaveMoneyActivity.this).withMedia(imagelocal).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).share();
                                                }
                                            }
                                        }

                                        @Override
                                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                            SaveMoneyActivity.this.dismissProgressDialog();
                                        }
                                    });
                    } else {
                        // When the fallback image URL is null, nothing is loaded, so the dialog is
                        // closed here to keep it from staying up.
                        dismissProgressDialog();
                    }
                } else {
                    // The same share steps as in the fallback branch above, but this time for the
                    // server's dedicated share picture.
                    if (ls_bean.getSharePicture() != null) {
                        if (!isFinishing())
                            Glide.with(this).load(ls_bean.getSharePicture()).asBitmap()
                                    .into(new SimpleTarget<Bitmap>() {
                                        @Override
                                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                            SaveMoneyActivity.this.dismissProgressDialog();
                                            image = resource;
                                            if (type.equals("1")) {
                                                SaveMoneyActivity.this.dismissProgressDialog();
                                                UMMin umMin = new UMMin(Defaultcontent.url);//兼容低版本的网页链接
                                                umMin.setThumb(new UMImage(SaveMoneyActivity.this, saveBitmap));// 小程序消息封面图片
                                                umMin.setTitle(titleUM);//小程序消息title
                                                umMin.setDescription(titleUM);//小程序消息描述
                                                umMin.setPath(path);
                                                umMin.setUserName(userName);
                                                new ShareAction(SaveMoneyActivity.this).withMedia(umMin).setPlatform(SHARE_MEDIA.WEIXIN).
                                                        setCallback(shareListener).share();
                                            } else if (type.equals("2")) {
                                                SaveMoneyActivity.this.dismissProgressDialog();
                                                Bitmap bitmap = BitmapFactory.decodeResource(SaveMoneyActivity.this.getResources(), R.mipmap.baidu1);
                                                if (image != null && !image.equals("")) {
                                                    Bitmap mm = imageScale(image, bitmap.getWidth() / 3, bitmap.getWidth() / 3);
                                                    Bitmap m1 = ImageUtil.createWaterMaskLeftBottom(bitmap, mm, (bitmap.getWidth() / 2 - mm.getWidth()) / 2, (bitmap.getHeight() - mm.getHeight()) / 2);
                                                    Bitmap m = createBitmap(m1, "长按识别，进店去看看", 16, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                                                    UMImage imagelocal = new UMImage(SaveMoneyActivity.this, newBitmap(saveBitmap, BitMapUtil.ImageCompress(m)));
                                                    imagelocal.setThumb(new UMImage(SaveMoneyActivity.this, newBitmap(saveBitmap, BitMapUtil.ImageCompress(m))));//缩略图
                                                    new ShareAction(SaveMoneyActivity.this).withMedia(imagelocal).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).share();
                                                }
                                            }

                                        }

                                        @Override
                                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                            SaveMoneyActivity.this.dismissProgressDialog();
                                        }
                                    });
                    }

                }


            } else {
                // A null sharePicture is handled like an empty one, loading getImage instead.
                if (ls_bean.getImage() != null) {
                    if (!isFinishing())
                        Glide.with(this).load(ls_bean.getImage()).asBitmap().
                                into(new SimpleTarget<Bitmap>() {
                                    @Override
                                    public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                                        SaveMoneyActivity.this.dismissProgressDialog();
                                        image = resource;
                                        if (type.equals("1")) {
                                            SaveMoneyActivity.this.dismissProgressDialog();
                                            UMMin umMin = new UMMin(Defaultcontent.url);//兼容低版本的网页链接
                                            umMin.setThumb(new UMImage(SaveMoneyActivity.this, saveBitmap));// 小程序消息封面图片
                                            umMin.setTitle(titleUM);//小程序消息title
                                            umMin.setDescription(titleUM);//小程序消息描述
                                            umMin.setPath(path);
                                            umMin.setUserName(userName);
                                            new ShareAction(SaveMoneyActivity.this).withMedia(umMin).setPlatform(SHARE_MEDIA.WEIXIN).
                                                    setCallback(shareListener).share();
                                        } else if (type.equals("2")) {
                                            SaveMoneyActivity.this.dismissProgressDialog();
                                            Bitmap bitmap = BitmapFactory.decodeResource(SaveMoneyActivity.this.getResources(), R.mipmap.baidu1);
                                            if (image != null && !image.equals("")) {
                                                Bitmap mm = imageScale(image, bitmap.getWidth() / 3, bitmap.getWidth() / 3);
                                                Bitmap m1 = ImageUtil.createWaterMaskLeftBottom(bitmap, mm, (bitmap.getWidth() / 2 - mm.getWidth()) / 2, (bitmap.getHeight() - mm.getHeight()) / 2);
                                                Bitmap m = createBitmap(m1, "长按识别，进店去看看", 16, bitmap.getWidth() / 2, bitmap.getHeight() / 2);
                                                UMImage imagelocal = new UMImage(SaveMoneyActivity.this, newBitmap(saveBitmap, BitMapUtil.ImageCompress(m)));
                                                imagelocal.setThumb(new UMImage(SaveMoneyActivity.this, newBitmap(saveBitmap, BitMapUtil.ImageCompress(m))));//缩略图
                                                new ShareAction(SaveMoneyActivity.this).withMedia(imagelocal).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).share();
                                            }
                                        }

                                    }

                                    @Override
                                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                                        SaveMoneyActivity.this.dismissProgressDialog();
                                    }
                                });

                } else {
                    dismissProgressDialog();
                }
            }

            // Title and user name are stored after the image load has started; the share callbacks
            // read the fields as they stand when the bitmap arrives.
            if (ls_bean.getTitle() != null) {
                titleUM = ls_bean.getTitle();
            }
            if (ls_bean.getUserName() != null) {
                userName = ls_bean.getUserName();
            }
        }

    }


    @Override
    public void getGetShareShop_fail(int errorcode, String message) {
        // Only the dialog is closed; `type` keeps its value until the next button press.
        dismissProgressDialog();
    }

    @Override
    public void getGetAgent1_success(GetAgentBean ls_bean) {
        if (ls_bean != null) {
            // Cleared first so that a refresh on each resume replaces rows rather than adding
            // them; an empty list leaves the table empty and skips the adapter notify.
            mDatas.clear();
            if (ls_bean.getList().size() != 0) {
                recyclerView.requestLayout();
                for (int i = 0; i < ls_bean.getList().size(); i++) {
                    // Each fee row becomes a map under the four keys proName, agentFee, superFee
                    // and topFee, the form the adapter was given in initViews.
                    Map<String, Object> map = new HashMap<>();
                    map.put("proName", ls_bean.getList().get(i).getProName());
                    map.put("agentFee", ls_bean.getList().get(i).getAgentFee());
                    map.put("superFee", ls_bean.getList().get(i).getSuperFee());
                    map.put("topFee", ls_bean.getList().get(i).getTopFee());
                    mDatas.add(map);
                }
                adapter.notifyDataSetChanged();
            }
            if (ls_bean.getBottom() != null) {
                textView.setText(ls_bean.getBottom());
            }
            if (ls_bean.getUrl() != null) {
                videoUrl = ls_bean.getUrl();
                // Each response with a URL sets the player up again and starts playback at once.
                playerStandard = (JCVideoPlayerStandard) findViewById(R.id.playerstandard);
                playerStandard.setUp(videoUrl, 0, "示例视频");
                // Saving progress as 0 makes the video start from the beginning rather than from a
                // stored position.
                JCUtils.saveProgress(SaveMoneyActivity.this, videoUrl, 0);
                playerStandard.startVideo();
            }
            if (ls_bean.getTop() != null) {
                // The client injects the image scripts on page finish; the bridge name
                // "imagelistner" must match the `window.imagelistner` used in
                // addImageClickListner.
                webView.setWebViewClient(new MyWebViewClient());
                webView.addJavascriptInterface(new JavaScriptInterface(this), "imagelistner");
                WebSettings webseting = webView.getSettings();
                webseting.setJavaScriptEnabled(true);//支持js
                webseting.setSupportZoom(true);//设置缩放
                webView.setBackgroundColor(0);// 设置背景色
                webView.getBackground().setAlpha(0); // 设置填充透明度 范围：0-255
                webseting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                if (Build.VERSION.SDK_INT >= 21) {
                    webseting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
                }
                // Maps the WebView's text-size setting to 1 for SMALLEST through 5 for LARGEST.
                if (webView.getSettings().getTextSize() == WebSettings.TextSize.SMALLEST) {
                    fontSize = 1;
                } else if (webView.getSettings().getTextSize() == WebSettings.TextSize.SMALLER) {
                    fontSize = 2;
                } else if (webView.getSettings().getTextSize() == WebSettings.TextSize.NORMAL) {
                    fontSize = 3;
                } else if (webView.getSettings().getTextSize() == WebSettings.TextSize.LARGER) {
                    fontSize = 4;
                } else if (webView.getSettings().getTextSize() == WebSettings.TextSize.LARGEST) {
                    fontSize = 5;
                }
                // The HTML string is loaded with a null base URL, and the text is declared as
                // UTF-8.
                webView.loadDataWithBaseURL(null, ls_bean.getTop(), "text/html", "utf-8", null);//这种写法可以正确解码
            }
        }

    }

    @Override
    public void getGetAgent1_fail(int errorcode, String message) {

    }

    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // Both scripts must wait until the page has loaded, or they would find no img
            // elements; images are first fitted to the width, then made clickable.
            imgReset();//重置webview中img标签的图片大小
            addImageClickListner();//注册图片点击事件
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Returning true after loading the URL in the same view keeps links inside this
            // WebView.
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * A BitmapDrawable hands back its own bitmap; a nine-patch is drawn into a new bitmap at its
     * intrinsic size; any other drawable, or null, gives null.
     */
    Bitmap drawable2Bitmap(Drawable drawable) {
        Bitmap bitmap = null;
        if (drawable instanceof BitmapDrawable) {
            bitmap = ((BitmapDrawable) drawable).getBitmap();
        } else if (drawable instanceof NinePatchDrawable) {
            // An opaque nine-patch uses RGB_565, and anything with transparency keeps alpha
            // through ARGB_8888.
            bitmap = Bitmap.createBitmap(drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight(), drawable.getOpacity() != PixelFormat.OPAQUE ? Bitmap.Config.ARGB_8888 : Bitmap.Config.RGB_565);
            Canvas canvas = new Canvas(bitmap);
            drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            drawable.draw(canvas);
        }
        return bitmap;
    }

    @Override
    public void user_token(int errorcode, String message) {

    }

    /**
     * 监听WebSocket连接状态
     */
    private final class ClientWebSocketListener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);
            // A socket already replaced by a later one is left alone.
            if (mWebSocket != null && mWebSocket != webSocket) {
                return;
            }
            // The socket is stored again here for the case where the field was cleared before the
            // open arrived, and then an acknowledgement text is sent.
            mWebSocket = webSocket;
            webSocket.send("收到");
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);
            // Runs on an OkHttp thread; the text is only passed to the main-thread handler, which
            // schedules the delayed reply.
            Message message = Message.obtain();
            message.obj = text;
            mMainHandler.sendMessage(message);
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            super.onMessage(webSocket, bytes);
            Message message = Message.obtain();
            // Binary frames are turned into UTF-8 text and handled just like text frames.
            message.obj = bytes.utf8();
            mMainHandler.sendMessage(message);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            super.onClosing(webSocket, code, reason);
            // Answering the server's close with code 1000 completes the closing handshake.
            webSocket.close(1000, "再见");
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
            //关闭连接
            if (mWebSocket == webSocket) {
                // Only the socket currently stored is cleared, so a late close of an old socket
                // leaves the newer one alone.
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
     * Returns the hardware address of eth1, or else of wlan0, as upper-case hex pairs joined by
     * colons, and the fixed fallback string when neither gives one.
     */
    public String getMacAddress() {
        String macAddress = null;
        StringBuffer buf = new StringBuffer();
        NetworkInterface networkInterface = null;
        try {
            // eth1 is tried before wlan0, so a device with both reports the eth1 address.
            networkInterface = NetworkInterface.getByName("eth1");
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
                // Java formats a negative byte with %X as its unsigned value, so the byte 0xFF
                // becomes "FF:" and not a sign-extended value.
                buf.append(String.format("%02X:", b));
            }
            if (buf.length() > 0) {
                // Drops the trailing colon, so bytes {0x0A, 0x1B} give "0A:1B".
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
     * Caps each image at the page width and lets the height follow, so that wide pictures fit the
     * single-column layout.
     */
    private void imgReset() {
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }

    /**
     * Each img click calls openImage on the bridge object with the image's src.
     */
    private void addImageClickListner() {
        webView.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName(\"img\"); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "    objs[i].onclick=function()  " +
                "    {  " +
                "        window.imagelistner.openImage(this.src);  " +

                "    }  " +
                "}" +
                "})()");
    }

    public static class JavaScriptInterface {

        private Context context;

        public JavaScriptInterface(Context context) {
            this.context = context;
        }

        /**
         * 点击大图时响应的方法
         */
        @JavascriptInterface
        public void openImage(String img) {
            Log.i("TAG", "响应点击事件!");
            // Hands the image URL on to TextActivity's bridge built with the same context.
            new TextActivity.JavaScriptInterface(context).openImage(img);
        }
    }

    /**
     * Stacks bit2 under bit1 in one ARGB image as wide as bit1, scaling bit2 to that width while
     * keeping its aspect ratio.
     */
    public Bitmap newBitmap(Bitmap bit1, Bitmap bit2) {
        Bitmap newBit = null;
        Bitmap newSizeBitmap2 = null;
        int bit1W = bit1.getWidth();
        if (bit2.getWidth() != bit1W) {
            //获取等比例的长宽
            int h2 = bit2.getHeight() * bit1W / bit2.getWidth();
            // e.g. bit1 720x1000 and bit2 360x200 give h2=200*720/360=400, so the output is
            // 720x1400 with bit2 drawn from y=1000; the integer division truncates.
            newBit = Bitmap.createBitmap(bit1W, bit1.getHeight() + h2, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(newBit);
            newSizeBitmap2 = getNewSizeBitmap(bit2, bit1W, h2);
            canvas.drawBitmap(bit1, 0, 0, null);
            canvas.drawBitmap(newSizeBitmap2, 0, bit1.getHeight(), null);
        } else {
            newBit = Bitmap.createBitmap(bit1W, bit1.getHeight() + bit2.getHeight(), Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(newBit);
            canvas.drawBitmap(bit1, 0, 0, null);
            canvas.drawBitmap(bit2, 0, bit1.getHeight(), null);
        }
        return newBit;
    }

    /**
     * Scales each axis on its own to reach exactly dst_w by dst_h, so the aspect ratio can change:
     * 600x400 to 300x300 uses 0.5 across and 0.75 down.
     */
    public static Bitmap imageScale(Bitmap bitmap, int dst_w, int dst_h) {
        int src_w = bitmap.getWidth();//原图的宽
        int src_h = bitmap.getHeight();//原图的高
        float scale_w = ((float) dst_w) / src_w;//缩放的比例
        float scale_h = ((float) dst_h) / src_h;
        Matrix matrix = new Matrix();
        matrix.postScale(scale_w, scale_h);//缩放矩阵;
        Bitmap dstbmp = Bitmap.createBitmap(bitmap, 0, 0, src_w, src_h, matrix, true);
        return dstbmp;
    }

    /**
     * Copies src onto a new ARGB bitmap of the same size and draws black text over it; src itself
     * is not drawn on.
     */
    public static Bitmap createBitmap(Bitmap src, String str, float fontSize, float textX, float textY) {
        int w = src.getWidth();
        int h = src.getHeight();
        Bitmap bmpTemp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);//创建一个新的和SRC长度宽度一样的位图
        Canvas canvas = new Canvas(bmpTemp);
        Paint p = new Paint();
        p.setColor(Color.BLACK);
        p.setTextSize(2.1313646E09F);
        // This second call sets the size the text is drawn with, since it replaces the value set
        // just before it.
        p.setTextSize(fontSize);
        canvas.drawBitmap(src, 0, 0, p);
        // The y value is the text baseline, so the glyphs rise above textY.
        canvas.drawText(str, textX, textY, p);
        canvas.save(Canvas.ALL_SAVE_FLAG);//保存
        canvas.restore();
        return bmpTemp;
    }

    /**
     * 比例压缩bitmap
     *
     * @param bitmap    源bitmap
     * @param newWidth  新bitmap的新宽度
     * @param newHeight 新bitmap的新高度
     *                  主要适用于多图合成图片不同比例
     * @return 新bitmap
     */
    public static Bitmap getNewSizeBitmap(Bitmap bitmap, int newWidth, int newHeight) {
        // e.g. 400x300 to 800x150 uses a width scale of 2.0 and a height scale of 0.5, with the
        // result filtered.
        float scaleWidth = ((float) newWidth) / bitmap.getWidth();
        float scaleHeight = ((float) newHeight) / bitmap.getHeight();
        Matrix matrix = new Matrix();
        matrix.postScale(scaleWidth, scaleHeight);
        Bitmap bit1Scale = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        return bit1Scale;
    }

    /**
     * Every outcome sets `type` to "3" and fetches the share data again, which refreshes path,
     * title and user name without starting another share, since "3" matches neither branch.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
            //分享开始的回调
            getShareShopPersenter.getShareShop(FragmentMain.userId, shopId);
            // Set after the new request is sent, then any playing video is stopped while the share
            // screen is open.
            type = "3";
            try {
                JCVideoPlayer.releaseAllVideos();
            } catch (Exception e) {
            }
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            // After a share, the video player is set up and started again with the saved URL, and
            // the progress dialog is closed.
            type = "3";
            getShareShopPersenter.getShareShop(FragmentMain.userId, shopId);
            if (playerStandard != null) {
                playerStandard.setUp(videoUrl, 0, "示例视频");
                playerStandard.setBackgroundResource(R.color.vip_top);
                playerStandard.startVideo();
            }
            SaveMoneyActivity.this.dismissProgressDialog();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            type = "3";
            getShareShopPersenter.getShareShop(FragmentMain.userId, shopId);
            if (playerStandard != null) {
                playerStandard.setUp(videoUrl, 0, "示例视频");
                playerStandard.setBackgroundResource(R.color.vip_top);
                playerStandard.startVideo();
            }
            SaveMoneyActivity.this.dismissProgressDialog();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            type = "3";
            getShareShopPersenter.getShareShop(FragmentMain.userId, shopId);
            if (playerStandard != null) {
                playerStandard.setUp(videoUrl, 0, "示例视频");
                playerStandard.setBackgroundResource(R.color.vip_top);
                playerStandard.startVideo();
            }
            SaveMoneyActivity.this.dismissProgressDialog();
        }
    };

}
