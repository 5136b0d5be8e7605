/*
 * Shows the details of one return or refund request. The caller passes the request id and the row
 * data it already has (goods name, image URL, count, price and status label) as intent extras
 * through newIntent. initViews fills the header from those extras at once, and initData asks
 * OrderGroupRefundDetailsPersenter for the remaining fields by id. The success callback then fills
 * the reason, account, time, amount and refund number from the returned bean, and it takes the
 * status text from the caller's extra rather than from the bean.
 */
package cn.mitanor.merchant.view.activity.shopping.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.shopping.OrderGroupRefundDetailsBean;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_OrderGroupRefundDetails;
import cn.mitanor.merchant.presenter.sign.shopping.OrderGroupRefundDetailsPersenter;
import cn.mitanor.merchant.view.BaseActivity;
import cn.mitanor.utils.GlideRoundTransform;
import cn.mitanor.utils.T;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

/**
 * 退货详情
 */
public class ReturnGoodsDetailsActivity extends BaseActivity implements View.OnClickListener,V_OrderGroupRefundDetails{

    private ImageView returns;
    /**
     * Extra keys shared by newIntent, which writes them, and by initViews, initData and the
     * success callback, which read them; changing one side alone leaves the reader with null.
     */
    private static final String  ID= "id";
    private static final String  GOODSNAME= "goodsName";
    private static final String  HEADIMAGE= "headImage";
    private static final String  GOODSNUM= "goodsNum";
    private static final String  PAYPRICE= "payPrice";
    private static final String  STATUSNAME= "statusName";
    private ImageView icon;
    private LinearLayout lin;
    private LinearLayout resultLin;
    private TextView expressResult,expressFailure,expressResultFailureContext,orderCoupons,expressMoney,expressNum,expressNumber,applyTiem;
    OrderGroupRefundDetailsPersenter orderGroupRefundDetailsPersenter;
    /**
     * All values are passed as strings, including the count and price, and each becomes an extra
     * under its key constant.
     */
    public static void newIntent(Context context,String id,String goodsName,String headImage,String goodsNum,String payPrice,String statusName){
        Intent intent = new Intent(context,ReturnGoodsDetailsActivity.class);
        intent.putExtra(ID,id);
        intent.putExtra(GOODSNAME,goodsName);
        intent.putExtra(HEADIMAGE,headImage);
        intent.putExtra(GOODSNUM,goodsNum);
        intent.putExtra(PAYPRICE,payPrice);
        intent.putExtra(STATUSNAME,statusName);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_return_goods_details);
    }

    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);
        icon = (ImageView) findViewById(R.id.icon);
        icon.setOnClickListener(this);
        // The image is loaded only when the extra exists; it is center-cropped, then its corners
        // are rounded with radius 4, and the mipmap logo is shown if loading fails.
        if (getIntent().getStringExtra(HEADIMAGE) != null){
            Glide.with(this).load(getIntent().getStringExtra(HEADIMAGE)).asBitmap().skipMemoryCache(true).diskCacheStrategy(DiskCacheStrategy.ALL).transform(new BitmapTransformation[]{new CenterCrop(this),new GlideRoundTransform(this,4)}).error(R.mipmap.hongbailogo).into(icon);
        }
        lin = (LinearLayout) findViewById(R.id.lin);
        lin.setOnClickListener(this);
        resultLin = (LinearLayout) findViewById(R.id.resultLin);
        expressResult = (TextView) findViewById(R.id.expressResult);
        expressFailure = (TextView) findViewById(R.id.expressFailure);
        expressResultFailureContext = (TextView) findViewById(R.id.expressResultFailureContext);
        orderCoupons = (TextView) findViewById(R.id.orderCoupons);
        // Each header field keeps its layout text when its extra is missing.
        if (getIntent().getStringExtra(GOODSNAME) != null){
            orderCoupons.setText(getIntent().getStringExtra(GOODSNAME));
        }
        expressNumber = (TextView) findViewById(R.id.expressNumber);
        expressMoney = (TextView) findViewById(R.id.expressMoney);
        applyTiem = (TextView) findViewById(R.id.applyTiem);
        expressNum = (TextView) findViewById(R.id.expressNum);
        if (getIntent().getStringExtra(GOODSNUM) != null){
            // The count is shown after an "applied quantity" label, exactly as the caller
            // formatted it.
            expressNum.setText("申请件数: "+getIntent().getStringExtra(GOODSNUM));
        }
    }

    @Override
    public void initData() {
        // The dialog is shown before the id check, and the presenter's success or fail callback
        // closes it.
        showProgressDialog(getString(R.string.progress), true);
        orderGroupRefundDetailsPersenter = new OrderGroupRefundDetailsPersenter(this);
        // The details request goes out only when an id was supplied.
        if (getIntent().getStringExtra(ID) != null){
            orderGroupRefundDetailsPersenter.getOrderGroupRefundDetails(getIntent().getStringExtra(ID));
        }
    }

    @Override
    public void onClick(View view) {
        // Only the back button has a case here, although the image and lin also send their clicks
        // to this method.
        switch (view.getId()){
            case R.id.returns:
                ReturnGoodsDetailsActivity.this.finish();
                break;
        }
    }

    @Override
    public void getOrderGroupRefundDetails_success(OrderGroupRefundDetailsBean ls_bean) {
        dismissProgressDialog();
        // A null bean only closes the dialog and leaves the header from the extras as it was.
        if (ls_bean != null){
            if (getIntent().getStringExtra(STATUSNAME) != null){
                expressResult.setText(getIntent().getStringExtra(STATUSNAME));
            }
            if (ls_bean.getReason() != null){
                expressFailure.setText("退款原因: "+ls_bean.getReason());
            }
            // The result row is hidden when the account is null or empty and shown with the
            // account text otherwise, so a reused view never keeps a stale state.
            if (ls_bean.getAccount() == null || ls_bean.getAccount().equals("")){
                resultLin.setVisibility(View.GONE);
            }else {
                resultLin.setVisibility(View.VISIBLE);
                expressResultFailureContext.setText(ls_bean.getAccount());
            }
            if (ls_bean.getCreateTime() != null){
                applyTiem.setText("申请时间: "+ls_bean.getCreateTime());
            }
            // A zero refund amount hides the amount row; any other value is shown after the yuan
            // sign as String.valueOf renders it.
            if (String.valueOf(ls_bean.getRefundAmount()) == null || ls_bean.getRefundAmount() == 0){
                expressMoney.setVisibility(View.GONE);
            }else {
                expressMoney.setVisibility(View.VISIBLE);
                expressMoney.setText("退款金额: ¥ "+String.valueOf(ls_bean.getRefundAmount()));
            }
            if (ls_bean.getRefundNumber() != null){
                expressNumber.setText("退款编号: "+ls_bean.getRefundNumber());
            }
        }
    }

    @Override
    public void getOrderGroupRefundDetails_fail(int errorcode, String message) {
        dismissProgressDialog();
        // On failure the server message is shown, and the fields from the extras stay on screen.
        T.show(this,message);
    }

    @Override
    public void user_token(int errorcode, String message) {

    }
}
