/*
 * Collects a one-to-five rating, a written review, an optional amount and up to nine photos for an
 * order, then posts them as a multipart request to a shop or a goods comment endpoint. An empty
 * goods id in the launch intent selects the shop form. mDatas, imgList, num and count are shared
 * by the photo grid, the pickers and the compression callbacks; mDatas keeps a trailing null that
 * the grid draws as an add tile. A WebSocket is opened each time the screen resumes, and its URL
 * is built from the device hardware address. On a successful post the screen sends one message on
 * that socket and then closes.
 */
package cn.mitanor.merchant.view.activity.shopping.order;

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
import cn.mitanor.merchant.model.shopping.GBEvaluateInfoModel;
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

/*
订单评价界面
*/
public class OrderEvaluateActivity1 extends BaseActivity implements View.OnClickListener, OnItemClickListener {
    private Activity mContext;
    private ImageView returns;
    TextView title;
    /**
     * Holds one File per photo, plus a trailing null while fewer than nine photos are shown. Code
     * that adds or removes photos must keep that null last.
     */
    private List<File> mDatas;//图片集合
    /**
     * Absolute paths of the compressed photos, appended together with the matching File in mDatas.
     * One position therefore indexes both lists, and these paths are what gets uploaded.
     */
    private List<String> imgList;//图片集合
    private RecyclerView mRecyclerView;
    private MainAdapter adapter;
    //在选择图片的回调中拿到图片地址集合，用来加入mDatas
    private static final int REQUEST_CODE_CHOOSE = 1;
    Request request;
    private RelativeLayout scoreRe1;
    private RelativeLayout scoreRe2;
    private RelativeLayout scoreRe3;
    private RelativeLayout scoreRe4;
    private RelativeLayout scoreRe5;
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
    /**
     * Rating chosen by the user, "1" to "5". The value "0" means nothing is chosen yet, and
     * publishing is refused until a rating is picked.
     */
    private String type = "0";
    private EditText successMoney;
    private EditText act_reply;
    private Button publishComments;
    private String reply;
    private String money;
    /**
     * Count of photos already shown when the picker dialog opens, set in onItemClick. Both pickers
     * allow at most 9 - num more.
     */
    private int num = 0;
    /**
     * Number of Luban callbacks, success or error, received for the current batch. It goes back to
     * 0 once it equals the batch size.
     */
    private int count = 0;
    /**
     * Intent extra keys written by newIntent and read directly from getIntent() throughout the
     * screen.
     */
    private static final String ORDERID = "orderId";
    private static final String SHOPID = "shopId";
    private static final String CHECKID = "checkId";
    private static final String SHOPNAME = "shopName";
    private static final String GOODSID = "goodsId";
    private OkHttpClient mOkHttpClient; // okHttp3客户端
    private WebSocket mWebSocket;
    /**
     * Receives socket messages on the main thread. Message.obtain() leaves what at 0, so every
     * message the listener forwards reaches case 0.
     */
    private Handler mMainHandler;


    /**
     * Starts this screen with the order data as extras. goodsId must not be null, because
     * equals("") is called on it; pass "" for a shop review and a real id for a goods review.
     */
    public static void newIntent(Context context, String orderId, String shopId,
                                 String checkId, String shopName, String goodsId) {
        Intent intent = new Intent(context, OrderEvaluateActivity1.class);
        intent.putExtra(ORDERID, orderId);
        intent.putExtra(SHOPID, shopId);
        intent.putExtra(CHECKID, checkId);
        intent.putExtra(SHOPNAME, shopName);
        intent.putExtra(GOODSID, goodsId);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_evaluate1);
        mMainHandler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:

                        // This Handler is created inside handleMessage, which runs on the main
                        // thread, so the reply also runs there. The socket is checked at send time
                        // because it may have been closed or replaced during the ten-second wait.
                        new Handler().postDelayed(new Runnable() {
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

    /**
     * Looks up the views and registers this activity as the click listener for the back arrow, the
     * five rating rows and the publish button. It then seeds the photo list so the three-column
     * grid starts with only the add tile.
     */
    @Override
    public void initViews() {

        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);

        title = (TextView) findViewById(R.id.title);

        title.setText(getIntent().getStringExtra(SHOPNAME));

        scoreBox1 = (ImageView) findViewById(R.id.scoreBox1);
        scoreBox2 = (ImageView) findViewById(R.id.scoreBox2);
        scoreBox3 = (ImageView) findViewById(R.id.scoreBox3);
        scoreBox4 = (ImageView) findViewById(R.id.scoreBox4);
        scoreBox5 = (ImageView) findViewById(R.id.scoreBox5);

        scoreImage1 = (ImageView) findViewById(R.id.scoreImage1);
        scoreImage2 = (ImageView) findViewById(R.id.scoreImage2);
        scoreImage3 = (ImageView) findViewById(R.id.scoreImage3);
        scoreImage4 = (ImageView) findViewById(R.id.scoreImage4);
        scoreImage5 = (ImageView) findViewById(R.id.scoreImage5);

        scoreText1 = (TextView) findViewById(R.id.scoreText1);
        scoreText2 = (TextView) findViewById(R.id.scoreText2);
        scoreText3 = (TextView) findViewById(R.id.scoreText3);
        scoreText4 = (TextView) findViewById(R.id.scoreText4);
        scoreText5 = (TextView) findViewById(R.id.scoreText5);

        scoreRe1 = (RelativeLayout) findViewById(R.id.scoreRe1);
        scoreRe1.setOnClickListener(this);
        scoreRe2 = (RelativeLayout) findViewById(R.id.scoreRe2);
        scoreRe2.setOnClickListener(this);
        scoreRe3 = (RelativeLayout) findViewById(R.id.scoreRe3);
        scoreRe3.setOnClickListener(this);
        scoreRe4 = (RelativeLayout) findViewById(R.id.scoreRe4);
        scoreRe4.setOnClickListener(this);
        scoreRe5 = (RelativeLayout) findViewById(R.id.scoreRe5);
        scoreRe5.setOnClickListener(this);

        successMoney = (EditText) findViewById(R.id.successMoney);
        act_reply = (EditText) findViewById(R.id.act_reply);

        publishComments = (Button) findViewById(R.id.publishComments);
        publishComments.setOnClickListener(this);

        mContext = OrderEvaluateActivity1.this;
        mDatas = new ArrayList<>();
        mDatas.add(null);//初始状态就让集合有一个元素
        imgList = new ArrayList<>();
        mRecyclerView = (RecyclerView) findViewById(R.id.main_recyclerview);
        // The adapter gets mDatas plus this activity as its item listener, so tile and delete taps
        // come back to onItemClick.
        adapter = new MainAdapter(this, mDatas, this);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerView.setAdapter(adapter);

    }

    @Override
    public void initData() {

    }

    /**
     * Runs on every return to the foreground, including the return from the photo picker. Each
     * return therefore replaces the socket with a new connection.
     */
    @Override
    protected void onResume() {
        super.onResume();
        webSocketConnect();
    }

    /**
     * Closes any existing socket, then opens a new one on a fresh OkHttpClient. The listener
     * installs the new socket in mWebSocket when it opens.
     */
    private void webSocketConnect() {
        if (mWebSocket != null) {
            mWebSocket.close(1000, "再见");
            mWebSocket = null;
        }
        String mac = getMacAddress();
        mOkHttpClient = new OkHttpClient();
        // The path is the hardware address, then "/1," with the shop id or "/3," with the goods
        // id, then "," and the user id. For example, address "0A:1B", shop "7" and user "u" give
        // ".../0A:1B/1,7,u".
        if (getIntent().getStringExtra(GOODSID).equals("")) {
            request = new Request.Builder().url(RequestUrl.webSocketUrl + mac + "/1,"
                    + getIntent().getStringExtra(SHOPID) + "," + FragmentMain.userId).build();
        } else {
            request = new Request.Builder().url(RequestUrl.webSocketUrl + mac + "/3,"
                    + getIntent().getStringExtra(GOODSID) + "," + FragmentMain.userId).build();
        }
        webSocketListener listener = new webSocketListener();
        mWebSocket = mOkHttpClient.newWebSocket(request, listener);
        // The dispatcher's executor is shut down right after the socket is started. This client
        // takes no further calls, and the next connect builds a new one.
        mOkHttpClient.dispatcher().executorService().shutdown();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pauses Glide loads tied to the application context before the socket is closed and
        // cleared.
        Glide.with(getApplicationContext()).pauseRequests();
        if (mWebSocket != null) {
            mWebSocket.close(1000, "再见");
            mWebSocket = null;// 因为断开指令可能不成功 所以在这里置空 防止出现某些问题
        }
    }

    /**
     * Looks up the "eth1" interface, then "wlan0", and formats its hardware address as
     * colon-separated upper-case hex. A fixed fallback string is returned when neither interface
     * exists, the address is null, or the lookup throws.
     */
    public String getMacAddress() {
        String macAddress = "";
        StringBuffer buf = new StringBuffer();
        NetworkInterface networkInterface = null;
        try {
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
            // Each byte gives two hex digits and a colon, and the last colon is then dropped. For
            // bytes 0x0A, 0x1B the buffer reads "0A:1B:" and the method returns "0A:1B".
            for (byte b : addr) {
                buf.append(String.format("%02X:", b));
            }
            if (buf.length() > 0) {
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
     * A rating row repaints the five choices and stores its number in type. Publish checks the
     * rating, then the review text, and then sends the form to the endpoint chosen by the goods
     * id.
     */
    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.returns:
                finish();
                break;
            case R.id.scoreRe1:
                // The repaint happens before type is set, and each row sets the value that matches
                // its own highlight.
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
                    T.show(this, "您宝贵的评分能帮助其他小伙伴呦");
                } else {
                    // The reply is only trimmed, so input made only of spaces counts as empty.
                    reply = act_reply.getText().toString().trim();
                    if (TextUtils.isEmpty(reply)) {
                        T.show(this, "您宝贵的评价能帮助其他小伙伴呦");
                    } else {

                        // The amount is not checked and may be sent empty. Its spaces and hyphens
                        // are removed, so " 1 2-0 " becomes "120".
                        money = successMoney.getText().toString().trim().replace(" ", "").replace("-", "");

                        // The progress dialog stays up until image() or mag() runs on the UI
                        // thread.
                        showProgressDialog(getString(R.string.progress), true);

                        // The shop form also sends the check id, and the goods form sends the
                        // goods id instead. Both forms use UserId.userIdFeng as the user, while
                        // the socket uses FragmentMain.userId.
                        if (getIntent().getStringExtra(GOODSID).equals("")) {
                            evaluateInfoShop(getIntent().getStringExtra(ORDERID), type,
                                    getIntent().getStringExtra(SHOPID), money,
                                    getIntent().getStringExtra(CHECKID), UserId.userIdFeng, reply);
                        } else {
                            evaluateInfoGood(getIntent().getStringExtra(ORDERID), type, getIntent().getStringExtra(GOODSID),
                                    money, UserId.userIdFeng, reply);
                        }

                    }
                }

                break;
        }
    }

    /*
      点击了“+”，添加图片
      */
    private void showPhotoPickDialog() {
        PhotoPickDialog photoPickDialog = new PhotoPickDialog(this);
        photoPickDialog.show(getSupportFragmentManager(), "PhotoSelectedDialog");
    }

    /*
        图片的各种点击事件
        判断是否删除，删除哪一个，加图片不用管
     */
    @Override
    public void onItemClick(View view, int posiotion) {
        // Tapping a tile root always opens the picker dialog. Tapping the delete icon removes that
        // photo.
        switch (view.getId()) {
            case R.id.item_root://item的根布局
                showPhotoPickDialog();//弹出dialog选择图片
                boolean hasNull = false;
                for (File file : mDatas) {
                    if (file == null) {
                        hasNull = true;
                        break;
                    }
                }
                // The count leaves out the add tile. For example, three photos plus the add tile
                // give four entries, so num is 3 and the picker allows six more.
                if (hasNull) {//说明加号还在，是添加图片的item，
                    //每次添加图片后要重新设置add对应的位置，因为add的位置永远在最后
                    num = mDatas.size() - 1;
                } else {
                    num = mDatas.size();
                }
                break;
            case R.id.item_del://删除图标

                // Takes the photo out of the grid list. The same position is removed from imgList
                // below.
                mDatas.remove(posiotion);//移除指定图片
                //原图和缩略图都要移除
                if (mDatas.size() == 8 && mDatas.get(7) != null) {

                    mDatas.add(null);//添加一个空值进去，其实就是显示一个“+”图片
                }

                imgList.remove(posiotion);
                adapter.notifyDataSetChanged();
                break;
        }
    }

    /**
     * Called by the photo dialog with the tapped option. Both options open Matisse with request
     * code REQUEST_CODE_CHOOSE and a limit of 9 - num images, so the result comes back to
     * onActivityResult.
     */
    @Override
    public void onDialogItemClick(View view) {
        switch (view.getId()) {
            case R.id.tv_camera://拍照
                // The camera option enables capture through the given file provider authority,
                // numbered selection and portrait orientation.
                Matisse.from(OrderEvaluateActivity1.this)
                        .choose(MimeType.ofImage(), false)
                        .countable(true)
                        .capture(true)
                        .captureStrategy(new CaptureStrategy(true, "cn.mitanor.volumebaa.fileProvider", "test"))
                        .maxSelectable(9 - num)
                        .gridExpectedSize(getResources().getDimensionPixelSize(R.dimen.grid_expected_size))
                        .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT)
                        .thumbnailScale(0.85f)
                        .imageEngine(new GlideEngine())
                        .originalEnable(true)
                        .maxOriginalSize(10)
                        .autoHideToolbarOnSingleTap(true)
                        .forResult(REQUEST_CODE_CHOOSE);
                break;
            case R.id.tv_album://从相册中选取图片
                // The album option uses the Dracula theme and has no capture entry.
                Matisse.from(OrderEvaluateActivity1.this)
                        .choose(MimeType.ofImage())
                        .theme(R.style.Matisse_Dracula)
                        .countable(false)
                        .maxSelectable(9 - num)
                        .originalEnable(true)
                        .maxOriginalSize(10)
                        .imageEngine(new GlideEngine())
                        .forResult(REQUEST_CODE_CHOOSE);
                break;
        }

    }


    /**
     * Builds the shop comment model and adds one upload entry per path in imgList, keyed "image0",
     * "image1" and so on. The model becomes form parameters, and the whole form is posted through
     * HttpHelper.
     */
    public void evaluateInfoShop(String orderId, String score, String shopId, String perCapita
            , String checkId, String userId, String commentContent) {

        EvaluateInfoModel evaluateInfoModel = new EvaluateInfoModel();
        HashMap<String, String> mFiles = new HashMap<>();
        evaluateInfoModel.setOrderId(orderId);
        evaluateInfoModel.setScore(score);
        evaluateInfoModel.setShopId(shopId);
        evaluateInfoModel.setPerCapita(perCapita);
        evaluateInfoModel.setCheckId(checkId);
        evaluateInfoModel.setUserId(userId);
        evaluateInfoModel.setCommentContent(commentContent);
        for (int i = 0; i < imgList.size(); i++) {
            String a = String.valueOf(i);
            mFiles.put("image" + a, imgList.get(i));
        }

        HashMap<String, Object> params = JsonUtility.BeantoMap(evaluateInfoModel);
        String RequestURL = RequestUrl.myurl + ":22001/cms/comment/savecomment";
        HttpHelper.post_file(RequestURL, params, mFiles, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mag();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // The body is read and parsed on the callback thread, and only the UI result is
                // posted to the main thread. A null bean or any code other than 1 goes to mag().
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
     * Same flow as evaluateInfoShop, but it uses the goods comment model and endpoint and sends
     * the goods id in place of the shop id and check id.
     */
    public void evaluateInfoGood(String orderId, String score, String goodsId, String perCapita
            , String userId, String commentContent) {

        GBEvaluateInfoModel evaluateInfoModel = new GBEvaluateInfoModel();
        HashMap<String, String> mFiles = new HashMap<>();
        evaluateInfoModel.setOrderId(orderId);
        evaluateInfoModel.setScore(score);
        evaluateInfoModel.setGoodsId(goodsId);
        evaluateInfoModel.setPerCapita(perCapita);
        evaluateInfoModel.setUserId(userId);
        evaluateInfoModel.setCommentContent(commentContent);
        for (int i = 0; i < imgList.size(); i++) {
            String a = String.valueOf(i);
            mFiles.put("image" + a, imgList.get(i));
        }

        HashMap<String, Object> params = JsonUtility.BeantoMap(evaluateInfoModel);
        String RequestURL = RequestUrl.myurl + ":22001/cms/goodscomment/savecomment";
        HttpHelper.post_file(RequestURL, params, mFiles, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mag();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                // Success needs a parsed envelope with code 1, exactly as in the shop form.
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
     * Both endpoints reach this on the UI thread when the server accepts the comment (envelope
     * code 1). If there is a socket it sends "4," plus the user id, then closes the screen.
     */
    public void image() {
        if (mWebSocket != null) {
            mWebSocket.send("4," + FragmentMain.userId);
        }
        dismissProgressDialog();
        T.show(OrderEvaluateActivity1.this, "评价成功！");
        finish();
    }

    /**
     * Reached when the request fails or the server refuses the comment. The dialog closes and the
     * screen stays open so the user can send again.
     */
    public void mag() {
        dismissProgressDialog();
        T.show(OrderEvaluateActivity1.this, "失败，请重试！");
    }


    /*
   图片回调，可进行拍照和图片一起上传
    */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled pick returns without a result, so the grid and lists stay as they were.
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            if (mDatas.size() != 0) {
                // Drops the last entry, which is the add tile whenever one is shown, so new photos
                // are appended before the tile is restored.
                mDatas.remove(mDatas.size() - 1);
            }
            final List<String> list = Matisse.obtainPathResult(data);
            //这个是设置压缩后存放的地址

            File file1 = new File(Environment.getExternalStorageDirectory() + "/ImagePick/img/");
            // Creates the output folder before Luban writes compressed files into it.
            if (!file1.exists()) {
                file1.mkdirs();
            }

            Luban.with(OrderEvaluateActivity1.this).load(list)
                    .ignoreBy(100)
                    .setTargetDir(Environment.getExternalStorageDirectory() + "/ImagePick/img/")
                    .filter(new CompressionPredicate() {
                        @Override
                        public boolean apply(String path) {
                            return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                        }
                    })
                    .setCompressListener(new OnCompressListener() { //设置回调

                        @Override
                        public void onStart() {
                        }

                        @Override
                        public void onSuccess(File file) {
                            // Every file adds to both mDatas and imgList, which keeps their
                            // positions aligned. When the last callback of the batch arrives, the
                            // add tile is restored if fewer than nine entries exist. For example,
                            // three photos plus two picks give five entries, and the null makes
                            // six.
                            count++;
                            mDatas.add(file);
                            imgList.add(file.getAbsolutePath());
                            if (count == list.size()) {
                                /*
                                最多显示9个图片，满了之后就不能再添加“+”了，数组不能大于9
                                 */
                                if (mDatas.size() < 9) {
                                    mDatas.add(null);
                                }
                                adapter.notifyDataSetChanged();
                                count = 0;
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            // A failed file is counted but not added. This way the batch still
                            // finishes and the add tile still returns.
                            count++;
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
     * Highlights the first rating: red text, the selected icon and the visible marker go to choice
     * one, and the other four get grey text, plain icons and hidden markers. score2 to score5 do
     * the same for their own choice.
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
     * Bridges socket events to this screen. It tracks which socket is current and forwards each
     * incoming message to mMainHandler.
     */
    private final class webSocketListener extends WebSocketListener {
        @Override
        public void onOpen(WebSocket webSocket, Response response) {
            super.onOpen(webSocket, response);
            // The field is set when the connection is started. A socket already replaced by a
            // later one is left alone. After the field is cleared on close, image() and the
            // delayed reply send nothing.
            if (mWebSocket != null && mWebSocket != webSocket) {
                return;
            }
            mWebSocket = webSocket;
            webSocket.send("收到");
        }

        @Override
        public void onMessage(WebSocket webSocket, String text) {
            super.onMessage(webSocket, text);

            // The message is sent with what left at 0, which makes the handler schedule a reply
            // ten seconds later.
            Message message = Message.obtain();
            message.obj = text;
            mMainHandler.sendMessage(message);
        }

        @Override
        public void onMessage(WebSocket webSocket, ByteString bytes) {
            super.onMessage(webSocket, bytes);
            Message message = Message.obtain();
            // A binary frame is decoded as UTF-8 and handled the same way as a text frame.
            message.obj = bytes.utf8();
            mMainHandler.sendMessage(message);
        }

        @Override
        public void onClosing(WebSocket webSocket, int code, String reason) {
            super.onClosing(webSocket, code, reason);
            // Answers the peer's close with normal close code 1000.
            webSocket.close(1000, "再见");
        }

        @Override
        public void onClosed(WebSocket webSocket, int code, String reason) {
            super.onClosed(webSocket, code, reason);
            // Only the current socket clears the field. A closed socket that was already replaced
            // does not null out its newer successor.
            if (mWebSocket == webSocket) {
                mWebSocket.close(1000, "再见");
                mWebSocket = null; // 因为断开指令可能不成功 所以在这里置空 防止出现某些问题
            }
        }

        @Override
        public void onFailure(WebSocket webSocket, Throwable t, Response response) {
            super.onFailure(webSocket, t, response);
        }
    }
}
