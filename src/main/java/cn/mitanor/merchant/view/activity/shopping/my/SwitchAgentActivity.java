/*
 * Agent dashboard: it shows the agent's profile, totals, today's or yesterday's order count and
 * income, and a list of income records. initData and both day tabs send the same
 * IncomeDetailsPersenter request for UserId.userIdFeng, and this activity is the presenter's view,
 * so the answer arrives in getIncomeDetails_success. That callback redraws every field, picks the
 * day figures according to the types field set before the request, and refills mDatas, the list
 * handed to SwitchAgentAdapter. The other taps open related screens through their newIntent
 * helpers. A failed load shows the no-data layout.
 */
package cn.mitanor.merchant.view.activity.shopping.my;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.shopping.IncomeDetailsBean;
import cn.mitanor.merchant.configure.RequestUrl;
import cn.mitanor.merchant.configure.UserId;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_IncomeDetails;
import cn.mitanor.merchant.presenter.sign.shopping.IncomeDetailsPersenter;
import cn.mitanor.merchant.view.adapter.shopping.SwitchAgentAdapter;
import cn.mitanor.merchant.view.fragment.FragmentMain;
import cn.mitanor.merchant.view.web.InvitationCodeActivity;
import cn.mitanor.utils.CircleImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.my.fakerti.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SwitchAgentActivity extends BaseActivity implements View.OnClickListener, V_IncomeDetails {
    //refreshLayout下拉刷新上拉加载控件
    private TwinklingRefreshLayout mTwinklingRefreshLayout;
    private ImageView returns;
    private TextView agentButton;
    /**
     * wushujuLinear is the empty-state layout and youLinear holds the list; the callbacks always
     * show exactly one of the two.
     */
    private LinearLayout wushujuLinear,youLinear;
    private RecyclerView recyclerView;
    private SwitchAgentAdapter adapter;
    /**
     * Created in initViews and passed to the adapter there; later loads clear and refill this same
     * list instead of replacing it.
     */
    private List<Map<String, Object>> mDatas;
    private int type = 1, page = 1;
    private RelativeLayout codeExtension;
    private RelativeLayout teamRe,balanceRe;
    private CircleImageView agentHead;
    private TextView agentName,agentSwitch,teamNumber,balanceNumber,totalHarvestNumber,recommendNumber,platformNumber,groupNumber,masterNumber,incomeMoney,lookAll,zuorishuju,jinrishuju;

    IncomeDetailsPersenter detailsPersenter;

    /**
     * types chooses the figures shown: "1" means today and anything else means yesterday. It
     * starts as "1", matching the first load in initData.
     */
    private String types = "1",todayOrder,todayMoney,yesterdayOrder,yesterdayMoney;

    public static void newIntent(Context context) {
        Intent intent = new Intent(context, SwitchAgentActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_switch_agent);
    }

    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);
        agentButton = (TextView) findViewById(R.id.agentButton);
        agentButton.setOnClickListener(this);

        wushujuLinear = (LinearLayout) findViewById(R.id.wushujuLinear);
        youLinear = (LinearLayout) findViewById(R.id.youLinear);
       //*************************************RecyclerView展示数据**********************************************************/
        mDatas = new ArrayList<>();
        recyclerView = (RecyclerView) findViewById(R.id.agent_recycler);
        // The item click callback has an empty body, so tapping a row does nothing.
        adapter = new SwitchAgentAdapter(this, mDatas, new SwitchAgentAdapter.Click() {
            @Override
            public void onClick(View view, int position) {
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
        //*************************************RecyclerView展示数据**********************************************************/
        codeExtension = (RelativeLayout) findViewById(R.id.codeExtension);
        codeExtension.setOnClickListener(this);

        teamRe = (RelativeLayout) findViewById(R.id.teamRe);
        balanceRe = (RelativeLayout) findViewById(R.id.balanceRe);
        teamRe.setOnClickListener(this);
        balanceRe.setOnClickListener(this);

        agentHead = (CircleImageView) findViewById(R.id.agentHead);
        agentName = (TextView) findViewById(R.id.agentName);
        agentSwitch = (TextView) findViewById(R.id.agentSwitch);
        teamNumber = (TextView) findViewById(R.id.teamNumber);
        balanceNumber = (TextView) findViewById(R.id.balanceNumber);
        totalHarvestNumber = (TextView) findViewById(R.id.totalHarvestNumber);
        recommendNumber = (TextView) findViewById(R.id.recommendNumber);
        platformNumber = (TextView) findViewById(R.id.platformNumber);
        groupNumber = (TextView) findViewById(R.id.groupNumber);
        masterNumber = (TextView) findViewById(R.id.masterNumber);
        incomeMoney = (TextView) findViewById(R.id.incomeMoney);
        lookAll = (TextView) findViewById(R.id.lookAll);
        lookAll.setOnClickListener(this);

        zuorishuju = (TextView) findViewById(R.id.zuorishuju);
        jinrishuju = (TextView) findViewById(R.id.jinrishuju);
        zuorishuju.setOnClickListener(this);
        jinrishuju.setOnClickListener(this);
    }

    @Override
    public void initData() {
        showProgressDialog(getString(R.string.progress), true);
        detailsPersenter = new IncomeDetailsPersenter(this);
        // Both days' figures come in every response, so this one request fills the whole screen,
        // with today selected.
        detailsPersenter.setIncomeDetails(UserId.userIdFeng);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.returns:
                SwitchAgentActivity.this.finish();
                break;
            case R.id.agentButton:
                AgentPurchaseActivity.newIntent(this);
                break;
            case R.id.codeExtension:
                // The share page address is built from RequestUrl.myurl and FragmentMain.userId, a
                // different id source from the UserId.userIdFeng used for the income request.
                String code = RequestUrl.myurl+":27001/share/page/getAgentCode?userId="+FragmentMain.userId;
                InvitationCodeActivity.newIntent(this, code, "推广");
                break;
            case R.id.teamRe:
                TeamActivity.newIntent(this);
                break;
            case R.id.balanceRe:
                BalanceActivity.newIntent(this);
                break;
            case R.id.jinrishuju:
                // types is set before the request goes out, so the response is drawn with today's
                // figures; the selected tab gets color_383838 and the other color_ccc.
                types = "1";
                showProgressDialog(getString(R.string.progress), true);
                detailsPersenter.setIncomeDetails(UserId.userIdFeng);
                zuorishuju.setTextColor(this.getResources().getColor(R.color.color_ccc));
                jinrishuju.setTextColor(this.getResources().getColor(R.color.color_383838));
                break;
            case R.id.zuorishuju:
                // Same as the today tab but with types "2", so the response shows the yesterday
                // pair; the tab colors are swapped.
                types = "2";
                showProgressDialog(getString(R.string.progress), true);
                detailsPersenter.setIncomeDetails(UserId.userIdFeng);
                zuorishuju.setTextColor(this.getResources().getColor(R.color.color_383838));
                jinrishuju.setTextColor(this.getResources().getColor(R.color.color_ccc));
                break;
            case R.id.lookAll:
                LookAllProfitActivity.newIntent(this);
                break;
            default:
                break;
        }
    }

    @Override
    public void getIncomeDetails_success(IncomeDetailsBean ls_bean) {
        dismissProgressDialog();
        //刷新初始化数据
        mDatas.clear();
        Glide.with(this).load(ls_bean.getAgentResult().getHeadPortrait()).diskCacheStrategy(DiskCacheStrategy.ALL).into(agentHead);
        agentName.setText(ls_bean.getAgentResult().getName());
        agentSwitch.setText(ls_bean.getAgentResult().getAgentLevel());
        teamNumber.setText(String.valueOf(ls_bean.getAgentResult().getTeamPeople()));
        balanceNumber.setText(String.valueOf(ls_bean.getAgentResult().getBalance()));
        totalHarvestNumber.setText(String.valueOf(ls_bean.getAgentResult().getGrossIncome()));
        recommendNumber.setText(String.valueOf(ls_bean.getAgentResult().getRecommend()));
        platformNumber.setText(String.valueOf(ls_bean.getAgentResult().getPlatform()));
        groupNumber.setText(String.valueOf(ls_bean.getAgentResult().getTeamMoney()));

        // All four day values are stored as text, so tapping a tab only changes which pair is
        // shown after the fresh response arrives.
        todayOrder = String.valueOf(ls_bean.getAgentResult().getTodayOrder());
        todayMoney = String.valueOf(ls_bean.getAgentResult().getTodayMoney());
        yesterdayOrder = String.valueOf(ls_bean.getAgentResult().getYesterdayOrder());
        yesterdayMoney = String.valueOf(ls_bean.getAgentResult().getYesterdayMoney());
        // For example, with types "2", a yesterday order count of 3 shows "3" in masterNumber, and
        // yesterday's amount goes into incomeMoney.
        if (types.equals("1")){
            masterNumber.setText(todayOrder);
            incomeMoney.setText(todayMoney);
        }else {
            masterNumber.setText(yesterdayOrder);
            incomeMoney.setText(yesterdayMoney);
        }
        if (ls_bean.getIncomeDetailsResult().size() != 0) {
            for (int i = 0; i < ls_bean.getIncomeDetailsResult().size(); i++) {
                // One map per income record; the type and profit are turned into strings, while
                // the name, phone, time and order id go in as returned.
                Map<String, Object> map = new HashMap<String, Object>();
                map.put("agentShopName", ls_bean.getIncomeDetailsResult().get(i).getName());
                map.put("userPhone", ls_bean.getIncomeDetailsResult().get(i).getPhone());
                map.put("rewardType", String.valueOf(ls_bean.getIncomeDetailsResult().get(i).getType()));
                map.put("rewardMoney", String.valueOf(ls_bean.getIncomeDetailsResult().get(i).getProfit()));
                map.put("rewardTiem", ls_bean.getIncomeDetailsResult().get(i).getTime());
                map.put("ordrId", ls_bean.getIncomeDetailsResult().get(i).getOrderId());
                mDatas.add(map);
            }
            // The adapter is notified only after all the rows have been added.
            adapter.notifyDataSetChanged();
            wushujuLinear.setVisibility(View.GONE);
            youLinear.setVisibility(View.VISIBLE);
        }else {
            // With no records the list was just cleared, and the empty-state layout is shown in
            // its place.
            wushujuLinear.setVisibility(View.VISIBLE);
            youLinear.setVisibility(View.GONE);
        }
    }

    @Override
    public void getIncomeDetails_fail(int errorcode, String message) {
        dismissProgressDialog();
        // A failed load shows the empty state, but the profile and totals from an earlier success
        // stay on screen.
        wushujuLinear.setVisibility(View.VISIBLE);
        youLinear.setVisibility(View.GONE);
    }

    @Override
    public void user_token(int errorcode, String message) {

    }

}
