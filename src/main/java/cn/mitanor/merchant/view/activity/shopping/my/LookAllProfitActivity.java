/*
 * Shows a merchant's income records filtered by an optional start and end date, with
 * pull-to-refresh and load-more. The two date labels also hold the filter state: their text is
 * copied into start and end. While a label still shows its placeholder ("开始时间" or "结束时间"), that
 * bound is sent to IncomeDetailsAddPersenter as the string "null". The first load in initData,
 * refresh, load-more and each date pick all repeat the same four-way branch. Each then waits for
 * getIncomeDetailsAdd_success or getIncomeDetailsAdd_fail, which rebuild mDatas for
 * LookAllProfitAdapter and switch between the empty panel and the list panel.
 */
package cn.mitanor.merchant.view.activity.shopping.my;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.View;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.shopping.IncomeDetailsAddBean;
import cn.mitanor.merchant.configure.UserId;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_IncomeDetailsAdd;
import cn.mitanor.merchant.presenter.sign.shopping.IncomeDetailsAddPersenter;
import cn.mitanor.merchant.view.adapter.shopping.LookAllProfitAdapter;
import cn.mitanor.utils.T;
import cn.mitanor.utils.widget.CustomDatePicker;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.my.fakerti.base.activity.BaseActivity;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LookAllProfitActivity extends BaseActivity implements View.OnClickListener,V_IncomeDetailsAdd {
    /**
     * Rows shown by the adapter, each a map with the keys written in getIncomeDetailsAdd_success.
     * This same list instance is handed to the adapter, so it is cleared and refilled in place and
     * never replaced.
     */
    private List<Map<String, Object>> mDatas;
    private ImageView returns;
    private RecyclerView recyclerView;
    private LookAllProfitAdapter adapter;
    private TwinklingRefreshLayout mTwinklingRefreshLayout;
    private RelativeLayout startTime,endTime;
    //获取系统时间
    private Calendar cal;
    /**
     * Today's date from getDate, used only as the initial selection of both date pickers; month is
     * zero-based, as Calendar returns it.
     */
    private int year, month, day;
    /**
     * Filter bounds, each holding either a yyyy-MM-dd date or the label's placeholder text; every
     * request compares them against the placeholders to decide what to send.
     */
    private String start,end;
    private TextView start_time_text,end_time_text;
    private LinearLayout wushujuLinear,youLinear;
    //下拉刷新需要传的参数
    private int  type=1;
    /**
     * Number of records to request: reset to 10 on refresh and raised by 10 on each load-more,
     * while the page argument passed to the presenter stays 1.
     */
    private int page=10;
    //presenter
    IncomeDetailsAddPersenter addPersenter;
    //自定义时间弹框
    // 自定义开始时间弹框
    private CustomDatePicker customDatePicker;
    // 自定义结束时间弹框
    private CustomDatePicker customDatePicker1;
    /**
     * Starts this screen with no extras; the filters begin from whatever text the layout puts in
     * the two date labels.
     */
    public static void newIntent(Context context){
        Intent intent=new Intent(context, LookAllProfitActivity.class);
        context.startActivity(intent);
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_look_all_profit);

    }
    @Override
    public void initViews() {
        returns= (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);
        wushujuLinear= (LinearLayout) findViewById(R.id.wushujuLinear);
        youLinear= (LinearLayout) findViewById(R.id.youLinear);
        startTime= (RelativeLayout) findViewById(R.id.startTime);
        endTime= (RelativeLayout) findViewById(R.id.endTime);
        endTime.setOnClickListener(this);
        startTime.setOnClickListener(this);
        start_time_text= (TextView) findViewById(R.id.start_time_text);
        end_time_text= (TextView) findViewById(R.id.end_time_text);
        // Reading the labels here captures their initial text, so the first request in initData
        // takes the no-bounds branch when the layout shows the placeholders. Spaces are stripped
        // so that the placeholder comparison and the dates sent carry none.
        start=start_time_text.getText().toString().replace(" ","");
        end=end_time_text.getText().toString().replace(" ","");
        //得到系统时间
        getDate();
        mDatas = new ArrayList<Map<String, Object>>();
        mTwinklingRefreshLayout = (TwinklingRefreshLayout) findViewById(R.id.profit_swipe);
        //设置刷新头部
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.mipmap.arrow);
        headerView.setTextColor(0xff745D5C);
        mTwinklingRefreshLayout.setHeaderView(headerView);
        //设置尾部加载
        LoadingView loadingView = new LoadingView(this);
        mTwinklingRefreshLayout.setBottomView(loadingView);
        //刷新加载监听
        mTwinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Refresh goes back to the first 10 records, undoing any growth from load-more.
                type=1;
                page=10;
                // Four cases: both bounds set sends both; neither set sends "null","null"; only
                // end set sends "null" for start; only start set sends "null" for end. For
                // example, if a date was picked for start but end still reads 结束时间, the last
                // branch sends start and "null".
                if (!start.equals("开始时间")&&!end.equals("结束时间")){
                    showProgressDialog(getString(R.string.progress), true);
                    addPersenter.setIncomeDetailsAdd(UserId.userIdFeng,1,page,start,end);
                }else if (start.equals("开始时间")&&end.equals("结束时间")){
                    showProgressDialog(getString(R.string.progress), true);
                    addPersenter.setIncomeDetailsAdd(UserId.userIdFeng,1,page,"null","null");
                }else if (start.equals("开始时间")){
                    showProgressDialog(getString(R.string.progress), true);
                    addPersenter.setIncomeDetailsAdd(UserId.userIdFeng,1,page,"null",end);
                }else if (end.equals("结束时间")){
                    showProgressDialog(getString(R.string.progress), true);
                    addPersenter.setIncomeDetailsAdd(UserId.userIdFeng,1,page,start,"null");
                }

                // Stops the header after 2000 ms whether or not the response has arrived; the
                // success and fail callbacks also finish it when they run.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishRefreshing();
                    }
                }, 2000);
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                //请求接口
                type=2;
                // For example, after two load-mores the request asks for 30 records from page 1.
                // The success callback clears mDatas before filling it, so the whole list is
                // replaced rather than appended to.
                page=page+10;
                if (!start.equals("开始时间")&&!end.equals("结束时间")){
                    showProgressDialog(getString(R.string.progress), true);
                    addPersenter.setIncomeDetailsAdd(UserId.userIdFeng,1,page,start,end);
                }else if (start.equals("开始时间")&&end.equals("结束时间")){
                    showProgressDialog(getString(R.string.progress), true);
                    addPersenter.setIncomeDetailsAdd(UserId.userIdFeng,1,page,"null","null");
                }else if (start.equals("开始时间")){
                    showProgressDialog(getString(R.string.progress), true);
                    addPersenter.setIncomeDetailsAdd(UserId.userIdFeng,1,page,"null",end);
                }else if (end.equals("结束时间")){
                    showProgressDialog(getString(R.string.progress), true);
                    addPersenter.setIncomeDetailsAdd(UserId.userIdFeng,1,page,start,"null");
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();

                    }
                }, 2000);
            }
        });
        recyclerView = (RecyclerView) findViewById(R.id.profit_recycler);
        // The item click callback is empty, so tapping a row does nothing.
        adapter = new LookAllProfitAdapter(LookAllProfitActivity.this, mDatas, new LookAllProfitAdapter.Click() {
            //点击
            @Override
            public void onClick(View v, int pos) {
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void initData() {
        // Every listener set up in initViews calls this presenter, and this method reads start and
        // end, which initViews sets. So initViews must run before initData, and no request can be
        // made until the presenter exists.
        addPersenter=new IncomeDetailsAddPersenter(this);
        if (!start.equals("开始时间")&&!end.equals("结束时间")){
            showProgressDialog(getString(R.string.progress), true);
            addPersenter.setIncomeDetailsAdd(UserId.userIdFeng,1,page,start,end);
        }else if (start.equals("开始时间")&&end.equals("结束时间")){
            showProgressDialog(getString(R.string.progress), true);
            addPersenter.setIncomeDetailsAdd(UserId.userIdFeng,1,page,"null","null");
        }else if (start.equals("开始时间")){
            showProgressDialog(getString(R.string.progress), true);
            addPersenter.setIncomeDetailsAdd(UserId.userIdFeng,1,page,"null",end);
        }else if (end.equals("结束时间")){
            showProgressDialog(getString(R.string.progress), true);
            addPersenter.setIncomeDetailsAdd(UserId.userIdFeng,1,page,start,"null");
        }
    }

    @Override
    public void user_token(int errorcode, String message) {

    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.returns:
                finish();
                break;
            case R.id.startTime:
                // 日期格式为yyyy-MM-dd
                DatePickerDialog.OnDateSetListener onDateSetListener_start = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker arg0, int year, int month, int day) {
                        String m="",d="";
                        // month is zero-based, so indices 0–8 need a leading zero after adding 1.
                        // For example, month 2 and day 5 produce "03" and "05", and the label
                        // becomes year-03-05.
                        if(month < 9){
                            m = String.valueOf(month+1);
                            m="0"+(month+1);
                        }else{
                            m = String.valueOf(month+1);
                        }
                        if(day < 10){
                            d = String.valueOf(day);
                            d="0"+day;
                        }else{
                            d = String.valueOf(day);
                        }
                        start_time_text.setText(year+"-"+m+"-"+d);
                        // Both labels are read again so that the other bound keeps its current
                        // value. The record count left by earlier refreshes or load-mores is
                        // reused.
                        if (year!=0){
                            start=start_time_text.getText().toString().replace(" ","");
                            end=end_time_text.getText().toString().replace(" ","");
                            if (!start.equals("开始时间")&&!end.equals("结束时间")){
                                showProgressDialog(getString(R.string.progress), true);
                                addPersenter.setIncomeDetailsAdd(UserId.userIdFeng,1,page,start,end);
                            }else if (start.equals("开始时间")&&end.equals("结束时间")){
                                showProgressDialog(getString(R.string.progress), true);
                                addPersenter.setIncomeDetailsAdd(UserId.userIdFeng,1,page,"null","null");
                            }else if (start.equals("开始时间")){
                                showProgressDialog(getString(R.string.progress), true);
                                addPersenter.setIncomeDetailsAdd(UserId.userIdFeng,1,page,"null",end);
                            }else if (end.equals("结束时间")){
                                showProgressDialog(getString(R.string.progress), true);
                                addPersenter.setIncomeDetailsAdd(UserId.userIdFeng,1,page,start,"null");
                            }

                        }else {
                            // Shown only when the picker reports year 0, instead of sending a
                            // request.
                            T.show(LookAllProfitActivity.this,"请选择日期查询");
                        }
                    }
                };
                // Opens on the date captured by getDate, not on the date picked last time.
                DatePickerDialog timePickerDialog = new DatePickerDialog(LookAllProfitActivity.this, 3, onDateSetListener_start, year, month, day);
                timePickerDialog.show();
                break;
            case R.id.endTime:
                // 日期格式为yyyy-MM-dd
                DatePickerDialog.OnDateSetListener onDateSetListener_end = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker arg0, int year, int month, int day) {
                        String m="",d="";
                        // Same zero padding as the start picker, but the result goes into the end
                        // label.
                        if(month < 9){
                            m = String.valueOf(month+1);
                            m="0"+(month+1);
                        }else{
                            m = String.valueOf(month+1);
                        }
                        if(day < 10){
                            d = String.valueOf(day);
                            d="0"+day;
                        }else{
                            d = String.valueOf(day);
                        }
                        end_time_text.setText(year+"-"+m+"-"+d);
                        // Same request branch as the start picker, run after the new end date is
                        // written.
                        if (year!=0){
                            start=start_time_text.getText().toString().replace(" ","");
                            end=end_time_text.getText().toString().replace(" ","");
                            if (!start.equals("开始时间")&&!end.equals("结束时间")){
                                showProgressDialog(getString(R.string.progress), true);
                                addPersenter.setIncomeDetailsAdd(UserId.userIdFeng,1,page,start,end);
                            }else if (start.equals("开始时间")&&end.equals("结束时间")){
                                showProgressDialog(getString(R.string.progress), true);
                                addPersenter.setIncomeDetailsAdd(UserId.userIdFeng,1,page,"null","null");
                            }else if (start.equals("开始时间")){
                                showProgressDialog(getString(R.string.progress), true);
                                addPersenter.setIncomeDetailsAdd(UserId.userIdFeng,1,page,"null",end);
                            }else if (end.equals("结束时间")){
                                showProgressDialog(getString(R.string.progress), true);
                                addPersenter.setIncomeDetailsAdd(UserId.userIdFeng,1,page,start,"null");
                            }

                        }else {
                            T.show(LookAllProfitActivity.this,"请选择日期查询");
                        }
                    }
                };
                DatePickerDialog timePickerDialog_end = new DatePickerDialog(LookAllProfitActivity.this, 3, onDateSetListener_end, year, month, day);
                timePickerDialog_end.show();
                break;
        }
    }
    /**
     * Captures the current date once, when initViews runs, so the pickers always open on the day
     * the screen was created.
     */
    private void getDate(){
        cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        Log.i("wxy","year"+year);
        month = cal.get(Calendar.MONTH);
        day = cal.get(Calendar.DATE);
    }
    //获取收益明细时间
    @Override
    public void getIncomeDetailsAdd_success(IncomeDetailsAddBean ls_bean) {
        // Both finish calls run whichever gesture started the request, so the header or footer is
        // closed either way.
        dismissProgressDialog();
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        // Old rows are dropped before the size check. On an empty result the adapter is not
        // notified, but the list panel is hidden and the empty panel shown.
        mDatas.clear();
        if (ls_bean.getList().size()!=0){
            for (int i=0;i<ls_bean.getList().size();i++){
                Map<String, Object> map = new HashMap<String, Object>();
                // These keys are what the adapter reads; type and profit are stored as strings
                // through String.valueOf.
                map.put("agentShopName",ls_bean.getList().get(i).getName());
                map.put("userPhone",ls_bean.getList().get(i).getPhone());
                map.put("rewardType",String.valueOf(ls_bean.getList().get(i).getType()));
                map.put("rewardMoney",String.valueOf(ls_bean.getList().get(i).getProfit()));
                map.put("rewardTiem",ls_bean.getList().get(i).getTime());
                map.put("ordrId",ls_bean.getList().get(i).getOrderId());
                mDatas.add(map);
            }
            adapter.notifyDataSetChanged();
            wushujuLinear.setVisibility(View.GONE);
            youLinear.setVisibility(View.VISIBLE);
        }else {
            wushujuLinear.setVisibility(View.VISIBLE);
            youLinear.setVisibility(View.GONE);
        }
    }

    @Override
    public void getIncomeDetailsAdd_fail(int errorcode, String message) {
        // A failure shows the empty panel but leaves mDatas and the adapter as they were.
        dismissProgressDialog();
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        wushujuLinear.setVisibility(View.VISIBLE);
        youLinear.setVisibility(View.GONE);
    }


}
