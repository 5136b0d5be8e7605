/*
 * Lists news items of one type for a city; the city id, type id and model are passed as Intent
 * extras by newIntent. initData creates OtherNewsPersenter and AddReadPersenter, and every
 * onResume asks OtherNewsPersenter for the current page count. getOtherNews_success swaps the
 * reply's list into RecyclerViewTestAdapter and shows the list panel, while empty, null or failed
 * replies show the empty panel. Pull-down refresh and pull-up load-more adjust page and repeat the
 * same request. Because onResume and the refresh listener call otherNewsPersenter directly,
 * initData must have run before either of them.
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

public class PartyBuildingActivity extends BaseActivity implements V_OtherNews, V_AddRead {


    @BindView(R.id.bank_return)
    ImageView bankReturn;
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
     * type is 1 after a refresh and 2 after a load-more; page is the count sent as the last
     * request argument, starting at 10.
     */
    private int type = 1;
    private int page = 10;
    public static final String CITYID = "cityId";
    public static final String TYPEID = "typeId";
    public static final String MODEL = "model";

    OtherNewsPersenter otherNewsPersenter;
    AddReadPersenter addReadPersenter;

    /**
     * Current list of news items; each non-empty reply replaces it as a whole rather than
     * appending to it.
     */
    List<HomeNewsBean.ListBean> homeNews;


    /**
     * Every request sends these three extras unchanged; only the page count varies between
     * requests.
     */
    public static void newIntent(Context context, String cityId, String typeId, String model) {
        Intent intent = new Intent(context, PartyBuildingActivity.class);
        intent.putExtra(CITYID, cityId);
        intent.putExtra(TYPEID, typeId);
        intent.putExtra(MODEL, model);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_party_building);
        ButterKnife.bind(this);

        mMembersDatas = new ArrayList<>();

        final SinaRefreshView headerView = new SinaRefreshView(this);
        final LoadingView loadingView = new LoadingView(this);

        headerView.setArrowResource(R.mipmap.arrow);
        headerView.setTextColor(0xff745D5C);
        membersSwipe.setHeaderView(headerView);
        membersSwipe.setBottomView(loadingView);
        membersSwipe.setOnRefreshListener(
                new RefreshListenerAdapter() {
                    @Override
                    public void onRefresh(final TwinklingRefreshLayout refreshLayout) {
                        type = 1;
                        page = 10;

                        // Refresh resets the count, so the request sends "10" again; the callback
                        // closes the dialog and the timer below closes the spinner.
                        showProgressDialog(getString(R.string.permission), true);
                        otherNewsPersenter.getOtherNews(getIntent().getStringExtra(CITYID),
                                getIntent().getStringExtra(TYPEID), getIntent().getStringExtra(MODEL), "", String.valueOf(page));


                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                refreshLayout.finishRefreshing();
                            }
                        }, 2000);
                    }

                    @Override
                    public void onLoadMore(final TwinklingRefreshLayout refreshLayout) {
                        type = 2;
                        // Load-more grows the count by 10, so after two pulls page is 30 and the
                        // request sends "30"; the reply then replaces the whole list rather than
                        // adding to it.
                        page = page + 10;

                        showProgressDialog(getString(R.string.permission), true);
                        otherNewsPersenter.getOtherNews(getIntent().getStringExtra(CITYID),
                                getIntent().getStringExtra(TYPEID), getIntent().getStringExtra(MODEL), "", String.valueOf(page));

                        // The footer closes on a fixed 2000 ms timer, whenever the reply arrives.
                        new Handler().postDelayed(new Runnable() {
                            public void run() {
                                refreshLayout.finishLoadmore();
                            }
                        }, 2000);

                    }
                });

        homeNews = new ArrayList<>();
        // The adapter starts with the empty homeNews list, and setHomeNews in the success callback
        // hands it each new list.
        compositionMembersAdapter = new RecyclerViewTestAdapter(this, homeNews);
        membersRecycler.setLayoutManager(new LinearLayoutManager(this));

        membersRecycler.setAdapter(compositionMembersAdapter);


    }

    @Override
    public void initViews() {

    }

    @Override
    public void initData() {
        // This dialog is closed by the first callback that answers the onResume request.
        showProgressDialog(getString(R.string.permission), true);

        otherNewsPersenter = new OtherNewsPersenter(this);
        addReadPersenter = new AddReadPersenter(this);


    }

    @Override
    protected void onResume() {
        super.onResume();

        // Runs on every return to this screen, so coming back from another screen reloads with the
        // current page count instead of resetting it to 10.
        otherNewsPersenter.getOtherNews(getIntent().getStringExtra(CITYID),
                getIntent().getStringExtra(TYPEID), getIntent().getStringExtra(MODEL), "", String.valueOf(page));

    }

    @Override
    public void getOtherNews_success(HomeNewsBean ls_bean) {

        dismissProgressDialog();

        if (ls_bean != null) {
            // getList() is dereferenced without a null check, so the reply must carry a list even
            // when that list is empty.
            if (ls_bean.getList().size() != 0) {

                // homeNews now refers to the reply's list and is passed to the adapter before
                // notifyDataSetChanged redraws.
                homeNews = ls_bean.getList();
                compositionMembersAdapter.setHomeNews(homeNews);
                compositionMembersAdapter.notifyDataSetChanged();

                wushujuLinear.setVisibility(View.GONE);
                youLinear.setVisibility(View.VISIBLE);

            } else {
                // On an empty reply the adapter keeps whatever list it had, and only the panels
                // change so that the empty panel covers it.
                compositionMembersAdapter.notifyDataSetChanged();
                wushujuLinear.setVisibility(View.VISIBLE);
                youLinear.setVisibility(View.GONE);
            }
        } else {
            compositionMembersAdapter.notifyDataSetChanged();
            wushujuLinear.setVisibility(View.VISIBLE);
            youLinear.setVisibility(View.GONE);
        }

    }

    @Override
    public void getOtherNews_fail(int errorcode, String message) {

        // Failure closes the dialog and shows the empty panel, leaving homeNews as it was.
        dismissProgressDialog();

        compositionMembersAdapter.notifyDataSetChanged();
        wushujuLinear.setVisibility(View.VISIBLE);
        youLinear.setVisibility(View.GONE);
    }


    /**
     * Both the back arrow and the root layout are bound here; a tap on the root layout reaches the
     * default branch and does nothing.
     */
    @OnClick({R.id.bank_return, R.id.activity_commerce_information})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.bank_return:
                this.finish();
                break;
            default:

                break;
        }

    }

    /**
     * Required by V_AddRead; replies from addReadPersenter are not acted on.
     */
    @Override
    public void getAddRead_success(String ls_bean) {

    }

    @Override
    public void getAddRead_fail(int errorcode, String message) {

    }
}
