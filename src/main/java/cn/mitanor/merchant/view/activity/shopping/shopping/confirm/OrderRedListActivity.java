/*
 * Lists the user's red envelopes in a pull-to-refresh list and opens MainActivity with an "order"
 * extra when a row is tapped. initViews builds the refresh layout and adapter around the shared
 * mDatas list. initData creates the presenter and sends the first request with UserId.userIdFeng.
 * Answers arrive through getUserEnvelopes_success, getUserEnvelopes_fail or user_token; these
 * dismiss the progress dialog, rebuild or keep the rows and switch between wushujuLinear and
 * youLinear. Each refresh or load-more gesture also schedules its own indicator to close after two
 * seconds.
 */
package cn.mitanor.merchant.view.activity.shopping.shopping.confirm;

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
import cn.mitanor.merchant.bean.shopping.UserEnvelopesBean;
import cn.mitanor.merchant.configure.UserId;
import cn.mitanor.merchant.configure.UserToken;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_UserEnvelopes;
import cn.mitanor.merchant.presenter.sign.shopping.UserEnvelopesPersenter;
import cn.mitanor.merchant.view.MainActivity;
import cn.mitanor.merchant.view.adapter.shopping.OederRedListAdapter;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.my.fakerti.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 红包列表
 */

public class OrderRedListActivity extends BaseActivity implements View.OnClickListener, V_UserEnvelopes {

    private ImageView returns;
    private LinearLayout wushujuLinear,youLinear;
    private TwinklingRefreshLayout mTwinklingRefreshLayout;
    private RecyclerView recyclerView;
    /**
     * Row maps shared with the adapter and refilled in place on each successful response.
     */
    private List<Map<String, Object>> mDatas;
    private OederRedListAdapter adapter;
    /**
     * A refresh sets this to 1 and a load-more sets it to 2; page restarts at 1 on refresh and
     * grows by one on each load-more.
     */
    private int type = 1;
    private int page = 1;

    public static void newIntent(Context context) {
        Intent intent = new Intent(context, OrderRedListActivity.class);
        context.startActivity(intent);
    }

    /**
     * Assigned in initData. The refresh listener reads it, so a pull before initData has run would
     * find it null.
     */
    private UserEnvelopesPersenter envelopesPersenter;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_red_list);
    }

    @Override
    public void initViews() {
        returns = (ImageView)findViewById(R.id.returns);
        returns.setOnClickListener(this);

        wushujuLinear = (LinearLayout)findViewById(R.id.wushujuLinear);
        youLinear = (LinearLayout)findViewById(R.id.youLinear);
        mDatas = new ArrayList<>();
        //刷新效果
        mTwinklingRefreshLayout = (TwinklingRefreshLayout)findViewById(R.id.orderRed_swipe);
        SinaRefreshView headerView1 = new SinaRefreshView(this);
        headerView1.setArrowResource(R.mipmap.arrow);
        headerView1.setTextColor(0xff745d5c);
        mTwinklingRefreshLayout.setHeaderView(headerView1);

        LoadingView loadingView1 = new LoadingView(this);
        mTwinklingRefreshLayout.setBottomView(loadingView1);
        //刷新
        mTwinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                type = 1;
                page = 1;
                showProgressDialog(getString(R.string.progress), false);
                envelopesPersenter.getUserEnvelopes(UserId.userIdFeng);
                // The indicator closes 2000 ms after the gesture, whether or not the answer has
                // arrived; the onFinishRefresh call in the callbacks can close it sooner.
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
                page++;
                showProgressDialog(getString(R.string.progress), false);
                envelopesPersenter.getUserEnvelopes(UserId.userIdFeng);
                // Within this class this timer is the only place the load-more indicator is
                // finished, since neither callback calls onFinishLoadMore.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });
        //数据
        recyclerView = (RecyclerView)findViewById(R.id.orderRed_recycler);
        adapter = new OederRedListAdapter(this, mDatas, new OederRedListAdapter.Click() {
            @Override
            public void onClick(View view, int position) {
                // The tapped position is not read, so every row opens MainActivity with an extra
                // whose key and value are both RESULT, which is "order".
                Intent intent = new Intent(OrderRedListActivity.this, MainActivity.class);
                intent.putExtra(RESULT, RESULT);
                startActivity(intent);
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Used as both the extra name and its value when a row tap opens MainActivity; it is public,
     * so other classes can read the same key.
     */
    public final static String RESULT = "order";
    @Override
    public void initData() {
        // The dialog shown here is dismissed by whichever callback answers first.
        showProgressDialog(getString(R.string.progress), false);
        //实例化
        envelopesPersenter = new UserEnvelopesPersenter(this);
        //调用
        envelopesPersenter.getUserEnvelopes(UserId.userIdFeng);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.returns:
                finish();
                break;
        }
    }

    @Override
    public void getUserEnvelopes_success(List<UserEnvelopesBean> ls_bean) {
        dismissProgressDialog();
        mTwinklingRefreshLayout.onFinishRefresh();
        // Replaces the list: an answer with 4 envelopes leaves exactly 4 rows. Unlike the other
        // red-envelope screen, each map here holds only the six bean fields.
        mDatas.clear();
        // An empty answer still notifies the adapter so old rows disappear, then the panels swap
        // so wushujuLinear is the one visible.
        if (ls_bean.size() != 0) {
            for (int i = 0; i < ls_bean.size(); i++){
                Map<String, Object> map = new HashMap<>();
                map.put("money",ls_bean.get(i).getEnvelopeMoney());
                map.put("exclusiveRed",ls_bean.get(i).getEnvelopeName());
                map.put("conditionRed",ls_bean.get(i).getReductionMoney());
                map.put("orderTiem",ls_bean.get(i).getUsableTime());
                map.put("status",ls_bean.get(i).getStatus());
                map.put("id",ls_bean.get(i).getId());
                mDatas.add(map);
            }
            adapter.notifyDataSetChanged();
            wushujuLinear.setVisibility(View.GONE);
            youLinear.setVisibility(View.VISIBLE);
        }else {
            adapter.notifyDataSetChanged();
            wushujuLinear.setVisibility(View.VISIBLE);
            youLinear.setVisibility(View.GONE);
        }
    }

    @Override
    public void getUserEnvelopes_fail(int errorcode, String message) {
        dismissProgressDialog();
        // mDatas keeps whatever rows it had; only the empty panel becomes visible.
        mTwinklingRefreshLayout.onFinishRefresh();
        wushujuLinear.setVisibility(View.VISIBLE);
        youLinear.setVisibility(View.GONE);
    }

    @Override
    public void user_token(int errorcode, String message) {
        // Neither indicator is finished here; the two-second timers posted by the gestures close
        // them.
        dismissProgressDialog();
        UserToken.getUserToken(this,errorcode,message);
    }
}
