/*
 * Shows a merchant's balance screen: income, spending, withdrawable balance, points and a list of
 * balance entries. The entries can be filtered by a start date, an end date and an
 * all/income/spending type. Every query goes through detailedPersenter, which calls back
 * getBudgetDetailed_success or getBudgetDetailed_fail to fill or empty the list. onResume also
 * asks listPersenter for the bound bank card; the card it reports decides whether "withdraw now"
 * opens the withdrawal screen or a dialog offering to add a card. The query fields start, end,
 * page and Btype are shared state that each trigger rewrites before it sends a request.
 */
package cn.mitanor.merchant.view.activity.shopping.my;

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
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.shopping.AddBankCardsListBean;
import cn.mitanor.merchant.bean.shopping.BudgetDetailedBean;
import cn.mitanor.merchant.configure.UserId;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_AddCardList;
import cn.mitanor.merchant.presenter.sign.V.shopping.V_BudgetDetailed;
import cn.mitanor.merchant.presenter.sign.shopping.AddBankCardListPersenter;
import cn.mitanor.merchant.presenter.sign.shopping.BudgetDetailedPersenter;
import cn.mitanor.merchant.view.activity.shopping.shopping.city.CommonPopWindow;
import cn.mitanor.merchant.view.adapter.shopping.BalanceAdapter;
import cn.mitanor.merchant.view.dialog.dg.shopping.WithdrawalDialog;
import cn.mitanor.utils.T;
import cn.mitanor.utils.widget.CustomDatePicker;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;
import com.my.fakerti.base.activity.BaseActivity;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 余额的详细
 */
public class BalanceActivity extends BaseActivity implements View.OnClickListener, V_BudgetDetailed, CommonPopWindow.ViewClickListener, V_AddCardList {


    private TextView expenditureMoney;
    private TextView incomeMoney;
    private TextView balanceMoney;
    private TextView balanceBankCard;
    private TextView mentionNow;
    private ImageView returns;
    private RelativeLayout startTime;
    private RelativeLayout endTime;
    private TextView start_time_text;
    private TextView end_time_text;
    private TwinklingRefreshLayout mTwinklingRefreshLayout;
    private RecyclerView recyclerView;
    private RelativeLayout allRe;
    private TextView all;
    private LinearLayout wushujuLinear;
    private LinearLayout youLinear;

    private int month;
    private int year;
    private int day;
    private Calendar cal;
    private CustomDatePicker customDatePicker1;
    private CustomDatePicker customDatePicker;


    private int type = 1;//1 下拉    2 上拉
    /**
     * Size value passed with every detail request; pull-down resets it to 10 and each load-more
     * adds 10, so the third load-more asks for 40.
     */
    private int page = 10;
    /**
     * Dates read from the two date labels with spaces removed; the placeholder texts "开始时间" and
     * "结束时间" mean no date is chosen, and they are then sent as the string "null".
     */
    private String start;
    private String end;

    /**
     * The same list object is handed to the adapter, so it must be cleared and refilled in place,
     * never replaced, or the adapter would keep showing the old list.
     */
    private List<Map<String, Object>> mDatas;
    private BalanceAdapter adapter;

    String bankName;
    /**
     * Stays null until the card query returns a card; the withdraw button uses null to mean no
     * bound card.
     */
    String bankCard;
    String name;
    /**
     * Passed on unchanged when the user goes to add a card; null if the card query never supplied
     * one.
     */
    String idCard;
    /**
     * Created only in onResume, so every refresh, date or filter handler that uses it depends on
     * onResume having run first.
     */
    BudgetDetailedPersenter detailedPersenter;
    TextView integral;
    WithdrawalDialog withdrawalDialog;
    AddBankCardListPersenter listPersenter;
    /**
     * Sent as the last argument of every detail query and changed only by the three filter options
     * in the popup.
     */
    private int Btype = 1;//1是查询全部，2是查询收入，3是查询支出
    String card;

    //启动这个Activity的Intent
    public static void newIntent(Context context) {
        // Nothing is passed in the Intent; the screen loads all of its data itself when it
        // resumes.
        Intent intent = new Intent(context, BalanceActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Finding views and wiring listeners happen in initViews, not here.
        setContentView(R.layout.activity_balance);
    }

    @Override
    public void initViews() {
        returns = (ImageView) findViewById(R.id.returns);
        returns.setOnClickListener(this);

        wushujuLinear = (LinearLayout) findViewById(R.id.wushujuLinear);
        youLinear = (LinearLayout) findViewById(R.id.youLinear);

        integral = (TextView) findViewById(R.id.integral);

        startTime = (RelativeLayout) findViewById(R.id.startTime);
        endTime = (RelativeLayout) findViewById(R.id.endTime);
        endTime.setOnClickListener(this);
        startTime.setOnClickListener(this);
        start_time_text = (TextView) findViewById(R.id.start_time_text);
        end_time_text = (TextView) findViewById(R.id.end_time_text);
        // Read once from the labels as laid out; every query recomputes these values before it
        // sends, so this first read only fills the fields early.
        start = start_time_text.getText().toString().replace(" ", "");
        end = end_time_text.getText().toString().replace(" ", "");

        all = (TextView) findViewById(R.id.all);

        // Today's date must be loaded here, because both date dialogs use year, month and day as
        // their first selection.
        getDate();


        balanceBankCard = (TextView) findViewById(R.id.balanceBankCard);//点击查询名下的所有银行卡
        balanceBankCard.setOnClickListener(this);

        balanceMoney = (TextView) findViewById(R.id.balanceMoney);//零钱数

        mentionNow = (TextView) findViewById(R.id.mentionNow);//立即提现
        mentionNow.setOnClickListener(this);

        expenditureMoney = (TextView) findViewById(R.id.expenditureMoney);//支出
        incomeMoney = (TextView) findViewById(R.id.incomeMoney);//收入


        allRe = (RelativeLayout) findViewById(R.id.allRe);
        allRe.setOnClickListener(this);


        // Created before the adapter below, which keeps a reference to this list.
        mDatas = new ArrayList<>();
        mTwinklingRefreshLayout = (TwinklingRefreshLayout) findViewById(R.id.balance_swipe);
        SinaRefreshView headerView1 = new SinaRefreshView(this);
        headerView1.setArrowResource(R.mipmap.arrow);
        headerView1.setTextColor(0xff745D5C);
        mTwinklingRefreshLayout.setHeaderView(headerView1);
        LoadingView loadingView1 = new LoadingView(this);
        mTwinklingRefreshLayout.setBottomView(loadingView1);
        // Both handlers rebuild the query from the current labels. A pull-down resets the size to
        // 10, and a load-more grows it by 10. Because the success callback clears and rebuilds the
        // list, a load-more replaces the rows with a longer result instead of appending to them.
        mTwinklingRefreshLayout.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(TwinklingRefreshLayout refreshLayout) {
                type = 1;
                page = 10;
                start = start_time_text.getText().toString().replace(" ", "");
                end = end_time_text.getText().toString().replace(" ", "");
                // Any choice of dates gives one of four cases: both chosen, neither chosen, only
                // the end chosen, or only the start chosen. An unchosen side is sent as the string
                // "null". For example, with only an end date of 2020-01-05, the query is ("null",
                // "2020-01-05").
                if (!start.equals("开始时间") && !end.equals("结束时间")) {
                    showProgressDialog(getString(R.string.progress), true);
                    // The second argument is always 1; only the size value and the filters change
                    // between requests.
                    detailedPersenter.setBudgetDetailed(UserId.userIdFeng, 1, page, start, end, Btype);

                } else if (start.equals("开始时间") && end.equals("结束时间")) {
                    showProgressDialog(getString(R.string.progress), true);

                    detailedPersenter.setBudgetDetailed(UserId.userIdFeng, 1, page, "null", "null", Btype);

                } else if (start.equals("开始时间")) {
                    showProgressDialog(getString(R.string.progress), true);

                    detailedPersenter.setBudgetDetailed(UserId.userIdFeng, 1, page, "null", end, Btype);

                } else if (end.equals("结束时间")) {
                    showProgressDialog(getString(R.string.progress), true);
                    detailedPersenter.setBudgetDetailed(UserId.userIdFeng, 1, page, start, "null", Btype);
                }

            }

            @Override
            public void onLoadMore(TwinklingRefreshLayout refreshLayout) {
                type = 2;
                // The size grows before the request, so after two load-more gestures from a fresh
                // refresh the request size is 30.
                page = page + 10;
                start = start_time_text.getText().toString().replace(" ", "");
                end = end_time_text.getText().toString().replace(" ", "");
                if (!start.equals("开始时间") && !end.equals("结束时间")) {
                    showProgressDialog(getString(R.string.progress), true);
                    detailedPersenter.setBudgetDetailed(UserId.userIdFeng, 1, page, start, end, Btype);

                } else if (start.equals("开始时间") && end.equals("结束时间")) {
                    showProgressDialog(getString(R.string.progress), true);

                    detailedPersenter.setBudgetDetailed(UserId.userIdFeng, 1, page, "null", "null", Btype);

                } else if (start.equals("开始时间")) {
                    showProgressDialog(getString(R.string.progress), true);

                    detailedPersenter.setBudgetDetailed(UserId.userIdFeng, 1, page, "null", end, Btype);

                } else if (end.equals("结束时间")) {
                    showProgressDialog(getString(R.string.progress), true);
                    detailedPersenter.setBudgetDetailed(UserId.userIdFeng, 1, page, start, "null", Btype);
                }
            }
        });


        recyclerView = (RecyclerView) findViewById(R.id.balance_recycler);
        adapter = new BalanceAdapter(BalanceActivity.this, mDatas, new BalanceAdapter.Click() {
            @Override
            public void onClick(View view, int position) {
            }
        });
        // A vertical list; the row click callback passed to the adapter above does nothing.
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        recyclerView.setAdapter(adapter);
    }

    /**
     * Empty, because the data load starts in onResume so that it runs again each time the screen
     * returns to the front.
     */
    @Override
    public void initData() {


    }

    @Override
    protected void onResume() {
        super.onResume();
        //预算余额明细
        detailedPersenter = new BudgetDetailedPersenter(this);
        //查询银行卡
        listPersenter = new AddBankCardListPersenter(this);
        // Asynchronous; its result arrives later in getAddCardList_success or getAddCardList_fail,
        // which set or leave bankCard.
        listPersenter.getAddCard(UserId.userIdFeng);

        start = start_time_text.getText().toString().replace(" ", "");
        end = end_time_text.getText().toString().replace(" ", "");
        // Keeps the filters already on screen when returning here, so a date range chosen before
        // leaving is queried again with the current size and type.
        if (!start.equals("开始时间") && !end.equals("结束时间")) {
            showProgressDialog(getString(R.string.progress), true);
            detailedPersenter.setBudgetDetailed(UserId.userIdFeng, 1, page, start, end, Btype);

        } else if (start.equals("开始时间") && end.equals("结束时间")) {
            showProgressDialog(getString(R.string.progress), true);

            detailedPersenter.setBudgetDetailed(UserId.userIdFeng, 1, page, "null", "null", Btype);

        } else if (start.equals("开始时间")) {
            showProgressDialog(getString(R.string.progress), true);

            detailedPersenter.setBudgetDetailed(UserId.userIdFeng, 1, page, "null", end, Btype);

        } else if (end.equals("结束时间")) {
            showProgressDialog(getString(R.string.progress), true);
            detailedPersenter.setBudgetDetailed(UserId.userIdFeng, 1, page, start, "null", Btype);
        }
    }


    @Override
    public void getAddCardList_success(AddBankCardsListBean ls_bean) {
        // Both presenters can start at once on resume, and each callback dismisses the progress
        // dialog; the first answer to arrive hides it.
        dismissProgressDialog();
        // The bank name and card number are always overwritten, so a removed card is cleared.
        // The real name and ID card are overwritten only when present, so a missing one keeps the
        // earlier value.
        bankName = ls_bean.getBankName();
        bankCard = ls_bean.getBankCard();
        if (ls_bean.getRealName() != null) {
            name = ls_bean.getRealName();
        }
        if (ls_bean.getUserIdCard() != null) {
            idCard = ls_bean.getUserIdCard();
        }
    }

    @Override
    public void getAddCardList_fail(int errorcode, String message) {
        // A failed card query leaves bankCard as it was, so on the first load it stays null and
        // "withdraw now" offers to add a card.
        dismissProgressDialog();
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.returns:
                finish();
                break;
            case R.id.balanceBankCard://点击查询名下所有银行卡
                // Card screens launched from here make onResume run again on return, which reloads
                // the card data.
                MyBankCardActivity.newIntent(this);
                break;
            case R.id.mentionNow://立即提现
                // Relies on the card query having finished; a tap before it returns sees null and
                // shows the add-card dialog even if a card exists.
                if (bankCard != null) {
                    //立即提现
                    MentionNowActivity.newIntent(BalanceActivity.this, bankCard, bankName);
                } else {
                    //提示添加银行卡
                    if (withdrawalDialog == null) {
                        // The dialog is built once and reused, while its click listener is
                        // replaced on each tap; the replacement always captures the current name
                        // and idCard.
                        withdrawalDialog = new WithdrawalDialog(BalanceActivity.this);
                    }
                    withdrawalDialog.setOnClickDialog(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // The "add" mode plus the real name and ID card from the last card
                            // query are handed on, and either may be null.
                            BalanceBankCardActivity.newIntent(BalanceActivity.this, "add", name, idCard);
                            withdrawalDialog.dismiss();
                        }
                    });
                    withdrawalDialog.show();
                }

                break;

            // DatePickerDialog reports months as 0 to 11, so the label uses month + 1. The month <
            // 9 test pads exactly the months that become 1 to 9; for example, month 2 and day 5
            // become "2024-03-05" (year shown for illustration).
            case R.id.startTime:
                // 日期格式为yyyy-MM-dd
                DatePickerDialog.OnDateSetListener listener = new DatePickerDialog.OnDateSetListener() {
                    // 绑定监听器
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        String m, d;
                        m = String.valueOf((month + 1));
                        if (month < 9) {
                            m = "0" + (month + 1);
                        }
                        d = String.valueOf(day);
                        if (day < 10) {
                            d = "0" + (day);
                        }
                        start_time_text.setText(year + "-" + m + "-" + d);
                        //判断是否已经选择日期
                        if (year != 0) {
                            start = start_time_text.getText().toString().replace(" ", "");
                            end = end_time_text.getText().toString().replace(" ", "");
                            if (!start.equals("开始时间") && !end.equals("结束时间")) {
                                showProgressDialog(getString(R.string.progress), true);
                                detailedPersenter.setBudgetDetailed(UserId.userIdFeng, 1, page, start, end, Btype);

                            } else if (start.equals("开始时间") && end.equals("结束时间")) {
                                showProgressDialog(getString(R.string.progress), true);

                                detailedPersenter.setBudgetDetailed(UserId.userIdFeng, 1, page, "null", "null", Btype);

                            } else if (start.equals("开始时间")) {
                                showProgressDialog(getString(R.string.progress), true);

                                detailedPersenter.setBudgetDetailed(UserId.userIdFeng, 1, page, "null", end, Btype);

                            } else if (end.equals("结束时间")) {
                                showProgressDialog(getString(R.string.progress), true);
                                detailedPersenter.setBudgetDetailed(UserId.userIdFeng, 1, page, start, "null", Btype);
                            }
                        } else {
                            T.show(BalanceActivity.this, "请选择日期查询");
                        }

                    }
                };
                // Opens on the date loaded by getDate and not on the last picked date, because
                // picking never writes back to year, month or day.
                DatePickerDialog dialog = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, listener, year, month, day);
                dialog.show();
                break;
            // Same as the start picker, but writes the end label; the query then combines it with
            // whatever the start label holds.
            case R.id.endTime:
                // 日期格式为yyyy-MM-dd
                DatePickerDialog.OnDateSetListener listenerEnd = new DatePickerDialog.OnDateSetListener() {
                    // 绑定监听器
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        String m, d;
                        m = String.valueOf((month + 1));
                        if (month < 9) {
                            m = "0" + (month + 1);
                        }
                        d = String.valueOf(day);
                        if (day < 10) {
                            d = "0" + (day);
                        }
                        // Written before the query so that the end value read just below is the
                        // date just picked.
                        end_time_text.setText(year + "-" + m + "-" + d);
                        //判断是否已经选择日期
                        if (year != 0) {
                            start = start_time_text.getText().toString().replace(" ", "");
                            end = end_time_text.getText().toString().replace(" ", "");
                            if (!start.equals("开始时间") && !end.equals("结束时间")) {
                                showProgressDialog(getString(R.string.progress), true);
                                detailedPersenter.setBudgetDetailed(UserId.userIdFeng, 1, page, start, end, Btype);

                            } else if (start.equals("开始时间") && end.equals("结束时间")) {
                                showProgressDialog(getString(R.string.progress), true);

                                detailedPersenter.setBudgetDetailed(UserId.userIdFeng, 1, page, "null", "null", Btype);

                            } else if (start.equals("开始时间")) {
                                showProgressDialog(getString(R.string.progress), true);

                                detailedPersenter.setBudgetDetailed(UserId.userIdFeng, 1, page, "null", end, Btype);

                            } else if (end.equals("结束时间")) {
                                showProgressDialog(getString(R.string.progress), true);
                                detailedPersenter.setBudgetDetailed(UserId.userIdFeng, 1, page, start, "null", Btype);
                            }
                        } else {
                            T.show(BalanceActivity.this, "请选择日期查询");
                        }

                    }
                };
                // Starts on the date loaded by getDate, not on the end date already shown.
                DatePickerDialog dialogEnd = new DatePickerDialog(this, DatePickerDialog.THEME_HOLO_LIGHT, listenerEnd, year, month, day);
                dialogEnd.show();
                break;
            case R.id.allRe:
                // Opens the all/income/spending menu; its options are wired in getChildView.
                showDownPopClick1(view);
                break;
        }
    }

    @Override
    public void getBudgetDetailed_success(BudgetDetailedBean ls_bean) {
        dismissProgressDialog();
        // Finishes both the refresh and load-more animations, because this callback doesn't know
        // which gesture started the request, and ending one that isn't running is harmless here.
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        // Clearing happens before the rows are rebuilt, so each response replaces the whole list
        // rather than adding to it.
        mDatas.clear();
        // "0.00" keeps one integer digit, so 0.5 shows as "0.50" and 12.5 as "12.50", as in the
        // rows below.
        DecimalFormat df = new DecimalFormat("0.00");
        expenditureMoney.setText("支出￥" + df.format(ls_bean.getConsume()));
        incomeMoney.setText("收入￥" + df.format(ls_bean.getIncome()));
        // Unlike the two totals above, the balance and points are shown through String.valueOf,
        // with no two-decimal format.
        balanceMoney.setText(String.valueOf(ls_bean.getDrawMoney()));
        integral.setText(String.valueOf(ls_bean.getIntegral()));
        // With no entries, the empty-state panel is shown in place of the list, and the adapter is
        // not notified of the clear.
        if (ls_bean.getPageInfo().size() != 0) {
            for (int i = 0; i < ls_bean.getPageInfo().size(); i++) {
                Map<String, Object> map = new HashMap<>();
                // Each entry becomes a map whose keys are what BalanceAdapter reads; renaming a
                // key here needs the same change there.
                map.put("agentShopName", ls_bean.getPageInfo().get(i).getName());
                map.put("userPhone", "用户" + ls_bean.getPageInfo().get(i).getPhone());
                map.put("rewardType", String.valueOf(ls_bean.getPageInfo().get(i).getType()));
                // "rewardMoney" holds the raw value, while "currentMoney" below holds the same
                // amount to two decimals; for example, 3.5 is stored as "3.5" and "3.50".
                map.put("rewardMoney", String.valueOf(ls_bean.getPageInfo().get(i).getCurrentMoney()));
                double c = ls_bean.getPageInfo().get(i).getCurrentMoney();
                java.text.DecimalFormat myformat = new java.text.DecimalFormat("0.00");
                String str = myformat.format(c);
                map.put("currentMoney", str);
                // The same time is stored under two keys, so that either key yields it.
                map.put("rewardTiem", ls_bean.getPageInfo().get(i).getTime());
                map.put("rewardTIEM", ls_bean.getPageInfo().get(i).getTime());
                map.put("ordrId", ls_bean.getPageInfo().get(i).getOrderId());
                map.put("payType", ls_bean.getPageInfo().get(i).getPayType());
                mDatas.add(map);
            }
            // One full notify after all rows are added is enough, because the whole list was just
            // rebuilt.
            adapter.notifyDataSetChanged();
            wushujuLinear.setVisibility(View.GONE);
            youLinear.setVisibility(View.VISIBLE);
        } else {
            wushujuLinear.setVisibility(View.VISIBLE);
            youLinear.setVisibility(View.GONE);
        }
    }


    @Override
    public void getBudgetDetailed_fail(int errorcode, String message) {
        dismissProgressDialog();
        mTwinklingRefreshLayout.onFinishRefresh();
        mTwinklingRefreshLayout.onFinishLoadMore();
        // The empty panel is shown on failure, but mDatas is not cleared, so the earlier rows are
        // still held by the adapter behind the hidden list.
        wushujuLinear.setVisibility(View.VISIBLE);
        youLinear.setVisibility(View.GONE);
    }

    /**
     * This activity is registered as the popup's view listener, so building the popup calls
     * getChildView with R.layout.all_balance, and that call wires the three options before the
     * popup is shown below the tapped view.
     */
    public void showDownPopClick1(View x) {
        CommonPopWindow.newBuilder()
                .setView(R.layout.all_balance)
                .setViewOnClickListener(this)
                .build(this)
                .showAsDown(x);
    }

    @Override
    public void getChildView(PopupWindow mPopupWindow, View view, int mLayoutResId) {
        // Only the all_balance layout is handled; any other layout id comes through with no
        // listeners attached.
        switch (mLayoutResId) {
            case R.layout.all_balance:
                TextView alla = (TextView) view.findViewById(R.id.alla);
                alla.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Each option sets Btype to 1, 2 or 3, updates the label to match, closes
                        // the popup, and runs the same four-case date query with the current size
                        // value.
                        Btype = 1;
                        all.setText("全部");
                        mPopupWindow.dismiss();
                        start = start_time_text.getText().toString().replace(" ", "");
                        end = end_time_text.getText().toString().replace(" ", "");
                        if (!start.equals("开始时间") && !end.equals("结束时间")) {
                            showProgressDialog(getString(R.string.progress), true);
                            detailedPersenter.setBudgetDetailed(UserId.userIdFeng, 1, page, start, end, Btype);

                        } else if (start.equals("开始时间") && end.equals("结束时间")) {
                            showProgressDialog(getString(R.string.progress), true);
                            detailedPersenter.setBudgetDetailed(UserId.userIdFeng, 1, page, "null", "null", Btype);

                        } else if (start.equals("开始时间")) {
                            showProgressDialog(getString(R.string.progress), true);
                            detailedPersenter.setBudgetDetailed(UserId.userIdFeng, 1, page, "null", end, Btype);

                        } else if (end.equals("结束时间")) {
                            showProgressDialog(getString(R.string.progress), true);
                            detailedPersenter.setBudgetDetailed(UserId.userIdFeng, 1, page, start, "null", Btype);

                        }

                    }
                });
                TextView complaint = (TextView) view.findViewById(R.id.complaint);
                complaint.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Income filter: same steps as "全部" above, with Btype 2.
                        Btype = 2;
                        all.setText("收入");
                        mPopupWindow.dismiss();
                        start = start_time_text.getText().toString().replace(" ", "");
                        end = end_time_text.getText().toString().replace(" ", "");
                        if (!start.equals("开始时间") && !end.equals("结束时间")) {
                            showProgressDialog(getString(R.string.progress), true);
                            detailedPersenter.setBudgetDetailed(UserId.userIdFeng, 1, page, start, end, Btype);

                        } else if (start.equals("开始时间") && end.equals("结束时间")) {
                            showProgressDialog(getString(R.string.progress), true);
                            detailedPersenter.setBudgetDetailed(UserId.userIdFeng, 1, page, "null", "null", Btype);

                        } else if (start.equals("开始时间")) {
                            showProgressDialog(getString(R.string.progress), true);
                            detailedPersenter.setBudgetDetailed(UserId.userIdFeng, 1, page, "null", end, Btype);

                        } else if (end.equals("结束时间")) {
                            showProgressDialog(getString(R.string.progress), true);
                            detailedPersenter.setBudgetDetailed(UserId.userIdFeng, 1, page, start, "null", Btype);

                        }
                    }
                });
                TextView contact = (TextView) view.findViewById(R.id.contact);
                contact.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // Spending filter: same steps, with Btype 3.
                        Btype = 3;
                        all.setText("支出");
                        mPopupWindow.dismiss();
                        start = start_time_text.getText().toString().replace(" ", "");
                        end = end_time_text.getText().toString().replace(" ", "");
                        if (!start.equals("开始时间") && !end.equals("结束时间")) {
                            showProgressDialog(getString(R.string.progress), true);
                            detailedPersenter.setBudgetDetailed(UserId.userIdFeng, 1, page, start, end, Btype);

                        } else if (start.equals("开始时间") && end.equals("结束时间")) {
                            showProgressDialog(getString(R.string.progress), true);
                            detailedPersenter.setBudgetDetailed(UserId.userIdFeng, 1, page, "null", "null", Btype);

                        } else if (start.equals("开始时间")) {
                            showProgressDialog(getString(R.string.progress), true);
                            detailedPersenter.setBudgetDetailed(UserId.userIdFeng, 1, page, "null", end, Btype);

                        } else if (end.equals("结束时间")) {
                            showProgressDialog(getString(R.string.progress), true);
                            detailedPersenter.setBudgetDetailed(UserId.userIdFeng, 1, page, start, "null", Btype);

                        }
                    }
                });
                break;
        }
    }

    /**
     * 获取当前的时间
     */
    private void getDate() {

        // Calendar.MONTH counts from 0 just as DatePickerDialog does, so the value can be handed
        // to the dialogs as it is; DATE gives the day of the month.
        cal = Calendar.getInstance();

        year = cal.get(Calendar.YEAR);

        Log.i("dev", "year" + year);
        month = cal.get(Calendar.MONTH);

        day = cal.get(Calendar.DATE);

    }

    /**
     * Left empty, so a token error reported to this screen has no effect here.
     */
    @Override
    public void user_token(int error, String message) {

    }
}
