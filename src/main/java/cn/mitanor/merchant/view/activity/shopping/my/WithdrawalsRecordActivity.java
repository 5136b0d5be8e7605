/*
 * Lists the user's withdrawal records and lets the user narrow them by an optional start and end
 * date picked from two date dialogs. Every request goes through getPersenter. It reads both date
 * labels and sends the string "null" for any bound that still shows its default label text,
 * together with the shared page value. Refresh resets page to 10 and load-more adds 10. A change
 * of either date starts a new request at once. MentionNomListPersenter answers through the success
 * or failure callback. These rebuild the shared mDatas list or switch to the empty-state layout.
 */
package cn.mitanor.merchant.view.activity.shopping.my;

import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import cn.mitanor.merchant.bean.shopping.MentionNomListBena;
import cn.mitanor.merchant.configure.UserId;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_MentionNomList;
import cn.mitanor.merchant.presenter.sign.shopping.MentionNomListPersenter;
import cn.mitanor.merchant.view.BaseActivity;
import cn.mitanor.merchant.view.adapter.shopping.WithdrawalsRecordAdapter;
import cn.mitanor.utils.T;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WithdrawalsRecordActivity extends BaseActivity implements View.OnClickListener, V_MentionNomList {
    MentionNomListPersenter nomListPersenter;

    private RecyclerView recyclerView;
    private WithdrawalsRecordAdapter adapter;
    private ImageView returns;
    private List<Map<String, Object>> mDatas;
    private TwinklingRefreshLayout mTwinklingRefreshLayout;
    private int type = 1;
    /**
     * Sent as the third request argument. Refresh sets it back to 10 and each load-more adds 10,
     * so after one load-more the request asks with 20.
     */
    private int page = 10;
    private LinearLayout wushujuLinear, youLinear;
    private RelativeLayout startTime, endTime;
    private TextView start_time_text, end_time_text;
    /**
     * Label text with all spaces removed. getPersenter reads it again before each request, so the
     * values set in initViews are replaced every time.
     */
    private String start, end;

    private Calendar cal;
    /**
     * The current date, captured once in getDate. Both date dialogs open on it, and it is not
     * updated after the user picks a date.
     */
    private int year, month, day;

    public static void newIntent(Context context) {
        Intent intent = new Intent(context, WithdrawalsRecordActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_withdrawals_record);
    }

    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);
        wushujuLinear = (LinearLayout) findViewById(R.id.wushujuLinear);
        youLinear = (LinearLayout) findViewById(R.id.youLinear);
        startTime = (RelativeLayout) findViewById(R.id.startTime);
        endTime = (RelativeLayout) findViewById(R.id.endTime);
        endTime.setOnClickListener(this);
        startTime.setOnClickListener(this);
        start_time_text = (TextView) findViewById(R.id.start_time_text);
        end_time_text = (TextView) findViewById(R.id.end_time_text);
        // Spaces are stripped so the text can be compared exactly with the default label strings
        // in getPersenter.
        start = start_time_text.getText().toString().replace(" ", "");
        end = end_time_text.getText().toString().replace(" ", "");
        // Must run before either date dialog can open, because the dialogs read year, month and
        // day.
        getDate();

        mDatas = new ArrayList<>();
        mTwinklingRefreshLayout = (TwinklingRefreshLayout) findViewById(R.id.withdrawals_swipe);
        SinaRefreshView headerView = new SinaRefreshView(this);
        headerView.setArrowResource(R.mipmap.arrow);
        headerView.setTextColor(0xff745D5C);
        mTwinklingRefreshLayout.setHeaderView(headerView);
        LoadingView loadingView = new LoadingView(this);
        mTwinklingRefreshLayout.setBottomView(loadingView);
        // Unlike the team screen, there is no timed close here. The refresh and load-more
        // animations end only when one of the result callbacks runs.
        mTwinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                type = 1;
                page = 10;
                getPersenter();
            }

            @Override
            public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                type = 2;
                page += 10;
                getPersenter();
            }
        });

        recyclerView = (RecyclerView) findViewById(R.id.withdrawals_recycler);
        adapter = new WithdrawalsRecordAdapter(this, mDatas, new WithdrawalsRecordAdapter.Click() {
            @Override
            public void onClick(View view, int position) {
            }
        });
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void initData() {
        // The presenter is created before the first getPersenter call, which sends the request
        // with whatever the two labels show.
        nomListPersenter = new MentionNomListPersenter(this);
        getPersenter();
    }

    @Override
    public void getMentionNomList_success(MentionNomListBena ls_bean) {
        dismissProgressDialog();
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        // The rows are replaced and not appended, so after load-more the list holds just the
        // enlarged response.
        mDatas.clear();
        if (ls_bean.getList().size() != 0) {
            for (int i = 0; i < ls_bean.getList().size(); i++) {
                Map<String, Object> map = new HashMap<>();
                // The two type keys are always filled with empty strings. Only the amount and time
                // come from the response.
                map.put("withdrawalsType", "");
                map.put("expenditureType", "");
                map.put("withdrawalsMoney", ls_bean.getList().get(i).getCurrentDrawMoney());
                map.put("withdrawalsTiem", ls_bean.getList().get(i).getCreateTimeFormat());
                mDatas.add(map);
            }
            adapter.notifyDataSetChanged();
            wushujuLinear.setVisibility(View.GONE);
            youLinear.setVisibility(View.VISIBLE);
        } else {
            wushujuLinear.setVisibility(View.VISIBLE);
            youLinear.setVisibility(View.GONE);
        }
    }

    @Override
    public void getMentionNomList_fail(int errorcode, String message) {
        dismissProgressDialog();
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        wushujuLinear.setVisibility(View.VISIBLE);
        youLinear.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.returns:
                finish();
                break;
            case R.id.startTime:
                DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker arg0, int year, int month, int day) {
                        // DatePicker months start at 0, so month + 1 is shown and single digits
                        // get a leading zero. For example, month index 2 becomes "03", and day 5
                        // becomes "05".
                        String m = String.valueOf(month + 1);
                        if (month < 9) {
                            m = "0" + (month + 1);
                        }
                        String d = String.valueOf(day);
                        if (day < 10) {
                            d = "0" + day;
                        }
                        start_time_text.setText(year + "-" + m + "-" + d);
                        // Any non-zero year starts a new request at once. getPersenter then uses
                        // this label together with whatever the end label currently shows.
                        if (year != 0) {
                            getPersenter();
                        } else {
                            T.show(WithdrawalsRecordActivity.this, "请选择日期查询");
                        }
                    }
                };
                // The picker opens on the date captured by getDate, not on the date chosen before.
                DatePickerDialog dialog = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, listener, year, month, day);
                dialog.show();
                break;
            case R.id.endTime:
                DatePickerDialog.OnDateSetListener listenerEnd = new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker arg0, int year, int month, int day) {
                        // Same formatting as the start picker, but the result is written to the
                        // end label.
                        String m = String.valueOf(month + 1);
                        if (month < 9) {
                            m = "0" + (month + 1);
                        }
                        String d = String.valueOf(day);
                        if (day < 10) {
                            d = "0" + day;
                        }
                        end_time_text.setText(year + "-" + m + "-" + d);
                        if (year != 0) {
                            getPersenter();
                        } else {
                            T.show(WithdrawalsRecordActivity.this, "请选择日期查询");
                        }
                    }
                };
                DatePickerDialog dialogEnd = new DatePickerDialog(this, AlertDialog.THEME_HOLO_LIGHT, listenerEnd, year, month, day);
                dialogEnd.show();
                break;
            default:
                break;
        }
    }

    /**
     * Builds one request from the two labels. A label that still shows its default text sends the
     * string "null" for that bound, so the four branches cover both set, neither set, only end set
     * and only start set. For example, if only the start label was picked, the request carries the
     * start date and "null". The progress dialog is shown just before each request.
     */
    public void getPersenter() {
        start = start_time_text.getText().toString().replace(" ", "");
        end = end_time_text.getText().toString().replace(" ", "");
        if (!start.equals("开始时间") && !end.equals("结束时间")) {
            showProgressDialog(getString(R.string.progress), true);
            nomListPersenter.getMetionNomList(UserId.userIdFeng, 1, page, start, end);
        } else if (start.equals("开始时间") && end.equals("结束时间")) {
            showProgressDialog(getString(R.string.progress), true);
            nomListPersenter.getMetionNomList(UserId.userIdFeng, 1, page, "null", "null");
        } else if (start.equals("开始时间")) {
            showProgressDialog(getString(R.string.progress), true);
            nomListPersenter.getMetionNomList(UserId.userIdFeng, 1, page, "null", end);
        } else if (end.equals("结束时间")) {
            showProgressDialog(getString(R.string.progress), true);
            nomListPersenter.getMetionNomList(UserId.userIdFeng, 1, page, start, "null");
        }

    }

    /**
     * Fills year, month and day from the current time. month is 0-based, as DatePickerDialog
     * expects.
     */
    private void getDate() {
        //获取Calendar的实例，代表当前时间，默认是的返回值与new Date()接口一致
        cal = Calendar.getInstance();
        year = cal.get(Calendar.YEAR);
        Log.i("wxy", "year" + year);
        month = cal.get(Calendar.MONTH);
        day = cal.get(Calendar.DATE);
    }

    @Override
    public void user_token(int errorcode, String message) {

    }
}
