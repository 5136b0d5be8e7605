/*
 * Fetches the user's return and refund entries, shows them in a pull-to-refresh list, and opens a
 * detail or shipping screen for a tapped row based on its status codes. The presenter created in
 * initData is called from onResume and from both refresh callbacks. Each call passes
 * FragmentMain.userId, the fixed arguments "5" and "1", and returnGoodsPage as the last argument.
 * Its success callback rebuilds returnGoodsDatas as string-keyed maps, which the adapter displays
 * and the row-click handler reads. The fail callback switches to the no-data layout, and
 * statusName is set by the click handler just before each navigation.
 */
package cn.mitanor.merchant.view.activity.shopping.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.shopping.OrderGroupRefundListBean;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_OrderGroupRefundList;
import cn.mitanor.merchant.presenter.sign.shopping.OrderGroupRefundListPersenter;
import cn.mitanor.merchant.view.BaseActivity;
import cn.mitanor.merchant.view.adapter.shopping.ReturnGoodsAdapter;
import cn.mitanor.merchant.view.fragment.FragmentMain;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyReturnGoodsActivity extends BaseActivity implements View.OnClickListener, V_OrderGroupRefundList {
    private ImageView returns,icon;
    private RecyclerView returnGoodsRecyclerView;
    private LinearLayout wushujuLinear,youLinear;
    /**
     * Holds one map per bean and is filled only in getOrderGroupRefundList_success. The adapter is
     * given this same list instance, so the list is cleared and refilled in place and never
     * reassigned.
     */
    private List<Map<String,Object>> returnGoodsDatas;
    private TwinklingRefreshLayout returnGoodsTwinklingRefreshLayout;
    private ReturnGoodsAdapter returnGoodsAdapter;
    private int returnGoodsType = 1; //1刷新  2加载
    /**
     * Sent as the last request argument. It grows by 10 on each load-more and goes back to 10 on
     * refresh, while the third argument stays "1". A load-more therefore asks for a larger first
     * batch (10, 20, 30...) rather than a following page.
     */
    private int returnGoodsPage = 10;
    private static final String ORDERID = "orderId";

    /**
     * Starts the screen with no extras, since everything it shows is fetched through the
     * presenter.
     */
    public static void newIntent(Context context) {
        Intent intent = new Intent(context, MyReturnGoodsActivity.class);
        context.startActivity(intent);
    }

    /**
     * Assigned in initData and used by onResume and both refresh callbacks, so it must exist
     * before the first onResume runs.
     */
    OrderGroupRefundListPersenter refundListPersenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_return_goods);
    }

    @Override
    public void initViews() {
        // Sets up a pull-to-refresh layout with a Sina-style header and a loading footer, then
        // wires both gestures to the presenter. It also attaches the adapter over the list created
        // here, which is the instance the adapter keeps.
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);
        wushujuLinear = (LinearLayout) findViewById(R.id.wushujuLinear);
        youLinear = (LinearLayout) findViewById(R.id.youLinear);
        returnGoodsDatas = new ArrayList<>();
        returnGoodsTwinklingRefreshLayout = (TwinklingRefreshLayout) findViewById(R.id.return_goods_swipe);
        SinaRefreshView headerView1 = new SinaRefreshView(this);
        headerView1.setArrowResource(R.mipmap.arrow);
        headerView1.setTextColor(0xFF745D5C);
        returnGoodsTwinklingRefreshLayout.setHeaderView(headerView1);
        LoadingView loadingView = new LoadingView(this);
        returnGoodsTwinklingRefreshLayout.setBottomView(loadingView);
        returnGoodsTwinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                returnGoodsType = 1;
                // Resets the size so that a refresh after several load-mores asks for 10 rows
                // again.
                returnGoodsPage = 10;
                showProgressDialog(getString(R.string.progress),true);
                refundListPersenter.setOrderGroupRefundList(FragmentMain.userId,  "5", "1",String.valueOf(returnGoodsPage));
                // The refresh spinner is stopped after a fixed 2000 ms, whether or not the request
                // has answered by then.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                returnGoodsType = 2;
                // Example: after two load-mores from a fresh refresh the request asks for 30. The
                // success callback clears the list first, so the whole list is replaced by those
                // 30 rows and nothing is appended.
                returnGoodsPage = returnGoodsPage+10;
                showProgressDialog(getString(R.string.progress),true);
                refundListPersenter.setOrderGroupRefundList(FragmentMain.userId,  "5", "1",String.valueOf(returnGoodsPage));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });

        returnGoodsRecyclerView = (RecyclerView) findViewById(R.id.return_goods_recycler);
        returnGoodsAdapter = new ReturnGoodsAdapter(this, returnGoodsDatas, new ReturnGoodsAdapter.Click() {
            @Override
            public void onClick(View view, int position) {
                // A row with a missing or empty applyStatus does nothing when tapped. The other
                // fields are read with toString, so they must be present in the map.
                if(returnGoodsDatas.get(position).get("applyStatus") !=null && returnGoodsDatas.get(position).get("applyStatus").toString().length()!=0) {

                    if (returnGoodsDatas.get(position).get("applyStatus").toString().equals("0")) {
                        statusName = "退款审核中";
                        ReturnGoodsDetailsActivity.newIntent(MyReturnGoodsActivity.this, returnGoodsDatas.get(position).get("id").toString(), returnGoodsDatas.get(position).get("goodsName").toString(), returnGoodsDatas.get(position).get("headImage").toString(), returnGoodsDatas.get(position).get("goodsNum").toString(), returnGoodsDatas.get(position).get("payPrice").toString(), statusName);
                    } else if (returnGoodsDatas.get(position).get("applyStatus").toString().equals("1")) {
                        // This is the only branch that opens the shipping screen and the only one
                        // that passes goodsId. It applies when applyStatus is 1, isRefund is 1 and
                        // there is no return tracking number yet. The empty-string test works
                        // because the success callback stores "" in place of a null tracking
                        // number.
                        if (returnGoodsDatas.get(position).get("isRefund").toString().equals("1") && returnGoodsDatas.get(position).get("refundExpressNumber").toString().equals("")) {
                            statusName = "商家尚未收到货物";
                            ExpressActivity.newIntent(MyReturnGoodsActivity.this, returnGoodsDatas.get(position).get("id").toString(), returnGoodsDatas.get(position).get("goodsName").toString(), returnGoodsDatas.get(position).get("headImage").toString(), returnGoodsDatas.get(position).get("goodsNum").toString(), returnGoodsDatas.get(position).get("payPrice").toString(), returnGoodsDatas.get(position).get("goodsId").toString(),statusName);
                        } else {
                            statusName = "等待退款";
                            ReturnGoodsDetailsActivity.newIntent(MyReturnGoodsActivity.this, returnGoodsDatas.get(position).get("id").toString(), returnGoodsDatas.get(position).get("goodsName").toString(), returnGoodsDatas.get(position).get("headImage").toString(), returnGoodsDatas.get(position).get("goodsNum").toString(), returnGoodsDatas.get(position).get("payPrice").toString(), statusName);
                        }
                    } else if (returnGoodsDatas.get(position).get("applyStatus").toString().equals("2")) {
                        statusName = "审核未通过";
                        ReturnGoodsDetailsActivity.newIntent(MyReturnGoodsActivity.this, returnGoodsDatas.get(position).get("id").toString(), returnGoodsDatas.get(position).get("goodsName").toString(), returnGoodsDatas.get(position).get("headImage").toString(), returnGoodsDatas.get(position).get("goodsNum").toString(), returnGoodsDatas.get(position).get("payPrice").toString(), statusName);
                    } else if (returnGoodsDatas.get(position).get("applyStatus").toString().equals("3")) {
                        // With applyStatus 3, a refundStatus other than 1, 2 or 3 leaves the tap
                        // with no navigation.
                        if (returnGoodsDatas.get(position).get("refundStatus").toString().equals("1")) {
                            statusName = "等待退款";
                            ReturnGoodsDetailsActivity.newIntent(MyReturnGoodsActivity.this, returnGoodsDatas.get(position).get("id").toString(), returnGoodsDatas.get(position).get("goodsName").toString(), returnGoodsDatas.get(position).get("headImage").toString(), returnGoodsDatas.get(position).get("goodsNum").toString(), returnGoodsDatas.get(position).get("payPrice").toString(), statusName);
                        } else if (returnGoodsDatas.get(position).get("refundStatus").toString().equals("2")) {
                            statusName = "退款成功";
                            ReturnGoodsDetailsActivity.newIntent(MyReturnGoodsActivity.this, returnGoodsDatas.get(position).get("id").toString(), returnGoodsDatas.get(position).get("goodsName").toString(), returnGoodsDatas.get(position).get("headImage").toString(), returnGoodsDatas.get(position).get("goodsNum").toString(), returnGoodsDatas.get(position).get("payPrice").toString(), statusName);
                        } else if (returnGoodsDatas.get(position).get("refundStatus").toString().equals("3")) {
                            statusName = "退款失败";
                            ReturnGoodsDetailsActivity.newIntent(MyReturnGoodsActivity.this, returnGoodsDatas.get(position).get("id").toString(), returnGoodsDatas.get(position).get("goodsName").toString(), returnGoodsDatas.get(position).get("headImage").toString(), returnGoodsDatas.get(position).get("goodsNum").toString(), returnGoodsDatas.get(position).get("payPrice").toString(), statusName);
                        }
                    } else {
                        statusName = "退款审核中";
                        ReturnGoodsDetailsActivity.newIntent(MyReturnGoodsActivity.this, returnGoodsDatas.get(position).get("id").toString(), returnGoodsDatas.get(position).get("goodsName").toString(), returnGoodsDatas.get(position).get("headImage").toString(), returnGoodsDatas.get(position).get("goodsNum").toString(), returnGoodsDatas.get(position).get("payPrice").toString(), statusName);
                    }
                }
            }
        });
        returnGoodsRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        returnGoodsRecyclerView.setAdapter(returnGoodsAdapter);

    }

    /**
     * Holds the label passed to the next screen, and it is overwritten on every row tap before the
     * navigation call.
     */
    String statusName = "";
    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first display and again each time the user comes back to this screen. It reuses
        // the current returnGoodsPage, so the same number of rows as before is reloaded.
        showProgressDialog(getString(R.string.progress),true);
        refundListPersenter.setOrderGroupRefundList(FragmentMain.userId,  "5", "1",String.valueOf(returnGoodsPage));
    }
    @Override
    public void initData() {
        refundListPersenter = new OrderGroupRefundListPersenter(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.returns:
                finish();
                break;
        }
    }

    @Override
    public void getOrderGroupRefundList_success(List<OrderGroupRefundListBean> ls_bean) {
        dismissProgressDialog();
        // Cleared before the size check, so every response replaces the previous rows instead of
        // adding to them.
        returnGoodsDatas.clear();
        if (ls_bean.size() != 0){
            for(int i =0; i<ls_bean.size();i++){
                Map<String,Object> map  = new HashMap<>();
                map.put("id",ls_bean.get(i).getId());//退款Id
                map.put("headImage",ls_bean.get(i).getHeadImage());
                map.put("goodsName",ls_bean.get(i).getGoodsName());
                map.put("payPrice",ls_bean.get(i).getPayPrice());
                map.put("goodsNum",ls_bean.get(i).getGoodsNum());
                map.put("isRefund",ls_bean.get(i).getIsRefund());
                map.put("goodsId",ls_bean.get(i).getGoodsId());   //详情1栏上传物流数据所需
                // A null tracking number is stored as "", so the click handler's equals test sees
                // an empty string rather than a missing value.
                if(ls_bean.get(i).getRefundExpressNumber() !=null){
                    map.put("refundExpressNumber",ls_bean.get(i).getRefundExpressNumber());
                }else{
                    map.put("refundExpressNumber","");
                }
                map.put("status",ls_bean.get(i).getStatus());                  //订单状态
                map.put("refundStatus",ls_bean.get(i).getRefundStatus());      //退款状态
                map.put("applyStatus",ls_bean.get(i).getApplyStatus());        //申请状态

                returnGoodsDatas.add(map);
            }
            // Only the non-empty branch notifies the adapter and shows the list layout. An empty
            // response shows the no-data layout instead.
            returnGoodsAdapter.notifyDataSetChanged();
            wushujuLinear.setVisibility(View.GONE);
            youLinear.setVisibility(View.VISIBLE);

        }else{
            wushujuLinear.setVisibility(View.VISIBLE);
            youLinear.setVisibility(View.GONE);
        }

    }

    @Override
    public void getOrderGroupRefundList_fail(int errorcode, String message) {
        dismissProgressDialog();
        // A failure hides the list layout and shows the no-data layout. returnGoodsDatas keeps
        // whatever rows it held from the last success.
        wushujuLinear.setVisibility(View.VISIBLE);
        youLinear.setVisibility(View.GONE);
    }

    @Override
    public void user_token(int errorcode, String message) {

    }
}
