/*
 * Lists bargain entries for FragmentMain.userId with pull-to-refresh and load-more, and opens
 * StoreCutPriceDetailsActivity for a tapped row's shop. initData creates BargainListPersenter and
 * sends the first request; the refresh and load-more callbacks reuse that presenter, so they
 * depend on initData having run. Replies come back through the V_BargainList callbacks. These
 * rebuild the shared mDatas list shown by MyBargainAdapter and switch between the empty view and
 * the list view.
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
import cn.mitanor.merchant.bean.shopping.BargainListBean;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_BargainList;
import cn.mitanor.merchant.presenter.sign.shopping.BargainListPersenter;
import cn.mitanor.merchant.view.activity.shopping.shopping.shopList.StoreCutPriceDetailsActivity;
import cn.mitanor.merchant.view.adapter.shopping.MyBargainAdapter;
import cn.mitanor.merchant.view.fragment.FragmentMain;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.my.fakerti.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyBargainActivity extends BaseActivity implements View.OnClickListener,V_BargainList{

    private ImageView returns;
    private TwinklingRefreshLayout mTwinklingRefreshLayout;
    private RecyclerView recyclerView;
    private MyBargainAdapter adapter;
    private List<Map<String,Object>> mDatas;
    private int type = 1;
    /**
     * Sent as the third request argument and grown in steps of 10. It starts at 10, a refresh
     * resets it to 10, and each load-more adds 10, giving 10, 20, 30. The second argument is
     * always "1".
     */
    private int page = 10;
    /**
     * wushujuLinear is the empty view and youLinear the list view; every callback sets them as an
     * opposite pair, one VISIBLE and one GONE.
     */
    private LinearLayout wushujuLinear,youLinear;
    BargainListPersenter bargainListPersenter;

    public static void newIntent(Context context) {
        Intent intent = new Intent(context, MyBargainActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_bargain);
    }

    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);
        wushujuLinear = (LinearLayout) findViewById(R.id.wushujuLinear);
        youLinear = (LinearLayout) findViewById(R.id.youLinear);
        mDatas = new ArrayList<>();
        mTwinklingRefreshLayout = (TwinklingRefreshLayout)findViewById(R.id.bargain_swipe);
        // Custom pull header with its own arrow image and text colour; the footer below shows a
        // LoadingView while more is loading.
        SinaRefreshView headerView1 = new SinaRefreshView(this);
        headerView1.setArrowResource(R.mipmap.arrow);
        headerView1.setTextColor(0xFF745D5C);
        mTwinklingRefreshLayout.setHeaderView(headerView1);
        LoadingView loadingView1 = new LoadingView(this);
        mTwinklingRefreshLayout.setBottomView(loadingView1);
        mTwinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                type = 1;
                // Refresh goes back to 10 so that the size grown by earlier load-mores does not
                // carry over.
                page = 10;
                showProgressDialog(getString(R.string.progress), true);
                bargainListPersenter.setBargainList(FragmentMain.userId,"1",String.valueOf(page));
                // The refresh animation is closed by a fixed 2000 ms timer, not by the reply, so
                // it can stop before or after the data arrives.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                type = 2;
                // Example: after one refresh and then two load-mores, the request carries 30.
                page = page+10;
                showProgressDialog(getString(R.string.progress), true);
                bargainListPersenter.setBargainList(FragmentMain.userId,"1",String.valueOf(page));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.bargain_recycler);
        adapter = new MyBargainAdapter(MyBargainActivity.this, mDatas, new MyBargainAdapter.Click() {
            @Override
            public void onClick(View view, int position) {
                // Each row map must hold shopId; getBargainList_success puts it there, and it is
                // turned into a string here for the detail screen.
                StoreCutPriceDetailsActivity.newIntent(MyBargainActivity.this,mDatas.get(position).get("shopId").toString());
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(MyBargainActivity.this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        showProgressDialog(getString(R.string.progress), true);
        bargainListPersenter = new BargainListPersenter(this);
        // The first request uses the initial page value of 10.
        bargainListPersenter.setBargainList(FragmentMain.userId,"1",String.valueOf(page));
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
    public void user_token(int errorcode, String message) {

    }


    @Override
    public void getBargainList_success(List<BargainListBean> ls_bean) {
        dismissProgressDialog();
        // The list is cleared and fully rebuilt on every success, so a load-more reply replaces
        // the rows instead of appending to them. The rows shown are exactly those of the last
        // reply.
        mDatas.clear();
        if(ls_bean.size()!=0){
            for (int i = 0 ; i < ls_bean.size() ; i++){
                Map<String, Object> map = new HashMap<>();
                map.put("shopId",ls_bean.get(i).getShopId());
                map.put("headImage",ls_bean.get(i).getHeadImage());
                map.put("shopName",ls_bean.get(i).getShopName());
                // Both amounts are stored as strings through String.valueOf, unlike the other
                // fields, which are put in as returned.
                map.put("totalAmount",String.valueOf(ls_bean.get(i).getTotalAmount()));
                map.put("maxMoney",String.valueOf(ls_bean.get(i).getMaxMoney()));
                map.put("createTime",ls_bean.get(i).getCreateTime());
                mDatas.add(map);
            }
            adapter.notifyDataSetChanged();
            wushujuLinear.setVisibility(View.GONE);
            youLinear.setVisibility(View.VISIBLE);
        }else{
            // An empty reply shows the empty view and hides the list view.
            wushujuLinear.setVisibility(View.VISIBLE);
            youLinear.setVisibility(View.GONE);
        }
    }

    @Override
    public void getBargainList_fail(int errorcode, String message) {
        // A failure also shows the empty view, but it leaves mDatas and the adapter as they were.
        dismissProgressDialog();
        wushujuLinear.setVisibility(View.VISIBLE);
        youLinear.setVisibility(View.GONE);
    }
}
