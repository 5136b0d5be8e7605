/*
 * Shows one order's details: it loads them through a presenter and fills text, image, three lists
 * and an HTML rules panel from the result. The order id and a type string arrive as Intent extras
 * from newIntent. The type picks the bottom button's text, visibility and click target. Each
 * onResume shows a progress dialog and asks GetorderDetailsPersenter for the order; the presenter
 * answers through the V_GetorderDetails callbacks, which dismiss the dialog. The success callback
 * also stores phone and merchantId for the click handlers and, when the HTML has an image, makes
 * tapping it open the image through a JavaScript bridge.
 */
package cn.mitanor.merchant.view.activity.shopping.order;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.util.Log;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.shopping.GetorderDetailsBean;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetorderDetails;
import cn.mitanor.merchant.presenter.sign.shopping.GetorderDetailsPersenter;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.StoreDetailsActivity;
import cn.mitanor.merchant.view.adapter.shopping.DetailsCouponAdapter;
import cn.mitanor.merchant.view.adapter.shopping.OderDetailsLableAdapter;
import cn.mitanor.merchant.view.adapter.shopping.OrderDetailsServiceAdapter;
import cn.mitanor.merchant.view.web.TextActivity;
import cn.mitanor.utils.GlideRoundTransform;
import cn.mitanor.utils.T;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.my.fakerti.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 订单详情页
 */

public class OrderDetailsActivity extends BaseActivity implements View.OnClickListener, V_GetorderDetails {
    private ImageView returns;
    private OderDetailsLableAdapter mOrderDetailsLabelAdapter;
    private RecyclerView mOrderDetailsLabelRecyclerView;
    /**
     * Each entry is one map with a single "trademark" key holding a label name; the adapter reads
     * this list in place, so it is cleared and refilled rather than replaced.
     */
    private List<Map<String, Object>> mOrderDetailsLabelDatas;


    private OrderDetailsServiceAdapter serviceOrderDetailsAdapter;
    private List<Map<String, Object>> mServiceOrderDetailsDatas;
    private RecyclerView serviceOrderDetailsRecyclerView;


    private DetailsCouponAdapter detailsCouponAdapter;
    /**
     * Each entry holds "couponText" (the spaced coupon code with a prefix) and "isUse" (the
     * coupon's status as returned).
     */
    private List<Map<String, Object>> mdetailsCouponDatas;
    private RecyclerView detailsCouponRecyclerView;

    private Button orderButton;//去付款与去使用

    /**
     * Created empty-handed in initViews and given text only by getGetorderDetails_success.
     */
    private TextView orderBusinessName, orderCoupons, businessHours, orderNumder, orderMoney, valid;
    private ImageView orderImage;
    private ImageView telePhone;
    /**
     * Replaced by a new instance on every onResume.
     */
    GetorderDetailsPersenter detailsPersenter;
    /**
     * Null until a load returns a phone number; the phone icon does nothing while it is null.
     */
    private String phone;
    private TextView range;

    private WebView rule;
    LinearLayout shopLin;

    /**
     * Mirrors the WebView's text size as 1 (SMALLEST) to 5 (LARGEST); it keeps its last value when
     * no size matches.
     */
    int fontSize = 1;
    /**
     * Filled from the loaded details; until then the shop row and the evaluation screen receive
     * null.
     */
    private String merchantId;
    private String name;

    /**
     * 订单详情
     */
    private static final String ORDERID = "orderId";
    /**
     * The value is compared with "fukuan", "shiyong" and "wancheng"; any other value is treated as
     * the evaluation case.
     */
    private static final String TYPE = "type";

    /**
     * Starts this screen with the order type and order id as extras; both are read again later
     * from getIntent(), so callers must supply them.
     */
    public static void newIntent(Context context, String type, String id) {
        Intent intent = new Intent(context, OrderDetailsActivity.class);
        intent.putExtra(TYPE, type);
        intent.putExtra(ORDERID, id);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views that initViews looks up by id come from this layout.
        setContentView(R.layout.activity_order_details);
    }

    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);
        shopLin=   (LinearLayout)findViewById(R.id.shopLin);
        shopLin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the shop page with whatever merchantId holds at click time.
                StoreDetailsActivity.newIntent(OrderDetailsActivity.this,merchantId);
            }
        });
        mOrderDetailsLabelDatas = new ArrayList<>();
        mOrderDetailsLabelRecyclerView = (RecyclerView) findViewById(R.id.detailsLaberRecycler);
        // Item clicks are given an empty handler, so the label grid is display only.
        mOrderDetailsLabelAdapter = new OderDetailsLableAdapter(this, mOrderDetailsLabelDatas, new OderDetailsLableAdapter.Click() {
            @Override
            public void onClick(View v, int position) {
            }
        });
        // Labels flow into three columns of a vertical staggered grid.
        mOrderDetailsLabelRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(3, StaggeredGridLayoutManager.VERTICAL));
        mOrderDetailsLabelRecyclerView.setAdapter(mOrderDetailsLabelAdapter);


        //店铺标签列表
        mServiceOrderDetailsDatas = new ArrayList<>();
        serviceOrderDetailsRecyclerView = (RecyclerView) findViewById(R.id.serviceRecycler);
        serviceOrderDetailsAdapter = new OrderDetailsServiceAdapter(this, mServiceOrderDetailsDatas, new OrderDetailsServiceAdapter.Click() {
            @Override
            public void onClick(View v, int position) {
            }
        });
        // The same labels are shown a second time here in four columns.
        serviceOrderDetailsRecyclerView.setLayoutManager(new StaggeredGridLayoutManager(4, StaggeredGridLayoutManager.VERTICAL));
        serviceOrderDetailsRecyclerView.setAdapter(serviceOrderDetailsAdapter);

        //代金券列表
        mdetailsCouponDatas = new ArrayList<>();
        detailsCouponRecyclerView = (RecyclerView) findViewById(R.id.detailsCouponRecycler);
        detailsCouponAdapter = new DetailsCouponAdapter(this, mdetailsCouponDatas, new DetailsCouponAdapter.Click() {
            @Override
            public void onClick(View v, int position) {
            }
        });
        // Coupons are stacked in a single vertical list.
        detailsCouponRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        detailsCouponRecyclerView.setAdapter(detailsCouponAdapter);

        orderButton = (Button) findViewById(R.id.orderButton);
        orderButton.setOnClickListener(this);
        // The button's starting state depends on the type: "fukuan" sets a pay text but hides the
        // button, "shiyong" shows a refund button, "wancheng" hides it, and any other type shows
        // an evaluate button.
        if (getIntent().getStringExtra(TYPE).equals("fukuan")) {
            orderButton.setText("去付款");
            orderButton.setVisibility(View.GONE);
        } else if (getIntent().getStringExtra(TYPE).equals("shiyong")) {
            orderButton.setText("申请退款");
            orderButton.setVisibility(View.VISIBLE);
        } else if (getIntent().getStringExtra(TYPE).equals("wancheng")) {
            orderButton.setVisibility(View.GONE);
        } else {
            orderButton.setText("去评价");
            orderButton.setVisibility(View.VISIBLE);
        }
        orderImage = (ImageView) findViewById(R.id.orderImage);
        orderImage.setOnClickListener(this);
        telePhone = (ImageView) findViewById(R.id.telePhone);
        telePhone.setOnClickListener(this);

        orderCoupons = (TextView) findViewById(R.id.orderCoupons);
        orderBusinessName = (TextView) findViewById(R.id.orderBusinessName);
        orderMoney = (TextView) findViewById(R.id.orderMoney);
        businessHours = (TextView) findViewById(R.id.businessHours);
        orderNumder = (TextView) findViewById(R.id.orderNumder);
        valid = (TextView) findViewById(R.id.valid);

        range = (TextView) findViewById(R.id.range);
        // The WebView is set up only later, and only when the loaded rule text is non-empty.
        rule = (WebView) findViewById(R.id.rule);

    }

    @Override
    public void initData() {

    }

    @Override
    protected void onResume() {
        super.onResume();
        // The dialog stays up until the presenter calls either the success or the fail callback,
        // which both dismiss it.
        showProgressDialog(getString(R.string.progress), true);
        // Loading here instead of in initData refreshes the details each time the screen returns,
        // such as after the refund or evaluation screens close.
        detailsPersenter = new GetorderDetailsPersenter(this);
        detailsPersenter.getGetorderDetails(getIntent().getStringExtra(ORDERID));
    }

    //点击事件
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.returns://返回
                finish();
                break;
            case R.id.telePhone:
                // Before the details load there is no number, so the click is ignored.
                if (phone == null) {
                    break;
                }
                Intent intent = new Intent(Intent.ACTION_CALL);
                Uri data = Uri.parse("tel:" + phone);
                intent.setData(data);
                // The call starts only if CALL_PHONE is already granted; otherwise the click does
                // nothing.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) == PackageManager.PERMISSION_GRANTED) {
                    startActivity(intent);
                }
                break;
            case R.id.orderButton:
                //去付款、申请退款或去评价
                if (getIntent().getStringExtra(TYPE).equals("fukuan")) {
                    orderButton.setVisibility(View.GONE);
                } else if (getIntent().getStringExtra(TYPE).equals("shiyong")) {//申请退款
                    orderButton.setVisibility(View.VISIBLE);
                    // Opens the refund screen for this order, passing "0" as the third argument.
                    RefundActivity.newIntent(OrderDetailsActivity.this, getIntent().getStringExtra(ORDERID), "0");
                } else {          //提交评价
                    orderButton.setVisibility(View.VISIBLE);
                    // The order id goes in two argument slots, and the shop name is read back from
                    // the text view the success callback filled.
                    OrderEvaluateActivity1.newIntent(OrderDetailsActivity.this, getIntent().getStringExtra(ORDERID), merchantId, getIntent().getStringExtra(ORDERID), orderBusinessName.getText().toString(), "");
                }
                break;

        }
    }

    @Override
    public void getGetorderDetails_success(GetorderDetailsBean ls_bean) {
        dismissProgressDialog();
        // Header fields are set only when a bean was returned; fields whose getter is null keep
        // their earlier text.
        if (ls_bean != null) {
            // The description line is hidden when it is null or empty and shown with a prefix
            // otherwise.
            if (ls_bean.getDescription() != null && !ls_bean.getDescription().equals("")) {
                range.setText("描述:" + ls_bean.getDescription());
                range.setVisibility(View.VISIBLE);
            } else {
                range.setVisibility(View.GONE);
            }

            // Rule HTML goes into the WebView; a null or empty rule hides it.
            if (ls_bean.getRule() != null && !ls_bean.getRule().equals("")) {
                //添加webview
                rule.setWebViewClient(new MyWebViewClient());
                //js回调方法
                rule.addJavascriptInterface(new JavaScriptInterface(this), "imagelistner");
                rule.getSettings().setJavaScriptEnabled(true);
                rule.getSettings().setSupportZoom(true); //支持缩放
                //设置自适应屏幕
                rule.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
                // setMixedContentMode exists only from Lollipop on, so older devices skip it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    rule.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
                }
                // Reads the current text size and records it in fontSize; for example NORMAL gives
                // 3.
                if (rule.getSettings().getTextSize() == WebSettings.TextSize.SMALLEST) {
                    fontSize = 1;
                } else if (rule.getSettings().getTextSize() == WebSettings.TextSize.SMALLER) {
                    fontSize = 2;
                } else if (rule.getSettings().getTextSize() == WebSettings.TextSize.NORMAL) {
                    fontSize = 3;
                } else if (rule.getSettings().getTextSize() == WebSettings.TextSize.LARGER) {
                    fontSize = 4;
                } else if (rule.getSettings().getTextSize() == WebSettings.TextSize.LARGEST) {
                    fontSize = 5;
                }
                // With a null base URL the HTML is loaded directly; when it finishes,
                // MyWebViewClient injects the image scripts.
                rule.loadDataWithBaseURL(null, ls_bean.getRule(), "text/html", "utf-8", null);
                rule.setVisibility(View.VISIBLE);
            } else {
                rule.setVisibility(View.GONE);
            }
            if (ls_bean.getIcon() != null) {
                // The icon is center-cropped, rounded with radius 4, cached on disk but not in
                // memory, and replaced by a fallback image if loading fails.
                Glide.with(this).load(ls_bean.getIcon()).asBitmap().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new CenterCrop(this), new GlideRoundTransform(this, 4)).error(R.mipmap.hongbailogo).into(orderImage);
            }
            if (ls_bean.getProName() != null) {
                orderCoupons.setText(ls_bean.getProName());
            }
            // name is overwritten even when the new value is null, unlike phone and merchantId,
            // which keep their old value.
            name = ls_bean.getName();
            if (ls_bean.getName() != null) {
                orderBusinessName.setText(ls_bean.getName());
            }
            if (ls_bean.getPhone() != null) {
                phone = ls_bean.getPhone();
            }
            if (ls_bean.getMerchantId() != null) {
                merchantId = ls_bean.getMerchantId();
            }
            if (ls_bean.getBegin_day() != null) {
                // Shows start day to end day followed by opening and closing times, for example
                // "A至B  09:00-18:00".
                businessHours.setText(ls_bean.getBegin_day() + "至" + ls_bean.getEnd_day() + "  " + ls_bean.getOpen_time() + "-" + ls_bean.getClose_time());
            }
        }
        // Order number and total come from the nested order object.
        if (ls_bean.getOrder() != null) {
            orderNumder.setText("订单号:" + ls_bean.getOrder().getPayNumber());
            orderMoney.setText("¥" + ls_bean.getOrder().getTotalAmount());
        }
        //最晚失效时间和节假日可不可用

        if (ls_bean.getCoupon() != null) {
            // Only the first coupon's usableTime is shown; isUniversal equal to 1 appends the
            // holiday-usable text, any other value the not-usable text.
            if (ls_bean.getCoupon().size() > 0) {
                if (ls_bean.getCoupon().get(0).getUsableTime() != null) {
                    String usableTime = ls_bean.getCoupon().get(0).getUsableTime();
                    if (ls_bean.getIsUniversal() == 1) {
                        usableTime = usableTime + "  节假日可用";
                    } else {
                        usableTime = usableTime + "  节假日不可用";
                    }
                    valid.setText("有效期:" + usableTime);
                    valid.setVisibility(View.VISIBLE);
                } else {
                    valid.setVisibility(View.GONE);
                }
            } else {
                valid.setVisibility(View.GONE);
            }
        } else {
            valid.setVisibility(View.GONE);
        }
        //店铺标签
        mServiceOrderDetailsDatas.clear();
        // Both label lists are built from the same getLableName data.
        if (ls_bean.getLableName() != null && ls_bean.getLableName().size() != 0) {
            for (int i = 0; i < ls_bean.getLableName().size(); i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("trademark", ls_bean.getLableName().get(i).getLableName());
                mServiceOrderDetailsDatas.add(map);
            }
            serviceOrderDetailsAdapter.notifyDataSetChanged();
        }
        //店铺服务
        mOrderDetailsLabelDatas.clear();
        if (ls_bean.getLableName() != null && ls_bean.getLableName().size() != 0) {
            for (int i = 0; i < ls_bean.getLableName().size(); i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("trademark", ls_bean.getLableName().get(i).getLableName());
                mOrderDetailsLabelDatas.add(map);
            }
            mOrderDetailsLabelAdapter.notifyDataSetChanged();
        }

        //代金券列表
        mdetailsCouponDatas.clear();
        if (ls_bean.getCoupon() != null && ls_bean.getCoupon().size() != 0) {
            for (int i = 0; i < ls_bean.getCoupon().size(); i++) {
                Map<String, Object> map = new HashMap<>();
                // The regex puts a space after each full group of three characters that does not
                // end the string, so "ABCDEF" becomes "ABC DEF" and "ABCDEFGH" becomes "ABC DEF
                // GH".
                map.put("couponText", "代金券: " + ls_bean.getCoupon().get(i).getCouponCode().replaceAll(".{3}(?!$)", "$0 "));
                // The status value goes to the adapter unchanged under "isUse".
                map.put("isUse", ls_bean.getCoupon().get(i).getStatus());
                mdetailsCouponDatas.add(map);
            }
            detailsCouponAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void getGetorderDetails_fail(int errorcode, String ErrMsg) {
        dismissProgressDialog();
        // Shows the presenter's message as a toast-style notice; the error code is not used.
        T.show(this, ErrMsg);
    }

    @Override
    public void user_token(int errorcode, String message) {

    }



    /**
     * Hooks page completion to run the image scripts and keeps link taps inside this WebView.
     */
    private class MyWebViewClient extends WebViewClient {
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            // html加载完成之后，调整图片宽度并添加监听图片的点击js函数
            imgReset();
            // Image widths are limited first and click handlers are added next; both scripts run
            // only after the page has finished loading, when the img nodes exist.
            addImageClickListner();
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 所有链接都在当前webview中打开
            view.loadUrl(url);
            return true;
        }
    }

    // 注入js函数监听
    private void addImageClickListner() {
        // 这段js函数的功能就是，遍历所有的img几点，并添加onclick函数，在还是执行的时候调用本地接口传递url过去
        rule.loadUrl("javascript:(function(){" +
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

    // js通信接口
    public static class JavaScriptInterface {

        /**
         * Held so the bridge can hand it to TextActivity's interface when an image is tapped.
         */
        private Context context;

        public JavaScriptInterface(Context context) {
            this.context = context;
        }

        @JavascriptInterface
        public void openImage(String img) {
            Log.i("TAG", "响应点击事件!");
            // The image URL is passed on to TextActivity's bridge, which handles opening it.
            new TextActivity.JavaScriptInterface(context).openImage(img);
        }

    }

    /**
     * Limits every image to the WebView's width and keeps its aspect ratio by setting height to
     * auto.
     */
    private void imgReset() {
        rule.loadUrl("javascript:(function(){" +
                "var objs = document.getElementsByTagName('img'); " +
                "for(var i=0;i<objs.length;i++)  " +
                "{" +
                "var img = objs[i];       " +
                "img.style.maxWidth = '100%'; img.style.height = 'auto';  " +
                "}" +
                "})()");
    }
}
