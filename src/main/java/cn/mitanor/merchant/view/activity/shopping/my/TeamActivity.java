/*
 * Shows the signed-in user's team: three counters plus a scrollable member list, with a pull-down
 * refresh and a pull-up "load more". initData creates the TeamListPersenter and makes the first
 * request. Each later request comes from the refresh listener built in initViews, and they all
 * share the page field as the third argument. The presenter answers through getTeamList_success or
 * getTeamList_fail, and both close the progress dialog and the refresh animations. The shared
 * mDatas list, which the adapter reads, is rebuilt from each response. Either wushujuLinear
 * (nothing to show) or youLinear (results) is left visible.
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
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.shopping.TeamListBean;
import cn.mitanor.merchant.configure.UserId;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_TeamList;
import cn.mitanor.merchant.presenter.sign.shopping.TeamListPersenter;
import cn.mitanor.merchant.view.adapter.shopping.TeamAdapter;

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
 * Serves as the V_TeamList view for TeamListPersenter, so the result of each getTeamList call
 * comes back to the two callback methods below.
 */
public class TeamActivity extends BaseActivity implements View.OnClickListener,V_TeamList {
    TeamListPersenter listPersenter;

    private RecyclerView recyclerView;
    private TeamAdapter adapter;
    private ImageView returns;
    private List<Map<String,Object>> mDatas;
    private TwinklingRefreshLayout mTwinklingRefreshLayout;
    private int type=1;
    /**
     * Passed as the third request argument next to a fixed "1". It starts at 10, goes back to 10
     * on refresh and grows by 10 on each load-more, so two load-mores send "30".
     */
    private int page=10;
    private LinearLayout wushujuLinear,youLinear;
    private TextView totalNumber,userNumber,agentNumber;

    /**
     * Starts the screen with no extras; all of its content comes from the requests made after it
     * opens.
     */
    public static void newIntent(Context context){
        Intent intent = new Intent(context,TeamActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_team);
    }
    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);
        wushujuLinear = (LinearLayout) findViewById(R.id.wushujuLinear);
        youLinear = (LinearLayout) findViewById(R.id.youLinear);
        totalNumber = (TextView) findViewById(R.id.totalNumber);
        userNumber = (TextView) findViewById(R.id.userNumber);
        agentNumber = (TextView) findViewById(R.id.agentNumber);
        mDatas = new ArrayList<>();

        mTwinklingRefreshLayout = (TwinklingRefreshLayout) findViewById(R.id.team_swipe);
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.mipmap.arrow);
        headerView.setTextColor(0xff745D5C);
        mTwinklingRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(this);
        mTwinklingRefreshLayout.setBottomView(loadingView);
        // Both callbacks depend on listPersenter, which is created in initData and not here.
        mTwinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                type = 1;
                page=10;
                showProgressDialog(getString(R.string.progress), true);
                listPersenter.getTeamList(UserId.userIdFeng, "1", String.valueOf(page));
                // Ends the header animation after a fixed 2000 ms, whether or not the response has
                // arrived. The result callbacks also end it, so whichever happens first closes it.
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
                // Load-more asks again for a larger count, not for a next slice. The success
                // callback then replaces the list with what comes back instead of appending to it.
                page +=10;
                showProgressDialog(getString(R.string.progress), true);
                listPersenter.getTeamList(UserId.userIdFeng, "1", String.valueOf(page));
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.team_recycler);
        adapter = new TeamAdapter(this, mDatas,new TeamAdapter.Click(){
            @Override
            public void onClick(View view, int position) {
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        showProgressDialog(getString(R.string.progress), true);
        // The presenter has to exist before the first request here and before any refresh or
        // load-more gesture can call it.
        listPersenter = new TeamListPersenter(this);
        listPersenter.getTeamList(UserId.userIdFeng,"1",String.valueOf(page));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.returns:
                finish();
                break;
            default:
                break;
        }
    }

    @Override
    public void getTeamList_success(TeamListBean ls_bean) {
        dismissProgressDialog();
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        // Clearing before refilling means the visible rows are always just the latest response, so
        // an enlarged load-more result does not duplicate earlier rows.
        mDatas.clear();
        totalNumber.setText(String.valueOf(ls_bean.getTotalNumber()));
        userNumber.setText(String.valueOf( ls_bean.getUserNumber()));
        agentNumber.setText(String.valueOf(ls_bean.getAgentNumber()));
        // A null pageInfo, a null list or an empty list all lead to the same result: the
        // empty-state layout is shown. The counters above are set in every case.
        if(ls_bean.getPageInfo()!=null){
            if(ls_bean.getPageInfo().getList()!=null){
                if(ls_bean.getPageInfo().getList().size()!=0){
                    List<TeamListBean.PageInfoBean.ListBean> pageInfo = ls_bean.getPageInfo().getList();
                    for(int i = 0;i<pageInfo.size();i++){
                        // Each member becomes one map under these keys, and the adapter receives
                        // the rows as these maps.
                        Map<String, Object> map = new HashMap<>();
                        map.put("teamName", pageInfo.get(i).getName());
                        map.put("teamPhone", pageInfo.get(i).getPhone());
                        map.put("teamTiem",pageInfo.get(i).getTime());
                        map.put("teamHead",ls_bean.getPageInfo().getList().get(i).getHeadPortrait());
                        mDatas.add(map);
                    }
                    adapter.notifyDataSetChanged();
                    wushujuLinear.setVisibility(View.GONE);
                    youLinear.setVisibility(View.VISIBLE);
                }else{
                    wushujuLinear.setVisibility(View.VISIBLE);
                    youLinear.setVisibility(View.GONE);
                }
            }else{
                wushujuLinear.setVisibility(View.VISIBLE);
                youLinear.setVisibility(View.GONE);
            }
        }else{
            wushujuLinear.setVisibility(View.VISIBLE);
            youLinear.setVisibility(View.GONE);
        }
    }

    @Override
    public void getTeamList_fail(int errorcode, String message) {
        // On failure the list contents are left as they were, but only the empty-state layout is
        // shown.
        dismissProgressDialog();
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        wushujuLinear.setVisibility(View.VISIBLE);
        youLinear.setVisibility(View.GONE);
    }

    @Override
    public void user_token(int errorcode, String message) {

    }
}
