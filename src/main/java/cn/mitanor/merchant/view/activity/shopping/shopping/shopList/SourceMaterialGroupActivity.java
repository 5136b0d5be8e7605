/*
 * Shows one material's detail, lets the user copy its text to the clipboard, preview its images
 * and share a chosen image to WeChat friends or Moments. newIntent packs the ids into extras,
 * initViews wires the views and the image grid, and initData asks GetMaterialDetailPersenter for
 * the detail. The presenter answers through getGetMaterialDetail_success or
 * getGetMaterialDetail_fail, and either one closes the progress dialog that initData opened. The
 * grid, the large image and the checkbox all write the shared urlImage field, and the share popup
 * reads it.
 */
package cn.mitanor.merchant.view.activity.shopping.shopping.shopList;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import cn.mitanor.merchant.bean.shopping.GetMaterialDetaillBean;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetMaterialDetail;
import cn.mitanor.merchant.presenter.sign.shopping.GetMaterialDetailPersenter;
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

/**
 * Implements V_GetMaterialDetail so the presenter built in initData can deliver its result
 * straight to this screen.
 */
public class SourceMaterialGroupActivity extends BaseActivity implements View.OnClickListener,V_GetMaterialDetail {
    /**
     * Keys for the extras that newIntent writes and initData reads back with getStringExtra.
     */
    private static final String GROUPID = "groupId";
    private static final String GOODSID = "goodsId";
    private static final String IMAGEURL = "imageUrl";
    private GetMaterialDetailPersenter detailPersenter;
    private int type = 1;
    private ImageView returns;
    /**
     * Holds one map per image after the first, with keys "url", "width" and "height". The adapter
     * holds this same list, so it is cleared and refilled in place and then followed by
     * notifyDataSetChanged, never replaced.
     */
    private List<Map<String, Object>> mDatas;
    private RecyclerView recyclerView;
    private int page = 1;
    private SourceMaterialDialog photoDialog;
    private AlbumAdapter adapter;
    private CheckBox item_grida_bt;
    private RewritePopwindow mPopwindow;
    private TextView materialName, materialContext;
    private TextView profit, originalPrice, miemiePrice, shareImage, shareName;
    /**
     * Image chosen for sharing. It starts empty and a successful load does not set it, so the
     * share handlers refuse to share until the user taps a grid image, the large image or the
     * checkbox.
     */
    private String urlImage = "";
    private RelativeLayout go_shouye;
    private LinearLayout wushujuLinear;
    private LinearLayout youLinear;
    /**
     * The title, the content and the two formatted prices (offMoney, buyMoney) stay null until a
     * successful load sets them. The copy action checks all of them first.
     */
    private String context;
    private String title;
    private TwinklingRefreshLayout mTwinklingRefreshLayout;
    private ImageView maxImage;
    /**
     * URL of the material's first image, which is shown in maxImage and chosen when the large
     * image or the checkbox is tapped.
     */
    private String urlImageMax;
    private String agentFee;
    private String buyMoney;
    private String offMoney;
    private String shareId;
    private String codeURL;

    /**
     * Static starter, so callers pass the three ids without knowing the extra keys.
     */
    public static void newIntent(Context context, String groupId, String goodsId, String imageUrl) {
        Intent intent = new Intent(context, SourceMaterialGroupActivity.class);
        intent.putExtra(GROUPID, groupId);
        intent.putExtra(GOODSID, goodsId);
        intent.putExtra(IMAGEURL, imageUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_source_material_gorup);
    }

    //初始化组件
    @Override
    public void initViews() {
        returns = (ImageView) this.findViewById(R.id.returns);
        returns.setOnClickListener(this);

        profit = (TextView) findViewById(R.id.profit);
        materialName = (TextView) this.findViewById(R.id.materialName);
        materialContext = (TextView) this.findViewById(R.id.materialContext);
        originalPrice = (TextView) this.findViewById(R.id.originalPrice);
        miemiePrice = (TextView) this.findViewById(R.id.miemiePrice);
        shareImage = (TextView) this.findViewById(R.id.shareImage);
        shareImage.setOnClickListener(this);
        shareName = (TextView) this.findViewById(R.id.shareName);
        go_shouye = (RelativeLayout) this.findViewById(R.id.go_shouye);
        go_shouye.setOnClickListener(this);

        wushujuLinear = (LinearLayout) findViewById(R.id.wushujuLinear);
        youLinear = (LinearLayout) findViewById(R.id.youLinear);

        // The list must exist before the adapter is built, because the adapter keeps this
        // reference.
        mDatas = new ArrayList<>();
        recyclerView = (RecyclerView) findViewById(R.id.album_recycler);
        adapter = new AlbumAdapter(this, mDatas, new AlbumAdapter.Click() {
            @Override
            public void onClick(View view, int position) {
                // Picking a grid image unchecks the checkbox, so only one source marks the chosen
                // image.
                urlImage = mDatas.get(position).get("url").toString();
                item_grida_bt.setChecked(false);
            }

            @Override
            public void photoOnclickListener(String photoPath, View v) {
                // Shows a preview in one reused dialog, created on first use. An empty path only
                // shows a message.
                if (!TextUtils.isEmpty(photoPath)) {
                    if (photoDialog == null) {
                        photoDialog = new SourceMaterialDialog(SourceMaterialGroupActivity.this);
                    }
                    photoDialog.setPhotoPath(SourceMaterialGroupActivity.this, photoPath);
                    photoDialog.show();
                } else {
                    T.show(SourceMaterialGroupActivity.this, "图片暂时无法预览");
                }
            }
        });

        maxImage = (ImageView) this.findViewById(R.id.maxImage);
        maxImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tapping the large image both chooses the first image for sharing and opens it in
                // the same preview dialog.
                urlImage = urlImageMax;

                if (!TextUtils.isEmpty(urlImage)) {
                    if (photoDialog == null) {
                        photoDialog = new SourceMaterialDialog(SourceMaterialGroupActivity.this);
                    }
                    photoDialog.setPhotoPath(SourceMaterialGroupActivity.this, urlImage);
                    photoDialog.show();
                } else {
                    T.show(SourceMaterialGroupActivity.this, "图片暂时无法预览");
                }
            }
        });


        item_grida_bt = (CheckBox) this.findViewById(R.id.item_grida_bt);
        item_grida_bt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears the adapter's selection, then chooses the first image, undoing any grid
                // pick.
                adapter.clearMap();
                urlImage = urlImageMax;
            }
        });


        // Two-column staggered grid, so images of different heights pack without gaps.
        recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recyclerView.setAdapter(adapter);


    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    public void initData() {
        // The progress dialog opened here is closed in the success, fail and user_token callbacks.
        showProgressDialog(getString(R.string.progress), true);

        detailPersenter = new GetMaterialDetailPersenter(this);
        // Sends goodsId, imageUrl and FragmentMain.userId. The request needs a non-null userId set
        // elsewhere before this screen opens.
        detailPersenter.getMaterialDetail(getIntent().getStringExtra(GOODSID), getIntent().getStringExtra(IMAGEURL), FragmentMain.userId);

    }


    //点击事件
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.returns:
                finish();
                break;
            case R.id.go_shouye:
                // Builds the copy text. For example, title "A", content "B", prices "10.00" and
                // "8.00" give "A", then "B", then the original price line and the member price
                // line, with the blank-line separators. Java turns null into the text "null" when
                // it joins strings, so the four fields are checked one by one before copying.
                String str = title + "\n\r\n" + context + "\n\r\n  【原价】 " + offMoney + "元 \r\n  【咪咪价】 " + buyMoney + "元";
                if (title != null && context != null && offMoney != null && buyMoney != null && !str.equals("")) {
                    SourceMaterialGroupActivity.copy(str, this);
                }
                break;
            case R.id.shareImage:
                // Each tap builds a new popup whose buttons go to itemsOnClickImage.
                mPopwindow = new RewritePopwindow(this, itemsOnClickImage);
                mPopwindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                break;
        }
    }

    @Override
    public void getGetMaterialDetail_success(GetMaterialDetaillBean ls_bean) {
        dismissProgressDialog();
        // Clears the list before refilling it, so a second success callback does not add the
        // images twice.
        mDatas.clear();
        if (ls_bean != null) {
            if (ls_bean.getMaterial() != null) {

                GetMaterialDetaillBean.MaterialBean materialBean = ls_bean.getMaterial();
                //数据获取正确，显示正确界面
                if (materialBean.getImage().size() != 0) {
                    for (int i = 0; i < materialBean.getImage().size(); i++) {
                        Map<String, Object> map = new HashMap<String, Object>();
                        // Index 0 goes to the large image and the rest go to the grid. For
                        // example, 3 images put image 0 in maxImage and images 1 and 2 in mDatas
                        // (size 2). A single image leaves the grid empty but still shows the
                        // content view.
                        urlImageMax = materialBean.getImage().get(0).getUrl();

                        // Skips the memory cache, applies a center crop and rounded corners, and
                        // falls back to the app logo if loading fails.
                        Glide.with(this).load(urlImageMax).asBitmap().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new CenterCrop(this), new GlideRoundTransform(this, 4)).error(R.mipmap.hongbailogo).into(maxImage);
                        if (i > 0) {
                            map.put("url", materialBean.getImage().get(i).getUrl());
                            map.put("width", materialBean.getImage().get(i).getWidth());
                            map.put("height", materialBean.getImage().get(i).getHeight());
                            mDatas.add(map);
                        }
                    }

                    adapter.notifyDataSetChanged();
                    // The content view becomes visible only when at least one image arrived. With
                    // an empty image list the empty and content views keep their layout
                    // visibility.
                    wushujuLinear.setVisibility(View.GONE);
                    youLinear.setVisibility(View.VISIBLE);
                }

                if (ls_bean.getMaterial().getTitle() != null) {
                    title = ls_bean.getMaterial().getTitle();
                    materialName.setText(title);
                }
                if (ls_bean.getMaterial().getContent() != null) {

                    context = ls_bean.getMaterial().getContent();
                    materialContext.setText(context);
                }

                if (ls_bean.getGroup() != null) {
                    // The "0.00" pattern always gives two decimals, so 12.5 becomes "12.50" and 3
                    // becomes "3.00". These strings are reused in the copied text.
                    DecimalFormat myformat = new DecimalFormat("0.00");
                    agentFee = myformat.format(ls_bean.getGroup().getAgentFee());
                    profit.setText("奖励收益预估：¥ " + agentFee);

                    buyMoney = myformat.format(ls_bean.getGroup().getBuyMoney());
                    miemiePrice.setText("【咪咪价】 " + buyMoney + "元");

                    offMoney = myformat.format(ls_bean.getGroup().getOffMoney());
                    originalPrice.setText("【原价】 " + offMoney + "元");

                }

            } else {
                // A response without a material shows the empty view.
                wushujuLinear.setVisibility(View.VISIBLE);
                youLinear.setVisibility(View.GONE);
            }

        } else {
            // A null response is handled the same way as a missing material.
            wushujuLinear.setVisibility(View.VISIBLE);
            youLinear.setVisibility(View.GONE);
        }

    }

    @Override
    public void getGetMaterialDetail_fail(int errorcode, String message) {
        // Shows the presenter's message without changing which view is visible.
        dismissProgressDialog();
        T.show(this, message);
    }

    /**
     * Static, so it needs a Context from the caller. Trims the content, then writes it to the
     * system clipboard through android.content.ClipboardManager and confirms to the user.
     */
    public static void copy(String content, Context context) {
        ClipboardManager cmb = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        cmb.setText(content.trim());
        T.show(context, "复制文案成功");
    }


    private View.OnClickListener itemsOnClickImage = new View.OnClickListener() {

        public void onClick(View v) {
            // Closes the popup and restores full window opacity before acting on the chosen
            // platform.
            mPopwindow.dismiss();
            mPopwindow.backgroundAlpha(SourceMaterialGroupActivity.this, 1f);
            switch (v.getId()) {
                case R.id.weixinghaoyou:
                    // The empty string means nothing is chosen yet (see urlImage).
                    if (urlImage.equals("")) {
                        T.show(SourceMaterialGroupActivity.this, "请选择您要分享的图片");
                    } else {
                        // The same network URL serves as both the shared image and its thumbnail.
                        UMImage imagelocalImage = new UMImage(SourceMaterialGroupActivity.this, urlImage);//网络图片
                        imagelocalImage.setThumb(new UMImage(SourceMaterialGroupActivity.this, urlImage));
                        new ShareAction(SourceMaterialGroupActivity.this).withMedia(imagelocalImage)
                                .setPlatform(SHARE_MEDIA.WEIXIN)
                                .setCallback(shareListener)
                                .share();
                    }
                    break;
                case R.id.pengyouquan:
                    if (urlImage.equals("")) {
                        T.show(SourceMaterialGroupActivity.this, "请选择您要分享的图片");
                    } else {
                        UMImage imagelocal = new UMImage(SourceMaterialGroupActivity.this, urlImage);//网络图片
                        imagelocal.setThumb(new UMImage(SourceMaterialGroupActivity.this, urlImage));
                        new ShareAction(SourceMaterialGroupActivity.this).withMedia(imagelocal)
                                .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                                .setCallback(shareListener)
                                .share();
                    }
                    break;

            }
        }

    };

    /**
     * 定义分享面板的回调接口
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {

            // Closes any progress dialog once sharing starts.
            dismissProgressDialog();
        }

        /**
         * @descrption 分享成功的回调
         * @param platform 平台类型
         */
        @Override
        public void onResult(SHARE_MEDIA platform) {
            dismissProgressDialog();
            // Each share outcome closes the progress dialog and reports the result in a long
            // toast.
            Toast.makeText(SourceMaterialGroupActivity.this, "成功了", Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享失败的回调
         * @param platform 平台类型
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            dismissProgressDialog();
            // Appends the error message. A Throwable without a message adds the text "null".
            Toast.makeText(SourceMaterialGroupActivity.this, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        /**
         * @descrption 分享取消的回调
         * @param platform 平台类型
         */
        @Override
        public void onCancel(SHARE_MEDIA platform) {
            dismissProgressDialog();
            Toast.makeText(SourceMaterialGroupActivity.this, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    @Override
    public void user_token(int errorcode, String message) {
        // Only closes the progress dialog. Nothing on this screen reacts to errorcode or message.
        dismissProgressDialog();
    }
}
