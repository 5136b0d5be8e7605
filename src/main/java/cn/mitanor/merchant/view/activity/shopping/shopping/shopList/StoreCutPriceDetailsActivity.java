/*
 * Runs a merchant's bargain page. initData sends requests for shop info, bargain coupon info and
 * the first reviews, and the presenter callbacks fill the header, three lists and the price
 * buttons. orderId is the pivot: empty means the user has no bargain order yet, so the main button
 * starts one. Once it is set, the button invites friends, buying is allowed and the helper list
 * loads. currentPrice follows the order's server total or, without an order, the original price.
 * Inviting opens a popup that sets shareType, fetches share info, loads its image with Glide and
 * shares through the UMeng SDK.
 */
package cn.mitanor.merchant.view.activity.shopping.shopping.shopList;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.shopping.ActivityInFoBean;
import cn.mitanor.merchant.bean.shopping.ActivityListBean;
import cn.mitanor.merchant.bean.shopping.CutCouponInfoBean;
import cn.mitanor.merchant.bean.shopping.CutPriceListBean;
import cn.mitanor.merchant.bean.shopping.EvaluationManagementBean;
import cn.mitanor.merchant.bean.shopping.InCutInfoBean;
import cn.mitanor.merchant.bean.shopping.ShareBean;
import cn.mitanor.merchant.configure.UserToken;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_ActivityInFo;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_ActivityList;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_CutCouponInfo;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_CutPriceList;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_EvaluationManagement;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_InCutInFo;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_Share;
import cn.mitanor.merchant.presenter.sign.shopping.ActivityInFoPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.ActivityListPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.CutCouponInfoPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.CutPriceListPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.EvaluationManagementPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.InCutInFoPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.SharePersenter;
import cn.mitanor.merchant.view.BaseActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.confirm.OrderConfirmActivity;
import cn.mitanor.merchant.view.activity.shopping.shopping.groupBuying.ShoppingCartOrderConfirmActivity;
import cn.mitanor.merchant.view.adapter.shopping.ActvityAdapter;
import cn.mitanor.merchant.view.adapter.shopping.CutAdapter;
import cn.mitanor.merchant.view.adapter.shopping.StoreEvaluationCutAdapter;
import cn.mitanor.merchant.view.dialog.dg.shopping.IsLoginDialog;
import cn.mitanor.merchant.view.dialog.dg.shopping.PublictwoNoticeDialog;
import cn.mitanor.merchant.view.fragment.FragmentMain;
import cn.mitanor.merchant.view.web.TextActivity;
import cn.mitanor.utils.RewritePopwindow;
import cn.mitanor.utils.T;
import cn.mitanor.utils.UM.Defaultcontent;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 砍价商家详情：店铺信息、砍价券（原价、最低价、当前价、规则），发起砍价（生成砍价订单），好友帮砍列表，
 * 砍价动态，分享给好友帮砍，按当前价购买（OrderConfirmActivity，storeType "kanjia"，支付已有的砍价订单），用户评价。
 */
public class StoreCutPriceDetailsActivity extends BaseActivity implements View.OnClickListener, V_ActivityInFo,
        V_CutCouponInfo, V_InCutInFo, V_CutPriceList, V_ActivityList, V_Share, V_EvaluationManagement {

    /**
     * Extra key for the merchant id, written by newIntent and read back in initViews.
     */
    private static final String MERCHANTID = "merchantId";

    private ImageView returns;
    private TextView contact;
    private ImageView bargainImage;
    private TextView bargainName, bargainPrice, bargainOriginal, bargainMin, bargainLeave, bargainRule;
    private TextView cutEmpty, actvityEmpty;
    private TextView userComments;
    private LinearLayout wushujuLinear1;
    private RecyclerView userReviewsRecyclerView;
    private TextView cutBtn, rushToBuy;

    private String shopId;
    private String phone;
    /**
     * 砍价券：ucouponId、每单张数、原价、最低价、规则；orderId 为当前用户的砍价订单（未发起为空），currentPrice 为该订单当前价
     */
    private String ucouponId, couponNumber, rule;
    /**
     * Starts as "" rather than null, so the equals checks in onClick and showPrice work before
     * coupon info arrives.
     */
    private String orderId = "";
    private double maxMoney, currentPrice;
    /**
     * isTour is forwarded to order confirmation as text; leaveNum gates buying in onClick.
     */
    private int isTour, leaveNum;
    /**
     * 分享去处："1" 微信好友，"2" 朋友圈
     */
    private String shareType;

    /**
     * The callbacks below clear and refill these same list objects and then notify, so each
     * adapter keeps its reference. imageBeans is passed along with mUserReviewsDatas to the shared
     * review helper.
     */
    private List<Map<String, Object>> mCutDatas, mActvityDatas, mUserReviewsDatas;
    private List<List<EvaluationManagementBean.ImageBean>> imageBeans;
    private CutAdapter cutAdapter;
    private ActvityAdapter actvityAdapter;
    private StoreEvaluationCutAdapter userReviewsAdapter;

    private ActivityInFoPersenter activityInFoPersenter;
    private CutCouponInfoPersenter cutCouponInfoPersenter;
    private InCutInFoPersenter inCutInFoPersenter;
    private CutPriceListPersenter cutPriceListPersenter;
    private ActivityListPersenter activityListPersenter;
    private SharePersenter sharePersenter;
    private EvaluationManagementPersenter managementPersenter;

    private RewritePopwindow mPopwindow;
    private PublictwoNoticeDialog publictwoNoticeDialog;
    private IsLoginDialog loginDialog;

    /**
     * The merchant id travels under MERCHANTID and is the shopId used by every request on this
     * page.
     */
    public static void newIntent(Context context, String merchantId) {
        Intent intent = new Intent(context, StoreCutPriceDetailsActivity.class);
        intent.putExtra(MERCHANTID, merchantId);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_store_cut_price_details);
    }

    @Override
    public void initViews() {
        shopId = getIntent().getStringExtra(MERCHANTID);

        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);
        contact = (TextView) findViewById(R.id.contact);
        contact.setOnClickListener(this);

        bargainImage = (ImageView) findViewById(R.id.bargainImage);
        bargainName = (TextView) findViewById(R.id.bargainName);
        bargainPrice = (TextView) findViewById(R.id.bargainPrice);
        bargainOriginal = (TextView) findViewById(R.id.bargainOriginal);
        bargainMin = (TextView) findViewById(R.id.bargainMin);
        bargainLeave = (TextView) findViewById(R.id.bargainLeave);
        bargainRule = (TextView) findViewById(R.id.bargainRule);
        bargainRule.setOnClickListener(this);

        //好友帮砍
        cutEmpty = (TextView) findViewById(R.id.cutEmpty);
        mCutDatas = new ArrayList<>();
        RecyclerView cutRecyclerView = (RecyclerView) findViewById(R.id.cut_recycler);
        // Nested scrolling is turned off on each list so it does not scroll separately from the
        // page it sits in.
        cutRecyclerView.setNestedScrollingEnabled(false);
        // Item clicks are accepted but do nothing, here and in the other two lists.
        cutAdapter = new CutAdapter(this, mCutDatas, new CutAdapter.Click() {
            @Override
            public void onClick(View view, int position) {

            }
        });
        cutRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        cutRecyclerView.setAdapter(cutAdapter);

        //砍价动态
        actvityEmpty = (TextView) findViewById(R.id.actvityEmpty);
        mActvityDatas = new ArrayList<>();
        RecyclerView actvityRecyclerView = (RecyclerView) findViewById(R.id.actvity_recycler);
        actvityRecyclerView.setNestedScrollingEnabled(false);
        actvityAdapter = new ActvityAdapter(this, mActvityDatas, new ActvityAdapter.Click() {
            @Override
            public void onClick(View v, int position) {

            }
        });
        actvityRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        actvityRecyclerView.setAdapter(actvityAdapter);

        //用户评价
        userComments = (TextView) findViewById(R.id.userComments);
        userComments.setOnClickListener(this);
        wushujuLinear1 = (LinearLayout) findViewById(R.id.wushujuLinear1);
        mUserReviewsDatas = new ArrayList<>();
        imageBeans = new ArrayList<>();
        userReviewsRecyclerView = (RecyclerView) findViewById(R.id.userReviews_recycler);
        userReviewsRecyclerView.setNestedScrollingEnabled(false);
        userReviewsAdapter = new StoreEvaluationCutAdapter(this, imageBeans, mUserReviewsDatas,
                StoreDetailsInIfActivity.photoPreview(this), new StoreEvaluationCutAdapter.Click() {
            @Override
            public void onClick1(View view, int pos) {

            }
        });
        userReviewsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        userReviewsRecyclerView.setAdapter(userReviewsAdapter);

        cutBtn = (TextView) findViewById(R.id.cutBtn);
        cutBtn.setOnClickListener(this);
        rushToBuy = (TextView) findViewById(R.id.rushToBuy);
        rushToBuy.setOnClickListener(this);
    }

    @Override
    public void initData() {
        activityInFoPersenter = new ActivityInFoPersenter(this);
        cutCouponInfoPersenter = new CutCouponInfoPersenter(this);
        inCutInFoPersenter = new InCutInFoPersenter(this);
        cutPriceListPersenter = new CutPriceListPersenter(this);
        activityListPersenter = new ActivityListPersenter(this);
        sharePersenter = new SharePersenter(this);
        managementPersenter = new EvaluationManagementPersenter(this);

        // One dialog covers all three requests; whichever of the shop or coupon callbacks returns
        // first closes it, and the review callbacks never touch it.
        showProgressDialog(getString(R.string.progress), true);
        // Location and user id come from FragmentMain's static fields, so they are whatever that
        // screen last stored.
        String lat = String.valueOf(FragmentMain.lat);
        String lng = String.valueOf(FragmentMain.lng);
        activityInFoPersenter.getActivityInFo(lat, lng, shopId, FragmentMain.userId);
        cutCouponInfoPersenter.setCutCouponInfo(FragmentMain.userId, lat, lng, shopId);
        managementPersenter.getEvaluationManagement(shopId, 1, 5);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.returns:
                finish();
                break;
            case R.id.bargainRule://砍价规则
                // The dialog returned by the helper is stored and passed back on the next tap,
                // together with a fallback string for a missing rule.
                publictwoNoticeDialog = StoreDetailsInIfActivity.showRules(this, publictwoNoticeDialog, rule, "暂无砍价规则");
                break;
            case R.id.contact://联系商家
                // phone stays null until shop info arrives and is passed to the helper as is.
                StoreDetailsInIfActivity.showContact(this, view, phone);
                break;
            case R.id.userComments://全部评价
                UserCommentsActivity.newIntent(this, "all", shopId, "");
                break;
            case R.id.cutBtn:
                // Starting or inviting requires a login; the login dialog is stored in loginDialog
                // and handed back on the next tap.
                if (!StoreDetailsInIfActivity.isLogin()) {
                    loginDialog = StoreDetailsInIfActivity.showLogin(this, loginDialog);
                    return;
                }
                // ucouponId stays null until coupon info succeeds, so a tap before that, or after
                // a failed fetch, only shows a toast.
                if (ucouponId == null) {
                    T.show(this, "暂无砍价活动");
                    return;
                }
                if (orderId.equals("")) {
                    //发起砍价：从原价开始生成砍价订单
                    showProgressDialog(getString(R.string.progress), true);
                    // The starting price is the original price as a two-decimal string, so
                    // maxMoney 99.5 is sent as "99.50".
                    inCutInFoPersenter.setInCutInFo(FragmentMain.userId, shopId, ucouponId, couponNumber,
                            new DecimalFormat("0.00").format(maxMoney));
                } else {
                    //邀请好友帮砍
                    mPopwindow = new RewritePopwindow(this, itemsOnClick);
                    mPopwindow.showAtLocation(view, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
                }
                break;
            case R.id.rushToBuy://按当前价购买
                if (!StoreDetailsInIfActivity.isLogin()) {
                    loginDialog = StoreDetailsInIfActivity.showLogin(this, loginDialog);
                    return;
                }
                // Buying needs an order, because the confirm page pays that bargain order, and at
                // least one coupon left; leaveNum is the value from the last coupon-info response.
                if (orderId.equals("")) {
                    T.show(this, "请先发起砍价");
                    return;
                }
                if (leaveNum <= 0) {
                    T.show(this, "该优惠券已抢光");
                    return;
                }
                //微信支付完成后 WXPayEntryActivity 据 a = 1 回到确认订单
                ShoppingCartOrderConfirmActivity.wxReturnTo(this, 1);
                // The current price goes out as a two-decimal string, so 58 becomes "58.00", and
                // isTour goes out as its decimal text.
                OrderConfirmActivity.newIntent(this, "xiangqing", couponNumber, orderId, shopId, ucouponId, couponNumber,
                        new DecimalFormat("0.00").format(currentPrice), "", String.valueOf(isTour), "", "", "", "",
                        "kanjia", "", "0", "0");
                break;
        }
    }

    //分享弹窗：微信好友、朋友圈
    private View.OnClickListener itemsOnClick = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            // The popup is closed and the window alpha restored to 1 before the choice is handled;
            // any view other than the two share items only closes it.
            mPopwindow.dismiss();
            mPopwindow.backgroundAlpha(StoreCutPriceDetailsActivity.this, 1f);
            switch (v.getId()) {
                case R.id.weixinghaoyou:
                    shareType = "1";
                    break;
                case R.id.pengyouquan:
                    shareType = "2";
                    break;
                default:
                    return;
            }
            // The request carries orderId, which is never empty here because the popup only opens
            // once an order exists.
            showProgressDialog(getString(R.string.progress), true);
            sharePersenter.getShare(FragmentMain.userId, shopId, orderId);
        }
    };

    /**
     * Called after coupon info and after starting a bargain, to keep the price label, the main
     * button's wording and the buy button in line with orderId and currentPrice. With currentPrice
     * 58, both the label and the buy button show "¥58.00".
     */
    private void showPrice() {
        DecimalFormat format = new DecimalFormat("0.00");
        bargainPrice.setText("¥" + format.format(currentPrice));
        if (orderId.equals("")) {
            cutBtn.setText(getString(R.string.store_cut_start));
        } else {
            cutBtn.setText(getString(R.string.store_cut_invite));
        }
        rushToBuy.setText(getString(R.string.store_cut_buy) + " ¥" + format.format(currentPrice));
    }

    @Override
    public void getActivityInFo_success(ActivityInFoBean bean) {
        dismissProgressDialog();
        StoreDetailsInIfActivity.showShop(this, bean);
        // Kept for the contact button.
        phone = bean.getPhone();
    }

    @Override
    public void getActivityInFo_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this, message);
    }

    @Override
    public void getCutCouponInfo_success(CutCouponInfoBean bean) {
        dismissProgressDialog();
        DecimalFormat format = new DecimalFormat("0.00");
        ucouponId = bean.getUcouponId();
        // A missing count defaults to "1", so the start and buy calls send "1" rather than null.
        couponNumber = bean.getCouponNumber() != null ? bean.getCouponNumber() : "1";
        rule = bean.getRule();
        maxMoney = bean.getMaxMoney();
        isTour = bean.getIsTour();
        leaveNum = bean.getLeaveNum();
        StoreDetailsInIfActivity.showIcon(this, bean.getHeadImage(), bargainImage);
        if (bean.getCouponName() != null) {
            bargainName.setText(bean.getCouponName());
        }
        bargainOriginal.setText("原价 ¥" + format.format(bean.getMaxMoney()));
        bargainMin.setText("最低可砍至 ¥" + format.format(bean.getMinMoney()));
        bargainLeave.setText("剩余" + bean.getLeaveNum() + "张");
        //已发起过砍价的，接着这个订单
        if (!TextUtils.isEmpty(bean.getOrderId())) {
            orderId = bean.getOrderId();
            currentPrice = bean.getTotalAmount();
            cutPriceListPersenter.setCutPriceList(orderId);
        } else if (orderId.equals("")) {
            currentPrice = maxMoney;
        }
        showPrice();
        // The activity feed is keyed by bargainId and skipped when it is missing, leaving its
        // empty label as laid out.
        if (bean.getBargainId() != null) {
            activityListPersenter.setActivityList(bean.getBargainId());
        }
    }

    @Override
    public void getCutCouponInfo_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this, message);
    }

    @Override
    public void getInCutInFo_success(InCutInfoBean bean) {
        // A reply with an empty order id only closes the dialog, and the button keeps offering to
        // start.
        dismissProgressDialog();
        if (!TextUtils.isEmpty(bean.getOrderId())) {
            orderId = bean.getOrderId();
            // A non-positive total keeps the price shown so far: with maxMoney 100 and a reply
            // total of 0, the label stays ¥100.00.
            if (bean.getTotalAmount() > 0) {
                currentPrice = bean.getTotalAmount();
            }
            showPrice();
            cutPriceListPersenter.setCutPriceList(orderId);
            T.show(this, "砍价已发起，快邀请好友帮你砍价吧");
        }
    }

    @Override
    public void getInCutInFo_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this, message);
    }

    @Override
    public void getCutPriceList_success(List<CutPriceListBean> list) {
        // Rebuilt from scratch on each call; the amount is appended as returned, not through the
        // 0.00 format used for prices.
        mCutDatas.clear();
        for (int i = 0; i < list.size(); i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("createTime", list.get(i).getCreateTime());
            map.put("nickName", list.get(i).getNickName());
            map.put("headImage", list.get(i).getHeadImage());
            map.put("totalAmount", "帮砍 ¥" + list.get(i).getTotalAmount());
            mCutDatas.add(map);
        }
        cutAdapter.notifyDataSetChanged();
        // The empty label shows exactly when no helper rows remain.
        cutEmpty.setVisibility(mCutDatas.size() != 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void getCutPriceList_fail(int errorcode, String message) {
        // A failed fetch clears the rows, so helpers from an earlier response are not left on
        // screen.
        mCutDatas.clear();
        cutAdapter.notifyDataSetChanged();
        cutEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void getActivityList_success(List<ActivityListBean> list) {
        mActvityDatas.clear();
        for (int i = 0; i < list.size(); i++) {
            Map<String, Object> map = new HashMap<>();
            map.put("createTime", list.get(i).getCreateTime());
            map.put("nickName", list.get(i).getNickName());
            map.put("headImage", list.get(i).getHeadImage());
            map.put("totalAmount", "¥" + list.get(i).getTotalAmount() + " 买走");
            mActvityDatas.add(map);
        }
        actvityAdapter.notifyDataSetChanged();
        actvityEmpty.setVisibility(mActvityDatas.size() != 0 ? View.GONE : View.VISIBLE);
    }

    @Override
    public void getActivityList_fail(int errorcode, String message) {
        // Unlike the helper list, a failure leaves any existing rows in place and only shows the
        // empty label.
        actvityEmpty.setVisibility(View.VISIBLE);
    }

    /**
     * 取到分享信息后加载分享图：微信好友发小程序卡片，朋友圈发图片
     */
    @Override
    public void getShare_success(final ShareBean bean) {
        // The dedicated share picture wins over the plain image; with neither, the dialog closes
        // and nothing is shared.
        String picture = !TextUtils.isEmpty(bean.getSharePicture()) ? bean.getSharePicture() : bean.getImage();
        if (TextUtils.isEmpty(picture)) {
            dismissProgressDialog();
            T.show(this, "暂无分享图片");
            return;
        }
        // Returns before Glide.with(this) ties a request to an activity that is already finishing.
        if (isFinishing()) {
            return;
        }
        Glide.with(this).load(picture).asBitmap().into(new SimpleTarget<Bitmap>() {
            @Override
            public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                dismissProgressDialog();
                // Any value other than "1" takes the Moments branch, and a null would too because
                // of the comparison order. Here the loaded image itself becomes the card
                // thumbnail.
                if ("1".equals(shareType)) {
                    UMMin umMin = new UMMin(Defaultcontent.url);//兼容低版本的网页链接
                    umMin.setThumb(new UMImage(StoreCutPriceDetailsActivity.this, resource));
                    umMin.setTitle(bean.getTitle());
                    umMin.setDescription(bean.getTitle());
                    umMin.setPath(bean.getPath());
                    umMin.setUserName(bean.getUserName());
                    new ShareAction(StoreCutPriceDetailsActivity.this).withMedia(umMin)
                            .setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).share();
                } else {
                    UMImage image = new UMImage(StoreCutPriceDetailsActivity.this, resource);
                    image.setThumb(new UMImage(StoreCutPriceDetailsActivity.this, resource));
                    new ShareAction(StoreCutPriceDetailsActivity.this).withMedia(image)
                            .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).setCallback(shareListener).share();
                }
            }

            @Override
            public void onLoadFailed(Exception e, Drawable errorDrawable) {
                dismissProgressDialog();
                T.show(StoreCutPriceDetailsActivity.this, "分享失败");
            }
        });
    }

    @Override
    public void getShare_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this, message);
    }

    /**
     * onResult and onCancel only close the dialog, onStart does nothing, and no server call
     * follows a share here.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            dismissProgressDialog();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            dismissProgressDialog();
            T.show(StoreCutPriceDetailsActivity.this, "分享失败");
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            dismissProgressDialog();
        }
    };

    @Override
    public void getEvaluationManagement_success(List<EvaluationManagementBean> list) {
        StoreDetailsInIfActivity.showReviews(list, mUserReviewsDatas, imageBeans, userReviewsAdapter, wushujuLinear1,
                userReviewsRecyclerView);
    }

    @Override
    public void getEvaluationManagement_fail(int errorcode, String message) {
        // Any failure hides the list, even if rows were shown before.
        wushujuLinear1.setVisibility(View.VISIBLE);
        userReviewsRecyclerView.setVisibility(View.GONE);
    }

    @Override
    public void user_token(int errorcode, String message) {
        // Token errors from any presenter are handed to UserToken.
        UserToken.getUserToken(this, errorcode, message);
    }

    /**
     * 网页里的图片被点击（window.imagelistner.openImage）时全屏预览，与 TextActivity.JavaScriptInterface 相同。
     */
    public static class JavaScriptInterface extends TextActivity.JavaScriptInterface {

        /**
         * Only forwards the context; it adds no members to the parent's bridge.
         */
        public JavaScriptInterface(Context context) {
            super(context);
        }
    }
}
