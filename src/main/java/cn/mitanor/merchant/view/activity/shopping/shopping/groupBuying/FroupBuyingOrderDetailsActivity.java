/*
 * Shows one group-buying order. The caller packs order ids, status codes and the goods id into
 * intent extras through newIntent, and every later step reads them back with getIntent. initData
 * creates the details and confirm-receipt presenters and shows a progress dialog. Each onResume
 * then requests the user's shipping addresses and the order details, and their callbacks fill the
 * address list, prices, timestamps and goods card. The STATUS extra, not the server response,
 * decides which action buttons appear, and onClick turns those buttons into refund, evaluation,
 * payment or confirm-receipt flows.
 */
package cn.mitanor.merchant.view.activity.shopping.shopping.groupBuying;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.shopping.GetShipAdressByUserIdBean;
import cn.mitanor.merchant.bean.shopping.OrderGroupDetailsBean;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_ConfirmReceiving;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetShipAdressByUserId;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_OrderGroupDetails;
import cn.mitanor.merchant.presenter.sign.shopping.ConfirmReceivingPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.GetShipAdressByUserIdPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.OrderGroupDetailsPersenter;
import cn.mitanor.merchant.view.BaseActivity;
import cn.mitanor.merchant.view.activity.shopping.order.OrderEvaluateActivity1;
import cn.mitanor.merchant.view.activity.shopping.order.ReturnGoodsActivity;
import cn.mitanor.merchant.view.adapter.shopping.ShoppingCartAddressAdapter;
import cn.mitanor.merchant.view.fragment.FragmentMain;
import cn.mitanor.utils.GlideRoundTransform;
import cn.mitanor.utils.T;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 拼团订单详情
 */
public class FroupBuyingOrderDetailsActivity extends BaseActivity implements View.OnClickListener,V_OrderGroupDetails,V_GetShipAdressByUserId,V_ConfirmReceiving{
    /**
     * Extra keys shared by newIntent, which writes them, and the rest of the class, which reads
     * them back with getIntent; renaming one here changes both sides together.
     */
    private static final String ID ="id";
    private static final String ORDERID ="orderId";
    private static final String IDSTATUS ="idStatus";
    private static final String STATUS ="status";
    private static final String PAYSTATUS ="payStatus";
    private static final String COURIERNUM="courierNum";
    private static final String SHIPNUM="shipNum";
    private static final String GOODSID="goodsId";
    private TextView goodsName;
    private TextView goodsAmount;
    private TextView goodCount;
    private ImageView returns;
    private TextView orderState;
    private TextView jiaoyiType;
    private TextView freight;
    private TextView actualPayment;
    private TextView orderNumder;
    private TextView valid;
    private TextView range;
    private TextView payOrder;
    private TextView deliveryTime;
    private ImageView icon;
    private RelativeLayout goodsItem;
    private RelativeLayout itemwe;
    private RecyclerView recyclerView;
    private List<Map<String, Object>> mDatas;
    private ShoppingCartAddressAdapter adapter;
    /**
     * Reset to zero before each use in the details callback, so repeated loads from onResume never
     * add onto an earlier total.
     */
    private double totalPrice=0.0d;
    RelativeLayout re;
    TextView addressName,cancel;
    TextView addressContext;
    TextView addressPhone;
    TextView refund;
    TextView orderEvaluate;
    TextView logistics;
    TextView payment;
    GetShipAdressByUserIdPersenter adressByUserIdPersenter;
    OrderGroupDetailsPersenter groupDetailsPersenter;
    ConfirmReceivingPersenter receivingPersenter;
    /**
     * name, num and price are cached from the details response and stay null until it arrives; the
     * payment button checks them before forwarding the order.
     */
    String name;
    String num;
    String price;
    /**
     * Holds the head image URL last loaded into the goods icon.
     */
    String iamge;
    /**
     * Each argument is stored as a string extra under the matching key. STATUS and PAYSTATUS are
     * later compared with equals, so callers must pass non-null strings for those two.
     */
    public static void newIntent(Context context, String id, String orderId,String idStatus
    ,String status,String payStatus,String courierNum,String shipNum,String goodsId) {
        Intent intent = new Intent(context, FroupBuyingOrderDetailsActivity.class);
        intent.putExtra(ID, id);
        intent.putExtra(ORDERID, orderId);
        intent.putExtra(IDSTATUS, idStatus);
        intent.putExtra(STATUS, status);
        intent.putExtra(PAYSTATUS, payStatus);
        intent.putExtra(COURIERNUM,courierNum);
        intent.putExtra(SHIPNUM,shipNum);
        intent.putExtra(GOODSID,goodsId);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_froup_buying_order_details);
    }
    /**
     * Binds every view and listener. The address adapter is built over mDatas, the same list the
     * address callback later clears and refills, so only notifyDataSetChanged is needed to redraw
     * it.
     */
    @Override
    public void initViews() {
        returns = findViewById(R.id.returns);
        returns.setOnClickListener(this);
        icon = findViewById(R.id.icon);
        re = findViewById(R.id.re);
        goodsItem = findViewById(R.id.goodsItem);
        // The goods card gets an empty listener, so tapping it has no effect.
        goodsItem.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
            }
        });
        itemwe = findViewById(R.id.itemwe);
        // Opens address management; addresses are fetched again in onResume when the user comes
        // back to this screen.
        itemwe.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddressManagementActivity.newIntent(FroupBuyingOrderDetailsActivity.this);
            }
        });
        mDatas = new ArrayList<>();
        recyclerView = findViewById(R.id.address_recycler);
        // Row taps are ignored; the address list is display only.
        adapter = new ShoppingCartAddressAdapter(FroupBuyingOrderDetailsActivity.this, mDatas,new ShoppingCartAddressAdapter.Click() {
            @Override
            public void onClick(View view, int position) {
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(FroupBuyingOrderDetailsActivity.this));
        recyclerView.setAdapter(adapter);
        goodsName = findViewById(R.id.goodsName);
        goodsAmount = findViewById(R.id.goodsAmount);
        goodCount = findViewById(R.id.goodCount);
        orderState = findViewById(R.id.orderState);
        jiaoyiType = findViewById(R.id.jiaoyiType);
        freight = findViewById(R.id.freight);
        actualPayment = findViewById(R.id.actualPayment);
        orderNumder = findViewById(R.id.orderNumder);
        valid = findViewById(R.id.valid);
        range = findViewById(R.id.range);
        deliveryTime = findViewById(R.id.deliveryTime);
        payOrder = findViewById(R.id.payOrder);
        addressName=findViewById(R.id.addressName);
        addressContext=findViewById(R.id.addressContext);
        addressPhone=findViewById(R.id.addressPhone);
        refund=findViewById(R.id.refund);
        orderEvaluate=findViewById(R.id.orderEvaluate);
        logistics=findViewById(R.id.logistics);
        payment=findViewById(R.id.payment);
        cancel=findViewById(R.id.cancel);
        refund.setOnClickListener(this);
        orderEvaluate.setOnClickListener(this);
        logistics.setOnClickListener(this);
        payment.setOnClickListener(this);
        cancel.setOnClickListener(this);
    }
    /**
     * Runs on first show and on every return from another screen, so addresses and order details
     * reflect changes made elsewhere. It calls groupDetailsPersenter, so initData must already
     * have created it; a fresh address presenter is built on each call.
     */
    @Override
    protected void onResume() {
        super.onResume();
        adressByUserIdPersenter = new GetShipAdressByUserIdPersenter(this);
        adressByUserIdPersenter.getGetShipAdressByUserId(FragmentMain.userId);
        groupDetailsPersenter.getOrderGroupDetails(getIntent().getStringExtra(ID));
    }

    /**
     * Shows the progress dialog that the first details or address callback dismisses, and creates
     * the two presenters that onResume and the confirm-receipt button rely on.
     */
    @Override
    public void initData() {
        showProgressDialog(getString(R.string.progress), true);
        groupDetailsPersenter =new OrderGroupDetailsPersenter(this);
        receivingPersenter =  new ConfirmReceivingPersenter(this);
    }

    /**
     * Routes the back arrow and the action buttons. Every target screen receives ids taken
     * straight from this screen's intent extras rather than from the loaded order.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.returns:
                finish();
                break;
            // Passes order id, then record id, then goods id to the return screen.
            case R.id.refund:
                //申请退款
                ReturnGoodsActivity.newIntent(FroupBuyingOrderDetailsActivity.this,getIntent().getStringExtra(ORDERID),getIntent().getStringExtra(ID),getIntent().getStringExtra(GOODSID));
                break;
            // The evaluation screen gets the order and goods ids, with its three middle arguments
            // left empty.
            case R.id.orderEvaluate:
                //评价
                OrderEvaluateActivity1.newIntent(FroupBuyingOrderDetailsActivity.this,getIntent().getStringExtra(ORDERID),"","","",getIntent().getStringExtra(GOODSID));
                break;
            // The confirm screen opens only after a details response has filled name, num and
            // price. Until then a tap only resets the preferences below.
            case R.id.payment:
                //付款
                if(name!=null&&num!=null&&price!=null) {
                    GroupBuyingOrderConfirmActivity.newIntent(FroupBuyingOrderDetailsActivity.this, getIntent().getStringExtra(GOODSID), getIntent().getStringExtra(ID), name, price, getIntent().getStringExtra(ORDERID), num, "", "", "");
                }
                // Runs on every payment tap whether or not the confirm screen opened. It writes
                // errCode -1 and a 0 into the "code" preferences file, and commit writes them
                // synchronously.
                SharedPreferences sp = getSharedPreferences("code",0);
                SharedPreferences.Editor editor = sp.edit();
                editor.putInt("errCode", -1);
                editor.putInt("a", 0);
                editor.commit();
                break;
            // Confirms receipt using the ID and GOODSID extras for the current user. On success
            // the screen closes; on failure the dialog is dismissed and the message shown.
            case R.id.cancel:
                //确认收货
                showProgressDialog(getString(R.string.progress), true);
                receivingPersenter.setConfirmReceiving(getIntent().getStringExtra(ID),getIntent().getStringExtra(GOODSID),FragmentMain.userId);
        }
    }

    /**
     * Fills the screen from the order response, then sets the trade result and buttons from intent
     * extras. A null response skips all of it, button setup included, so the buttons keep their
     * layout defaults.
     */
    @Override
    public void getOrderGroupDetails_success(OrderGroupDetailsBean ls_bean) {
        dismissProgressDialog();
        if(ls_bean!=null) {
            // A present recipient name hides the re block; without one, re is shown.
            if (ls_bean.getName()!=null) {
                addressName.setText(ls_bean.getName());
                re.setVisibility(View.INVISIBLE);
            } else {
                re.setVisibility(View.VISIBLE);
            }
            if(ls_bean.getAddress()!=null){
                addressContext.setText(ls_bean.getAddress());
            }
            if(ls_bean.getPhone()!=null){
                addressPhone.setText(ls_bean.getPhone());
            }

            // Example: price 12.5, count 2 and freight 6 give 12.5*2+6 = 31.0, shown as ¥31.00;
            // the 0.00 pattern always prints exactly two decimals.
            totalPrice = 0.0d;
            totalPrice += ls_bean.getGoodPrice() * ls_bean.getGoodNum() + (ls_bean.getFreight());
            DecimalFormat df = new DecimalFormat("0.00");// 格式化小数
            actualPayment.setText("¥" + df.format(totalPrice));
            // Each of the five detail rows (number, created, paid, shipped, transaction) is shown
            // with its label only when its field is present, and is set to GONE otherwise so the
            // layout closes up.
            if(ls_bean.getPayNumber()!=null){
                orderNumder.setVisibility(View.VISIBLE);
                orderNumder.setText("订单编号: "+ls_bean.getPayNumber());
            }else{
                orderNumder.setVisibility(View.GONE);
            }
            if(ls_bean.getCreateTime()!=null){
                valid.setVisibility(View.VISIBLE);
                valid.setText("创建时间: "+ls_bean.getCreateTime());
            }else{
                valid.setVisibility(View.GONE);
            }
            if (ls_bean.getPayTime()!=null){
                range.setVisibility(View.VISIBLE);
                range.setText("付款时间: "+ls_bean.getPayTime());
            }else{
                range.setVisibility(View.GONE);
            }
            if(ls_bean.getShipTime()!=null){
                deliveryTime.setVisibility(View.VISIBLE);
                deliveryTime.setText("发货时间: "+ls_bean.getShipTime());
            }else{
                deliveryTime.setVisibility(View.GONE);
            }
            if(ls_bean.getPayId()!=null){
                payOrder.setVisibility(View.VISIBLE);
                payOrder.setText("交易单号: "+ls_bean.getPayId());
            }else{
                payOrder.setVisibility(View.GONE);
            }

            //商品详情
            if (ls_bean.getGoodName()!=null){
                // Kept in name for the payment button as well as displayed.
                name=ls_bean.getGoodName();
                goodsName.setText(name);
            }
            if(String.valueOf(ls_bean.getGoodPrice())!=null){
                // price is stored already formatted, e.g. 12.5 becomes "12.50", and is forwarded
                // in that form to the confirm screen.
                price=df.format(ls_bean.getGoodPrice());
                goodsAmount.setText(price);
            }
            if(String.valueOf(ls_bean.getFreight())!=null){
                freight.setText("¥"+df.format(ls_bean.getFreight()));
            }
            if(String.valueOf(ls_bean.getGoodNum())!=null){
                // num holds the count as text, e.g. 2 becomes "2"; it is shown as x2 and forwarded
                // on payment.
                num=String.valueOf(ls_bean.getGoodNum());
                goodCount.setText("x"+num);
            }
            if(ls_bean.getHeadImage()!=null){
                iamge=ls_bean.getHeadImage();
                // Skips the memory cache but caches on disk, center-crops and then rounds with
                // radius 4, and falls back to the hongbailogo mipmap if loading fails.
                Glide.with(FroupBuyingOrderDetailsActivity.this).load(iamge).asBitmap().skipMemoryCache(true).
                        diskCacheStrategy(DiskCacheStrategy.ALL).
                        transform(new CenterCrop(FroupBuyingOrderDetailsActivity.this), new GlideRoundTransform(FroupBuyingOrderDetailsActivity.this, 4)).
                        error(R.mipmap.hongbailogo).into(icon);
            }
        //交易类型
        if(getIntent().getStringExtra(PAYSTATUS).equals("2")){
            // Only PAYSTATUS "2" counts as success; any other value shows failure.
            jiaoyiType.setText("交易成功");
        }else{
            jiaoyiType.setText("交易失败");
        }
        //订单状态
        orderState.setText(getIntent().getStringExtra(IDSTATUS));
        // Button sets by STATUS: 1 refund; 2 logistics and confirm receipt; 3 payment; 4 confirm
        // receipt; 5 refund and evaluate; 6 none. Any other value leaves the buttons as the layout
        // defined them.
        if(getIntent().getStringExtra(STATUS).equals("1")){
            refund.setVisibility(View.VISIBLE);
            orderEvaluate.setVisibility(View.GONE);
            logistics.setVisibility(View.GONE);
            payment.setVisibility(View.GONE);
            cancel.setVisibility(View.GONE);
        }else if(getIntent().getStringExtra(STATUS).equals("2")){
            refund.setVisibility(View.GONE);
            orderEvaluate.setVisibility(View.GONE);
            logistics.setVisibility(View.VISIBLE);
            payment.setVisibility(View.GONE);
            cancel.setVisibility(View.VISIBLE);
        }else if(getIntent().getStringExtra(STATUS).equals("3")){
            refund.setVisibility(View.GONE);
            orderEvaluate.setVisibility(View.GONE);
            logistics.setVisibility(View.GONE);
            payment.setVisibility(View.VISIBLE);
            cancel.setVisibility(View.GONE);
        }else if(getIntent().getStringExtra(STATUS).equals("4")){
            refund.setVisibility(View.GONE);
            orderEvaluate.setVisibility(View.GONE);
            logistics.setVisibility(View.GONE);
            payment.setVisibility(View.GONE);
            cancel.setVisibility(View.VISIBLE);
        }else if(getIntent().getStringExtra(STATUS).equals("5")){
            refund.setVisibility(View.VISIBLE);
            orderEvaluate.setVisibility(View.VISIBLE);
            logistics.setVisibility(View.GONE);
            payment.setVisibility(View.GONE);
            cancel.setVisibility(View.GONE);
        }else if(getIntent().getStringExtra(STATUS).equals("6")){
            refund.setVisibility(View.GONE);
            orderEvaluate.setVisibility(View.GONE);
            logistics.setVisibility(View.GONE);
            payment.setVisibility(View.GONE);
            cancel.setVisibility(View.GONE);
        }
    }

    }

    /**
     * Only dismisses the dialog; the screen keeps whatever it showed before.
     */
    @Override
    public void getOrderGroupDetails_fail(int errorcode, String message) {
        dismissProgressDialog();
    }

    /**
     * Clears mDatas on each response, so refreshes from onResume never duplicate rows. Each
     * address becomes a map with keys id, name, phone, province, city, area, adress, isDefault and
     * type, with type fixed to "1". itemwe is hidden in both branches, and an empty list also
     * hides the recycler. ls_bean must not be null.
     */
    @Override
    public void getGetShipAdressByUserId_success(List<GetShipAdressByUserIdBean> ls_bean) {
        dismissProgressDialog();
        mDatas.clear();
        if (ls_bean.size() != 0) {
            recyclerView.setVisibility(View.VISIBLE);
            itemwe.setVisibility(View.GONE);

            for (int i = 0; i < ls_bean.size(); i++) {
                Map<String, Object> map = new HashMap<>();
                map.put("id", ls_bean.get(i).getId());
                map.put("name", ls_bean.get(i).getName());
                map.put("phone", ls_bean.get(i).getPhone());
                map.put("province", ls_bean.get(i).getProvince());
                map.put("city", ls_bean.get(i).getCity());
                map.put("area", ls_bean.get(i).getArea());
                map.put("adress", ls_bean.get(i).getAdress());
                map.put("isDefault", ls_bean.get(i).getIsDefault());
                map.put("type", "1");
                mDatas.add(map);
            }
            adapter.notifyDataSetChanged();
        }else{
            recyclerView.setVisibility(View.GONE);
            itemwe.setVisibility(View.GONE);
        }
    }

    /**
     * Leaves the same layout as an empty address list, with both the recycler and itemwe hidden.
     */
    @Override
    public void getGetShipAdressByUserId_fail(int errorcode, String message) {
        dismissProgressDialog();
        recyclerView.setVisibility(View.GONE);
        itemwe.setVisibility(View.GONE);
    }

    /**
     * Passes the returned string to T.show, asks for the details again and closes the screen in
     * the same call.
     */
    @Override
    public void getConfirmReceiving_success(String ls_bean) {
        T.show(this,ls_bean);
        groupDetailsPersenter.getOrderGroupDetails(getIntent().getStringExtra(ID));
        finish();
    }

    @Override
    public void getConfirmReceiving_fail(int errorcode, String message) {
        dismissProgressDialog();
        T.show(this,message);
    }

    /**
     * Token errors get no handling on this screen.
     */
    @Override
    public void user_token(int errorcode, String message) {

    }

}
