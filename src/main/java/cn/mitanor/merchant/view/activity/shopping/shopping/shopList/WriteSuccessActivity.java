/*
 * Lets the user rate a shop from one to five, write review text, enter an optional per-person
 * amount and attach up to nine compressed images, then posts everything to the comment endpoint as
 * a multipart request. The extras passed to newIntent supply the order, shop, check and shop-name
 * values used by initViews and by the submit handlers. The image grid, its trailing null "add"
 * slot and the parallel path list are kept in step by onItemClick, onDialogItemClick and
 * onActivityResult. Separately, each onResume opens a WebSocket keyed by this device's hardware
 * address, the shop ID and the user ID. Incoming messages are answered through the main-thread
 * handler, and a successful save sends a further message on that socket before MainActivity is
 * started.
 */
package cn.mitanor.merchant.view.activity.shopping.shopping.shopList;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.configure.UserId;
import cn.mitanor.merchant.model.shopping.EvaluateInfoModel;
import cn.mitanor.merchant.view.MainActivity;
import cn.mitanor.merchant.view.activity.shopping.order.listener.OnItemClickListener;
import cn.mitanor.merchant.view.adapter.shopping.MainAdapter;
import cn.mitanor.merchant.view.dialog.dg.shopping.PhotoPickDialog;
import cn.mitanor.merchant.view.fragment.FragmentMain;
import cn.mitanor.utils.T;

import com.bumptech.glide.Glide;
import com.my.fakerti.base.activity.BaseActivity;
import com.my.fakerti.bean.BaseResultBean;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.IOException;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.WebSocket;
import okhttp3.WebSocketListener;

import okio.ByteString;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 写评价
 */
public class WriteSuccessActivity extends BaseActivity implements View.OnClickListener, OnItemClickListener {

    private ImageView returns;
    private TextView textView3;
    private ImageView scoreBox1;
    private ImageView scoreBox2;
    private ImageView scoreBox3;
    private ImageView scoreBox4;
    private ImageView scoreBox5;
    private ImageView scoreImage1;
    private ImageView scoreImage2;
    private ImageView scoreImage3;
    private ImageView scoreImage4;
    private ImageView scoreImage5;
    private TextView scoreText1;
    private TextView scoreText2;
    private TextView scoreText3;
    private TextView scoreText4;
    private TextView scoreText5;
    private RelativeLayout scoreRe1;
    private RelativeLayout scoreRe2;
    private RelativeLayout scoreRe3;
    private RelativeLayout scoreRe4;
    private RelativeLayout scoreRe5;
    private EditText successMoney;
    private EditText act_reply;
    private Button publishComments;
    /**
     * Selected score as a string from "1" to "5". "0" means nothing has been picked yet, and both
     * submit buttons refuse to post while it stays "0".
     */
    private String type = "0";
    private Activity mContext;
    private RecyclerView mRecyclerView;
    /**
     * Grid contents. Real images come first, and a null at the end stands for the "add picture"
     * cell, present only while fewer than nine images are held. For example, three images give
     * [f0, f1, f2, null].
     */
    private List<File> mDatas;
    private MainAdapter adapter;
    /**
     * Count of real images in mDatas at the moment the picker dialog was opened. The picker uses
     * it to allow at most 9 - num more.
     */
    private int num = 0;
    private static final int REQUEST_CODE_CHOOSE = 1;//定义请求码常量
    private String money;
    private String reply;
    /**
     * Absolute paths of the compressed files, in the same order as the non-null entries of mDatas.
     * A grid position therefore also indexes this list, and evaluateInfo uploads from it.
     */
    private List<String> imgList;
    /**
     * count is the number of files handled so far in the current batch.
     */
    private int count = 0;
    private static final String ORDERID = "orderId";
    private static final String CHECKID = "checkId";
    private static final String SHOPID = "shopId";
    private static final String SHOPNAME = "shopName";
    public static final String RESULT = "result";
    private TextView textView2;

    /**
     * Starts this screen with the four values it reads back through getIntent(). shopName is only
     * displayed, while orderId, shopId and checkId go into the submitted comment, and shopId is
     * also part of the WebSocket URL.
     */
    public static void newIntent(Context context, String orderId, String shopId, String checkId, String shopName) {
        Intent intent = new Intent(context, WriteSuccessActivity.class);
        intent.putExtra(ORDERID, orderId);
        intent.putExtra(SHOPID, shopId);
        intent.putExtra(CHECKID, checkId);
        intent.putExtra(SHOPNAME, shopName);
        context.startActivity(intent);
    }

    private OkHttpClient mOkHttpClient;
    /**
     * Set only in onOpen, once the server has accepted the connection. It stays null until then,
     * so every sender checks it for null first.
     */
    private WebSocket mWebSocket;
    private Handler mMainHandler;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_write_success);
        // Created on the main thread, so handleMessage runs there. Messages from the socket
        // listener use Message.obtain() without setting what, which makes it 0. Every received
        // text or binary frame is therefore answered with "收到" ten seconds later, provided a
        // socket is still held at that time.
        mMainHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                if (null != mWebSocket) {
                                    mWebSocket.send("收到");
                                }
                            }
                        }, 10000);
                        break;
                    default:
                        break;
                }
            }
        };
    }

    @Override
    protected void onResume() {
        super.onResume();
        // This runs on every resume. The socket from an earlier resume is closed before a new
        // connection is opened.
        if (null != mWebSocket) {
            mWebSocket.close(1000, "再见");
            mWebSocket = null;
        }
        webSocketConnect();
    }

    @Override
    public void initViews() {
        returns = findViewById(R.id.returns);
        returns.setOnClickListener(this);
        textView2 = findViewById(R.id.textView2);
        textView2.setOnClickListener(this);
        textView3 = findViewById(R.id.textView3);
        textView3.setText(getIntent().getStringExtra(SHOPNAME));
        scoreBox1 = findViewById(R.id.scoreBox1);
        scoreBox2 = findViewById(R.id.scoreBox2);
        scoreBox3 = findViewById(R.id.scoreBox3);
        scoreBox4 = findViewById(R.id.scoreBox4);
        scoreBox5 = findViewById(R.id.scoreBox5);

        scoreImage1 = findViewById(R.id.scoreImage1);
        scoreImage2 = findViewById(R.id.scoreImage2);
        scoreImage3 = findViewById(R.id.scoreImage3);
        scoreImage4 = findViewById(R.id.scoreImage4);
        scoreImage5 = findViewById(R.id.scoreImage5);

        scoreText1 = findViewById(R.id.scoreText1);
        scoreText2 = findViewById(R.id.scoreText2);
        scoreText3 = findViewById(R.id.scoreText3);
        scoreText4 = findViewById(R.id.scoreText4);
        scoreText5 = findViewById(R.id.scoreText5);

        scoreRe1 = findViewById(R.id.scoreRe1);
        scoreRe1.setOnClickListener(this);
        scoreRe2 = findViewById(R.id.scoreRe2);
        scoreRe2.setOnClickListener(this);
        scoreRe3 = findViewById(R.id.scoreRe3);
        scoreRe3.setOnClickListener(this);
        scoreRe4 = findViewById(R.id.scoreRe4);
        scoreRe4.setOnClickListener(this);
        scoreRe5 = findViewById(R.id.scoreRe5);
        scoreRe5.setOnClickListener(this);

        successMoney = findViewById(R.id.successMoney);
        act_reply = findViewById(R.id.act_reply);
        publishComments = findViewById(R.id.publishComments);
        publishComments.setOnClickListener(this);

        mContext = this;
        mDatas = new ArrayList<>();
        // Seeds the grid with only the null "add" cell, so an empty selection still shows one
        // tappable tile.
        mDatas.add(null);
        imgList = new ArrayList<>();
        mRecyclerView = findViewById(R.id.main_recyclerview);
        // Passing this as the listener sends both tile taps and delete taps back to onItemClick.
        adapter = new MainAdapter(this, mDatas, this);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerView.setAdapter(adapter);
    }

    /**
     * The URL is webSocketUrl followed by the hardware address, then "/1", the shop ID and the
     * user ID, joined by commas. For example, address "0A:1B:FF", shop "7" and user "u" give
     * "…0A:1B:FF/1,7,u".
     */
    private void webSocketConnect() {
        String mac = getMacAddress();
        mOkHttpClient = new OkHttpClient();
        Request request = new Request.Builder().url(RequestUrl.webSocketUrl + mac + "/1" + "," + getIntent().getStringExtra(SHOPID) + "," + FragmentMain.userId).build();
        ClientWebSocketListener listener = new ClientWebSocketListener();
        // The returned socket is not kept here. It is stored only when
        // ClientWebSocketListener.onOpen fires.
        mOkHttpClient.newWebSocket(request, listener);
        // Shutting down the dispatcher's executor still lets the handshake that was just queued
        // run. Any later call on this client would be rejected, and webSocketConnect builds a
        // fresh client each time.
        mOkHttpClient.dispatcher().executorService().shutdown();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        Glide.with(getApplicationContext()).pauseRequests();
        if (null != mWebSocket) {
            mWebSocket.close(1000, "再见");
            mWebSocket = null;
        }
    }

    /**
     * Returns the hardware address of eth1, or of wlan0 if eth1 is absent, as uppercase hex bytes
     * joined by colons. For example, {0x0A, 0x1B, 0xFF} becomes "0A:1B:FF". If neither interface
     * exists, its address is unavailable, or the lookup throws SocketException, the fixed value
     * "02:00:00:00:00:02" is returned.
     */
    public String getMacAddress() {
        String macSerial = null;
        StringBuffer buf = new StringBuffer();
        try {
            NetworkInterface networkInterface = NetworkInterface.getByName("eth1");
            if (networkInterface == null) {
                networkInterface = NetworkInterface.getByName("wlan0");
            }
            if (networkInterface == null) {
                return "02:00:00:00:00:02";
            }
            byte[] bs = networkInterface.getHardwareAddress();
            if (bs == null) {
                return "02:00:00:00:00:02";
            }
            for (byte b : bs) {
                buf.append(String.format("%02X:", b));
            }
            // Guards the trailing-colon removal. An empty hardware address skips it, so the method
            // returns an empty string.
            if (buf.length() > 0) {
                buf.deleteCharAt(buf.length() - 1);
            }
            macSerial = buf.toString();
        } catch (SocketException e) {
            e.printStackTrace();
            return "02:00:00:00:00:02";
        }
        return macSerial;
    }

    @Override
    public void initData() {

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.returns:
                finish();
                break;
            case R.id.scoreRe1:
                score1();
                type = "1";
                break;
            case R.id.scoreRe2:
                score2();
                type = "2";
                break;
            case R.id.scoreRe3:
                score3();
                type = "3";
                break;
            case R.id.scoreRe4:
                score4();
                type = "4";
                break;
            case R.id.scoreRe5:
                score5();
                type = "5";
                break;
            case R.id.publishComments:
                if (type.equals("0")) {
                    // A missing score is reported before the text is looked at, so the user sees
                    // one prompt at a time.
                    T.show(this, "您宝贵的评分能帮助其他小伙伴呦");
                } else {
                    // The reply is only trimmed, so a reply made only of spaces counts as empty.
                    reply = act_reply.getText().toString().trim();
                    if (TextUtils.isEmpty(reply)) {
                        T.show(this, "您宝贵的评价能帮助其他小伙伴呦");
                    } else {
                        // Spaces and hyphens are stripped from the amount, which is sent as
                        // perCapita. An empty amount is allowed.
                        money = successMoney.getText().toString().trim().replace(" ", "").replace("-", "");
                        showProgressDialog(getString(R.string.progress), true);
                        evaluateInfo(getIntent().getStringExtra(ORDERID), type, getIntent().getStringExtra(SHOPID), money, getIntent().getStringExtra(CHECKID), UserId.userIdFeng, reply);
                    }
                }
                break;
            case R.id.textView2:
                // Same validation and submission as publishComments, so either control can send
                // the review.
                if (type.equals("0")) {
                    T.show(this, "您宝贵的评分能帮助其他小伙伴呦");
                } else {
                    reply = act_reply.getText().toString().trim();
                    if (TextUtils.isEmpty(reply)) {
                        T.show(this, "您宝贵的评价能帮助其他小伙伴呦");
                    } else {
                        // Same normalisation as for publishComments. For example, "1 2-0" becomes
                        // "120".
                        money = successMoney.getText().toString().trim().replace(" ", "").replace("-", "");
                        showProgressDialog(getString(R.string.progress), true);
                        evaluateInfo(getIntent().getStringExtra(ORDERID), type, getIntent().getStringExtra(SHOPID), money, getIntent().getStringExtra(CHECKID), UserId.userIdFeng, reply);
                    }
                }
                break;
        }
    }

    /**
     * The dialog reports the user's choice back through onDialogItemClick, which opens the
     * matching picker.
     */
    private void showPhotoPickDialog() {
        PhotoPickDialog dialog = new PhotoPickDialog(this);
        dialog.show(getSupportFragmentManager(), "PhotoSelectedDialog");
    }

    @Override
    public void onItemClick(View view, int posiotion) {
        switch (view.getId()) {
            case R.id.item_root:
                // The dialog is only shown here, and the user's choice arrives later, so num is
                // always computed before the picker reads it.
                showPhotoPickDialog();
                boolean flag = false;
                for (File s : mDatas) {
                    if (s == null)
                        flag = true;
                }
                // If the null "add" cell is present it is excluded from the count. For example,
                // [f0, f1, null] gives num = 2, and the picker allows 7 more.
                if (flag) {
                    num = mDatas.size() - 1;
                } else {
                    num = mDatas.size();
                }
                break;
            case R.id.item_del:
                // Removing by position keeps mDatas and imgList aligned, because the null cell is
                // always last and never has an imgList entry.
                mDatas.remove(posiotion);
                // Restores the "add" cell after deleting from a full grid. Nine images minus one
                // leaves size 8 with a real file at index 7, so a null is appended. In any other
                // case the null was already there and the size check or the null check fails.
                if (mDatas.size() == 8) {
                    if (mDatas.get(7) != null) {
                        mDatas.add(null);
                    }
                }
                imgList.remove(posiotion);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    @Override
    public void onDialogItemClick(View view) {
        switch (view.getId()) {
            case R.id.tv_camera://拍照
                Matisse.from(this)
                        .choose(MimeType.ofImage(), false)
                        .countable(true)//显示选择的数量
                        .capture(true)
                        .captureStrategy(new CaptureStrategy(true, "cn.mitanor.volumebaa.fileProvider", "test"))
                        .maxSelectable(9 - num)//最多共选9张图片
                        .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .thumbnailScale(0.85f)
                        .imageEngine(new GlideEngine())
                        .originalEnable(true)
                        .maxOriginalSize(10)
                        .autoHideToolbarOnSingleTap(true)
                        .forResult(REQUEST_CODE_CHOOSE);
                break;
            case R.id.tv_album://图库
                Matisse.from(this)
                        .choose(MimeType.ofImage())
                        .theme(R.style.Matisse_Dracula)
                        .countable(false)
                        .maxSelectable(9 - num)//最多共选9张图片
                        .originalEnable(true)
                        .maxOriginalSize(10)
                        .imageEngine(new GlideEngine())
                        .forResult(REQUEST_CODE_CHOOSE);
                break;
        }
    }

    //评论接口
    public void evaluateInfo(String orderId, String score, String shopId, String perCapita, String checkId, String userId, String commentContent) {
        EvaluateInfoModel m = new EvaluateInfoModel();
        HashMap<String, String> files = new HashMap<>();
        m.setOrderId(orderId);
        m.setScore(score);
        m.setShopId(shopId);
        m.setPerCapita(perCapita);
        m.setCheckId(checkId);
        m.setUserId(userId);
        m.setCommentContent(commentContent);
        for (int i = 0; i < imgList.size(); i++) {
            String thisIndex = String.valueOf(i);
            files.put("image" + thisIndex, imgList.get(i));
        }
        // The model is flattened into a map so that HttpHelper can send its fields as plain form
        // values next to the files.
        HashMap<String, Object> data = JsonUtility.BeantoMap(m);
        String RequestURL = RequestUrl.myurl + ":22001/cms/comment/savecomment";
        HttpHelper.post_file(RequestURL, data, files, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A network failure ends in the same "retry" path as a rejected save: the progress
                // dialog is closed and a retry prompt is shown.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mag();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // string() reads the envelope and closes the body. Only code 1 means the comment
                // was saved.
                final BaseResultBean bean = JsonUtility.fromBean(response.body().string(), BaseResultBean.class);
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (bean != null && bean.getCode() == 1) {
                            image();
                        } else {
                            mag();
                        }
                    }
                });
            }
        });
    }

    /**
     * Runs only after the server answered with code 1. If a socket is open it first sends "4,"
     * plus the user ID. It then closes the progress dialog, shows the success prompt and opens
     * MainActivity with a RESULT extra.
     */
    public void image() {
        if (null != mWebSocket) {
            mWebSocket.send("4" + "," + FragmentMain.userId);
        }
        dismissProgressDialog();
        T.show(this, "评价成功！");
        Intent intent = new Intent(this, MainActivity.class);
        intent.putExtra(RESULT, "我是从WriteSuccessActivity返回的数据");
        startActivity(intent);
    }

    /**
     * Shared failure path for network errors, unparsable replies and non-1 codes. It only closes
     * the dialog and shows the retry prompt, leaving everything the user entered in place.
     */
    public void mag() {
        dismissProgressDialog();
        T.show(this, "失败，请重试！");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // Drops the trailing null "add" cell so the new files can be appended after the
            // existing images, and it is re-added once the batch finishes.
            if (mDatas.size() != 0) mDatas.remove(mDatas.size() - 1);
            List<String> list = Matisse.obtainPathResult(data);
            // Compressed output goes to ImagePick/img under external storage. The directory is
            // created first so that Luban has a place to write.
            File dstPath = new File(Environment.getExternalStorageDirectory() + "/ImagePick/img/");
            if (!dstPath.exists()) {
                dstPath.mkdirs();
            }
            Luban.with(this)
                    .load(list)
                    .ignoreBy(100)
                    .setTargetDir(Environment.getExternalStorageDirectory() + "/ImagePick/img/")
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() {
                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // Each compressed file is appended to both lists together, so grid
                            // positions and upload paths stay paired.
                            count++;
                            mDatas.add(file);
                            imgList.add(file.getAbsolutePath());
                            // The grid is refreshed only once every file in the batch has reported
                            // success or error. For example, with two existing images and three
                            // picked, the list goes [f0, f1] → five files → five files plus null.
                            if (count == list.size()) {
                                // The null "add" cell returns only while fewer than nine images
                                // are held. A full grid of nine has no "add" tile.
                                if (mDatas.size() < 9) {
                                    mDatas.add(null);
                                }
                                adapter.notifyDataSetChanged();
                                count = 0;
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            count++;
                            // A failed file still counts toward the batch, so the end-of-batch
                            // step runs even if some images could not be compressed. The failed
                            // file itself is not added.
                            if (count == list.size()) {
                                if (mDatas.size() < 9) {
                                    mDatas.add(null);
                                }
                                adapter.notifyDataSetChanged();
                                count = 0;
                            }
                        }
                    }).launch();
        }
    }

    /**
     * Marks "1" as the chosen score. Its text turns red, its box gets the selected artwork and its
     * marker image becomes visible. The other four revert to grey text, normal artwork and hidden
     * markers. score2 to score5 follow the same pattern for their own position, so exactly one
     * option looks selected at a time.
     */
    public void score1() {
        scoreText1.setTextColor(getResources().getColor(R.color.color_f00));
        scoreText2.setTextColor(getResources().getColor(R.color.color_999));
        scoreText3.setTextColor(getResources().getColor(R.color.color_999));
        scoreText4.setTextColor(getResources().getColor(R.color.color_999));
        scoreText5.setTextColor(getResources().getColor(R.color.color_999));

        scoreBox1.setBackgroundResource(R.mipmap.hqcg_cha_xuanzhong);
        scoreBox2.setBackgroundResource(R.mipmap.hqcg_yiban);
        scoreBox3.setBackgroundResource(R.mipmap.hqcg_haibucuo);
        scoreBox4.setBackgroundResource(R.mipmap.hqcg_henmanyi);
        scoreBox5.setBackgroundResource(R.mipmap.hqcg_jibang);

        scoreImage1.setVisibility(View.VISIBLE);
        scoreImage2.setVisibility(View.INVISIBLE);
        scoreImage3.setVisibility(View.INVISIBLE);
        scoreImage4.setVisibility(View.INVISIBLE);
        scoreImage5.setVisibility(View.INVISIBLE);
    }

    /**
     * Highlights option 2 and resets the others, as described for score1.
     */
    public void score2() {
        scoreText1.setTextColor(getResources().getColor(R.color.color_999));
        scoreText2.setTextColor(getResources().getColor(R.color.color_f00));
        scoreText3.setTextColor(getResources().getColor(R.color.color_999));
        scoreText4.setTextColor(getResources().getColor(R.color.color_999));
        scoreText5.setTextColor(getResources().getColor(R.color.color_999));

        scoreBox1.setBackgroundResource(R.mipmap.hqcg_cha);
        scoreBox2.setBackgroundResource(R.mipmap.hqcg_yiban_xuanzhong);
        scoreBox3.setBackgroundResource(R.mipmap.hqcg_haibucuo);
        scoreBox4.setBackgroundResource(R.mipmap.hqcg_henmanyi);
        scoreBox5.setBackgroundResource(R.mipmap.hqcg_jibang);

        scoreImage1.setVisibility(View.INVISIBLE);
        scoreImage2.setVisibility(View.VISIBLE);
        scoreImage3.setVisibility(View.INVISIBLE);
        scoreImage4.setVisibility(View.INVISIBLE);
        scoreImage5.setVisibility(View.INVISIBLE);
    }

    /**
     * Highlights option 3 and resets the others, as described for score1.
     */
    public void score3() {
        scoreText1.setTextColor(getResources().getColor(R.color.color_999));
        scoreText2.setTextColor(getResources().getColor(R.color.color_999));
        scoreText3.setTextColor(getResources().getColor(R.color.color_f00));
        scoreText4.setTextColor(getResources().getColor(R.color.color_999));
        scoreText5.setTextColor(getResources().getColor(R.color.color_999));

        scoreBox1.setBackgroundResource(R.mipmap.hqcg_cha);
        scoreBox2.setBackgroundResource(R.mipmap.hqcg_yiban);
        scoreBox3.setBackgroundResource(R.mipmap.hqcg_haibucuo_xuanzhong);
        scoreBox4.setBackgroundResource(R.mipmap.hqcg_henmanyi);
        scoreBox5.setBackgroundResource(R.mipmap.hqcg_jibang);

        scoreImage1.setVisibility(View.INVISIBLE);
        scoreImage2.setVisibility(View.INVISIBLE);
        scoreImage3.setVisibility(View.VISIBLE);
        scoreImage4.setVisibility(View.INVISIBLE);
        scoreImage5.setVisibility(View.INVISIBLE);
    }

    /**
     * Highlights option 4 and resets the others, as described for score1.
     */
    public void score4() {
        scoreText1.setTextColor(getResources().getColor(R.color.color_999));
        scoreText2.setTextColor(getResources().getColor(R.color.color_999));
        scoreText3.setTextColor(getResources().getColor(R.color.color_999));
        scoreText4.setTextColor(getResources().getColor(R.color.color_f00));
        scoreText5.setTextColor(getResources().getColor(R.color.color_999));

        scoreBox1.setBackgroundResource(R.mipmap.hqcg_cha);
        scoreBox2.setBackgroundResource(R.mipmap.hqcg_yiban);
        scoreBox3.setBackgroundResource(R.mipmap.hqcg_haibucuo);
        scoreBox4.setBackgroundResource(R.mipmap.hqcg_henmanyi_xuanzhong);
        scoreBox5.setBackgroundResource(R.mipmap.hqcg_jibang);

        scoreImage1.setVisibility(View.INVISIBLE);
        scoreImage2.setVisibility(View.INVISIBLE);
        scoreImage3.setVisibility(View.INVISIBLE);
        scoreImage4.setVisibility(View.VISIBLE);
        scoreImage5.setVisibility(View.INVISIBLE);
    }

    /**
     * Highlights option 5 and resets the others, as described for score1.
     */
    public void score5() {
        scoreText1.setTextColor(getResources().getColor(R.color.color_999));
        scoreText2.setTextColor(getResources().getColor(R.color.color_999));
        scoreText3.setTextColor(getResources().getColor(R.color.color_999));
        scoreText4.setTextColor(getResources().getColor(R.color.color_999));
        scoreText5.setTextColor(getResources().getColor(R.color.color_f00));

        scoreBox1.setBackgroundResource(R.mipmap.hqcg_cha);
        scoreBox2.setBackgroundResource(R.mipmap.hqcg_yiban);
        scoreBox3.setBackgroundResource(R.mipmap.hqcg_haibucuo);
        scoreBox4.setBackgroundResource(R.mipmap.hqcg_henmanyi);
        scoreBox5.setBackgroundResource(R.mipmap.hqcg_jibang_xuanzhong);

        scoreImage1.setVisibility(View.INVISIBLE);
        scoreImage2.setVisibility(View.INVISIBLE);
        scoreImage3.setVisibility(View.INVISIBLE);
        scoreImage4.setVisibility(View.INVISIBLE);
        scoreImage5.setVisibility(View.VISIBLE);
    }

    /**
     * OkHttp calls these methods on its own threads. Text and binary frames are passed to
     * mMainHandler as strings, and the socket reference is stored or cleared in mWebSocket.
     */
    private final class ClientWebSocketListener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);
            // Storing the socket here is what makes image(), the delayed reply and onDestroy able
            // to send or close. Before this point mWebSocket is null.
            mWebSocket = webSocket;
            webSocket.send("收到");
        }


        @Override
        public void onMessage(WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);
            Message message = Message.obtain();
            message.obj = text;
            mMainHandler.sendMessage(message);
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            super.onMessage(webSocket, bytes);
            Message message = Message.obtain();
            // Binary frames are decoded as UTF-8, so the handler always receives a String in obj.
            message.obj = bytes.utf8();
            mMainHandler.sendMessage(message);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            super.onClosing(webSocket, code, reason);
            // Replies to the server's close request with code 1000, which completes the closing
            // handshake.
            webSocket.close(1000, "再见");
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
            // Clears the field only if it still refers to this socket. A socket that onResume has
            // already replaced therefore cannot null out the newer connection.
            if (mWebSocket == webSocket) {
                mWebSocket.close(1000, "再见");
                mWebSocket = null;
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            // Nothing beyond the base call happens here. mWebSocket keeps whatever value it held,
            // and a new connection is opened only on the next onResume.
            super.onFailure(webSocket, t, response);

        }
    }
}
