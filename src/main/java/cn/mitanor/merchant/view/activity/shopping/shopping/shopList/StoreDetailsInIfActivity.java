/*
 * Shows one shop's detail page. initData fires four presenter requests: merchant detail,
 * collection state (only when logged in), the first page of reviews, and recommended images. Each
 * success callback refills the lists behind the adapters and switches the empty views. Those
 * callbacks write into lists, adapters and views that initViews creates, so initViews must run
 * before any response arrives. Buying starts from the coupon selected in CouponAdapter and goes
 * through rushToBuy, an optional share-reduction request and startOrderConfirm; buyPosition
 * carries the choice across the async step. The static helpers hold no instance state and take the
 * activity as a parameter.
 */
package cn.mitanor.merchant.view.activity.shopping.shopping.shopList;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.shopping.ActivityInFoBean;
import cn.mitanor.merchant.bean.shopping.EvaluationManagementBean;
import cn.mitanor.merchant.bean.shopping.GetDetailsRuleListBean;
import cn.mitanor.merchant.bean.shopping.GetMerchantDetailBean;
import cn.mitanor.merchant.bean.shopping.GetsharereductionBean;
import cn.mitanor.merchant.configure.UserToken;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_Complain;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_EvaluationManagement;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetDetailsRuleList;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetMerchantDetail;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_Getsharereduction;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_Ifcollection;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_Shopcollection;
import cn.mitanor.merchant.presenter.sign.shopping.ComplainPresenter;
import cn.mitanor.merchant.presenter.sign.shopping.EvaluationManagementPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.GetDetailsRuleListPersnerter;
import cn.mitanor.merchant.presenter.sign.shopping.GetMerchantDetailPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.GetsharereductionPersneter;
import cn.mitanor.merchant.presenter.sign.shopping.IfcollectionPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.ShopcollectionPersenter;
import cn.mitanor.merchant.view.BaseActivity;
import cn.mitanor.merchant.view.LoginActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.city.CommonPopWindow;
import cn.mitanor.merchant.view.activity.shopping.shopping.confirm.OrderConfirmActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.groupBuying.ShoppingCartOrderConfirmActivity;
import cn.mitanor.merchant.view.adapter.shopping.CouponAdapter;
import cn.mitanor.merchant.view.adapter.shopping.StoreEvaluationInIfAdapter;
import cn.mitanor.merchant.view.adapter.shopping.StroePhotoAdapter;
import cn.mitanor.merchant.view.dialog.dg.shopping.ComplaintDialog;
import cn.mitanor.merchant.view.dialog.dg.shopping.IsLoginDialog;
import cn.mitanor.merchant.view.dialog.dg.shopping.PublictwoNoticeDialog;
import cn.mitanor.merchant.view.fragment.FragmentMain;
import cn.mitanor.merchant.view.web.InvitationCodeActivity;
import cn.mitanor.utils.GlideRoundTransform;
import cn.mitanor.utils.T;
import cn.mitanor.utils.util.SodukuGridView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.my.fakerti.widget.view.dialog.PhotoDialog;

import java.io.ByteArrayOutputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 商家详情：店铺信息和相册、可抢购的优惠券（单选）、收藏、投诉、用户评价、分享赚钱、素材、联系商家，
 * 选中优惠券后购买进入 OrderConfirmActivity（微信支付经 WXPayEntryActivity 回到它：code/a = 1）。
 */
public class StoreDetailsInIfActivity extends BaseActivity implements View.OnClickListener, V_GetMerchantDetail,
        V_Ifcollection, V_Shopcollection, V_Complain, V_EvaluationManagement, V_Getsharereduction,
        V_GetDetailsRuleList {

    /**
     * Key read in initViews; StoreDetailsActivity.newIntent writes the literal "shopId", so the
     * two spellings must stay equal.
     */
    private static final String SHOPID = "shopId";
    /**
     * 商家类型，"0" 为抢购（优惠券）商家；打开素材时作为 variety 传给 SourceMaterialActivity
     */
    private static final String TYPE = "type";

    private ImageView returns;
    private CheckBox storeCollection;
    private TextView getAgent, iv_material;
    /**
     * Besides scrolling the page, this view is what startSaveMoney captures as the share picture.
     */
    private NestedScrollView storeScroll;
    private TextView shopDistance, contact, complain;
    private SodukuGridView shopPhotos;
    /**
     * Shown only when the merchant detail returns no coupons.
     */
    private TextView couponEmpty;
    private LinearLayout ruleListLin;
    private TextView userComments;
    /**
     * Empty-state view for reviews, shown both when the review list is empty and when loading it
     * fails.
     */
    private LinearLayout wushujuLinear1;
    private RecyclerView userReviewsRecyclerView;
    private TextView payMoney, rushToBuy;

    private String shopId;
    /**
     * Stays null until the merchant detail arrives; until then the contact popup shows no number
     * and declines to dial.
     */
    private String phone;

    /**
     * Each entry holds a single "url" key, rebuilt from scratch on every merchant-detail success.
     */
    private List<Map<String, Object>> mPhotoDatas;
    private StroePhotoAdapter photoAdapter;
    /**
     * 优惠券：mCouponDatas 给 CouponAdapter 显示，coupons 是同一顺序的原始数据（购买时用）
     */
    private List<Map<String, Object>> mCouponDatas;
    /**
     * Index i here is the same coupon as index i in mCouponDatas and as the adapter's checked
     * position; both lists are cleared and filled together, and every position lookup relies on
     * that.
     */
    private List<GetMerchantDetailBean.CouponBean> coupons;
    private CouponAdapter couponAdapter;
    private List<Map<String, Object>> mUserReviewsDatas;
    /**
     * One image list per review, kept at the same index as the matching map in mUserReviewsDatas.
     */
    private List<List<EvaluationManagementBean.ImageBean>> imageBeans;
    private StoreEvaluationInIfAdapter userReviewsAdapter;

    /**
     * Each presenter serves one request and reports back through the matching V_ interface that
     * this activity implements; all are created in initData, so no request may be sent before it
     * runs.
     */
    private GetMerchantDetailPersenter merchantDetailPersenter;
    private IfcollectionPersenter ifcollectionPersenter;
    private ShopcollectionPersenter shopcollectionPersenter;
    private ComplainPresenter complainPresenter;
    private EvaluationManagementPersenter managementPersenter;
    private GetsharereductionPersneter sharereductionPersneter;
    private GetDetailsRuleListPersnerter ruleListPersnerter;

    private ComplaintDialog complaintDialog;
    private PublictwoNoticeDialog publictwoNoticeDialog;
    /**
     * Shared by every login-gated action; showLogin creates it on first use and reuses it after
     * that.
     */
    private IsLoginDialog loginDialog;
    /**
     * 正在购买的优惠券（等分享返现金额返回时用）
     */
    private int buyPosition = -1;

    /**
     * type is only read back when opening the material page, where a missing value falls back to
     * "0".
     */
    public static void newIntent(Context context, String shopId, String type) {
        Intent intent = new Intent(context, StoreDetailsInIfActivity.class);
        intent.putExtra(SHOPID, shopId);
        intent.putExtra(TYPE, type);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Only inflates the layout; every findViewById in initViews depends on this having run
        // first.
        setContentView(R.layout.activity_store_details);
    }

    @Override
    public void initViews() {
        // Null if the extra is absent; it is then passed unchanged to every request and to the
        // pages opened from here.
        shopId = getIntent().getStringExtra(SHOPID);

        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);
        storeCollection = (CheckBox) findViewById(R.id.storeCollection);
        storeCollection.setOnClickListener(this);
        getAgent = (TextView) findViewById(R.id.getAgent);
        getAgent.setOnClickListener(this);
        iv_material = (TextView) findViewById(R.id.iv_material);
        iv_material.setOnClickListener(this);

        storeScroll = (NestedScrollView) findViewById(R.id.storeScroll);
        shopDistance = (TextView) findViewById(R.id.shopDistance);
        contact = (TextView) findViewById(R.id.contact);
        contact.setOnClickListener(this);
        complain = (TextView) findViewById(R.id.complain);
        complain.setOnClickListener(this);

        //店铺相册
        StroePhotoAdapter.PhotoListener photoListener = photoPreview(this);
        mPhotoDatas = new ArrayList<>();
        shopPhotos = (SodukuGridView) findViewById(R.id.shopPhotos);
        photoAdapter = new StroePhotoAdapter(this, mPhotoDatas, photoListener);
        shopPhotos.setAdapter(photoAdapter);

        //优惠券，单选
        mCouponDatas = new ArrayList<>();
        coupons = new ArrayList<>();
        couponEmpty = (TextView) findViewById(R.id.couponEmpty);
        RecyclerView couponRecyclerView = (RecyclerView) findViewById(R.id.coupon_recycler);
        // Turned off so the list does not scroll on its own inside the outer NestedScrollView and
        // the page scrolls as one piece.
        couponRecyclerView.setNestedScrollingEnabled(false);
        // Selection itself is kept by the adapter; this callback only refreshes the price line
        // from the adapter's new checked position.
        couponAdapter = new CouponAdapter(this, mCouponDatas, new CouponAdapter.Click() {
            @Override
            public void onClick(View view, int position) {
                showPayMoney();
            }

            // position indexes coupons, which is only correct because coupons and the adapter's
            // data share the same order.
            @Override
            public void onClick1(View view, int position) {
                //使用规则
                publictwoNoticeDialog = showRules(StoreDetailsInIfActivity.this, publictwoNoticeDialog,
                        coupons.get(position).getUsageRules(), "暂无使用规则");
            }
        });
        couponRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        couponRecyclerView.setAdapter(couponAdapter);

        ruleListLin = (LinearLayout) findViewById(R.id.ruleListLin);

        //用户评价
        userComments = (TextView) findViewById(R.id.userComments);
        userComments.setOnClickListener(this);
        wushujuLinear1 = (LinearLayout) findViewById(R.id.wushujuLinear1);
        mUserReviewsDatas = new ArrayList<>();
        imageBeans = new ArrayList<>();
        userReviewsRecyclerView = (RecyclerView) findViewById(R.id.userReviews_recycler);
        userReviewsRecyclerView.setNestedScrollingEnabled(false);
        // The item click callback is left empty, so tapping a review does nothing beyond the image
        // preview.
        userReviewsAdapter = new StoreEvaluationInIfAdapter(this, imageBeans, mUserReviewsDatas, photoListener,
                new StoreEvaluationInIfAdapter.Click() {
                    @Override
                    public void onClick1(View view, int pos) {

                    }
                });
        userReviewsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        userReviewsRecyclerView.setAdapter(userReviewsAdapter);

        payMoney = (TextView) findViewById(R.id.payMoney);
        rushToBuy = (TextView) findViewById(R.id.rushToBuy);
        rushToBuy.setOnClickListener(this);
    }

    @Override
    public void initData() {
        merchantDetailPersenter = new GetMerchantDetailPersenter(this);
        ifcollectionPersenter = new IfcollectionPersenter(this);
        shopcollectionPersenter = new ShopcollectionPersenter(this);
        complainPresenter = new ComplainPresenter(this);
        managementPersenter = new EvaluationManagementPersenter(this);
        sharereductionPersneter = new GetsharereductionPersneter(this);
        ruleListPersnerter = new GetDetailsRuleListPersnerter(this);

        // Only the merchant-detail callbacks dismiss this dialog; the other three requests run
        // under it without closing it.
        showProgressDialog(getString(R.string.progress), true);
        // Location is sent as strings for the distance shown later; userId is sent even when
        // empty, since detail loading does not require login.
        merchantDetailPersenter.getGetMerchantDetail(String.valueOf(FragmentMain.lat), String.valueOf(FragmentMain.lng),
                shopId, FragmentMain.userId);
        //收藏状态只有登录后才有
        if (isLogin()) {
            ifcollectionPersenter.setIfcollection(FragmentMain.userId, shopId);
        }
        //评价第一页，最多显示 5 条
        managementPersenter.getEvaluationManagement(shopId, 1, 5);
        // Sent regardless of login, so userId may be empty here.
        ruleListPersnerter.getDetailsRuleList(FragmentMain.userId, shopId);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.returns:
                finish();
                break;
            case R.id.storeCollection://收藏、取消收藏
                // Checked before any request, so a logged-out tap never reaches the presenter.
                if (!isLogin()) {
                    // The box has toggled already; it goes back until the user has logged in.
                    storeCollection.setChecked(!storeCollection.isChecked());
                    loginDialog = showLogin(this, loginDialog);
                    return;
                }
                showProgressDialog(getString(R.string.progress), true);
                // The checkbox has already toggled on click, so "1" means the user now wants the
                // shop collected and "0" means remove it; getShopcollection_fail flips it back if
                // the server rejects the change.
                shopcollectionPersenter.getShopcollection(FragmentMain.userId, shopId, storeCollection.isChecked() ? "1" : "0");
                break;
            case R.id.complain://投诉
                if (!isLogin()) {
                    loginDialog = showLogin(this, loginDialog);
                    return;
                }
                // The dialog is built once and reused; its listener sends the request with the
                // shopId current at send time.
                if (complaintDialog == null) {
                    complaintDialog = new ComplaintDialog(this, new ComplaintDialog.MyListener() {
                        @Override
                        public void onClick(View view1, String s) {
                            // Empty text is rejected without closing the dialog; the dialog closes
                            // only in getComplain_success.
                            if (TextUtils.isEmpty(s)) {
                                T.show(StoreDetailsInIfActivity.this, "请输入投诉内容");
                                return;
                            }
                            showProgressDialog(getString(R.string.progress), true);
                            complainPresenter.setComplain(FragmentMain.userId, shopId, s);
                        }
                    });
                }
                complaintDialog.show();
                break;
            case R.id.contact://联系商家
                // phone may still be null if the merchant detail has not returned; showContact
                // handles that case.
                showContact(this, view, phone);
                break;
            case R.id.userComments://全部评价
                UserCommentsActivity.newIntent(this, "all", shopId, "");
                break;
            case R.id.getAgent://分享赚钱
                if (!isLogin()) {
                    loginDialog = showLogin(this, loginDialog);
                    return;
                }
                startSaveMoney();
                break;
            case R.id.iv_material://素材
                if (!isLogin()) {
                    loginDialog = showLogin(this, loginDialog);
                    return;
                }
                // A negative position means no coupon is chosen, in which case the coupon id "0"
                // is sent.
                int checked = couponAdapter.getCheckedPosition();
                String type = getIntent().getStringExtra(TYPE);
                SourceMaterialActivity.newIntent(this, shopId, type != null ? type : "0",
                        checked >= 0 ? coupons.get(checked).getCouponId() : "0");
                break;
            case R.id.rushToBuy://立即抢购
                if (!isLogin()) {
                    loginDialog = showLogin(this, loginDialog);
                    return;
                }
                // Same negative-means-none rule as in the material case; buying requires an
                // explicit selection.
                int position = couponAdapter.getCheckedPosition();
                if (position < 0) {
                    T.show(this, "请先选择要购买的优惠券");
                    return;
                }
                // Stock is checked against the locally loaded leaveNum, so it reflects the last
                // detail load, not the live count.
                if (coupons.get(position).getLeaveNum() <= 0) {
                    T.show(this, "该优惠券已抢光");
                    return;
                }
                // Saved because, on the share path, the order page is opened from an async
                // callback that needs to know which coupon was chosen.
                buyPosition = position;
                //分享过店铺（SaveMoneyActivity 写入 type = "1"）的，先取分享返现金额
                SharedPreferences sharedPreferences = getSharedPreferences("type", MODE_PRIVATE);
                // The "" default means a missing preference takes the original-price path.
                if ("1".equals(sharedPreferences.getString("type", ""))) {
                    showProgressDialog(getString(R.string.progress), true);
                    sharereductionPersneter.getGetsharereduction(shopId, FragmentMain.userId, coupons.get(position).getCouponId());
                } else {
                    startOrderConfirm("0", "0");
                }
                break;
        }
    }

    /**
     * 打开确认订单（微信支付完成后回到它）
     */
    private void startOrderConfirm(String shareStatus, String shareMoney) {
        // Reads buyPosition set in rushToBuy; if coupons were reloaded between the tap and this
        // call, the index refers to the new list.
        GetMerchantDetailBean.CouponBean coupon = coupons.get(buyPosition);
        ShoppingCartOrderConfirmActivity.wxReturnTo(this, 1);
        // The buy price is formatted with two decimals, so 9.9 becomes "9.90"; a null oneUse or
        // brandId becomes "" through text, and isTour is sent as its string value.
        OrderConfirmActivity.newIntent(this, "xiangqing", "1", "", shopId, coupon.getCouponId(),
                text(coupon.getOneUse()), new DecimalFormat("0.00").format(coupon.getBuyMoney()), "",
                String.valueOf(coupon.getIsTour()), "", "", "", "", "", text(coupon.getBrandId()),
                shareStatus, shareMoney);
    }

    /**
     * 截取当前页面，存为 picture.png，带 shopId 打开分享赚钱页
     */
    private void startSaveMoney() {
        // Android's createBitmap throws for a zero width or height, which is what the view reports
        // before layout; Math.max turns that case into a 1x1 bitmap, e.g. width 0 gives width 1.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(storeScroll.getWidth(), 1), Math.max(storeScroll.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        // Draws the scroll view at its current size, so the picture holds the part of the page
        // currently laid out in that box.
        storeScroll.draw(new Canvas(bitmap));
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // PNG is lossless, so the quality value 100 has no effect here.
        bitmap.compress(Bitmap.CompressFormat.PNG, 100, baos);
        String fileName = "picture.png";
        FileOutputStream fileOutStream = null;
        try {
            // MODE_PRIVATE replaces any earlier picture.png in the app's private files, so each
            // share overwrites the last one; SaveMoneyActivity receives only the file name.
            fileOutStream = openFileOutput(fileName, Context.MODE_PRIVATE);
            fileOutStream.write(baos.toByteArray());
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (fileOutStream != null) {
                try {
                    fileOutStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
        Intent intent = new Intent(this, SaveMoneyActivity.class);
        intent.putExtra("shopId", shopId);
        intent.putExtra("picture", fileName);
        startActivity(intent);
    }

    /**
     * Called after a coupon tap and after each detail reload; e.g. a buy price of 12.5 shows as
     * "¥12.50", and with no selection the prompt string is shown instead.
     */
    private void showPayMoney() {
        int position = couponAdapter.getCheckedPosition();
        if (position >= 0) {
            payMoney.setText("¥" + new DecimalFormat("0.00").format(coupons.get(position).getBuyMoney()));
        } else {
            payMoney.setText(getString(R.string.store_choose_coupon));
        }
    }

    /**
     * 已登录（FragmentMain.userId 不为空）
     */
    static boolean isLogin() {
        return !TextUtils.isEmpty(FragmentMain.userId);
    }

    /**
     * 请先登录的对话框，确定去登录；dialog 为空时新建，返回显示的对话框
     */
    static IsLoginDialog showLogin(final BaseActivity activity, IsLoginDialog dialog) {
        if (dialog == null) {
            dialog = new IsLoginDialog(activity);
        }
        // The listener is set again on every call, so a reused dialog always opens login from the
        // activity passed this time.
        dialog.setOnClickDialog(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                LoginActivity.newIntent(activity);
            }
        });
        dialog.show();
        return dialog;
    }

    /**
     * 显示规则（优惠券使用规则、砍价规则），没有时提示 none；dialog 为空时新建，返回用到的对话框
     */
    static PublictwoNoticeDialog showRules(BaseActivity activity, PublictwoNoticeDialog dialog, String rules,
            String none) {
        // With empty rules the given message is shown and the dialog is returned unchanged,
        // possibly still null, which callers store back.
        if (TextUtils.isEmpty(rules)) {
            T.show(activity, none);
            return dialog;
        }
        if (dialog == null) {
            dialog = new PublictwoNoticeDialog(activity);
        }
        dialog.showPublicNoticeDialog(rules);
        dialog.show();
        return dialog;
    }

    /**
     * Turns null into "" so string concatenation and intent extras never carry the text "null".
     */
    private static String text(String s) {
        return s != null ? s : "";
    }

    /**
     * 点相册、评价里的图片全屏预览（预览框建一次，之后复用）
     */
    static StroePhotoAdapter.PhotoListener photoPreview(final BaseActivity activity) {
        // Each listener owns its own dialog field, so one PhotoDialog is created lazily per page
        // and reused for every later preview.
        return new StroePhotoAdapter.PhotoListener() {
            private PhotoDialog dialog;

            @Override
            public void photoOnclickListener(String photoPath, View v) {
                // An empty path shows a notice instead of opening the preview.
                if (!TextUtils.isEmpty(photoPath)) {
                    if (dialog == null) {
                        dialog = new PhotoDialog(activity);
                    }
                    dialog.setPhotoPath(activity, photoPath);
                    dialog.show();
                } else {
                    T.show(activity, "图片暂时无法预览");
                }
            }
        };
    }

    /**
     * 联系商家弹窗（pop_right_or_left，显示在 anchor 下方）：点商家电话拨号
     */
    static void showContact(final BaseActivity activity, View anchor, final String phone) {
        // A new popup is built on every tap; nothing is cached between taps.
        CommonPopWindow.newBuilder()
                .setView(R.layout.pop_right_or_left)
                .setViewOnClickListener(new CommonPopWindow.ViewClickListener() {
                    @Override
                    public void getChildView(final PopupWindow mPopupWindow, View view, int mLayoutResId) {
                        TextView contactPhone = (TextView) view.findViewById(R.id.contact);
                        // With a null phone the label is shown followed by a single space.
                        contactPhone.setText(activity.getString(R.string.store_call_merchant) + " " + text(phone));
                        contactPhone.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The popup closes first, so it disappears whether or not a number
                                // exists.
                                mPopupWindow.dismiss();
                                if (TextUtils.isEmpty(phone)) {
                                    T.show(activity, "商家暂未留电话");
                                    return;
                                }
                                // ACTION_DIAL only fills the dialer with the number; the user
                                // still places the call.
                                activity.startActivity(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
                            }
                        });
                    }
                })
                .build(activity)
                .showAsDown(anchor);
    }

    /**
     * 圆角图片，加载失败显示默认图；url 为空时不加载
     */
    static void showIcon(BaseActivity activity, String url, ImageView imageView) {
        // Only a null url skips the load; any other string is passed to Glide, and a failed load
        // shows the hongbailogo image.
        if (url != null) {
            // The crop runs before the rounding transform, so the corners are cut from the already
            // center-cropped image.
            Glide.with(activity).load(url).asBitmap()
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .transform(new CenterCrop(activity), new GlideRoundTransform(activity, 4))
                    .error(R.mipmap.hongbailogo)
                    .into(imageView);
        }
    }

    /**
     * 店铺信息（两个商家详情页的布局里 id 相同）：头像、名称、类型、评分、营业时间、地址，
     * 和商家详情网页（图片不超过页宽，点击预览）
     */
    static void showShop(BaseActivity activity, ActivityInFoBean bean) {
        // Called with a GetMerchantDetailBean in this class, which therefore is an
        // ActivityInFoBean.
        showIcon(activity, bean.getIcon(), (ImageView) activity.findViewById(R.id.shopIcon));
        // Each field is written only when non-null, so a missing value leaves whatever text the
        // layout already holds.
        if (bean.getName() != null) {
            ((TextView) activity.findViewById(R.id.shopName)).setText(bean.getName());
        }
        if (bean.getTypeName() != null) {
            ((TextView) activity.findViewById(R.id.shopType)).setText(bean.getTypeName());
        }
        if (bean.getScore() != null) {
            ((TextView) activity.findViewById(R.id.shopScore)).setText(bean.getScore() + "分");
        }
        if (bean.getBusinessHours() != null) {
            ((TextView) activity.findViewById(R.id.shopHours)).setText("营业时间：" + bean.getBusinessHours());
        }
        if (bean.getAddress() != null) {
            ((TextView) activity.findViewById(R.id.shopAddress)).setText(bean.getAddress());
        }
        WebView shopContent = (WebView) activity.findViewById(R.id.shopContent);
        // With empty content the WebView is hidden and none of the settings below are applied.
        if (!TextUtils.isEmpty(bean.getContent())) {
            shopContent.setVisibility(View.VISIBLE);
            shopContent.setWebViewClient(new MyWebViewClient());
            // Registered under "imagelistner", the name the script in MyWebViewClient calls when
            // an image is tapped.
            shopContent.addJavascriptInterface(new StoreCutPriceDetailsActivity.JavaScriptInterface(activity), "imagelistner");
            WebSettings webseting = shopContent.getSettings();
            webseting.setJavaScriptEnabled(true);
            // SINGLE_COLUMN lays the HTML out to fit the view's width.
            webseting.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
            // setMixedContentMode exists only from API 21; compatibility mode lets some http
            // resources load inside an https page.
            if (Build.VERSION.SDK_INT >= 21) {
                webseting.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            }
            // A null base URL, so relative links in the HTML have no base to resolve against.
            shopContent.loadDataWithBaseURL(null, bean.getContent(), "text/html", "utf-8", null);
        } else {
            shopContent.setVisibility(View.GONE);
        }
    }

    /**
     * 用户评价：前 5 条放进 datas（图片进 imageBeans），没有评价时显示 empty、隐藏列表
     */
    static void showReviews(List<EvaluationManagementBean> list, List<Map<String, Object>> datas,
            List<List<EvaluationManagementBean.ImageBean>> imageBeans, RecyclerView.Adapter adapter, View empty,
            RecyclerView recyclerView) {
        // Both lists are cleared and refilled in step, so index i in datas and in imageBeans is
        // always the same review.
        datas.clear();
        imageBeans.clear();
        // At most five entries are kept whatever the list size: 8 reviews give 5 rows, 3 give 3,
        // and 0 show the empty view.
        for (int i = 0; i < list.size() && i < 5; i++) {
            EvaluationManagementBean bean = list.get(i);
            imageBeans.add(bean.getImage());
            Map<String, Object> map = new HashMap<>();
            map.put("circleImageView", bean.getHeadImage());
            map.put("eva_user_name", bean.getNickName());
            map.put("replyTiem", bean.getCreateTime());
            map.put("eva_context", bean.getCommentContent());
            map.put("id", bean.get_id());
            map.put("quality", bean.getQuality());
            datas.add(map);
        }
        adapter.notifyDataSetChanged();
        // Visibility is decided from datas after the cap, so an empty list shows the empty view
        // and hides the list.
        if (datas.size() != 0) {
            empty.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        } else {
            empty.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
        }
    }

    @Override
    public void getGetMerchantDetail_success(GetMerchantDetailBean bean) {
        dismissProgressDialog();
        // The shop header and HTML content are shared through showShop; the remaining fields are
        // specific to this page.
        showShop(this, bean);
        shopDistance.setText(text(bean.getDistance()));
        // Stored for the contact popup, which is only shown on tap and reads whatever value is
        // here then.
        phone = bean.getPhone();

        // Photos are rebuilt on each load, and the grid is hidden when there are none.
        mPhotoDatas.clear();
        if (bean.getImages() != null) {
            for (int i = 0; i < bean.getImages().size(); i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("url", bean.getImages().get(i).getUrl());
                mPhotoDatas.add(map);
            }
        }
        photoAdapter.notifyDataSetChanged();
        shopPhotos.setVisibility(mPhotoDatas.size() != 0 ? View.VISIBLE : View.GONE);

        mCouponDatas.clear();
        coupons.clear();
        if (bean.getCoupon() != null) {
            // "0.##" drops trailing zeros, so 10.0 shows as "10" and 9.5 as "9.5", unlike the
            // fixed two decimals used for the pay amount.
            DecimalFormat format = new DecimalFormat("0.##");
            for (int i = 0; i < bean.getCoupon().size(); i++) {
                GetMerchantDetailBean.CouponBean coupon = bean.getCoupon().get(i);
                Map<String, Object> map = new HashMap<>();
                map.put("couponMoney", format.format(coupon.getBuyMoney()));
                // e.g. a product name "A" with offMoney 50 gives "A  价值50元"; a null name gives an
                // empty prefix.
                map.put("couponLow", text(coupon.getProName()) + "  价值" + format.format(coupon.getOffMoney()) + "元");
                map.put("soldnum", "已售" + coupon.getSoldNum());
                map.put("leave_num", "剩余" + coupon.getLeaveNum() + "张");
                map.put("useDetails", text(coupon.getUsableTime()));
                mCouponDatas.add(map);
                coupons.add(coupon);
            }
        }
        couponAdapter.notifyDataSetChanged();
        // The empty notice follows coupons rather than mCouponDatas, though both always have the
        // same size.
        couponEmpty.setVisibility(coupons.size() != 0 ? View.GONE : View.VISIBLE);
        // Refreshes the price so it matches the adapter's checked position after the reload.
        showPayMoney();
    }

    @Override
    public void getGetMerchantDetail_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this, message);
    }

    @Override
    public void getIfcollection_success(String result) {
        // Only "1" checks the box; any other result leaves it unchecked.
        storeCollection.setChecked("1".equals(result));
    }

    /**
     * On failure the box keeps its current state.
     */
    @Override
    public void getIfcollection_fail(int errorcode, String message) {

    }

    @Override
    public void getShopcollection_success(String result) {
        dismissProgressDialog();
        // The box keeps the new state the user gave it; only the failure path reverts it.
        T.show(this, result);
    }

    @Override
    public void getShopcollection_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this, message);
        //没改成，恢复原来的状态
        storeCollection.setChecked(!storeCollection.isChecked());
    }

    @Override
    public void getComplain_success(String result) {
        dismissProgressDialog();
        T.show(this, result);
        // complaintDialog is non-null here, since only its own listener sends the complaint
        // request.
        complaintDialog.dismiss();
    }

    @Override
    public void getComplain_fail(int errorcode, String message) {
        dismissProgressDialog();
        // The dialog stays open so the user can retry without retyping.
        T.show(this, message);
    }

    @Override
    public void getEvaluationManagement_success(List<EvaluationManagementBean> list) {
        showReviews(list, mUserReviewsDatas, imageBeans, userReviewsAdapter, wushujuLinear1, userReviewsRecyclerView);
    }

    @Override
    public void getEvaluationManagement_fail(int errorcode, String message) {
        // A failed load shows the same empty view as an empty result.
        wushujuLinear1.setVisibility(View.VISIBLE);
        userReviewsRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void getGetsharereduction_success(GetsharereductionBean bean) {
        dismissProgressDialog();
        // The share path sends status "1" with the reduced price in two decimals, e.g. 8 becomes
        // "8.00".
        startOrderConfirm("1", new DecimalFormat("0.00").format(bean.getBuyMoney()));
    }

    @Override
    public void getGetsharereduction_fail(int errorcode, String message) {
        dismissProgressDialog();
        //没有分享返现，按原价购买
        startOrderConfirm("0", "0");
    }

    //详情推荐图，点开活动页
    @Override
    public void getGetDetailsRuleList_success(List<GetDetailsRuleListBean> list) {
        // Cleared first so a repeated result replaces the images rather than adding to them.
        ruleListLin.removeAllViews();
        for (int i = 0; i < list.size(); i++) {
            final GetDetailsRuleListBean bean = list.get(i);
            ImageView imageView = new ImageView(this);
            // Each image fills the width at a fixed height from dimens, with a top margin
            // separating it from the one above.
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    getResources().getDimensionPixelSize(R.dimen.store_rule_image_height));
            params.topMargin = getResources().getDimensionPixelSize(R.dimen.store_space);
            imageView.setLayoutParams(params);
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            Glide.with(this).load(bean.getImage()).diskCacheStrategy(DiskCacheStrategy.ALL).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Each click opens the URL of the bean captured for that image, not of the
                    // last one in the loop.
                    InvitationCodeActivity.newIntent(StoreDetailsInIfActivity.this, bean.getUrl(), "");
                }
            });
            ruleListLin.addView(imageView);
        }
        // The container is hidden when the list is empty, as it is on failure.
        ruleListLin.setVisibility(list.size() != 0 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void getGetDetailsRuleList_fail(int errorcode, String message) {
        ruleListLin.setVisibility(View.GONE);
    }

    @Override
    public void user_token(int errorcode, String message) {
        // Token errors from any presenter are passed on to UserToken with this activity as
        // context.
        UserToken.getUserToken(this, errorcode, message);
    }

    /**
     * Static, so it holds no reference to the activity that created it.
     */
    private static class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            // Runs after each page finishes, including pages reached by tapping links, so every
            // loaded page gets the image script again.
            super.onPageFinished(view, url);
            //图片宽度不超过页面，点击图片预览
            view.loadUrl("javascript:(function(){" +
                    "var objs = document.getElementsByTagName('img'); " +
                    "for(var i=0;i<objs.length;i++)  " +
                    "{" +
                    "var img = objs[i];       " +
                    "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                    "objs[i].onclick=function(){window.imagelistner.openImage(this.src);};" +
                    "}" +
                    "})()");
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // Every link is loaded in the same WebView; returning true stops the system from
            // handing it to another app.
            view.loadUrl(url);
            return true;
        }
    }
}
