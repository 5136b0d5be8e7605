/*
 * Shows a pull-to-refresh list of news entries fetched through OtherNewsPersenter for the city,
 * type and model passed in by newIntent. initData creates the presenters. onResume and the two
 * refresh callbacks request data, re-reading the intent extras each time. getOtherNews_success and
 * getOtherNews_fail then hand the result to the shared RecyclerViewTestAdapter and switch between
 * the youLinear list container and the wushujuLinear panel. page is the only request state carried
 * from one fetch to the next.
 */
package cn.mitanor.merchant.view.activity.main;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.mitanor.merchant.R;
import cn.mitanor.merchant.bean.HomeNewsBean;
import cn.mitanor.merchant.presenter.sign.AddReadPersenter;
import cn.mitanor.merchant.presenter.sign.OtherNewsPersenter;
import cn.mitanor.merchant.presenter.sign.V.V_AddRead;
import cn.mitanor.merchant.presenter.sign.V.V_OtherNews;
import cn.mitanor.merchant.view.BaseActivity;
import cn.mitanor.merchant.view.adapter.RecyclerViewTestAdapter;

import com.lcodecore.tkrefreshlayout.RefreshListenerAdapter;
import com.lcodecore.tkrefreshlayout.TwinklingRefreshLayout;
import com.lcodecore.tkrefreshlayout.footer.LoadingView;
import com.lcodecore.tkrefreshlayout.header.SinaRefreshView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Implements both presenter view interfaces so the presenters can report back into this activity;
 * only the news callbacks change the screen.
 */
public class CharityActivity extends BaseActivity implements  V_OtherNews, V_AddRead {


    /**
     * Backs the adapter; each non-empty response replaces it as a whole rather than being appended
     * to it.
     */
    List<HomeNewsBean.ListBean> homeNews;
    /**
     * Created in initData; every fetch path dereferences it, so initData must have run before
     * onResume or any refresh gesture.
     */
    OtherNewsPersenter otherNewsPersenter;
    AddReadPersenter addReadPersenter;

    @BindView(R.id.bank_return)
    ImageView bankReturn;
    /**
     * Extra keys written by newIntent and read back on every request; an extra that was never set
     * reads as null from getStringExtra.
     */
    public static final String CITYID = "cityId";
    public static final String TYPEID = "typeId";
    public static final String MODEL = "model";

    @BindView(R.id.wushiju)
    ImageView wushiju;
    @BindView(R.id.wushujuLinear)
    LinearLayout wushujuLinear;
    @BindView(R.id.members_recycler)
    RecyclerView membersRecycler;
    @BindView(R.id.members_swipe)
    TwinklingRefreshLayout membersSwipe;
    @BindView(R.id.youLinear)
    LinearLayout youLinear;
    @BindView(R.id.activity_commerce_information)
    LinearLayout activityCommerceInformation;
    private RecyclerViewTestAdapter compositionMembersAdapter;
    private List<Map<String, Object>> mMembersDatas;

    /**
     * page is sent as the last request argument: 10 after a refresh, then 20, 30 and so on with
     * each load-more; onResume does not reset it, so returning to the screen asks with the latest
     * value.
     */
    private int type = 1;
    private int page = 10;

    /**
     * Packs the three identifiers as string extras and starts the activity from the given context.
     */
    public static void newIntent(Context mContext, String cityId, String typeId, String model) {
        Intent intent = new Intent(mContext, CharityActivity.class);
        intent.putExtra(CITYID,cityId );
        intent.putExtra(TYPEID, typeId);
        intent.putExtra(MODEL,model );
        mContext.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_charity);
        ButterKnife.bind(this);

        mMembersDatas = new ArrayList<Map<String, Object>>();

        // Builds the pull-down header with an arrow icon and a tinted label before attaching it;
        // the footer uses the library's stock loading view.
        SinaRefreshView headerView1 = new SinaRefreshView(this);
        headerView1.setArrowResource(R.mipmap.arrow);
        headerView1.setTextColor(0xff745D5C);
        membersSwipe.setHeaderView(headerView1);

        LoadingView loadingView1 = new LoadingView(this);
        membersSwipe.setBottomView(loadingView1);

        membersSwipe.setOnRefreshListener(new RefreshListenerAdapter() {
            @Override
            public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                // Refresh goes back to the first batch of 10 and sends "1" as the fourth argument,
                // whereas onResume sends an empty string there.
                type = 1;
                page = 10;
                showProgressDialog(getString(R.string.permission), true);
                otherNewsPersenter.getOtherNews(getIntent().getStringExtra(CITYID),
                        getIntent().getStringExtra(TYPEID),
                        getIntent().getStringExtra(MODEL),
                        "1",
                        String.valueOf(page)
                );
                // The spinner stops after a fixed 2000 ms whether or not the response has arrived;
                // the response itself is handled in getOtherNews_success or getOtherNews_fail.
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
                // Each load-more widens the request by 10, e.g. 10 → 20, and the answer replaces
                // the whole list in getOtherNews_success.
                page = page +10;
                showProgressDialog(getString(R.string.permission), true);
                otherNewsPersenter.getOtherNews(getIntent().getStringExtra(CITYID),
                        getIntent().getStringExtra(TYPEID),
                        getIntent().getStringExtra(MODEL),
                        "1",
                        String.valueOf(page)
                );

                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        refreshLayout.finishLoadmore();
                    }
                }, 2000);
            }
        });

        // The adapter receives this list at creation and later gets each replacement through
        // setHomeNews.
        homeNews = new ArrayList<>();

        compositionMembersAdapter = new RecyclerViewTestAdapter(this,homeNews);

        membersRecycler.setLayoutManager(new LinearLayoutManager(this));
        membersRecycler.setAdapter(compositionMembersAdapter);
    }
    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        // The dialog shown here is dismissed by whichever news callback answers the first onResume
        // request.
        showProgressDialog(getString(R.string.permission), true);
        otherNewsPersenter= new OtherNewsPersenter(this);
        addReadPersenter= new AddReadPersenter(this);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so coming back from another activity refetches using
        // the current page value.
        otherNewsPersenter.getOtherNews(getIntent().getStringExtra(CITYID),
                getIntent().getStringExtra(TYPEID),
                getIntent().getStringExtra(MODEL),
                "",
                String.valueOf(page)
                );
                }

                /**
                 * 获取推荐信息
                 */
                @Override
    public void getOtherNews_success(HomeNewsBean ls_bean) {
        // Every outcome dismisses the progress dialog first, balancing the show call made before
        // each request.
        dismissProgressDialog();
        if(ls_bean!=null){
            // For a non-empty list, the response list becomes the adapter data and youLinear is
            // shown. Empty and null responses leave the adapter's earlier data in place, but they
            // hide youLinear and show wushujuLinear.
            if(ls_bean.getList().size()!=0){
            homeNews = ls_bean.getList();
            compositionMembersAdapter.setHomeNews(homeNews);
            compositionMembersAdapter.notifyDataSetChanged();
                wushujuLinear.setVisibility(View.GONE);
                youLinear.setVisibility(View.VISIBLE);
                }else {
                compositionMembersAdapter.notifyDataSetChanged();
                wushujuLinear.setVisibility(View.VISIBLE);
                youLinear.setVisibility(View.GONE);
                    }
        }else {
            compositionMembersAdapter.notifyDataSetChanged();
            wushujuLinear.setVisibility(View.VISIBLE);
            youLinear.setVisibility(View.GONE);
        }
    }

    @Override
    public void getOtherNews_fail(int errorcode, String message) {
        // Failure shows the same panels as an empty response; the error code and message are not
        // displayed.
        dismissProgressDialog();
        compositionMembersAdapter.notifyDataSetChanged();
        wushujuLinear.setVisibility(View.VISIBLE);
        youLinear.setVisibility(View.GONE);
    }
    @Override
    public void getAddRead_success(String ls_bean) {
    }

    @Override
    public void getAddRead_fail(int errorcode, String message) {

    }


    /**
     * Receives clicks routed by CharityActivity_ViewBinding; bank_return closes the screen and the
     * other ID falls through with no action.
     */
    @OnClick({R.id.bank_return, R.id.activity_commerce_information})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bank_return:
                finish();
                break;
            case R.id.activity_commerce_information:
                break;
        }
    }
}
