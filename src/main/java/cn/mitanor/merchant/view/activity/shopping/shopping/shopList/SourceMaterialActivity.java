/*
 * Loads the sharing material for one shop or coupon, then lets the user copy its text or share one
 * of its images to WeChat. Loading is a chain of three requests, each started from the previous
 * one's success callback. initData records a user share, typed "4" or "5" by the variety extra.
 * Its returned share id fetches a code URL for a page path that depends on the variety. Share id
 * and code URL then go with the shop, coupon and variety extras to the material request, which
 * fills the text, prices, big image and image grid. Each step shows a progress dialog that its
 * callbacks dismiss. urlImage holds the image to share: a tap on a grid image or on the big image
 * sets it, and the checkbox resets it to the big image.
 */
package cn.mitanor.merchant.view.activity.shopping.shopping.shopList;

import android.annotation.SuppressLint;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.shopping.GetMerchantMaterialBean;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetCodeAccessToken;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetMerchantMaterial;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_SaveUserShare;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_Sharemerchant;
import cn.mitanor.merchant.presenter.sign.shopping.GetCodeAccessTokenPersneter;
import cn.mitanor.merchant.presenter.sign.shopping.GetMerchantMaterialPersnemter;
import cn.mitanor.merchant.presenter.sign.shopping.SaveUserSharePersenter;
import cn.mitanor.merchant.presenter.sign.shopping.SharemerchantPersenter;
import cn.mitanor.merchant.view.adapter.shopping.AlbumAdapter;
import cn.mitanor.merchant.view.dialog.dg.shopping.SourceMaterialDialog;
import cn.mitanor.merchant.view.fragment.FragmentMain;
import cn.mitanor.utils.GlideRoundTransform;
import cn.mitanor.utils.RewritePopwindow;
import cn.mitanor.utils.T;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.my.fakerti.base.activity.BaseActivity;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SourceMaterialActivity extends BaseActivity implements
        View.OnClickListener, V_GetCodeAccessToken, V_Sharemerchant,
        V_SaveUserShare, V_GetMerchantMaterial {

    /**
     * Extra keys written by newIntent. The variety value decides the share type and the page path
     * used later in the chain.
     */
    private static final String SHOPID = "shopId";
    private static final String UCOUPONID = "ucouponId";
    private static final String VARUETY = "variety";

    private ImageView returns;
    private RecyclerView recyclerView;
    private AlbumAdapter adapter;

    private TextView shareImage;//分享图片
    private TextView shareName;
    private RewritePopwindow mPopwindow;

    // 刷新加载
    private TwinklingRefreshLayout mTwinklingRefreshLayout;
    private int type = 1;
    private int page = 1;

    private RelativeLayout go_shouye; //复制文案

    private SharemerchantPersenter sharemerchantPersenter;

    /**
     * Filled from the coupon as "0.00" strings in getGetMerchantMaterial_success; the copy action
     * needs these plus title and context to be non-null.
     */
    private String agentFee;//佣金
    private String buyMoney;//抢购价
    private String offMoney;//原价

    private String title;
    private String context;
    /*图片*/
    private String urlImage = "";
    /**
     * Rows for AlbumAdapter, each with "url", "width" and "height" keys. The first material image
     * never lands here because it is shown in maxImage instead.
     */
    private List<Map<String, Object>> mDatas;

    private GetMerchantMaterialPersnemter merchantMaterialPersnemter;

    // 原价
    private TextView originalPrice;
    // 秒杀价
    private TextView miemiePrice;
    // 收益
    private TextView profit;
    // 标题
    private TextView materialName;
    // 内容
    private TextView materialContext;
    // 单个图片
    private ImageView maxImage;
    /**
     * Created on first preview and then reused by both the grid preview and the big-image preview.
     */
    private SourceMaterialDialog photoDialog;

    // 选中框
    private CheckBox item_grida_bt;
    // 无素材 ，有素材 根据上下布局设置 布局的变化
    private LinearLayout wushujuLinear, youLinear;

    /**
     * 跳转到该activity
     *
     * @param context 上下文
     */
    public static void newIntent(Context context, String shopId, String variety, String ucouponId) {
        // Variety "0" leads to the 抢购 path. Any other value saves share type "5", but only "1"
        // goes on to the code and material requests.
        Intent intent = new Intent(context, SourceMaterialActivity.class);
        intent.putExtra(SHOPID, shopId);
        intent.putExtra(VARUETY, variety);
        intent.putExtra(UCOUPONID, ucouponId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only the layout is set here; views and requests are prepared in the initViews and
        // initData overrides.
        setContentView(R.layout.activity_source_material);
    }

    @SuppressLint("NewApi")
    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);

        profit = (TextView) findViewById(R.id.profit);
        materialName = (TextView) findViewById(R.id.materialName);
        materialContext = (TextView) findViewById(R.id.materialContext);
        originalPrice = (TextView) findViewById(R.id.originalPrice);
        miemiePrice = (TextView) findViewById(R.id.miemiePrice);

        shareImage = (TextView) findViewById(R.id.shareImage);
        shareImage.setOnClickListener(this);

        shareName = (TextView) findViewById(R.id.shareName);
        go_shouye = (RelativeLayout) findViewById(R.id.go_shouye);
        go_shouye.setOnClickListener(this);

        wushujuLinear = (LinearLayout) findViewById(R.id.wushujuLinear);
        youLinear = (LinearLayout) findViewById(R.id.youLinear);

        mDatas = new ArrayList<>();
        recyclerView = (RecyclerView) findViewById(R.id.album_recycler);
        adapter = new AlbumAdapter(SourceMaterialActivity.this, mDatas,
                new AlbumAdapter.Click() {

                    @Override
                    public void onClick(View view, int position) {
                        // Picking a grid image makes it the share target and unchecks the
                        // big-image checkbox.
                        urlImage = mDatas.get(position).get("url").toString();
                        item_grida_bt.setChecked(false);
                    }

                    @Override
                    public void photoOnclickListener(String photoPath, View v) {
                        // An empty path shows a toast instead of the preview.
                        if (!TextUtils.isEmpty(photoPath)) {
                            //弹出预览对话框
                            if (photoDialog == null) {
                                photoDialog = new SourceMaterialDialog(SourceMaterialActivity.this);
                            }
                            photoDialog.setPhotoPath(SourceMaterialActivity.this, photoPath);
                            photoDialog.show();
                        } else {
                            T.show(SourceMaterialActivity.this, "图片暂时无法预览");
                        }
                    }
                });

        maxImage = (ImageView) findViewById(R.id.maxImage);
        maxImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the big image also makes it the share target, then previews it. Before
                // material loads urlImageMax is null, so this shows the "cannot preview" toast.
                urlImage = urlImageMax;
                if (!TextUtils.isEmpty(urlImage)) {
                    //弹出预览对话框
                    if (photoDialog == null) {
                        photoDialog = new SourceMaterialDialog(SourceMaterialActivity.this);
                    }
                    photoDialog.setPhotoPath(SourceMaterialActivity.this, urlImage);
                    photoDialog.show();
                } else {
                    T.show(SourceMaterialActivity.this, "图片暂时无法预览");
                }
            }
        });

        item_grida_bt = (CheckBox) findViewById(R.id.item_grida_bt);
        item_grida_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the adapter's selection and makes the big image the share target again.
                adapter.clearMap();
                urlImage = urlImageMax;
            }
        });

        // Two-column vertical staggered grid, so images of different heights pack without gaps.
        StaggeredGridLayoutManager gridLayoutManager = new StaggeredGridLayoutManager(2, OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void initData() {
        // Dismissed by the save-share callbacks, which then open their own dialog for the next
        // step.
        showProgressDialog(getString(R.string.progress), true);
        sharemerchantPersenter = new SharemerchantPersenter(this);

        saveUserSharePersenter = new SaveUserSharePersenter(this);
        // The variety extra must be present, since equals is called on it directly. "0" saves
        // share type "4"; anything else saves "5".
        if (getIntent().getStringExtra(VARUETY).equals("0")) {
            //抢购
            saveUserSharePersenter.getSaveUserShare(FragmentMain.userId, getIntent().getStringExtra(SHOPID), "4");
        } else {
            //秒杀
            saveUserSharePersenter.getSaveUserShare(FragmentMain.userId, getIntent().getStringExtra(SHOPID), "5");
        }

        // These presenters are used only by the later callbacks in the chain.
        tokenPersneter = new GetCodeAccessTokenPersneter(this);
        merchantMaterialPersnemter = new GetMerchantMaterialPersnemter(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.returns:

                finish();
                break;

            case R.id.go_shouye://复制文案
                //标题   + 内容  + 原价 + 抢购价或秒杀价
                String copyContext = title + "\n\r\n" + context + "\n\r\n" +
                        "  【原价】 " + offMoney + "元 \r\n" +
                        "  【咩咩价】 " + buyMoney + "元";
                // The text is built first but copied only when all four values are non-null. For
                // example, material without a coupon leaves buyMoney null, so the tap does
                // nothing.
                if (title != null && context != null && offMoney != null && buyMoney != null) {
                    // After copying, the shop is also recorded as shared with the server.
                    copy(copyContext, SourceMaterialActivity.this);
                    //保存分享商家
                    sharemerchantPersenter.getSharemerchant(FragmentMain.userId, getIntent().getStringExtra(SHOPID));
                }

                break;

            case R.id.shareImage://分享图片
                // The popup's item clicks go to itemsOnClickImage, which dismisses the popup
                // before acting.
                mPopwindow = new RewritePopwindow(SourceMaterialActivity.this, itemsOnClickImage);
                mPopwindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
        }
    }

    private SaveUserSharePersenter saveUserSharePersenter;
    //分享id
    private String shareId;

    @Override
    public void getSaveUserShare_success(String ls_bean) {
        dismissProgressDialog();
        // A null share id ends the chain here, with the dialog already closed and no message.
        shareId = ls_bean;
        if (shareId != null) {
            // The mini-program page path differs between 抢购 ("0") and 秒杀 ("1"); other variety
            // values stop here.
            if (getIntent().getStringExtra(VARUETY).equals("0")) {
                //抢购
                showProgressDialog(getString(R.string.progress), true);
                tokenPersneter.getGeetCodeAccessToken(shareId, "pages/home/shop/shopDetail");
            } else if (getIntent().getStringExtra(VARUETY).equals("1")) {//秒杀
                showProgressDialog(getString(R.string.progress), true);
                tokenPersneter.getGeetCodeAccessToken(shareId, "pages/home/bargain/bargainDetail");
            }
        }
    }

    private GetCodeAccessTokenPersneter tokenPersneter;
    //小程序码
    private String codeURL;

    @Override
    public void getGetCodeAccessToken_success(String ls_bean) {
        dismissProgressDialog();
        // A null code URL stops the chain. Otherwise it is sent with shareId to fetch the
        // material.
        codeURL = ls_bean;
        if (codeURL != null) {
            showProgressDialog(getString(R.string.progress), true);
            merchantMaterialPersnemter.getGetMerchantMaterial(getIntent().getStringExtra(SHOPID), FragmentMain.userId, getIntent().getStringExtra(UCOUPONID),
                    getIntent().getStringExtra(VARUETY), shareId, codeURL);
        }
    }

    @Override
    public void getGetCodeAccessToken_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this, message);
    }

    @Override
    public void getSaveUserShare_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this, message);
    }

    private String urlImageMax;//大图
    @Override
    public void getGetMerchantMaterial_success(GetMerchantMaterialBean ls_bean) {
        dismissProgressDialog();
        // The grid list is emptied before any null checks, so a later reply replaces the old
        // images.
        mDatas.clear();
        if (ls_bean != null) {
            if (ls_bean.getMaterial() != null) {
                GetMerchantMaterialBean.MaterialBean materialBean = ls_bean.getMaterial();
                // When the image list is empty, the text and price fields below are still filled,
                // and both layouts keep their current visibility.
                if (materialBean.getImage().size() != 0) {
                    //素材非空
                    for (int i = 0; i < materialBean.getImage().size(); i++) {
                        Map<String, Object> map = new HashMap<String, Object>();

                        // The big image is always the first URL, whatever the loop index. It is
                        // drawn center-cropped with corner radius 4, and the logo is shown if
                        // loading fails.
                        urlImageMax = materialBean.getImage().get(0).getUrl();

                        Glide.with(this)
                                .load(urlImageMax)
                                .asBitmap()
                                .skipMemoryCache(true)
                                .diskCacheStrategy(DiskCacheStrategy.ALL)
                                .transform(new CenterCrop(this), new GlideRoundTransform(this, 4))
                                .error(R.mipmap.hongbailogo)
                                .into(maxImage);
                        // 第一张作为大图，其余放入列表
                        if (i > 0) {
                            // Only indexes from 1 up reach the grid. With 4 images, maxImage shows
                            // image 0 and the grid gets 3 rows.
                            map.put("url", materialBean.getImage().get(i).getUrl());
                            map.put("width", materialBean.getImage().get(i).getWidth());
                            map.put("height", materialBean.getImage().get(i).getHeight());

                            mDatas.add(map);
                        }
                    }
                    adapter.notifyDataSetChanged();
                    wushujuLinear.setVisibility(View.GONE);
                    youLinear.setVisibility(View.VISIBLE);
                }

                // Title and content are updated only when non-null, so a null field keeps the
                // value shown before.
                if (ls_bean.getMaterial().getTitle() != null) {
                    title = ls_bean.getMaterial().getTitle();
                    materialName.setText(title);
                }

                if (ls_bean.getMaterial().getContent() != null) {
                    context = ls_bean.getMaterial().getContent();
                    materialContext.setText(context);
                }

                // Amounts are formatted to two decimals, so 12.5 becomes "12.50" and 3 becomes
                // "3.00". Without a coupon, the three price strings stay as they were.
                if (ls_bean.getCoupon() != null) {
                    DecimalFormat myformat = new DecimalFormat("0.00");
                    //佣金
                    agentFee = myformat.format(ls_bean.getCoupon().getAgentFee());
                    profit.setText("奖励收益预估：¥ " + agentFee);

                    //抢购价
                    buyMoney = myformat.format(ls_bean.getCoupon().getBuyMoney());
                    miemiePrice.setText("【咩咩价】 " + buyMoney +"元");
                    //原价
                    offMoney = myformat.format(ls_bean.getCoupon().getOffMoney());
                    originalPrice.setText("【原价】 " + offMoney +"元");
                }
            } else {
                // A reply without material switches to the empty-state layout.
                wushujuLinear.setVisibility(View.VISIBLE);
                youLinear.setVisibility(View.GONE);
            }
        } else {
            // A null reply also shows the empty-state layout.
            wushujuLinear.setVisibility(View.VISIBLE);
            youLinear.setVisibility(View.GONE);
        }
    }

    @Override
    public void getGetMerchantMaterial_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this, message);
    }

    //   分享图片
    private View.OnClickListener itemsOnClickImage = new View.OnClickListener() {

        public void onClick(View v) {
            // Restores full window alpha after the popup is dismissed.
            mPopwindow.dismiss();
            mPopwindow.backgroundAlpha(SourceMaterialActivity.this, 1f);
            switch (v.getId()) {
                // 分享到微信好友
                case R.id.weixinghaoyou:
                    // urlImage starts as "", so sharing asks the user to choose an image until a
                    // grid image, the big image or the checkbox has been tapped.
                    if (TextUtils.isEmpty(urlImage)) {
                        T.show(SourceMaterialActivity.this, "请选择您要分享的图片");
                    } else {
                        // The share is recorded with the server before the WeChat share starts.
                        // The same URL serves as both the image and its thumbnail.
                        sharemerchantPersenter.getSharemerchant(FragmentMain.userId, getIntent().getStringExtra(SHOPID));
                        UMImage imagelocalImage = new UMImage(SourceMaterialActivity.this, urlImage); //网络图片
                        //缩略图
                        UMImage thumb = new UMImage(SourceMaterialActivity.this, urlImage);
                        imagelocalImage.setThumb(thumb);

                        new ShareAction(SourceMaterialActivity.this)
                                .withMedia(imagelocalImage)
                                .setPlatform(SHARE_MEDIA.WEIXIN)
                                .setCallback(shareListener)
                                .share();
                    }

                    break;

                // 分享到微信朋友圈
                case R.id.pengyouquan:
                    if (TextUtils.isEmpty(urlImage)) {
                        T.show(SourceMaterialActivity.this, "请选择您要分享的图片");
                    } else {
                        // Same flow as the friend share, but sent to the WeChat moments timeline
                        // platform.
                        sharemerchantPersenter.getSharemerchant(FragmentMain.userId, getIntent().getStringExtra(SHOPID));
                        UMImage imagelocal = new UMImage(SourceMaterialActivity.this, urlImage); //网络图片
                        //缩略图
                        UMImage thumb = new UMImage(SourceMaterialActivity.this, urlImage);
                        imagelocal.setThumb(thumb);

                        new ShareAction(SourceMaterialActivity.this)
                                .withMedia(imagelocal)
                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .setCallback(shareListener)
                                .share();
                    }

                    break;

                default:
                    break;
            }
        }
    };

    /**
     * umeng  分享回调
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            // Every callback dismisses the progress dialog; result, error and cancel also show a
            // toast.
            dismissProgressDialog();
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            dismissProgressDialog();
            Toast.makeText(SourceMaterialActivity.this, "成功了", Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            dismissProgressDialog();
            Toast.makeText(SourceMaterialActivity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            dismissProgressDialog();
            Toast.makeText(SourceMaterialActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    @SuppressLint("NewApi")
    public static void copy(String content, Context context) {
        // 得到剪贴板管理器
        ClipboardManager cmb = (ClipboardManager) context
                .getSystemService(Context.CLIPBOARD_SERVICE);
        // Copies the trimmed text, so leading and trailing blank lines are dropped. The method is
        // static and works with any Context.
        cmb.setText(content.trim());
        T.show(context, "复制文案成功");
    }

    @Override
    public void getSharemerchant_success(String ls_bean) {
        // The share-record callbacks only close the dialog; the result is not used.
        dismissProgressDialog();
    }

    @Override
    public void getSharemerchant_fail(int errorcode, String message) {
        dismissProgressDialog();
    }

    @Override
    public void user_token(int errorcode, String message) {
        // Only closes the progress dialog; no other action is taken.
        dismissProgressDialog();
    }
}
