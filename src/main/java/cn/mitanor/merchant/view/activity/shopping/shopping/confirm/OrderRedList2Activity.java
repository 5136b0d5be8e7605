/*
 * Shows the user's red envelopes in a pull-to-refresh list and hands the chosen one back to the
 * caller as an activity result. initViews reads the launching intent's "mon", "shopid" and
 * "typeID" extras and wires up the refresh layout and adapter. initData creates the presenter and
 * sends the first request with UserId.userIdFeng. Each answer arrives in
 * getUserEnvelopes2_success, getUserEnvelopes2_fail or user_token; these close the progress
 * dialog, rebuild mDatas or leave it as it is, and switch between wushujuLinear and youLinear.
 * Tapping a row returns its money and id with result code 1 and closes the screen.
 */
package cn.mitanor.merchant.view.activity.shopping.shopping.confirm;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.shopping.UserEnvelopes2Bean;
import cn.mitanor.merchant.configure.UserId;
import cn.mitanor.merchant.configure.UserToken;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_UserEnvelopes2;
import cn.mitanor.merchant.presenter.sign.shopping.UserEnvelopes2Persenter;
import cn.mitanor.merchant.view.BaseActivity;
import cn.mitanor.merchant.view.adapter.shopping.OederRedList2Adapter;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe 红包之后再进行订单确认
 */
public class OrderRedList2Activity extends BaseActivity implements View.OnClickListener, V_UserEnvelopes2 {

    private ImageView returns;
    private LinearLayout wushujuLinear,youLinear;
    private TwinklingRefreshLayout mTwinklingRefreshLayout;
    private RecyclerView recyclerView;
    /**
     * One map per envelope row, shared by reference with the adapter; it is cleared and refilled
     * in place so the adapter sees each new response without being rebuilt.
     */
    private List<Map<String, Object>> mDatas;
    private OederRedList2Adapter adapter;
    /**
     * A pull-down refresh sets this to 1 and a load-more sets it to 2; page restarts at 1 on
     * refresh and grows by one on each load-more.
     */
    private int type = 1;
    private int page = 1;

    /**
     * Starts the screen without the extras read in initViews, so getStringExtra gives null for
     * each of them on this path.
     */
    public static void newIntent(Context context) {
        Intent intent = new Intent(context, OrderRedList2Activity.class);
        context.startActivity(intent);
    }

    UserEnvelopes2Persenter envelopesPersenter;
    /**
     * Copied from the launching intent and added to every row map so the adapter can read them for
     * each row.
     */
    private String money,shopid,typeID;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_red_list2);
    }

    @Override
    public void initViews() {
        returns = (ImageView)findViewById(R.id.returns);
        returns.setOnClickListener(this);

        wushujuLinear = (LinearLayout)findViewById(R.id.wushujuLinear);
        youLinear = (LinearLayout)findViewById(R.id.youLinear);

        Intent i = getIntent();
        money = i.getStringExtra("mon");
        shopid = i.getStringExtra("shopid");
        typeID = i.getStringExtra("typeID");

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
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                type = 1;
                page = 1;
                showProgressDialog(getString(R.string.progress), false);
                envelopesPersenter.getUserEnvelopes2(UserId.userIdFeng);
            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                type = 2;
                page++;
                showProgressDialog(getString(R.string.progress), false);
                envelopesPersenter.getUserEnvelopes2(UserId.userIdFeng);
            }
        });
        //数据
        recyclerView = (RecyclerView)findViewById(R.id.orderRed_recycler);
        // The click reads the row's map by position, so position must index the current mDatas.
        // The result carries that map's money and id as strings under result code 1, and finish
        // then closes the screen so the caller receives it.
        adapter = new OederRedList2Adapter(this, mDatas, new OederRedList2Adapter.Click() {
            @Override
            public void onClick1(View view, int position) {
                Intent intent = new Intent();
                intent.putExtra("money",mDatas.get(position).get("money").toString());
                intent.putExtra("id",mDatas.get(position).get("id").toString());
                setResult(1,intent);
                finish();
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The dialog shown here is dismissed by whichever of the three callbacks answers.
        showProgressDialog(getString(R.string.progress), false);
        //实例化
        envelopesPersenter = new UserEnvelopes2Persenter(this);
        //调用
        envelopesPersenter.getUserEnvelopes2(UserId.userIdFeng);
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
    public void getUserEnvelopes2_success(List<UserEnvelopes2Bean> ls_bean) {
        // Both indicators are finished because this one callback serves refresh and load-more
        // alike.
        dismissProgressDialog();
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        // The list is replaced, not appended: a load-more answer with 2 envelopes leaves exactly 2
        // rows, whatever was shown before.
        mDatas.clear();
        // With 3 beans the adapter shows 3 rows and youLinear is visible. An empty answer still
        // notifies the adapter so old rows disappear, then wushujuLinear is shown instead.
        if (ls_bean.size() != 0) {
            for (int i = 0; i < ls_bean.size(); i++){
                Map<String, Object> map = new HashMap<>();
                map.put("money",ls_bean.get(i).getEnvelopeMoney());
                map.put("exclusiveRed",ls_bean.get(i).getEnvelopeName());
                map.put("conditionRed",ls_bean.get(i).getReductionMoney());
                map.put("orderTiem",ls_bean.get(i).getUsableTime());
                map.put("status",ls_bean.get(i).getStatus());
                map.put("id",ls_bean.get(i).getId());
                map.put("typeId",ls_bean.get(i).getTypeId());
                map.put("shopId",ls_bean.get(i).getShopId());


                // These keys differ only in case from the bean's "shopId" and "typeId" above, so
                // each row holds both the bean's values and the intent's values.
                map.put("shopid",shopid);
                map.put("mon",money);
                map.put("typeID",typeID);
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
    public void getUserEnvelopes2_fail(int errorcode, String message) {
        dismissProgressDialog();
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        // On failure mDatas keeps its old rows, but the empty-state panel is shown in their place.
        wushujuLinear.setVisibility(View.VISIBLE);
        youLinear.setVisibility(View.GONE);
    }

    @Override
    public void user_token(int errorcode, String message) {
        // Only the dialog is closed here; the refresh indicators are left running while UserToken
        // handles the error code and message.
        dismissProgressDialog();
        UserToken.getUserToken(this,errorcode,message);
    }
}
