/*
 * Shows shipment tracking for one group-buying order. newIntent packs goods display fields and
 * lookup keys into extras. initViews shows the goods card straight from those extras, and initData
 * sends id, courierNum, shipNum and isFree to the logistics presenter. The success callback writes
 * the carrier line, then uses isFree to show either one text block or the list of tracking steps
 * backed by mDatas.
 */
package cn.mitanor.merchant.view.activity.shopping.shopping.groupBuying;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.shopping.GroupLogisticBean;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GroupLogistic;
import cn.mitanor.merchant.presenter.sign.shopping.GroupLogisticPersenter;
import cn.mitanor.merchant.view.BaseActivity;
import cn.mitanor.merchant.view.adapter.shopping.ViewLogisticsAdapter;
import cn.mitanor.utils.GlideRoundTransform;
import cn.mitanor.utils.T;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 查看物流
 */
public class GroupBuyingViewLogisticsActivity extends BaseActivity implements View.OnClickListener,V_GroupLogistic{
    /**
     * Extra keys written by newIntent and read back in initViews, initData and the success
     * callback.
     */
    private static final String GOODSNAMES = "goodsName";
    private static final String GOODSPRICE ="goodsPrice";
    private static final String GOODSNUM ="goodsNum";
    private static final String SHOPIMAGE ="shopImage";
    private static final String GOODSID ="goodsId";
    private static final String COURIERNUM="courierNum";
    private static final String SHIPNUM="shipNum";
    private static final String ID ="id";
    private static final String ISFREE="isFree";
    private TextView goodsName;
    private TextView goodsAmount;
    private TextView text;
    private TextView goodCount;
    private ImageView returns;
    private RecyclerView recyclerView;
    private ViewLogisticsAdapter adapter;
    private List<Map<String,Object>> mDatas;
    private ImageView icon;
    RelativeLayout re;
    TextView companyName;
    GroupLogisticPersenter logisticPersenter;
    /**
     * isFree is later compared with equals, so it must be non-null; goodsPrice and goodsNum are
     * displayed as given, with no formatting here.
     */
    public static void newIntent(Context context, String id, String goodsId, String goodsNames
            , String shopImage, String goodsNum, String goodsPrice, String courierNum, String shipNum, String isFree) {
        Intent intent = new Intent(context, GroupBuyingViewLogisticsActivity.class);
        intent.putExtra(GOODSID,goodsId);
        intent.putExtra(GOODSNAMES,goodsNames);
        intent.putExtra(SHOPIMAGE, shopImage);
        intent.putExtra(GOODSNUM, goodsNum);
        intent.putExtra(GOODSPRICE, goodsPrice);
        intent.putExtra(COURIERNUM,courierNum);
        intent.putExtra(SHIPNUM,shipNum);
        intent.putExtra(ISFREE,isFree);
        intent.putExtra(ID,id);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_group_buying_view_logistics);
    }

    @Override
    public void initViews() {
        returns = findViewById(R.id.returns);
        returns.setOnClickListener(this);
        icon = findViewById(R.id.icon);
        companyName=findViewById(R.id.companyName);
        // Loads the shop image with no memory cache and with disk caching, center-crops and then
        // rounds with radius 4, and falls back to hongbailogo on error.
        Glide.with(this).load(getIntent().getStringExtra(SHOPIMAGE)).asBitmap().skipMemoryCache(true).
                diskCacheStrategy(DiskCacheStrategy.ALL).transform(new CenterCrop(this), new GlideRoundTransform(this, 4)).
                error(R.mipmap.hongbailogo).
                into(icon);
        goodsName = findViewById(R.id.goodsName);
        goodsName.setText(getIntent().getStringExtra(GOODSNAMES));
        goodsAmount = findViewById(R.id.goodsAmount);
        goodsAmount.setText(getIntent().getStringExtra(GOODSPRICE));
        goodCount = findViewById(R.id.goodCount);
        goodCount.setText("x"+getIntent().getStringExtra(GOODSNUM));
        mDatas = new ArrayList<>();

        recyclerView = findViewById(R.id.logistics_recycler);
        // mDatas is shared with the adapter, so the callback only refills it and notifies; row
        // taps do nothing.
        adapter = new ViewLogisticsAdapter(GroupBuyingViewLogisticsActivity.this, mDatas,new ViewLogisticsAdapter.Click() {
            @Override
            public void onClick(View view, int position) {
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(GroupBuyingViewLogisticsActivity.this));
        recyclerView.setAdapter(adapter);
        re=findViewById(R.id.re);
        text=findViewById(R.id.text);
    }

    /**
     * Shows the progress dialog and requests logistics at once; either callback dismisses the
     * dialog.
     */
    @Override
    public void initData() {
        showProgressDialog(getString(R.string.progress), true);
        logisticPersenter = new GroupLogisticPersenter(this);
        logisticPersenter.setGroupLogistic(getIntent().getStringExtra(ID),getIntent().getStringExtra(COURIERNUM),getIntent().getStringExtra(SHIPNUM)
                ,getIntent().getStringExtra(ISFREE));
    }

    @Override
    public void onClick(View view) {
        switch(view.getId()){
            case R.id.returns:
                finish();
                break;
                default:
        }
    }

    /**
     * The carrier line joins company name and shipment number with two spaces between them. mDatas
     * is cleared first, so each response replaces the previous trace rows.
     */
    @Override
    public void getGroupLogistic_success(GroupLogisticBean ls_bean) {
        dismissProgressDialog();
        mDatas.clear();
        if(ls_bean.getGoods()!=null) {
            if (ls_bean.getGoods()!=null&& ls_bean.getGoods().getCompanyName() != null||ls_bean.getGoods().getShipNum() != null) {
                companyName.setText(ls_bean.getGoods().getCompanyName()+"  "+ls_bean.getGoods().getShipNum());
            }
        }
        // isFree "2" shows only the content text and hides re. Any other value hides the text and
        // shows re and the trace list, and that branch needs getTraces to be non-null.
        if(getIntent().getStringExtra(ISFREE).equals("2")) {
            text.setText(ls_bean.getContent());
            re.setVisibility(View.GONE);
            text.setVisibility(View.VISIBLE);
        }else{
            text.setVisibility(View.GONE);
            re.setVisibility(View.VISIBLE);
            //物流信息
            if(ls_bean.getTraces().size()!=0) {
                // Each trace becomes a row map with AcceptStation and AcceptTime, kept in server
                // order; an empty trace list leaves the cleared mDatas empty.
                for (int i = 0; i < ls_bean.getTraces().size(); i++) {
                    Map<String, Object> map = new HashMap<>();
                    map.put("AcceptStation",ls_bean.getTraces().get(i).getAcceptStation());
                    map.put("AcceptTime",ls_bean.getTraces().get(i).getAcceptTime());
                    mDatas.add(map);
                }
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Dismisses the dialog and shows the message; the goods card filled from the extras stays on
     * screen.
     */
    @Override
    public void getGroupLogistic_fail(int errorcode, String message) {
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
