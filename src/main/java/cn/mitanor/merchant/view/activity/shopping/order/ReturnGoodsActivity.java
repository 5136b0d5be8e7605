/*
 * Screen for requesting a refund of one goods item with a written reason and up to nine photos.
 * initData asks GetRefundPagePersenter for the item of the group id, then fills in its name, unit
 * price, count, image and total. Photos come from Matisse and are compressed by Luban. Each one is
 * uploaded at once, and the returned URL is stored in getimgList under its local path. mDatas
 * feeds the photo grid: it holds the files plus a trailing null while fewer than nine are held.
 * imgList keeps the local paths in the same order, so one position deletes from both. Submitting
 * sends the text and the comma-joined URLs to RefundApplyPersenter.
 */
package cn.mitanor.merchant.view.activity.shopping.order;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Environment;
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
import cn.mitanor.merchant.bean.shopping.GetRefundPageBean;
import cn.mitanor.merchant.bean.shopping.UploadImageBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetRefundPage;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_RefundApply;
import cn.mitanor.merchant.presenter.sign.shopping.GetRefundPagePersenter;
import cn.mitanor.merchant.presenter.sign.shopping.RefundApplyPersenter;
import cn.mitanor.merchant.view.BaseActivity;
import cn.mitanor.merchant.view.activity.shopping.order.listener.OnItemClickListener;
import cn.mitanor.merchant.view.adapter.shopping.MainAdapter;
import cn.mitanor.merchant.view.dialog.dg.shopping.PhotoPickDialog;
import cn.mitanor.merchant.view.fragment.FragmentMain;
import cn.mitanor.utils.GlideRoundTransform;
import cn.mitanor.utils.T;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.my.fakerti.net.HttpHelper;
import com.my.fakerti.util.json.JsonUtility;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.engine.impl.GlideEngine;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Response;

import top.zibin.luban.CompressionPredicate;
import top.zibin.luban.Luban;
import top.zibin.luban.OnCompressListener;

/**
 * 发表评论
 */
public class ReturnGoodsActivity extends BaseActivity implements View.OnClickListener, V_RefundApply, OnItemClickListener, V_GetRefundPage {

    private static final String ORDERID = "orderId";

    private static final String GROUPID = "groupId";

    private static final String GOODSID = "goodsId";

    private RelativeLayout goodItem; //订单的商品列表布局

    private ImageView returns;  //返回键

    private RecyclerView mRecyclerView; //图片

    private Activity mContext;
    private MainAdapter adapter;
    /**
     * Files of the photos in grid order, followed by one null while fewer than nine are held; it
     * starts as just that null.
     */
    private List<File> mDatas;   //图片数据
    /**
     * Absolute paths of the compressed photos, index-aligned with the non-null entries of mDatas.
     */
    private List<String> imgList; //图片路径返回
    /**
     * Server URLs returned by uploads, by the local path uploaded. Those of the photos still in
     * imgList, in its order, are joined into the submitted image list.
     */
    private Map<String, String> getimgList; //图片路径返回

    private final static int REQUEST_CODE_CHOOSE = 1;

    /**
     * Number of photos already held when the picker opens; the picker allows 9 minus this, so the
     * total stays at nine.
     */
    private int num = 0;//选择的文件以及添加的图片
    /**
     * Files of the current batch handled so far, compressed or failed. It is reset once it
     * reaches the batch size.
     */
    private int count = 0;//已处理照片计数

    private EditText act_reply; //评价  //回复
    private Button publishComments; //发表评价
    private String reply;

    private TextView goodCount, goodsAmount, moneyText, goodsName;    //商品数量  商品金额  商品单价 商品名称
    private double totalPrice = 0;
    private ImageView icon; //商品图片

    private TextView returnGoodsText;

    GetRefundPagePersenter pagePersenter;

    public static void newIntent(Context mContext, String orderId, String groupId, String goodsId) {

        Intent intent = new Intent(mContext, ReturnGoodsActivity.class);
        intent.putExtra(ORDERID, orderId);
        intent.putExtra(GROUPID, groupId);
        intent.putExtra(GOODSID, goodsId);
        mContext.startActivity(intent);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_goods);
    }

    @Override
    public void initViews() {

        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);

        goodItem = (RelativeLayout) findViewById(R.id.goodItem);
        goodItem.setOnClickListener(this);


        goodCount = (TextView) findViewById(R.id.goodCount);        //数量
        goodsAmount = (TextView) findViewById(R.id.goodsAmount);    //单价
        goodsName = (TextView) findViewById(R.id.goodsName);    //名称
        icon = (ImageView) findViewById(R.id.icon);

        returnGoodsText = (TextView) findViewById(R.id.returnGoodsText);

        moneyText = (TextView) findViewById(R.id.money);


        act_reply = (EditText) findViewById(R.id.act_reply);

        publishComments = (Button) findViewById(R.id.publishComments);
        publishComments.setOnClickListener(this);

        mContext = this;

        mDatas = new ArrayList<>();
        // The list starts with only the null entry, so the grid first shows a single cell.
        mDatas.add(null);

        imgList = new ArrayList<>();
        // Synchronized because upload callbacks write to it from the network callback, while
        // submission reads it on the UI thread.
        getimgList = Collections.synchronizedMap(new HashMap<String, String>());
        mRecyclerView = (RecyclerView) findViewById(R.id.main_recyclerview);
        adapter = new MainAdapter(this, mDatas, this);
        mRecyclerView.setLayoutManager(new GridLayoutManager(mContext, 3));
        mRecyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // Loads the item shown at the top by the group id extra; either callback dismisses the
        // dialog.
        showProgressDialog(getString(R.string.progress), true);
        pagePersenter = new GetRefundPagePersenter(this);
        pagePersenter.getRefundPage(getIntent().getStringExtra(GROUPID));

        applyPersenter = new RefundApplyPersenter(this);
    }

    RefundApplyPersenter applyPersenter;

    @Override
    public void onClick(View v) {

        switch (v.getId()) {

            case R.id.returns:
                finish();
                break;

            case R.id.publishComments:  //发表评价

                // The text is only trimmed, so input made only of spaces is rejected.
                reply = act_reply.getText().toString().trim();
                if (TextUtils.isEmpty(reply)) {
                    T.show(this, "您宝贵的评价能帮助其他小伙伴呦");
                    break;
                }

                // Joins the uploaded URLs of the current photos in grid order. Photos whose upload
                // has not answered or has failed have no entry and are skipped. With URLs a and b
                // the loop builds ",a,b" and the leading comma is cut to give "a,b"; with no URLs
                // the empty string is sent.
                String atr = "";
                for (int i = 0; i < imgList.size(); i++) {
                    String s = getimgList.get(imgList.get(i));
                    if (s == null) {
                        continue;
                    }
                    String s1 = "," + s;
                    atr += s1;

                }


                if (atr.startsWith(",")) {
                    atr = atr.substring(1);
                }
                //提交评价
                showProgressDialog(getString(R.string.progress), true);
                applyPersenter.getRefundApply(getIntent().getStringExtra(ORDERID), FragmentMain.userId, getIntent().getStringExtra(GOODSID), reply, getIntent().getStringExtra(GROUPID), atr);
                break;
        }

    }

    @Override
    public void user_token(int errorcode, String message) {

    }

    String name, price, nums, iamge;

    @Override
    public void getGetRefundPage_success(GetRefundPageBean ls_bean) {
        dismissProgressDialog();

        if (ls_bean == null) {
            return;
        } else {
            if (ls_bean.getContent() != null) {
                returnGoodsText.setText(ls_bean.getContent());
            }

            // The total is unit price times count, both taken from the page data and shown with
            // two decimals; price 12.5 and count 2 give 25.00.
            totalPrice = 0;

            totalPrice += ls_bean.getGoodPrice() * ls_bean.getGoodNum();

            DecimalFormat df = new DecimalFormat("0.00");

            moneyText.setText(df.format(totalPrice)); //总金额

            if (ls_bean.getGoodName() != null) {
                name = ls_bean.getGoodName();
                goodsName.setText(name); //名称
            }

            if (String.valueOf(ls_bean.getGoodPrice()) != null) {
                price = df.format(ls_bean.getGoodPrice());
                goodsAmount.setText(price); //单价
            }

            if (String.valueOf(ls_bean.getGoodNum()) != null) {
                nums = String.valueOf(ls_bean.getGoodNum());
                goodCount.setText("x" + nums); //数量
            }
            if (ls_bean.getHeadImage() != null) {
                iamge = ls_bean.getHeadImage();
                Glide.with(this)
                        .load(iamge)
                        .asBitmap()
                        .skipMemoryCache(true)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .transform(new CenterCrop(this), new GlideRoundTransform(this, 4))
                        .error(R.mipmap.hongbailogo)
                        .into(icon);
            }

        }
    }

    private void showPhotoPickDialog() {


        PhotoPickDialog d = new PhotoPickDialog(this);

        d.show(getSupportFragmentManager(), "PhotoSelectedDialog");
    }

    @Override
    public void onItemClick(View v, int posiotion) {
        switch (v.getId()) {
            case R.id.item_root:
                showPhotoPickDialog();
                // Counts the photos already held. The null entry is not a photo, so with three
                // files and the null, num is 3 and the picker may add 6.
                boolean haveNull = false;
                for (File f : mDatas) {
                    if (f == null) {
                        haveNull = true;
                        break;
                    }
                }
                if (haveNull) {
                    num = mDatas.size() - 1;
                } else {
                    num = mDatas.size();
                }
                break;
            case R.id.item_del:
                // Removes the same index from mDatas and imgList, which stay aligned because the
                // null entry sits after the files. A full grid holds nine files and no null, so
                // when a delete leaves eight files the null is appended again.
                mDatas.remove(posiotion);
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
    public void onDialogItemClick(View v) {
        switch (v.getId()) {
            // Both choices open Matisse for images with at most 9 minus num selectable, and the
            // result comes back to onActivityResult under REQUEST_CODE_CHOOSE. This choice also
            // offers the camera, saving shots through a file provider.
            case R.id.tv_camera:   //拍照
                Matisse.from(this)
                        .choose(MimeType.ofImage(), false)
                        .countable(true)
                        .capture(true)
                        .captureStrategy(
                                new CaptureStrategy(true, "cn.mitanor.volumebaa.fileProvider", "test"))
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
            case R.id.tv_album:
                Matisse.from(this)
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

    @Override
    public void getGetRefundPage_fail(int errorcode, String message) {
        dismissProgressDialog();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && resultCode == RESULT_OK) {
            // Takes off the last entry, the null, so new files are appended after the existing
            // ones and the null can be added back at the end.
            if (mDatas.size() != 0) {
                mDatas.remove(mDatas.size() - 1);
            }
            final List<String> list = Matisse.obtainPathResult(data);
            // Compressed copies are written into this folder on external storage, which is created
            // if absent.
            File file = new File(Environment.getExternalStorageDirectory() + "/ImagePick/img/");
            if (!file.exists()) {
                file.mkdirs();
            }
            // Files of 100 KB or less are not compressed. GIFs and empty paths fail the filter,
            // and Luban passes those through as they are.
            Luban.with(this).load(list).ignoreBy(100).setTargetDir(Environment.getExternalStorageDirectory() + "/ImagePick/img/").filter(new CompressionPredicate() {
                @Override
                public boolean apply(String path) {
                    return !(TextUtils.isEmpty(path) || path.toLowerCase().endsWith(".gif"));
                }
            }).setCompressListener(new OnCompressListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onSuccess(File file) {
                    // Each compressed file is added and uploaded right away; upload() sends the
                    // path just appended. Once count reaches the batch size, the null entry is
                    // restored if fewer than nine photos are held and the grid refreshes, so it
                    // redraws once per batch.
                    count++;
                    mDatas.add(file);
                    imgList.add(file.getAbsolutePath());
                    upload();

                    if (count == list.size()) {
                        if (mDatas.size() < 9) {
                            mDatas.add(null);
                        }
                        adapter.notifyDataSetChanged();

                        count = 0;
                    }

                }

                @Override
                public void onError(Throwable e) {
                    // A failed file is counted but not added, so the batch still completes; with
                    // three picked and one failing, two photos are added.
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
     * 上传图片
     */
    public void upload() {
        HashMap<String, String> files = new HashMap<>();
        // Every path goes under the one key filePath, so the map keeps only the last path in
        // imgList, which is the file onSuccess has just appended; path captures it for the
        // callback.
        for (int i = 0; i < imgList.size(); i++) {
            files.put("filePath", imgList.get(i));
        }
        final String path = files.get("filePath");
        // The upload goes to port 22001 of the configured host. A network failure shows the retry
        // toast on the UI thread, while a reply is parsed inside the callback without switching
        // threads.
        String RequestURL = RequestUrl.myurl + ":22001/cms/comment/upload";
        HttpHelper.post_file(RequestURL, null, files, new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                ReturnGoodsActivity.this.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        mag();
                    }
                });
            }

            @Override
            public void onResponse(Call call, Response response) throws IOException {
                String res = response.body().string();
                if (res != null) {
                    // The parsed URL is kept for the uploaded path, for use at submission.
                    UploadImageBean bean = JsonUtility.fromBean(res, UploadImageBean.class);
                    getimgList.put(path, bean.getUrl());
                }
            }

        });
    }

    public void image() {
        dismissProgressDialog();
        T.show(this, "评价成功！");
        finish();
    }

    /**
     * Closes any progress dialog and shows the retry toast; upload calls it when a request fails.
     */
    public void mag() {
        dismissProgressDialog();
        T.show(this, "失败，请重试！");
    }

    @Override
    public void getRefundApply_success(String ls_bean) {
        // The server's message is shown and the screen closes; on failure the message is shown and
        // the screen stays open so the user can try again.
        dismissProgressDialog();

        T.show(this, ls_bean);
        finish();
    }

    @Override
    public void getRefundApply_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this, message);
    }
}
