/*
 * Shows the list of courier companies and returns the one the user taps to the screen that opened
 * it. initData creates the presenter and requests the list. Pull-to-refresh and load-more send the
 * same request again. Each successful response turns every bean into a map with id, name and code,
 * refills the list shared with the adapter, and switches between the empty and data layouts. A tap
 * puts that row's name and code into the result with RESULT_OK and finishes.
 */
package cn.mitanor.merchant.view.activity.shopping.my;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.shopping.GetExpressCompanyCodeBean;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_GetExpressCompanyCode;
import cn.mitanor.merchant.presenter.sign.shopping.GetExpressCompanyCodePersenter;
import cn.mitanor.merchant.view.BaseActivity;
import cn.mitanor.merchant.view.adapter.shopping.ExpressListAdapter;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * packageName：cn.mitanor.merchant.view.activity.shopping.my
 * 物流公司选择
 */
public class ExpressListActivity extends BaseActivity implements View.OnClickListener,
        V_GetExpressCompanyCode{

    GetExpressCompanyCodePersenter companyCodePersenter;
    private ImageView returns;
    private TwinklingRefreshLayout mTwinklingRefreshLayout;
    private RecyclerView recyclerView;
    private ExpressListAdapter adapter;
    private LinearLayout wushujuLinear;
    private LinearLayout youLinear;
    private List<Map<String,Object>> mDatas;
    /**
     * type is 1 after a refresh and 2 after a load-more; page starts at 10, grows by 10 per
     * load-more (two load-mores give 30) and returns to 10 on refresh.
     */
    private int type = 1;
    private int page = 10;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_express_list);
    }

    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);
        wushujuLinear = (LinearLayout) findViewById(R.id.wushujuLinear);//无数据
        youLinear = (LinearLayout) findViewById(R.id.youLinear);//有数据
        // This list must exist before the adapter is built from it below; it is later cleared and
        // refilled in place, never reassigned.
        mDatas = new ArrayList<>();
        //刷新控件
        mTwinklingRefreshLayout = (TwinklingRefreshLayout) findViewById(R.id.expressList_swipe);
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.mipmap.arrow);
        headerView.setTextColor(0xff745D5C);
        mTwinklingRefreshLayout.setHeaderView(headerView);
        LoadingView LoadingView = new LoadingView(this);
        mTwinklingRefreshLayout.setBottomView(LoadingView);
        // The request takes no arguments, so both gestures fetch the same full list.
        mTwinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                type = 1;
                page = 10;
                showProgressDialog(getString(R.string.progress), true);
                companyCodePersenter.setGetExpressCompanyCode();
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                type = 2;
                page = page + 10;
                showProgressDialog(getString(R.string.progress), true);
                companyCodePersenter.setGetExpressCompanyCode();
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.expressList_recycler);
        adapter = new ExpressListAdapter(this, mDatas, new ExpressListAdapter.Click() {
            @Override
            public void onClick(View v, int position) {
                // The launching intent is reused to carry the result; the "name" and "code" keys
                // match what ExpressActivity reads for request code 10.
                Intent intent = getIntent();
                intent.putExtra("name", mDatas.get(position).get("name").toString());
                intent.putExtra("code", mDatas.get(position).get("code").toString());
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        showProgressDialog(getString(R.string.progress), true);
        // The refresh callbacks registered in initViews call this presenter, which is assigned
        // only here.
        companyCodePersenter = new GetExpressCompanyCodePersenter(this);
        companyCodePersenter.setGetExpressCompanyCode();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.returns:
                finish();
                break;
            default:
        }
    }

    @Override
    public void getGetExpressCompanyCode_success(List<GetExpressCompanyCodeBean> ls_bean) {
        dismissProgressDialog();
        // Both the refresh and load-more indicators are ended, since either gesture may have
        // started this request.
        mTwinklingRefreshLayout.finishRefreshing();
        mTwinklingRefreshLayout.finishLoadmore();
        mTwinklingRefreshLayout.onFinishLoadMore();
        // The list is cleared before refilling, so every response, load-more included, replaces
        // all rows.
        mDatas.clear();
        // Only a null list shows the empty layout; a non-null empty list takes the data branch
        // with zero rows.
        if(ls_bean!=null) {
            for (int i = 0; i < ls_bean.size(); i++) {
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("id", ls_bean.get(i).getId());
                map.put("name", ls_bean.get(i).getName());
                map.put("code", ls_bean.get(i).getCode());
                mDatas.add(map);
            }
            adapter.notifyDataSetChanged();
            wushujuLinear.setVisibility(View.GONE);
            youLinear.setVisibility(View.VISIBLE);
        }else{
            wushujuLinear.setVisibility(View.VISIBLE);
            youLinear.setVisibility(View.GONE);
        }

    }

    @Override
    public void getGetExpressCompanyCode_fail(int errorcode, String message) {
        dismissProgressDialog();
        mTwinklingRefreshLayout.finishRefreshing();
        mTwinklingRefreshLayout.finishLoadmore();
        mTwinklingRefreshLayout.onFinishLoadMore();
        // Failure shows the empty layout but leaves mDatas untouched, so earlier rows remain in
        // the hidden list.
        wushujuLinear.setVisibility(View.VISIBLE);
        youLinear.setVisibility(View.GONE);
    }

    @Override
    public void user_token(int errorcode, String message) {

    }
}
